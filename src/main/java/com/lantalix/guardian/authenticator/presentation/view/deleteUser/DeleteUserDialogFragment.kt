/*
 * The delete-user dialog: its base inflates dialog_delete_user, and bind gives the binding the
 * injected view model, then passes that model to follow.
 */
package com.lantalix.guardian.authenticator.presentation.view.deleteUser

import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.databinding.DialogDeleteUserBinding
import com.lantalix.guardian.authenticator.presentation.view.dialog.BindingDialog

import org.koin.android.ext.android.inject

class DeleteUserDialogFragment : BindingDialog<DialogDeleteUserBinding>(R.layout.dialog_delete_user) {

    private val viewModel: DeleteUserDialogViewModel by inject()

    override fun DialogDeleteUserBinding.bind() {
        setViewModel(viewModel)
        follow(viewModel)
    }
}
