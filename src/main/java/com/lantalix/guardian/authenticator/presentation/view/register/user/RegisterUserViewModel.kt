/*
 * Posts a one-shot destination id for RegisterUserFragment to act on, coming either from
 * onCountryCode or from a registration call.
 */
package com.lantalix.guardian.authenticator.presentation.view.register.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.data.BsaApi
import com.lantalix.guardian.authenticator.data.Prefs
import com.lantalix.guardian.authenticator.presentation.view.ConsumableValue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Registers a phone at the server's [path] and stores the auth token it gives. */
open class RegisterUserViewModel(private val prefs: Prefs, private val api: BsaApi, private val path: String = "/user/register") : ViewModel() {

    /** The destination to open, or 0 when registering failed. */
    val event = MutableLiveData<ConsumableValue<Int>>()

    fun onCountryCode() {
        // Uses setValue, so this has to be called on the main thread.
        event.value = ConsumableValue(R.id.countryCodeDialog)
    }

    fun register(phone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val destination = try {
                // The token is stored before the destination is posted, so the next screen finds
                // it in prefs.
                prefs.authToken = api.call(path, "phone" to phone).getString("token")
                R.id.registeredMainFragment
            } catch (e: Exception) {
                0
            }
            // postValue because this block runs on the IO dispatcher.
            event.postValue(ConsumableValue(destination))
        }
    }
}
