// Stand-in server: loads the plug-in as a server would and reports one kill.
// Arguments: victim killer world x y z material [item display name]
package org.bukkit

import org.bukkit.entity.Player
import org.bukkit.event.entity.PlayerDeathEvent
import org.bukkit.inventory.ItemStack
import org.bukkit.plugin.java.JavaPlugin
import org.yaml.snakeyaml.Yaml
import java.io.File

fun main(args: Array<String>) {
    val description = Yaml().load<Map<String, String>>(Server::class.java.getResourceAsStream("/plugin.yml"))
    val plugin = Class.forName(description["main"]).getDeclaredConstructor().newInstance() as JavaPlugin
    plugin.server = Server()
    plugin.dataFolder = File("plugins", description["name"]!!)
    plugin.onLoad()
    plugin.onEnable()
    val location = Location(World(args[2]), args[3].toDouble(), args[4].toDouble(), args[5].toDouble())
    val killer = Player(args[1], location, null, ItemStack(Material.valueOf(args[6]), args.getOrNull(7)))
    plugin.server.pluginManager.callEvent(PlayerDeathEvent(Player(args[0], location, killer)))
    plugin.onDisable()
}
