/*
 * Shows the game preferences form and writes each choice to two places at once: the
 * PreferencesViewModel that backs the form and the live SinglePlayerRoundInterface, so the current
 * round picks up a change straight away. Each composition also sets the caller-owned title,
 * screen-name and popup states. Skill and yes/no choices are drawn as exclusive check boxes whose
 * checked flag is read back from the view model. The username and password fields read and write
 * the view model through getter and setter lambdas.
 */
package com.solnolia.android.screens.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.solnolia.android.R
import com.solnolia.android.widgets.CheckBoxOption
import com.solnolia.android.widgets.CommonTextFieldWithViewModel
import com.solnolia.android.widgets.PasswordInputFieldWithViewModel
import com.solnolia.singleplayerengine.SinglePlayerRoundInterface

@Composable
fun PreferencesScreen(
    modifier: Modifier,
    currentTitleState: MutableState<String>,
    currentScreenState: MutableState<String>,
    showPopupState: MutableState<Boolean>,
    navController: NavController,
    optionsViewModel: PreferencesViewModel,
    planeRound: SinglePlayerRoundInterface,
) {

    // These states belong to the caller and are assigned during composition, so they are set again
    // on every recomposition. The title is read from resources, so it follows the device language.
    currentTitleState.value = stringResource(R.string.options)
    currentScreenState.value = "Preferences"
    // Showing this screen always clears the popup flag.
    showPopupState.value = false

    // The scroll state is remembered, so the scroll position survives recompositions.
    val scrollState = rememberScrollState()
    // The controller can be null when no software keyboard is available; the `?.` calls in the
    // keyboard actions then do nothing.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The outer column scrolls vertically, so every section stays reachable on short screens, and
    // SpaceEvenly shares the spare height between the sections.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 15.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            val skills = stringArrayResource(R.array.computer_skills)
            Column(
                modifier = Modifier
                    .padding(start = 15.dp, top = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header is centred on its own, even though its column aligns children to the
                // start.
                Text(
                    text = stringResource(R.string.computer_skill),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(5.dp),
                    style = MaterialTheme.typography.titleMedium,
                )
                // The three skill boxes use indexes 0 to 2 of computer_skills, so that array needs
                // at least three entries or indexing throws. A box is checked when the stored
                // value equals its index. For example, computerSkill 1 checks only the middle box.
                CheckBoxOption(
                    skills[0],
                    optionsViewModel.computerSkill == 0,
                ) {
                    // Clicking a box that is already checked stores the same value again. No
                    // handler clears the choice, so one skill box stays selected.
                    optionsViewModel.computerSkill = 0
                    // The view model and the round are updated in the same handler. Setting only
                    // one of them would show a skill that the round does not use.
                    planeRound.computerSkill = 0
                }
                CheckBoxOption(
                    skills[1],
                    optionsViewModel.computerSkill == 1,
                ) {
                    optionsViewModel.computerSkill = 1
                    planeRound.computerSkill = 1
                }
                // The third option stores 2, the highest skill value this screen offers.
                CheckBoxOption(
                    skills[2],
                    optionsViewModel.computerSkill == 2,
                ) {
                    optionsViewModel.computerSkill = 2
                    planeRound.computerSkill = 2
                }
            }
            val yesNo = stringArrayResource(R.array.yesno_options)
            Column(
                modifier = Modifier
                    .padding(start = 15.dp, top = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This section is built the same way as the skill section, but the stored value is
                // a Boolean instead of an index.
                Text(
                    text = stringResource(R.string.show_plane_after_kill),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(5.dp),
                    style = MaterialTheme.typography.titleMedium,
                )
                // The first yes/no label is checked when showPlaneAfterKill is true, and the
                // second when it is false. Exactly one of the pair is therefore ever checked.
                CheckBoxOption(
                    yesNo[0],
                    optionsViewModel.showPlaneAfterKill,
                ) {
                    optionsViewModel.showPlaneAfterKill = true
                    // As with skill, the flag goes to the round at once, so the choice applies in
                    // the round already in progress.
                    planeRound.showPlaneAfterKill = true
                }
                // The negated flag makes this box the complement of the one above.
                CheckBoxOption(
                    yesNo[1],
                    !optionsViewModel.showPlaneAfterKill
                ) {
                    optionsViewModel.showPlaneAfterKill = false
                    // After this, the username and password fields bind straight to the view
                    // model. A password reveal flag kept with rememberSaveable survives
                    // configuration changes. Any keyboard action hides the keyboard.
                    planeRound.showPlaneAfterKill = false
                }
            }
            CommonTextFieldWithViewModel(
                modifier = Modifier
                    .padding(15.dp),
                viewModel = optionsViewModel,
                viewModelGetter = { it.userName },
                viewModelSetter = { optionsViewModel, value ->
                    optionsViewModel.userName = value
                },
                label = stringResource(R.string.username),
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Default,
                keyboardActions = KeyboardActions(
                    onAny = { keyboardController?.hide() },
                ),
            )
            val passwordRevealState = rememberSaveable { mutableStateOf(false) }
            PasswordInputFieldWithViewModel(
                modifier = Modifier
                    .padding(15.dp),
                viewModel = optionsViewModel,
                viewModelGetter = { it.password },
                viewModelSetter = { optionsViewModel, value ->
                    optionsViewModel.password = value
                },
                label = stringResource(R.string.password),
                passwordVisible = passwordRevealState,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Default,
                keyboardActions = KeyboardActions(
                    onAny = { keyboardController?.hide() },
                ),
            )
        }
    )
}
