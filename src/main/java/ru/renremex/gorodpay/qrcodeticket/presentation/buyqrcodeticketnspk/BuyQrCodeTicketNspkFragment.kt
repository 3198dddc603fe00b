/*
 * Hosts the NSPK ticket-purchase screen: it builds its binder through a Hilt component seeded with
 * the router and the fragment arguments, renders through BuyQrCodeTicketNspkViewImpl, and reacts
 * to DispatchDeeplink labels by opening the deeplink. A flag records that a deeplink was launched,
 * so the next onResume reports OnBuyTicketResult to the store. A failed open clears the flag and
 * reports OnDeepLinkNotFound instead.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import com.dravotra.mvi.binding.viewBinding
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.coreui.utils.intentutils.openDeeplink
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.databinding.FragmentBuyNspkQrCodeTicketBinding
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk.BuyQrCodeTicketNspkStore

@AndroidEntryPoint(BaseBackFragment::class)
class BuyQrCodeTicketNspkFragment : Hilt_BuyQrCodeTicketNspkFragment<BuyQrCodeTicketNspkView>(R.layout.fragment_buy_nspk_qr_code_ticket) {

    @Inject
    internal lateinit var componentBuilder: BuyQrCodeTicketNspkComponentBuilder

    private val binding by viewBinding(FragmentBuyNspkQrCodeTicketBinding::bind)

    /**
     * Set just before a deeplink is opened and read in onResume, so that returning from the opened
     * link can be told apart from an ordinary resume.
     */
    private var deeplinkOpened = false

    /**
     * The binder is kept in the fragment's ViewModelStore, so the factory lambda runs only when no
     * binder is stored yet. componentBuilder must already be injected by the time binder is first
     * read.
     */
    override val binder by ViewModelLazy(
        BuyQrCodeTicketNspkBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.router(router()).model((getArgs())).build(), FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    override val viewImpl by viewFrom {
        BuyQrCodeTicketNspkViewImpl(::binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) {
            when (it) {
                is BuyQrCodeTicketNspkView.UiLabel.DispatchDeeplink -> {
                    deeplinkOpened = true
                    // The lambda is the fallback path of openDeeplink. It clears the flag so a
                    // later resume does not report a purchase result, and it tells the store the
                    // link could not be handled.
                    openDeeplink(it.deeplink) {
                        deeplinkOpened = false
                        viewImpl.dispatch(BuyQrCodeTicketNspkStore.Intent.OnDeepLinkNotFound)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (deeplinkOpened) {
            deeplinkOpened = false
            viewImpl.dispatch(BuyQrCodeTicketNspkStore.Intent.OnBuyTicketResult)
        }
    }

}
