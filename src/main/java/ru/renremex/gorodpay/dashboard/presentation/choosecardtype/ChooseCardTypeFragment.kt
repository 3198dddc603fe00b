/*
 * Shows the screen for choosing a card type. The binder is created through a dependency-injection
 * component built from the router and the screen arguments, and rendering goes through a view that
 * wraps the layout binding. The fragment listens for ShowDialog labels from the binder and keeps
 * only one dialog open at a time, with itself as the dialog's target. When a dialog returns a
 * RESULT_OK result, its request code is turned into a store intent and dispatched through the
 * view.
 */
package ru.renremex.gorodpay.dashboard.presentation.choosecardtype

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.databinding.FragmentChooseCardTypeBinding
import ru.renremex.gorodpay.dashboard.domain.choosecardtype.ADD_BANK_CARD_RESULT_REQUEST_CODE
import ru.renremex.gorodpay.dashboard.domain.choosecardtype.ADD_LOCAL_CARD_ERROR_RESULT_REQUEST_CODE
import ru.renremex.gorodpay.dashboard.domain.choosecardtype.ADD_LOCAL_CARD_SUCCESS_RESULT_REQUEST_CODE
import ru.renremex.gorodpay.dashboard.domain.choosecardtype.ChooseCardTypeScreenModel
import ru.renremex.gorodpay.dashboard.domain.choosecardtype.ChooseCardTypeStore
import ru.renremex.gorodpay.dashboard.domain.choosecardtype.NO_AVAILABLE_PAYMENT_METHOD_REQUEST_CODE
import ru.renremex.gorodpay.navigation.router
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint(BaseBackFragment::class)
internal class ChooseCardTypeFragment :
    Hilt_ChooseCardTypeFragment<ChooseCardTypeView>(R.layout.fragment_choose_card_type) {

    private val binding by viewBinding { FragmentChooseCardTypeBinding.bind(it) }

    @Inject
    internal lateinit var componentBuilder: ChooseCardTypeComponentBuilder

    /**
     * Tracks the one dialog shown by this fragment. It is replaced each time a ShowDialog label
     * arrives.
     */
    private var currentDialog: DialogFragment? = null

    /**
     * The factory lambda runs only when viewModelStore has no binder yet. For that reason
     * componentBuilder must already be injected before the binder is first read.
     */
    override val binder: ChooseCardTypeBinder by ViewModelLazy(
        ChooseCardTypeBinder::class,
        {
            viewModelStore
        },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(getArgs<ChooseCardTypeScreenModel>())
                        .build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    override val viewImpl: ChooseCardTypeViewImpl by viewFrom {
        ChooseCardTypeViewImpl {
            binding
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are handled only once the view exists, because each label ends in a dialog being
        // shown.
        observe(binder.labelSubject) { uiLabel ->
            when (uiLabel) {
                is ChooseCardTypeView.UiLabel.ShowDialog -> {
                    dismissCurrentDialogAndShowNew(uiLabel.dialogProvider, uiLabel.requestCode)
                }
            }
        }
    }

    private fun dismissCurrentDialogAndShowNew(
        dialogProvider: () -> DialogFragment,
        requestCode: Int = 0
    ) {
        // The old dialog is closed first, so only the newest dialog stays tracked and visible.
        dismissCurrentDialog()

        currentDialog = dialogProvider()
        // Setting this fragment as the target sends the dialog's result to onActivityResult under
        // requestCode.
        currentDialog?.setTargetFragment(this, requestCode)
        showCurrentDialog()
    }

    private fun dismissCurrentDialog() {
        // If dismiss throws IllegalStateException, the error is only logged at debug level, so the
        // new dialog is still shown.
        try {
            currentDialog?.dismiss()
        } catch (ise: IllegalStateException) {
            Timber.d(ise)
        }
    }

    private fun showCurrentDialog() {
        // The dialog is shown with no tag in the parent fragment manager.
        currentDialog?.showNow(parentFragmentManager, null)
        currentDialog?.dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK are ignored, as are request codes not listed below.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            ADD_LOCAL_CARD_SUCCESS_RESULT_REQUEST_CODE -> {
                viewImpl.dispatch(ChooseCardTypeStore.Intent.OnLocalCardAdded)
            }
            // Request codes 2 and 4 both lead to the same back intent.
            ADD_LOCAL_CARD_ERROR_RESULT_REQUEST_CODE -> {
                viewImpl.dispatch(ChooseCardTypeStore.Intent.OnBackPressed)
            }
            ADD_BANK_CARD_RESULT_REQUEST_CODE -> {
                viewImpl.dispatch(ChooseCardTypeStore.Intent.OnAddBankCardConfirmed)
            }
            NO_AVAILABLE_PAYMENT_METHOD_REQUEST_CODE -> {
                viewImpl.dispatch(ChooseCardTypeStore.Intent.OnBackPressed)
            }
        }
    }
}
