/*
 * Holds the app's C2D_MESSAGE permission name, built from the package name plus
 * .permission.C2D_MESSAGE.
 */
package com.evtalix.autozillaseller.autozillasellersapplication;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.evtalix.autozillaseller.autozillasellersapplication.permission.C2D_MESSAGE";
    }

}
