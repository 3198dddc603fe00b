/*
 * Shows a ticket's details, forwards the user's actions to a store as intents, and shows the
 * dialogs and snackbars that the store asks for. The binder is built lazily from an injected
 * component. That component gets the router and the fragment arguments, and rendering goes through
 * TicketDetailsViewImpl over the view binding. Labels from the binder either show a top snackbar
 * or open a dialog targeted at this fragment. The dialog results come back through
 * onActivityResult, which turns each request code into a store intent.
 */
package ru.renremex.gorodpay.rates.presentation.ticket

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.binding.viewBinding
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.rates.R
import ru.renremex.gorodpay.rates.databinding.FragmentTicketDetailsBinding
import ru.renremex.gorodpay.rates.domain.ticket.TicketDetailsStore

@AndroidEntryPoint(BaseBackFragment::class)
class TicketDetailsFragment :
    Hilt_TicketDetailsFragment<TicketDetailsView>(R.layout.fragment_ticket_details) {

    private val binding by viewBinding(FragmentTicketDetailsBinding::bind)

    override val viewImpl: TicketDetailsViewImpl by viewFrom {
        TicketDetailsViewImpl(::binding)
    }

    @Inject
    internal lateinit var componentBuilder: TicketDetailsComponentBuilder

    private var currentDialog: DialogFragment? = null

    override val binder: TicketDetailsBinder by ViewModelLazy(
        TicketDetailsBinder::class,
        { viewModelStore },
        {
            // This runs on the first access to binder, so componentBuilder must already be
            // injected by then. The fragment arguments become the component's model.
            val component = componentBuilder.router(router())
                .model(getArgs())
                .build()
            val feature = EntryPoints.get(component, FeatureEntryPoint::class.java)
            ViewModelFactory(feature.getBinder())
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(binder.labelSubject) { label ->
            when (label) {
                is TicketDetailsView.UiLabel.ShowTopSnackBar -> viewImpl.showTopSnackBar(
                    title = label.title, icon = label.icon
                )

                is TicketDetailsView.UiLabel.ShowDialog -> {
                    // Dismissing the previous dialog first means only one tracked dialog is open
                    // at a time. Otherwise a replaced dialog would stay on screen with no
                    // reference to it.
                    currentDialog?.dismiss()
                    val dialog = label.dialogProvider()
                    // Targeting this fragment with the label's request code sends the dialog's
                    // result to onActivityResult below. For example, request code 1 carries back
                    // the chosen card.
                    dialog.setTargetFragment(this@TicketDetailsFragment, label.requestCode)
                    currentDialog = dialog
                    currentDialog?.show(parentFragmentManager, null)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1 - payment card chosen, 2 - empty payment types warning closed
        when (requestCode) {
            1 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val cardData =
                            data?.getParcelableExtra<PaymentData>("choose_payment_card_request_key")
                        // If the result is not OK or the card extra is missing, nothing is
                        // dispatched and the store is not told.
                        if (cardData != null) {
                            viewImpl.dispatch(TicketDetailsStore.Intent.OnPaymentCardChosen(cardData))
                        }
                    }
                }
            }

            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewImpl.dispatch(TicketDetailsStore.Intent.OnEmptyPaymentTypesWarningResult)
                } else {
                    // Any result other than OK from the warning, including a cancel, is treated as
                    // going back.
                    viewImpl.dispatch(TicketDetailsStore.Intent.OnBackPressed)
                }
            }
        }
    }
}
