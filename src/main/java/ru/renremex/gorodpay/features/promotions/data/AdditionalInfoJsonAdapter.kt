/*
 * Moshi adapter that reads an AdditionalInfo from a JSON object with an optional nested size
 * object and an htmlContent string. Keys are matched by index against prebuilt option lists, and
 * unknown keys at either level are skipped together with their values. Parsed values go into
 * local variables, and missing numbers or content fall back to zero or an empty string when the
 * result is built.
 */
package ru.renremex.gorodpay.features.promotions.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util
import ru.renremex.gorodpay.features.promotions.domain.AdditionalInfo
import ru.renremex.gorodpay.features.promotions.domain.PromotionSize

class AdditionalInfoJsonAdapter {

    /**
     * The position of each name in these lists is the index that selectName returns and that the
     * when branches below match.
     */
    private val topLevelKeys = JsonReader.Options.of("size", "htmlContent")
    private val sizeKeys = JsonReader.Options.of("width", "height")

    @FromJson
    fun fromJson(reader: JsonReader): AdditionalInfo {
        var width: Int? = null
        var height: Int? = null
        var htmlContent: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(topLevelKeys)) {
                0 -> {
                    reader.beginObject()
                    while (reader.hasNext()) {
                        when (reader.selectName(sizeKeys)) {
                            // nextInt throws if the width or height value is not a number that
                            // fits in an Int.
                            0 -> width = reader.nextInt()
                            1 -> height = reader.nextInt()
                            else -> {
                                // selectName returns -1 for a name that is not in the list without
                                // consuming it, so the name must be skipped before its value.
                                reader.skipName()
                                reader.skipValue()
                            }
                        }
                    }
                    reader.endObject()
                }
                // A JSON null here makes nextString throw before the null check is reached.
                1 -> htmlContent = reader.nextString() ?: throw Util.unexpectedNull(
                    "htmlContent",
                    "htmlContent",
                    reader
                )
                else -> {
                    // ignored
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input with only "size" holding a width of 300 gives PromotionSize(300, 0)
        // and empty htmlContent.
        return AdditionalInfo(
            size = PromotionSize(width ?: 0, height ?: 0),
            htmlContent = htmlContent ?: ""
        )
    }

    @ToJson
    fun toJson(info: AdditionalInfo): String {
        return "{}"
    }
}
