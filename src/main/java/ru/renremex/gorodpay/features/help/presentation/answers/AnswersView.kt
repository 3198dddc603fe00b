/*
 * View contract for the answers screen, typed by the answers store's state and intents.
 */
package ru.renremex.gorodpay.features.help.presentation.answers

import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.features.help.domain.answers.AnswersStore

interface AnswersView : BaseBackView<AnswersStore.State, AnswersStore.Intent>
