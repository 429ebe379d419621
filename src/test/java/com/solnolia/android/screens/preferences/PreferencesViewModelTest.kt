/*
 * Checks that values set through one PreferencesViewModel are what a new view model over the same
 * DataStore reads, as at the next start. Writes may land later, so the read is retried up to 100
 * times. Between tries the main looper is idled and the test sleeps 20 ms, about two seconds in
 * all, before a last assert shows any difference.
 */
package com.solnolia.android.screens.preferences

import android.os.Looper.getMainLooper
import androidx.test.core.app.ApplicationProvider
import com.solnolia.android.di.DataStoreModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreferencesViewModelTest {
    @Test
    fun changesAreWhatTheNextStartReads() {
        val store = DataStoreModule().provideDataStore(ApplicationProvider.getApplicationContext())
        PreferencesViewModel(store).run { computerSkill = 2; showPlaneAfterKill = false; userName = "carol"; password = "secret3" }
        val changed = listOf(2, false, "carol", "secret3")
        // Builds a fresh view model on each call, so nothing comes from the instance that wrote
        // the values.
        fun read() = PreferencesViewModel(store).run { listOf(computerSkill, showPlaneAfterKill, userName, password) }
        repeat(100) {
            if (read() == changed) return
            shadowOf(getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(changed, read())
    }
}
