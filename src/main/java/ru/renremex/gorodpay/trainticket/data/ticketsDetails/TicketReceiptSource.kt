/*
 * Keeps ticket receipt PDFs as files in the app cache directory, one caller-named subfolder each,
 * and pulls a barcode image out of PDF bytes. The save, exists and delete calls all build the same
 * cacheDir/folderName/fileName path, so callers must pass the same names each time. Opening a
 * receipt turns that path into a content URI for an outside viewer, so the file must be saved
 * first. File and PDF work runs on the injected IO dispatcher.
 */
package ru.renremex.gorodpay.trainticket.data.ticketsDetails

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.dravotra.mvi.common.DispatchersProvider
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.withContext

class TicketReceiptSource @Inject constructor(
    private val dispatchersProvider: DispatchersProvider,
    @ApplicationContext val context: Context,
) {

    /**
     * Returns null when no page holds an image XObject, for example a PDF with only text and
     * vector drawing.
     */
    suspend fun getBarcodeFromPdf(byteArray: ByteArray): Bitmap? {
        return withContext(dispatchersProvider.io){
            val pdfBoxDocument = PDDocument.load(byteArray)
            var bitmap: Bitmap? = null
            try {
                // The first embedded image in the document is taken as the barcode
                loop@ for (page in pdfBoxDocument.pages) {
                    for (resName in page.resources.xObjectNames) {
                        val image = page.resources.getXObject(resName)
                        if (image is PDImageXObject) {
                            bitmap = image.image
                            break@loop
                        }
                    }
                }
            } finally {
                // The bitmap is already decoded by this point, so it stays valid after the document is
                // closed.
                pdfBoxDocument.close()
            }
            bitmap
        }
    }

    suspend fun saveTicketReceiptToInternalCache(
        byteArray: ByteArray,
        fileName: String,
        folderName: String
    ) {
        withContext(dispatchersProvider.io) {
            // mkdirs also creates a missing cache subfolder path. An existing file with the same
            // name is overwritten.
            val ticketsDir = File(context.cacheDir, folderName)
            if (!ticketsDir.exists()) {
                ticketsDir.mkdirs()
            }
            FileOutputStream(File(ticketsDir, fileName)).use { it.write(byteArray) }
        }
    }

    suspend fun isFileExist(fileName: String, folderName: String): Boolean = withContext(dispatchersProvider.io) {
        val ticketsDir = File(context.cacheDir, folderName)
        File(ticketsDir, fileName).exists()
    }

    suspend fun openTicketReceipt(pdfName: String, folderName: String) {
        val uri = getUriFromFileName(pdfName, folderName)

        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // A new task is needed because the context is the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Without this flag the viewer app cannot read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, "application/pdf")
        try {
            ContextCompat.startActivity(context, intent, null)
        } catch (e: ActivityNotFoundException) {
            // No app on the device views PDF files, so nothing opens.
        }
    }

    suspend fun deleteTicketsFolder(folderName: String) {
        withContext(dispatchersProvider.io) {
            File(context.cacheDir, folderName).deleteRecursively()
        }
    }

    private suspend fun getUriFromFileName(fileName: String, folderName: String): Uri {
        return withContext(dispatchersProvider.io) {
            val ticketsDir = File(context.cacheDir, folderName)
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                File(ticketsDir, fileName),
            )
        }
    }
}
