// Bukkit API stand-in: no reachable registry serves it.
package org.bukkit

import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.plugin.java.JavaPlugin
import kotlin.math.floor

// No players here: a broadcast goes to the console.
object Bukkit {
    fun broadcastMessage(message: String) = println(message)
}

enum class ChatColor(private val code: Char) {
    /**
     * Only two colors exist here, unlike Bukkit's full set.
     */
    GREEN('a'), RED('c');

    override fun toString() = "\u00a7$code"

    companion object {
        /**
         * Unlike Bukkit, the letter after the marker keeps its case here, so '&C' becomes '§C'
         * rather than '§c'.
         */
        fun translateAlternateColorCodes(altColorChar: Char, textToTranslate: String) =
            Regex(Regex.escape(altColorChar.toString()) + "(?=[0-9a-fk-orA-FK-OR])").replace(textToTranslate, "\u00a7")
    }
}

class World(val name: String)

class Location(val world: World, val x: Double, val y: Double, val z: Double) {
    val blockX get() = floor(x).toInt()
    val blockY get() = floor(y).toInt()
    val blockZ get() = floor(z).toInt()
}

enum class Material { AIR, DIAMOND_SWORD, BOW }

class ConsoleCommandSender {
    fun sendMessage(message: String) = println(message)
}

class PluginManager {
    private val listeners = mutableListOf<Listener>()

    fun registerEvents(listener: Listener, plugin: JavaPlugin) = listeners.add(listener)

    fun callEvent(event: Any) {
        for (listener in listeners) for (method in listener.javaClass.methods) {
            if (method.isAnnotationPresent(EventHandler::class.java) && method.parameterTypes[0].isInstance(event)) method.invoke(listener, event)
        }
    }
}

class Server {
    val consoleSender = ConsoleCommandSender()
    val pluginManager = PluginManager()
}
