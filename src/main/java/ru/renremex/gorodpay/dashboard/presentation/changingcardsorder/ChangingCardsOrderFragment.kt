/*
 * Hosts the card-reordering screen by joining a view implementation, built over the view binding,
 * to a binder kept in the fragment's ViewModel store. The binder comes from a per-screen component
 * built from the injected builder, the fragment's router and the screen arguments. Once the view
 * is created, snackbar signals from the binder are shown by the view.
 */
package ru.renremex.gorodpay.dashboard.presentation.changingcardsorder

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.utils.fragmentutils.args
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.databinding.FragmentChangingCardsOrderBinding
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBackFragment::class)
internal class ChangingCardsOrderFragment : Hilt_ChangingCardsOrderFragment<ChangingCardsOrderView>(R.layout.fragment_changing_cards_order) {

    private val binding: FragmentChangingCardsOrderBinding by viewBinding(FragmentChangingCardsOrderBinding::bind)

    @Inject
    internal lateinit var componentBuilder: ChangingCardsOrderComponentBuilder

    override val viewImpl by viewFrom {
        ChangingCardsOrderViewImpl(this, ::binding)
    }

    /**
     * The factory lambda runs only when the store holds no binder yet, so the component is built
     * once per store. It needs componentBuilder already injected, and args must hold a
     * ChangingCardsOrderScreenModel or the cast throws.
     */
    override val binder: ChangingCardsOrderBinder by ViewModelLazy(
        ChangingCardsOrderBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(args as ChangingCardsOrderScreenModel)
                        .build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { label ->
            when(label) {
                is ChangingCardsOrderView.UiLabel.ShowSnackBar -> viewImpl.showErrorSnackBar()
            }
        }
    }

}
