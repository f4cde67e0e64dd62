/* Stand-in for Alibaba cloud push: see PushServiceFactory. */
package com.alibaba.sdk.android.push;

public interface CloudPushService {
  void addAlias(String alias, CommonCallback callback);

  void removeAlias(String alias, CommonCallback callback);

  void listAliases(CommonCallback callback);
}
