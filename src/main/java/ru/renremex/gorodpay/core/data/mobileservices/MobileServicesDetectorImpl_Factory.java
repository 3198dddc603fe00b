/*
 * Creates MobileServicesDetectorImpl through its no-argument constructor.
 */
package ru.renremex.gorodpay.core.data.mobileservices;

import dagger.internal.Factory;

public final class MobileServicesDetectorImpl_Factory implements Factory<MobileServicesDetectorImpl> {
  @Override
  public MobileServicesDetectorImpl get() {
    return newInstance();
  }

  public static MobileServicesDetectorImpl_Factory create() {
    // A stateless factory, so one instance held by the lazily loaded holder is reused, while each
    // get() still returns a new detector.
    return InstanceHolder.INSTANCE;
  }

  public static MobileServicesDetectorImpl newInstance() {
    return new MobileServicesDetectorImpl();
  }

  private static final class InstanceHolder {
    private static final MobileServicesDetectorImpl_Factory INSTANCE = new MobileServicesDetectorImpl_Factory();
  }
}
