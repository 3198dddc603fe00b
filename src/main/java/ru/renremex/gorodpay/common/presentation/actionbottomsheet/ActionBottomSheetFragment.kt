/*
 * Shows the action bottom sheet and returns the user's choice to the target fragment through
 * onActivityResult. The binder is created once per viewModelStore from an injected component, and
 * the view is built from the fragment's arguments. When the binder emits a UI label, the fragment
 * turns it into a result code and Intent, delivers them and dismisses itself. Cancelling the sheet
 * delivers a separate cancel code instead.
 */
package ru.renremex.gorodpay.common.presentation.actionbottomsheet

import android.app.Activity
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
import ru.renremex.gorodpay.common.R
import ru.renremex.gorodpay.common.databinding.FragmentActionBottomsheetBinding
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.ActionBottomSheetModel
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs

/**
 * Bottom sheet that reports the chosen action key (and optional payload)
 * back to its target fragment through onActivityResult.
 */
@AndroidEntryPoint(BaseBottomSheetFragment::class)
class ActionBottomSheetFragment :
    Hilt_ActionBottomSheetFragment<ActionBottomSheetView>(
        R.layout.fragment_action_bottomsheet
    ) {

    companion object {
        /**
         * This result code differs from Activity.RESULT_OK (-1) and RESULT_CANCELED (0), so the
         * target can tell a cancelled sheet apart.
         */
        const val RESULT_DIALOG_WAS_CANCELED = 2
    }

    @Inject
    internal lateinit var componentBuilder: ActionBottomSheetComponentBuilder

    private var fullScreen = false

    /**
     * The arguments must hold an ActionBottomSheetModel; any other type makes the cast fail on
     * first access.
     */
    private val args: ActionBottomSheetModel by unsafeLazy {
        getArgs() as ActionBottomSheetModel
    }

    private val binding: FragmentActionBottomsheetBinding by viewBinding(FragmentActionBottomsheetBinding::bind)

    override val layoutId = R.layout.fragment_action_bottomsheet

    override val binder: ActionBottomSheetBinder by ViewModelLazy(
        ActionBottomSheetBinder::class,
        { viewModelStore },
        {
            // The binder comes from the built component's entry point and is wrapped in a factory,
            // so ViewModelLazy keeps one instance in this fragment's viewModelStore.
            EntryPoints.get(
                componentBuilder.build(),
                FeatureEntryPoint::class.java
            ).binder.let { ViewModelFactory(it) }
        }
    )

    override val viewImpl: ActionBottomSheetViewImpl by viewFrom {
        ActionBottomSheetViewImpl(this, args) { binding }
    }

    override fun isFullScreen(): Boolean {
        return fullScreen
    }

    override fun getTheme() = R.style.InformativeBottomSheetTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every label sends exactly one result and then closes the sheet.
        observe(binder.labelSubject) { uiLabel ->
            val (resultCode, intent) = uiLabel.getResultToDataFromUiLabel()
            // With no target fragment the result is dropped, but the sheet is still dismissed.
            targetFragment?.onActivityResult(args.requestCode, resultCode, intent)
            dismiss()
        }
    }

    private fun ActionBottomSheetView.UiLabel.getResultToDataFromUiLabel():
            Pair<Int, Intent> {
        return when (this) {
            is ActionBottomSheetView.UiLabel.ReturnActionKey ->
                Activity.RESULT_OK to Intent().apply {
                    // The chosen key is stored under the caller's dataKey, so each caller picks
                    // its own extra name.
                    putExtra(args.dataKey, this@getResultToDataFromUiLabel.key)
                    // The payload extra is added only when the arguments carry one, under a fixed
                    // key the caller must read.
                    args.payload?.let { payload ->
                        putExtra("ACTION_DIALOG_PAYLOAD_DATA_KEY", payload)
                    }
                }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel sends a null Intent, so the target must not read extras for this code.
        targetFragment?.onActivityResult(args.requestCode, RESULT_DIALOG_WAS_CANCELED, null)
    }
}
