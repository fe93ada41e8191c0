package uk.co.pelteza.mobile.documobile.data.model.people;

/**
 * Immutable description of one feature: a label, an icon resource and an identity code. All three
 * are set once in the constructor and never change.
 */
public class FeatureDetails {

    private final String textLabel;
    /**
     * Boxed so either value may be null. Unboxing a null into an int throws NullPointerException.
     */
    private final Integer resourceID;
    private final Integer identity;

    /**
     * Class Constructor for when you want to isntatoate the class with parameters
     * @param textLabel The name for the feature
     * @param resourceID The drawable resource for when being used as icons
     * @param identity the identifier code used to select the correct event to load the feature
     */
    public FeatureDetails(String textLabel, Integer resourceID,  Integer identity) {
        this.textLabel = textLabel;
        this.resourceID = resourceID;
        this.identity = identity;
    }

    //region Getters
    // ==========================================================================================================//


    /**
     * Helper method for maintaining encapsulation of this object
     * @return  Returns the textLabel field
     */
    public String getLabel() {return textLabel;}

    /**
     * Helper method for maintaining encapsulation of this object
     * @return  Returns the resourceID field
     */
    public Integer getResourceDrawable() {
        return resourceID;
    }

    /**
     * Helper method for maintaining encapsulation of this object
     * @return  Returns the identity field
     */
    public Integer getIdentity() { return identity; }

    // ==========================================================================================================//
    //endregion
}
