/*
 * Builder contract for the scanner's Dagger component. The screen model and router are bound as
 * instances, both qualified with the fragment's FragmentRouter annotation, and build() is called
 * after both are supplied.
 */
package ru.renremex.gorodpay.barcodescanner.presentation

import dagger.BindsInstance
import ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerComponent
import ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface BarcodeScannerComponentBuilder {

    fun build(): BarcodeScannerComponent

    fun model(
        @BindsInstance
        @FragmentRouter(clazz = BarcodeScannerFragment::class)
        model: BarcodeScannerScreenModel
    ): BarcodeScannerComponentBuilder

    fun router(
        @BindsInstance
        @FragmentRouter(clazz = BarcodeScannerFragment::class)
        router: AppRouter
    ): BarcodeScannerComponentBuilder
}
