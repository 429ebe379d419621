/*
 * Each row shows a mark while that player has new messages for the user. The rows follow the view
 * model's players state, so a poll that changes the list recomposes them.
 */
package com.solnolia.android.screens.chat

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.solnolia.android.R

//The logged-in players; a tap opens the conversation with one ("Conversation/{chatPartnerId}/{chatPartnerUsername}")
@Composable
fun ChatScreen(
  modifier: Modifier,
  currentTitleState: MutableState<String>,
  currentScreenState: MutableState<String>,
  showPopupState: MutableState<Boolean>,
  navController: NavController,
  chatUserListViewModel: ChatUserListViewModel
) {
  // Set on every composition, so the frame's title and current screen follow this screen.
  currentTitleState.value = stringResource(R.string.chat)
  currentScreenState.value = "Chat"
  showPopupState.value = false
  LazyColumn(modifier = modifier.fillMaxSize()) {
    items(chatUserListViewModel.players) { player ->
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .clickable { navController.navigate("Conversation/${player.m_Id}/${Uri.encode(player.m_Username)}") }
          .padding(15.dp)
      ) {
        Text(text = player.m_Username, style = MaterialTheme.typography.titleMedium)
        // Looks the player up in the flags that the view model collects from the database; a
        // change to those flags recomposes this row.
        if (chatUserListViewModel.hasNewMessages(player)) {
          Text(
            text = stringResource(R.string.newmessages),
            modifier = Modifier.padding(start = 15.dp),
            color = MaterialTheme.colorScheme.primary
          )
        }
      }
    }
  }
}
