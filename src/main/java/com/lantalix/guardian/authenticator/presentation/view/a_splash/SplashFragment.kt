/*
 * The splash screen waits for the server's version pair, then routes by it and by the stored auth
 * token.
 */
package com.lantalix.guardian.authenticator.presentation.view.a_splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.databinding.FragmentSplashBindingImpl
import com.lantalix.guardian.authenticator.domain.usecase.shared.GetAuthTokenUseCase

import org.koin.android.ext.android.inject

class SplashFragment : Fragment() {

    private val viewModel: SplashViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.versions.observe(viewLifecycleOwner) { (latest, minimum) ->
            val version = requireContext().run { packageManager.getPackageInfo(packageName, 0).versionCode }
            val nav = findNavController()
            // Example with latest 7 and minimum 6: installed 5 opens only the forced update
            // dialog, 6 opens the start screen with the optional update dialog on top, and 7 opens
            // only the start screen.
            if (version < minimum) {
                nav.navigate(R.id.versionUpdate3Dialog)
            } else {
                // An empty token means unregistered.
                val start = if (GetAuthTokenUseCase.getAuthToken().isEmpty()) R.id.unregisteredFragment else R.id.registeredMainFragment
                // Pops the splash with it, so back from the start screen does not return here.
                nav.navigate(start, null, NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build())
                if (version < latest) nav.navigate(R.id.versionUpdate2Dialog)
            }
        }
        return DataBindingUtil.inflate<FragmentSplashBindingImpl>(inflater, R.layout.fragment_splash, container, false).root
    }
}
