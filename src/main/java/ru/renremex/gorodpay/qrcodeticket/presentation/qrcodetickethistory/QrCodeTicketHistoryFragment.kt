/*
 * Hosts the QR ticket history screen and connects its view to a binder that survives configuration
 * changes. The binder comes from a component built from the injected builder, the router and the
 * screen arguments. Labels emitted by the binder open either a dialog or a date range picker.
 * Dialog results and the start and stop lifecycle callbacks are passed to the store as intents
 * through viewImpl.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.coreui.view.picker.showDateRangePickerDialog
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.databinding.FragmentQrCodeTicketHistoryBinding
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory.QrCodeTicketHistoryScreenModel
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory.QrCodeTicketHistoryStore

@AndroidEntryPoint(BaseBackFragment::class)
class QrCodeTicketHistoryFragment :
    Hilt_QrCodeTicketHistoryFragment<QrCodeTicketHistoryView>(R.layout.fragment_qr_code_ticket_history) {

    @Inject
    internal lateinit var componentBuilder: QrCodeTicketHistoryComponentBuilder
    private val binding: FragmentQrCodeTicketHistoryBinding by viewBinding(viewBindingFactory = FragmentQrCodeTicketHistoryBinding::bind)

    override val binder by ViewModelLazy(
        QrCodeTicketHistoryBinder::class,
        { viewModelStore },
        {
            // This runs only when the fragment's ViewModelStore has no binder yet, so
            // componentBuilder must already be injected by then.
            val binder = EntryPoints.get(
                componentBuilder
                    .router(router())
                    .model(getArgs<QrCodeTicketHistoryScreenModel>())
                    .build(),
                FeatureEntryPoint::class.java
            ).binder
            ViewModelFactory(binder)
        }
    )

    override val viewImpl by viewFrom {
        // Passing the property reference lets the view read the binding later, once the fragment's
        // view exists.
        QrCodeTicketHistoryViewImpl(::binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(binder.labelSubject) { label ->
            when (label) {
                is QrCodeTicketHistoryView.UiLabel.ShowDialog ->
                    label.dialogProvider.invoke()
                        .apply {
                            // Setting the target fragment with the label's request code sends the
                            // dialog's result back to onActivityResult below.
                            setTargetFragment(this@QrCodeTicketHistoryFragment, label.requestCode)
                            show(this@QrCodeTicketHistoryFragment.parentFragmentManager, null)
                        }
                is QrCodeTicketHistoryView.UiLabel.ShowDatePicker -> {
                    // The selected period goes straight to viewImpl and does not pass through the
                    // label flow.
                    showDateRangePickerDialog(datesSelectedAction = viewImpl::onDatesPeriodSelected)
                }
            }
        }
    }

    @Deprecated(message = "Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1 is the request code of the transport filter dialog
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Null data, missing extras or a missing key all stop the chain, so nothing is
            // dispatched in those cases.
            data
                ?.extras
                .setSelectedTransports()
        }
    }

    private fun Bundle?.setSelectedTransports() {
        this
            ?.getStringArrayList("qr_transport_filter_key")
            ?.toList()
            ?.let {
                // For example, an extra holding two strings dispatches OnTransportSelected with a
                // two-item list.
                viewImpl.dispatch(QrCodeTicketHistoryStore.Intent.OnTransportSelected(it))
            }
    }

    override fun onStart() {
        super.onStart()
        // OnStart and OnStop let the store follow the fragment's visible lifetime.
        viewImpl.dispatch(QrCodeTicketHistoryStore.Intent.OnStart)
    }

    override fun onStop() {
        super.onStop()
        viewImpl.dispatch(QrCodeTicketHistoryStore.Intent.OnStop)
    }
}
