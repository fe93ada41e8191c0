/*
 * Shows one case's details, fetched from a SOAP service each time the activity resumes, and offers
 * a side dialog that opens related case screens. onCreate reads the CaseModel passed under "case"
 * and the stored access token. onResume calls getCaseDetails, which asks Shared.getCaseRequest for
 * "GetCaseDetails" and, for ASB cases, also "GetASBQuestionAnswers". Replies reach updateCaseData,
 * which fills a CaseDetailsModel by reflection, writes it into the layout and sets
 * enableUpdateCase and enableCloseCase, or builds the question list. DialogCase reads those flags
 * and the item field straight from the activity. getItemListing sets the repository field that
 * destinationFolderResponse and updateDocumentResponse later read when fetching and opening a
 * document.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.cases;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseDetailsModel;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.data.model.cases.risk.CaseASBQuestionsAnswerModel;
import uk.co.pelteza.mobile.documobile.data.model.explorer.NetworkItem;
import uk.co.pelteza.mobile.documobile.data.model.wisdom.ListingItem;
import uk.co.pelteza.mobile.documobile.network.rest.Rest;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.MuPDFActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.ViewerActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class CaseDetailsActivity extends BaseActivity implements Soap.CasesInterface, Soap.RepositoryDirectoryInterface, Rest.BrowseRepositoryGridInterface {
    /**
     * Null until the first GetCaseDetails reply is handled; the dialog and
     * destinationFolderResponse check for null before using it.
     */
    private CaseDetailsModel item;
    /**
     * Taken from the intent extra "case" in onCreate and passed unchanged to every screen the
     * dialog opens.
     */
    private CaseModel caseModelItem;
    private String accessToken;
    private String repository;
    /**
     * Replaced with a new list on every GetASBQuestionAnswers reply, so answers never pile up
     * across refreshes.
     */
    private ArrayList<CaseASBQuestionsAnswerModel> caseASBQuestionsAnswerModelArrayList;
    private LinearLayout ln_questions;
    /**
     * Public so DialogCase can read them; both stay false until case details arrive, so a dialog
     * opened earlier hides the update and close entries.
     */
    public boolean enableUpdateCase = false;
    public boolean enableCloseCase = false;


    /**
     * Runs on first display and on every return from a screen the dialog started, so details and
     * answers are requested again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCaseDetails();
    }

    /**
     * Also called by the dialog's refresh entry. Does nothing when no case was passed in.
     * CALL_TYPE is compared without regard to case, so both "ASB" and "asb" trigger the second
     * request. Each reply comes back through updateCaseData, tagged with the action string given
     * here.
     */
    private void getCaseDetails() {
        if (caseModelItem != null) {
            Shared.getCaseRequest(this, caseModelItem.COMMUNICATION_ID, accessToken, "GetCaseDetails");
            if (caseModelItem.CALL_TYPE.equalsIgnoreCase("asb")) {
                Shared.getCaseRequest(this, caseModelItem.COMMUNICATION_ID, accessToken, "GetASBQuestionAnswers");
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cases_details);
        // The case is used right away for the icon and title, so this screen needs the "case"
        // extra to start.
        caseModelItem = (CaseModel) getIntent().getSerializableExtra("case");
        accessToken = PrefsHelper.getAccessToken();

        ImageView img_case_icon = (ImageView) findViewById(R.id.img_case_icon);
        // The header icon is chosen from the case's contact method description.
        img_case_icon.setImageResource(Shared.returnCaseResourceImage(caseModelItem.CONTACT_METHOD_DESC));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ln_questions = (LinearLayout) findViewById(R.id.ln_questions);
        // The title, formatted as "Case #<id> | <call type>", is set only when the layout has a
        // toolbar.
        if (toolbar != null) {
            actionBar.setTitle("Case #" + caseModelItem.COMMUNICATION_ID + " | " + caseModelItem.CALL_TYPE);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the id handled in onOptionsItemSelected; SHOW_AS_ACTION_ALWAYS keeps the
        // entry in the bar instead of the overflow menu.
        MenuItem item = menu.add(0, 1, 1, "Case Elements");
        item.setIcon(R.drawable.ic_drawer);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case 1:
                // DialogCase extends the framework android.app.DialogFragment, so it must be shown
                // through getFragmentManager, not the support manager.
                DialogFragment fr = DialogCase.newInstance();
                fr.show(this.getFragmentManager(), "dialogViewer");
                fr.setCancelable(true);
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Required by Soap.CasesInterface; this screen never receives a case list, so it does nothing.
     */
    @Override
    public void updateCases(ArrayList<CaseModel> aList) {

    }

    /**
     * Dispatches on the action string given in getCaseDetails; the id argument is not used.
     */
    @Override
    public void updateCaseData(SoapObject response, String action, String id) {
        if (action.equals("GetCaseDetails")) {
            // Map each public field of the model from the SOAP property of the same name
            item = new CaseDetailsModel();
            // getFields returns every public field, inherited ones included. Each receives a
            // String, so all of them must be String fields; a field of another type would make set
            // throw IllegalArgumentException, which is not caught here.
            Field[] fields = item.getClass().getFields();
            for (Field f : fields) {
                try {
                    // A missing property yields "", and "anyType{}" is turned into "" as well, so
                    // the isEmpty checks below treat both as no value.
                    String value = response.getPropertySafelyAsString(f.getName(), "");
                    if (value.equals("anyType{}"))
                        value = "";
                    f.set(item, value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            TextView txt_case_title = (TextView) findViewById(R.id.txt_case_title);
            TextView txt_case_reference = (TextView) findViewById(R.id.txt_case_reference);
            TextView txt_case_type = (TextView) findViewById(R.id.txt_case_type);
            TextView txt_contact_method = (TextView) findViewById(R.id.txt_contact_method);
            TextView txt_logged_date = (TextView) findViewById(R.id.txt_logged_date);
            TextView txt_logged_date_elapsed = (TextView) findViewById(R.id.txt_logged_date_elapsed);
            TextView txt_case_status = (TextView) findViewById(R.id.txt_case_status);
            View view_color = findViewById(R.id.view_color);
            View ln_closure = findViewById(R.id.ln_closure);
            TextView txt_closure_type = (TextView) findViewById(R.id.txt_closure_type);
            TextView txt_closed_by = (TextView) findViewById(R.id.txt_closed_by);
            TextView txt_completed_date = (TextView) findViewById(R.id.txt_completed_date);
            TextView txt_method_of_response = (TextView) findViewById(R.id.txt_method_of_response);
            TextView txt_logged_by = (TextView) findViewById(R.id.txt_logged_by);
            TextView txt_target_date = (TextView) findViewById(R.id.txt_target_date);
            TextView txt_target_date_elapsed = (TextView) findViewById(R.id.txt_target_date_elapsed);
            TextView txt_category = (TextView) findViewById(R.id.txt_category);
            TextView txt_sub_category = (TextView) findViewById(R.id.txt_sub_category);
            TextView txt_priority = (TextView) findViewById(R.id.txt_priority);
            TextView txt_assigned_to = (TextView) findViewById(R.id.txt_assigned_to);
            TextView txt_case_description = (TextView) findViewById(R.id.txt_case_description);
            View img_case_lock = findViewById(R.id.img_case_lock);
            // The title comes from the case passed in, not from the freshly loaded details.
            txt_case_title.setText(caseModelItem.SHORT_DESCRIPTION);
            txt_case_reference.setText(item.COMMUNICATION_ID);
            txt_case_type.setText(item.CALL_TYPE);
            txt_contact_method.setText(item.CONTACT_METHOD);

            // Format mode 5 of Utils.getFormatDate produces the shown date, which is also what
            // getElapsedStringFormat reads; element 1 of its result is the elapsed text.
            if (!item.LOGGED_DATE.isEmpty()) {
                String date = Utils.getFormatDate(item.LOGGED_DATE, 5);
                txt_logged_date.setText(date);
                String[] elapased = Shared.getElapsedStringFormat(date);
                txt_logged_date_elapsed.setText("Created " + elapased[1] + "ago");
            }

            txt_case_status.setText(item.CALL_STATUS);
            // The status is lower-cased first, so "Closed" and "CLOSED" both match. A closed case
            // turns red, shows its closure block and disables update and close. Any other status
            // enables both. The closure block is only ever made visible here.
            if (item.CALL_STATUS.toLowerCase().equals("closed")) {
                view_color.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_light));
                txt_case_title.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light));
                txt_case_status.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light));
                txt_closure_type.setText(item.CLOSURE_TYPE_DESC);
                txt_closed_by.setText(item.CLOSURE_USER);
                txt_completed_date.setText(Utils.getFormatDate(item.COMPLETED_DATE, 2));
                ln_closure.setVisibility(View.VISIBLE);
                enableCloseCase = false;
                enableUpdateCase = false;
            } else {
                enableCloseCase = true;
                enableUpdateCase = true;
            }
            txt_method_of_response.setText(item.METHOD_OF_RESPONSE);
            txt_logged_by.setText(item.CREATED_USER_NAME + " (" + item.CREATED_USER_EMAIL + ")");

            // Element 0 of the elapsed result picks the branch: "future" gives red text, anything
            // else gives green "Due in" text.
            if (!item.TARGET_DATE.isEmpty()) {
                String date = Utils.getFormatDate(item.TARGET_DATE, 5);
                txt_target_date.setText(date);
                String[] elapased = Shared.getElapsedStringFormat(date);
                if (elapased[0].equals("future")) {
                    txt_target_date_elapsed.setText("Due " + elapased[1] + "ago");
                    txt_target_date_elapsed.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light));
                } else {
                    txt_target_date_elapsed.setText("Due in " + elapased[1]);
                    txt_target_date_elapsed.setTextColor(ContextCompat.getColor(this, android.R.color.holo_green_light));
                }
            }

            txt_category.setText(item.CATEGORY);
            txt_sub_category.setText(item.SUB_CATEGORY);
            txt_priority.setText(item.CALL_PRIORITY);
            txt_assigned_to.setText(item.USER_NAME + " (" + item.USER_EMAIL + ")");

            txt_case_description.setText(item.LONG_DESCRIPTION);

            // Compared lower-case, so "True" also shows the lock; any other value, including "",
            // hides it.
            if (item.SECURE_CASE.toLowerCase().equals("true"))
                img_case_lock.setVisibility(View.VISIBLE);
            else
                img_case_lock.setVisibility(View.GONE);
        } else if (action.equals("GetASBQuestionAnswers")) {
            // Each property of the reply is one question, read as its own SoapObject.
            caseASBQuestionsAnswerModelArrayList = new ArrayList<CaseASBQuestionsAnswerModel>();
            for (int pos = 0; pos < response.getPropertyCount(); pos++) {
                SoapObject soapObj = (SoapObject) response.getProperty(pos);
                CaseASBQuestionsAnswerModel caseASBQuestionModelItem = new CaseASBQuestionsAnswerModel();
                // getDeclaredFields includes non-public fields. Only String-typed ones are
                // assigned, so others keep their defaults; a field this class cannot access throws
                // IllegalAccessException, which is only printed and leaves that field unset.
                Field[] fields = caseASBQuestionModelItem.getClass().getDeclaredFields();
                for (Field f : fields) {
                    try {
                        String value = soapObj.getPropertySafelyAsString(f.getName(), "");
                        if (value.equals("anyType{}"))
                            value = "";
                        if (f.getType().isAssignableFrom(String.class))
                            f.set(caseASBQuestionModelItem, value);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                caseASBQuestionsAnswerModelArrayList.add(caseASBQuestionModelItem);
            }
            // The views are rebuilt right after the list is replaced, so what is shown always
            // matches the latest reply.
            renderQuestionAnswers();
        }
    }

    /**
     * Clears the container first so repeated replies do not duplicate rows, then adds two views
     * per entry: the question in the primary colour and the answer with 20-pixel top and bottom
     * margins. When COMMENTS is not empty it follows after a blank line; for example, answer "Yes"
     * with comment "Noise" becomes "Yes", a blank line, then the comment label, ": " and "Noise".
     * COMMENTS must not be null.
     */
    private void renderQuestionAnswers() {
        ln_questions.removeAllViews();
        if (caseASBQuestionsAnswerModelArrayList != null) {
            for (CaseASBQuestionsAnswerModel q : caseASBQuestionsAnswerModelArrayList) {
                UICustomTextView question = new UICustomTextView(getBaseContext(), true);
                question.setTextColor(getResources().getColor(R.color.primaryColor));
                question.setText(q.QUESTION_TEXT);
                ln_questions.addView(question);
                UICustomTextView answer_comment = new UICustomTextView(getBaseContext(), true);
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ll.setMargins(0, 20, 0, 20);
                answer_comment.setLayoutParams(ll);
                String answer_comment_text = q.ANSWER_TEXT;
                if (!q.COMMENTS.isEmpty())
                    answer_comment_text += "\n\n" + getResources().getString(R.string.lbl_comment) + ": " + q.COMMENTS;
                answer_comment.setText(answer_comment_text);
                ln_questions.addView(answer_comment);
            }
        }
    }

    /**
     * Builds the "GetDocument" request for the given network item, and only once case details are
     * loaded. The hash covers device id, send date (format 2), repository, id, offset and token,
     * while the datetime sent uses format 3 of the same Date, so both describe one instant. If
     * hashing throws, an empty hash is sent.
     */
    @Override
    public void destinationFolderResponse(NetworkItem networkItem) {
        if (item != null) {
            String uniquePsuedoID = Utils.getUniquePsuedoID(getBaseContext());
            Date date = new Date();
            Bundle bundle = new Bundle();

            String deviceID = uniquePsuedoID;
            String sendDate = Utils.getDateTime(date, 2);
            // Parsing and re-printing normalises the id, e.g. "007" becomes "7"; a non-numeric id
            // throws NumberFormatException.
            String id = String.valueOf(Integer.valueOf(networkItem.networkID));
            String offset = "0";
            String accessTokenCryp = "";

            // Reads the field set by getItemListing; it is null if that has not run.
            String repository = this.repository;
            try {
                accessTokenCryp = Utils.getHash(deviceID, sendDate, repository, id, offset, accessToken);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String time = Utils.getDateTime(date, 3);
            bundle.putString("imei", deviceID);
            bundle.putString("datetime", time);
            bundle.putString("repository", repository);
            bundle.putString("id", id);
            bundle.putString("offset", offset);
            bundle.putString("accessToken", accessTokenCryp);

            // The file name is the text after the last backslash, e.g. "Root\Repo\a.pdf" gives
            // "a.pdf"; a path with no backslash gives the whole path, since lastIndexOf returns -1
            // and the substring starts at 0.
            String path = networkItem.Path;
            networkItem.setFileName(path.substring(path.lastIndexOf('\\') + 1));
            new Rest(this, "GetDocument", bundle, networkItem, null).execute();

        }
    }


    /**
     * The extension is the text after the last dot of FileName; a name with no dot yields the
     * whole name. Extensions listed by Shared.isConvertedDocument open in MuPDFActivity with
     * ACTION_VIEW, all others in ViewerActivity.
     */
    @Override
    public void updateDocumentResponse(NetworkItem networkItem) {
        Bundle bundle = new Bundle();
        Intent viewer;
        String ext = networkItem.FileName.substring(networkItem.FileName.lastIndexOf('.') + 1);
        if (Shared.isConvertedDocument(getBaseContext(), ext)) {
            viewer = new Intent(this, MuPDFActivity.class);
            viewer.setAction(Intent.ACTION_VIEW);
        } else
            viewer = new Intent(this, ViewerActivity.class);

        // Repository name is the last part of the path before its second backslash
        String repositoryName = repository;
        // Worked example: for Root\Repo\Folder\file.pdf the lazy groups give group 2 =
        // "Root\Repo", and the text after its last backslash is "Repo". A path with fewer than two
        // backslashes does not match, so repositoryName keeps the repository field.
        String name = "(^(.*?[\\\\].*?)[\\\\].*)";
        Pattern re = Pattern.compile(name);
        Matcher matcher = re.matcher(networkItem.Path);
        if (matcher.matches())
            repositoryName = matcher.group(2).substring(matcher.group(2).lastIndexOf('\\') + 1);


        // Both the full repository string and the short name derived above are passed, along with
        // the item's metadata, file name and source.
        bundle.putString("name", networkItem.Title);
        bundle.putLong("size", networkItem.Size);
        bundle.putString("date", networkItem.Date);
        bundle.putString("format", networkItem.Format);
        bundle.putString("repository", repository);
        bundle.putString("repositoryName", repositoryName);
        bundle.putString("path", networkItem.Path);
        bundle.putString("id", networkItem.networkID);
        bundle.putString("filename", networkItem.getFileName());
        bundle.putString("source", networkItem.getSource());

        viewer.putExtras(bundle);
        startActivity(viewer);
    }

    /**
     * Required by Rest.BrowseRepositoryGridInterface; this screen opens no listing items, so it
     * does nothing.
     */
    @Override
    public void updateWisdomDocumentResponse(ListingItem listingItem) {

    }

    /**
     * Requests the listing item for the case's linked document, using EPOST_DOCUMENT_NAME as
     * repository and EPOST_ID as document number. It stores repository in the field before
     * sending, so later document callbacks can read it. The hash uses date format 2, while the
     * request's dateTime uses format 0 of the same Date.
     */
    private void getItemListing() {
        Date date = new Date();

        String imei = Utils.getUniquePsuedoID(getBaseContext());
        String dateTime = Utils.getDateTime(date, 2);
        repository = "IDS://" + item.EPOST_DOCUMENT_NAME;
        String documentNumber = item.EPOST_ID;
        String accessTokenCryp = "";
        try {
            accessTokenCryp = Utils.getHash(imei, dateTime, repository, documentNumber, accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The SOAP object has an empty namespace and the method name GetListingItem, which is also
        // the action passed to Soap below.
        SoapObject soapObject = new SoapObject("", "GetListingItem");
        soapObject.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        soapObject.addProperty("dateTime", Utils.getDateTime(date, 0));
        soapObject.addProperty("accessTokenHash", accessTokenCryp);
        soapObject.addProperty("repository", repository);
        soapObject.addProperty("documentID", documentNumber);

        new Soap(this, soapObject, "GetListingItem", null).execute();
    }


    /**
     * Required by Soap.RepositoryDirectoryInterface; the directory list is not used on this
     * screen.
     */
    @Override
    public void repositoryDirectoryResponse(ArrayList<NetworkItem> aList) {

    }

    /**
     * Tells the user the document's folder could not be found, using the two string resources as
     * title and message.
     */
    @Override
    public void folderNotFound() {
        showDialog(getString(R.string.cannot_find_folder), getString(R.string.cannot_find_folder_message));
    }


    /**
     * Right-hand menu of case actions. It casts getActivity to CaseDetailsActivity to read item,
     * caseModelItem and the flags, so it only works when shown by this activity.
     */
    public static class DialogCase extends DialogFragment {
        /**
         * Reused by every click listener below; each one assigns it before starting its screen.
         */
        private Intent intent;

        /**
         * Takes no arguments, since all state is read from the host activity when the view is
         * built.
         */
        public static DialogCase newInstance() {
            DialogCase dialog = new DialogCase();

            return dialog;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // STYLE_NO_TITLE removes the dialog's title bar; the custom theme supplies the rest of
            // its look.
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog2);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Gravity RIGHT places the dialog window against the right edge of the screen.
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.RIGHT;
            window.setAttributes(wlp);

            View v = inflater.inflate(R.layout.case_dialog, container, false);

            // Both entries are hidden when the case is closed or when details have not arrived
            // yet, since the flags are false in both states.
            if (!((CaseDetailsActivity) getActivity()).enableUpdateCase)
                v.findViewById(R.id.update_case).setVisibility(View.GONE);

            if (!((CaseDetailsActivity) getActivity()).enableCloseCase)
                v.findViewById(R.id.close_case).setVisibility(View.GONE);

            // The document entry is hidden only when details are loaded and EPOST_ID is empty;
            // before loading it stays visible, and its click then only dismisses the dialog.
            if (((CaseDetailsActivity) getActivity()).item != null) {
                if (((CaseDetailsActivity) getActivity()).item.EPOST_ID.isEmpty()) {
                    v.findViewById(R.id.view_document).setVisibility(View.GONE);
                }
            }

            // Each of these screens gets the case and enableUpdateCase, so it learns whether the
            // case was open when it was opened.
            v.findViewById(R.id.view_sources).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(getActivity(), CaseViewSourcesActivity.class);
                    intent.putExtra("case", ((CaseDetailsActivity) getActivity()).caseModelItem);
                    intent.putExtra("enableUpdateCase", ((CaseDetailsActivity) getActivity()).enableUpdateCase);
                    startActivity(intent);
                    dismiss();
                }
            });

            v.findViewById(R.id.view_events).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(getActivity(), CaseViewEventsActivity.class);
                    intent.putExtra("case", ((CaseDetailsActivity) getActivity()).caseModelItem);
                    intent.putExtra("enableUpdateCase", ((CaseDetailsActivity) getActivity()).enableUpdateCase);
                    startActivity(intent);
                    dismiss();
                }
            });

            v.findViewById(R.id.view_actions).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(getActivity(), CaseViewActionsActivity.class);
                    intent.putExtra("case", ((CaseDetailsActivity) getActivity()).caseModelItem);
                    intent.putExtra("enableUpdateCase", ((CaseDetailsActivity) getActivity()).enableUpdateCase);
                    startActivity(intent);
                    dismiss();
                }
            });

            v.findViewById(R.id.view_document).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((CaseDetailsActivity) getActivity()).item != null)
                        ((CaseDetailsActivity) getActivity()).getItemListing();
                    dismiss();
                }
            });

            // Carries the current category, sub-category, priority, assignee and user name from
            // the details. The entry is visible only when enableUpdateCase is true, which is set
            // only after item has been assigned, so item is loaded here.
            v.findViewById(R.id.update_case).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(getActivity(), CaseUpdateCaseActivity.class);
                    intent.putExtra("case", ((CaseDetailsActivity) getActivity()).caseModelItem);
                    intent.putExtra("categoryID", ((CaseDetailsActivity) getActivity()).item.CATEGORY_ID);
                    intent.putExtra("subCategoryID", ((CaseDetailsActivity) getActivity()).item.SUB_CATEGORY_ID);
                    intent.putExtra("priorityID", ((CaseDetailsActivity) getActivity()).item.PRIORITY_ID);
                    intent.putExtra("assignedToID", ((CaseDetailsActivity) getActivity()).item.ASSIGNED_TO);
                    intent.putExtra("username", ((CaseDetailsActivity) getActivity()).item.USER_NAME);
                    startActivity(intent);
                    dismiss();
                }
            });

            // Unlike the other screens, risk assessment receives only the case and no
            // enableUpdateCase flag.
            v.findViewById(R.id.risk_assessment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(getActivity(), CaseRiskAssessmentActivity.class);
                    intent.putExtra("case", ((CaseDetailsActivity) getActivity()).caseModelItem);
                    startActivity(intent);
                    dismiss();
                }
            });

            // Prefills the close screen from the current closure note, outcome, closure type and
            // response method. It is visible only once enableCloseCase is true, which also
            // guarantees item is loaded.
            v.findViewById(R.id.close_case).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(getActivity(), CaseCloseCaseActivity.class);
                    intent.putExtra("case", ((CaseDetailsActivity) getActivity()).caseModelItem);
                    intent.putExtra("note", ((CaseDetailsActivity) getActivity()).item.CLOSURE_NOTE);
                    intent.putExtra("closureReasonID", ((CaseDetailsActivity) getActivity()).item.OUTCOME_ID);
                    intent.putExtra("closureTypeID", ((CaseDetailsActivity) getActivity()).item.CLOSURE_TYPE_ID);
                    intent.putExtra("responseID", ((CaseDetailsActivity) getActivity()).item.METHOD_OF_RESPONSE_ID);
                    startActivity(intent);
                    dismiss();
                }
            });

            // Sends both requests again through getCaseDetails; the replies update this screen in
            // place.
            v.findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CaseDetailsActivity) getActivity()).getCaseDetails();
                    dismiss();
                }
            });

            v.findViewById(R.id.view_third_parties).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(getActivity(), CaseThirdPartyActivity.class);
                    intent.putExtra("case", ((CaseDetailsActivity) getActivity()).caseModelItem);
                    intent.putExtra("enableUpdateCase", ((CaseDetailsActivity) getActivity()).enableUpdateCase);
                    startActivity(intent);
                    dismiss();
                }
            });

            v.findViewById(R.id.view_jobs).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(getActivity(), CaseViewJobsActivity.class);
                    intent.putExtra("case", ((CaseDetailsActivity) getActivity()).caseModelItem);
                    intent.putExtra("enableUpdateCase", ((CaseDetailsActivity) getActivity()).enableUpdateCase);
                    startActivity(intent);
                    dismiss();
                }
            });

            v.findViewById(R.id.view_linked_cases).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(getActivity(), CaseViewLinkedCasesActivity.class);
                    intent.putExtra("case", ((CaseDetailsActivity) getActivity()).caseModelItem);
                    intent.putExtra("enableUpdateCase", ((CaseDetailsActivity) getActivity()).enableUpdateCase);
                    startActivity(intent);
                    dismiss();
                }
            });

            v.findViewById(R.id.view_subjects).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(getActivity(), CaseSubjectsActivity.class);
                    intent.putExtra("case", ((CaseDetailsActivity) getActivity()).caseModelItem);
                    intent.putExtra("enableUpdateCase", ((CaseDetailsActivity) getActivity()).enableUpdateCase);
                    startActivity(intent);
                    dismiss();
                }
            });

            v.findViewById(R.id.view_incidents).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(getActivity(), CaseViewIncidentsActivity.class);
                    intent.putExtra("case", ((CaseDetailsActivity) getActivity()).caseModelItem);
                    intent.putExtra("enableUpdateCase", ((CaseDetailsActivity) getActivity()).enableUpdateCase);
                    startActivity(intent);
                    dismiss();
                }
            });

            return v;
        }
    }
}
