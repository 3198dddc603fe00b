package ru.renremex.gorodpay.core.domain.model.transportmodel

/**
 * Представляет доступные типы транспорта.
 */
enum class TransportFlowType {

    /**
     * Автобус.
     */
    BUS,

    /**
     * Трамвай.
     */
    TRAM,

    /**
     * Троллейбус.
     */
    TROLLEYBUS,

    /**
     * Метро.
     */
    METRO,

    /**
     * Водный транспорт.
     */
    WATER_TRANSPORT,

    /**
     * Транспорт общего назначения.
     */
    COMMON,

    /**
     * Неизвестный тип.
     */
    UNKNOWN
}
