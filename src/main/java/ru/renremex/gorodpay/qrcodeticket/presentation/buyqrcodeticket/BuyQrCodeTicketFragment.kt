/*
 * Hosts the QR ticket purchase screen by building the binder from a feature component, forwarding
 * lifecycle and result events to the store as intents, and acting on the binder's labels. A label
 * either shows a dialog, whose result returns through onActivityResult, or opens a deeplink in
 * another app. The store hears about a purchase result in one of three ways: a Gazprom message
 * from the message provider, request code 2, or onResume after a deeplink when no such message
 * arrived.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.fragmentmessageprovider.FragmentMessageProvider
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.coreui.utils.intentutils.openDeeplink
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.data.AnalyticsEvents
import ru.renremex.gorodpay.qrcodeticket.databinding.FragmentBuyQrCodeTicketBinding
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketScreenModel
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketStore

@AndroidEntryPoint(BaseBackFragment::class)
internal class BuyQrCodeTicketFragment :
    Hilt_BuyQrCodeTicketFragment<BuyQrCodeTicketView>(R.layout.fragment_buy_qr_code_ticket) {

    private val binding by viewBinding(FragmentBuyQrCodeTicketBinding::bind)

    override val viewImpl by viewFrom {
        BuyQrCodeTicketViewImpl(::binding)
    }

    /**
     * The factory lambda runs only when viewModelStore holds no binder yet, and it needs
     * componentBuilder injected and a BuyQrCodeTicketScreenModel in the arguments before the
     * binder is first read.
     */
    override val binder: BuyQrCodeTicketBinder by ViewModelLazy(
        BuyQrCodeTicketBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(getArgs<BuyQrCodeTicketScreenModel>())
                        .build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    @Inject
    internal lateinit var componentBuilder: BuyQrCodeTicketComponentBuilder

    @Inject
    internal lateinit var messageProvider: FragmentMessageProvider

    @Inject
    internal lateinit var analyticsManager: AnalyticsManager

    /**
     * Set when a deeplink label is handled; cleared if no app can open it or once onResume has
     * read it.
     */
    private var deeplinkOpened = false

    /**
     * Once a Gazprom message has set this, onResume stops dispatching the result itself.
     */
    private var intentRegistered = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                messageProvider
                    .message
                    .collect {
                        if (it is FragmentMessageProvider.Message.Gazprom) {
                            // Setting the flag before dispatching keeps a later onResume from
                            // sending OnBuyTicketResult a second time.
                            intentRegistered = true
                            viewImpl.dispatch(BuyQrCodeTicketStore.Intent.OnBuyTicketResult())
                            messageProvider.clearMessage()
                        }
                    }
            }
        }
        observe(binder.labelSubject) { label ->
            when (label) {
                is BuyQrCodeTicketView.UiLabel.ShowDialog -> {
                    label.dialogProvider().apply {
                        // The target fragment and request code let the dialog report back through
                        // this fragment's onActivityResult.
                        setTargetFragment(this@BuyQrCodeTicketFragment, label.requestCode)
                    }.show(parentFragmentManager, null)
                }
                is BuyQrCodeTicketView.UiLabel.DispatchDeeplink -> {
                    deeplinkOpened = true
                    // The deeplink string goes through this replace before opening; the lambda
                    // runs only when no activity handles it.
                    openDeeplink(label.deeplink.replace("example.walletpay", "walletpay.example")) {
                        // No app could handle the deeplink
                        deeplinkOpened = false
                        viewImpl.dispatch(BuyQrCodeTicketStore.Intent.OnDeepLinkNotFound)
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Payment type chooser
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // If the intent or extra is missing, paymentData is null and nothing is
                    // dispatched.
                    val paymentData = data?.getParcelableExtra<PaymentData>("choose_card_request_key")
                    if (paymentData != null) {
                        viewImpl.dispatch(BuyQrCodeTicketStore.Intent.OnPaymentTypeChosen(paymentData))
                    }
                } else {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnPaymentTypesClosed())
                }
            }
            // Unlike code 1, the result code is not checked here, so a cancelled request still
            // reaches the store as a buy result.
            2 -> {
                viewImpl.dispatch(BuyQrCodeTicketStore.Intent.OnBuyTicketResult())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewImpl.dispatch(BuyQrCodeTicketStore.Intent.OnStart)
    }

    override fun onResume() {
        super.onResume()
        // Returned from the deeplinked app without receiving its result message
        if (deeplinkOpened && !intentRegistered) {
            // The flag is reset, so a later resume does not dispatch the result again.
            deeplinkOpened = false
            viewImpl.dispatch(BuyQrCodeTicketStore.Intent.OnBuyTicketResult())
        }
    }

    override fun onStop() {
        // Sent before super.onStop, mirroring onStart, while the fragment is still in its started
        // state.
        viewImpl.dispatch(BuyQrCodeTicketStore.Intent.OnStop)
        super.onStop()
    }
}
