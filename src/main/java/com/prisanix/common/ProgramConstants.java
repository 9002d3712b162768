package com.prisanix.common;

/**
 * Constants shared by several screens.
 */
public class ProgramConstants {

    /** The "source" sent with punches made on this device; the kiosk prefixes it with "TABLET - ". */
    public static final String DEVICE_NAME = "ANDROID";

    /** Boolean intent extra of EmailTimeSheetActivity: true emails every employee's time sheet. */
    public static final String EMAIL_ALL_TIME_SHEETS = "EMAIL_ALL_TIME_SHEETS";
}
