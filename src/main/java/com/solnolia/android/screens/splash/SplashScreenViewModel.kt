/*
 * Compares the server's version string with the app's own in a coroutine and records the outcome
 * as a message id. error is set before loading ends, so anything waiting on loading sees the final
 * error.
 */
package com.solnolia.android.screens.splash

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solnolia.android.R
import com.solnolia.android.repository.PlanesVersionRepository
import kotlinx.coroutines.launch
import javax.inject.Inject

class SplashScreenViewModel @Inject constructor(
    private val repository: PlanesVersionRepository
) : ViewModel() {
    var loading by mutableStateOf(true)
        private set
    /** After the check: null when the server answers the app's version, else the message's id. */
    var error: Int? = null
        private set

    fun checkVersion(appVersion: String) {
        viewModelScope.launch {
            val serverVersion = repository.getVersion().data?.m_VersionString
            // An answer with no version string gives version_error. Any string that differs from
            // appVersion, even only in case, gives server_version_error.
            error = when (serverVersion) {
                null -> R.string.version_error
                appVersion -> null
                else -> R.string.server_version_error
            }
            loading = false
        }
    }
}
