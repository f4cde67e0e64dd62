package com.rendatra.kunpeng.rpc.common.response;

import java.io.Serializable;

/**
 * The "data" envelope most endpoints answer with.
 */
public class BaseResponse<T> implements Serializable {
  /**
   * There are no setters, so status and data stay null unless filled reflectively.
   */
  private Integer status;
  private T data;

  public Integer getStatus() { return status; }

  public T getData() { return data; }
}
