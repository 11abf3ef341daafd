// Bukkit API stand-in: no reachable registry serves it.
package org.bukkit.entity

import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.inventory.ItemStack

class Player(val name: String, val location: Location, val killer: Player? = null, val itemInHand: ItemStack = ItemStack(Material.AIR)) {
    val player get() = this
}
