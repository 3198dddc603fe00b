/*
 * Hosts the payment-methods screen. Hilt injects a component builder, and the binder's factory
 * combines it with the router and the screen arguments to build the feature binder. The view
 * implementation renders state and sends intents. One-shot labels are handled here to show
 * dialogs, a snackbar or an external app, and dialog results come back as store intents.
 */
package ru.renremex.gorodpay.paymentcards.presentation

import android.content.Intent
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
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.coreui.utils.intentutils.openAppByPackageName
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.paymentcards.R
import ru.renremex.gorodpay.paymentcards.databinding.FragmentPaymentMethodsBinding
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethodsStore

@AndroidEntryPoint(BaseBackFragment::class)
class PaymentMethodsFragment :
    Hilt_PaymentMethodsFragment<PaymentMethodsView>(R.layout.fragment_payment_methods) {

    @Inject
    internal lateinit var componentBuilder: PaymentMethodsComponentBuilder

    private val binding by viewBinding(FragmentPaymentMethodsBinding::bind)

    // The binder is built from the feature component and kept in this fragment's ViewModelStore
    override val binder: PaymentMethodsBinder by ViewModelLazy(
        PaymentMethodsBinder::class,
        { viewModelStore },
        {
            // The factory runs only when the ViewModelStore holds no binder, so the component is
            // built once per store and needs componentBuilder injected and the arguments set
            // first.
            EntryPoints.get(
                componentBuilder
                    .router(router())
                    .model(getArgs())
                    .build(),
                FeatureEntryPoint::class.java
            ).binder.let { ViewModelFactory(it) }
        }
    )

    override val viewImpl by viewFrom {
        PaymentMethodsViewImpl(::binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) {
            when (it) {
                is PaymentMethodsView.UiLabel.ShowDialog -> {
                    val dialog = it.dialogProvider()
                    // This makes the fragment the dialog's target with the label's request code,
                    // so a result the dialog sends returns to onActivityResult.
                    dialog.setTargetFragment(this, it.requestCode)
                    dialog.show(parentFragmentManager, null)
                }

                PaymentMethodsView.UiLabel.ShowDeleteSnackBar -> viewImpl.showDeleteSnackBar()
                // The lambda passed to openAppByPackageName dispatches OnGazpromPayNotFound back
                // to the store.
                PaymentMethodsView.UiLabel.OpenGazpromPay -> openAppByPackageName(
                    GAZPROM_PACKAGE_NAME,
                    { viewImpl.dispatch(PaymentMethodsStore.Intent.OnGazpromPayNotFound) }
                )
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only codes 1 and 2 act; resultCode and data are not read. Code 1 dispatches a
        // subscription result, code 2 a refresh with false, and any other code does nothing.
        when (requestCode) {
            1 -> {
                viewImpl.dispatch(PaymentMethodsStore.Intent.OnCreateSubscriptionResult)
            }
            2 -> {
                viewImpl.dispatch(PaymentMethodsStore.Intent.OnRefresh(false))
            }
        }
    }

    companion object {

        private const val GAZPROM_PACKAGE_NAME = "ru.gazprompay.android"

    }
}
