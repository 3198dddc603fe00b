/*
 * Shows the card payment controls: it inflates the payment choice layout into itself and redraws
 * it from a PaymentTypeLayoutItem. Click handlers are attached once during construction and call
 * nullable lambdas, so the setters can be used at any time, and a click before a setter has run
 * does nothing. Each new item must be passed to populate for the screen to change.
 */
package ru.renremex.gorodpay.paymentcards.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.renremex.gorodpay.coreui.utils.textviewutils.setClickableText
import ru.renremex.gorodpay.paymentcards.R
import ru.renremex.gorodpay.paymentcards.databinding.PaymentChooseLayoutBinding

/** Позиция в тексте, с которой начинается ссылка согласия на рекурентные платежи */
private const val LINK_RECURRENT_PAYMENT_ACCEPT_START_INDEX = 37

/**
 * Компонент для отображения UI для оплаты картой
 */
class PaymentTypeLayoutView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Stays null until its setter runs, and until then a tap on the payment button does nothing.
     */
    private var onPaymentButtonClick: (() -> Unit)? = null
    private var onChoosePaymentTypeButtonClick: (() -> Unit)? = null
    private var onRecurrentAcceptTextClick: (() -> Unit)? = null

    /**
     * The layout is inflated with attachToParent set to true, and init reads this value first, so
     * the layout is built while the view is constructed.
     */
    private val binding by lazy {
        PaymentChooseLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    init {
        with(binding) {
            paymentButton.setOnClickAction {
                onPaymentButtonClick?.invoke()
            }
            choosePaymentTypeButton.setOnClickListener {
                onChoosePaymentTypeButtonClick?.invoke()
            }
            // The link span runs from the fixed start index to the text length read here, during
            // construction.
            confirmRecurrentAccept.setClickableText(
                LINK_RECURRENT_PAYMENT_ACCEPT_START_INDEX, confirmRecurrentAccept.length(), R.color.gpb_text_accent
            ) {
                onRecurrentAcceptTextClick?.invoke()
            }
        }
    }

    /**
     * Установить слушатель на нажатие кнопки оплаты
     */
    fun setPaymentButtonClickListener(onClick: () -> Unit) {
        onPaymentButtonClick = onClick
    }

    /**
     * Установить слушатель на нажатие кнопки выбора типа оплаты
     */
    fun sePaymentChooseTypeButtonClickListener(onClick: () -> Unit) {
        onChoosePaymentTypeButtonClick = onClick
    }

    /**
     * Установить обработчик нажатия на ссылку согласия на рекурентные платежи
     *
     * @param onClick что будет происходить при нажатии на согласие
     */
    fun showConfirmRecurrentPaymentAccept(onClick: () -> Unit) {
        // This only stores the handler; whether the text is shown depends on
        // isRecurrentAcceptVisible in populate.
        onRecurrentAcceptTextClick = onClick
    }

    /**
     * Заполнить компонент данными [PaymentTypeLayoutItem]
     */
    fun populate(item: PaymentTypeLayoutItem) {

        binding.choosePaymentTypeButton.isEnabled = item.isChoosePaymentTypeButtonEnabled
        // The chevron is shown at the end of the button only while it is enabled; a disabled
        // button has no end drawable.
        binding.choosePaymentTypeButton.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (item.isChoosePaymentTypeButtonEnabled) AppCompatResources.getDrawable(
                context, R.drawable.ic_chevron_right_24
            ) else null,
            null
        )
        binding.choosePaymentTypeButton.isVisible = item.isChoosePaymentTypeButtonVisible
        // The caption shares the button's visibility flag, so they show and hide together.
        binding.choosePaymentTypeCaption.isVisible = item.isChoosePaymentTypeButtonVisible
        // A null text leaves the button's current text unchanged.
        item.choosePaymentTypeButtonText?.let {
            binding.choosePaymentTypeButton.text = it.getString(context)
        }

        binding.paymentButton.setState(item.paymentButtonActionState)
        binding.paymentButton.setText(item.paymentButtonText.getString(context))
        binding.confirmRecurrentAccept.isVisible = item.isRecurrentAcceptVisible
    }
}
