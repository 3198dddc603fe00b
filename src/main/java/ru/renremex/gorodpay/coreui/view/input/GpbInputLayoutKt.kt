/*
 * Constants for the icon-height check and the reflective end icon field lookup.
 */
package ru.renremex.gorodpay.coreui.view.input

internal const val END_ICON_HEIGHT_40 = 40
internal const val END_ICON_VIEW_NAME = "endIconView"
