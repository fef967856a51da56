/*
 * Shows the terms of service. Agreeing puts a one-shot value in the view model, which is observed
 * with CallbackDispatcher key 2, and handleEvent then opens the user registration form.
 */
package com.lantalix.guardian.authenticator.presentation.view.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

import com.evnorio.bsa.mcm.R
import com.evnorio.bsa.sdk.provider.CallbackDispatcher
import com.lantalix.guardian.authenticator.databinding.FragmentTermsOfServiceBindingImpl
import com.lantalix.guardian.authenticator.presentation.view.ConsumableValue

import org.koin.android.ext.android.inject

class TermsOfServiceFragment : Fragment() {

    private val viewModel: TermsOfServiceViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentTermsOfServiceBindingImpl>(inflater, R.layout.fragment_terms_of_service, container, false).apply {
            // Unit carries no data; only the arrival of the event matters.
            agreeButton.setOnClickListener { viewModel.agreed.value = ConsumableValue(Unit) }
            viewModel.agreed.observe(viewLifecycleOwner, CallbackDispatcher(this@TermsOfServiceFragment, 2))
        }.root

    companion object {
        fun handleEvent(fragment: TermsOfServiceFragment, value: ConsumableValue<*>) {
            // A null from consume() skips navigation.
            if (value.consume() != null) fragment.findNavController().navigate(R.id.registerUserFragment)
        }
    }
}

/**
 * Holds only the agree event; no terms content is kept here.
 */
class TermsOfServiceViewModel : ViewModel() {
    val agreed = MutableLiveData<ConsumableValue<Unit>>()
}
