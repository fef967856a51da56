/*
 * The deregister dialog: its base inflates dialog_deregister, and bind gives the binding the
 * injected view model, then passes that model to follow.
 */
package com.lantalix.guardian.authenticator.presentation.view.deregister

import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.databinding.DialogDeregisterBinding
import com.lantalix.guardian.authenticator.presentation.view.dialog.BindingDialog

import org.koin.android.ext.android.inject

class DeregisterDialogFragment : BindingDialog<DialogDeregisterBinding>(R.layout.dialog_deregister) {

    private val viewModel: DeregisterDialogViewModel by inject()

    override fun DialogDeregisterBinding.bind() {
        setViewModel(viewModel)
        follow(viewModel)
    }
}
