/*
 * Drives the people list: each People entry is bound to a recycled people_row view whose content
 * depends on the device screen size. Clicks and long clicks on a row are forwarded to a
 * PeopleClickListener. updateData replaces the list, optionally sorts it and refreshes the view,
 * while updateSelectedPositions swaps in the people to highlight, which getView matches by
 * equality. Configuration read once in the constructor supplies the sorting flag and the per-field
 * positive and negative colours that setFieldColors applies at the end of every bind.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.people;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.configuration.ContactTypes;
import uk.co.pelteza.mobile.documobile.data.model.configuration.PeopleFieldColor;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class PeopleAdapter extends BaseAdapter {

	private List<People> people;
	private final Context context;
    /**
     * Holds People objects, not indices. getView highlights a row when contains finds an equal
     * People here. It starts empty.
     */
    private ArrayList<People> selectedPositions;
    
    private final List<ContactTypes> contactTypes;
    /**
     * Created once in the constructor, so every 'as of' label shows the time the adapter was
     * built, not the time of the bind.
     */
    private final Date date;
    private final Config config;
    /**
     * Only the size bits of screenLayout are kept, for example SCREENLAYOUT_SIZE_LARGE, so the
     * value can be compared directly with the size constants in getView.
     */
    private final int screenSize;

    /**
     * Receives every click and long click on a row. getView calls it without a null check, so it
     * must be supplied.
     */
    private final PeopleClickListener peopleClickListener;
       
    
    public interface PeopleClickListener {
        void onClickPeople(People people, View view, int position);
        void onDeletePeople(People people);
    }

    public PeopleAdapter(Context pcContext, ArrayList<People> pcPeople, List<ContactTypes> pcContactTypes, PeopleClickListener listener) {
        people = pcPeople;
        context = pcContext;
        selectedPositions = new ArrayList<>();
        
        contactTypes = pcContactTypes;
        date = new Date();
        config = Shared.getConfigurationDetails(pcContext);
        screenSize = pcContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        peopleClickListener = listener;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so highlights change only
     * once the caller refreshes the list.
     */
    public void updateSelectedPositions(ArrayList<People> arrayList) {
        this.selectedPositions = arrayList;
    }
        
    public void updateData(List<People> people) {
        this.people = people;

        // Sorting happens only when the configuration flag does not parse as true. Boolean.valueOf
        // returns true only for "true" in any letter case, so a null or any other value also leads
        // to a sort. Collections.sort reorders the caller's list in place using People's natural
        // ordering.
        if (people != null && people.size() > 0 && !Boolean.valueOf(config.isDefaultPeopleSortingEnabled)) {
               Collections.sort(this.people);
        }

        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        // A null list counts as empty, so updateData(null) shows no rows.
        return people == null ? 0 : people.size();
    }

    public List<People> getItems() {
        return people;
    }

    @Override
    public Object getItem(int position) {
        return people.get(position);
    }

    @Override
    public long getItemId(int pcPosition) {
        return pcPosition;
    }


    @Override
    public View getView(final int position, View pcConvertView, ViewGroup pcParent) {
        final View pcNewView;
        final People people;
        final ViewHolderItem viewHolder;
        //Define a view to build.
        if (pcConvertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            pcNewView = inflater.inflate(R.layout.people_row, pcParent, false);
            viewHolder = new ViewHolderItem();
            viewHolder.img_gender = (ImageView) pcNewView.findViewById(R.id.img_gender);
            viewHolder.txt_name = (UICustomTextView) pcNewView.findViewById(R.id.txt_name);
            viewHolder.txt_person_reference = (TextView) pcNewView.findViewById(R.id.txt_person_reference);
            viewHolder.txt_address = (TextView) pcNewView.findViewById(R.id.txt_address);
            viewHolder.txt_tenancy_reference = (TextView) pcNewView.findViewById(R.id.txt_tenancy_reference);
            viewHolder.txt_current_balance = (UICustomTextView) pcNewView.findViewById(R.id.txt_current_balance);
            viewHolder.txt_as_of = (TextView) pcNewView.findViewById(R.id.txt_as_of);
            viewHolder.txt_contact_type = (TextView) pcNewView.findViewById(R.id.txt_contact_type);
            viewHolder.txt_status = (TextView) pcNewView.findViewById(R.id.txt_status);
            viewHolder.txt_ten_status = (TextView) pcNewView.findViewById(R.id.txt_ten_status);
            viewHolder.llStatus=(LinearLayout)pcNewView.findViewById(R.id.ll_status);
            viewHolder.llTenStatus=(LinearLayout)pcNewView.findViewById(R.id.ll_ten_status);
            pcNewView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) pcConvertView.getTag();
            pcNewView = pcConvertView;
        }

        // This local shadows the adapter's list field, which is why the list is reached through
        // this.people here.
        people = this.people.get(position);
		Shared.setGender(viewHolder.img_gender, null, people.Gender);

		// The six address parts are joined with ", ", skipping null or empty ones. For example,
		// Address1 "1 High St", Address2 null, Address3 "" and Postcode "AB1 2CD" give "1 High St,
		// AB1 2CD". The result is also written back into the model's Address field.
		int size = 6;
		String addressArr[] = new String[size];
		addressArr[0] = people.Address1;
		addressArr[1] = people.Address2;
		addressArr[2] = people.Address3;
		addressArr[3] = people.Address4;
		addressArr[4] = people.Address5;
		addressArr[5] = people.Postcode;
		
		String combined = "";
		StringBuilder builder = new StringBuilder();
		String separator = ", ";
		
        for (int i = 0; i < size; i++) {
		String value = addressArr[i];
		if(value != null && !value.isEmpty()){
			builder.append(combined).append(value);
			combined = separator;
		  }
		}

        combined = builder.toString().trim();
        people.Address = combined;
		if(!TextUtils.isEmpty(people.Address)){
        	viewHolder.txt_address.setText(people.Address);
        	viewHolder.txt_address.setVisibility(View.VISIBLE);
		} else {
			viewHolder.txt_address.setVisibility(View.GONE);
        }
        
		if(!TextUtils.isEmpty(people.PersonStatus)) {
			viewHolder.llStatus.setVisibility(View.VISIBLE);
			viewHolder.txt_status.setText(people.PersonStatus);
		} else {
			viewHolder.llStatus.setVisibility(View.GONE);
		}

		if(!TextUtils.isEmpty(people.TenancyStatus)) {
			viewHolder.llTenStatus.setVisibility(View.VISIBLE);
			viewHolder.txt_ten_status.setText(people.TenancyStatus);
		} else {
			viewHolder.llTenStatus.setVisibility(View.GONE);
		}
        
        // Screens smaller than large show the titled name and the reference in separate views.
        // Large and extra-large screens instead add tenancy or contact-type details and put the
        // reference in brackets after the name.
        if(screenSize != Configuration.SCREENLAYOUT_SIZE_LARGE
                && screenSize != Configuration.SCREENLAYOUT_SIZE_XLARGE) {
        	String name = "";
            name = people.nameWithTitle();
            viewHolder.txt_name.setText(name.trim());
       		viewHolder.txt_person_reference.setText(people.PersonReference);
        }
        else{
        	
        	// ReferenceType must be numeric text, since Integer.valueOf throws
        	// NumberFormatException otherwise. Type 1 shows the tenancy reference, balance and
        	// date. Any other type clears those fields and, when a ContactTypes entry has the same
        	// id, shows its name and hides the tenant details.
        	int refType = Integer.valueOf(people.ReferenceType);                
                if(refType != 1){
                	viewHolder.txt_contact_type.setVisibility(View.GONE);
                	viewHolder.txt_tenancy_reference.setText("");
                	viewHolder.txt_current_balance.setText("");
                	viewHolder.txt_as_of.setText("");
                	if(contactTypes != null){
                    	for (ContactTypes contactType : contactTypes) {
                        	if(contactType.id == Integer.valueOf(people.ReferenceType).intValue()){
                        		pcNewView.findViewById(R.id.ln_tenant_details).setVisibility(View.GONE);
                        		viewHolder.txt_contact_type.setText(contactType.name);
                    			viewHolder.txt_contact_type.setVisibility(View.VISIBLE);
                    			break;
                        	}
    					}
                    }
                }
                else {

                	viewHolder.txt_contact_type.setVisibility(View.GONE);
                	if(viewHolder.txt_tenancy_reference != null){
                		if(!TextUtils.isEmpty(people.TenancyReference)) {
                			viewHolder.txt_tenancy_reference.setText(people.TenancyReference);
                			viewHolder.txt_tenancy_reference.setVisibility(View.VISIBLE);
                		} else {
                			viewHolder.txt_tenancy_reference.setVisibility(View.GONE);
                        }
                	}
                	
                	viewHolder.txt_current_balance.setText(Shared.displayCurreny(people.CurrentBalance, false));
                	viewHolder.txt_as_of.setText(Shared.getDateTime(date, 4));
                	pcNewView.findViewById(R.id.ln_tenant_details).setVisibility(View.VISIBLE);
                }

			String name = "";
            // For example, a reference of "P001" appends " (P001)" to the titled name.
            name = people.nameWithTitle() + " ("+ people.PersonReference +")";
            viewHolder.txt_name.setText(name.trim());
        }

        if (selectedPositions.contains(people)) {
            viewHolder.img_gender.setBackgroundColor(Shared.returnBrandColor(context));
        } else {
            viewHolder.img_gender.setBackgroundColor(Color.TRANSPARENT);
        }

        // This runs after the screen-size branch, so it decides the final visibility of
        // ln_tenant_details on every screen: hidden when the person has extended balances, shown
        // otherwise.
        if (people.HasExtendedBalances) {
            pcNewView.findViewById(R.id.ln_tenant_details).setVisibility(View.GONE);
        } else {
            pcNewView.findViewById(R.id.ln_tenant_details).setVisibility(View.VISIBLE);
        }

        // Listeners are set on each bind so that a recycled row reports the person and position it
        // currently shows rather than those of its earlier item.
        pcNewView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                peopleClickListener.onDeletePeople(people);
                return true;
            }
        });

        pcNewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                peopleClickListener.onClickPeople(people, v, position);
            }
        });

        // Runs last so it sees the balance text already set for this row.
        setFieldColors(viewHolder);

        return pcNewView;
    }

    /**
     * Only a configuration entry named exactly "Current Balance" maps to a view, and other names
     * are ignored. The colour is chosen from the text the balance view currently shows, so the
     * amount must already be formatted. A null colour leaves the view's existing colour, which on
     * a recycled row may be the one set for its earlier item.
     */
    private void setFieldColors(ViewHolderItem viewHolder) {
        String value;
        if(config != null && config.fieldsColors != null){
            for (PeopleFieldColor fieldColor : config.fieldsColors) {
                TextView textView = null;

                switch (fieldColor.name) {
                    case "Current Balance":
                        textView = viewHolder.txt_current_balance;
                        break;

                }

                if(textView != null){

                    if (Shared.isPositiveAmount(textView.getText().toString())) {
                        value = fieldColor.positiveColor;
                    } else {
                        value = fieldColor.negativeColor;
                    }

                    if(value != null) {
                        textView.setTextColor(Shared.parseColorValue(value));
                    }
                }
            }
        }
    }

	// Hold a reference to the Views for child item 
    static class ViewHolderItem {
        private ImageView img_gender;
        private UICustomTextView txt_name;
        private TextView txt_person_reference;
        private TextView txt_address;
        private TextView txt_tenancy_reference;
        private UICustomTextView txt_current_balance;
        private TextView txt_as_of;
        private TextView txt_contact_type;
        private TextView txt_status;
        private TextView txt_ten_status;
        private LinearLayout llStatus;
        private LinearLayout llTenStatus;
    }
}
