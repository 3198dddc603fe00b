/*
 * Hosts the NFC information screen. The binder lives as a ViewModel in this fragment's
 * viewModelStore, and the view implementation reads the layout through view binding. The factory
 * lambda runs only when the binder is first needed. By then componentBuilder must be injected and
 * the fragment arguments must hold an NfcInformationScreenModel. The binder provider is reached
 * through FeatureEntryPoint on the freshly built component.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcinformation

import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentNfcInformationBinding

@AndroidEntryPoint(BaseBackFragment::class)
class NfcInformationFragment :
    Hilt_NfcInformationFragment<NfcInformationView>(R.layout.fragment_nfc_information) {

    @Inject
    internal lateinit var componentBuilder: NfcInformationComponentBuilder

    private val binding: FragmentNfcInformationBinding by viewBinding(FragmentNfcInformationBinding::bind)

    override val binder: NfcInformationBinder by ViewModelLazy(
        NfcInformationBinder::class,
        { viewModelStore },
        {
            // A new component is built from the current router and the fragment arguments.
            // ViewModelLazy calls this factory producer only when it first resolves the binder.
            val component =
                componentBuilder.router(router())
                    .model(getArgs())
                    .build()
            val entryPoint = EntryPoints.get(
                component,
                FeatureEntryPoint::class.java
            )
            ViewModelFactory(entryPoint.binder)
        }
    )

    override val viewImpl: NfcInformationViewImpl by viewFrom {
        // The binding is passed as a lambda, so it is read when the view implementation uses it,
        // not when viewImpl is created.
        NfcInformationViewImpl {
            binding
        }
    }
}
