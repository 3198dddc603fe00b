/*
 * Asks for the accounts permission the anchor-account lookup needs and remembers the answer in
 * GidAccountPreferences. shouldRequest is true only while the permission is missing and the user
 * has not answered yet; the activity hands its permission result to onRequestPermissionsResult,
 * which records it and tells whether the result was this manager's.
 */
package ru.ralveto.sdk.datalayer

import android.Manifest
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class GidPermissionManager(private val activity: AppCompatActivity) {

    companion object {
        const val REQUEST_CODE_ACCOUNTS = 0x61d
        private const val PERMISSION = Manifest.permission.GET_ACCOUNTS
    }

    fun isAccountsPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(activity, PERMISSION) == PackageManager.PERMISSION_GRANTED

    fun shouldRequest(): Boolean =
        !isAccountsPermissionGranted() && !GidAccountPreferences.isAccountsPermissionRequested

    fun requestAccountsPermission() {
        ActivityCompat.requestPermissions(activity, arrayOf(PERMISSION), REQUEST_CODE_ACCOUNTS)
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray): Boolean {
        if (requestCode != REQUEST_CODE_ACCOUNTS) return false
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        GidAccountPreferences.accountsPermissionGranted = granted
        GidAccountPreferences.accountsPermissionRejected = !granted
        return true
    }
}
