package com.solnolia.android.network.user.responses

import com.google.gson.annotations.SerializedName

/**
 * The no-robot check a registration must pass: the question ("cat" or "dog") and the numbers of
 * the pictures (R.raw.image1..38) to mark.
 */
data class RegistrationResponse(
    @SerializedName("requestId")
    val m_RequestId: String,
    @SerializedName("question")
    val m_Question: String,
    @SerializedName("images")
    val m_Images: List<Int>
)
