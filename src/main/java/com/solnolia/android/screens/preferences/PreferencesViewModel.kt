/*
 * Exposes four stored settings as plain properties backed by Compose state. Each one is built by
 * the stored delegate from its DataStore key and default. Every delegate starts from the single
 * snapshot read at construction, which blocks the thread that creates the view model. A write
 * updates the state at once and starts a DataStore edit in viewModelScope.
 */
package com.solnolia.android.screens.preferences

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The user's settings, kept in the DataStore. They are read once, synchronously, so that they are
 * there at the first composition (autologin reads the credentials then); each change is shown at
 * once and written in the background.
 */
class PreferencesViewModel @Inject constructor(private val dataStore: DataStore<Preferences>) : ViewModel() {
    /**
     * Declared before the delegates because Kotlin initialises properties in order, and each
     * delegate reads this snapshot when it is created.
     */
    private val saved = runBlocking { dataStore.data.first() }

    // The defaults are those of a new PlaneRound.
    var computerSkill by stored(intPreferencesKey("computer_skill"), 0)
    var showPlaneAfterKill by stored(booleanPreferencesKey("show_plane_after_kill"), true)
    var userName by stored(stringPreferencesKey("username"), "")
    var password by stored(stringPreferencesKey("password"), "")

    private fun <T> stored(key: Preferences.Key<T>, default: T) = object : ReadWriteProperty<Any?, T> {
        // A key missing from the snapshot takes the default, so an empty store gives computerSkill
        // 0 and showPlaneAfterKill true.
        val state: MutableState<T> = mutableStateOf(saved[key] ?: default)
        override fun getValue(thisRef: Any?, property: KProperty<*>) = state.value
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            state.value = value
            // Only this key is written; the edit keeps the other keys that the store holds.
            viewModelScope.launch { dataStore.edit { it[key] = value } }
        }
    }
}
