/*
 * Turns each NameChanged result into a state copy whose currentName is the new name.
 */
package ru.renremex.gorodpay.features.profile.domain.personality

import com.arkivanov.mvikotlin.core.store.Reducer

class PersonalityReducer : Reducer<PersonalityStore.State, PersonalityStore.Result> {

    override fun PersonalityStore.State.reduce(result: PersonalityStore.Result): PersonalityStore.State =
        when (result) {
            is PersonalityStore.Result.NameChanged -> copy(
                currentName = result.name
            )

        }

}
