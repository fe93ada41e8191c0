/*
 * Fills a RecyclerView with one row per AgileTask. onBindViewHolder turns each task's fields into
 * texts, colours and visibility on the row's views: form counts, optional distance, dates, status
 * colour, linked task and id, then person and property panels. Tablets show the panels in place,
 * while phones also let the user tap the icons to open detail dialogs. A bound row is dimmed as
 * the last step unless the priority map marks its task as active. updateData swaps the list,
 * priority map and sort mode together and rebinds every row.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

import org.joda.time.DateTime;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.AgileTask;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.network.soap.Constants;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.fragments.DialogPersonDetails;
import uk.co.pelteza.mobile.documobile.ui.fragments.DialogPropertyDetails;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UIConfig;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressBar;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * Adapter for Agile Tasks list
 */
public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> {

    /**
     * Context used for resources, colours, the tablet check, the online check and, on phones, as
     * the Activity that shows the dialogs.
     */
    private final Context mContext;
    private final Resources res;
    /**
     * List shown by the adapter, held by reference and replaced as a whole in updateData;
     * getItemCount and onBind read it directly, so it must not be null.
     */
    ArrayList<AgileTask> agileTasks;
    private final UIConfig uiConfig;
    /**
     * Compared only with Constants.SORT_BY_DISTANCE, to decide whether the distance line is shown.
     */
    private int sortType = 0;
    /**
     * Priority data read by isDisabled under the keys "IsBlockingTask", "HighestPriorityTask" and
     * "Completed", each entry "taskId;adapterId"; null turns the dimming off entirely.
     */
    private HashMap<String, ArrayList<String>> mHighestPriority;
    OnItemClickListener onItemClickListener;

    public TaskAdapter(Context context, HashMap<String, ArrayList<String>> highestPriority, ArrayList<AgileTask> listTask, int sortType, OnItemClickListener onItemClickListener) {
        this.agileTasks = listTask;
        this.mContext = context;
        res = mContext.getResources();
        this.mHighestPriority = highestPriority;
        // The branding config is read once here, so isDisabled keeps using the branding colour as
        // it was when the adapter was built.
        uiConfig = CastletonApplication.getInstance().getBranding().getUiConfig();
        this.sortType = sortType;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces all three inputs together and rebinds every visible row, because both the dimming
     * and the distance line depend on them.
     */
    public void updateData(HashMap<String, ArrayList<String>> highestPriority, ArrayList<AgileTask> listTask, int sortType) {
        this.agileTasks = listTask;
        this.mHighestPriority = highestPriority;
        this.sortType = sortType;
        this.notifyDataSetChanged();
    }

    /**
     * Holds the views of one agile_task_row; the fields are filled and cleared by
     * TaskAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_color)
        View viewColor;

        @BindView(R.id.processedStatus)
        UICustomTextView processedStatus;

        @BindView(R.id.img_tasks)
        ImageView imgTasks;

        @BindView(R.id.img_suspended)
        ImageView imgSuspended;

        @BindView(R.id.txt_task_name)
        UICustomTextView txtTaskName;

        @BindView(R.id.taskDescription)
        UICustomTextView taskDescription;

        @BindView(R.id.txt_created)
        UICustomTextView txtCreated;

        @BindView(R.id.txt_due_date)
        UICustomTextView txtDueDate;

        @BindView(R.id.appointmentDateTime)
        UICustomTextView appointmentDateTime;

        @BindView(R.id.distance)
        UICustomTextView distance;

        @BindView(R.id.txt_completed)
        UICustomTextView txtCompleted;

        @BindView(R.id.ln_title)
        LinearLayout lnTitle;

        @BindView(R.id.txt_task_id_unique_key)
        UICustomTextView txtTaskIdUniqueKey;

        @BindView(R.id.txt_linked_task)
        UICustomTextView txtLinkedTask;

        @BindView(R.id.ln_linked_task)
        LinearLayout lnLinkedTask;

        @BindView(R.id.progress_loaded)
        UICustomProgressBar progressLoaded;

        //service status error
        @BindView(R.id.txt_service_error)
        UICustomTextView txtServiceError;

        @BindView(R.id.layout_service_error)
        LinearLayout layoutServiceError;

        //people details
        @BindView(R.id.img_gender)
        ImageView imgGender;

        @BindView(R.id.txt_people_name)
        UICustomTextView txtPeopleName;

        @BindView(R.id.txt_person_details)
        UICustomTextView txtPersonDetails;

        @BindView(R.id.rl_person)
        RelativeLayout rlPerson;

        //property details
        @BindView(R.id.img_property)
        ImageView imgProperty;

        @BindView(R.id.txt_property_address)
        UICustomTextView txtPropertyAddress;

        @BindView(R.id.txt_property_details)
        UICustomTextView txtPropertyDetails;

        @BindView(R.id.rl_property)
        RelativeLayout rlProperty;

        /**
         * Bound as optional, so it can be null on layouts that lack ln_completed.
         */
        @BindView(R.id.ln_completed)
        LinearLayout lnCompleted;

        @BindView(R.id.whole_row)
        LinearLayout wholeRow;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from this row's view; they are unusable before this call.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Picks a property icon from a description by case-insensitive substring, first match winning
     * in the order HOUSE, FLAT, BUNGALO, GARAGE, BLOCK. For example "Block of Flats" matches FLAT
     * before BLOCK and gets the flat icon, and "Maisonette" falls through to the house icon. A
     * null description leaves the image unchanged, so a recycled row keeps its previous icon.
     */
    private static void setPropertyImage(ImageView imdPropertyType, String S) {
        if (S != null) {
            if (S.toUpperCase().contains("HOUSE")) {
                imdPropertyType.setImageResource(R.drawable.property_house);
            } else if (S.toUpperCase().contains("FLAT")) {
                imdPropertyType.setImageResource(R.drawable.property_flat);
            } else if (S.toUpperCase().contains("BUNGALO")) {
                imdPropertyType.setImageResource(R.drawable.property_bungalow);
            } else if (S.toUpperCase().contains("GARAGE")) {
                imdPropertyType.setImageResource(R.drawable.property_garage);
            } else if (S.toUpperCase().contains("BLOCK")) {
                imdPropertyType.setImageResource(R.drawable.property_block);
            } else {
                imdPropertyType.setImageResource(R.drawable.property_house);
            }
        }
    }

    /**
     * Same matching as the static version, writing to the holder's property image.
     */
    private void setPropertyImage(ViewHolder holder, String property) {
        if (property != null) {
            if (property.toUpperCase().contains("HOUSE")) {
                holder.imgProperty.setImageResource(R.drawable.property_house);
            } else if (property.toUpperCase().contains("FLAT")) {
                holder.imgProperty.setImageResource(R.drawable.property_flat);
            } else if (property.toUpperCase().contains("BUNGALO")) {
                holder.imgProperty.setImageResource(R.drawable.property_bungalow);
            } else if (property.toUpperCase().contains("GARAGE")) {
                holder.imgProperty.setImageResource(R.drawable.property_garage);
            } else if (property.toUpperCase().contains("BLOCK")) {
                holder.imgProperty.setImageResource(R.drawable.property_block);
            } else {
                holder.imgProperty.setImageResource(R.drawable.property_house);
            }
        }
    }

    /**
     * Greys out a row unless its task is active. A task counts as active if it matches the
     * blocking task, or, when there is no blocking task, any highest-priority task, or any
     * completed task. Each entry is "taskId;adapterId" and both parts must match; for example
     * "42;7" matches only taskId "42" with adapterId "7". Nothing changes when mHighestPriority is
     * null.
     */
    private void isDisabled(ViewHolder holder, String taskId, String adapterId) {

        //get the outcome viewColor - brandingColor or Disabled
        String brandingColor = uiConfig.getBrandingColour();
        ColorMatrix matrix = new ColorMatrix();
        int brandColor = Color.parseColor(brandingColor);
        int grayColor = ContextCompat.getColor(mContext, R.color.lightGray);

        int successColor = ContextCompat.getColor(mContext, R.color.successColor);
        int failedColor = ContextCompat.getColor(mContext, R.color.failedColor);
        matrix.reset();
        // The enabled filter is built from the identity matrix left by reset, before the
        // saturation is set to zero for the disabled one, so it leaves icon colours unchanged.
        ColorMatrixColorFilter colorFilterEnabled = new ColorMatrixColorFilter(matrix);
        matrix.setSaturation(0);//0 means grayscale
        ColorMatrixColorFilter colorFilterDisable = new ColorMatrixColorFilter(matrix);

        if (mHighestPriority != null) {
            boolean isActive = false;

            // When a blocking task exists, only the first entry of that list is checked and the
            // highest-priority list is ignored.
            if (mHighestPriority.containsKey("IsBlockingTask")) {
                String[] splitIsBlocking = mHighestPriority.get("IsBlockingTask").get(0).split(";");
                if (taskId.equals(splitIsBlocking[0])){
                    if(adapterId.equals(splitIsBlocking[1])) {
                        isActive = true;
                    }
                }
            } else {
                // Loops on without breaking, so duplicate matches give the same result.
                for (String item : mHighestPriority.get("HighestPriorityTask")) {
                    String[] splitHighestPriorityArray = item.split(";");
                    if (taskId.equals(splitHighestPriorityArray[0])) {
                        if (adapterId.equals(splitHighestPriorityArray[1])) {
                            isActive = true;
                        }
                    }
                }
            }

            // Completed tasks are always active, even when another task is blocking.
            if (mHighestPriority.containsKey("Completed")) {
                ArrayList<String> mListID = mHighestPriority.get("Completed");
                for (String anMListID : mListID) {
                    String[] mSplitCompletedArray = anMListID.split(";");
                    if (taskId.equals(mSplitCompletedArray[0])) {
                        if (adapterId.equals(mSplitCompletedArray[1])) {
                            isActive = true;
                            break;
                        }
                    }
                }
            }

            holder.imgSuspended.setColorFilter(isActive ? colorFilterEnabled : colorFilterDisable);
            holder.imgTasks.setColorFilter(isActive ? colorFilterEnabled : colorFilterDisable);
            holder.txtTaskName.setTextColor(isActive ? brandColor : Color.DKGRAY);
            holder.txtCreated.setTextColor(isActive ? grayColor : Color.DKGRAY);
            // Overdue is detected from the text already set in onBindViewHolder containing "ago",
            // so this method must run after the date texts are set. Active rows then get the
            // success colour when not overdue and the failed colour when overdue, replacing the
            // colour onBind chose.
            boolean dueDateOverdue = holder.txtDueDate.getText().toString().contains("ago");
            holder.txtDueDate.setTextColor(!isActive ? Color.DKGRAY : !dueDateOverdue ? successColor: failedColor);
            boolean appointmentOverdue = holder.appointmentDateTime.getText().toString().contains("ago");
            holder.appointmentDateTime.setTextColor(!isActive ? Color.DKGRAY : appointmentOverdue ? failedColor: successColor);
            holder.txtCompleted.setTextColor(isActive ? grayColor : Color.DKGRAY);
            holder.txtLinkedTask.setTextColor(isActive ? brandColor : Color.DKGRAY);
            holder.txtTaskIdUniqueKey.setTextColor(isActive ? brandColor : Color.DKGRAY);
            holder.taskDescription.setTextColor(isActive ? grayColor : Color.DKGRAY);
            holder.txtPeopleName.setTextColor(isActive ? brandColor : Color.DKGRAY);
            holder.txtPersonDetails.setTextColor(isActive ? grayColor : Color.DKGRAY);
            holder.txtPropertyAddress.setTextColor(isActive ? brandColor : Color.DKGRAY);
            holder.txtPropertyDetails.setTextColor(isActive ? grayColor : Color.DKGRAY);

            // Active rows keep the status colours that onBind set on the colour strip and status
            // text; only inactive rows are overwritten.
            if (!isActive) {
                holder.viewColor.setBackgroundColor(Color.DKGRAY);
                holder.processedStatus.setTextColor(Color.DKGRAY);
            }

            // Both branches apply the same filter to both icons, so tablet and phone end up alike.
            if (holder.imgProperty != null && holder.imgGender != null) {
                if (Shared.isTablet(mContext)) {
                    holder.imgGender.setColorFilter(isActive ? colorFilterEnabled : colorFilterDisable);
                    holder.imgProperty.setColorFilter((!isActive) ? colorFilterDisable : colorFilterEnabled);
                } else {
                    holder.imgProperty.setColorFilter(isActive ? colorFilterEnabled : colorFilterDisable);
                    holder.imgGender.setColorFilter((!isActive) ? colorFilterDisable : colorFilterEnabled);
                }
            }

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed so the layout parameters are resolved.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.agile_task_row, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Binds one task into a recycled row, so every view that some branch changes must be set
        // again in the other branches, or it keeps the values of the row's previous task.
        final AgileTask agileTask = agileTasks.get(position);
        String taskID = agileTask.getTaskID();
        String adapterID = agileTask.getAdapterID();
        String taskName = agileTask.getTaskName();
        String formSetsCompleted = agileTask.getCompletedForms();
        String mForms = agileTask.getForms();
        String createdDate = agileTask.getCreated();
        String dueDate = agileTask.getDueDate();
        String appointmentDate = agileTask.getAppointmentDate();
        int peopleLoaded = agileTask.getPeopleLoaded();
        int propertyLoaded = agileTask.getPropertyLoaded();
        boolean completed = agileTask.getCompleted();
        boolean processed = agileTask.getProcessed();
        String processedStatus = agileTask.getProcessedStatus();
        String processedStatusColor = agileTask.getProcessedStatusColor();
        String unprocessedStatus = agileTask.getUnprocessedStatus();
        String unprocessedStatusColor = agileTask.getUnprocessedStatusColor();
        String description = agileTask.getDescription();
        String linkedTask = agileTask.getLinkedTask();
        String uniqueKey = agileTask.getUniqueKey();
        String personReference = agileTask.getPersonReference();
        String propertyReference = agileTask.getPropertyReference();

        boolean suspended = agileTask.getSuspended();

        boolean isLoaded = agileTask.getLoaded();

        Long peopleLiteID = agileTask.getPeopleLiteID();
        String title = agileTask.getTitle();
        String foreName = agileTask.getForename();
        String surname = agileTask.getSurname();
        String gender = agileTask.getGender();
        String personStatus = agileTask.getPersonStatus();
        String tenancyStatus = agileTask.getTenancyStatus();

        long propertyLiteId = agileTask.getPropertyLiteID();
        String address = agileTask.getProperty_Address1();
        String postCode = agileTask.getProperty_PostCode();
        String locationTypeDescription = agileTask.getLocationTypeDescription();
        String locationStatusDescription = agileTask.getLocationStatusDescription();

        String errorMsg = agileTask.getServiceError();

        holder.txtTaskName.setText(taskName);
        holder.taskDescription.setText(description);
        // An empty string is checked first because "".split(";") gives one empty element and would
        // count as one form. "a;b;c" gives 3 forms.
        String[] arrayForms = mForms.isEmpty() ? new String[0] : mForms.split(";");

        // With completed "a;b" and forms "a;b;c", the label gets 2 and 3.
        if(!formSetsCompleted.isEmpty()) {
            String[] arrCompletedForms = formSetsCompleted.split(";");
            holder.txtCompleted.setText(String.format(mContext.getResources().getString(R.string.lbl_forms_completed), arrCompletedForms.length, arrayForms.length));
        } else {
            holder.txtCompleted.setText(String.format(mContext.getResources().getString(R.string.lbl_forms_completed), 0, arrayForms.length));
        }

        // The distance line appears only when sorting by distance and the task has a distance;
        // otherwise it is GONE and takes no space.
        if (agileTask.getDistance() != null && sortType == Constants.SORT_BY_DISTANCE) {
            holder.distance.setVisibility(View.VISIBLE);
            // The factor converts metres to miles, and HALF_UP to two places gives for example
            // 2500 to 1.553 to "1.55 miles away".
            double distanceInMiles = agileTask.getDistance() * 0.00062137119;
            BigDecimal distanceBDInMiles = new BigDecimal(distanceInMiles).setScale(2, RoundingMode.HALF_UP);
            holder.distance.setText(distanceBDInMiles + " miles away");
        } else
            holder.distance.setVisibility(View.GONE);

        // The listener is set again on every bind so that it captures this row's task and not the
        // task that used the recycled row before.
        holder.wholeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnItemClicked(agileTask);
            }
        });

        if (suspended) {
            holder.imgSuspended.setVisibility(View.VISIBLE);
        } else {
            holder.imgSuspended.setVisibility(View.INVISIBLE);
        }

        // Dates go through Utils.getFormatDate with mode 2 before parsing with the UTC formatter,
        // so their format must match it. Empty dates make the view INVISIBLE, which keeps the row
        // height.
        if (!createdDate.isEmpty()) {
            DateTime createdDateTime = Shared.standardDateTimeSecondsUTC.parseDateTime(Utils.getFormatDate(createdDate, 2));
            //get time printable format
            holder.txtCreated.setVisibility(View.VISIBLE);
            holder.txtCreated.setText(String.format(mContext.getResources().getString(R.string.lbl_created_ago), Utils.periodBuilder(createdDateTime)));
        } else {
            holder.txtCreated.setVisibility(View.INVISIBLE);
        }

        if (!dueDate.isEmpty()) {
            holder.txtDueDate.setVisibility(View.VISIBLE);
            DateTime endDate = Shared.standardDateTimeSecondsUTC.parseDateTime(Utils.getFormatDate(dueDate, 2));
            String due = String.format(res.getString(R.string.lbl_due_in), Utils.periodBuilder(endDate), Shared.standardDateTime.print(endDate));
            String dueAgo = String.format(res.getString(R.string.lbl_due_in_ago), Utils.periodBuilder(endDate), Shared.standardDateTime.print(endDate));

            // Colour and wording are chosen by comparing with the current time; isDisabled later
            // recolours the text.
            holder.txtDueDate.setTextColor(endDate.isAfter(DateTime.now()) ? ContextCompat.getColor(mContext, R.color.successColor) : ContextCompat.getColor(mContext, R.color.failedColor));
            holder.txtDueDate.setText(endDate.isAfter(DateTime.now()) ? due : dueAgo);
        } else {
            holder.txtDueDate.setVisibility(View.INVISIBLE);
        }

        if (!appointmentDate.isEmpty()) {
            holder.appointmentDateTime.setVisibility(View.VISIBLE);
            DateTime endDate = Shared.standardDateTimeSecondsUTC.parseDateTime(Utils.getFormatDate(appointmentDate, 2));
            String due = String.format(res.getString(R.string.lbl_appointment_date), Utils.periodBuilder(endDate), Shared.standardDateTime.print(endDate));
            String dueAgo = String.format(res.getString(R.string.lbl_appointment_date_ago), Utils.periodBuilder(endDate), Shared.standardDateTime.print(endDate));

            holder.appointmentDateTime.setTextColor(endDate.isAfter(DateTime.now()) ? ContextCompat.getColor(mContext, R.color.successColor) : ContextCompat.getColor(mContext, R.color.failedColor));
            holder.appointmentDateTime.setText(endDate.isAfter(DateTime.now()) ? due : dueAgo);
        } else {
            holder.appointmentDateTime.setVisibility(View.INVISIBLE);
        }

        // Status precedence: processed or completed beats suspended, which beats unprocessed. The
        // colours are strings read by Color.parseColor, which throws on a string it cannot parse.
        // Processed rows hide the suspended icon even if the task is suspended.
        if (processed || completed) {
            holder.processedStatus.setText(processedStatus);
            holder.processedStatus.setTextColor(Color.parseColor(processedStatusColor));
            holder.viewColor.setBackgroundColor(Color.parseColor(processedStatusColor));
            holder.imgSuspended.setVisibility(View.INVISIBLE);
        } else {
            if (suspended) {
                int suspendedColor = ContextCompat.getColor(mContext, R.color.suspendedOrange);
                holder.processedStatus.setText(res.getString(R.string.lbl_suspended_status_text));
                holder.processedStatus.setTextColor(suspendedColor);
                holder.viewColor.setBackgroundColor(suspendedColor);
            } else {
                holder.processedStatus.setText(unprocessedStatus);
                holder.processedStatus.setTextColor(Color.parseColor(unprocessedStatusColor));
                holder.viewColor.setBackgroundColor(Color.parseColor(unprocessedStatusColor));
            }
        }

        if (!linkedTask.isEmpty()) {
            holder.txtLinkedTask.setVisibility(View.VISIBLE);
            // Prefixes the linked task with the infinity sign.
            holder.txtLinkedTask.setText(String.format("\u221E%s", linkedTask));
        } else
            holder.txtLinkedTask.setVisibility(View.INVISIBLE);

        // For example uniqueKey "ABC" and taskID "12" give "#ABC[#12]"; without a key the text is
        // "#12".
        if (!uniqueKey.isEmpty()) {
            holder.txtTaskIdUniqueKey.setText(String.format("#%s[#%s]", uniqueKey, taskID));
        } else {
            holder.txtTaskIdUniqueKey.setText(String.format("#%s", taskID));
        }

        // A non-empty service error replaces the person and property panels and returns at once,
        // so isDisabled is not applied to this row.
        if(errorMsg != null) {
            if(!errorMsg.isEmpty()) {
                holder.rlPerson.setVisibility(View.GONE);
                holder.progressLoaded.setVisibility(View.GONE);
                holder.rlProperty.setVisibility(View.GONE);
                holder.layoutServiceError.setVisibility(View.VISIBLE);
                holder.txtServiceError.setText(errorMsg);
                return;
            }
        }

        holder.layoutServiceError.setVisibility(View.GONE);

        // The spinner shows only while the task is unloaded and the device is online. Offline, an
        // unloaded row shows nothing, because the panels below also require isLoaded.
        if(!isLoaded && Utils.isOnline(mContext)) {
            holder.progressLoaded.setVisibility(View.VISIBLE);
            holder.rlPerson.setVisibility(View.GONE);
            holder.rlProperty.setVisibility(View.GONE);
        }
        else {
            holder.progressLoaded.setVisibility(View.GONE);
        }

        // Tablets hide missing panels with INVISIBLE, keeping their space; phones use GONE.
        if(Shared.isTablet(mContext)) {

            //person
            if (personReference == null || personReference.isEmpty() || peopleLoaded != 1 || !isLoaded) {
                holder.rlPerson.setVisibility(View.INVISIBLE);
            } else {
                try {
                    holder.rlPerson.setVisibility(View.VISIBLE);
                    // Trimmed so a missing title does not leave a leading space.
                    String fullName = (title + " " + foreName + " " + surname).trim();
                    holder.txtPeopleName.setText(fullName);
                    holder.txtPersonDetails.setText(String.format("%s | %s | %s | %s", Shared.getGender(gender), personStatus, tenancyStatus, personReference));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    holder.txtPeopleName.setText(R.string.lbl_error_people_details);
                    holder.txtPeopleName.setTextColor(Color.RED);
                    holder.txtPersonDetails.setText("");
                }
            }

            //property
            if (propertyReference == null || propertyReference.isEmpty() || propertyLoaded != 1 || !isLoaded) {
                holder.rlProperty.setVisibility(View.INVISIBLE);
            } else {
                try {
                    setPropertyImage(holder.imgProperty, locationTypeDescription);
                    holder.rlProperty.setVisibility(View.VISIBLE);
                    holder.txtPropertyAddress.setText(String.format("%s, %s", address, postCode));
                    holder.txtPropertyDetails.setText(String.format("%s | %s | %s", locationTypeDescription, locationStatusDescription, propertyReference));

                } catch (NullPointerException e) {
                    e.printStackTrace();
                    holder.txtPropertyAddress.setText(R.string.lbl_error_property_details);
                    holder.txtPropertyAddress.setTextColor(Color.RED);
                    holder.txtPropertyDetails.setText("");
                }
            }

        } else {
            //get the details of people onto each row
            People people;

            if (personReference == null || personReference.isEmpty() || peopleLoaded != 1 || !isLoaded) {
                holder.rlPerson.setVisibility(View.GONE);
            } else {
                try {
                    people = new People();
                    people.ID = peopleLiteID;
                    people.Gender = gender;
                    // Not trimmed here, and String.format writes a null part as "null".
                    people.FullName = String.format("%s %s %s",title, foreName, surname);
                    people.TenancyStatus = tenancyStatus;
                    people.PersonReference = personReference;
                    people.PersonStatus = personStatus;
                    holder.rlPerson.setVisibility(View.VISIBLE);
                    holder.txtPeopleName.setText(people.FullName);
                    holder.txtPersonDetails.setText(String.format("%s | %s | %s | %s", Shared.getGender(gender), people.PersonStatus, people.TenancyStatus, people.PersonReference));

                    if(holder.imgGender != null) {
                        Shared.setGender(holder.imgGender, null, people.Gender);
                    }

                    //show people details
                    if(holder.imgGender != null) {
                        holder.imgGender.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The click opens a dialog with the People built for this bind.
                                // mContext must be an Activity, or the cast fails when the icon is
                                // tapped.
                                DialogPersonDetails personDetails = DialogPersonDetails.newInstance(people);
                                personDetails.show(((Activity) mContext).getFragmentManager(), "dialogPersonDetails");
                                personDetails.setCancelable(true);
                            }
                        });
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                    holder.txtPeopleName.setText(R.string.lbl_error_people_details);
                    holder.txtPeopleName.setTextColor(Color.RED);
                    holder.txtPersonDetails.setText("");
                }

            }

            //get the details of property
            Property property;

            if (propertyReference == null || propertyReference.isEmpty() || propertyLoaded != 1 || !isLoaded) {
                holder.rlProperty.setVisibility(View.GONE);
            } else {
                try {
                    property = new Property();
                    property.ID = propertyLiteId;
                    // The address and postcode are joined once and reused for both the row text
                    // and the dialog.
                    property.Address = String.format("%s, %s", address, postCode);
                    property.LocationTypeDescription = locationTypeDescription;
                    property.LocationStatusDescription = locationStatusDescription;
                    property.PlaceRef = propertyReference;
                    holder.rlProperty.setVisibility(View.VISIBLE);
                    holder.txtPropertyAddress.setText(String.format("%s", property.Address));
                    holder.txtPropertyDetails.setText(String.format("%s | %s | %s", property.LocationTypeDescription, property.LocationStatusDescription, property.PlaceRef));

                    if(holder.imgProperty != null) {
                        holder.imgProperty.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Shows the Property captured when the row was bound, so the
                                // dialog reflects the task as it was at bind time.
                                DialogPropertyDetails propertyDetails = DialogPropertyDetails.newInstance(property);
                                propertyDetails.show(((Activity) mContext).getFragmentManager(), "dialogPropertyDetails");
                                propertyDetails.setCancelable(true);
                            }
                        });
                    }

                    if(holder.imgProperty != null) {
                        setPropertyImage(holder.imgProperty, property.LocationTypeDescription);
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                    holder.txtPropertyAddress.setText(R.string.lbl_error_property_details);
                    holder.txtPropertyAddress.setTextColor(Color.RED);
                    holder.txtPropertyDetails.setText("");
                }
            }
        }

        // Runs last because it reads the date texts set above and may override their colours.
        isDisabled(holder, taskID, adapterID);
    }

    @Override
    public int getItemCount() {
        // Counts the current list, so the list must be set before the RecyclerView asks for the
        // count.
        return agileTasks.size();
    }

    /**
     * Callback for a tap on a whole row, passing that row's task.
     */
    public interface OnItemClickListener {
        public void OnItemClicked(AgileTask task);
    }
}
