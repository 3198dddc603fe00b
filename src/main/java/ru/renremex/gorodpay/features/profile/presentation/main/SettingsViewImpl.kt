/*
 * Renders the settings model into a swipe-refreshable list with loading and empty-state overlays,
 * and turns user gestures into store intents. Swipe-to-refresh sends OnSwipeRefresh and the empty
 * state's retry action sends OnRetryClick, both through dispatch into viewSubject.
 * Connects a settings screen to an MVI store. Taps on list rows, the empty-state action and
 * pull-to-refresh become Intent values sent through dispatch. render applies each Model to the
 * progress bar, the refresh container, the list and the empty view. The list adapter is built
 * lazily and maps each item class to a row layout. Each row's binder casts the inflated view,
 * wires its callbacks and then populates it. Both the scroll listener and render write the refresh
 * container's enabled flag, so whichever ran last decides it.
 */
package ru.renremex.gorodpay.features.profile.presentation.main

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.arkivanov.mvikotlin.rx.internal.PublishSubject
import com.dravotra.mvi.binding.BindingView
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.databinding.FragmentSettingsBinding
import ru.renremex.gorodpay.features.profile.domain.main.SettingsStore
import ru.renremex.gorodpay.features.profile.domain.main.SettingsStore.Intent
import ru.renremex.gorodpay.features.profile.presentation.main.SettingsView.Model
import ru.renremex.gorodpay.features.profile.presentation.view.SettingBaseUrlItem
import ru.renremex.gorodpay.features.profile.presentation.view.SettingBaseUrlItemView
import ru.renremex.gorodpay.features.profile.presentation.view.SettingDebugChangeDataItem
import ru.renremex.gorodpay.features.profile.presentation.view.SettingDebugChangeDataItemView
import ru.renremex.gorodpay.features.profile.presentation.view.SettingHeaderItem
import ru.renremex.gorodpay.features.profile.presentation.view.SettingHeaderItemView
import ru.renremex.gorodpay.features.profile.presentation.view.SettingItem
import ru.renremex.gorodpay.features.profile.presentation.view.SettingItemView
import ru.renremex.gorodpay.features.profile.presentation.view.SettingTextButtonItem
import ru.renremex.gorodpay.features.profile.presentation.view.SettingTextButtonItemView
import ru.renremex.gorodpay.features.profile.presentation.view.SwitchSettingItem
import ru.renremex.gorodpay.features.profile.presentation.view.SwitchSettingItemView
import ru.renremex.gorodpay.features.profile.presentation.view.recycler.SettingRowViewHolderCreator

private const val DISTANCE_TO_TRIGGER_SWIPE_REFRESH = 300
private const val VERTICAL_OFFSET = 8

class SettingsViewImpl(
    binding: () -> FragmentSettingsBinding
) : BindingView<FragmentSettingsBinding, Model, Intent>(binding), SettingsView {

    /**
     * Resolved on first access from the same binding factory that is handed to BindingView.
     */
    private val viewBinding by unsafeLazy(binding)

    /**
     * Only render reads this property, so the adapter is created on the first render. Inside init,
     * the name settingsRecycler refers to the binding's RecyclerView instead.
     */
    private val settingsRecycler by unsafeLazy {
        with(viewBinding) {
            // Rows are matched by item class, and SimpleDiffUtilItemCallback diffs each submitted
            // list against the previous one. Every binder lambda runs on each bind, so listeners
            // set in it capture the item bound at that moment.
            Recycler.create(
                recyclerView = settingsRecycler,
                diffUtilCallback = SimpleDiffUtilItemCallback(),
                action = {
                    row(SettingRowViewHolderCreator(
                        onSettingClick = { settingType -> dispatch(Intent.OnSettingClicked(settingType)) },
                        onSwitchClick = { settingType, isChecked ->
                            dispatch(Intent.OnSwitchClicked(settingType, isChecked))
                        }
                    ))
                    row<View, SettingHeaderItem>(R.layout.item_setting_view_header, populateAction = { item: SettingHeaderItem ->
                        (this as SettingHeaderItemView).populate(item)
                    })
                    row<View, SettingItem>(R.layout.item_setting_view, populateAction = { item: SettingItem ->
                        (this as SettingItemView).run {
                            // The listener is set again on every bind, so a recycled view
                            // dispatches the type of the item it now shows.
                            setThrottleClickListener { dispatch(Intent.OnSettingClicked(item.settingType)) }
                            populate(item)
                        }
                    })
                    row<View, SwitchSettingItem>(R.layout.item_setting_view_switch, populateAction = { item: SwitchSettingItem ->
                        (this as SwitchSettingItemView).run {
                            // A switch toggle dispatches the item's type together with the new
                            // checked state.
                            onSettingStateChanged = { isChecked ->
                                dispatch(Intent.OnSwitchClicked(item.settingType, isChecked))
                            }
                            // A tap on the row body is handed to the view's actionWholeItemClicked
                            // rather than dispatched directly.
                            setThrottleClickListener { actionWholeItemClicked() }
                            populate(item)
                        }
                    })
                    row<View, SettingTextButtonItem>(R.layout.item_setting_view_text_button, populateAction = { item: SettingTextButtonItem ->
                        (this as SettingTextButtonItemView).run {
                            setThrottleClickListener {
                                dispatch(Intent.OnTextButtonClicked(item.settingType))
                            }
                            populate(item)
                        }
                    })
                    row<View, SettingBaseUrlItem>(R.layout.item_setting_view_base_url, populateAction = { item: SettingBaseUrlItem ->
                        (this as SettingBaseUrlItemView).run {
                            // The base URL row reports which stage type the user picked.
                            onStageClick { toUrlType ->
                                dispatch(Intent.OnChangeStageClicked(toUrlType))
                            }
                            populate(item)
                        }
                    })
                    row<View, SettingDebugChangeDataItem>(R.layout.item_setting_view_debug_change_data, populateAction = { item: SettingDebugChangeDataItem ->
                        (this as SettingDebugChangeDataItemView).run {
                            // The debug row reports the chosen data action.
                            onActionClick { dataAction ->
                                dispatch(Intent.OnDebugActionClicked(dataAction))
                            }
                            populate(item)
                        }
                    })
                }
            )
        }
    }

    /**
     * Runs once at construction; the listeners and settings applied here stay in place across all
     * renders.
     */
    init {
        with(viewBinding) {
            emptyView.setAction {
                dispatch(Intent.OnRetry)
            }

            settingsRefreshContainer.apply {
                setColorSchemeResources(R.color.gpb_text_accent)
                setOnRefreshListener {
                    dispatch(Intent.OnRefresh)
                }
            }

            settingsRecycler.apply {
                // Adds 8 dp of vertical spacing between rows, converted to pixels with the view's
                // context.
                addItemDecoration(VerticalSpaceItemDecoration(this@SettingsViewImpl.context.dp2px(VERTICAL_OFFSET)))
                // setDistanceToTriggerSync takes pixels, so the pull needed to start a refresh is
                // 300 px whatever the screen density.
                settingsRefreshContainer.setDistanceToTriggerSync(DISTANCE_TO_TRIGGER_SWIPE_REFRESH)

                addOnScrollListener(object : RecyclerView.OnScrollListener(){
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Reads the top of the first laid-out child relative to the list. A list
                        // scrolled by 40 px gives -40, which disables refresh. An empty list
                        // counts as 0, which leaves refresh enabled.
                        val firstItemTopPx = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top

                        // Включаем свайп для обновления только если перед этим был полный скролл вверх списка.
                        // Чтобы проскроллить наверх нужно провести пальцем сверху - вниз, а значит
                        // отклонение будет положительным.
                        settingsRefreshContainer.isEnabled = firstItemTopPx >= 0
                    }
                })
                // With no item animator, submitted changes show up in the rows without change
                // animations.
                itemAnimator = null
            }
        }
    }

    override fun render(binding: FragmentSettingsBinding, model: Model) {
        with(binding) {
            // INVISIBLE rather than GONE keeps the progress bar's layout space while it is hidden.
            settingsProgress.visibility = if (model.isLoading) View.VISIBLE else View.INVISIBLE
            settingsRefreshContainer.run {
                isRefreshing = model.isRefreshing
                // Pull-to-refresh is off during the initial load and while an empty state is
                // shown. For example, isLoading false with emptyState null enables it.
                isEnabled = !model.isLoading && model.emptyState == null
            }
            // The explicit qualifier picks the lazy Recycler wrapper and not the binding's
            // RecyclerView of the same name. The first call here creates the adapter.
            this@SettingsViewImpl.settingsRecycler.submitData(model.settingItems)
            settingsRecycler.visibility = if (model.emptyState == null) View.VISIBLE else View.GONE
            emptyView.visibility = if (model.emptyState == null) View.GONE else View.VISIBLE
            // The list and the empty view are mutually exclusive, and the empty view's state is
            // updated only when one is present.
            model.emptyState?.let {
                emptyView.setState(it)
            }
        }
    }
}
