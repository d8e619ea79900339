package com.pelsania.speedpassplus.lib.models;

import java.io.Serializable;

/**
 * Serializable, so renaming or retyping these fields changes the serialized form.
 */
public class CarWashDetails implements Serializable {

    // <editor-fold defaultstate="collapsed" desc="Private variables">
    private String POSCode;
    /**
     * Boxed so that a price that was never set stays null rather than 0.
     */
    private Double itemPrice;
    private String POSCodeModifier;
    private String POSCodeFormat;
    private String itemName;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Public Methods">
    /**
     * To get carWash POS Code
     * @return
     */
    public String getPOSCode() {
        return POSCode;
    }

    /**
     * To set CarWash POS Code
     * @param POSCode
     */
    public void setPOSCode(String POSCode) {
        this.POSCode = POSCode;
    }

    /**
     * To get the CarWash Item Price
     * @return
     */
    public Double getItemPrice() {
        return itemPrice;
    }

    /**
     * To set the CarWash Item Price
     * @param itemPrice
     */
    public void setItemPrice(Double itemPrice) {
        this.itemPrice = itemPrice;
    }

    /**
     * To get the CarWash POS Code Modifier
     * @return
     */
    public String getPOSCodeModifier() {
        return POSCodeModifier;
    }

    /**
     * To set the CarWash POS Code Modifier
     * @param POSCodeModifier
     */
    public void setPOSCodeModifier(String POSCodeModifier) {
        this.POSCodeModifier = POSCodeModifier;
    }

    /**
     * To get the CarWash POS Code Format
     * @return
     */
    public String getPOSCodeFormat() {
        return POSCodeFormat;
    }

    /**
     * To set the CarWash POS Code Format
     * @param POSCodeFormat
     */
    public void setPOSCodeFormat(String POSCodeFormat) {
        this.POSCodeFormat = POSCodeFormat;
    }

    /**
     * To get the CarWash Item Name
     * @return
     */
    public String getItemName() {
        return itemName;
    }

    /**
     * To set the CarWash Item Name
     * @param itemName
     */
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
    //</editor-fold>
}
