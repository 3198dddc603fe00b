/*
 * Declares the suspend data-access contract for payment methods: listing them, deleting one by id,
 * creating an SBP subscription and resolving the last used payment type.
 */
package ru.renremex.gorodpay.paymentcards.data

import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.paymentcards.data.response.CreateSubscriptionResponse
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethod

/**
 * forceFresh defaults to false and cardId defaults to null. getLastPaymentTypeInfo receives the
 * allowed types and a fallback type, and implementations decide how these combine into the
 * returned PaymentData.
 */
interface PaymentMethodsRepository {

    /**
     * Возвращает список способов оплаты
     */
    suspend fun getPaymentMethods(forceFresh: Boolean = false): List<PaymentMethod>

    /**
     * Удаляет способ оплаты по идентификатору
     */
    suspend fun deletePaymentMethod(deletedMethodId: String)

    /**
     * Создание подписки СБП
     */
    suspend fun createSbpSubscription(): CreateSubscriptionResponse

    /**
     * Возвращает данные о последнем типе платежа
     */
    suspend fun getLastPaymentTypeInfo(
        availablePaymentTypes: List<PaymentType>,
        defaultPaymentType: PaymentType,
        cardId: String? = null,
    ): PaymentData
}
