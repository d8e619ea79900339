package com.pelsania.speedpassplus.utilities;

/**
 * Callback invoked when a PLCC number is detected.
 */
public interface OnPLCCNumberDetected {
    /**
     * Takes no arguments, so the detected number itself is not passed through this callback.
     */
    void onPLCCNumberDetected();
}
