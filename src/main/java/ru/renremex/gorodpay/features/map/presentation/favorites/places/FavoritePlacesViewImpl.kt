/*
 * Shows the favourite places screen: one list mixing favourite-place rows and map-object rows, an
 * add button, a loader and an empty state. Row and button listeners turn taps into
 * FavoritePlacesStore intents through dispatch. render receives each model and updates visibility
 * and list contents. The binding supplier is first called in init, so it must already return a
 * valid binding when this object is constructed, while the list adapter is only built on the first
 * render call.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.places

import android.view.View
import androidx.core.view.isVisible
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.state.toIsInProgress
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.view.decoration.DividerWithMarginItemDecoration
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentFavoritePlacesBinding
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectId
import ru.renremex.gorodpay.features.map.domain.favorites.places.FavoritePlacesStore
import ru.renremex.gorodpay.features.map.presentation.view.items.FavoritePlaceItem
import ru.renremex.gorodpay.features.map.presentation.view.items.FavoritePlaceItemType
import ru.renremex.gorodpay.features.map.presentation.view.items.FavoritePlaceItemView
import ru.renremex.gorodpay.features.map.presentation.view.items.MapObjectItem
import ru.renremex.gorodpay.features.map.presentation.view.items.MapObjectItemView

/**
 * Start and end insets of the list dividers in dp; they are converted to pixels once, when the
 * decoration is added in init.
 */
private const val DIVIDER_PADDING_START_DP = 52
private const val DIVIDER_PADDING_END_DP = 21
class FavoritePlacesViewImpl(binding: () -> FragmentFavoritePlacesBinding) :
BindingBackView<FragmentFavoritePlacesBinding, FavoritePlacesView.Model, FavoritePlacesStore.Intent>(binding), FavoritePlacesView {
    override val onBackPressedEvent = FavoritePlacesStore.Intent.OnBackPressed

    /**
     * First resolved inside init and reused by render afterwards, so render never reads its own
     * binding parameter.
     */
    private val viewBinding by unsafeLazy { binding() }
    /**
     * Registers one row creator per layout and builds the adapter over them with a diff callback,
     * so each submitted list is compared with the previous one.
     */
    private val placesRecycler by unsafeLazy {
        val config = RecyclerConfig()
        config.row(
            object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_favorite_place) {
                override fun populate(
                    view: View,
                    item: BaseListItem,
                    listener: BaseViewHolderActionListener?,
                ) {
                    // The cast assumes only FavoritePlaceItem values are bound to this layout; any
                    // other item type would throw here.
                    val placeItem = item as FavoritePlaceItem
                    (view as FavoritePlaceItemView).apply {
                        // Listeners are reassigned on every bind, so a recycled view always
                        // reports the id of the item it currently shows.
                        setOnActionClickListener {
                            // isMapPlace false marks the action as coming from a favourite-place
                            // row; map-object rows send true.
                            dispatch(
                                FavoritePlacesStore.Intent.OnPlaceActionsClicked(
                                    objectId = FavoriteObjectId(placeItem.id),
                                    isMapPlace = false
                                )
                            )
                        }
                        setThrottleClickListener {
                            dispatch(FavoritePlacesStore.Intent.OnPlaceClicked(objectId = FavoriteObjectId(placeItem.id)))
                        }
                        setOnSelectAddressClickListener {
                            // Only HOME and WORK entries have an address-setting intent; a tap on
                            // any other type is ignored.
                            when (placeItem.placeType) {
                                FavoritePlaceItemType.HOME -> dispatch(
                                    FavoritePlacesStore.Intent.OnHomeSetAddressClicked
                                )

                                FavoritePlaceItemType.WORK -> dispatch(
                                    FavoritePlacesStore.Intent.OnWorkSetAddressClicked
                                )

                                // nothing to do for other types
                                else -> Unit
                            }
                        }
                        // Fills the view from the item only after all its listeners are attached.
                        populate(placeItem)
                    }
                }

                override fun clearItem(view: View) = Unit

                override fun focusItem(view: View) = Unit

                override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
            }
        )
        config.row(
            object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_map_object) {
                override fun populate(
                    view: View,
                    item: BaseListItem,
                    listener: BaseViewHolderActionListener?
                ) {
                    // The cast assumes only MapObjectItem values are bound to this layout; any
                    // other item type would throw here.
                    val mapItem = item as MapObjectItem
                    (view as MapObjectItemView).apply {
                        setOnActionClickListener {
                            dispatch(
                                FavoritePlacesStore.Intent.OnPlaceActionsClicked(
                                    objectId = FavoriteObjectId(mapItem.id),
                                    isMapPlace = true
                                )
                            )
                        }
                        setThrottleClickListener {
                            dispatch(FavoritePlacesStore.Intent.OnPlaceClicked(objectId = FavoriteObjectId(mapItem.id)))
                        }
                        populate(mapItem)
                    }
                }

                override fun clearItem(view: View) = Unit

                override fun focusItem(view: View) = Unit

                override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
            }
        )
        // Attaches the adapter to the recycler view from the binding, with config.rows holding
        // both row creators registered above.
        Recycler(
            viewBinding.favoritePlacesRecyclerView,
            config.rows,
            SimpleDiffUtilItemCallback(),
            null
        )
    }

    init {
        viewBinding.apply {
            favoritePlacesButtonAddAddress.setOnClickAction {
                dispatch(FavoritePlacesStore.Intent.OnAddPlaceClicked)
            }
            // Added exactly once, in init; adding it again would draw every divider twice.
            favoritePlacesRecyclerView.addItemDecoration(
                DividerWithMarginItemDecoration(
                    context = context,
                    marginStart = DIVIDER_PADDING_START_DP.dp2px(),
                    marginEnd = DIVIDER_PADDING_END_DP.dp2px()
                )
            )
        }
    }

    override fun render(binding: FragmentFavoritePlacesBinding, model: FavoritePlacesView.Model) {
        viewBinding.apply {
            // Loader and content are mutually exclusive: while actionState is in progress, only
            // the loader is shown.
            val loading = model.actionState.toIsInProgress()
            favoritePlacesLoader.isVisible = loading
            favoritePlacesContentLayout.isVisible = loading.not()
            // The list is submitted even while loading, so the content is already filled when the
            // loader hides.
            placesRecycler.submitData(model.listItems)
            // The empty view is visible only for a non-null emptyState, and its state is set only
            // then; a null state just hides it and keeps the previous state.
            favoritePlacesEmptyView.isVisible = model.emptyState != null
            model.emptyState?.let { state ->
                viewBinding.favoritePlacesEmptyView.setState(state)
            }
        }
    }
}
