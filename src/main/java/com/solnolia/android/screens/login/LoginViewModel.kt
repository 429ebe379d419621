/*
 * Holds the typed user name and password and, once a login succeeds, the token, user id and user
 * name as three Compose states that screens read directly or through the getters. login, logout
 * and deleteUser all go through call. call marks loading, runs the repository request in
 * viewModelScope and shows whatever error string the block returns. A successful login fills the
 * three states from the response. A successful logout or delete empties them, which makes
 * isLoggedIn false again.
 */
package com.solnolia.android.screens.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solnolia.android.repository.PlanesUserRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The typed credentials and the logged-in user. One instance serves the Login, DeleteUser and
 * Conversation screens. An empty token means nobody is logged in.
 */
class LoginViewModel @Inject constructor(private val repository: PlanesUserRepository) : ViewModel() {
    var userName by mutableStateOf("")
    var password by mutableStateOf("")
    var loading by mutableStateOf(false)
        private set
    var error by mutableStateOf<String?>(null)
        private set

    val loggedInTokenState: MutableState<String> = mutableStateOf("")
    val loggedInUsernameState: MutableState<String> = mutableStateOf("")
    val loggedInUserIdState: MutableState<String> = mutableStateOf("")

    fun isLoggedIn() = loggedInTokenState.value.isNotEmpty()
    /**
     * The getters turn an empty state into null, so callers can handle the logged-out case with ?:
     * or let.
     */
    fun getLoggedInToken() = loggedInTokenState.value.ifEmpty { null }
    fun getLoggedInUserId() = loggedInUserIdState.value.ifEmpty { null }
    fun getLoggedInUserName() = loggedInUsernameState.value.ifEmpty { null }

    fun login() = call {
        val result = repository.login(userName, password)
        // Only a response with data changes the user. The order matters: setLoggedIn takes the
        // token, then the id, then the name, so m_Id goes to the user id.
        result.data?.let { setLoggedIn(it.auth_token, it.m_Id, it.m_Username) }
        result.e
    }

    fun logout() = call {
        val result = repository.logout(loggedInTokenState.value, loggedInUsernameState.value, loggedInUserIdState.value)
        // The states are emptied only when the server returned data, so a failed logout keeps the
        // user logged in with the error shown.
        if (result.data != null) setLoggedIn("", "", "")
        result.e
    }

    fun deleteUser() = call {
        val result = repository.deleteUser(loggedInTokenState.value, loggedInUsernameState.value, loggedInUserIdState.value)
        if (result.data != null) setLoggedIn("", "", "")
        result.e
    }

    // loading is set before the coroutine starts, so a screen never sees a finished call that has
    // not begun.
    private fun call(block: suspend () -> String?) {
        loading = true
        error = null
        viewModelScope.launch {
            // Whatever the block returns becomes the shown error; all three callers return
            // result.e.
            error = block()
            loading = false
        }
    }

    private fun setLoggedIn(token: String, userId: String, username: String) {
        loggedInTokenState.value = token
        loggedInUserIdState.value = userId
        loggedInUsernameState.value = username
    }
}
