/*
 * Immutable Amplify model for one chat message: five required strings (id, channelId, cdate,
 * fromUser, toUser), an optional body, and two server timestamps. Builder.build, justId and
 * copyOfBuilder all funnel into the private six-argument constructor, which never touches the
 * timestamps, so messages built here carry null createdAt and updatedAt. The QueryField constants
 * name the fields for predicates. equals, hashCode and toString all cover the six strings plus the
 * two timestamps.
 */
package com.amplifyframework.datastore.generated.model;

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

import androidx.core.util.ObjectsCompat;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.Index;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal;

import java.util.UUID;

/**
 * Amplify codegen model (the project's generated class, written by hand here). A chat message. toUser is a User id, or "*" for company news; cdate is the day as yyyyMMdd.
 * Authorization is the AppSync Lambda authorizer (AWS_LAMBDA, auth strategy CUSTOM).
 */
@SuppressWarnings("all")
@ModelConfig(pluralName = "Messages", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.CUSTOM, operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
@Index(name = "undefined", fields = {"id"})
public final class Message implements Model {
  // Each constant pairs the model name with a field name for predicates, so the second string must
  // stay in step with the field names below.
  public static final QueryField ID = field("Message", "id");
  public static final QueryField CHANNEL_ID = field("Message", "channelId");
  public static final QueryField CDATE = field("Message", "cdate");
  public static final QueryField FROM_USER = field("Message", "fromUser");
  public static final QueryField TO_USER = field("Message", "toUser");
  public static final QueryField BODY = field("Message", "body");
  // Five of the six strings are marked required, yet build and justId accept nulls for them; only
  // a null id is filled in, and that only by build.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="String", isRequired = true) String channelId;
  private final @ModelField(targetType="String", isRequired = true) String cdate;
  private final @ModelField(targetType="String", isRequired = true) String fromUser;
  private final @ModelField(targetType="String", isRequired = true) String toUser;
  private final @ModelField(targetType="String") String body;
  // not final: the app writes a local createdAt by reflection before the server answers
  private @ModelField(targetType="AWSDateTime", isReadOnly = true) Temporal.DateTime createdAt;
  private @ModelField(targetType="AWSDateTime", isReadOnly = true) Temporal.DateTime updatedAt;

  /** @deprecated use resolveIdentifier() */
  @Deprecated
  public String getId() {
      return id;
  }

  // The identifier is the id field alone, shared with getId.
  @Override
  public String resolveIdentifier() {
    return id;
  }

  public String getChannelId() {
      return channelId;
  }

  public String getCdate() {
      return cdate;
  }

  public String getFromUser() {
      return fromUser;
  }

  public String getToUser() {
      return toUser;
  }

  public String getBody() {
      return body;
  }

  public Temporal.DateTime getCreatedAt() {
      return createdAt;
  }

  public Temporal.DateTime getUpdatedAt() {
      return updatedAt;
  }

  // The argument order is id, channelId, cdate, fromUser, toUser, body; the builder and copy paths
  // pass them in that order, so reordering the parameters would silently swap fields of the same
  // String type.
  private Message(String id, String channelId, String cdate, String fromUser, String toUser, String body) {
    this.id = id;
    this.channelId = channelId;
    this.cdate = cdate;
    this.fromUser = fromUser;
    this.toUser = toUser;
    this.body = body;
  }

  @Override
  public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      Message other = (Message) obj;
      // Equality needs all eight values to match, so a locally built message (null timestamps)
      // never equals its stored form once createdAt is set. A justId(x) reference also never
      // equals a full message with id x.
      return ObjectsCompat.equals(getId(), other.getId()) &&
              ObjectsCompat.equals(getChannelId(), other.getChannelId()) &&
              ObjectsCompat.equals(getCdate(), other.getCdate()) &&
              ObjectsCompat.equals(getFromUser(), other.getFromUser()) &&
              ObjectsCompat.equals(getToUser(), other.getToUser()) &&
              ObjectsCompat.equals(getBody(), other.getBody()) &&
              ObjectsCompat.equals(getCreatedAt(), other.getCreatedAt()) &&
              ObjectsCompat.equals(getUpdatedAt(), other.getUpdatedAt());
      }
  }

  @Override
  public int hashCode() {
    // Hashes the joined text of the eight values, with null written as "null". Equal messages
    // always hash alike, but, for example, fromUser "ab" with toUser "c" and fromUser "a" with
    // toUser "bc" produce the same joined text.
    return new StringBuilder()
      .append(getId())
      .append(getChannelId())
      .append(getCdate())
      .append(getFromUser())
      .append(getToUser())
      .append(getBody())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .toString()
      .hashCode();
  }

  @Override
  public String toString() {
    // Includes the body text in full, with "null" for missing values.
    return new StringBuilder()
      .append("Message {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("channelId=" + String.valueOf(getChannelId()) + ", ")
      .append("cdate=" + String.valueOf(getCdate()) + ", ")
      .append("fromUser=" + String.valueOf(getFromUser()) + ", ")
      .append("toUser=" + String.valueOf(getToUser()) + ", ")
      .append("body=" + String.valueOf(getBody()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()))
      .append("}")
      .toString();
  }

  public static Builder builder() {
      return new Builder();
  }

  /**
   * WARNING: This method should not be used to build an instance of this object for a CREATE mutation.
   * It is a convenience for UPDATE and DELETE mutations, or for a model linked to another one by id.
   */
  public static Message justId(String id) {
    // Goes straight to the constructor with five nulls, so, unlike build, a null id stays null.
    return new Message(
      id, null, null, null, null, null
    );
  }

  public CopyOfBuilder copyOfBuilder() {
    // Prefills the six strings but not the timestamps. copyOfBuilder().body("edited").build()
    // keeps the same id and other fields with the new body, and null timestamps.
    return new CopyOfBuilder(id, channelId, cdate, fromUser, toUser, body);
  }

  // Chainable setters, each returning this. build reads the fields without resetting them, so one
  // builder can produce several messages.
  public static class Builder {
    private String id;
    private String channelId;
    private String cdate;
    private String fromUser;
    private String toUser;
    private String body;
    public Builder() {
    }

    private Builder(String id, String channelId, String cdate, String fromUser, String toUser, String body) {
      this.id = id;
      this.channelId = channelId;
      this.cdate = cdate;
      this.fromUser = fromUser;
      this.toUser = toUser;
      this.body = body;
    }

    public Message build() {
        // Without an id each build draws a new random UUID. Two builds from one id-less builder
        // make two messages with different ids, while a prefilled id from copyOfBuilder is reused.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        return new Message(
          id,
          channelId,
          cdate,
          fromUser,
          toUser,
          body);
    }

    public Builder channelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public Builder cdate(String cdate) {
        this.cdate = cdate;
        return this;
    }

    public Builder fromUser(String fromUser) {
        this.fromUser = fromUser;
        return this;
    }

    public Builder toUser(String toUser) {
        this.toUser = toUser;
        return this;
    }

    public Builder body(String body) {
        this.body = body;
        return this;
    }

    /**
     * @param id id
     * @return Current Builder instance, for fluent method chaining
     */
    public Builder id(String id) {
        this.id = id;
        return this;
    }
  }

  // Inner class, so an instance exists only via copyOfBuilder on an existing Message. It reaches
  // the private Builder constructor to prefill every string field.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, String channelId, String cdate, String fromUser, String toUser, String body) {
      super(id, channelId, cdate, fromUser, toUser, body);
    }
  }
}
