/*
 * Turns stories-screen intents into analytics events, state results and one-off UI labels.
 * executeIntent routes each intent to a handler. The handler reads the current state, sends
 * analytics, then either dispatches a Result for the reducer (story index moves, tracking URL) or
 * publishes a Label (close, navigate, open app, popup). Button clicks and deep-link failures share
 * the trackingUrl state. When a tracking link's deep link is opened, the link is stored. If the
 * app then reports the deep link missing, the stored link is cleared and opened as a hyperlink
 * instead. Shown story ids are persisted in AppStateSource.
 */
package ru.renremex.gorodpay.stories.domain

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.model.storiesmodel.LinkFlowType
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.linking.NotificationLink
import ru.renremex.gorodpay.coreui.linking.NotificationLinkSource
import ru.renremex.gorodpay.coreui.linking.addOffJavaScriptRedirect
import ru.renremex.gorodpay.coreui.linking.getDeepLink
import ru.renremex.gorodpay.coreui.linking.isTrackingLink
import ru.renremex.gorodpay.coreui.linking.toHomeStartPage
import ru.renremex.gorodpay.coreui.utils.errorutils.deepLinkNotFoundDialog
import ru.renremex.gorodpay.stories.data.AnalyticsEvents

internal class StoriesExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val analyticsManager: AnalyticsManager,
    private val appStateSource: AppStateSource,
    private val notificationLinkSource: NotificationLinkSource,
) : SuspendDelegationExecutor<StoriesStore.Intent, Nothing, StoriesStore.State, StoriesStore.Result, StoriesStore.Label>(
    dispatchersProvider = dispatchersProvider
) {

    /**
     * Intents not matched by the branches below fall into the empty else branch and are ignored.
     */
    override suspend fun executeIntent(intent: StoriesStore.Intent, getState: () -> StoriesStore.State) {
        when (intent) {
            is StoriesStore.Intent.OnCloseStories -> {
                // Analytics is sent before CloseScreen is published, so the event is built from
                // the state of the story being closed.
                sendAnalyticsEvent(intent)
                publish(StoriesStore.Label.CloseScreen)
            }

            is StoriesStore.Intent.OnNextStory -> processOnNextStory(intent.componentIndex)
            is StoriesStore.Intent.OnPrevStory -> processOnPrevStory()
            is StoriesStore.Intent.OnStoryButtonClicked -> processOnStoryButtonClicked(intent.componentIndex)
            is StoriesStore.Intent.OnStoryShowed -> processOnStoryShowed(intent.id)
            is StoriesStore.Intent.OnDeepLinkNotFound -> processOnDeeplinkNotFound()
            else -> {}
        }
    }

    /**
     * Reports only closes made by the user that carry a component index. A story with a non-empty
     * contactId gets a personal leave event. Any other story gets a close event whose title is
     * null when the index is outside the component list.
     */
    private fun sendAnalyticsEvent(intent: StoriesStore.Intent.OnCloseStories) {
        if (intent.byUser) {
            getState().run {
                intent.componentIndex?.let { index ->
                    val title = currentStory.components.getOrNull(index)?.title
                    val event = if (!currentStory.contactId.isNullOrEmpty()) {
                        AnalyticsEvents.OnLeavePersonalStory(
                            contactId = currentStory.contactId ?: "",
                            startTime = startTime,
                            pageIndex = index,
                            senderSystem = currentStory.senderSystem,
                        )
                    } else {
                        AnalyticsEvents.OnStoryClosedClicked(currentStory.id, title, startTime)
                    }
                    analyticsManager.sendAnalyticEvent(event)
                }
            }
        }
    }

    /**
     * Only personal stories (non-empty contactId) are reported on moving forward. The event is
     * sent before NextStory, which makes the reducer increment currentStoryIndex, so it still
     * describes the story being left.
     */
    private suspend fun processOnNextStory(componentIndex: Int) { // Next Story
        getState().run {
            if (!currentStory.contactId.isNullOrEmpty()) {
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnLeavePersonalStory(
                        contactId = currentStory.contactId ?: "",
                        startTime = startTime,
                        pageIndex = componentIndex,
                        senderSystem = currentStory.senderSystem,
                    )
                )
            }
        }

        dispatch(StoriesStore.Result.NextStory)
    }

    /**
     * Mirrors forward navigation, but the leave event carries no component index, and PrevStory
     * makes the reducer decrement the index.
     */
    private suspend fun processOnPrevStory() { // Previous Story
        getState().run {
            if (!currentStory.contactId.isNullOrEmpty()) {
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnLeavePersonalStory(
                        contactId = currentStory.contactId ?: "",
                        startTime = startTime,
                        senderSystem = currentStory.senderSystem,
                    )
                )
            }
        }

        dispatch(StoriesStore.Result.PrevStory)
    }

    /**
     * Returns without sending anything when the index is out of range or the component has no
     * link. Otherwise it sends one story event (personal leave or link click), an extra event for
     * auto-play stories and a generic open-link event, then routes the link by type.
     */
    private suspend fun processOnStoryButtonClicked(componentIndex: Int) {
        getState().run {
            val link = currentStory.components.getOrNull(componentIndex)?.linkValue ?: return
            val event = if (!currentStory.contactId.isNullOrEmpty()) {
                AnalyticsEvents.OnLeavePersonalStory(
                    contactId = currentStory.contactId ?: "",
                    startTime = startTime,
                    links = currentStory.components.mapNotNull { comp -> comp.linkValue }
                        .takeIf { it.isNotEmpty() },
                    componentIndex,
                    currentStory.senderSystem,
                )
            } else {
                AnalyticsEvents.OnStoryLinkClicked(
                    currentStory.id,
                    text = currentStory.components.getOrNull(componentIndex)?.title ?: "",
                    link = link,
                    startTime,
                    appStateSource.customerId,
                )
            }
            analyticsManager.sendAnalyticEvent(event)
            if (isAutoPlayStory) {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnOpenLinkByAutoPlayStory1)
            }
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnOpenLinkByStory1(link, appStateSource.customerId))


            // A null linkType takes the else branch, the same as any non-hyperlink type.
            when (currentStory.components.getOrNull(componentIndex)?.linkType) {
                LinkFlowType.HYPERLINK -> {
                    // When a deep link can be extracted from a tracking link, the original link is
                    // kept in state so processOnDeeplinkNotFound can fall back to it. When none
                    // can be extracted, the tracking link itself is passed to the app-opening
                    // label and nothing is stored.
                    if (link.isTrackingLink()) {
                        link.getDeepLink()?.let {
                            dispatch(StoriesStore.Result.TrackingUrlUpdated(link))
                            publish(StoriesStore.Label.OpenAppByLink(it))
                        } ?: publish(StoriesStore.Label.OpenAppByLink(link))
                    } else {
                        // A plain hyperlink is navigated to directly and leaves trackingUrl
                        // untouched.
                        publish(StoriesStore.Label.NavigateHyperLink(link))
                    }
                }

                else -> {
                    // The link is handed to notificationLinkSource and read back as a parsed
                    // NotificationLink. Only a ScreenLink leads to navigation; other kinds are
                    // dropped without any label.
                    notificationLinkSource.updateLink(link)
                    when (val notificationLink = notificationLinkSource.link) {
                        is NotificationLink.ScreenLink -> {
                            publish(StoriesStore.Label.NavigateScreenLink(notificationLink.toHomeStartPage()))
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun processOnStoryShowed(id: String) {
        // Copies the set, adds the id and assigns the copy back, so the source receives a new set
        // through its setter. A repeated id leaves the set unchanged.
        appStateSource.playedStories = appStateSource.playedStories.orEmpty().toMutableSet().apply {
            add(id)
        }
    }

    /**
     * With no stored tracking URL, the not-found dialog is shown. Otherwise the URL is cleared
     * first, so a later failure shows the dialog instead of looping, and the URL is opened as a
     * hyperlink with the JavaScript-redirect modifier added.
     */
    private suspend fun processOnDeeplinkNotFound() {
        val trackingUrl = getState().trackingUrl
        if (trackingUrl == null) {
            publish(StoriesStore.Label.ShowPopup(deepLinkNotFoundDialog))
        } else {
            dispatch(StoriesStore.Result.TrackingUrlUpdated(null))
            publish(StoriesStore.Label.NavigateHyperLink(trackingUrl.addOffJavaScriptRedirect()))
        }
    }
}
