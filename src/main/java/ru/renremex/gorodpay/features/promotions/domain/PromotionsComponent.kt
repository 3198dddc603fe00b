/*
 * Interface with no members, so it only serves as a type within the promotions feature.
 */
package ru.renremex.gorodpay.features.promotions.domain

interface PromotionsComponent
