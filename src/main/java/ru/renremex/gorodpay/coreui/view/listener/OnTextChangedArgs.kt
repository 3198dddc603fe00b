package ru.renremex.gorodpay.coreui.view.listener

/**
 * Класс аргументов для [ClipboardMaskedTextChangedListener.textPrepareAction]
 * @param text текст из поля
 * @param cursorPosition позиция курсора
 * @param before количество заменённых символов
 * @param count количество добавленных символов
 */
data class OnTextChangedArgs(
    val text: CharSequence,
    val cursorPosition: Int,
    val before: Int,
    val count: Int,
)
