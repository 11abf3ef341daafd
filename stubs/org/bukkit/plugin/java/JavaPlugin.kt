// Bukkit API stand-in: no reachable registry serves it.
package org.bukkit.plugin.java

import org.bukkit.Server
import java.io.File

open class JavaPlugin {
    lateinit var server: Server
    lateinit var dataFolder: File

    open fun onLoad() {}
    open fun onEnable() {}
    open fun onDisable() {}

    fun saveResource(resourcePath: String, replace: Boolean) {
        // A missing resource throws NullPointerException here, while Bukkit throws
        // IllegalArgumentException.
        val input = javaClass.classLoader.getResourceAsStream(resourcePath)!!
        val file = File(dataFolder, resourcePath)
        if (replace || !file.exists()) {
            file.parentFile.mkdirs()
            input.use { file.outputStream().use(it::copyTo) }
        }
    }
}
