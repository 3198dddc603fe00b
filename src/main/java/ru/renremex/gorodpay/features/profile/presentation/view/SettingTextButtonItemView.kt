/*
 * Renders a SettingTextButtonItem by binding the generated view binding to this view. Depending on
 * isRefreshing it shows either the title text or a progress indicator, never both.
 */
package ru.renremex.gorodpay.features.profile.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ru.renremex.gorodpay.features.profile.databinding.ItemSettingViewTextButtonBinding

internal class SettingTextButtonItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    fun populate(model: SettingTextButtonItem) {
        // The binding is rebuilt on every populate call rather than kept in a field.
        ItemSettingViewTextButtonBinding.bind(this).apply {
            settingTextButtonText.setText(model.settingType.titleRes)
            settingTextButtonText.isVisible = !model.isRefreshing
            settingTextButtonProgress.isVisible = model.isRefreshing
        }
    }
}
