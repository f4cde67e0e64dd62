/* Stand-in for Alibaba cloud push, which no registry serves: see PushServiceFactory. */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
  void onSuccess(String response);

  void onFailed(String errorCode, String errorMessage);
}
