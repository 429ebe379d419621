/*
 * Gson model that maps the reply's versionString JSON field onto m_VersionString.
 */
package com.solnolia.android.network.version

import com.google.gson.annotations.SerializedName

data class VersionResponse(
    @SerializedName("versionString")
    var m_VersionString : String
)
