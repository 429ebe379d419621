/*
 * Shows one of three states: a notice when no user is logged in, a form to name a game and create
 * or connect to it, or the joined game with its opponent. The form hands the login values to
 * CreateViewModel and enables its buttons only for a valid name while no request is running. Once
 * a game is joined, the screen waits for an opponent name, then offers to start playing or to
 * leave for another game.
 */
package com.solnolia.android.screens.createmultiplayergame

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.solnolia.android.R
import com.solnolia.android.screens.login.LoginViewModel
import com.solnolia.android.widgets.CommonTextFieldWithViewModel

//Create a multiplayer game or connect to one, wait for the opponent, then place the planes
@Composable
fun CreateGameScreen(
  modifier: Modifier,
  currentTitleState: MutableState<String>,
  currentScreenState: MutableState<String>,
  showPopupState: MutableState<Boolean>,
  navController: NavController,
  loginViewModel: LoginViewModel,
  createViewModel: CreateViewModel
) {
  // Set on every composition, so the frame shows this screen's title.
  currentTitleState.value = stringResource(R.string.create_connectto_game)
  currentScreenState.value = "CreateGame"
  showPopupState.value = false
  val keyboardController = LocalSoftwareKeyboardController.current
  Column(
    modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    if (!loginViewModel.isLoggedIn()) {
      Text(stringResource(R.string.validation_user_not_loggedin))
    } else if (createViewModel.joinedGame.isEmpty()) {
      // Copies the current values rather than the states, each time the form composes, so a new
      // login reaches the next request.
      createViewModel.setCredentials(
        loginViewModel.loggedInTokenState.value,
        loginViewModel.loggedInUserIdState.value,
        loginViewModel.loggedInUsernameState.value
      )
      // Any keyboard action only hides the keyboard; only the buttons below send a request.
      CommonTextFieldWithViewModel(
        modifier = Modifier.padding(15.dp),
        viewModel = createViewModel,
        viewModelGetter = { it.gameName },
        viewModelSetter = { vm, str -> vm.gameName = str },
        label = stringResource(R.string.game_name),
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Default,
        keyboardActions = KeyboardActions(onAny = { keyboardController?.hide() })
      )
      Button(onClick = { createViewModel.randomGameName() }) { Text(stringResource(R.string.random_game_name)) }
      // The same length limits as a user name.
      val name = createViewModel.gameName
      // Checks the length only: "abc" (3) is too short, 4 to 30 characters pass, and 31 are too
      // long. validation stays empty when the name passes.
      val validation = when {
        name.length < 4 -> stringResource(R.string.validation_tooshort_gamename)
        name.length > 30 -> stringResource(R.string.validation_toolong_gamename)
        else -> ""
      }
      // Disabled while loading, so a second tap cannot send another request before the first one
      // answers.
      val enabled = validation.isEmpty() && !createViewModel.loading
      Row {
        Button(onClick = { createViewModel.createGame() }, Modifier.padding(15.dp), enabled) {
          Text(stringResource(R.string.create_game))
        }
        Button(onClick = { createViewModel.connectToGame() }, Modifier.padding(15.dp), enabled) {
          Text(stringResource(R.string.connectto_game))
        }
      }
      // Always composed; it shows nothing while the name passes.
      Text(text = validation, color = Color.Red)
      if (createViewModel.loading) Text(stringResource(R.string.loader_text))
      // Shows the error of the last request, if there is one.
      createViewModel.error?.let { Text(text = it, color = Color.Red) }
    } else {
      Text(stringResource(R.string.connected_togame, createViewModel.joinedGame))
      // Until the view model has an opponent name, only the waiting text shows and playing cannot
      // start.
      if (createViewModel.opponentName.isEmpty()) {
        Text(stringResource(R.string.wait_for_opponent))
      } else {
        Text(stringResource(R.string.opponent_connected_togame, createViewModel.opponentName))
        // Goes on to placing the planes for the multiplayer round.
        Button(onClick = { navController.navigate("MultiplayerBoardEditing") }, Modifier.padding(15.dp)) {
          Text(stringResource(R.string.start_playing))
        }
      }
      Button(onClick = { createViewModel.resetState() }, Modifier.padding(15.dp)) {
        Text(stringResource(R.string.connect_another_game))
      }
    }
  }
}
