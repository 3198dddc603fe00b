/*
 * Runs the NFC writer screen. It builds its binder from an injected component that gets the router
 * and the screen model read from the fragment arguments, and it draws through NfcWriterViewImpl.
 * Binder labels become dialogs, and each new ShowDialog label first dismisses the dialog tracked
 * before it. Dialog results arrive through onActivityResult, keyed by the label's request code.
 * Those results and pause/resume events are turned into store intents and dispatched through the
 * view.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter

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

import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentNfcWriterBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter.NfcWriterScreenModel
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter.NfcWriterStore

import timber.log.Timber

@AndroidEntryPoint(BaseBackFragment::class)
internal class NfcWriterFragment :
    Hilt_NfcWriterFragment<NfcWriterView>(R.layout.fragment_nfc_writer) {

    @Inject
    internal lateinit var componentBuilder: NfcWriterComponentBuilder

    private val binding by viewBinding(FragmentNfcWriterBinding::bind)

    /**
     * Holds the most recently shown dialog so the next ShowDialog label can dismiss it. It is only
     * ever replaced, never reset to null.
     */
    private var currentDialog: DialogFragment? = null

    override val viewImpl by viewFrom {
        NfcWriterViewImpl(::binding)
    }

    /**
     * The binder is kept in the fragment's viewModelStore, so the factory lambda runs only when no
     * binder is stored yet. By that point componentBuilder must already be injected and the
     * arguments must hold an NfcWriterScreenModel.
     */
    override val binder: NfcWriterBinder by ViewModelLazy(
        NfcWriterBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(getArgs<NfcWriterScreenModel>())
                        .build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) {
            when (it) {
                is NfcWriterView.UiLabel.ShowDialog -> {
                    dismissCurrentDialog()

                    // The provider is called once per label, so every label shows a new dialog
                    // instance.
                    val fragment = it.dialogProvider.invoke()
                    // The request code set here is the value that onActivityResult switches on
                    // when the dialog reports back.
                    fragment.setTargetFragment(this, it.requestCode)

                    currentDialog = fragment
                    showCurrentDialog()
                }
            }
        }
    }

    private fun dismissCurrentDialog() {
        // If the old dialog can't be dismissed, the IllegalStateException is only logged, and the
        // new dialog is still stored and shown.
        try {
            currentDialog?.dismiss()
        } catch (e: IllegalStateException) {
            Timber.d(e)
        }
    }

    private fun showCurrentDialog() {
        // The dialog is shown in the parent fragment manager with no tag.
        currentDialog?.show(parentFragmentManager, null)
    }

    // Request codes are the ones passed with UiLabel.ShowDialog
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Codes 1, 3 and 4 all map to OnNfcWarningClosed and ignore resultCode. Only code 2
        // forwards whether the result was RESULT_OK. Any other code is dropped.
        when (requestCode) {
            1 -> viewImpl.dispatch(NfcWriterStore.Intent.OnNfcWarningClosed)
            2 -> viewImpl.dispatch(
                NfcWriterStore.Intent.OnNfcMismatchDataWarningClosed(
                    Activity.RESULT_OK == resultCode
                )
            )

            3 -> viewImpl.dispatch(NfcWriterStore.Intent.OnNfcWarningClosed)
            4 -> viewImpl.dispatch(NfcWriterStore.Intent.OnNfcWarningClosed)
        }
    }

    override fun onPause() {
        super.onPause()
        // The intent is dispatched after super.onPause, once the fragment has finished pausing.
        viewImpl.dispatch(NfcWriterStore.Intent.OnPaused)
    }

    override fun onResume() {
        super.onResume()
        // The intent is dispatched after super.onResume, so the store hears about the resume only
        // once the fragment is resumed.
        viewImpl.dispatch(NfcWriterStore.Intent.OnResumed)
    }
}
