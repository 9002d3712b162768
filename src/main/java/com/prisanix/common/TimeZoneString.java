/*
 * Pairs a local time-zone string with a server one; toString returns only the local string, so
 * anything rendering the object through toString shows that.
 */
package com.prisanix.common;

public class TimeZoneString {
    public String localString;
    public String serverString;

    public TimeZoneString(String localString, String serverString) {
        super();
        this.localString = localString;
        this.serverString = serverString;
    }

    public String toString() {
        return localString;
    }
}
