/*
 * Hosts the rates screen. The binder is obtained through ViewModelLazy, whose factory builds a
 * Dagger component from this fragment's router and arguments. Popup labels from the binder are
 * shown as dialog fragments. Start and stop lifecycle events are forwarded to the store as
 * intents.
 */
package ru.renremex.gorodpay.rates.presentation.main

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
import ru.renremex.gorodpay.rates.R
import ru.renremex.gorodpay.rates.databinding.FragmentRatesBinding
import ru.renremex.gorodpay.rates.domain.main.RatesScreenModel
import ru.renremex.gorodpay.rates.domain.main.RatesStore

@AndroidEntryPoint(BaseBackFragment::class)
class RatesFragment : Hilt_RatesFragment<RatesView>(R.layout.fragment_rates) {

    @Inject
    internal lateinit var componentBuilder: RatesComponentBuilder

    private val binding: FragmentRatesBinding by viewBinding(FragmentRatesBinding::bind)

    override val viewImpl: RatesViewImpl by viewFrom { RatesViewImpl(::binding) }

    // Binder is taken from the screen component built with this fragment's router and arguments
    override val binder: RatesBinder by ViewModelLazy(
        RatesBinder::class,
        { viewModelStore },
        {
            // ViewModelLazy uses this factory only when the viewModelStore holds no RatesBinder
            // yet. An existing binder is reused without building a new component.
            val component = componentBuilder
                .router(router())
                .model(getArgs<RatesScreenModel>())
                .build()
            ViewModelFactory(EntryPoints.get(component, FeatureEntryPoint::class.java).binder)
        }
    )

    /**
     * Last dialog shown, kept so that the next popup can replace it.
     */
    private var currentDialog: DialogFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { label ->
            when (label) {
                is RatesView.UiLabel.ShowDialog -> {
                    // Dismisses any previous dialog so that popups never stack.
                    currentDialog?.dismiss()
                    val fragment = label.dialogProvider.invoke()
                    // The target and request code let the dialog report its result back to this
                    // fragment. The code is -1 when the popup model had none.
                    fragment.setTargetFragment(this, label.requestCode)
                    currentDialog = fragment
                    currentDialog?.show(parentFragmentManager, null)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Tells the store the screen became visible. This is paired with OnStop in onStop.
        viewImpl.dispatch(RatesStore.Intent.OnStart)
    }

    override fun onStop() {
        super.onStop()
        viewImpl.dispatch(RatesStore.Intent.OnStop)
    }

}
