/*
 * Stand-in for Alibaba cloud push, which no registry serves: the device's aliases are kept in
 * memory and no message ever arrives. A null alias in removeAlias removes them all.
 */
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import java.util.LinkedHashSet;
import java.util.Set;

public class PushServiceFactory {
  private static final CloudPushService SERVICE = new CloudPushService() {
    private final Set<String> aliases = new LinkedHashSet<>();

    @Override
    public synchronized void addAlias(String alias, CommonCallback callback) {
      if (alias == null || alias.isEmpty()) {
        callback.onFailed("-1", "alias is empty");
        return;
      }
      aliases.add(alias);
      callback.onSuccess(alias);
    }

    @Override
    public synchronized void removeAlias(String alias, CommonCallback callback) {
      if (alias == null) {
        aliases.clear();
      } else {
        aliases.remove(alias);
      }
      callback.onSuccess(alias);
    }

    @Override
    public synchronized void listAliases(CommonCallback callback) {
      callback.onSuccess(String.join(",", aliases));
    }
  };

  public static CloudPushService getCloudPushService() {
    return SERVICE;
  }
}
