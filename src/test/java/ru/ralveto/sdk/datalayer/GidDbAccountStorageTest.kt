/*
 * The account store's queries: one row per account name, a token only for a stored account and
 * replaced on the next write, a token removal limited to the storage's token type, and an account
 * removal that takes its tokens with it.
 */
package ru.ralveto.sdk.datalayer

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.ralveto.sdk.GidTestEnvironment
import ru.ralveto.sdk.objects.OpenAuthToken

@RunWith(RobolectricTestRunner::class)
class GidDbAccountStorageTest {

    /**
     * The environment initializes the SDK and starts the server; the storage uses the
     * environment's application.
     */
    private val env = GidTestEnvironment()
    /**
     * "type-a" is the token type of this storage; token removal by a storage of another type
     * leaves its tokens alone.
     */
    private val storage = GidDbAccountStorage(env.app, "type-a")
    private val first = OpenAuthToken("id-1", "access-1", "bearer", "refresh-1", 60)
    private val second = OpenAuthToken("id-2", "access-2", "bearer", "refresh-2", 60)

    @After
    fun tearDown() = env.close()

    /**
     * Counts every row of the token table, across all accounts and types, by opening the
     * package-named database read-only.
     */
    private fun tokenRows(): Long =
        SQLiteDatabase.openDatabase(
            env.app.getDatabasePath("${env.app.packageName}.db").path, null, SQLiteDatabase.OPEN_READONLY
        ).use { DatabaseUtils.queryNumEntries(it, "token") }

    @Test
    fun oneAccountPerNameAndATokenOnlyForAStoredAccount() {
        // Adding a new name returns non-null, and a duplicate returns null and leaves one account.
        assertNotNull(storage.addAccount("+79990000030"))
        assertNull(storage.addAccount("+79990000030"))
        assertEquals(1, storage.getAccounts().size)

        // Setting a token for a name that was never added stores nothing.
        storage.setToken("+79990000031", first)
        assertNull(storage.getToken("+79990000031"))

        storage.setToken("+79990000030", first)
        // The second write replaces the first: getToken returns the second token and the table
        // still holds one row.
        storage.setToken("+79990000030", second)
        assertEquals(second, storage.getToken("+79990000030"))
        assertEquals(1L, tokenRows())
    }

    @Test
    fun removeTokenTakesOnlyTheTokensOfItsType() {
        storage.addAccount("+79990000032")
        storage.setToken("+79990000032", first)

        // A storage of type "type-b" removing the token of the same account leaves the "type-a"
        // token in place.
        GidDbAccountStorage(env.app, "type-b").removeToken("+79990000032")
        assertEquals(first, storage.getToken("+79990000032"))

        storage.removeToken("+79990000032")
        assertNull(storage.getToken("+79990000032"))
        // Removing a token keeps its account.
        assertNotNull(storage.getAccount("+79990000032"))
    }

    @Test
    fun removeAccountTakesItsTokens() {
        storage.addAccount("+79990000033")
        storage.setToken("+79990000033", first)

        // Removing the account returns 1, and its token row goes with it, leaving none.
        assertEquals(1, storage.removeAccount("+79990000033"))

        assertNull(storage.getAccount("+79990000033"))
        assertEquals(0L, tokenRows())
    }
}
