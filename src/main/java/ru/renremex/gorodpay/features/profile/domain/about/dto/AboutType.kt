/*
 * Lists the about-screen entries, each pairing a title string resource with a string resource
 * holding the entry's URL.
 */
package ru.renremex.gorodpay.features.profile.domain.about.dto

import androidx.annotation.StringRes
import ru.renremex.gorodpay.features.profile.R

enum class AboutType(
    @StringRes val titleRes: Int,
    @StringRes val urlRes: Int
) {
    POLICY(R.string.about_policy_item_title, R.string.about_policy_item_url),
    UA(R.string.about_ua_item_title, R.string.about_ua_item_url),
    PAY(R.string.about_pay_item_title, R.string.about_pay_item_url),
    OWN(R.string.about_own_item_title, R.string.about_own_item_url),
    /**
     * The only entry whose resource names carry the suburban qualifier.
     */
    RZD_RULES(
        R.string.about_rzd_rules_suburban_item_title,
        R.string.about_rzd_rules_suburban_item_url
    )
}
