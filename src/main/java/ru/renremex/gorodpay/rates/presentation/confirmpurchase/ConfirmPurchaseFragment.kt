/*
 * Runs the purchase-confirmation screen: it builds its binder from a DI component fed with the
 * router and screen arguments, sends events to the view as store intents, and reacts to binder
 * labels by showing dialogs or opening deeplinks. An invoice status check can start from three
 * places: a provider message, a successful result for request code 2, or a resume after a deeplink
 * was opened. Two boolean flags make a resume check only when a deeplink went out and no message
 * has already started a check.
 */
package ru.renremex.gorodpay.rates.presentation.confirmpurchase

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.binding.viewBinding

import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.renremex.gorodpay.coreui.fragmentmessageprovider.FragmentMessageProvider
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.coreui.utils.intentutils.openDeeplink
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.rates.R
import ru.renremex.gorodpay.rates.databinding.FragmentConfirmPurchaseBinding
import ru.renremex.gorodpay.rates.domain.confirmpurchase.ConfirmPurchaseScreenModel
import ru.renremex.gorodpay.rates.domain.confirmpurchase.ConfirmPurchaseStore

@AndroidEntryPoint(BaseBackFragment::class)
internal class ConfirmPurchaseFragment : Hilt_ConfirmPurchaseFragment<ConfirmPurchaseView>(
    (R.layout.fragment_confirm_purchase)
) {
    /**
     * Holds the last shown dialog, so a new ShowDialog label dismisses it first and at most one
     * stays on screen.
     */
    private var currentDialog: DialogFragment? = null
    private val binding by viewBinding(FragmentConfirmPurchaseBinding::bind)
    override val viewImpl: ConfirmPurchaseViewImpl by viewFrom { ConfirmPurchaseViewImpl(::binding) }

    /**
     * Set when a deeplink is opened; reset if it can't be opened or once onResume has read it.
     */
    private var deeplinkOpened = false
    /**
     * Set once a provider message has started a status check and never reset, so later resumes
     * skip their own check.
     */
    private var intentRegistered = false

    @Inject internal lateinit var componentBuilder: ConfirmPurchaseComponentBuilder

    override val binder: ConfirmPurchaseBinder by ViewModelLazy(
        ConfirmPurchaseBinder::class,
        { viewModelStore },
        {
            // Runs lazily on first binder access, so injection and fragment arguments must be
            // ready by then.
            val component = componentBuilder.router(router())
                .model(getArgs<ConfirmPurchaseScreenModel>())
                .build()

            ViewModelFactory(EntryPoints.get(component, FeatureEntryPoint::class.java).getBinder())
        }
    )

    @Inject internal lateinit var messageProvider: FragmentMessageProvider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // gets back there.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                messageProvider.message.collect { message ->
                    when (message) {
                        is FragmentMessageProvider.Message.Gazprom -> {
                            intentRegistered = true
                            viewImpl.dispatch(ConfirmPurchaseStore.Intent.CheckInvoiceStatus())
                            messageProvider.clearMessage()
                        }
                        else -> Unit
                    }
                }
            }
        }

        observe(binder.labelSubject) { label ->
            when (label) {
                is ConfirmPurchaseView.UiLabel.ShowDialog -> {
                    currentDialog?.dismiss()

                    // The target fragment and request code send the dialog's result back to
                    // onActivityResult.
                    val targetDialog = label.dialogProvider.invoke()
                    targetDialog.setTargetFragment(this, label.requestCode)
                    currentDialog = targetDialog
                    currentDialog?.show(parentFragmentManager, null)
                }

                is ConfirmPurchaseView.UiLabel.DispatchDeeplink -> {
                    deeplinkOpened = true
                    // Rewrite the app scheme prefix into its host form before opening
                    val deeplink = label.deeplink.replace("example.walletapp", "walletapp.example")
                    // The fallback runs when the deeplink can't be opened; it clears the flag so
                    // onResume won't check the status, and it tells the store.
                    openDeeplink(deeplink) {
                        deeplinkOpened = false
                        viewImpl.dispatch(ConfirmPurchaseStore.Intent.OnDeepLinkNotFound)
                    }
                }

                else -> Unit
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Becomes true only for RESULT_OK; a cancelled result gives false.
            1 -> {
                val isConfirmed = resultCode == Activity.RESULT_OK
                viewImpl.dispatch(ConfirmPurchaseStore.Intent.OnPurchaseWarningResult(isConfirmed))
            }
            // Checks the invoice only on RESULT_OK; other results and other request codes are
            // ignored.
            2 ->
                if (resultCode == Activity.RESULT_OK) {
                    viewImpl.dispatch(ConfirmPurchaseStore.Intent.CheckInvoiceStatus())
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // A return from an opened deeplink starts a check unless a provider message already did.
        if (deeplinkOpened && !intentRegistered) {
            deeplinkOpened = false
            viewImpl.dispatch(ConfirmPurchaseStore.Intent.CheckInvoiceStatus())
        }
    }
}
