/*
 * Renders one chat message as two stacked lines: the message text, then a caption naming the
 * sender and the creation time formatted in local time. The isItMe flag picks the layout: the
 * user's own messages sit at the start edge and are labelled "me", while others' messages align to
 * the end edge and are labelled with otherName.
 */
package com.solnolia.android.screens.conversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.solnolia.android.data.ChatMessage
import com.solnolia.android.utils.DateTimeUtils

@Composable
fun ConversationEntryRow(message : ChatMessage, isItMe : Boolean, otherName : String)
{
    if (isItMe)
    {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = message.m_Message,
                modifier = Modifier
                    .padding(5.dp),
                textAlign = TextAlign.Start)

            Text(
                text = "(me : on  " + DateTimeUtils.getStringFromDateLocal(message.m_CreatedAt) + ")",
                modifier = Modifier
                    .padding(5.dp),
                textAlign = TextAlign.Start)
        }
    }
    else
    {
        // Filling the width lets End alignment push these texts to the far edge; without it the
        // column would wrap its content and stay at the start.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            Text(
                text = message.m_Message,
                modifier = Modifier
                    .padding(5.dp),
                textAlign = TextAlign.End)

            Text(
                text = "($otherName : on  " + DateTimeUtils.getStringFromDateLocal(message.m_CreatedAt) + ")",
                modifier = Modifier
                    .padding(5.dp),
                textAlign = TextAlign.End)
        }
    }

}
