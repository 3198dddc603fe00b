/*
 * Extends the fragment navigator so that commands carrying a flow tag are re-sent to that flow's
 * router from flowCicerone, while Switch and BackToOrNewRoot change this navigator's fragments
 * directly and every other command goes to the base class. Switch keeps one fragment per flow tag
 * alive: it adds the fragment on first use, re-attaches it later, and detaches the fragments of
 * the other flows. Back pops the local stack first. When that stack is empty and this navigator is
 * nested, it exits the main router, and only otherwise uses the base behaviour.
 */
package ru.renremex.gorodpay.navigation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * activityFM and fragmentManager both default to the activity's manager; passing a child manager
 * as fragmentManager makes isActivity false, which changes what back does once the local stack is
 * empty.
 */
class GpAppNavigator(
    activity: FragmentActivity,
    containerId: Int,
    private val flowCicerone: FlowCicerone<AppRouter>,
    private val activityFM: FragmentManager = activity.supportFragmentManager,
    fragmentManager: FragmentManager = activity.supportFragmentManager,
    fragmentFactory: FragmentFactory = FragmentFactory()
) : AppNavigator(activity, containerId, fragmentManager, fragmentFactory) {

    /**
     * Flow-tagged commands are only forwarded to the router of their flow and change no fragments
     * here.
     */
    override fun applyCommand(command: Command) {
        when (command) {
            is AppForward -> fForward(command)
            is AppBackTo -> fBackTo(command)
            is AppReplace -> fReplace(command)
            is AppBack -> fBack(command)
            is AppSwitch -> fSwitch(command)
            is Switch -> switch(command)
            is AppBackToOrNewRoot -> fBackToOrNewChain(command)
            is BackToOrNewRoot -> backToOrNewChain(command)
            else -> super.applyCommand(command)
        }
    }

    private fun fForward(command: AppForward) {
        flowCicerone.router(command.flowTag).navigateTo(command.screen)
    }

    private fun fBackTo(command: AppBackTo) {
        flowCicerone.router(command.flowTag).backTo(command.screen)
    }

    private fun fReplace(command: AppReplace) {
        flowCicerone.router(command.flowTag).replaceScreen(command.screen)
    }

    private fun fBack(command: AppBack) {
        flowCicerone.router(command.flowTag).exit()
    }

    /**
     * localStackCopy mirrors the fragment back stack, so every pop must also drop its last entry
     * to keep the two in step.
     */
    override fun back() {
        if (localStackCopy.isNotEmpty()) {
            fragmentManager.popBackStack()
            localStackCopy.removeAt(localStackCopy.lastIndex)
        } else if (!isActivity() && activityFM.backStackEntryCount != 0) {
            flowCicerone.mainRouter().exit()
        } else {
            super.back()
        }
    }

    private fun fSwitch(command: AppSwitch) {
        flowCicerone.flowContainerRouter().intSwitch(command.screen)

    }

    /**
     * Example: with flow tags A and B and a Switch to B, B's fragment is added if missing or
     * re-attached if present, and A's fragment is detached, all in one commit.
     */
    private fun switch(command: Switch) {
        val screenKey = command.screen.screenKey
        val screen = command.screen
        val fragment = fragmentManager.findFragmentByTag(screenKey)

        val transaction: FragmentTransaction = fragmentManager.beginTransaction()

        if (fragment == null) {
            // Only a FragmentScreen can create a fragment, so any other screen type fails here.
            if (screen !is FragmentScreen) {
                throw RuntimeException("Can't create a screen: $screenKey")
            }
            transaction.add(containerId, screen.createFragment(fragmentFactory), screenKey)
        }
        // Empty tags are skipped, and the target's own tag is excluded so it is not detached in
        // the same transaction that shows it.
        flowCicerone.flowsTags().forEach {
            if (it.isNotEmpty() && it != screenKey) detachIfExists(
                    transaction,
                    it
            )
        }

        // Only an already existing fragment needs to be re-attached
        if (fragment != null) transaction.attach(fragment)

        transaction.commit()
    }

    private fun fBackToOrNewChain(command: AppBackToOrNewRoot) {
        flowCicerone.router(command.flowTag).backToOrNewRootChain(command.screen)
    }

    /**
     * With no fragment for the key, the stack is cleared to its root by BackTo(null) and the root
     * is replaced; otherwise it pops back to the existing screen.
     */
    private fun backToOrNewChain(command: BackToOrNewRoot) {
        val screenKey = command.screen.screenKey
        val fragment = fragmentManager.findFragmentByTag(screenKey)
        if (fragment == null) {
            backTo(BackTo(null))
            replace(Replace(command.screen))
        }
        if (fragment != null) backTo(BackTo(command.screen))
    }

    private fun detachIfExists(transaction: FragmentTransaction, vararg tags: String) {
        for (tag in tags) {
            fragmentManager.findFragmentByTag(tag)?.let { transaction.detach(it) }
        }
    }

    /**
     * True only when this navigator drives the activity's own manager rather than a child one.
     */
    private fun isActivity(): Boolean {
        return fragmentManager == activityFM
    }
}
