/*
 * Holds the single config.yml handle: load creates it and reload rereads it from disk.
 */
package dev.sytevo.adm.manager

import dev.sytevo.adm.PLUGIN_INSTANCE
import dev.sytevo.adm.util.config.ConfigFile

object FileManager {
    lateinit var config: ConfigFile

    fun load() {
        config = ConfigFile("config.yml", PLUGIN_INSTANCE)
    }

    fun reload() {
        this.config.load()
    }
}
