/*
 * Holds one business location in three forms at once: Gson fills and writes the annotated fields
 * as JSON, the Parcel constructor and writeToParcel flatten the same fields so the object can
 * cross between screens, and plain getters and setters serve the screens in between. The JSON keys
 * are set by the annotations rather than the field names, so renaming a field changes neither
 * form. The Parcel layout is positional and has no keys, so it depends only on the order kept by
 * the two Parcel methods.
 */
package com.prisanix.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A business location as /api/v1/location lists and saves it. The server sends the state under
 * "_state", which is read here too. Parcelable, because it travels to
 * BusinessLocationDetailsActivity as an intent extra.
 */
public class BusinessLocation implements Parcelable {

    /**
     * Gson fills these fields directly, so a key missing from the JSON leaves the Java default: 0
     * for the ints, null for the strings and false for the booleans.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("employerId")
    private int employerId;
    @SerializedName("name")
    private String name;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("streetNumber")
    private String streetNumber;
    @SerializedName("streetName")
    private String streetName;
    @SerializedName("city")
    private String city;
    /**
     * On reading, Gson accepts either "state" or "_state" for this field; on writing, it always
     * uses "state". If one object holds both keys, the one read last wins.
     */
    @SerializedName(value = "state", alternate = {"_state"})
    private String state;
    @SerializedName("postalCode")
    private String postalCode;
    @SerializedName("gpsLatitude")
    private String gpsLatitude;
    @SerializedName("gpsLongitude")
    private String gpsLongitude;
    @SerializedName("gpsLocationId")
    private int gpsLocationId;
    @SerializedName("timeEntryId")
    private int timeEntryId;
    @SerializedName("isPrimary")
    private boolean isPrimary;
    @SerializedName("acceptable")
    private boolean acceptable;
    @SerializedName("clockInLocation")
    private boolean clockInLocation;
    @SerializedName("clockOutLocation")
    private boolean clockOutLocation;

    /**
     * The empty constructor lets Gson and callers build a location and fill it field by field.
     */
    public BusinessLocation() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected BusinessLocation(Parcel in) {
        // Each read must match the write at the same position in writeToParcel: an int read where
        // a string was written would shift every later field onto the wrong bytes.
        id = in.readInt();
        employerId = in.readInt();
        name = in.readString();
        phoneNumber = in.readString();
        streetNumber = in.readString();
        streetName = in.readString();
        city = in.readString();
        state = in.readString();
        postalCode = in.readString();
        gpsLatitude = in.readString();
        gpsLongitude = in.readString();
        gpsLocationId = in.readInt();
        timeEntryId = in.readInt();
        // Booleans travel as one byte each; any byte other than 0 reads back as true, and
        // writeToParcel writes only 1 or 0.
        isPrimary = in.readByte() != 0;
        acceptable = in.readByte() != 0;
        clockInLocation = in.readByte() != 0;
        clockOutLocation = in.readByte() != 0;
    }

    /**
     * Adding a field means adding one write here and one read in the Parcel constructor at the
     * same position, with the same type. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(employerId);
        dest.writeString(name);
        dest.writeString(phoneNumber);
        dest.writeString(streetNumber);
        dest.writeString(streetName);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(postalCode);
        dest.writeString(gpsLatitude);
        dest.writeString(gpsLongitude);
        dest.writeInt(gpsLocationId);
        dest.writeInt(timeEntryId);
        // True becomes byte 1 and false becomes byte 0. For example, a primary location that is
        // not acceptable writes 1 and then 0.
        dest.writeByte((byte) (isPrimary ? 1 : 0));
        dest.writeByte((byte) (acceptable ? 1 : 0));
        dest.writeByte((byte) (clockInLocation ? 1 : 0));
        dest.writeByte((byte) (clockOutLocation ? 1 : 0));
    }

    /**
     * Returns 0 because the parcel holds only ints, strings and bytes, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild the object from an intent extra,
     * so the field must stay public, static and named exactly this.
     */
    public static final Creator<BusinessLocation> CREATOR = new Creator<BusinessLocation>() {
        @Override
        public BusinessLocation createFromParcel(Parcel in) {
            return new BusinessLocation(in);
        }

        @Override
        public BusinessLocation[] newArray(int size) {
            // Returns an array of the given size, with every slot null, for when a parcel holds an
            // array of locations.
            return new BusinessLocation[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEmployerId() {
        return employerId;
    }

    public void setEmployerId(int employerId) {
        this.employerId = employerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getGpsLatitude() {
        return gpsLatitude;
    }

    public void setGpsLatitude(String gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public String getGpsLongitude() {
        return gpsLongitude;
    }

    public void setGpsLongitude(String gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    /**
     * The id fields from here on and the four flags have getters but no setters in this class, so
     * only JSON or a Parcel sets them.
     */
    public int getGpsLocationId() {
        return gpsLocationId;
    }

    public int getTimeEntryId() {
        return timeEntryId;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public boolean isAcceptable() {
        return acceptable;
    }

    public boolean isClockInLocation() {
        return clockInLocation;
    }

    public boolean isClockOutLocation() {
        return clockOutLocation;
    }
}
