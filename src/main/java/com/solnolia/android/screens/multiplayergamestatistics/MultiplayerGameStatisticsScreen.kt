/*
 * Shows a multiplayer statistics screen that, on composition, sets the shared title, screen-name
 * and popup holders and then centres one fixed line of text in a full-size column.
 */
package com.solnolia.android.screens.multiplayergamestatistics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.solnolia.android.R

@Composable
fun MultiplayerGameStatisticsScreen(
    modifier: Modifier,
    currentTitleState: MutableState<String>,
    currentScreenState: MutableState<String>,
    showPopupState: MutableState<Boolean>,
    navController: NavController
)
{
    // These writes run on every composition, and the title is taken from the game_stats string
    // resource so it follows the locale.
    currentTitleState.value = stringResource(R.string.game_stats)
    currentScreenState.value = "MultiplayerGameStatistics"
    // Any popup flagged as shown is hidden whenever this screen is composed.
    showPopupState.value = false

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        Text(text = "Multiplayer Game Statistics Screen")
    }
}
