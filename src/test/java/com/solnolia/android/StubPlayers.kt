package com.solnolia.android

import android.content.Context
import android.os.Looper.getMainLooper
import androidx.test.core.app.ApplicationProvider
import com.solnolia.android.di.RetrofitModule
import com.solnolia.android.network.user.requests.NoRobotRequest
import com.solnolia.android.repository.PlanesGameRepository
import com.solnolia.android.repository.PlanesUserRepository
import com.solnolia.android.screens.login.LoginViewModel
import com.solnolia.stubs.PlanesStubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** A game repository of its own against the stand-in, before any user has logged in. */
fun gameRepository(server: PlanesStubServer) = RetrofitModule().run {
    System.setProperty("planes.server.url", server.url)
    PlanesGameRepository(providePlanesGameApi(provideRetrofit(ApplicationProvider.getApplicationContext<Context>())))
}

/** Registers name on the stand-in and logs it in: the game calls of repository are then made as name. */
fun logIn(server: PlanesStubServer, name: String, repository: PlanesGameRepository = gameRepository(server)) = runBlocking {
    val users = RetrofitModule().run { PlanesUserRepository(providePlanesUserApi(provideRetrofit(ApplicationProvider.getApplicationContext()))) }
    val check = users.register(name, "secret1").data!!
    users.noRobotRequest(NoRobotRequest(check.m_RequestId, check.m_Images.map { PlanesStubServer.shows(it) == check.m_Question }))
    val login = users.login(name, "secret1").data!!
    repository.apply { token = login.auth_token; userId = login.m_Id; username = login.m_Username }
}

/** The activity's LoginViewModel, logged in as the user of repository. */
fun loginViewModel(repository: PlanesGameRepository) = LoginViewModel(PlanesUserRepository(RetrofitModule().run {
    providePlanesUserApi(provideRetrofit(ApplicationProvider.getApplicationContext()))
})).apply {
    loggedInTokenState.value = repository.token
    loggedInUserIdState.value = repository.userId
    loggedInUsernameState.value = repository.username
}

/** Runs the main looper, where the view models' calls end, until done. */
fun await(done: () -> Boolean) {
    repeat(500) {
        if (done()) return
        shadowOf(getMainLooper()).idle()
        Thread.sleep(20)
    }
    fail("timed out")
}
