/*
 * Shows a confirm bottom sheet and reports the user's choice back to the target fragment as an
 * activity result. The parsed arguments feed both the view and a freshly built component. The
 * binder is taken from that component through an entry point and kept in the view model store, so
 * it outlives view recreation. Button outcomes travel through the binder's label subject to
 * onViewCreated, which turns them into a result code and dismisses the sheet.
 */
package ru.renremex.gorodpay.common.presentation.gpbconfirmbottomsheet

import android.app.Activity
import android.content.DialogInterface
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
import ru.renremex.gorodpay.common.R
import ru.renremex.gorodpay.common.databinding.FragmentGpbConfirmBottomSheetBinding
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBottomSheetFragment::class)
internal class GpbConfirmBottomSheetFragment :
    Hilt_GpbConfirmBottomSheetFragment<GpbConfirmBottomSheetView>(R.layout.fragment_gpb_confirm_bottom_sheet) {

    @Inject
    internal lateinit var componentBuilder: GpbConfirmBottomSheetComponentBuilder

    private val args by unsafeLazy { getArgs<GpbConfirmBottomSheetModel>() }

    private val binding by viewBinding(FragmentGpbConfirmBottomSheetBinding::bind)

    override val binder: GpbConfirmBottomSheetBinder by ViewModelLazy(
        GpbConfirmBottomSheetBinder::class,
        { viewModelStore },
        {
            // This runs only when the view model is first created. The component gets this
            // fragment's router and the model read again from the same arguments that args uses.
            val component = componentBuilder
                .router(router())
                .model(getArgs<GpbConfirmBottomSheetModel>())
                .build()
            val binderProvider = EntryPoints.get(component, FeatureEntryPoint::class.java).binder
            ViewModelFactory(binderProvider)
        }
    )

    override val viewImpl by viewFrom {
        GpbConfirmBottomSheetViewImpl(
            fragment = this,
            initialModel = args,
            binding = this::binding,
        )
    }

    override fun getTheme(): Int = R.style.InformativeBottomSheetTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { label ->
            val result = when (label) {
                is GpbConfirmBottomSheetView.UiLabel.ReturnPositiveClicked -> Activity.RESULT_OK
                is GpbConfirmBottomSheetView.UiLabel.ReturnNegativeClicked -> Activity.RESULT_CANCELED
            }
            // If there is no request code or no target fragment, the sheet closes without
            // reporting anything.
            args.requestCode?.let { targetFragment?.onActivityResult(it, result, null) }
            dismiss()
        }
    }

    override fun isFullScreen(): Boolean = false

    /**
     * A back press or an outside tap reports RESULT_CANCELED. Calling dismiss() from the label
     * handler does not go through onCancel, so each close sends at most one result.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        args.requestCode?.let { targetFragment?.onActivityResult(it, Activity.RESULT_CANCELED, null) }
    }
}
