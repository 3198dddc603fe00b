/*
 * Runs the stop-list screen. Its binder comes from an injected component builder, which is given
 * the router and the screen model taken from the fragment arguments. The screen draws through a
 * view implementation tied to the layout. Labels emitted by the binder open dialogs or scroll the
 * list. Dialog results come back through onActivityResult and are sent to the store as intents,
 * and only RESULT_OK results count. The factory lambda reads componentBuilder, so the binder must
 * not be touched before Hilt injection fills that field.
 */
package ru.renremex.gorodpay.stoplist.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.BaseFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.stoplist.R
import ru.renremex.gorodpay.stoplist.databinding.FragmentStopListBinding
import ru.renremex.gorodpay.stoplist.domain.StopListScreenModel
import ru.renremex.gorodpay.stoplist.domain.StopListStore

@AndroidEntryPoint(BaseFragment::class)
internal class StopListFragment :
    Hilt_StopListFragment<StopListView>(R.layout.fragment_stop_list) {

    @Inject
    internal lateinit var componentBuilder: StopListComponentBuilder

    private val binding: FragmentStopListBinding by viewBinding(
        FragmentStopListBinding::bind
    )

    override val viewImpl: StopListViewImpl by viewFrom {
        // A property reference is passed instead of the binding itself, so the view implementation
        // reads the binding only when it needs it, while the view exists.
        StopListViewImpl(::binding)
    }

    /**
     * The binder is scoped to this fragment's viewModelStore, so the factory runs only when no
     * binder is stored yet. After recreation the stored binder is reused, and the arguments and
     * router are not read again.
     */
    override val binder: StopListBinder by ViewModelLazy(
        StopListBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(getArgs<StopListScreenModel>())
                        .build(),
                    FeatureEntryPoint::class.java
                ).getBinder()
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One-off labels from the binder are handled here rather than in the rendered Model, so
        // they act once instead of on every render.
        observe(binder.labelSubject) { label ->
            when (label) {
                is StopListView.UiLabel.ShowDialog -> {
                    label.dialogProvider().let { dialogFragment ->
                        dialogFragment.setTargetFragment(this, label.requestCode)
                        dialogFragment.show(parentFragmentManager, null)
                    }
                }
                is StopListView.UiLabel.ScrollToBegin -> viewImpl.scrollToBegin()
            }
        }
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results, or any other result code, send no intent at all; nor does a result
        // that comes after the screen closed under its dialog (its last debt paid).
        if (resultCode != Activity.RESULT_OK || view == null) return
        when (requestCode) {
            // payment card chosen
            1 -> {
                // If the data or the extra is missing, a null PaymentData is still dispatched.
                val paymentData = data?.getParcelableExtra<PaymentData?>("choose_card_dialog_key")
                viewImpl.dispatch(StopListStore.Intent.OnPaymentCardSelected(paymentData))
            }
            2 -> {
                // This branch always passes false and never reads the intent extras.
                viewImpl.dispatch(StopListStore.Intent.OnSuccessPayDebtDialogClosed(false))
            }
            // payment success with debt dialog closed
            3 -> {
                // A missing extra or null data both fall back to true, which sends false. Only an
                // explicit false extra sends true.
                val isFastPaymentSuccess = data?.getBooleanExtra(
                    "PAYMENT_SUCCESS_WITH_DEBT_RESULT_KEY",
                    true
                ) ?: true
                viewImpl.dispatch(StopListStore.Intent.OnSuccessPayDebtDialogClosed(!isFastPaymentSuccess))
            }
        }
    }
}
