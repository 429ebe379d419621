/*
 * Closes the menu drawer when one of MainActivity's drawer entries is chosen.
 */
package com.solnolia.android

import androidx.compose.material3.DrawerState

/**
 * Suspends until the close animation ends, so call it from a coroutine.
 */
suspend fun closeDrawer(drawerState: DrawerState) {
    drawerState.close()
}
