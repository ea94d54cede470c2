/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.brilevio.t20_worldcup_quick;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.brilevio.t20_worldcup_quick.permission.C2D_MESSAGE";
    }
}
