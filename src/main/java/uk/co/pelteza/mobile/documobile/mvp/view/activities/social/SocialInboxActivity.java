/*
 * Shows a list of inbox mails fetched through a presenter, and opens a mail in a details screen
 * when it is tapped. onCreate creates an ExchangeMailPresenter and hands it to the base activity.
 * It then sets the list layout and reads an InboxConfig from the "config" intent extra: the
 * config's name becomes the toolbar title and its limit is passed to getInboxMail. The presenter
 * answers through showSuccess, which fills the list, or showError, which shows a dialog that
 * finishes the activity.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.social;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.InboxConfig;
import uk.co.pelteza.mobile.documobile.mvp.model.ExchangeMail.ExchangeMail;
import uk.co.pelteza.mobile.documobile.mvp.model.ExchangeMail.ExchangeMailResponse;
import uk.co.pelteza.mobile.documobile.mvp.presenter.ExchangeMailPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.ExchangeMailMvpView;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.tasks.InboxAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class SocialInboxActivity extends BaseActivity implements ExchangeMailMvpView {
    /**
     * Assigned by SocialInboxActivity_ViewBinding from the view with the same id.
     */
    @BindView(R.id.social_inbox_list)
    UICustomListView social_inbox_list;

    ExchangeMailPresenter exchangeMailPresenter;

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        exchangeMailPresenter = new ExchangeMailPresenter(this);
        addPresenter(exchangeMailPresenter);
        setContentView(R.layout.social_inbox_list);
        InboxConfig config = (InboxConfig) getIntent().getSerializableExtra("config");

        social_inbox_list.setOnItemClickListener(new ItemClickListener());

        if(toolbar != null)
            actionBar.setTitle(config.name);

        // The request starts last, after the list and its click listener exist, so a response has
        // a list to fill.
        exchangeMailPresenter.getInboxMail(config.limit);
    }

    /**
     * Sends the tapped mail to SocialInboxDetailsActivity under the "mail" extra, which that
     * activity reads back with getSerializableExtra; the cast expects the adapter's items to be
     * ExchangeMail objects.
     */
    private class ItemClickListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
            ExchangeMail mail = (ExchangeMail) arg0.getItemAtPosition(position);

            Intent i = new Intent(SocialInboxActivity.this, SocialInboxDetailsActivity.class);
            i.putExtra("mail", mail);
            startActivity(i);
        }
    }

    @Override
    public void showSuccess(ExchangeMailResponse response) {
        // A null mail list leaves the list unchanged and shows no message.
        if (response.getExchangeMails() != null) {
            social_inbox_list.setAdapter(new InboxAdapter(getBaseContext(), response.getExchangeMails()));
        }
    }

    @Override
    public void showError(String message) {
        // The title comes from resources and the text is the presenter's message; the dialog also
        // finishes this activity, so the user returns to the previous screen.
        Shared.MsgDialogWithActivityFinish(this, getString(R.string.could_not_fetch_data), message);
    }
}
