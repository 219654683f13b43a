/*
 * Holds one permission name string in a nested permission class.
 */
package com.Velvoro.Phone.X12.Camera.Pro;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.Velvoro.Phone.X12.Camera.Pro.permission.C2D_MESSAGE";
    }
}
