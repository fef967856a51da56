/*
 * Implements callback interfaces from RxJava, Play services tasks, LiveData, the datatransport
 * synchronization guard, OkHttp and a STOMP client in one class, so one instance can be passed
 * wherever any of them is expected. Each method switches on id and casts target, and usually the
 * incoming value, to the types that branch needs. The id numbering is separate for each interface,
 * so the same id runs unrelated handlers in accept, onSuccess, execute and onChanged. A target or
 * value of the wrong type throws a ClassCastException when the callback fires. The methods create
 * and test ignore id.
 */
package com.evnorio.bsa.sdk.provider

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.evnorio.bsa.mcm.R
import com.evnorio.bsa.sdk.callback.SdkSocketCallback
import com.evnorio.bsa.sdk.service.impl.PushServiceImpl
import com.lantalix.guardian.authenticator.domain.constants.Constants
import com.lantalix.guardian.authenticator.presentation.utils.showSnackBar
import com.lantalix.guardian.authenticator.presentation.view.ConsumableValue
import com.lantalix.guardian.authenticator.presentation.view.a_splash.SplashViewModel
import com.lantalix.guardian.authenticator.presentation.view.site.account.SiteAccountFragment
import com.lantalix.guardian.authenticator.presentation.view.site.account.SiteAccountViewModel.SiteAccountAction
import com.lantalix.guardian.authenticator.presentation.view.site.unlink.UnlinkDialogFragment
import com.lantalix.guardian.authenticator.presentation.view.terms.TermsOfServiceFragment
import com.lantalix.guardian.authenticator.presentation.view.theme.AppThemeFragment
import com.lantalix.guardian.authenticator.presentation.view.theme.AppThemeViewModel.AppThemeAction
import com.lantalix.guardian.authenticator.presentation.view.unregistered.UnregisteredFragment
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import okhttp3.Call
import okhttp3.EventListener
import ua.naiksoftware.stomp.HeartBeatTask
import ua.naiksoftware.stomp.StompClient
import ua.naiksoftware.stomp.dto.StompMessage

/**
 * Single callback object for several listener interfaces;
 * [id] selects the handler that runs on [target].
 */
class CallbackDispatcher(
    val target: Any,
    val id: Int
) : Consumer<Any>,
    OnSuccessListener<Any?>,
    Observer<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    EventListener.Factory,
    Predicate<Any> {

    /**
     * Id 0 passes STOMP messages to the socket callback, and id 1 republishes them on a subject.
     * Every other id hands them to the client's connected handling.
     */
    override fun accept(value: Any) {
        when (id) {
            0 -> { StompSocketProvider.onStompMessage(target as SdkSocketCallback, value as StompMessage) }
            1 -> { (target as PublishSubject<Any?>).onNext(value as StompMessage) }
            else -> { StompClient.onConnected(target as StompClient, value as StompMessage) }
        }
    }

    override fun onSuccess(result: Any?) {
        when (id) {
            0 -> {
                (target as SplashViewModel).updateFcmToken(result as String)
            }
            1 -> {
                // Unlike id 0, which stores whatever token arrives, id 1 checks the token first.
                val vm = target as SplashViewModel
                val token = result as String
                // Only register the token when it differs from the stored one
                if (!vm.compareFcmTokenUseCase(token)) {
                    vm.updateFcmToken(token)
                }
            }
            else -> {
                // Any id other than 0 and 1 treats target as the push service and passes the token
                // through its static handler.
                PushServiceImpl.onTokenReceived(target as PushServiceImpl, result as String)
            }
        }
    }

    /**
     * The ids handled here start at 5. Ids 5 and 7 return the store's result. Id 6 and any other
     * id, including 0 to 4, run only for their side effect and return null.
     */
    override fun execute(): Any? {
        when (id) {
            5 -> { return (target as EventStore).cleanUp() }
            6 -> { (target as ClientHealthMetricsStore).resetClientMetrics() }
            7 -> { return (target as ClientHealthMetricsStore).loadClientMetrics() }
            else -> { (target as WorkInitializer).ensureContextsScheduled() }
        }
        return null
    }

    /**
     * Branches 0 and 3 return early on a null value. Branches 1, 2 and the rest cast straight to
     * ConsumableValue, so a null value throws there.
     */
    override fun onChanged(value: Any?) {
        when (id) {
            0 -> {
                val fragment = target as SiteAccountFragment
                val action = value as SiteAccountAction? ?: return
                when (action) {
                    is SiteAccountAction.EmptyId -> Toast.makeText(fragment.requireContext(), fragment.requireContext().getString(R.string.message_empty_id), Toast.LENGTH_LONG).show()
                    is SiteAccountAction.EmptyPassword -> Toast.makeText(fragment.requireContext(), fragment.requireContext().getString(R.string.message_empty_password), Toast.LENGTH_LONG).show()
                    is SiteAccountAction.Success -> {
                        // Success shows a snack bar and then leaves the screen. The failure cases
                        // show long toasts and keep the user on the form.
                        showSnackBar(fragment.requireContext(), fragment.binding.layoutMain, Constants.SnackBarTypes.Success, fragment.requireContext().getString(R.string.message_site_link_success))
                        fragment.findNavController().navigateUp()
                    }
                    is SiteAccountAction.LinkFailed -> {
                        Toast.makeText(fragment.requireContext(), fragment.requireContext().getString(R.string.message_site_link_failed), Toast.LENGTH_LONG).show()
                    }
                    is SiteAccountAction.VerifyFailed -> {
                        Toast.makeText(fragment.requireContext(), fragment.requireContext().getString(R.string.message_linked_info_failed), Toast.LENGTH_LONG).show()
                    }
                    is SiteAccountAction.BackPress -> fragment.findNavController().navigateUp()
                }
            }
            1 -> {
                UnlinkDialogFragment.handleEvent(target as UnlinkDialogFragment, value as ConsumableValue<*>)
            }
            2 -> {
                TermsOfServiceFragment.handleEvent(target as TermsOfServiceFragment, value as ConsumableValue<*>)
            }
            3 -> {
                val fragment = target as AppThemeFragment
                val action = value as AppThemeAction? ?: return
                when (action) {
                    // Only BackPress is matched; any other theme action is ignored.
                    AppThemeAction.BackPress -> fragment.findNavController().navigateUp()
                }
            }
            else -> {
                UnregisteredFragment.handleEvent(target as UnregisteredFragment, value as ConsumableValue<*>)
            }
        }
    }

    /**
     * OkHttp asks the factory for a listener once per Call; every call gets target itself.
     */
    override fun create(call: Call): EventListener {
        // Target must implement EventListener, or creating a listener fails with a
        // ClassCastException.
        return target as EventListener
    }

    /**
     * The heart-beat task decides for each message whether it passes the filter.
     */
    override fun test(value: Any) = (target as HeartBeatTask).consumeHeartBeat(value as StompMessage)
}
