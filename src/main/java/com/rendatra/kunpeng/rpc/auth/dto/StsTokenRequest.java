/*
 * Holds four private values, each null until its setter is called and returned unchanged by its
 * getter. No setter validates or copies its argument, so a request built field by field can be
 * sent with any value still null.
 */
package com.rendatra.kunpeng.rpc.auth.dto;

import java.io.Serializable;

/**
 * The app's credentials for an STS token request.
 */
public class StsTokenRequest implements Serializable {
  private String accessKey;
  private String accessToken;
  private DeviceType deviceType;
  private String appId;

  public String getAccessKey() { return accessKey; }

  public void setAccessKey(String accessKey) { this.accessKey = accessKey; }

  public String getAccessToken() { return accessToken; }

  public void setAccessToken(String accessToken) { this.accessToken = accessToken; }

  public DeviceType getDeviceType() { return deviceType; }

  public void setDeviceType(DeviceType deviceType) { this.deviceType = deviceType; }

  public String getAppId() { return appId; }

  public void setAppId(String appId) { this.appId = appId; }
}
