/*
 * Holds one task as a mutable bean: scheduling and status fields, person and property details, a
 * map position and a distance, each reached through a getter and setter pair. The six Boolean
 * flags start false in the constructor. Every other object field starts null, and the int and long
 * fields start 0. The only computed value is getFullAddress, which joins the property address
 * lines and the postcode into one comma-separated string.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import com.google.android.gms.maps.model.LatLng;

public class AgileTask {



        /**
         * Most fields, including AppointmentDate, DueDate and LastUpdateDate, are Strings that
         * this class never parses, so each value is returned exactly as it was set.
         */
        private String AppointmentID;
        private String AppointmentDate;
        /**
         * CompletedForms and Forms are single Strings; this class does no splitting or counting of
         * them.
         */
        private String CompletedForms;
        private String Created;
        private String DueDate;
        private String FormPackID;
        private String FormPackName;
        private String Forms;
        /**
         * Boolean wrappers rather than primitives, so they can hold null if a setter is given
         * null; the constructor sets them to false first.
         */
        private Boolean Loaded;
        private String PersonReference;
        private String Priority;
        private Boolean Processed;
        private Boolean CanClose;
        private Boolean Completed;
        private String ProcessedStatus;
        /**
         * Status colours are stored as given; unlike BrandingColours, no "#" prefix is added here.
         */
        private String ProcessedStatusColor;
        private String UnprocessedStatus;
        private String UnprocessedStatusColor;
        private String PropertyReference;
        private String IsBlockingTask;
        /**
         * A separate field from IsBlockingTask with its own accessors, so setting one leaves the
         * other unchanged.
         */
        private String isBlocking;
        private Boolean Suspended;
        private String LatestFormCurrentStageGUID;
        private String TaskID;
        private String TaskName;
        private String TaskTypeId;
        private String AdapterID;
        private String Description;
        private String LinkedTask;
        private Boolean TaskStarted;
        private String UniqueKey;
        private String Username;
        /**
         * Plain ints, so they read 0 until they are set.
         */
        private int PeopleLoaded;
        private int PropertyLoaded;
        private String LastExpectedUpdate;
        private String LastUpdateDate;
        private String UniquePeopleReference;
        private String UniquePropertyReference;
        private String ServiceError;
        private String RetrieveDetailAttempts;
        private String RetrieveDetailRequests;
        private String ManuallyClosed;
        /**
         * Package-private, like the later fields that lack private, so classes in this package can
         * read them without the getters. As a Long this field is null until set, while
         * propertyLiteID below is a long and reads 0.
         */
        Long peopleLiteID;
        /**
         * Google Maps LatLng, which stays null until setLatLng is called.
         */
        private LatLng latLng;
        /**
         * Boxed Double so it can be null; both setDistance overloads write it.
         */
        Double distance;
        private long liteId;

    long propertyLiteID;

        /**
         * Person and property details sit alongside the task fields and are filled only through
         * their setters.
         */
        String title;
        String forename;
        String surname;
        String gender;
        String personStatus;
        String tenancyStatus;


        String locationTypeDescription;
        String locationStatusDescription;
        /**
         * Five address lines and a postcode, which getFullAddress combines.
         */
        String property_Address1;
        String property_Address2;
        String property_Address3;
        String property_Address4;
        String property_Address5;
        String property_PostCode;


    /**
     * Sets every Boolean field (Loaded, Processed, CanClose, Completed, Suspended and TaskStarted)
     * to false, so a new object's Boolean getters return false instead of null.
     */
    public AgileTask() {
            Loaded = false;
            Processed = false;
            CanClose = false;
            Completed = false;
            Suspended=false;
            TaskStarted=false;
        }

        public String getAppointmentID() {
            return AppointmentID;
        }

        public void setAppointmentID(String appointmentID) {
            this.AppointmentID = appointmentID;
        }

        public String getAppointmentDate() {
            return AppointmentDate;
        }

        public void setAppointmentDate(String appointmentDate) {
            this.AppointmentDate = appointmentDate;
        }

        public String getCompletedForms() {
            return CompletedForms;
        }

        public void setCompletedForms(String completedForms) {
            this.CompletedForms = completedForms;
        }

        public String getCreated() {
            return Created;
        }

        public void setCreated(String created) {
            this.Created = created;
        }

        public String getDueDate() {
            return DueDate;
        }

        public void setDueDate(String dueDate) {
            this.DueDate = dueDate;
        }

        public String getFormPackID() {
            return FormPackID;
        }

        public void setFormPackID(String formPackID) {
            this.FormPackID = formPackID;
        }

        public String getFormPackName() {
            return FormPackName;
        }

        public void setFormPackName(String formPackName) {
            this.FormPackName = formPackName;
        }

        public String getForms() {
            return Forms;
        }

        public void setForms(String forms) {
            this.Forms = forms;
        }

        /**
         * Returns the Boolean as stored, so after setLoaded(null) it is null and unboxing it to
         * boolean would throw NullPointerException. The same holds for every other Boolean getter.
         */
        public Boolean getLoaded() {
            return Loaded;
        }

        /**
         * Accepts null, which overrides the false set by the constructor.
         */
        public void setLoaded(Boolean loaded) {
            this.Loaded = loaded;
        }

        public String getPersonReference() {
            return PersonReference;
        }

        public void setPersonReference(String personReference) {
            this.PersonReference = personReference;
        }

        public String getPriority() {
            return Priority;
        }

        public void setPriority(String priority) {
            this.Priority = priority;
        }

        public Boolean getProcessed() {
            return Processed;
        }

        public void setProcessed(Boolean processed) {
            this.Processed = processed;
        }

        public Boolean getCanClose() {
            return CanClose;
        }

        public void setCanClose(Boolean canClose) {
            this.CanClose = canClose;
        }

        public Boolean getCompleted() {
            return Completed;
        }

        public void setCompleted(Boolean completed) {
            this.Completed = completed;
        }

        public String getProcessedStatus() {
            return ProcessedStatus;
        }

        public void setProcessedStatus(String processedStatus) {
            this.ProcessedStatus = processedStatus;
        }

        public String getProcessedStatusColor() {
            return ProcessedStatusColor;
        }

        public void setProcessedStatusColor(String processedStatusColor) {
            this.ProcessedStatusColor = processedStatusColor;
        }

        public String getUnprocessedStatus() {
            return UnprocessedStatus;
        }

        public void setUnprocessedStatus(String unprocessedStatus) {
            this.UnprocessedStatus = unprocessedStatus;
        }

        public String getUnprocessedStatusColor() {
            return UnprocessedStatusColor;
        }

        public void setUnprocessedStatusColor(String unprocessedStatusColor) {
            this.UnprocessedStatusColor = unprocessedStatusColor;
        }

        public String getPropertyReference() {
            return PropertyReference;
        }

        public void setPropertyReference(String propertyReference) {
            this.PropertyReference = propertyReference;
        }

        /**
         * Reads IsBlockingTask only; the isBlocking field is reached through getIsBlocking.
         */
        public String getIsBlockingTask() {
            return IsBlockingTask;
        }

    public String getIsBlocking() {
        return isBlocking;
    }

    public void setIsBlocking(String isBlocking) {
        this.isBlocking = isBlocking;
    }

    /**
     * Writes IsBlockingTask only, so isBlocking keeps its value.
     */
    public void setIsBlockingTask(String isBlockingTask) {
            this.IsBlockingTask = isBlockingTask;
        }

        public Boolean getSuspended() {
            return Suspended;
        }

        public void setSuspended(Boolean suspended) {
            this.Suspended = suspended;
        }

        public String getLatestFormCurrentStageGUID() {
            return LatestFormCurrentStageGUID;
        }

        public void setLatestFormCurrentStageGUID(String latestFormCurrentStageGUID) {
            this.LatestFormCurrentStageGUID = latestFormCurrentStageGUID;
        }

        public String getTaskID() {
            return TaskID;
        }

        public void setTaskID(String taskID) {
            this.TaskID = taskID;
        }

        public String getTaskName() {
            return TaskName;
        }

        public void setTaskName(String taskName) {
            this.TaskName = taskName;
        }

        public String getTaskTypeId() {
            return TaskTypeId;
        }

        public void setTaskTypeId(String taskTypeId) {
            this.TaskTypeId = taskTypeId;
        }

        public String getAdapterID() {
            return AdapterID;
        }

        public void setAdapterID(String adapterID) {
            this.AdapterID = adapterID;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            this.Description = description;
        }

        public String getLinkedTask() {
            return LinkedTask;
        }

        public void setLinkedTask(String linkedTask) {
            this.LinkedTask = linkedTask;
        }

        /**
         * Reads false on a new task because of the constructor.
         */
        public Boolean getTaskStarted() {
            return TaskStarted;
        }

        public void setTaskStarted(Boolean taskStarted) {
            this.TaskStarted = taskStarted;
        }

        public String getUniqueKey() {
            return UniqueKey;
        }

        public void setUniqueKey(String uniqueKey) {
            this.UniqueKey = uniqueKey;
        }

        public String getUsername() {
            return Username;
        }

        public void setUsername(String username) {
            this.Username = username;
        }

    /**
     * ManuallyClosed is a String, not one of the Boolean flags, so it starts null.
     */
    public String getManuallyClosed() {
        return ManuallyClosed;
    }

    public void setManuallyClosed(String manuallyClosed) {
        ManuallyClosed = manuallyClosed;
    }

    public int getPeopleLoaded() {
        return PeopleLoaded;
    }

    public void setPeopleLoaded(int peopleLoaded) {
        PeopleLoaded = peopleLoaded;
    }

    public int getPropertyLoaded() {
        return PropertyLoaded;
    }

    public void setPropertyLoaded(int propertyLoaded) {
        PropertyLoaded = propertyLoaded;
    }

    public String getLastExpectedUpdate() {
        return LastExpectedUpdate;
    }

    public void setLastExpectedUpdate(String lastExpectedUpdate) {
        LastExpectedUpdate = lastExpectedUpdate;
    }

    public String getLastUpdateDate() {
        return LastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        LastUpdateDate = lastUpdateDate;
    }

    public String getUniquePeopleReference() {
        return UniquePeopleReference;
    }

    public void setUniquePeopleReference(String uniquePeopleReference) {
        UniquePeopleReference = uniquePeopleReference;
    }

    public String getUniquePropertyReference() {
        return UniquePropertyReference;
    }

    public void setUniquePropertyReference(String uniquePropertyReference) {
        UniquePropertyReference = uniquePropertyReference;
    }

    public String getServiceError() {
        return ServiceError;
    }

    public void setServiceError(String serviceError) {
        ServiceError = serviceError;
    }

    /**
     * Attempts and requests are Strings, so any arithmetic on them needs parsing by the caller.
     */
    public String getRetrieveDetailAttempts() {
        return RetrieveDetailAttempts;
    }

    public void setRetrieveDetailAttempts(String retrieveDetailAttempts) {
        RetrieveDetailAttempts = retrieveDetailAttempts;
    }

    public String getRetrieveDetailRequests() {
        return RetrieveDetailRequests;
    }

    public void setRetrieveDetailRequests(String retrieveDetailRequests) {
        RetrieveDetailRequests = retrieveDetailRequests;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    /**
     * Returns the boxed Long, so a caller that unboxes it to long while it is unset gets
     * NullPointerException.
     */
    public Long getPeopleLiteID() {
        return peopleLiteID;
    }

    public void setPeopleLiteID(Long peopleLiteID) {
        this.peopleLiteID = peopleLiteID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getForename() {
        return forename;
    }

    public void setForename(String forename) {
        this.forename = forename;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPersonStatus() {
        return personStatus;
    }

    public void setPersonStatus(String personStatus) {
        this.personStatus = personStatus;
    }

    public String getTenancyStatus() {
        return tenancyStatus;
    }

    public void setTenancyStatus(String tenancyStatus) {
        this.tenancyStatus = tenancyStatus;
    }

    /**
     * Unlike getPeopleLiteID this returns a primitive, so an unset value reads as 0 rather than
     * null.
     */
    public long getPropertyLiteID() {
        return propertyLiteID;
    }

    public void setPropertyLiteID(long propertyLiteID) {
        this.propertyLiteID = propertyLiteID;
    }

    /**
     * Address getters return raw values; getFullAddress is where null and empty lines are
     * filtered.
     */
    public String getProperty_Address1() {
        return property_Address1;
    }

    public void setProperty_Address1(String property_Address1) {
        this.property_Address1 = property_Address1;
    }

    public String getProperty_PostCode() {
        return property_PostCode;
    }

    public void setProperty_PostCode(String property_PostCode) {
        this.property_PostCode = property_PostCode;
    }

    /**
     * The location descriptions and person fields are not used by getFullAddress.
     */
    public String getLocationTypeDescription() {
        return locationTypeDescription;
    }

    public void setLocationTypeDescription(String locationTypeDescription) {
        this.locationTypeDescription = locationTypeDescription;
    }

    public String getLocationStatusDescription() {
        return locationStatusDescription;
    }

    public void setLocationStatusDescription(String locationStatusDescription) {
        this.locationStatusDescription = locationStatusDescription;
    }

    public String getProperty_Address2() {
        return property_Address2;
    }

    public void setProperty_Address2(String property_Address2) {
        this.property_Address2 = property_Address2;
    }

    public String getProperty_Address3() {
        return property_Address3;
    }

    public void setProperty_Address3(String property_Address3) {
        this.property_Address3 = property_Address3;
    }

    public String getProperty_Address4() {
        return property_Address4;
    }

    public void setProperty_Address4(String property_Address4) {
        this.property_Address4 = property_Address4;
    }

    public String getProperty_Address5() {
        return property_Address5;
    }

    public void setProperty_Address5(String property_Address5) {
        this.property_Address5 = property_Address5;
    }

    /**
     * Returns null until either setDistance overload has run.
     */
    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    /**
     * liteId is a long and reads 0 until it is set.
     */
    public long getLiteId() {
        return liteId;
    }

    public void setLiteId(long liteId) {
        this.liteId = liteId;
    }

    /**
     * Appends each part after Address1 with a leading ", " only when that part is non-null and
     * non-empty, going from Address2 to Address5 and then the postcode. Example: Address1 "1 Main
     * St", Address2 null, Address3 "" and PostCode "AB1 2CD" give "1 Main St, AB1 2CD".
     */
    public String getFullAddress() {
        // Starts empty, so an all-null address returns "" rather than null.
        String address="";

        // Address1 is the only part added without a separator and with no length check. Any later
        // part therefore starts with ", " even when Address1 is null or empty, so Address1 null
        // and Address2 "Flat 2" yield ", Flat 2".
        if(getProperty_Address1()!=null){
            address = getProperty_Address1();
        }

            // The null check keeps length() from throwing NullPointerException, and the length
            // check stops a blank segment such as ", ," from appearing.
            if (getProperty_Address2()!=null &&getProperty_Address2().length()>0){
                address = address +", " + getProperty_Address2();
        }

        if (getProperty_Address3()!=null &&getProperty_Address3().length()>0){
            address = address +", " + getProperty_Address3();
        }

        if (getProperty_Address4()!=null &&getProperty_Address4().length()>0){
            address = address +", " + getProperty_Address4();
        }

        if (getProperty_Address5()!=null &&getProperty_Address5().length()>0){
            address = address +", " + getProperty_Address5();
        }

        // Postcode is appended last, after Address5, under the same rule.
        if (getProperty_PostCode()!=null &&getProperty_PostCode().length()>0){
            address = address +", " + getProperty_PostCode();
        }

        return address;
    }

    /**
     * Primitive overload that boxes the double to Double on assignment. A Double argument, null
     * included, selects setDistance(Double) above, while a double expression picks this one; both
     * store the same field.
     */
    public void setDistance(double distance) {
            this.distance=distance;
    }
}
