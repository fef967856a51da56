/*
 * Fills the auth request dialog from its "content" and "time" arguments and wires its two buttons:
 * cancel only dismisses, while auth forwards the "requestId" argument to the biometric check.
 */
package com.lantalix.guardian.authenticator.presentation.view.dialog

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.databinding.DialogAuthNotificationBinding

/** Shows an auth request; auth closes it and opens the biometric check for the request. */
class AuthNotificationDialogFragment :
    BindingDialog<DialogAuthNotificationBinding>(R.layout.dialog_auth_notification) {

    override fun DialogAuthNotificationBinding.bind() {
        val args = requireArguments()
        textAuthContent.text = args.getString("content")
        textAuthTime.text = args.getString("time")
        btnCancel.setOnClickListener { dismiss() }
        btnAuth.setOnClickListener {
            findNavController().run {
                // Popping first takes this dialog off the back stack, so going back from the
                // biometric check does not return here.
                popBackStack()
                navigate(R.id.biometricCheckDialog, bundleOf("requestId" to args.getString("requestId")))
            }
        }
    }
}
