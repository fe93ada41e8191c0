/*
 * Declares accessors for a purchase order line item in Realm's realmGet$/realmSet$ form: String
 * ids and stock details, three double quantities and a boolean error flag.
 */
package io.realm;

public interface uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxyInterface {
    public String realmGet$purchase_order_item_id();
    public void realmSet$purchase_order_item_id(String value);
    public double realmGet$ordered_qty();
    public void realmSet$ordered_qty(double value);
    public double realmGet$delivered_qty();
    public void realmSet$delivered_qty(double value);
    public String realmGet$stock_description();
    public void realmSet$stock_description(String value);
    public String realmGet$stock_code();
    public void realmSet$stock_code(String value);
    public String realmGet$main_detail_id();
    public void realmSet$main_detail_id(String value);
    public boolean realmGet$isError();
    public void realmSet$isError(boolean value);
    /**
     * receivedQty is a third double, stored apart from ordered_qty and delivered_qty. As a
     * primitive it cannot be null, and binary rounding applies, so 0.1 plus 0.2 does not equal 0.3
     * exactly when quantities are summed.
     */
    public double realmGet$receivedQty();
    public void realmSet$receivedQty(double value);
    public String realmGet$stock_id();
    public void realmSet$stock_id(String value);
}
