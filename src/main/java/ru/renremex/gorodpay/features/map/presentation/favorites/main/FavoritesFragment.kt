/*
 * Runs the favorites screen: the fragment builds its binder from an injected component seeded with
 * the router and the screen arguments, and renders through a view implementation that holds two
 * child pages. Lifecycle events and calls from outside become store intents sent through that
 * view. Labels from the binder come back as one-shot events that either open a dialog or show a
 * snackbar. The injected builder must be set before the binder is first read, because the binder
 * is created lazily from it.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import com.dravotra.mvi.binding.viewBinding
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentFavoritesBinding
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteAction
import ru.renremex.gorodpay.features.map.domain.favorites.main.FavoritesScreenModel
import ru.renremex.gorodpay.features.map.domain.favorites.main.FavoritesStore
import ru.renremex.gorodpay.features.map.presentation.favorites.places.FavoritePlacesFragment
import ru.renremex.gorodpay.features.map.presentation.favorites.transport.FavoriteTransportFragment
import ru.renremex.gorodpay.navigation.router
import com.dravotra.mvi.backpress.BaseBackFragment

@AndroidEntryPoint(BaseBackFragment::class)
internal class FavoritesFragment :
    Hilt_FavoritesFragment<FavoritesView>(R.layout.fragment_favorites) {

    /**
     * Read only inside the binder factory, and reading it before injection throws because it is
     * lateinit.
     */
    @Inject
    internal lateinit var componentBuilder: FavoritesComponentBuilder

    /**
     * Keeps the last dialog this fragment opened, so a new dialog label can close it first and at
     * most one is on screen.
     */
    private var currentDialog: DialogFragment? = null

    private val binding by viewBinding(FragmentFavoritesBinding::bind)

    // The binder lives in this fragment's ViewModelStore and is created by the feature component.
    override val binder: FavoritesBinder by ViewModelLazy(
        FavoritesBinder::class,
        { viewModelStore },
        {
            // Runs only when the ViewModelStore has no binder yet, so the router and arguments are
            // read once per store and not on every view recreation.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(getArgs<FavoritesScreenModel>())
                        .build(),
                    FeatureEntryPoint::class.java
                ).getBinder()
            )
        }
    )

    /**
     * Created once per fragment instance, so the same child page objects are passed again if the
     * view is rebuilt.
     */
    private val childFragments = listOf<Fragment>(
        FavoritePlacesFragment(),
        FavoriteTransportFragment()
    )

    override val viewImpl: FavoritesViewImpl by viewFrom {
        FavoritesViewImpl(
            this,
            ::binding,
            childFragments
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { label ->
            when (label) {
                is FavoritesView.UiLabel.ShowDialog -> {
                    // Closes the earlier dialog before replacing the reference, which would
                    // otherwise be lost while the old dialog stays open.
                    currentDialog?.dismiss()
                    currentDialog = label.dialogProvider().apply {
                        // Registers this fragment and the label's request code as the target, so
                        // the dialog can address its result here.
                        setTargetFragment(this@FavoritesFragment, label.requestCode)
                    }
                    currentDialog?.show(parentFragmentManager, null)
                }
                is FavoritesView.UiLabel.ShowDeleteSuccessSnackBar -> {
                    viewImpl.showDeleteSuccessSnackBar(label.objectIsPlace)
                }
            }
        }
    }

    /**
     * Lets other screens or dialogs push a favorite action into the store without reaching the
     * view.
     */
    fun onRequestActionFavoriteObject(action: FavoriteAction) {
        viewImpl.dispatch(FavoritesStore.Intent.OnRequestActionFavoriteObject(action))
    }

    fun onReloadFavorites() {
        viewImpl.dispatch(FavoritesStore.Intent.ReloadFavorites)
    }

    /**
     * The OnStart and OnStop intents bracket the period in which the screen is visible.
     */
    override fun onStart() {
        super.onStart()
        viewImpl.dispatch(FavoritesStore.Intent.OnStart)
    }

    override fun onStop() {
        super.onStop()
        viewImpl.dispatch(FavoritesStore.Intent.OnStop)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pager's adapter reference with the view, so the adapter and its child pages
        // are not kept reachable through the discarded view.
        binding.favoritesViewPager.adapter = null
    }
}
