package com.albetec.lib_common.bean;

/**
 * A day of the sign-in calendar.
 */
public class PunchClockInfo {

}
