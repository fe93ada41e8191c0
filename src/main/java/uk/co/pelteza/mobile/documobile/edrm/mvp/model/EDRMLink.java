/*
 * Describes one link with an href, a method, a relation name and a templated flag. EDRMEntity
 * holds these in its links list, stored by Realm and read from JSON by Gson, which writes
 * lowercase keys and accepts capitalised ones.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class EDRMLink extends RealmObject {

    /**
     * These strings equal the JSON keys, not the Java field names such as linkHref that Realm
     * stores.
     */
    public static final String LINK_HREF = "href";
    public static final String LINK_METHOD = "method";
    public static final String LINK_RELATION = "rel";
    public static final String LINK_IS_TEMPLATED = "isTemplated";

    @SerializedName(value = "href", alternate = "Href")
    private String linkHref;

    @SerializedName(value = "method", alternate = "Method")
    private String linkMethod;

    @SerializedName(value = "rel", alternate = "Rel")
    private String linkRelation;

    /**
     * This is a primitive boolean, so a missing key reads as false. Its getter is isTemplated()
     * and its setter is setTemplated(boolean).
     */
    @SerializedName(value = "isTemplated", alternate = "IsTemplated")
    private boolean isTemplated;

    public EDRMLink() {
    }

    public String getLinkHref() {
        return linkHref;
    }

    public void setLinkHref(String linkHref) {
        this.linkHref = linkHref;
    }

    public String getLinkMethod() {
        return linkMethod;
    }

    public void setLinkMethod(String linkMethod) {
        this.linkMethod = linkMethod;
    }

    public String getLinkRelation() {
        return linkRelation;
    }

    public void setLinkRelation(String linkRelation) {
        this.linkRelation = linkRelation;
    }

    public boolean isTemplated() {
        return isTemplated;
    }

    public void setTemplated(boolean templated) {
        isTemplated = templated;
    }
}
