// Stand-in for the Samsung Pay SDK (not served by any registry; needs the Samsung Pay app): the payment request the app builds for the custom sheet.
package com.samsung.android.sdk.samsungpay.v2.payment;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;

import java.util.ArrayList;
import java.util.List;

public class CustomSheetPaymentInfo {
    public enum PaymentProtocol {
        PROTOCOL_3DS
    }

    public enum AddressInPaymentSheet {
        DO_NOT_SHOW,
        NEED_BILLING_SPAY
    }

    public static class Address {
        private final String postalCode;

        public Address(String postalCode) {
            this.postalCode = postalCode;
        }

        public String getPostalCode() {
            return postalCode;
        }
    }

    private String merchantId;
    private String merchantName;
    private String orderNumber;
    private PaymentProtocol paymentProtocol;
    private AddressInPaymentSheet addressInPaymentSheet;
    private List<SpaySdk.Brand> allowedCardBrands = new ArrayList<>();
    private boolean cardHolderNameEnabled;
    private boolean recurringEnabled;
    private CustomSheet customSheet;

    private CustomSheetPaymentInfo() {
    }

    public static class Builder {
        private final CustomSheetPaymentInfo info = new CustomSheetPaymentInfo();

        public Builder() {
        }

        public Builder setMerchantId(String merchantId) {
            info.merchantId = merchantId;
            return this;
        }

        public Builder setMerchantName(String merchantName) {
            info.merchantName = merchantName;
            return this;
        }

        public Builder setOrderNumber(String orderNumber) {
            info.orderNumber = orderNumber;
            return this;
        }

        public Builder setPaymentProtocol(PaymentProtocol protocol) {
            info.paymentProtocol = protocol;
            return this;
        }

        public Builder setAddressInPaymentSheet(AddressInPaymentSheet addressInPaymentSheet) {
            info.addressInPaymentSheet = addressInPaymentSheet;
            return this;
        }

        public Builder setAllowedCardBrands(List<SpaySdk.Brand> brands) {
            info.allowedCardBrands = brands == null ? new ArrayList<>() : new ArrayList<>(brands);
            return this;
        }

        public Builder setCardHolderNameEnabled(boolean enabled) {
            info.cardHolderNameEnabled = enabled;
            return this;
        }

        public Builder setRecurringEnabled(boolean enabled) {
            info.recurringEnabled = enabled;
            return this;
        }

        public Builder setCustomSheet(CustomSheet sheet) {
            info.customSheet = sheet;
            return this;
        }

        public CustomSheetPaymentInfo build() {
            if (info.merchantName == null || info.merchantName.isEmpty()) {
                throw new IllegalArgumentException("merchant name is required");
            }
            if (info.customSheet == null) {
                throw new IllegalArgumentException("custom sheet is required");
            }
            return info;
        }
    }
}
