/*
 * Hosts the PIN-entry screen. It builds the screen's component from the injected builder, the app
 * router and the screen model read from the fragment arguments, then gets the binder through a
 * Hilt entry point and keeps it as a ViewModel. The view implementation turns user actions into
 * intents. The fragment observes the binder's labels to show dialogs that report back to it, and a
 * confirmed result with request code 0 goes back to the view as the forgot-PIN confirmation
 * intent.
 */
package ru.renremex.gorodpay.authorization.presentation.enterpincode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.databinding.FragmentEnterPinCodeBinding
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeScreenModel
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeStore
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBackFragment::class)
internal class EnterPinCodeFragment :
    Hilt_EnterPinCodeFragment<EnterPinCodeView>(R.layout.fragment_enter_pin_code) {

    @Inject
    internal lateinit var componentBuilder: EnterPinCodeComponentBuilder

    /**
     * Holds the dialog shown last, so that the next ShowDialog label dismisses it before showing
     * another.
     */
    private var currentDialog: DialogFragment? = null

    private val binding: FragmentEnterPinCodeBinding by viewBinding(FragmentEnterPinCodeBinding::bind)

    /**
     * Read from the fragment arguments on first access, then shared by the component and the view
     * so both start from the same model.
     */
    private val initialModel: EnterPinCodeScreenModel by unsafeLazy { getArgs() }

    override val binder: EnterPinCodeBinder by ViewModelLazy(
        EnterPinCodeBinder::class,
        { viewModelStore },
        {
            // Runs on first access to binder and needs componentBuilder already injected, so
            // binder must not be read before injection.
            val component = componentBuilder
                .router(router())
                .model(initialModel)
                .build()
            val entryPoint: FeatureEntryPoint =
                EntryPoints.get(component, FeatureEntryPoint::class.java)
            ViewModelFactory(entryPoint.binder)
        }
    )

    override val viewImpl: EnterPinCodeViewImpl by viewFrom {
        EnterPinCodeViewImpl(
            fragment = this,
            initialModel = initialModel,
            binding = ::binding
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { uiLabel ->
            if (uiLabel is EnterPinCodeView.UiLabel.ShowDialog) {
                currentDialog?.dismiss()
                currentDialog = uiLabel.dialogProvider.invoke().apply {
                    // Targeting this fragment sends the dialog's result to onActivityResult below
                    // with the label's request code.
                    setTargetFragment(this@EnterPinCodeFragment, uiLabel.requestCode)
                    show(this@EnterPinCodeFragment.parentFragmentManager, null)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results are ignored, and only request code 0 is acted on.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Result of the "forgot PIN code" confirmation dialog
                0 ->
                    viewImpl.dispatch(EnterPinCodeStore.Intent.OnForgotPinCodeConfirmed)
                else -> Unit
            }
        }
    }

}
