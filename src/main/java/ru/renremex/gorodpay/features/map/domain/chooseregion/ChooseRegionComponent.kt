/*
 * Declares ChooseRegionComponent as an empty interface with no members to implement.
 */
package ru.renremex.gorodpay.features.map.domain.chooseregion

interface ChooseRegionComponent
