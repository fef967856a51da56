/*
 * On creation it asks Firebase for the push token and fetches the app versions from the server;
 * the stored push token can be updated and compared through this model.
 */
package com.lantalix.guardian.authenticator.presentation.view.a_splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnorio.bsa.sdk.provider.CallbackDispatcher
import com.google.firebase.messaging.FirebaseMessaging
import com.lantalix.guardian.authenticator.data.BsaApi
import com.lantalix.guardian.authenticator.data.Prefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class SplashViewModel(private val prefs: Prefs, private val api: BsaApi) : ViewModel() {

    /** The server's latest and minimum app versions. */
    val versions = MutableLiveData<Pair<Int, Int>>()

    init {
        // Passes 0 when no push token is stored yet, 1 otherwise.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(CallbackDispatcher(this, if (prefs.fcmToken.isEmpty()) 0 else 1))
        // IO dispatcher, because BsaApi.call blocks.
        viewModelScope.launch(Dispatchers.IO) {
            // Without an answer the app goes on as up to date.
            val answer = runCatching { api.call("/app/version") }.getOrDefault(JSONObject().put("latest", 0).put("minimum", 0))
            // postValue, since this runs off the main thread; the default pair (0, 0) never
            // triggers an update dialog.
            versions.postValue(answer.getInt("latest") to answer.getInt("minimum"))
        }
    }

    fun updateFcmToken(token: String) {
        prefs.fcmToken = token
    }

    fun compareFcmTokenUseCase(token: String) = prefs.fcmToken == token
}
