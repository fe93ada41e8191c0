/*
 * Builds the side menu for one property. Boxes chosen by the flags given to newInstance go into
 * the inherited features multimap, and the add-to-library box is removed when a manually saved
 * copy exists. Custom screens whose parent is "PROPERTY" are then added from the config, and boxes
 * named in the hidden sidebar list are skipped. The rest are drawn in three passes: top custom
 * screens, built-in features, bottom custom screens. newInstance keeps its inputs on fields and in
 * the arguments so onCreate can restore them, and onClick reports the tapped box's id and label to
 * the listener.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.fragments.dialog;

import android.app.ProgressDialog;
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
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Component;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;

public class DialogProperty extends BaseDialog implements View.OnClickListener {

	/**
	 * Keys of the features multimap, drawn top (0), then standard (1), then bottom (2).
	 * VIEW_COMPONENTS and VIEW_PEOPLE reuse the values 1 and 2 as box identities.
	 */
	public static final int STANDARD_FEATURE = 1;
	public static final int CUSTOM_SCREEN_TOP = 0;
	public static final int CUSTOM_SCREEN_BOTTOM = 2;
	public static final int VIEW_PEOPLE = 2;
	public static final int VIEW_COMPONENTS = 1;
	public static final int VIEW_PROPERTIES = 3;
	public static final int DOCUMENTS = 4;
	public static final int COMPLETE_A_FORM = 5;
	public static final int ADD_TO_LIBRARY = 6;
	public static final int REFRESH = 7;
	public static final int VIEW_REPAIRS = 8;
	public static final int WISDOM_DOCUMENTS = 9;
	public static final int EDRM = 10;

	private ProgressDialog _progressDialog;
	private Property pro;
	List<Component> components;
	private boolean peopleEnabled;
	private boolean propertyRepairsEnabled;
	private boolean wisdomDocEnabled = false;
	private boolean edrmEnabled;
	private List<Customs> customScreens;
	private int functionType;
	/**
	 * An entry hides every box whose label equals its name, provided its screenType is null or
	 * contains "Property". Null means nothing is hidden this way.
	 */
	private List<HiddenSidebars> hiddenSidebars;

	public interface PropertyDialogClickListener {
		/**
		 * Receives the identity number and label parsed from the tapped box's tag.
		 */
		void viewClicked(AppCompatDialogFragment dialog, int id, String name);
	}

	/**
	 * Set by newInstance, or cast from the hosting activity on re-creation. The cast throws
	 * ClassCastException if that activity does not implement the interface.
	 */
	PropertyDialogClickListener propertyDialogClickListener;
	/**
	 * These flags decide whether optional boxes are added at all, rather than removed later. They,
	 * the property and the hidden entries are also kept in the arguments Bundle, so that a dialog
	 * the system re-creates takes them back in onCreate.
	 */
	public static DialogProperty newInstance(PropertyDialogClickListener propertyDialogClickListener,
											 boolean propertyRepairsEnabled, boolean peopleEnabled,
											 boolean wisdomDocEnabled, boolean edrmEnabled,
											 List<HiddenSidebars> hiddenSidebars,
											 List<Component> components,
											 Property property, int functionType) {
		DialogProperty frag = new DialogProperty();
		frag.pro = property;
		frag.propertyRepairsEnabled = propertyRepairsEnabled;
		frag.peopleEnabled = peopleEnabled;
		frag.wisdomDocEnabled = wisdomDocEnabled;
		frag.edrmEnabled = edrmEnabled;
		frag.hiddenSidebars = hiddenSidebars;
		frag.functionType = functionType;
		frag.components = components;
		frag.propertyDialogClickListener = propertyDialogClickListener;
		Bundle args = new Bundle();
		args.putSerializable("property", property);
		args.putBoolean("propertyRepairsEnabled", propertyRepairsEnabled);
		args.putBoolean("peopleEnabled", peopleEnabled);
		args.putBoolean("wisdomDocEnabled", wisdomDocEnabled);
		args.putBoolean("edrmEnabled", edrmEnabled);
		args.putSerializable("hiddenSidebars", (Serializable) hiddenSidebars);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Re-created by the system, the dialog has only its arguments, and reports clicks to the
		// activity that shows it.
		if (pro == null && getArguments() != null) {
			pro = (Property) getArguments().getSerializable("property");
			propertyRepairsEnabled = getArguments().getBoolean("propertyRepairsEnabled");
			peopleEnabled = getArguments().getBoolean("peopleEnabled");
			wisdomDocEnabled = getArguments().getBoolean("wisdomDocEnabled");
			edrmEnabled = getArguments().getBoolean("edrmEnabled");
			hiddenSidebars = (List<HiddenSidebars>) getArguments().getSerializable("hiddenSidebars");
			propertyDialogClickListener = (PropertyDialogClickListener) getActivity();
		}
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
		setClickListener(DialogProperty.this);

		/**
		 * populate the list of features
		 */
		features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_view_components), R.drawable.view_components, VIEW_COMPONENTS));
		// Repairs, people, wisdom documents and EDRM are added only when their flag is true. With
		// a false flag the box never exists, so nothing later can show it.
		if(this.propertyRepairsEnabled){
			this.features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_view_repairs), R.drawable.ic_wrench, VIEW_REPAIRS));
		}
		if(this.peopleEnabled){
			features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_view_people), R.drawable.ic_person, VIEW_PEOPLE));
		}
		features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_view_properties), R.drawable.ic_house, VIEW_PROPERTIES));
		// The documents box needs a config with a property section. A null config also means no
		// custom screens are added below.
		Config config = CastletonApplication.getInstance().getConfig();
		if (config != null && config.property != null) {
			features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_documents), R.drawable.ic_file, DOCUMENTS));
		}
		if(this.wisdomDocEnabled){
			features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_wisdom_documents), R.drawable.ic_baseline_folder_24, WISDOM_DOCUMENTS));
		}
		if(this.edrmEnabled){
			features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_edrm), R.drawable.ic_edrm, EDRM));
		}
		features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_complete_form), R.drawable.ic_union__1_, COMPLETE_A_FORM));
		features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_add_to_library), R.drawable.ic_save, ADD_TO_LIBRARY));
		features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_refresh), R.drawable.ic_history, REFRESH));

		/**
		 * Check whether a manually saved copy exists, in which case then remove the "Save to library" feature from
		 * the dialog box.
		 */
		String clause = "PlaceRef=? AND ManuallySaved='true'";
		// Any local row with this PlaceRef that is marked as manually saved removes the
		// add-to-library box. The cursor is closed as soon as its count has been read.
		Cursor propertyGroupItems = getActivity().getContentResolver().query(Base.Property.CONTENT_URI, new String[] {"_id"}, clause, new String[] {String.valueOf(pro.PlaceRef)}, null);
		if (propertyGroupItems.getCount() > 0) {
			removeFeatures.add(ADD_TO_LIBRARY);
		}
		propertyGroupItems.close();

		/* custom screens */
		if (config != null && config.customScreens != null) {
			customScreens = config.customScreens;
			for (Customs screen : customScreens) {
				// Only screens whose parentScreen is "PROPERTY" are used. "TOP" places them before
				// the built-in boxes, and any other location places them after. Custom entries get
				// identity 0 and drawable 0.
				if(screen.parentScreen.equals("PROPERTY")){
					if(screen.menuLocation.equals("TOP")){
						this.features.put(CUSTOM_SCREEN_TOP,  new FeatureDetails(screen.name,0,0));
					}else {
						// VIEW_PEOPLE equals CUSTOM_SCREEN_BOTTOM, so these entries are drawn by
						// the last pass.
						this.features.put(VIEW_PEOPLE,  new FeatureDetails(screen.name,0,0));
					}
				}
			}
		}

		// Hidden names are matched against the labels of entries under every key, custom screens
		// included. Once a label matches, the remaining sidebars are skipped for that entry.
		// Because labels are stored, every box with a matching label is hidden.
		List<String> hiddenFeatures = new ArrayList<>();
		if(hiddenSidebars != null){
			for(Map.Entry<Integer, FeatureDetails> entry: this.features.entries()){
				for (HiddenSidebars sidebar : hiddenSidebars) {
				/* filter items dynamically */
					FeatureDetails details = entry.getValue();
					if(((sidebar.screenType == null) || (sidebar.screenType.contains("Property"))) &&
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
		propertyDialogClickListener.viewClicked(DialogProperty.this, Integer.valueOf(parts[0]), parts[1]);
	}
}
