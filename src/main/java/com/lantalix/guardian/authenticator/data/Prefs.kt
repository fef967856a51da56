package com.lantalix.guardian.authenticator.data

import android.content.Context

import com.evnorio.bsa.mcm.R

import java.util.UUID

/**
 * The app's stored settings: the server's base URL ("server_url", default R.string.server_url),
 * the auth token, the push token and this install's device id.
 */
class Prefs(private val context: Context) {

    private val preferences = context.getSharedPreferences("guardian", Context.MODE_PRIVATE)

    val serverUrl: String
        get() = preferences.getString("server_url", null) ?: context.getString(R.string.server_url)

    var authToken: String
        get() = preferences.getString("auth_token", "")!!
        set(value) = preferences.edit().putString("auth_token", value).apply()

    var fcmToken: String
        get() = preferences.getString("fcm_token", "")!!
        set(value) = preferences.edit().putString("fcm_token", value).apply()

    val deviceId: String
        get() = preferences.getString("device_id", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("device_id", it).apply() }
}
