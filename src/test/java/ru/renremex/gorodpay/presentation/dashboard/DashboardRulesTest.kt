/*
 * The rules the dashboard's jobs rest on, each on the app's own code with the stand-in backend's
 * replies: the carousel's order (every kind of card by the order the user saved, the virtual card
 * at the place kept for it), a bank card's rides (a page of 60, the next page asked for by the
 * count of pages held, none after a short page; the filters sent and the chips they make), and
 * the branches of the dashboard's popups for a card added, a payment not written and a payment
 * written.
 */
package ru.renremex.gorodpay.presentation.dashboard

import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import me.aartikov.replica.client.ReplicaClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renremex.gorodpay.R
import ru.renremex.gorodpay.cards.data.bankcards.BankCardDetailsHistoryRepositoryImpl
import ru.renremex.gorodpay.cards.data.bankcards.BankCardsService
import ru.renremex.gorodpay.cards.data.bankcards.dto.HistoryKey
import ru.renremex.gorodpay.cards.data.common.dto.CardsResponse
import ru.renremex.gorodpay.cards.data.common.dto.toCardsDomainList
import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.Card
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardDetailsFilterState
import ru.renremex.gorodpay.cards.presentation.recycler.FilterChipItem
import ru.renremex.gorodpay.cards.presentation.recycler.toItems
import ru.renremex.gorodpay.cards.presentation.toHasDelayedPopupScreenModel
import ru.renremex.gorodpay.cards.presentation.toRecordedPopupScreenModel
import ru.renremex.gorodpay.core.data.api.transport.TransportType
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.Product
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.domain.main.getSuccessAddedTransportCard
import ru.renremex.gorodpay.data.DataDIModule
import ru.renremex.gorodpay.data.HttpDIModule
import ru.renremex.gorodpay.data.source.AppStateSourceImpl
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.stubs.backend.BackendServer
import ru.renremex.gorodpay.stubs.backend.payInvoice

@RunWith(RobolectricTestRunner::class)
class DashboardRulesTest {

    companion object {
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = AppTestSupport.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            server.stop()
        }
    }

    private val http = OkHttpClient()
    private val moshi = HttpDIModule.provideMoshi()

    @Test
    fun carouselOrdersEveryKindOfCardAsSavedAndPutsTheVirtualCardAtItsPlace() {
        val user = AppTestSupport.signUp(server, "79992019001")
        post("mobile/TransportCard/RegisterCard", user.accessToken, """{"cardName":"","cardNumber":"0123459001","cardType":"Troika","registrationType":"Manual"}""")
        bindBankCard(user.accessToken)
        post("mobile/LocalCard/RegisterCard", user.accessToken, """{"beneficiaryId":"7700000000000002"}""")
        val ids = dashboard(user.accessToken).let { reply ->
            listOf("bankCards" to "cardInfo", "localCards" to "cardId", "transportCards" to "id").map { (group, key) ->
                val card = reply.getJSONArray(group).getJSONObject(0)
                if (key == "cardInfo") card.getJSONObject(key).getString("id") else card.getString(key)
            }
        }
        // the order saved on ChangingCardsOrder: the bank card, the school card, the Тройка
        post("mobile/Dashboard/SortCards", user.accessToken, method = "PUT", body = ids.mapIndexed { order, id -> """{"id":"$id","order":$order}""" }.joinToString(",", "[", "]"))

        val reply = moshi.adapter(CardsResponse::class.java).fromJson(AppTestSupport.get(server, "mobile/Dashboard/GET", user.accessToken))!!
        val appState = AppStateSourceImpl(
            DataDIModule.providePinkMan(RuntimeEnvironment.getApplication()), DataDIModule.providePref(RuntimeEnvironment.getApplication()), moshi
        )
        fun Card.id() = (this as? BankCard)?.id ?: (this as TransportCard).id
        assertEquals(ids, reply.toCardsDomainList(appState, null).map { it.id() })

        // a virtual card goes where it was kept; kept past the end, it goes last and that place is kept
        appState.virtualCardSortedIndex = 1
        val withVirtual = reply.copy(virtualCardReference = "virtual-1").toCardsDomainList(appState, null)
        assertTrue((withVirtual[1] as BankCard).isVirtualCard)
        assertEquals(ids, withVirtual.filterIndexed { index, _ -> index != 1 }.map { it.id() })
        appState.virtualCardSortedIndex = 9
        assertTrue((reply.copy(virtualCardReference = "virtual-1").toCardsDomainList(appState, null)[3] as BankCard).isVirtualCard)
        assertEquals(3L, appState.virtualCardSortedIndex)
    }

    @Test
    fun ridesComeInPagesOf60AndTheFiltersAskForTheirRidesOnly() {
        val user = AppTestSupport.signUp(server, "79992019002")
        val card = bindBankCard(user.accessToken)
        repeat(61) { i -> server.tap(card, 4_500, transport = if (i % 3 == 0) "Tram" else "Bus") }
        val pages = mutableListOf<String>()
        val service = HttpDIModule.provideRetrofitBuilder(moshi).baseUrl(server.baseUrl).client(
            OkHttpClient.Builder().addInterceptor { chain ->
                pages += chain.request().url.queryParameter("Page").orEmpty()
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${user.accessToken}").build())
            }.build()
        ).build().create(BankCardsService::class.java)
        val replica = BankCardDetailsHistoryRepositoryImpl(ReplicaClient(), service).historyReplica
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        try {
            val key = MutableStateFlow<HistoryKey?>(HistoryKey(filterCard = card, cardType = "TravelCard"))
            val observer = replica.observe(scope, MutableStateFlow(true), key)
            fun rides() = observer.stateFlow.value.data
            AppTestSupport.waitUntil("the first page") { rides()?.items?.size == 60 }
            assertTrue(rides()!!.hasNextPage)
            replica.loadNext(key.value!!)
            AppTestSupport.waitUntil("the second page") { rides()?.items?.size == 61 }
            // a short page is the last
            assertFalse(rides()!!.hasNextPage)
            assertEquals(listOf("1", "2"), pages)

            // the trams of a period: the reply gives the period back, the period chip shows it
            val from = Date(System.currentTimeMillis() - 86_400_000L)
            val to = Date(System.currentTimeMillis() + 86_400_000L)
            key.value = key.value!!.copy(fromDate = from, toDate = to, transportTypes = listOf(TransportType.TRAM))
            AppTestSupport.waitUntil("the trams") { rides()?.items?.size == 21 }
            assertTrue(rides()!!.items.all { it.transportType.name == "TRAM" })
            val filters = rides()!!.pages.last().filters
            assertEquals(listOf(from.time / 1000, to.time / 1000), listOf(filters.fromDate!!.time / 1000, filters.toDate!!.time / 1000))
        } finally {
            scope.cancel()
        }
    }

    @Test
    fun rideFilterChipsShowWhatIsChosen() {
        fun List<FilterChipItem>.titles() = map { it.title }
        val none = BankCardDetailsFilterState().toItems(includeProductFilter = true).filterIsInstance<FilterChipItem>()
        // no ticket of the card was ridden: no ticket chip
        assertEquals(listOf(ResourceString.Res(R.string.card_filter_period), ResourceString.Res(R.string.card_filter_transport)), none.titles())

        val day = java.util.Calendar.getInstance().apply { set(2026, 11, 5, 0, 0, 0) }.time
        val chosen = BankCardDetailsFilterState(
            products = listOf(Product(102, "20 поездок", null)),
            selectedProduct = 102,
            selectedTransportTypes = listOf(1, 2),
            fromDate = day,
            toDate = day,
        ).toItems(includeProductFilter = true).filterIsInstance<FilterChipItem>()
        assertEquals(
            listOf(
                ResourceString.Raw("20 поездок"),
                ResourceString.Raw("5 дек 2026—5 дек 2026"),
                ResourceString.Res(R.string.card_filter_rides_transport_count, listOf("2")),
            ),
            chosen.titles()
        )
        // a period with one end only is no period: the chip still offers one
        assertEquals(
            ResourceString.Res(R.string.card_filter_period),
            BankCardDetailsFilterState(fromDate = day).toItems(includeProductFilter = false).filterIsInstance<FilterChipItem>().single { it.id == 0L }.title
        )
    }

    @Test
    fun popupsForACardAddedAPaymentNotWrittenAndOneWritten() {
        // added: the top-up or the dashboard, the choice handed back under its key
        val added = getSuccessAddedTransportCard()
        assertEquals(ResourceString.Res(R.string.common_refill_button), added.buttonText)
        assertEquals(ResourceString.Res(R.string.common_to_dashboard_button), added.additionalButtonText)
        assertEquals(7, added.requestCode)
        assertEquals("TRANSPORT_CARD_ADDED_DIALOG_DATA_KEY", added.resultDataKey)

        // not written: with NFC to write it with, a button that opens the writer; without, only
        // what to do, and no request code (closing it opens nothing)
        val writable = toHasDelayedPopupScreenModel(true, 4)
        assertEquals(ResourceString.Res(R.string.transport_card_has_delayed_payment_write_button_text), writable.buttonText)
        assertEquals(4, writable.requestCode)
        val withoutNfc = toHasDelayedPopupScreenModel(false, null)
        assertEquals(ResourceString.Res(R.string.transport_card_has_delayed_payment_subtitle), withoutNfc.text)
        assertEquals(ResourceString.Res(R.string.common_understand_button), withoutNfc.buttonText)
        assertNull(withoutNfc.requestCode)

        // written: Samara's card has its own words
        assertEquals(ResourceString.Res(R.string.transport_card_payment_wrote_unrecorded_success_title), toRecordedPopupScreenModel(TransportCardType("Troika"), 3).title)
        assertEquals(ResourceString.Res(R.string.samara_transport_card_payment_wrote_unrecorded_success_title), toRecordedPopupScreenModel(TransportCardType("samara"), 3).title)
    }

    // ---- the backend, as the app calls it -----------------------------------------------------

    private fun post(path: String, token: String, body: String, method: String = "POST"): String =
        http.newCall(Request.Builder().url(server.baseUrl + path).method(method, body.toRequestBody("application/json".toMediaType())).header("Authorization", "Bearer $token").build())
            .execute().use { response ->
                val text = response.body?.string().orEmpty()
                check(response.isSuccessful) { "$path answered ${response.code}: $text" }
                text
            }

    private fun dashboard(token: String) = JSONObject(AppTestSupport.get(server, "mobile/Dashboard/GET", token))

    /** A bank card bound and paid for; its id. */
    private fun bindBankCard(token: String): String {
        val invoice = JSONObject(post("mobile/Card/RegisterCard", token, "{}")).getString("invoiceId")
        server.payInvoice("Привязка")
        return JSONObject(AppTestSupport.get(server, "mobile/Card/GetInvoiceInfo?invoiceId=$invoice", token)).getString("cardId")
    }
}
