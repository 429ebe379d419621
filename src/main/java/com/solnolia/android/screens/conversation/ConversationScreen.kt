/*
 * Shows a one-to-one chat screen. It first sets the shared title, screen name and popup flag. Only
 * when the login view model reports a signed-in user does it pass that user's token, name and id,
 * plus the partner's id and name, to the conversation view model, load stored messages and start
 * polling. The view model's message flow fills a scrolling list, followed by an input field bound
 * to textToSend, a send button and an optional error line.
 */
package com.solnolia.android.screens.conversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.solnolia.android.R
import com.solnolia.android.screens.login.LoginViewModel
import com.solnolia.android.widgets.ChatMessageInputFieldWithViewModel

@Composable
fun ConversationScreen(modifier: Modifier, currentTitleState: MutableState<String>,
                            currentScreenState: MutableState<String>,
                            showPopupState: MutableState<Boolean>,
                            navController: NavController, chatPartnerId:String, chatPartnerUsername:String, loginViewModel: LoginViewModel, conversationViewModel: ConversationViewModel = hiltViewModel()) {


    // These shared states are written on every recomposition, not once; the title is the localized
    // conversation label followed by the partner's name, padded with spaces.
    currentTitleState.value = stringResource(R.string.conversation) +  "  " + chatPartnerUsername + " "
    currentScreenState.value = "Conversation"
    showPopupState.value = false
    val listState = rememberLazyListState()
    // Reading value subscribes this composable to the flow, so each new list triggers
    // recomposition; collection pauses while the lifecycle is below STARTED.
    val messagesList = conversationViewModel.messagesList.collectAsStateWithLifecycle().value

    // scroll to the newest message whenever the number of messages changes
    LaunchedEffect(messagesList.size) {
        // The guard avoids scrolling to index -1 on an empty list; with 5 messages the list
        // scrolls to index 4.
        if (messagesList.isNotEmpty())
            listState.animateScrollToItem(messagesList.size - 1)
    }

    if (loginViewModel.isLoggedIn()) {
        // These three calls sit in the composable body, so they run again on each recomposition of
        // this branch, not only on first display.
        conversationViewModel.setCredentials(
            loginViewModel.loggedInTokenState,
            loginViewModel.loggedInUsernameState,
            loginViewModel.loggedInUserIdState,
            chatPartnerId,
            chatPartnerUsername
        )
        conversationViewModel.updateChatMessagesFromDb()
        conversationViewModel.pollForChatMessages()

        Column(
            modifier = modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val keyboardController = LocalSoftwareKeyboardController.current

            // Weight 1f gives the list whatever height the input field, button and error text
            // leave, keeping those controls at the bottom.
            LazyColumn(modifier = Modifier
                .weight(1f)
                .fillMaxWidth(), state = listState) {
                items(messagesList) { msg ->
                    ConversationEntryRow(
                        msg,
                        isItMe = msg.m_SenderName == loginViewModel.loggedInUsernameState.value, chatPartnerUsername
                    )
                }
            }

            // The getter and setter lambdas let the generic input widget read and write the view
            // model's textToSend without knowing its type.
            ChatMessageInputFieldWithViewModel(
                modifier = Modifier
                    .padding(15.dp)
                    .fillMaxWidth(),
                viewModel = conversationViewModel,
                viewModelGetter = { viewModel ->
                    viewModel.textToSend
                },
                viewModelSetter = { viewModel, text ->
                    viewModel.textToSend = text
                },
                labelHint = stringResource(R.string.inputmessage),
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Default,
                keyboardActions = KeyboardActions(
                    onAny = {
                        keyboardController?.hide()
                    }
                ))

            // On click, the message is sent and the input reset, then the list is reloaded from
            // the database.
            Button(modifier = Modifier
                .padding(15.dp)
                .fillMaxWidth(), onClick = {
                    conversationViewModel.sendMessage()
                    conversationViewModel.resetMessage()
                    conversationViewModel.updateChatMessagesFromDb()
            }) {
                Text(
                    text = stringResource(R.string.send)
                )
            }
            // The error line appears only while error is non-null, appended to the localized
            // send-error label.
            conversationViewModel.error?.let {
                Text(text = stringResource(R.string.send_chat_message_error) + " " + it, color = Color.Red)
            }


        }
    }
}
