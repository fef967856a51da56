/*
 * Offers registration of a user or of a device. Each button puts its destination id in the view
 * model's event, which is observed with CallbackDispatcher key 4, and handleEvent navigates to
 * that id.
 */
package com.lantalix.guardian.authenticator.presentation.view.unregistered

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
import com.lantalix.guardian.authenticator.databinding.FragmentUnregisteredBindingImpl
import com.lantalix.guardian.authenticator.presentation.view.ConsumableValue

import org.koin.android.ext.android.inject

class UnregisteredFragment : Fragment() {

    private val viewModel: UnregisteredViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentUnregisteredBindingImpl>(inflater, R.layout.fragment_unregistered, container, false).apply {
            // User registration starts at the terms of service, which then opens the user
            // registration form.
            registerButton.setOnClickListener { viewModel.event.value = ConsumableValue(R.id.termsOfServiceFragment) }
            // Device registration skips the terms.
            registerDeviceButton.setOnClickListener { viewModel.event.value = ConsumableValue(R.id.registerDeviceFragment) }
            viewModel.event.observe(viewLifecycleOwner, CallbackDispatcher(this@UnregisteredFragment, 4))
        }.root

    companion object {
        fun handleEvent(fragment: UnregisteredFragment, value: ConsumableValue<*>) {
            // The id comes back untyped from ConsumableValue<*>, hence the cast; a null from
            // consume() skips navigation.
            value.consume()?.let { fragment.findNavController().navigate(it as Int) }
        }
    }
}

class UnregisteredViewModel : ViewModel() {

    /** The destination a button asks for. */
    val event = MutableLiveData<ConsumableValue<Int>>()
}
