/*
 * Contract for the NFC information view, typed by the store's State and Intent and built on
 * BaseBackView.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcinformation

import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation.NfcInformationStore

interface NfcInformationView : BaseBackView<NfcInformationStore.State, NfcInformationStore.Intent>
