/*
 * Holds one static value that is shared by every screen; the test harness clears it before each
 * test.
 */
package com.seltetia.matrixmobile;

public class Constants {

    /**
     * The GCM registration id of this device; empty until registration gives one.
     */
    public static String regID = "";
}
