/*
 * Collects a user name and password, checks them on every composition and starts registration
 * through registerViewModel. While loading is true after a press, a loader text shows. Once
 * loading ends, the outcome is handled once. A response passes its request id, localized question
 * and picture numbers to noRobotViewModel and opens NoRobot. No response shows the error in a
 * toast. The register button is enabled only when validation returns an empty string.
 */
package com.solnolia.android.screens.register

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.solnolia.android.screens.norobot.NoRobotViewModel
import com.solnolia.android.widgets.CommonTextFieldWithViewModel
import com.solnolia.android.widgets.PasswordInputFieldWithViewModel

//Registration: user name and password, then the no-robot check of the "NoRobot" screen
@Composable
fun RegisterScreen(
  modifier: Modifier,
  currentTitleState: MutableState<String>,
  currentScreenState: MutableState<String>,
  showPopupState: MutableState<Boolean>,
  navController: NavController,
  registerViewModel: RegisterViewModel,
  noRobotViewModel: NoRobotViewModel
) {
  currentTitleState.value = stringResource(R.string.register)
  currentScreenState.value = "Register"
  showPopupState.value = false
  val keyboardController = LocalSoftwareKeyboardController.current
  // Saveable, so a request started before a rotation is still handled after it.
  val registerInProgress = rememberSaveable { mutableStateOf(false) }
  Column(
    modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Any keyboard action only hides the keyboard; registering takes the button.
    CommonTextFieldWithViewModel(
      modifier = Modifier.padding(15.dp),
      viewModel = registerViewModel,
      viewModelGetter = { it.userName },
      viewModelSetter = { vm, str -> vm.userName = str },
      label = stringResource(R.string.username),
      keyboardType = KeyboardType.Text,
      imeAction = ImeAction.Default,
      keyboardActions = KeyboardActions(onAny = { keyboardController?.hide() })
    )
    // Whether the password is shown is kept across rotation.
    val passwordVisible = rememberSaveable { mutableStateOf(false) }
    PasswordInputFieldWithViewModel(
      modifier = Modifier.padding(15.dp),
      viewModel = registerViewModel,
      viewModelGetter = { it.password },
      viewModelSetter = { vm, str -> vm.password = str },
      label = stringResource(R.string.password),
      passwordVisible = passwordVisible,
      keyboardType = KeyboardType.Text,
      imeAction = ImeAction.Default,
      keyboardActions = KeyboardActions(onAny = { keyboardController?.hide() })
    )
    // Run on every composition, so the messages follow each keystroke.
    val validationResponse = validationUsernamePasswordRegister(
      registerViewModel.userName,
      registerViewModel.password,
      stringResource(R.string.validation_tooshort_register_username),
      stringResource(R.string.validation_startsendswithempty_register_username),
      stringResource(R.string.validation_toolong_login_username),
      stringResource(R.string.validation_tooshort_register_password),
      stringResource(R.string.validation_toolong_login_password)
    )
    val validForRegister = validationResponse.isEmpty()
    // The flag is set before register is called, so the branch below treats the coming loading
    // change as this press's request.
    Button(
      onClick = { registerInProgress.value = true; registerViewModel.register() },
      modifier = Modifier.padding(15.dp),
      enabled = validForRegister
    ) { Text(stringResource(R.string.register)) }
    if (validForRegister.not()) {
      Text(text = validationResponse, color = Color.Red)
    }
    if (registerInProgress.value && registerViewModel.loading) {
      Text(stringResource(R.string.loader_text))
    } else if (registerInProgress.value) {
      // Cleared first, so the outcome is acted on in one composition only and the navigation or
      // toast is not repeated.
      registerInProgress.value = false
      val response = registerViewModel.response
      if (response != null) {
        // Any question other than "cat" is shown with the dog text.
        val animal = if (response.m_Question == "cat") R.string.norobot_cat else R.string.norobot_dog
        // The question handed on is the localized text, not the server's word.
        noRobotViewModel.setCheck(response.m_RequestId, stringResource(animal), response.m_Images)
        navController.navigate("NoRobot")
      } else {
        // Without a response, the view model's error is shown, or a general message if it has
        // none.
        Toast.makeText(
          LocalContext.current,
          registerViewModel.error ?: stringResource(R.string.unknown_registration_error),
          Toast.LENGTH_LONG
        ).show()
      }
    }
  }
}

//The register rules, one failed rule a line; empty when valid. The upper limits are login's.
fun validationUsernamePasswordRegister(
  username: String,
  password: String,
  tooShortUsernameError: String,
  spacesUsernameError: String,
  tooLongUsernameError: String,
  tooShortPasswordError: String,
  tooLongPasswordError: String
): String {
  // A user name must be 4 to 30 characters and a password 6 to 30, both limits inclusive.
  var ret = ""
  // For example, " ab" with password "secret" returns the too-short and spaces messages, each
  // followed by a newline.
  if (username.length < 4) ret += tooShortUsernameError + "\n"
  // Only a space at either end fails; inner spaces pass.
  if (username != username.trim()) ret += spacesUsernameError + "\n"
  if (username.length > 30) ret += tooLongUsernameError + "\n"
  if (password.length < 6) ret += tooShortPasswordError + "\n"
  if (password.length > 30) ret += tooLongPasswordError + "\n"
  return ret
}
