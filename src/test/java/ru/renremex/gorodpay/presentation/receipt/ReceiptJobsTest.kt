/*
 * A receipt from the app's start: a signed-in user who bought a ticket for their bank card opens
 * the card from the dashboard, the ticket's sheet and its receipt, which the backend first fails
 * to give (the error and its retry) and then gives: its lines on the screen. The save dialog saves
 * it into the phone's media store (a stand-in provider keeping each row's file): the file is the
 * backend's picture of the receipt's eleven lines, and the saved picture is opened; saved again it
 * is shared (the share intent carries the new picture); back leads to the card.
 */
package ru.renremex.gorodpay.presentation.receipt

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.renremex.gorodpay.R
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.paymentcards.PaymentsBackend
import ru.renremex.gorodpay.presentation.paymentcards.PaymentsScreen
import ru.renremex.gorodpay.stubs.backend.BackendServer
import ru.renremex.gorodpay.stubs.backend.payInvoice

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReceiptJobsTest {

    companion object {
        private lateinit var server: BackendServer
        private lateinit var backend: PaymentsBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = AppTestSupport.startBackend()
            backend = PaymentsBackend(server)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            server.stop()
        }
    }

    @Test
    fun ticketReceiptLoadedSavedAsItsPictureAndShared() {
        val media = Robolectric.setupContentProvider(MediaStandIn::class.java, MediaStore.AUTHORITY)
        val (screen, session) = PaymentsScreen.start(server, "79992350101", "receipt") { user ->
            backend.bindBankCard(user, "4111111111111111")
            val card = backend.bankCards(user).single().getJSONObject("cardInfo").getString("id")
            backend.post("mobile/ProductPurchase/Purchase/Spek", user.accessToken, backend.json("""{"cardId":"$card","ticketTypeId":"102"}"""))
            server.payInvoice("Проездной «20 поездок»")
        }
        val card = backend.bankCards(session).single()
        val cardId = card.getJSONObject("cardInfo").getString("id")
        val ticketId = card.getJSONObject("prepayedTickets").getJSONArray("prepayedTickets").getJSONObject(0).getLong("prepaidTicketId")
        val receipt = JSONObject(AppTestSupport.get(server, "mobile/ProductPurchase/GetFiscalProductInfo?cardId=$cardId&prepaidTicketId=$ticketId&cardType=BankCard", session.accessToken))

        // the ticket's sheet opens its receipt; the backend fails once, the retry loads it
        screen.tapText("• 1111")
        screen.waitForScreen("BankCardDetailsFragment")
        screen.waitFor("the ticket") { screen.textStarting("Осталось 20 ") != null }
        screen.tap(screen.textStarting("Осталось 20 ")!!)
        screen.waitFor("the ticket's sheet") { screen.byId(R.id.ticket_details_bottom_sheet_receipt_action_button) != null }
        server.outage("mobile/ProductPurchase/GetFiscalProductInfo")
        screen.tap(screen.buttonIn(screen.byId(R.id.ticket_details_bottom_sheet_receipt_action_button)!!))
        screen.waitForScreen("ReceiptFragment")
        screen.waitFor("the error") { screen.byId(R.id.receipt_empty) != null }
        screen.snap("receipt-error")
        screen.tap(screen.buttonIn(screen.byId(R.id.receipt_empty)!!))
        screen.waitForText(receipt.getString("carrierNameWithMunicipality"))
        assertNotNull(screen.text(receipt.getString("inn")))
        assertNotNull(screen.text(receipt.getString("terminal")))
        screen.snap("receipt")
        val lines = screen.rows(screen.activity.findViewById(R.id.receipt_recycler_view), R.id.receipt_info_title, R.id.receipt_info_text).toMap()
        assertEquals(listOf("20 поездок", "1200.00 ₽", receipt.getString("fd")), listOf(lines["Вид билета"], lines["Итого"], lines["ФД"]))

        // saved to the gallery: the media store's new row holds the backend's picture of the receipt
        screen.tap(screen.buttonIn(screen.activity.findViewById(R.id.receipt_save_action_button)))
        screen.waitForText("Сохранить в галерею")
        screen.snap("receipt-save-dialog")
        screen.tapText("Сохранить в галерею")
        val viewed = chosen(screen)
        assertEquals(Intent.ACTION_VIEW, viewed.action)
        val saved = media.files.getValue(viewed.data!!)
        val picture = saved.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val original = backendPicture(session, "mobile/ProductPurchase/GetProductImage/$cardId/$ticketId?cardType=BankCard")
        // the backend draws the receipt's 11 lines, 28 px each, under a 40 px margin
        assertEquals(listOf(640, 40 + 11 * 28), listOf(picture.width, picture.height))
        assertEquals(listOf(original.width, original.height), listOf(picture.width, picture.height))
        assertTrue("the saved picture is the receipt's", meanDifference(original, picture) < 8)
        assertTrue("each line is written", (0 until 11).all { line -> (20 until 620).any { x -> grey(picture.getPixel(x, 30 + line * 28)) < 128 } })

        // saved again and shared: the share intent carries the new picture
        screen.tap(screen.buttonIn(screen.activity.findViewById(R.id.receipt_save_action_button)))
        screen.tapText("Поделиться")
        val shared = chosen(screen)
        assertEquals(Intent.ACTION_SEND, shared.action)
        val stream = shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(listOf(viewed.data, stream), media.files.keys.toList())
        assertEquals(saved.length(), media.files.getValue(stream).length())

        // back to the card
        screen.activity.onBackPressedDispatcher.onBackPressed()
        screen.waitForScreen("BankCardDetailsFragment")
    }

    /** The intent the app's chooser was started with. */
    private fun chosen(screen: PaymentsScreen): Intent {
        var started: Intent? = null
        screen.waitFor("the chooser") {
            started = shadowOf(screen.activity).nextStartedActivity
            started != null
        }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        return started!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    private fun backendPicture(session: AppTestSupport.Session, path: String): Bitmap =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + path).header("Authorization", "Bearer ${session.accessToken}").build())
            .execute().use { BitmapFactory.decodeStream(it.body!!.byteStream()) }

    private fun grey(color: Int) = ((color shr 16 and 0xFF) + (color shr 8 and 0xFF) + (color and 0xFF)) / 3

    /** The mean difference of two pictures' grey levels (0..255). */
    private fun meanDifference(a: Bitmap, b: Bitmap): Double {
        var sum = 0L
        for (y in 0 until a.height) for (x in 0 until a.width) sum += kotlin.math.abs(grey(a.getPixel(x, y)) - grey(b.getPixel(x, y)))
        return sum.toDouble() / (a.width * a.height)
    }

    /** The phone's media store as far as a saved picture goes: each inserted row and its file. */
    class MediaStandIn : ContentProvider() {
        val files = linkedMapOf<Uri, File>()

        override fun onCreate() = true

        /** A new row and its file, which the row's output stream writes. */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val row = ContentUris.withAppendedId(uri, files.size + 1L)
            val file = File.createTempFile("media", ".jpg").apply { deleteOnExit() }
            files[row] = file
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(row) { FileOutputStream(file) }
            return row
        }

        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = if (uri in files) 1 else 0

        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = if (files.remove(uri) != null) 1 else 0

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) = null

        override fun getType(uri: Uri) = "image/jpeg"
    }
}
