// Bukkit API stand-in: no reachable registry serves it.
package org.bukkit.event

annotation class EventHandler

interface Listener
