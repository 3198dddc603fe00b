/*
 * Hosts the bank card details screen. The fragment reads the screen model from its arguments and
 * builds a view implementation over the view binding. Its binder comes from a component built with
 * this fragment's router and that model. Labels from the binder open a date range picker, show
 * dialogs that target this fragment, or select a product. Dialog results come back through
 * onActivityResult and become store intents dispatched through the view, as do start and stop.
 * Hilt injects componentBuilder on attach, before binder is first read in onViewCreated.
 */
package ru.renremex.gorodpay.dashboard.presentation.bankcarddetails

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

import ru.renremex.gorodpay.core.domain.model.ratesmodel.ProductStatus
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.coreui.view.picker.showDateRangePickerDialog
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.databinding.FragmentBankCardDetailsBinding
import ru.renremex.gorodpay.dashboard.domain.DashboardUpdateReason
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.BankCardDetailsScreenModel
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.BankCardDetailsStore
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.CARD_NOT_ATTACHED_REQUEST_CODE
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.CLOSE_TICKET_BOTTOM_SHEET_DIALOG_REQUEST_CODE
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.DELETE_BANK_CARD_REQUEST_CODE
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.PRODUCT_FILTER_REQUEST_CODE
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.RENAME_BANK_CARD_REQUEST_CODE
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.TRANSPORT_FILTER_REQUEST_CODE
import ru.renremex.gorodpay.navigation.router

import timber.log.Timber

@AndroidEntryPoint(BaseBackFragment::class)
internal class BankCardDetailsFragment :
    Hilt_BankCardDetailsFragment<BankCardDetailsView>(R.layout.fragment_bank_card_details) {

    /**
     * Read once and shared, so the view implementation and the component both get the same model
     * instance.
     */
    private val args by unsafeLazy { getArgs<BankCardDetailsScreenModel>() }

    private val binding by viewBinding(FragmentBankCardDetailsBinding::bind)

    override val viewImpl by viewFrom {
        BankCardDetailsViewImpl(this, ::binding, args)
    }

    /**
     * The binder is cached in viewModelStore, so the factory lambda and the component build run
     * only when the store holds no binder yet, for example not again after a configuration change.
     */
    override val binder by ViewModelLazy(
        BankCardDetailsBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.router(router())
                        .model(args)
                        .build(), FeatureEntryPoint::class.java
                )
                    .binder
            )
        }
    )

    @Inject
    internal lateinit var componentBuilder: BankCardDetailsComponentBuilder

    internal var savedIsToolbarExpanded = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Labels not matched below fall into the else branch and are ignored.
        observe(binder.labelSubject) {
            when (it) {
                is BankCardDetailsView.UiLabel.ShowDatePicker -> showDateRangePickerDialog(viewImpl::onDatesPeriodSelected)
                is BankCardDetailsView.UiLabel.ShowDialog -> it.dialogProvider.invoke().apply {
                    // The target fragment routes the dialog's result back to this fragment's
                    // onActivityResult with the label's requestCode.
                    setTargetFragment(this@BankCardDetailsFragment, it.requestCode)
                    show(this@BankCardDetailsFragment.parentFragmentManager, null)
                }
                is BankCardDetailsView.UiLabel.ProductSelected -> setSelectedProduct(it.id)
                else -> Unit
            }
        }
    }

    private fun setSelectedProduct(id: Long) {
        viewImpl.dispatch(BankCardDetailsStore.Intent.OnProductSelected(id))
    }

    private fun setSelectedTransports(result: Bundle?) {
        // Nothing is dispatched when the bundle is null or the key is missing.
        result?.getStringArrayList("transport_filter_key")?.toList()?.let {
            viewImpl.dispatch(BankCardDetailsStore.Intent.OnTransportSelected(it))
        }
    }

    @Deprecated(message = "Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Request codes not listed here are ignored.
        when (requestCode) {
            // This is dispatched whatever the resultCode, and a missing extra becomes an empty
            // string.
            Int.MAX_VALUE -> viewImpl.dispatch(BankCardDetailsStore.Intent.OnToolbarActionResult(data?.getStringExtra("card_actions_request_key").orEmpty()))
            // This passes true only for RESULT_OK, so a cancelled dialog reports false.
            DELETE_BANK_CARD_REQUEST_CODE -> viewImpl.dispatch(
                BankCardDetailsStore.Intent.OnConfirmDeleteCardResult(
                    resultCode == Activity.RESULT_OK
                )
            )
            CLOSE_TICKET_BOTTOM_SHEET_DIALOG_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing extra falls back to ProductStatus.UNKNOWN, and nothing is sent
                    // unless the result is OK.
                    val result =
                        data?.getParcelableExtra<ProductStatus>("product_status_key")
                            ?: ProductStatus.UNKNOWN
                    viewImpl.dispatch(
                        BankCardDetailsStore.Intent.CloseRatesTicketBottomSheetDialogWithResult(
                            result
                        )
                    )
                }
            }
            // An OK result with no text renames to an empty string. Any other resultCode
            // dispatches RenameCardCanceled.
            RENAME_BANK_CARD_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                viewImpl.dispatch(
                    BankCardDetailsStore.Intent.RenameCard(
                        data?.getStringExtra("rename_bank_card_new_text_key") ?: ""
                    )
                )
            } else {
                viewImpl.dispatch(BankCardDetailsStore.Intent.RenameCardCanceled)
            }
            // This is dispatched whatever the resultCode.
            CARD_NOT_ATTACHED_REQUEST_CODE -> viewImpl.dispatch(
                BankCardDetailsStore.Intent.UpdateDashBoard(DashboardUpdateReason.CARD_DELETED)
            )
            PRODUCT_FILTER_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.getStringExtra("product_filter_key")?.let {
                        // For example, "42" selects product 42L, while "abc" throws, is logged and
                        // nothing is selected.
                        try {
                            setSelectedProduct(it.toLong())
                        } catch (e: NumberFormatException) {
                            Timber.e(e)
                        }
                    }
                }
            }
            TRANSPORT_FILTER_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Transports are applied only on an OK result, taken from all extras of the
                    // returned intent.
                    setSelectedTransports(data?.extras)
                }
            }
        }

    }

    override fun onStart() {
        super.onStart()

        // Dispatched after super.onStart, so the store learns of every start, and OnStop below
        // mirrors it.
        viewImpl.dispatch(BankCardDetailsStore.Intent.OnStart)
    }

    override fun onStop() {
        super.onStop()

        viewImpl.dispatch(BankCardDetailsStore.Intent.OnStop)
    }
}
