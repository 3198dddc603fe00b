/*
 * Fills a notification row's views from a NotificationItem, showing or hiding each optional part
 * and loading the image through the shared loadImage helper.
 */
package ru.renremex.gorodpay.notifications.presentation.items

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import ru.renremex.gorodpay.coreui.utils.imageviewutils.loadImage
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.notifications.R
import ru.renremex.gorodpay.notifications.databinding.ItemNotificationBinding

/**
 * Corner radius in dp; dp2px turns it into pixels before Glide rounds the image.
 */
private const val IMAGE_CORNER_DP = 12

internal fun ConstraintLayout.populate(item: NotificationItem) {
    ItemNotificationBinding.bind(this).run {
        // Visibility is set on every bind, so a recycled view never shows a field left over from
        // an earlier item.
        title.isVisible = item.title != null
        title.text = item.title?.getString(context)
        message.isVisible = item.message != null
        message.text = item.message?.getString(context)
        unreadMarker.isVisible = item.unreadMarkerVisible
        // Time is never hidden; when it is null its text is only cleared.
        time.text = item.time?.getString(context)

        // With no URL the image view is hidden and no load starts.
        image.isVisible = item.imageUrl != null
        item.imageUrl?.let {
            image.loadImage(
                url = it,
                placeholder = R.drawable.ic_image_placeholder,
                RoundedCorners(dp2px(IMAGE_CORNER_DP))
            )
        }

        // текст ссылки и иконка видны только при наличии ссылки
        linkText.isVisible = item.isLinkIconVisible
        linkIcon.isVisible = item.isLinkIconVisible
    }
}
