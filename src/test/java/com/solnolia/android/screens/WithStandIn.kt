package com.solnolia.android.screens

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import com.solnolia.android.await
import com.solnolia.android.di.RetrofitModule
import com.solnolia.android.network.user.requests.NoRobotRequest
import com.solnolia.android.repository.PlanesGameRepository
import com.solnolia.android.repository.PlanesUserRepository
import com.solnolia.android.screens.login.LoginViewModel
import com.solnolia.android.withComponentActivity
import com.solnolia.stubs.PlanesStubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule

/**
 * The stand-in server on a free port, and the user repository pointed at it through the
 * RetrofitModule, as the app's component joins them.
 */
abstract class WithStandIn {
    protected val composeRule = createComposeRule()

    @get:Rule
    val rules = withComponentActivity(composeRule)

    protected val server = PlanesStubServer().start()
    protected val context = ApplicationProvider.getApplicationContext<Context>()
    protected val repository = RetrofitModule().run {
        // Set after server has started and before provideRetrofit is called, so the order of these
        // fields matters.
        System.setProperty("planes.server.url", server.url)
        PlanesUserRepository(providePlanesUserApi(provideRetrofit(context)))
    }
    protected val title = mutableStateOf("")
    protected val screen = mutableStateOf("")
    protected val popup = mutableStateOf(false)

    @After
    fun stopServer() = server.stop()

    protected fun await(done: () -> Boolean) = composeRule.await(done)

    protected fun LoginViewModel.logIn(name: String, pass: String) {
        userName = name
        password = pass
        login()
        // Waits for loading to clear, whether the login worked or not.
        await { !loading }
    }

    protected fun createAccount(name: String, pass: String) = runBlocking {
        val check = repository.register(name, pass).data!!
        val answer = check.m_Images.map { PlanesStubServer.shows(it) == check.m_Question }
        repository.noRobotRequest(NoRobotRequest(check.m_RequestId, answer))
    }

    /** A new account, logged in. */
    protected fun player(name: String) = LoginViewModel(repository).apply {
        createAccount(name, "secret1")
        logIn(name, "secret1")
    }

    /** A game repository of its own; its game calls are made as login's user, if given. */
    protected fun gameRepository(login: LoginViewModel? = null) = RetrofitModule().run {
        PlanesGameRepository(providePlanesGameApi(provideRetrofit(context)))
    }.apply {
        // !! fails at once if the login gave no token, user id or user name.
        login?.let { token = it.getLoggedInToken()!!; userId = it.getLoggedInUserId()!!; username = it.getLoggedInUserName()!! }
    }
}
