/*
 * Runs the plug-in's Main on the stub Bukkit classes and checks the console output, which is where
 * broadcasts land. enable() sets the lateinit server and dataFolder before onLoad and onEnable,
 * which would otherwise throw on first read. Kills go through the stub plugin manager.
 */
package dev.sytevo.adm

import dev.sytevo.adm.manager.FileManager
import dev.sytevo.adm.manager.SettingsManager
import org.bukkit.*
import org.bukkit.entity.Player
import org.bukkit.event.entity.PlayerDeathEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

class MainTest {
    @TempDir
    lateinit var dir: File
    private val config get() = File(dir, "config.yml")
    private val custom = "messages: {prefix: '&c[D] ', deathMessage: '%murder% got %victim%'}"

    private fun printed(block: () -> Unit): List<String> {
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out, true, "UTF-8"))
        block()
        System.setOut(console)
        // println ends every line with a newline, so lines() gives a trailing empty entry, which
        // is dropped.
        return out.toString("UTF-8").lines().dropLast(1)
    }

    private fun enable() = Main().apply { server = Server(); dataFolder = dir; onLoad(); onEnable() }

    private val at = Location(World("w"), 0.0, 0.0, 0.0)
    /**
     * The victim is always Steve, and passing null gives a death with no killer; the printed lines
     * are joined with ", ".
     */
    private fun Main.kill(by: Player? = Player("Alex", at)) = printed { server.pluginManager.callEvent(PlayerDeathEvent(Player("Steve", at, by))) }.joinToString()

    @Test
    fun enableWritesOrKeepsConfigAndLoadsIt() {
        enable()
        assertEquals(Main::class.java.getResource("/config.yml")!!.readText(), config.readText())
        config.writeText(custom)
        assertEquals("§c[D] Alex got Steve", enable().kill())
        // The second enable keeps the edited file instead of overwriting it.
        assertEquals(custom, config.readText())
    }

    @Test
    fun startBroadcastsTheDeath() {
        val start = "§6§lADM §8→ §aSteve §7has been killed by §cAlex §7with §e"
        assertEquals(
            listOf("§aPlugin has been enabled! ", start + "Excalibur §7at -13 64 3 in world", "§cPlugin has been disabled! "),
            printed { main(arrayOf("Steve", "Alex", "world", "-12.7", "64", "3.2", "BOW", "Excalibur")) })
        // Coordinates are floored: -12.7 becomes -13 and 3.2 becomes 3 above, and -0.5 becomes -1
        // here. With no display name, the material name BOW is shown.
        assertEquals(start + "BOW §7at 1 -1 0 in nether", printed { main(arrayOf("Steve", "Alex", "nether", "1", "-0.5", "0", "BOW")) }[1])
        assertEquals("", enable().kill(null))
    }

    @Test
    fun reloadTakesEditsValueByValueAndSaveWritesThem() {
        val main = enable()
        // A value that is missing, not a string or unreadable keeps the one loaded before it. So
        // the prefix '> ' survives the last two texts, and the death message from custom survives
        // them all.
        for (text in listOf(custom, "messages: {prefix: '> ', deathMessage: 5}", "other: 1", "not: [yaml")) {
            config.writeText(text)
            FileManager.reload()
            SettingsManager.reload()
            assertEquals(if (text == custom) "§c[D] Alex got Steve" else "> Alex got Steve", main.kill())
        }
        config.delete()
        FileManager.config.save()
        // The failed 'not: [yaml' load leaves the values of 'other: 1', which save writes to the
        // deleted file.
        assertEquals("{other: 1}\n", config.readText())
    }
}
