/*
 * Shows one Property in an untitled dialog with its address, a details line and a type icon; a tap
 * on the container opens PropertyDetailsActivity. The property travels as a Serializable argument
 * under "property", so onCreate can restore it on re-creation, and onCreateView reads its fields
 * directly. setPropertyImage picks the icon from LocationTypeDescription by keyword.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.property.PropertyDetailsActivity;

/**
 * Show Property Details in Agile Tasks View
 */
public class DialogPropertyDetails extends DialogFragment {

    /**
     * This is set by newInstance and kept in the arguments, from which onCreate takes it back when
     * the system re-creates the dialog. It must be non-null before onCreateView runs, because its
     * fields are read directly.
     */
    private Property dialogProperty;

    // factory method
    public static DialogPropertyDetails newInstance(Property prop) {
        DialogPropertyDetails f = new DialogPropertyDetails();
        f.dialogProperty = prop;
        Bundle args = new Bundle();
        args.putSerializable("property", prop);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must come before the dialog is built, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        if (getArguments() != null) {
            // Restores the property after re-creation, when the field set by newInstance no longer
            // exists.
            dialogProperty = (Property) getArguments().getSerializable("property");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.property_details_dialog, container, false);

        //set property address
        TextView propertyAddress = (TextView) view.findViewById(R.id.txt_dialog_property_address);
        // "%s" turns a null Address into the text "null" instead of an empty line.
        propertyAddress.setText(String.format("%s", dialogProperty.Address));

        //set property details
        TextView propertyDetails = (TextView) view.findViewById(R.id.txt_dialog_property_details);
        // Type, status and PlaceRef are joined by " | " in this order; any null prints as "null".
        String propertyAction = String.format("%s | %s | %s", dialogProperty.LocationTypeDescription, dialogProperty.LocationStatusDescription, dialogProperty.PlaceRef);
        propertyDetails.setText(propertyAction);

        //set property image
        setPropertyImage(((ImageView) view.findViewById(R.id.img_property_dialog)), dialogProperty.LocationTypeDescription);

        // view property details onClick
        LinearLayout btn_find_property = (LinearLayout) view.findViewById(R.id.agile_task_dialog_property_container);
        btn_find_property.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PropertyDetailsActivity.class);
                // The ID goes out as "propertyLiteID" with functionType 19, and the dialog closes
                // right after launching.
                intent.putExtra("propertyLiteID", dialogProperty.ID);
                intent.putExtra("functionType", 19);
                startActivity(intent);
                dismiss();
            }
        });

        return view;
    }


    /**
     * Tests keywords in the upper-cased type in a fixed order, and the first match wins. "Terraced
     * House" gives the house icon, and "Flat over Garage" gives the flat icon because FLAT is
     * tested before GARAGE. "BUNGALO" also matches "BUNGALOW", and a type with none of the words,
     * such as "Maisonette", falls back to the house icon. A null type throws NullPointerException
     * at toUpperCase.
     */
    private static void setPropertyImage(ImageView imgView, String type) {
        //Load image
        if (type.toUpperCase().contains("HOUSE")) {
            imgView.setImageResource(R.drawable.property_house);
        } else if (type.toUpperCase().contains("FLAT")) {
            imgView.setImageResource(R.drawable.property_flat);
        } else if (type.toUpperCase().contains("BUNGALO")) {
            imgView.setImageResource(R.drawable.property_bungalow);
        } else if (type.toUpperCase().contains("GARAGE")) {
            imgView.setImageResource(R.drawable.property_garage);
        } else if (type.toUpperCase().contains("BLOCK")) {
            imgView.setImageResource(R.drawable.property_block);
        } else {
            imgView.setImageResource(R.drawable.property_house);
        }
    }
}
