package com.ss.union.gamecommon.util;

public class ActivityCallbacks {
    /**
     * Asked by the activity before the back key leaves the screen.
     */
    public interface Listener {
        /**
         * Returning false makes MobileActivity ignore the back key.
         */
        boolean isAllowBack();
    }
}
