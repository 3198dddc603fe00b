/*
 * Declares an empty component interface that exposes no members.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet

interface ChoosingEcartaFlowTypeBottomSheetComponent {

}
