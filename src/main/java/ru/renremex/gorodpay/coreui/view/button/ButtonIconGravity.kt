/*
 * Pairs an icon gravity value with a code; get returns START for any unknown code.
 */
package ru.renremex.gorodpay.coreui.view.button

enum class ButtonIconGravity(val value: Int, private val code: Int) {
    START(2, 0),
    END(4, 1);

    companion object {
        fun get(code: Int) = ButtonIconGravity.values().firstOrNull { code == it.code } ?: START
    }
}
