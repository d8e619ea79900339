// Stand-in for the Samsung Pay SDK (not served by any registry; needs the Samsung Pay app): the address control of a sheet; the sheet would fill in the address.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo;

public class AddressControl extends SheetControl {
    private final SheetItemType itemType;
    private String addressTitle;
    private CustomSheetPaymentInfo.Address address;
    private SheetUpdatedListener sheetUpdatedListener;

    public AddressControl(String controlId, SheetItemType itemType) {
        super(controlId);
        this.itemType = itemType;
    }

    public void setAddressTitle(String title) {
        this.addressTitle = title;
    }

    /** Null until the sheet reports an address. */
    public CustomSheetPaymentInfo.Address getAddress() {
        return address;
    }

    /**
     * Never called in this stub; in Samsung Pay the sheet calls onResult after an address change.
     */
    public void setSheetUpdatedListener(SheetUpdatedListener listener) {
        this.sheetUpdatedListener = listener;
    }
}
