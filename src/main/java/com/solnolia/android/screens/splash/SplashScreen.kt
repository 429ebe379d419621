/*
 * Shows the feature graphic for the current orientation while SplashScreenViewModel asks the
 * server for its version. Once loading turns false, a second effect shows any version message. It
 * then navigates to board editing and removes the splash screen from the back stack.
 */
package com.solnolia.android.screens.splash

import android.content.res.Configuration
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.solnolia.android.R

/**
 * The screen the app opens with: it checks the server's version, tells the user when multiplayer
 * can't be played, then goes on to a new single player game.
 */
@Composable
fun SplashScreen(
    modifier: Modifier,
    currentTitleState: MutableState<String>,
    currentScreenState: MutableState<String>,
    showPopupState: MutableState<Boolean>,
    navController: NavController,
    splashScreenViewModel: SplashScreenViewModel,
) {
    currentTitleState.value = stringResource(R.string.app_name)
    currentScreenState.value = "Splash"
    showPopupState.value = false

    val context = LocalContext.current
    val appVersion = stringResource(R.string.software_version)
    // Keyed on Unit, so the check runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        splashScreenViewModel.checkVersion(appVersion)
    }
    if (!splashScreenViewModel.loading) {
        // This is composed only after loading ends, so the error is already settled. error is not
        // Compose state; it is read here after the recomposition that loading triggers.
        LaunchedEffect(Unit) {
            splashScreenViewModel.error?.let {
                Toast.makeText(context, context.getString(it) + " " +
                        context.getString(R.string.multiplayer_not_available), Toast.LENGTH_LONG).show()
            }
            navController.navigate("SinglePlayerBoardEditing") {
                // inclusive removes Splash itself, so Back does not lead to it again.
                popUpTo("Splash") { inclusive = true }
            }
        }
    }
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    Image(
        painterResource(if (isLandscape) R.drawable.feature_graphic_horizontal else R.drawable.feature_graphic_vertical),
        contentDescription = stringResource(R.string.app_name),
        modifier = modifier.fillMaxSize(),
    )
}
