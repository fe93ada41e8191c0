package io.realm;

/**
 * Persisted fields of ImprestStockResponse, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy and the model implement it.
 */
public interface uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxyInterface {
    public String realmGet$stock_id();
    public void realmSet$stock_id(String value);
    public String realmGet$supplier_id();
    public void realmSet$supplier_id(String value);
    public String realmGet$supplier_name();
    public void realmSet$supplier_name(String value);
    public String realmGet$stock_code();
    public void realmSet$stock_code(String value);
    public String realmGet$supplier_stock_code();
    public void realmSet$supplier_stock_code(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public double realmGet$quantity_in_stock();
    public void realmSet$quantity_in_stock(double value);
    public String realmGet$quantity_on_order();
    public void realmSet$quantity_on_order(String value);
    public double realmGet$newQty();
    public void realmSet$newQty(double value);
    public RealmList<uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockPurchaseOrders> realmGet$purchase_orders();
    public void realmSet$purchase_orders(RealmList<uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockPurchaseOrders> value);
}
