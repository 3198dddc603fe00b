/*
 * Converts the network receipt response into the domain ReceiptInfo, copying most fields one to
 * one. Three fields are renamed on the way: payDate becomes date, displayRouteName becomes route
 * and cardType becomes cardTypeId.
 */
package ru.renremex.gorodpay.receipt.data

import ru.renremex.gorodpay.core.data.api.transport.toFlowType
import ru.renremex.gorodpay.core.domain.model.receiptmodel.toFlowType
import ru.renremex.gorodpay.receipt.domain.dto.ReceiptInfo

/**
 * The tax system and transport types are mapped through the imported toFlowType extensions. The
 * transport type is mapped only when present, so a response without one yields a null
 * transportType.
 */
fun ReceiptInfoResponse.toFlowModel(): ReceiptInfo =
    ReceiptInfo(
        carrierNameWithMunicipality = this.carrierNameWithMunicipality,
        inn = this.inn,
        terminal = this.terminal,
        ticketSerial = this.ticketSerial,
        ticketNumber = this.ticketNumber,
        maskedCard = this.maskedCard,
        ticketTypeName = this.ticketTypeName,
        date = this.payDate,
        count = this.count,
        cost = this.cost,
        payAmount = this.payAmount,
        ePayAmount = this.ePayAmount,
        costTotal = this.costTotal,
        fnsSiteLink = this.fnsSiteLink,
        ofd = this.ofd,
        ofdSiteLink = this.ofdSiteLink,
        rnKkt = this.rnKkt,
        zhKkt = this.zhKkt,
        batch = this.batch,
        bill = this.bill,
        registerDate = this.registerDate,
        taxSystemType = this.taxSystemType.toFlowType(),
        taxSystemName = this.taxSystemName,
        fn = this.fn,
        fp = this.fp,
        fd = this.fd,
        transportType = this.transportType?.toFlowType(),
        transportTypeName = this.transportTypeName,
        route = this.displayRouteName,
        tripDate = this.tripDate,
        cardTypeId = this.cardType,
    )
