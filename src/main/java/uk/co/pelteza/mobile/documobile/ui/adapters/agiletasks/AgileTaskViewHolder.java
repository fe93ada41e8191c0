/*
 * Binds one agile task to a child row of an expandable list. It fills in the task's name, form
 * progress, dates, status colour, distance and linked person and property panels. The constructor
 * binds the views and keeps shared settings: the priority map, the sort type, the branding config
 * and the click listener. onBindViewHolder writes every field from the AgileTask and then calls
 * isDisabled. isDisabled recolours the row: brand and status colours if the task is listed in the
 * priority map, dark grey and greyscale icons if not. That final step reads the due and
 * appointment text already set, so it must run last.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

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

public class AgileTaskViewHolder extends ChildViewHolder {
	@BindView(R.id.layout_service_error)
    LinearLayout layoutServiceError;
	@BindView(R.id.txt_service_error)
	UICustomTextView txtServiceError;
    @BindView(R.id.img_property)
    ImageView imgProperty;
    @BindView(R.id.img_gender)
    ImageView imgGender;
    @BindView(R.id.img_suspended)
    ImageView imgSuspended;
    @BindView(R.id.img_tasks)
    ImageView imgTasks;
    @BindView(R.id.txt_task_name)
    UICustomTextView txtTaskName;
    @BindView(R.id.txt_created)
    UICustomTextView txtCreated;
    @BindView(R.id.txt_due_date)
    UICustomTextView txtDueDate;
    @BindView(R.id.appointmentDateTime)
    UICustomTextView appointmentDateTime;
    @BindView(R.id.processedStatus)
    UICustomTextView processedStatus;
    @BindView(R.id.txt_linked_task)
    UICustomTextView txtLinkedTask;
    @BindView(R.id.txt_task_id_unique_key)
    UICustomTextView txtTaskIdUniqueKey;
    @BindView(R.id.taskDescription)
    UICustomTextView taskDescription;
    @BindView(R.id.txt_people_name)
    UICustomTextView txtPeopleName;
    @BindView(R.id.txt_person_details)
    UICustomTextView txtPersonDetails;
    @BindView(R.id.txt_property_address)
    UICustomTextView txtPropertyAddress;
    @BindView(R.id.txt_property_details)
    UICustomTextView txtPropertyDetails;
    @BindView(R.id.progress_loaded)
    UICustomProgressBar progressLoaded;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.rl_property)
    RelativeLayout rlProperty;
    @BindView(R.id.view_color)
    View viewColor;
    @BindView(R.id.ln_title)
    LinearLayout lnTitle;
    @BindView(R.id.whole_row)
    LinearLayout wholeRow;
    @BindView(R.id.ln_linked_task)
    LinearLayout lnLinkedTask;
    @BindView(R.id.ln_completed)
    LinearLayout lnCompleted;
    @BindView(R.id.txt_completed)
	UICustomTextView txtCompleted;
    @BindView(R.id.distance)
    UICustomTextView distance;
    @BindView(R.id.tv_sep)
    TextView tvSep;
	/**
	 * Keyed by "IsBlockingTask", "HighestPriorityTask" or "Completed"; each list holds
	 * "taskID;adapterID" entries that isDisabled splits on ';' to decide which rows keep full
	 * colour.
	 */
	private final HashMap<String, ArrayList<String>> mHighestPriority;

	/**
	 * Compared against Constants.SORT_BY_DISTANCE to decide whether the distance label is shown.
	 */
	private int sortType = 0;
	private final Context mContext;
	private final UIConfig uiConfig;
	private final Resources res;

	public AgileTaskViewHolder(Context mContext, View itemView, HashMap<String, ArrayList<String>> mHighestPriority, int sortType, TaskAdapter.OnItemClickListener mOnItemClickListener) {
		super(itemView);
		// Views must be bound before anything below or in onBindViewHolder touches the annotated
		// fields.
		ButterKnife.bind(this, itemView);

		this.mContext = mContext;
		res = mContext.getResources();
		this.mHighestPriority = mHighestPriority;

		// Supplies the branding colour that isDisabled parses for highlighted text.
		uiConfig = CastletonApplication.getInstance().getBranding().getUiConfig();

		this.sortType = sortType;
		this.onItemClickListener = mOnItemClickListener;
	}

	/**
	 * Picks the first keyword found, case-insensitively, in the order HOUSE, FLAT, BUNGALOW,
	 * GARAGE, BLOCK; for example "Block of Flats" matches FLAT first and gets the flat image.
	 * Unknown names fall back to the house image, and a null name leaves the image as it was.
	 */
	private static void setPropertyImage(ImageView imageView, String name) {
		if (name != null) {
			if (name.toUpperCase().contains("HOUSE")) {
				imageView.setImageResource(R.drawable.property_house);
			} else if (name.toUpperCase().contains("FLAT")) {
				imageView.setImageResource(R.drawable.property_flat);
			} else if (name.toUpperCase().contains("BUNGALOW")) {
				imageView.setImageResource(R.drawable.property_bungalow);
			} else if (name.toUpperCase().contains("GARAGE")) {
				imageView.setImageResource(R.drawable.property_garage);
			} else if (name.toUpperCase().contains("BLOCK")) {
				imageView.setImageResource(R.drawable.property_block);
			} else {
				imageView.setImageResource(R.drawable.property_house);
			}
		}
	}

	/**
	 * Decides whether this task is "visible", meaning it is highlighted rather than greyed. If a
	 * blocking task is set, only the first entry of that list is checked. Otherwise every
	 * highest-priority entry is checked. A match in the Completed list also counts. Does nothing
	 * when the priority map is null.
	 */
	private void isDisabled(AgileTaskViewHolder holder, String taskID, String adapterID) {
		ColorMatrix matrixSelected = new ColorMatrix();
		int brandColour = Color.parseColor(uiConfig.getBrandingColour());
		int lightGrey = ContextCompat.getColor(mContext, R.color.lightGray);
		int successColour = ContextCompat.getColor(mContext, R.color.successColor);
		int failedColour = ContextCompat.getColor(mContext, R.color.failedColor);

		matrixSelected.reset();

		// This filter is created before setSaturation(0), so it keeps the identity colours. The
		// next filter gets the greyscale matrix.
		ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(matrixSelected);
		matrixSelected.setSaturation(0);
		ColorMatrixColorFilter colorFilterAccepted = new ColorMatrixColorFilter(matrixSelected);

		boolean visible = false;
		if (mHighestPriority != null) {
			if (mHighestPriority.containsKey("IsBlockingTask")) {
				ArrayList<String> list = mHighestPriority.get("IsBlockingTask");
				// Each entry has the form "taskID;adapterID"; both parts must match this row.
				String[] current = list.get(0).split(";");
				if (taskID.equals(current[0]) && adapterID.equals(current[1])) {
					visible = true;
				}
			} else {
				ArrayList<String> list = mHighestPriority.get("HighestPriorityTask");

				for (String item : list) {
					String[] current = item.split(";");
					if (taskID.equals(current[0]) && adapterID.equals(current[1])) {
						visible = true;
					}
				}
			}

			if (mHighestPriority.containsKey("Completed")) {
				ArrayList<String> list = mHighestPriority.get("Completed");

				for (String item : list) {
					String[] current = item.split(";");
					if (taskID.equals(current[0]) && adapterID.equals(current[1])) {
						visible = true;
						break;
					}
				}
			}

			holder.imgSuspended.setColorFilter((visible ? colorFilter : colorFilterAccepted));
			holder.imgTasks.setColorFilter((visible ? colorFilter : colorFilterAccepted));
			holder.txtTaskName.setTextColor((visible ? brandColour : Color.DKGRAY));
			holder.txtCreated.setTextColor((visible ? lightGrey : Color.DKGRAY));

			// Overdue state is read back from the text onBindViewHolder already wrote. This
			// depends on that text being set first, and it keeps the red/green choice for
			// highlighted rows and dark grey otherwise.
			boolean isDateOverdueContained = holder.txtDueDate.getText().toString().contains("ago");
			holder.txtDueDate.setTextColor((visible ? ((isDateOverdueContained ? failedColour : successColour)) : Color.DKGRAY));
			boolean isDateOverdueContainedAppointment = holder.appointmentDateTime.getText().toString().contains("ago");
			holder.appointmentDateTime.setTextColor((visible ? ((isDateOverdueContainedAppointment ? failedColour : successColour)) : Color.DKGRAY));
			holder.txtCompleted.setTextColor((visible ? lightGrey : Color.DKGRAY));
			holder.txtLinkedTask.setTextColor((visible ? brandColour : Color.DKGRAY));
			holder.txtTaskIdUniqueKey.setTextColor((visible ? brandColour : Color.DKGRAY));
			holder.taskDescription.setTextColor((visible ? lightGrey : Color.DKGRAY));
			holder.txtPeopleName.setTextColor((visible ? brandColour : Color.DKGRAY));
			holder.txtPersonDetails.setTextColor((visible ? lightGrey : Color.DKGRAY));
			holder.txtPropertyAddress.setTextColor((visible ? brandColour : Color.DKGRAY));
			holder.txtPropertyDetails.setTextColor((visible ? lightGrey : Color.DKGRAY));
			// Only greyed rows override the status bar and status text; highlighted rows keep the
			// status colours set in onBindViewHolder.
			if (!visible) {
				holder.viewColor.setBackgroundColor(Color.DKGRAY);
				holder.processedStatus.setTextColor(Color.DKGRAY);
			}

			// The image views are checked for null before use, and both branches apply the same
			// filters to them.
			if (holder.imgProperty != null && holder.imgGender != null) {
				if (Shared.isTablet(mContext)) {
					holder.imgGender.setColorFilter((visible ? colorFilter : colorFilterAccepted));
					holder.imgProperty.setColorFilter((visible ? colorFilter : colorFilterAccepted));
				} else {
					holder.imgProperty.setColorFilter((visible ? colorFilter : colorFilterAccepted));
					holder.imgGender.setColorFilter((visible ? colorFilter : colorFilterAccepted));
				}
			}
		}
	}


	/**
	 * Writes every field of the row from the item and sets visibility on each optional part.
	 * Recycled rows therefore don't keep old values, except where a branch returns early.
	 */
	public void onBindViewHolder(AgileTaskViewHolder holder, AgileTask item) {
		String taskID = item.getTaskID();
		String adapterID = item.getAdapterID();
		String taskName = item.getTaskName();
		String completedForms = item.getCompletedForms();
		String forms = item.getForms();
		String created = item.getCreated();
		String dueDate = item.getDueDate();
		String appointmentDate = item.getAppointmentDate();
		int peopleLoaded = item.getPeopleLoaded();
		int propertyLoaded = item.getPropertyLoaded();
		boolean completed = item.getCompleted();
		boolean processed = item.getProcessed();
		String processedStatus = item.getProcessedStatus();
		String processedStatusColor = item.getProcessedStatusColor();
		String unprocessedStatus = item.getUnprocessedStatus();
		String unprocessedStatusColor = item.getUnprocessedStatusColor();
		String taskDescription = item.getDescription();
		String linkedTask = item.getLinkedTask();
		String uniqueKey = item.getUniqueKey();
		String personReference = item.getPersonReference();
		String propertyReference = item.getPropertyReference();
		boolean suspended = item.getSuspended();
		boolean isLoaded = item.getLoaded();
		//Individual
		Long peopleLiteID = item.getPeopleLiteID();
		String title = item.getTitle();
		String forename = item.getForename();
		String surname = item.getSurname();
		String peopleGender = item.getGender();
		String peopleStatusDescription = item.getPersonStatus();
		String peopleTenancyStatusDescription = item.getTenancyStatus();
		//Property
		long propertyLiteID = item.getPropertyLiteID();
		String propertyAddress = item.getProperty_Address1();
		String postcode = item.getProperty_PostCode();
		String locationTypeDescription = item.getLocationTypeDescription();
		String locationStatusDescription = item.getLocationStatusDescription();
		String serviceError = item.getServiceError();
		holder.txtTaskName.setText(taskName);

		holder.taskDescription.setText(taskDescription);
		// An empty string split on ';' would give one empty element, so empty forms is treated as
		// zero forms. For example, forms "A;B;C" with completedForms "A;B" gives the values 2 and
		// 3 to the label.
		String[] tickAllFormList = forms.isEmpty() ? new String[0] : forms.split(";");

		if (!completedForms.isEmpty()) {
			String[] formsCompleted = completedForms.split(";");
			holder.txtCompleted.setText(String.format(mContext.getResources().getString(R.string.lbl_forms_completed), formsCompleted.length, tickAllFormList.length));
		} else {
			holder.txtCompleted.setText(String.format(mContext.getResources().getString(R.string.lbl_forms_completed), 0, tickAllFormList.length));
		}
		// Uses this holder's own separator view rather than the holder argument.
		tvSep.setBackgroundColor(Shared.returnBrandColor(itemView.getContext()));
		// Shown only when a distance exists and the list is sorted by distance.
		if (item.getDistance() != null && sortType == Constants.SORT_BY_DISTANCE) {
			holder.distance.setVisibility(View.VISIBLE);
			double distanceInMetres = item.getDistance();
			// metres to miles
			BigDecimal miles = new BigDecimal(distanceInMetres * 0.00062137119).setScale(2, RoundingMode.HALF_UP);
			holder.distance.setText(miles + " miles away");
		} else {
			holder.distance.setVisibility(View.GONE);
		}
		// A new listener is set on every bind, so a recycled row always reports the item it
		// currently shows.
		holder.wholeRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemClickListener.OnItemClicked(item);
			}
		});
		//Check if task is suspended
		if (suspended) {
			holder.imgSuspended.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the icon's space in the layout.
			holder.imgSuspended.setVisibility(View.INVISIBLE);
		}

		//Check if task has a created date
		if (!created.isEmpty()) {
			// The created timestamp is parsed as UTC and shown as a relative period through the
			// lbl_created_ago format.
			DateTime dateTimeCreated = Shared.standardDateTimeSecondsUTC.parseDateTime(Utils.getFormatDate(created, 2));
			holder.txtCreated.setVisibility(View.VISIBLE);
			holder.txtCreated.setText(String.format(mContext.getResources().getString(R.string.lbl_created_ago),  Utils.periodBuilder(dateTimeCreated)));
		} else {
			holder.txtCreated.setVisibility(View.INVISIBLE);
		}

		//Check if has a due date and how prominent the task should be.
		if (!dueDate.isEmpty()) {
			holder.txtDueDate.setVisibility(View.VISIBLE);
			DateTime dueTime = Shared.standardDateTimeSecondsUTC.parseDateTime(Utils.getFormatDate(dueDate, 2));
			String due = String.format(res.getString(R.string.lbl_due_in), Utils.periodBuilder(dueTime), Shared.standardDateTime.print(dueTime));
			String dueOver = String.format(res.getString(R.string.lbl_due_in_ago), Utils.periodBuilder(dueTime), Shared.standardDateTime.print(dueTime));

			// A future due time gets the success colour and the plain due text. A past or current
			// time gets the failed colour and the overdue text, which isDisabled later detects by
			// its "ago" wording.
			holder.txtDueDate.setTextColor(dueTime.isAfter(DateTime.now()) ? ContextCompat.getColor(mContext, R.color.successColor) : ContextCompat.getColor(mContext, R.color.failedColor));
			holder.txtDueDate.setText(dueTime.isAfter(DateTime.now()) ? due : dueOver);
		} else {
			holder.txtDueDate.setVisibility(View.INVISIBLE);
		}

		//Check if has a appointment date and how prominent the task should be. 
		if (!appointmentDate.isEmpty()) {
			holder.appointmentDateTime.setVisibility(View.VISIBLE);
			DateTime appointmentTime = Shared.standardDateTimeSecondsUTC.parseDateTime(Utils.getFormatDate(appointmentDate, 2));
			String appointment = String.format(res.getString(R.string.lbl_appointment_date), Utils.periodBuilder(appointmentTime), Shared.standardDateTime.print(appointmentTime));
			String appointmentOver = String.format(res.getString(R.string.lbl_appointment_date_ago), Utils.periodBuilder(appointmentTime), Shared.standardDateTime.print(appointmentTime));
			// Same future/past rule as the due date, using the appointment format strings.
			holder.appointmentDateTime.setTextColor(appointmentTime.isAfter(DateTime.now()) ? ContextCompat.getColor(mContext, R.color.successColor) : ContextCompat.getColor(mContext, R.color.failedColor));
			holder.appointmentDateTime.setText(appointmentTime.isAfter(DateTime.now()) ? appointment : appointmentOver);
		} else {
			holder.appointmentDateTime.setVisibility(View.INVISIBLE);
		}

		// Unfinished tasks show orange "suspended" text if suspended, or else the item's
		// unprocessed status and colour. Processed or completed tasks show the processed status
		// and hide the suspended icon even if the task is suspended. Color.parseColor needs a
		// colour string it can parse.
		if (!processed && !completed) {
			if (suspended) {
				int color = ContextCompat.getColor(mContext, R.color.suspendedOrange);
				holder.processedStatus.setText(res.getString(R.string.lbl_suspended_status_text));
				holder.processedStatus.setTextColor(color);
				holder.viewColor.setBackgroundColor(color);
			} else {
				holder.processedStatus.setText(unprocessedStatus);
				holder.processedStatus.setTextColor(Color.parseColor(unprocessedStatusColor));
				holder.viewColor.setBackgroundColor(Color.parseColor(unprocessedStatusColor));
			}
		} else {
			holder.processedStatus.setText(processedStatus);
			holder.processedStatus.setTextColor(Color.parseColor(processedStatusColor));
			holder.viewColor.setBackgroundColor(Color.parseColor(processedStatusColor));
			holder.imgSuspended.setVisibility(View.INVISIBLE);
		}

		if (!linkedTask.isEmpty()) {
			holder.txtLinkedTask.setVisibility(View.VISIBLE);
			// Prefixes the linked task reference with an infinity sign.
			holder.txtLinkedTask.setText(String.format("\u221E%s", linkedTask));
		} else {
			holder.txtLinkedTask.setVisibility(View.INVISIBLE);
		}

		if (!uniqueKey.isEmpty()) {
			// For example, uniqueKey "U7" and taskID "42" give "#U7[#42]"; with no key just "#42".
			holder.txtTaskIdUniqueKey.setText(String.format("#%s[#%s]", uniqueKey, taskID));
		} else {
			holder.txtTaskIdUniqueKey.setText(String.format("#%s", taskID));
		}

		// An error hides the spinner and both panels, shows the message and returns before
		// isDisabled. No greying is applied to error rows.
		if (serviceError != null && !serviceError.isEmpty()) {//Task or data service has errors.
			holder.rlPerson.setVisibility(View.GONE);
			holder.progressLoaded.setVisibility(View.GONE);
			holder.rlProperty.setVisibility(View.GONE);
			holder.layoutServiceError.setVisibility(View.VISIBLE);
			holder.txtServiceError.setText(serviceError);
			return;
		} else {
			holder.layoutServiceError.setVisibility(View.GONE);
			//Check if loading is finished
			if (!isLoaded && Utils.isOnline(mContext)) {//Not loaded and online
				holder.progressLoaded.setVisibility(View.VISIBLE);
				holder.rlPerson.setVisibility(View.GONE);
				holder.rlProperty.setVisibility(View.GONE);
			} else {//Everything else.
				holder.progressLoaded.setVisibility(View.GONE);
			}

			// Tablet rows hide missing panels with INVISIBLE, so columns stay aligned. Phone rows
			// use GONE and also wire the icons to open detail dialogs.
			if (Shared.isTablet(mContext)) {
				// A panel is filled only when a reference exists, its loaded flag equals 1 and the
				// task has finished loading.
				if (personReference != null && !personReference.isEmpty() && peopleLoaded == 1 && isLoaded) {
					try {
						holder.rlPerson.setVisibility(View.VISIBLE);
						// Empty name parts are trimmed from the ends; a failure in this block
						// shows the red error label instead.
						String name = (title + " " + forename + " " + surname).trim();
						holder.txtPeopleName.setText(name);
						holder.txtPersonDetails.setText(String.format("%s | %s | %s | %s", Shared.getGender(peopleGender), peopleStatusDescription, peopleTenancyStatusDescription, personReference));
					} catch (NullPointerException e) {
						e.printStackTrace();
						holder.txtPeopleName.setText(R.string.lbl_error_people_details);
						holder.txtPeopleName.setTextColor(Color.RED);
						holder.txtPersonDetails.setText("");
					}
				} else {
					holder.rlPerson.setVisibility(View.INVISIBLE);
				}

				// Same conditions as the person panel, using the property reference and
				// propertyLoaded flag.
				if (propertyReference != null && !propertyReference.isEmpty() && propertyLoaded == 1 && isLoaded) {
					try {
						setPropertyImage(holder.imgProperty, locationTypeDescription);
						holder.rlProperty.setVisibility(View.VISIBLE);
						holder.txtPropertyAddress.setText(String.format("%s, %s", propertyAddress, postcode));
						holder.txtPropertyDetails.setText(String.format("%s | %s | %s", locationTypeDescription, locationStatusDescription, propertyReference));
					} catch (NullPointerException e) {
						e.printStackTrace();
						holder.txtPropertyAddress.setText(R.string.lbl_error_property_details);
						holder.txtPropertyAddress.setTextColor(Color.RED);
						holder.txtPropertyDetails.setText("");
					}
				} else {
					holder.rlProperty.setVisibility(View.INVISIBLE);
				}
			} else {
				if (personReference != null && !personReference.isEmpty() && peopleLoaded == 1 && isLoaded) {
					try {
						// Builds a People object only to pass to DialogPersonDetails when the
						// gender icon is tapped. The name here is formatted without trimming.
						People people = new People();
						people.ID = peopleLiteID;
						people.Gender = peopleGender;
						people.FullName = String.format("%s %s %s", title, forename, surname);
						people.TenancyStatus = peopleTenancyStatusDescription;
						people.PersonReference = personReference;
						people.PersonStatus = peopleStatusDescription;
						holder.rlPerson.setVisibility(View.VISIBLE);
						holder.txtPeopleName.setText(people.FullName);
						holder.txtPersonDetails.setText(String.format("%s | %s | %s | %s", Shared.getGender(peopleGender), people.PersonStatus, people.TenancyStatus, people.PersonReference));
						if (holder.imgGender != null)
							Shared.setGender(holder.imgGender, null, people.Gender);

						if (holder.imgGender != null) {
							holder.imgGender.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									DialogPersonDetails helper = DialogPersonDetails.newInstance(people);
									// Casts the context to Activity, so this holder must be
									// created with an Activity context for the dialog to open.
									helper.show(((Activity) mContext).getFragmentManager(), "dialogPersonDetails");
									helper.setCancelable(true);
								}
							});
						}
					} catch (NullPointerException e) {
						e.printStackTrace();
						holder.txtPeopleName.setText(R.string.lbl_error_people_details);
						holder.txtPeopleName.setTextColor(Color.RED);
						holder.txtPersonDetails.setText("");
					}
				} else {
					holder.rlPerson.setVisibility(View.GONE);
				}

				if (propertyReference != null && !propertyReference.isEmpty() && propertyLoaded == 1 && isLoaded) {
					try {
						// Builds a Property object that feeds both the panel text and
						// DialogPropertyDetails.
						Property property = new Property();
						property.ID = propertyLiteID;
						property.Address = String.format("%s, %s", propertyAddress, postcode);
						property.LocationTypeDescription = locationTypeDescription;
						property.LocationStatusDescription = locationStatusDescription;
						property.PlaceRef = propertyReference;
						holder.rlProperty.setVisibility(View.VISIBLE);
						holder.txtPropertyAddress.setText(String.format("%s", property.Address));
						holder.txtPropertyDetails.setText(String.format("%s | %s | %s", property.LocationTypeDescription, property.LocationStatusDescription, property.PlaceRef));
						if (holder.imgProperty != null) {
							holder.imgProperty.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									DialogPropertyDetails helper = DialogPropertyDetails.newInstance(property);
									helper.show(((Activity) mContext).getFragmentManager(), "dialogPropertyDetails");
									helper.setCancelable(true);
								}
							});
						}
						// The icon is chosen from the location type with the same keyword rules as
						// the tablet branch.
						if (holder.imgProperty != null)
							setPropertyImage(holder.imgProperty, property.LocationTypeDescription);
					} catch (NullPointerException e) {
						e.printStackTrace();
						holder.txtPropertyAddress.setText(R.string.lbl_error_property_details);
						holder.txtPropertyAddress.setTextColor(Color.RED);
						holder.txtPropertyDetails.setText("");
					}
				} else {
					holder.rlProperty.setVisibility(View.GONE);
				}
			}
		}

		// Must come after all text is set, because it reads the due and appointment text to pick
		// colours.
		isDisabled(holder, taskID, adapterID);
	}
	/**
	 * Set in the constructor and called with the bound item when the whole row is tapped.
	 */
	TaskAdapter.OnItemClickListener onItemClickListener;
}
