package uk.co.pelteza.mobile.documobile.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Link;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.FullScreenViewerActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.LinkAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

/**
 * Tools > Links: the links of the service configuration. A link marked embed opens inside the app
 * in the web viewer; any other opens in the browser.
 */
public class LinkDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.link_details);

        if (toolbar != null) {
            actionBar.setTitle(getResources().getString(R.string.lbl_links));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Config config = CastletonApplication.getInstance().getConfig();
        List<Link> links = config != null && config.links != null ? config.links : new ArrayList<Link>();

        UICustomListView listView = (UICustomListView) findViewById(R.id.list_links);
        listView.setAdapter(new LinkAdapter(this, links));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openLink((Link) parent.getItemAtPosition(position));
            }
        });
    }

    private void openLink(Link link) {
        String url = link.url != null ? link.url.trim() : "";
        if (!URLUtil.isValidUrl(url)) {
            Shared.MsgDialog(this, getString(R.string.msg_invalid_url), getString(R.string.lbl_invalid_url));
            return;
        }

        if (link.embed) {
            Intent intent = new Intent(this, FullScreenViewerActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("viewerType", 4);
            intent.putExtra("title", link.name);
            startActivity(intent);
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Shared.MsgDialog(this, getString(R.string.msg_invalid_url), getString(R.string.lbl_invalid_url));
            }
        }
    }
}
