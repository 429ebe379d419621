/*
 * Flips a Compose drawer open or closed, suspending until its animation ends.
 */
package com.solnolia.android

import androidx.compose.material3.DrawerState

suspend fun toggleDrawer(drawerState: DrawerState) {
    if (drawerState.isClosed) {
        drawerState.open()
    } else {
        drawerState.close()
    }
}
