/*
 * Stores one Realm record that links form identifiers to a main detail ID, plus an isExist flag.
 * It has no XML mapping and no primary key, so Realm allows duplicate rows with the same IDs.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.User;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface;

public class JobFormModel extends RealmObject
        implements uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface {
    public String agile_form_id ;

    public String form_id;
    public String main_detail_id;
    /**
     * Primitive boolean, so a new instance starts with false rather than null.
     */
    public boolean isExist;

    public JobFormModel() {
        // Realm-managed proxies need their object context wired up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Only realmGet$/realmSet$ accessors exist; on a managed instance the proxy overrides them to
     * reach the database, so reads there must go through these methods rather than the public
     * fields.
     */
    @Override
    public String realmGet$agile_form_id() {
        return agile_form_id;
    }

    @Override
    public String realmGet$form_id() {
        return form_id;
    }

    @Override
    public boolean realmGet$isExist() {
        return isExist;
    }

    @Override
    public String realmGet$main_detail_id() {
        return main_detail_id;
    }

    @Override
    public void realmSet$agile_form_id(String agile_form_id) {
        this.agile_form_id = agile_form_id;
    }

    @Override
    public void realmSet$form_id(String form_id) {
        this.form_id = form_id;
    }

    @Override
    public void realmSet$isExist(boolean isExist) {
        this.isExist = isExist;
    }

    @Override
    public void realmSet$main_detail_id(String main_detail_id) {
        this.main_detail_id = main_detail_id;
    }
}
