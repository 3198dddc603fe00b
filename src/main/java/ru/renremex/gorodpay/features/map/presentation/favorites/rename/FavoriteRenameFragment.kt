/*
 * Hosts the favorite rename screen. Hilt injects a component builder, which is built with the
 * router and the screen arguments and yields a binder that lives in this fragment's
 * ViewModelStore. The view implementation reads the binding lazily. Once the view exists, the
 * fragment listens to the binder's labels and passes the initial name to the input field.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.rename

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelLazy

import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom

import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentFavoriteRenameBinding
import ru.renremex.gorodpay.navigation.router
import com.dravotra.mvi.backpress.BaseBackFragment

const val RESULT_FAVORITE_ITEM_RENAMED = "RESULT_FAVORITE_ITEM_RENAMED"

@AndroidEntryPoint(BaseBackFragment::class)
internal class FavoriteRenameFragment :
    Hilt_FavoriteRenameFragment<FavoriteRenameView>(R.layout.fragment_favorite_rename) {

    /**
     * This must be injected before the binder is first read, because the factory lambda below
     * builds the component from it.
     */
    @Inject
    internal lateinit var componentBuilder: FavoriteRenameComponentBuilder

    private val binding by viewBinding(FragmentFavoriteRenameBinding::bind)

    // The binder comes from the screen component built with the router and the screen arguments
    override val binder: FavoriteRenameBinder by ViewModelLazy(
        FavoriteRenameBinder::class,
        { viewModelStore },
        {
            // The component is built whenever the lazy value is first resolved, but the factory
            // receives a Provider, so a new binder is made only when the ViewModelStore holds
            // none.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(getArgs())
                        .build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    /**
     * The binding is passed as a lambda, so the view implementation resolves it only after the
     * fragment's view has been created.
     */
    override val viewImpl by viewFrom { FavoriteRenameViewImpl(viewLifecycleOwner) { binding } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only SetInitName labels reach the view; any other label type is ignored here.
        observe(binder.labelSubject) { label: FavoriteRenameView.UiLabel ->
            if (label is FavoriteRenameView.UiLabel.SetInitName)
                viewImpl.setInitName(label.name)
        }
    }
}
