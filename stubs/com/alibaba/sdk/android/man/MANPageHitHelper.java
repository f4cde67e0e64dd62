/* Stand-in for Alibaba mobile analytics (MAN): keeps the last page properties it is given. */
package com.alibaba.sdk.android.man;

import java.util.HashMap;
import java.util.Map;

public class MANPageHitHelper {
  private final Map<String, String> pageProperties = new HashMap<>();

  public void updatePageProperties(Map<String, String> properties) {
    pageProperties.clear();
    if (properties != null) {
      pageProperties.putAll(properties);
    }
  }

  public Map<String, String> getPageProperties() {
    return pageProperties;
  }
}
