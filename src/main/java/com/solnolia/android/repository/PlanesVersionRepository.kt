/*
 * Calls the version endpoint and wraps the result in DataOrError. HTTP failures and thrown
 * exceptions become an error message instead of propagating.
 */
package com.solnolia.android.repository

import com.google.gson.JsonParser
import com.solnolia.android.data.DataOrError
import com.solnolia.android.network.version.PlanesVersionApi
import com.solnolia.android.network.version.VersionResponse
import javax.inject.Inject

class PlanesVersionRepository @Inject constructor(
    private val api: PlanesVersionApi
) {
    suspend fun getVersion(): DataOrError<VersionResponse>  {
        return try {
            val response = api.getVersion()
            if (response.isSuccessful) {
                // The body can still be null on a successful reply.
                DataOrError(response.body(), false, null)
            } else {
                var errMsg: String? = null
                val errorBody = response.errorBody()?.string()
                if (errorBody != null) {
                    // Expects a JSON object with a string message field. Any other shape throws,
                    // and the catch below reports that exception's message instead.
                    val message = JsonParser.parseString(errorBody).asJsonObject
                        .get("message").asString
                    errMsg = "Error $message with status code ${response.code()}"
                }
                DataOrError(null, false, errMsg)
            }
        } catch (e: Exception) {
            DataOrError(null, false, e.message)
        }
    }
}
