/*
 * Stand-in for Alibaba mobile analytics (MAN), which no registry serves: it keeps what the app
 * reports in memory and sends nothing. Only the members the app calls.
 */
package com.alibaba.sdk.android.man;

public class MANServiceProvider {
  private static final MANService SERVICE = new MANService();

  public static MANService getService() {
    return SERVICE;
  }
}
