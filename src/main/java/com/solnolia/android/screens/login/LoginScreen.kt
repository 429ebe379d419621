/*
 * Renders the login screen as either a credential form or a logged-in view, and decides which one
 * on each recomposition from LoginViewModel's login, loading and error state. Saveable flags
 * record which login request, from the button or from autologin, is waiting for a result, so that
 * its outcome is handled once. On success the credentials are copied to preferences, chat polling
 * starts and the app navigates to "Chat". Logout stops both polling flags, resets the create state
 * and reinitialises the multiplayer round before calling logout(). The validation helper returns
 * newline-terminated messages, and an empty result enables the Login button.
 */
package com.solnolia.android.screens.login

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.solnolia.android.R
import com.solnolia.android.screens.chat.ChatUserListViewModel
import com.solnolia.android.screens.createmultiplayergame.CreateViewModel
import com.solnolia.android.screens.preferences.PreferencesViewModel
import com.solnolia.android.widgets.CommonTextFieldWithViewModel
import com.solnolia.android.widgets.PasswordInputFieldWithViewModel
import com.solnolia.multiplayerengine.MultiPlayerRoundInterface

//Main function for Login Screen
@Composable
fun LoginScreen(
  modifier: Modifier,
  currentTitleState: MutableState<String>,
  currentScreenState: MutableState<String>,
  showPopupState: MutableState<Boolean>,
  userLoginState: MutableState<Boolean>,
  navController: NavController,
  loginViewModel: LoginViewModel,
  chatUserListViewModel: ChatUserListViewModel,
  optionsViewModel: PreferencesViewModel,
  createViewModel: CreateViewModel,
  planeRoundMultiplayer: MultiPlayerRoundInterface,
  autologin: Boolean
) {
  // The effect is keyed on Unit, so it runs once when the screen enters composition and not on
  // each recomposition. The stored credentials are copied into the view model before login() is
  // called.
  LaunchedEffect(Unit, block = {
    if (autologin) {
      loginViewModel.password = optionsViewModel.password
      loginViewModel.userName = optionsViewModel.userName
      loginViewModel.login()
    }
  })
  // These shared states are written during composition, so every recomposition sets the title and
  // screen name again and hides the popup.
  currentTitleState.value = stringResource(R.string.login)
  currentScreenState.value = "Login"
  showPopupState.value = false
  //Vertical Scroll State
  val scrollState = rememberScrollState()
  //For closing keyboard
  val keyboardController = LocalSoftwareKeyboardController.current
  //View related state
  val loginInProgress = rememberSaveable { mutableStateOf(false) }
  // Saveable, so the credentials are written to preferences once per login, including across
  // configuration changes, rather than on every recomposition.
  val credentialsSaved = rememberSaveable { mutableStateOf(false) }
  // Set until the autologin's result is handled, like loginInProgress for the Login button.
  val autologinInProgress = rememberSaveable { mutableStateOf(autologin) }
  // The caller's login state is refreshed from the view model on every recomposition.
  userLoginState.value = loginViewModel.isLoggedIn()
  Column(
    modifier = modifier.fillMaxSize().verticalScroll(scrollState),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    //user is logged in
    if (loginViewModel.isLoggedIn()) {
      // The guard limits the copy to preferences to one write per login. It is reset in the
      // logged-out branch.
      if (credentialsSaved.value.not()) {
        optionsViewModel.userName = loginViewModel.userName
        optionsViewModel.password = loginViewModel.password
        credentialsSaved.value = true
      }
      Text(stringResource(R.string.userloggedin) + " " + loginViewModel.getLoggedInUserName())
      // The polling flags are set and the round state is reset before logout(). loginInProgress is
      // cleared so that the logged-out branch does not handle this logout as a pending login.
      Button(
        onClick = {
          loginInProgress.value = false;
          chatUserListViewModel.pollingStop = true;
          createViewModel.pollingStop = true
          createViewModel.resetState()
          planeRoundMultiplayer.initRound()
          loginViewModel.logout()
        },
        modifier = Modifier.padding(15.dp)
      ) { Text("Logout") }
      //Login progress
      if ((autologinInProgress.value || loginInProgress.value) && loginViewModel.loading) {
        // This shows while a button or autologin request is pending and the view model still
        // reports loading.
        Text(stringResource(R.string.loader_text))
      } else if (autologinInProgress.value || loginInProgress.value) {
        // Once loading has finished, a null error counts as success. The token, user id and user
        // name are then asserted non-null with !! and passed to both polling calls.
        if (loginViewModel.error == null) {
          Toast.makeText(
            LocalContext.current,
            stringResource(R.string.loginsuccess),
            Toast.LENGTH_LONG
          ).show()
          chatUserListViewModel.pollForPlayersList(
            loginViewModel.getLoggedInToken()!!,
            loginViewModel.getLoggedInUserId()!!,
            loginViewModel.getLoggedInUserName()!!
          )
          chatUserListViewModel.pollForChatMessages(
            loginViewModel.getLoggedInToken()!!,
            loginViewModel.getLoggedInUserId()!!,
            loginViewModel.getLoggedInUserName()!!
          )
          chatUserListViewModel.pollForNewMessagesFlags()
          // Navigation happens only on the recomposition where the pending login's result is
          // handled.
          navController.navigate("Chat")
        } else {
          Toast.makeText(
            LocalContext.current,
            loginViewModel.error,
            Toast.LENGTH_LONG
          ).show()
        }
        // Both flags are cleared after the result is handled, so the toast, polling and navigation
        // are not repeated on later recompositions.
        loginInProgress.value = false
        autologinInProgress.value = false
      }
    }
    //user is not logged in
    else {
      // Cleared while nobody is logged in, so that the next login's credentials are stored.
      credentialsSaved.value = false
      // This title, the two fields and the Login button make up the form shown while nobody is
      // logged in.
      Text(
        text = stringResource(R.string.login),
        modifier = Modifier.padding(15.dp),
        style = MaterialTheme.typography.titleMedium
      )
      //UserName TextField
      CommonTextFieldWithViewModel(
        modifier = Modifier.padding(15.dp),
        viewModel = loginViewModel,
        viewModelGetter = { login -> login.userName },
        viewModelSetter = { login, str -> login.userName = str },
        label = stringResource(R.string.username),
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Default,
        keyboardActions = KeyboardActions(onAny = { keyboardController?.hide() })
      )
      //Password TextField
      val passwordVisible = rememberSaveable { mutableStateOf(false) }
      PasswordInputFieldWithViewModel(
        modifier = Modifier.padding(15.dp),
        viewModel = loginViewModel,
        viewModelGetter = { login -> login.password },
        viewModelSetter = { login, str -> login.password = str },
        label = stringResource(R.string.password),
        passwordVisible = passwordVisible,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Default,
        keyboardActions = KeyboardActions(onAny = { keyboardController?.hide() })
      )
      //Validation Message
      val validationResponse = validationUsernamePasswordLogin(
        loginViewModel.userName,
        loginViewModel.password,
        stringResource(R.string.validation_toolong_login_username),
        stringResource(R.string.validation_empty_login_username),
        stringResource(R.string.validation_toolong_login_password),
        stringResource(R.string.validation_empty_login_password)
      )
      //Login button
      val validForLogin = validationResponse.trim().isEmpty()
      // loginInProgress is set before login(), so the progress block below follows this request
      // until loading ends.
      Button(
        onClick = { loginInProgress.value = true; loginViewModel.login() },
        modifier = Modifier.padding(15.dp),
        enabled = validForLogin
      ) { Text("Login") }
      // The combined validation messages appear in red under the disabled button.
      if (validForLogin.not()) {
        Text(text = validationResponse, color = Color.Red)
      }
      //Login progress
      if (loginInProgress.value && loginViewModel.loading) {
        Text(stringResource(R.string.loader_text))
      } else if (loginInProgress.value) {
        if (loginViewModel.error == null) {
          Toast.makeText(
            LocalContext.current,
            stringResource(R.string.logoutsuccess),
            Toast.LENGTH_LONG
          ).show()
        } else {
          // After a failed login the error is shown and the flag is cleared, so the toast appears
          // once. The user can then edit the fields and retry.
          Toast.makeText(
            LocalContext.current,
            loginViewModel.error,
            Toast.LENGTH_LONG
          ).show()
          loginInProgress.value = false
        }
      }
    }
  }
}

//Builds the list of validation errors for the login credentials, one per line; empty when valid
fun validationUsernamePasswordLogin(
  username: String,
  password: String,
  tooLongLoginError: String,
  emptyLoginError: String,
  tooLongPasswordError: String,
  emptyPasswordError: String
): String {
  // Each field is checked against a 30-character limit and for emptiness. A field cannot be both
  // empty and too long, so at most two messages are returned. For example, an empty username and a
  // 31-character password give emptyLoginError plus a newline, followed by tooLongPasswordError
  // plus a newline. A length of exactly 30 passes.
  var ret = ""
  if (username.length > 30) {
    // Assigning instead of appending is harmless here because ret is still empty at this point.
    ret = tooLongLoginError + "\n"
  }
  if (username.isEmpty()) {
    ret = ret + emptyLoginError + "\n"
  }
  if (password.length > 30) {
    ret = ret + tooLongPasswordError + "\n"
  }
  if (password.isEmpty()) {
    ret = ret + emptyPasswordError + "\n"
  }
  // Every message keeps its trailing newline. The caller trims the result before testing whether
  // it is empty, and shows it untrimmed.
  return ret
}
