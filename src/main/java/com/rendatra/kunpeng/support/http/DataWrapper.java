package com.rendatra.kunpeng.support.http;

/**
 * The server's result envelope: code 0 means success, anything else carries msg.
 */
public class DataWrapper<T> {
  public int code;
  public String msg;
  public T data;

  /**
   * The getters return the public fields, so either way of reading gives the same value.
   */
  public int getCode() { return code; }

  public String getMsg() { return msg; }

  public T getData() { return data; }
}
