package uk.co.pelteza.mobile.documobile.mvp.view.fragments.dialog;

import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import io.realm.Realm;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.people.FeatureDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.CustomScreen;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinearLayout;

/**
 * Right-aligned slide menu for job screens. It builds its own insertion-ordered multimap and draws
 * the boxes itself.
 */
public class GenericSlideDialog extends DialogFragment implements View.OnClickListener {

	/**
	 * ACK shares the value 1 with STANDARD_FEATURE.
	 */
	public static final int ACK = 1;
	public static final int STANDARD_FEATURE = 1;
	public static final int ADD_NOTE = 4;
	public static final int UPDATE_ETA = 3;
	public static final int SUBMIT = 5;
	public static final int UPLOAD_IMAGE = 6;
	public static final int ADD_VARIATION = 7;
	public static final int RECORD_STOCK = 8;
	public static final int PURCHASE_ORDER = 9;

	private LinearLayout ln_side_bar;
	/**
	 * Static, so the most recent newInstance call decides the screen for every instance.
	 */
	private static int screenType = 0;
	private float density;
	private int paddingSize;
	private int iconSize;

	public interface MenuClickListener {
		void viewClicked(DialogFragment dialog, int id, String name);
	}

	MenuClickListener menuClickListener;
	public static GenericSlideDialog newInstance(MenuClickListener menuClickListener, int screen) {
		GenericSlideDialog frag = new GenericSlideDialog();
		frag.menuClickListener = menuClickListener;
		screenType = screen;
		return frag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int style = DialogFragment.STYLE_NO_TITLE;
		setStyle(style, R.style.ThemePeltezaDialog2);
	}

	/**
	 * The system calls this when creating the dialog's view
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		/*
		 * Align the dialog window to the right
		 */
		Window myWindow = this.getDialog().getWindow();
		WindowManager.LayoutParams wl = myWindow.getAttributes();
		// Pins the dialog window to the right edge.
		wl.gravity = Gravity.RIGHT;
		myWindow.setAttributes(wl);

		// Look up layout dimensions
		density = getResources().getDisplayMetrics().density;
		// Padding is 30 dp in pixels, e.g. density 2.0 gives 60 px.
		paddingSize = (int) (30 * density);
		// getDimension already returns pixels. Dividing then multiplying by density gives the same
		// value back, e.g. 96 px at density 2 → 48 → 96, truncated to int.
		float iconSizeDp = getResources().getDimension(R.dimen.menu_icon_size);
		// Calculate the pixel size referred to by this dp size
		iconSize = (int) ((iconSizeDp/density) * density);

		/**
		 * Get the view
		 */
		View v  = inflater.inflate(R.layout.people_dialog, container, false);
		// The people_dialog layout must contain ln_side_bar; every box is appended to it.
		ln_side_bar = (LinearLayout) v.findViewById(R.id.ln_side_bar);

		/**
		 * populate the list of feautures
		 */
		Multimap<Integer, FeatureDetails> features = ArrayListMultimap.create();
		// different features for diff screens
		if (screenType == 2) {
			// Shared.job must be set and the acknowledged value non-null. Only the exact text "1"
			// suppresses the acknowledge box.
			if (!Shared.job.getInstructions_acknowledged().equals("1")) {
				features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.text_ack), R.drawable.ic_ack, ACK));
			}
		}

		//udc
		if (screenType == 4) {
			// Screen 4 checks the property's UDC acknowledgement in the same way.
			if (!Shared.job.getProperty().getProperty_udc_acknowledged().equals("1")) {
				features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.text_ack), R.drawable.ic_ack, ACK));
			}
		}

		// Screens 14 and 13 both show "confirm", but report different identities. Any other screen
		// type without an acknowledge box gets an empty menu.
		if (screenType == 14) {
			features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_confirm), R.drawable.ic_submit, PURCHASE_ORDER));
		}

		if (screenType == 13) {
			features.put(STANDARD_FEATURE, new FeatureDetails(getResources().getString(R.string.lbl_confirm), R.drawable.ic_submit, RECORD_STOCK));
		}

		for (FeatureDetails fd : features.get(STANDARD_FEATURE)) {
			addBoxToDialog(fd);
		}

		return v;
	}

	/**
	 * Add a description box to a fragment container
	 *
	 * @param details
	 */
	private void addBoxToDialog(FeatureDetails details) {
		// Create a UICustomLinearLayout as view's base
		UICustomLinearLayout base = new UICustomLinearLayout(getActivity());
		// Define LayoutParams, in this case a horizontal-filling block
		LinearLayout.LayoutParams baseLP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// onClick splits this tag on '|' to recover the identity and label.
		base.setTag(details.getIdentity() + "|" + details.getLabel());
		base.setDefaultSideDialogBox();
		base.setClickable(true);
		base.setOrientation(LinearLayout.VERTICAL);
		base.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
		// Add a click event
		base.setOnClickListener(this);
		base.setLayoutParams(baseLP);

		// Create image in the middle of the box
		ImageView iconView = new ImageView(getActivity());

		// Restrict image size to sensible value
		LinearLayout.LayoutParams iconLP = new LinearLayout.LayoutParams(iconSize, iconSize);
		iconLP.gravity = Gravity.CENTER;

		// Set resource identified by feature details
		if(details.getIdentity() == 0){
			// Identity 0 marks a custom screen, whose icon is looked up in Realm by Name equal to
			// the label. With no match, no bytes or undecodable bytes, the icon stays empty.
			Realm realm = Realm.getDefaultInstance();
			CustomScreen customScreen = realm.where(CustomScreen.class).equalTo("Name", details.getLabel()).findFirst();
			if(customScreen != null){
				byte[] imageBytes = customScreen.getImageData();
				if(imageBytes != null) {
					Bitmap image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
					if (image != null) {
						iconView.setImageBitmap(image);
					}
				}
			}
		}else {
			iconView.setImageResource(details.getResourceDrawable());
		}
		iconView.setLayoutParams(iconLP);

		// Create a textview for text
		TextView descView = new TextView(getActivity());
		// The text takes the space below the icon.
		LinearLayout.LayoutParams descLP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		// Set text to given label and position text to center
		descView.setText(details.getLabel());
		descView.setGravity(Gravity.CENTER);
		descView.setLayoutParams(descLP);

		// Add image and textview to base layout
		base.addView(iconView);
		base.addView(descView);

		// Add the layout to main layout
		ln_side_bar.addView(base);
	}

	/**
	 * Handle the click of each of the menu items
	 */
	@Override
	public void onClick(View v) {
		// Dismissal is requested before the listener runs, so the callback cannot rely on the
		// dialog still being shown.
		this.dismiss();
		String tag = v.getTag().toString();
		String[] parts = tag.split("\\|"); // Escape | character
		if (menuClickListener != null) {
			menuClickListener.viewClicked(GenericSlideDialog.this, Integer.valueOf(parts[0]), parts[1]);
		}
	}
}
