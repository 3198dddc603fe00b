package ru.renremex.gorodpay.coreui.view.listener

import com.redmadrobot.inputmask.model.Notation

/**
 * Объект, содержащий наборы масок ввода, не поддерживаемых из коробки в InputMask
 */
object CustomMasks {
    /**
     * Маска ввода даты
     */
    const val DATE_INPUT_MASK = "[t][0]{.}[z][0]{.20}[00]"

    /**
     * Обозначение для цифр от 0 до 1
     */
    val zeroToOneNotation = Notation(
        character = 'z',
        characterSet = "01",
        isOptional = false,
    )

    /**
     * Обозначение для цифр от 0 до 3
     */
    val zeroToFreeNotation = Notation(
        character = 't',
        characterSet = "0123",
        isOptional = false,
    )
}
