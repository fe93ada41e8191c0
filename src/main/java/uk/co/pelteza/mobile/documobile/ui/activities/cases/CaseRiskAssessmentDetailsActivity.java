/*
 * Shows and edits one case's risk assessment survey. On creation it sends two asynchronous SOAP
 * requests: one for the survey header and questions, and one for the user list. Both replies come
 * back through updateCaseData, which either fills a RiskDetails model and builds the question rows
 * or fills the two user spinners. Edits flow back into that shared model: text watchers copy
 * answers and comments, and spinner selections set each question's score and recompute the
 * coloured total. The save action works only once the survey has loaded; it serialises the header
 * and every question into survey XML and posts it, and a success reply shows a dialog that closes
 * the screen. A nested dialog fragment picks the completed and next review dates.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.cases;

import android.app.DialogFragment;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlSerializer;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseRiskAssessmentModel;
import uk.co.pelteza.mobile.documobile.data.model.cases.risk.RiskDetails;
import uk.co.pelteza.mobile.documobile.data.model.cases.risk.RiskDetailsAllowableAnswer;
import uk.co.pelteza.mobile.documobile.data.model.cases.risk.RiskDetailsHeader;
import uk.co.pelteza.mobile.documobile.data.model.cases.risk.RiskDetailsQuestion;
import uk.co.pelteza.mobile.documobile.data.model.explorer.MetaDataInfo;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseAct;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * Receives SOAP replies as a Soap.CasesInterface and answer-spinner changes as an item-selected
 * listener. The activity registers itself as the listener on every answer spinner it creates.
 */
public class CaseRiskAssessmentDetailsActivity extends BaseAct implements Soap.CasesInterface, AdapterView.OnItemSelectedListener {

    /**
     * Holds the activity itself. It is used as the context for the views built at runtime and for
     * the brand colour lookups.
     */
    private Context mContext;

    /**
     * Null until the GetRiskAssessment reply is parsed. The save menu item checks this field, so
     * nothing can be submitted before the survey has loaded.
     */
    private RiskDetails riskDetails;
    /**
     * Read from the launching intent and used for the default dates, notes, outcome, user
     * selections and the post-visit flag. onCreate reads its fields directly, so the intent must
     * carry it.
     */
    private CaseRiskAssessmentModel riskAssessment;

    /**
     * Container that gets one name label and one answer row for each question when renderScreen
     * runs.
     */
    private LinearLayout ln_questions;

    private Spinner spn_completed_by;
    private Spinner spn_checked_by;
    private Spinner spn_post_visit_meeting;

    /**
     * Both date fields show a display form as their text and keep the submitted form in their tag.
     * updateRiskAssessment sends the tag, not the text.
     */
    private UICustomEditText txt_next_review_date;
    private UICustomEditText txt_completed_date;
    private UICustomEditText txt_notes;
    private UICustomEditText txt_outcome;

    private TextView txt_total_score;
    /**
     * Captured before any score colouring is applied, so a total outside every band can go back to
     * the layout's own colours.
     */
    private ColorStateList totalScoreDefaultColors;

    /**
     * Parallel to the names in both user spinners: position i of either spinner maps to
     * userIDs.get(i). It stays null until the GetUsers reply arrives.
     */
    private List<Integer> userIDs;

    /**
     * Full name of the signed-in user, used to preselect a user spinner when the assessment has no
     * stored name.
     */
    private String userDetailsUsername;
    private String accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every view lookup below depends on this layout being set first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_risk_assessment_details);
        mContext = this;

        // The case is optional and only feeds the action bar title. The risk assessment, in
        // contrast, is dereferenced below without a null check.
        CaseModel caseModel = (CaseModel) getIntent().getSerializableExtra("case");
        riskAssessment = (CaseRiskAssessmentModel) getIntent().getSerializableExtra("riskAssessment");

        userDetailsUsername = PrefsHelper.getFullName();
        accessToken = PrefsHelper.getAccessToken();

        ln_questions = (LinearLayout) findViewById(R.id.ln_questions);

        spn_post_visit_meeting = (Spinner) findViewById(R.id.spn_post_visit_meeting);
        spn_completed_by = (Spinner) findViewById(R.id.spn_completed_by);
        spn_checked_by = (Spinner) findViewById(R.id.spn_checked_by);

        txt_next_review_date = (UICustomEditText) findViewById(R.id.txt_next_review_date);
        txt_completed_date = (UICustomEditText) findViewById(R.id.txt_completed_date);
        txt_notes = (UICustomEditText) findViewById(R.id.txt_notes);
        txt_outcome = (UICustomEditText) findViewById(R.id.txt_outcome);

        txt_total_score = (TextView) findViewById(R.id.txt_total_score);
        // Saved here, before updateTotalScore ever changes the colour.
        totalScoreDefaultColors = txt_total_score.getTextColors();

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);

        // Produces a title made of the risk assessment label followed by " (#", the communication
        // ID, " | ", the call type and ")".
        if (caseModel != null)
            actionBar.setTitle(getResources().getString(R.string.lbl_risk_assessment) + " (#" + caseModel.COMMUNICATION_ID + " | " + caseModel.CALL_TYPE + ")");
        actionBar.setDisplayUseLogoEnabled(false);

        // Both requests are asynchronous, and their replies may arrive in either order. Each reply
        // touches only its own views, except that the save path reads userIDs, which stays null
        // until GetUsers returns.
        getRiskAssessment();
        Shared.getStandardRequest(this, accessToken, "GetUsers");

        //get completed date
        txt_completed_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 tells the picker to read and write the completed-date field.
                DialogFragment dialogDatePicker = DialogDatePicker.newInstance(0);
                dialogDatePicker.show(getFragmentManager(), "dialogDatePicker");
                // With cancelling turned off, only the dialog's own cancel and submit buttons
                // close it.
                dialogDatePicker.setCancelable(false);
            }
        });

        //get review date
        txt_next_review_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 tells the picker to read and write the next-review-date field.
                DialogFragment dialogDatePicker = DialogDatePicker.newInstance(1);
                dialogDatePicker.show(getFragmentManager(), "dialogDatePicker");
                dialogDatePicker.setCancelable(false);
            }
        });

        //set the default dates
        DateTime dateTime = new DateTime();

        //review
        if (riskAssessment.NEXT_REVIEW_DATE.isEmpty()) {
            txt_next_review_date.setText(Shared.standardDate.print(dateTime));
            txt_next_review_date.setTag(Shared.formatterDate.print(dateTime));
        } else {
            // A stored date is reformatted twice, once for the visible text and once for the tag,
            // mirroring the two forms used in the empty case.
            txt_next_review_date.setText(Utils.getFormatDate(riskAssessment.NEXT_REVIEW_DATE, 4));
            txt_next_review_date.setTag(Utils.getFormatDate(riskAssessment.NEXT_REVIEW_DATE, 6));
        }

        //completed
        if (riskAssessment.DATE_COMPLETED.isEmpty()) {
            txt_completed_date.setText(Shared.standardDate.print(dateTime));
            txt_completed_date.setTag(Shared.formatterDate.print(dateTime));
        } else {
            txt_completed_date.setText(Utils.getFormatDate(riskAssessment.DATE_COMPLETED, 4));
            txt_completed_date.setTag(Utils.getFormatDate(riskAssessment.DATE_COMPLETED, 6));
        }

        txt_notes.setText(riskAssessment.NOTES);
        txt_outcome.setText(riskAssessment.OUTCOME);

    }

    /***
     * This method gets the case risk assessment based on the risk assessment data.
     */
    private void getRiskAssessment() {

        // The same Date feeds both the hash and the dateTime property, so the two carry one
        // instant.
        Date date = new Date();
        String accessHash = "";

        try {
            // The hash covers the device pseudo-ID, the formatted time, the survey ID and the
            // access token. If hashing throws, the request is still sent with an empty hash.
            accessHash = Utils.getHash(Utils.getUniquePsuedoID(getBaseContext()), Utils.getDateTime(date, 2), "" + riskAssessment.RISK_ASSESSMENT_SURVEY_ID, accessToken);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        SoapObject standardRequest = new SoapObject("", "GetRiskAssessment");
        standardRequest.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        standardRequest.addProperty("dateTime", Utils.getDateTime(date, 0));
        standardRequest.addProperty("accessTokenHash", accessHash);
        // The survey ID is sent both inside the hash and as its own property.
        standardRequest.addProperty("surveyId", riskAssessment.RISK_ASSESSMENT_SURVEY_ID);

        // The method name passed here comes back as CALL_TYPE_of_method, which routes the reply to
        // the GetRiskAssessment branch of updateCaseData.
        Soap soap = new Soap(this, standardRequest, "GetRiskAssessment", null);
        soap.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //add save action
        menu.add(0, 1, 1, getResources().getString(R.string.save).toUpperCase()).setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT | MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                // Save does nothing until the survey reply has built riskDetails, yet the event is
                // still reported as handled.
                if (riskDetails != null) {
                    updateRiskAssessment();
                }
                return true;

            // This case closes the screen and then also falls through to the superclass handler.
            case R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateCaseData(SoapObject response, String CALL_TYPE_of_method, String uID) {


        // Dispatches on the method name that the request was created with in getRiskAssessment,
        // submitFormRequest or the GetUsers call in onCreate.
        switch (CALL_TYPE_of_method) {

            case "UpdateRiskAssessment":

                // A successful update shows a notification dialog; pressing OK finishes the
                // activity.
                MaterialDialog.Builder alertDialogBuilder = Shared.getDialog(CaseRiskAssessmentDetailsActivity.this, getResources().getString(R.string.lbl_form_submit_success), getResources().getString(R.string.msg_notification));

                alertDialogBuilder.positiveText(getResources().getString(R.string.okay))
                        .positiveColor(Shared.returnBrandColor(mContext))
                        .backgroundColor(Shared.returnBrandBackgroundColor(CaseRiskAssessmentDetailsActivity.this))
                        .titleColor(Shared.returnBrandColor(CaseRiskAssessmentDetailsActivity.this))
                        .contentColor(Shared.returnBrandForegroundColor(CaseRiskAssessmentDetailsActivity.this))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                finish();
                            }
                        });

                MaterialDialog alertDialog = alertDialogBuilder.show();

                // Padding is applied after show, once the dialog's buttons exist.
                Shared.setDialogButtonPadding(alertDialog);
                break;

            case "GetRiskAssessment":

                // A new model replaces any earlier one, so save always uses the most recent reply.
                riskDetails = new RiskDetails();

                Field[] fields;

                //header
                SoapObject header = (SoapObject) response.getProperty("Header");

                RiskDetailsHeader riskDetailsHeader = new RiskDetailsHeader();
                // getFields returns only public fields, including inherited ones. Each one is
                // filled from the reply property with the same name.
                fields = riskDetailsHeader.getClass().getFields();

                for (Field field : fields) {
                    try {
                        // A missing property gives the default "", and a value that reads
                        // anyType{} is also stored as "". Every header field therefore ends up as
                        // a string.
                        String value = header.getPropertySafelyAsString(field.getName(), "");
                        if (value.equals("anyType{}")) {
                            value = "";
                        }

                        field.set(riskDetailsHeader, value);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }

                riskDetails.riskDetailsHeader = riskDetailsHeader;

                //questions
                SoapObject questions = (SoapObject) response.getProperty("Questions");

                ArrayList<RiskDetailsQuestion> riskDetailsQuestionArrayList = new ArrayList<>();

                // Every child of Questions becomes one question model, in reply order. That order
                // is later used both for drawing the rows and for writing the XML.
                for (int a = 0; a < questions.getPropertyCount(); a++) {
                    SoapObject question = (SoapObject) questions.getProperty(a);

                    RiskDetailsQuestion riskDetailsQuestion = new RiskDetailsQuestion();
                    // getDeclaredFields also lists non-public fields. If setting one of them fails
                    // with IllegalAccessException, only a stack trace is printed and the field
                    // keeps its default.
                    fields = riskDetailsQuestion.getClass().getDeclaredFields();

                    for (Field field : fields) {
                        try {
                            String value = question.getPropertySafelyAsString(field.getName(), "");
                            if (value.equals("anyType{}")) {
                                value = "";
                            }

                            // Only String fields are assigned here. This skips the
                            // allowable-answers list field, which is filled from the nested reply
                            // below.
                            if (field.getType().isAssignableFrom(String.class)) {
                                field.set(riskDetailsQuestion, value);
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }

                    //allowable answers
                    SoapObject allowableAnswers = (SoapObject) question.getProperty("AllowableAnswers");

                    ArrayList<RiskDetailsAllowableAnswer> riskDetailsAllowableAnswerArrayList = new ArrayList<>();

                    for (int b = 0; b < allowableAnswers.getPropertyCount(); b++) {
                        SoapObject allowableAnswer = (SoapObject) allowableAnswers.getProperty(b);

                        RiskDetailsAllowableAnswer riskDetailsAllowableAnswer = new RiskDetailsAllowableAnswer();
                        // Each declared field of an allowable answer is given the same-named
                        // property as a string, with anyType{} mapped to "".
                        fields = riskDetailsAllowableAnswer.getClass().getDeclaredFields();

                        for (Field field : fields) {
                            try {
                                String value = allowableAnswer.getPropertySafelyAsString(field.getName(), "");
                                if (value.equals("anyType{}")) {
                                    value = "";
                                }

                                field.set(riskDetailsAllowableAnswer, value);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }

                        riskDetailsAllowableAnswerArrayList.add(riskDetailsAllowableAnswer);
                    }

                    // Attached after its loop finishes, so each question holds exactly its own
                    // answers, in reply order.
                    riskDetailsQuestion.riskDetailsAllowableAnswersArrayList = riskDetailsAllowableAnswerArrayList;

                    riskDetailsQuestionArrayList.add(riskDetailsQuestion);
                }

                riskDetails.riskDetailsQuestionsArrayList = riskDetailsQuestionArrayList;

                // Called only after the model is complete, because it reads the header, the score
                // and every question.
                renderScreen();
                break;

            case "GetUsers":

                //collect users
                ArrayList<MetaDataInfo> alUsers = new ArrayList<>();
                // Each child is one user with a Key and a Value. Users whose Value is empty are
                // dropped.
                for (int i = 0; i < response.getPropertyCount(); i++) {
                    SoapObject soapUsers = (SoapObject) response.getProperty(i);

                    if (!soapUsers.getPropertySafelyAsString("Value").isEmpty()) {
                        MetaDataInfo user = new MetaDataInfo(soapUsers.getPropertySafelyAsString("Key"), soapUsers.getPropertySafelyAsString("Value"));
                        // Any anyType{} inside a display name is replaced with "Unassigned".
                        user.value = user.value.replace("anyType{}", "Unassigned");
                        alUsers.add(user);
                    }
                }

                final String[] userNames = new String[alUsers.size()];

                //sort
                Collections.sort(alUsers, new Comparator<MetaDataInfo>() {
                    @Override
                    public int compare(MetaDataInfo us1, MetaDataInfo us2) {
                        return us1.value.compareTo(us2.value);
                    }
                });

                // With sorted names A and B and IDs 7 and 3, selecting position 1 in either
                // spinner submits 3.
                for (int i = 0; i < alUsers.size(); i++) {
                    userNames[i] = alUsers.get(i).value;
                }

                //get user ids
                userIDs = new ArrayList<>();

                for (int i = 0; i < alUsers.size(); i++) {
                    MetaDataInfo metaUser = alUsers.get(i);
                    // Each user's title is parsed as an integer. A non-numeric title would throw
                    // here.
                    userIDs.add(i, Integer.valueOf(metaUser.title));
                }

                //set users
                ArrayAdapter<String> spn_completed_by_adapter = new ArrayAdapter<>(CaseRiskAssessmentDetailsActivity.this, R.layout.spinner_item, userNames);
                ArrayAdapter<String> spn_checked_by_adapter = new ArrayAdapter<>(CaseRiskAssessmentDetailsActivity.this, R.layout.spinner_item, userNames);

                spn_completed_by_adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                spn_completed_by.setAdapter(spn_completed_by_adapter);

                spn_checked_by_adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                spn_checked_by.setAdapter(spn_checked_by_adapter);

                //set completed by
                if (!riskAssessment.COMPLETED_BY.isEmpty()) {
                    // A stored name is selected when it appears in the list. The signed-in user's full
                    // name is only a fallback, and is applied only when it appears in the list.
                    int spinnerPosition = spn_completed_by_adapter.getPosition(riskAssessment.COMPLETED_BY);
                    if (spinnerPosition > -1) {
                        spn_completed_by.setSelection(spinnerPosition);
                    }
                } else {
                    // getPosition returns -1 when the signed-in name is not in the list. In that
                    // case the spinner keeps its first entry.
                    int spinnerPosition = spn_completed_by_adapter.getPosition(userDetailsUsername);

                    if (spinnerPosition > -1) {
                        spn_completed_by.setSelection(spinnerPosition);
                    }
                }

                //set checked by
                if (!riskAssessment.CHECKED_BY.isEmpty()) {
                    int spinnerPosition = spn_checked_by_adapter.getPosition(riskAssessment.CHECKED_BY);
                    if (spinnerPosition > -1) {
                        spn_checked_by.setSelection(spinnerPosition);
                    }
                } else {
                    int spinnerPosition = spn_checked_by_adapter.getPosition(userDetailsUsername);
                    if (spinnerPosition > -1) {
                        spn_checked_by.setSelection(spinnerPosition);
                    }
                }

                break;
        }
    }

    @Override
    public void updateCases(ArrayList<CaseModel> cases) {
        //do nothing
    }

    /**
     * This method constructs and renders the risk assessment form; questions etc.
     */
    private void renderScreen() {

        //set header info
        TextView txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText(riskDetails.riskDetailsHeader.NAME);

        TextView txt_reference = (TextView) findViewById(R.id.txt_reference);
        txt_reference.setText(riskDetails.riskDetailsHeader.SURVEY_REFERENCE);

        TextView txt_role = (TextView) findViewById(R.id.txt_role);
        txt_role.setText(riskDetails.riskDetailsHeader.ROLE);

        //populate static spinners
        ArrayAdapter<CharSequence> yesNoAdapter = ArrayAdapter.createFromResource(this, R.array.yesno_array, R.layout.spinner_item);
        yesNoAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spn_post_visit_meeting.setAdapter(yesNoAdapter);

        // parseBoolean is true only for "true", ignoring case. An empty or other value selects
        // position 0.
        if (Boolean.parseBoolean(riskAssessment.POST_VISIT_MEETING)) {
            spn_post_visit_meeting.setSelection(1);
        } else {
            spn_post_visit_meeting.setSelection(0);
        }

        //get score
        updateTotalScore(Integer.valueOf(riskDetails.riskDetailsHeader.TOTAL_SCORE));

        // Each question adds a name label and then a horizontal row of three views to the
        // container. The first two views share the width equally through weight 1 and zero width,
        // and the score label comes last.
        for (final RiskDetailsQuestion riskDetailsQuestion : riskDetails.riskDetailsQuestionsArrayList) {

            //set question name
            UICustomTextView txt_question_name = new UICustomTextView(getBaseContext());
            txt_question_name.setText(riskDetailsQuestion.Question_Name);

            //add to layout
            ln_questions.addView(txt_question_name);

            //new linear
            LinearLayout linearLayoutAnswers = new LinearLayout(getBaseContext());
            linearLayoutAnswers.setOrientation(LinearLayout.HORIZONTAL);

            //set layout
            LinearLayout.LayoutParams linearLayoutAnswersParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 30 above and 30 below each row.
            linearLayoutAnswersParams.setMargins(0, 30, 0, 30); //substitute parameters for left, top, right, bottom

            linearLayoutAnswers.setLayoutParams(linearLayoutAnswersParams);

            // A true ALLOWABLE_ANSWERS flag gives a spinner of fixed answers. Any other value
            // gives a free-text field.
            if (Boolean.parseBoolean(riskDetailsQuestion.ALLOWABLE_ANSWERS)) {
                //x answers: dynamic combo box
                UICustomSpinner riskAssessmentSpinner = new UICustomSpinner(mContext);
                // The view ID is the question ID. onItemSelected relies on it to find the question
                // behind a changed spinner.
                riskAssessmentSpinner.setId(Integer.valueOf(riskDetailsQuestion.Question_Id));

                LinearLayout.LayoutParams riskAssessmentSpinnerLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                riskAssessmentSpinnerLayoutParams.weight = 1f;

                riskAssessmentSpinner.setLayoutParams(riskAssessmentSpinnerLayoutParams);

                //answers
                String[] stringAnswers = new String[riskDetailsQuestion.riskDetailsAllowableAnswersArrayList.size() + 1];
                stringAnswers[0] = "";

                for (int a = 1; a <= riskDetailsQuestion.riskDetailsAllowableAnswersArrayList.size(); a++) {
                    // Answers are trimmed here, and onItemSelected compares against trimmed text,
                    // so both sides match.
                    stringAnswers[a] = riskDetailsQuestion.riskDetailsAllowableAnswersArrayList.get(a - 1).ALLOWABLE_ANSER_TEXT.trim();
                }

                ArrayAdapter<String> spn_answer_adapter = new ArrayAdapter<>(getBaseContext(), R.layout.spinner_item, stringAnswers);
                spn_answer_adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                riskAssessmentSpinner.setAdapter(spn_answer_adapter);

                if (!riskDetailsQuestion.Answer.isEmpty()) {
                    int spinnerPosition = spn_answer_adapter.getPosition(riskDetailsQuestion.Answer);
                    // A position above 0 is required. That excludes -1, meaning not found, and
                    // also the blank slot.
                    if (spinnerPosition > 0) {
                        riskAssessmentSpinner.setSelection(spinnerPosition);
                    }
                }

                // One listener serves all answer spinners. It tells them apart by view ID.
                riskAssessmentSpinner.setOnItemSelectedListener(this);

                //text
                EditText riskAssessmentCommentText = new EditText(mContext);

                LinearLayout.LayoutParams riskAssessmentCommentTextLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                riskAssessmentCommentTextLayoutParams.weight = 1f;

                riskAssessmentCommentText.setLayoutParams(riskAssessmentCommentTextLayoutParams);
                riskAssessmentCommentText.setHint(getResources().getString(R.string.lbl_comment));
                riskAssessmentCommentText.setSingleLine();

                // The comment is filled before the watcher is added. The watcher therefore fires
                // only on later edits, and COMMENT already holds this value.
                if (!riskDetailsQuestion.COMMENT.isEmpty()) {
                    riskAssessmentCommentText.setText(riskDetailsQuestion.COMMENT);
                }

                riskAssessmentCommentText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit writes straight into the question model. updateRiskAssessment
                        // reads the model, not the views.
                        riskDetailsQuestion.COMMENT = s.toString();
                    }
                });

                UICustomTextView scoreUpdate = new UICustomTextView(mContext, true);
                // onItemSelected finds this label among the row's children by its non-null tag.
                // The EditText in the same row has no tag, so it is skipped.
                scoreUpdate.setTag("scoreUpdate");
                scoreUpdate.setPadding(10, 10, 10, 10);
                // Shows the question's current score over its maximum.
                scoreUpdate.setText(riskDetailsQuestion.SCORE + " / " + riskDetailsQuestion.MAX_SCORE);
                scoreUpdate.setTextColor(Shared.returnBrandColor(mContext));
                scoreUpdate.setBackgroundColor(ContextCompat.getColor(CaseRiskAssessmentDetailsActivity.this, R.color.primaryColorDark));

                //add fields to layout
                linearLayoutAnswers.addView(riskAssessmentSpinner);
                linearLayoutAnswers.addView(riskAssessmentCommentText);
                linearLayoutAnswers.addView(scoreUpdate);
            } else {
                //x answer: free text
                EditText riskAssessmentText = new EditText(mContext);

                LinearLayout.LayoutParams riskAssessmentLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                riskAssessmentLayoutParams.weight = 1f;

                riskAssessmentText.setLayoutParams(riskAssessmentLayoutParams);
                riskAssessmentText.setSingleLine();
                // The watcher is added before the stored answer is filled in. Filling it in then
                // fires afterTextChanged, which copies that answer into ANSWER_TEXT, so an
                // untouched field still submits its stored answer.
                riskAssessmentText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        riskDetailsQuestion.ANSWER_TEXT = s.toString();
                    }
                });

                if (!riskDetailsQuestion.Answer.isEmpty()) {
                    riskAssessmentText.setText(riskDetailsQuestion.Answer);
                }

                //text
                EditText riskAssessmentCommentText = new EditText(mContext);

                LinearLayout.LayoutParams riskAssessmentCommentTextLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                riskAssessmentCommentTextLayoutParams.weight = 1f;

                riskAssessmentCommentText.setLayoutParams(riskAssessmentCommentTextLayoutParams);
                riskAssessmentCommentText.setHint(getResources().getString(R.string.lbl_comment));
                riskAssessmentCommentText.setSingleLine();

                riskAssessmentCommentText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        riskDetailsQuestion.COMMENT = s.toString();
                    }
                });

                UICustomTextView scoreUpdate = new UICustomTextView(mContext, true);
                scoreUpdate.setTag("scoreUpdate");
                scoreUpdate.setPadding(10, 10, 10, 10);
                // Free-text questions show only the maximum score, because no answer here changes
                // a score.
                scoreUpdate.setText(riskDetailsQuestion.MAX_SCORE);
                scoreUpdate.setTextColor(Shared.returnBrandColor(mContext));
                scoreUpdate.setBackgroundColor(ContextCompat.getColor(CaseRiskAssessmentDetailsActivity.this, R.color.primaryColorDark));

                //add fields to layout
                linearLayoutAnswers.addView(riskAssessmentText);
                linearLayoutAnswers.addView(riskAssessmentCommentText);
                linearLayoutAnswers.addView(scoreUpdate);
            }

            ln_questions.addView(linearLayoutAnswers);
        }
    }

    /**
     * Writes the total into the score label through a format string, then picks a colour band. The
     * default colours captured in onCreate cover totals outside every band.
     */
    private void updateTotalScore(int total) {
        txt_total_score.setText(String.format(getResources().getString(R.string.lbl_score), total));

        // Bands: 1 to 29 is green, 30 to 69 orange, and 70 to 100 red, so 45 shows orange. A total
        // of 0, a negative total or one above 100 matches no band and uses the layout colour.
        if (total > 0 && total < 30) {
            txt_total_score.setTextColor(ContextCompat.getColor(CaseRiskAssessmentDetailsActivity.this, android.R.color.holo_green_dark));
        } else if (total >= 30 && total < 70) {
            txt_total_score.setTextColor(ContextCompat.getColor(CaseRiskAssessmentDetailsActivity.this, android.R.color.holo_orange_dark));
        } else if (total >= 70 && total <= 100) {
            txt_total_score.setTextColor(ContextCompat.getColor(CaseRiskAssessmentDetailsActivity.this, android.R.color.holo_red_dark));
        } else {
            txt_total_score.setTextColor(totalScoreDefaultColors);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The spinner's view ID was set to its question ID in renderScreen.
        int spinnerID = adapterView.getId();

        //get score
        int totalScore = 0;

        for (RiskDetailsQuestion riskDetailsQuestion : riskDetails.riskDetailsQuestionsArrayList) {
            if (Integer.valueOf(riskDetailsQuestion.Question_Id) == spinnerID) {
                Spinner spinner = (Spinner) adapterView.findViewById(spinnerID);

                // The blank first entry matches no allowable answer, so choosing it leaves the
                // score at 0.
                String answerText = spinner.getSelectedItem().toString();
                riskDetailsQuestion.ANSWER_TEXT = answerText;

                int actualScore = 0;
                // The score is reset before matching, so switching to an answer with no match
                // clears the old score.
                riskDetailsQuestion.SCORE = "0";

                for (RiskDetailsAllowableAnswer riskDetailsAllowableAnswer : riskDetailsQuestion.riskDetailsAllowableAnswersArrayList) {
                    if (answerText.equals(riskDetailsAllowableAnswer.ALLOWABLE_ANSER_TEXT.trim())) {
                        riskDetailsQuestion.RISK_ASSESSMENT_ALLOWABLE_ANSWER_ID = riskDetailsAllowableAnswer.RISK_ASSESSMENT_ALLOWABLE_ANSWER_ID;

                        // With other questions scoring 10 and 25, choosing an answer worth 40
                        // gives 75, which updateTotalScore shows in red.
                        actualScore = Integer.valueOf(riskDetailsAllowableAnswer.SCORE);
                        riskDetailsQuestion.SCORE = riskDetailsAllowableAnswer.SCORE;
                    }
                }

                // The spinner's parent is the answer row built in renderScreen. Its tagged child
                // is the score label.
                LinearLayout linearLayout = (LinearLayout) adapterView.getParent();

                for (int a = 0; a < linearLayout.getChildCount(); a++) {
                    View child = linearLayout.getChildAt(a);

                    if (child instanceof TextView && child.getTag() != null) {
                        ((TextView) child).setText(actualScore + " / " + riskDetailsQuestion.MAX_SCORE);
                    }
                }
            }

            // This line runs for every question, including the one just changed, so each SCORE
            // must be integer text.
            totalScore += Integer.valueOf(riskDetailsQuestion.SCORE);
        }

        //update total score
        updateTotalScore(totalScore);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        //do nothing
    }

    /***
     * This method builds the survey XML from the form and submits it.
     */
    private void updateRiskAssessment() {

        XmlSerializer updateRiskAssessmentXML = Xml.newSerializer();
        // Turns on indented output for the serializer.
        updateRiskAssessmentXML.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);

        XmlSerializer serializer = updateRiskAssessmentXML;

        String surveyXML = "";

        try {
            StringWriter writer = new StringWriter();

            serializer.setOutput(writer);

            serializer.startTag("", "survey");

            //get userIDs
            int completedByID = 0;
            int checkedByID = 0;

            // Until GetUsers has answered, both IDs stay 0, and the names below are sent empty.
            if (userIDs != null && userIDs.size() > 0) {
                checkedByID = userIDs.get(spn_checked_by.getSelectedItemPosition());
                completedByID = userIDs.get(spn_completed_by.getSelectedItemPosition());
            }

            //get post visit meeting and names
            String checkedByName = spn_post_visit_meeting.getSelectedItem().toString().equals("No") ? Boolean.FALSE.toString() : Boolean.TRUE.toString();
            boolean POST_VISIT_MEETING = Boolean.valueOf(checkedByName);

            // A user name is sent only when the selected position maps to a non-zero ID.
            checkedByName = checkedByID != 0 ? spn_checked_by.getSelectedItem().toString() : "";

            String completedByName = "";
            completedByName = completedByID != 0 ? spn_completed_by.getSelectedItem().toString() : "";

            //header
            serializer.startTag("", "header");

            //CHECKED_BY
            serializer.startTag("", "CHECKED_BY");
            // Each value goes inside a CDATA section, so free text such as notes needs no
            // escaping. The header tags are written in a fixed order, with COMMENTS always empty.
            serializer.cdsect(checkedByName);
            serializer.endTag("", "CHECKED_BY");

            //CHECKED_BY_ID
            serializer.startTag("", "CHECKED_BY_ID");
            serializer.cdsect("" + checkedByID);
            serializer.endTag("", "CHECKED_BY_ID");

            //COMMENTS
            serializer.startTag("", "COMMENTS");
            serializer.cdsect("");
            serializer.endTag("", "COMMENTS");

            //COMMUNICATION_ID
            serializer.startTag("", "COMMUNICATION_ID");
            serializer.cdsect(riskDetails.riskDetailsHeader.COMMUNICATION_ID);
            serializer.endTag("", "COMMUNICATION_ID");

            //COMPLETED_BY
            serializer.startTag("", "COMPLETED_BY");
            serializer.cdsect(completedByName);
            serializer.endTag("", "COMPLETED_BY");

            //COMPLETED_BY_ID
            serializer.startTag("", "COMPLETED_BY_ID");
            serializer.cdsect("" + completedByID);
            serializer.endTag("", "COMPLETED_BY_ID");

            //DATE_COMPLETED
            serializer.startTag("", "DATE_COMPLETED");
            // The tag, not the display text, holds the submitted date form. It is set in onCreate
            // and by the date picker.
            serializer.cdsect(txt_completed_date.getTag().toString());
            serializer.endTag("", "DATE_COMPLETED");

            //NAME
            serializer.startTag("", "NAME");
            serializer.cdsect(riskDetails.riskDetailsHeader.NAME);
            serializer.endTag("", "NAME");

            //NEXT_REVIEW_DATE
            serializer.startTag("", "NEXT_REVIEW_DATE");
            serializer.cdsect(txt_next_review_date.getTag().toString());
            serializer.endTag("", "NEXT_REVIEW_DATE");

            //NOTES
            serializer.startTag("", "NOTES");
            serializer.cdsect(txt_notes.getText().toString());
            serializer.endTag("", "NOTES");

            //OUTCOME
            serializer.startTag("", "OUTCOME");
            serializer.cdsect(txt_outcome.getText().toString());
            serializer.endTag("", "OUTCOME");

            //POST_VISIT_MEETING
            serializer.startTag("", "POST_VISIT_MEETING");
            serializer.cdsect("" + POST_VISIT_MEETING);
            serializer.endTag("", "POST_VISIT_MEETING");

            //RISK_ASSESSMENT_SURVEY_ID
            serializer.startTag("", "RISK_ASSESSMENT_SURVEY_ID");
            serializer.cdsect(riskDetails.riskDetailsHeader.RISK_ASSESSMENT_SURVEY_ID);
            serializer.endTag("", "RISK_ASSESSMENT_SURVEY_ID");

            //header end
            serializer.endTag("", "header");

            //questions
            serializer.startTag("", "questions");

            //questions
            for (RiskDetailsQuestion riskDetailsQuestion : riskDetails.riskDetailsQuestionsArrayList) {
                //questions
                serializer.startTag("", "RiskAssessmentSurveyQuestion");

                //Answer
                serializer.startTag("", "Answer");
                serializer.cdsect(riskDetailsQuestion.ANSWER_TEXT);
                serializer.endTag("", "Answer");

                //AllowableAnswerID
                serializer.startTag("", "AllowableAnswerID");
                serializer.cdsect(riskDetailsQuestion.RISK_ASSESSMENT_ALLOWABLE_ANSWER_ID);
                serializer.endTag("", "AllowableAnswerID");

                //Answer_Type
                serializer.startTag("", "Answer_Type");
                serializer.cdsect(riskDetailsQuestion.Answer_Type);
                serializer.endTag("", "Answer_Type");

                //COMMENT
                serializer.startTag("", "COMMENT");
                serializer.cdsect(riskDetailsQuestion.COMMENT);
                serializer.endTag("", "COMMENT");

                //Question_Id
                serializer.startTag("", "Question_Id");
                serializer.cdsect(riskDetailsQuestion.Question_Id);
                serializer.endTag("", "Question_Id");

                //RiskAssessmentSurveyQuestion: end
                serializer.endTag("", "RiskAssessmentSurveyQuestion");
            }

            //questions end
            serializer.endTag("", "questions");

            //survey end
            serializer.endTag("", "survey");

            // Ends the document and flushes the writer, so the StringWriter holds the complete XML
            // before it is read.
            serializer.endDocument();
            serializer.flush();

            // Assigned only when serialisation succeeds. After a caught exception surveyXML stays
            // empty, and the finally block sends nothing.
            surveyXML = writer.toString();

        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            //post the request
            if (!surveyXML.isEmpty()) {
                submitFormRequest(surveyXML);
            }
        }
    }

    /***
     * This method submits the risk assessment for an update.
     */
    private void submitFormRequest(String surveyXML) {

        Date date = new Date();
        String accessHash = "";

        try {
            // Unlike the load request, this hash covers only the device pseudo-ID, the formatted
            // time and the access token. If hashing throws, the request is still sent with an
            // empty hash.
            accessHash = Utils.getHash(Utils.getUniquePsuedoID(getBaseContext()), Utils.getDateTime(date, 2), accessToken);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        SoapObject standardRequest = new SoapObject("", "UpdateRiskAssessment");
        standardRequest.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        standardRequest.addProperty("dateTime", Utils.getDateTime(date, 0));
        standardRequest.addProperty("accessTokenHash", accessHash);
        standardRequest.addProperty("surveyXml", surveyXML);

        // The reply comes back to updateCaseData as UpdateRiskAssessment, which shows the success
        // dialog.
        Soap soap = new Soap(this, standardRequest, "UpdateRiskAssessment", null);
        soap.execute();
    }

    /**
     * Date-only picker that writes into one of the host activity's two date fields. Type 0 selects
     * the completed date and type 1 the next review date. It casts getActivity, so it must be
     * shown from this activity.
     */
    public static class DialogDatePicker extends DialogFragment {

        private int year;
        private int month;
        private int day;
        private DatePicker datePicker;

        private UICustomButton btn_cancel;
        private UICustomButton btn_submit;

        private int type;

        private Calendar calender;

        public static DialogDatePicker newInstance(int type) {
            DialogDatePicker dialogDatePicker = new DialogDatePicker();
            dialogDatePicker.type = type;
            Bundle args = new Bundle();
            // The type is also put in the arguments. The field set above is lost if the fragment
            // is recreated, and onCreate restores it from the arguments.
            args.putInt("type", type);
            dialogDatePicker.setArguments(args);
            return dialogDatePicker;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                type = getArguments().getInt("type");
            }
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View rootView = inflater.inflate(R.layout.forms_datetime_dialog, container, false);

            TextView txt_heading = (TextView) rootView.findViewById(R.id.txt_heading);
            txt_heading.setText(getResources().getString(R.string.lbl_select_dt));

            btn_cancel = (UICustomButton) rootView.findViewById(R.id.btn_cancel);
            btn_submit = (UICustomButton) rootView.findViewById(R.id.btn_submit);

            datePicker = (DatePicker) rootView.findViewById(R.id.datePicker);

            View timePicker = rootView.findViewById(R.id.timePicker);
            // The shared dialog layout also contains a time picker, which is hidden here because
            // only a date is needed.
            timePicker.setVisibility(View.GONE);

            calender = Calendar.getInstance();

            year = calender.get(Calendar.YEAR);
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);

            // Starts on today's date. The field's own date replaces it below when that date splits
            // into three parts.
            datePicker.init(year, month, day, null);

            String[] arrDate = new String[3];

            if (type == 0) {
                // The display text is read in the day/month/year form produced by the submit
                // button, so splitting on "/" gives day, month and year at indexes 0, 1 and 2.
                arrDate = ((CaseRiskAssessmentDetailsActivity) getActivity()).txt_completed_date.getText().toString().split("/");

            } else if (type == 1) {
                arrDate = ((CaseRiskAssessmentDetailsActivity) getActivity()).txt_next_review_date.getText().toString().split("/");
            }

            //make sure that we have 3 values
            if (arrDate.length == 3) {
                //set selected date
                datePicker.init(Integer.valueOf(arrDate[2]), Integer.valueOf(arrDate[1]) - 1, Integer.valueOf(arrDate[0]), null);
            }

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // displayDate is the display form, dd/MM/yyyy, and submittedDate the submitted
                    // form, yyyy-MM-dd. Day 5 of month index 2 gives "05/03/" plus the year, and the
                    // year, "-03-05".
                    String displayDate = String.format("%02d", datePicker.getDayOfMonth()) + "/" + String.format("%02d", (datePicker.getMonth() + 1)) + "/" + datePicker.getYear();
                    String submittedDate = datePicker.getYear() + "-" + String.format("%02d", (datePicker.getMonth() + 1)) + "-" + String.format("%02d", datePicker.getDayOfMonth());

                    // Both the text and the tag are updated together, so what is shown and what is
                    // submitted stay the same date.
                    if (type == 0) {
                        ((CaseRiskAssessmentDetailsActivity) getActivity()).txt_completed_date.setText(displayDate);
                        ((CaseRiskAssessmentDetailsActivity) getActivity()).txt_completed_date.setTag(submittedDate);
                    } else if (type == 1) {
                        ((CaseRiskAssessmentDetailsActivity) getActivity()).txt_next_review_date.setText(displayDate);
                        ((CaseRiskAssessmentDetailsActivity) getActivity()).txt_next_review_date.setTag(submittedDate);
                    }
                    dismiss();
                }
            });

            return rootView;
        }
    }
}
