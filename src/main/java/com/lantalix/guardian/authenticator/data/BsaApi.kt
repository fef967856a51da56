package com.lantalix.guardian.authenticator.data

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import java.io.IOException

/**
 * Client of the BSA server. Every call posts a JSON object with this device's id and the stored
 * auth token (header Authorization); the answer's "code" is 0 on success.
 */
class BsaApi(private val prefs: Prefs) {

    class ApiException(val code: Int) : Exception("BSA server error $code")

    private val client = OkHttpClient()

    /** Blocks, so call it off the main thread. Throws [ApiException] with the server's code, -1 when unreachable. */
    fun call(path: String, vararg params: Pair<String, Any>): JSONObject {
        val body = JSONObject(params.toMap()).put("deviceId", prefs.deviceId)
        val request = Request.Builder().url(prefs.serverUrl.trimEnd('/') + path)
            .header("Authorization", prefs.authToken)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        val json = try {
            client.newCall(request).execute().use { JSONObject(it.body!!.string()) }
        } catch (e: IOException) {
            throw ApiException(-1)
        }
        if (json.optInt("code") != 0) throw ApiException(json.optInt("code"))
        return json
    }
}
