package com.rendatra.kunpeng.buz.schedule;

import java.io.Serializable;

/**
 * What a task detail shows: a title, a description, the kind of task and the content type whose
 * screen opens it; each subclass sets its content type. It travels in intents, so it is
 * Serializable.
 */
public abstract class TaskDetailPayload implements Serializable {
  /**
   * Every field must stay Serializable, because the payload travels in intents.
   */
  private final String title;
  private final String description;
  private final PayloadType type;
  /**
   * Not final, because subclasses set it after construction. It is null until they do.
   */
  private ContentType contentType;

  public TaskDetailPayload(String title, String description, PayloadType type) {
    this.title = title;
    this.description = description;
    this.type = type;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  public PayloadType getType() {
    return type;
  }

  public ContentType getContentType() {
    return contentType;
  }

  public void setContentType(ContentType contentType) {
    this.contentType = contentType;
  }
}
