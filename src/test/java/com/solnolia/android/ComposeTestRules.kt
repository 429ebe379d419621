/*
 * Robolectric helpers for Compose UI tests. A rule chain makes the activity the compose rule needs
 * resolvable, and an await loop advances the paused main looper until a condition holds or the
 * test fails.
 */
package com.solnolia.android

import android.app.Application
import android.content.ComponentName
import android.os.Looper.getMainLooper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.fail
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/**
 * Library manifests are not merged here, so the ComponentActivity that the compose test rule
 * launches is registered before it starts.
 */
fun withComponentActivity(composeRule: TestRule): RuleChain = RuleChain.outerRule { base, _ ->
    object : Statement() {
        override fun evaluate() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // outerRule runs this before the compose rule launches its activity.
            // addActivityIfNotPresent leaves an activity already registered as it is.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            base.evaluate()
        }
    }
}.around(composeRule)

/**
 * Waits until done: the view models' calls and polls end on the paused main looper, whose clock
 * this advances.
 */
fun ComposeTestRule.await(done: () -> Boolean) {
    // 250 rounds of 100 ms give at most 25 s of looper time, plus 20 ms of real sleep each, about
    // 5 s, before the test fails.
    repeat(250) {
        if (done()) return
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        waitForIdle()
        Thread.sleep(20)
    }
    fail("timed out")
}
