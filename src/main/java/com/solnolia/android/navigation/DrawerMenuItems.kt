/*
 * Draws one navigation drawer entry with an icon and a label. The entry is never shown as selected
 * and acts on taps only when enabled. Enabled entries are black and disabled ones gray, both on a
 * transparent background.
 */
package com.solnolia.android.navigation

import android.util.Log
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun DrawerMenuItemGeneric(
    name: String,
    iconId: Int,
    enabled: Boolean,
    onClickAction: () -> Unit,
) {
    // The selected colours are transparent because selected is always false below, so only the
    // unselected values ever show. The enabled flag picks black or gray.
    val selectedItemColors = NavigationDrawerItemDefaults.colors(
        selectedContainerColor = Color.Transparent,
        unselectedContainerColor = Color.Transparent,
        selectedIconColor = Color.Transparent,
        unselectedIconColor = if (enabled) Color.Black else Color.Gray,
        selectedTextColor = Color.Transparent,
        unselectedTextColor = if (enabled) Color.Black else Color.Gray,
    )
    // The 50.dp icon size includes the padding, which leaves 26 dp of width and 50 dp of height
    // for the drawn icon. The label doubles as its content description.
    NavigationDrawerItem(
        label = {
            Text(text = name, style = MaterialTheme.typography.bodyLarge)
        },
        selected = false,
        onClick = remember(enabled, onClickAction, name) {
            {
                // The entry stays clickable when disabled, so this check is what makes a disabled
                // tap do nothing. For example, enabled = false skips both the action and the log.
                if (enabled) {
                    onClickAction()
                    Log.d("Planes", "Jump to $name")
                }
            }
        },
        icon = {
            Icon(
                painter = painterResource(id = iconId),
                contentDescription = name,
                modifier = Modifier
                    .size(50.dp)
                    .padding(start = 16.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
            )
        },
        colors = selectedItemColors,
    )
}
