/*
 * A closed set of main banner kinds, so a `when` over them needs no else branch.
 */
package ru.renremex.gorodpay.dashboard.domain

sealed interface MainBannerType {
    data object NewAppVersion : MainBannerType
    data object FrkBanner : MainBannerType
}
