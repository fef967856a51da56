/*
 * Shows which permission is missing and sends the user to this app's details page in system
 * settings when settingsClicked turns true.
 */
package com.lantalix.guardian.authenticator.presentation.view.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.databinding.DialogDevicePermissionBinding
import com.lantalix.guardian.authenticator.domain.constants.Constants
import com.lantalix.guardian.authenticator.presentation.view.dialog.BindingDialog

import org.koin.android.ext.android.inject

class DevicePermissionDialogFragment : BindingDialog<DialogDevicePermissionBinding>(R.layout.dialog_device_permission) {

    private val viewModel: DevicePermissionDialogViewModel by inject()

    override fun DialogDevicePermissionBinding.bind() {
        // The "permissionType" argument is required and must name a PermissionTypes constant;
        // otherwise !! or valueOf throws.
        viewModel.permissionType.value = Constants.PermissionTypes.valueOf(requireArguments().getString("permissionType")!!)
        viewModel.settingsClicked.observe(viewLifecycleOwner) {
            // A false value is ignored; after starting settings, the dialog dismisses itself.
            if (it) {
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + requireContext().packageName)))
                dismiss()
            }
        }
        setViewModel(viewModel)
    }
}
