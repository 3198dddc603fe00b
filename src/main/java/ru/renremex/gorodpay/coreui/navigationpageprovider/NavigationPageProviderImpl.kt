/*
 * Keeps the current home-menu page in a MutableStateFlow that starts at null. updatePage writes a
 * new page, clearPage writes null, and page reads the latest value synchronously.
 */
package ru.renremex.gorodpay.coreui.navigationpageprovider

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage

/**
 * Реализация [NavigationPageProvider], использующая MutableStateFlow для хранения
 * текущей страницы главного меню (навигации).
 */
internal class NavigationPageProviderImpl @Inject constructor(
) : NavigationPageProvider {

    /**
     * Only the flow's current value is ever read, so callers always see the last write, or null
     * before any update or after clearPage.
     */
    private val pageStateFlow: MutableStateFlow<HomePage?> = MutableStateFlow(null)

    /**
     * Текущая страница главного меню.
     */
    override val page: HomePage? get() = pageStateFlow.value

    /**
     * Обновляет текущую страницу главного меню.
     *
     * @param page Новая страница для установки.
     */
    override fun updatePage(page: HomePage) {
        pageStateFlow.value = page
    }

    /**
     * Сбрасывает текущую страницу главного меню, устанавливая её в null.
     */
    override fun clearPage() {
        pageStateFlow.value = null
    }
}
