/*
 * Hosts the pin code creation screen, obtaining its binder through a view model built from a
 * per-fragment component. That component is made from the fragment's router and its arguments. The
 * fragment observes the binder's labelSubject and shows each requested dialog, keeping at most one
 * open. It sets itself as the dialog's target, so results return through onActivityResult. There,
 * the biometry result is turned into a boolean for the view.
 */
package ru.renremex.gorodpay.authorization.presentation.createpincode

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.BaseFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.databinding.FragmentCreatePinCodeBinding
import ru.renremex.gorodpay.authorization.domain.createpincode.CreatePinCodeScreenModel
import ru.renremex.gorodpay.authorization.presentation.createpincode.CreatePinCodeView.UiLabel
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseFragment::class)
class CreatePinCodeFragment :
    Hilt_CreatePinCodeFragment<CreatePinCodeView>(R.layout.fragment_create_pin_code) {

    @Inject
    internal lateinit var componentBuilder: CreatePinCodeComponentBuilder

    private val binding by viewBinding(FragmentCreatePinCodeBinding::bind)
    /**
     * Tracks the dialog currently shown so that a new request dismisses it first.
     */
    private var currentDialog: DialogFragment? = null

    override val viewImpl by viewFrom {
        CreatePinCodeViewImpl(::binding)
    }

    override val binder: CreatePinCodeBinder by ViewModelLazy(
        CreatePinCodeBinder::class,
        { viewModelStore },
        {
            // The factory lambda runs only when no binder exists yet in this viewModelStore.
            // Arguments of a type other than CreatePinCodeScreenModel make the cast throw.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(getArgs() as CreatePinCodeScreenModel)
                        .build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels other than ShowDialog are ignored.
        observe(binder.labelSubject) { uiLabel ->
            (uiLabel as? UiLabel.ShowDialog)?.let { dialog ->
                currentDialog?.dismiss()
                // The target fragment and request code route the dialog's result back to
                // onActivityResult.
                val fragment = dialog.dialogProvider()
                fragment.setTargetFragment(this, dialog.requestCode)
                currentDialog = fragment
                currentDialog?.show(parentFragmentManager, null)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the biometry code is handled, so popup results, including those with -1, are
        // dropped. RESULT_OK maps to true and any other result code maps to false.
        when (requestCode) {
            CreatePinCodeBinder.BIOMETRY_REQUEST_CODE ->
                viewImpl.dispatchBiometryEnabled(resultCode == RESULT_OK)
        }
    }
}
