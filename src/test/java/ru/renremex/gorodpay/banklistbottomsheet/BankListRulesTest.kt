/*
 * Rules with branches that the bank list sheet rests on: which bank entries of the list are kept,
 * which installed apps can open a payment link with a bank's scheme, and how long the cached list
 * of bank apps is trusted.
 */
package ru.renremex.gorodpay.banklistbottomsheet

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsmanager.BankAppsManagerImpl
import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository.BankAppResponse
import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository.BankAppsStorage
import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository.BankListAppResponse
import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository.toBankList

@RunWith(RobolectricTestRunner::class)
class BankListRulesTest {

    /**
     * The application context gives the package manager that is shadowed below and the cacheDir
     * where the storage keeps its file.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun bankListKeepsOnlyEntriesWithAScheme() {
        // The entry without a scheme is dropped, and the one without a name but with a scheme is
        // kept, in list order.
        val response = BankListAppResponse(
            listOf(
                BankAppResponse(name = "Первый", schema = "bank100000000001"),
                BankAppResponse(name = "Без схемы"),
                BankAppResponse(schema = "bank100000000002"),
            )
        )
        assertEquals(listOf("bank100000000001", "bank100000000002"), response.toBankList().map { it.schema })
    }

    @Test
    fun installedAppsAreFoundByTheLinkRewrittenWithEachBanksScheme() {
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse("bank100000000001://qr.example.ru/AS1000"))
        val resolveInfo = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "ru.example.bankone"
                name = "ru.example.bankone.PayActivity"
            }
        }
        // The shadow package manager answers only for an intent equal to this one, so an intent
        // with any other scheme finds no activity.
        shadowOf(context.packageManager).addResolveInfoForIntent(viewIntent, resolveInfo)

        // The second bank's rewritten link has no registered activity, so it should not appear in
        // the result.
        val apps = BankAppsManagerImpl(context).getBankApps(
            link = "https://qr.example.ru/AS1000",
            banks = listOf(
                BankAppResponse(name = "Первый", schema = "bank100000000001"),
                BankAppResponse(name = "Не установлен", schema = "bank100000000009"),
            ),
        )

        // Each result pairs the package of the resolved activity with the scheme of the bank that
        // found it.
        assertEquals(listOf("ru.example.bankone" to "bank100000000001"), apps.map { it.packageName to it.schema })
    }

    @Test
    fun cachedBankAppsAreDroppedAfterTwoWeeksAndAnEmptyCacheReadsAsNothing() = runBlocking {
        val storage = BankAppsStorage(context)

        storage.write(listOf("ru.example.bankone", "ru.example.banktwo"))
        assertEquals(listOf("ru.example.bankone", "ru.example.banktwo"), storage.read())

        // The test assumes the storage keeps its list in this file under cacheDir.
        val file = File(context.cacheDir, "spb_cache")
        // Moving the modification time 15 days back puts the cache past the two-week limit, so
        // read returns null and deletes the file.
        file.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(15))
        assertNull(storage.read())
        assertFalse(file.exists())

        // An empty list written reads back as null, not as an empty list.
        storage.write(emptyList())
        assertNull(storage.read())
    }
}
