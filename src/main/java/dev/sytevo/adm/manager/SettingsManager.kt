/*
 * Keeps the prefix and death message, starting from built-in defaults; load overwrites each one
 * only when the config's messages section holds a string for it.
 */
package dev.sytevo.adm.manager

import org.bukkit.configuration.ConfigurationSection

object SettingsManager {
    var prefix: String = "&6&lADM &8\u2192 "
    var deathMessage: String = "&a%victim% &7has been killed by &c%murder%"

    fun load() {
        val config = FileManager.config
        val messages: ConfigurationSection = config.getConfigurationSection("messages") ?: return
        if (messages.isString("deathMessage")) {
            deathMessage = messages.getString("deathMessage")
        }
        if (messages.isString("prefix")) {
            prefix = messages.getString("prefix")
        }
    }

    fun reload() {
        load()
    }
}
