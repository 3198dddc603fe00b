/*
 * Turns a set of registration flows into menu entries by pairing each supported flow with its
 * label string and icon. The list has at most one entry per flow, because the input is a Set.
 */
package ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype

import ru.renremex.gorodpay.addtransportcard.R
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

/**
 * The result follows the set's iteration order, and an empty set gives an empty list. For example,
 * setOf(QRCODE, NFC) yields the QR-code entry first and then the NFC entry.
 */
fun buildList(types: Set<RegistrationFlowType>): List<MenuItem> {
    return mutableListOf<MenuItem>().apply {
        types.forEach {
            // Any flow other than these four matches the empty else branch and adds nothing, so
            // such flows never appear in the menu.
            when (it) {
                RegistrationFlowType.NFC -> {
                    add(
                        MenuItem(
                            ResourceString.Res(R.string.via_nfc),
                            R.drawable.ic_nfc,
                            RegistrationFlowType.NFC
                        )
                    )
                }

                RegistrationFlowType.BARCODE -> {
                    add(
                        MenuItem(
                            ResourceString.Res(R.string.via_barcode),
                            R.drawable.ic_barcode,
                            RegistrationFlowType.BARCODE
                        )
                    )
                }

                // The QR-code entry uses ic_barcode_variant, not ic_barcode, so its icon differs
                // from the barcode entry's.
                RegistrationFlowType.QRCODE -> {
                    add(
                        MenuItem(
                            ResourceString.Res(R.string.via_qrcode),
                            R.drawable.ic_barcode_variant,
                            RegistrationFlowType.QRCODE
                        )
                    )
                }

                RegistrationFlowType.MANUAL -> {
                    add(
                        MenuItem(
                            ResourceString.Res(R.string.via_entering_number),
                            R.drawable.ic_card,
                            RegistrationFlowType.MANUAL
                        )
                    )
                }

                else -> {}
            }
        }
    }
}
