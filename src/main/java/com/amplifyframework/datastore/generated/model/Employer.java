/*
 * Immutable Amplify model for an employer record: id, userName, email and domain, set only by the
 * private constructor, plus two server timestamps that no code here assigns. Builder.build, justId
 * and copyOfBuilder all go through that constructor, so locally made instances have null
 * timestamps. The query-field constants name fields for predicates, and equals, hashCode and
 * toString read every field through its getter, timestamps included.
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
 * Amplify codegen model (the project's generated class, written by hand here). An employer account; id is the employer guid.
 * Authorization is the AppSync Lambda authorizer (AWS_LAMBDA, auth strategy CUSTOM).
 */
@SuppressWarnings("all")
@ModelConfig(pluralName = "Employers", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.CUSTOM, operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
@Index(name = "undefined", fields = {"id"})
public final class Employer implements Model {
  // The second argument of each constant must match a declared field name, since it is the name
  // the predicate refers to.
  public static final QueryField ID = field("Employer", "id");
  public static final QueryField USER_NAME = field("Employer", "userName");
  public static final QueryField EMAIL = field("Employer", "email");
  public static final QueryField DOMAIN = field("Employer", "domain");
  // Only id is marked required. userName, email and domain may stay null through every
  // construction path.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="String") String userName;
  private final @ModelField(targetType="String") String email;
  private final @ModelField(targetType="String") String domain;
  // not final: the app writes a local createdAt by reflection before the server answers
  private @ModelField(targetType="AWSDateTime", isReadOnly = true) Temporal.DateTime createdAt;
  private @ModelField(targetType="AWSDateTime", isReadOnly = true) Temporal.DateTime updatedAt;

  /** @deprecated use resolveIdentifier() */
  @Deprecated
  public String getId() {
      return id;
  }

  // Returns the same field as getId, the single value that identifies the record.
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

  public String getDomain() {
      return domain;
  }

  public Temporal.DateTime getCreatedAt() {
      return createdAt;
  }

  public Temporal.DateTime getUpdatedAt() {
      return updatedAt;
  }

  // The timestamps are not parameters, so they remain null after construction.
  private Employer(String id, String userName, String email, String domain) {
    this.id = id;
    this.userName = userName;
    this.email = email;
    this.domain = domain;
  }

  @Override
  public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      Employer other = (Employer) obj;
      // Comparison is over all six fields, not just the id. Two Employers sharing an id but loaded
      // at different times, with different updatedAt values, are not equal.
      return ObjectsCompat.equals(getId(), other.getId()) &&
              ObjectsCompat.equals(getUserName(), other.getUserName()) &&
              ObjectsCompat.equals(getEmail(), other.getEmail()) &&
              ObjectsCompat.equals(getDomain(), other.getDomain()) &&
              ObjectsCompat.equals(getCreatedAt(), other.getCreatedAt()) &&
              ObjectsCompat.equals(getUpdatedAt(), other.getUpdatedAt());
      }
  }

  @Override
  public int hashCode() {
    // Builds one string from the six values, with "null" for missing ones, and hashes it. This
    // keeps it consistent with equals, since equal fields give an identical string.
    return new StringBuilder()
      .append(getId())
      .append(getUserName())
      .append(getEmail())
      .append(getDomain())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .toString()
      .hashCode();
  }

  @Override
  public String toString() {
    return new StringBuilder()
      .append("Employer {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("userName=" + String.valueOf(getUserName()) + ", ")
      .append("email=" + String.valueOf(getEmail()) + ", ")
      .append("domain=" + String.valueOf(getDomain()) + ", ")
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
  public static Employer justId(String id) {
    // Bypasses build, so a null id stays null here rather than becoming a UUID.
    return new Employer(
      id, null, null, null
    );
  }

  public CopyOfBuilder copyOfBuilder() {
    // Prefills id, userName, email and domain; createdAt and updatedAt are not copied into the new
    // object.
    return new CopyOfBuilder(id, userName, email, domain);
  }

  public static class Builder {
    private String id;
    private String userName;
    private String email;
    private String domain;
    public Builder() {
    }

    private Builder(String id, String userName, String email, String domain) {
      this.id = id;
      this.userName = userName;
      this.email = email;
      this.domain = domain;
    }

    public Employer build() {
        // With no id set, each call makes a fresh UUID. builder().userName("a").build() called
        // twice yields two Employers with distinct ids.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        return new Employer(
          id,
          userName,
          email,
          domain);
    }

    public Builder userName(String userName) {
        this.userName = userName;
        return this;
    }

    public Builder email(String email) {
        this.email = email;
        return this;
    }

    public Builder domain(String domain) {
        this.domain = domain;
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

  // Inner class bound to the Employer it came from; it only prefills the inherited Builder fields,
  // which its setters may then change.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, String userName, String email, String domain) {
      super(id, userName, email, domain);
    }
  }
}
