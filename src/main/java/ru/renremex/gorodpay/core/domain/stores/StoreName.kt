/*
 * Known stores; IOS never gets an intent from InstallerStoreProvider.
 */
package ru.renremex.gorodpay.core.domain.stores

enum class StoreName {
    IOS, ANDROID, HUAWEI, RUSTORE
}
