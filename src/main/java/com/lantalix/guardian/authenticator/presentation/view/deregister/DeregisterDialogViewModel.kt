/*
 * Runs the leave request for deleting a user or deregistering a device and posts its outcome once
 * to the screen.
 */
package com.lantalix.guardian.authenticator.presentation.view.deregister

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lantalix.guardian.authenticator.data.BsaApi
import com.lantalix.guardian.authenticator.data.Prefs
import com.lantalix.guardian.authenticator.presentation.view.ConsumableValue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Deletes the user or deregisters this device ([path]); on success forgets the auth token. */
open class LeaveViewModel(private val prefs: Prefs, private val api: BsaApi, private val path: String) : ViewModel() {

    /** Success: deregister confirmed. Done, Failed: the outcome of [leave]. */
    sealed class Action {
        object CancelAction : Action()
        object Success : Action()
        object Done : Action()
        object Failed : Action()
    }

    @JvmField
    val action = MutableLiveData<ConsumableValue<Action>>()

    fun leave() {
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception counts as failure, such as the server's error code or -1 when
            // unreachable.
            val done = runCatching { api.call(path) }.isSuccess
            // Cleared before posting, so whatever reacts to Done already finds no stored token.
            if (done) prefs.authToken = ""
            // Wrapped in ConsumableValue so the result is handled once.
            action.postValue(ConsumableValue(if (done) Action.Done else Action.Failed))
        }
    }
}

class DeregisterDialogViewModel(prefs: Prefs, api: BsaApi) : LeaveViewModel(prefs, api, "/device/deregister")
