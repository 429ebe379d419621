/*
 * Shows a full-size screen with one centered label and records its name in the caller's shared
 * screen state.
 */
package com.solnolia.android.screens.multiplayerconnecttogame

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

@Composable
fun ConnectToGameScreen(modifier: Modifier, currentScreenState: MutableState<String>, navController: NavController) {

    // Runs on every composition, so each recomposition sets this value again.
    currentScreenState.value = "MultiplayerConnectToGame"

    // Centering on both axes puts the label mid-screen.
    Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = "Connect to Game Screen")
    }
}
