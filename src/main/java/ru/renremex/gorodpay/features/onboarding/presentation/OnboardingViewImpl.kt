/*
 * Backs the onboarding layout and turns button clicks into store intents. It does not change the
 * layout when the store state changes.
 */
package ru.renremex.gorodpay.features.onboarding.presentation

import com.dravotra.mvi.binding.BindingView

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.features.onboarding.databinding.FragmentOnboardingBinding
import ru.renremex.gorodpay.features.onboarding.domain.OnboardingStore

class OnboardingViewImpl(
    binding: () -> FragmentOnboardingBinding
): BindingView<FragmentOnboardingBinding, OnboardingStore.State, OnboardingStore.Intent>(binding), OnboardingView {

    private val viewBinding by unsafeLazy(binding)

    /**
     * Runs at construction and reads the binding at once, so it fails if the fragment's view does
     * not exist yet.
     */
    init {
        viewBinding.onboardingButton.setClickListener { dispatch(OnboardingStore.Intent.OnButtonClick) }
    }

    override fun render(binding: FragmentOnboardingBinding, model: OnboardingStore.State) {
        //empty
    }
}
