/*
 * Fills three fields of a HomeFragment: a notifications permission helper, a rate-and-tip manager
 * and a performance tracer. create wraps the providers without fetching anything. injectMembers
 * then asks each provider for a value and hands it to the matching static setter, which assigns
 * the field directly. Because the providers are read on every call, injecting the same fragment
 * twice replaces its fields with whatever the providers return at that time.
 */
package com.norrino.consumer.home;

import com.belnomex.kmp.PerformanceTracer;
import com.norrino.consumer.home.permissions.NotificationsPermissionUtil;
import com.norrino.consumer.projectsredesign.view.RateAndTipManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<NotificationsPermissionUtil> notificationsPermissionProvider;

  private final Provider<RateAndTipManager> rateAndTipManagerProvider;

  private final Provider<PerformanceTracer> performanceTracerProvider;

  public HomeFragment_MembersInjector(Provider<NotificationsPermissionUtil> notificationsPermissionProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider,
      Provider<PerformanceTracer> performanceTracerProvider) {
    this.notificationsPermissionProvider = notificationsPermissionProvider;
    this.rateAndTipManagerProvider = rateAndTipManagerProvider;
    this.performanceTracerProvider = performanceTracerProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<NotificationsPermissionUtil> notificationsPermissionProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider,
      Provider<PerformanceTracer> performanceTracerProvider) {
    return new HomeFragment_MembersInjector(notificationsPermissionProvider, rateAndTipManagerProvider, performanceTracerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // None of these setters reads another field, so the order of the three steps does not change
    // the result.
    injectNotificationsPermission(instance, notificationsPermissionProvider.get());
    injectRateAndTipManager(instance, rateAndTipManagerProvider.get());
    injectPerformanceTracer(instance, performanceTracerProvider.get());
  }

  /**
   * Each static setter writes one field directly, so that field must be reachable from this
   * package. A setter can also be called alone to set a single field.
   */
  public static void injectNotificationsPermission(HomeFragment instance,
      NotificationsPermissionUtil notificationsPermission) {
    instance.notificationsPermission = notificationsPermission;
  }

  public static void injectRateAndTipManager(HomeFragment instance,
      RateAndTipManager rateAndTipManager) {
    instance.rateAndTipManager = rateAndTipManager;
  }

  public static void injectPerformanceTracer(HomeFragment instance,
      PerformanceTracer performanceTracer) {
    instance.performanceTracer = performanceTracer;
  }
}
