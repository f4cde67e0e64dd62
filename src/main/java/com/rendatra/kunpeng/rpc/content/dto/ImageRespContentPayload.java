/*
 * Mutable bean extending ItemContentPayload with two ids, a title, a description, a bucket name
 * and a list of ImagePayload entries, each exposed through a getter and setter. The images list
 * starts null rather than empty, so a reader must check it before iterating. getImages and
 * setImages pass the same list object in and out without copying, so changes made through either
 * reference show up in the payload.
 */
package com.rendatra.kunpeng.rpc.content.dto;

import com.rendatra.kunpeng.rpc.calendar.dto.ItemContentPayload;
import java.util.ArrayList;

/**
 * A photo feedback: its title, the user's description and the uploaded photos.
 */
public class ImageRespContentPayload extends ItemContentPayload {
  private String payloadId;
  private String contentPayloadId;
  private String title;
  private String description;
  private String bucketName;
  private ArrayList<ImagePayload> images;

  public String getPayloadId() { return payloadId; }

  public void setPayloadId(String payloadId) { this.payloadId = payloadId; }

  public String getContentPayloadId() { return contentPayloadId; }

  public void setContentPayloadId(String contentPayloadId) { this.contentPayloadId = contentPayloadId; }

  public String getTitle() { return title; }

  public void setTitle(String title) { this.title = title; }

  public String getDescription() { return description; }

  public void setDescription(String description) { this.description = description; }

  public String getBucketName() { return bucketName; }

  public void setBucketName(String bucketName) { this.bucketName = bucketName; }

  public ArrayList<ImagePayload> getImages() { return images; }

  public void setImages(ArrayList<ImagePayload> images) { this.images = images; }
}
