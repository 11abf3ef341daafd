// Bukkit API stand-in: no reachable registry serves it.
package org.bukkit.event.entity

import org.bukkit.entity.Player

class PlayerDeathEvent(val entity: Player, var deathMessage: String? = null)
