// Stand-in for the Samsung Pay SDK (not served by any registry; needs the Samsung Pay app): the amount box: line items and a total.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

import java.util.LinkedHashMap;
import java.util.Map;

public class AmountBoxControl extends SheetControl {
    private static final class Item {
        String title;
        final double price;
        final String extraPrice;

        Item(String title, double price, String extraPrice) {
            this.title = title;
            this.price = price;
            this.extraPrice = extraPrice;
        }
    }

    private final String currencyCode;
    private final Map<String, Item> items = new LinkedHashMap<>();
    private double amountTotal;
    private String totalDisplayOption;

    public AmountBoxControl(String controlId, String currencyCode) {
        super(controlId);
        this.currencyCode = currencyCode;
    }

    public void setAmountTotal(double amount, String displayOption) {
        this.amountTotal = amount;
        this.totalDisplayOption = displayOption;
    }

    public void addItem(String id, String title, double price, String extraPrice) {
        if (items.containsKey(id)) {
            throw new IllegalArgumentException("item already added: " + id);
        }
        items.put(id, new Item(title, price, extraPrice));
    }

    public void updateTitle(String id, String title) {
        Item item = items.get(id);
        if (item == null) {
            throw new IllegalArgumentException("no item " + id);
        }
        item.title = title;
    }
}
