package com.solnolia.android.network.user.requests

import com.google.gson.annotations.SerializedName

/**
 * The answer to the registration's no-robot question: one flag per picture, in the order the
 * pictures came, true where the picture was marked.
 */
data class NoRobotRequest(
    @SerializedName("requestId")
    val m_RequestId: String,
    @SerializedName("answer")
    val m_Answer: List<Boolean>
)
