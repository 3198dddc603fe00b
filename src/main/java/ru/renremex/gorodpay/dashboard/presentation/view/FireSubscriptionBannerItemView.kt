/*
 * Subscription banner that inflates its own layout when it is built. On populate, it shows a
 * progress spinner and turns off clicks while a subscription is in progress.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.view.items.SubscriptionBannerItem

class FireSubscriptionBannerItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(
    context,
    attributeSet,
    defStyleAttr,
) {

    init {
        // Inflating here adds the banner as a child, so subscription_loading exists before
        // populate first reads it.
        inflate(context, R.layout.dashboard_subscription_banner, this)
    }

    private val subscriptionLoading by unsafeLazy {
        findViewById<View>(R.id.subscription_loading) as ProgressBar
    }

    fun populate(model: SubscriptionBannerItem) {
        subscriptionLoading.visibility = if (model.isSubscriptionInProgress) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Clickability is always the opposite of the spinner's visibility.
        isClickable = !model.isSubscriptionInProgress
    }
}
