/*
 * Shows a text input bottom sheet and hands its outcome back to the target fragment through
 * onActivityResult. The argument model is read lazily and passed into a Dagger component, whose
 * entry point supplies the binder as a ViewModel. onViewCreated maps each binder label to a result
 * code and an optional intent, sends them with the model's request code, then dismisses the sheet.
 */
package ru.renremex.gorodpay.common.presentation.textinputbottomsheet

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
import ru.renremex.gorodpay.common.databinding.FragmentTextInputBottomsheetBinding
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class TextInputBottomSheetFragment : Hilt_TextInputBottomSheetFragment<TextInputBottomSheetView>(
    R.layout.fragment_text_input_bottomsheet) {

    @Inject
    internal lateinit var componentBuilder: TextInputBottomSheetComponentBuilder

    private var isFullScreen: Boolean = false

    private val args: TextInputBottomSheetModel by unsafeLazy { getArgs() }

    private val binding by viewBinding(FragmentTextInputBottomsheetBinding::bind)

    override val binder: TextInputBottomSheetBinder by ViewModelLazy(
        TextInputBottomSheetBinder::class,
        { viewModelStore },
        {
            // Runs only when the ViewModel store holds no binder yet, so the component and store
            // are created once and reused across configuration changes.
            val entryPoint = EntryPoints.get(componentBuilder.model(args).build(), FeatureEntryPoint::class.java)
            ViewModelFactory(entryPoint.binder)
        }
    )

    override val viewImpl by viewFrom {
        TextInputBottomSheetViewImpl(
            args,
            ::binding
        )
    }

    override fun isFullScreen(): Boolean {
        return isFullScreen
    }

    override fun getTheme() = R.style.TextInputBottomSheetTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(binder.labelSubject) { label ->
            with(getResultToDataFromUiLabel(label)) {
                // With no target fragment the result is dropped, but the sheet is still dismissed.
                targetFragment?.onActivityResult(args.requestCode, first, second)
            }
            dismiss()
        }
    }

    private fun getResultToDataFromUiLabel(label: TextInputBottomSheetView.UiLabel): Pair<Int, Intent?> {
        // A positive label gives code -1 and an intent holding the text under the model's data
        // key, while a negative one gives 0 with no data.
        return when (label) {
            is TextInputBottomSheetView.UiLabel.ReturnPositiveResult ->
                -1 to Intent().putExtra(args.dataKey, label.text)
            TextInputBottomSheetView.UiLabel.ReturnNegativeResult ->
                0 to null
        }
    }
}
