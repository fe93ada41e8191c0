/*
 * Shows one mail passed in the "mail" intent extra: sender, recipients, subject, received date,
 * HTML body and one tappable row per attachment. All setup happens in onCreate, which reads the
 * access token from preferences first. Each attachment row then passes that token and the mail's
 * UniqueId to Shared.getAttachment. As a RestNoNetworkItem.AttachmentResponse, the activity
 * receives the fetched file in updateDocumentResponse and opens it full screen through
 * Shared.fullScreen. The lbl_ fields and txt_appointment_label are bound by the binding class,
 * while the other views are looked up with findViewById.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.social;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.joda.time.DateTime;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.ExchangeMail.ExchangeAttachment;
import uk.co.pelteza.mobile.documobile.mvp.model.ExchangeMail.ExchangeMail;
import uk.co.pelteza.mobile.documobile.mvp.model.ExchangeMail.ExchangeUser;
import uk.co.pelteza.mobile.documobile.network.rest.RestNoNetworkItem;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class SocialInboxDetailsActivity extends BaseActivity implements RestNoNetworkItem.AttachmentResponse {

    @BindView(R.id.lbl_from)
    UICustomTextView lbl_from;
    @BindView(R.id.lbl_to)
    UICustomTextView lbl_to;
    @BindView(R.id.lbl_subject)
    UICustomTextView lbl_subject;
    @BindView(R.id.lbl_date)
    UICustomTextView lbl_date;
    @BindView(R.id.txt_appointment_label)
    UICustomTextView txt_appointment_label;
    @BindView(R.id.lbl_message)
    UICustomTextView lbl_message;
    /**
     * Kept as a field because attachment click listeners read its UniqueId after onCreate returns.
     */
    private ExchangeMail mail;
    /**
     * True on API 17 (JELLY_BEAN_MR1) and later, where View.generateViewId exists.
     */
    private boolean isJelly;
    /**
     * Read once in onCreate and reused by every attachment click.
     */
    private String accessToken;

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accessToken = PrefsHelper.getAccessToken();
        setContentView(R.layout.social_inbox_details);
        mail = (ExchangeMail) getIntent().getSerializableExtra("mail");
        WebView webView = (WebView) findViewById(R.id.webview);
        TextView txt_from = (TextView) findViewById(R.id.txt_from);
        TextView txt_to = (TextView) findViewById(R.id.txt_to);
        TextView txt_subject = (TextView) findViewById(R.id.txt_subject);
        TextView txt_date = (TextView) findViewById(R.id.txt_date);
        LinearLayout attachments_layout = (LinearLayout) findViewById(R.id.ln_attachments);
        View view_appointment_line = findViewById(R.id.view_appointment_line);
        if (toolbar != null)
            actionBar.setTitle(mail.Subject);

        isJelly = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isJelly = true;
        }

        StringBuilder strBuilder = new StringBuilder();
        String separator = "";

        // Joins recipient names with ", ". The separator is empty before the first name, so
        // recipients A and B give "A, B". A null recipient list gives an empty string.
        if (mail.ToRecipients != null) {
            for (ExchangeUser singleUser : mail.ToRecipients) {
                strBuilder.append(separator);
                strBuilder.append(singleUser.Name);
                separator = ", ";
            }
        }

        txt_to.setText(strBuilder.toString());
        txt_from.setText(mail.From.Name);
        txt_subject.setText(mail.Subject);
        // The received date is first reshaped by Utils.getFormatDate with argument 0, then parsed
        // with Shared.formatter and printed with Shared.emailDateFormat. Joda's parseDateTime
        // throws IllegalArgumentException when the text does not match the parser.
        DateTime dt = Shared.formatter.parseDateTime(Utils.getFormatDate(mail.DateTimeRecieved, 0));
        txt_date.setText(Shared.emailDateFormat.print(dt));
        // With null base and history URLs, the body is rendered as a standalone HTML page decoded
        // as UTF-8.
        webView.loadDataWithBaseURL(null, mail.Body, "text/html", "UTF-8", null);


        if (mail.getAttachments().size() > 0) {
            // Removes any views already in the layout before one row per attachment is added.
            attachments_layout.removeAllViews();
            for (final ExchangeAttachment attachment : mail.getAttachments()) {
                RelativeLayout rowAttachments = new RelativeLayout(SocialInboxDetailsActivity.this);
                RelativeLayout.LayoutParams rowAttachmentsParam = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rowAttachments.setPadding(5, 5, 5, 5);
                rowAttachments.setLayoutParams(rowAttachmentsParam);
                rowAttachments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each row captures its own final attachment from the loop, so a tap
                        // fetches that row's file.
                        Shared.getAttachment(SocialInboxDetailsActivity.this, attachment, mail.UniqueId, accessToken);
                    }
                });

                ImageView img = new ImageView(SocialInboxDetailsActivity.this);
                // The RIGHT_OF rule below refers to the icon's id. On devices below API 17 no id
                // is generated and the image keeps its default id.
                if (isJelly)
                    img.setId(View.generateViewId());


                // Raw pixel values, not dp, so the icon's physical size varies with screen
                // density.
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(50, 50);
                img.setLayoutParams(params1);
                // The extension is the text after the last dot, so "report.pdf" gives "pdf". A
                // name with no dot gives the whole name, because lastIndexOf returns -1 and
                // substring(0) follows.
                final int resId = Shared.getFileTypeResourceId(SocialInboxDetailsActivity.this, attachment.Name.substring(attachment.Name.lastIndexOf('.') + 1));
                img.setImageResource(resId);

                RelativeLayout.LayoutParams paramsAttachement = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The name sits to the right of the icon, centred vertically, with a 5-pixel left
                // margin.
                paramsAttachement.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                paramsAttachement.addRule(RelativeLayout.RIGHT_OF, img.getId());
                paramsAttachement.leftMargin = 5;

                UICustomTextView txtAttachment = new UICustomTextView(SocialInboxDetailsActivity.this, true);
                txtAttachment.setText(attachment.Name);
                txtAttachment.setLayoutParams(paramsAttachement);

                rowAttachments.addView(img);
                rowAttachments.addView(txtAttachment);

                attachments_layout.addView(rowAttachments);
            }

        } else {
            // With no attachments, the attachments label and its divider line are hidden instead.
            txt_appointment_label.setVisibility(View.GONE);
            view_appointment_line.setVisibility(View.GONE);
        }

    }

    @Override
    public void updateDocumentResponse(String filePath, String url) {
        // Called once an attachment requested by a row has been fetched; the file path and URL go
        // to the full-screen viewer.
        Shared.fullScreen(this, filePath, url);
    }
}
