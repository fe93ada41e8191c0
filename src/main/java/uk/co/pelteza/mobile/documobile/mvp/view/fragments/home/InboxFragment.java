/*
 * Shows a mail inbox: a list of messages loaded through ExchangeMailPresenter, and a detail pane
 * for the tapped message. The pane fills with that message's sender, recipients, subject, date,
 * HTML body and attachment rows. onCreateView creates both presenters and wires the list's item
 * listener, and onViewCreated and the sync button both go through requestCall. The presenter
 * answers through showSuccess, showError and the progress callbacks. The attachment callbacks
 * drive the base fragment's loading indicator and open a given file full screen.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.fragments.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.joda.time.DateTime;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.InboxConfig;
import uk.co.pelteza.mobile.documobile.mvp.model.ExchangeMail.ExchangeAttachment;
import uk.co.pelteza.mobile.documobile.mvp.model.ExchangeMail.ExchangeMail;
import uk.co.pelteza.mobile.documobile.mvp.model.ExchangeMail.ExchangeMailResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.ExchangeMail.ExchangeUser;
import uk.co.pelteza.mobile.documobile.mvp.presenter.AttachmentPresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.ExchangeMailPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.AttachmentMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.ExchangeMailMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.BaseFragment;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.adapters.tasks.InboxAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class InboxFragment extends BaseFragment implements ExchangeMailMvpView, AttachmentMvpView {
    @BindView(R.id.inbox_list)
    ListView listView;
    @BindView(R.id.progress)
    LinearLayout progress;
    @BindView(R.id.txt_error_message)
    TextView txt_error_message;
    ExchangeMailPresenter exchangeMailPresenter;
    AttachmentPresenter attachmentPresenter;
    /**
     * Supplies the mail limit for each load. Without it, requestCall does nothing.
     */
    private InboxConfig inboxConfig;

    @Override
    public void onDetach() {
        super.onDetach();
        exchangeMailPresenter.detachView();
    }

    public InboxFragment() {
        // Required empty public constructor
    }

    /**
     * The config lives only in a field, so an instance made with the empty constructor has none
     * and never loads mail.
     */
    public static InboxFragment newInstance(InboxConfig inboxConfig) {
        InboxFragment fragment = new InboxFragment();
        fragment.inboxConfig = inboxConfig;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load starts only while the list has no adapter. showSuccess sets the adapter once a
        // mail list arrives.
        if (listView.getAdapter() == null)
            requestCall();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        exchangeMailPresenter = new ExchangeMailPresenter(this);
        attachmentPresenter = new AttachmentPresenter(this);
        View view = inflater.inflate(R.layout.social_inbox, container, false);
        ButterKnife.bind(this, view);
        // The detail views are not bound fields. They are looked up here and captured as finals by
        // the item listener below, which refills them on each tap.
        final WebView webview = (WebView) view.findViewById(R.id.webview);
        final TextView txt_from = (TextView) view.findViewById(R.id.txt_from);
        final TextView txt_to = (TextView) view.findViewById(R.id.txt_to);
        final TextView txt_subject = (TextView) view.findViewById(R.id.txt_subject);
        final TextView txt_date = (TextView) view.findViewById(R.id.txt_date);
        final ScrollView sv_details = (ScrollView) view.findViewById(R.id.sv_details);
        final LinearLayout ln_attachments = (LinearLayout) view.findViewById(R.id.ln_attachments);
        // Sender and date take the branding colour. Color.parseColor throws
        // IllegalArgumentException if that string is not a colour it understands.
        txt_from.setTextColor(Color.parseColor((CastletonApplication.getInstance().getBranding()).getUiConfig().getBrandingColour()));
        txt_date.setTextColor(Color.parseColor((CastletonApplication.getInstance().getBranding()).getUiConfig().getBrandingColour()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                final ExchangeMail exchangeMail = (ExchangeMail) adapterView.getItemAtPosition(position);
                sv_details.setVisibility(View.VISIBLE);

                // Recipient names are joined with ', ', so names X and Y give 'X, Y'. A null
                // recipient list leaves the field empty.
                StringBuilder builder = new StringBuilder();
                String delimit = "";
                if (exchangeMail.ToRecipients != null) {
                    for (ExchangeUser user : exchangeMail.ToRecipients) {
                        builder.append(delimit).append(user.Name);
                        delimit = ", ";
                    }
                }
                txt_to.setText(builder.toString());
                txt_from.setText(exchangeMail.From.Name);
                txt_subject.setText(exchangeMail.Subject);
                // The received date is normalised by Utils.getFormatDate, parsed with
                // Shared.formatter and printed with Shared.emailDateFormat. Text the Joda
                // formatter cannot parse throws IllegalArgumentException.
                DateTime dateTime = Shared.formatter.parseDateTime(Utils.getFormatDate(exchangeMail.DateTimeRecieved, 0));
                txt_date.setText(Shared.emailDateFormat.print(dateTime));
                // The body is rendered as HTML in UTF-8 with no base URL.
                webview.loadDataWithBaseURL(null, exchangeMail.Body, "text/html", "UTF-8", null);
                // Rows from the previously selected mail are cleared before this mail's
                // attachments, if any, are added.
                ln_attachments.removeAllViews();
                if (exchangeMail.getAttachments() != null) {
                    for (final ExchangeAttachment attachment : exchangeMail.getAttachments()) {
                        // Each attachment becomes a full-width row holding a 50 by 50 pixel icon
                        // and the file name. Tapping the row fetches that attachment using the
                        // mail's UniqueId and the stored access token.
                        RelativeLayout attachmentLayout = new RelativeLayout(getActivity());
                        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        attachmentLayout.setPadding(5, 5, 5, 5);
                        attachmentLayout.setLayoutParams(relativeParams);
                        attachmentLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Shared.getAttachment(getActivity(), attachment, exchangeMail.UniqueId, PrefsHelper.getAccessToken());
                            }
                        });
                        ImageView img_attach = new ImageView(getActivity());
                        // A generated id lets the name's RIGHT_OF rule below refer to this icon.
                        img_attach.setId(View.generateViewId());
                        relativeParams = new RelativeLayout.LayoutParams(50, 50);
                        img_attach.setLayoutParams(relativeParams);
                        // The extension is the text after the last dot, so 'report.pdf' gives
                        // 'pdf'. For a name without a dot, lastIndexOf returns -1, the substring
                        // starts at 0 and the whole name is used.
                        String extension = attachment.Name.substring(attachment.Name.lastIndexOf('.') + 1);
                        img_attach.setImageResource(Shared.getFileTypeResourceId(getActivity(), extension));
                        relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        relativeParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                        relativeParams.addRule(RelativeLayout.RIGHT_OF, img_attach.getId());
                        relativeParams.leftMargin = 5;
                        UICustomTextView txt_atachment = new UICustomTextView(getActivity(), true);
                        txt_atachment.setText(attachment.Name);
                        txt_atachment.setLayoutParams(relativeParams);
                        attachmentLayout.addView(img_attach);
                        attachmentLayout.addView(txt_atachment);
                        ln_attachments.addView(attachmentLayout);
                    }
                }
            }
        });
        return view;
    }

    @OnClick(R.id.img_sync)
    void onSync(View view) {
        requestCall();
    }

    private void requestCall() {
        // Offline or without a config nothing happens and the error text keeps its state.
        // Otherwise the error is hidden and the config's limit is passed to the presenter.
        if (Utils.isOnline(getActivity()) && inboxConfig != null) {
            txt_error_message.setVisibility(View.INVISIBLE);
            exchangeMailPresenter.getInboxMail(inboxConfig.limit);
        }
    }

    @Override
    public void showSuccess(ExchangeMailResponse exchangeMailResponse) {
        // A response arriving after the fragment has left its activity is dropped. A response
        // without a mail list shows the load error instead of a list.
        if (!isDetached() && getActivity() != null) {
            if (exchangeMailResponse.getExchangeMails() != null)
                listView.setAdapter(new InboxAdapter(getActivity(), exchangeMailResponse.getExchangeMails()));
            else {
                txt_error_message.setText(getResources().getString(R.string.lbl_error_load_inbox));
                txt_error_message.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showProgressIndicator(String message, boolean outterTouch) {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressIndicator() {
        progress.setVisibility(View.GONE);
    }


    @Override
    public void showAttachmentSuccess(String fullPath, String name) {
        Shared.fullScreen(getActivity(), fullPath, name);
    }

    /**
     * The given message is ignored and the fixed inbox load error is shown. The null check covers
     * calls made while the field is not bound.
     */
    @Override
    public void showError(String errorMessage) {
        if (txt_error_message != null) {
            txt_error_message.setText(getResources().getString(R.string.lbl_error_load_inbox));
            txt_error_message.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attachment loading uses the base fragment's indicator through super, not the list's progress
     * bar that this class's own overrides control.
     */
    @Override
    public void showHideAttachmentLoading(String message, boolean showLoading) {
        if (showLoading) {
            super.showProgressIndicator(message, false);
        } else {
            super.hideProgressIndicator();
        }
    }

}
