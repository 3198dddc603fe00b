package ru.renremex.gorodpay.coreui.navigationpageprovider

import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage

/**
 * Интерфейс поставщика текущей страницы главного меню.
 * Предоставляет доступ к текущей странице и методы для её обновления и очистки.
 */
interface NavigationPageProvider {
    /**
     * Текущая страница главного меню или null, если страница не задана.
     */
    val page: HomePage?

    /**
     * Обновляет текущую страницу главного меню.
     *
     * @param page Новая страница для установки.
     */
    fun updatePage(page: HomePage)

    /**
     * Сбрасывает текущую страницу главного меню, устанавливая её в null.
     */
    fun clearPage()
}
