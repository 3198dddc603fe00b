/*
 * Hosts the transport card details screen: it builds its binder from a Dagger component seeded
 * with the router and the screen model read from the fragment arguments, and puts a view
 * implementation over the view binding. Once the view exists, it listens to the binder's labels to
 * show dialogs or a date range picker. Dialogs get this fragment as their target, so their results
 * come back through onActivityResult, which turns each request code and its extras into a store
 * intent dispatched through the view implementation.
 */
package ru.renremex.gorodpay.dashboard.presentation.transportcarddetails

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
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.coreui.view.picker.showDateRangePickerDialog
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.databinding.FragmentTransportCardDetailsBinding
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TRANSPORT_CARD_PAYMENT_RECEIPT_REQUEST_CODE
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsScreenModel
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsStore
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBackFragment::class)
internal class TransportCardDetailsFragment : Hilt_TransportCardDetailsFragment<TransportCardDetailsView>(R.layout.fragment_transport_card_details) {

    /**
     * Hilt injects this field in onAttach, so the binder must not be read before the fragment is
     * attached.
     */
    @Inject
    internal lateinit var componentBuilder: TransportCardDetailsComponentBuilder

    /**
     * Read once, on first use, so the arguments must already be set when the binder is first
     * created.
     */
    private val args: TransportCardDetailsScreenModel by unsafeLazy { getArgs<TransportCardDetailsScreenModel>() }

    private val binding by viewBinding(FragmentTransportCardDetailsBinding::bind)

    internal var savedIsToolbarExpanded = true

    // The binder is created through the feature entry point of the screen's Dagger component
    override val binder: TransportCardDetailsBinder by ViewModelLazy(
        TransportCardDetailsBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(args)
                        .build(),
                    FeatureEntryPoint::class.java
                ).getBinder()
            )
        }
    )

    override val viewImpl by viewFrom { TransportCardDetailsViewImpl(this, ::binding) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The label subscription is set up here, after the view exists. Labels other than dialogs
        // and the date picker are ignored on this screen.
        observe(binder.labelSubject) { label ->
            when (label) {
                is TransportCardDetailsView.UiLabel.ShowDialog ->
                    label.dialogProvider.invoke().run {
                        // The target fragment and the label's request code route the dialog's
                        // result back to onActivityResult below.
                        setTargetFragment(this@TransportCardDetailsFragment, label.requestCode)
                        show(this@TransportCardDetailsFragment.parentFragmentManager, null)
                    }
                is TransportCardDetailsView.UiLabel.ShowDatePicker ->
                    showDateRangePickerDialog(viewImpl::onDatesPeriodSelected)
                else -> {}
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // These request codes must match the ones carried by ShowDialog labels. A missing extra or
        // null data becomes an empty string instead of skipping the dispatch.
        when (requestCode) {
            TRANSPORT_CARD_PAYMENT_RECEIPT_REQUEST_CODE -> viewImpl.dispatch(
                TransportCardDetailsStore.Intent.OnPaymentActionDialogResult(data?.getStringExtra("transport_card_payment_receipt_request_key") ?: "")
            )
            Int.MAX_VALUE -> viewImpl.dispatch(
                TransportCardDetailsStore.Intent.OnToolbarActionResult(data?.getStringExtra("card_actions_request_key") ?: "")
            )
            Int.MAX_VALUE - 1 -> {
                // Only RESULT_OK carries a new name. Any other result code, such as a dismissal,
                // dispatches RenameCardCanceled.
                if (resultCode == Activity.RESULT_OK) {
                    viewImpl.dispatch(TransportCardDetailsStore.Intent.RenameCard(
                        data?.getStringExtra("rename_transport_card_new_text_key") ?: ""
                    ))
                } else {
                    viewImpl.dispatch(TransportCardDetailsStore.Intent.RenameCardCanceled)
                }
            }
        }
    }
}
