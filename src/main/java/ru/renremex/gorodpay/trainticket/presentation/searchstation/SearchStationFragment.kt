/*
 * Hosts the station-search screen: a binder kept in the fragment's ViewModelStore is built through
 * a Hilt component fed with the router and screen arguments, and rendering goes through
 * SearchStationViewImpl. One-off labels from the binder become shown dialogs or an initial search
 * text. The lifecycle start and stop are forwarded to the store as intents.
 */
package ru.renremex.gorodpay.trainticket.presentation.searchstation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.databinding.FragmentSearchStationBinding
import ru.renremex.gorodpay.trainticket.domain.searchstation.SearchStationScreenModel
import ru.renremex.gorodpay.trainticket.domain.searchstation.SearchStationStore

@AndroidEntryPoint(BaseBackFragment::class)
internal class SearchStationFragment :
    Hilt_SearchStationFragment<SearchStationView>(R.layout.fragment_search_station) {

    /**
     * Hilt injects this before the binder is first read, and the binder factory below needs it.
     */
    @Inject
    internal lateinit var componentBuilder: SearchStationComponentBuilder

    // The binder is taken from a component built for this screen's router and arguments
    override val binder: SearchStationBinder by ViewModelLazy(
        SearchStationBinder::class,
        { viewModelStore },
        {
            // This runs only when the ViewModelStore has no binder yet. The component is therefore
            // built once per store, and the same binder is reused after a configuration change.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(getArgs<SearchStationScreenModel>())
                        .build(),
                    FeatureEntryPoint::class.java
                ).getBinder()
            )
        }
    )
    /**
     * The view gets binding as a property reference, so it reads the binding at call time instead
     * of holding a captured value.
     */
    override val viewImpl: SearchStationViewImpl by viewFrom { SearchStationViewImpl(::binding) }

    private val binding: FragmentSearchStationBinding by viewBinding(FragmentSearchStationBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each label is handled once as it arrives: it either shows a dialog or pushes text
        // straight into the view, bypassing the Model.
        observe(binder.labelSubject) { label ->
            when (label) {
                is SearchStationView.UiLabel.ShowDialog -> {
                    val dialog = label.dialogProvider.invoke()
                    // The target fragment and request code route the dialog's result back to this
                    // fragment.
                    dialog.setTargetFragment(this, label.requestCode)
                    dialog.show(parentFragmentManager, null)
                }
                is SearchStationView.UiLabel.SetInitialSearchText -> {
                    viewImpl.setInitialSearchText(label.text)
                }
            }
        }
    }

    /**
     * OnStart and OnStop bracket the visible period, so the store can start and stop its work
     * along with the screen.
     */
    override fun onStart() {
        super.onStart()
        viewImpl.dispatch(SearchStationStore.Intent.OnStart)
    }

    override fun onStop() {
        super.onStop()
        viewImpl.dispatch(SearchStationStore.Intent.OnStop)
    }
}
