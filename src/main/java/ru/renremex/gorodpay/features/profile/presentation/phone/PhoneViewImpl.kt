/*
 * Renders the phone number into the layout and routes the toolbar's navigation button through the
 * same back dispatch that emits OnBackClicked.
 */
package ru.renremex.gorodpay.features.profile.presentation.phone

import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.features.profile.databinding.FragmentPhoneBinding
import ru.renremex.gorodpay.features.profile.domain.phone.PhoneStore

class PhoneViewImpl(
    binding: () -> FragmentPhoneBinding
) : BindingBackView<FragmentPhoneBinding, PhoneView.Model, PhoneStore.Intent>(binding),
    PhoneView {

    private val viewBinding by unsafeLazy { binding() }

    override val onBackPressedEvent = PhoneStore.Intent.OnBackClicked

    init {
        with(viewBinding) {
            phoneToolbar.setNavigationOnClickListener { dispatchBackPressed() }
        }
    }

    override fun render(binding: FragmentPhoneBinding, model: PhoneView.Model) {
        // model.phone is a ResourceString, so it is resolved with the view's context before
        // display.
        binding.phoneNumber.setText(model.phone.getString(context))
    }

}
