/*
 * Shows one group of profile settings as a nested RecyclerView list that mixes plain setting rows
 * and switch rows. populate passes SettingGroupItem.items to a lazily built Recycler, whose row
 * configs bind SettingItem to SettingItemView and SwitchSettingItem to SwitchSettingItemView. Taps
 * on plain rows go to the callback set through onSettingClicked, and switch state changes go to
 * the one set through onSwitchClicked, each receiving the row's SettingType. setItemDecoration is
 * a separate call that adds dividers and turns off item animations.
 */
package ru.renremex.gorodpay.features.profile.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.view.decoration.GroupItemDecoration
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.domain.dto.SettingType

private const val DIVIDER_VERTICAL_OFFSET = 2
private const val DIVIDER_START_OFFSET = 72
private const val DIVIDER_END_OFFSET = 16

/**
 * Combine [SettingItemView] and [SwitchSettingItemView] into one group
 */

class SettingGroupItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /* Collaborator */
    private val itemsRecyclerView by unsafeLazy {
        // Resolved lazily, so the child recycler must already be in this view's inflated hierarchy
        // when setItemDecoration or populate first runs.
        findViewById<RecyclerView>(R.id.settings_view_group_recycler_view)
    }
    private val recyclerView by unsafeLazy {
        Recycler(
            itemsRecyclerView,
            RecyclerConfig().apply {

                // The click lambda reads onSettingItemClicked at tap time, not at bind time, so a
                // callback set after populate still reaches rows that are already bound.
                row<SettingItemView, SettingItem>(
                    R.layout.item_setting_view,
                    populateAction = { item ->
                        setOnClickListener { onSettingItemClicked?.invoke(item.settingType) }
                        populate(item)
                    }
                )

                // Listeners are attached before populate on every bind, so a recycled view always
                // reports the item it currently shows.
                row<SwitchSettingItemView, SwitchSettingItem>(
                    R.layout.item_setting_view_switch,
                    populateAction = { item ->
                        onSwitchSettingClicked(this, item)
                        populate(item)
                    }
                )

            }.rows,
            SimpleDiffUtilItemCallback(),
            null
        )
    }
    private var onSwitchItemClicked: ((SettingType, Boolean) -> Unit)? = null
    private var onSettingItemClicked: ((SettingType) -> Unit)? = null

    /* Api */
    fun setItemDecoration() {
        // Offsets are given in dp by the file constants and converted with dp2px; the divider is
        // inset 72 dp at the start and 16 dp at the end.
        val decoration = GroupItemDecoration(
            offset = context.dp2px(DIVIDER_VERTICAL_OFFSET),
            startOffset = context.dp2px(DIVIDER_START_OFFSET),
            endOffset = context.dp2px(DIVIDER_END_OFFSET),
            dividerColor = ContextCompat.getColor(context, R.color.gpb_background_primary_grey)
        )
        itemsRecyclerView.addItemDecoration(decoration)
        // Setting the animator to null turns off RecyclerView's default add, remove and change
        // animations for this list.
        itemsRecyclerView.itemAnimator = null
    }

    fun populate(model: SettingGroupItem) {
        // The Recycler was built with SimpleDiffUtilItemCallback, which it uses to diff these
        // items.
        recyclerView.submitData(model.items)
    }

    fun onSettingClicked(onClick: ((SettingType) -> Unit)) {
        onSettingItemClicked = onClick
    }

    fun onSwitchClicked(onClick: ((SettingType, Boolean) -> Unit)) {
        onSwitchItemClicked = onClick
    }

    /* Internal */

    private fun onSwitchSettingClicked(
        view: SwitchSettingItemView,
        item: SwitchSettingItem
    ) {
        // Each checked change reports the row's type and the new state; nothing happens while no
        // switch callback is set.
        view.onSettingStateChanged = { isChecked ->
            onSwitchItemClicked?.invoke(item.settingType, isChecked)
        }
        // A throttled tap anywhere on the row is passed on to actionWholeItemClicked.
        view.setThrottleClickListener {
            view.actionWholeItemClicked()
        }
    }
}
