/*
 * Sends clicks from several screens through one View.OnClickListener. The kind value set at
 * construction picks a branch, and that branch casts target to the type it needs, so a mismatched
 * pair throws a ClassCastException on click. Most branches forward to a view model or a static
 * handler. The country-code dialog returns its choice to the previous screen, one update dialog
 * opens the store listing, and any other kind ends the task.
 */
package app.clicks

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import com.lantalix.guardian.authenticator.GuardianApplication
import com.lantalix.guardian.authenticator.presentation.view.custom.CommonToolBarView
import com.lantalix.guardian.authenticator.presentation.view.register.device.RegisterDeviceFragment
import com.lantalix.guardian.authenticator.presentation.view.register.dialog.CountryCodeDialogFragment
import com.lantalix.guardian.authenticator.presentation.view.register.user.RegisterUserFragment
import com.lantalix.guardian.authenticator.presentation.view.site.search.SiteSearchFragment
import com.lantalix.guardian.authenticator.presentation.view.version.VersionUpdate2DialogFragment
import com.lantalix.guardian.authenticator.presentation.view.version.VersionUpdate3DialogFragment

/**
 * Click listener shared by several views; [kind] selects the handler that runs on [target].
 */
class ViewClickListener(
    val target: Any,
    val kind: Int

) : View.OnClickListener {

    /**
     * The clicked view is never read; only kind and target decide what happens.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as CommonToolBarView).listener.onClick()
            }
            1 -> {
                (target as RegisterDeviceFragment).viewModel.onCountryCode()
            }
            2 -> {
                val fragment = target as CountryCodeDialogFragment
                // The position from the view model's LiveData indexes the adapter's searchItems,
                // and a null position throws here. Both parentheses are stripped, so a dial code
                // shown as "(+1)" is stored as "+1".
                val code = fragment.adapter.searchItems[fragment.viewModel.selectedPositionLiveData.value!!].dialCode.toString().replace("(", "").replace(")", "")
                // "CountryCode" is the key and the code is the value. This must run before
                // navigateUp, while previousBackStackEntry is still the screen that opened this
                // dialog.
                fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("CountryCode", code)
                // After this call the dialog is gone, and the caller reads the value from its own
                // savedStateHandle.
                fragment.findNavController().navigateUp()
            }
            3 -> {
                (target as RegisterUserFragment).viewModel.onCountryCode()
            }
            4 -> {
                SiteSearchFragment.handleClick(target as SiteSearchFragment)
            }
            5 -> {
                val intent = Intent(Intent.ACTION_VIEW)
                // The market scheme opens the store page for this app's own package name.
                intent.data = Uri.parse("market://details?id=${GuardianApplication.instance().packageName}")
                (target as VersionUpdate2DialogFragment).startActivity(intent)
            }
            else -> {
                (target as VersionUpdate3DialogFragment).requireActivity().finishAndRemoveTask()
            }
        }
    }
}
