/*
 * Lists the kinds of text rows on a receipt, each tied to a string resource for its header title
 * and a style resource for its value text. Every entry keeps the default RobotoRegular_16 style,
 * since none overrides valueTextStyle. The declaration order here does not set the screen order,
 * because toInfoBlocks decides that by the order of its arguments. A title of 0 would make
 * ReceiptItem.TextItem show no header, though every entry here supplies one.
 */
package ru.renremex.gorodpay.receipt.presentation.dto

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import ru.renremex.gorodpay.receipt.R

enum class TextItemType(
    @StringRes val title: Int,
    @StyleRes val valueTextStyle: Int = R.style.RobotoRegular_16
) {
    CARRIER(R.string.receipt_info_carrier_title),
    TRANSPORT_TYPE(R.string.receipt_info_transport_type_title),
    INN(R.string.receipt_info_inn_title),
    ROUTE(R.string.receipt_info_route_title),
    TERMINAL(R.string.receipt_info_terminal_title),
    CARD(R.string.receipt_info_card_title),
    TICKET_TYPE(R.string.receipt_info_ticket_type_title),
    COUNT(R.string.receipt_info_count_title),
    SERIAL(R.string.receipt_info_serial_title),
    TICKET_NUMBER(R.string.receipt_info_number_title),
    TRIP_DATE(R.string.receipt_info_ride_date_title),
    COST(R.string.receipt_info_cost_title),
    PRICE(R.string.receipt_info_pay_price_title),
    E_PRICE(R.string.receipt_info_e_pay_price_title),
    PRICE_TOTAL(R.string.receipt_info_price_total_title),
    PAY_DATE(R.string.receipt_info_pay_date_title),
    FNS_SITE(R.string.receipt_info_fns_site_title),
    OFD(R.string.receipt_info_ofd_title),
    RN(R.string.receipt_info_rn_kkt_title),
    BATCH(R.string.receipt_info_batch_title),
    BILL(R.string.receipt_info_bill_title),
    REGISTER_DATE(R.string.receipt_info_register_date_title),
    FN(R.string.receipt_info_fn_title),
    FP(R.string.receipt_info_fp_title),
    FD(R.string.receipt_info_fd_title),
    TAX(R.string.receipt_info_tax_title),
    ZN(R.string.receipt_info_zn_kkt_title)
}
