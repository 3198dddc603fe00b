/*
 * Shows the user's favorite transport routes as a child of the favorites screen and relays between
 * its store, its parent and action dialogs. The parent pushes list data in through onModelUpdated,
 * which is turned into a store intent once the fragment is resumed. Labels from the binder either
 * open an action dialog or hand route actions and reload requests back to the parent. A dialog's
 * choice returns through onActivityResult and becomes a delete or rename intent.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.transport

import android.app.Activity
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
import ru.renremex.gorodpay.features.map.databinding.FragmentFavoriteTransportBinding
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.favorites.transport.FavoriteTransportStore
import ru.renremex.gorodpay.features.map.presentation.favorites.FavoriteObjectActionBottomSheetPayload
import ru.renremex.gorodpay.features.map.presentation.favorites.FavoritesContainer
import ru.renremex.gorodpay.features.map.presentation.favorites.main.FavoritesFragment
import ru.renremex.gorodpay.features.map.presentation.favorites.transport.FavoriteTransportView.UiLabel
import ru.renremex.gorodpay.navigation.router
import com.dravotra.mvi.backpress.BaseBackFragment

@AndroidEntryPoint(BaseBackFragment::class)
internal class FavoriteTransportFragment : Hilt_FavoriteTransportFragment<FavoriteTransportView>(
    R.layout.fragment_favorite_transport
), FavoritesContainer {

    /**
     * Filled by Hilt before the binder's factory lambda reads it, so the binder must not be
     * touched earlier than injection.
     */
    @Inject
    internal lateinit var componentBuilder: FavoriteTransportComponentBuilder

    private val binding by viewBinding(FragmentFavoriteTransportBinding::bind)

    override val viewImpl by viewFrom { FavoriteTransportViewImpl(::binding) }

    /**
     * Is null when the fragment is not hosted by FavoritesFragment, in which case the route-action
     * and reload labels are dropped.
     */
    private val parent: FavoritesFragment?
        get() = parentFragment as? FavoritesFragment

    // The binder factory is obtained from the feature component's entry point
    override val binder: FavoriteTransportBinder by ViewModelLazy(
        FavoriteTransportBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    /**
     * Holds the open action dialog so that a new ShowActionDialog label replaces it instead of
     * stacking a second one.
     */
    private var currentDialog: DialogFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { label ->
            if (label is UiLabel.ShowActionDialog) {
                currentDialog?.dismiss()
                currentDialog = label.dialogProvider.invoke().apply {
                    // Registering this fragment as target with DIALOG_REQUEST_CODE is what routes
                    // the dialog's result back into onActivityResult below.
                    setTargetFragment(this@FavoriteTransportFragment, DIALOG_REQUEST_CODE)
                }
                currentDialog?.show(parentFragmentManager, null)
            } else if (label is UiLabel.RequestRouteAction) {
                parent?.onRequestActionFavoriteObject(label.action)
            } else if (label is UiLabel.ReloadFavoriteList) {
                parent?.onReloadFavorites()
            }
        }
    }

    override fun onModelUpdated(
        items: List<FavoriteObject>?,
        actionState: ActionState,
        errorMessage: ErrorMessage.InfoErrorMessage?
    ) {
        lifecycleScope.launch {
            // whenResumed suspends until the fragment is resumed, so an update arriving while
            // paused is dispatched only after resume; the coroutine is cancelled with
            // lifecycleScope.
            lifecycle.whenResumed {
                viewImpl.dispatch(
                    FavoriteTransportStore.Intent.OnModelUpdated(items, actionState, errorMessage)
                )
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or otherwise unsuccessful dialog results are ignored.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == DIALOG_REQUEST_CODE) {
            // orEmpty turns a missing action extra into an empty string, which matches neither
            // action branch below.
            val action = data?.getStringExtra("FAVORITE_TRANSPORT_ACTION_DATA_KEY")
                .orEmpty()
            val id = data
                ?.getParcelableExtra<FavoriteObjectActionBottomSheetPayload>(
                    "ACTION_DIALOG_PAYLOAD_DATA_KEY"
                )?.id
            // Without a payload id nothing is dispatched; with id present and action
            // "ACTION_KEY_RENAME", OnRenameRouteClicked(id) is sent.
            if (id != null) {
                if (action == "ACTION_KEY_REMOVE_ADDRESS") {
                    viewImpl.dispatch(FavoriteTransportStore.Intent.OnDeleteRouteClicked(id))
                } else if (action == "ACTION_KEY_RENAME") {
                    viewImpl.dispatch(FavoriteTransportStore.Intent.OnRenameRouteClicked(id))
                }
            }
        }
    }

    private companion object {
        /**
         * Must be the same value passed to setTargetFragment and checked in onActivityResult.
         */
        const val DIALOG_REQUEST_CODE = 2
    }
}
