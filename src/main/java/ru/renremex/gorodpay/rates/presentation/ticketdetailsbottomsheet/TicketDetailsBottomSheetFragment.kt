/*
 * Shows ticket details as a full-screen bottom sheet driven by an MVI binder. The argument model
 * is read lazily and bound into a new component, whose entry point supplies the binder that
 * ViewModelLazy keeps in the fragment's viewModelStore. Labels from the binder either open a child
 * dialog or send a result to the target fragment via onActivityResult and close the sheet. onStart
 * and onStop forward lifecycle intents to the view.
 */
package ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.BaseBottomSheetFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TicketDetailsBottomSheetModel
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.rates.R
import ru.renremex.gorodpay.rates.databinding.FragmentTicketDetailsBottomsheetBinding
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.TicketDetailsBottomSheetStore

@AndroidEntryPoint(BaseBottomSheetFragment::class)
internal class TicketDetailsBottomSheetFragment :
    Hilt_TicketDetailsBottomSheetFragment<TicketDetailsBottomSheetView>(R.layout.fragment_ticket_details_bottomsheet) {

    /**
     * Used only inside the binder factory to build the component around the argument model.
     */
    @Inject
    internal lateinit var componentBuilder: TicketDetailsBottomSheetComponentBuilder

    /**
     * Read on first access, because arguments are not available while the fragment is constructed.
     */
    private val args by unsafeLazy { getArgs<TicketDetailsBottomSheetModel>() }
    internal val binding by viewBinding(FragmentTicketDetailsBottomsheetBinding::bind)
    override val binder: TicketDetailsBottomSheetBinder by ViewModelLazy(
        TicketDetailsBottomSheetBinder::class,
        { viewModelStore },
        {
            // Runs only when viewModelStore has no binder yet, so a component is built from args
            // once per ViewModel lifetime and reused after recreation.
            ViewModelFactory(
                EntryPoints.get(componentBuilder.model(args).build(), FeatureEntryPoint::class.java).binder
            )
        }
    )
    override val viewImpl by viewFrom { TicketDetailsBottomSheetViewImpl(this, ::binding) }

    /**
     * Holds the last shown child dialog so a new ShowDialog label can replace it.
     */
    private var currentDialog: DialogFragment? = null

    override fun isFullScreen() = true

    override fun getTheme() = R.style.InformativeBottomSheetTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { label ->
            when (label) {
                is TicketDetailsBottomSheetView.UiLabel.ShowDialog -> {
                    // Dismisses the previous dialog first, so at most one child dialog is open at
                    // a time.
                    currentDialog?.dismiss()
                    currentDialog = label.dialogProvider().also {
                        // Routes the child dialog's result back to this sheet with
                        // label.requestCode.
                        it.setTargetFragment(this, label.requestCode)
                    }
                    currentDialog?.show(parentFragmentManager, null)
                }
                is TicketDetailsBottomSheetView.UiLabel.CloseWithResult -> {
                    sendResult(label.result)
                    dismiss()
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal, including the one after CloseWithResult, reports RESULT_CANCELED with
        // args.requestCode to the target.
        targetFragment?.onActivityResult(
            args.requestCode,
            Activity.RESULT_CANCELED,
            null
        )
    }

    /**
     * Упаковывает полученный [result] в [Intent] и отправляет вашцей фрагмент [targetFragment].
     * В данном целевом фрагменте методом [onActivityResult] нужно обработать полученный результат.
     */
    private fun sendResult(result: Parcelable) {
        // The target must read the extra with the same requestKey and match args.requestCode to
        // tell this result apart.
        val intent = Intent().putExtra(args.requestKey, result)
        targetFragment?.onActivityResult(args.requestCode, Activity.RESULT_OK, intent)
    }

    override fun onStart() {
        super.onStart()
        // Paired with OnStop in onStop, so the store sees the visible period of the sheet.
        viewImpl.dispatch(TicketDetailsBottomSheetStore.Intent.OnStart)
    }

    override fun onStop() {
        super.onStop()
        viewImpl.dispatch(TicketDetailsBottomSheetStore.Intent.OnStop)
    }
}
