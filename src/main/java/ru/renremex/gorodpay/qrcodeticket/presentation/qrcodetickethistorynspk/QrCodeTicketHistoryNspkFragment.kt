/*
 * Hosts the NSPK QR ticket history screen. It connects the view binding to
 * QrCodeTicketHistoryNspkViewImpl and gets the binder from a feature component built with this
 * fragment's router. It then reacts to one-shot labels from the binder by opening a date range
 * picker or a dialog. Hilt must inject componentBuilder before the binder is first read, because
 * the lazy factory uses it.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk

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
import ru.renremex.gorodpay.coreui.view.picker.showDateRangePickerDialog
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.databinding.FragmentQrCodeTicketHistoryNspkBinding

@AndroidEntryPoint(BaseBackFragment::class)
internal class QrCodeTicketHistoryNspkFragment :
    Hilt_QrCodeTicketHistoryNspkFragment<QrCodeTicketHistoryNspkView>(R.layout.fragment_qr_code_ticket_history_nspk) {

    private val binding: FragmentQrCodeTicketHistoryNspkBinding by viewBinding(
        FragmentQrCodeTicketHistoryNspkBinding::bind
    )

    /**
     * Set by Hilt during attach. It is read only inside the binder's factory lambda, so the binder
     * must not be touched before injection.
     */
    @Inject
    internal lateinit var componentBuilder: QrCodeTicketHistoryNspkComponentBuilder

    /**
     * The view impl gets a lambda rather than the binding itself, so it reads the binding of the
     * current view each time.
     */
    override val viewImpl: QrCodeTicketHistoryNspkViewImpl by viewFrom { QrCodeTicketHistoryNspkViewImpl { binding } }

    // The binder is created lazily from the feature component built with this fragment's router
    override val binder: QrCodeTicketHistoryNspkBinder by ViewModelLazy(
        QrCodeTicketHistoryNspkBinder::class,
        { viewModelStore },
        {
            // This factory runs only when viewModelStore has no binder yet, so a new component is
            // built only then and the existing binder is reused otherwise.
            val binder = EntryPoints.get(
                componentBuilder.router(router()).build(),
                FeatureEntryPoint::class.java
            ).getBinder()
            ViewModelFactory(binder)
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are observed after super.onViewCreated, so viewImpl and binding exist before any
        // label is handled.
        observe(binder.labelSubject) { label ->
            when (label) {
                is QrCodeTicketHistoryNspkView.UiLabel.ShowDatePicker -> {
                    showDateRangePickerDialog(viewImpl::onDatesPeriodSelected)
                }

                is QrCodeTicketHistoryNspkView.UiLabel.ShowDialog -> {
                    label.dialogProvider().run {
                        // The target fragment and requestCode let the dialog send its result back
                        // to this fragment; the dialog is shown without a tag.
                        setTargetFragment(this@QrCodeTicketHistoryNspkFragment, label.requestCode)
                        show(this@QrCodeTicketHistoryNspkFragment.parentFragmentManager, null)
                    }
                }
            }
        }
    }
}
