/*
 * Stock item stored by Realm and marked with GenericInterface, an interface with no methods,
 * holding supplier and stock codes, a description, the quantity in stock as a double and its
 * purchase orders as a RealmList of ImprestStockPurchaseOrders. All fields are private and read or
 * written through plain accessors, so Realm or the caller fills them; none has a default besides
 * Java's null or zero.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ImprestStockResponse extends RealmObject implements GenericInterface {

    private String stock_id;
    private String supplier_id;
    private String supplier_name;
    private String stock_code;
    private String supplier_stock_code;
    private String description;
    private double quantity_in_stock;

    /**
     * Null until set; the setter stores the given RealmList reference itself.
     */
    private RealmList<ImprestStockPurchaseOrders> purchase_orders;

    /**
     * newQty is a separate double from quantity_in_stock; nothing here ties them together, so it
     * starts at zero and changes only through setNewQty.
     */
    private double newQty;

    /**
     * Held as a String, unlike the double quantity_in_stock, so any arithmetic on it needs parsing
     * first.
     */
    private String quantity_on_order;

    public void setStock_id(String stock_id) {
        this.stock_id = stock_id;
    }

    public String getStock_id() {
        return stock_id;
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

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setSupplier_stock_code(String supplier_stock_code) {
        this.supplier_stock_code = supplier_stock_code;
    }

    public String getSupplier_stock_code() {
        return supplier_stock_code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setQuantity_in_stock(double quantity_in_stock) {
        this.quantity_in_stock = quantity_in_stock;
    }

    public double getQuantity_in_stock() {
        return quantity_in_stock;
    }

    public void setPurchase_orders(RealmList<ImprestStockPurchaseOrders> purchase_orders) {
        this.purchase_orders = purchase_orders;
    }

    public RealmList<ImprestStockPurchaseOrders> getPurchase_orders() {
        return purchase_orders;
    }

    public double getNewQty() {
        return newQty;
    }

    public void setNewQty(double newQty) {
        this.newQty = newQty;
    }

    public String getQuantity_on_order() {
        return quantity_on_order;
    }

    public void setQuantity_on_order(String quantity_on_order) {
        this.quantity_on_order = quantity_on_order;
    }
}
