/*
 * Finds the anchor apps on the device: the packages listed in the config's anchorApps that are
 * installed, in the listed order, the first being the primary one. Each anchor answers through its
 * content provider at content://<package>.gid.anchor: the "user" path gives the signed-in user that
 * may authorize the calling package (columns user_id and user_name, the caller's package as the
 * selection argument), the "cookies" path the cookies of its web session (column cookies). An
 * anchor without a provider or without a row counts as having no answer.
 */
package ru.ralveto.sdk

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.AnchorApp
import ru.ralveto.sdk.objects.GidConfig

internal class GidAnchorInfoProvider {

    companion object {
        private const val AUTHORITY_SUFFIX = ".gid.anchor"
        private const val PATH_USER = "user"
        private const val PATH_COOKIES = "cookies"
        private const val COLUMN_USER_ID = "user_id"
        private const val COLUMN_USER_NAME = "user_name"
        private const val COLUMN_COOKIES = "cookies"
    }

    private val context: Context by GidServiceLocator.inject()
    private val config: GidConfig by GidServiceLocator.inject()

    fun findPrimaryAnchorApp(): String? = installedAnchorApps().firstOrNull()

    /**
     * The calling package itself is never its own anchor.
     */
    fun findAuthorizedAnchorApp(callerPackage: String): AnchorApp.Info? =
        installedAnchorApps()
            .filter { it != callerPackage }
            .firstNotNullOfOrNull { anchor ->
                query(anchor, PATH_USER, callerPackage) {
                    AnchorApp.Info(
                        packageName = anchor,
                        user = AnchorApp.User(
                            id = it.getString(COLUMN_USER_ID),
                            name = it.getString(COLUMN_USER_NAME)
                        )
                    )
                }
            }

    fun fetchCookies(packageName: String): String? =
        query(packageName, PATH_COOKIES, context.packageName) { it.getString(COLUMN_COOKIES) }

    private fun installedAnchorApps(): List<String> =
        config.anchorApps.filter { isInstalled(it) }

    private fun isInstalled(packageName: String): Boolean =
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    /**
     * Reads the first row of the anchor's answer; a missing provider or a failing query gives null.
     */
    private fun <T> query(anchor: String, path: String, callerPackage: String, read: (Row) -> T): T? {
        val uri = Uri.parse("content://$anchor$AUTHORITY_SUFFIX/$path")
        return try {
            context.contentResolver.query(uri, null, null, arrayOf(callerPackage), null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    read(Row { column -> cursor.getString(cursor.getColumnIndexOrThrow(column)) })
                } else null
            }
        } catch (e: Exception) {
            GidLogger.e(e)
            null
        }
    }

    private fun interface Row {
        fun getString(column: String): String
    }
}
