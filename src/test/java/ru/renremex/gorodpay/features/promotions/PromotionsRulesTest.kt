/*
 * Promotion rules with branches that the promotions screen rests on: how the banner's additional
 * info is read from its JSON text, how a promotion becomes a banner row, and how new promotions
 * replace an empty or error state.
 */
package ru.renremex.gorodpay.features.promotions

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateType
import ru.renremex.gorodpay.features.promotions.data.AdditionalInfoJsonAdapter
import ru.renremex.gorodpay.features.promotions.domain.AdditionalInfo
import ru.renremex.gorodpay.features.promotions.domain.Promotion
import ru.renremex.gorodpay.features.promotions.domain.PromotionSize
import ru.renremex.gorodpay.features.promotions.domain.PromotionsReducer
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore
import ru.renremex.gorodpay.features.promotions.presentation.view.PromotionItem
import ru.renremex.gorodpay.features.promotions.presentation.view.toUiItem

@RunWith(RobolectricTestRunner::class)
class PromotionsRulesTest {

    private fun parse(json: String): AdditionalInfo? =
        Moshi.Builder().add(AdditionalInfoJsonAdapter()).build().adapter(AdditionalInfo::class.java).fromJson(json)

    @Test
    fun additionalInfoIsReadWithUnknownKeysSkippedAndMissingPartsEmpty() {
        // The unknown "kind" object and the unknown "depth" inside size are both skipped,
        // including the nested object, without breaking the read.
        assertEquals(
            AdditionalInfo(PromotionSize(600, 300), "<p>Скидка</p>"),
            parse("""{"kind":{"a":1},"size":{"width":600,"depth":2,"height":300},"htmlContent":"<p>Скидка</p>"}""")
        )
        // A missing height reads as 0 and a missing htmlContent as an empty string.
        assertEquals(AdditionalInfo(PromotionSize(320, 0), ""), parse("""{"size":{"width":320}}"""))
    }

    @Test
    fun promotionWithoutInfoBecomesASquareBannerWithoutContent() {
        // With no additional info, the banner gets null html and a 1 by 1 size, a square shape.
        assertEquals(PromotionItem(html = null, height = 1, width = 1), Promotion("1").toUiItem())
        // With info present, the width and height come from its size and the html from its
        // content.
        assertEquals(
            PromotionItem(html = "<p/>", height = 300, width = 600),
            Promotion("2", AdditionalInfo(PromotionSize(600, 300), "<p/>")).toUiItem()
        )
    }

    @Test
    fun newPromotionsReplaceTheEmptyState() {
        val empty = EmptyErrorState(image = 0, imageSize = ImageSize.MEDIUM, viewType = EmptyErrorStateType.LOCAL_LIST)
        // Starts from the default state, sets an empty state first, then delivers the promotions.
        val state = with(PromotionsReducer()) {
            PromotionsStore.State()
                .reduce(PromotionsStore.Result.UpdateEmptyErrorState(empty))
                .reduce(PromotionsStore.Result.UpdatePromotions(listOf(Promotion("1"))))
        }

        assertEquals(listOf(Promotion("1")), state.promotions)
        // Receiving promotions clears the empty state that was set before.
        assertNull(state.emptyErrorState)
    }
}
