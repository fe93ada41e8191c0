/*
 * Shows a list of property components passed in by the launching intent and, when a row is tapped,
 * fills a details panel with that component's fields. onCreate reads the list under the "data"
 * extra into the data field. The list adapter and the click listener both use that field, so a
 * tapped position maps to the same element. The details header, rule and content stay hidden until
 * the first tap makes them visible.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.property;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Component;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.property.ComponentsAdapter;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class ComponentsActivity extends BaseActivity {

    @BindView(R.id.components_list)
    UICustomListView listView;

    @BindView(R.id.txt_details_header)
    UICustomTextView txt_details_header;

    private List<Component> data;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_components);

        Bundle extra = getIntent().getExtras();
        // The extra must hold a Serializable list under the key "data". The cast is unchecked, so
        // a wrong element type only fails later, when an element is read as a Component.
        data = (List<Component>) extra.getSerializable("data");

        // The listener is attached even when no adapter is set below. In that case there are no
        // rows, so it never fires.
        listView.setOnItemClickListener(new ItemClickListener());

        // A null or empty list leaves the list view without an adapter, so no rows appear and the
        // details panel is never revealed.
        if (data != null && data.size() > 0) {
            listView.setAdapter(new ComponentsAdapter(ComponentsActivity.this, data));
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        // The base toolbar setup may leave actionBar null, so the title and the up arrow are only
        // applied when it exists.
        if (this.actionBar != null) {
            this.actionBar.setTitle("Links");
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private class ItemClickListener implements AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // The position indexes data directly, which relies on the adapter having been built
            // from this same list in the same order.
            Component component = data.get(position);
            ((TextView) findViewById(R.id.txt_component)).setText(component.Component);
            ((TextView) findViewById(R.id.txt_component_description)).setText(component.ComponentDescription);
            ((TextView) findViewById(R.id.txt_location_code)).setText(component.SubLocationCode);
            ((TextView) findViewById(R.id.txt_location)).setText(component.SubLocationDescription);
            ((TextView) findViewById(R.id.txt_installed)).setText(Utils.getFormatDate(component.InstalledDate, 4));
            ((TextView) findViewById(R.id.txt_condition)).setText(component.Condition);
            ((TextView) findViewById(R.id.txt_effect)).setText(component.Effect);
            ((TextView) findViewById(R.id.txt_quantity)).setText(component.Quantity);

            // A defect date that fails the validity check is written as an empty string. This also
            // clears any value left by a previously tapped component.
            if (Utils.isValidDate(component.DefectDate, 4))
                ((TextView) findViewById(R.id.txt_defect_date)).setText(Utils.getFormatDate(component.DefectDate, 4));
            else
                ((TextView) findViewById(R.id.txt_defect_date)).setText("");

            // The next replace date follows the same rule: it is formatted only when valid,
            // otherwise the field is blanked.
            if (Utils.isValidDate(component.NextReplaceDate, 4))
                ((TextView) findViewById(R.id.txt_ext_replace_date)).setText(Utils.getFormatDate(component.NextReplaceDate, 4));
            else
                ((TextView) findViewById(R.id.txt_ext_replace_date)).setText("");

            ((TextView) findViewById(R.id.txt_make_code)).setText(component.MakeCode);
            ((TextView) findViewById(R.id.txt_make_description)).setText(component.MakeDescription);
            ((TextView) findViewById(R.id.txt_model_code)).setText(component.ModelCode);
            ((TextView) findViewById(R.id.txt_model_description)).setText(component.ModelDescription);

            // These three views are only made visible here, so the details area stays hidden until
            // a row is tapped. Later taps just overwrite the text.
            txt_details_header.setVisibility(View.VISIBLE);
            findViewById(R.id.txt_details_header_line).setVisibility(View.VISIBLE);
            findViewById(R.id.txt_details_content).setVisibility(View.VISIBLE);
        }
    }
}
