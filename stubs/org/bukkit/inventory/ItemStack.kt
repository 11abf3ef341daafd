// Bukkit API stand-in: no reachable registry serves it.
package org.bukkit.inventory

import org.bukkit.Material

class ItemMeta(val displayName: String?)

class ItemStack(val type: Material, displayName: String? = null) {
    val itemMeta = ItemMeta(displayName)
}
