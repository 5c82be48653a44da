/*
 * Holds custom permission names as string constants under a nested permission class, so other code
 * can refer to them instead of repeating the literal names.
 */
package com.valdenor.krz.android;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.valdenor.krz.android.permission.C2D_MESSAGE";
        /**
         * This name puts push before permission, unlike the other names here, so code must use
         * this constant rather than build the name from a shared prefix.
         */
        public static final String MESSAGE = "com.valdenor.krz.android.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.valdenor.krz.android.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.valdenor.krz.android.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.valdenor.krz.android.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.valdenor.krz.android.permission.PUSH_WRITE_PROVIDER";
    }
}
