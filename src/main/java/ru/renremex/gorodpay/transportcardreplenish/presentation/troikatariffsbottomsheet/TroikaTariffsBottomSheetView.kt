package ru.renremex.gorodpay.transportcardreplenish.presentation.troikatariffsbottomsheet

import com.dravotra.mvi.BaseView

interface TroikaTariffsBottomSheetView : BaseView<Any, Any>
