/*
 * States that GpbInputLayoutStateApplier applies, each through its own routine.
 */
package ru.renremex.gorodpay.coreui.view.input

enum class TextInputLayoutState {
    DEFAULT,
    ERROR,
    ERROR_DISPLAY,
    READ_ONLY,
    DISABLED
}
