/*
 * Drives the registration form. The phone number is built from the country code and phone fields
 * and passed to the view model. The view model's one-shot event then decides whether to open the
 * country picker, go to the registered main screen or show a failure toast. The picked code comes
 * back through this back stack entry's saved state.
 */
package com.lantalix.guardian.authenticator.presentation.view.register.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import app.clicks.ViewClickListener
import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.databinding.FragmentRegisterUserBindingImpl

import org.koin.android.ext.android.inject

/** Registers a new user; RegisterDeviceFragment reuses it with its own layout, click kind and view model. */
open class RegisterUserFragment(private val layout: Int = R.layout.fragment_register_user, private val kind: Int = 3) : Fragment() {

    open val viewModel: RegisterUserViewModel by inject()
    private lateinit var binding: FragmentRegisterUserBindingImpl

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout must produce a FragmentRegisterUserBindingImpl, since the inflated binding is
        // stored as that type.
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val nav = findNavController()
        // Read here, while this fragment's destination is the current entry.
        val entry = nav.currentBackStackEntry!!
        // Closing the picker resumes this entry, not the fragment.
        entry.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) entry.savedStateHandle.remove<String>("CountryCode")?.let {
                binding.countryCode.text = it
            }
        })
        binding.countryCode.setOnClickListener(ViewClickListener(this, kind))
        // Joined without separators: code 82 and phone 1012345678 give +821012345678.
        binding.registerButton.setOnClickListener { viewModel.register("+${binding.countryCode.text}${binding.phone.text}") }
        viewModel.event.observe(viewLifecycleOwner) {
            when (it.consume()) {
                R.id.countryCodeDialog -> nav.navigate(R.id.countryCodeDialog, bundleOf("initialCode" to binding.countryCode.text.toString()))
                // Popping the whole graph inclusively leaves registered main as the only entry, so
                // back cannot return to registration.
                R.id.registeredMainFragment -> nav.navigate(R.id.registeredMainFragment, null, NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build())
                0 -> Toast.makeText(requireContext(), R.string.register_failed, Toast.LENGTH_LONG).show()
            }
        }
    }
}
