/*
 * Shows the payment methods bottom sheet and reports the outcome to its target fragment through
 * onActivityResult. The binder is a view model built from a component made with this screen's
 * argument model, and the fragment listens to its labelSubject. A chosen method returns RESULT_OK,
 * a popup request opens another dialog aimed at this fragment, and cancelling returns
 * RESULT_CANCELED.
 */
package ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.BaseBottomSheetFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.paymentcards.R
import ru.renremex.gorodpay.paymentcards.databinding.FragmentPaymentMethodsBottomSheetBinding
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetModel
import ru.renremex.gorodpay.cards.R as CardsR

@AndroidEntryPoint(BaseBottomSheetFragment::class)
internal class PaymentMethodsBottomSheetFragment :
    Hilt_PaymentMethodsBottomSheetFragment<PaymentMethodsBottomSheetView>(R.layout.fragment_payment_methods_bottom_sheet) {

    @Inject
    internal lateinit var componentBuilder: PaymentMethodsBottomSheetComponentBuilder

    /**
     * Always false here, and returned by isFullScreen.
     */
    private val isFullScreen = false

    private val binding: FragmentPaymentMethodsBottomSheetBinding by viewBinding { it: View ->
        FragmentPaymentMethodsBottomSheetBinding.bind(it)
    }

    /**
     * Parsed once, on first access, and used for the result key and the request code.
     */
    private val args by unsafeLazy {
        getArgs<PaymentMethodsBottomSheetModel>()
    }

    // The binder provider comes from the component built for this screen's arguments
    override val binder: PaymentMethodsBottomSheetBinder by ViewModelLazy(
        PaymentMethodsBottomSheetBinder::class,
        { viewModelStore },
        {
            // The component is built only when the binder is first resolved, and it receives a new
            // AppRouter instance.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.model(getArgs())
                        .router(AppRouter())
                        .build(),
                    FeatureEntryPoint::class.java
                ).getBinder()
            )
        }
    )

    override fun getTheme(): Int = CardsR.style.ChooseCardBottomSheetTheme

    override val viewImpl: PaymentMethodsBottomSheetViewImpl by viewFrom {
        PaymentMethodsBottomSheetViewImpl(
            bottomSheetFragment = this,
            binding = ::binding
        )
    }

    override fun isFullScreen() = isFullScreen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are observed from view creation onward, and each branch dismisses the sheet once
        // it has acted.
        observe(binder.labelSubject) { label ->
            when (label) {
                is PaymentMethodsBottomSheetView.UiLabel.ShowDialog -> {
                    label.dialogProvider().apply {
                        // Lets the popup report back to this fragment under label.requestCode,
                        // which is -1 when the model had none.
                        setTargetFragment(
                            this@PaymentMethodsBottomSheetFragment,
                            label.requestCode
                        )
                        // Shown through the parent fragment manager rather than through this
                        // sheet, because the sheet is dismissed right after.
                        show(this@PaymentMethodsBottomSheetFragment.parentFragmentManager, null)
                    }
                    dismiss()
                }
                is PaymentMethodsBottomSheetView.UiLabel.SelectMethod -> {
                    // Returns the selected payment data under the key the caller supplied in the
                    // arguments.
                    setFragmentResult(
                        RESULT_OK,
                        Intent().putExtra(args.dataKey, label.paymentData)
                    )
                    dismiss()
                }
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Reports the cancellation with no data before the default handling runs.
        setFragmentResult(RESULT_CANCELED, null)
        super.onCancel(dialog)
    }

    fun setFragmentResult(result: Int, data: Intent?) {
        // If there is no target fragment, the result is dropped. The request code comes from the
        // arguments, not from the label.
        targetFragment?.onActivityResult(args.requestCode, result, data)
    }
}
