/*
 * Keeps account flags and the current OAuth2 ID token in one SharedPreferences file, created by
 * the PrefsFactory that GidServiceLocator supplies. Nothing is cached in fields: every getter
 * reads the file and every setter writes through androidx edit, which applies asynchronously.
 * Unset flags read as false, and an unset token reads as null.
 */
package ru.ralveto.sdk.datalayer

import android.content.SharedPreferences
import androidx.core.content.edit
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.PrefsFactory

object GidAccountPreferences {

    private const val PREFERENCES_NAME = "GidAccountPreferences"
    private const val KEY_CURRENT_OAUTH2_ID_TOKEN = "current_oauth2_account_name"
    private const val KEY_DB_STORAGE_USED_BEFORE = "db_storage_used_before"
    private const val KEY_ACCOUNTS_PERMISSION_GRANTED = "accounts_permission_granted"
    private const val KEY_ACCOUNTS_PERMISSION_REJECTED = "accounts_permission_rejected"

    private val prefsFactory: PrefsFactory by GidServiceLocator.inject()

    /**
     * Created on first access, so GidServiceLocator must be able to supply a PrefsFactory before
     * any property here is read or written.
     */
    private val preferences: SharedPreferences by lazy {
        prefsFactory.create(PREFERENCES_NAME)
    }

    var dbStorageUsed: Boolean
        get() = preferences.getBoolean(KEY_DB_STORAGE_USED_BEFORE, false)
        set(value) {
            preferences.edit {
                putBoolean(KEY_DB_STORAGE_USED_BEFORE, value)
            }
        }

    var accountsPermissionGranted: Boolean
        get() = preferences.getBoolean(KEY_ACCOUNTS_PERMISSION_GRANTED, false)
        set(value) {
            preferences.edit {
                putBoolean(KEY_ACCOUNTS_PERMISSION_GRANTED, value)
            }
        }

    var accountsPermissionRejected: Boolean
        get() = preferences.getBoolean(KEY_ACCOUNTS_PERMISSION_REJECTED, false)
        set(value) {
            preferences.edit {
                putBoolean(KEY_ACCOUNTS_PERMISSION_REJECTED, value)
            }
        }

    /**
     * True once either flag has been set to true, so a fresh install with both defaults at false
     * reports that no request was made.
     */
    val isAccountsPermissionRequested: Boolean
        get() = accountsPermissionGranted
                || accountsPermissionRejected

    fun setCurrentOauth2IdToken(idToken: String) {
        preferences.edit {
            putString(KEY_CURRENT_OAUTH2_ID_TOKEN, idToken)
        }
    }

    fun getCurrentOauth2IdToken(): String?
            = preferences.getString(KEY_CURRENT_OAUTH2_ID_TOKEN, null)
}
