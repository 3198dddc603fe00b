/*
 * Declares the MVI contract for a store that edits an ordered list of route points. The screen
 * sends intents to update, reorder, open, delete or save points and to go back. State holds the
 * current list of RoutePointListData and an optional region id, and is Parcelable through
 * @Parcelize so it can be written to a Bundle. Labels carry one-off navigation events out of the
 * store: opening point search, returning the edited RoutePoints, or plain back navigation. Result
 * is not among the Store type parameters. Its UpdatePoints message carries a whole replacement
 * list instead of a single change.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.features.map.domain.dto.PlaceRoutingPosition
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.RoutePointListData
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.dto.SearchStrategyData

/**
 * Click and delete intents identify a point by UUID. Move, update and the search label use integer
 * positions instead, so ids have to be resolved against routePointsList. OpenSearchPoint and
 * OnPointUpdateRequest share the position and isFromNewPoint fields, so the values sent out with
 * the label can come back unchanged with the chosen point.
 */
interface ChangeRoutePointsStore :
    Store<ChangeRoutePointsStore.Intent, ChangeRoutePointsStore.State, ChangeRoutePointsStore.Label> {

    /**
     * Модель данных для Intent MVI хранилища.
     */
    sealed interface Intent {
        /**
         * Интент на обновление точек маршрута.
         */
        data class OnPointUpdateRequest(
            val point: RoutePoint,
            val position: Int,
            val isFromNewPoint: Boolean,
        ) : Intent

        /**
         * Интент на сохранение нового порядка точек маршрута.
         */
        data object OnSaveOrderPointClicked : Intent

        /**
         * Интент на обработку перемещений точек на экране.
         */
        data class OnPointMoved(val oldPosition: Int, val newPosition: Int) : Intent

        /**
         * Интент на обработку кликов по точкам маршрута для перехода на экран их изменения.
         */
        data class OnPointClicked(val id: UUID, val isNewPoint: Boolean) : Intent

        /**
         * Интент на удаление точки.
         */
        data class OnDeletePointClicked(val id: UUID) : Intent

        /**
         * Обработка нажатия на кнопку "Назад" на экране.
         */
        data object OnBackPressed : Intent
    }

    /**
     * Модель данных для State MVI хранилища.
     */
    @Parcelize
    data class State(
        val routePointsList: List<RoutePointListData>,
        val regionId: String?,
    ) : Parcelable

    /**
     * Модель данных для Label MVI хранилища.
     */
    sealed interface Label {
        /**
         * Лейбл на переход на экран редактирования точки.
         */
        data class OpenSearchPoint(
            val position: Int,
            val isFromNewPoint: Boolean,
            val searchStrategy: SearchStrategyData,
            val searchHintType: PlaceRoutingPosition,
            val regionId: String?,
        ) : Label

        /**
         * Лейбл на переход на предыдущий экран с обновлением списка точек в конструкторе маршрута.
         */
        data class OnChangePointsRequest(val points: RoutePoints) : Label

        /**
         * Лейбл на возвращение на предыдущий экран.
         */
        data object Back : Label
    }

    /**
     * Модель данных для Result MVI хранилища.
     */
    sealed interface Result {
        /**
         * Информация для обновления точек маршрута.
         */
        data class UpdatePoints(val newList: List<RoutePointListData>) : Result
    }

}
