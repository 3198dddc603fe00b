/*
 * Hosts the home screen, made of a bottom navigation bar and a container where tab screens are
 * switched. The binder is created lazily as a view model through a component built from this
 * fragment's router and its argument model. The binder's UI labels then drive tab selection on the
 * view.
 */
package ru.renremex.gorodpay.features.home.presentation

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
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.coreui.view.NavBarContainer
import ru.renremex.gorodpay.features.home.R
import ru.renremex.gorodpay.features.home.databinding.FragmentHomeBinding
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FlowCicerone

@AndroidEntryPoint(ContainerWithViewFragment::class)
class HomeFragment :
    Hilt_HomeFragment<HomeView>(R.layout.fragment_home, R.id.home_container), NavBarContainer {

    @Inject
    lateinit var componentBuilder: HomeComponentBuilder

    @Inject
    lateinit var flowCiceroneGlobal: FlowCicerone<AppRouter>

    /**
     * Deferred, so the injected lateinit field is read only on first access.
     */
    override val flowCicerone: FlowCicerone<AppRouter> by unsafeLazy { flowCiceroneGlobal }

    private val binding by viewBinding(FragmentHomeBinding::bind)

    /**
     * Kept in the fragment's own ViewModelStore. The factory is built on first access, and it is
     * used only when the store holds no HomeBinder yet. It builds the component from router() and
     * the HomeScreenModel in the arguments.
     */
    override val binder: HomeBinder by ViewModelLazy(
        HomeBinder::class,
        { viewModelStore },
        {
            val binderProvider = EntryPoints.get(
                componentBuilder.router(router())
                    .model(getArgs())
                    .build(),
                FeatureEntryPoint::class.java
            )
                .binder
            ViewModelFactory(binderProvider)
        }
    )

    /**
     * HomeViewImpl receives a reference to the binding property, not a binding value, so each use
     * reads the binding of the current view.
     */
    override val viewImpl: HomeViewImpl by viewFrom { HomeViewImpl(::binding) }

    override var isNavBarVisible: Boolean
        get() = binding.homeBottomNavigationView.visibility == View.VISIBLE
        set(value) {
            // GONE takes the bar out of the layout entirely, not just out of sight.
            binding.homeBottomNavigationView.visibility = if (value) View.VISIBLE else View.GONE
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed after super.onViewCreated, so the binder and viewImpl are already connected
        // when a SelectPage label arrives.
        observe(binder.labelSubject) { label ->
            when (label) {
                is HomeView.UiLabel.SelectPage -> viewImpl.selectNavigationTab(label.page)
            }
        }
    }
}
