/*
 * Shows a list of named debug actions inside a RecyclerView and forwards a tap on any row to one
 * callback. populate hands the rows to the list, and each bound row's click reports that row's own
 * action to whatever callback is registered.
 */
package ru.renremex.gorodpay.features.profile.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.domain.main.dto.SettingDebugDataAction

internal class SettingDebugChangeDataItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * The lookup runs on first use, so the layout must already contain this child by the first
     * populate call; otherwise the null result fails the cast.
     */
    private val recyclerView: RecyclerView by unsafeLazy {
        findViewById<View>(R.id.setting_debug_change_data_recycler_view) as RecyclerView
    }

    /**
     * Stays null until onActionClick is called, so taps before then do nothing.
     */
    private var onActionClick: ((SettingDebugDataAction) -> Unit)? = null

    private val recycler by unsafeLazy {
        Recycler.create(
            recyclerView = recyclerView,
            diffUtilCallback = SimpleDiffUtilItemCallback()
        ) {
            row<SettingDebugChangeDataNameItemView, SettingDebugChangeDataNameItem>(
                R.layout.item_setting_view_debug_change_data_name,
                populateAction = { model ->
                setButtonClickListener {
                    // The field is read at tap time, so a callback set after populate still
                    // receives the clicks.
                    onActionClick?.invoke(model.action)
                }

                populate(model)
            })
        }
    }

    fun populate(model: SettingDebugChangeDataItem) {
        // The first call builds the recycler and attaches it to recyclerView.
        recycler.submitData(model.namesWithAction)
    }

    fun onActionClick(onClick: (SettingDebugDataAction) -> Unit) {
        onActionClick = onClick
    }
}
