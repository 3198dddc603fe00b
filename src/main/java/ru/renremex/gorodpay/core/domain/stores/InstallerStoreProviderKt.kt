/*
 * Lists the store package names matched against the installer name and the page URLs that
 * InstallerStoreProvider opens; JvmName fixes the Java class name as InstallerStoreProviderKt.
 */
@file:JvmName("InstallerStoreProviderKt")

package ru.renremex.gorodpay.core.domain.stores

internal const val GOOGLE_STORE_PACKAGE = "com.android.vending"
internal const val GOOGLE_STORE_URL = "https://play.google.com/store/apps/details?id=com.example.payapp"
internal const val HUAWEI_STORE_PACKAGE = "com.huawei.appmarket"
internal const val HUAWEI_STORE_URL = "https://appgallery.huawei.com/app/APP_ID_PLACEHOLDER"
internal const val RUSTORE_STORE_PACKAGE = "ru.vk.store"
internal const val RUSTORE_STORE_URL = "https://apps.rustore.ru/app/com.example.payapp"
