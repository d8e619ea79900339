// Stand-in for the Samsung Pay SDK (not served by any registry; needs the Samsung Pay app): the controls of a payment sheet, kept by id.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomSheet {
    private final Map<String, SheetControl> controls = new LinkedHashMap<>();

    public CustomSheet() {
    }

    public void addControl(SheetControl control) {
        if (controls.containsKey(control.getControlId())) {
            throw new IllegalArgumentException("control already added: " + control.getControlId());
        }
        controls.put(control.getControlId(), control);
    }

    public void updateControl(SheetControl control) {
        if (!controls.containsKey(control.getControlId())) {
            throw new IllegalStateException("control not in the sheet: " + control.getControlId());
        }
        controls.put(control.getControlId(), control);
    }

    public SheetControl getSheetControl(String controlId) {
        return controls.get(controlId);
    }
}
