/*
 * Hosts the app's single-activity navigation and routes every incoming intent either into the MVI
 * store or into shared link and message sources. Both onCreate and onNewIntent pass the intent
 * through handleIntent, which takes exactly one branch: NFC tag, OAuth login or logout redirect,
 * payment redirect, or push-notification extras; AppsFlyer then resolves its link (a vehicle's QR
 * ticket link). A push deep link is parked in notificationLinkSource and is consumed later, when
 * the store emits a NavigateNotificationLink label or viewImpl is asked to navigate. The router's
 * navigator is bound only between onResumeFragments and onPause, and the activity is registered
 * with activityProvider from onCreate until onDestroy.
 */
package ru.renremex.gorodpay.presentation.main

import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.BaseActivity
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.observe
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlin.LazyThreadSafetyMode
import ru.renremex.gorodpay.R
import ru.renremex.gorodpay.core.domain.model.notificationmodel.NotificationLinkData
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.activity.ActivityProvider
import ru.renremex.gorodpay.coreui.fragmentmessageprovider.FragmentMessageProvider
import ru.renremex.gorodpay.coreui.linking.NotificationLink
import ru.renremex.gorodpay.coreui.linking.NotificationLinkSource
import ru.renremex.gorodpay.coreui.linking.toHomeStartPage
import ru.renremex.gorodpay.coreui.message.MessageComponent
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionHelper
import ru.renremex.gorodpay.coreui.utils.intentutils.openDeeplink
import ru.renremex.gorodpay.coreui.utils.viewutils.hideKeyboard
import ru.renremex.gorodpay.databinding.ActivityMainBinding
import ru.renremex.gorodpay.domain.main.MainStore
import ru.renremex.gorodpay.domain.model.OneLinkData
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FlowCicerone
import ru.renremex.gorodpay.navigation.GpAppNavigator
import ru.renremex.gorodpay.navigation.NavigationContainer
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
internal class MainActivity: Hilt_MainActivity<MainView>(), NavigationContainer {

    companion object {

        private const val PUSH_ID_KEY = "pushId"
        private const val PUSH_TITLE_KEY = "pushTitle"
        private const val CONTACT_ID_KEY = "contactId"
        private const val PUSH_DEEPLINK_URL_KEY = "deepLinkUrl"
        private const val PUSH_LINK_DATA_KEY = "linkData"
        private const val SENDER_SYSTEM_KEY = "senderSystem"
    }

    /**
     * Built lazily on first resume, by which time injection has filled flowCicerone;
     * R.id.activity_content is the fragment container inside the inflated layout.
     */
    private val navigator: GpAppNavigator by unsafeLazy {
        GpAppNavigator(
            activity = this,
            containerId = R.id.activity_content,
            flowCicerone = flowCicerone
        )
    }

    @Inject
    lateinit var flowCicerone: FlowCicerone<AppRouter>

    @Inject
    lateinit var messageComponent: MessageComponent

    @Inject
    lateinit var nfcTagHandler: NfcTagHandler

    @Inject
    lateinit var messageProvider: FragmentMessageProvider

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var appStateSource: AppStateSource

    @Inject
    lateinit var permissionHelper: PermissionHelper

    @Inject
    lateinit var activityProvider: ActivityProvider

    @Inject
    lateinit var notificationLinkSource: NotificationLinkSource

    /**
     * Holds the one dialog shown from a ShowDialog label; each new label dismisses the previous
     * dialog before showing the next, so at most one is tracked.
     */
    private var currentDialog: DialogFragment? = null

    @Inject
    lateinit var binderProvider: Provider<MainBinder>


    private val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity's viewModelStore, so the same MainBinder outlives configuration
     * changes; the factory builds it from binderProvider, which is why it may only be touched
     * after injection.
     */
    override val binder: MainBinder by ViewModelLazy(
        MainBinder::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) }
    )

    override val viewImpl by unsafeLazy {
        MainViewImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // Forces the light theme whatever the system night setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        activityProvider.attachActivity(this)

        setContentView(binding.root)

        // Parses the launch intent; unlike onNewIntent, no navigateByLink call follows here.
        handleIntent(intent)

        subscribeForOneLinkAndStartAppsFlyer()
        subscribeToLabels()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.d("push: onNewIntent: $intent. Action: ${intent?.action}")
        // Replaces the stored intent so later reads of intent see this one, not the launch intent.
        setIntent(intent)
        handleIntent(intent)
        intent?.let { AppsFlyerLib.getInstance().performOnDeepLinking(it, this) }
        // The activity is already running, so a push link just stored by handleIntent is navigated
        // to straight away.
        navigateByLink()
    }

    override fun onResume() {
        super.onResume()
        viewImpl.dispatch(MainStore.Intent.OnResume)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Cicerone's NavigatorHolder keeps commands issued while no navigator is set and applies
        // them once this one is attached.
        flowCicerone.mainCicerone().getNavigatorHolder().setNavigator(navigator)
    }

    override fun onPause() {
        viewImpl.dispatch(MainStore.Intent.OnPause)
        // Detaching on pause keeps fragment transactions from running while the activity is in the
        // background.
        flowCicerone.mainCicerone().getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    override fun router(): AppRouter {
        return flowCicerone.mainRouter()
    }

    /**
     * The branch is chosen by action first, then by data scheme plus host, then by extras. For
     * example, a URI with the redirect scheme and the OAuth host yields its code and state query
     * parameters, either of which is null when absent.
     */
    private fun handleIntent(intent: Intent?) {
        // NFC intent.
        if (intent?.action == NfcAdapter.ACTION_NDEF_DISCOVERED || intent?.action == NfcAdapter.ACTION_TAG_DISCOVERED) {
            nfcTagHandler.onNewIntent(intent)
        }

        // GidIntents.
        else if (
            intent?.data?.scheme == getString(R.string.gazprom_id_redirect_scheme)
            && intent.data?.host == getString(R.string.gazprom_id_redirect_oauth_host)
        ) {
            val code = intent.data?.getQueryParameter("code")
            val state = intent.data?.getQueryParameter("state")
            binder.store.accept(
                MainStore.Intent.OnGidAuthResult(
                    code = code,
                    state = state
                )
            )
        }
        else if (
            intent?.data?.scheme == getString(R.string.gazprom_id_redirect_scheme)
            && intent.data?.host == getString(R.string.gazprom_id_redirect_logout_host)
        ) {
            binder.store.accept(MainStore.Intent.OnGidLogoutResult)
        }

        // Gazprom Pay redirect.
        else if (
            intent?.data?.scheme == getString(R.string.gazprom_pay_redirect_scheme)
            && intent.data?.host == getString(R.string.gazprom_pay_redirect_host)
        ) {
            messageProvider.updateMessage(FragmentMessageProvider.Message.Gazprom)
        }
        else {
            // This is resolution of push intent.
            val intentData = intent?.extras
            Timber.d("push: intent.extras is $intentData")
            // Logs every extra as a string, one line per key.
            intentData?.keySet()?.forEach {
                Timber.d("push: $it = ${intentData.getString(it)}")
            }
            val deepLinkUrl = intentData?.getString(PUSH_DEEPLINK_URL_KEY)
            val linkDataJson = intentData?.getString(PUSH_LINK_DATA_KEY)
            val pushId = intentData?.getString(PUSH_ID_KEY)
            val contactId = intentData?.getString(CONTACT_ID_KEY)
            val pushTitle = intentData?.getString(PUSH_TITLE_KEY)
            val senderSystem = intentData?.getString(SENDER_SYSTEM_KEY)


            // The click is reported only when a pushId is present, while link storage below runs
            // whether or not there is a pushId.
            if (pushId != null) {
                binder.store.accept(
                    MainStore.Intent.OnPushClicked(
                        pushId = pushId,
                        senderSystem = senderSystem,
                        contactId = contactId,
                        deepLinkUrl = deepLinkUrl,
                        title = pushTitle
                    )
                )
            }

            // When both the URL and its JSON data arrive, a parse failure leaves the data null but
            // the link is still stored; when only the URL arrives, the link is stored without
            // data.
            if (deepLinkUrl != null && linkDataJson != null) {
                Timber.d("push: found deepLinkUrl = $deepLinkUrl, linkData = $linkDataJson")
                val linkData = try {
                    moshi
                        .adapter(NotificationLinkData::class.java)
                        .fromJson(linkDataJson)
                } catch (e: Exception) {
                    null
                }
                notificationLinkSource.updateLink(
                    link = deepLinkUrl,
                    linkData = linkData
                )
            }
            else if (deepLinkUrl != null) {
                Timber.d("push: found deepLinkUrl = $deepLinkUrl")
                notificationLinkSource.updateLink(deepLinkUrl)
            }
        }
    }

    private fun subscribeToLabels() {
        // Each label is handled on the main thread in the activity, since it touches fragments,
        // dialogs and the store.
        observe(binder.labelSubject) { label ->
            when (label) {
                is MainView.UiLabel.NavigateNotificationLink -> {
                    handleNotificationLink()
                }
                is MainView.UiLabel.ShowDialog -> {
                    currentDialog?.dismiss()
                    // The provider's dialog is shown with no tag.
                    currentDialog = label.dialogProvider.invoke()
                    currentDialog?.show(supportFragmentManager, null)
                }
                is MainView.UiLabel.DispatchDeeplink -> openDeeplink(label.deeplink) {
                    viewImpl.dispatch(MainStore.Intent.OnDeepLinkNotFound)
                }
            }
        }
    }

    private fun handleNotificationLink() {
        // Does nothing when no link is pending. Each branch clears the link before dispatching, so
        // a repeated label cannot navigate to the same link twice.
        val link = notificationLinkSource.link ?: return
        when (link) {
            is NotificationLink.ScreenLink -> {
                notificationLinkSource.clearLink()
                viewImpl.dispatch(
                    MainStore.Intent.NavigateByScreenLink(link.toHomeStartPage())
                )
            }
            is NotificationLink.HyperLink -> {
                notificationLinkSource.clearLink()
                viewImpl.dispatch(MainStore.Intent.NavigateByHyperLink(link.link))
            }
        }
    }

    private fun subscribeForOneLinkAndStartAppsFlyer() {
        val appsFlyer = AppsFlyerLib.getInstance()

        // Acts only on a FOUND result with a non-null deepLinkValue; a null isDeferred counts as
        // false, and OneLinkData's value is forwarded to fragments as a QrTicketPurchase message.
        // The SDK resolves the link of each intent the activity gets (the start's here, a new
        // one's in onNewIntent).
        appsFlyer.subscribeForDeepLink {
            if (it.status == DeepLinkResult.Status.FOUND) {
                val deepLink = it.deepLink
                val id = deepLink.deepLinkValue

                if (id != null) {
                    val isDeferred = deepLink.isDeferred ?: false
                    val oneLinkData = OneLinkData(id, isDeferred)
                    messageProvider.updateMessage(FragmentMessageProvider.Message.QrTicketPurchase(oneLinkData.value))
                }
            }
        }
        appsFlyer.performOnDeepLinking(intent, this)
    }

    private fun navigateByLink() {
        viewImpl.navigateByNotificationLink()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Hides the keyboard when a finger lifts while any view holds focus; the event is still
        // passed on to normal dispatch.
        if (event.action == MotionEvent.ACTION_UP && currentFocus != null) {
            binding.root.hideKeyboard()
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onDestroy() {
        // Detaches before super.onDestroy, pairing with the attach in onCreate so activityProvider
        // does not keep holding a destroyed activity.
        activityProvider.detachActivity(this)
        super.onDestroy()
    }
}
