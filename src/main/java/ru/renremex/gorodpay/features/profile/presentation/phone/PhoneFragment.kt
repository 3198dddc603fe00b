/*
 * Hosts the phone screen. It builds a PhoneComponent from the current router and the fragment
 * arguments, pulls the PhoneBinder provider through FeatureEntryPoint and hands it to the
 * ViewModel store. The view reads the layout through view binding.
 */
package ru.renremex.gorodpay.features.profile.presentation.phone

import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.BaseFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.databinding.FragmentPhoneBinding
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseFragment::class)
class PhoneFragment :
    Hilt_PhoneFragment<PhoneView>(R.layout.fragment_phone) {

    @Inject
    internal lateinit var componentBuilder: PhoneComponentBuilder

    private val binding by viewBinding(FragmentPhoneBinding::bind)

    /**
     * The factory is used only when the ViewModel store holds no PhoneBinder yet, so a recreated
     * fragment keeps the existing binder.
     */
    override val binder: PhoneBinder by ViewModelLazy(PhoneBinder::class, { viewModelStore }, {
        val component = componentBuilder
            .router(router())
            .model(getArgs())
            .build()

        val provider = EntryPoints.get(
            component,
            FeatureEntryPoint::class.java
        ).binder

        ViewModelFactory(provider)
    })

    override val viewImpl: PhoneViewImpl by viewFrom { PhoneViewImpl { binding } }
}
