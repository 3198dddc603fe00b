/*
 * Renders the promotions screen from PromotionsView.Model and turns user actions into
 * PromotionsStore intents. The init block wires list spacing, scroll-to-end paging, retry and
 * pull-to-refresh to dispatch. render pushes each model onto the loader, refresh layout, list and
 * empty view. Each list row is a PromotionItemView whose link clicks are dispatched as
 * OnPromotionClicked.
 */
package ru.renremex.gorodpay.features.promotions.presentation

import androidx.core.view.isVisible
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.binding.BindingView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.utils.recyclerviewutils.doOnScrollToEnd
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration
import ru.renremex.gorodpay.features.promotions.R
import ru.renremex.gorodpay.features.promotions.databinding.FragmentPromotionsBinding
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore
import ru.renremex.gorodpay.features.promotions.presentation.view.PromotionItem
import ru.renremex.gorodpay.features.promotions.presentation.view.PromotionItemView

/**
 * Spacing in dp, converted to pixels in init and passed as both arguments of the item decoration.
 */
private const val PROMOTIONS_SPACING_DP = 20

class PromotionsViewImpl(
    binding: () -> FragmentPromotionsBinding
) : BindingView<FragmentPromotionsBinding, PromotionsView.Model, PromotionsStore.Intent>(binding),
    PromotionsView {
    private val viewBinding by unsafeLazy { binding() }

    /**
     * Built on first use, which is the first render call, and maps PromotionItem rows to the
     * item_promotion layout.
     */
    private val recycler by unsafeLazy {
        Recycler(
            viewBinding.promotionsRecyclerView,
            RecyclerConfig().apply {
                // The click callback is set before populate on every bind, so link clicks from the
                // bound row go out as intents.
                row<PromotionItemView, PromotionItem>(R.layout.item_promotion, { item ->
                    setPromotionUrlClicked { dispatch(PromotionsStore.Intent.OnPromotionClicked(it)) }
                    populate(item)
                })
            }.rows,
            SimpleDiffUtilItemCallback(),
            null
        )
    }

    init {
        viewBinding.promotionsRecyclerView.addItemDecoration(
            VerticalSpaceItemDecoration(
                context.dp2px(PROMOTIONS_SPACING_DP),
                context.dp2px(PROMOTIONS_SPACING_DP),
            )
        )
        // With no item animator, list updates from submitData appear without change animations.
        viewBinding.promotionsRecyclerView.itemAnimator = null
        // Paging is left to the store, because reaching the end of the list only sends
        // OnScrolledToEnd.
        viewBinding.promotionsRecyclerView.doOnScrollToEnd {
            dispatch(PromotionsStore.Intent.OnScrolledToEnd)
        }
        viewBinding.promotionsEmptyView.setAction { dispatch(PromotionsStore.Intent.OnRetry) }
        viewBinding.promotionsSwipeRefreshLayout.setOnRefreshListener { dispatch(PromotionsStore.Intent.OnRefresh) }
        viewBinding.promotionsSwipeRefreshLayout.setColorSchemeResources(
            R.color.gpb_text_accent
        )
    }

    override fun render(binding: FragmentPromotionsBinding, model: PromotionsView.Model) {
        recycler.submitData(model.promotionItems)

        binding.promotionsLoader.isVisible = model.isLoading

        binding.promotionsSwipeRefreshLayout.isRefreshing = model.isRefreshing
        binding.promotionsSwipeRefreshLayout.isEnabled = model.isRefreshEnabled

        // The list and the empty view are mutually exclusive: a non-null emptyState hides the list
        // and configures the empty view with that state.
        binding.promotionsRecyclerView.isVisible = model.emptyState == null
        binding.promotionsEmptyView.isVisible = model.emptyState != null
        model.emptyState?.let { binding.promotionsEmptyView.setState(it) }
    }
}
