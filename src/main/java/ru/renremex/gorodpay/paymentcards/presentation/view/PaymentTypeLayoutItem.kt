package ru.renremex.gorodpay.paymentcards.presentation.view

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.paymentcards.R

/**
 * Данные для отображения View для оплаты картой
 * @param paymentButtonActionState состояние кнопки оплаты
 * @param paymentButtonText текст на кнопке оплаты
 * @param choosePaymentTypeButtonText текст на кнопке выбора типа оплаты
 * @param isChoosePaymentTypeButtonEnabled состояние кнопки выбора типа оплаты (enabled / disabled)
 * @param isChoosePaymentTypeButtonVisible флаг отображения кнопки выбора типа оплаты
 * @param isRecurrentAcceptVisible флаг отображения текста с предложением подтвердить рекурентные платежи
 */
data class PaymentTypeLayoutItem(
    val paymentButtonActionState: ActionState,
    val paymentButtonText: ResourceString =
        ResourceString.Res(R.string.common_continue_button),
    val choosePaymentTypeButtonText: ResourceString?,
    val isChoosePaymentTypeButtonEnabled: Boolean = true,
    val isChoosePaymentTypeButtonVisible: Boolean = true,
    val isRecurrentAcceptVisible: Boolean = false
)
