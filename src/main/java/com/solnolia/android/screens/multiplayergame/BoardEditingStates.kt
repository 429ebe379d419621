/*
 * Names five board-editing states, whose ordinals follow declaration order.
 */
package com.solnolia.android.screens.multiplayergame

enum class BoardEditingStates {
    EditPlanePositions,
    Cancel,
    SendOwnPlanePositions,
    WaitForOpponentPlanePositions,
    OpponentPlanePositionsReceived
}
