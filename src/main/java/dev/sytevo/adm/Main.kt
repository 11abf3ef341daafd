/*
 * Bukkit plugin entry point that stores itself in a global at load time. On enable it registers
 * itself as an event listener, then loads the config file and then the settings, in that order. On
 * each player death caused by a player it rebuilds the death message by filling placeholders from
 * the configured template, then broadcasts it with the prefix and translated color codes.
 */
package dev.sytevo.adm

import dev.sytevo.adm.manager.FileManager
import dev.sytevo.adm.manager.SettingsManager
import org.bukkit.Bukkit
import org.bukkit.ChatColor
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.entity.PlayerDeathEvent
import org.bukkit.plugin.java.JavaPlugin

/**
 * Set in onLoad, before onEnable runs, so FileManager can pass the plugin to ConfigFile.
 */
lateinit var PLUGIN_INSTANCE: Main

class Main : JavaPlugin(), Listener {

    val prefix get() = SettingsManager.prefix
    override fun onLoad() {
        PLUGIN_INSTANCE = this
    }

    override fun onEnable() {
        val color = this.server.consoleSender
        color.sendMessage(ChatColor.GREEN.toString() + "Plugin has been enabled! ")
        this.server.pluginManager.registerEvents(this, this)


        // Load Config files
        FileManager.load()

        // This must run after FileManager.load, because it reads FileManager.config.
        SettingsManager.load()
    }

    override fun onDisable() {
        val color = this.server.consoleSender
        color.sendMessage(ChatColor.RED.toString() + "Plugin has been disabled! ")
    }



    @EventHandler
    fun onDeath(event: PlayerDeathEvent) {
        val victim = event.entity.name
        val murder = event.entity.killer
        // Deaths without a killing player return here and keep the server's default message.
        val killerName = murder?.name ?: return
        val player = event.entity.player
        val itemname = player?.killer?.itemInHand?.itemMeta?.displayName


        val location = event.entity.location
        val x = location.blockX
        val y = location.blockY
        val z = location.blockZ

        event.deathMessage = SettingsManager.deathMessage
        event.deathMessage = event.deathMessage?.replace("%victim%".toRegex(), victim)?.replace("%murder%".toRegex(), killerName)

        // An item without a custom display name falls back to its material type name.
        if (itemname == null) {
            event.deathMessage = event.deathMessage?.replace("%itemname%".toRegex(), player?.killer?.itemInHand?.type.toString())
        } else {
            event.deathMessage = event.deathMessage?.replace("%itemname%", itemname)
        }

        event.deathMessage = event.deathMessage?.replace("%x%".toRegex(), x.toString())?.replace("%y%".toRegex(), y.toString())?.replace("%z%".toRegex(), z.toString())?.replace("%worldname%".toRegex(), location.world.name)

        // With victim A and killer B, the default template becomes "&aA &7has been killed by &cB".
        // The prefix is then prepended and every & code is turned into a color.
        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', prefix + event.deathMessage))
    }

}
