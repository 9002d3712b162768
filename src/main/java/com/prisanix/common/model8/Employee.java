/*
 * Holds one employee record that Gson fills from JSON and that Android can pass between components
 * as a Parcelable or as a Java Serializable. Gson maps each key through @SerializedName. The
 * Parcel constructor and writeToParcel copy a subset of fields in one fixed order, with a marker
 * byte before each nullable Integer and a three-state byte for each Boolean. CREATOR rebuilds
 * instances from a Parcel by calling that constructor, so its reads must stay in step with the
 * writes. The public multi-argument constructor builds a record in code without touching
 * errorCode, message, pin or dataTagAssignments.
 */
package com.prisanix.common.model8;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Employee implements Serializable, Parcelable
{
    /**
     * errorCode and message are read from the same JSON object as the employee keys and stay null
     * when it lacks them.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Fields typed Object hold whatever Gson makes of the JSON value. A string becomes String, a
     * number becomes Double (5 becomes 5.0), an object becomes a LinkedTreeMap and an array
     * becomes a List, so callers must check the runtime type before casting.
     */
    @SerializedName("createdIso")
    @Expose
    private Object createdIso;
    @SerializedName("updatedIso")
    @Expose
    private Object updatedIso;
    @SerializedName("source")
    @Expose
    private Object source;
    @SerializedName("acceptedInvite")
    @Expose
    private Boolean acceptedInvite;
    @SerializedName("activeTimeEntry")
    @Expose
    private Object activeTimeEntry;
    @SerializedName("employeeContactEmail")
    @Expose
    private String employeeContactEmail;
    @SerializedName("employeeName")
    @Expose
    private String employeeName;
    @SerializedName("employerId")
    @Expose
    private Integer employerId;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("individualAccount")
    @Expose
    private Boolean individualAccount;
    @SerializedName("pin")
    @Expose
    private String pin;
    @SerializedName("teamPin")
    @Expose
    private Object teamPin;
    @SerializedName("primaryJobCode")
    @Expose
    private Object primaryJobCode;
    @SerializedName("prisaNixApiSource")
    @Expose
    private String prisaNixApiSource;
    @SerializedName("dataTagAssignments")
    @Expose
    private DataTagAssignments dataTagAssignments;

    public Integer getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode)
    {
        this.errorCode = errorCode;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public Object getCreatedIso()
    {
        return createdIso;
    }

    public void setCreatedIso(Object createdIso)
    {
        this.createdIso = createdIso;
    }

    public Object getUpdatedIso()
    {
        return updatedIso;
    }

    public void setUpdatedIso(Object updatedIso)
    {
        this.updatedIso = updatedIso;
    }

    public Object getSource()
    {
        return source;
    }

    public void setSource(Object source)
    {
        this.source = source;
    }

    public Boolean getAcceptedInvite()
    {
        return acceptedInvite;
    }

    public void setAcceptedInvite(Boolean acceptedInvite)
    {
        this.acceptedInvite = acceptedInvite;
    }

    public Object getActiveTimeEntry()
    {
        return activeTimeEntry;
    }

    public void setActiveTimeEntry(Object activeTimeEntry)
    {
        this.activeTimeEntry = activeTimeEntry;
    }

    public String getEmployeeContactEmail()
    {
        return employeeContactEmail;
    }

    public void setEmployeeContactEmail(String employeeContactEmail)
    {
        this.employeeContactEmail = employeeContactEmail;
    }

    public String getEmployeeName()
    {
        return employeeName;
    }

    public void setEmployeeName(String employeeName)
    {
        this.employeeName = employeeName;
    }

    public Integer getEmployerId()
    {
        return employerId;
    }

    public void setEmployerId(Integer employerId)
    {
        this.employerId = employerId;
    }

    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public Boolean getIndividualAccount()
    {
        return individualAccount;
    }

    public void setIndividualAccount(Boolean individualAccount)
    {
        this.individualAccount = individualAccount;
    }

    public String getPin()
    {
        return pin;
    }

    public void setPin(String pin)
    {
        this.pin = pin;
    }

    public Object getTeamPin()
    {
        return teamPin;
    }

    public void setTeamPin(Object teamPin)
    {
        this.teamPin = teamPin;
    }

    public Object getPrimaryJobCode()
    {
        return primaryJobCode;
    }

    public void setPrimaryJobCode(Object primaryJobCode)
    {
        this.primaryJobCode = primaryJobCode;
    }

    public DataTagAssignments getDataTagAssignments()
    {
        return dataTagAssignments;
    }

    public void setDataTagAssignments(DataTagAssignments dataTagAssignments)
    {
        this.dataTagAssignments = dataTagAssignments;
    }

    public String getPrisaNixApiSource()
    {
        return prisaNixApiSource;
    }

    public void setPrisaNixApiSource(String prisaNixApiSource)
    {
        this.prisaNixApiSource = prisaNixApiSource;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel has no field names, so
     * adding, removing or reordering a read on one side without the other shifts every later
     * value. For each nullable Integer, a 0 byte means null and any other byte means an int
     * follows.
     */
    public Employee(Parcel in) {
        if (in.readByte() == 0) {
            errorCode = null;
        } else {
            errorCode = in.readInt();
        }
        message = in.readString();
        byte tmpAcceptedInvite = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true and 2 gives false. Writing
        // false stores 2, which reads back as 2 == 1, that is false.
        acceptedInvite = tmpAcceptedInvite == 0 ? null : tmpAcceptedInvite == 1;
        employeeContactEmail = in.readString();
        employeeName = in.readString();
        if (in.readByte() == 0) {
            employerId = null;
        } else {
            employerId = in.readInt();
        }
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        byte tmpIndividualAccount = in.readByte();
        individualAccount = tmpIndividualAccount == 0 ? null : tmpIndividualAccount == 1;
        pin = in.readString();
        prisaNixApiSource = in.readString();
    }

    /**
     * Only errorCode, message, acceptedInvite, employeeContactEmail, employeeName, employerId, id,
     * individualAccount, pin and prisaNixApiSource are written. createdIso, updatedIso, source,
     * activeTimeEntry, teamPin, primaryJobCode and dataTagAssignments come back null after
     * unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte goes before the int so that null survives the trip. An errorCode of 7
        // writes byte 1 and then int 7, while null writes only byte 0 and no int, and the reader
        // mirrors this.
        if (errorCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(errorCode);
        }
        dest.writeString(message);
        // Encodes null as 0, true as 1 and false as 2, the inverse of the decoding in the Parcel
        // constructor.
        dest.writeByte((byte) (acceptedInvite == null ? 0 : acceptedInvite ? 1 : 2));
        dest.writeString(employeeContactEmail);
        dest.writeString(employeeName);
        if (employerId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(employerId);
        }
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeByte((byte) (individualAccount == null ? 0 : individualAccount ? 1 : 2));
        dest.writeString(pin);
        dest.writeString(prisaNixApiSource);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android needs a public static field with exactly this name to unparcel the class. Renaming
     * or removing it makes reading an Employee from a Parcel fail at run time.
     */
    public static final Creator<Employee> CREATOR = new Creator<Employee>() {
        @Override
        public Employee createFromParcel(Parcel in) {
            return new Employee(in);
        }

        @Override
        public Employee[] newArray(int size) {
            // Returns an array of nulls sized for the framework to fill.
            return new Employee[size];
        }
    };

    /**
     * errorCode, message, pin and dataTagAssignments are not parameters, so they start null on a
     * record built here. With no no-argument constructor, Gson creates instances without running
     * any constructor.
     */
    public Employee( Object createdIso, Object updatedIso,  Object source,
		   Boolean acceptedInvite,  Object activeTimeEntry,
		   String employeeContactEmail,  String employeeName,
		   Integer employerId,  Integer id,  Boolean individualAccount,
		   Object teamPin,  Object primaryJobCode,  String prisaNixApiSource){

		   this.createdIso=createdIso;
		   this.updatedIso=updatedIso;
		   this.source=source;
		   this.acceptedInvite=acceptedInvite;
		   this.activeTimeEntry=activeTimeEntry;
		   this.employeeContactEmail=employeeContactEmail;
		   this.employeeName=employeeName;
		   this.employerId=employerId;
		   this.id=id;
		   this.individualAccount=individualAccount;
		   this.teamPin=teamPin;
		   this.primaryJobCode=primaryJobCode;
		   this.prisaNixApiSource=prisaNixApiSource;
    }

    @Override
    public String toString()
    {
        // Prints every field, including those that writeToParcel leaves out. String values are
        // wrapped in single quotes, so a null String prints as 'null' inside the quotes.
        return "Employee{" +
		   "errorCode=" + errorCode +
		   ", message='" + message + '\'' +
		   ", createdIso=" + createdIso +
		   ", updatedIso=" + updatedIso +
		   ", source=" + source +
		   ", acceptedInvite=" + acceptedInvite +
		   ", activeTimeEntry=" + activeTimeEntry +
		   ", employeeContactEmail='" + employeeContactEmail + '\'' +
		   ", employeeName='" + employeeName + '\'' +
		   ", employerId=" + employerId +
		   ", id=" + id +
		   ", individualAccount=" + individualAccount +
		   ", pin='" + pin + '\'' +
		   ", teamPin=" + teamPin +
		   ", primaryJobCode=" + primaryJobCode +
		   ", dataTagAssignments=" + dataTagAssignments +
		   ", prisaNixApiSource='" + prisaNixApiSource + '\'' +
		   '}';
    }
}
