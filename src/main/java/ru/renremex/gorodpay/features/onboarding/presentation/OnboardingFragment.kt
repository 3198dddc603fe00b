/*
 * Hosts the onboarding screen. Hilt injects a component builder, and the binder is kept in the
 * fragment's view-model store so it can outlive view recreation. The view implementation renders
 * store state and sends intents back through that binder.
 */
package ru.renremex.gorodpay.features.onboarding.presentation

import androidx.lifecycle.ViewModelLazy

import com.dravotra.mvi.BaseFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.viewFrom

import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renremex.gorodpay.features.onboarding.R
import ru.renremex.gorodpay.features.onboarding.databinding.FragmentOnboardingBinding

@AndroidEntryPoint(BaseFragment::class)
class OnboardingFragment : Hilt_OnboardingFragment<OnboardingView>(
    R.layout.fragment_onboarding
) {

    @Inject
    internal lateinit var componentBuilder: OnboardingComponentBuilder

    private val binding by viewBinding(FragmentOnboardingBinding::bind)

    // The binder provider comes from the feature component built on demand
    override val binder: OnboardingBinder by ViewModelLazy(
        OnboardingBinder::class,
        { viewModelStore },
        {
            // The component is built inside the factory producer, so this runs only when the
            // binder is first read, after Hilt has filled componentBuilder; reading it earlier
            // fails on the uninitialized lateinit.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.build(), FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    /**
     * The view gets a reference to the binding getter rather than a binding, so the fragment's
     * view must exist before the view implementation is created.
     */
    override val viewImpl: OnboardingViewImpl by viewFrom { OnboardingViewImpl(::binding) }
}
