package uk.co.pelteza.mobile.documobile.mvp.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface;

/**
 * A document queued for upload to a repository folder. id is the primary key, so queueing an id
 * that is already queued replaces that entry. Path is the target folder, LocalPath the file on
 * the device and Size its length in bytes.
 */
public class Upload extends RealmObject
        implements uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface {

    @PrimaryKey
    private int id;
    private String Repository;
    private String RepositoryName;
    private String Title;
    private long Size;
    private String Format;
    private String Date;
    private String LocalPath;
    private String ImageSize;
    private String Path;
    private String ContentUri;
    private String PathId;
    private String ContentIdUriBase;

    /**
     * Realm builds instances through this public no-argument constructor.
     */
    public Upload() {
        // Realm-managed proxies need their object context wired up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Accessors go through realmGet$/realmSet$ rather than the fields, so a managed proxy can
     * override them to read and write the database. On an unmanaged object they simply touch the
     * fields.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int value) {
        realmSet$id(value);
    }

    public String getTitle() {
        return realmGet$Title();
    }

    public void setTitle(String value) {
        realmSet$Title(value);
    }

    public long getSize() {
        return realmGet$Size();
    }

    public void setSize(long value) {
        realmSet$Size(value);
    }

    public String getFormat() {
        return realmGet$Format();
    }

    public void setFormat(String value) {
        realmSet$Format(value);
    }

    public String getRepository() {
        return realmGet$Repository();
    }

    public void setRepository(String value) {
        realmSet$Repository(value);
    }

    public String getRepositoryName() {
        return realmGet$RepositoryName();
    }

    public void setRepositoryName(String value) {
        realmSet$RepositoryName(value);
    }

    public String getPath() {
        return realmGet$Path();
    }

    public void setPath(String value) {
        realmSet$Path(value);
    }

    public String getLocalPath() {
        return realmGet$LocalPath();
    }

    public void setLocalPath(String value) {
        realmSet$LocalPath(value);
    }

    public String getImageSize() {
        return realmGet$ImageSize();
    }

    public void setImageSize(String value) {
        realmSet$ImageSize(value);
    }

    public String getDate() {
        return realmGet$Date();
    }

    public void setDate(String value) {
        realmSet$Date(value);
    }

    /**
     * These implement the generated proxy interface. Each name must match its field exactly, or
     * the interface no longer lines up with the model.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        id = value;
    }

    @Override
    public String realmGet$Repository() {
        return Repository;
    }

    @Override
    public void realmSet$Repository(String value) {
        Repository = value;
    }

    @Override
    public String realmGet$RepositoryName() {
        return RepositoryName;
    }

    @Override
    public void realmSet$RepositoryName(String value) {
        RepositoryName = value;
    }

    @Override
    public String realmGet$Title() {
        return Title;
    }

    @Override
    public void realmSet$Title(String value) {
        Title = value;
    }

    @Override
    public long realmGet$Size() {
        return Size;
    }

    @Override
    public void realmSet$Size(long value) {
        Size = value;
    }

    @Override
    public String realmGet$Format() {
        return Format;
    }

    @Override
    public void realmSet$Format(String value) {
        Format = value;
    }

    @Override
    public String realmGet$Date() {
        return Date;
    }

    @Override
    public void realmSet$Date(String value) {
        Date = value;
    }

    @Override
    public String realmGet$LocalPath() {
        return LocalPath;
    }

    @Override
    public void realmSet$LocalPath(String value) {
        LocalPath = value;
    }

    @Override
    public String realmGet$ImageSize() {
        return ImageSize;
    }

    @Override
    public void realmSet$ImageSize(String value) {
        ImageSize = value;
    }

    @Override
    public String realmGet$Path() {
        return Path;
    }

    @Override
    public void realmSet$Path(String value) {
        Path = value;
    }

    @Override
    public String realmGet$ContentUri() {
        return ContentUri;
    }

    @Override
    public void realmSet$ContentUri(String value) {
        ContentUri = value;
    }

    @Override
    public String realmGet$PathId() {
        return PathId;
    }

    @Override
    public void realmSet$PathId(String value) {
        PathId = value;
    }

    @Override
    public String realmGet$ContentIdUriBase() {
        return ContentIdUriBase;
    }

    @Override
    public void realmSet$ContentIdUriBase(String value) {
        ContentIdUriBase = value;
    }
}
