/*
 * Hosts the extended replenish screen: it builds the DI component from the injected builder, the
 * fragment's router and its arguments, keeps the binder in the fragment's ViewModelStore, and
 * relays the binder's labels. A label either shows a dialog aimed back at this fragment or opens a
 * replenish card through the view. The dialog's result then comes back through onActivityResult
 * and goes to the store through viewImpl, either as an intent or as a selected payment card.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelLazy

import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import com.dravotra.mvi.binding.viewBinding

import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentExtendedReplenishBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.ExtendedReplenishStore

@AndroidEntryPoint(BaseBackFragment::class)
class ExtendedReplenishFragment :
    Hilt_ExtendedReplenishFragment<ExtendedReplenishView>(R.layout.fragment_extended_replenish) {

    @Inject
    internal lateinit var componentBuilder: ExtendedReplenishComponentBuilder

    private val binding by viewBinding(FragmentExtendedReplenishBinding::bind)

    override val viewImpl by viewFrom { ExtendedReplenishViewImpl(viewLifecycleOwner, ::binding) }

    /**
     * The factory lambda runs only when viewModelStore has no binder yet, so the component is
     * built once per store, and componentBuilder must already be injected when binder is first
     * read.
     */
    override val binder: ExtendedReplenishBinder by ViewModelLazy(
        ExtendedReplenishBinder::class,
        { viewModelStore },
        {
            val binderProvider = EntryPoints.get(
                componentBuilder
                    .router(router())
                    .model(getArgs())
                    .build(),
                FeatureEntryPoint::class.java
            ).binder
            ViewModelFactory(binderProvider)
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(binder.labelSubject) { uiLabel ->
            when(uiLabel) {
                is ExtendedReplenishView.UiLabel.ShowDialog -> {
                    val dialogFragment = uiLabel.dialogProvider.invoke()
                    // Targeting this fragment with the label's request code makes the dialog's
                    // result arrive in onActivityResult below.
                    dialogFragment.setTargetFragment(this, uiLabel.requestCode)
                    dialogFragment.show(parentFragmentManager, null)
                }
                is ExtendedReplenishView.UiLabel.ShowReplenish -> {
                    viewImpl.openReplenishCard(uiLabel.type)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            // Request code 1 dispatches OnBackPressed whatever the result code or data.
            1 -> viewImpl.dispatch(ExtendedReplenishStore.Intent.OnBackPressed)
            2 -> {
                // Request code 2 reports a card only on RESULT_OK with a PaymentData parcelable
                // under that extra key; a cancelled result or missing data is ignored.
                if(resultCode == RESULT_OK) {
                    val paymentData = data?.getParcelableExtra<PaymentData>("choose_payment_card_request_key")
                    if(paymentData != null)
                        viewImpl.dispatchPaymentCardSelected(paymentData)
                }
            }
        }
    }
}
