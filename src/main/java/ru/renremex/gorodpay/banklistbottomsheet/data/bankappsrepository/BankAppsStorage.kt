/*
 * Keeps a string list in one cache-directory file, joined by APP_SEPARATOR, and treats the file as
 * gone once it is more than fourteen days old.
 */
package ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository

import android.content.Context
import java.io.File
import java.io.FileNotFoundException
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import me.aartikov.replica.single.Storage

private const val CACHE_FILE_NAME = "spb_cache"
private const val DAYS_TO_REFRESH = 14
private const val MS_IN_SECOND = 1000

internal class BankAppsStorage(val context: Context) : Storage<List<String>> {
    override suspend fun write(data: List<String>) {
        File(context.cacheDir, CACHE_FILE_NAME).writeText(data.joinToString(separator = APP_SEPARATOR))
    }

    override suspend fun read(): List<String>? {
        return try {
            val cacheFile = File(
                context.cacheDir,
                CACHE_FILE_NAME
            )

            // A missing file reports lastModified 0, which lands in 1970, so its age exceeds the
            // limit and read returns null.
            val lastModied = LocalDateTime.ofEpochSecond(
                cacheFile.lastModified() / MS_IN_SECOND,
                0,
                ZoneOffset.UTC
            )
            val now = LocalDateTime.now(ZoneOffset.UTC)
            // toDays truncates, so a file 14 days 23 hours old counts as 14 and is kept; at 15
            // days it is deleted.
            val daysPast = Duration.between(lastModied, now).toDays()

            if (daysPast > DAYS_TO_REFRESH) {
                cacheFile.delete()
                null
            } else {
                val data = cacheFile.readText()
                // Writing an empty list leaves an empty file, which reads back as null rather than
                // an empty list.
                if (data.isNotEmpty()) {
                    data.split(APP_SEPARATOR)
                } else {
                    null
                }
            }
        } catch (ex: FileNotFoundException) {
            null
        }
    }

    override suspend fun remove() {
        // silent fail
        try {
            val cacheFile = File(
                context.cacheDir,
                CACHE_FILE_NAME
            )
            cacheFile.delete()
        } catch (ex: FileNotFoundException) {
            // do nothing
        }
    }
}
