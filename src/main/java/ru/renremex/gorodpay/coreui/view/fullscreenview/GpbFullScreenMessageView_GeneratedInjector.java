/*
 * Hilt injection entry point that fills in the injectable members of a GpbFullScreenMessageView.
 */
package ru.renremex.gorodpay.coreui.view.fullscreenview;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = GpbFullScreenMessageView.class
)
public interface GpbFullScreenMessageView_GeneratedInjector {
  void injectGpbFullScreenMessageView(GpbFullScreenMessageView gpbFullScreenMessageView);
}
