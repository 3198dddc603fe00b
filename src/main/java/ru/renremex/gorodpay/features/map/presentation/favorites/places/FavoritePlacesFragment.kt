/*
 * Shows the user's favorite places inside a parent favorites screen and turns their choices into
 * store intents. The binder is built lazily through a Hilt component that receives the router. Its
 * labels either open an action dialog or are passed to the parent fragment. The dialog is aimed at
 * this fragment with request code 2, and onActivityResult maps the returned action key and payload
 * id to a store intent. Model updates pushed in by the container reach the view only while the
 * fragment is resumed.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.places

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed

import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import com.dravotra.mvi.binding.viewBinding

import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentFavoritePlacesBinding
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.favorites.places.FavoritePlacesStore
import ru.renremex.gorodpay.features.map.presentation.favorites.FavoriteObjectActionBottomSheetPayload
import ru.renremex.gorodpay.features.map.presentation.favorites.FavoritesContainer
import ru.renremex.gorodpay.features.map.presentation.favorites.main.FavoritesFragment
import ru.renremex.gorodpay.navigation.router
import com.dravotra.mvi.backpress.BaseBackFragment

@AndroidEntryPoint(BaseBackFragment::class)
class FavoritePlacesFragment :
    Hilt_FavoritePlacesFragment<FavoritePlacesView>(
        R.layout.fragment_favorite_places
    ),
    FavoritesContainer {

    /**
     * Keeps the dialog currently on screen, so a new ShowActionDialog label can dismiss it first
     * and only one action dialog is held at a time.
     */
    private var currentDialog: DialogFragment? = null

    @Inject
    internal lateinit var componentBuilder: FavoritePlacesComponentBuilder

    private val binding by viewBinding(FragmentFavoritePlacesBinding::bind)

    /**
     * Scoped to this fragment's viewModelStore. The factory lambda runs only when no binder is
     * stored yet, so componentBuilder must already be injected when the binder is first read.
     */
    override val binder: FavoritePlacesBinder by ViewModelLazy(
        FavoritePlacesBinder::class,
        { viewModelStore },
        {
            // The component is built with the router from router(), and the binder is taken from
            // it through FeatureEntryPoint.
            ViewModelFactory(
                EntryPoints
                    .get(componentBuilder.router(router()).build(), FeatureEntryPoint::class.java)
                    .binder
            )
        }
    )

    override val viewImpl by viewFrom { FavoritePlacesViewImpl(::binding) }

    /**
     * Null when the host is not a FavoritesFragment, in which case RequestPlaceAction labels are
     * dropped.
     */
    private val parent: FavoritesFragment? get() = parentFragment as? FavoritesFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { label ->
            when (label) {
                is FavoritePlacesView.UiLabel.ShowActionDialog -> {
                    // Dismisses the previous dialog before the provider creates a new one, so the
                    // two cannot stack.
                    currentDialog?.dismiss()
                    currentDialog = label.dialogProvider()
                    // the dialog reports the chosen action back through onActivityResult
                    currentDialog?.setTargetFragment(this, 2)
                    currentDialog?.show(parentFragmentManager, null)
                }

                is FavoritePlacesView.UiLabel.RequestPlaceAction -> {
                    parent?.onRequestActionFavoriteObject(label.action)
                }
            }
        }
    }

    /**
     * whenResumed suspends the dispatch until the lifecycle reaches RESUMED, so an update that
     * arrives while paused is delivered on resume. Because the job runs in lifecycleScope, it is
     * cancelled if the fragment is destroyed first.
     */
    override fun onModelUpdated(
        items: List<FavoriteObject>?,
        actionState: ActionState,
        errorMessage: ErrorMessage.InfoErrorMessage?
    ) {
        lifecycleScope.launch {
            lifecycle.whenResumed {
                viewImpl.dispatch(
                    FavoritePlacesStore.Intent.OnModelUpdated(items, actionState)
                )
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the request code set on the dialog's target fragment. Results with any other
        // code are ignored.
        if (requestCode == 2) {
            // A missing Intent or extra yields an empty action, which matches none of the keys
            // below.
            val action = data?.getStringExtra("FAVORITE_PLACE_ACTION_DATA_KEY").orEmpty()
            val id = data
                ?.getParcelableExtra<FavoriteObjectActionBottomSheetPayload>("ACTION_DIALOG_PAYLOAD_DATA_KEY")?.id
            // Without a payload id, nothing is dispatched, whatever the action.
            if (id != null) {
                // An action key not listed here falls through without dispatching anything.
                when (action) {
                    "ACTION_KEY_CHANGE_ADDRESS" -> {
                        viewImpl.dispatch(
                            FavoritePlacesStore.Intent.OnEditPlaceClicked(id)
                        )
                    }

                    "ACTION_KEY_CREATE_ROUTE" -> {
                        viewImpl.dispatch(
                            FavoritePlacesStore.Intent.OnRouteToHereClicked(id)
                        )
                    }

                    "ACTION_KEY_RENAME" -> {
                        viewImpl.dispatch(
                            FavoritePlacesStore.Intent.OnRenamePlaceClicked(id)
                        )
                    }

                    "ACTION_KEY_REMOVE_ADDRESS" -> {
                        viewImpl.dispatch(
                            FavoritePlacesStore.Intent.OnDeletePlaceClicked(id)
                        )
                    }
                }
            }
        }
    }

}
