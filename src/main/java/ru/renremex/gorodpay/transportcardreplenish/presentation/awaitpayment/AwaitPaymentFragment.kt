/*
 * Hosts the await-payment screen. Hilt injects the component builder, and the binder is kept as a
 * ViewModel created from a component built with this fragment's router and arguments. Popup labels
 * from the binder are shown as dialog fragments targeting this fragment. A dialog result with
 * request code 1 is sent back to the store as an OnDismiss intent.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.awaitpayment

import android.content.Intent
import android.os.Bundle
import android.view.View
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
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentAwaitPaymentBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment.AwaitPaymentStore

@AndroidEntryPoint(BaseBackFragment::class)
public class AwaitPaymentFragment : Hilt_AwaitPaymentFragment<AwaitPaymentView>(R.layout.fragment_await_payment) {

    @Inject
    internal lateinit var componentBuilder: AwaitPaymentComponentBuilder

    private val binding by viewBinding(FragmentAwaitPaymentBinding::bind)

    /**
     * The lambda defers reading the view binding until the view implementation asks for it.
     */
    override val viewImpl by viewFrom {
        AwaitPaymentViewImpl { binding }
    }

    /**
     * The binder lives in this fragment's viewModelStore. The factory lambda, and with it the
     * component built from router() and getArgs(), is used only when no binder is stored yet, so a
     * recreated fragment reuses the existing binder.
     */
    override val binder: AwaitPaymentBinder by ViewModelLazy(
        AwaitPaymentBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(getArgs())
                        .build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { label ->
            when (label) {
                is AwaitPaymentView.UiLabel.ShowDialog -> {
                    label.dialogProvider().apply {
                        // Targeting this fragment routes the dialog's result to onActivityResult
                        // with the label's requestCode.
                        setTargetFragment(this@AwaitPaymentFragment, label.requestCode)
                        show(this@AwaitPaymentFragment.parentFragmentManager, null)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only request code 1 triggers a dismissal intent. The -1 fallback and any other codes
            // are ignored.
            1 -> {
                viewImpl.dispatch(AwaitPaymentStore.Intent.OnDismiss)
            }
        }
    }
}
