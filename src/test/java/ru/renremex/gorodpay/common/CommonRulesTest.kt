/*
 * Rules with branches that the common sheets rest on: which text the text input sheet lets the
 * user confirm, how the multiple choice sheet toggles options and what its confirm button returns,
 * and how the date and time sheet changes the chosen moment and hands it back.
 */
package ru.renremex.gorodpay.common

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.rx.observer
import com.dravotra.mvi.common.DispatchersProviderImpl
import com.dravotra.mvi.saving.SavedStateKeeper
import com.dravotra.mvi.store.UnicastStoreFactory
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renremex.gorodpay.common.domain.datetimebottomsheet.CancelClickIntentExecutor
import ru.renremex.gorodpay.common.domain.datetimebottomsheet.DateTimeBottomSheetStore
import ru.renremex.gorodpay.common.domain.datetimebottomsheet.DateTimeBottomSheetStoreFactory
import ru.renremex.gorodpay.common.domain.datetimebottomsheet.HourChangedIntentExecutor
import ru.renremex.gorodpay.common.domain.datetimebottomsheet.MinuteChangedIntentExecutor
import ru.renremex.gorodpay.common.domain.datetimebottomsheet.NextDayClickIntentExecutor
import ru.renremex.gorodpay.common.domain.datetimebottomsheet.PrevDayClickIntentExecutor
import ru.renremex.gorodpay.common.domain.datetimebottomsheet.ReadyClickIntentExecutor
import ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet.MultipleChoiceBottomSheetExecutor
import ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet.MultipleChoiceBottomSheetStore
import ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet.MultipleChoiceBottomSheetStoreFactory
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.textIsAllowed
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.DateTimeBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.MultipleChoiceBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.MultipleChoiceItemModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.ActionState

@RunWith(RobolectricTestRunner::class)
class CommonRulesTest {

    /**
     * A keeper with nothing saved, so the stores start from their models.
     */
    private object NothingSaved : SavedStateKeeper {
        override fun <P : Parcelable> get(key: String): P? = null
        override fun <S : Store<*, *, *>, P : Parcelable> register(store: S, key: String, stateProvider: S.() -> P) = Unit
        override fun unregister() = Unit
    }

    /**
     * Subscribes to the store's labels and returns the list the observer appends to. Call it
     * before sending intents, because labels published earlier never reach the list. The tests
     * read the list right after accept returns, with no waiting, so they rely on labels arriving
     * by then.
     */
    private fun <L : Any> Store<*, *, L>.collectLabels(): List<L> {
        val labels = mutableListOf<L>()
        labels(observer(onNext = { labels += it }))
        return labels
    }

    @Test
    fun textInputConfirmsOnlyTextThatPassesEveryCheck() {
        // Sets a minimum of 2, a maximum of 20, a pattern of Cyrillic letters and spaces, and a
        // blocked initial text. Each rejected input below breaks exactly one of these checks.
        val model = TextInputBottomSheetModel(
            requestCode = 1,
            dataKey = "name",
            title = ResourceString.Raw("Название"),
            initialText = "Дом",
            textMaximumLength = 20,
            textMinimumLength = 2,
            textRestrictionPattern = "[А-Яа-я ]+",
            isInitialTextBlocked = true,
        )
        // Six Cyrillic letters fit the pattern and both length limits, and differ from the initial
        // text, so every check passes.
        assertTrue(textIsAllowed("Работа", model))
        // Three spaces match the pattern and meet the minimum length of 2. Their rejection shows
        // that blank text is refused by a check of its own.
        assertFalse(textIsAllowed("   ", model))
        // One letter is below the minimum length of 2.
        assertFalse(textIsAllowed("Р", model))
        // Four characters fit the length limits, but Latin letters fail the pattern.
        assertFalse(textIsAllowed("Work", model))
        // the unchanged initial text of a blocked model cannot be confirmed
        assertFalse(textIsAllowed("Дом", model))
    }

    /**
     * Builds a fresh store over three options keyed a, b and c, with image resource 0 as a
     * placeholder. The selection that the test below expects only works out if no option starts
     * selected.
     */
    private fun multipleChoiceStore(): MultipleChoiceBottomSheetStore {
        val items = listOf("a", "b", "c").map {
            MultipleChoiceItemModel(ImageSource.Resource(0), ResourceString.Raw(it), it)
        }
        val model = MultipleChoiceBottomSheetModel(ResourceString.Raw("Выбор"), items, 1, "keys")
        return MultipleChoiceBottomSheetStoreFactory(
            UnicastStoreFactory,
            NothingSaved,
            MultipleChoiceBottomSheetExecutor(DispatchersProviderImpl),
            model,
        ).create()
    }

    @Test
    fun multipleChoiceTogglesOptionsAndReturnsTheChosenKeysInListOrder() {
        val store = multipleChoiceStore()
        val labels = store.collectLabels()

        // Taps c before a. The returned keys are still a then c, so the result follows the item
        // list and not the order of the taps.
        store.accept(MultipleChoiceBottomSheetStore.Intent.OnItemClicked("c"))
        store.accept(MultipleChoiceBottomSheetStore.Intent.OnItemClicked("a"))
        store.accept(MultipleChoiceBottomSheetStore.Intent.OnItemClicked("b"))
        // a second tap takes the option back
        store.accept(MultipleChoiceBottomSheetStore.Intent.OnItemClicked("b"))
        store.accept(MultipleChoiceBottomSheetStore.Intent.OnConfirmClicked)

        // After the taps c, a, b, b, options a and c are selected; b was tapped twice and ends up
        // unselected.
        assertEquals(listOf(true, false, true), store.state.items.map { it.isSelected })
        // Exactly one label is expected, so confirming publishes a single result and nothing else.
        assertEquals(listOf(MultipleChoiceBottomSheetStore.Label.ReturnResult(listOf("a", "c"))), labels)
    }

    @Test
    fun multipleChoiceConfirmWithNothingChosenKeepsTheSheetOpen() {
        val store = multipleChoiceStore()
        val labels = store.collectLabels()

        // The key matches no item, so no option becomes selected. Confirming with an empty
        // selection then publishes no label at all.
        store.accept(MultipleChoiceBottomSheetStore.Intent.OnItemClicked("unknown"))
        store.accept(MultipleChoiceBottomSheetStore.Intent.OnConfirmClicked)

        assertEquals(emptyList<MultipleChoiceBottomSheetStore.Label>(), labels)
    }

    @Test
    fun dateTimeChangesTheDayAndTimeAndReturnsTheChosenMoment() {
        // Calendar.set leaves the milliseconds that getInstance took from the clock, so the preset
        // carries a random sub-second part.
        val preset = Calendar.getInstance().apply { set(2024, Calendar.DECEMBER, 31, 10, 45, 0) }
        // Built with the same UnicastStoreFactory and NothingSaved as the multiple choice store,
        // so the model's date is the starting moment.
        val store = DateTimeBottomSheetStoreFactory(
            setOf(
                CancelClickIntentExecutor(),
                ReadyClickIntentExecutor(),
                NextDayClickIntentExecutor(),
                PrevDayClickIntentExecutor(),
                HourChangedIntentExecutor(),
                MinuteChangedIntentExecutor(),
            ),
            DispatchersProviderImpl,
            UnicastStoreFactory,
            NothingSaved,
            DateTimeBottomSheetModel("request", "date", ResourceString.Raw("Время"), preset.time),
        ).create()
        val labels = store.collectLabels()

        // The next-day step moves the date. The hour and minute steps then replace the 10:45 time
        // with 18:05 and keep the new day.
        store.accept(DateTimeBottomSheetStore.Intent.OnNextDayClick)
        store.accept(DateTimeBottomSheetStore.Intent.OnHourSelected(18))
        store.accept(DateTimeBottomSheetStore.Intent.OnMinuteSelected(5))
        store.accept(DateTimeBottomSheetStore.Intent.OnReadyButtonClick)

        // the next day of the last day of a year is the first day of the next one
        val expected = Calendar.getInstance().apply { set(2025, Calendar.JANUARY, 1, 18, 5, 0) }
        // single() also checks that the ready click published exactly one label before the cancel.
        val chosen = (labels.single() as DateTimeBottomSheetStore.Label.ReturnPositiveCode).chosenDate
        // The preset and expected calendars carry different milliseconds from their own
        // getInstance calls, so only whole seconds are compared.
        assertEquals(expected.timeInMillis / 1000, chosen.time / 1000)

        // The store keeps accepting intents after the ready click: the cancel click appends
        // Dismiss as the newest label.
        store.accept(DateTimeBottomSheetStore.Intent.OnCancelButtonClick)
        assertEquals(DateTimeBottomSheetStore.Label.Dismiss, labels.last())
    }

    @Test
    fun dateTimeDayButtonsCountWholeDaysFromToday() {
        // the same day of the next year lies past the week ahead: back is open, forward is not
        val nextYear = Calendar.getInstance().apply { add(Calendar.YEAR, 1) }
        // State is built directly from a date, with no store; the tests show it derives both day
        // button states from that date alone.
        val state = DateTimeBottomSheetStore.State(nextYear.time)

        assertEquals(ActionState.AVAILABLE, state.prevDayButtonState)
        assertEquals(ActionState.NOT_AVAILABLE, state.nextDayButtonState)
    }
}
