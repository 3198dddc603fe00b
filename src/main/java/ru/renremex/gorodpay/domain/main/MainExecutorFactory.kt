/*
 * Keeps a file-private mutable flag, isNewAppFlow, which starts out true.
 * Drives the main screen's store by turning the startup action and user or system intents into
 * state results (via dispatch) and one-off labels (via publish) that route the user. On Init it
 * tries to refresh remote config, then picks the first screen. That choice weighs any in-progress
 * Gid flags, whether onboarding was already shown, a remote flag, authorization, PIN settings and
 * region. Intents cover links, push clicks, Gid auth and logout returns, NFC pause and resume, and
 * the new-documents and VPN popups. State is split between the store's State, read through
 * getState, and flags in appStateSource that several branches both read and write.
 */
package ru.renremex.gorodpay.domain.main

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.R
import ru.renremex.gorodpay.core.data.api.notifications.NotificationsService
import ru.renremex.gorodpay.core.data.config.RemoteConfigLoader
import ru.renremex.gorodpay.core.data.config.RemoteConfigRepository
import ru.renremex.gorodpay.core.domain.config.RemoteConfigKeys
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.linking.addOffJavaScriptRedirect
import ru.renremex.gorodpay.coreui.linking.getDeepLink
import ru.renremex.gorodpay.coreui.linking.isTrackingLink
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler
import ru.renremex.gorodpay.coreui.utils.errorutils.deepLinkNotFoundDialog
import ru.renremex.gorodpay.data.AnalyticsEvents
import ru.renremex.gorodpay.data.vpn.VpnConnectionWrapper
import timber.log.Timber

private var isNewAppFlow = true

/**
 * Holds only injected services; every call to create builds a new anonymous executor that shares
 * these same instances.
 */
internal class MainExecutorFactory @Inject constructor(
    private val dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val analyticsManager: AnalyticsManager,
    private val notificationsService: NotificationsService,
    private val remoteConfigLoader: RemoteConfigLoader,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val nfcTagHandler: NfcTagHandler,
    private val vpnConnectionWrapper: VpnConnectionWrapper,
) {

    fun create(): SuspendDelegationExecutor<MainStore.Intent, MainStore.Action, MainStore.State, MainStore.Result, MainStore.Label> =
        object :
            SuspendDelegationExecutor<MainStore.Intent, MainStore.Action, MainStore.State, MainStore.Result, MainStore.Label>(
                dispatchersProvider
            ) {

            // Init is the only action, so all startup routing starts here.
            override suspend fun executeAction(action: MainStore.Action, getState: () -> MainStore.State) {
                when (action) {
                    is MainStore.Action.Init -> {
                        // A config failure is caught and only logged, so startup always reaches
                        // loadScreen; the onboarding flag is then read from whatever the
                        // repository already holds.
                        try {
                            remoteConfigLoader.loadConfig()
                        } catch (exc: Throwable) {
                            Timber.d("RemoteConfig not loaded")
                        }
                        loadScreen()
                    }
                }
            }

            // Branch order matters: a pending Gid auth or logout only clears its progress flag and
            // publishes no route, so coming back from that flow does not restart login. Once
            // onboarding has been displayed, the remote onboarding flag is no longer consulted.
            private suspend fun loadScreen() {
                when {
                    getState().isGidAuthProgress -> {
                        dispatch(MainStore.Result.GidAuthProgressChange(isInProgress = false))
                    }

                    getState().isGidLogoutProgress -> {
                        dispatch(MainStore.Result.GidLogoutProgressChange(isInProgress = false))
                    }

                    appStateSource.isOnboardingDisplayed -> {
                        executeLoginFlow()
                    }

                    else -> {
                        val isOnboardingShown =
                            remoteConfigRepository.getBoolean(RemoteConfigKeys.IS_SHOW_ONBOARDING.key)

                        if (isOnboardingShown) {
                            publish(MainStore.Label.OpenOnboarding)
                        } else {
                            executeLoginFlow()
                        }
                    }
                }
            }

            override suspend fun executeIntent(intent: MainStore.Intent, getState: () -> MainStore.State) {
                when (intent) {
                    is MainStore.Intent.NavigateNotificationLink -> {
                        // A notification link is honoured only when the PIN was entered or PIN
                        // entry is off, and a region is chosen; otherwise the intent is dropped
                        // without any label.
                        if ((appStateSource.isPinEntered || !appStateSource.isPinEnterEnabled) &&
                            appStateSource.municipalityId != null
                        ) {
                            publish(MainStore.Label.NavigateNotificationLink)
                        }
                    }

                    is MainStore.Intent.NavigateByScreenLink -> {
                        // Screen links need only a chosen region, with no PIN condition.
                        if (appStateSource.municipalityId != null) {
                            publish(MainStore.Label.NavigateScreenLink(intent.homePage))
                        }
                    }

                    is MainStore.Intent.NavigateByHyperLink -> processOnHyperLink(intent.link)

                    is MainStore.Intent.OnPushClicked -> processOnPushClicked(intent)

                    is MainStore.Intent.OnGidAuthResult -> processOnGidAuthResult(intent)

                    is MainStore.Intent.OnGidLogoutResult -> processOnGidLogoutResult()

                    is MainStore.Intent.OnDeepLinkNotFound -> {
                        // trackingUrl was stored by processOnHyperLink when a tracking link held a
                        // deep link. It is cleared before the tracking link is opened with
                        // addOffJavaScriptRedirect, so a later not-found with no stored URL shows
                        // the dialog instead.
                        val trackingUrl = getState().trackingUrl
                        if (trackingUrl != null) {
                            dispatch(MainStore.Result.TrackingUrlUpdate(null))
                            publish(MainStore.Label.NavigateHyperLink(trackingUrl.addOffJavaScriptRedirect()))
                        } else {
                            publish(MainStore.Label.ShowPopup(deepLinkNotFoundDialog))
                        }
                    }

                    is MainStore.Intent.OnResume -> {
                        nfcTagHandler.onResume(true)
                        when {
                            // isNewAppFlow is reset at the end of every resume, so this runs only
                            // on the first resume of a new flow. Clearing the banner flag lets the
                            // VPN popup appear once again in that flow.
                            isNewAppFlow -> {
                                appStateSource.isVpnBannerWasShowing = false
                            }
                        }

                        when {

                            // The when shows at most one popup, and the documents popup wins. If
                            // both apply, the VPN flag stays false, so the VPN popup appears on a
                            // later resume if VPN is still on.
                            isNewAppFlow && appStateSource.isAuthorized && !appStateSource.isAgreeWithNewDocuments -> {
                                analyticsManager.sendAnalyticEvent(AnalyticsEvents.newDocumentsPopupWasShown1)
                                publish(MainStore.Label.ShowNewDocumentsPopupScreen)
                            }

                            vpnConnectionWrapper.isVpnEnabled && !appStateSource.isVpnBannerWasShowing -> {
                                // The flag is set before publishing so that later resumes in the
                                // same flow skip the VPN popup.
                                appStateSource.isVpnBannerWasShowing = true
                                analyticsManager.sendAnalyticEvent(AnalyticsEvents.VpnUnderstandButtonClicked1)
                                val vpnPopupScreen = LceStatePopupScreenModel(
                                    title = ResourceString.Res(R.string.vpn_title),
                                    text = ResourceString.Res(R.string.vpn_subtitle),
                                    buttonText = ResourceString.Res(R.string.common_understand_button),
                                    image = R.drawable.ic_vpn,
                                    imageSize = ImageSize.LARGE
                                )
                                publish(MainStore.Label.ShowPopup(vpnPopupScreen))
                            }
                        }
                        // The reset comes after both when blocks because both of them read
                        // isNewAppFlow.
                        isNewAppFlow = false
                    }

                    is MainStore.Intent.OnPause -> {
                        nfcTagHandler.onPause(true)
                    }

                    is MainStore.Intent.OnNewDocumentsPopupScreenResult -> {
                        // Only the persisted flag changes; no result is dispatched, and the next
                        // resume no longer matches the documents branch.
                        appStateSource.isAgreeWithNewDocuments = true
                    }
                }
            }

            // Three outcomes: a tracking link with an embedded deep link stores the original link
            // and opens the deep link in the app. A tracking link without one is opened in the app
            // as is. Any other link goes to NavigateHyperLink.
            private suspend fun processOnHyperLink(link: String) {
                if (link.isTrackingLink()) {
                    val deepLink = link.getDeepLink()
                    if (deepLink != null) {
                        dispatch(MainStore.Result.TrackingUrlUpdate(link))
                        publish(MainStore.Label.OpenAppByLink(deepLink))
                    } else {
                        publish(MainStore.Label.OpenAppByLink(link))
                    }
                } else {
                    publish(MainStore.Label.NavigateHyperLink(link))
                }
            }

            // The progress flag is set before routing to the account check; loadScreen later sees
            // it and only clears it.
            private suspend fun processOnGidAuthResult(intent: MainStore.Intent.OnGidAuthResult) {
                dispatch(MainStore.Result.GidAuthProgressChange(isInProgress = true))
                publish(
                    MainStore.Label.OpenCheckAccount(
                        code = intent.code,
                        state = intent.state
                    )
                )
            }

            // Mirrors the Gid auth case: the flag set here is cleared by loadScreen instead of
            // rerouting.
            private suspend fun processOnGidLogoutResult() {
                dispatch(MainStore.Result.GidLogoutProgressChange(isInProgress = true))
                publish(MainStore.Label.OpenSettings)
            }

            private suspend fun processOnPushClicked(intent: MainStore.Intent.OnPushClicked) {
                val pushId = intent.pushId
                // The mark-as-read call for this single push id is passed to getJob as a block,
                // and the analytics events below are sent after it.
                getJob { notificationsService.markNotificationsAsRead(listOf(pushId)) }

                // Two push-click events are sent with the same intent fields plus customerId, in a
                // different argument order and with the title only in the second.
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.PushClicked(
                        intent.deepLinkUrl,
                        appStateSource.customerId,
                        intent.contactId,
                        intent.senderSystem,
                    )
                )

                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.PushClicked1(
                        intent.contactId,
                        intent.deepLinkUrl,
                        intent.title,
                        appStateSource.customerId,
                        intent.senderSystem,
                    )
                )
            }

            // Priority is: unauthorized goes to registration, enabled PIN goes to the PIN screen
            // (or to registration when it cannot be entered), a missing region goes to region
            // selection, and otherwise the dashboard opens.
            private suspend fun executeLoginFlow() {
                when {
                    !appStateSource.isAuthorized -> {
                        // If reading the last account throws, registration still opens, but
                        // without a phone.
                        val phone = try {
                            getLastUsedAccount()
                        } catch (exc: Throwable) {
                            publishRegistration()
                            Timber.e(exc)
                            return
                        }
                        publishRegistration(phone)
                    }

                    appStateSource.isPinEnterEnabled -> {
                        // A failed PIN check is logged and routes nowhere; a false result (no PIN
                        // set, or no attempts left) opens registration to sign in again.
                        val isPinAllowed = try {
                            checkPinCode()
                        } catch (exc: Throwable) {
                            Timber.e(exc)
                            return
                        }
                        if (isPinAllowed) publish(MainStore.Label.OpenPinCode) else publishRegistration(getLastUsedAccount())
                    }

                    appStateSource.municipalityId == null -> {
                        publish(MainStore.Label.OpenSelectRegion)
                    }

                    else -> publish(MainStore.Label.OpenDashboard)
                }
            }

            // Example: a set PIN with 0 attempts left gives false, so executeLoginFlow opens
            // registration instead of the PIN screen.
            private suspend fun checkPinCode() = withContext(ioDispatcher) {
                with(appStateSource) {
                    isPinSet && pinCodeAttemptsRemain > 0
                }
            }

            // The result may be null; it is passed to registration unchanged.
            private suspend fun getLastUsedAccount(): String? =
                withContext(ioDispatcher) {
                    appStateSource.lastUsedAccount
                }

            // With no argument, registration opens with a null phone, as in the failure path of
            // executeLoginFlow.
            private suspend fun publishRegistration(phone: String? = null) {
                publish(MainStore.Label.OpenRegistration(phone))
            }
        }
}
