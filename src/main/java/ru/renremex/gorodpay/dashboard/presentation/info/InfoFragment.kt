/*
 * Fragment that shows the info screen. It inflates fragment_info, creates the view implementation
 * over its binding, and gets the binder as a ViewModel. The binder comes from a per-screen DI
 * component built from the fragment's router and its InfoScreenModel argument.
 */
package ru.renremex.gorodpay.dashboard.presentation.info

import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.databinding.FragmentInfoBinding
import ru.renremex.gorodpay.dashboard.domain.info.InfoScreenModel
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBackFragment::class)
class InfoFragment :
    Hilt_InfoFragment<InfoView>(
        R.layout.fragment_info
    ) {

    /**
     * Hilt injects this, and it must be set before binder is first read, because the factory
     * lambda uses it.
     */
    @Inject
    internal lateinit var componentBuilder: InfoComponentBuilder

    private val binding by viewBinding(FragmentInfoBinding::bind) // Основная вьюшка

    override val viewImpl by viewFrom {
        // The binding is passed as a lambda, so the view reads the current binding when it needs
        // it instead of at creation.
        InfoViewImpl(binding = { binding }) // Реализация интерфейса View
    }

    override val binder by ViewModelLazy(
        InfoBinder::class,
        { viewModelStore },
        { // Классический способ инициализации через DI
            // This runs on the first access of binder. The factory only creates a binder when the
            // fragment's ViewModel store has none, so after a configuration change the existing
            // binder is reused.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(getArgs<InfoScreenModel>())
                        .build(), FeatureEntryPoint::class.java
                ).binder
            )
        }
    )
}
