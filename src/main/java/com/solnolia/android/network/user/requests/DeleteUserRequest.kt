/*
 * Body of the deactivate call: the user to deactivate, by id and name.
 */
package com.solnolia.android.network.user.requests

import com.google.gson.annotations.SerializedName

data class DeleteUserRequest(
    @SerializedName("userId")
    val m_UserId: String,
    @SerializedName("username")
    val m_Username: String
)
