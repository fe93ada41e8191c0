package io.realm;

/**
 * Persisted fields of StockModel, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy and the model implement it.
 */
public interface uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxyInterface {
    public String realmGet$stock_code();
    public void realmSet$stock_code(String value);
    public long realmGet$stock_id();
    public void realmSet$stock_id(long value);
    public double realmGet$stock_qty();
    public void realmSet$stock_qty(double value);
    public String realmGet$stock_description();
    public void realmSet$stock_description(String value);
    public boolean realmGet$isNew();
    public void realmSet$isNew(boolean value);
    public uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse realmGet$impreserStock();
    public void realmSet$impreserStock(uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse value);
}
