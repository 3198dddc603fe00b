/*
 * Hosts the buy-ticket screen. It builds its binder from a component seeded with the router and
 * the screen arguments, and it renders through BuyTicketViewImpl. It also turns outside events
 * into store intents. A payment message, some activity results and a return from an opened
 * deeplink all dispatch OnBuyTicketResult. Two flags make sure that a return from the deeplink
 * reports a result only when no message has reported one already.
 */
package ru.renremex.gorodpay.trainticket.presentation.buyticket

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
import ru.renremex.gorodpay.coreui.fragmentmessageprovider.FragmentMessageProvider
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.coreui.utils.intentutils.openDeeplink
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.databinding.FragmentBuyTicketBinding
import ru.renremex.gorodpay.trainticket.domain.buyticket.BuyTicketScreenModel
import ru.renremex.gorodpay.trainticket.domain.buyticket.BuyTicketStore

@AndroidEntryPoint(BaseBackFragment::class)
class BuyTicketFragment : Hilt_BuyTicketFragment<BuyTicketView>(
    R.layout.fragment_buy_ticket
) {

    private val binding by viewBinding(FragmentBuyTicketBinding::bind)

    @Inject
    internal lateinit var componentBuilder: BuyTicketComponentBuilder

    @Inject
    internal lateinit var messageProvider: FragmentMessageProvider

    /**
     * Set when a deeplink is launched and cleared again if no handler is found. onResume reads it
     * to tell that the user came back from the external app.
     */
    private var deeplinkOpened = false
    /**
     * Becomes true once a Gazprom message has dispatched the result, which stops onResume from
     * dispatching it a second time.
     */
    private var intentRegistered = false

    override val binder: BuyTicketBinder by ViewModelLazy(
        BuyTicketBinder::class,
        { viewModelStore },
        {
            // The factory lambda runs only when no binder exists yet in this viewModelStore.
            // componentBuilder must therefore be injected before binder is first read; Hilt does
            // this in onAttach.
            val component = componentBuilder
                .router(router())
                .model(getArgs<BuyTicketScreenModel>())
                .build()
            ViewModelFactory(EntryPoints.get(component, FeatureEntryPoint::class.java).getBinder())
        }
    )

    override val viewImpl by viewFrom { BuyTicketViewImpl(viewLifecycleOwner, ::binding) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs only while the view is at least STARTED, and it stops for good when the
        // view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                messageProvider.message.collect {
                    when (it) {
                        is FragmentMessageProvider.Message.Gazprom -> {
                            intentRegistered = true
                            viewImpl.dispatch(BuyTicketStore.Intent.OnBuyTicketResult())
                            // Consumes the message after dispatching it, so the same result is not
                            // reported again when collection restarts.
                            messageProvider.clearMessage()
                        }
                        else -> Unit
                    }
                }
            }
        }
        observe(binder.labelSubject) {
            when (it) {
                is BuyTicketView.UiLabel.ShowDialog -> {
                    // The target fragment and request code send the dialog's result back to
                    // onActivityResult below.
                    val fragment = it.dialogProvider().also { f ->
                        f.setTargetFragment(this, it.requestCode)
                    }
                    fragment.show(parentFragmentManager, null)
                }
                is BuyTicketView.UiLabel.DispatchDeeplink -> {
                    // Set before the deeplink opens, because onResume may run as soon as the user
                    // returns.
                    deeplinkOpened = true
                    // Rewrite the deeplink host before opening it
                    val deeplink = it.deeplink.replace("example.citypay", "citypay.example")
                    // The lambda runs only when the link cannot be opened. It clears the flag so
                    // onResume stays silent and tells the store instead.
                    openDeeplink(deeplink) {
                        deeplinkOpened = false
                        viewImpl.dispatch(BuyTicketStore.Intent.OnDeepLinkNotFound)
                    }
                }
                is BuyTicketView.UiLabel.SetInitEmail -> viewImpl.setInitEmail(it.email)
                else -> Unit
            }
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For code 2, only RESULT_OK with a PaymentData extra dispatches anything; other results
        // or a missing extra do nothing. Code 3 dispatches whatever the resultCode is, and every
        // other code is ignored.
        when (requestCode) {
            2 -> when (resultCode) {
                Activity.RESULT_OK ->
                    data?.getParcelableExtra<PaymentData>("choose_card_request_key")
                        ?.let { viewImpl.dispatch(BuyTicketStore.Intent.OnPaymentTypeChosen(it)) }
            }
            3 -> {
                viewImpl.dispatch(BuyTicketStore.Intent.OnBuyTicketResult())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // If a deeplink was opened and no message arrived, the flags read true and false, so the
        // result is dispatched. If a message had already arrived, this step is skipped.
        if (deeplinkOpened && !intentRegistered) {
            deeplinkOpened = false
            viewImpl.dispatch(BuyTicketStore.Intent.OnBuyTicketResult())
        }
    }

}
