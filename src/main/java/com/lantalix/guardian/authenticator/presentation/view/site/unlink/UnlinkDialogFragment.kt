/*
 * Asks the user to confirm unlinking a site. Both buttons put an event in the view model, observed
 * with CallbackDispatcher key 1 and handled by handleEvent: Confirm starts the unlink, Close
 * dismisses. The unlink itself ends by posting Close, so the dialog closes through the same path
 * once the call returns, whether or not it succeeded.
 */
package com.lantalix.guardian.authenticator.presentation.view.site.unlink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnorio.bsa.mcm.R
import com.evnorio.bsa.sdk.provider.CallbackDispatcher
import com.lantalix.guardian.authenticator.data.BsaApi
import com.lantalix.guardian.authenticator.databinding.DialogSiteUnlinkBindingImpl
import com.lantalix.guardian.authenticator.presentation.view.ConsumableValue
import com.lantalix.guardian.authenticator.presentation.view.site.unlink.UnlinkDialogViewModel.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class UnlinkDialogFragment : DialogFragment() {

    private val viewModel: UnlinkDialogViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DataBindingUtil.inflate<DialogSiteUnlinkBindingImpl>(inflater, R.layout.dialog_site_unlink, container, false).apply {
            cancelButton.setOnClickListener { viewModel.event.value = ConsumableValue(Event.Close) }
            confirmButton.setOnClickListener { viewModel.event.value = ConsumableValue(Event.Confirm) }
            viewModel.event.observe(viewLifecycleOwner, CallbackDispatcher(this@UnlinkDialogFragment, 1))
        }.root

    companion object {
        fun handleEvent(fragment: UnlinkDialogFragment, value: ConsumableValue<*>) {
            // A null from consume() matches neither branch and does nothing.
            when (value.consume()) {
                // siteId is required in the arguments, or !! throws.
                Event.Confirm -> fragment.viewModel.unlink(fragment.requireArguments().getString("siteId")!!)
                Event.Close -> fragment.dismiss()
            }
        }
    }
}

class UnlinkDialogViewModel(private val api: BsaApi) : ViewModel() {

    enum class Event { Close, Confirm }

    val event = MutableLiveData<ConsumableValue<Event>>()

    fun unlink(siteId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Failures are dropped; the search screen's rerun on resume then shows the server's
            // current linked flag.
            runCatching { api.call("/sites/unlink", "siteId" to siteId) }
            // postValue because this runs on the IO dispatcher.
            event.postValue(ConsumableValue(Event.Close))
        }
    }
}
