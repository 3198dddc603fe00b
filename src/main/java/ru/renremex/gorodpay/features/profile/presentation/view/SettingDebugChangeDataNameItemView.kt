/*
 * Renders one debug row as a tappable label. populate sets its text from the item's name, and
 * setButtonClickListener makes a tap on that label run the given callback.
 */
package ru.renremex.gorodpay.features.profile.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.features.profile.R

internal class SettingDebugChangeDataNameItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * The label is looked up once, on first use, so the inflated layout must already contain it.
     */
    private val nameView: TextView by unsafeLazy {
        findViewById<View>(R.id.setting_debug_change_data_name) as TextView
    }

    fun populate(model: SettingDebugChangeDataNameItem) {
        nameView.text = model.name
    }

    fun setButtonClickListener(onClick: () -> Unit) {
        // The listener is set on the name text itself, through the throttled helper rather than a
        // plain click listener.
        nameView.setThrottleClickListener {
            onClick()
        }
    }
}
