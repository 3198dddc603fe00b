package ru.renremex.gorodpay.common.domain.advertisementpopupscreen

/**
 * Экран рекламы. Реализация оформлена в паттерне MVI.
 *
 */
interface AdvertisementPopupScreenComponent {
}
