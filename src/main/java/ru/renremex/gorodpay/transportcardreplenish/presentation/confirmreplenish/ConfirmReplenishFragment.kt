/*
 * Shows the confirm-replenish screen and passes its results to the store as intents through
 * viewImpl. The binder is created lazily from a per-screen Dagger component built with the router
 * and the screen arguments. Labels from the binder open dialogs, launch deeplinks or fill in the
 * initial email. A replenishment result can be reported in three ways: a Gazprom message, request
 * code 1 in onActivityResult, or onResume after a deeplink was opened and no message came. The two
 * flags keep the last two paths from reporting the same result twice.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import com.dravotra.mvi.binding.viewBinding

import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.renremex.gorodpay.coreui.fragmentmessageprovider.FragmentMessageProvider
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.coreui.utils.intentutils.openDeeplink
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentConfirmReplenishBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish.ConfirmReplenishScreenModel
import ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish.ConfirmReplenishStore
import ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish.ConfirmReplenishView.UiLabel

@AndroidEntryPoint(BaseBackFragment::class)
internal class ConfirmReplenishFragment : Hilt_ConfirmReplenishFragment<ConfirmReplenishView>(R.layout.fragment_confirm_replenish) {

    /**
     * Set when a deeplink is launched. onResume then treats coming back to this screen as the end
     * of the external step.
     */
    private var deeplinkOpened = false

    /**
     * Set once a Gazprom message has delivered the result, so onResume does not dispatch another
     * OnCardReplenishResult.
     */
    private var intentRegistered = false

    @Inject
    internal lateinit var componentBuilder: ConfirmReplenishComponentBuilder

    @Inject
    internal lateinit var messageProvider: FragmentMessageProvider

    private val binding by viewBinding(FragmentConfirmReplenishBinding::bind)

    /**
     * ViewModelLazy calls the factory lambda only when the viewModelStore has no binder yet. The
     * lambda reads the injected componentBuilder, so the binder must not be touched before
     * injection.
     */
    override val binder: ConfirmReplenishBinder by ViewModelLazy(
            ConfirmReplenishBinder::class,
            { viewModelStore },
            {
                // Builds a component for this screen from the current router and the
                // ConfirmReplenishScreenModel argument, then takes the binder provider from its
                // FeatureEntryPoint.
                val binderProvider = EntryPoints.get(
                        componentBuilder
                                .router(router())
                                .model(getArgs<ConfirmReplenishScreenModel>())
                                .build(),
                        FeatureEntryPoint::class.java
                ).binder
                ViewModelFactory(binderProvider)
            }
    )

    override val viewImpl by viewFrom {
        ConfirmReplenishViewImpl(
                viewLifecycleOwner,
                ::binding
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collects only while the view is at least STARTED. clearMessage runs after
                // dispatch so the same message is not handled again when collection restarts.
                messageProvider.message.collect { message ->
                    if (message is FragmentMessageProvider.Message.Gazprom) {
                        intentRegistered = true
                        viewImpl.dispatch(
                                ConfirmReplenishStore.Intent.OnCardReplenishResult()
                        )
                        messageProvider.clearMessage()
                    }
                }
            }
        }
        observe(binder.labelSubject) {
            when (it) {
                is UiLabel.ShowDialog -> {
                    // Sets this fragment as the target with the label's requestCode, so the
                    // dialog's result returns through onActivityResult.
                    it.dialogProvider.invoke()
                        .apply { setTargetFragment(this@ConfirmReplenishFragment, it.requestCode) }
                        .show(parentFragmentManager, null)
                }
                is UiLabel.DispatchDeeplink -> {
                    deeplinkOpened = true
                    // Swaps the deeplink prefix before opening it
                    openDeeplink(it.deeplink.replace("example.citywallet", "citywallet.example")) {
                        // When no handler can open the link, the flag is reset so onResume will
                        // not report a result that never happened.
                        deeplinkOpened = false
                        viewImpl.dispatch(ConfirmReplenishStore.Intent.OnDeepLinkNotFound)
                    }
                }
                is UiLabel.SetInitEmail -> viewImpl.setInitEmail(it.email)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 1 reports a replenishment result and code 2 closes the screen. resultCode, data and
        // any other code are ignored.
        when (requestCode) {
            1 -> viewImpl.dispatch(ConfirmReplenishStore.Intent.OnCardReplenishResult())
            2 -> viewImpl.dispatch(ConfirmReplenishStore.Intent.OnCloseReplenishScreen)
        }
    }

    override fun onResume() {
        super.onResume()
        // deeplinkOpened is reset here, so OnCardReplenishResult is dispatched at most once for
        // each opened deeplink when no message has arrived.
        if (deeplinkOpened && !intentRegistered) viewImpl.dispatch(ConfirmReplenishStore.Intent.OnCardReplenishResult())
        deeplinkOpened = false
    }
}
