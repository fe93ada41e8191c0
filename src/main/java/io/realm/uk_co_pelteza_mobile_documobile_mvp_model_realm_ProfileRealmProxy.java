package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy of uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy extends uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface {

    static final class ProfileColumnInfo extends ColumnInfo {
        long idColKey;
        long profileColKey;
        long serviceColKey;
        long domainColKey;
        long usernameColKey;
        long passwordColKey;
        long clientIdColKey;
        long isMRIOAuthColKey;
        long isOAuthEnableColKey;
        long providerColKey;
        long environmentColKey;

        ProfileColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Profile");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.profileColKey = addColumnDetails("profile", "profile", objectSchemaInfo);
            this.serviceColKey = addColumnDetails("service", "service", objectSchemaInfo);
            this.domainColKey = addColumnDetails("domain", "domain", objectSchemaInfo);
            this.usernameColKey = addColumnDetails("username", "username", objectSchemaInfo);
            this.passwordColKey = addColumnDetails("password", "password", objectSchemaInfo);
            this.clientIdColKey = addColumnDetails("clientId", "clientId", objectSchemaInfo);
            this.isMRIOAuthColKey = addColumnDetails("isMRIOAuth", "isMRIOAuth", objectSchemaInfo);
            this.isOAuthEnableColKey = addColumnDetails("isOAuthEnable", "isOAuthEnable", objectSchemaInfo);
            this.providerColKey = addColumnDetails("provider", "provider", objectSchemaInfo);
            this.environmentColKey = addColumnDetails("environment", "environment", objectSchemaInfo);
        }

        ProfileColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProfileColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProfileColumnInfo src = (ProfileColumnInfo) rawSrc;
            final ProfileColumnInfo dst = (ProfileColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.profileColKey = src.profileColKey;
            dst.serviceColKey = src.serviceColKey;
            dst.domainColKey = src.domainColKey;
            dst.usernameColKey = src.usernameColKey;
            dst.passwordColKey = src.passwordColKey;
            dst.clientIdColKey = src.clientIdColKey;
            dst.isMRIOAuthColKey = src.isMRIOAuthColKey;
            dst.isOAuthEnableColKey = src.isOAuthEnableColKey;
            dst.providerColKey = src.providerColKey;
            dst.environmentColKey = src.environmentColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private ProfileColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile> proxyState;

    uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProfileColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$profile() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.profileColKey);
    }

    @Override
    public void realmSet$profile(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is not applied.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'profile' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$service() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serviceColKey);
    }

    @Override
    public void realmSet$service(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serviceColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.serviceColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serviceColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.serviceColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$domain() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.domainColKey);
    }

    @Override
    public void realmSet$domain(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.domainColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.domainColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.domainColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.domainColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$username() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.usernameColKey);
    }

    @Override
    public void realmSet$username(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.usernameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.usernameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.usernameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.usernameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$password() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.passwordColKey);
    }

    @Override
    public void realmSet$password(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passwordColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.passwordColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passwordColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.passwordColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$clientId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.clientIdColKey);
    }

    @Override
    public void realmSet$clientId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clientIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.clientIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.clientIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$isMRIOAuth() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isMRIOAuthColKey);
    }

    @Override
    public void realmSet$isMRIOAuth(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isMRIOAuthColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isMRIOAuthColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$isOAuthEnable() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isOAuthEnableColKey);
    }

    @Override
    public void realmSet$isOAuthEnable(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isOAuthEnableColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isOAuthEnableColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$provider() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.providerColKey);
    }

    @Override
    public void realmSet$provider(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.providerColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.providerColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.providerColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.providerColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$environment() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.environmentColKey);
    }

    @Override
    public void realmSet$environment(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.environmentColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.environmentColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Profile", false, 11, 0);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "profile", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "service", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "domain", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "username", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "password", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "clientId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isMRIOAuth", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isOAuthEnable", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "provider", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "environment", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ProfileColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProfileColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Profile";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Profile";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile obj = null;
        if (update) {
            Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class);
            ProfileColumnInfo columnInfo = (ProfileColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class);
            long pkColumnKey = columnInfo.profileColKey;
            long objKey = Table.NO_MATCH;
            if (json.isNull("profile")) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, json.getString("profile"));
            }
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class), false, Collections.<String> emptyList());
                    obj = new uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("profile")) {
                if (json.isNull("profile")) {
                    obj = (uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy) realm.createObjectInternal(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class, null, true, excludeFields);
                } else {
                    obj = (uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy) realm.createObjectInternal(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class, json.getString("profile"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'profile'.");
            }
        }

        final uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                objProxy.realmSet$id((long) json.getLong("id"));
            }
        }
        if (json.has("service")) {
            if (json.isNull("service")) {
                objProxy.realmSet$service(null);
            } else {
                objProxy.realmSet$service((java.lang.String) json.getString("service"));
            }
        }
        if (json.has("domain")) {
            if (json.isNull("domain")) {
                objProxy.realmSet$domain(null);
            } else {
                objProxy.realmSet$domain((java.lang.String) json.getString("domain"));
            }
        }
        if (json.has("username")) {
            if (json.isNull("username")) {
                objProxy.realmSet$username(null);
            } else {
                objProxy.realmSet$username((java.lang.String) json.getString("username"));
            }
        }
        if (json.has("password")) {
            if (json.isNull("password")) {
                objProxy.realmSet$password(null);
            } else {
                objProxy.realmSet$password((java.lang.String) json.getString("password"));
            }
        }
        if (json.has("clientId")) {
            if (json.isNull("clientId")) {
                objProxy.realmSet$clientId(null);
            } else {
                objProxy.realmSet$clientId((java.lang.String) json.getString("clientId"));
            }
        }
        if (json.has("isMRIOAuth")) {
            if (json.isNull("isMRIOAuth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMRIOAuth' to null.");
            } else {
                objProxy.realmSet$isMRIOAuth((int) json.getInt("isMRIOAuth"));
            }
        }
        if (json.has("isOAuthEnable")) {
            if (json.isNull("isOAuthEnable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isOAuthEnable' to null.");
            } else {
                objProxy.realmSet$isOAuthEnable((int) json.getInt("isOAuthEnable"));
            }
        }
        if (json.has("provider")) {
            if (json.isNull("provider")) {
                objProxy.realmSet$provider(null);
            } else {
                objProxy.realmSet$provider((java.lang.String) json.getString("provider"));
            }
        }
        if (json.has("environment")) {
            if (json.isNull("environment")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'environment' to null.");
            } else {
                objProxy.realmSet$environment((int) json.getInt("environment"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile obj = new uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile();
        final uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                }
            } else if (name.equals("profile")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$profile((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$profile(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("service")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$service((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$service(null);
                }
            } else if (name.equals("domain")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$domain((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$domain(null);
                }
            } else if (name.equals("username")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$username((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$username(null);
                }
            } else if (name.equals("password")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$password((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$password(null);
                }
            } else if (name.equals("clientId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$clientId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$clientId(null);
                }
            } else if (name.equals("isMRIOAuth")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isMRIOAuth((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isMRIOAuth' to null.");
                }
            } else if (name.equals("isOAuthEnable")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isOAuthEnable((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isOAuthEnable' to null.");
                }
            } else if (name.equals("provider")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$provider((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$provider(null);
                }
            } else if (name.equals("environment")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$environment((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'environment' to null.");
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'profile'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    static uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile copyOrUpdate(Realm realm, ProfileColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class);
            long pkColumnKey = columnInfo.profileColKey;
            String value = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$profile();
            long objKey = Table.NO_MATCH;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile copy(Realm realm, ProfileColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.profileColKey, unmanagedSource.realmGet$profile());
        builder.addString(columnInfo.serviceColKey, unmanagedSource.realmGet$service());
        builder.addString(columnInfo.domainColKey, unmanagedSource.realmGet$domain());
        builder.addString(columnInfo.usernameColKey, unmanagedSource.realmGet$username());
        builder.addString(columnInfo.passwordColKey, unmanagedSource.realmGet$password());
        builder.addString(columnInfo.clientIdColKey, unmanagedSource.realmGet$clientId());
        builder.addInteger(columnInfo.isMRIOAuthColKey, unmanagedSource.realmGet$isMRIOAuth());
        builder.addInteger(columnInfo.isOAuthEnableColKey, unmanagedSource.realmGet$isOAuthEnable());
        builder.addString(columnInfo.providerColKey, unmanagedSource.realmGet$provider());
        builder.addInteger(columnInfo.environmentColKey, unmanagedSource.realmGet$environment());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class);
        long tableNativePtr = table.getNativePtr();
        ProfileColumnInfo columnInfo = (ProfileColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class);
        long pkColumnKey = columnInfo.profileColKey;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$profile();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$service = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$service();
        if (realmGet$service != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serviceColKey, objKey, realmGet$service, false);
        }
        String realmGet$domain = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$domain();
        if (realmGet$domain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainColKey, objKey, realmGet$domain, false);
        }
        String realmGet$username = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, objKey, realmGet$username, false);
        }
        String realmGet$password = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$password();
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, objKey, realmGet$password, false);
        }
        String realmGet$clientId = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$clientId();
        if (realmGet$clientId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientIdColKey, objKey, realmGet$clientId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isMRIOAuthColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$isMRIOAuth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isOAuthEnableColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$isOAuthEnable(), false);
        String realmGet$provider = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$provider();
        if (realmGet$provider != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.providerColKey, objKey, realmGet$provider, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.environmentColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$environment(), false);
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class);
        long tableNativePtr = table.getNativePtr();
        ProfileColumnInfo columnInfo = (ProfileColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class);
        long pkColumnKey = columnInfo.profileColKey;
        uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$profile();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$id(), false);
            String realmGet$service = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$service();
            if (realmGet$service != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serviceColKey, objKey, realmGet$service, false);
            }
            String realmGet$domain = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$domain();
            if (realmGet$domain != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.domainColKey, objKey, realmGet$domain, false);
            }
            String realmGet$username = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$username();
            if (realmGet$username != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, objKey, realmGet$username, false);
            }
            String realmGet$password = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$password();
            if (realmGet$password != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, objKey, realmGet$password, false);
            }
            String realmGet$clientId = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$clientId();
            if (realmGet$clientId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.clientIdColKey, objKey, realmGet$clientId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isMRIOAuthColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$isMRIOAuth(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isOAuthEnableColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$isOAuthEnable(), false);
            String realmGet$provider = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$provider();
            if (realmGet$provider != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.providerColKey, objKey, realmGet$provider, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.environmentColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$environment(), false);
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class);
        long tableNativePtr = table.getNativePtr();
        ProfileColumnInfo columnInfo = (ProfileColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class);
        long pkColumnKey = columnInfo.profileColKey;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$profile();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$service = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$service();
        if (realmGet$service != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serviceColKey, objKey, realmGet$service, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serviceColKey, objKey, false);
        }
        String realmGet$domain = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$domain();
        if (realmGet$domain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainColKey, objKey, realmGet$domain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.domainColKey, objKey, false);
        }
        String realmGet$username = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, objKey, realmGet$username, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usernameColKey, objKey, false);
        }
        String realmGet$password = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$password();
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, objKey, realmGet$password, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passwordColKey, objKey, false);
        }
        String realmGet$clientId = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$clientId();
        if (realmGet$clientId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientIdColKey, objKey, realmGet$clientId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientIdColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isMRIOAuthColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$isMRIOAuth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isOAuthEnableColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$isOAuthEnable(), false);
        String realmGet$provider = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$provider();
        if (realmGet$provider != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.providerColKey, objKey, realmGet$provider, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.providerColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.environmentColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$environment(), false);
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class);
        long tableNativePtr = table.getNativePtr();
        ProfileColumnInfo columnInfo = (ProfileColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class);
        long pkColumnKey = columnInfo.profileColKey;
        uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$profile();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$id(), false);
            String realmGet$service = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$service();
            if (realmGet$service != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serviceColKey, objKey, realmGet$service, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serviceColKey, objKey, false);
            }
            String realmGet$domain = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$domain();
            if (realmGet$domain != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.domainColKey, objKey, realmGet$domain, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.domainColKey, objKey, false);
            }
            String realmGet$username = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$username();
            if (realmGet$username != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, objKey, realmGet$username, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.usernameColKey, objKey, false);
            }
            String realmGet$password = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$password();
            if (realmGet$password != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, objKey, realmGet$password, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.passwordColKey, objKey, false);
            }
            String realmGet$clientId = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$clientId();
            if (realmGet$clientId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.clientIdColKey, objKey, realmGet$clientId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.clientIdColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isMRIOAuthColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$isMRIOAuth(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isOAuthEnableColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$isOAuthEnable(), false);
            String realmGet$provider = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$provider();
            if (realmGet$provider != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.providerColKey, objKey, realmGet$provider, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.providerColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.environmentColKey, objKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) object).realmGet$environment(), false);
        }
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile createDetachedCopy(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$profile(realmSource.realmGet$profile());
        unmanagedCopy.realmSet$service(realmSource.realmGet$service());
        unmanagedCopy.realmSet$domain(realmSource.realmGet$domain());
        unmanagedCopy.realmSet$username(realmSource.realmGet$username());
        unmanagedCopy.realmSet$password(realmSource.realmGet$password());
        unmanagedCopy.realmSet$clientId(realmSource.realmGet$clientId());
        unmanagedCopy.realmSet$isMRIOAuth(realmSource.realmGet$isMRIOAuth());
        unmanagedCopy.realmSet$isOAuthEnable(realmSource.realmGet$isOAuthEnable());
        unmanagedCopy.realmSet$provider(realmSource.realmGet$provider());
        unmanagedCopy.realmSet$environment(realmSource.realmGet$environment());

        return unmanagedObject;
    }

    static uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile update(Realm realm, ProfileColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile realmObject, uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface realmObjectTarget = (uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) realmObject;
        uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface) newObject;
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.profileColKey, realmObjectSource.realmGet$profile());
        builder.addString(columnInfo.serviceColKey, realmObjectSource.realmGet$service());
        builder.addString(columnInfo.domainColKey, realmObjectSource.realmGet$domain());
        builder.addString(columnInfo.usernameColKey, realmObjectSource.realmGet$username());
        builder.addString(columnInfo.passwordColKey, realmObjectSource.realmGet$password());
        builder.addString(columnInfo.clientIdColKey, realmObjectSource.realmGet$clientId());
        builder.addInteger(columnInfo.isMRIOAuthColKey, realmObjectSource.realmGet$isMRIOAuth());
        builder.addInteger(columnInfo.isOAuthEnableColKey, realmObjectSource.realmGet$isOAuthEnable());
        builder.addString(columnInfo.providerColKey, realmObjectSource.realmGet$provider());
        builder.addInteger(columnInfo.environmentColKey, realmObjectSource.realmGet$environment());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Profile = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profile:");
        stringBuilder.append(realmGet$profile() != null ? realmGet$profile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{service:");
        stringBuilder.append(realmGet$service() != null ? realmGet$service() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{domain:");
        stringBuilder.append(realmGet$domain() != null ? realmGet$domain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{username:");
        stringBuilder.append(realmGet$username() != null ? realmGet$username() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{password:");
        stringBuilder.append(realmGet$password() != null ? realmGet$password() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientId:");
        stringBuilder.append(realmGet$clientId() != null ? realmGet$clientId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMRIOAuth:");
        stringBuilder.append(realmGet$isMRIOAuth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOAuthEnable:");
        stringBuilder.append(realmGet$isOAuthEnable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{provider:");
        stringBuilder.append(realmGet$provider() != null ? realmGet$provider() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{environment:");
        stringBuilder.append(realmGet$environment());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy aProfile = (uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aProfile.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProfile.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aProfile.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
