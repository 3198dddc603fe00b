/*
 * Classifies a TransportCardType by comparing its string to typeName values from Type, then maps
 * each recognised type to a Russian display name in five grammatical cases, a main region name and
 * several boolean flags. Each name function runs the same ordered when chain and falls back to a
 * generic word for card when nothing matches, so an unrecognised string never fails.
 */
package ru.renremex.gorodpay.core.domain.model.transportcardmodel

internal fun TransportCardType.isPodorozhnikTransportCard() = value == Type.PODOROZHNIK.typeName

internal fun TransportCardType.isEcartaTransportCard() = value == Type.ECARTA.typeName

/**
 * Two typeName values count as the same card here, so both get identical names and the same
 * region.
 */
internal fun TransportCardType.isTumenTransportCard() = value == Type.TUMEN.typeName || value == Type.TUMEN_UM.typeName

internal fun TransportCardType.isTroikaTransportCard() = value == Type.TROIKA.typeName

internal fun TransportCardType.isSamaraTransportCard() = value == Type.SAMARA.typeName

internal fun TransportCardType.isSiticardTransportCard() = value == Type.SITICARD.typeName

internal fun TransportCardType.isAngarskTransportCard() = value == Type.ANGARSK.typeName

internal fun TransportCardType.isMurmanskTransportCard() = value == Type.MURMANSK.typeName

/**
 * isAngarskTransportCard is not checked in this or the other case functions, so that type gets the
 * generic fallback, e.g. "карта" here.
 */
internal fun TransportCardType.getTypeNominativeName() = when {
    isPodorozhnikTransportCard() -> "Подорожник"
    isEcartaTransportCard() -> "ЕКАРТА"
    isTumenTransportCard() -> "ТТС"
    isTroikaTransportCard() -> "Тройка"
    isSamaraTransportCard() -> "ОТК"
    isSiticardTransportCard() -> "Ситикард"
    isMurmanskTransportCard() -> "Карта 51"
    else -> "карта"
}

internal fun TransportCardType.getTypeGenitiveName() = when {
    isPodorozhnikTransportCard() -> "Подорожника"
    isEcartaTransportCard() -> "ЕКАРТы"
    isTumenTransportCard() -> "ТТС"
    isTroikaTransportCard() -> "Тройки"
    isSamaraTransportCard() -> "ОТК"
    isSiticardTransportCard() -> "Ситикард"
    isMurmanskTransportCard() -> "Карты 51"
    else -> "карты"
}

internal fun TransportCardType.getTypeAccusativeName() = when {
    isPodorozhnikTransportCard() -> "Подорожник"
    isEcartaTransportCard() -> "ЕКАРТу"
    isTumenTransportCard() -> "ТТС"
    isTroikaTransportCard() -> "Тройку"
    isSamaraTransportCard() -> "ОТК"
    isSiticardTransportCard() -> "Ситикард"
    isMurmanskTransportCard() -> "Карту 51"
    else -> "карту"
}

internal fun TransportCardType.getTypeDativeName() = when {
    isPodorozhnikTransportCard() -> "Подорожнику"
    isEcartaTransportCard() -> "ЕКАРТе"
    isTumenTransportCard() -> "ТТС"
    isTroikaTransportCard() -> "Тройке"
    isSamaraTransportCard() -> "ОТК"
    isSiticardTransportCard() -> "Ситикард"
    isMurmanskTransportCard() -> "Карте 51"
    else -> "карте"
}

/**
 * Unlike the other cases the result includes the preposition, which is "об" before the
 * vowel-initial abbreviation and "о" elsewhere.
 */
internal fun TransportCardType.getTyPrepositionalName() = when {
    isPodorozhnikTransportCard() -> "о Подорожнике"
    isEcartaTransportCard() -> "о ЕКАРТе"
    isTumenTransportCard() -> "о ТТС"
    isTroikaTransportCard() -> "о Тройке"
    isSamaraTransportCard() -> "об ОТК"
    isSiticardTransportCard() -> "о Ситикард"
    isMurmanskTransportCard() -> "о Карте 51"
    else -> "о карте"
}

/**
 * Returns null rather than a fallback word for unrecognised types, so callers must handle a
 * missing region.
 */
internal fun TransportCardType.getMainRegionNameByCardType(): String? = when {
    isTroikaTransportCard() -> "Москва"
    isPodorozhnikTransportCard() -> "Санкт-Петербург"
    isEcartaTransportCard() -> "Екатеринбург"
    isTumenTransportCard() -> "Тюмень"
    isSiticardTransportCard() -> "Нижний Новгород"
    isAngarskTransportCard() -> "Иркутск"
    isSamaraTransportCard() -> "Самара"
    isMurmanskTransportCard() -> "Мурманск"
    else -> null
}

/**
 * Like the other flags below, any value without a matching typeName gives false.
 */
internal fun TransportCardType.withBuildToEmailAvailable() = isPodorozhnikTransportCard() || isTroikaTransportCard()

internal fun TransportCardType.withAwaitNfcReplenish() = isSamaraTransportCard() || isTroikaTransportCard()

/**
 * True for the four types matched here; every other value, including unrecognised ones, gives
 * false.
 */
internal fun TransportCardType.isShowMasterCardAttention() = isMurmanskTransportCard()
        || isSamaraTransportCard()
        || isSiticardTransportCard()
        || isAngarskTransportCard()
