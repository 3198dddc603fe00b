/*
 * Builds the ordered rows of the payment-methods bottom sheet from the user's saved payment
 * methods and the payment types allowed here. toPaymentMethodsItems turns each saved method into a
 * row through toExistPaymentItemsForAvailableTypes, which drops methods whose type is not allowed.
 * It then puts together the SBP row, the Gazprom Pay row, the saved rows and an optional new-card
 * row from getNewPaymentItem. Each row is marked selected by comparing its id with
 * currentPaymentId, and the built-in rows use fixed ids.
 */
@file:JvmName("PaymentMethodBottomSheetItemKt")

package ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.recycler

import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.paymentcards.R
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethod

/**
 * Example: with types [Sbp, Spek] and one allowed saved card, the result is the SBP row, then that
 * card, then a Spek new-card row with the new-card wording; Gazprom Pay is left out because it is
 * not available.
 */
internal fun List<PaymentMethod>.toPaymentMethodsItems(
	availablePaymentTypes: List<PaymentType>,
	currentPaymentId: String?,
): List<PaymentMethodBottomSheetItem> {
	// Holds only the saved methods that pass the type filter, in the receiver's order.
	val items = mutableListOf<PaymentMethodBottomSheetItem>()

	forEach { paymentMethod ->
		val paymentItem = paymentMethod.toExistPaymentItemsForAvailableTypes(
			availablePaymentTypes = availablePaymentTypes,
			currentPaymentId = currentPaymentId,
		)

		if (paymentItem != null) {
			items.add(paymentItem)
		}
	}

	// Both built-in rows are always built but are added only when their type is available.
	val gazpromPayItem =
		PaymentMethodBottomSheetItem.PaymentItem(
			id = "gpb_payment_id",
			paymentType = PaymentType.GazpromPay,
			isSelected = currentPaymentId == "gpb_payment_id",
			name = ResourceString.Res(R.string.payment_type_gazprom_pay_name),
			iconRes = getIcon(PaymentType.GazpromPay),
		)

	val sbpItem =
		PaymentMethodBottomSheetItem.PaymentItem(
			id = "sbp_payment_id",
			paymentType = PaymentType.Sbp,
			isSelected = currentPaymentId == "sbp_payment_id",
			name = ResourceString.Res(R.string.payment_type_sbp_name),
			iconRes = getIcon(PaymentType.Sbp),
		)

	val resultList = mutableListOf<PaymentMethodBottomSheetItem>()
	val isSpekType = availablePaymentTypes.contains(PaymentType.Spek)
	val isVtbType = availablePaymentTypes.contains(PaymentType.Vtb)
	val isSbpType = availablePaymentTypes.contains(PaymentType.Sbp)
	val isGazpromPayType = availablePaymentTypes.contains(PaymentType.GazpromPay)

	// The order is fixed: SBP, then Gazprom Pay, then the saved rows, then the new-card row last.
	if (isSbpType) {
		resultList.add(sbpItem)
	}

	if (isGazpromPayType) {
		resultList.add(gazpromPayItem)
	}

	if (items.isNotEmpty()) {
		resultList.addAll(items)
	}

	// isFirstPaymentCard counts only saved card rows, so a user with only SBP subscriptions still
	// gets the first-card wording.
	getNewPaymentItem(
		isPaymentTypeSpek = isSpekType,
		isPaymentTypeVtb = isVtbType,
		isFirstPaymentCard = items.isPaymentCardsEmpty(),
		currentPaymentId = currentPaymentId,
	)?.let(resultList::add)

	return resultList
}

/**
 * Returns null when the method's own paymentType is not available. The when has no else branch, so
 * any new PaymentMethod subtype needs a branch here.
 */
private fun PaymentMethod.toExistPaymentItemsForAvailableTypes(
	availablePaymentTypes: List<PaymentType>,
	currentPaymentId: String?,
) = when (this) {
	is PaymentMethod.PaymentCard -> {
		if (availablePaymentTypes.contains(paymentType)) {
			// A null maskedPan becomes an empty string.
			PaymentMethodBottomSheetItem.ExistPaymentCardItem(
				id = id,
				paymentType = paymentType,
				isSelected = currentPaymentId == id,
				name = name,
				maskedPan = maskedPan.orEmpty(),
				cardType = cardType,
			)
		} else {
			null
		}
	}
	is PaymentMethod.SbpSubscription -> {
		if (availablePaymentTypes.contains(paymentType)) {
			PaymentMethodBottomSheetItem.ExistPaymentSubscriptionItem(
				id = id,
				paymentType = paymentType,
				isSelected = currentPaymentId == id,
				name = name,
				logo = ImageSource.Url(logoUrl),
			)
		} else {
			null
		}
	}
}

/**
 * Spek wins over Vtb when both are available, and with neither there is no new-card row. All
 * variants share the id new_payment_card_id and differ only in type and wording: first-card
 * strings when no saved card exists, new-card strings otherwise.
 */
private fun getNewPaymentItem(
	isPaymentTypeSpek: Boolean,
	isPaymentTypeVtb: Boolean,
	isFirstPaymentCard: Boolean,
	currentPaymentId: String?
): PaymentMethodBottomSheetItem? {
	return if (isPaymentTypeSpek) {
		if (isFirstPaymentCard) {
			PaymentMethodBottomSheetItem.NewPaymentCardItem(
				id = "new_payment_card_id",
				paymentType = PaymentType.Spek,
				isSelected = currentPaymentId == "new_payment_card_id",
				name = ResourceString.Res(R.string.payment_type_first_card_name),
				cardDescription = ResourceString.Res(R.string.payment_type_first_card_description),
			)
		} else {
			PaymentMethodBottomSheetItem.NewPaymentCardItem(
				id = "new_payment_card_id",
				paymentType = PaymentType.Spek,
				isSelected = currentPaymentId == "new_payment_card_id",
				name = ResourceString.Res(R.string.payment_type_new_card_name),
				cardDescription = ResourceString.Res(R.string.payment_type_new_card_description),
			)
		}
	} else if (isPaymentTypeVtb) {
		if (isFirstPaymentCard) {
			PaymentMethodBottomSheetItem.NewPaymentCardItem(
				id = "new_payment_card_id",
				paymentType = PaymentType.Vtb,
				isSelected = currentPaymentId == "new_payment_card_id",
				name = ResourceString.Res(R.string.payment_type_first_card_name),
				cardDescription = ResourceString.Res(R.string.payment_type_first_card_description),
			)
		} else {
			PaymentMethodBottomSheetItem.NewPaymentCardItem(
				id = "new_payment_card_id",
				paymentType = PaymentType.Vtb,
				isSelected = currentPaymentId == "new_payment_card_id",
				name = ResourceString.Res(R.string.payment_type_new_card_name),
				cardDescription = ResourceString.Res(R.string.payment_type_new_card_description),
			)
		}
	} else {
		null
	}
}

/**
 * Also true for an empty list.
 */
private fun List<PaymentMethodBottomSheetItem>.isPaymentCardsEmpty() =
	filterIsInstance<PaymentMethodBottomSheetItem.ExistPaymentCardItem>().isEmpty()

/**
 * Only SBP and Gazprom Pay have a logo here; every other type gets null.
 */
private fun getIcon(paymentType: PaymentType) = when (paymentType) {
	PaymentType.Sbp -> R.drawable.ic_sbp
	PaymentType.GazpromPay -> R.drawable.ic_gazprom_pay
	else -> null
}
