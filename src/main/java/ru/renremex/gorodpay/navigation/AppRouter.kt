/*
 * Extends Cicerone's Router so that each call names a flow by tag and becomes one batch of
 * flow-tagged commands passed to executeCommands. Compound operations combine back-to-root,
 * replace, forward and back, and their order within the batch decides the resulting stack.
 */
package ru.renremex.gorodpay.navigation

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen

class AppRouter : Router() {

    fun navigateTo(flowTag: String, screen: Screen) {
        executeCommands(AppForward(flowTag, screen))
    }

    /**
     * Очистить цепочку и сделать указанный экран корневым
     */
    fun newRootScreen(flowTag: String, screen: Screen) {
        // The chain is taken back to its root first, and then the root is replaced, so the given
        // screen becomes the root.
        executeCommands(AppBackTo(flowTag, null), AppReplace(flowTag, screen))
    }

    /**
     * Поменять текущий экран на указанный
     */
    fun replaceScreen(flowTag: String, screen: Screen) {
        executeCommands(AppReplace(flowTag, screen))
    }

    /**
     * Перейти назад по цепочке
     * @param screen -если не null, то назад до указанного экрана
     */
    fun backTo(flowTag: String, screen: Screen?) {
        executeCommands(AppBackTo(flowTag, screen))
    }

    /**
     * Открывает цепочку экранов в указанном потоке
     */
    fun newChain(flowTag: String, vararg screens: Screen) {
        // Each screen becomes a forward, so newChain(tag, A, B) pushes A and then B above the
        // current screen; passing no screens gives an empty batch.
        executeCommands(*screens.map { AppForward(flowTag, it) }.toTypedArray())
    }

    /**
     * Создаёт новый корень и переходит по цепочке
     */
    fun newRootChain(flowTag: String, vararg screens: Screen) {
        // Example: newRootChain(tag, A, B, C) sends BackTo(null), Replace(A), Forward(B),
        // Forward(C), so A becomes the root with B and C above it.
        executeCommands(
            AppBackTo(flowTag, null),
            *screens.mapIndexed { index, screen ->
                if (index == 0) AppReplace(flowTag, screen) else AppForward(
                    flowTag,
                    screen
                )
            }
                .toTypedArray()
        )
    }

    /**
     * Выйти из цепочки переходов из контейнера
     */
    fun finishChain(flowTag: String) {
        // The chain returns to its root first, so the final back leaves the whole chain.
        executeCommands(AppBackTo(flowTag, null), AppBack(flowTag))
    }

    /**
     * Назад к предыдущему экрану
     */
    fun exit(flowTag: String) {
        executeCommands(AppBack(flowTag))
    }


    /**
     * Поменять текущий поток переходов
     */
    fun switch(screen: Screen) {
        executeCommands(AppSwitch(screen))
    }

    /**
     * Поменять глобальный поток
     */
    fun intSwitch(screen: Screen) {
        executeCommands(Switch(screen))
    }

    fun backToOrNewRootChain(
        flowTag: String,
        screen: Screen
    ) {
        executeCommands(
            AppBackToOrNewRoot(flowTag, screen)
        )
    }

    fun backToOrNewRootChain(
        screen: Screen
    ) {
        executeCommands(
            BackToOrNewRoot(screen)
        )
    }
}
