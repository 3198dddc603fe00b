/*
 * Two display modes for a widget: normal content or an error.
 */
package ru.renremex.gorodpay.coreui.state

enum class WidgetState { NORMAL, ERROR }
