/*
 * Holds the request to approve and tells the dialog to close through closed; onChecked and onClose
 * both end by setting it on the main thread.
 */
package com.lantalix.guardian.authenticator.presentation.view.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lantalix.guardian.authenticator.data.BsaApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BiometricCheckedViewModel(private val api: BsaApi) : ViewModel() {

    var requestId = ""
    val closed = MutableLiveData<Boolean>()

    /** Approves the request on the server, then closes (also when the approval failed). */
    fun onChecked() {
        viewModelScope.launch(Dispatchers.Main) {
            // runCatching drops any failure, so the dialog closes without telling the user whether
            // the approval worked.
            withContext(Dispatchers.IO) { runCatching { api.call("/auth/approve", "requestId" to requestId) } }
            closed.value = true
        }
    }

    fun onClose() {
        // Closes the dialog with no server call.
        viewModelScope.launch(Dispatchers.Main) { closed.value = true }
    }
}
