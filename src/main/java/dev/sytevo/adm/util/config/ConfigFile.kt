/*
 * A YAML configuration tied to one file in the plugin's data folder. Construction copies the
 * bundled resource if the file is missing and then reads it. load and save print errors instead of
 * throwing them.
 */
package dev.sytevo.adm.util.config

import org.bukkit.configuration.file.YamlConfiguration
import org.bukkit.plugin.java.JavaPlugin
import java.io.File

class ConfigFile(private var fileName: String, private val plugin: JavaPlugin) : YamlConfiguration() {
    private val configFile: File
    fun saveDefault() {
        plugin.saveResource(fileName, false)
    }

    fun load() {
        try {
            load(configFile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun save() {
        try {
            save(configFile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    init {
        // A name such as config becomes config.yml, so the bundled resource and the file on disk
        // share one name.
        if (!fileName.endsWith(".yml")) {
            fileName = "$fileName.yml"
        }
        configFile = File(plugin.dataFolder, fileName)
        if (!configFile.exists()) {
            saveDefault()
        }
        load()
    }
}
