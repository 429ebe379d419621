/*
 * Body of a successful login: the user's id and name.
 */
package com.solnolia.android.network.user.responses

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("id")
    val m_Id: String,
    @SerializedName("username")
    val m_Username: String
)
