/*
 * Declares no members, so it adds no behaviour of its own.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet

interface ChoosingReplenishTypeBottomSheetComponent
