/*
 * Builds a BankAppModel from a resolved activity: the package name gives both packageName and,
 * hashed, the id.
 */
package ru.renremex.gorodpay.banklistbottomsheet.domain

import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

fun ResolveInfo.toBankAppModel(pm: PackageManager, schema: String): BankAppModel = BankAppModel(
	id = activityInfo.packageName.hashCode().toLong(),
	bankName = loadLabel(pm).toString(),
	packageName = activityInfo.packageName,
	schema = schema,
)
