/*
 * Maps the root config element of the service configuration onto fields. Feature switches and
 * settings are attributes, nested sections are child elements, and repeated entries are element
 * lists. Because the root is not strict, elements or attributes the class does not declare are
 * skipped instead of failing the read. Every member is optional, and an absent attribute leaves
 * the field at its initial value. Fields with an initializer therefore carry a default, and the
 * others stay null, false or 0. Most feature switches are Strings holding text such as "true", not
 * booleans, so callers compare text.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="config", strict = false)
public class Config {

    public static final String CONFIG_FILE_NAME = "ServiceConfig.txt";

    @Attribute(required = false)
    public String version;

    @Element(name = "wisdom", required = false)
    public Wisdom wisdom;

    /**
     * The only feature switch here typed as boolean; it reads false when the attribute is absent.
     */
    @Attribute(required = false)
    public boolean wisdomEnabled;

    /**
     * Switches like this one are not parsed here; a missing attribute leaves null, which is not
     * the same as "false".
     */
    @Attribute(required = false)
    public String notesEnabled;

    @Attribute(required = false)
    public String dmsEnabled;

    @Attribute(required = false)
    public String dontConvertOfficeFiles;

    @Attribute(required = false)
    public String peopleEnabled;

    @Attribute(required = false)
    public String meetingsEnabled;

    @Attribute(required = false)
    public String stageFormSubmission;

    @Attribute(required = false)
    public String crmEnabled;

    @Attribute(required = false)
    public String offlineDatasetsEnabled;

    @Attribute(required = false)
    public String formsEnabled;

    @Attribute(required = false)
    public String appointmentsEnabled;

    @Attribute(required = false)
    public String agileTasksEnabled;

    @Attribute(required = false)
    public String extendedRepairsEnabled;

    @Attribute(required = false)
    public String rentsScreenEnabled;

    @Attribute(required = false)
    public String rentArrangementsEnabled;

    @Attribute(required = false)
    public String staffLocationEnabled;

    @Attribute(required = false)
    public String caseManagerEnabled;

    @Attribute(required = false)
    public String reportRepairsEnabled;

    @Attribute(required = false)
    public String propertyRepairsEnabled;

    @Attribute(required = false)
    public String propertyEnabled;

    /**
     * The defaults of 20 and 2 apply when the attributes are missing, so a config with only
     * RetryDuration="5" yields 5 and 2.
     */
    @Attribute(required = false)
    public int RetryDuration = 20;

    @Attribute(required = false)
    public int RetryDurationMultiplier = 2;

    @Attribute(required = false)
    public String CEDRMUrl;

    @Attribute(required = false)
    public String CEDRMEnabled;

    /**
     * Read through Branding's no-arg constructor, so only its XML attributes are set; no Realm or
     * preference lookup happens for this copy.
     */
    @Element(name = "branding", required = false)
    public Branding branding;

    @Attribute(required = false)
    public String formRetentionPeriod;

    @Attribute(required = false)
    public String dataExpiryPeriod;

    /**
     * Currency and country codes used when the attributes are missing.
     */
    @Attribute(required = false)
    public String currencyCode = "GBP";
    @Attribute(required = false)
    public String countryCode = "UK";

    @Attribute(required = false)
    public String canPreviewForms;

    @Attribute(required = false)
    public String allowRooted = "true";

    /**
     * Each list field is null, not empty, when its element is missing, so check before iterating.
     */
    @ElementList(name="strings", required=false)
    public List<ConfigString> strings;

    @ElementList(name="people_field_colors", required=false)
    public List<PeopleFieldColor> fieldsColors;

    @ElementList(name="custom_screens", required=false)
    public List<Customs> customScreens;

    @ElementList(name="forms", required=false)
    public List<Forms> forms;

    @ElementList(name="hidden_fields", required=false)
    public List<HiddenFields> hidden_fields;

    @ElementList(name="hidden_sidebars", required=false)
    public List<HiddenSidebars> hidden_sidebars;

    @ElementList(name="links", required=false)
    public List<Link> links;

    @ElementList(name="destinations", required=false)
    public List<Destination> destinations;

    @Element(name="capture", required=false)
    public Capture capture;

    @Element(name="crm", required = false)
    public CRM crm;

    @Element(name="social", required = false)
    public SocialConfig social;

    @Attribute(required = false)
    public String locationInterval;


    @Element(name = "conversion", required = false)
    public Conversion conversion;

    /**
     * Logging is off by default: logEnabled is "false", logLevel is "OFF" and there is no auto
     * upload, with repeat and retry intervals of 24 hours and 30 minutes, as the names say.
     */
    @Attribute(required = false)
    public String logEnabled = "false";

    @Attribute(required = false)
    public String logLevel = "OFF";

    @Attribute(required = false)
    public String autoUploadLogs = "false";

    @Attribute(required = false)
    public long uploadLogRepeatIntervalInHour = 24;

    @Attribute(required = false)
    public long uploadLogRetryIntervalInMinutes = 30;

    @Element(name = "tenancy", required = false)
    public Tenancy tenancy;

    @Element(name = "property", required = false)
    public Property property;

    @Element(name = "maintain", required = false)
    public MaintainConfig maintain;

    @Element(name="taskUpdateEvents", required = false)
    public TaskUpdatedEvents taskUpdatedEvents;

    @Attribute(required = false)
    public String hideAvatarIcon = "false";

    @Attribute(required = false)
    public String isDefaultPeopleSortingEnabled = "false";

    @Attribute(required = false)
    public String timeStampPhotos = "false";

    @Attribute(required = false)
    public String multipleImageEnabled = "false";

    @Element(name = "edrm", required = false)
    public EDRMConfig edrm;

    @ElementList(name="paymentmethods", required=false)
    public List<PaymentMethod> paymentMethods;

    /**
     * Stays 0 unless the config sets a rate.
     */
    @Attribute(required = false)
    public long datasetRefreshRate = 0;

    @Attribute(required = false)
    public String displayErrors = "false";
}
