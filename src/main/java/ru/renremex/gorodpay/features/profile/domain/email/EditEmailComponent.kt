/*
 * Marker interface for the edit-email feature's component type.
 */
package ru.renremex.gorodpay.features.profile.domain.email

interface EditEmailComponent
