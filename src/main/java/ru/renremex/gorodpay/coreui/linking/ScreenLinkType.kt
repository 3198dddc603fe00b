/*
 * Lists the screens an internal app link can open, grouped by section; only the constant names and
 * their order are defined here, so any code relying on ordinals shifts if constants are inserted
 * or reordered.
 */
package ru.renremex.gorodpay.coreui.linking

/**
 * Список площадок для внутренней ссылки
 */
enum class ScreenLinkType {

    DASHBOARD,
    TRANSPORT,
    PROMOTION,
    HELP,
    PROFILE,
    PROFILE_EMAIL,
    PROFILE_PAYMENT_METHODS,
    PROFILE_CREATE_SUBSCRIPTION,
    DASHBOARD_MUNICIPALITY,
    DASHBOARD_NOTIFICATION_CENTER,
    DASHBOARD_SHOWCASE,
    DASHBOARD_RZHD_TRAIN,
    DASHBOARD_RZHD_TRAIN_TICKET,
    DASHBOARD_QR_SCAN,
    DASHBOARD_QR_HISTORY,
    DASHBOARD_QR_TICKET,

    /**
     * Bank card screens.
     */
    BANK_CARD_DETAILS,
    BANK_CARD_REGISTER,
    BANK_CARD_TICKET,
    BANK_CARD_STOP_LIST,
    BANK_CARD_SOLVENCY_CHECK,

    /**
     * Transport card screens.
     */
    TRANSPORT_CARD_DETAILS,
    TRANSPORT_CARD_REGISTER,
    TRANSPORT_CARD_REFILL,
}
