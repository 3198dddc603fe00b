package ru.renremex.gorodpay.presentation

import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.model.notificationmodel.NotificationLinkData
import ru.renremex.gorodpay.coreui.linking.NotificationLink
import ru.renremex.gorodpay.coreui.linking.NotificationLinkSource
import ru.renremex.gorodpay.coreui.linking.ScreenLinkData
import ru.renremex.gorodpay.coreui.linking.ScreenLinkType

/**
 * Has no constructor arguments, so the injected instance starts with no link stored.
 */
class NotificationLinkSourceImpl @Inject constructor() : NotificationLinkSource {

    /**
     * The only state in the class; null means nothing is pending, either because nothing was set,
     * because clearLink ran, or because the last app link matched no constant.
     */
    private var notificationLink: NotificationLink? = null

    override fun updateLink(link: String, linkData: NotificationLinkData?) {
        if (link.isAppScreenLink())
            handleScreenLink(link, linkData) else handleHyperLink(link)
    }

    private fun handleScreenLink(link: String, linkData: NotificationLinkData?) {
        // Built once, before the table, and only when linkData is non-null. It copies the four ids
        // but does not set demarchCode. Branches that need a demarch code set it themselves.
        val screenLinkData = linkData?.let {
            ScreenLinkData(
                dashboardCardId = it.cardId,
                rzhdTrainTicketId = it.trainTicketId,
                bankCardTicketId = it.bankCardTicketId,
                qrTransactionId = it.transactionId
            )
        }
        notificationLink = when (link) {
            // The register branches ignore the notification's ids entirely and send a fresh
            // ScreenLinkData holding only a demarch code. The same transport screen type is reused
            // for every system, and only the code tells them apart.
            TRANSPORT_CARD_REGISTER_TROIKA_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.TRANSPORT_CARD_REGISTER,
                    ScreenLinkData(transportCardType = "Troika")
                )
            }

            TRANSPORT_CARD_REGISTER_ECARD_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.TRANSPORT_CARD_REGISTER,
                    ScreenLinkData(transportCardType = "ECard")
                )
            }

            TRANSPORT_CARD_REGISTER_TUMEN_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.TRANSPORT_CARD_REGISTER,
                    ScreenLinkData(transportCardType = "Tumen")
                )
            }

            // The SocSystem link maps to the code "angarsk" and the OtkSamara link to "samara", so
            // the code does not follow the link name. Keep these pairs in step with the matching
            // refill branches.
            TRANSPORT_CARD_REGISTER_SOCSYSTEM_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.TRANSPORT_CARD_REGISTER,
                    ScreenLinkData(transportCardType = "angarsk")
                )
            }

            TRANSPORT_CARD_REGISTER_OTK_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.TRANSPORT_CARD_REGISTER,
                    ScreenLinkData(transportCardType = "samara")
                )
            }

            TRANSPORT_CARD_REGISTER_MURMANSK_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.TRANSPORT_CARD_REGISTER,
                    ScreenLinkData(transportCardType = "murmansk")
                )
            }

            TRANSPORT_CARD_REGISTER_PODOROZHNIK_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.TRANSPORT_CARD_REGISTER,
                    ScreenLinkData(transportCardType = "Podorozhnik")
                )
            }

            TRANSPORT_CARD_REGISTER_SITICARD_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.TRANSPORT_CARD_REGISTER,
                    ScreenLinkData(transportCardType = "Siticard")
                )
            }

            // The refill branches keep the notification's ids and overwrite only demarchCode. If
            // linkData was null, the safe-call copy yields null, so the screen gets no data and no
            // demarch code either.
            TRANSPORT_CARD_REFILL_PODOROZHNIK_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.TRANSPORT_CARD_REFILL,
                    screenLinkData?.copy(transportCardType = "Podorozhnik")

                )
            }

            TRANSPORT_CARD_REFILL_TROIKA_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.TRANSPORT_CARD_REFILL,
                    screenLinkData?.copy(transportCardType = "Troika")
                )
            }

            TRANSPORT_CARD_REFILL_TUMEN_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.TRANSPORT_CARD_REFILL,
                    screenLinkData?.copy(transportCardType = "Tumen")
                )
            }

            TRANSPORT_CARD_REFILL_ECARD_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.TRANSPORT_CARD_REFILL,
                    screenLinkData?.copy(transportCardType = "ECard")
                )
            }

            // Uses the same "angarsk" code as the SocSystem register branch above.
            TRANSPORT_CARD_REFILL_SOCSYSTEM_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.TRANSPORT_CARD_REFILL,
                    screenLinkData?.copy(transportCardType = "angarsk")
                )
            }

            TRANSPORT_CARD_REFILL_SITICARD_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.TRANSPORT_CARD_REFILL,
                    screenLinkData?.copy(transportCardType = "Siticard")
                )
            }

            TRANSPORT_CARD_REFILL_MURMANSK_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.TRANSPORT_CARD_REFILL,
                    screenLinkData?.copy(transportCardType = "murmansk")
                )
            }

            // Uses the same "samara" code as the OtkSamara register branch.
            TRANSPORT_CARD_REFILL_OTK_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.TRANSPORT_CARD_REFILL,
                    screenLinkData?.copy(transportCardType = "samara")
                )
            }

            // Forwards the copied ids unchanged, which may be null when the notification had no
            // data.
            TRANSPORT_CARD_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.TRANSPORT_CARD_DETAILS,
                    screenLinkData
                )
            }

            // Branches that pass only a type drop any linkData that arrived with the notification.
            HELP_SCREEN_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.HELP
                )
            }

            TRANSPORT_SCREEN_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.TRANSPORT
                )
            }

            PROMOTION_SCREEN_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.PROMOTION
                )
            }

            BANK_CARD_REGISTER_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.BANK_CARD_REGISTER
                )
            }

            // The bank card branches forward the copied ids, presumably so the target screen can
            // pick out bankCardTicketId or cardId. The register branch below is the exception and
            // gets no data.
            BANK_CARD_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.BANK_CARD_DETAILS,
                    screenLinkData,
                )
            }

            BANK_CARD_TICKET_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.BANK_CARD_TICKET,
                    screenLinkData,
                )
            }

            BANK_CARD_STOP_LIST_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.BANK_CARD_STOP_LIST,
                    screenLinkData
                )
            }

            BANK_CARD_SOLVENCY_CHECK_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.BANK_CARD_SOLVENCY_CHECK,
                    screenLinkData
                )
            }

            PROFILE_CREATE_SUBSCRIPTION_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.PROFILE_CREATE_SUBSCRIPTION
                )
            }

            PROFILE_EMAIL_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.PROFILE_EMAIL
                )
            }

            PROFILE_PAYMENT_METHODS_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.PROFILE_PAYMENT_METHODS
                )
            }

            PROFILE_SCREEN_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.PROFILE
                )
            }

            DASHBOARD_MUNICIPALITY_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.DASHBOARD_MUNICIPALITY
                )
            }

            DASHBOARD_NOTIFICATION_CENTER_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.DASHBOARD_NOTIFICATION_CENTER
                )
            }

            // Of the QR screens, only the ticket details screen receives the ids. The payment
            // history and scan links below pass a type alone.
            DASHBOARD_QR_TICKET_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.DASHBOARD_QR_TICKET,
                    screenLinkData
                )
            }

            DASHBOARD_QR_PAYMENT_HISTORY_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.DASHBOARD_QR_HISTORY,
                )
            }

            // Forwards the ids so the target screen can use trainTicketId. The plain train link
            // below carries no data.
            DASHBOARD_RHZD_TRAIN_TICKET_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.DASHBOARD_RZHD_TRAIN_TICKET,
                    screenLinkData
                )
            }

            DASHBOARD_RHZD_TRAIN_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.DASHBOARD_RZHD_TRAIN
                )
            }

            DASHBOARD_QR_SCAN_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.DASHBOARD_QR_SCAN
                )
            }

            DASHBOARD_SCREEN_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.DASHBOARD
                )
            }

            DASHBOARD_SHOWCASE_LINK -> {
                NotificationLink.ScreenLink(
                    ScreenLinkType.DASHBOARD_SHOWCASE
                )
            }

            else -> null
        }
    }

    /**
     * Stores the original string untouched, including its scheme and any query. linkData is
     * discarded on this path.
     */
    private fun handleHyperLink(link: String) {
        notificationLink =
            NotificationLink.HyperLink(link)
    }

    /**
     * Reading does not consume the link. Repeated calls return the same value until clearLink or
     * the next updateLink.
     */
    override val link: NotificationLink?
        get() = notificationLink

    /**
     * Without this call, a handled link would still be returned by getLink later.
     */
    override fun clearLink() {
        notificationLink = null
    }

    private fun String.isAppScreenLink() = this.startsWith(APP_LINK_HOST)
}

/**
 * Every constant below must begin with this prefix. Otherwise updateLink would send the string to
 * handleHyperLink, and its branch in the screen table could never be reached.
 */
private const val APP_LINK_HOST = "gorodpay://"

/**
 * The values mix upper- and lower-case names, such as "dashboard" and "help" next to
 * "TransportCard". Incoming links must use exactly this casing.
 */
private const val TRANSPORT_CARD_LINK = "gorodpay://TransportCard"
private const val DASHBOARD_MUNICIPALITY_LINK = "gorodpay://Municipality"
private const val DASHBOARD_NOTIFICATION_CENTER_LINK = "gorodpay://NotificationCenter"
private const val DASHBOARD_QR_TICKET_LINK = "gorodpay://QrTicketDetails"
private const val DASHBOARD_QR_PAYMENT_HISTORY_LINK = "gorodpay://QrPaymentHistory"
private const val DASHBOARD_RHZD_TRAIN_TICKET_LINK = "gorodpay://TrainTicket"
private const val DASHBOARD_RHZD_TRAIN_LINK = "gorodpay://Train"
private const val DASHBOARD_QR_SCAN_LINK = "gorodpay://QrScan"
private const val DASHBOARD_SCREEN_LINK = "gorodpay://dashboard"
private const val DASHBOARD_SHOWCASE_LINK = "gorodpay://Showcase"
/**
 * Each register constant has a refill counterpart further down, and both sides map to the same
 * demarch code in handleScreenLink.
 */
private const val TRANSPORT_CARD_REGISTER_TROIKA_LINK = "gorodpay://RegisterTroika"
private const val TRANSPORT_CARD_REGISTER_ECARD_LINK = "gorodpay://RegisterECard"
private const val TRANSPORT_CARD_REGISTER_TUMEN_LINK = "gorodpay://RegisterTumen"
private const val TRANSPORT_CARD_REGISTER_SOCSYSTEM_LINK = "gorodpay://RegisterSocSystem"
private const val TRANSPORT_CARD_REGISTER_OTK_LINK = "gorodpay://RegisterOtkSamara"
private const val TRANSPORT_CARD_REGISTER_MURMANSK_LINK = "gorodpay://RegisterMurmansk"
private const val TRANSPORT_CARD_REGISTER_PODOROZHNIK_LINK = "gorodpay://RegisterPodorozhnik"
private const val TRANSPORT_CARD_REGISTER_SITICARD_LINK = "gorodpay://RegisterSiticard"

// Пополнения транспортных карт
private const val TRANSPORT_CARD_REFILL_PODOROZHNIK_LINK = "gorodpay://RefillPodorozhnik"
/**
 * Adding a refill system needs three changes: a constant here, a branch that copies screenLinkData
 * with its demarch code, and a matching register pair.
 */
private const val TRANSPORT_CARD_REFILL_TROIKA_LINK = "gorodpay://RefillTroika"
private const val TRANSPORT_CARD_REFILL_TUMEN_LINK = "gorodpay://RefillTumen"
private const val TRANSPORT_CARD_REFILL_ECARD_LINK = "gorodpay://RefillECard"
private const val TRANSPORT_CARD_REFILL_SOCSYSTEM_LINK = "gorodpay://RefillSocSystem"
private const val TRANSPORT_CARD_REFILL_SITICARD_LINK = "gorodpay://RefillSiticard"
private const val TRANSPORT_CARD_REFILL_MURMANSK_LINK = "gorodpay://RefillMurmansk"
private const val TRANSPORT_CARD_REFILL_OTK_LINK = "gorodpay://RefillOtkSamara"

// Профиль
private const val PROFILE_SCREEN_LINK = "gorodpay://Profile"

// Подписки
private const val PROFILE_CREATE_SUBSCRIPTION_LINK = "gorodpay://SbpBankSelector"
private const val PROFILE_EMAIL_LINK = "gorodpay://ProfileEmail"
private const val PROFILE_PAYMENT_METHODS_LINK = "gorodpay://PaymentMethods"

// Банковские карты
private const val BANK_CARD_LINK = "gorodpay://BankCard"

/**
 * Leads to a branch that passes no ids, unlike the other bank card links.
 */
private const val BANK_CARD_REGISTER_LINK = "gorodpay://RegisterBankCard"
/**
 * The stop list and solvency check links both forward the notification's ids.
 */
private const val BANK_CARD_STOP_LIST_LINK = "gorodpay://CardPayStoplist"
private const val BANK_CARD_SOLVENCY_CHECK_LINK = "gorodpay://CardPaySolvencyCheck"
private const val BANK_CARD_TICKET_LINK = "gorodpay://BankCardTicket"

// Помощь
private const val HELP_SCREEN_LINK = "gorodpay://help"

// Промоакции
private const val PROMOTION_SCREEN_LINK = "gorodpay://Promotion"

/**
 * Written in lower camel case, unlike most screen constants, so exact matching requires the same
 * form in notifications.
 */
private const val TRANSPORT_SCREEN_LINK = "gorodpay://transportOnline"
