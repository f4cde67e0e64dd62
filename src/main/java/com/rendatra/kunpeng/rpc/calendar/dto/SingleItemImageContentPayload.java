package com.rendatra.kunpeng.rpc.calendar.dto;

import java.util.HashMap;

/**
 * One image of an images payload, with the bucket and size metadata it shares with its siblings.
 */
public class SingleItemImageContentPayload extends ItemContentPayload {
  private String image;
  private String bucketName;
  /**
   * Starts as an empty map, but the setter accepts null. The getter returns the stored map itself,
   * so edits through it change this payload.
   */
  private HashMap<String, ImageMeta> metaDataMap = new HashMap<>();

  public String getImage() { return image; }

  public void setImage(String image) { this.image = image; }

  public String getBucketName() { return bucketName; }

  public void setBucketName(String bucketName) { this.bucketName = bucketName; }

  public HashMap<String, ImageMeta> getMetaDataMap() { return metaDataMap; }

  public void setMetaDataMap(HashMap<String, ImageMeta> metaDataMap) { this.metaDataMap = metaDataMap; }
}
