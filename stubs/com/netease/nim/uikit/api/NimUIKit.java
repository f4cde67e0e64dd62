/*
 * Stand-in for the NetEase IM SDK and UIKit, which no registry serves: login accepts any account
 * with a token and remembers it; a chat session is only recorded, no chat screen opens.
 */
package com.netease.nim.uikit.api;

import android.content.Context;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimUIKit {
  private static String account;
  private static String lastSession;

  /**
   * Calls back synchronously, unlike the real SDK's networked login.
   */
  public static void login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
    if (loginInfo.getAccount() == null || loginInfo.getToken() == null) {
      callback.onFailed(302);
      return;
    }
    account = loginInfo.getAccount();
    callback.onSuccess(loginInfo);
  }

  public static String getAccount() {
    return account;
  }

  public static void startP2PSession(Context context, String account) {
    lastSession = "P2P:" + account;
  }

  public static void startTeamSession(Context context, String tid) {
    lastSession = "Team:" + tid;
  }

  public static String getLastSession() {
    return lastSession;
  }
}
