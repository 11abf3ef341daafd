// Bukkit API stand-in: no reachable registry serves it.
package org.bukkit.configuration

open class ConfigurationSection(protected var values: Map<*, *> = mapOf<Any, Any>()) {
    fun getConfigurationSection(path: String) = (values[path] as? Map<*, *>)?.let(::ConfigurationSection)
    fun isString(path: String) = values[path] is String
    fun getString(path: String) = values[path] as String
}
