/*
 * Opens a SQLite file named after the app package and defines its account and token tables. A
 * fresh install gets both tables from onCreate. An upgrade runs each registered migration for the
 * versions after the old one up to the new one, in order; both registered migrations drop and
 * recreate the token table, so stored tokens are lost while accounts remain. A downgrade drops and
 * recreates both tables, clearing all data.
 */
package ru.ralveto.sdk.datalayer

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

internal class GidDbHelper(
    context: Context
) : SQLiteOpenHelper(
    context,
    "${context.packageName}.db",
    null,
    DATABASE_VERSION
) {

    companion object {
        const val DATABASE_VERSION = 3

        private const val SQL_CREATE_ACCOUNT_TABLE = "CREATE TABLE account (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "account_name TEXT NOT NULL," +
                "account_type TEXT NOT NULL," +
                "password TEXT" +
                ")"

        /**
         * Each token row points at an account row through account_id.
         */
        private const val SQL_CREATE_TOKEN_TABLE = "CREATE TABLE token (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "account_id INTEGER NOT NULL," +
                "token_type TEXT," +
                "token TEXT," +
                "FOREIGN KEY(account_id) REFERENCES account(_id)" +
                ")"

        private const val SQL_DELETE_ACCOUNT_TABLE = "DROP TABLE IF EXISTS account"

        private const val SQL_DELETE_TOKEN_TABLE = "DROP TABLE IF EXISTS token"
    }

    /**
     * Keyed by the version a migration brings the database to.
     */
    private val migrationMap = mutableMapOf<Int, DbMigration>()

    init {
        migrationMap[2] = object : DbMigration {
            override fun migrate(db: SQLiteDatabase) {
                with(db) {
                    beginTransaction()
                    execSQL(SQL_DELETE_TOKEN_TABLE)
                    execSQL(SQL_CREATE_TOKEN_TABLE)
                    setTransactionSuccessful()
                    endTransaction()
                }
            }
        }
        migrationMap[3] = object : DbMigration {
            override fun migrate(db: SQLiteDatabase) {
                with(db) {
                    beginTransaction()
                    execSQL(SQL_DELETE_TOKEN_TABLE)
                    execSQL(SQL_CREATE_TOKEN_TABLE)
                    setTransactionSuccessful()
                    endTransaction()
                }
            }
        }
    }

    /**
     * Drops token after account and then rebuilds both through onCreate, leaving empty tables.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL(SQL_DELETE_ACCOUNT_TABLE)
        db.execSQL(SQL_DELETE_TOKEN_TABLE)
        onCreate(db)
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(SQL_CREATE_ACCOUNT_TABLE)
        db.execSQL(SQL_CREATE_TOKEN_TABLE)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // For example, upgrading from 1 to 3 runs the migration for 2 and then for 3; versions
        // with no entry are skipped.
        for (version in oldVersion + 1..newVersion) {
            migrationMap[version]?.migrate(db)
        }
    }

    interface DbMigration {
        fun migrate(db: SQLiteDatabase)
    }
}
