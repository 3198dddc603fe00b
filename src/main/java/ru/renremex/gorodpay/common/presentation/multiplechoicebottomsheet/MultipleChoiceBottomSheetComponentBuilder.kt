package ru.renremex.gorodpay.common.presentation.multiplechoicebottomsheet

import dagger.BindsInstance
import ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet.MultipleChoiceBottomSheetComponent
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.MultipleChoiceBottomSheetModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

/**
 * Строитель компоненты экрана
 */
interface MultipleChoiceBottomSheetComponentBuilder {

    /**
     * Создать компоненту
     */
    fun build(): MultipleChoiceBottomSheetComponent

    /**
     * Прикрепить роутер фрагмента
     */
    fun router(
        @BindsInstance
        @FragmentRouter(clazz = MultipleChoiceBottomSheetFragment::class)
        fragmentRouter: AppRouter
    ): MultipleChoiceBottomSheetComponentBuilder

    /**
     * Прикрепить входную модель
     */
    fun model(
        @BindsInstance model: MultipleChoiceBottomSheetModel
    ): MultipleChoiceBottomSheetComponentBuilder
}
