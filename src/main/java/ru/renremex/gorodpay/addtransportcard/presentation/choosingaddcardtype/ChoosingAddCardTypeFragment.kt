/*
 * Hosts the screen for choosing how to add a transport card. Hilt injects a component builder. On
 * first access to the binder, the factory feeds that builder this fragment's router and the screen
 * model taken from its arguments, builds the feature component and hands its binder provider to
 * ViewModelFactory. The view impl is created over the layout's view binding.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype

import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.addtransportcard.R
import ru.renremex.gorodpay.addtransportcard.databinding.FragmentChoosingAddCardTypeBinding
import ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype.ChoosingAddCardTypeScreenModel
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBackFragment::class)
class ChoosingAddCardTypeFragment :
    Hilt_ChoosingAddCardTypeFragment<ChoosingAddCardTypeView>(
        R.layout.fragment_choosing_add_card_type
    ) {

    @Inject
    internal lateinit var componentBuilder: ChoosingAddCardTypeComponentBuilder

    private val binding by viewBinding {
        FragmentChoosingAddCardTypeBinding.bind(it)
    }

    // Binder is kept in the fragment's ViewModelStore; the factory pulls it from the feature component
    override val binder by ViewModelLazy(
        ChoosingAddCardTypeBinder::class,
        { viewModelStore },
        {
            val component = componentBuilder
                .router(router())
                .model(getArgs<ChoosingAddCardTypeScreenModel>())
                .build()
            ViewModelFactory(EntryPoints.get(component, FeatureEntryPoint::class.java).binder)
        }
    )

    override val viewImpl by viewFrom {
        ChoosingAddCardTypeViewImpl {
            // The binding is passed as a lambda, so the view reads it on demand rather than
            // holding one captured value.
            binding
        }
    }
}
