/*
 * Exercises the data binding layer both directly and through navigation. Every layout code known
 * to DataBinderMapperImpl must inflate to a BindingImpl that its root maps back to. The dialog
 * view models are bound by hand, so button clicks can be checked against the server's state and
 * Prefs. bind inflates with the app theme, uses a lifecycle owner held at RESUMED and puts the
 * view model in variable 3. The last test opens the same dialogs from the registered main screen
 * to check their navigation effects.
 */
package com.lantalix.guardian.authenticator

import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.databinding.*
import com.lantalix.guardian.authenticator.domain.constants.Constants.PermissionTypes
import com.lantalix.guardian.authenticator.presentation.view.deleteUser.DeleteUserDialogViewModel
import com.lantalix.guardian.authenticator.presentation.view.deregister.DeregisterDialogViewModel
import com.lantalix.guardian.authenticator.presentation.view.deregister.LeaveViewModel.Action
import com.lantalix.guardian.authenticator.presentation.view.dialog.BiometricCheckedViewModel
import com.lantalix.guardian.authenticator.presentation.view.permission.DevicePermissionDialogViewModel

import org.junit.Assert.*
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** Bindings on their layouts through DataBindingUtil; dialogs in the app. */
class DataBindingTest : AppTest() {

    private val inflater get() = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
    /**
     * An owner fixed at RESUMED keeps LiveData observers active, so bound values reach the views
     * without any activity.
     */
    private val owner by lazy {
        object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
    }

    private fun <T : ViewDataBinding> bind(layout: Int, viewModel: Any? = null): T =
        DataBindingUtil.inflate<T>(inflater, layout, null, false).apply {
            lifecycleOwner = owner
            // BR id 3 is the viewModel variable, as the mapper test asserts through
            // convertBrIdToString; when no model is given, null is set.
            setVariable(3, viewModel)
            // Applies the bindings now rather than on the next frame, so views already show the
            // model when the test reads them.
            executePendingBindings()
        }

    @Test
    fun mapperResolvesEveryLayout() {
        val mapper = DataBinderMapperImpl()
        val codes = DataBinderMapperImpl.layoutCodes
        // layoutCodes is keyed by layout resource id, so keyAt yields each layout the mapper
        // knows.
        for (layout in (0 until codes.size()).map(codes::keyAt)) {
            // Each inflated root carries a tag string that the mapper must turn back into the same
            // layout id.
            assertEquals(layout, mapper.getLayoutId(inflater.inflate(layout, null).tag as String))
            val binding = bind<ViewDataBinding>(layout)
            assertTrue(binding.javaClass.simpleName.endsWith("BindingImpl"))
            assertSame(binding, DataBindingUtil.getBinding(binding.root))
        }
        val view = inflater.inflate(R.layout.fragment_help, null)
        // The mapper gives null for activity_main, and it throws when a view's tag names a layout
        // other than the one requested.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_main))
        assertTrue(mapper.getDataBinder(null, view, R.layout.fragment_help) is FragmentHelpBindingImpl)
        view.tag = "layout/fragment_totp_0"
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, R.layout.fragment_help) }
        assertEquals("viewModel", DataBindingUtil.convertBrIdToString(3))
    }

    @Test
    fun biometricButtonsCloseAndApprove() {
        prefs.authToken = server.registerUser("1000", prefs.deviceId)
        // The request exists on the server, so the check button's approval has a request to mark.
        val id = server.requestAuth("1000", "Mail login")
        val vm = BiometricCheckedViewModel(GlobalContext.get().get()).apply { requestId = id }
        val b = bind<DialogBiometricCheckBinding>(R.layout.dialog_biometric_check, vm)
        // Close must end the dialog without approving; the flag is reset, so the second wait needs
        // a fresh true from the check button.
        b.closeButton.performClick()
        waitUntil { vm.closed.value == true }
        assertFalse(server.isApproved(id))
        vm.closed.value = false
        b.checkButton.performClick()
        waitUntil { vm.closed.value == true }
        assertTrue(server.isApproved(id))
    }

    @Test
    fun leaveDialogsPostTheirActionsAndDeleteNeedsAToken() {
        val vm = DeregisterDialogViewModel(prefs, GlobalContext.get().get())
        bind<DialogDeregisterBinding>(R.layout.dialog_deregister, vm).run {
            cancelButton.performClick()
            // consume hands out a posted action once and null after that, which is how the delete
            // case below tells that nothing new was posted.
            assertEquals(Action.CancelAction, vm.action.value!!.consume())
            confirmButton.performClick()
            assertEquals(Action.Success, vm.action.value!!.consume())
        }
        val token = server.registerUser("1001", prefs.deviceId)
        val delete = DeleteUserDialogViewModel(prefs, GlobalContext.get().get())
        val b = bind<DialogDeleteUserBinding>(R.layout.dialog_delete_user, delete)
        b.cancelButton.performClick()
        assertEquals(Action.CancelAction, delete.action.value!!.consume())
        b.deleteButton.performClick()
        // The token from registerUser is not yet in prefs, so the server finds no device for the
        // request's Authorization header and refuses the delete; the sleep and looper idle give
        // the refusal time to arrive.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(delete.action.value!!.consume())
        prefs.authToken = token
        b.deleteButton.performClick()
        // With the token stored, deletion succeeds: the user is gone on the server and the stored
        // token is cleared to an empty string.
        waitUntil { delete.action.value!!.consume() == Action.Done }
        assertFalse(server.hasUser("1001"))
        assertEquals("", prefs.authToken)
    }

    @Test
    fun permissionDialogFollowsTypeAndSettingsRow() {
        val vm = DevicePermissionDialogViewModel().apply { permissionType.value = PermissionTypes.CAMERA }
        val b = bind<DialogDevicePermissionBinding>(R.layout.dialog_device_permission, vm)
        // zip pairs the types with the icons in declaration order, dropping any type beyond the
        // third, and the loop runs the pairs backwards.
        for ((type, icon) in PermissionTypes.values().zip(listOf(R.drawable.ic_perm_camera, R.drawable.ic_perm_location, R.drawable.ic_perm_notice)).reversed()) {
            vm.permissionType.value = type
            // The value changed after binding, so pending bindings must run again before the views
            // are read.
            b.executePendingBindings()
            // Resource names follow the lowercased enum name; for example, CAMERA gives
            // permission_camera and message_permission_camera_exp.
            val name = type.name.lowercase()
            assertEquals(string("permission_$name"), b.titleText.text)
            assertEquals(string("message_permission_${name}_exp"), b.messageText.text)
            assertEquals(icon, shadowOf(b.permissionImage.drawable).createdFromResId)
        }
        b.settingsLayout.performClick()
        assertEquals(true, vm.settingsClicked.value)
    }

    @Test
    fun dialogsFromRegisteredMain() {
        launch("2000", R.id.registeredMainFragment)
        open<DialogDeleteUserBinding>(R.id.deleteUserDialog).cancelButton.performClick()
        waitUntil { destination == R.id.registeredMainFragment }
        assertTrue(prefs.authToken.isNotEmpty())
        // The dialog takes its type as a string argument; tapping the settings row starts the app
        // details settings screen for this package, and the app then returns to main.
        open<DialogDevicePermissionBinding>(R.id.devicePermissionDialog, "permissionType" to "CAMERA").settingsLayout.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:com.evnorio.bsa.mcm", intent.dataString)
        waitUntil { destination == R.id.registeredMainFragment }
        // Confirming removes this device on the server, clears the token and sends the app to the
        // unregistered screen.
        open<DialogDeregisterBinding>(R.id.deregisterDialog).confirmButton.performClick()
        waitUntil { destination == R.id.unregisteredFragment }
        assertFalse(server.hasDevice(prefs.deviceId))
        assertEquals("", prefs.authToken)
    }

    private fun <T : ViewDataBinding> open(dialog: Int, vararg args: Pair<String, String>): T {
        nav.navigate(dialog, bundleOf(*args))
        waitUntil { destination == dialog }
        // The dialog's binding is read back from its root view and executed, so its views are
        // current.
        return DataBindingUtil.getBinding<T>(top.requireView())!!.apply { executePendingBindings() }
    }

    /**
     * Strings are looked up by name at run time because their names are built from the enum in the
     * loop above.
     */
    private fun string(name: String) = app.getString(app.resources.getIdentifier(name, "string", app.packageName))
}
