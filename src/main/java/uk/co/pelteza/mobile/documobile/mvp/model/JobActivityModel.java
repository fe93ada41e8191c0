/*
 * Holds one job activity as a Realm-persisted record with plain getters and setters, and derives a
 * display status from its completion, review and order-status fields in getStatus. The same object
 * can also be flattened into an Android Parcel. writeToParcel and the Parcel constructor move a
 * fixed set of thirteen fields in one matching order, and CREATOR rebuilds instances from that
 * stream. Other fields, such as notes, stock, attachments, the completion flags and order_status,
 * are not carried in the Parcel and come back at their initial values.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Pojo class that holds all activities
 */

public class JobActivityModel extends RealmObject implements GenericInterface, Parcelable {

    private String activity_id;
    private String activity_code;
    private int imageCount;
    private String duration;
    private String quantity;
    private String description;
    private String main_detail_id;
    private String has_incomplete_form;
    private String trade_id;
    private RealmList<JobNoteModel> notes;
    private String adjust_activity_code;
    private String adjustInReview;
    private String location;
    private String main_detail_id_outcome;
    private boolean isOutcomeCompleted;
    private int order_iteration;
    private String client_token;
    /**
     * Only the value 1 counts as completed in getStatus; any other value falls through to the
     * review and order-status checks.
     */
    private int completed;
    /**
     * Starts at -1, so a record that was never given a local completion value is neither 1 nor 0;
     * getStatus treats only exactly 1 as locally completed.
     */
    private int isLocalCompleted = -1;
    private RealmList<StockModel> stock_allocated;
    private RealmList<JobAttachmentModel> attachments;
    private boolean assigned_to_me;
    private String short_description;
    private boolean isRequirePhotoBefore = false;
    private boolean isRequirePhotoAfter = false;
    public boolean isLocalActivity;
    public boolean isAnyChangeMade;
    private boolean isRejected;
    private boolean isActivityCompletedWithJob;
    /**
     * Starts as an empty string rather than null, so getStatus can call equalsIgnoreCase on it. An
     * empty status counts as neither Pending nor "-", so it leads to Approved or Actioned. Setting
     * it to null makes getStatus throw a NullPointerException whenever completed is not 1.
     */
    private String order_status = "";

    public JobActivityModel() {
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them, because strings and ints in
     * a Parcel carry no names; a change to either method's order or field list must be mirrored in
     * the other. Field initializers still run first, so a rebuilt object has isLocalCompleted -1
     * and an empty order_status.
     */
    protected JobActivityModel(Parcel in) {
        activity_code = in.readString();
        activity_id = in.readString();
        adjustInReview = in.readString();
        adjust_activity_code = in.readString();
        description = in.readString();
        duration = in.readString();
        has_incomplete_form = in.readString();
        imageCount = in.readInt();
        main_detail_id = in.readString();
        quantity = in.readString();
        trade_id = in.readString();
        location = in.readString();
        order_iteration = in.readInt();
    }

    public String getActivity_code() {
        return activity_code;
    }

    public void setActivity_code(String activity_code) {
        this.activity_code = activity_code;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getAdjustInReview() {
        return adjustInReview;
    }

    public void setAdjustInReview(String adjustInReview) {
        this.adjustInReview = adjustInReview;
    }

    public String getAdjust_activity_code() {
        return adjust_activity_code;
    }

    public void setAdjust_activity_code(String adjust_activity_code) {
        this.adjust_activity_code = adjust_activity_code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getHas_incomplete_form() {
        return has_incomplete_form;
    }

    public void setHas_incomplete_form(String has_incomplete_form) {
        this.has_incomplete_form = has_incomplete_form;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public String getMain_detail_id() {
        return main_detail_id;
    }

    public void setMain_detail_id(String main_detail_id) {
        this.main_detail_id = main_detail_id;
    }

    public RealmList<JobNoteModel> getNotes() {
        return notes;
    }

    public void setNotes(RealmList<JobNoteModel> notes) {
        this.notes = notes;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public String getProperty_location() {
        return location;
    }

    public void setProperty_location(String propertyLocation) {
        this.location = propertyLocation;
    }

    public String getMain_detail_id_outcome() {
        return main_detail_id_outcome;
    }

    public void setMain_detail_id_outcome(String main_detail_id_outcome) {
        this.main_detail_id_outcome = main_detail_id_outcome;
    }

    public boolean isRejected() {
        return isRejected;
    }

    public void setRejected(boolean rejected) {
        isRejected = rejected;
    }

    public boolean isOutcomeCompleted() {
        return isOutcomeCompleted;
    }

    public void setOutcomeCompleted(boolean outcomeCompleted) {
        isOutcomeCompleted = outcomeCompleted;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    /**
     * Picks one of four labels in a fixed order. A completed value of 1 wins outright as
     * Completed. Otherwise the record is Pending when adjustInReview parses to 1 or order_status
     * is Pending or "-" in any case. Failing that, it is Actioned when isLocalCompleted is 1 and
     * order_status is Approved, and Approved in every other case. Example: completed 0,
     * adjustInReview "0", order_status "approved" and isLocalCompleted 1 gives Actioned; the same
     * values with isLocalCompleted -1 give Approved.
     */
    public String getStatus() {

        if (completed == 1)
            return "Completed";
        else {
            // The emptiness check short-circuits before Integer.parseInt, so a null or empty
            // adjustInReview is accepted; a non-empty value that is not an integer, such as "yes",
            // throws NumberFormatException.
            if ((TextUtils.isEmpty(getAdjustInReview()) ||
                    !(Integer.parseInt(getAdjustInReview()) == 1)) &&
                            !getOrder_status().equalsIgnoreCase("Pending") &&
                            !getOrder_status().equalsIgnoreCase("-")) {

                // Both conditions are needed: a locally completed activity with an empty order
                // status still reports Approved.
                if (getIsLocalCompleted() == 1 && getOrder_status().equalsIgnoreCase("Approved"))
                    return "Actioned";

                else
                    return "Approved";
            } else
                return "Pending";
        }
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public int getIsLocalCompleted() {
        return isLocalCompleted;
    }

    public void setIsLocalCompleted(int isLocallyCompleted) {
        this.isLocalCompleted = isLocallyCompleted;
    }

    public RealmList<StockModel> getStock_allocated() {
        return stock_allocated;
    }

    public void setStock_allocated(RealmList<StockModel> stock_allocated) {
        this.stock_allocated = stock_allocated;
    }

    public RealmList<JobAttachmentModel> getAttachments() {
        return attachments;
    }

    public void setAttachments(RealmList<JobAttachmentModel> attachments) {
        this.attachments = attachments;
    }

    public boolean isAssigned_to_me() {
        return assigned_to_me;
    }

    public void setAssigned_to_me(boolean assigned_to_me) {
        this.assigned_to_me = assigned_to_me;
    }

    public String getShort_description() {
        return short_description;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public String getClient_token() {
        return client_token;
    }

    public void setClient_token(String client_token) {
        this.client_token = client_token;
    }

    public boolean isRequirePhotoBefore() {
        return isRequirePhotoBefore;
    }

    public void setRequirePhotoBefore(boolean requirePhotoBefore) {
        isRequirePhotoBefore = requirePhotoBefore;
    }

    public boolean isRequirePhotoAfter() {
        return isRequirePhotoAfter;
    }

    public void setRequirePhotoAfter(boolean requirePhotoAfter) {
        isRequirePhotoAfter = requirePhotoAfter;
    }

    public boolean isActivityCompletedByJobCompletion() {
        return isActivityCompletedWithJob;
    }

    public void setActivityCompletedWithJob(boolean activityCompletedWithJob) {
        isActivityCompletedWithJob = activityCompletedWithJob;
    }

    public void setOrderIteration(int orderIteration) {
        this.order_iteration = orderIteration;
    }

    public int getOrderIteration() {
        return order_iteration;
    }

    public int getCompleted() {
        return completed;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these thirteen writes is the contract with the Parcel constructor;
        // reordering here without reordering there would swap values between fields.
        dest.writeString(activity_code);
        dest.writeString(activity_id);
        dest.writeString(adjustInReview);
        dest.writeString(adjust_activity_code);
        dest.writeString(description);
        dest.writeString(duration);
        dest.writeString(has_incomplete_form);
        dest.writeInt(imageCount);
        dest.writeString(main_detail_id);
        dest.writeString(quantity);
        dest.writeString(trade_id);
        dest.writeString(location);
        dest.writeInt(order_iteration);
    }

    /**
     * Android finds this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR. createFromParcel delegates to the Parcel constructor, and newArray only
     * allocates an array of the given size.
     */
    public static final Creator<JobActivityModel> CREATOR = new Creator<JobActivityModel>() {
        @Override
        public JobActivityModel createFromParcel(Parcel in) {
            return new JobActivityModel(in);
        }

        @Override
        public JobActivityModel[] newArray(int size) {
            return new JobActivityModel[size];
        }
    };

    /**
     * Field accessors under the names Realm's bytecode transformer gives them; callers use these
     * names in place of the fields.
     */
    public boolean realmGet$isLocalActivity() {
        return isLocalActivity;
    }

    public void realmSet$isLocalActivity(boolean value) {
        isLocalActivity = value;
    }
}
