/*
 * Base class for a fragment that hosts nested screens in a container and also drives an MVI view.
 * Its Cicerone and router come from the FlowCicerone that the subclass supplies. onViewCreated
 * ties the binder to the view lifecycle and then attaches the concrete view, so subclasses must
 * have binder and viewImpl ready by that point.
 */
package ru.renremex.gorodpay.features.home.presentation

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.dravotra.mvi.BaseView
import com.dravotra.mvi.Binder
import com.dravotra.mvi.MviLifecycleObserver
import com.github.terrakok.cicerone.Cicerone
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.BaseContainerFragment

abstract class ContainerWithViewFragment<V : BaseView<*, *>>(@LayoutRes layoutId: Int, private val containerId: Int) :
    BaseContainerFragment(layoutId, containerId) {
    /**
     * Resolved on first use, so the subclass's flowCicerone must be usable by then.
     */
    override val cicerone: Cicerone<AppRouter> by unsafeLazy {
        flowCicerone
            .flowContainerCicerone()
    }
    protected abstract val binder: Binder<V>
    protected abstract val viewImpl: V
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first so the base container setup finishes before the binder and view are
        // wired.
        super.onViewCreated(view, savedInstanceState)

        // the observer is created for its side effect; its reference is not kept
        MviLifecycleObserver(binder, viewLifecycleOwner)

        // connect the view implementation to binder
        binder.onViewCreated(viewImpl)
    }

    /**
     * Read from flowCicerone on every call, not from the cached cicerone property.
     */
    override fun router(): AppRouter {
        return flowCicerone.flowContainerRouter()
    }
}
