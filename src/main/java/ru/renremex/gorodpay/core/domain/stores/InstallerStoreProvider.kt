/*
 * Finds which app store installed this app by matching the installer package name reported by the
 * package manager against known store packages. It also builds a view intent that opens the app's
 * page in a given store. The store name from getInstallerStoreName can be passed straight to
 * getStoreIntent.
 */
package ru.renremex.gorodpay.core.domain.stores

import android.content.Context
import android.content.Intent
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InstallerStoreProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private val appStoresPackages = hashMapOf(
        GOOGLE_STORE_PACKAGE to StoreName.ANDROID,
        HUAWEI_STORE_PACKAGE to StoreName.HUAWEI,
        RUSTORE_STORE_PACKAGE to StoreName.RUSTORE
    )

    // Matches the installer package against the known store packages
    @Suppress("DEPRECATION")
    fun getInstallerStoreName(): StoreName? {
        val applicationInstaller = context.packageManager.getInstallerPackageName(context.packageName)
        appStoresPackages.keys.forEach {
            // This is a substring match, so any installer name that contains a store package
            // counts, and a null installer name matches nothing and ends in null.
            if (applicationInstaller?.contains(it) == true) {
                return appStoresPackages[it]
            }
        }
        return null
    }

    /**
     * IOS has no page here and falls to else, giving null.
     */
    fun getStoreIntent(storeName: StoreName): Intent? = when (storeName) {
        StoreName.ANDROID -> Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_STORE_URL))
        StoreName.HUAWEI -> Intent(Intent.ACTION_VIEW, Uri.parse(HUAWEI_STORE_URL))
        StoreName.RUSTORE -> Intent(Intent.ACTION_VIEW, Uri.parse(RUSTORE_STORE_URL))
        else -> null
    }

}
