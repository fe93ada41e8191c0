/*
 * Holds one purchase order line as a Realm object: stock code, ids and description, the ordered
 * and delivered quantities, and a received quantity with an error flag. The first seven fields are
 * private behind getters and setters. receivedQty and isError are public and can also be read and
 * written through the realmGet$ and realmSet$ methods, which act directly on those same fields.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import io.realm.RealmObject;

/**
 * No constructor is declared, so Java supplies the public no-argument one that Realm needs to
 * create instances.
 */
public class PurchaseOrderItems extends RealmObject implements GenericInterface {
    private String stock_code;
    private String purchase_order_item_id;
    private String main_detail_id;
    private String stock_id;
    private String stock_description;
    /**
     * Quantities are doubles, so fractional amounts such as 2.5 are kept exactly as given; a
     * never-set quantity reads as 0.0.
     */
    private double ordered_qty;
    private double delivered_qty;
    /**
     * Public and unset by any constructor, so receivedQty starts at 0.0 and isError at false until
     * assigned.
     */
    public double receivedQty;
    public boolean isError;

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setPurchase_order_item_id(String purchase_order_item_id) {
        this.purchase_order_item_id = purchase_order_item_id;
    }

    public String getPurchase_order_item_id() {
        return purchase_order_item_id;
    }

    public void setMain_detail_id(String main_detail_id) {
        this.main_detail_id = main_detail_id;
    }

    public String getMain_detail_id() {
        return main_detail_id;
    }

    public void setStock_id(String stock_id) {
        this.stock_id = stock_id;
    }

    public String getStock_id() {
        return stock_id;
    }

    public void setStock_description(String stock_description) {
        this.stock_description = stock_description;
    }

    public String getStock_description() {
        return stock_description;
    }

    public void setOrdered_qty(double ordered_qty) {
        this.ordered_qty = ordered_qty;
    }

    public double getOrdered_qty() {
        return ordered_qty;
    }

    public void setDelivered_qty(double delivered_qty) {
        this.delivered_qty = delivered_qty;
    }

    public double getDelivered_qty() {
        return delivered_qty;
    }

    /**
     * Field accessors under the names Realm's bytecode transformer gives them; callers use these
     * names in place of the fields.
     */
    public boolean realmGet$isError() {
        // Returns the plain field, so this method and direct field access always agree on the
        // value.
        return isError;
    }

    public double realmGet$receivedQty() {
        return receivedQty;
    }

    public void realmSet$isError(boolean value) {
        isError = value;
    }

    public void realmSet$receivedQty(double value) {
        receivedQty = value;
    }
}
