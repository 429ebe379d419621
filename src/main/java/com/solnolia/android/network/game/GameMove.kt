package com.solnolia.android.network.game

import com.google.gson.annotations.SerializedName

/** One guess, on the square (row, col) of the other side's grid. */
data class GameMove(
    @SerializedName("row")
    val m_Row: Int,
    @SerializedName("col")
    val m_Col: Int
)
