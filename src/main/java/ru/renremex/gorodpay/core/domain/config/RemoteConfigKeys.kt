/*
 * Pairs each constant with the fixed string carried in its key property.
 */
package ru.renremex.gorodpay.core.domain.config

enum class RemoteConfigKeys(val key: String) {
    IS_SHOW_ONBOARDING("isShowOnboarding"),
    IS_NEW_CONVERGENT("isNewConvergentActive")
}
