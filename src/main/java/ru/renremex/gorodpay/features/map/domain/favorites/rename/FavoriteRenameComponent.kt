/*
 * Empty marker interface for the rename feature, declaring no members.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.rename

interface FavoriteRenameComponent
