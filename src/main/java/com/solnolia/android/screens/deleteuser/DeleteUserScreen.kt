package com.solnolia.android.screens.deleteuser

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.solnolia.android.R
import com.solnolia.android.screens.login.LoginViewModel

@Composable
/**
 * Composable screen for deleting the logged in user.
 *
 * @param modifier The modifier of the delete user screen.
 * @param currentTitleState The current title of the delete user screen.
 * @param currentScreenState The current screen of the delete user screen.
 * @param showPopupState The state of the popup, hidden on this screen.
 * @param navController The navigation controller of the delete user screen.
 * @param loginViewModel The login view model of the delete user screen.
 */

fun DeleteUserScreen(
    modifier: Modifier,
    currentTitleState: MutableState<String>,
    currentScreenState: MutableState<String>,
    showPopupState: MutableState<Boolean>,
    navController: NavController,
    loginViewModel: LoginViewModel
    )
{
    // These run on every recomposition, keeping the shared title and screen name in step and the
    // popup hidden here.
    currentTitleState.value = stringResource(id = R.string.delete_user)
    currentScreenState.value = "DeleteUser"
    showPopupState.value = false

    // Saved across configuration changes, so a delete started before a rotation still gets its
    // result toast.
    val doneDeleting = rememberSaveable{
        mutableStateOf(false)
    }
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (!loginViewModel.isLoggedIn()) {
            Text(stringResource(id = R.string.nouser))
        } else {
            Text(stringResource(id = R.string.userloggedin) + " " + loginViewModel.getLoggedInUserName())
        }
        // With no logged in user there is nothing to delete, so the button is disabled.
        val enabled = loginViewModel.isLoggedIn()
        Button(
            onClick = {
                doneDeleting.value = true
                loginViewModel.deleteUser()
            },
            modifier = Modifier
                .padding(15.dp),
            enabled = enabled
        ) {
            Text(stringResource(id = R.string.delete_user))
        }
        // The loader shows only while a delete is pending and still loading. Once loading ends,
        // the result toast is shown.
        if (!doneDeleting.value || !loginViewModel.loading) {
            if (doneDeleting.value) {
                val e = loginViewModel.error
                // A null error from the view model counts as a successful delete.
                if(e == null)
                    Toast.makeText(LocalContext.current, stringResource(R.string.deletesuccess), Toast.LENGTH_LONG).show()
                else
                    Toast.makeText(LocalContext.current, e, Toast.LENGTH_LONG).show()
                // Clearing the flag during composition makes the toast show once per delete, not
                // on every later recomposition.
                doneDeleting.value = false
            }
        }
        else {
            Text(stringResource(R.string.loader_text))
        }
    }
}
