/*
 * Hosts the QR ticket details screen by building its binder from an injected component and handing
 * it the router and the screen model read from the fragment arguments. The binder owns the state,
 * and the view implementation renders it and sends user intents back. One-off labels from the
 * binder are shown here as dialogs. The fragment also tells the store when the screen becomes
 * visible or hidden, through intents sent at start and stop.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails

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
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.databinding.FragmentQrCodeTicketDetailsBinding
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails.QrCodeTicketDetailsScreenModel
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails.QrCodeTicketDetailsStore

@AndroidEntryPoint(BaseBackFragment::class)
class QrCodeTicketDetailsFragment :
    Hilt_QrCodeTicketDetailsFragment<QrCodeTicketDetailsView>(R.layout.fragment_qr_code_ticket_details) {

    @Inject
    internal lateinit var componentBuilder: QrCodeTicketDetailsComponentBuilder

    private val binding by viewBinding(FragmentQrCodeTicketDetailsBinding::bind)

    /**
     * The binder is tied to this fragment's viewModelStore, so the component and binder are built
     * once and reused across view re-creation. The factory lambda runs only on first access, once
     * componentBuilder has been injected.
     */
    override val binder: QrCodeTicketDetailsBinder by ViewModelLazy(
        QrCodeTicketDetailsBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(getArgs<QrCodeTicketDetailsScreenModel>())
                        .build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    override val viewImpl: QrCodeTicketDetailsViewImpl by viewFrom { QrCodeTicketDetailsViewImpl(::binding) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A ShowDialog label builds its dialog only when the label arrives. The request code is
        // set as the target so any result comes back to this fragment.
        observe(binder.labelSubject) { label ->
            when (label) {
                is QrCodeTicketDetailsView.UiLabel.ShowDialog -> {
                    val dialog = label.dialogProvider.invoke()
                    dialog.setTargetFragment(this, label.requestCode)
                    dialog.show(parentFragmentManager, null)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewImpl.dispatch(QrCodeTicketDetailsStore.Intent.OnStart)
    }

    override fun onStop() {
        // OnStop is sent before super.onStop, so the store is told while the fragment is still
        // started.
        viewImpl.dispatch(QrCodeTicketDetailsStore.Intent.OnStop)
        super.onStop()
    }
}
