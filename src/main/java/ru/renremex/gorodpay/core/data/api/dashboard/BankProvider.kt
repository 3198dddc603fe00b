package ru.renremex.gorodpay.core.data.api.dashboard

enum class BankProvider {
    UNKNOWN,
    TPS
}

/**
 * Maps provider strings to BankProvider; null or unrecognised strings give null, never UNKNOWN.
 */
fun String?.toBankProvider(): BankProvider? =
    when (this) {
        "Unknown" -> BankProvider.UNKNOWN
        "Tps" -> BankProvider.TPS
        else -> null
    }
