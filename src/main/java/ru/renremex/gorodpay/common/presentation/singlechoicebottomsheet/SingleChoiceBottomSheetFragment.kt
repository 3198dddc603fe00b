/*
 * Bottom-sheet fragment that shows a single-choice list and reports the pick to its target
 * fragment. Its arguments become the model bound into a component, and that component's entry
 * point supplies the binder. The binder's label subject then drives the result and closes the
 * sheet.
 */
package ru.renremex.gorodpay.common.presentation.singlechoicebottomsheet

import android.app.Activity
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

import ru.renremex.gorodpay.common.R
import ru.renremex.gorodpay.common.databinding.FragmentSinglechoiceBottomsheetBinding
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.SingleChoiceBottomSheetModel
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class SingleChoiceBottomSheetFragment :
        Hilt_SingleChoiceBottomSheetFragment<SingleChoiceBottomSheetView>(R.layout.fragment_singlechoice_bottomsheet) {

    @Inject
    internal lateinit var componentBuilder: SingleChoiceBottomSheetComponentBuilder

    override fun isFullScreen() = false

    /**
     * The cast throws if the arguments hold another type, and it is read lazily, so this happens
     * only when first needed.
     */
    private val args: SingleChoiceBottomSheetModel by unsafeLazy {
        getArgs() as SingleChoiceBottomSheetModel
    }

    private val binding by viewBinding(FragmentSinglechoiceBottomsheetBinding::bind)

    override val binder: SingleChoiceBottomSheetBinder by ViewModelLazy(
            SingleChoiceBottomSheetBinder::class,
            { viewModelStore },
            {
                // Runs only when the fragment's ViewModelStore has no binder yet, so the component
                // is built once and reused across configuration changes. componentBuilder must
                // already be injected by then.
                val entryPoint: FeatureEntryPoint = EntryPoints.get(componentBuilder.model(args).build(), FeatureEntryPoint::class.java)
                ViewModelFactory(entryPoint.binder)
            }
    )

    override val viewImpl by viewFrom {
        SingleChoiceBottomSheetViewImpl(args, ::binding)
    }

    override fun getTheme(): Int = ru.renremex.gorodpay.common.R.style.TextInputBottomSheetTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { uiLabel ->
            when (uiLabel) {
                is SingleChoiceBottomSheetView.UiLabel.ReturnPositiveResult -> {
                    // With no target fragment nothing is delivered. Otherwise the target gets
                    // requestKey, RESULT_OK and the selected item's key under resultDataKey.
                    targetFragment?.onActivityResult(
                            args.requestKey,
                            Activity.RESULT_OK,
                            Intent().apply { putExtra(args.resultDataKey, uiLabel.selectedItem.key) }
                    )
                }
                else -> {}
            }

            // Reached for both labels, so a negative result just closes the sheet without
            // notifying the target.
            dismiss()
        }
    }

}
