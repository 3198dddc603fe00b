/*
 * Bottom sheet store type: an MVIKotlin Store with intent, state and label all typed as Any.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet

import com.arkivanov.mvikotlin.core.store.Store

interface TroikaTariffsBottomSheetStore : Store<Any, Any, Any>
