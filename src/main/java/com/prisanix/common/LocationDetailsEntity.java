/*
 * Holds one location's address fields as strings for Gson, each mapped to a JSON key of the same
 * name; @Expose marks every field for Gson instances that include only exposed fields.
 */
package com.prisanix.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationDetailsEntity {

    @SerializedName("streetName")
    @Expose
    public String streetName ;

    @SerializedName("state")
    @Expose
    public String state ;

    @SerializedName("streetNumber")
    @Expose
    public String streetNumber ;

    @SerializedName("city")
    @Expose
    public String city ;

    @SerializedName("name")
    @Expose
    public String name ;
    
    @SerializedName("employerId")
    @Expose
    public String employerId ;
    
    @SerializedName("postalCode")
    @Expose
    public String postalCode ; 
   
}
