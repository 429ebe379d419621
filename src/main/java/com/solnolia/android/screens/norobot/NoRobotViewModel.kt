/*
 * Holds one no-robot check. setCheck loads the request id, question and picture numbers and clears
 * any earlier marks, answer and error. noRobotRequest then sends one mark per picture with the
 * request id and stores the answer. responseAvailable lets the screen tell when that answer has
 * come.
 */
package com.solnolia.android.screens.norobot

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solnolia.android.network.user.requests.NoRobotRequest
import com.solnolia.android.network.user.responses.NoRobotResponse
import com.solnolia.android.repository.PlanesUserRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The no-robot check of a registration: the question, the pictures (numbers of R.raw.image1..38)
 * and which of them the user marked.
 */
class NoRobotViewModel @Inject constructor(private val repository: PlanesUserRepository) : ViewModel() {
    var question by mutableStateOf("")
        private set
    var images by mutableStateOf(listOf<Int>())
        private set
    /**
     * One flag per picture, in the same order as images. It is a state list, so changing one entry
     * recomposes the pictures that read it.
     */
    val marked = mutableStateListOf<Boolean>()
    var loading by mutableStateOf(false)
        private set
    var error by mutableStateOf<String?>(null)
        private set
    private var response by mutableStateOf<NoRobotResponse?>(null)
    private var requestId = ""

    fun responseAvailable() = response != null

    fun setCheck(requestId: String, question: String, images: List<Int>) {
        this.requestId = requestId
        this.question = question
        this.images = images
        marked.clear()
        // Every picture starts unmarked; five images give five false flags.
        marked.addAll(images.map { false })
        // Cleared so that the answer to an earlier check is not taken as this one's.
        response = null
        error = null
    }

    fun noRobotRequest() {
        loading = true
        error = null
        viewModelScope.launch {
            // toList sends a copy of the flags as they are when the request starts.
            val result = repository.noRobotRequest(NoRobotRequest(requestId, marked.toList()))
            // Replaced by result.data, so it is null again whenever the result carries no data.
            response = result.data
            error = result.e
            loading = false
        }
    }
}
