/*
 * Defines a chat user record that Amplify DataStore can query and sync. The QueryField constants
 * name each column for building predicates, and the private fields hold the values. Because the
 * constructor is private, instances come only from Builder, justId or copyOfBuilder. Builder.build
 * supplies a random UUID when no id was given. CopyOfBuilder starts from an existing user's
 * values, so a caller can change a few fields and build a new instance. No constructor here sets
 * the two timestamps.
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
 * Amplify codegen model (the project's generated class, written by hand here). A chat user: one row per employee (employeeId set) and one for the employer itself (employeeId null).
 * viewedMsgMap holds "&lt;fromUserId or *&gt;~&lt;messageId&gt;" entries joined by commas.
 * Authorization is the AppSync Lambda authorizer (AWS_LAMBDA, auth strategy CUSTOM).
 */
@SuppressWarnings("all")
@ModelConfig(pluralName = "Users", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.CUSTOM, operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
@Index(name = "undefined", fields = {"id"})
public final class User implements Model {
  // Each constant pairs the model name "User" with a field name, and predicates refer to fields by
  // these strings, so they must match the field names declared below.
  public static final QueryField ID = field("User", "id");
  public static final QueryField USER_NAME = field("User", "userName");
  public static final QueryField EMPLOYEE_ID = field("User", "employeeId");
  public static final QueryField EMPLOYER_ID = field("User", "employerId");
  public static final QueryField VIEWED_MSG_MAP = field("User", "viewedMsgMap");
  // The isRequired flag marks id, userName and employerId as required in the schema, but build()
  // checks none of them, so a Builder without userName still returns an instance.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="String", isRequired = true) String userName;
  private final @ModelField(targetType="String") String employeeId;
  private final @ModelField(targetType="String", isRequired = true) String employerId;
  private final @ModelField(targetType="String") String viewedMsgMap;
  // not final: the app writes a local createdAt by reflection before the server answers
  private @ModelField(targetType="AWSDateTime", isReadOnly = true) Temporal.DateTime createdAt;
  private @ModelField(targetType="AWSDateTime", isReadOnly = true) Temporal.DateTime updatedAt;

  /** @deprecated use resolveIdentifier() */
  @Deprecated
  public String getId() {
      return id;
  }

  // Returns the same value as getId, since the model's key is the single id field.
  @Override
  public String resolveIdentifier() {
    return id;
  }

  public String getUserName() {
      return userName;
  }

  public String getEmployeeId() {
      return employeeId;
  }

  public String getEmployerId() {
      return employerId;
  }

  public String getViewedMsgMap() {
      return viewedMsgMap;
  }

  public Temporal.DateTime getCreatedAt() {
      return createdAt;
  }

  public Temporal.DateTime getUpdatedAt() {
      return updatedAt;
  }

  // Only the five writable fields are assigned, so createdAt and updatedAt keep their null default
  // on every instance made here.
  private User(String id, String userName, String employeeId, String employerId, String viewedMsgMap) {
    this.id = id;
    this.userName = userName;
    this.employeeId = employeeId;
    this.employerId = employerId;
    this.viewedMsgMap = viewedMsgMap;
  }

  @Override
  public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      User other = (User) obj;
      // All seven fields are compared, so two instances with the same id and data differ if one
      // has timestamps and the other has nulls.
      return ObjectsCompat.equals(getId(), other.getId()) &&
              ObjectsCompat.equals(getUserName(), other.getUserName()) &&
              ObjectsCompat.equals(getEmployeeId(), other.getEmployeeId()) &&
              ObjectsCompat.equals(getEmployerId(), other.getEmployerId()) &&
              ObjectsCompat.equals(getViewedMsgMap(), other.getViewedMsgMap()) &&
              ObjectsCompat.equals(getCreatedAt(), other.getCreatedAt()) &&
              ObjectsCompat.equals(getUpdatedAt(), other.getUpdatedAt());
      }
  }

  @Override
  public int hashCode() {
    // The hash comes from the text of all seven fields joined together, with a null field written
    // as "null". For example, a user with id "u1", userName "Ann" and every other field null
    // hashes the string "u1Annnullnullnullnullnull".
    return new StringBuilder()
      .append(getId())
      .append(getUserName())
      .append(getEmployeeId())
      .append(getEmployerId())
      .append(getViewedMsgMap())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .toString()
      .hashCode();
  }

  @Override
  public String toString() {
    return new StringBuilder()
      .append("User {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("userName=" + String.valueOf(getUserName()) + ", ")
      .append("employeeId=" + String.valueOf(getEmployeeId()) + ", ")
      .append("employerId=" + String.valueOf(getEmployerId()) + ", ")
      .append("viewedMsgMap=" + String.valueOf(getViewedMsgMap()) + ", ")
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
  public static User justId(String id) {
    // The other four fields are null, including the required userName and employerId, so the
    // instance carries nothing but the id.
    return new User(
      id, null, null, null, null
    );
  }

  public CopyOfBuilder copyOfBuilder() {
    // Only the five writable fields are passed on, so a user built from this copy has null
    // createdAt and updatedAt even if this one has them.
    return new CopyOfBuilder(id, userName, employeeId, employerId, viewedMsgMap);
  }

  public static class Builder {
    private String id;
    private String userName;
    private String employeeId;
    private String employerId;
    private String viewedMsgMap;
    public Builder() {
    }

    private Builder(String id, String userName, String employeeId, String employerId, String viewedMsgMap) {
      this.id = id;
      this.userName = userName;
      this.employeeId = employeeId;
      this.employerId = employerId;
      this.viewedMsgMap = viewedMsgMap;
    }

    public User build() {
        // A null id is replaced by a fresh random UUID string on each call. Calling build twice on
        // a Builder that never received an id therefore gives two users with different ids.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        return new User(
          id,
          userName,
          employeeId,
          employerId,
          viewedMsgMap);
    }

    public Builder userName(String userName) {
        this.userName = userName;
        return this;
    }

    public Builder employeeId(String employeeId) {
        this.employeeId = employeeId;
        return this;
    }

    public Builder employerId(String employerId) {
        this.employerId = employerId;
        return this;
    }

    public Builder viewedMsgMap(String viewedMsgMap) {
        this.viewedMsgMap = viewedMsgMap;
        return this;
    }

    /**
     * @param id id
     * @return Current Builder instance, for fluent method chaining
     */
    public Builder id(String id) {
        // A non-null id stops build() from generating one. Passing null here makes build()
        // generate a new UUID again.
        this.id = id;
        return this;
    }
  }

  // CopyOfBuilder inherits every setter, and each setter returns the Builder type. Chained calls
  // therefore continue on that type while still changing this same object.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, String userName, String employeeId, String employerId, String viewedMsgMap) {
      super(id, userName, employeeId, employerId, viewedMsgMap);
    }
  }
}
