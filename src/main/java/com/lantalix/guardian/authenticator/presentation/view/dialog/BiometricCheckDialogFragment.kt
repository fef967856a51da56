/*
 * Hands the dialog's "requestId" argument to the view model, and that argument must exist or the
 * !! throws. The dialog dismisses as soon as the model's closed emits, whatever the value.
 */
package com.lantalix.guardian.authenticator.presentation.view.dialog

import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.databinding.DialogBiometricCheckBinding

import org.koin.android.ext.android.inject

class BiometricCheckDialogFragment : BindingDialog<DialogBiometricCheckBinding>(R.layout.dialog_biometric_check) {

    private val viewModel: BiometricCheckedViewModel by inject()

    override fun DialogBiometricCheckBinding.bind() {
        viewModel.requestId = requireArguments().getString("requestId")!!
        viewModel.closed.observe(viewLifecycleOwner) { dismiss() }
        setViewModel(viewModel)
    }
}
