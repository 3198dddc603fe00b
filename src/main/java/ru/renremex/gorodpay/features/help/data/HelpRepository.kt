/*
 * Exposes the FAQ question themes as one Replica that callers observe or refresh.
 */
package ru.renremex.gorodpay.features.help.data

import me.aartikov.replica.single.Replica
import ru.renremex.gorodpay.features.help.domain.QuestionTheme

interface HelpRepository {
    val faqReplica: Replica<List<QuestionTheme>>
}
