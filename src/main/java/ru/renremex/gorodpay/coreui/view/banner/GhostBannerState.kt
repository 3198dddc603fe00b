/*
 * The two GhostBanner displays: the content card or the shimmer placeholder.
 */
package ru.renremex.gorodpay.coreui.view.banner

enum class GhostBannerState {
    DEFAULT,
    SHIMMER,
}
