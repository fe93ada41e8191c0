/*
 * Holds a purchase order header together with its item lines, as a plain object that Realm does
 * not store. The header is made of ids, supplier, purchase date, delivery location and value.
 * Every field is private behind a setter and getter pair with no checks, so any field never set
 * reads as null.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import java.util.List;

public class PurchaseOrderResponse implements GenericInterface {
    private String purchase_order_id;
    private String purchase_order_no;
    private String supplier_id;
    private String supplier_name;
    private String purchase_date;
    private String delivery_location;
    /**
     * The order value is kept as a string, so callers that need arithmetic must parse it
     * themselves.
     */
    private String purchase_order_value;
    /**
     * Items are nested as a list of lists, so reaching one line takes two indexes: get(0).get(2)
     * is the third item of the first inner list.
     */
    private List<List<PurchaseOrderItems>> purchase_order_items;

    public void setPurchase_order_id(String purchase_order_id) {
        this.purchase_order_id = purchase_order_id;
    }

    public String getPurchase_order_id() {
        return purchase_order_id;
    }

    public void setPurchase_order_no(String purchase_order_no) {
        this.purchase_order_no = purchase_order_no;
    }

    public String getPurchase_order_no() {
        return purchase_order_no;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setPurchase_date(String purchase_date) {
        this.purchase_date = purchase_date;
    }

    public String getPurchase_date() {
        return purchase_date;
    }

    public void setDelivery_location(String delivery_location) {
        this.delivery_location = delivery_location;
    }

    public String getDelivery_location() {
        return delivery_location;
    }

    public void setPurchase_order_value(String purchase_order_value) {
        this.purchase_order_value = purchase_order_value;
    }

    public String getPurchase_order_value() {
        return purchase_order_value;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getPurchase_order_items.
     */
    public void setPurchase_order_items(List<List<PurchaseOrderItems>> purchase_order_items) {
        this.purchase_order_items = purchase_order_items;
    }

    public List<List<PurchaseOrderItems>> getPurchase_order_items() {
        return purchase_order_items;
    }
}
