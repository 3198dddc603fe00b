/*
 * Keeps accounts and their tokens in a local SQLite database opened through GidDbHelper, sharing
 * one lazily opened handle across all methods. Token calls first resolve the account name to its
 * row id with getAccountId and then read or write the token table by that id, so a token can only
 * be stored after addAccount has created the account row. Tokens are saved as
 * OpenAuthToken.toString() text and rebuilt with OpenAuthToken.fromString, and every written token
 * row is tagged with this storage's tokenType.
 */
package ru.ralveto.sdk.datalayer

import android.accounts.Account
import android.content.ContentValues
import android.content.Context
import android.provider.BaseColumns

import ru.ralveto.sdk.objects.OpenAuthToken

/**
 * Хранилище аккаунтов и токенов.
 */
class GidDbAccountStorage(context: Context, val tokenType: String) : IAccountStorage {
    companion object {
        /**
         * Returned by getAccountId when no row has the name; setToken and the public getToken stop
         * early on it, while removeAccount and removeToken pass it on as a selection value.
         */
        const val NO_ID = -1
    }

    override fun getStorageType(): String = "type_db"

    private val dbHelper = GidDbHelper(context)
    /**
     * The first access opens the database through the helper, which creates or migrates the
     * tables, so constructing the storage does no disk work.
     */
    private val db by lazy {
        dbHelper.writableDatabase
    }

    override fun getAccounts(): Array<Account> {
        val accounts = mutableListOf<Account>()
        val projection = arrayOf(
            BaseColumns._ID,
            "account_name",
            "account_type"
        )
        val cursor = db.query(
            "account",
            projection,
            null,
            null,
            null,
            null,
            null
        )
        while (cursor.moveToNext()) {
            val name = cursor.getString(cursor.getColumnIndexOrThrow("account_name"))
            val type = cursor.getString(cursor.getColumnIndexOrThrow("account_type"))
            // Rows with an empty name are skipped, so they are invisible to callers and to
            // accountExists.
            if (name.isNotEmpty()) {
                accounts.add(Account(name, type))
            }
        }
        cursor.close()
        return accounts.toTypedArray()
    }

    /**
     * Behaves as an upsert: if a token row already exists for the account it is overwritten,
     * otherwise one is inserted; an unknown account name makes the call do nothing.
     */
    override fun setToken(accountName: String, token: OpenAuthToken) {
        val accountId = getAccountId(accountName)
        if (accountId == NO_ID) return
        if (getToken(accountId) != null) {
            updateToken(accountId, token)
        } else {
            insertToken(accountId, token)
        }
    }

    /**
     * Rewrites token_type as well as token on every row whose account_id matches, not only the
     * first one.
     */
    private fun updateToken(accountId: Int, token: OpenAuthToken) {
        val values = ContentValues().apply {
            put("token_type", tokenType)
            put("token", token.toString())
        }
        val tokenAccountId = arrayOf(accountId.toString())
        db.update(
            "token",
            values,
            "account_id = ?",
            tokenAccountId
        )
    }

    private fun insertToken(accountId: Int, token: OpenAuthToken) {
        val values = ContentValues().apply {
            put("account_id", accountId)
            put("token_type", tokenType)
            put("token", token.toString())
        }
        db.insert("token", null, values)
    }

    override fun getToken(accountName: String): OpenAuthToken? {
        val accountId = getAccountId(accountName)
        if (accountId == NO_ID) return null
        return getToken(accountId)
    }

    /**
     * Returns the _id of the first row the query yields for the name, or NO_ID when none matches.
     */
    private fun getAccountId(phone: String): Int {
        val projection = arrayOf(
            BaseColumns._ID,
            "account_name",
            "account_type"
        )
        val selection = "account_name = ?"
        val selectionArgs = arrayOf(phone)
        val cursor = db.query(
            "account",
            projection,
            selection,
            selectionArgs,
            null,
            null,
            null
        )
        val id = if (cursor.moveToFirst()) {
            cursor.getInt(cursor.getColumnIndexOrThrow(BaseColumns._ID))
        } else {
            NO_ID
        }
        cursor.close()
        return id
    }

    private fun getToken(accountId: Int): OpenAuthToken? {
        val selection = arrayOf(accountId.toString())
        val projection = arrayOf(
            BaseColumns._ID,
            "token_type",
            "token"
        )
        val cursor = db.query(
            "token",
            projection,
            "account_id = ?",
            selection,
            null,
            null,
            null
        )
        // Only the first matching token row is read, and the lookup matches on account_id alone,
        // not on tokenType.
        val token = if (cursor.moveToFirst()) {
            OpenAuthToken.fromString(cursor.getString(cursor.getColumnIndexOrThrow("token")))
        } else {
            null
        }
        cursor.close()
        return token
    }

    /**
     * Returns null when the name is already listed by getAccounts; otherwise inserts a row with a
     * fixed account type and returns an Account built from the same values.
     */
    override fun addAccount(accountName: String): Account? {
        return if (!accountExists(accountName = accountName)) {
            val values = ContentValues().apply {
                put("account_name", accountName)
                put("account_type", "ru.ralveto.sdk.account")
            }
            db.insert("account", null, values)
            Account(accountName, "ru.ralveto.sdk.account")
        } else null
    }

    /**
     * Loads every account and compares names in memory rather than querying by name.
     */
    private fun accountExists(accountName: String): Boolean {
        return getAccounts().any { it.name == accountName }
    }

    override fun getAccount(accountName: String): Account? {
        val projection = arrayOf(
            BaseColumns._ID,
            "account_name",
            "account_type"
        )
        val selection = "account_name = ?"
        val selectionArgs = arrayOf(accountName)
        val cursor = db.query(
            "account",
            projection,
            selection,
            selectionArgs,
            null,
            null,
            null
        )
        // An empty stored name yields null, matching the filtering in getAccounts.
        val account = if (cursor.moveToFirst()) {
            val name = cursor.getString(cursor.getColumnIndexOrThrow("account_name"))
            val type = cursor.getString(cursor.getColumnIndexOrThrow("account_type"))
            if (name.isNotEmpty()) {
                Account(name, type)
            } else null
        } else null
        cursor.close()
        return account
    }

    /**
     * Token rows go first so none is left pointing at a deleted account id. For an unknown name
     * the id is NO_ID, so that delete matches no row and the method returns 0.
     */
    override fun removeAccount(accountName: String): Int {
        val deleteSelection = arrayOf(getAccountId(accountName).toString())
        db.delete(
            "token",
            "account_id = ?",
            deleteSelection
        )
        val accountSelection = arrayOf(accountName)
        return db.delete(
            "account",
            "account_name = ?",
            accountSelection
        )
    }

    /**
     * Deletes only tokens of this storage's tokenType; rows for the same account with another type
     * stay.
     */
    override fun removeToken(accountName: String) {
        val selection = arrayOf(getAccountId(accountName).toString(), tokenType)
        db.delete(
            "token",
            "account_id = ? AND token_type = ?",
            selection
        )
    }

    /**
     * Clears the token table before the account table and returns the number of account rows
     * removed.
     */
    override fun removeAllAccounts(): Int {
        db.delete(
            "token",
            null,
            null
        )
        return db.delete(
            "account",
            null,
            null
        )
    }
}
