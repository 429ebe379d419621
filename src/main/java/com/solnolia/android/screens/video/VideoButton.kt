/*
 * Shows one video as a selectable card: a tap writes the entry's id into a shared MutableState,
 * and a long press opens the entry's link. Every button reading the same state compares it with
 * its own id, so changing the value restyles the old and new selection together. The link opener
 * asks the package manager whether the YouTube app can handle the link, and otherwise sends a
 * plain view intent.
 */
package com.solnolia.android.screens.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun VideoButton(entry: VideoModel,
                currentVideoState: MutableState<Int>, modifier: Modifier) {
    // LocalContext can only be read during composition, so it is captured here for the long-press
    // lambda to use later.
    val context = LocalContext.current
    // Drives the background, elevation, border and text colour below; for example, state 3 and
    // videoId 3 highlight this card, while videoId 5 stays plain.
    val isSelected = currentVideoState.value == entry.videoId
    Card(
        modifier = modifier
            .combinedClickable(
                onClick = { currentVideoState.value = entry.videoId },
                onLongClick = { playLinkInYoutube(entry.youtubeLink, context) }
            )
            .wrapContentHeight(),
        shape = RectangleShape, // Прямоугольные грани
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) {
                MaterialTheme.colorScheme.onSurfaceVariant // Фоновый цвет при выборе
            } else {
                MaterialTheme.colorScheme.surfaceVariant // Стандартный фоновый цвет
            }
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = if (isSelected) 4.dp else 0.dp), // Тень при выборе
        border = BorderStroke(2.dp, if (isSelected) {
            MaterialTheme.colorScheme.tertiary // Цвет границы при выборе
        } else {
            Color.Transparent
        }) // Граница
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = entry.videoName,
                color = if (isSelected) {
                    MaterialTheme.colorScheme.onPrimaryContainer // Цвет текста при выборе
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant // Стандартный цвет текста
                },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Opens a link, preferring the YouTube app when it is installed and can handle the link.
 */
fun playLinkInYoutube(link: String, context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
    intent.setPackage("com.google.android.youtube")
    // Returns null when no activity in the YouTube package matches this intent.
    val launchYoutube = context.packageManager.resolveActivity(intent, 0)
    if (launchYoutube != null) {
        context.startActivity(intent)
    } else {
        // A fresh intent without setPackage, so any app that can view the link may open it.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
