/*
 * Shows a check screen that publishes its title and screen name into state the caller owns, shows
 * the view model's question, and lays the view model's images out in a grid of squares sized from
 * the screen. Pressing submit sets a saved flag and calls noRobotRequest on the view model. Later
 * recompositions read loading, error and responseAvailable from the view model to show a loading
 * text, a toast or a navigation. Success replaces this screen with "Login", and an error replaces
 * it with "Register".
 */
package com.solnolia.android.screens.norobot

import android.content.res.Configuration
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.solnolia.android.R

@Composable
fun NoRobotScreen(
    modifier: Modifier,
    currentTitleState: MutableState<String>,
    currentScreenState: MutableState<String>,
    showPopupState: MutableState<Boolean>,
    navController: NavController,
    noRobotViewModel: NoRobotViewModel,
) {
    // These writes run on every recomposition, so the shared title, screen name and closed popup
    // are set again each time this screen redraws.
    currentTitleState.value = stringResource(R.string.register)
    currentScreenState.value = "NoRobot"
    showPopupState.value = false

    // Determine orientation from local configuration of the activity
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    val screenHeightDp = configuration.screenHeightDp
    // The square side is half the width in portrait and half the height in landscape. For example,
    // 411 dp wide in portrait gives 205 dp, because integer division drops the remainder.
    var squareSizeDp = screenWidthDp/2
    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        squareSizeDp = screenHeightDp/2
    }

    // This flag is saved across rotation. It keeps the loading text, toasts and navigation below
    // from appearing until the button has been pressed on this screen, and is cleared once the
    // result is handled, so a recomposition does not handle it again.
    val clickedMsg = rememberSaveable {mutableStateOf(false)}
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = LocalContext.current.getString(R.string.norobot_question, noRobotViewModel.question))
        Button(
            onClick = {
                clickedMsg.value = true
                noRobotViewModel.noRobotRequest()
            },
            modifier = Modifier)
        {
            Text(stringResource(R.string.submit))
        }
        // The loading text shows only while a press is pending and the view model is loading. Once
        // loading ends, the else branch handles the result.
        if(clickedMsg.value && noRobotViewModel.loading){
            Text(stringResource(R.string.loader_text))
        } else {
            if(clickedMsg.value) {
                if (noRobotViewModel.error == null) {
                    // With no error and no response, a fixed-text toast is shown and the screen
                    // stays.
                    if (!noRobotViewModel.responseAvailable()){
                        Toast.makeText(
                            LocalContext.current,
                            "No data available",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            LocalContext.current,
                            stringResource(R.string.norobot_success),
                            Toast.LENGTH_LONG
                        ).show()
                        // navigate to Login
                        navController.popBackStack()
                        navController.navigate("Login")
                    }
                } else {
                    Toast.makeText(
                        LocalContext.current,
                        noRobotViewModel.error,
                        Toast.LENGTH_LONG
                    ).show()
                    // On an error, this screen is replaced with "Register" after the error text is
                    // shown.
                    navController.popBackStack()
                    navController.navigate("Register")
                }
                // Clearing the flag after every outcome stops the toast and navigation from
                // repeating on the next recomposition. The button must be pressed again to get a
                // new result.
                clickedMsg.value = false
            }
        }
        // Divide list of images in rows
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Adaptive cells are at least squareSizeDp wide, so a full-width portrait grid usually
            // fits two columns.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(squareSizeDp.dp),
                modifier = Modifier
            ) {
                // Each entry passes the view model and its index to NoRobotEntryRow, not the item
                // itself.
                itemsIndexed(noRobotViewModel.images){
                        index, item -> run {
                    NoRobotEntryRow(noRobotViewModel = noRobotViewModel, index = index, imageSize = squareSizeDp, isLandscape = false)
                }
                }
            }
        } else {
            // In landscape the cells are measured against the height, and the grid scrolls
            // sideways.
            LazyHorizontalGrid(
                rows = GridCells.Adaptive(squareSizeDp.dp),
                modifier = Modifier
            ) {
                itemsIndexed(noRobotViewModel.images){
                        index, item -> run {
                    NoRobotEntryRow(noRobotViewModel = noRobotViewModel, index = index, imageSize = squareSizeDp, isLandscape = true)
                    }
                }
            }
        }
    }
}
