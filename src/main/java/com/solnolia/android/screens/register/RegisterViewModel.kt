/*
 * Holds the registration form as Compose state and sends it through the repository. register
 * clears the previous error and answer and sets loading. When the coroutine returns, it stores the
 * result's data and error together, then clears loading.
 */
package com.solnolia.android.screens.register

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solnolia.android.network.user.responses.RegistrationResponse
import com.solnolia.android.repository.PlanesUserRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A registration: the server answers with the no-robot check that activates the account.
 */
class RegisterViewModel @Inject constructor(private val repository: PlanesUserRepository) : ViewModel() {
    var userName by mutableStateOf("")
    var password by mutableStateOf("")
    var loading by mutableStateOf(false)
        private set
    var error by mutableStateOf<String?>(null)
        private set
    var response by mutableStateOf<RegistrationResponse?>(null)
        private set

    fun register() {
        loading = true
        error = null
        response = null
        // The request runs in viewModelScope, so it ends with the view model. A second call while
        // one is running starts another request, and whichever finishes last writes the state.
        viewModelScope.launch {
            val result = repository.register(userName, password)
            response = result.data
            error = result.e
            loading = false
        }
    }
}
