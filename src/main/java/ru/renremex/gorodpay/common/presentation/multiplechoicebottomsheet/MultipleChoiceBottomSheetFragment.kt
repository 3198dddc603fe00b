/*
 * Shows a non-full-screen bottom sheet for picking several options and returns the chosen ids to
 * the fragment that opened it. The binder is built from a Hilt component that receives the router
 * and the model taken from the fragment arguments. It is then cached in the fragment's view model
 * store. Once the view exists, the fragment listens to the binder's labels: a result label sends
 * data to the target fragment, and either label closes the sheet.
 */
package ru.renremex.gorodpay.common.presentation.multiplechoicebottomsheet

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
import ru.renremex.gorodpay.common.databinding.FragmentMultipleChoiceBottomSheetBinding
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.MultipleChoiceBottomSheetModel
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class MultipleChoiceBottomSheetFragment : Hilt_MultipleChoiceBottomSheetFragment<MultipleChoiceBottomSheetView>(R.layout.fragment_multiple_choice_bottom_sheet) {

    override val viewImpl by viewFrom { MultipleChoiceBottomSheetViewImpl(::binding) }
    override fun isFullScreen() = false

    @Inject
    internal lateinit var componentBuilder: MultipleChoiceBottomSheetComponentBuilder

    private val binding: FragmentMultipleChoiceBottomSheetBinding by viewBinding(
        FragmentMultipleChoiceBottomSheetBinding::bind)

    /**
     * This is read only on first use. The cast throws if the arguments hold another type.
     */
    private val args: MultipleChoiceBottomSheetModel by unsafeLazy {
        getArgs() as MultipleChoiceBottomSheetModel
    }

    /**
     * The factory lambda runs only when the store has no binder yet, so an existing instance is
     * reused across recreation. The lambda needs componentBuilder to be injected already.
     */
    override val binder: MultipleChoiceBottomSheetBinder by ViewModelLazy(
        MultipleChoiceBottomSheetBinder::class,
        { viewModelStore },
        {
            EntryPoints.get(
                componentBuilder
                    .router(router())
                    .model(args)
                    .build(),
                FeatureEntryPoint::class.java).binder.let { ViewModelFactory(it) }
        }
    )

    override fun getTheme() = R.style.TextInputBottomSheetTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(binder.labelSubject) {
            when(it){
                is MultipleChoiceBottomSheetView.UiLabel.PublishResult -> {
                    // If there is no target fragment, the result is dropped, but the sheet still
                    // closes below.
                    targetFragment?.onActivityResult(
                        args.requestKey,
                        Activity.RESULT_OK,
                        Intent().apply {
                            // The ids are copied into an ArrayList because this extra accepts only
                            // that type. The caller reads them under resultDataKey, with
                            // requestKey as the request code.
                            putStringArrayListExtra(args.resultDataKey, ArrayList(it.selectedItemsIds))
                        }
                    )
                }
                is MultipleChoiceBottomSheetView.UiLabel.PublishCancel -> dismiss()
            }
            dismiss()
        }
    }
}
