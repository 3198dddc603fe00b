/*
 * Turns user actions on the screen for adding a local card by number into store intents, and draws
 * each store model back onto the views. The constructor sets up the toolbar, action button,
 * loading message and card number field. render sets the title, the button state and which group
 * is visible. clearInput empties the number field from outside.
 */
package ru.renremex.gorodpay.cards.presentation.localcards

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.databinding.FragmentRegisterLocalCardByNumberBinding
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.hideKeyboard
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel

class RegisterLocalCardByNumberViewImpl(
    fragment: RegisterLocalCardByNumberFragment,
    binding: () -> FragmentRegisterLocalCardByNumberBinding
) : BindingBackView<FragmentRegisterLocalCardByNumberBinding, RegisterLocalCardByNumberView.Model, RegisterLocalCardByNumberStore.Intent>(binding), RegisterLocalCardByNumberView {

    /**
     * Intent sent to the store on a back press, so the store decides how to handle going back.
     */
    override val onBackPressedEvent = RegisterLocalCardByNumberStore.Intent.OnBackPressed

    /**
     * Gives the listeners set up in init, and clearInput, access to the binding, since only render
     * receives it as an argument.
     */
    private val viewBinding: FragmentRegisterLocalCardByNumberBinding by unsafeLazy(binding)

    init {

        viewBinding.toolbar.setNavigationOnClickListener {
            dispatchBackPressed()
        }

        viewBinding.actionButton.apply {
            prepareButtons(ResourceString.Res(resId = R.string.common_add_button)) {
                // The keyboard is hidden before the intent is sent, so it is already closed when
                // the store reacts to the click.
                viewBinding.actionButton.hideKeyboard()
                dispatch(RegisterLocalCardByNumberStore.Intent.OnActionButtonClicked)
            }
            setKeyboardStateListener(fragment.viewLifecycleOwner, viewBinding.root)
        }

        // The loading message is set once here; render only switches its visibility.
        viewBinding.loadingGroup.setModel(
            GpbFullScreenMessageModel(
                R.drawable.ic_loading_state_gpb,
                ResourceString.Res(resId = R.string.common_loading_title),
                ResourceString.Res(resId = R.string.common_loading_subtitle)
            )
        )

        viewBinding.cardNumberInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // ignore
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // ignore
            }

            // Each edit sends the whole current text, not just the change: typing a fourth digit
            // after "123" sends "1234".
            override fun afterTextChanged(s: Editable?) {
                dispatch(
                    RegisterLocalCardByNumberStore.Intent.OnCardNumberChanged(
                        cardNumber = s.toString()
                    )
                )
            }
        })
    }

    override fun render(binding: FragmentRegisterLocalCardByNumberBinding, model: RegisterLocalCardByNumberView.Model) {
        binding.apply {
            title.text = model.title.getString(context)
            actionButton.setState(model.actionButtonState)
            // The two groups always exclude each other: isLoading true shows the loading message
            // and hides the input, and false does the reverse.
            loadingGroup.isVisible = model.isLoading
            enteringRequisitesGroup.isVisible = model.isLoading.not()
        }
    }

    /**
     * setText triggers the watcher above, so clearing the field also sends OnCardNumberChanged
     * with an empty number.
     */
    fun clearInput() {
        viewBinding.cardNumberInputEditText.setText("")
    }
}
