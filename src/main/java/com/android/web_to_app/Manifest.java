/*
 * Holds a permission name as a constant that other code can reference.
 */
package com.android.web_to_app;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.eatzy.delasosa.permission.C2D_MESSAGE";
    }
}
