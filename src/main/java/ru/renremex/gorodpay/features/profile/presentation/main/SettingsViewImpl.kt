/*
 * Renders the settings model into a swipe-refreshable list with loading and empty-state overlays,
 * and turns user gestures into store intents. Swipe-to-refresh sends OnSwipeRefresh and the empty
 * state's retry action sends OnRetryClick, both through dispatch into viewSubject.
 */
package ru.renremex.gorodpay.features.profile.presentation.main

import androidx.core.view.isVisible
import com.arkivanov.mvikotlin.rx.internal.PublishSubject
import ru.renremex.gorodpay.features.profile.databinding.FragmentSettingsBinding
import ru.renremex.gorodpay.features.profile.domain.main.SettingsStore

private const val DISTANCE_TO_TRIGGER_SWIPE_REFRESH = 300
private const val VERTICAL_OFFSET = 8

class SettingsViewImpl(
    view: () -> FragmentSettingsBinding
) : SettingsView {
    
    /**
     * The binding is resolved once at construction and reused by render, so this object must be
     * created while the fragment's view exists.
     */
    private val binding = view.invoke()
    
    private val settingsListAdapter = SimpleListAdapter(
        DialogSettingsItem.Delegate,
        SettingsItemDelegate.SimpleSettingsItemDelegate,
        SettingsItemDelegate.SettingsItemDelegate,
        EmptyDelegate.ListTypeDelegate,
    )

    override val viewSubject = PublishSubject<SettingsStore.Intent>()

    init {
        binding.settingsList.adapter = settingsListAdapter
        binding.settingsList.addItemDecoration(
            MarginDecoration(verticalSpace = VERTICAL_OFFSET.dpToPx)
        )

        with(binding.swipeRefreshLayout) {
            setDistanceToTriggerSync(DISTANCE_TO_TRIGGER_SWIPE_REFRESH.dp)
            setOnRefreshListener {
                dispatch(SettingsStore.Intent.OnSwipeRefresh)
            }
        }
    }

    override fun render(model: SettingsView.Model) {
        settingsListAdapter.submitList(model.settingItems)

        // The overlay and the progress indicator show while loading or whenever an empty state
        // exists. For example, isLoading false with a non-null emptyState still shows both,
        // together with the empty-state view.
        val isRefreshingOverlayState = model.isLoading || model.emptyState != null
        binding.overlayState.isVisible = isRefreshingOverlayState
        binding.emptyStateView.isVisible = model.emptyState != null
        binding.progress.isVisible = isRefreshingOverlayState
        binding.swipeRefreshLayout.isRefreshing = model.isRefreshing

        model.emptyState?.let {
            binding.emptyStateView.bind(it) {
                dispatch(SettingsStore.Intent.OnRetryClick)
            }
        }
    }
}
