/*
 * Hosts the NFC card reader screen. It builds its binder from an injected component, forwards
 * pause, resume and warning-dialog results to the store as intents, and shows dialogs that the
 * binder emits as labels. At most one dialog is tracked in currentDialog, and each new label
 * replaces it. Each dialog targets this fragment with the label's request code, so its result
 * comes back through onActivityResult.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader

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
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentEcartaNfcReaderBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderScreenModel
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore
import timber.log.Timber

@AndroidEntryPoint(BaseBackFragment::class)
class EcartaNfcReaderFragment :
    Hilt_EcartaNfcReaderFragment<EcartaNfcReaderView>(R.layout.fragment_ecarta_nfc_reader) {

    @Inject
    internal lateinit var componentBuilder: EcartaNfcReaderComponentBuilder

    /**
     * Remembers the last dialog shown so the next ShowDialog label can dismiss it first. It is not
     * cleared after dismissal.
     */
    private var currentDialog: DialogFragment? = null

    private val binding by viewBinding(FragmentEcartaNfcReaderBinding::bind)

    override val binder: EcartaNfcReaderBinder by ViewModelLazy(
        EcartaNfcReaderBinder::class,
        { viewModelStore },
        {
            // This lambda runs only on first access to binder. By then componentBuilder must be
            // injected and the screen model must be in the fragment arguments. The component gets
            // this fragment's router and that model.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(getArgs<EcartaNfcReaderScreenModel>())
                        .build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    override val viewImpl by viewFrom { EcartaNfcReaderViewImpl { binding } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) {
            when (it) {
                is EcartaNfcReaderView.UiLabel.ShowDialog -> {
                    // The previous dialog is closed before the new one is built, so this screen
                    // never stacks two of its dialogs.
                    dismissCurrentDialog()
                    val dialog = it.dialogProvider()
                    // The target fragment and request code route the dialog's result to
                    // onActivityResult below.
                    dialog.setTargetFragment(this, it.requestCode)
                    currentDialog = dialog
                    showCurrentDialog()
                }
            }
        }
    }

    private fun dismissCurrentDialog() {
        try {
            currentDialog?.dismiss()
        } catch (e: IllegalStateException) {
            Timber.d(e)
        }
    }

    private fun showCurrentDialog() {
        currentDialog?.show(parentFragmentManager, null)
    }

    override fun onPause() {
        super.onPause()
        // Lets the store react to the screen leaving the foreground.
        viewImpl.dispatch(EcartaNfcReaderStore.Intent.OnPaused)
    }

    override fun onResume() {
        super.onResume()
        viewImpl.dispatch(EcartaNfcReaderStore.Intent.OnResumed)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes of the warning dialogs shown by this screen
        when (requestCode) {
            1,
            2,
            3,
            4 -> {
                // Any other request code is ignored, and resultCode and data are not read.
                viewImpl.dispatch(EcartaNfcReaderStore.Intent.OnWarningClosed)
            }
        }
    }
}
