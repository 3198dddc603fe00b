/*
 * Draws the favorite-transport screen from a Model and sends user actions to
 * FavoriteTransportStore as Intents. The init block sets up the list divider, the reload action
 * and the add button once. After that, render switches between the loader and the content for each
 * model. The rows use MapObjectRowViewHolderCreator, which holds this view so that row taps call
 * dispatch here.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.transport

import androidx.core.view.isVisible
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.state.toIsInProgress
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px
import ru.renremex.gorodpay.coreui.view.decoration.DividerWithMarginItemDecoration
import ru.renremex.gorodpay.features.map.databinding.FragmentFavoriteTransportBinding
import ru.renremex.gorodpay.features.map.domain.favorites.transport.FavoriteTransportStore

/**
 * Divider insets are given in dp and converted to pixels when the decoration is created in init.
 */
private const val DIVIDER_PADDING_START_DP = 52

private const val DIVIDER_PADDING_END_DP = 21

class FavoriteTransportViewImpl(
    binding: () -> FragmentFavoriteTransportBinding
) : BindingBackView<FragmentFavoriteTransportBinding, FavoriteTransportView.Model, FavoriteTransportStore.Intent>(
    binding
),
    FavoriteTransportView {

    /**
     * A back press sends this fixed intent to the store.
     */
    override val onBackPressedEvent: FavoriteTransportStore.Intent.OnBackPressed =
        FavoriteTransportStore.Intent.OnBackPressed

    /**
     * The binding provider is resolved on first access, and the init block below is the first to
     * access it.
     */
    private val viewBinding: FragmentFavoriteTransportBinding by unsafeLazy(binding)

    /**
     * Runs once per view, so the divider decoration is not added more than once.
     */
    init {
        viewBinding.favoriteTransportRecyclerView.addItemDecoration(
            DividerWithMarginItemDecoration(
                context = context,
                marginStart = DIVIDER_PADDING_START_DP.dp2px(),
                marginEnd = DIVIDER_PADDING_END_DP.dp2px()
            )
        )
        viewBinding.favoriteTransportEmptyView.setAction {
            dispatch(FavoriteTransportStore.Intent.OnReloadClick)
        }

        viewBinding.favoriteTransportButtonAddTransport.setOnClickAction {
            dispatch(FavoriteTransportStore.Intent.OnAddRouteClicked)
        }
    }

    /**
     * This is declared after init, so init must not touch it. It is built on first access, which
     * is the first render that has a non-null list.
     */
    private val placesRecycler: Recycler by unsafeLazy {
        Recycler(
            recyclerView = viewBinding.favoriteTransportRecyclerView,
            rows = RecyclerConfig().apply {
                // Each row creator receives this view so that row clicks can call dispatch on it.
                row(
                    MapObjectRowViewHolderCreator(
                        layoutRes = ru.renremex.gorodpay.features.map.R.layout.item_map_object,
                        impl = this@FavoriteTransportViewImpl
                    )
                )
            }.rows,
            diffUtilCallback = SimpleDiffUtilItemCallback(),
            adapterDataObserver = null
        )
    }

    override fun render(binding: FragmentFavoriteTransportBinding, model: FavoriteTransportView.Model) {
        // While an action is in progress, the loader replaces the whole content layout, empty view
        // included.
        val isInProgress = model.actionState.toIsInProgress()
        binding.favoriteTransportLoader.isVisible = isInProgress
        binding.favoriteTransportContentLayout.isVisible = !isInProgress

        // A null list skips the submit, so the items already shown stay on screen.
        model.listItems?.let { placesRecycler.submitData(it) }
        binding.favoriteTransportEmptyView.isVisible = model.emptyState != null
        model.emptyState?.let { binding.favoriteTransportEmptyView.setState(it) }
        // The add button is hidden only when loading failed. It stays visible when the list is
        // empty.
        binding.favoriteTransportButtonAddTransport.isVisible = !model.loadItemsError
    }
}
