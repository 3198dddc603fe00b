/*
 * Downloads receipt images on the IO dispatcher and stores them on the device. A QR image is
 * written to a file in the app cache, and its absolute path is returned. A full receipt image is
 * decoded into a bitmap and inserted into the shared MediaStore images collection, and
 * insertImage's result string is returned. In both calls the boolean flag picks the ride endpoint
 * when true and the travel-card endpoint when false. prepaidTicketId is passed as the ride
 * ticketId in the ride case.
 */
package ru.renremex.gorodpay.receipt.data

import android.content.Context
import android.graphics.BitmapFactory
import android.provider.MediaStore
import com.dravotra.mvi.common.DispatchersProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat

private const val DEFAULT_IMAGE_NAME_PREFIX = "Receipt_"
private const val RECEIPT_QR_CODE_DIR_NAME = "receipt_qr"
private const val RECEIPT_SAVE_DATE_FORMAT = "dd_MM_yyyy_HH_mm"

class ReceiptSource @Inject constructor(
    private val dispatchersProvider: DispatchersProvider,
    @ApplicationContext
    private val context: Context,
    private val service: ReceiptService,
) {
    suspend fun getReceiptQrImage(
        cardId: String,
        prepaidTicketId: Long,
        cardType: String,
        isRideReceiptQrImage: Boolean
    ): String? {
        // Both the network call and the file write run on the IO dispatcher.
        return withContext(dispatchersProvider.io) {
            val body = if (!isRideReceiptQrImage) {
                service.getReceiptTravelCardQrImage(cardId, prepaidTicketId, cardType)
            } else
                service.getReceiptQrImage(cardId, prepaidTicketId, cardType)
            // The whole image is read into memory before it is written to the cache.
            val byteArray = body?.byteStream()?.readBytes() ?: return@withContext null

            return@withContext saveImageToCacheStorage(byteArray)
        }
    }

    suspend fun getReceiptImagePath(
        cardId: String,
        prepaidTicketId: Long,
        cardType: String,
        isRideImagePath: Boolean
    ): String? {
        return withContext(dispatchersProvider.io) {
            val body = if (!isRideImagePath) {
                service.getReceiptTravelCardImage(cardId, prepaidTicketId, cardType)
            } else
                service.getReceiptImage(cardId, prepaidTicketId, cardType)

            // BitmapFactory.decodeStream returns null for data it cannot decode, so an unreadable
            // image makes this method return null.
            val bitmap = body?.byteStream()?.run { BitmapFactory.decodeStream(this) }
                ?: return@withContext null
            // The title is the prefix, a space, then the current time formatted as
            // dd_MM_yyyy_HH_mm.
            return@withContext MediaStore.Images.Media.insertImage(
                context.contentResolver,
                bitmap,
                "$DEFAULT_IMAGE_NAME_PREFIX ${Date().toCustomFormat(RECEIPT_SAVE_DATE_FORMAT)}",
                null
            )
        }
    }

    // Keeps only the latest QR image: the cache directory is recreated on every save
    private suspend fun saveImageToCacheStorage(imageByteArray: ByteArray) =
        withContext(dispatchersProvider.io) {
            val receiptQRCodeCache = File(context.cacheDir, RECEIPT_QR_CODE_DIR_NAME)
            // Wiping the directory makes any path returned by an earlier call invalid.
            if (receiptQRCodeCache.exists()) receiptQRCodeCache.deleteRecursively()
            receiptQRCodeCache.mkdir()
            // The random UUID suffix gives each saved file a distinct name, such as receipt_qr_
            // followed by the UUID.
            val file = File(receiptQRCodeCache, "${receiptQRCodeCache.name}_${UUID.randomUUID()}")
            file.writeBytes(imageByteArray)
            return@withContext file.absolutePath
        }
}
