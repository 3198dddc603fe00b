/*
 * For each bank entry, rebuilds the deep link with that bank's scheme, asks the package manager
 * which activities can view the resulting URI, and converts every match into a model. Results from
 * all banks are concatenated in input order. Only the link's authority and path survive the
 * rebuild.
 */
package ru.renremex.gorodpay.banklistbottomsheet.data.bankappsmanager

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository.BankAppResponse
import ru.renremex.gorodpay.banklistbottomsheet.domain.BankAppModel
import ru.renremex.gorodpay.banklistbottomsheet.domain.toBankAppModel

public class BankAppsManagerImpl @Inject constructor(
    @ApplicationContext
    private val context: Context
) : BankAppsManager {

    override fun getBankApps(link: String, banks: List<BankAppResponse>): List<BankAppModel> {
        // Without a package manager nothing can be resolved, so the result is empty rather than an
        // error.
        val packageManager = context.packageManager ?: return emptyList()
        return banks.flatMap {
            // A bank with a null schema throws here and aborts the whole list; a bank with no
            // matching app contributes nothing, and one scheme can yield several apps.
            getInstalledAppsByLinkAndScheme(packageManager, it.schema!!, link).map { res ->
                res.toBankAppModel(packageManager, it.schema)
            }
        }
    }

    private fun getInstalledAppsByLinkAndScheme(
        packageManager: PackageManager,
        schema: String,
        link: String
    ): List<ResolveInfo> {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // setDataAndNormalize lowercases the scheme, so an upper-case schema still matches
            // lower-case intent filters.
            setDataAndNormalize(getUriWithScheme(schema, link))
        }
        // Flags of 0 return every matching activity, not only those in the default category.
        return packageManager.queryIntentActivities(
            intent,
            0
        )
    }

    private fun getUriWithScheme(schema: String, deepLink: String): Uri {
        val uripares = Uri.parse(deepLink)
        return Uri.Builder().apply {
            scheme(schema)
            authority(uripares.authority)
            path(uripares.path)
        }.build()
    }
}
