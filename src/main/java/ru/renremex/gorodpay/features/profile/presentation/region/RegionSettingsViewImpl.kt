/*
 * Binds the region settings screen to its store. Taps on the toolbar, search field, list rows and
 * retry action become RegionSettingsStore intents, and each incoming Model is rendered onto the
 * toolbar, list, progress and empty state. The binding is resolved lazily once and shared by the
 * list adapter, by the listeners set up in init and by render.
 */
package ru.renremex.gorodpay.features.profile.presentation.region

import android.view.MotionEvent
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.lansatec.recycler.Recycler
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.utils.edittextutils.doOnTextUpdated
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.databinding.FragmentRegionSettingsBinding
import ru.renremex.gorodpay.features.profile.domain.region.RegionSettingsStore
import ru.renremex.gorodpay.features.profile.presentation.region.view.RegionItem
import ru.renremex.gorodpay.features.profile.presentation.region.view.RegionItemView

internal class RegionSettingsViewImpl(binding: () -> FragmentRegionSettingsBinding) :
    BindingBackView<FragmentRegionSettingsBinding, RegionSettingsView.Model, RegionSettingsStore.Intent>(
        binding
    ),
    RegionSettingsView {
    override val onBackPressedEvent = RegionSettingsStore.Intent.OnBackClicked

    private val viewBinding by unsafeLazy(binding)

    /**
     * Built lazily, so the adapter is attached to the RecyclerView on the first render; each bound
     * row gets a throttled click that reports the region's id and value.
     */
    private val regionsRecycler by unsafeLazy {
        Recycler.create(viewBinding.regionSettingsRecyclerView) {
            row<RegionItemView, RegionItem>(R.layout.item_region_view, populateAction = { region ->
                    setThrottleClickListener {
                        dispatch(RegionSettingsStore.Intent.OnRegionClicked(region.id, region.value))
                    }

                    populate(region)
            })
        }
    }

    init {
        viewBinding.regionSettingsToolbar.setNavigationOnClickListener { dispatchBackPressed() }

        viewBinding.regionSettingsRecyclerView.addItemDecoration(
            VerticalSpaceItemDecoration(context.dp2px(REGION_ITEM_BOTTOM_PADDING_DP))
        )

        // Returning false leaves the touch to the EditText's own handling, so focus and the cursor
        // still work; the search intent fires once per tap, on ACTION_UP.
        viewBinding.regionSettingsEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                dispatch(RegionSettingsStore.Intent.OnSearchClicked)
            }

            false
        }

        viewBinding.regionSettingsEditText.doOnTextUpdated {
            // Surrounding whitespace is trimmed, so typing only spaces reports an empty query.
            dispatch(RegionSettingsStore.Intent.OnSearchTextChanged(it.orEmpty().trim().toString()))
        }

        // The hint is shown only while the field is unfocused and empty
        viewBinding.regionSettingsEditText.setOnFocusChangeListener { _, hasFocus ->
            viewBinding.regionSettingsTextInputLayout.isHintEnabled = !hasFocus && viewBinding.regionSettingsEditText.text.isNullOrBlank()
        }

        viewBinding.regionSettingsEmpty.setAction { dispatch(RegionSettingsStore.Intent.Retry) }
    }

    override fun render(binding: FragmentRegionSettingsBinding, model: RegionSettingsView.Model) {
        with(viewBinding) {
            regionSettingsToolbar.isVisible = model.isToolbarVisible
            // The list shows only when not loading and the empty state is hidden. The spinner also
            // needs the empty state hidden, so with isLoading true and isEmptyStateInvisible false
            // the empty state is shown alone.
            regionSettingsRecyclerView.isInvisible = model.isLoading || !model.isEmptyStateInvisible
            regionSettingsProgress.isVisible = model.isLoading && model.isEmptyStateInvisible
            with(regionSettingsEmpty) {
                isInvisible = model.isEmptyStateInvisible
                // A null emptyState leaves the state previously set on the view unchanged.
                model.emptyState?.let { setState(it) }
            }
        }

        regionsRecycler.submitData(model.regions)
    }
}
