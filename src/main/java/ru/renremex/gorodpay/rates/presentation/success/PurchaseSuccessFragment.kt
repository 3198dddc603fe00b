/*
 * Hosts the purchase-success screen. Hilt injects a component builder, and the binder is created
 * lazily as a ViewModel kept in the fragment's viewModelStore. On first access, the factory lambda
 * builds a component from the fragment's router and its arguments, then obtains the binder
 * provider through FeatureEntryPoint. The binder must not be read before Hilt injects
 * componentBuilder, or the lateinit access throws.
 */
package ru.renremex.gorodpay.rates.presentation.success

import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.rates.R
import ru.renremex.gorodpay.rates.databinding.FragmentPurchaseSuccessBinding
import ru.renremex.gorodpay.rates.domain.success.PurchaseSuccessScreenModel

@AndroidEntryPoint(BaseBackFragment::class)
internal class PurchaseSuccessFragment : Hilt_PurchaseSuccessFragment<PurchaseSuccessView>(R.layout.fragment_purchase_success) {

    @Inject
    internal lateinit var componentBuilder: PurchaseSuccessComponentBuilder

    private val binding: FragmentPurchaseSuccessBinding by viewBinding(FragmentPurchaseSuccessBinding::bind)

    override val binder: PurchaseSuccessBinder by ViewModelLazy(
        PurchaseSuccessBinder::class,
        { viewModelStore },
        {
            val component = componentBuilder
                .router(this.router())
                .model(getArgs() as PurchaseSuccessScreenModel)
                .build()

            ViewModelFactory(EntryPoints.get(component, FeatureEntryPoint::class.java).binder)
        },
    )

    override val viewImpl: PurchaseSuccessViewImpl by viewFrom {
        // Passes the binding getter rather than a binding, so the view reads the binding itself.
        PurchaseSuccessViewImpl(::binding)
    }
}
