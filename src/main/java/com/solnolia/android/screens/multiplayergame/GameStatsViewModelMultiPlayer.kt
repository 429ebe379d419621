/*
 * Keeps the statistics of a multiplayer round as Compose observable state so that screens reading
 * it recompose when it changes. Each counter and last-update value is a MutableState, seeded with
 * 0 or Type.Miss. updateFromPlaneRound copies every value from the injected round interface. The
 * view model never watches the round itself, so callers must invoke it after each change to
 * refresh the UI. resetRoundStats zeroes only the per-round counters, and the get/set pairs read
 * or write the state values directly.
 */
package com.solnolia.android.screens.multiplayergame

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.solnolia.multiplayerengine.MultiPlayerRoundInterface
import com.solnolia.singleplayerengine.Type

import javax.inject.Inject

/**
 * The round is supplied through javax.inject constructor injection and kept in m_PlaneRound as the
 * single source that updateFromPlaneRound reads from.
 */
class GameStatsViewModelMultiPlayer @Inject constructor(planeRound: MultiPlayerRoundInterface): ViewModel()
{
    /**
     * Writing .value on any of these notifies composables that read it, and the values stay 0
     * until the first updateFromPlaneRound call.
     */
    var m_playerMoves : MutableState<Int> = mutableStateOf(0)
    var m_playerHits : MutableState<Int> = mutableStateOf(0)
    var m_playerDead : MutableState<Int> = mutableStateOf(0)
    var m_playerMisses : MutableState<Int> = mutableStateOf(0)

    var m_computerMoves : MutableState<Int> = mutableStateOf(0)
    var m_computerHits : MutableState<Int> = mutableStateOf(0)
    var m_computerDead : MutableState<Int> = mutableStateOf(0)
    var m_computerMisses : MutableState<Int> = mutableStateOf(0)

    /**
     * Both last-update values start as Type.Miss, so a screen shown before any update sees a miss.
     */
    var m_lastComputerUpdate : MutableState<Type> = mutableStateOf(Type.Miss)
    var m_lastPlayerUpdate : MutableState<Type> = mutableStateOf(Type.Miss)

    /**
     * Wins and draws are left untouched by resetRoundStats, so they accumulate across rounds.
     */
    var m_playerWins : MutableState<Int> = mutableStateOf(0)
    var m_computerWins : MutableState<Int> = mutableStateOf(0)
    var m_draws : MutableState<Int> = mutableStateOf(0)

    /**
     * Declared as var, so whatever round is assigned at call time is the one updateFromPlaneRound
     * reads.
     */
    var m_PlaneRound : MultiPlayerRoundInterface = planeRound

    /**
     * Each assignment is a separate state write, so readers can recompose on any of them.
     */
    fun updateFromPlaneRound( )
    {
        m_playerMoves.value = m_PlaneRound.stats_NoPlayerMoves()
        m_playerHits.value = m_PlaneRound.stats_NoPlayerHits()
        m_playerDead.value = m_PlaneRound.stats_NoPlayerDead()
        m_playerMisses.value = m_PlaneRound.stats_NoPlayerMisses()
        m_computerMoves.value = m_PlaneRound.stats_NoComputerMoves()
        m_computerHits.value = m_PlaneRound.stats_NoComputerHits()
        m_computerDead.value = m_PlaneRound.stats_NoComputerDead()
        m_computerMisses.value = m_PlaneRound.stats_NoComputerMisses()
        m_playerWins.value = m_PlaneRound.stats_NoPlayerWins()
        m_computerWins.value = m_PlaneRound.stats_NoComputerWins()
        m_draws.value = m_PlaneRound.stats_NoDraws()
        // The two last-update types come from the round's playerGuess_ accessors, not from its
        // stats_ counters.
        m_lastComputerUpdate.value = m_PlaneRound.playerGuess_StatLastComputerUpdate()
        m_lastPlayerUpdate.value = m_PlaneRound.playerGuess_StatLastPlayerUpdate()
    }

    /**
     * Only the eight move, hit, dead and miss counters are zeroed. For example, after three player
     * wins, m_playerWins still reads 3 here, and the last-update types keep their values.
     */
    fun resetRoundStats()
    {
        setPlayerMoves(0)
        setPlayerHits(0)
        setPlayerDead(0)
        setPlayerMisses(0)
        setComputerMoves(0)
        setComputerHits(0)
        setComputerDead(0)
        setComputerMisses(0)
    }

    /**
     * Getters return the current state value, and a read made during composition subscribes that
     * composable to later changes.
     */
    public fun getPlayerMoves(): Int
    {
        return m_playerMoves.value
    }

    /**
     * Setters store the given number without any range check, so the next updateFromPlaneRound
     * overwrites it with the round's value.
     */
    public fun setPlayerMoves(moves: Int)
    {
        m_playerMoves.value = moves
    }

    public fun getComputerMoves(): Int
    {
        return m_computerMoves.value
    }

    public fun setComputerMoves(moves: Int)
    {
        m_computerMoves.value = moves
    }

    public fun getPlayerHits(): Int
    {
        return m_playerHits.value
    }

    public fun setPlayerHits(hits: Int)
    {
        m_playerHits.value = hits
    }

    public fun getComputerHits(): Int
    {
        return m_computerHits.value
    }

    public fun setComputerHits(hits: Int)
    {
        m_computerHits.value = hits
    }

    public fun getPlayerDead(): Int
    {
        return m_playerDead.value
    }

    public fun setPlayerDead(dead: Int)
    {
        m_playerDead.value = dead
    }

    public fun getComputerDead(): Int
    {
        return m_computerDead.value
    }

    public fun setComputerDead(dead: Int)
    {
        m_computerDead.value = dead
    }

    public fun getPlayerMisses(): Int
    {
        return m_playerMisses.value
    }

    public fun setPlayerMisses(misses: Int)
    {
        m_playerMisses.value = misses
    }

    public fun getComputerMisses(): Int
    {
        return m_computerMisses.value
    }

    public fun setComputerMisses(misses: Int)
    {
        m_computerMisses.value = misses
    }

    public fun getPlayerWins(): Int
    {
        return m_playerWins.value
    }

    public fun setPlayerWins(wins: Int)
    {
        m_playerWins.value = wins
    }

    public fun getComputerWins(): Int
    {
        return m_computerWins.value
    }

    public fun setComputerWins(wins: Int)
    {
        m_computerWins.value = wins
    }

    public fun getDraws(): Int
    {
        return m_draws.value
    }

    public fun setDraws(draws: Int)
    {
        m_draws.value = draws
    }

    /**
     * This has no matching setter, so only updateFromPlaneRound changes the last-update values.
     */
    public fun getLastComputerMove(): Type
    {
        return m_lastComputerUpdate.value
    }

    public fun getLastPlayerMove(): Type
    {
        return m_lastPlayerUpdate.value
    }
}
