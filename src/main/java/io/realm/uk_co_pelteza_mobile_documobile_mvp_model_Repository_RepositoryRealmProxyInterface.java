package io.realm;

/**
 * Persisted fields of Repository, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy and the model implement it.
 */
public interface uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface {
    public Integer realmGet$ID();
    public void realmSet$ID(Integer value);
    public String realmGet$Name();
    public void realmSet$Name(String value);
    public String realmGet$Path();
    public void realmSet$Path(String value);
    public String realmGet$ImageSize();
    public void realmSet$ImageSize(String value);
    public String realmGet$VideoQuality();
    public void realmSet$VideoQuality(String value);
    public Integer realmGet$MaxVideoLength();
    public void realmSet$MaxVideoLength(Integer value);
    public Integer realmGet$MaxAudioLength();
    public void realmSet$MaxAudioLength(Integer value);
    public Integer realmGet$RetentionDays();
    public void realmSet$RetentionDays(Integer value);
    public String realmGet$DefaultSearch();
    public void realmSet$DefaultSearch(String value);
}
