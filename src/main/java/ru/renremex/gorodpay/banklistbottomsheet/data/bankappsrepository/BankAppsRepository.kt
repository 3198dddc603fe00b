package ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository

/**
 * Repository for retrieving bank apps packages
 */
public interface BankAppsRepository {
    /**
     * Get list of bank app packages
     */
    public suspend fun getBankAppPackages(): List<BankAppResponse>
}
