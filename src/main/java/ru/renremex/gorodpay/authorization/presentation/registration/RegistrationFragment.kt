/*
 * Hosts the registration screen. It creates the binder lazily as a ViewModel from a freshly built
 * component, attaches the view implementation, and turns the binder's UiLabels into dialogs,
 * animation or input clearing. Popup results come back through onActivityResult and are dispatched
 * as store intents, closing the loop from label to popup to intent.
 */
package ru.renremex.gorodpay.authorization.presentation.registration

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
import ru.renremex.gorodpay.authorization.databinding.FragmentRegistrationBinding
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationScreenModel
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationStore
import ru.renremex.gorodpay.authorization.presentation.registration.RegistrationView.UiLabel
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBackFragment::class)
internal class RegistrationFragment :
    Hilt_RegistrationFragment<RegistrationView>(R.layout.fragment_registration) {

    @Inject
    internal lateinit var componentBuilder: RegistrationComponentBuilder

    private val binding by viewBinding(FragmentRegistrationBinding::bind)

    override val binder: RegistrationBinder by ViewModelLazy(
        RegistrationBinder::class,
        { viewModelStore },
        {
            // This lambda runs only when the ViewModel store holds no binder yet, so the component
            // is built once per store. It relies on componentBuilder, which Hilt injects before
            // the view exists.
            val component = componentBuilder
                .router(router())
                .model(getArgs<RegistrationScreenModel>())
                .build()

            val entryPoint =
                EntryPoints.get(component, FeatureEntryPoint::class.java)

            ViewModelFactory(entryPoint.binder)
        }
    )

    override val viewImpl by viewFrom {
        RegistrationViewImpl(::binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(binder.labelSubject) {
            when (it) {
                is UiLabel.ShowDialog -> {
                    // Dismissing the previous dialog first keeps at most one popup open. The
                    // target fragment and request code route the dialog's result to
                    // onActivityResult below.
                    currentDialog?.dismiss()
                    currentDialog = it.dialogProvider()
                    currentDialog?.setTargetFragment(this, it.requestCode)
                    currentDialog?.show(parentFragmentManager, null)
                }
                is UiLabel.ShowInputSuccessAnimation -> viewImpl.showInputSuccessAnimation()
                is UiLabel.ClearInput -> viewImpl.clearInput(it.withError)
                else -> { }
            }
        }
    }

    /**
     * Обрабатывает результат попапа с запросом e-mail.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only the email popup's code is handled. Other codes, such as -1 from popups without
            // a request code, fall through, as do result codes other than OK and CANCELED.
            EMAIL_POPUP_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_OK -> {
                    viewImpl.dispatch(RegistrationStore.Intent.OnPopupButtonClicked)
                }
                Activity.RESULT_CANCELED -> {
                    viewImpl.dispatch(RegistrationStore.Intent.OnPopupClosed)
                }
            }
        }
    }

    /** Показанный сейчас диалог, закрывается перед показом следующего. */
    private var currentDialog: DialogFragment? = null
}
