/*
 * Integer error codes that service replies are checked against, named by the condition each
 * reports. The class is final and holds only static constants.
 */
package com.prisanix.common;

public final class ServiceErrorCodes
{
    public final static int UNKNOWN = 0;
    public final static int ALREADY_CLOCKED_IN = 1;
    public final static int ALREADY_CLOCKED_OUT = 2;
    public final static int ALREADY_BREAKED_OUT = 4;
    public final static int NOT_IN_RANGE = 6;

    public final static int ALREADY_BREAKED_IN = 8;
    public final static int USER_ALREADY_EXISTS = 8;

    public final static int UNPARSABLE = 99;
    public final static int ACCESSDENIED = 401;
}
