/*
 * Declares the builder for ChoosingAddCardTypeComponent. The screen model and the fragment-scoped
 * router are bound as instances, each setter returns the builder for chaining, and build is called
 * last to get the component.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype

import dagger.BindsInstance
import ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype.ChoosingAddCardTypeComponent
import ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype.ChoosingAddCardTypeScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

/**
 * Интерфейс для прокачки зависимостей
 */
interface ChoosingAddCardTypeComponentBuilder {

    fun model(@BindsInstance model: ChoosingAddCardTypeScreenModel): ChoosingAddCardTypeComponentBuilder

    /**
     * The FragmentRouter qualifier matches the one on the binder's router parameter, so this
     * instance is the one injected there.
     */
    fun router(@BindsInstance @FragmentRouter(ChoosingAddCardTypeFragment::class) router: AppRouter): ChoosingAddCardTypeComponentBuilder

    fun build(): ChoosingAddCardTypeComponent
}
