/*
 * Hosts the e-carta replenish screen. It builds a component from the injected builder, using the
 * fragment's router and its arguments as the screen model. It takes the binder from that
 * component's entry point and keeps it in the fragment's ViewModelStore. Binder labels open
 * dialogs that target this fragment. Their results return through onActivityResult, which maps
 * each request code to a store intent and dispatches it through the view.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish

import android.app.Activity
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
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentEcartaReplenishBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishScreenModel
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishStore

@AndroidEntryPoint(BaseBackFragment::class)
class EcartaReplenishFragment : Hilt_EcartaReplenishFragment<EcartaReplenishView>(R.layout.fragment_ecarta_replenish) {

    private val binding by viewBinding(FragmentEcartaReplenishBinding::bind)

    @Inject
    internal lateinit var componentBuilder: EcartaReplenishComponentBuilder

    override val binder by ViewModelLazy(
        EcartaReplenishBinder::class,
        { viewModelStore },
        {
            // This runs when binder is first read, after Hilt has injected componentBuilder. The
            // arguments must hold an EcartaReplenishScreenModel, or the cast throws.
            val binder = EntryPoints.get(
                componentBuilder
                    .router(router())
                    .model(getArgs() as EcartaReplenishScreenModel)
                    .build(),
                FeatureEntryPoint::class.java,
            ).binder
            ViewModelFactory(binder)
        },
    )

    override val viewImpl by viewFrom { EcartaReplenishViewImpl(viewLifecycleOwner, ::binding) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each ShowDialog label gets a new dialog from its provider. The dialog targets this
        // fragment with the label's request code, so its result comes back to onActivityResult
        // below. It is shown in parentFragmentManager with no tag.
        observe(binder.labelSubject) { label ->
            when (label) {
                is EcartaReplenishView.UiLabel.ShowDialog -> {
                    label.dialogProvider().also { dialogFragment ->
                        dialogFragment.setTargetFragment(this, label.requestCode)
                    }.show(parentFragmentManager, null)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // These codes must match the requestCode values of the ShowDialog labels; any other code
        // is ignored.
        when (requestCode) {
            // payment card chosen
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // If data or the extra is missing, nothing is dispatched, even on RESULT_OK.
                    val cardPayments =
                        data?.getParcelableExtra<PaymentData>("choose_payment_card_request_key")
                    cardPayments?.also {
                        viewImpl.dispatchPaymentCardSelected(it)
                    }
                }
            }
            // card renamed
            Int.MAX_VALUE - 1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing title becomes an empty string, which is still sent as a rename
                    // result.
                    val newCardTitle = data?.getStringExtra("rename_transport_card_new_text_key") ?: ""
                    viewImpl.dispatch(EcartaReplenishStore.Intent.OnRenameCardResult(newCardTitle))
                } else {
                    // Any result other than RESULT_OK, including a plain cancel, counts as a
                    // cancelled rename.
                    viewImpl.dispatch(EcartaReplenishStore.Intent.OnRenameCardCanceledResult)
                }
            }
            // toolbar action picked
            Int.MAX_VALUE -> {
                // This is dispatched whatever the resultCode; a missing tag becomes an empty
                // string.
                val tag = data?.getStringExtra("card_actions_request_key") ?: ""
                viewImpl.dispatch(EcartaReplenishStore.Intent.OnToolbarActionResult(tag))
            }
            // close requested
            1 -> viewImpl.dispatch(EcartaReplenishStore.Intent.OnClose)
        }
    }
}
