/*
 * Runs the transport card replenish screen, connecting its MVI binder and view to dialogs and
 * pickers. The binder is created lazily from a Hilt-injected component that is built with the
 * router and the screen arguments. Labels from the binder either show a dialog fragment or open a
 * date picker. Dialog results return through onActivityResult and are dispatched to the store as
 * intents.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation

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
import java.util.Date
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.coreui.view.picker.showDatePickerDialog
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentTransportCardReplenishBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.TransportCardReplenishScreenModel
import ru.renremex.gorodpay.transportcardreplenish.domain.TransportCardReplenishStore

@AndroidEntryPoint(BaseBackFragment::class)
class TransportCardReplenishFragment :
    Hilt_TransportCardReplenishFragment<TransportCardReplenishView>(R.layout.fragment_transport_card_replenish) {

    @Inject
    internal lateinit var componentBuilder: TransportCardReplenishComponentBuilder

    private val args: TransportCardReplenishScreenModel
        by unsafeLazy { getArgs() }
    private val binding by viewBinding(FragmentTransportCardReplenishBinding::bind)

    override val binder: TransportCardReplenishBinder
        by ViewModelLazy(
            TransportCardReplenishBinder::class,
            { viewModelStore },
            {
                // A component is built for each new fragment instance, but the factory takes the
                // binder from its provider only when viewModelStore has none yet, so the binder
                // survives configuration changes.
                val binder = EntryPoints.get(
                    componentBuilder.router(router())
                        .model(args).build(),
                    FeatureEntryPoint::class.java
                ).getBinder()
                ViewModelFactory(binder)
            }
        )

    override val viewImpl: TransportCardReplenishViewImpl by viewFrom {
        // Passing the property reference rather than the binding itself lets the view read the
        // binding on each access, so it stays tied to the current view lifecycle.
        TransportCardReplenishViewImpl(viewLifecycleOwner, ::binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { label ->
            when (label) {
                is TransportCardReplenishView.UiLabel.ShowDialog -> label.dialogProvider.invoke().apply {
                    // The label's request code set here is the one onActivityResult below switches
                    // on, so each dialog's request code must match one of those branches.
                    setTargetFragment(
                        this@TransportCardReplenishFragment,
                        label.requestCode
                    )
                }.show(parentFragmentManager, null)
                is TransportCardReplenishView.UiLabel.OpenDatePicker -> showDatePicker(label.startDate, label.endDate)
            }
        }
    }

    private fun showDatePicker(startDate: Date, endDate: Date) {
        showDatePickerDialog(startDate, endDate) {
            // The chosen date is only forwarded as an intent, and the store decides what to do
            // with it.
            viewImpl.dispatch(TransportCardReplenishStore.Intent.OnDateChanged(it))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Codes 2, Int.MAX_VALUE - 1, Int.MAX_VALUE and 1 are the only ones handled, and any other
        // request code is ignored.
        when (requestCode) {
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // If the result has no PaymentData extra, nothing is dispatched.
                    data?.getParcelableExtra<PaymentData>("choose_card_request_key")?.let { selectedCard ->
                        viewImpl.dispatch(TransportCardReplenishStore.Intent.OnCardChosen(selectedCard))
                    }
                }
            }
            Int.MAX_VALUE - 1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing name becomes an empty string, and it is still dispatched as a
                    // rename result.
                    val cardName = data?.getStringExtra("rename_transport_card_new_text_key").orEmpty()
                    viewImpl.dispatch(TransportCardReplenishStore.Intent.OnRenameCardResult(cardName))
                } else {
                    viewImpl.dispatch(TransportCardReplenishStore.Intent.OnRenameCardCanceledResult)
                }
            }
            Int.MAX_VALUE -> {
                // This branch dispatches for any result code, and a missing action id becomes an
                // empty string.
                val actionId = data?.getStringExtra("card_actions_request_key").orEmpty()
                viewImpl.dispatch(TransportCardReplenishStore.Intent.OnToolbarActionResult(actionId))
            }
            1 -> {
                // Back is dispatched whatever the result code.
                viewImpl.dispatch(TransportCardReplenishStore.Intent.OnBackPressed)
            }
        }
    }
}
