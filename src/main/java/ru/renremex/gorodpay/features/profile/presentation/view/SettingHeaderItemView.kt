/*
 * Text view that shows a settings group header title from the group type's titleRes.
 */
package ru.renremex.gorodpay.features.profile.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SettingHeaderItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    fun populate(model: SettingHeaderItem) {
        // When titleRes is null, setText is skipped and any earlier text stays on a reused view.
        model.groupType.titleRes?.let {
            setText(it)
        }
    }
}
