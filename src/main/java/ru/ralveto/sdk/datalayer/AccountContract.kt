/*
 * Names the tables and columns of an account table and a token table; both objects extend
 * BaseColumns, so each table also inherits its _ID column name.
 */
package ru.ralveto.sdk.datalayer

import android.provider.BaseColumns

object AccountContract {

    object GidAccount : BaseColumns {
        const val TABLE_NAME = "account"
        const val COLUMN_ACCOUNT_NAME = "account_name"
        const val COLUMN_ACCOUNT_TYPE = "account_type"
        const val COLUMN_PASSWORD = "password"
    }

    object GidToken : BaseColumns {
        const val TABLE_NAME = "token"
        const val COLUMN_ACCOUNT_ID = "account_id"
        const val COLUMN_TOKEN = "token"
        const val COLUMN_TOKEN_TYPE = "token_type"
    }
}
