/*
 * Fills the flowCiceroneGlobal field of HelpTabFragment, acting as the Dagger MembersInjector for
 * that fragment. The constructor or create stores a provider. injectMembers takes one FlowCicerone
 * from that provider and passes it to the static injectFlowCiceroneGlobal, which writes the field
 * directly.
 */
package ru.renremex.gorodpay.features.help.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FlowCicerone;

public final class HelpTabFragment_MembersInjector implements MembersInjector<HelpTabFragment> {
    private final Provider<FlowCicerone<AppRouter>> flowCiceroneGlobalProvider;

    public HelpTabFragment_MembersInjector(
            Provider<FlowCicerone<AppRouter>> flowCiceroneGlobalProvider) {
        this.flowCiceroneGlobalProvider = flowCiceroneGlobalProvider;
    }

    public static MembersInjector<HelpTabFragment> create(
            Provider<FlowCicerone<AppRouter>> flowCiceroneGlobalProvider) {
        return new HelpTabFragment_MembersInjector(flowCiceroneGlobalProvider);
    }

    @Override
    public void injectMembers(HelpTabFragment instance) {
        // The provider is asked for a value on every injection, so whether fragments share one
        // FlowCicerone depends on how that binding is scoped, not on this class.
        injectFlowCiceroneGlobal(instance, flowCiceroneGlobalProvider.get());
    }

    /**
     * This method is static, so a caller that already holds a FlowCicerone can set the field
     * without a provider. The direct assignment needs the field to be non-private.
     */
    public static void injectFlowCiceroneGlobal(HelpTabFragment instance,
            FlowCicerone<AppRouter> flowCiceroneGlobal) {
        instance.flowCiceroneGlobal = flowCiceroneGlobal;
    }
}
