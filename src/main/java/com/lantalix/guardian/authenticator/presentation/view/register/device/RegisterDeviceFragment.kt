/*
 * Registers a device by reusing the user registration screen with its own layout, click kind 1 and
 * a view model that posts to /device/register.
 */
package com.lantalix.guardian.authenticator.presentation.view.register.device

import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.data.BsaApi
import com.lantalix.guardian.authenticator.data.Prefs
import com.lantalix.guardian.authenticator.presentation.view.register.user.RegisterUserFragment
import com.lantalix.guardian.authenticator.presentation.view.register.user.RegisterUserViewModel

import org.koin.android.ext.android.inject

/**
 * The base class stores the inflated binding as FragmentRegisterUserBindingImpl, so this layout
 * has to produce that binding type.
 */
class RegisterDeviceFragment : RegisterUserFragment(R.layout.fragment_register_device, 1) {

    /**
     * Overrides the base getter, so register and event in the base class use this model.
     */
    override val viewModel: RegisterDeviceViewModel by inject()
}

class RegisterDeviceViewModel(prefs: Prefs, api: BsaApi) : RegisterUserViewModel(prefs, api, "/device/register")
