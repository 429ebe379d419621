package com.solnolia.android.network.user.responses

/**
 * The login body together with the token from the Authorization header.
 */
data class LoginResponseWithAuthorization(
    val m_Id: String,
    val m_Username: String,
    val auth_token: String
)
