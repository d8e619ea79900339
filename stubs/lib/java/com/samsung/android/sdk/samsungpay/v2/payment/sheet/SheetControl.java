// Stand-in for the Samsung Pay SDK (not served by any registry; needs the Samsung Pay app): the base of the controls of a custom sheet, identified by id.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

public abstract class SheetControl {
    private final String controlId;

    protected SheetControl(String controlId) {
        if (controlId == null || controlId.isEmpty()) {
            throw new IllegalArgumentException("control id is required");
        }
        this.controlId = controlId;
    }

    public String getControlId() {
        return controlId;
    }
}
