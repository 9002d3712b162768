/*
 * Immutable Amplify model for an employee record, with four String fields that only the private
 * constructor sets, two server timestamps, and query-field constants for building predicates.
 * Every way to get an instance (Builder.build, justId, copyOfBuilder then build) ends in that
 * constructor, which never sets createdAt or updatedAt, so locally built objects hold null
 * timestamps. equals, hashCode and toString all read through the getters and cover all six fields,
 * timestamps included.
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
 * Amplify codegen model (the project's generated class, written by hand here). An employee of an employer; id is the employee guid.
 * Authorization is the AppSync Lambda authorizer (AWS_LAMBDA, auth strategy CUSTOM).
 */
@SuppressWarnings("all")
@ModelConfig(pluralName = "Employees", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.CUSTOM, operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
@Index(name = "undefined", fields = {"id"})
public final class Employee implements Model {
  // Each constant pairs the model name with a field name for query predicates, so the second
  // string must match the field name declared below.
  public static final QueryField ID = field("Employee", "id");
  public static final QueryField USER_NAME = field("Employee", "userName");
  public static final QueryField EMAIL = field("Employee", "email");
  public static final QueryField EMPLOYER_ID = field("Employee", "employerId");
  // Only id and employerId are marked required, but build passes values through as given, null
  // included; the only one it replaces is a null id.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="String") String userName;
  private final @ModelField(targetType="String") String email;
  private final @ModelField(targetType="String", isRequired = true) String employerId;
  // not final: the app writes a local createdAt by reflection before the server answers
  private @ModelField(targetType="AWSDateTime", isReadOnly = true) Temporal.DateTime createdAt;
  private @ModelField(targetType="AWSDateTime", isReadOnly = true) Temporal.DateTime updatedAt;

  /** @deprecated use resolveIdentifier() */
  @Deprecated
  public String getId() {
      return id;
  }

  // The same field backs both this and the deprecated getId, so the two always agree.
  @Override
  public String resolveIdentifier() {
    return id;
  }

  public String getUserName() {
      return userName;
  }

  public String getEmail() {
      return email;
  }

  public String getEmployerId() {
      return employerId;
  }

  public Temporal.DateTime getCreatedAt() {
      return createdAt;
  }

  public Temporal.DateTime getUpdatedAt() {
      return updatedAt;
  }

  // Only the four writable fields are taken; the timestamps are left at null.
  private Employee(String id, String userName, String email, String employerId) {
    this.id = id;
    this.userName = userName;
    this.email = email;
    this.employerId = employerId;
  }

  @Override
  public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      Employee other = (Employee) obj;
      // Objects with the same id still differ if any other field differs. So justId(x) does not
      // equal a fully loaded Employee with id x, and a locally built copy with null timestamps
      // does not equal a stored one that has them.
      return ObjectsCompat.equals(getId(), other.getId()) &&
              ObjectsCompat.equals(getUserName(), other.getUserName()) &&
              ObjectsCompat.equals(getEmail(), other.getEmail()) &&
              ObjectsCompat.equals(getEmployerId(), other.getEmployerId()) &&
              ObjectsCompat.equals(getCreatedAt(), other.getCreatedAt()) &&
              ObjectsCompat.equals(getUpdatedAt(), other.getUpdatedAt());
      }
  }

  @Override
  public int hashCode() {
    // Hashes the concatenation of the six values, with null appended as the text "null", so equal
    // objects give equal strings and equal hashes. Distinct objects can still collide: userName
    // "ab" with email "c" gives the same string as userName "a" with email "bc".
    return new StringBuilder()
      .append(getId())
      .append(getUserName())
      .append(getEmail())
      .append(getEmployerId())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .toString()
      .hashCode();
  }

  @Override
  public String toString() {
    return new StringBuilder()
      .append("Employee {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("userName=" + String.valueOf(getUserName()) + ", ")
      .append("email=" + String.valueOf(getEmail()) + ", ")
      .append("employerId=" + String.valueOf(getEmployerId()) + ", ")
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
  public static Employee justId(String id) {
    // Calls the constructor directly, so unlike build it keeps a null id as null instead of
    // generating one.
    return new Employee(
      id, null, null, null
    );
  }

  public CopyOfBuilder copyOfBuilder() {
    // Carries only the four writable fields; the timestamps are dropped, so an object built from
    // this copy has null createdAt and updatedAt.
    return new CopyOfBuilder(id, userName, email, employerId);
  }

  // Mutable, chainable holder of the four fields. build reads the fields without clearing them, so
  // the builder can be built from again.
  public static class Builder {
    private String id;
    private String userName;
    private String email;
    private String employerId;
    public Builder() {
    }

    private Builder(String id, String userName, String email, String employerId) {
      this.id = id;
      this.userName = userName;
      this.email = email;
      this.employerId = employerId;
    }

    public Employee build() {
        // A missing id gets a new random UUID on every build. Two builds from a builder with no id
        // give two Employees with different ids, while a set id, such as one prefilled by
        // CopyOfBuilder, is kept.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        return new Employee(
          id,
          userName,
          email,
          employerId);
    }

    public Builder userName(String userName) {
        this.userName = userName;
        return this;
    }

    public Builder email(String email) {
        this.email = email;
        return this;
    }

    public Builder employerId(String employerId) {
        this.employerId = employerId;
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

  // Non-static inner class, so it can only be made from an existing Employee through
  // copyOfBuilder. It uses the private Builder constructor to prefill all four fields; setters
  // then replace single values before build.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, String userName, String email, String employerId) {
      super(id, userName, email, employerId);
    }
  }
}
