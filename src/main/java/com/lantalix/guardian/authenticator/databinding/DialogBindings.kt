/*
 * Declares the abstract binding bases for the dialog layouts. Each passes the binding component,
 * root and observed field count to ViewDataBinding and exposes only the views its dialog code uses
 * as @JvmField fields, which Java reads directly. The bases with a view model keep it in a
 * protected mViewModel and leave setViewModel to the subclass. The country code row works
 * differently: its country property writes text and check state straight onto the root view, with
 * no generated binding code. The suppression covers the constructor parameters that are taken and
 * dropped.
 */
@file:Suppress("UNUSED_PARAMETER")

package com.lantalix.guardian.authenticator.databinding

import android.view.View
import android.widget.CheckedTextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.lantalix.guardian.authenticator.domain.model.register.CountryCode
import com.lantalix.guardian.authenticator.presentation.view.deleteUser.DeleteUserDialogViewModel
import com.lantalix.guardian.authenticator.presentation.view.deregister.DeregisterDialogViewModel
import com.lantalix.guardian.authenticator.presentation.view.dialog.BiometricCheckedViewModel
import com.lantalix.guardian.authenticator.presentation.view.permission.DevicePermissionDialogViewModel
import com.google.android.material.button.MaterialButton

// Bases of the dialogs' *BindingImpl classes: constructor parameters in the order of their super
// calls; the views a dialog does not use are taken as plain views and not kept.

abstract class DialogAuthNotificationBinding(
    c: Any?, root: View, n: Int, @JvmField val btnAuth: MaterialButton, @JvmField val btnCancel: MaterialButton,
    imgLogo: View, labelAuthContent: View, labelAuthTime: View,
    @JvmField val rootLayout: ConstraintLayout, @JvmField val textAuthContent: AppCompatTextView,
    textAuthNotification: View, @JvmField val textAuthTime: AppCompatTextView
) : ViewDataBinding(c, root, n)

abstract class DialogBiometricCheckBinding(
    c: Any?, root: View, n: Int, @JvmField val checkButton: MaterialButton, @JvmField val closeButton: MaterialButton,
    contentText: View, @JvmField val rootLayout: ConstraintLayout, layoutWrapper: View, titleText: View
) : ViewDataBinding(c, root, n) {
    @JvmField protected var mViewModel: BiometricCheckedViewModel? = null
    abstract fun setViewModel(viewModel: BiometricCheckedViewModel?)
}

abstract class DialogDeleteUserBinding(
    c: Any?, root: View, n: Int, layoutButton: View, layoutDark: View,
    @JvmField val rootLayout: ConstraintLayout, offlineExp: View, offlineTitle: View,
    @JvmField val cancelButton: MaterialButton, @JvmField val deleteButton: MaterialButton
) : ViewDataBinding(c, root, n) {
    @JvmField protected var mViewModel: DeleteUserDialogViewModel? = null
    /**
     * DeleteUserDialogFragment calls this in bind, before passing the model to follow.
     */
    abstract fun setViewModel(viewModel: DeleteUserDialogViewModel?)
}

/**
 * Same shape as the delete user base; only the second button is confirmButton instead of
 * deleteButton.
 */
abstract class DialogDeregisterBinding(
    c: Any?, root: View, n: Int, layoutButton: View, layoutDark: View,
    @JvmField val rootLayout: ConstraintLayout, offlineExp: View, offlineTitle: View,
    @JvmField val cancelButton: MaterialButton, @JvmField val confirmButton: MaterialButton
) : ViewDataBinding(c, root, n) {
    @JvmField protected var mViewModel: DeregisterDialogViewModel? = null
    abstract fun setViewModel(viewModel: DeregisterDialogViewModel?)
}

/** titleText (binding_2) is the permission's name; headerText is the view with id title_text. */
abstract class DialogDevicePermissionBinding(
    c: Any?, root: View, n: Int, @JvmField val settingsLayout: ConstraintLayout,
    @JvmField val permissionImage: AppCompatImageView, layoutBoxFirst: View,
    @JvmField val rootLayout: ConstraintLayout, layoutWrapper: View, permissionSettingText: View,
    @JvmField val titleText: AppCompatTextView, @JvmField val messageText: AppCompatTextView, headerText: View
) : ViewDataBinding(c, root, n) {
    @JvmField protected var mViewModel: DevicePermissionDialogViewModel? = null
    abstract fun setViewModel(viewModel: DevicePermissionDialogViewModel?)
}

/** A country code row: "name (dial)", checked when its country is the selected one. */
abstract class DialogCountryCodeItemBinding(c: DataBindingComponent?, root: View) : RootBinding(c, root) {
    /**
     * The row's root must be a CheckedTextView; any other root throws ClassCastException when the
     * binding is made.
     */
    @JvmField val countryItem = root as CheckedTextView
    var country: CountryCode? = null
        set(value) {
            field = value
            // Example: name Korea and dial code +82 give "Korea +82"; a null dial code or null
            // country prints null in its place.
            countryItem.text = "${value?.name} ${value?.dialCode}"
            // Compared with true so a null country leaves the row unchecked.
            countryItem.isChecked = value?.isSelected == true
        }
}

/**
 * Adds nothing: a concrete class is needed to construct the abstract base.
 */
class DialogCountryCodeItemBindingImpl(c: DataBindingComponent?, root: View) : DialogCountryCodeItemBinding(c, root)
