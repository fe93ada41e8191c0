/*
 * Builds a bottom-sheet menu at run time. The layout's side bar starts empty, and each
 * addBoxToDialog call appends one tappable row holding a brand-tinted icon, a label and a divider.
 * Sizes are worked out in onCreate, and the side bar and feature collections are created in
 * onCreateView, so rows can be added only after the view exists. Every row shares the listener
 * given to setClickListener and carries an "identity|label" tag, so that one listener can tell the
 * rows apart.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.fragments.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.people.FeatureDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.CustomScreen;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class BaseDialog extends BottomSheetDialogFragment {
    private LinearLayout ln_side_bar;
    private float density;
    /**
     * Attached to each row as it is built, so it must be set before rows are added; rows built
     * earlier keep the value they got.
     */
    View.OnClickListener clickListener;
    public int paddingSize;
    public int iconSize;
    public List<Integer> removeFeatures;
    public Multimap<Integer, FeatureDetails> features;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        density = getResources().getDisplayMetrics().density;
        // Ten density-independent pixels in physical pixels, e.g. 30 px at a density of 3.0.
        paddingSize = (int) (10 * density);

        // Dividing by density and multiplying back leaves the dimension's pixel size, apart from
        // float rounding; the cast then truncates it.
        float dp_size = getResources().getDimension(R.dimen.menu_icon_size_new) / density * density;
        iconSize = (int) dp_size;
    }

    public void addBoxToDialog(FeatureDetails feature){
        LinearLayout ln_curr = new LinearLayout(getActivity());
        ln_curr.setOrientation(LinearLayout.VERTICAL);
        LinearLayout ln_img_text = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutParamsParent = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The row and its inner layout share a tag such as "7|Reports", from which the click
        // listener can recover the feature identity and label.
        ln_curr.setTag(feature.getIdentity() + "|" + feature.getLabel());
        ln_img_text.setTag(feature.getIdentity() + "|" + feature.getLabel());

        ln_curr.setClickable(true);

        ln_img_text.setOrientation(LinearLayout.HORIZONTAL);
        ln_curr.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        ln_curr.setOnClickListener(clickListener);
        ln_curr.setLayoutParams(layoutParamsParent);
        ln_img_text.setLayoutParams(layoutParamsParent);

        //-- IMAGE HOLDER -- //
        ImageView iv = new ImageView(getActivity());
        LinearLayout.LayoutParams layoutParamsImg = new LinearLayout.LayoutParams(iconSize, iconSize);

        // An identity of 0 marks a custom screen, whose icon is read as image bytes from the
        // CustomScreen record whose Name equals the label; every other feature uses a drawable
        // resource.
        if (feature.getIdentity() == 0) { // CUSTOM SCREEN
            // The finally block releases this Realm instance even if the query or decoding throws.
            Realm realm = Realm.getDefaultInstance();
            try {
            CustomScreen customScreen = realm.where(CustomScreen.class).equalTo("Name", feature.getLabel()).findFirst();
            if (customScreen != null) {
                byte[] image = customScreen.getImageData();
                if (image != null) {
                    Bitmap tutorialThumbnail = BitmapFactory.decodeByteArray(image, 0, image.length);
                    // decodeByteArray returns null for bytes it cannot decode; the icon is then
                    // left blank instead of failing.
                    if (tutorialThumbnail != null) {
                        iv.setImageBitmap(tutorialThumbnail);
                    }
                }
            }
            } finally {
                realm.close();
            }

        } else {
            iv.setImageResource(feature.getResourceDrawable());
        }
        // SRC_ATOP paints the brand color over the icon's opaque pixels only, so every icon takes
        // the brand color but keeps its shape.
        iv.setColorFilter(Color.parseColor(Shared.returnBrandColor()), PorterDuff.Mode.SRC_ATOP);
        iv.setLayoutParams(layoutParamsImg);

        //-- TEXT HOLDER -- //

        TextView tv = new TextView(getActivity());
        LinearLayout.LayoutParams layoutParamsTxt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsTxt.setMargins(paddingSize, 0, paddingSize, 0);

        tv.setText(feature.getLabel());
        tv.setTextColor(Color.parseColor(Shared.returnBrandColor()));
        // The size is given in px because getDimensionPixelSize has already converted the
        // dimension to pixels.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.font_menu));
        tv.setLayoutParams(layoutParamsTxt);

        TextView divider = new TextView(getActivity());
        // A 3 px light-grey divider. Its left margin of iconSize + paddingSize lines it up
        // under the label text, not the icon.
        LinearLayout.LayoutParams layoutParamsLabel = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                3);
        layoutParamsLabel.setMargins(iconSize + paddingSize, 10, paddingSize, 0);
        divider.setBackgroundColor(Color.LTGRAY);
        divider.setLayoutParams(layoutParamsLabel);

        tv.setGravity(Gravity.CENTER_VERTICAL);
        ln_img_text.setGravity(Gravity.CENTER_VERTICAL);

        ln_img_text.addView(iv);
        ln_img_text.addView(tv);
        ln_curr.addView(ln_img_text);
        ln_curr.addView(divider);
        // Rows are appended in call order, so the menu lists features in the order they were
        // added.
        ln_side_bar.addView(ln_curr);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // After the view is attached, its parent container is made transparent, so only the
        // rounded brand background of the root view shows.
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.people_dialog, container, false);
        ln_side_bar = (LinearLayout) view.findViewById(R.id.ln_side_bar);
        // Recreated each time the view is built, so anything stored in them before then is
        // dropped.
        features = ArrayListMultimap.create();
        removeFeatures = new ArrayList<>();

        // The rounded-corner background is filled with the brand background color and set on the
        // root scroll view.
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(this.getContext(), R.drawable.round_corner_bg);
        drawable.setColor(Shared.returnBrandBackgroundColor(this.getContext()));
        view.findViewById(R.id.sv_root).setBackground(drawable);

        return view;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
