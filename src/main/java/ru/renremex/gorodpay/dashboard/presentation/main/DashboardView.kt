/*
 * Declares the dashboard screen's view contract. One immutable Model holds everything to render,
 * DashboardStore.Intent is the view's event type, and UiLabel holds single effects that carry
 * their own payloads.
 */
package ru.renremex.gorodpay.dashboard.presentation.main

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.BaseView
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.view.banner.DrumBannerState
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore
import ru.renremex.gorodpay.dashboard.presentation.view.items.SubscriptionBannerItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.SummaryModel

internal interface DashboardView : BaseView<DashboardView.Model, DashboardStore.Intent> {

    /**
     * Full render state in one snapshot. Because it is a data class, two models are equal only
     * when every field matches. Visibility flags sit beside the values they guard, so a nullable
     * value such as summary or subscriptionBannerItem can be present while its flag hides it.
     */
    data class Model(
        val isLoading: Boolean,
        val isSwipeToRefreshEnable: Boolean,
        val isRefreshing: Boolean,
        val isCardsLoading: Boolean,
        val emptyState: EmptyErrorState?,
        val contentItems: List<BaseListItem>,
        val scrollToEndOfCards: Boolean,
        val regionName: String?,
        val unreadNotificationsCount: Int,
        val storiesPreviewItems: List<BaseListItem>,
        val isStoryPreviewRecyclerVisible: Boolean,
        val storiesEmptyState: EmptyErrorState?,
        val summary: SummaryModel?,
        val isSummaryVisible: Boolean,
        val drumBannerState: DrumBannerState,
        val isSubscriptionBannerVisible: Boolean,
        val subscriptionBannerItem: SubscriptionBannerItem?,
        val isTrainTicketInfoViewVisible: Boolean,
        val trainTicketInfo: List<BaseListItem>,
        val trainTicketInfoTitle: ResourceString,
        val isQrCodeTicketInfoViewVisible: Boolean,
        val qrCodeTicketInfo: List<BaseListItem>,
        val qrCodeTicketInfoTitle: ResourceString
    )

    sealed class UiLabel {
        /**
         * Data object with no payload, so every instance is equal.
         */
        data object CheckNotificationPermission : UiLabel()
        data class DispatchDeeplink(val deeplink: String) : UiLabel()
        /**
         * The dialog comes through a lambda, so the fragment is built only when dialogProvider is
         * invoked. Data-class equality compares that lambda by reference.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel()

        data class OpenInstallerStore(val storeIntent: Intent) : UiLabel()
        /**
         * Carries image strings as given, with no conversion here.
         */
        data class PreloadImages(val images: List<String>) : UiLabel()
    }
}
