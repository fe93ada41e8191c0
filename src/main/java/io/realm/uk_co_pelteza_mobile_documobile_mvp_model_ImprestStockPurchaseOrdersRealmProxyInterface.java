package io.realm;

/**
 * Persisted fields of ImprestStockPurchaseOrders, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy and the model implement it.
 */
public interface uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxyInterface {
    public String realmGet$purchase_order_date();
    public void realmSet$purchase_order_date(String value);
    public String realmGet$purchase_order_id();
    public void realmSet$purchase_order_id(String value);
    public String realmGet$purchase_order_no();
    public void realmSet$purchase_order_no(String value);
    public double realmGet$quantity_ordered();
    public void realmSet$quantity_ordered(double value);
    public double realmGet$quantity_outstanding();
    public void realmSet$quantity_outstanding(double value);
}
