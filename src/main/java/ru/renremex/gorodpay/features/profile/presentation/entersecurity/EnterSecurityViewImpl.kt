/*
 * Shows the enter-security settings screen: a toolbar, a description text and a list of header,
 * switch and plain setting rows. render passes the model's item list to the recycler and picks the
 * description string from the biometry flag. User actions go back to the store as Intents through
 * dispatch. Switch toggles become OnSwitchClicked with the row's type and new value, plain row
 * taps become OnSettingClicked, and toolbar or system back becomes OnBackClicked. init sets up the
 * RecyclerView once, and the recycler itself is built on its first access, which happens in
 * render.
 */
package ru.renremex.gorodpay.features.profile.presentation.entersecurity

import android.view.View
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.dravotra.mvi.backpress.BindingBackView
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.databinding.FragmentEnterSecuritySettingsBinding
import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityStore.Intent
import ru.renremex.gorodpay.features.profile.presentation.view.SettingHeaderItem
import ru.renremex.gorodpay.features.profile.presentation.view.SettingHeaderItemView
import ru.renremex.gorodpay.features.profile.presentation.view.SettingItem
import ru.renremex.gorodpay.features.profile.presentation.view.SettingItemView
import ru.renremex.gorodpay.features.profile.presentation.view.SwitchSettingItem
import ru.renremex.gorodpay.features.profile.presentation.view.SwitchSettingItemView
import ru.renremex.gorodpay.features.profile.presentation.view.recycler.SettingRowViewHolderCreator

/**
 * Vertical gap between list items, in dp; dp2px converts it before the decoration uses it.
 */
private const val VERTICAL_OFFSET = 8

/**
 * The binding is passed as a function both to the base view and to the local lazy property, so it
 * is only resolved when first needed.
 */
internal class EnterSecurityViewImpl(
    binding: () -> FragmentEnterSecuritySettingsBinding,
) : BindingBackView<FragmentEnterSecuritySettingsBinding, EnterSecurityView.Model, Intent>(binding),
    EnterSecurityView {

    /**
     * The toolbar navigation click in init also calls dispatchBackPressed, so the system back and
     * the toolbar arrow end in this same intent.
     */
    override val onBackPressedEvent = Intent.OnBackClicked

    /**
     * The supplier's result is cached on first access, so init and render work on one binding
     * instance.
     */
    private val viewBinding by unsafeLazy(binding)
    /**
     * Each row pairs a creator with a layout, and its populate casts the item with as, so an item
     * of the wrong model class for that row fails with ClassCastException.
     */
    private val settingsRecycler: Recycler by unsafeLazy {
        with(viewBinding) {
            Recycler(
                enterSecurityRecyclerView,
                RecyclerConfig().apply {
                    // The first lambda does nothing; the second forwards a switch change as
                    // OnSwitchClicked with the setting type and the new value.
                    row(
                        SettingRowViewHolderCreator(
                            { },
                            { type, value ->
                                dispatch(
                                    Intent.OnSwitchClicked(type, value)
                                )
                            },
                        )
                    )
                    row(
                        object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_setting_view_header) {
                            override fun populate(
                                view: View,
                                item: BaseListItem,
                                listener: BaseViewHolderActionListener?,
                            ) {
                                // Header rows only display data: the clear, focus and payload
                                // hooks below do nothing, so a payload bind leaves the view
                                // unchanged.
                                val headerItem = item as SettingHeaderItem
                                (view as SettingHeaderItemView).populate(headerItem)
                            }

                            override fun clearItem(view: View) = Unit

                            override fun focusItem(view: View) = Unit

                            override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
                        }
                    )
                    row(
                        object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_setting_view_switch) {
                            override fun populate(
                                view: View,
                                item: BaseListItem,
                                listener: BaseViewHolderActionListener?,
                            ) {
                                val switchItem = item as SwitchSettingItem
                                val switchView = view as SwitchSettingItemView
                                // The callback is replaced on every bind, so a recycled view
                                // reports the type of the item it shows now, not of an earlier
                                // one.
                                switchView.onSettingStateChanged = { value ->
                                    dispatch(Intent.OnSwitchClicked(switchItem.settingType, value))
                                }
                                // A tap anywhere on the row is passed to the view's
                                // actionWholeItemClicked, instead of needing a tap on the switch
                                // itself.
                                switchView.setThrottleClickListener {
                                    switchView.actionWholeItemClicked()
                                }
                                switchView.populate(switchItem)
                            }

                            override fun clearItem(view: View) = Unit

                            override fun focusItem(view: View) = Unit

                            override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
                        }
                    )
                    row(
                        object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_setting_view) {
                            override fun populate(
                                view: View,
                                item: BaseListItem,
                                listener: BaseViewHolderActionListener?,
                            ) {
                                val model = item as SettingItem
                                val settingView = view as SettingItemView
                                // The listener is set again on each bind, so the dispatched intent
                                // carries this item's type even when the view is reused.
                                settingView.setThrottleClickListener {
                                    dispatch(Intent.OnSettingClicked(model.settingType))
                                }
                                settingView.populate(model)
                            }

                            override fun clearItem(view: View) = Unit

                            override fun focusItem(view: View) = Unit

                            override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
                        }
                    )
                }.rows,
                SimpleDiffUtilItemCallback(),
                null,
            )
        }
    }

    init {
        with(viewBinding) {
            enterSecurityToolbarLayout.setNavigationOnClickListener { dispatchBackPressed() }
            // With no item animator, a new list submitted by render changes rows without any
            // change animation.
            enterSecurityRecyclerView.itemAnimator = null
            // The decoration is added only once, here, so repeated renders do not stack extra
            // spacing.
            val paddingDec = VerticalSpaceItemDecoration(context.dp2px(VERTICAL_OFFSET))
            enterSecurityRecyclerView.addItemDecoration(paddingDec)
        }
    }

    override fun render(binding: FragmentEnterSecuritySettingsBinding, model: EnterSecurityView.Model) {
        // The model's full list is passed on every render, and EnterSecurityDiffUtilItemCallback
        // from the constructor compares its items.
        settingsRecycler.submitData(model.settingItems)
        // A true flag selects the biometry-on text, and false selects the plain description.
        viewBinding.enterSecurityDescription.text = when (model.isBiometryEnabled) {
            true -> context.getString(R.string.settings_enter_security_description_biometry_on)
            false -> context.getString(R.string.settings_enter_security_description)
        }
    }

    private fun onSettingClicked(view: View, item: SettingItem) {
        view.setThrottleClickListener {
            dispatch(Intent.OnSettingClicked(item.settingType))
        }
    }
}
