/*
 * Sets up the process when it starts: the application object is stored for instance(), a debug log
 * tree is planted, and Koin starts with appModule so screens can inject their dependencies. Prefs,
 * BsaApi and PushServiceImpl are single instances, so every view model and the activity share one
 * Prefs and one HTTP client. Each view model is made anew on each injection.
 */
package com.lantalix.guardian.authenticator

import android.app.Application

import com.evnorio.bsa.sdk.service.impl.PushServiceImpl
import com.lantalix.guardian.authenticator.data.BsaApi
import com.lantalix.guardian.authenticator.data.Prefs
import com.lantalix.guardian.authenticator.presentation.view.a_splash.SplashViewModel
import com.lantalix.guardian.authenticator.presentation.view.deleteUser.DeleteUserDialogViewModel
import com.lantalix.guardian.authenticator.presentation.view.deregister.DeregisterDialogViewModel
import com.lantalix.guardian.authenticator.presentation.view.dialog.BiometricCheckedViewModel
import com.lantalix.guardian.authenticator.presentation.view.elmeVik.AuthHistoryViewModel
import com.lantalix.guardian.authenticator.presentation.view.permission.DevicePermissionDialogViewModel
import com.lantalix.guardian.authenticator.presentation.view.register.device.RegisterDeviceViewModel
import com.lantalix.guardian.authenticator.presentation.view.register.dialog.CountryCodeViewModel
import com.lantalix.guardian.authenticator.presentation.view.register.user.RegisterUserViewModel
import com.lantalix.guardian.authenticator.presentation.view.site.account.SiteAccountViewModel
import com.lantalix.guardian.authenticator.presentation.view.site.search.SiteSearchViewModel
import com.lantalix.guardian.authenticator.presentation.view.site.unlink.UnlinkDialogViewModel
import com.lantalix.guardian.authenticator.presentation.view.terms.TermsOfServiceViewModel
import com.lantalix.guardian.authenticator.presentation.view.theme.AppThemeViewModel
import com.lantalix.guardian.authenticator.presentation.view.unregistered.UnregisteredViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

import timber.log.Timber

class GuardianApplication : Application() {

    /**
     * Each get() is resolved by the parameter's type among these definitions; a type with no
     * definition here fails when its factory runs, not at startup.
     */
    val appModule = module {
        single { Prefs(androidContext()) }
        single { BsaApi(get()) }
        single { PushServiceImpl(get()) }
        factory { SplashViewModel(get(), get()) }
        factory { UnregisteredViewModel() }
        factory { TermsOfServiceViewModel() }
        factory { RegisterUserViewModel(get(), get()) }
        factory { RegisterDeviceViewModel(get(), get()) }
        factory { CountryCodeViewModel() }
        factory { AuthHistoryViewModel(get(), get()) }
        factory { AppThemeViewModel() }
        factory { SiteSearchViewModel(get()) }
        factory { SiteAccountViewModel(get()) }
        factory { UnlinkDialogViewModel(get()) }
        factory { DeleteUserDialogViewModel(get(), get()) }
        factory { DeregisterDialogViewModel(get(), get()) }
        factory { DevicePermissionDialogViewModel() }
        factory { BiometricCheckedViewModel(get()) }
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, since instance() reads a lateinit field and throws if called
        // before onCreate has run.
        application = this
        // Plants a debug tree only when none is planted yet, so log lines are not written twice.
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        // startKoin may run once per process; a second call throws.
        startKoin {
            androidContext(this@GuardianApplication)
            modules(appModule)
        }
    }

    companion object {
        private lateinit var application: GuardianApplication

        fun instance(): GuardianApplication = application
    }
}
