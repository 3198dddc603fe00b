package ru.renremex.gorodpay.rates.presentation.main

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.rates.domain.main.RatesComponent
import ru.renremex.gorodpay.rates.domain.main.RatesScreenModel

/**
 * Билдер компонента экрана
 */
interface RatesComponentBuilder {

    /**
     * Установить модель, с которой будет создан компонет из билдера
     */
    fun model(@BindsInstance model: RatesScreenModel): RatesComponentBuilder

    /**
     * Установить роутер, с которым будет создан компонет из билдера
     */
    fun router(@BindsInstance @FragmentRouter(RatesFragment::class) router: AppRouter): RatesComponentBuilder

    /**
     * Билд компонента экрана
     */
    fun build(): RatesComponent
}
