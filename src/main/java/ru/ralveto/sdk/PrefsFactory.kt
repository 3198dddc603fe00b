/*
 * Opens the SDK's SharedPreferences files by name, private to the app, on the context the service
 * locator holds.
 */
package ru.ralveto.sdk

import android.content.Context
import android.content.SharedPreferences

open class PrefsFactory {

    private val context: Context by GidServiceLocator.inject()

    open fun create(name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
