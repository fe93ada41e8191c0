/*
 * Shows a list screen from the pinned_listview layout and fills it with a SimpleAdapter that uses
 * the platform's single-line item layout, writing each row into its text1 view.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.app.ListActivity;
import android.os.Bundle;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.adapters.forms.SimpleAdapter;

public class PinnedListViewActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pinned_listview);

        SimpleAdapter hdlAdapter =
                new SimpleAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1);
        setListAdapter(hdlAdapter);
    }
}
