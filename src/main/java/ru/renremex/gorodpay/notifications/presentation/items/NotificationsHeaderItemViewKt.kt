/*
 * Connects the mark-all-read button in the header row to a callback.
 */
package ru.renremex.gorodpay.notifications.presentation.items

import com.google.android.material.button.MaterialButton

import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.notifications.databinding.ItemNotificationsHeaderBinding

/**
 * Must be called on the header row's view, because bind looks up markAllReadButton within it.
 */
internal fun MaterialButton.setOnMarkAllReadButtonClick(onClick: () -> Unit) {
    ItemNotificationsHeaderBinding.bind(this).run {
        markAllReadButton.setThrottleClickListener(onClick)
    }
}
