/*
 * A notification target: either a plain hyperlink or an in-app screen with optional parameters.
 */
package ru.renremex.gorodpay.coreui.linking

sealed class NotificationLink {

    data class HyperLink(val link: String) : NotificationLink()
    data class ScreenLink(val type: ScreenLinkType, val data: ScreenLinkData? = null, ) : NotificationLink()
}
