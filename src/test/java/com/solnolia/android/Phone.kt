/*
 * Drives the running app from a terminal or a script. run reads one command per line, acts on the
 * Compose tree or on the window's views, lets the paused main looper catch up, and then prints
 * what is shown. The server field is started before the compose rule builds the activity, and
 * stopServer ends it after run. main runs the class through JUnitCore and exits with 0 or 1.
 * printScreen and tap both use visible, and the coordinates printed after @ are the ones that
 * tapat takes and that shot's pixels use.
 */
package com.solnolia.android

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso.pressBackUnconditionally
import com.solnolia.stubs.PlanesStubServer
import java.io.File
import java.net.URI
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * The README's start command (not a test: its name is outside surefire's patterns). It starts the
 * stand-in server on the port of the app's own setting multiplayer_base_url and MainActivity under
 * Robolectric, then does a phone's part: it reads commands from standard input, one a line, and
 * after each one advances the app's paused main looper and prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class Phone {
    /**
     * Unlike WithApp, this class sets no planes.server.url property. The server takes the port of
     * multiplayer_base_url instead.
     */
    private val server = PlanesStubServer(
        URI(ApplicationProvider.getApplicationContext<Context>().getString(R.string.multiplayer_base_url)).port
    ).start()

    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    /**
     * The number of toasts shown as of the last printScreen. A higher count later means there is a
     * new toast to print.
     */
    private var toasts = 0

    @After
    fun stopServer() = server.stop()

    @Test
    fun run() {
        println("Stand-in server at ${server.url}")
        // Starts as an empty line, so the first pass runs no command but still advances the app
        // and prints the opening screen. A null line means the input has ended.
        var line: String? = ""
        while (line != null) {
            // Splits at the first space only. "type User name bob" gives the command "type" and
            // the rest "User name bob". A line without a space gets the rest "".
            val (command, rest) = line.trim().split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" }.trim() }
            // Keeps every number in rest and drops the other words, so "tapat 200 340" gives
            // [200.0, 340.0]. tapat is accepted only with exactly two numbers.
            val xy = rest.split(" ").mapNotNull { it.toFloatOrNull() }
            try {
                when {
                    command == "quit" -> return
                    command == "" -> {}
                    command == "tap" -> tap(rest)
                    command == "tapat" && xy.size == 2 -> tapAt(xy[0], xy[1])
                    command == "type" -> type(rest)
                    command == "back" -> pressBackUnconditionally()
                    command == "rotate" -> rotate()
                    command == "shot" && rest.isNotEmpty() -> shot(File(rest))
                    else -> println("Commands: tap TEXT, tapat X Y, type LABEL TEXT, back, rotate, shot FILE, quit")
                }
            } catch (e: Throwable) {
                // Any failure, such as a tap on text that nothing shows, prints only the first
                // line of its message, and the loop goes on.
                println("! ${e.message?.lines()?.first()}")
            }
            // A finishing activity ends the loop, and with it the test, with a message instead of
            // a screen.
            if (!advance()) return println("The app has closed.")
            printScreen()
            // Lines read from a file or a pipe are echoed; typed ones are already on the terminal.
            line = readlnOrNull()?.also { if (System.console() == null) println("> $it") }
        }
    }

    // Network results and polls land on the paused main looper: its clock moves 2 s a command.
    private fun advance(): Boolean {
        // Twenty steps of 100 ms of looper time make 2 s per command. Each step also lets Compose
        // settle and gives real threads 20 ms, about 0.4 s of wall time in all.
        repeat(20) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
            // Checked after every step, so a command that closes the activity stops the run within
            // 100 ms of looper time.
            if (composeRule.activity.isFinishing) return false
            composeRule.waitForIdle()
            Thread.sleep(20)
        }
        return true
    }

    private val anything = SemanticsMatcher("any node") { true }
    /**
     * A node is printed only if it has one of these properties, so nodes that carry none of them
     * are skipped.
     */
    private val shown = listOf(SemanticsProperties.Text, SemanticsProperties.ContentDescription,
        SemanticsProperties.EditableText, SemanticsProperties.ToggleableState)

    /**
     * Pairs each node with its index among all nodes that match, so a caller can reach the same
     * node again with onAllNodes(matcher)[index]. Nodes of zero width or height are dropped, but
     * their indices still count.
     */
    private fun visible(matcher: SemanticsMatcher): List<Pair<Int, SemanticsNode>> =
        composeRule.onAllNodes(matcher).fetchSemanticsNodes().withIndex()
            .filter { (_, node) -> node.boundsInWindow.width > 0 && node.boundsInWindow.height > 0 }
            .map { it.index to it.value }

    // One line a visible node that shows something, with its centre on the screen (a shot's pixels).
    private fun printScreen() {
        println("----")
        visible(anything).forEach { (_, node) ->
            val config = node.config
            if (shown.none { it in config }) return@forEach
            // The parts come in this order, and absent ones are left out: the toggle box, each
            // description in brackets, the texts, the field's content after =, and (disabled).
            val parts = listOfNotNull(
                config.getOrNull(SemanticsProperties.ToggleableState)?.let { if (it == ToggleableState.On) "[x]" else "[ ]" },
                config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ") { "($it)" },
                config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
                config.getOrNull(SemanticsProperties.EditableText)?.let { "= \"$it\"" },
                "(disabled)".takeIf { SemanticsProperties.Disabled in config },
            )
            // boundsInWindow is relative to the node's own window. Adding that window's offset on
            // the screen (positionOnScreen minus positionInWindow) gives popup nodes the same
            // screen pixels that tapAt and shot use.
            val centre = node.boundsInWindow.center + node.positionOnScreen - node.positionInWindow
            println("${parts.joinToString(" ")}  @${centre.x.toInt()},${centre.y.toInt()}")
        }
        // Only the latest toast is printed, so if several are shown during one command, only the
        // last one appears.
        if (ShadowToast.shownToastCount() > toasts) println("Toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
    }

    // The last visible node with that text or description, a clickable one first.
    private fun tap(text: String) {
        // A node matches by any one of its texts, by its description, or by all its texts joined
        // with spaces. The last case lets a node that merges several texts be tapped by the whole
        // line.
        val matcher = hasText(text) or hasContentDescription(text) or
            SemanticsMatcher("shows \"$text\"") { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == text }
        val nodes = visible(matcher)
        // Prefers the last visible match that has a click action, and otherwise takes the last
        // visible match. The index refers to onAllNodes(matcher), which visible preserved.
        val (index, _) = nodes.lastOrNull { (_, node) -> SemanticsActions.OnClick in node.config } ?: nodes.lastOrNull()
            ?: throw IllegalArgumentException("Nothing shows \"$text\"")
        composeRule.onAllNodes(matcher)[index].performClick()
    }

    // A finger's touch at a point of the screen (a shot's pixels), on the topmost window there.
    private fun tapAt(x: Float, y: Float) {
        // windows() lists bottom first, so last picks the topmost window that contains the point.
        // If no window does, last throws, and run prints the message.
        val (view, at) = windows().last { (view, at) -> x - at[0] in 0f..view.width - 1f && y - at[1] in 0f..view.height - 1f }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // The point is made relative to that window. A DOWN at time and an UP 50 ms later make
            // one short press.
            val event = MotionEvent.obtain(time, time + if (it == MotionEvent.ACTION_UP) 50 else 0, it, x - at[0], y - at[1], 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    // The label is the fewest first words that name a visible text field; the rest is typed in it.
    private fun type(rest: String) {
        // Tries 1, 2, … words as the label. For "User name bob", it first looks for a field with
        // the text "User", then for "User name", and the field found gets "bob".
        val words = rest.split(" ")
        for (count in 1..words.size) {
            val matcher = hasSetTextAction() and hasText(words.take(count).joinToString(" "))
            val (index, _) = visible(matcher).lastOrNull() ?: continue
            return composeRule.onAllNodes(matcher)[index].performTextReplacement(words.drop(count).joinToString(" "))
        }
        // Reached only when no prefix of the words, including the whole of rest, names a visible
        // text field.
        throw IllegalArgumentException("No text field labelled so in \"$rest\"")
    }

    private fun rotate() {
        // Switches to the other orientation. The leading + adds the orientation to the qualifiers
        // already in force, and recreate rebuilds the activity under them.
        val portrait = composeRule.activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        RuntimeEnvironment.setQualifiers(if (portrait) "+land" else "+port")
        composeRule.activityRule.scenario.recreate()
    }

    // The activity's windows, popups included, bottom first, with where each is on the screen.
    private fun windows() = Shadow.extract<ShadowWindowManagerImpl>(composeRule.activity.windowManager).views
        .map { view -> view to IntArray(2).also { view.getLocationOnScreen(it) } }

    private fun shot(file: File) {
        // The bitmap has the size of the main window's decor view. Each window is drawn at its
        // screen offset, bottom first, so the windows on top cover the rest.
        val decor = composeRule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows().forEach { (view, at) ->
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        // PNG is lossless, so the quality argument of 100 has no effect. An existing file is
        // overwritten.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Runs the class under JUnit's runner, which honours @RunWith, so the test can be
            // started as a plain program. The exit code is 0 only if the run passed.
            val result = JUnitCore().run(Phone::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
