/*
 * Defines the popup store's contract. The screen sends one of two click intents and gets back a
 * matching label. The state type is Any, so labels are the only output.
 */
package ru.renremex.gorodpay.common.domain.advertisementpopupscreen

import com.arkivanov.mvikotlin.core.store.Store

/**
 * Store - ядро, объединяющее состояние, логику и цикл исполнения в MVI.
 *
 */
interface AdvertisementPopupScreenStore : Store<AdvertisementPopupScreenStore.Intent, Any, AdvertisementPopupScreenStore.Label> {

    /**
     * Набор интентов, исполняемых в [AdvertisementPopupScreenStore]
     *
     */
    sealed interface Intent {
        /**
         * Published back as Label.ButtonClicked by ButtonClickedIntentExecutor. CloseClicked
         * likewise becomes Label.Close.
         */
        data object ActionButtonClicked : Intent
        data object CloseClicked : Intent
    }

    /**
     * Лэйблы, публикуемые в [AdvertisementPopupScreenStore]
     *
     */
    sealed interface Label {
        data object Close : Label
        data object ButtonClicked : Label
    }

}
