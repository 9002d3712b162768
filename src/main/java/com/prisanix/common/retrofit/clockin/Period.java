package com.prisanix.common.retrofit.clockin;

/**
 * The "period" object of a time entry. No caller reads its contents, so Gson skips its keys.
 */
public class Period {
}
