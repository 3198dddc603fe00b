/*
 * Hosts the dashboard screen. It builds its binder ViewModel from an injected component, turns the
 * binder's one-shot labels into dialogs, image preloading, a notification permission check, store
 * launches and deeplinks, and sends user and lifecycle events back to the store through
 * viewImpl.dispatch. Dialogs target this fragment, so their results come back in onActivityResult,
 * where the request code picks the intent. Only one dialog is tracked at a time, and the reference
 * is dropped in onStop.
 */
package ru.renremex.gorodpay.dashboard.presentation.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dravotra.mvi.BaseFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import com.dravotra.mvi.binding.viewBinding
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.coreui.fragmentmessageprovider.FragmentMessageProvider
import ru.renremex.gorodpay.coreui.permissionhelper.GrantingMultiplePermissionsStrategy
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionHelper
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionResult
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.coreui.utils.intentutils.openDeeplink
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.databinding.FragmentDashboardBinding
import ru.renremex.gorodpay.dashboard.domain.main.BANK_CARD_ADDED_DIALOG_REQUEST_CODE
import ru.renremex.gorodpay.dashboard.domain.main.BANK_CARD_ADD_REQUEST_CODE
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore
import ru.renremex.gorodpay.dashboard.domain.main.FRK_POPUP_REQUEST_CODE
import ru.renremex.gorodpay.dashboard.domain.main.NEW_VERSION_POPUP_REQUEST_CODE
import ru.renremex.gorodpay.dashboard.domain.main.TRANSPORT_CARD_ADDED_DIALOG_REQUEST_KEY
import ru.renremex.gorodpay.dashboard.domain.main.TRANSPORT_CARD_REPLENISHED_REQUEST_CODE
import ru.renremex.gorodpay.dashboard.domain.main.TRANSPORT_CARD_UNRECORDED_DIALOG_REQUEST_CODE
import ru.renremex.gorodpay.dashboard.presentation.main.DashboardView.UiLabel
import ru.renremex.gorodpay.navigation.router
import timber.log.Timber

@AndroidEntryPoint(BaseFragment::class)
internal class DashboardFragment :
    Hilt_DashboardFragment<DashboardView>(R.layout.fragment_dashboard) {

    private val binding: FragmentDashboardBinding by viewBinding(FragmentDashboardBinding::bind)

    /**
     * The one dialog this fragment tracks. It is replaced on each ShowDialog label and cleared in
     * onStop, so a dialog shown before a stop can no longer be dismissed from here.
     */
    private var currentDialog: DialogFragment? = null

    override val viewImpl by viewFrom { DashboardViewImpl(::binding) }

    @Inject
    lateinit var permissionHelper: PermissionHelper

    @Inject
    internal lateinit var componentBuilder: DashboardComponentBuilder

    @Inject
    lateinit var messageProvider: FragmentMessageProvider

    /**
     * The factory lambda runs only when no binder exists yet in this viewModelStore. It reads the
     * injected componentBuilder, so binder must not be read before Hilt has injected the fields.
     */
    override val binder: DashboardBinder by ViewModelLazy(
        DashboardBinder::class,
        { viewModelStore },
        {
            // The router and arguments are fixed into the component when it is created, and the
            // ViewModel keeps that binder across configuration changes.
            val component = componentBuilder
                .router(router())
                .model(getArgs())
                .build()
            val binder = EntryPoints.get(
                component,
                FeatureEntryPoint::class.java
            ).getBinder()
            ViewModelFactory(binder)
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // messages are handled only while the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                messageProvider.message.collect { message ->
                    if (message is FragmentMessageProvider.Message.QrTicketPurchase) {
                        viewImpl.dispatch(DashboardStore.Intent.QrTicketTidReceived(message.tid))
                        // Clearing the message after dispatching it means a later re-collection
                        // does not dispatch the same tid again.
                        messageProvider.clearMessage()
                    }
                }
            }
        }
        observe(binder.labelSubject) { uiLabel ->
            when (uiLabel) {
                is UiLabel.ShowDialog -> {
                    // Dismissing first keeps at most one tracked dialog. An IllegalStateException
                    // from dismiss is logged and ignored.
                    dismissCurrentDialog()
                    // The target fragment receives the dialog result in [onActivityResult]
                    currentDialog = uiLabel.dialogProvider().apply {
                        // The request code set here is the key that onActivityResult switches on.
                        // For example, 7 routes to processTransportCardAddedPopupResult.
                        setTargetFragment(this@DashboardFragment, uiLabel.requestCode)
                    }
                    showCurrentDialog()
                }
                is UiLabel.PreloadImages -> viewImpl.preloadStoriesImages(uiLabel.images)

                is UiLabel.CheckNotificationPermission -> checkNotificationPermission()

                is UiLabel.OpenInstallerStore -> openStore(uiLabel.storeIntent)

                is UiLabel.DispatchDeeplink -> openDeeplink(uiLabel.deeplink) {
                    viewImpl.dispatch(DashboardStore.Intent.OnDeepLinkNotFound)
                }
            }
        }
    }

    private fun openStore(intent: android.content.Intent) {
        try {
            // A failure to start the store intent, such as no matching activity, is logged instead
            // of crashing the screen.
            startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun checkNotificationPermission() {
        // This uses the fragment's lifecycleScope, not the view's, so the check is cancelled only
        // when the fragment itself is destroyed.
        lifecycleScope.launch {
            val permission = Manifest.permission.POST_NOTIFICATIONS
            val result = permissionHelper.checkPermissions(
                permissions = arrayOf(permission),
                fragment = this@DashboardFragment,
                grantingStrategy = GrantingMultiplePermissionsStrategy.ALL
            )
            // Any result other than PermissionResult.Granted is reported as false.
            viewImpl.dispatch(
                DashboardStore.Intent.OnNotificationPermissionChecked(result is PermissionResult.Granted)
            )
        }
    }

    private fun dismissCurrentDialog() {
        try {
            currentDialog?.dismiss()
        } catch (e: IllegalStateException) {
            Timber.d(e)
        }
    }

    private fun showCurrentDialog() {
        currentDialog?.show(parentFragmentManager, null)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK, including cancellation, are ignored for every request
        // code.
        if (resultCode != Activity.RESULT_OK) return

        // An unknown request code falls through and does nothing.
        when (requestCode) {
            BANK_CARD_ADD_REQUEST_CODE ->
                viewImpl.dispatch(DashboardStore.Intent.OnBankCardAddContinueClicked)

            BANK_CARD_ADDED_DIALOG_REQUEST_CODE ->
                viewImpl.dispatch(DashboardStore.Intent.OnBankCardAddedPopupClosed)

            TRANSPORT_CARD_REPLENISHED_REQUEST_CODE ->
                viewImpl.dispatch(DashboardStore.Intent.OnTransportCardSuccessReplenishedPopupClosed)

            TRANSPORT_CARD_UNRECORDED_DIALOG_REQUEST_CODE ->
                viewImpl.dispatch(DashboardStore.Intent.OnTransportCardHasUnrecordedPaymentPopupClosed)

            NEW_VERSION_POPUP_REQUEST_CODE ->
                viewImpl.dispatch(DashboardStore.Intent.OnNewVersionPopupButtonClicked)

            FRK_POPUP_REQUEST_CODE ->
                viewImpl.dispatch(DashboardStore.Intent.OnFrkPopupButtonClicked)

            TRANSPORT_CARD_ADDED_DIALOG_REQUEST_KEY ->
                processTransportCardAddedPopupResult(data)
        }
    }

    private fun processTransportCardAddedPopupResult(data: Intent?) {
        // A null intent or a missing extra counts as false, so only an explicit true takes the
        // top-up path.
        val isTopUpButtonClicked =
            data?.getBooleanExtra("TRANSPORT_CARD_ADDED_DIALOG_DATA_KEY", false) == true
        if (isTopUpButtonClicked) {
            viewImpl.dispatch(DashboardStore.Intent.OnTransportCardReplenishClicked)
        } else {
            viewImpl.dispatch(DashboardStore.Intent.OnTransportCardAddedPopupClosed)
            // Only the close path dismisses the tracked dialog here.
            dismissCurrentDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        // This is dispatched on every start, including a return from the background.
        viewImpl.dispatch(DashboardStore.Intent.OnStarted)
    }

    override fun onStop() {
        super.onStop()
        // The reference is dropped without dismissing the dialog. Until a new dialog is shown,
        // dismissCurrentDialog does nothing.
        currentDialog = null
    }
}
