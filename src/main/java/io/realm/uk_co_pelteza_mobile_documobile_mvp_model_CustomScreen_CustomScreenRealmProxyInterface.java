package io.realm;

/**
 * Persisted fields of CustomScreen, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy and the model implement it.
 */
public interface uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface {
    public String realmGet$Name();
    public void realmSet$Name(String value);
    public String realmGet$Type();
    public void realmSet$Type(String value);
    public Boolean realmGet$ParentScreen();
    public void realmSet$ParentScreen(Boolean value);
    public String realmGet$MenuLocation();
    public void realmSet$MenuLocation(String value);
    public String realmGet$Icon();
    public void realmSet$Icon(String value);
    public String realmGet$ConnectionName();
    public void realmSet$ConnectionName(String value);
    public String realmGet$ProcedureName();
    public void realmSet$ProcedureName(String value);
    public RealmList<uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument> realmGet$Arguments();
    public void realmSet$Arguments(RealmList<uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument> value);
    public Integer realmGet$StandardViewHeight();
    public void realmSet$StandardViewHeight(Integer value);
    public RealmList<uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn> realmGet$StandardColumns();
    public void realmSet$StandardColumns(RealmList<uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn> value);
    public Integer realmGet$ExtendedViewHeight();
    public void realmSet$ExtendedViewHeight(Integer value);
    public RealmList<uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn> realmGet$ExtendedColumns();
    public void realmSet$ExtendedColumns(RealmList<uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn> value);
    public Integer realmGet$FormId();
    public void realmSet$FormId(Integer value);
    public byte[] realmGet$IconByte();
    public void realmSet$IconByte(byte[] value);
}
