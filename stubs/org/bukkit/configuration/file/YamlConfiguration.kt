// Bukkit API stand-in: no reachable registry serves it.
package org.bukkit.configuration.file

import org.bukkit.configuration.ConfigurationSection
import org.yaml.snakeyaml.Yaml
import java.io.File

open class YamlConfiguration : ConfigurationSection() {
    // Throws where the file is missing or not a YAML map, keeping the content.
    fun load(file: File) {
        values = file.reader().use { Yaml().load<Any?>(it) ?: mapOf<Any, Any>() } as Map<*, *>
    }

    fun save(file: File) = file.writeText(Yaml().dump(values))
}
