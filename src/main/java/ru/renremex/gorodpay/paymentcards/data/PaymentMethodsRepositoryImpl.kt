/*
 * Supplies the user's saved payment methods, keeps them in a Replica cache, and chooses which
 * payment data to preselect. The fetcher builds the cached list from the service response, mapped
 * with the installed bank app packages. Deletion calls the service first and then edits the cached
 * list, so readers see the change without a refetch. The last-payment lookup combines bank apps,
 * cached methods and server history. Each of these calls is wrapped in runCatching, so a failure
 * falls back to a default instead of throwing.
 */
package ru.renremex.gorodpay.paymentcards.data

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.time.Duration.Companion.minutes

import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.single.Fetcher
import me.aartikov.replica.single.ReplicaSettings

import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository.BankAppsRepository
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.model.paymentmodel.toDomain
import ru.renremex.gorodpay.paymentcards.data.response.CreateSubscriptionResponse
import ru.renremex.gorodpay.paymentcards.data.response.toDomain
import ru.renremex.gorodpay.paymentcards.data.response.toPaymentData
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethod
import ru.renremex.gorodpay.paymentcards.domain.getDefaultPaymentData
import ru.renremex.gorodpay.paymentcards.domain.toPaymentData

internal class PaymentMethodsRepositoryImpl @Inject constructor(
    replicaClient: ReplicaClient,
    private val service: PaymentMethodsService,
    private val bankRepository: BankAppsRepository,
) : PaymentMethodsRepository {

    /**
     * Cached data counts as fresh for two minutes; after that, getData fetches again unless the
     * data is still fresh and forceFresh is false.
     */
    private val paymentMethodsReplica = replicaClient.createReplica(
        name = "paymentMethodsReplica",
        settings = ReplicaSettings(2.minutes),
        fetcher = Fetcher {
            val bankApps = bankRepository.getBankAppPackages()
            service.getPaymentMethods().toDomain(bankApps)
        },
    )

    override suspend fun getPaymentMethods(
        forceFresh: Boolean,
    ): List<PaymentMethod> {
        return paymentMethodsReplica.getData(forceFresh)
    }

    override suspend fun deletePaymentMethod(deletedMethodId: String) {
        service.deletePaymentMethod(deletedMethodId)
        // This runs only after the service call returns, so a failing delete leaves the cache
        // untouched.
        paymentMethodsReplica.mutateData { list ->
            list.filter { it.id != deletedMethodId }
        }
    }

    override suspend fun createSbpSubscription(): CreateSubscriptionResponse =
        withContext(Dispatchers.IO) {
            // This call runs on the IO dispatcher and its result is not cached.
            service.createSbpSubscription()
        }

    // Prefers the most recent last payment of an available type, then the given card, then the default type.
    override suspend fun getLastPaymentTypeInfo(
        availablePaymentTypes: List<PaymentType>,
        defaultPaymentType: PaymentType,
        cardId: String?,
    ): PaymentData = withContext(Dispatchers.IO) {
        // If the bank app lookup fails, the list is empty and mapping still proceeds without app
        // packages.
        val bankApps = runCatching { bankRepository.getBankAppPackages() }
            .getOrNull()
            .orEmpty()
        // This stays null when cardId is null, when loading the methods fails, or when the id
        // matches no card.
        val lastCard = cardId?.let {
            runCatching { getPaymentMethods() }
                .getOrNull()
                ?.find { it is PaymentMethod.PaymentCard && it.id == cardId }
                as? PaymentMethod.PaymentCard
        }?.toPaymentData()
        // A found card whose type is not available is dropped for the default. After this, the
        // newest history entry of an available type still overrides this value.
        val lastPaymentType = lastCard?.takeIf {
            it.paymentType in availablePaymentTypes
        } ?: getDefaultPaymentData(defaultPaymentType)

        (runCatching { service.getLastPaymentInfo() }
            .getOrNull()
            ?.filter { it.paymentType.toDomain() in availablePaymentTypes }
            ?.maxByOrNull { it.lastPaymentDate }
            ?.toPaymentData(
                banks = bankApps,
                defaultPaymentType = defaultPaymentType,
            )
            ?: lastPaymentType)
    }
}
