/*
 * Miss where no plane covers the square, Hit on a plane square, Dead on a cockpit, as
 * PlaneGrid.guess decides.
 */
package com.solnolia.singleplayerengine

/**
 * The result of one guess.
 */
enum class Type {
    Miss, Hit, Dead
}
