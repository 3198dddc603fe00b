/*
 * Defines the MVIKotlin store contract for the tariffs screen, in which the UI sends Intents,
 * renders the current State and reacts to one-off Labels. Action and Result are internal
 * vocabulary for the store: each Result holds a value of the same type as one State field
 * (screenState, emptyState or rates), so a reducer can apply it by copying State with that field
 * replaced. State is Parcelable, so the whole screen snapshot, including the rates map, can be
 * saved and restored. The defaults describe a loading screen with no rates, no empty or error
 * state, and swipe refresh turned off.
 */
package ru.renremex.gorodpay.rates.domain.main

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import java.util.Date
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.cards.domain.ShortBankCard
import ru.renremex.gorodpay.cards.domain.bankcards.PrepayTicketForPurchaseInfo
import ru.renremex.gorodpay.cards.domain.bankcards.RateKey
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.LceState

/**
 * Only Intent, State and Label are type parameters of Store. Callers can therefore send intents,
 * observe state and collect labels, but they never see Actions or Results.
 */
interface RatesStore : Store<RatesStore.Intent, RatesStore.State, RatesStore.Label> {

    /**
     * Интенты для управления действиями пользователя на экране тарифов.
     */
    sealed interface Intent {
        /**
         * Намерение (интент) для выполнения действий в жизненном цикле экрана, таких как его появление на экране.
         */
        data object OnStart : Intent

        /**
         * Интент для обработки события, когда нажата кнопка "Назад" на экране тарифов.
         */
        data object OnBackPressed: Intent

        /**
         * Интент для выполнения действий в жизненном цикле экрана, таких как закрытие экрана.
         */
        data object OnStop : Intent

        /**
         * Интент для жеста "Потяни, чтобы обновить"
         */
        data object RefreshData : Intent

        /**
         * Интент для обработки события, когда пользователь нажимает на интерфейсный элемент тарифа.
         * @param key Ключ тарифа, выбранного пользователем.
         */
        data class RateClick(val key: RateKey) : Intent
        /**
         * Ретрай загрузки данных
         */
        data object RetryLoadData : Intent
    }

    /**
     * Действия (actions) для выполнения действий в жизненном цикле экрана.
     */
    sealed interface Action {
        /**
         * Действие для выполнения действий в жизненном цикле экрана, таких как его появление на экране.
         */
        data object Init : Action
    }

    /**
     * Состояние экрана тарифов.
     *
     * @property rates Тарифы, доступные для выбора пользователем.
     * @property emptyState Состояние отображения пустого состояния, если тарифы не загружены или недоступны.
     * @property enableSwipeRefresh Доступен ли жест "Потяни, чтобы обновить".
     * @property screenState Текущее состояние экрана, указывающее на то, загружены ли данные, произошла ли ошибка или что-то другое.
     */
    @Parcelize
    data class State(
        val rates: Map<RateKey, List<PrepayTicketForPurchaseInfo>> = emptyMap(),
        val emptyState: EmptyErrorState? = null,
        val enableSwipeRefresh: Boolean = false,
        val screenState: LceState = LceState.IS_LOADING,
    ) : Parcelable

    /**
     * Результаты выполнения действий пользовательского интерфейса на экране тарифов.
     */
    sealed interface Result {

        /**
         * Результат для обновления состояния экрана тарифов.
         * @property state Новое состояние экрана.
         */
        data class UpdateScreenState(val state: LceState) : Result

        /**
         * Результат для обновления состояния экрана тарифов, в случае ошибки.
         * @property emptyState Новое состояние пустого экрана.
         */
        data class UpdateErrorState(val emptyState: EmptyErrorState) : Result

        /**
         * Результат для обновления состояния экрана тарифов, когда он пуст.
         * @property emptyState Новое состояние пустого экрана.
         */
        data class UpdateEmptyState(val emptyState: EmptyErrorState) : Result

        /**
         * Результат для обновления списка тарифов.
         * @property rates Новый список тарифов.
         */
        data class UpdateTickets(
            val rates: Map<RateKey, List<PrepayTicketForPurchaseInfo>>,
        ) : Result

    }

    /**
     * Лейблы для отображения событий или действий пользовательского интерфейса на экране тарифов.
     */
    sealed interface Label {
        /**
         * Лейбл для перехода назад.
         */
        data object Back : Label

        /**
         * A label that asks the host to navigate to a ticket details screen. It carries the bank
         * card, the selected ticket and a list of string/Date pairs. The list may be empty, and
         * the pairs keep whatever order the store produced them in, so any sorting has to be done
         * by the receiver.
         */
        data class ShowTicketDetailsScreen(
            val bankCard: ShortBankCard,
            val ticket: PrepayTicketForPurchaseInfo,
            val ticketsPrepayIdsAndDates: List<Pair<String, Date?>>,
        ) : Label

        /**
         * Лейбл для отображения боттом шита.
         */
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label

        /**
         * A label that asks the host to log out. The phone is nullable, so the receiver must also
         * handle the case where no number is passed.
         */
        data class Logout(
            val phone: String?,
        ) : Label
    }
}
