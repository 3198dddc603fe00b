/*
 * Builds the Cicerone FragmentScreen factories for the add-transport-card flow. Each function
 * captures its parameters and wraps them in a screen model. When the screen is created, that model
 * is attached to a new fragment with setArgs, so the fragment reads its inputs from its arguments.
 */
package ru.renremex.gorodpay.addtransportcard.presentation

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype.ChoosingAddCardTypeScreenModel
import ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites.EnteringCardRequisitesScreenModel
import ru.renremex.gorodpay.addtransportcard.domain.nfcreader.NfcReaderFlowType
import ru.renremex.gorodpay.addtransportcard.domain.nfcreader.NfcReaderScreenModel
import ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype.ChoosingAddCardTypeFragment
import ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites.EnteringCardRequisitesFragment
import ru.renremex.gorodpay.addtransportcard.presentation.nfcreader.NfcReaderFragment
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.EnteringRequisitesScreenType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs

/**
 * Файл с экранами модуля
 */
fun choosingAddCardTypeScreen_g2sfr00(flowType: String, registrationFlowTypes: Set<RegistrationFlowType>) = FragmentScreen {
    // The fragment is created inside the FragmentScreen lambda, not when this function is called,
    // so it is built only when the router asks for the screen.
    ChoosingAddCardTypeFragment().apply {
        setArgs(
            ChoosingAddCardTypeScreenModel(
                TransportCardType(flowType),
                registrationFlowTypes
            )
        )
    }
}

/**
 * scannedCardNumber stays null when the number is typed by hand, and screenType falls back to
 * DEFAULT, so callers pass it only for another variant.
 */
fun enteringCardRequisitesScreen_qvdpPI4(
    scannedCardNumber: String? = null,
    cardType: String,
    registrationType: RegistrationFlowType,
    screenType: EnteringRequisitesScreenType = EnteringRequisitesScreenType.DEFAULT
) = FragmentScreen {
    EnteringCardRequisitesFragment().apply {
        setArgs(
            EnteringCardRequisitesScreenModel(
                scannedCardNumber,
                TransportCardType(cardType),
                registrationType,
                screenType
            )
        )
    }
}

/**
 * The Boolean is mapped to NfcReaderFlowType: true gives FROM_REGISTRATION and false gives
 * DEFAULT.
 */
fun nfcReaderScreen_g2sfr00(cardType: String, isFromRegistration: Boolean) = FragmentScreen {
    NfcReaderFragment().apply {
        setArgs(
            NfcReaderScreenModel(
                TransportCardType(cardType),
                if (isFromRegistration) NfcReaderFlowType.FROM_REGISTRATION else NfcReaderFlowType.DEFAULT
            )
        )
    }
}
