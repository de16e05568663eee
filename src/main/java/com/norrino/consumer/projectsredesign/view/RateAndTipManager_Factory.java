/*
 * Produces RateAndTipManager instances, which need no inputs. The factory holds no state, so
 * InstanceHolder keeps a single INSTANCE for create to return, and each get builds a fresh manager
 * through newInstance.
 */
package com.norrino.consumer.projectsredesign.view;

import dagger.internal.Factory;

public final class RateAndTipManager_Factory implements Factory<RateAndTipManager> {
  @Override
  public RateAndTipManager get() {
    return newInstance();
  }

  public static RateAndTipManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RateAndTipManager newInstance() {
    return new RateAndTipManager();
  }

  private static final class InstanceHolder {
    private static final RateAndTipManager_Factory INSTANCE = new RateAndTipManager_Factory();
  }
}
