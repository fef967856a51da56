/*
 * Handles LiveData values for the authentication history screen in a way chosen by kind. With 0
 * the value is an action: a back press navigates up, and the listed error codes show a snack bar
 * and then move to the registered main screen. With any other kind the value is a loaded page of
 * history. That page replaces the fragment's histories and is appended to the adapter, which keeps
 * every earlier page. The insert range assumes fragment.page already names the page that just
 * arrived.
 */
package app.elmevik

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.domain.constants.Constants
import com.lantalix.guardian.authenticator.domain.model.user.AuthHistory
import com.lantalix.guardian.authenticator.presentation.utils.navigateTo
import com.lantalix.guardian.authenticator.presentation.utils.showSnackBar
import com.lantalix.guardian.authenticator.presentation.view.elmeVik.AuthHistoryFragment
import com.lantalix.guardian.authenticator.presentation.view.elmeVik.AuthHistoryFragmentDirections
import com.lantalix.guardian.authenticator.presentation.view.elmeVik.AuthHistoryViewModel

/**
 * Observer for [AuthHistoryFragment]: [kind] 0 handles view model actions,
 * any other value appends a loaded page of history to the adapter.
 */
class AuthHistoryObserver(
    val fragment: AuthHistoryFragment,
    val kind: Int

) : Observer<Any>  {

    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                with(value as AuthHistoryViewModel.AuthHistoryAction) {
                    when (this) {
                        is AuthHistoryViewModel.AuthHistoryAction.BackPress -> {
                            fragment.findNavController().navigateUp()
                        }
                        is AuthHistoryViewModel.AuthHistoryAction.NotAuthToken -> {

                        }
                        is AuthHistoryViewModel.AuthHistoryAction.Empty -> {

                        }
                        is AuthHistoryViewModel.AuthHistoryAction.Error -> {
                            when (errCode) {
                                // Only these three codes are handled; any other error code leaves
                                // the screen unchanged.
                                2105, 2106, 2107 -> {
                                    showSnackBar(fragment.requireContext(), fragment.binding.layoutMain, Constants.SnackBarTypes.Failed, fragment.requireContext().getString(R.string.message_expiration_token))
                                    // The snack bar is shown on this fragment's layoutMain before
                                    // navigation leaves the screen.
                                    fragment.findNavController().navigateTo(AuthHistoryFragmentDirections.actionAuthHistoryToRegisteredMain())
                                }
                            }

                        }
                    }
                }
            }
            else -> {
                // The unchecked cast relies on the producer emitting an ArrayList of AuthHistory.
                fragment.histories.value = value as ArrayList<AuthHistory>
                with(fragment.adapter) {
                    items.addAll(fragment.histories.value!!)
                    // A null item marks that more pages can be loaded
                    if (fragment.histories.value!![0].isLast.not()) {
                        items.add(null)
                    }
                    // Pages hold 10 items: page 3, for example, starts at position 20.
                    notifyItemRangeInserted((fragment.page - 1) * 10, items.size - (fragment.page - 1) * 10)
                }
            }
        }
    }
}
