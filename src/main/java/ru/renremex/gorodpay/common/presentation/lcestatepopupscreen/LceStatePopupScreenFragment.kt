/*
 * Shows a full-screen popup built from the model passed in the fragment arguments and reports the
 * user's choice back to the target fragment through onActivityResult. The binder comes from a
 * Dagger component that is given the same args and the router, and the view impl draws those args
 * once. Labels from the binder either send RESULT_OK with a boolean extra and close, or just
 * close. onDismiss sends RESULT_CANCELED only when no OK result went out, so the target never gets
 * both results.
 */
package ru.renremex.gorodpay.common.presentation.lcestatepopupscreen

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.BaseBottomSheetFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import com.dravotra.mvi.binding.viewBinding
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.common.R
import ru.renremex.gorodpay.common.databinding.FragmentLceStatePopupScreenBinding
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class LceStatePopupScreenFragment :
    Hilt_LceStatePopupScreenFragment<LceStatePopupScreenView>(R.layout.fragment_lce_state_popup_screen) {

    /**
     * Set to true before dismiss() on an action click, so that onDismiss can tell a chosen action
     * from any other way of closing.
     */
    var okResultSent = false

    override fun isFullScreen() = true

    @Inject
    internal lateinit var componentBuilder: LceStatePopupScreenComponentBuilder

    private val binding: FragmentLceStatePopupScreenBinding by viewBinding(FragmentLceStatePopupScreenBinding::bind)

    private val args: LceStatePopupScreenModel by unsafeLazy { getArgs() as LceStatePopupScreenModel }

    override val binder: LceStatePopupScreenBinder by ViewModelLazy(
        LceStatePopupScreenBinder::class,
        { viewModelStore },
        {
            // Built lazily on first access to binder, so args must be readable from the arguments
            // and router() must be reachable at that point.
            val dagger = componentBuilder
                .model(args)
                .router(router())
                .build()

            // The factory wraps the binder instance taken from the component's entry point, so the
            // ViewModelStore keeps that one instance.
            ViewModelFactory(
                EntryPoints.get(dagger, FeatureEntryPoint::class.java).getBinder()
            )
        }
    )

    override val viewImpl: LceStatePopupScreenViewImpl by viewFrom {
        LceStatePopupScreenViewImpl(
            args,
            ::binding
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(binder.labelSubject) {
            when (it) {
                is LceStatePopupScreenView.UiLabel.ActionButtonClicked -> {
                    // With a null requestCode no result is delivered, but the popup still closes
                    // below.
                    args.requestCode?.also { requestCode ->
                        targetFragment?.onActivityResult(
                            requestCode,
                            Activity.RESULT_OK,
                            Intent().apply {
                                // Stored under args.resultDataKey, the extra is true for the main
                                // button and false for the additional one.
                                putExtra(args.resultDataKey, it.isPrimaryAction)
                            },
                        )
                    }
                    // This must come before dismiss(), because onDismiss reads the flag and would
                    // otherwise also send a cancel.
                    okResultSent = true
                    dismiss()
                }

                is LceStatePopupScreenView.UiLabel.DismissDialog -> dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Covers the close icon, the DismissDialog label and any other dismissal.
        if (!okResultSent) {
            args.requestCode?.also { requestCode ->
                targetFragment?.onActivityResult(requestCode, Activity.RESULT_CANCELED, Intent())
            }
        }
    }
}
