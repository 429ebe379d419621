/*
 * Carries a plane between the engine's Plane and the JSON of the game calls, as its cockpit square
 * and orientation.
 */
package com.solnolia.android.network.game

import com.google.gson.annotations.SerializedName
import com.solnolia.singleplayerengine.Orientation
import com.solnolia.singleplayerengine.Plane

/** A plane as sent: its cockpit square and where its nose points. */
data class PlanePosition(
    @SerializedName("row")
    val m_Row: Int,
    @SerializedName("col")
    val m_Col: Int,
    @SerializedName("orientation")
    val m_Orientation: Orientation
) {
    constructor(plane: Plane) : this(plane.row, plane.col, plane.orientation)

    /**
     * Builds the engine's Plane back from the received fields.
     */
    fun toPlane() = Plane(m_Row, m_Col, m_Orientation)
}
