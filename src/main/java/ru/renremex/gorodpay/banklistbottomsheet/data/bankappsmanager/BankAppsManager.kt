/*
 * Contract for turning a deep link and a list of bank entries into models of the installed apps
 * able to open it.
 */
package ru.renremex.gorodpay.banklistbottomsheet.data.bankappsmanager

import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository.BankAppResponse
import ru.renremex.gorodpay.banklistbottomsheet.domain.BankAppModel

public interface BankAppsManager {
    fun getBankApps(link: String, banks: List<BankAppResponse>): List<BankAppModel>
}
