/*
 * The outcome that roundEnds records; Cancelled also stands for a round with no result yet.
 */
package com.solnolia.singleplayerengine

enum class RoundEndStatus {
    PlayerWins, ComputerWins, Draw, Cancelled
}
