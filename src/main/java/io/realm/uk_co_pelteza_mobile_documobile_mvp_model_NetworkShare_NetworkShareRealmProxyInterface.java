/*
 * Declares accessors for a network share in Realm's realmGet$/realmSet$ form: a primitive long Id,
 * nullable boxed settings, and Strings for name, path, image size, video quality and extension
 * filters.
 */
package io.realm;

public interface uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxyInterface {
    public long realmGet$Id();
    public void realmSet$Id(long value);
    /**
     * CanWrite, RetentionDays, MaxVideoLength and MaxAudioLength are boxed Boolean and Integer, so
     * they can be null, and unboxing a null into boolean or int throws a NullPointerException.
     */
    public Boolean realmGet$CanWrite();
    public void realmSet$CanWrite(Boolean value);
    public String realmGet$ImageSize();
    public void realmSet$ImageSize(String value);
    public String realmGet$VideoQuality();
    public void realmSet$VideoQuality(String value);
    public Integer realmGet$RetentionDays();
    public void realmSet$RetentionDays(Integer value);
    public String realmGet$IncludeExtensions();
    public void realmSet$IncludeExtensions(String value);
    public String realmGet$ExcludeExtensions();
    public void realmSet$ExcludeExtensions(String value);
    public Integer realmGet$MaxVideoLength();
    public void realmSet$MaxVideoLength(Integer value);
    public Integer realmGet$MaxAudioLength();
    public void realmSet$MaxAudioLength(Integer value);
    public String realmGet$Name();
    public void realmSet$Name(String value);
    public String realmGet$Path();
    public void realmSet$Path(String value);
}
