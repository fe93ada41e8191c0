/*
 * Maps a Repository XML element onto a Realm-stored record of one repository's settings: name,
 * path, image size, video quality, audio and video length limits, retention days and default
 * search. Simple XML fills the public fields by reflection when a response is parsed, and Realm
 * stores the same object under its ID primary key. Each public getter and setter goes through the
 * matching realmGet$ or realmSet$ accessor. On an unmanaged instance that accessor reads or writes
 * the field directly, while on a managed one Realm's generated proxy overrides it, so code should
 * use the getters rather than the fields.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.Repository;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false makes the parser skip child elements that have no matching field instead of
 * failing, and every field is optional, so a missing element leaves that field null.
 */
@Root(name = "Repository", strict = false)
public class Repository extends RealmObject
        implements uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxyInterface {
    /**
     * Serves as Realm's primary key, so stored rows cannot share an ID; it is a boxed Integer, so
     * an absent XML element yields null rather than 0.
     */
    @Element(name = "ID", required = false)
    @PrimaryKey
    public Integer ID ;

    @Element(name = "ImageSize", required = false)
    public String ImageSize ;

    public Repository() {
        // Realm-managed proxies need their object context wired up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$ID so that a managed proxy can answer from the database instead of
     * from this instance's field.
     */
    public Integer getID() {
        return realmGet$ID();
    }
    public void setID(Integer ID) {
        realmSet$ID(ID);
    }
    public String getName() {
        return realmGet$Name();
    }
    public void setName(String name) {
        realmSet$Name(name);
    }


    public String getPath() {
        return realmGet$Path();
    }
    public void setPath(String path) {
        realmSet$Path(path);
    }
    public String getImageSize() {
        return realmGet$ImageSize();
    }
    public void setImageSize(String imageSize) {
        realmSet$ImageSize(imageSize);
    }
    public String getVideoQuality() {
        return realmGet$VideoQuality();
    }
    public void setVideoQuality(String videoQuality) {
        realmSet$VideoQuality(videoQuality);
    }

    public Integer getMaxVideoLength() {
        return realmGet$MaxVideoLength();
    }
    public void setMaxVideoLength(Integer maxVideoLength) {
        realmSet$MaxVideoLength(maxVideoLength);
    }
    public Integer getMaxAudioLength() {
        return realmGet$MaxAudioLength();
    }
    public void setMaxAudioLength(Integer maxAudioLength) {
        realmSet$MaxAudioLength(maxAudioLength);
    }

    /**
     * Like the other accessors, returns null when the source XML had no RetentionDays element, so
     * unboxing the result into an int would throw.
     */
    public Integer getRetentionDays() {
        return realmGet$RetentionDays();
    }

    public void setRetentionDays(Integer retentionDays) {
        realmSet$RetentionDays(retentionDays);
    }

    public String getDefaultSearch() {
        return realmGet$DefaultSearch();
    }

    public void setDefaultSearch(String defaultSearch) {
        realmSet$DefaultSearch(defaultSearch);
    }

    @Element(name = "Name", required = false)
    public String Name ;

    @Element(name = "Path", required = false)
    public String Path ;

    @Element(name = "VideoQuality", required = false)
    public String VideoQuality ;

    @Element(name = "MaxVideoLength", required = false)
    public Integer MaxVideoLength ;

    @Element(name = "MaxAudioLength", required = false)
    public Integer MaxAudioLength ;

    @Element(name = "RetentionDays", required = false)
    public Integer RetentionDays ;

    @Element(name = "DefaultSearch", required = false)
    public String DefaultSearch ;

    /**
     * Plain field reads and writes; on a managed object Realm's proxy subclass overrides each of
     * these, so the fields here only hold data for unmanaged copies such as freshly parsed XML.
     */
    @Override
    public String realmGet$DefaultSearch() {
        return DefaultSearch;
    }

    @Override
    public Integer realmGet$ID() {
        return ID;
    }

    @Override
    public String realmGet$ImageSize() {
        return ImageSize;
    }

    @Override
    public Integer realmGet$MaxAudioLength() {
        return MaxAudioLength;
    }

    @Override
    public Integer realmGet$MaxVideoLength() {
        return MaxVideoLength;
    }

    @Override
    public String realmGet$Name() {
        return Name;
    }

    @Override
    public String realmGet$Path() {
        return Path;
    }

    @Override
    public Integer realmGet$RetentionDays() {
        return RetentionDays;
    }

    @Override
    public String realmGet$VideoQuality() {
        return VideoQuality;
    }

    @Override
    public void realmSet$DefaultSearch(String defaultSearch) {
        DefaultSearch = defaultSearch;
    }

    @Override
    public void realmSet$ID(Integer ID) {
        this.ID = ID;
    }

    @Override
    public void realmSet$ImageSize(String imageSize) {
        ImageSize = imageSize;
    }

    @Override
    public void realmSet$MaxAudioLength(Integer maxAudioLength) {
        MaxAudioLength = maxAudioLength;
    }

    @Override
    public void realmSet$MaxVideoLength(Integer maxVideoLength) {
        MaxVideoLength = maxVideoLength;
    }

    @Override
    public void realmSet$Name(String name) {
        Name = name;
    }

    @Override
    public void realmSet$Path(String path) {
        Path = path;
    }

    @Override
    public void realmSet$RetentionDays(Integer retentionDays) {
        RetentionDays = retentionDays;
    }

    @Override
    public void realmSet$VideoQuality(String videoQuality) {
        VideoQuality = videoQuality;
    }
}
