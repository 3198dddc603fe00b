/*
 * Lists the mobile service platforms the app can target.
 */
package ru.renremex.gorodpay.core.data.mobileservices

enum class MobileServices {
    GOOGLE,
    HUAWEI,
}
