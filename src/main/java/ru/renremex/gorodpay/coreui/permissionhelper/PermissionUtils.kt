/*
 * Reports whether this context holds a permission by comparing the platform check with
 * PERMISSION_GRANTED.
 */
package ru.renremex.gorodpay.coreui.permissionhelper

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun Context.isPermissionGranted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
