/*
 * Binds a SettingItem model onto a row whose icon, attention icon, title and value children are
 * found by id on first use. Call populate each time the row should show a model. The background,
 * title and subtitle colour are only written when the model supplies them, so a reused view keeps
 * its earlier values for those.
 */
package ru.renremex.gorodpay.features.profile.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.features.profile.R

class SettingItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * The cast throws if the id is missing from the inflated layout, so populate must run only
     * after the row's children exist.
     */
    private val icon by unsafeLazy { findViewById<View>(R.id.setting_view_icon) as ImageView }
    private val attentionIcon by unsafeLazy {
        findViewById<View>(R.id.setting_view_attention_icon) as ImageView
    }
    private val settingName by unsafeLazy { findViewById<View>(R.id.setting_view_title) as TextView }
    private val settingValue by unsafeLazy { findViewById<View>(R.id.setting_view_value) as TextView }

    fun populate(model: SettingItem) {
        // A null background id leaves the current background untouched.
        model.drawableBackground?.let {
            background = ContextCompat.getDrawable(context, it)
        }
        isEnabled = model.isEnabled
        settingName.setTextColor(settingName.context.getColor(model.dataColor))
        icon.setImageResource(model.settingType.iconRes)

        // The model's own title takes precedence, and the setting type's titleRes is used only
        // when that title is null.
        val settingTypeTitle = model.title?.getString(settingName.context)
            ?: model.settingType.titleRes?.let { settingName.resources.getString(it) }
        // Without any title the previous text is kept
        if (settingTypeTitle != null) {
            settingName.text = settingTypeTitle
        }
        settingValue.isVisible = model.subtitle != null
        settingValue.text = model.subtitle?.getString(settingValue.resources)
        // A null subtitleColor keeps whatever colour the value text already had.
        model.subtitleColor?.let {
            settingValue.setTextColor(settingValue.context.getColor(it))
        }
        // The icon needs both a subtitle and the flag: a subtitle with the flag false hides it,
        // and so does the flag with no subtitle.
        attentionIcon.isVisible = model.subtitle != null && model.isAttentionIconVisible
    }
}
