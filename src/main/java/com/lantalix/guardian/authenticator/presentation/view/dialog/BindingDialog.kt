/*
 * Gives dialogs a data-binding base. onCreateView inflates the layout, ties the binding to the
 * view lifecycle, then lets the subclass fill it in through bind. follow lets a dialog react to
 * the one-shot actions of a LeaveViewModel.
 */
package com.lantalix.guardian.authenticator.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.presentation.view.deregister.LeaveViewModel
import com.lantalix.guardian.authenticator.presentation.view.deregister.LeaveViewModel.Action

/** A dialog showing [layout] through its binding, which follows the dialog's view lifecycle. */
abstract class BindingDialog<T : ViewDataBinding>(private val layout: Int) : DialogFragment() {

    /**
     * Runs once per view creation, with the binding as receiver, after the binding's lifecycle
     * owner is set.
     */
    abstract fun T.bind()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DataBindingUtil.inflate<T>(inflater, layout, container, false).apply {
            // Set before bind, so LiveData used by the layout stops updating once the dialog's
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            bind()
        }.root

    /** Cancel closes; once the user or device is gone, goes to unregistered, clearing the back stack. */
    fun follow(viewModel: LeaveViewModel) = viewModel.action.observe(viewLifecycleOwner) {
        // Call follow only after the view exists, since viewLifecycleOwner is read; a null from
        // consume() falls to the empty branch.
        when (it.consume()) {
            Action.CancelAction -> dismiss()
            // Success does not navigate; only Done leads to the unregistered screen.
            Action.Success -> viewModel.leave()
            // Popping nav_graph inclusively empties the back stack, so back cannot reach the
            // registered screens.
            Action.Done -> findNavController().navigate(
                R.id.unregisteredFragment, null, NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build())
            Action.Failed -> Toast.makeText(requireContext(), R.string.dlg_failed, Toast.LENGTH_LONG).show()
            null -> {}
        }
    }
}
