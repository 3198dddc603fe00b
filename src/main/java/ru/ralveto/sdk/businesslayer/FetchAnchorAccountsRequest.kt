/*
 * Lists the accounts the anchor apps keep on the device: the AccountManager's accounts whose type
 * is one of the config's anchor packages. Without the accounts permission the list may be empty.
 */
package ru.ralveto.sdk.businesslayer

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import ru.ralveto.sdk.GidServiceLocator

class FetchAnchorAccountsRequest : AbstractRequest<List<Account>>() {

    private val context: Context by GidServiceLocator.inject()

    override fun execute(): List<Account> {
        val accountManager = AccountManager.get(context)
        return config.anchorApps.flatMap { accountManager.getAccountsByType(it).toList() }
    }
}
