/*
 * Retrofit interface that POSTs to status/getversion with no body and returns the raw response,
 * error status included.
 */
package com.solnolia.android.network.version

import javax.inject.Singleton
import retrofit2.Response
import retrofit2.http.Headers
import retrofit2.http.POST

@Singleton
interface PlanesVersionApi {

    @Headers("Content-Type: application/json")
    @POST("status/getversion")
    suspend fun getVersion(): Response<VersionResponse>
}
