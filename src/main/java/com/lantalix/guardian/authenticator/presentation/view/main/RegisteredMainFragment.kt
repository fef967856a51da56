/*
 * Opens the registered home screen. On creation it asks for the notification permission if it is
 * missing and connects the socket. Its view sends five buttons to their screens.
 */
package com.lantalix.guardian.authenticator.presentation.view.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.MainActivity
import com.lantalix.guardian.authenticator.databinding.FragmentRegisteredMainBindingImpl

class RegisteredMainFragment : Fragment() {

    /**
     * Runs on every creation, so the permission check and connectSocket repeat each time the
     * fragment is recreated; the host must be MainActivity or the cast throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "NOTIFICATION" string is read back with PermissionTypes.valueOf, so it must match a
        // constant name exactly.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            findNavController().navigate(R.id.devicePermissionDialog, bundleOf("permissionType" to "NOTIFICATION"))
        }
        (requireActivity() as MainActivity).connectSocket()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DataBindingUtil.inflate<FragmentRegisteredMainBindingImpl>(inflater, R.layout.fragment_registered_main, container, false).apply {
            // Each button maps to one destination id and navigates there without arguments.
            mapOf(historyButton to R.id.authHistoryFragment, siteSearchButton to R.id.siteSearchFragment, appThemeButton to R.id.appThemeFragment,
                deleteUserButton to R.id.deleteUserDialog, deregisterButton to R.id.deregisterDialog
            ).forEach { (button, screen) -> button.setOnClickListener { findNavController().navigate(screen) } }
        }.root
}
