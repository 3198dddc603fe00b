/*
 * Contract for storing accounts and their tokens, looked up by account name, with a type label and
 * an availability check.
 */
package ru.ralveto.sdk.datalayer

import android.accounts.Account
import org.json.JSONException
import ru.ralveto.sdk.objects.OpenAuthToken

internal interface IAccountStorage {

    fun getStorageType(): String

    /**
     * Implementations report themselves usable unless they override this.
     */
    fun checkIsAvailable(): Boolean = true

    fun getAccounts(): Array<Account>

    fun getAccount(accountName: String): Account?

    fun addAccount(accountName: String): Account?

    fun removeAccount(accountName: String): Int

    fun removeAllAccounts(): Int

    /**
     * Token reads and writes may fail with JSONException.
     */
    @Throws(JSONException::class)
    fun getToken(accountName: String): OpenAuthToken?

    @Throws(JSONException::class)
    fun setToken(accountName: String, token: OpenAuthToken)

    fun removeToken(accountName: String)

}
