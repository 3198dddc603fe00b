/*
 * A settings row that shows an icon, an optional title and a switch, and reports switch changes
 * through onSettingStateChanged. Child views are found by id lazily on first access, so the
 * inflated children must already be attached before populate or actionWholeItemClicked is called.
 * populate rebinds the row from a SwitchSettingItem. It silences the switch while restoring its
 * checked state and then attaches a fresh change handler, so rebinding a recycled row does not
 * report a change the user never made.
 */
package ru.renremex.gorodpay.features.profile.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.buttonutils.doOnCheckedUpdated
import ru.renremex.gorodpay.features.profile.R

/**
 * Switch opacity when the row is enabled; a disabled row's switch is drawn at half opacity.
 */
private const val ALPHA_FULL = 1.0F
private const val ALPHA_50 = 0.5F

class SwitchSettingItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Each lookup runs once and is then cached, so a later layout change that replaces these
     * children would leave the cached references pointing at the old views.
     */
    private val icon: ImageView by unsafeLazy { findViewById<View>(R.id.settings_view_switch_icon) as ImageView }
    private val settingName: TextView by unsafeLazy { findViewById<View>(R.id.settings_view_switch_title) as TextView }
    private val switch: SwitchCompat by unsafeLazy { findViewById<View>(R.id.settings_view_switch_view) as SwitchCompat }

    /**
     * Receives the new checked state after populate has installed the switch handler; a null value
     * drops the events.
     */
    var onSettingStateChanged: ((Boolean) -> Unit)? = null

    /**
     * Lets a tap on the whole row act like a tap on the switch itself.
     */
    fun actionWholeItemClicked() {
        switch.toggle()
    }

    fun populate(model: SwitchSettingItem) {
        model.apply {
            // A row without a background resource keeps whatever background it already has.
            if (drawableBackground != null) {
                background = ContextCompat.getDrawable(context, drawableBackground!!)
            }
            this@SwitchSettingItemView.isEnabled = this.isEnabled
            icon.setImageResource(this.settingType.iconRes)

            // A type without a title resource leaves the previous title text in place.
            settingType.titleRes?.let {
                settingName.text = resources.getString(it)
            }

            switch.apply {
                isClickable = model.isEnabled
                // The old listener is removed first so that setting isChecked below does not
                // trigger onSettingStateChanged with the restored value.
                setOnCheckedChangeListener(null)
                isChecked = model.isChecked
                // For example, isEnabled false gives the switch an alpha of 0.5, while true gives
                // 1.0.
                alpha = if (model.isEnabled) ALPHA_FULL else ALPHA_50
            }
            switch.doOnCheckedUpdated { newState ->
                onSettingStateChanged?.invoke(newState == true)
            }
        }
    }
}
