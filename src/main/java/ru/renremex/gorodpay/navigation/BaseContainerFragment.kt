/*
 * Base fragment that hosts a flow's navigation stack. It looks up its own Cicerone and router in
 * the shared flowCicerone by containerTag, and it builds a GpAppNavigator over the activity's and
 * its own child fragment managers. The navigator is attached in onResume and removed in onPause,
 * so commands reach it only while the fragment is resumed.
 */
package ru.renremex.gorodpay.navigation

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Cicerone
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy

/**
 * Базовый фрагмент контейнера, с цепочкой переходов
 */
abstract class BaseContainerFragment(@LayoutRes contentLayoutId: Int, private val containerId: Int) :
    Fragment(contentLayoutId), NavigationContainer {

    protected open val cicerone: Cicerone<AppRouter> by lazy {
        flowCicerone.cicerone(containerTag)
    }
    /**
     * Defaults to the concrete subclass's class name, so each container subclass gets its own
     * cicerone and router.
     */
    protected open val containerTag: String = this::class.java.name
    protected abstract val flowCicerone: FlowCicerone<AppRouter>

    private val flowNavigator: GpAppNavigator by unsafeLazy {
        GpAppNavigator(
            requireActivity(),
            containerId,
            flowCicerone,
            requireActivity().supportFragmentManager,
            childFragmentManager
        )
    }

    private val navigatorHolder
        get() = cicerone.getNavigatorHolder()

    override fun router(): AppRouter = flowCicerone.router(containerTag)

    override fun onResume() {
        super.onResume()
        // устанавливаем навигатор, которому будет передаваться команды
        navigatorHolder.setNavigator(flowNavigator)
    }

    override fun onPause() {
        // отвязываем навигатор, пока фрагмент на паузе
        navigatorHolder.removeNavigator()
        super.onPause()
    }
}
