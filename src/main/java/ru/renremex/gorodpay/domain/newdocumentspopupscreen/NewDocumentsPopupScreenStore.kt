/*
 * Defines the popup store contract: one button-click intent in and one button-click label out,
 * with Any as the state type because the store keeps no state.
 */
package ru.renremex.gorodpay.domain.newdocumentspopupscreen

import com.arkivanov.mvikotlin.core.store.Store

interface NewDocumentsPopupScreenStore : Store<NewDocumentsPopupScreenStore.Intent, Any, NewDocumentsPopupScreenStore.Label> {

  sealed interface Intent {
    data object ActionButtonClicked : Intent
  }

  sealed interface Label {
    data object ButtonClicked : Label
  }
}
