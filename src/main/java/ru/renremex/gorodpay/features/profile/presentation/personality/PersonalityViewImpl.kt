/*
 * Binds the personality layout to the screen's store. Toolbar back, save clicks and name edits are
 * dispatched as intents, and render writes the model's name back into the field. All setup runs
 * once in the constructor, which reads the binding immediately. At that point the name field is
 * filtered, focused and given the keyboard.
 */
package ru.renremex.gorodpay.features.profile.presentation.personality

import android.text.InputFilter
import androidx.lifecycle.LifecycleOwner
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.edittextutils.doOnTextUpdated
import ru.renremex.gorodpay.coreui.utils.edittextutils.updateText
import ru.renremex.gorodpay.coreui.utils.viewutils.hideKeyboard
import ru.renremex.gorodpay.coreui.utils.viewutils.showKeyboard
import ru.renremex.gorodpay.coreui.view.input.inputfilter.AllowStartSpaceInputFilter
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.databinding.FragmentPersonalityBinding
import ru.renremex.gorodpay.features.profile.domain.personality.PersonalityStore
import ru.renremex.gorodpay.features.profile.presentation.personality.inputfilters.CyrillicInputFilter

internal class PersonalityViewImpl(
    val lifecycleOwner: LifecycleOwner,
    binding: () -> FragmentPersonalityBinding
) : BindingBackView<FragmentPersonalityBinding, PersonalityView.Model, PersonalityStore.Intent>(binding),
    PersonalityView {
    private val viewBinding by unsafeLazy { binding.invoke() }

    /**
     * Android applies input filters in array order, so text reaching the length filter has already
     * passed the start-space and Cyrillic filters. The length filter then cuts any insertion that
     * would push the name past 50 characters.
     */
    private val inputFilters = arrayOf<InputFilter>(
        AllowStartSpaceInputFilter(false),
        CyrillicInputFilter(),
        InputFilter.LengthFilter(PERSONALITY_MAX_LENGTH)
    )

    init {
        viewBinding.personalityToolbar.setNavigationOnClickListener { dispatchBackPressed() }
        viewBinding.personalitySaveButton.apply {
            prepareButtons(ResourceString.Res(R.string.common_save_button)) {
                dispatch(PersonalityStore.Intent.SaveButtonClicked)
            }
            setKeyboardStateListener(lifecycleOwner, viewBinding.root)
        }

        viewBinding.personalityNameEditText.apply {
            filters = inputFilters
            doOnTextUpdated { dispatch(PersonalityStore.Intent.OnNameChanged(it.orEmpty())) }
            requestFocus()
            showKeyboard()
        }
    }

    /**
     * The save button is set to available on every render, whatever the name currently holds.
     */
    override fun render(binding: FragmentPersonalityBinding, model: PersonalityView.Model) {
        binding.personalityNameEditText.updateText(model.name)

        binding.personalitySaveButton.setState(ActionState.AVAILABLE)
    }

    fun hideKeyboard() {
        viewBinding.root.hideKeyboard()
    }

    override val onBackPressedEvent = PersonalityStore.Intent.OnBackClicked
}

/**
 * Maximum name length in characters, enforced by the LengthFilter in inputFilters.
 */
private const val PERSONALITY_MAX_LENGTH = 50
