/*
 * Builds the side menu shown for one person. Feature boxes are collected into the features
 * multimap that this dialog inherits. They are then pruned by a saved-copy query, the app
 * configuration, the person's reference type and the hidden sidebar list, and drawn in three
 * passes: top custom screens, built-in features, then bottom custom screens. newInstance sets the
 * person, the hidden entries and the EDRM flag both on fields and in the arguments, and
 * onCreateView reads them. onClick reports the tapped box's id and label to the listener.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.fragments.dialog;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Customs;
import uk.co.pelteza.mobile.documobile.data.model.configuration.HiddenSidebars;
import uk.co.pelteza.mobile.documobile.data.model.people.FeatureDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;

public class DialogPeople extends BaseDialog implements View.OnClickListener {

	/**
	 * Box identities passed to the listener. VIEW_NOTES shares the value 1 with STANDARD_FEATURE,
	 * and VIEW_CASES shares 2 with CUSTOM_SCREEN_BOTTOM, so one name can stand for the other's
	 * number.
	 */
	public static final int VIEW_NOTES = 1;
	/**
	 * Keys of the features multimap: 0 holds custom screens placed at the top, 1 the built-in
	 * boxes, and 2 custom screens placed at the bottom, each drawn in its own pass in that order.
	 */
	public static final int CUSTOM_SCREEN_TOP = 0;
	public static final int STANDARD_FEATURE = 1;
	public static final int CUSTOM_SCREEN_BOTTOM = 2;
	public static final int VIEW_CASES = 2;
	public static final int VIEW_REPAIRS = 3;
	public static final int DOCUMENTS = 4;
	public static final int COMPLETE_A_FORM = 5;
	public static final int TAKE_A_PAYMENT = 6;
	public static final int VIEW_PEOPLE = 7;
	public static final int VIEW_PROPERTY = 8;
	public static final int CHARGED_STATEMENT = 9;
	public static final int ADD_TO_LIBRARY = 10;
	public static final int REFRESH = 11;
	public static final int VIEW_RENTS = 12;
	public static final int WISDOM_DOCUMENTS = 13;
	public static final int EDRM = 14;

	private People people;
	/**
	 * When false, the EDRM box is never put into the features, so no config value can bring it
	 * back.
	 */
	private boolean edrmEnabled;
	private List<Customs> customScreens;
	/**
	 * An entry hides every box whose label equals its name, provided its screenType is null or
	 * contains "Person". Null means nothing is hidden this way.
	 */
	private List<HiddenSidebars> hiddenSidebars;

	public interface PeopleDialogClickListener {
		/**
		 * Receives the identity number and label parsed from the tapped box's tag.
		 */
		void viewClicked(AppCompatDialogFragment dialog, int id, String name);
	}

	/**
	 * Set by newInstance, or cast from the hosting activity when the dialog is re-created. That
	 * cast throws ClassCastException if the activity does not implement the interface.
	 */
	PeopleDialogClickListener peopleDialogClickListener;
	/**
	 * Values are held in plain fields on this instance and also kept in the arguments Bundle, so
	 * that a dialog the system re-creates takes them back in onCreate.
	 */
	public static DialogPeople newInstance(PeopleDialogClickListener peopleDialogClickListener,
										   People person, List<HiddenSidebars> hiddenSidebars,
										   boolean edrmEnabled) {
		DialogPeople frag = new DialogPeople();
		frag.people = person;
		frag.hiddenSidebars = hiddenSidebars;
		frag.edrmEnabled = edrmEnabled;
		frag.peopleDialogClickListener = peopleDialogClickListener;
		Bundle args = new Bundle();
		args.putSerializable("people", person);
		args.putSerializable("hiddenSidebars", (Serializable) hiddenSidebars);
		args.putBoolean("edrmEnabled", edrmEnabled);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Re-created by the system, the dialog has only its arguments, and reports clicks to the
		// activity that shows it.
		if (people == null && getArguments() != null) {
			people = (People) getArguments().getSerializable("people");
			hiddenSidebars = (List<HiddenSidebars>) getArguments().getSerializable("hiddenSidebars");
			edrmEnabled = getArguments().getBoolean("edrmEnabled");
			peopleDialogClickListener = (PeopleDialogClickListener) getActivity();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Colour 0 is fully transparent, so the parent of the dialog's content stops drawing a
		// background behind the boxes. getView is non-null here because onCreateView returned a
		// view.
		View v = (View) getView().getParent();
		v.setBackgroundColor(0);
	}

	/**
	 * The system calls this when creating the dialog's view
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		/**
		 * Get the view
		 */
		View v = super.onCreateView(inflater, container, savedInstanceState);
		// Registers this dialog as the handler for the boxes' clicks, which arrive in onClick
		// below.
		setClickListener(DialogPeople.this);

		/**
		 * populate the list of feautures
		 */
		this.features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_view_notes), R.drawable.ic_note, STANDARD_FEATURE));
		// Every built-in box goes under the single STANDARD_FEATURE key. The notes box above uses
		// identity STANDARD_FEATURE, which equals VIEW_NOTES, so removing VIEW_NOTES drops it.
		this.features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_view_cases), R.drawable.ic_case, VIEW_CASES));
		this.features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_view_repairs), R.drawable.ic_wrench, VIEW_REPAIRS));
		this.features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_charges_statements), R.drawable.ic_report, CHARGED_STATEMENT));
		this.features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_view_rents),  R.drawable.ic_receipt, VIEW_RENTS));
		this.features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_view_people), R.drawable.ic_person, VIEW_PEOPLE));
		this.features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_view_property), R.drawable.ic_house, VIEW_PROPERTY));
		this.features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_documents), R.drawable.ic_file, DOCUMENTS));
		// EDRM is the only box chosen at insertion time. All the others are added unconditionally
		// and filtered afterwards through removeFeatures.
		if(edrmEnabled){
			this.features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_edrm), R.drawable.ic_edrm, EDRM));
		}
		this.features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_wisdom_documents), R.drawable.ic_baseline_folder_24, WISDOM_DOCUMENTS));
		this.features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_complete_form), R.drawable.ic_union__1_, COMPLETE_A_FORM));
		this.features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_take_payment), R.drawable.ic_money_note, TAKE_A_PAYMENT));
		this.features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_add_to_library), R.drawable.ic_library, ADD_TO_LIBRARY));
		this.features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_refresh), R.drawable.ic_history, REFRESH));

		/**
		 * Check whether a manually saved copy exists, in which case then remove the "Save to library" feature from
		 * the dialog box.
		 */
		String clause = "Reference=? AND ManuallySaved='true'";
		// Any local row with this person's Reference that is marked as manually saved removes the
		// add-to-library box. The cursor is closed as soon as its count has been read.
		Cursor peopleGroupItems = getActivity().getContentResolver().query(Base.People.CONTENT_URI, new String[] {"_id"}, clause, new String[] {String.valueOf(people.Reference)}, null);
		if (peopleGroupItems.getCount() > 0) {
			removeFeatures.add(ADD_TO_LIBRARY);
		}
		peopleGroupItems.close();
		// With no config, none of the rules below run, so cases, rents, the charges statement and
		// wisdom documents all stay unless removed elsewhere.
		Config config = CastletonApplication.getInstance().getConfig();

		if (config != null) {
			if (config.paymentMethods == null) {
				removeFeatures.add(TAKE_A_PAYMENT);
			}

			// Notes and property are hidden only when their flag is present and reads as false. A
			// missing flag keeps them.
			if (config.notesEnabled != null && !Boolean.valueOf(config.notesEnabled)) {
				removeFeatures.add(VIEW_NOTES);
			}

			if (config.propertyEnabled != null && !Boolean.valueOf(config.propertyEnabled)){
				removeFeatures.add(VIEW_PROPERTY);
			}

			// Cases work the other way round: a missing caseManagerEnabled hides them, so only a
			// value that Boolean.valueOf reads as true keeps the box.
			if(config.caseManagerEnabled != null) {
				if(!Boolean.valueOf(config.caseManagerEnabled)) {
					removeFeatures.add(VIEW_CASES);
				}
			}else {
				removeFeatures.add(VIEW_CASES);
			}
			/* custom screens */
			if (config.customScreens != null) {
				customScreens = config.customScreens;
				for (Customs screen : customScreens) {
					if((screen.parentScreen != null)) {
						if(screen.parentScreen.equals("PERSON")) {
							if((screen.menuLocation != null) &&  (screen.menuLocation.equals("TOP"))) {
								this.features.put(CUSTOM_SCREEN_TOP,  new FeatureDetails(screen.name,0,0));
							}else {
								// VIEW_CASES has the same value as CUSTOM_SCREEN_BOTTOM, so these
								// entries are drawn by the last pass.
								this.features.put(VIEW_CASES,  new FeatureDetails(screen.name,0,0));
							}
						}
					}
				}
			}

			// Rents and the charges statement replace each other. With rentsScreenEnabled true the
			// statement is removed; when it is false or missing the rents box is removed.
			if (config.rentsScreenEnabled != null) {
				if (Boolean.valueOf(config.rentsScreenEnabled)) {
					removeFeatures.add(CHARGED_STATEMENT);
				} else {
					removeFeatures.add(VIEW_RENTS);
				}
			} else {
				removeFeatures.add(VIEW_RENTS);
			}

			// The wisdom box stays only if the flag is on and the wisdom section has both a person
			// case type and a person case id token. Any one of these missing hides it.
			if(!config.wisdomEnabled || config.wisdom == null || config.wisdom.personCaseType == null || config.wisdom.personCaseIdToken == null) {
				removeFeatures.add(WISDOM_DOCUMENTS);
			}
		}

		/**
		 *Hide particular buttons which require a reference type of 1
		 */
		int refType = Integer.valueOf(people.ReferenceType);
		// Payments, the charges statement and repairs are kept only for reference type 1. For
		// example, a person of type 2 loses all three even when the config has payment methods.
		if (refType != 1) {
			removeFeatures.add(TAKE_A_PAYMENT);
			removeFeatures.add(CHARGED_STATEMENT);
			removeFeatures.add(VIEW_REPAIRS);
		}
		// Hidden names are matched against the labels of entries under every key, so custom
		// screens can be hidden too. Once a label matches, the remaining sidebars are skipped for
		// that entry. Because labels are stored, two boxes sharing a label are hidden together.
		List<String> hiddenFeatures = new ArrayList<>();
		if(hiddenSidebars != null){
			for(Map.Entry<Integer, FeatureDetails> entry: this.features.entries()){
				for (HiddenSidebars sidebar : hiddenSidebars) {
				/* filter items dynamically */
					FeatureDetails details = entry.getValue();
					if(((sidebar.screenType == null) || (sidebar.screenType.contains("Person"))) &&
							(details.getLabel().equals(sidebar.name))){
						hiddenFeatures.add(details.getLabel());
						break;
					}
				}
			}
		}
		// Top custom screens are filtered only by hidden labels, never by removeFeatures.
		for (FeatureDetails details : this.features.get(CUSTOM_SCREEN_TOP)) {
			if(!hiddenFeatures.contains(details.getLabel())){
				addBoxToDialog(details);
			}
		}

		// Custom entries carry identity 0, so removing 0 keeps any of them out of the built-in
		// pass.
		removeFeatures.add(CUSTOM_SCREEN_TOP);
		for (FeatureDetails fd : this.features.get(STANDARD_FEATURE)) {
			// Arrays.asList wraps removeFeatures as a single element, so get(0) is removeFeatures
			// itself. The check therefore asks whether this box's identity was removed.
			if (!Arrays.asList(removeFeatures).get(0).contains(fd.getIdentity())) {
				if(!hiddenFeatures.contains(fd.getLabel())){
					addBoxToDialog(fd);
				}
			}
		}

		// These are the custom screens stored under key 2 above, filtered only by hidden labels.
		for (FeatureDetails details : this.features.get(CUSTOM_SCREEN_BOTTOM)) {
			if(!hiddenFeatures.contains(details.getLabel())){
				addBoxToDialog(details);
			}
		}
		return v;
	}

	/**
	 * Handle the click of each of the menu items
	 */
	@Override
	public void onClick(View v) {
		// The tag is read as id|label: the text before the first bar is parsed as the id, and the
		// piece after it is passed as the name.
		String tag = v.getTag().toString();
		String[] parts = tag.split("\\|"); // Escape | character
		// The dialog is not dismissed here; it passes itself so the listener can act on it.
		peopleDialogClickListener.viewClicked(DialogPeople.this, Integer.valueOf(parts[0]), parts[1]);
	}
}
