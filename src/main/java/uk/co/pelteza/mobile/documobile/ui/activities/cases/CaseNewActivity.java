package uk.co.pelteza.mobile.documobile.ui.activities.cases;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Xml;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlSerializer;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseNewQuestionsAnswerModel;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseNewQuestionsModel;
import uk.co.pelteza.mobile.documobile.data.model.explorer.MetaDataInfo;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleSearchActivity;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * Logs a new case. The case types and contact methods load first; picking a type loads its stages,
 * its target date and the questions asked for that type. The case is for the person passed in
 * ("personReference", "address") or one picked through the person search.
 */
public class CaseNewActivity extends BaseActivity implements Soap.CasesInterface {

    private String accessToken;
    private String personReference;
    private String address;

    private Spinner spn_case_type;
    private Spinner spn_contact_method;
    private Spinner spn_stage;
    private TextView txt_person;
    private TextView txt_target_date;
    private UICustomEditText txt_short_description;
    private UICustomEditText txt_long_description;
    private LinearLayout ln_questions;

    /**
     * Parallel to the spinners: index i holds the id of the item shown at position i.
     */
    private ArrayList<String> caseTypeIds = new ArrayList<>();
    private ArrayList<String> contactMethodIds = new ArrayList<>();
    private ArrayList<String> stageIds = new ArrayList<>();

    /**
     * Raw target date from GetTargetDate, sent back with CreateCase; empty until it arrives.
     */
    private String targetDate = "";

    private ArrayList<CaseNewQuestionsModel> questions = new ArrayList<>();
    private ArrayList<Spinner> answerSpinners = new ArrayList<>();
    private ArrayList<EditText> answerComments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_new);

        accessToken = PrefsHelper.getAccessToken();

        personReference = getIntent().getStringExtra("personReference");
        address = getIntent().getStringExtra("address");
        String userDetailsUsername = getIntent().getStringExtra("userDetailsUsername");

        spn_case_type = (Spinner) findViewById(R.id.spn_case_type);
        spn_contact_method = (Spinner) findViewById(R.id.spn_contact_method);
        spn_stage = (Spinner) findViewById(R.id.spn_stage);
        txt_person = (TextView) findViewById(R.id.txt_person);
        txt_target_date = (TextView) findViewById(R.id.txt_target_date);
        txt_short_description = (UICustomEditText) findViewById(R.id.txt_short_description);
        txt_long_description = (UICustomEditText) findViewById(R.id.txt_long_description);
        ln_questions = (LinearLayout) findViewById(R.id.ln_questions);

        if (userDetailsUsername != null)
            ((TextView) findViewById(R.id.txt_logged_by)).setText(userDetailsUsername);

        showPerson();

        if (toolbar != null) {
            actionBar.setTitle(getResources().getString(R.string.lbl_new_case));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        findViewById(R.id.btn_select_person).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getBaseContext(), PeopleSearchActivity.class);
                // 1101 makes the search screen return the picked person.
                i.putExtra("functionType", 1101);
                startActivityForResult(i, 1101);
            }
        });

        spn_case_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String caseTypeId = caseTypeIds.get(position);
                // The stages, target date and questions depend on the type.
                getCaseTypeData("GetStages", caseTypeId);
                getCaseTypeData("GetTargetDate", caseTypeId);
                getCaseTypeData("GetQuestions", caseTypeId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createCase();
            }
        });

        Shared.getStandardRequest(this, accessToken, "GetCaseTypes");
        Shared.getStandardRequest(this, accessToken, "GetContactMethods");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1101 && resultCode == Activity.RESULT_OK && data != null) {
            personReference = data.getStringExtra("personReference");
            address = data.getStringExtra("name") + "\n" + data.getStringExtra("address");
            showPerson();
        }
    }

    private void showPerson() {
        if (personReference != null && !personReference.isEmpty()) {
            txt_person.setText(address != null ? personReference + "\n" + address : personReference);
        } else {
            txt_person.setText(getResources().getString(R.string.lbl_no_person_selected));
        }
    }

    /**
     * Sends one of the lookups keyed by case type. method is both the SOAP method and the type
     * string updateCaseData dispatches on.
     */
    private void getCaseTypeData(String method, String caseTypeId) {
        Date now = new Date();
        String accessTokenHash = "";
        try {
            accessTokenHash = Utils.getHash(Utils.getUniquePsuedoID(getBaseContext()), Utils.getDateTime(now, 2), caseTypeId, accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SoapObject request = new SoapObject("", method);
        request.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        request.addProperty("dateTime", Utils.getDateTime(now, 0));
        request.addProperty("accessTokenHash", accessTokenHash);
        request.addProperty("caseTypeId", caseTypeId);

        // Soap shows no loading dialog for these lookups, so they are sent without one.
        Bundle bundle = new Bundle();
        bundle.putBoolean("showDialog", false);
        new Soap(this, request, method, bundle).execute();
    }

    /**
     * Checks the required fields and sends CreateCase. The reply comes back through updateCaseData
     * with type "CreateCase".
     */
    private void createCase() {
        String shortDescription = txt_short_description.getText().toString().trim();
        String longDescription = txt_long_description.getText().toString().trim();

        String missing = null;
        if (caseTypeIds.isEmpty()) {
            missing = getResources().getString(R.string.lbl_case_type);
        } else if (contactMethodIds.isEmpty()) {
            missing = getResources().getString(R.string.lbl_contact_method);
        } else if (shortDescription.isEmpty()) {
            missing = getResources().getString(R.string.lbl_short_description);
        }
        if (missing != null) {
            Shared.MsgDialog(this, missing + " " + getResources().getString(R.string.lbl_is_required), getResources().getString(R.string.msg_notification));
            return;
        }

        String caseTypeId = caseTypeIds.get(spn_case_type.getSelectedItemPosition());
        String contactMethodId = contactMethodIds.get(spn_contact_method.getSelectedItemPosition());
        String stageId = stageIds.isEmpty() ? "" : stageIds.get(spn_stage.getSelectedItemPosition());
        String person = personReference != null ? personReference : "";
        String questionsXml = buildQuestionsXml();

        Date now = new Date();
        String accessTokenHash = "";
        try {
            accessTokenHash = Utils.getHash(Utils.getUniquePsuedoID(getBaseContext()), Utils.getDateTime(now, 2), caseTypeId, contactMethodId, stageId, person, shortDescription, longDescription, targetDate, accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SoapObject request = new SoapObject("", "CreateCase");
        request.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        request.addProperty("dateTime", Utils.getDateTime(now, 0));
        request.addProperty("accessTokenHash", accessTokenHash);
        request.addProperty("caseTypeId", caseTypeId);
        request.addProperty("contactMethodId", contactMethodId);
        request.addProperty("stageId", stageId);
        request.addProperty("personReference", person);
        request.addProperty("shortDescription", shortDescription);
        request.addProperty("longDescription", longDescription);
        request.addProperty("targetDate", targetDate);
        request.addProperty("questionsXml", questionsXml);

        new Soap(this, request, "CreateCase", null).execute();
    }

    /**
     * The answers to the case type's questions, one question element each with the picked answer
     * option and the comment.
     */
    private String buildQuestionsXml() {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        try {
            serializer.setOutput(writer);
            serializer.startTag("", "questions");
            for (int i = 0; i < questions.size(); i++) {
                CaseNewQuestionsModel question = questions.get(i);
                int position = answerSpinners.get(i).getSelectedItemPosition();
                // Position 0 is the blank entry: no answer picked.
                question.ANSWER_ID = position > 0 ? question.caseNewQuestionsAnswerModels.get(position - 1).QUESTION_ANSWER_OPTION_ID : "";
                question.ANSWER_COMMENT = answerComments.get(i).getText().toString();

                serializer.startTag("", "question");
                serializer.startTag("", "QUESTION_ID");
                serializer.text(question.QUESTION_ID);
                serializer.endTag("", "QUESTION_ID");
                serializer.startTag("", "ANSWER_ID");
                serializer.text(question.ANSWER_ID);
                serializer.endTag("", "ANSWER_ID");
                serializer.startTag("", "ANSWER_COMMENT");
                serializer.text(question.ANSWER_COMMENT);
                serializer.endTag("", "ANSWER_COMMENT");
                serializer.endTag("", "question");
            }
            serializer.endTag("", "questions");
            serializer.endDocument();
            serializer.flush();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return writer.toString();
    }

    /**
     * Each question gets its text, a spinner of its answer options (blank first) and a comment.
     */
    private void renderQuestions() {
        ln_questions.removeAllViews();
        answerSpinners = new ArrayList<>();
        answerComments = new ArrayList<>();

        for (CaseNewQuestionsModel question : questions) {
            UICustomTextView txt_question = new UICustomTextView(getBaseContext(), true);
            txt_question.setText(question.QUESTION_TEXT);
            ln_questions.addView(txt_question);

            String[] answers = new String[question.caseNewQuestionsAnswerModels.size() + 1];
            answers[0] = "";
            for (int a = 1; a < answers.length; a++) {
                answers[a] = question.caseNewQuestionsAnswerModels.get(a - 1).QUESTION_ANSWER_OPTION_TEXT;
            }
            UICustomSpinner spn_answer = new UICustomSpinner(this);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, answers);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            spn_answer.setAdapter(adapter);
            ln_questions.addView(spn_answer);
            answerSpinners.add(spn_answer);

            EditText txt_comment = new EditText(this);
            txt_comment.setHint(getResources().getString(R.string.lbl_comment));
            ln_questions.addView(txt_comment);
            answerComments.add(txt_comment);
        }
    }

    /**
     * Key/Value lookups (case types, contact methods, stages): the keys are the ids sent back, the
     * values are shown. Entries without a value are dropped.
     */
    private void fillSpinner(SoapObject response, Spinner spinner, ArrayList<String> ids) {
        ArrayList<MetaDataInfo> items = new ArrayList<>();
        for (int i = 0; i < response.getPropertyCount(); i++) {
            SoapObject item = (SoapObject) response.getProperty(i);
            String value = item.getPropertySafelyAsString("Value");
            if (!value.isEmpty() && !value.equals("anyType{}")) {
                items.add(new MetaDataInfo(item.getPropertySafelyAsString("Key"), value));
            }
        }

        ids.clear();
        String[] labels = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            ids.add(items.get(i).title);
            labels[i] = items.get(i).value;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, labels);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    @Override
    public void updateCaseData(SoapObject response, String type, String otherData) {
        switch (type) {
            case "CreateCase":
                MaterialDialog.Builder dialog = Shared.getDialog(this, getResources().getString(R.string.msg_case_created), getResources().getString(R.string.msg_notification));
                dialog.positiveText(getResources().getString(R.string.okay)).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The case list reloads when it comes back to the front.
                        finish();
                    }
                });
                MaterialDialog dialogDialogue = dialog.show();
                Shared.setDialogButtonPadding(dialogDialogue);
                break;
            case "GetCaseTypes":
                fillSpinner(response, spn_case_type, caseTypeIds);
                break;
            case "GetContactMethods":
                fillSpinner(response, spn_contact_method, contactMethodIds);
                break;
            case "GetStages":
                fillSpinner(response, spn_stage, stageIds);
                break;
            case "GetTargetDate":
                // The raw answer is the date itself; an empty element means the type has none.
                targetDate = otherData == null || otherData.equals("anyType{}") ? "" : otherData;
                txt_target_date.setText(targetDate.isEmpty() ? "" : Utils.getFormatDate(targetDate, 5));
                break;
            case "GetQuestions":
                questions = new ArrayList<>();
                for (int i = 0; i < response.getPropertyCount(); i++) {
                    SoapObject item = (SoapObject) response.getProperty(i);
                    CaseNewQuestionsModel question = new CaseNewQuestionsModel();
                    fillStrings(item, question);

                    question.caseNewQuestionsAnswerModels = new ArrayList<>();
                    Object answers = item.getPropertySafely("Answers", null);
                    if (answers instanceof SoapObject) {
                        SoapObject answerList = (SoapObject) answers;
                        for (int a = 0; a < answerList.getPropertyCount(); a++) {
                            CaseNewQuestionsAnswerModel answer = new CaseNewQuestionsAnswerModel();
                            fillStrings((SoapObject) answerList.getProperty(a), answer);
                            question.caseNewQuestionsAnswerModels.add(answer);
                        }
                    }
                    questions.add(question);
                }
                renderQuestions();
                break;
        }
    }

    /**
     * Fills every public String field of model from the property of the same name.
     */
    private static void fillStrings(SoapObject item, Object model) {
        for (Field f : model.getClass().getFields()) {
            if (!f.getType().equals(String.class))
                continue;
            try {
                String value = item.getPropertySafelyAsString(f.getName(), "");
                f.set(model, value.equals("anyType{}") ? "" : value);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateCases(ArrayList<CaseModel> casesArray) {

    }
}
