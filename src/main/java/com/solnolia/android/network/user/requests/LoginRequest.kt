/*
 * Body of the login call: the user name and password to check.
 */
package com.solnolia.android.network.user.requests

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("username")
    val m_Username: String,
    @SerializedName("password")
    val m_Password: String
)
