/*
 * A full-screen search fragment that shows the screen's model and sends the store lifecycle
 * intents and one-off labels. Its binder is created through a component built from the injected
 * builder with this screen's router and arguments. The navigation bar is hidden when the view is
 * created and shown again when the fragment is destroyed. Labels from the binder either open a
 * dialog, closing any earlier one first, or set the starting text of the search field.
 */
package ru.renremex.gorodpay.features.map.presentation.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.coreui.view.getNavContainer
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentSearchBinding
import ru.renremex.gorodpay.features.map.domain.search.SearchStore
import ru.renremex.gorodpay.navigation.router
import com.dravotra.mvi.backpress.BaseBackFragment

const val RESULT_SEARCH_ITEM_SELECTED = "RESULT_SEARCH_ITEM_SELECTED"

@AndroidEntryPoint(BaseBackFragment::class)
class SearchFragment :
    Hilt_SearchFragment<SearchView>(R.layout.fragment_search) {

    @Inject
    internal lateinit var componentBuilder: SearchComponentBuilder
    /**
     * Holds the last dialog opened from a ShowDialog label, so the next one can close it and no
     * more than one stays open.
     */
    private var currentDialog: DialogFragment? = null

    private val binding by viewBinding { FragmentSearchBinding.bind(it) }

    override val viewImpl by viewFrom { SearchViewImpl(::binding) }

    // The binder provider comes from the search component built for this screen's router and arguments
    override val binder: SearchBinder by ViewModelLazy(
        SearchBinder::class,
        { viewModelStore },
        {
            // The factory is only built on the first read of binder, so componentBuilder must be
            // injected by then.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getNavContainer(this)?.isNavBarVisible = false
        observe(binder.labelSubject) { uiLabel ->
            when (uiLabel) {
                is SearchView.UiLabel.ShowDialog -> {
                    // The old dialog is closed before its reference is replaced; without this it
                    // would stay open with nothing tracking it.
                    currentDialog?.dismiss()
                    currentDialog = uiLabel.dialogProvider.invoke()
                    // The target fragment and request code let the dialog send its result back to
                    // this fragment under that code.
                    currentDialog?.setTargetFragment(this, uiLabel.requestCode)
                    // It is shown with no tag, so currentDialog is the only way to reach it later.
                    currentDialog?.show(parentFragmentManager, null)
                }

                is SearchView.UiLabel.SetInitialSearchText -> {
                    viewImpl.setInitialSearchText(uiLabel.text)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Start and stop go to the store as intents, so each visible period is marked by OnStart
        // and then OnStop.
        viewImpl.dispatch(SearchStore.Intent.OnStart)
    }

    override fun onStop() {
        super.onStop()
        viewImpl.dispatch(SearchStore.Intent.OnStop)
    }

    override fun onDestroy() {
        super.onDestroy()
        getNavContainer(this)?.isNavBarVisible = true
    }
}
