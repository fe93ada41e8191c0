/*
 * Holds one job's order, property, contract, appointment-window and contact fields as strings,
 * plus its grouped activities and its attachments, and lets the object pass between Android
 * components as a Parcel. writeToParcel writes the seventeen string fields in a fixed sequence,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same sequence, so
 * the two sequences must always change together. Only the strings travel: activities and
 * attachments are left out of the Parcel, so a copy rebuilt from one has both set to null.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;

import java.util.List;

public class JobDetails implements Parcelable {
    private String order_id;
    private String order_no;
    private String customer_order_no;
    private String priority;
    private String target_completion;
    private String property_id;
    private String property_reference;
    private String property_address;
    private String contract_id;
    private String contract_name;
    private String request_date;
    private String job_type;
    /**
     * The explicit null matches Java's default for a field, and these three appointment-window
     * fields are read and written through the Parcel like every other string.
     */
    private String appointment_window_date = null;
    private String appointment_window_start = null;
    private String appointment_window_end = null;
    private String contact_name;
    private String contact_telephone;
    /**
     * A list of lists, with each inner list holding a group of activity models; the class never
     * walks or flattens it, it only stores and returns the reference.
     */
    private List<List<JobActivityModel>> activities;
    /**
     * Typed as a Realm list even though JobDetails is not a RealmObject; the setter stores the
     * caller's list reference, so later changes made through that reference show here too.
     */
    private RealmList<JobAttachmentModel> attachments;

    public JobDetails() {
    }

    /**
     * Reads strings in exactly the order writeToParcel writes them, and a null that was written
     * comes back as null. Removing the priority read, for example, would leave priority null, load
     * priority's text into target_completion, and shift every later field by one. The two list
     * fields are not read here and stay null.
     */
    protected JobDetails(Parcel in) {
        order_id = in.readString();
        order_no = in.readString();
        customer_order_no = in.readString();
        priority = in.readString();
        target_completion = in.readString();
        property_id = in.readString();
        property_reference = in.readString();
        property_address = in.readString();
        contract_id = in.readString();
        contract_name = in.readString();
        request_date = in.readString();
        job_type = in.readString();
        appointment_window_date = in.readString();
        appointment_window_start = in.readString();
        appointment_window_end = in.readString();
        contact_name = in.readString();
        contact_telephone = in.readString();
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getCustomer_order_no() {
        return customer_order_no;
    }

    public String getPriority() {
        return priority;
    }

    public String getTarget_completion() {
        return target_completion;
    }

    public String getProperty_id() {
        return property_id;
    }

    public String getProperty_reference() {
        return property_reference;
    }

    public String getProperty_address() {
        return property_address;
    }

    public String getContract_id() {
        return contract_id;
    }

    public String getContract_name() {
        return contract_name;
    }

    public String getRequest_date() {
        return request_date;
    }

    public String getJob_type() {
        return job_type;
    }

    public String getAppointment_window_date() {
        return appointment_window_date;
    }

    public String getAppointment_window_start() {
        return appointment_window_start;
    }

    public String getAppointment_window_end() {
        return appointment_window_end;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_telephone() {
        return contact_telephone;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setCustomer_order_no(String customer_order_no) {
        this.customer_order_no = customer_order_no;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setTarget_completion(String target_completion) {
        this.target_completion = target_completion;
    }

    public void setProperty_id(String property_id) {
        this.property_id = property_id;
    }

    public void setProperty_reference(String property_reference) {
        this.property_reference = property_reference;
    }

    public void setProperty_address(String property_address) {
        this.property_address = property_address;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public void setContract_name(String contract_name) {
        this.contract_name = contract_name;
    }

    public void setRequest_date(String request_date) {
        this.request_date = request_date;
    }

    public void setJob_type(String job_type) {
        this.job_type = job_type;
    }

    public void setAppointment_window_date(String appointment_window_date) {
        this.appointment_window_date = appointment_window_date;
    }

    public void setAppointment_window_start(String appointment_window_start) {
        this.appointment_window_start = appointment_window_start;
    }

    public void setAppointment_window_end(String appointment_window_end) {
        this.appointment_window_end = appointment_window_end;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public void setContact_telephone(String contact_telephone) {
        this.contact_telephone = contact_telephone;
    }

    /**
     * Returns the stored reference, which is null until setActivities is called and always null on
     * an object rebuilt from a Parcel.
     */
    public List<List<JobActivityModel>> getActivities() {
        return activities;
    }

    public void setActivities(List<List<JobActivityModel>> activities) {
        this.activities = activities;
    }

    public RealmList<JobAttachmentModel> getAttachments() {
        return attachments;
    }

    public void setAttachments(RealmList<JobAttachmentModel> attachments) {
        this.attachments = attachments;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the Parcel carries no file descriptors, which holds because only
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the seventeen strings in the order the Parcel constructor reads them; flags is
        // ignored, and neither activities nor attachments is written.
        dest.writeString(order_id);
        dest.writeString(order_no);
        dest.writeString(customer_order_no);
        dest.writeString(priority);
        dest.writeString(target_completion);
        dest.writeString(property_id);
        dest.writeString(property_reference);
        dest.writeString(property_address);
        dest.writeString(contract_id);
        dest.writeString(contract_name);
        dest.writeString(request_date);
        dest.writeString(job_type);
        dest.writeString(appointment_window_date);
        dest.writeString(appointment_window_start);
        dest.writeString(appointment_window_end);
        dest.writeString(contact_name);
        dest.writeString(contact_telephone);
    }

    /**
     * Android looks up this static field by name to rebuild JobDetails from a Parcel.
     * createFromParcel defers to the protected constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Creator<JobDetails> CREATOR = new Creator<JobDetails>() {
        @Override
        public JobDetails createFromParcel(Parcel in) {
            return new JobDetails(in);
        }

        @Override
        public JobDetails[] newArray(int size) {
            return new JobDetails[size];
        }
    };
}
