/*
 * Hosts the train-ticket route screen by building a route component from the router and the
 * screen's arguments and taking its binder through an entry point. It also wraps the layout
 * binding in a view implementation. Start and stop are sent to the store as intents, and dialog
 * labels from the binder are shown as dialogs that report back to this fragment.
 */
package ru.renremex.gorodpay.trainticket.presentation.route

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
import ru.renremex.gorodpay.trainticket.databinding.FragmentRouteBinding
import ru.renremex.gorodpay.trainticket.domain.route.RouteScreenModel
import ru.renremex.gorodpay.trainticket.domain.route.RouteStore

@AndroidEntryPoint(BaseBackFragment::class)
class RouteFragment :
    Hilt_RouteFragment<RouteView>(R.layout.fragment_route) {

    /**
     * Hilt sets this field on attach, and it must be set before the binder is first read because
     * the binder's factory builds the component from it.
     */
    @Inject
    internal lateinit var componentBuilder: RouteComponentBuilder

    private val binding by viewBinding(FragmentRouteBinding::bind)

    // The binder lives in this fragment's ViewModelStore; its factory is built from the route component
    override val binder: RouteBinder by ViewModelLazy(
        RouteBinder::class,
        { viewModelStore },
        {
            // This lambda runs only when the store holds no binder yet, so a recreated fragment
            // reuses the existing binder without rebuilding the component or reading the arguments
            // again.
            val binderProvider = EntryPoints.get(
                componentBuilder
                    .router(router())
                    .model(getArgs<RouteScreenModel>())
                    .build(),
                FeatureEntryPoint::class.java
            ).getBinder()
            ViewModelFactory(binderProvider)
        }
    )

    override val viewImpl by viewFrom {
        // The binding is passed as a lambda, so the view reads it only when it needs it, after the
        // fragment's view exists.
        RouteViewImpl { binding }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { label ->
            when (label) {
                is RouteView.UiLabel.ShowDialog -> {
                    label.dialogProvider.invoke().run {
                        // The dialog's result comes back to this fragment tagged with the label's
                        // request code.
                        setTargetFragment(this@RouteFragment, label.requestCode)
                        show(this@RouteFragment.parentFragmentManager, null)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with OnStop below, so the store sees the screen as active only between onStart
        // and onStop.
        viewImpl.dispatch(RouteStore.Intent.OnStart)
    }

    override fun onStop() {
        super.onStop()
        viewImpl.dispatch(RouteStore.Intent.OnStop)
    }
}
