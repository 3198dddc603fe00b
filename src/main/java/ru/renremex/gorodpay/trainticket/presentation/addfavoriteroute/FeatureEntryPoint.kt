package ru.renremex.gorodpay.trainticket.presentation.addfavoriteroute

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<AddFavoriteRouteBinder>
}
