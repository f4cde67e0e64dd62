/* Stand-in for Alibaba mobile analytics (MAN): see MANServiceProvider. */
package com.alibaba.sdk.android.man;

public class MANService {
  private final MANAnalytics analytics = new MANAnalytics();
  private final MANPageHitHelper pageHitHelper = new MANPageHitHelper();

  public MANAnalytics getMANAnalytics() {
    return analytics;
  }

  public MANPageHitHelper getMANPageHitHelper() {
    return pageHitHelper;
  }
}
