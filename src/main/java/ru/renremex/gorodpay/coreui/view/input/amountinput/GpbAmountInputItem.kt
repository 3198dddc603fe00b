package ru.renremex.gorodpay.coreui.view.input.amountinput

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

/**
 * Базовая модель компонента.
 *
 * amount - базовое значение в рублях, не десятичное
 * inputHint - верхний заголовок компонента
 * suggestions - список предложений ввода с определенным шагом. Например, 100, 200, 300
 * helperText - нижний заголовок компонента
 * minAmount - нижнее значение ограничения суммы ввода компонента
 * maxAmount - верхнее значение ограничения суммы ввода компонента
 * needSummation - нужно ли суммировать предложения или нет
 * withDot - допустимо ли ввод десятичного значения
 * digitsMaxCount - количество доступных символов при вводе
 */
data class GpbAmountInputItem(
    val amount: Number? = null,
    val inputHint: ResourceString?,
    val suggestions: List<SuggestionAdapterItem> = emptyList(),
    val helperText: ResourceString? = null,
    val minAmount: Int = -1,
    val maxAmount: Int = -1,
    val needSummation: Boolean = true,
    val withDot: Boolean = true,
    val digitsMaxCount: Int = 10
)
