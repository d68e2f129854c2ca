/*
 * Hosts the app's navigation graph in one portrait, edge-to-edge activity and applies the saved
 * language before any resource is read. attachBaseContext builds a localized context from the
 * stored language code. onCreate sets up insets, resolves navController from the nav host
 * fragment, and starts coroutines that navigate on view-model emissions, run the rating flow and
 * follow session events. A connectivity callback registered in onCreate is removed in onDestroy,
 * and onResume and onPause forward the lifecycle to IronSource and the view model.
 */
package com.veltelix.pirates.team.app.android.ui.activity

import app.ads.interstitial.AdsHelper
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.databinding.ActivityMainBinding
import com.ironsource.mediationsdk.IronSource
import common.NavAnimations
import insets.WindowInsetsHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.activity.support.ConnectivityLazyProvider
import app.activity.support.NetworkStateCallback
import app.activity.support.launchSessionEvents
import app.activity.support.launchSessionState
import android.net.ConnectivityManager
import com.veltelix.notification.NotificationScheduler
import screens.WifiSettingsFragment
import mainscreen.InsetsListener
import mainscreen.MainViewModel
import app.activity.support.ViewModelLazyProvider
import navhost.NavigationOwner
import prefs.PreferencesHolder
import rating.RateServiceImpl
import java.util.Locale

class MainActivity : AppCompatActivity(), NavigationOwner {

    /**
     * Assigned in onCreate from the nav host fragment. finishOnboarding, navigateToGuideline and
     * the navDestinationFlow collector all navigate through it, so none of them may run before
     * that assignment.
     */
    lateinit var navController: NavController
    /**
     * First resolved inside attachBaseContext, before onCreate, to read the stored language.
     * SYNCHRONIZED makes the first resolution produce a single instance even if threads race.
     */
    private val prefsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelLazyProvider(this, 0))
    /**
     * This is an unsynchronized lazy, so it must only be read from the main thread. mainViewModel
     * casts its cached value on every access.
     */
    private val mainViewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelLazyProvider(this, 1))

    val mainViewModel: MainViewModel
        get() = mainViewModelLazy.value as MainViewModel

    /**
     * Both lazies cache their first value. As a result, onDestroy unregisters the same
     * ConnectivityManager and NetworkStateCallback objects that onCreate registered.
     */
    private val sharedLazy = lazy(ConnectivityLazyProvider(this, 0))
    private val secondaryLazy = lazy(ConnectivityLazyProvider(this, 1))



    override fun attachBaseContext(newBase: Context) {
        // A missing pref_language_code falls back to an empty code instead of null, so Locale
        // never receives null.
        val preferences = prefsLazy.value as PreferencesHolder
        val lang = preferences.prefs
            .getString("pref_language_code", null)
            ?: ""

        val locale = Locale(lang)

        val context = newBase
        val resources = context.resources
        val configuration = resources.configuration


        // Build LocaleList mới
        val newLocales = LocaleList(locale)
        // The chosen locale becomes both the process-wide default list and the only entry in the
        // base context's configuration.
        LocaleList.setDefault(newLocales)
        configuration.setLocales(newLocales)

        // From API 25 a new context is built from the edited configuration. Below that, the
        // resources are updated in place and the original context is kept.
        val updatedContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            context.createConfigurationContext(configuration)
        } else {
            resources.updateConfiguration(configuration, resources.displayMetrics)
            context
        }
        // The activity reads its resources through this wrapper, so they come from the localized
        // configuration.
        super.attachBaseContext(ContextWrapper(updatedContext))
    }

    /**
     * The onboarding flow ends on home, which becomes the only entry of the back stack.
     */
    override fun finishOnboarding() {
        navController.navigate(R.id.homeFragment, null, navOptions { popUpTo(R.id.nav_main) { inclusive = true } })
    }

    /**
     * Navigates to the destination given by this raw id using NavAnimations(6) transitions. There
     * is no popUpTo, so the current destination stays on the back stack and back returns to it.
     */
    fun navigateToGuideline() {
        navController.navigate(
            2131362322,
            null,
            navOptions { anim(NavAnimations(6)) }
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge is enabled before content is set. The navigation bar is then hidden, and
        // the decor view's insets go to an InsetsListener that holds the same controller.
        enableEdgeToEdge()
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        ViewCompat.setOnApplyWindowInsetsListener(
            window.decorView,
            InsetsListener(false, true, insetsController)
        )
        val binding = ActivityMainBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The view is looked up by id inside the inflated layout, so this must come after
        // setContentView above.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(2131362530), WindowInsetsHandler(16))
        // Any exception from this lookup, such as the fragment not being a NavHostFragment, is
        // printed and swallowed. In that case navController stays unassigned.
        try {
            navController =
                (supportFragmentManager.findFragmentById(R.id.fragment_nav_host) as NavHostFragment).navController
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Every value from navDestinationFlow, whatever it is, triggers action_complete_guideline
        // and pops homeFragment and everything above it. collectLatest cancels a still-running
        // block when a newer value arrives, and errors are only printed.
        lifecycleScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            mainViewModel.navDestinationFlow
                .collectLatest { _ ->
                        navController.navigate(
                            R.id.action_complete_guideline,
                            null,
                            navOptions { popUpTo(R.id.homeFragment) { inclusive = true } }
                        )
                }
        }

        val rateService = RateServiceImpl()

        // Runs in lifecycleScope with the activity as lifecycle owner, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            rateService.observeAndNavigate(lifecycleOwner = this@MainActivity)
        }

        // The connectivity callback keeps the view model's network flag; while it is down the
        // wifi screen is shown over the app.
        (sharedLazy.value as ConnectivityManager).registerDefaultNetworkCallback(secondaryLazy.value as NetworkStateCallback)
        // Both session coroutines run in lifecycleScope. The events coroutine gets a freshly
        // created WifiSettingsFragment each time onCreate runs, including after recreation.
        lifecycleScope.launch { launchSessionEvents(this@MainActivity, WifiSettingsFragment()) }
        lifecycleScope.launch { launchSessionState(this@MainActivity) }
        NotificationScheduler.start(this)



    }


    /**
     * Removes the callback registered in onCreate. The lazies are already resolved by then and
     * return those same instances.
     */
    override fun onDestroy() {
        super.onDestroy()
        (sharedLazy.value as ConnectivityManager).unregisterNetworkCallback(secondaryLazy.value as NetworkStateCallback)
    }

    /**
     * enableLifecycle(false) here is paired with enableLifecycle(true) in onResume, and the
     * IronSource calls mirror the activity's pause and resume.
     */
    override fun onPause() {
        super.onPause()
        AdsHelper.getInstance(this@MainActivity)
        IronSource.onPause(this@MainActivity)
        mainViewModel.enableLifecycle(false)
    }

    override fun onResume() {
        super.onResume()
        AdsHelper.getInstance(this@MainActivity)
        IronSource.onResume(this@MainActivity)
        mainViewModel.enableLifecycle(true)
    }
}
