/*
 * Models one parsed FAQ theme and turns parsed themes into domain QuestionTheme objects, building
 * each icon URL from a caller-supplied base URL.
 */
package ru.renremex.gorodpay.features.help.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale
import ru.renremex.gorodpay.features.help.domain.QuestionTheme

@JsonClass(generateAdapter = true)
class QuestionThemeResponse(
    @Json(name = "title")
    val title: String,
    @Json(name = "problemType")
    val iconName: String? = null,
    @Json(name = "problems")
    val problems: List<HelpProblemResponse>
)

// Themes without problems are skipped
fun List<QuestionThemeResponse>.toDomain(baseUrl: String): List<QuestionTheme> =
    mapNotNull { if (it.problems.isNotEmpty()) it.toDomain(baseUrl) else null }

/**
 * Icon URL joins base, static path, icon name and extension, e.g. base "B/" with name "Card" gives
 * "B/static/faq-icons/card.svg"; Locale.ROOT keeps lowercasing independent of device locale. A
 * theme without an icon name has no icon URL, so its row shows no icon.
 */
fun QuestionThemeResponse.toDomain(baseUrl: String): QuestionTheme =
    QuestionTheme(
        title = title,
        iconUrl = iconName?.let { "$baseUrl${ICON_STATIC_URL_SUFFIX}${it.lowercase(Locale.ROOT)}$ICON_URL_EXTENSION" },
        problems = problems.toDomain()
    )

private const val ICON_STATIC_URL_SUFFIX = "static/faq-icons/"
private const val ICON_URL_EXTENSION = ".svg"
