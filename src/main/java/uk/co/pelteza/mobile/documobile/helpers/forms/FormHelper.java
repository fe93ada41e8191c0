/*
 * Validates, stores, reloads and submits the answers of a filled-in form. The form screen builds a
 * FormHelper with the form, its top-level fields, the grid rows keyed by segment id and its stage
 * state. addFormToLibrary inserts these as new Forms, Stages and FormFields rows,
 * saveIncompleteForm updates an existing row, and validateFields checks the answers before
 * submission. processForm reads a stored form back and hands it to a fresh helper, whose
 * processXML writes Form.xml and then either posts it with its attachments or requests a preview.
 * The code treats TableRowNo -1 as a template or ordinary field and 0 upward as a grid row, and
 * many methods need the context to be FormActivity.
 */
package uk.co.pelteza.mobile.documobile.helpers.forms;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.google.gson.Gson;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xmlpull.v1.XmlSerializer;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.DAO.LocalFormEndpointsDaoImpl;
import uk.co.pelteza.mobile.documobile.data.Interfaces.LocalFormEndpointDao;
import uk.co.pelteza.mobile.documobile.data.Provider;
import uk.co.pelteza.mobile.documobile.data.model.appointments.Task;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.configuration.TaskUpdateEventEntity;
import uk.co.pelteza.mobile.documobile.data.model.configuration.TaskUpdatedEvents;
import uk.co.pelteza.mobile.documobile.data.model.forms.ArithmeticMapping;
import uk.co.pelteza.mobile.documobile.data.model.forms.DisplayMapping;
import uk.co.pelteza.mobile.documobile.data.model.forms.DrillDownFilterItem;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormStages;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.data.model.forms.Stages;
import uk.co.pelteza.mobile.documobile.data.model.logging.LogEntry;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.helpers.PeopleHelper;
import uk.co.pelteza.mobile.documobile.helpers.PropertyHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.FullScreenViewerActivity;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class FormHelper {

    /**
     * Prefix for every error-log message written here, so each entry names this class.
     */
    private static final String TAG = "uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper";
    private static final Logger logger = LoggerFactory.getLogger(FormHelper.class);
    /**
     * Set only by the five-argument constructor; logFormSubmissionDetails resets it to null
     * whenever it logs.
     */
    private String event;
    /**
     * Static, so the value given to the most recent full constructor applies to every helper and
     * to the static previewPictureField. addFormToLibrary, copyFromTempToIncomplete,
     * saveIncompleteForm and previewPictureField branch on the values 7, 8, 9 and 10. The helper
     * that processForm creates sets it to 0.
     */
    private static int functionType;
    private final Context context;
    /**
     * Resources of the context; validateFields reads its message templates from here.
     */
    private final Resources res;
    /**
     * Form being edited or submitted. Most methods read its FormLiteID, FormVersionId and names,
     * and addFormToLibrary can replace FormLiteID with the id of the row it just inserted.
     */
    private Form form;
    /**
     * Top-level fields in display order, including each grid's template fields (UseAsInputGrid
     * true, TableRowNo -1) but not the rows the user added to a grid. Validation, saving,
     * updateGridSegments and getFormFieldByID walk this list.
     */
    private ArrayList<FormFields> formFields;
    /**
     * Subject the form is filled in for. When both a person and a property are set, the person
     * wins in generateXML, addFormToLibrary and saveIncompleteForm. When neither is set,
     * generateXML writes type DEFAULT with empty subject attributes.
     */
    private People people;
    private Property property;
    /**
     * User-added grid rows, keyed by the grid's integer SegmentId, with one FormFields per cell
     * and TableRowNo counting from 0. addFormToLibrary, saveIncompleteForm, saveStagesToDB and
     * validateFields call methods on it without a null check, so it must be at least an empty map
     * before they run.
     */
    private Map<Integer, ArrayList<FormFields>> mapAddedGridFields;
    /**
     * When set, processForm loads only the current stage's fields, and loads the stage-0 fields
     * only if the stored CurrentStage is -1.
     */
    private boolean stageFormSubmission = false;    // True if form is submission of a single Stage
    /**
     * Stages in order, each holding its own fields. The list starts empty. setFormStages may
     * replace it with null, which processForm tolerates; addFormToLibrary calls size() on it
     * directly.
     */
    private ArrayList<FormStages> formStages = new ArrayList<>();
    /**
     * Counted from 1 in addFormToLibrary, where stage stageTracker - 1 is marked submitted, so 2
     * marks the second stage. When it is 0, saveIncompleteForm stores CurrentStage -1.
     */
    private int stageTracker;                       // Holds a reference of the current stage
    /**
     * Token text keyed by field id. addFormToLibrary writes it into the Forms row's FormTokens
     * column when the map is non-empty. The full constructor replaces this empty default with its
     * argument, which may be null.
     */
    private Map<Integer, String> mapFormTokens = new HashMap<>();
    /**
     * Passed on to RestWithAttachments when the form is posted.
     */
    private boolean showFormRequestDialog;
    /**
     * Last input of the AccessTokenHash that submitFormRequest computes.
     */
    private String accessToken;
    /**
     * Fields answered in earlier stages. addFormToLibrary and saveIncompleteForm overwrite the
     * stored row that has the same FieldId with these values, skipping grid fields.
     */
    private ArrayList<FormFields> submittedFormFields = null;
    private ArrayList<LocalFormEndpoint> mExecuteLocalFormEndpointList = null;
    /**
     * Created only by the context-only and full constructors. getFormFromDB uses it for forms
     * flagged with local endpoints, and addFormToLibrary and saveStagesToDB use it to insert
     * endpoints. getStagesFromDB skips endpoint loading when it is null.
     */
    private LocalFormEndpointDao localFormEndpointsDao;

    /**
     * Minimal helper for reads and deletes. Form, fields and grid map stay null, so only methods
     * that don't touch them, such as getFormFieldsFromDB or deleteFormAndContents, are usable on
     * it.
     */
    public FormHelper(Context context) {
        this.context = context;
        this.localFormEndpointsDao = new LocalFormEndpointsDaoImpl(this.context);
        res = context.getResources();
    }

    /////////////////////////////////////////////////////////////////////////
    // Constructor Forms & Grids
    /////////////////////////////////////////////////////////////////////////
    public FormHelper(Context context, Form form, ArrayList<FormFields> formFields, People people, Property property, Map<Integer, ArrayList<FormFields>> mapAddedGridFields, int functionType, String accessToken, boolean showFormRequestDialog, boolean stageFormSubmission, int stageTracker, Map<Integer, String> mapFormTokens, ArrayList<FormFields> submittedFormFields, ArrayList<LocalFormEndpoint> localFormEndpoints) {
        // Full constructor, used by the form screen and by processForm. It supplies all the state
        // that saving, XML generation and validation read.
        this.context = context;
        res = context.getResources();
        this.form = form;
        this.formFields = formFields;
        this.people = people;
        this.property = property;
        // A static write: every helper already built sees the new value too, and so does
        // previewPictureField.
        FormHelper.functionType = functionType;
        this.mapAddedGridFields = mapAddedGridFields;
        this.accessToken = accessToken;
        this.showFormRequestDialog = showFormRequestDialog;
        this.stageFormSubmission = stageFormSubmission;
        this.stageTracker = stageTracker;
        // Replaces the empty default map; a null argument leaves the field null.
        this.mapFormTokens = mapFormTokens;
        this.submittedFormFields = submittedFormFields;
        this.mExecuteLocalFormEndpointList = localFormEndpoints;
        this.localFormEndpointsDao = new LocalFormEndpointsDaoImpl(context);
    }

    /**
     * Fields-only helper. The form, grid map and endpoint DAO stay null, so saving and XML
     * generation can't run on it.
     */
    public FormHelper(Context context, ArrayList<FormFields> formFields) {
        this.context = context;
        this.formFields = formFields;
        res = context.getResources();
    }

    /**
     * Like the fields-only constructor but with the form; the grid map and endpoint DAO still stay
     * null.
     */
    public FormHelper(Context context, Form form, ArrayList<FormFields> formFields) {
        this.context = context;
        this.form = form;
        this.formFields = formFields;
        res = context.getResources();
    }

    public void setFormFields(ArrayList<FormFields> formFields) {
        this.formFields = formFields;
    }

    /**
     * Sets just what processForm reads to reload and post a saved form. formFields stays null, so
     * processForm skips its server-field comparison, and formStages stays empty until
     * setFormStages is called.
     */
    public FormHelper(Context context, String accessToken, boolean showFormRequestDialog, boolean stageFormSubmission, String event) {
        this.context = context;
        this.res = context.getResources();
        this.accessToken = accessToken;
        this.showFormRequestDialog = showFormRequestDialog;
        this.stageFormSubmission = stageFormSubmission;
        this.event = event;
    }

    public ArrayList<FormStages> getFormStages() {
        return formStages;
    }

    /**
     * Replaces the stage list and logs its size. saveStagesToDB calls it after giving each stage
     * its new liteID.
     */
    public void setFormStages(ArrayList<FormStages> formStages) {
        this.formStages = formStages;
        if (formStages != null) {
            logger.debug(new LogEntry(form, formFields, people, property, "formStages Count: " + formStages.size()).toString());
        } else {
            logger.debug(new LogEntry(form, formFields, people, property, "formStages: null").toString());
        }
    }

    /////////////////////////////////////////////////////////////////////////
    // SUBMISSION OF FORMS METHODS
    /////////////////////////////////////////////////////////////////////////

    /**
     * Finalises the form creating an XML with all the elements of Form
     */
    public void processXML(String connectionString) {
        // Writes the generated XML to Form.xml in this form's Incomplete Forms folder and appends
        // that path after the attachment paths generateXML collected. It then requests a preview
        // when connectionString is given, or posts the submission otherwise. The folder must
        // already exist: the output stream is opened first, and a missing folder ends the call
        // with nothing written or sent.
        logger.debug("processXML");
        //submission attachments
        ArrayList<String> fileNames = new ArrayList<>();
        // Form.xml sits beside the answer files in Incomplete Forms/<FormLiteID>, the same folder
        // generateXML resolves attachment names against.
        File fileToWrite = new File(context.getFilesDir() + "/Incomplete Forms/" + form.FormLiteID, "Form.xml");
        String xml = "";
        // Declared outside the first try so the second block can write and close the stream that
        // the first one opened.
        FileOutputStream fileout = null;

        try {
            fileout = new FileOutputStream(fileToWrite);
        } catch (FileNotFoundException e) {
            logger.error(TAG + "- Exception in processXML-1", e);
            e.printStackTrace();
            return;
        }

        try {
            logger.debug(new LogEntry(form, formFields, people, property, null).toString());
            // generateXML fills fileNames with the answer files it finds on disk. On failure it
            // returns whatever text it had produced, possibly an empty string, and that text is
            // still written and sent.
            xml = generateXML(formFields, fileNames);
            logger.debug("xml :{}", xml);
            logger.debug(new LogEntry(form, formFields, people, property, null).toString());

            fileout.write(xml.getBytes());
            fileout.close();
            // Form.xml is added last, so the upload list holds the answer files first and the XML
            // as its final entry.
            fileNames.add(fileToWrite.getAbsolutePath());
            // A connection string means a preview: the files go to the activity's network helper
            // instead of being submitted, which requires the context to be FormActivity.
            if (connectionString != null)
                ((FormActivity) context).formNetworkHelper.GetFormPreview(context, form, fileNames, connectionString);
            else {
                logger.debug(new LogEntry(form, formFields, people, property, null).toString());
                submitFormRequest(fileNames); // POST formVersionId, IMEI, Fileattachments...
                logger.debug(new LogEntry(form, formFields, people, property, null).toString());
            }
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            // Write and serialiser errors are only logged; no preview or submission starts in that
            // case.
            logger.error(TAG + "- Exception in processXML-2", e);
            e.printStackTrace();
        }
    }

    /**
     * Serialises the form as one <form> element whose attributes hold the form, task, submission,
     * location and subject details, with one <field> per answer inside it. A grid becomes a <field
     * type="Grid"> containing one <row> per TableRowNo, each holding its cells. Attachment files
     * named in AnswerFile that exist are appended to fileNames, and missing ones are logged. Any
     * exception is logged and the partial text is returned.
     */
    public String generateXML(List<FormFields> formFields, ArrayList<String> fileNames) {
        logger.debug("generateXML");
        StringWriter xmlString = new StringWriter();
        File file;

        try {
            // Folder of this form's saved files; attachment names in AnswerFile are resolved
            // inside it.
            file = new File(context.getFilesDir() + "/Incomplete Forms/" + form.FormLiteID);
            // Output goes to the in-memory StringWriter; processXML writes the finished text to
            // disk.
            XmlSerializer serializer = Xml.newSerializer();

            // Turns on the XmlPull indent-output feature, which adds line breaks and indentation
            // between elements.
            serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);

            serializer.setOutput(xmlString);

            serializer.startTag("", "form");
            serializer.attribute("", "formID", "" + form.FormId);
            serializer.attribute("", "formVersionID", "" + form.FormVersionId);
            serializer.attribute("", "name", form.FormName);
            serializer.attribute("", "version", form.FormVersion);
            serializer.attribute("", "description", form.FormDescription);
            serializer.attribute("", "category", form.Category);
            // Without a task, both attributes are still written, with taskID -1 and an empty
            // adapterID.
            if (form.TaskID != null) {
                serializer.attribute("", "taskID", form.TaskID);
                serializer.attribute("", "adapterID", form.AdapterID);
            } else {
                serializer.attribute("", "taskID", "-1");
                serializer.attribute("", "adapterID", "");
            }

            // Missing values here and in the next attributes are written as empty strings, so
            // every one of these attribute names is always present.
            serializer.attribute("", "completed", form.Completed != null ? form.Completed : "");
            // The submitted attribute appears only for saved forms. SavedDate, stored in the
            // standardDateTimeSeconds pattern, is reparsed and printed in Shared.formatter's
            // pattern. SavedDate must not be null.
            if (!form.SavedDate.isEmpty())
                serializer.attribute("", "submitted", Shared.formatter.print(Shared.standardDateTimeSeconds.parseDateTime(form.SavedDate)));
            serializer.attribute("", "submissionID", form.SubmissionID != null ? form.SubmissionID : "");
            serializer.attribute("", "longitude", form.Longitude != null ? form.Longitude : "");
            serializer.attribute("", "latitude", form.Latitude != null ? form.Latitude : "");
            // stageGUID is omitted entirely when the form has no current stage GUID.
            if (form.CurrentGUID != null)
                serializer.attribute("", "stageGUID", form.CurrentGUID);

            // Subject details: a person takes precedence over a property. With neither, the four
            // text attributes are empty and type is DEFAULT.
            if (people != null) {

                serializer.attribute("", "tenancyRef", people.TenancyReference);
                serializer.attribute("", "placeRef", people.PlaceRef);
                serializer.attribute("", "tenantName", people.FullName);
                serializer.attribute("", "tenantAddress", people.Address);
                serializer.attribute("", "type", "TENANT");
            } else if (property != null) {
                serializer.attribute("", "tenancyRef", "");
                serializer.attribute("", "placeRef", property.PlaceRef);
                // A property has no tenant, so "<Address1>, <Postcode>" fills both the name and
                // the address attributes.
                serializer.attribute("", "tenantName", property.Address1 + ", " + property.Postcode);
                serializer.attribute("", "tenantAddress", property.Address1 + ", " + property.Postcode);
                serializer.attribute("", "type", "PROPERTY");

            } else {
                serializer.attribute("", "tenancyRef", "");
                serializer.attribute("", "placeRef", "");
                serializer.attribute("", "tenantName", "");
                serializer.attribute("", "tenantAddress", "");
                serializer.attribute("", "type", "DEFAULT");
            }

            // Tracks the grid last written. Only the first field of a run with the same SegmentId
            // emits the grid element, and later ones are skipped: three template fields of segment
            // 12 in a row give one grid. This relies on a grid's template fields being adjacent in
            // the list.
            int previousGridId = 0;
            for (FormFields field : formFields) {
                // A grid's template fields stand for the whole grid. Their own answers are not
                // written; only the rows held in mapAddedGridFields are.
                if (Boolean.parseBoolean(field.UseAsInputGrid)) {
                    if (Boolean.valueOf(field.UseAsInputGrid)) {
                        if (previousGridId != Integer.valueOf(field.SegmentId)) {
                            // Integer.valueOf throws for a non-numeric SegmentId, and the outer
                            // catch then returns the output written so far.
                            previousGridId = Integer.valueOf(field.SegmentId);

                            // Rows the user added for this grid. This is null when none were
                            // added, which still yields an empty grid element.
                            ArrayList<FormFields> alFields = mapAddedGridFields.get(previousGridId);

                            if (alFields != null) {
                                // Sorts the shared list in place, so mapAddedGridFields is
                                // reordered too. Collections.sort is stable, so cells within one
                                // row keep their order: rows 1,0,1,0 become 0,0,1,1, with each
                                // row's cells in their earlier order.
                                Collections.sort(alFields, new Comparator<FormFields>() {
                                    @Override
                                    public int compare(FormFields o1, FormFields o2) {
                                        return Integer.valueOf(o1.TableRowNo).compareTo(o2.TableRowNo);
                                    }
                                });
                            }
                            //startTag
                            serializer.startTag("", "field");
                            // Attributes
                            if (field.SegmentId != null) {
                                // The grid element carries its SegmentId as both id and segmentID,
                                // with type Grid and an empty answerType.
                                serializer.attribute("", "id", field.SegmentId);
                                serializer.attribute("", "segmentID", field.SegmentId);
                            }
                            serializer.attribute("", "type", "Grid");
                            serializer.attribute("", "answerType", "");

                            // Groups cells by row number. ArrayListMultimap keeps insertion order
                            // per key, so each row's cells come out in the sorted list's order.
                            Multimap<Integer, FormFields> mapTemplateGrid = ArrayListMultimap.create();
                            //TODO double check but this may be replaceable with alFields as its an identical list
                            if (alFields != null) {
                                for (FormFields field_grid_row : alFields) {
                                    mapTemplateGrid.put(field_grid_row.TableRowNo, field_grid_row);
                                }

                                // Because the list is sorted by row, cells of one row are
                                // adjacent. tempRow opens a <row> only at the first cell of each
                                // new row number, then writes all of that row's cells from the
                                // multimap. For example, row numbers 0,0,1,1,1 give two rows with
                                // two and three fields.
                                int tempRow = -1;
                                for (FormFields childField : alFields) {
                                    if (tempRow != childField.TableRowNo) {
                                        Collection<FormFields> fieldsInRow = mapTemplateGrid.get(childField.TableRowNo);
                                        serializer.startTag("", "row");
                                        serializer.attribute("", "rowID", String.valueOf(childField.TableRowNo));
                                        for (FormFields field_grid_child : fieldsInRow) {

                                            // A Picture field is left out of the XML, and its file
                                            // isn't attached, unless it is marked to be submitted
                                            // back with the form.
                                            if (field_grid_child.ElementType.equals("Picture") && !field_grid_child.isSubmitBackWithForm())
                                                continue;

                                            // Create the xml element to store the all the fields child fields in the grids
                                            serializer.startTag("", "field");

                                            // Attributes
                                            serializer.attribute("", "id", field_grid_child.FieldId);
                                            serializer.attribute("", "segmentID", field_grid_child.SegmentId);
                                            // With multi-image enabled, image fields are typed
                                            // Images and written as a list of answers instead of a
                                            // single one.
                                            if (CastletonApplication.isMultiImageEnabled()
                                                    && field_grid_child.ElementType.equals(ElementTypes.ELEMENT_IMAGE))
                                                serializer.attribute("", "type", "Images");
                                            else
                                                serializer.attribute("", "type", field_grid_child.ElementType);
                                            serializer.attribute("", "answerType", field_grid_child.AnswerType);
                                            serializer.attribute("", "segmentGUID", field_grid_child.SegmentUniqueGuid);
                                            serializer.attribute("", "controlGUID", field_grid_child.ControlGUID);

                                            // If there is a multi-image the multiple answers are added
                                            // to the xml file instead of the standard single answer

                                            if (CastletonApplication.isMultiImageEnabled()
                                                    && field_grid_child.ElementType.equals(ElementTypes.ELEMENT_IMAGE)) {

                                                serializer.startTag("", "answers");

                                                // AnswerFile contains the list of files separated by ','
                                                for (String file_name : field_grid_child.AnswerFile.split(",")) {
                                                    // Each name becomes its own <answer>, with the same
                                                    // text in answerText and answerFile. "a.jpg,b.jpg"
                                                    // gives two answers. An empty AnswerFile gives one
                                                    // answer with empty parts, because splitting ""
                                                    // yields a single empty string.
                                                    serializer.startTag("", "answer");
                                                    serializer.startTag("", "answerText");
                                                    serializer.text(file_name);
                                                    serializer.endTag("", "answerText");
                                                    serializer.startTag("", "answerFile");
                                                    serializer.text(file_name);
                                                    serializer.endTag("", "answerFile");
                                                    serializer.endTag("", "answer");
                                                }

                                                serializer.endTag("", "answers");
                                            } else {
                                                // Standard single answer
                                                serializer.startTag("", "answerText");
                                                serializer.text(field_grid_child.AnswerText);
                                                serializer.endTag("", "answerText");
                                                serializer.startTag("", "answerFile");
                                                serializer.text(field_grid_child.AnswerFile);
                                                serializer.endTag("", "answerFile");
                                            }

                                            // Grid cells always write an empty answerDate, whereas
                                            // ordinary fields write their AnswerDate.
                                            serializer.startTag("", "answerDate");
                                            serializer.text("");
                                            serializer.endTag("", "answerDate");
                                            serializer.startTag("", "answerNumeric");
                                            serializer.text(field_grid_child.AnswerNumeric);
                                            serializer.endTag("", "answerNumeric");
                                            serializer.startTag("", "answerDisplay");
                                            serializer.text(field_grid_child.AnswerDisplay);
                                            serializer.endTag("", "answerDisplay");
                                            serializer.startTag("", "answerStream");
                                            if (field_grid_child.AnswerStream != null) {
                                                serializer.text(field_grid_child.AnswerStream);
                                            }
                                            serializer.endTag("", "answerStream");
                                            serializer.endTag("", "field");

                                            // Each comma-separated name in AnswerFile is looked up
                                            // in this form's folder. Existing files are queued for
                                            // upload, and missing ones are logged through
                                            // logSignature with the field label and file name.
                                            // AnswerFile must not be null here.
                                            if (!field_grid_child.AnswerFile.isEmpty()) {
                                                /*Split multiple answer file by comma and set the resultant file path as the file names
                                                */
                                                String[] files = field_grid_child.AnswerFile.split(",");
                                                for (String file_name : files) {
                                                    // Store path of file in fileNames, which will get attached to request when form is POSTED.
                                                    File answerFile = new File(file.getAbsolutePath() + "/" + file_name);
                                                    if (answerFile.exists()) {
                                                        fileNames.add(answerFile.getAbsolutePath());
                                                    } else {
                                                        logSignature("111SignatureMissing111 On_generating_XML", form.FormName, people, property, null, field_grid_child.FieldLabel + ">" + file_name);
                                                    }
                                                }
                                            }
                                        }
                                        // Records the row just written, so its remaining cells in
                                        // alFields don't open it again.
                                        tempRow = childField.TableRowNo;
                                        serializer.endTag("", "row");
                                    }
                                }
                            }
                            //endTag
                            serializer.endTag("", "field");
                        }
                    }
                } else {
                    // Ordinary, non-grid field: the same Picture rule as for grid cells applies
                    // before anything is written.
                    if (field.ElementType.equals("Picture") && !field.isSubmitBackWithForm())
                        continue;

                    //startTag
                    serializer.startTag("", "field");
                    // Attributes
                    serializer.attribute("", "id", field.FieldId);
                    serializer.attribute("", "segmentID", field.SegmentId);
                    if (CastletonApplication.isMultiImageEnabled()
                            && field.ElementType.equals(ElementTypes.ELEMENT_IMAGE))
                        serializer.attribute("", "type", "Images");
                    else
                        serializer.attribute("", "type", field.ElementType);
                    serializer.attribute("", "answerType", field.AnswerType);
                    serializer.attribute("", "segmentGUID", field.SegmentUniqueGuid);
                    serializer.attribute("", "controlGUID", field.ControlGUID);

                    // If there is a multi-image the multiple answers are added
                    // to the xml file instead of the standard single answer

                    if (CastletonApplication.isMultiImageEnabled()
                            && field.ElementType.equals(ElementTypes.ELEMENT_IMAGE)) {

                        serializer.startTag("", "answers");

                        // AnswerFile contains the list of files separated by ','
                        for (String file_name : field.AnswerFile.split(",")) {
                            serializer.startTag("", "answer");
                            serializer.startTag("", "answerText");
                            serializer.text(file_name);
                            serializer.endTag("", "answerText");
                            serializer.startTag("", "answerFile");
                            serializer.text(file_name);
                            serializer.endTag("", "answerFile");
                            serializer.endTag("", "answer");
                        }

                        serializer.endTag("", "answers");
                    } else {
                        // Standard single answer
                        serializer.startTag("", "answerText");
                        // Null answers leave the element empty rather than omitting it, so each
                        // ordinary field always has all six answer elements.
                        if (field.AnswerText != null) {
                            serializer.text(field.AnswerText);
                        }
                        serializer.endTag("", "answerText");
                        serializer.startTag("", "answerFile");
                        if (field.AnswerFile != null) {
                            serializer.text(field.AnswerFile);
                        }
                        serializer.endTag("", "answerFile");
                    }
                    serializer.startTag("", "answerDate");
                    if (field.AnswerDate != null) {
                        serializer.text(field.AnswerDate);
                    }
                    serializer.endTag("", "answerDate");
                    serializer.startTag("", "answerNumeric");
                    if (field.AnswerNumeric != null) {
                        serializer.text(field.AnswerNumeric);
                    }
                    serializer.endTag("", "answerNumeric");
                    serializer.startTag("", "answerStream");
                    if (field.AnswerStream != null) {
                        serializer.text(field.AnswerStream);
                    }
                    serializer.endTag("", "answerStream");
                    serializer.startTag("", "answerDisplay");
                    if (field.AnswerDisplay != null) {
                        serializer.text(field.AnswerDisplay);
                    }
                    serializer.endTag("", "answerDisplay");

                    //endTag
                    serializer.endTag("", "field");

                    // Same attachment rule as for grid cells: files that are found go to
                    // fileNames, and missing ones are logged.
                    if (!field.AnswerFile.isEmpty()) {
                        /*Split multiple answer file by comma and set the resultant file path as the file names
                        */
                        String[] files = field.AnswerFile.split(",");
                        for (String file_name : files) {
                            // Store path of file in fileNames, which will get attached to request when form is POSTED.
                            File answerFile = new File(file.getAbsolutePath() + "/" + file_name);
                            if (answerFile.exists()) {
                                fileNames.add(answerFile.getAbsolutePath());
                            } else {
                                logSignature("111SignatureMissing111 On_generating_XML", form.FormName, people, property, null, field.FieldLabel + ">" + file_name);
                            }
                        }
                    }
                }
            }

            // End tag of the XML file - 'form'
            serializer.endTag("", "form");
            // Finishes the document and flushes it before the buffer is read back.
            serializer.endDocument();
            serializer.flush();
        } catch (Exception e) {
            // Any failure, such as a non-numeric SegmentId or a null AnswerFile, ends
            // serialisation here, and the text written so far is returned.
            logger.error(TAG + "- Exception in generateXML", e);
            e.printStackTrace();
        }

        // Returns the XML
        return xmlString.toString();
    } // generateXML()

    /**
     * POST formVersionId, IMEI, Fileattachments...
     *
     * @param filepaths File paths to be attached.
     */
    private void submitFormRequest(ArrayList<String> filepaths) {
        // Builds the upload request. It holds the device id, the current time, the form version,
        // fixed 0.0 coordinates, and an AccessTokenHash. The hash is computed by Utils.getHash
        // over the device id, the same instant formatted by Utils.getDateTime with second argument
        // 2, the version and the access token. The request is posted with the attachment paths
        // only when the device is online.
        String imei = Utils.getUniquePsuedoID(context);
        // One Date feeds both timestamps, so the DateTime field and the hash input describe the
        // same instant.
        Date date = new Date();
        Bundle postData = new Bundle();
        postData.putString("IMEI", imei);
        postData.putString("DateTime", Utils.getDateTime(date, 0));
        postData.putString("FormVersionID", form.FormVersionId);
        // Coordinates are always sent as "0.0" here, whatever form.Latitude and form.Longitude
        // hold; those values travel as XML attributes instead.
        postData.putString("Latitude", String.valueOf(0.0));
        postData.putString("Longitude", String.valueOf(0.0));
        String secretHexHash = "";
        try {
            // If hashing throws, the request still goes out, with an empty AccessTokenHash.
            secretHexHash = Utils.getHash(imei, Utils.getDateTime(date, 2), form.FormVersionId, accessToken);
        } catch (Exception e) {
            logger.error(TAG + "- Exception in submitFormRequest-1", e);
            e.printStackTrace();
        }
        postData.putString("AccessTokenHash", secretHexHash);

        // Offline, nothing is posted here: the form service is started and the user is told there
        // is no connection.
        if (Utils.isOnline(context)) {
            logger.debug(new LogEntry(form, formFields, people, property, null).toString());

            String submitName = "";
            // The upload is labelled with the local saved name when there is one, otherwise with
            // the form name.
            if (!TextUtils.isEmpty(form.localSavedName))
                submitName = form.localSavedName;
            else
                submitName = form.FormName;
            // Submits the form and commences writing it's details to the database
            new RestWithAttachments(context, "SubmitForm", filepaths, postData, showFormRequestDialog, form.FormLiteID, submitName, form.SubmittedFormGUID).onPreExecute();

            logger.debug(new LogEntry(form, formFields, people, property, null).toString());

        } else {
            // Offline: start the form service and tell the user
            Shared.startFormService(context);
            showToastMessage(context, context.getResources().getString(R.string.msg_no_internet));
        }

    }

    /////////////////////////////////////////////////////////////////////////
    // SAVING STATE-OF-FORM METHODS
    /////////////////////////////////////////////////////////////////////////

    /* Add a single form, all associated form fields, and stages (and subsequent fields.) */
    public long addFormToLibrary(boolean shouldSave, String saveName, boolean isSubmitting, boolean isCompleting, boolean skipStageUpdate) {
        // Inserts a new Forms row built from the current form, copies its fields, stages, grid
        // rows, tokens and files under the new row id, and tells the user. saveName also acts as a
        // marker: TEMPLATE_FORM stores a template with CurrentStage -1, PREVIEW_FORM turns off the
        // id swap, toast and submit handling, and SUBMITTED_FORM keeps form.FormLiteID unchanged.
        // shouldSave adds a fresh saved date, submission id, subject details and file copies. If
        // the insert gives no Uri, nothing else happens and the method returns -1.
        boolean templateForm = false;
        // Set to 1 only for PREVIEW_FORM. It routes the save through the flat branch below and
        // suppresses the toast and the submit handling.
        int isPreview = 0;

        if (saveName != null) {
            if (saveName.equals("TEMPLATE_FORM"))
                templateForm = true;

            if (saveName.equals("PREVIEW_FORM"))
                isPreview = 1;
        }

        // Column values for the new Forms row. The subject columns start blank, and SavedFormName
        // and SavedDate are overwritten below depending on shouldSave and templateForm.
        ContentValues cv = new ContentValues();
        cv.put("Category", form.Category);
        cv.put("DefaultRepository", form.DefaultRepository);
        cv.put("RepositoryPath", form.RepositoryPath);
        cv.put("FormCreatedDate", form.FormCreatedDate);
        cv.put("FormDescription", form.FormDescription);
        cv.put("FormId", form.FormId);
        cv.put("IsMaintainRequiredForm", form.isRequireMaintainForm);
        cv.put("IsMaintainArrivalForm", form.isMaintainArrivalForm);
        cv.put("IsMaintainForm", form.isMaintainForm);
        cv.put("main_detail_id", form.maintainDetailId);
        cv.put("FormVersionID", form.FormVersionId);
        cv.put("FormName", form.FormName);
        cv.put("SubmittedFormId", form.SubmissionId);
        // JobId comes from the static JobConstants.JOB_ID, not from the form.
        cv.put("JobId", JobConstants.JOB_ID);
        cv.put("FormVersion", form.FormVersion);
        cv.put("IndexReference", form.IndexReference);
        cv.put("Repository", form.Repository);
        cv.put("RepositoryPath", form.RepositoryPath);
        cv.put("SubmissionType", form.SubmissionType);
        cv.put("FormType", form.FormType);
        cv.put("localName", form.localSavedName);
        cv.put("TenancyRef", "");
        cv.put("PlaceRef", "");
        cv.put("FullName", "");
        cv.put("Address", "");
        cv.put("ExecuteWhenAnswerGuid", form.ExecuteWhenAnswerGuid);
        cv.put("ExecuteWhenAnswerID", Long.valueOf(form.ExecuteWhenAnswerID));
        cv.put("ExecuteWhenFieldGuid", form.ExecuteWhenFieldGuid);
        cv.put("ExecuteWhenLogicalOperator", form.ExecuteWhenLogicalOperator);
        cv.put("Latitude", form.Latitude);
        cv.put("Longitude", form.Longitude);
        // Templates are stored at stage -1, whatever the form's current stage.
        cv.put("CurrentStage", templateForm ? -1 : form.CurrentStage);
        cv.put("SavedFormName", "");
        cv.put("SavedDate", form.SavedDate);
        cv.put("FaultReason", "");
        cv.put("CurrentGUID", form.CurrentGUID);
        cv.put("TaskID", form.TaskID);
        cv.put("AdapterID", form.AdapterID);
        // Stored as the text "true" or "false"; getFormFromDB turns it back into hasLocalEndPoints
        // with Boolean.valueOf.
        cv.put("UnusedLocalEndpoints", String.valueOf(form.isUnusedEndpointsPresent()));

        // Completed is the text "true" whenever the form is being submitted or completed,
        // otherwise "false".
        if (isSubmitting || isCompleting) {
            cv.put("Completed", "true");
        } else {
            cv.put("Completed", "false");
        }

        // A real save stamps the current time in the standardDateTimeSeconds pattern, a new random
        // SubmissionID and the subject details. It also stores the person or property through its
        // helper. For a property, TenancyRef holds the literal ***_ followed by its LocationType.
        if (shouldSave) {
            cv.put("SavedFormName", saveName);
            cv.put("SavedDate", Shared.standardDateTimeSeconds.print(new DateTime()));
            cv.put("SubmissionID", UUID.randomUUID().toString());

            if (people != null) {
                cv.put("TenancyRef", people.TenancyReference);
                cv.put("PlaceRef", people.PlaceRef);
                cv.put("FullName", people.FullName);
                cv.put("Address", people.Address);
                PeopleHelper helper = new PeopleHelper(context);
                helper.savePeopleData(people, false);
            } else if (property != null) {
                cv.put("TenancyRef", "***_" + property.LocationType);
                cv.put("PlaceRef", property.PlaceRef);
                cv.put("FullName", property.Address1);
                cv.put("Address", property.Address);
                PropertyHelper helper = new PropertyHelper(context);
                helper.savePropertyData(property, false);
            }

        } else if (templateForm) {
            cv.put("SavedFormName", saveName);
            cv.put("SavedDate", "");
        }

        // Every new row starts with Status 0 and the waiting label as FaultReason, replacing the
        // empty FaultReason set above.
        cv.put("Status", Integer.valueOf(0));
        cv.put("FaultReason", context.getResources().getString(R.string.lbl_waiting));

        logger.debug(new LogEntry(form, formFields, people, property, null).toString());

        // Add the form to the database and return the Content Uri
        Uri uri = context.getContentResolver().insert(Base.Forms.CONTENT_URI, cv);

        // Everything below needs the new row id, so a failed insert skips all copying and
        // messages.
        if (uri != null) {

            long newFormId = ContentUris.parseId(uri);
            // Captured before form.FormLiteID may be overwritten just below, because saveFormToDB
            // and getStagesFromDB must read the stage and field rows of the row the form was
            // loaded from.
            long originalFormId = form.FormLiteID;

            if (saveName != null) {
                // For an ordinary save, the in-memory form now points at the new row, so later
                // updates such as saveIncompleteForm target it. Submitted, template and preview
                // saves keep the original id.
                if (!saveName.equals("SUBMITTED_FORM") && !saveName.equals("TEMPLATE_FORM") && isPreview == 0) {
                    form.SavedName = saveName;
                    form.FormLiteID = newFormId;
                }
            }
            // Directory holding the saved form's files
            File sourceDir = new File(context.getFilesDir().getAbsolutePath() + "/Incomplete Forms/" + newFormId);

            // Only real saves copy answer files: each top-level field's files are copied from the
            // temp folders into the new row's folder, which is created first if missing.
            // AnswerFile must not be null.
            if (shouldSave) {
                if (!sourceDir.exists()) {
                    sourceDir.mkdirs();
                }

                for (FormFields field : formFields) {
                    if (!field.AnswerFile.isEmpty())
                        copyFromTempToIncomplete(field, sourceDir);
                }
            }

            // Stage forms being restored or submitted later go to the else branch and are saved stage by stage
            if ((functionType != 8 && !form.formSubmittedLater) || templateForm || isPreview == 1 || formStages.size() <= 0) {
                // Flat branch. Templates, previews and stage-less forms always take it; other
                // forms take it unless functionType is 8 or the form is marked as submitted later.
                // Here, field rows, endpoints and tokens are written only for real saves and
                // templates; otherwise the new row gets only the grid rows added further down.
                if (shouldSave || templateForm) {
                    // Form-level local endpoints are stored with stage id -1, the same key
                    // getFormFromDB uses to read them back.
                    if (form.isHasLocalEndPoints() && form.getLocalFormEndpoints() != null && form.getLocalFormEndpoints().size() > 0) {
                        localFormEndpointsDao.insertLocalEndpoints(form.getLocalFormEndpoints(), newFormId, -1L);
                    }

                    // A template made under functionType 8 copies the original row's stages and
                    // stage-0 fields from the database, not from the in-memory lists.
                    if (templateForm && functionType == 8) {
                        Stages stages = getStagesFromDB(originalFormId, true);
                        saveFormToDB(stages.formStages, newFormId, originalFormId, shouldSave, sourceDir, templateForm);
                    } else {
                        // A staged form: saveStagesToDB writes the stages with their fields. The
                        // stage-0 fields are then taken from the activity's originalFormFields,
                        // meaning those with a StageID of null or "0".
                        if (formStages.size() > 0) {
                            saveStagesToDB(formStages, newFormId, shouldSave, sourceDir);

                            if (((FormActivity) context).originalFormFields != null) {
                                ArrayList<ContentValues> childValues = new ArrayList<>();
                                // Column names of the FormFields table. Any key that
                                // constructFieldValuesForDB produces without a matching column is
                                // dropped, so the bulk insert names only existing columns.
                                Set<String> validColumns = Shared.getValidColumnNames(context, Base.FormFields.CONTENT_URI);

                                for (int i = 0; i < ((FormActivity) context).originalFormFields.size(); i++) {
                                    ContentValues cvFormFields = new ContentValues();
                                    FormFields fin = ((FormActivity) context).originalFormFields.get(i);

                                    if (fin.StageID == null || fin.StageID.equals("0")) {
                                        // Each stage-0 field is built against the new form id and
                                        // the form's version parsed as a number.
                                        Shared.constructFieldValuesForDB(context, newFormId, Long.valueOf(form.FormVersionId), fin, cvFormFields, shouldSave, false);
                                        ContentValues validValues = new ContentValues();
                                        // Keep only the columns the table has
                                        for (Map.Entry<String, Object> entry : cvFormFields.valueSet()) {
                                            String key = entry.getKey();
                                            Object value = entry.getValue();
                                            if (validColumns.contains(key)) {
                                                // Here every kept value becomes text, a null becomes
                                                // an empty string, and no characters are stripped.
                                                String stringValue = (value != null) ? value.toString() : "";
                                                validValues.put(key, stringValue);
                                            }
                                        }
                                        childValues.add(validValues);
                                    }
                                }
                                ContentValues[] formInsertFields = new ContentValues[childValues.size()];
                                context.getContentResolver().bulkInsert(Base.FormFields.CONTENT_URI, childValues.toArray(formInsertFields));
                            }
                        } else {
                            // A form without stages: every top-level field, grid templates
                            // included, becomes a row of the new form.
                            ArrayList<ContentValues> childValues = new ArrayList<>();
                            Set<String> validColumns = Shared.getValidColumnNames(context, Base.FormFields.CONTENT_URI);
                            for (FormFields fin : formFields) {
                                ContentValues mValues = new ContentValues();
                                // Long.parseLong requires FormVersionId to be numeric.
                                Shared.constructFieldValuesForDB(context, newFormId, Long.parseLong(form.FormVersionId), fin, mValues, shouldSave, false);
                                // Keep only the columns the table has
                                ContentValues validValues = new ContentValues();
                                for (Map.Entry<String, Object> entry : mValues.valueSet()) {
                                    String key = entry.getKey();
                                    Object value = entry.getValue();
                                    if (validColumns.contains(key)) {
                                        // Text is cleaned before it is stored. \p{Print} is Java's
                                        // ASCII printable class, space through tilde, so every
                                        // other character is removed and the ends are trimmed:
                                        // "\tYes \n" is stored as "Yes". Null values of other
                                        // types are left out.
                                        if (value instanceof String)
                                            validValues.put(key, ((String) value).replaceAll("[^\\p{Print}]", "").trim());
                                        else if (value != null)
                                            validValues.put(key, String.valueOf(value));
                                    }
                                }
                                // A field whose values were all filtered out adds no row.
                                if (!validValues.valueSet().isEmpty())
                                    childValues.add(validValues);
                            }
                            if (!childValues.isEmpty()) {
                                ContentValues[] formInsertFields = childValues.toArray(new ContentValues[0]);
                                context.getContentResolver().bulkInsert(Base.FormFields.CONTENT_URI, formInsertFields);
                            }
                        }
                    }

                    // mapFormTokens must not be null here; the tokens go into the new row's
                    // FormTokens column.
                    if (!mapFormTokens.isEmpty())
                        saveFormTokensToDB(mapFormTokens, newFormId);

                    // Marks whether the in-memory form now counts as submitted later. For
                    // functionType 9, any saved name does; for 7, any saved name except
                    // TEMPLATE_FORM. Other function types leave the flag unchanged.
                    if (FormHelper.functionType == 9)
                        form.formSubmittedLater = form.SavedName != null;
                    else if (FormHelper.functionType == 7)
                        form.formSubmittedLater = (form.SavedName != null && !form.SavedName.equals("TEMPLATE_FORM"));
                }
            } else {
                // Staged branch. When there is a current stage (stageTracker counts from 1), that
                // stage's row is marked StageSubmitted, unless skipStageUpdate is set or
                // form.isUnusedEndpointsPresent() is true; stageTracker 2 marks formStages[1]. The
                // where clause uses form.FormLiteID as it stands here, after the possible swap
                // above.
                if (stageTracker > 0) {
                    if (!skipStageUpdate && !form.isUnusedEndpointsPresent()) {
                        FormStages stage = formStages.get(stageTracker - 1);
                        String where = String.format("%1$s=%2$s AND %3$s=%4$s", "FormId", form.FormLiteID, "_id", stage.liteID);
                        ContentValues stageValues = new ContentValues();
                        stageValues.put("StageSubmitted", "true");
                        context.getContentResolver().update(Base.Stages.CONTENT_URI, stageValues, where, null);
                    }
                }
                // Copies the stages under the new id, and the stage-0 field rows from the original
                // row.
                saveFormToDB(formStages, newFormId, originalFormId, shouldSave, sourceDir, templateForm);
            }

            // Here we update the submitted form fields with the correct form id.
            if (form.formSubmittedLater || templateForm) {
                // Overlays the answers of earlier-submitted fields onto the rows just written for
                // the new form, matched by FieldId, in one transaction; grid fields are skipped.
                // Rows are flagged as submitted fields except in a template.
                if (submittedFormFields != null && submittedFormFields.size() > 0) {
                    Provider provider = new Provider(context);
                    provider.beginTrans();
                    for (FormFields submittedField : submittedFormFields) {
                        if (!Boolean.valueOf(submittedField.UseAsInputGrid)) {
                            ContentValues cvFormFields = new ContentValues();
                            submittedField.SubmittedFormField = !templateForm;
                            Shared.constructFieldValuesForDB(
                                    context,
                                    newFormId,
                                    Long.valueOf(form.FormVersionId),
                                    submittedField,
                                    cvFormFields,
                                    shouldSave,
                                    false);
                            // The row keeps the stage it was stored under: a saved form's fields don't track their StageID
                            cvFormFields.remove("StageID");

                            String whereClause = String.format("%1$s='%2$s' AND %3$s='%4$s'", "FormId", newFormId, "FieldId", submittedField.FieldId);
                            // updateBulk runs inside the transaction opened above, which endTrans
                            // closes after the loop.
                            provider.updateBulk(Base.FormFields.CONTENT_URI, cvFormFields, whereClause, null);
                        }
                    }
                    provider.endTrans();
                }
            }

            // Grid rows are inserted on every path, saved or not, with one transaction per grid.
            // Their files are copied only on a real save.
            if (mapAddedGridFields.size() > 0) {
                // Loop through all the fields in the hashmap mapAddedGridFields
                for (Map.Entry<Integer, ArrayList<FormFields>> entry : mapAddedGridFields.entrySet()) {

                    // Get all the fields one by one and assign that to 'gridFields'
                    ArrayList<FormFields> gridFields = entry.getValue();

                    Provider provider = new Provider(context);
                    provider.beginTrans();
                    for (int index = 0; index < gridFields.size(); index++) {
                        ContentValues cvFormFields = new ContentValues();
                        FormFields field = gridFields.get(index);

                        // We add all the fields one by one to the ContentValues: cvFormFields
                        Shared.constructFieldValuesForDB(
                                context,
                                newFormId,
                                Long.valueOf(form.FormVersionId),
                                field,
                                cvFormFields,
                                shouldSave,
                                true);

                        // Rows are inserted one at a time, inside the grid's transaction.
                        provider.insertData(Base.FormFields.CONTENT_URI, cvFormFields);

                        if (shouldSave) {
                            if (!field.AnswerFile.isEmpty()) {
                                copyFromTempToIncomplete(field, sourceDir);
                            }
                        }
                    }
                    provider.endTrans();
                }
            }

            String messageString;
            // Submitting rather than previewing. If the form was loaded from a saved copy
            // (non-empty SavedDate), that copy is deleted. It is kept when SavedName is FORM,
            // AGILE_TASK_FORM, SUBMITTED_FORM or MAINTAIN_ARRIVAL_FORM, or when local endpoints
            // are present. The screen then finishes, and the toast below still shows.
            if (isSubmitting && (isPreview == 0)) {
                // The form is being submitted: the previously saved copy is removed and the activity is finished.
                messageString = String.format(context.getResources().getString(R.string.lbl_form_submitted_to_upload_queue), form.FormName);
                if (!form.SavedDate.isEmpty()) {

                    // form.SavedName must be non-null whenever SavedDate is non-empty.
                    if (form.SavedName.equals("FORM") || form.SavedName.equals("AGILE_TASK_FORM") || form.SavedName.equals("SUBMITTED_FORM") || form.SavedName.equals("MAINTAIN_ARRIVAL_FORM")) {

                        // Do nothing and leave the saved form
                    } else {

                        if (!form.isLocalEndpointsPresent()) {
                            /* Delete the version of the form was kept when it was saved */
                            Uri del = ContentUris.withAppendedId(Base.Forms.CONTENT_ID_URI_BASE, form.FormLiteID);
                            logger.debug(new LogEntry(form, formFields, people, property, null).toString());
                            // Removes the kept copy's field rows, stage rows, endpoints and files
                            // through deleteFormAndContents.
                            deleteFormAndContents(del);
                        }
                    }

                }
                // Finish the FormActivity
                ((FormActivity) context).completeFormAndFinish();

            } else if (shouldSave && (isPreview == 0)) {
                // Same naming rule as for the upload label: local saved name first, then form
                // name.
                String formName = "";

                if (!TextUtils.isEmpty(form.localSavedName)) {
                    formName = form.localSavedName;
                } else {
                    formName = form.FormName;
                }

                messageString = String.format(context.getResources().getString(R.string.lbl_added_form_incomplete_library_success), formName);
            } else {
                messageString = String.format(context.getResources().getString(R.string.lbl_added_form_library_success), form.FormName);
            }

            // Previews stay silent; every other outcome, submission included, shows its message.
            if (isPreview == 0)
                showToastMessage(context, messageString);
        }

        // If insertion is successful, this is the row's primary key.
        return uri != null ? ContentUris.parseId(uri) : -1;

    }

    /*
     PROCESSES A SAVED OR UNSAVED FORM, THEN PASSES FORM TO FORM HELPER:PROCESSXML()
    */
    public void processForm(long formId, String connectionString) {
        // Reloads form row formId with its field rows and hands them to a new full-constructor
        // helper. That helper's processXML writes Form.xml and submits it, or requests a preview
        // when connectionString is given. Stage-0 fields load unless a single stage is being
        // submitted. Stage fields come from the in-memory formStages, with grid rows re-read by
        // extractStageFields. Nothing happens when the row is missing.
        logger.debug("processForm");
        logger.debug(new LogEntry(form, formFields, people, property, null).toString());
        Uri uri = ContentUris.withAppendedId(Base.Forms.CONTENT_ID_URI_BASE, formId);
        String orderById = null;
        // Queries a single row by id, so no projection or sort order is needed.
        Cursor cursorForms = context.getContentResolver().query(uri, null, null, null, orderById);

        if (cursorForms != null) {
            if (cursorForms.moveToFirst()) {
                // Builds the Form from the current row through the Cursor overload, which also
                // loads form-level local endpoints when the row is flagged for them.
                Form fullForm = getFormFromDB(cursorForms);
                logger.debug(new LogEntry(fullForm, formFields, people, property, null).toString());
                ArrayList<FormFields> formFieldsPerPage = new ArrayList<>();
                // Segment ids of the grids found
                Map<Integer, String> segmentIds = new HashMap<>();
                // Both collections are filled as a side effect of getFormFieldsFromDB. mapFields
                // gets every grid row (TableRowNo above -1) under its SegmentId, and segmentIds
                // gets the GUID of each grid found.
                Multimap<Integer, FormFields> mapFields = ArrayListMultimap.create();

                // Unless a single stage is being submitted, the stage-0 fields are loaded first.
                if (!stageFormSubmission || fullForm.CurrentStage == -1) {
                    // Load form fields from this formVersionId
                    String whereClauseFormFields = String.format(
                            "%1$s='%2$s' AND %3$s=0",
                            "FormId",
                            formId,
                            "StageID");

                    // Selects this form's rows stored with StageID 0, FormId being compared as
                    // quoted text. A stage form whose CurrentStage is -1 is also loaded this way,
                    // even when a single stage is being submitted.
                    Cursor cursorTemplateData = context.getContentResolver().query(
                            // Uri uri:     for the form's data
                            Base.FormFields.CONTENT_URI,
                            // String projection:       null returns all columns
                            null,
                            // String selectionWhere:   The WHERE clause formatted in standard SQL.
                            whereClauseFormFields,
                            // String[] selectionArgs:  An array of strings, if our statement has '?' "placeholders" (which we don't have in this instance)
                            null,
                            // String sortOrder:        none
                            null);

                    if (cursorTemplateData != null) {

                        if (cursorTemplateData.moveToFirst()) {
                            // Only TableRowNo -1 fields come back in the list; the grid rows go
                            // into mapFields.
                            formFieldsPerPage.addAll(getFormFieldsFromDB(cursorTemplateData, mapFields, segmentIds, false, 0, false));
                            logger.debug(new LogEntry(fullForm, formFieldsPerPage, people, property, null).toString());
                        }
                        cursorTemplateData.close();
                    }
                }

                // After the form's intrinsic data and stage-0 data have been retrieved, this code block
                // checks that there are left-over stages, and retrieves their data.
                if (formStages != null) {
                    // Stage fields are added only once the form has reached a stage (CurrentStage
                    // 0 or more) and stages are loaded. formStages is empty for helpers that never
                    // called setFormStages.
                    if (fullForm.CurrentStage > -1) {
                        if (formStages.size() > 0) {
                            // If the form being saved is a stage form, retrieve only the appropriate
                            // stage's form fields.
                            if (stageFormSubmission) {
                                // CurrentStage counts from 0 here, unlike stageTracker:
                                // CurrentStage 2 submits only the third stage's fields.
                                FormStages stage = formStages.get(fullForm.CurrentStage);
                                extractStageFields(formId, stage, formFieldsPerPage, mapFields, segmentIds);
                            } else {
                                // Otherwise retrieve the fields of all stages up to the current one.
                                for (int i = 0; i <= fullForm.CurrentStage && i < formStages.size(); i++) {
                                    // All stages up to and including the current one, capped at
                                    // the list size: CurrentStage 5 with three stages loads stages
                                    // 0 to 2.
                                    FormStages stage = formStages.get(i);
                                    extractStageFields(formId, stage, formFieldsPerPage, mapFields, segmentIds);
                                }
                            }
                            logger.debug(new LogEntry(fullForm, formFieldsPerPage, people, property, null).toString());
                        }
                    }
                }

                // Eliminate duplicate FieldIds
                ArrayList<FormFields> formFieldsNoDupes;

                // Duplicates are only removed for previews
                if (connectionString != null) {
                    // Previews keep only the first field seen for each FieldId, compared exactly,
                    // so FieldIds 4, 7, 4 keep the first 4 and the 7. Submissions keep every
                    // entry, duplicates included.
                    formFieldsNoDupes = new ArrayList<>();
                    boolean dupe;
                    for (FormFields field : formFieldsPerPage) {
                        dupe = false;
                        for (FormFields nonDupe : formFieldsNoDupes) {
                            if (nonDupe.FieldId.equals(field.FieldId)) {
                                dupe = true;
                                break;
                            }
                        }
                        if (!dupe)
                            formFieldsNoDupes.add(field);
                    }
                    logger.debug(new LogEntry(fullForm, formFieldsNoDupes, people, property, null).toString());
                } else {
                    // Use the original list
                    formFieldsNoDupes = formFieldsPerPage;
                }

                // Builds the grid map for the new helper: each grid found gets a list copy of its
                // rows, in the order they were read.
                Map<Integer, ArrayList<FormFields>> allGriddedFieldsPerForm = new HashMap<>();
                if (segmentIds.size() > 0) {
                    //TODO: Change to an arraylist
                    for (Map.Entry<Integer, String> iterate : segmentIds.entrySet()) {
                        Collection<FormFields> fields = mapFields.get(iterate.getKey());
                        // Multimap.get returns an empty collection, never null, for a segment
                        // without rows, so such a grid gets no entry.
                        if (fields.size() > 0) {
                            ArrayList<FormFields> formFieldsGrids = new ArrayList<>(fields);

                            allGriddedFieldsPerForm.put(iterate.getKey(), formFieldsGrids);
                        }
                    }
                }
                // Check for any disparity in the amount of fields in the activity Versus
                // the amount of fields being submitted.
                if (formFields != null) {

                    // Runs when the config enables logging, or when the application instance or
                    // its config is missing; && binds tighter than ||.
                    if (CastletonApplication.getInstance() != null && CastletonApplication.getInstance().getConfig() != null && Boolean.valueOf(CastletonApplication.getInstance().getConfig().logEnabled) || CastletonApplication.getInstance() == null || CastletonApplication.getInstance().getConfig() == null)
                        if (((FormActivity) context).serverFields.size() > formFieldsNoDupes.size()) {
                            StringBuilder builder = new StringBuilder();

                            for (FormFields serverField : ((FormActivity) context).serverFields) {
                                boolean found = false;

                                for (FormFields formField : formFieldsNoDupes) {
                                    // FieldIds are matched ignoring case. Each unmatched server
                                    // field adds " FieldId:<id>" to the log text.
                                    if (formField.FieldId.equalsIgnoreCase(serverField.FieldId)) {
                                        found = true;
                                        break;
                                    }
                                }

                                if (!found)
                                    builder.append(" FieldId:").append(serverField.FieldId);
                            }

                            if (!TextUtils.isEmpty(builder.toString())) {
                                logger.debug(new LogEntry(fullForm, formFieldsNoDupes, people, property, "MissingFieldsIds: " + builder.toString()).toString());
                            }
                        }

                }
                try {
                    logger.debug(new LogEntry(fullForm, formFieldsNoDupes, people, property, null).toString());
                    // The new helper receives functionType 0, which also resets the static value
                    // seen by every other helper. Only processXML is called on it, and that path
                    // doesn't read tokens, submitted fields or endpoints, which are null here.
                    FormHelper fh = new FormHelper(
                            context,
                            fullForm,
                            formFieldsNoDupes,
                            people,
                            property,
                            allGriddedFieldsPerForm,
                            0,
                            accessToken,
                            showFormRequestDialog,
                            stageFormSubmission,
                            0,
                            null,
                            null,
                            null);

                    fh.processXML(connectionString);

                } catch (Exception ex) {
                    // Failures while generating or sending are logged, and the cursor is still
                    // closed below.
                    logger.error(TAG + "- Exception in processForm/processXML call", ex);
                    Log.e(TAG, "Error in processXML", ex);
                }
            }
            cursorForms.close();
        }
    }

    /**
     * Appends one stage's fields to formFieldsPerPage. Ordinary fields are added as held in
     * memory; each grid's saved rows are read from the database, so grid answers come from storage
     * rather than the stage list. segmentIds doubles as the set of grids already loaded, so a
     * grid's rows are appended once even if several of its template fields appear. A stage with
     * null fields adds nothing.
     */
    private void extractStageFields(long formId, FormStages stage, ArrayList<FormFields> formFieldsPerPage, Multimap<Integer, FormFields> mapFields, Map<Integer, String> segmentIds) {
        if (stage.fields != null) {
            logger.debug(new LogEntry(form, formFields, people, property, "stage.fields count " + stage.fields.size()).toString());
            for (FormFields bulkField : stage.fields) {
                if (Boolean.parseBoolean(bulkField.UseAsInputGrid)) {
                    int segment = Integer.valueOf(bulkField.SegmentId);
                    // Ensure we haven't already got this grids values
                    if (!segmentIds.containsKey(segment)) {
                        // Rows of this grid in this form: FormId compared as quoted text,
                        // SegmentId as a number, and TableRowNo above -1 to exclude the template
                        // fields.
                        String where = String.format("%1$s='%2$s' AND %3$s=%4$s AND %5$s>-1",
                                "FormId", formId,
                                "SegmentId", bulkField.SegmentId,
                                "TableRowNo");

                        Cursor gridCursor = context.getContentResolver().query(
                                Base.FormFields.CONTENT_URI,
                                null,
                                where,
                                null,
                                null);
                        // A null cursor falls back to the in-memory template field. An empty
                        // result adds nothing for this grid and leaves it unrecorded, so a later
                        // template field of the same grid queries again.
                        if (gridCursor != null) {
                            if (gridCursor.moveToFirst()) {
                                // Called for its side effects on mapFields and segmentIds; its
                                // returned template rows would be empty, because the query
                                // excludes them. All rows collected under this segment are then
                                // appended.
                                getFormFieldsFromDB(
                                        gridCursor,
                                        mapFields,
                                        segmentIds,
                                        false,
                                        0,
                                        false);
                                // Add the data before we move onto the next stage
                                formFieldsPerPage.addAll(mapFields.get(segment));
                            }
                            gridCursor.close();
                        } else {
                            // We need to add the original fields
                            formFieldsPerPage.add(bulkField);
                        }
                    }
                } else {
                    formFieldsPerPage.add(bulkField);
                }
            }
        }
    }

    /**
     * Removes everything stored for one form: field rows, stage rows, local endpoints and their
     * conditions, and drill-down filter rows. It then deletes the Forms row the Uri names, and
     * finally the form's Incomplete Forms folder. The form id is parsed from the Uri's last
     * segment.
     */
    public void deleteFormAndContents(Uri selectedFormUri) {
        long formLiteId = ContentUris.parseId(selectedFormUri);
        String whereClause = "FormId=" + formLiteId;

        context.getContentResolver().delete(Base.FormFields.CONTENT_URI, whereClause, null);
        context.getContentResolver().delete(Base.Stages.CONTENT_URI, whereClause, null);
        context.getContentResolver().delete(Base.LocalFormEndPoints.CONTENT_URI, whereClause, null);
        context.getContentResolver().delete(Base.LocalFormEndpointExecuteWhen.CONTENT_URI, whereClause, null);
        // Drill-down filter rows are keyed by formLiteId, compared as quoted text, while the other
        // tables use an unquoted FormId.
        String whereDrillDownFilterClause = String.format("%1$s='%2$s'", "formLiteId", formLiteId);
        context.getContentResolver().delete(Base.DrillDownFilterColumnsEnhanced.CONTENT_URI, whereDrillDownFilterClause, null);
        context.getContentResolver().delete(selectedFormUri, null, null);

        File folder = new File(context.getFilesDir().getAbsolutePath() + "/Incomplete Forms/" + formLiteId);

        // File.delete only removes an empty directory, so the contents are cleared first and the
        // folder deleted afterwards.
        if (folder.exists()) {
            Shared.deleteDirectory(folder);
            folder.delete();
        }

    }


    /////////////////////////////////////////////////////////////////////////
    // REALM DATA METHODS
    /////////////////////////////////////////////////////////////////////////
    public SubmittedForm addSubmittedFormToRealm(SubmittedForm order, Uri uri) {
        // Copies the name, status, saved date, form id, submission GUID, job and maintain details
        // from the form row at uri into order. It stores order in Realm and deletes the SQLite
        // form and its contents inside the same transaction callback. It returns order whenever
        // the row exists, even if order was null and only the delete ran, and returns null without
        // deleting when the row is missing.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, "FormCreatedDate");

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                final String formName = cursor.getString(cursor.getColumnIndexOrThrow("FormName"));
                final String status = cursor.getString(cursor.getColumnIndexOrThrow("Status"));
                final String savedDate = cursor.getString(cursor.getColumnIndexOrThrow("SavedDate"));
                final String formId = cursor.getString(cursor.getColumnIndexOrThrow("FormId"));
                final String guidId = cursor.getString(cursor.getColumnIndexOrThrow("SubmittedFormId"));
                final String isMaintainRequireForm = cursor.getString(cursor.getColumnIndexOrThrow("IsMaintainRequiredForm"));
                final String isMaintainArrivalForm = cursor.getString(cursor.getColumnIndexOrThrow("IsMaintainArrivalForm"));
                final String jobId = cursor.getString(cursor.getColumnIndexOrThrow("JobId"));
                final String maintainDetailId = cursor.getString(cursor.getColumnIndexOrThrow("main_detail_id"));

                // try-with-resources closes this Realm instance. executeTransaction runs the block
                // synchronously and commits it; if the block throws, the transaction is cancelled
                // and the exception rethrown, and the SQLite delete after the copy does not run.
                try (Realm realmInstance = Realm.getDefaultInstance()) {
                realmInstance.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if (order != null) {
                            order.setFormId(formId);
                            order.setName(formName);
                            order.setDate(savedDate);
                            order.setStatus(status);
                            order.setGuid(guidId);
                            order.setMaintainDetailId(maintainDetailId);
                            order.setJobId(jobId);
                            order.setIsMaintainRequireForm(isMaintainRequireForm);
                            order.setIsMaintainArrivalForm(isMaintainArrivalForm);

                            // save object to realm
                            realm.copyToRealmOrUpdate(order);

                            logger.debug(new LogEntry(form, formFields, people, property, "formId: " + formId + ", guidId: " + guidId + ", formName: " + formName
                                    + ", savedDate: " + savedDate + ", status: " + status).toString());
                        }

                        // delete the form details from local Sqlite
                        deleteFormAndContents(uri);
                    }
                });
                }

                // The cursor is closed on both the found and the not-found paths before returning.
                cursor.close();
                return order;
            }
            cursor.close();
        }
        return null;
    }

    public SubmittedForm updateSubmittedForm(String guidId, String errorMessage, String description, String errorCode, String statusCode, String filepath
            , String sha256) {
        // Builds a SubmittedForm for guidId, sets its error message, description, codes, file path
        // and hash inside a Realm transaction, logs them, and returns that object.
        final SubmittedForm order = new SubmittedForm(guidId);

        try (Realm realmInstance = Realm.getDefaultInstance()) {
        realmInstance.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                order.setErrorMessage(errorMessage);
                order.setDescription(description);
                order.setErrorCode(errorCode);
                order.setStatusCode(statusCode);
                order.setFilePath(filepath);
                order.setSha256(sha256);
                logger.debug(new LogEntry(form, formFields, people, property, "UpdateSubmittedForm: errorMessage: " + errorMessage
                        + ", description: " + description + ", errorCode: " + errorCode + ", statusCode: " + statusCode
                        + ", filePath: " + filepath + ", sha256: " + sha256).toString());
            }
        });
        }
        return order;
    }

    /////////////////////////////////////////////////////////////////////////
    // VALIDATIONS
    /////////////////////////////////////////////////////////////////////////
    public void validateFields(boolean isPreview) {
        // Check fields for warnings and errors
        logger.debug("validateFields");
        // Checks each enabled, visible field, and each row of every enabled grid, against its
        // pattern, numeric range, date range, required rule and the activity's validation rules.
        // Error and warning texts are collected, each headed by the page label. Any message opens
        // a dialog: errors hide Continue, while warnings alone let Continue submit. With no
        // messages, the form goes straight to the PDF preview when isPreview is true, otherwise to
        // submission.
        logger.debug(new LogEntry(form, this.formFields, people, property, null).toString());
        ArrayList<FormFields> fields = this.formFields;
        //
        ArrayList<String> errors = new ArrayList<>();
        ArrayList<String> warnings = new ArrayList<>();

        // The grid currently being validated. As with previousGridId in generateXML, only the
        // first template field of each grid runs its row checks.
        int segment_id = 0;
        for (int i = 0; i < fields.size(); i++) {
            FormFields field = fields.get(i);
            // Disabled or hidden fields get no checks. A grid's template field must itself be
            // enabled and visible for its rows to be checked.
            if (Boolean.parseBoolean(field.Enabled) && !Boolean.parseBoolean(field.Hidden)) {
                if (field.ElementType.equals(ElementTypes.ELEMENT_EDIT_TEXT) || field.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT) || field.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT) || field.ElementType.equals(ElementTypes.ELEMENT_TEXTAREA)) {
                    // A pattern applies only when both RegEx and AnswerText are non-empty, and
                    // String.matches needs the whole answer to match: "[0-9]{5}" accepts "12345"
                    // but rejects "12345a". Compiling first turns an invalid pattern into an error
                    // entry instead of an exception.
                    if (!field.RegEx.isEmpty() && !field.AnswerText.isEmpty()) {
                        try {
                            Pattern.compile(field.RegEx);
                            if (!field.AnswerText.matches(field.RegEx)) {
                                // Error text is the page label, then "> label | message", using
                                // ValidationMessage when set and the generic invalid label
                                // otherwise, followed by a blank line.
                                String error = String.format(res.getString(R.string.lbl_page_form_page), field.FormPage)
                                        + "\n> " + field.FieldLabel
                                        + " | " + (field.ValidationMessage.isEmpty() ? res.getString(R.string.lbl_is_invalid) : field.ValidationMessage)
                                        + "\n\n";
                                errors.add(error);
                            }
                        } catch (PatternSyntaxException ex) {
                            ex.printStackTrace();
                            // An invalid pattern reports the regex compiler's message in place of
                            // the validation message.
                            errors.add(String.format(res.getString(R.string.lbl_page_form_page), field.FormPage) + "\n> " + field.FieldLabel + " | " + ex.getMessage() + "\n\n");
                        }
                    }
                }
                // Numeric min/max checks
                if (field.ElementType.equals(ElementTypes.ELEMENT_NUMERIC_INPUT) || field.AnswerType.equals("Numeric")) {
                    // Bounds and answer are compared as doubles: MinimumValue "10" rejects "9.5",
                    // and MaximumValue "100" rejects "100.01". An empty bound or an empty answer
                    // skips that check.
                    if (!field.MinimumValue.isEmpty() && !field.AnswerText.isEmpty()) {
                        if (Double.parseDouble(field.AnswerText) < Double.parseDouble(field.MinimumValue)) {
                            String error = String.format(res.getString(R.string.lbl_page_form_page), field.FormPage)
                                    + "\n> " + field.FieldLabel
                                    + " | " + (field.ValidationMessage.isEmpty() ? res.getString(R.string.lbl_is_invalid) : field.ValidationMessage)
                                    + "\n\n";
                            errors.add(error);
                        }
                    }
                    if (!field.MaximumValue.isEmpty() && !field.AnswerText.isEmpty()) {
                        if (Double.parseDouble(field.AnswerText) > Double.parseDouble(field.MaximumValue)) {
                            String error = String.format(res.getString(R.string.lbl_page_form_page), field.FormPage)
                                    + "\n> " + field.FieldLabel
                                    + " | " + (field.ValidationMessage.isEmpty() ? res.getString(R.string.lbl_is_invalid) : field.ValidationMessage)
                                    + "\n\n";
                            errors.add(error);
                        }
                    }
                }
                // Date answers are parsed with the pattern that matches the element type: date
                // only, time only, or full date-time. The bounds always use Shared.formatter's
                // pattern, and the comparison is in milliseconds.
                if (field.AnswerType.equals("DateTime")) {
                    if (!field.AnswerText.isEmpty()) {
                        // Compare the current date and the date selected.
                        DateTime dt;

                        // Test if is date only
                        if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                            dt = Shared.standardDate.parseDateTime(field.AnswerText);
                        }
                        else if (field.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                            dt = Shared.standardTime.parseDateTime(field.AnswerText);
                        } else {
                            // Normalises the stored answer to the standardDateTime pattern before
                            // parsing, so this line changes field.AnswerText itself.
                            field.AnswerText = Shared.getFormattedDate(field.AnswerText, Shared.standardDateTime);
                            dt = Shared.standardDateTime.parseDateTime(field.AnswerText);
                        }

                        if (!field.MinimumDate.isEmpty()) {
                            DateTime minDate = Shared.formatter.parseDateTime(field.MinimumDate);
                            if (dt.getMillis() < minDate.getMillis()) {
                                String error = String.format(res.getString(R.string.lbl_page_form_page), field.FormPage)
                                        + "\n> " + field.FieldLabel
                                        + " | " + (field.ValidationMessage.isEmpty() ? res.getString(R.string.lbl_is_invalid) : field.ValidationMessage)
                                        + "\n\n";
                                errors.add(error);
                            }
                        }

                        if (!field.MaximumDate.isEmpty()) {
                            DateTime maxDate = Shared.formatter.parseDateTime(field.MaximumDate);
                            if (dt.getMillis() > maxDate.getMillis()) {
                                String error = String.format(res.getString(R.string.lbl_page_form_page), field.FormPage)
                                        + "\n> " + field.FieldLabel
                                        + " | " + (field.ValidationMessage.isEmpty() ? res.getString(R.string.lbl_is_invalid) : field.ValidationMessage)
                                        + "\n\n";
                                errors.add(error);
                            }
                        }
                    }
                }
                // Check is this field is a grid
                if (Boolean.parseBoolean(field.UseAsInputGrid)) {
                    if (Boolean.valueOf(field.UseAsInputGrid)) {
                        // The below if statement that checks for the grid being same or different from the last grid loop.
                        if (segment_id != Integer.valueOf(field.SegmentId)) {
                            segment_id = Integer.valueOf(field.SegmentId);
                            // Rows are checked only for a positive SegmentId on an enabled
                            // template field.
                            if (segment_id > 0 && Boolean.parseBoolean(field.Enabled)) {
                                // Get the fields from the mapped data holding them
                                ArrayList<FormFields> gridFields = mapAddedGridFields.get(segment_id);

                                // MinRows and MaxRows come from the template field; in the check
                                // below, 0 means no limit on that side.
                                int min = field.MinRows;
                                int max = field.MaxRows;

                                // rowCount is the last cell's TableRowNo plus one, so the list is
                                // expected to end with its highest row: rows 0,0,1,1,2 count as 3.
                                // With min 2 and max 5, either 1 row or 6 rows adds the min/max
                                // error.
                                if (gridFields != null) {
                                    // Returns the number of rows added by the user to the grid
                                    int rowCount = (gridFields.size() == 0) ? 0 : gridFields.get(gridFields.size() - 1).TableRowNo + 1;
                                    // Row count outside the grid's min/max
                                    if ((min > 0 && rowCount < min) || (max > 0 && rowCount > max)) {
                                        // lbl_grid_minmax is filled with the grid name, min and
                                        // max.
                                        errors.add(String.format(res.getString(R.string.lbl_page_form_page), field.FormPage) + "\n> " + String.format(res.getString(R.string.lbl_grid_minmax), field.SegmentName, min, max) + "\n\n");
                                    }

                                    // Iterate through all fields in this grid and validate them
                                    for (FormFields iterate : gridFields) {
                                        // Row number of this cell, used below to pick out its
                                        // row-mates for validationProcess.
                                        int intRow = iterate.TableRowNo;
                                        // Disabled fields are not validated
                                        if (!Boolean.parseBoolean(iterate.Enabled))
                                            continue;
                                        // Hidden fields are not validated
                                        if (Boolean.parseBoolean(iterate.Hidden))
                                            continue;
                                        // Cell checks mirror the top-level ones. Messages add the
                                        // grid name and a 1-based row number, so TableRowNo 0
                                        // reads as "Row: 1".
                                        if (iterate.ElementType.equals(ElementTypes.ELEMENT_EDIT_TEXT) || iterate.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT) || iterate.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT) || iterate.ElementType.equals(ElementTypes.ELEMENT_TEXTAREA)) {
                                            if (!iterate.RegEx.isEmpty() && !iterate.AnswerText.isEmpty()) {
                                                try {
                                                    Pattern.compile(iterate.RegEx);
                                                    if (!iterate.AnswerText.matches(iterate.RegEx)) {

                                                        String error = String.format(context.getResources().getString(R.string.lbl_page_form_page), iterate.FormPage)
                                                                + "\n> " + iterate.FieldLabel
                                                                + " of Grid " + field.SegmentName
                                                                + " (Row: " + String.valueOf(iterate.TableRowNo + 1)
                                                                + "). "
                                                                + (iterate.ValidationMessage.isEmpty() ? res.getString(R.string.lbl_is_invalid) : iterate.ValidationMessage)
                                                                + "\n\n";

                                                        errors.add(error);
                                                    }
                                                } catch (PatternSyntaxException ex) {
                                                    ex.printStackTrace();
                                                    errors.add(String.format(res.getString(R.string.lbl_page_form_page), iterate.FormPage) + "\n> " + iterate.FieldLabel + " of Grid " + field.SegmentName + " (Row: " + String.valueOf(iterate.TableRowNo + 1) + "). " + ex.getMessage() + "\n\n");
                                                }
                                            }
                                        }
                                        // If the field is numeric
                                        if (iterate.ElementType.equals(ElementTypes.ELEMENT_NUMERIC_INPUT) || iterate.AnswerType.equals("Numeric")) {
                                            if (!iterate.MinimumValue.isEmpty() && !iterate.AnswerText.isEmpty()) {
                                                if (Double.parseDouble(iterate.AnswerText) < Double.parseDouble(iterate.MinimumValue)) {
                                                    String error = String.format(res.getString(R.string.lbl_page_form_page), iterate.FormPage) +
                                                            "\n> " + iterate.FieldLabel +
                                                            " of Grid " + field.SegmentName +
                                                            " (Row: " + String.valueOf(iterate.TableRowNo + 1) +
                                                            "). " + (iterate.ValidationMessage.isEmpty() ? res.getString(R.string.lbl_is_invalid) : iterate.ValidationMessage)
                                                            + "\n\n";
                                                    errors.add(error);

                                                }
                                            }
                                            if (!iterate.MaximumValue.isEmpty() && !iterate.AnswerText.isEmpty()) {
                                                if (Double.parseDouble(iterate.AnswerText) > Double.parseDouble(iterate.MaximumValue)) {
                                                    String error = String.format(res.getString(R.string.lbl_page_form_page), iterate.FormPage) +
                                                            "\n> " + iterate.FieldLabel +
                                                            " of Grid " + field.SegmentName +
                                                            " (Row: " + String.valueOf(iterate.TableRowNo + 1) +
                                                            "). " + (iterate.ValidationMessage.isEmpty() ? res.getString(R.string.lbl_is_invalid) : iterate.ValidationMessage)
                                                            + "\n\n";
                                                    errors.add(error);
                                                }
                                            }
                                        }

                                        if (iterate.AnswerType.equals("DateTime")) {
                                            if (!iterate.AnswerText.isEmpty()) {
                                                // Compare the current date and the date selected.
                                                DateTime dt;

                                                // Test if is date only
                                                if (iterate.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                                                    dt = Shared.standardDate.parseDateTime(iterate.AnswerText);
                                                }
                                                else if (iterate.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                                                    dt = Shared.standardTime.parseDateTime(iterate.AnswerText);
                                                } else {
                                                    dt = Shared.standardDateTime.parseDateTime(iterate.AnswerText);
                                                }

                                                if (!iterate.MinimumDate.isEmpty()) {
                                                    DateTime minDate = Shared.formatter.parseDateTime(iterate.MinimumDate);
                                                    if (dt.getMillis() < minDate.getMillis()) {
                                                        String error = String.format(res.getString(R.string.lbl_page_form_page), iterate.FormPage) +
                                                                "\n> " + iterate.FieldLabel +
                                                                " of Grid " + field.SegmentName +
                                                                " (Row: " + String.valueOf(iterate.TableRowNo + 1) +
                                                                "). " + (iterate.ValidationMessage.isEmpty() ? res.getString(R.string.lbl_is_invalid) : iterate.ValidationMessage)
                                                                + "\n\n";
                                                        errors.add(error);
                                                    }
                                                }

                                                if (!iterate.MaximumDate.isEmpty()) {
                                                    DateTime maxDate = Shared.formatter.parseDateTime(iterate.MaximumDate);
                                                    if (dt.getMillis() > maxDate.getMillis()) {
                                                        String error = String.format(res.getString(R.string.lbl_page_form_page), iterate.FormPage) +
                                                                "\n> " + iterate.FieldLabel +
                                                                " of Grid " + field.SegmentName +
                                                                " (Row: " + String.valueOf(iterate.TableRowNo + 1) +
                                                                "). " + (iterate.ValidationMessage.isEmpty() ? res.getString(R.string.lbl_is_invalid) : iterate.ValidationMessage)
                                                                + "\n\n";
                                                        errors.add(error);
                                                    }
                                                }
                                            }
                                        }

                                        // Which answer counts as given depends on the type:
                                        // AnswerText for text, date and time inputs; AnswerFile
                                        // for media, files and signatures; AnswerNumeric for
                                        // sliders; AnswerDisplay for dropdowns, radios and
                                        // checkboxes. A checkbox is required only when
                                        // AllowableAnswer is "true". A non-empty DefaultValue
                                        // always satisfies the rule.
                                        if (Boolean.parseBoolean(iterate.Required) && Boolean.valueOf(iterate.Required)) {
                                            if (iterate.ElementType.equals(ElementTypes.ELEMENT_EDIT_TEXT)
                                                    || iterate.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT)
                                                    || iterate.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT)
                                                    || iterate.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)
                                                    || iterate.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME)
                                                    || iterate.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)
                                                    || iterate.ElementType.equals(ElementTypes.ELEMENT_WEEK)
                                                    || iterate.ElementType.equals(ElementTypes.ELEMENT_MONTH)
                                                    || iterate.ElementType.equals(ElementTypes.ELEMENT_TEXTAREA)) {
                                                if (TextUtils.isEmpty(iterate.DefaultValue) && iterate.AnswerText.isEmpty()) {
                                                    String error = String.format(res.getString(R.string.lbl_page_form_page), iterate.FormPage) +
                                                            "\n> " + iterate.FieldLabel +
                                                            " of Grid " + field.SegmentName +
                                                            " (Row: " + String.valueOf(iterate.TableRowNo + 1) + ")" +
                                                            " " + res.getString(R.string.lbl_is_required) + "\n\n";
                                                    errors.add(error);
                                                }
                                            } else if (iterate.ElementType.equals(ElementTypes.ELEMENT_IMAGE) || iterate.ElementType.equals(ElementTypes.ELEMENT_VIDEO) || iterate.ElementType.equals(ElementTypes.ELEMENT_AUDIO) || iterate.ElementType.equals(ElementTypes.ELEMENT_FILE) || iterate.ElementType.equals(ElementTypes.ELEMENT_SIGNATURE)) {
                                                if (TextUtils.isEmpty(iterate.DefaultValue) && iterate.AnswerFile.isEmpty()) {
                                                    String error = String.format(res.getString(R.string.lbl_page_form_page), iterate.FormPage) +
                                                            "\n> " + iterate.FieldLabel +
                                                            " of Grid " + field.SegmentName +
                                                            " (Row: " + String.valueOf(iterate.TableRowNo + 1) + ")" +
                                                            " " + res.getString(R.string.lbl_is_required) + "\n\n";
                                                    errors.add(error);
                                                }
                                            } else if (iterate.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {
                                                if (TextUtils.isEmpty(iterate.DefaultValue) && iterate.AnswerNumeric.isEmpty()) {
                                                    String error = String.format(res.getString(R.string.lbl_page_form_page), iterate.FormPage) +
                                                            "\n> " + iterate.FieldLabel +
                                                            " of Grid " + field.SegmentName +
                                                            " (Row: " + String.valueOf(iterate.TableRowNo + 1) + ")" +
                                                            " " + res.getString(R.string.lbl_is_required) + "\n\n";
                                                    errors.add(error);
                                                }
                                            } else if (iterate.ElementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
                                                if (TextUtils.isEmpty(iterate.DefaultValue) && iterate.AnswerDisplay.isEmpty()) {
                                                    String error = String.format(res.getString(R.string.lbl_page_form_page), iterate.FormPage) +
                                                            "\n> " + iterate.FieldLabel +
                                                            " of Grid " + field.SegmentName +
                                                            " (Row: " + String.valueOf(iterate.TableRowNo + 1) + ")" +
                                                            " " + res.getString(R.string.lbl_is_required) + "\n\n";
                                                    errors.add(error);
                                                }
                                            } else if (iterate.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                                                if (TextUtils.isEmpty(iterate.DefaultValue) && Boolean.valueOf(iterate.AllowableAnswer) && iterate.AnswerDisplay.isEmpty()) {
                                                    String error = String.format(res.getString(R.string.lbl_page_form_page), iterate.FormPage) +
                                                            "\n> " + iterate.FieldLabel +
                                                            " of Grid " + field.SegmentName +
                                                            " (Row: " + String.valueOf(iterate.TableRowNo + 1) + ")" +
                                                            " " + res.getString(R.string.lbl_is_required) + "\n\n";
                                                    errors.add(error);
                                                }
                                            } else if (iterate.ElementType.equals(ElementTypes.ELEMENT_RADIO)) {
                                                if (TextUtils.isEmpty(iterate.DefaultValue) && iterate.AnswerDisplay.isEmpty()) {
                                                    String error = String.format(res.getString(R.string.lbl_page_form_page), iterate.FormPage) +
                                                            "\n> " + iterate.FieldLabel +
                                                            " of Grid " + field.SegmentName +
                                                            " (Row: " + String.valueOf(iterate.TableRowNo + 1) + ")" +
                                                            " " + res.getString(R.string.lbl_is_required) + "\n\n";
                                                    errors.add(error);
                                                }
                                            }
                                        }

                                        // validationProcess sees only this cell's row, so
                                        // cross-field rules inside a grid compare values within
                                        // the same row.
                                        ArrayList<FormFields> gridRowFields = Shared.extractGridRowFields(gridFields, intRow);
                                        // Run selected fields through validation calculations
                                        errors.addAll(((FormActivity) context).validationProcess(iterate, gridRowFields));
                                        // Warns when EmptyWarning is set and AnswerText is empty.
                                        // It also warns for a single-choice checkbox whose
                                        // AnswerText is "false", so an unticked box counts as
                                        // empty.
                                        if (!iterate.EmptyWarning.isEmpty() && iterate.AnswerText.isEmpty() || (iterate.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX) && !Boolean.parseBoolean(iterate.MultichoiceAnswer) && iterate.AnswerText.equals("false") && !iterate.EmptyWarning.isEmpty())) {
                                            String warning = String.format(res.getString(R.string.lbl_page_form_page), iterate.FormPage) +
                                                    "\n> " + iterate.FieldLabel +
                                                    " of Grid " + field.SegmentName +
                                                    " (Row: " + String.valueOf(iterate.TableRowNo + 1) + ")" +
                                                    " " + (iterate.EmptyWarning.isEmpty() ? res.getString(R.string.lbl_not_set_or_empty) : iterate.EmptyWarning) + "\n\n";
                                            warnings.add(warning);
                                        }
                                    }
                                    // We have at least one row
                                } else {
                                    // Grid is empty
                                    // Checks for non-zero minimumValue of Grid
                                    if (min > 0 || max < 0) {
                                        // No rows were ever added for this grid (its map entry is
                                        // null). A positive minimum or a negative maximum makes
                                        // that an error, and the template fields' empty warnings
                                        // are listed.
                                        String error = String.format(res.getString(R.string.lbl_page_form_page), field.FormPage) +
                                                "\n> " + String.format(res.getString(R.string.lbl_grid_minimum), field.SegmentName, min, ((min > 1) ? "s" : ""))
                                                + "\n\n";
                                        errors.add(error);
                                    }

                                    // Warnings of the grid's template fields
                                    if (FormActivity.mapGrid.get(segment_id) != null)
                                        for (FormFields warningsList : FormActivity.mapGrid.get(segment_id)) {
                                            // Template fields come from the activity's static
                                            // mapGrid, which updateGridSegments also rebuilds.
                                            if (!warningsList.EmptyWarning.isEmpty()) {
                                                String warning = String.format(res.getString(R.string.lbl_page_form_page), warningsList.FormPage) +
                                                        "\n> " + warningsList.FieldLabel +
                                                        " | " + field.SegmentName +
                                                        " | " + (warningsList.EmptyWarning.isEmpty() ? res.getString(R.string.lbl_not_set_or_empty) : warningsList.EmptyWarning) + "\n\n";
                                                warnings.add(warning);
                                            }
                                        }
                                }// Grid is empty
                            }
                        }
                    }  // UseAsInputGrid
                } else {
                    // Check if the field can be left blank
                    if (Boolean.parseBoolean(field.Required) && Boolean.valueOf(field.Required)) {
                        /* If the current field is enabled(greyed out or editable) */
                        if (Boolean.parseBoolean(field.Enabled)) {
                            // A required, read-only field with no default and no value in any
                            // answer column can't be filled in by the user, so it gets its own
                            // error. continue then skips the other required checks,
                            // validationProcess and the warning for this field.
                            if (!TextUtils.isEmpty(field.ReadOnly) && Boolean.parseBoolean(field.ReadOnly)) {

                                // Falls back to a fixed explanation when the field has no
                                // EmptyWarning of its own.
                                String emptyWarning = TextUtils.isEmpty(field.EmptyWarning) ? "This form can not be submitted without this data. To prefill this field please select the Service User before accessing the form." : field.EmptyWarning;

                                if (TextUtils.isEmpty(field.DefaultValue) && TextUtils.isEmpty(field.AnswerText) && TextUtils.isEmpty(field.AnswerFile) && TextUtils.isEmpty(field.AnswerDisplay)
                                        && TextUtils.isEmpty(field.AnswerDate) && TextUtils.isEmpty(field.AnswerNumeric) && TextUtils.isEmpty(field.AnswerStream)
                                ) {
                                    String error = String.format(res.getString(R.string.lbl_page_form_page), field.FormPage) +
                                            "\n> " + field.FieldLabel + " | " + emptyWarning + "\n\n";
                                    errors.add(error);

                                    continue;
                                }
                            }

                            // Same type-to-answer rule as for grid cells, with a non-empty
                            // DefaultValue satisfying it.
                            if (field.ElementType.equals(ElementTypes.ELEMENT_EDIT_TEXT)
                                    || field.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT)
                                    || field.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT)
                                    || field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)
                                    || field.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME)
                                    || field.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)
                                    || field.ElementType.equals(ElementTypes.ELEMENT_WEEK)
                                    || field.ElementType.equals(ElementTypes.ELEMENT_MONTH)
                                    || field.ElementType.equals(ElementTypes.ELEMENT_TEXTAREA)) {
                                if (TextUtils.isEmpty(field.DefaultValue) && field.AnswerText.isEmpty()) {
                                    String error = String.format(res.getString(R.string.lbl_page_form_page), field.FormPage)
                                            + "\n> " + field.FieldLabel
                                            + " | " + res.getString(R.string.lbl_is_required)
                                            + "\n\n";
                                    errors.add(error);
                                }
                            } else if (field.ElementType.equals(ElementTypes.ELEMENT_IMAGE)
                                    || field.ElementType.equals(ElementTypes.ELEMENT_VIDEO)
                                    || field.ElementType.equals(ElementTypes.ELEMENT_AUDIO)
                                    || field.ElementType.equals(ElementTypes.ELEMENT_FILE)
                                    || field.ElementType.equals(ElementTypes.ELEMENT_SIGNATURE)) {
                                if (TextUtils.isEmpty(field.DefaultValue) && field.AnswerFile.isEmpty()) {
                                    String error = String.format(res.getString(R.string.lbl_page_form_page), field.FormPage)
                                            + "\n> " + field.FieldLabel
                                            + " | " + res.getString(R.string.lbl_is_required)
                                            + "\n\n";
                                    errors.add(error);
                                }
                            } else if (field.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {
                                if (TextUtils.isEmpty(field.DefaultValue) && field.AnswerNumeric.isEmpty()) {
                                    String error = String.format(res.getString(R.string.lbl_page_form_page), field.FormPage)
                                            + "\n> " + field.FieldLabel
                                            + " | " + res.getString(R.string.lbl_is_required)
                                            + "\n\n";
                                    errors.add(error);
                                }
                            } else if (field.ElementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
                                if (TextUtils.isEmpty(field.DefaultValue) && field.AnswerDisplay.isEmpty()) {
                                    String error = String.format(res.getString(R.string.lbl_page_form_page), field.FormPage)
                                            + "\n> " + field.FieldLabel
                                            + " | " + res.getString(R.string.lbl_is_required)
                                            + "\n\n";
                                    errors.add(error);
                                }
                            } else if (field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                                if (Boolean.valueOf(field.AllowableAnswer) && TextUtils.isEmpty(field.DefaultValue) && field.AnswerDisplay.isEmpty()) {
                                    String error = String.format(res.getString(R.string.lbl_page_form_page), field.FormPage)
                                            + "\n> " + field.FieldLabel
                                            + " | " + res.getString(R.string.lbl_is_required)
                                            + "\n\n";
                                    errors.add(error);
                                }
                            } else if (field.ElementType.equals(ElementTypes.ELEMENT_RADIO)) {
                                if (TextUtils.isEmpty(field.DefaultValue) && field.AnswerDisplay.isEmpty()) {
                                    String error = String.format(res.getString(R.string.lbl_page_form_page), field.FormPage)
                                            + "\n> " + field.FieldLabel
                                            + " | " + res.getString(R.string.lbl_is_required)
                                            + "\n\n";
                                    errors.add(error);
                                }
                            }
                        }
                    }
                    // Run selected fields through validation calculations
                    errors.addAll(((FormActivity) context).validationProcess(field, fields));

                    // Unlike grid cells, an ordinary checkbox warns here only when its AnswerText
                    // is empty.
                    if (!field.EmptyWarning.isEmpty() && field.AnswerText.isEmpty()) {
                        String warning = String.format(res.getString(R.string.lbl_page_form_page), field.FormPage) +
                                "\n> " + field.FieldLabel +
                                " | " + (field.EmptyWarning.isEmpty() ? res.getString(R.string.lbl_not_set_or_empty) : field.EmptyWarning) + "\n\n";
                        warnings.add(warning);
                    }
                }
                // Disabled or hidden grid: only the current segment is tracked.
            } else if (Boolean.parseBoolean(field.UseAsInputGrid) && Boolean.valueOf(field.UseAsInputGrid)) {
                // The below if statement that checks for the grid being same or different from the last grid loop.
                if (segment_id != Integer.valueOf(field.SegmentId)) {
                    // A disabled or hidden grid still moves segment_id to its id, so later visible
                    // template fields of the same grid don't run its row checks.
                    segment_id = Integer.valueOf(field.SegmentId);
                }

            }
        } // loop next FormField in formFields

        // Messages were found: the dialog lists them and decides whether the user may go on.
        if (errors.size() > 0 || warnings.size() > 0) {
            logger.debug("validation error");
            logger.debug(new LogEntry(form, this.formFields, people, property, null).toString());
            // autoDismiss is off, so each button dismisses the dialog itself after its action.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                    .icon(Shared.setTintToForegroundColour(context, ContextCompat.getDrawable(context, R.drawable.ic_info_outline_black_24dp)))
                    .title(res.getString(R.string.msg_notification))
                    .customView(R.layout.forms_validation_warning_dialog, true)
                    .positiveText(res.getString(R.string.lbl_continue))
                    .positiveColor(Shared.returnBrandColor(context))
                    .negativeText(res.getString(R.string.lbl_cancel))
                    .negativeColor(Shared.returnBrandColor(context))
                    .backgroundColor(Shared.returnBrandBackgroundColor(context))
                    .titleColor(Shared.returnBrandColor(context))
                    .contentColor(Shared.returnBrandForegroundColor(context))
                    .autoDismiss(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Continue is available only when there are no errors; it submits
                            // despite the warnings.
                            logger.debug(new LogEntry(form, formFields, people, property, null).toString());
                            ((FormActivity) context).submitFormData(null);
                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    });
            String numberOfErrors;

            // A count above one uses the formatted label. Zero or one uses the singular label, and
            // an empty section is hidden below anyway.
            if (errors.size() > 1) {
                numberOfErrors = String.format(res.getString(R.string.lbl_number_of_errors), errors.size());
            } else {
                numberOfErrors = res.getString(R.string.lbl_single_of_error);
            }

            String numberOfWarnings;
            if (warnings.size() > 1) {
                numberOfWarnings = String.format(res.getString(R.string.lbl_number_of_warnings), warnings.size());
            } else {
                numberOfWarnings = res.getString(R.string.lbl_single_of_warning);
            }

            MaterialDialog dialog = builder.build();

            ((TextView) dialog.getView().findViewById(R.id.txt_number_of_errors)).setText(numberOfErrors);
            ((TextView) dialog.getView().findViewById(R.id.txt_number_of_warnings)).setText(numberOfWarnings);
            // All errors are joined into one text block; each one already ends with a blank line.
            StringBuilder errorString = new StringBuilder();
            for (String serror : errors) {
                errorString.append(serror);
            }
            ((TextView) dialog.getView().findViewById(R.id.txt_errors)).setText(errorString.toString());
            StringBuilder warningString = new StringBuilder();
            for (String swarning : warnings) {
                warningString.append(swarning);
            }
            ((TextView) dialog.getView().findViewById(R.id.txt_warnings)).setText(warningString.toString());

            // Any error removes Continue, leaving only Cancel. Without errors, the whole error
            // section is hidden instead.
            if (errors.size() > 0) {
                dialog.getActionButton(DialogAction.POSITIVE).setVisibility(View.GONE);
            } else {
                dialog.getView().findViewById(R.id.ln_errors).setVisibility(View.GONE);
                dialog.getView().findViewById(R.id.img_line_number_of_errors).setVisibility(View.GONE);
                dialog.getView().findViewById(R.id.txt_errors).setVisibility(View.GONE);
            }

            if (warnings.size() == 0) {
                dialog.getView().findViewById(R.id.ln_warnings).setVisibility(View.GONE);
                dialog.getView().findViewById(R.id.img_line_number_of_warnings).setVisibility(View.GONE);
                dialog.getView().findViewById(R.id.txt_warnings).setVisibility(View.GONE);
            }

            dialog.show();
        } else {

            // No messages: isPreview asks the activity's network helper for a PDF preview of this
            // form version, parsed as an integer; otherwise the data is submitted.
            if (isPreview) {
                logger.debug("previewForm");
                ((FormActivity) context).formNetworkHelper.pdfPreview(context, Integer.valueOf(form.FormVersionId));
            } else {
                logger.debug(new LogEntry(form, formFields, people, property, null).toString());
                ((FormActivity) context).submitFormData(null);
            }
        }
    }

    /**
     * Copies each comma-separated file in the field's AnswerFile into sourceDir. Pictures come
     * from Temp Form Pictures/<FormId>-<FormVersionID>, and other files from Temp Forms. With
     * functionType 8, a file missing there is taken from this form's own Incomplete Forms folder.
     * Nothing is copied if sourceDir doesn't exist, and a failed copy is logged while the
     * remaining files continue.
     */
    private void copyFromTempToIncomplete(FormFields field, File sourceDir) {

        String[] files = field.AnswerFile.split(",");

        for (String file_copy : files) {
            File srcFile;

            // If the type of element is "Picture", the file is from a different directory
            if (field.ElementType.equals("Picture")) {
                // Making the directory
                String tempFormPictures = "/Temp Form Pictures/" + field.FormId + "-" + field.FormVersionID;
                // Builds <files dir>/Temp Form Pictures/<FormId>-<FormVersionID>/<name>, so FormId
                // 12, version 34 and a.jpg give .../Temp Form Pictures/12-34/a.jpg.
                String fullPath = String.format("%1$s%2$s/%3$s", context.getFilesDir(), tempFormPictures, file_copy);
                srcFile = new File(fullPath);
            } else {
                srcFile = new File(context.getFilesDir() + "/Temp Forms/" + file_copy);
            }

            if (!srcFile.exists()) {

                // Uses form.FormLiteID as it stands when this runs; inside addFormToLibrary that
                // is after the possible switch to the new row id.
                if (functionType == 8)
                    srcFile = new File(context.getFilesDir() + "/Incomplete Forms/" + form.FormLiteID + "/" + file_copy);
            }

            File destFile = new File(sourceDir + "/" + file_copy);

            if (sourceDir.exists()) {
                try {
                    Shared.copyFile(srcFile, destFile);
                } catch (IOException e) {
                    logger.error(TAG + "- Exception in copyFromTempToIncomplete", e);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Maps every Forms row that matches selection to a Form. It returns an empty list when nothing
     * matches or the query gives no cursor. Unlike the Cursor overload, it reads main_detail_id
     * but not Longitude, Latitude or SubmittedFormGUID.
     */
    public ArrayList<Form> getFormFromDB(String selection) {

        ArrayList<Form> forms = new ArrayList<>();
        Cursor formsCursor = context.getContentResolver().query(Base.Forms.CONTENT_URI, null, selection, null, null);
        if (formsCursor != null) {
            // On an empty cursor, moveToFirst fails and isAfterLast is already true, so the loop
            // body doesn't run.
            formsCursor.moveToFirst();
            while (!formsCursor.isAfterLast()) {
                Form form = new Form();
                form.FormLiteID = formsCursor.getLong(formsCursor.getColumnIndexOrThrow("_id"));
                form.Category = formsCursor.getString(formsCursor.getColumnIndexOrThrow("Category"));
                form.DefaultRepository = formsCursor.getString(formsCursor.getColumnIndexOrThrow("DefaultRepository"));
                form.RepositoryPath = formsCursor.getString(formsCursor.getColumnIndexOrThrow("RepositoryPath"));
                form.FormCreatedDate = formsCursor.getString(formsCursor.getColumnIndexOrThrow("FormCreatedDate"));
                form.FormDescription = formsCursor.getString(formsCursor.getColumnIndexOrThrow("FormDescription"));
                form.FormId = formsCursor.getString(formsCursor.getColumnIndexOrThrow("FormId"));
                form.FormVersionId = formsCursor.getString(formsCursor.getColumnIndexOrThrow("FormVersionID"));
                form.FormName = formsCursor.getString(formsCursor.getColumnIndexOrThrow("FormName"));
                form.FormVersion = formsCursor.getString(formsCursor.getColumnIndexOrThrow("FormVersion"));
                form.IndexReference = formsCursor.getString(formsCursor.getColumnIndexOrThrow("IndexReference"));
                form.Repository = formsCursor.getString(formsCursor.getColumnIndexOrThrow("Repository"));
                form.RepositoryPath = formsCursor.getString(formsCursor.getColumnIndexOrThrow("RepositoryPath"));
                form.SubmissionType = formsCursor.getString(formsCursor.getColumnIndexOrThrow("SubmissionType"));
                form.FormType = formsCursor.getString(formsCursor.getColumnIndexOrThrow("FormType"));
                form.SubmissionId = formsCursor.getString(formsCursor.getColumnIndexOrThrow("SubmittedFormId"));
                form.maintainDetailId = formsCursor.getString(formsCursor.getColumnIndexOrThrow("main_detail_id"));
                form.SavedDate = formsCursor.getString(formsCursor.getColumnIndexOrThrow("SavedDate"));
                form.SavedName = formsCursor.getString(formsCursor.getColumnIndexOrThrow("SavedFormName"));
                form.isMaintainForm = formsCursor.getInt(formsCursor.getColumnIndexOrThrow("IsMaintainForm"));
                form.TenancyRef = formsCursor.getString(formsCursor.getColumnIndexOrThrow("TenancyRef"));
                form.PlaceRef = formsCursor.getString(formsCursor.getColumnIndexOrThrow("PlaceRef"));
                form.FullName = formsCursor.getString(formsCursor.getColumnIndexOrThrow("FullName"));
                form.Address = formsCursor.getString(formsCursor.getColumnIndexOrThrow("Address"));
                form.ExecuteWhenAnswerGuid = formsCursor.getString(formsCursor.getColumnIndexOrThrow("ExecuteWhenAnswerGuid"));
                form.ExecuteWhenAnswerID = formsCursor.getInt(formsCursor.getColumnIndexOrThrow("ExecuteWhenAnswerID"));
                form.ExecuteWhenFieldGuid = formsCursor.getString(formsCursor.getColumnIndexOrThrow("ExecuteWhenFieldGuid"));
                form.ExecuteWhenLogicalOperator = formsCursor.getInt(formsCursor.getColumnIndexOrThrow("ExecuteWhenLogicalOperator"));
                form.CurrentStage = formsCursor.getInt(formsCursor.getColumnIndexOrThrow("CurrentStage"));
                form.CurrentGUID = formsCursor.getString(formsCursor.getColumnIndexOrThrow("CurrentGUID"));
                form.TaskID = formsCursor.getString(formsCursor.getColumnIndexOrThrow("TaskID"));
                form.AdapterID = formsCursor.getString(formsCursor.getColumnIndexOrThrow("AdapterID"));
                form.Completed = formsCursor.getString(formsCursor.getColumnIndexOrThrow("Completed"));
                form.localSavedName = formsCursor.getString(formsCursor.getColumnIndexOrThrow("localName"));
                // FormTokens holds the map written by saveFormTokensToDB. A null column leaves the
                // form's tokens at their default.
                if (formsCursor.getString(formsCursor.getColumnIndexOrThrow("FormTokens")) != null)
                    form.setFormTokens(Utils.convertStringToHashMap(formsCursor.getString(formsCursor.getColumnIndexOrThrow("FormTokens"))));
                // Form-level endpoints (stage id -1) are loaded only when the row's
                // UnusedLocalEndpoints text is "true".
                form.setHasLocalEndPoints(Boolean.valueOf(formsCursor.getString(formsCursor.getColumnIndexOrThrow("UnusedLocalEndpoints"))));
                if (form.isHasLocalEndPoints()) {
                    form.setLocalFormEndpoints(localFormEndpointsDao.queryLocalFormEndpoints(form.FormLiteID, -1L, false));
                }
                form.SubmissionID = formsCursor.getString(formsCursor.getColumnIndexOrThrow("SubmissionID"));
                forms.add(form);
                formsCursor.moveToNext();
            }
            formsCursor.close();
        }
        return forms;
    }

    /**
     * Maps only the cursor's current row; the caller positions the cursor and closes it.
     */
    public Form getFormFromDB(Cursor formsCursor) {
        Form form = new Form();
        form.FormLiteID = formsCursor.getLong(formsCursor.getColumnIndexOrThrow("_id"));
        form.Category = formsCursor.getString(formsCursor.getColumnIndexOrThrow("Category"));
        form.DefaultRepository = formsCursor.getString(formsCursor.getColumnIndexOrThrow("DefaultRepository"));
        form.RepositoryPath = formsCursor.getString(formsCursor.getColumnIndexOrThrow("RepositoryPath"));
        form.FormCreatedDate = formsCursor.getString(formsCursor.getColumnIndexOrThrow("FormCreatedDate"));
        form.FormDescription = formsCursor.getString(formsCursor.getColumnIndexOrThrow("FormDescription"));
        form.FormId = formsCursor.getString(formsCursor.getColumnIndexOrThrow("FormId"));
        form.FormVersionId = formsCursor.getString(formsCursor.getColumnIndexOrThrow("FormVersionID"));
        form.FormName = formsCursor.getString(formsCursor.getColumnIndexOrThrow("FormName"));
        form.FormVersion = formsCursor.getString(formsCursor.getColumnIndexOrThrow("FormVersion"));
        form.IndexReference = formsCursor.getString(formsCursor.getColumnIndexOrThrow("IndexReference"));
        form.Repository = formsCursor.getString(formsCursor.getColumnIndexOrThrow("Repository"));
        form.RepositoryPath = formsCursor.getString(formsCursor.getColumnIndexOrThrow("RepositoryPath"));
        form.SubmissionType = formsCursor.getString(formsCursor.getColumnIndexOrThrow("SubmissionType"));
        form.FormType = formsCursor.getString(formsCursor.getColumnIndexOrThrow("FormType"));
        form.SubmissionId = formsCursor.getString(formsCursor.getColumnIndexOrThrow("SubmittedFormId"));
        form.isMaintainForm = formsCursor.getInt(formsCursor.getColumnIndexOrThrow("IsMaintainForm"));
        form.SavedDate = formsCursor.getString(formsCursor.getColumnIndexOrThrow("SavedDate"));
        form.SavedName = formsCursor.getString(formsCursor.getColumnIndexOrThrow("SavedFormName"));
        form.TenancyRef = formsCursor.getString(formsCursor.getColumnIndexOrThrow("TenancyRef"));
        form.PlaceRef = formsCursor.getString(formsCursor.getColumnIndexOrThrow("PlaceRef"));
        form.FullName = formsCursor.getString(formsCursor.getColumnIndexOrThrow("FullName"));
        form.Address = formsCursor.getString(formsCursor.getColumnIndexOrThrow("Address"));
        form.Longitude = formsCursor.getString(formsCursor.getColumnIndexOrThrow("Longitude"));
        form.Latitude = formsCursor.getString(formsCursor.getColumnIndexOrThrow("Latitude"));
        form.ExecuteWhenAnswerGuid = formsCursor.getString(formsCursor.getColumnIndexOrThrow("ExecuteWhenAnswerGuid"));
        form.ExecuteWhenAnswerID = formsCursor.getInt(formsCursor.getColumnIndexOrThrow("ExecuteWhenAnswerID"));
        form.ExecuteWhenFieldGuid = formsCursor.getString(formsCursor.getColumnIndexOrThrow("ExecuteWhenFieldGuid"));
        form.ExecuteWhenLogicalOperator = formsCursor.getInt(formsCursor.getColumnIndexOrThrow("ExecuteWhenLogicalOperator"));
        form.CurrentStage = formsCursor.getInt(formsCursor.getColumnIndexOrThrow("CurrentStage"));
        form.CurrentGUID = formsCursor.getString(formsCursor.getColumnIndexOrThrow("CurrentGUID"));
        form.TaskID = formsCursor.getString(formsCursor.getColumnIndexOrThrow("TaskID"));
        form.AdapterID = formsCursor.getString(formsCursor.getColumnIndexOrThrow("AdapterID"));
        form.Completed = formsCursor.getString(formsCursor.getColumnIndexOrThrow("Completed"));
        form.localSavedName = formsCursor.getString(formsCursor.getColumnIndexOrThrow("localName"));
        if (formsCursor.getString(formsCursor.getColumnIndexOrThrow("FormTokens")) != null)
            form.setFormTokens(Utils.convertStringToHashMap(formsCursor.getString(formsCursor.getColumnIndexOrThrow("FormTokens"))));
        form.setHasLocalEndPoints(Boolean.valueOf(formsCursor.getString(formsCursor.getColumnIndexOrThrow("UnusedLocalEndpoints"))));
        if (form.isHasLocalEndPoints()) {
            form.setLocalFormEndpoints(localFormEndpointsDao.queryLocalFormEndpoints(form.FormLiteID, -1L, false));
        }
        form.SubmissionID = formsCursor.getString(formsCursor.getColumnIndexOrThrow("SubmissionID"));
        form.SubmittedFormGUID = formsCursor.getString(formsCursor.getColumnIndexOrThrow("SubmittedFormGUID"));

        return form;
    }

    /**
     * Maps every row of the cursor to a FormFields, starting from the first row whatever the
     * current position, and returns them all, grid rows included. A null or empty cursor gives an
     * empty list. The caller closes the cursor.
     */
    public ArrayList<FormFields> getFormFieldsFromDB(Cursor templateFormGridFields) {
        ArrayList<FormFields> alFormFields = new ArrayList<>();
        FormFields field;
        if (templateFormGridFields != null)
            if (templateFormGridFields.moveToFirst()) {
                while (!templateFormGridFields.isAfterLast()) {
                    field = new FormFields();
                    field.FormId = templateFormGridFields.getLong(templateFormGridFields.getColumnIndexOrThrow("FormId"));
                    field.AllowableAnswer = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AllowableAnswer"));
                    field.AllowableAnswerDate = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AllowableAnswerDate"));
                    field.AllowableAnswerKey = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AllowableAnswerKey"));
                    field.AllowableAnswerNumeric = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AllowableAnswerNumeric"));
                    field.AllowableAnswerText = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AllowableAnswerText"));
                    field.AllowableAnswerParentKey = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AllowableAnswerParentKey"));
                    field.AllowableAnswerID = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AllowableAnswerID"));
                    field.CascadingParentID = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("CascadingParentID"));
                    field.DefaultValue = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("DefaultValue"));
                    field.ElementType = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("ElementType"));
                    field.FieldId = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("FieldId"));
                    field.FieldLabel = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("FieldLabel"));
                    field.FontSize = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("FontSize"));
                    field.FormVersionID = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("FormVersionID"));
                    field.FormName = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("FormName"));
                    field.FormPage = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("FormPage"));
                    field.MaxFieldLength = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("MaxFieldLength"));
                    field.MaximumDate = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("MaximumDate"));
                    field.MaximumValue = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("MaximumValue"));
                    field.MinimumDate = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("MinimumDate"));
                    field.MinimumValue = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("MinimumValue"));
                    field.MultichoiceAnswer = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("MultichoiceAnswer"));
                    field.ReadOnly = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("ReadOnly"));
                    field.RegEx = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("RegEx"));
                    field.Required = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("Required"));
                    field.SegmentId = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("SegmentId"));
                    field.SegmentName = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("SegmentName"));
                    field.SegmentUniqueGuid = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("SegmentUniqueGuid"));
                    field.UseAsInputGrid = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("UseAsInputGrid"));
                    field.TableRowNo = templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("TableRowNo"));
                    field.Refreshable = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("Refreshable"));
                    field.StartPointID = templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("StartPointID"));
                    field.StartPointColumn = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("StartPointColumn"));
                    field.DatabaseTokenID = templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("DatabaseTokenID"));
                    field.Token = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("Token"));
                    field.AnswerType = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AnswerType"));
                    field.AnswerText = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AnswerText"));
                    field.AnswerFile = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AnswerFile"));
                    field.AnswerDisplay = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AnswerDisplay"));
                    field.AnswerNumeric = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AnswerNumeric"));
                    field.ToggleDisplayAnswerID = templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("ToggleDisplayAnswerID"));
                    field.ToggleDisplayFieldID = templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("ToggleDisplayFieldID"));
                    field.Enabled = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("Enabled"));
                    field.Hidden = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("Hidden"));
                    field.TokenIDs = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("TokenIDs"));
                    field.Tooltip = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("Tooltip"));
                    field.EmptyWarning = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("EmptyWarning"));
                    field.ValidationMessage = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("ValidationMessage"));
                    field.MinRows = templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("MinRows"));
                    field.MaxRows = templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("MaxRows"));
                    field.size = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("compressSize"));
                    field.DisplayAsTable = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("DisplayAsTable"));
                    field.SubmittedFormField = Boolean.valueOf(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("FieldSubmitted")));
                    field.setPhoneNumber(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("PhoneNumber")));
                    field.setUrlAddress(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("UrlAddress")));
                    field.setUrlEmbedded(Boolean.valueOf(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("UrlEmbed"))));
                    field.setValidationFieldId(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("ValidationFieldId")));
                    field.setValidationFieldMessage(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("ValidationFieldMessage")));
                    field.setValidationOperator(templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("ValidationOperator")));
                    field.setPictureScale(templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("PictureScale")));
                    field.setPictureFileName(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("PictureFileName")));
                    // PictureStream is stored Base64-encoded and is decoded back to bytes here.
                    field.setPictureStream(Base64.decode(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("PictureStream")), Base64.DEFAULT));
                    field.setSubmitBackWithForm(Boolean.valueOf(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("SubmitBackWithForm"))));
                    field.setShowAsCollapsed(Boolean.valueOf(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("ShowAsCollapsed"))));
                    // StageID is read as an integer and kept as text, so a stage-0 field reads
                    // "0".
                    field.StageID = templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("StageID")) + "";
                    field.ControlGUID = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("ControlGUID"));
                    // DisplayMapping holds entries separated by ';', each with six '|'-separated
                    // parts: AnswerGUID, AnswerID, LogicalOperator, ToggleFieldGUID, ToggleFieldID
                    // and DisplayOption. "g1|5|1|g2|7|x;g3|6|1|g4|8|y" gives two mappings, and an
                    // empty string gives none.
                    String displayMappings = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("DisplayMapping"));
                    List<DisplayMapping> mDisplayMapping = new ArrayList<>();
                    if (displayMappings != null) {
                        String[] tokens = displayMappings.split(";");
                        if (!tokens[0].isEmpty()) {
                            for (String token : tokens) {
                                String[] subTokens = token.split("\\|");
                                DisplayMapping displayMapping = new DisplayMapping();
                                displayMapping.AnswerGUID = subTokens[0];
                                displayMapping.AnswerID = subTokens[1];
                                displayMapping.LogicalOperator = subTokens[2];
                                displayMapping.ToggleFieldGUID = subTokens[3];
                                displayMapping.ToggleFieldID = subTokens[4];
                                displayMapping.DisplayOption = subTokens[5];
                                mDisplayMapping.add(displayMapping);
                            }
                        }
                    }
                    field.displayMappings = mDisplayMapping;
                    field.DrillDownFilterColumnsEnhanced = new ArrayList<>();
                    // DatasetID
                    field.DatasetID = templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("DatasetID"));

                    String ddfcString = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("DrillDownFilterColumns"));
                    String displayColumnsString = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("DisplayColumns"));
                    String searchColumnsString = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("SearchColumns"));

                    List<String> ddfcList = new ArrayList<>();
                    // Empty or NULL columns share one empty list among the three properties of
                    // this field. Non-empty ones become fixed-size Arrays.asList views, so "a;b"
                    // gives [a, b].
                    field.DrillDownFilterColumns = ddfcString == null || ddfcString.isEmpty() ? ddfcList : Arrays.asList(ddfcString.split(";"));

                    field.DisplayColumns = displayColumnsString == null || displayColumnsString.isEmpty() ? ddfcList : Arrays.asList(displayColumnsString.split(";"));

                    field.SearchColumns = searchColumnsString == null || searchColumnsString.isEmpty() ? ddfcList : Arrays.asList(searchColumnsString.split(";"));

                    field.KeyColumn = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("KeyColumn"));
                    field.ValueColumn = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("ValueColumn"));

                    field.CascadingWorkoutIDs = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("CascadingWorkoutIDs"));
                    field.TokenLoaded = Boolean.valueOf(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("TokenLoaded")));

                    field.TokenType = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("TokenType"));
                    field.TokenDatasetControlGuid = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("TokenDatasetControlGuid"));
                    field.TokenDatasetColumn = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("TokenDatasetColumn"));

                    String arithmeticMappingJson = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("ArithmeticMapping"));
                    // The column holds JSON that Gson turns back into an ArithmeticMapping; empty
                    // or NULL leaves it unset.
                    if (!TextUtils.isEmpty(arithmeticMappingJson))
                        field.arithmeticMapping = new Gson().fromJson(arithmeticMappingJson, ArithmeticMapping.class);

                    alFormFields.add(field);

                    templateFormGridFields.moveToNext();
                }
            }
        return alFormFields;
    }

    /**
     * Same column mapping as the one-argument overload, plus grid bookkeeping. Unless
     * skipGridRetrieving is set, every grid row (TableRowNo above -1) goes into mapFields under
     * its SegmentId, and each grid's first SegmentUniqueGuid is recorded in segmentIds; both maps
     * may be null when skipping. refreshDrillDown also loads drill-down items. Only TableRowNo -1
     * rows are returned, so grid rows reach the caller only through mapFields.
     */
    public ArrayList<FormFields> getFormFieldsFromDB(Cursor templateFormGridFields, Multimap<Integer, FormFields> mapFields, Map<Integer, String> segmentIds, boolean skipGridRetrieving, int segmentId, boolean refreshDrillDown) {
        ArrayList<FormFields> alFormFields = new ArrayList<>();
        FormFields field;
        if (templateFormGridFields != null)
            if (templateFormGridFields.moveToFirst()) {
                while (!templateFormGridFields.isAfterLast()) {
                    field = new FormFields();
                    field.FormId = templateFormGridFields.getLong(templateFormGridFields.getColumnIndexOrThrow("FormId"));
                    field.AllowableAnswer = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AllowableAnswer"));
                    field.AllowableAnswerDate = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AllowableAnswerDate"));
                    field.AllowableAnswerKey = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AllowableAnswerKey"));
                    field.AllowableAnswerNumeric = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AllowableAnswerNumeric"));
                    field.AllowableAnswerText = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AllowableAnswerText"));
                    field.AllowableAnswerParentKey = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AllowableAnswerParentKey"));
                    field.AllowableAnswerID = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AllowableAnswerID"));
                    field.CascadingParentID = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("CascadingParentID"));
                    field.DefaultValue = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("DefaultValue"));
                    field.ElementType = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("ElementType"));
                    field.FieldId = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("FieldId"));
                    field.FieldLabel = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("FieldLabel"));
                    field.FontSize = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("FontSize"));
                    field.FormVersionID = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("FormVersionID"));
                    field.FormName = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("FormName"));
                    field.FormPage = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("FormPage"));
                    field.MaxFieldLength = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("MaxFieldLength"));
                    field.MaximumDate = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("MaximumDate"));
                    field.MaximumValue = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("MaximumValue"));
                    field.MinimumDate = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("MinimumDate"));
                    field.MinimumValue = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("MinimumValue"));
                    field.MultichoiceAnswer = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("MultichoiceAnswer"));
                    field.ReadOnly = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("ReadOnly"));
                    field.RegEx = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("RegEx"));
                    field.Required = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("Required"));
                    field.SegmentId = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("SegmentId"));
                    field.SegmentName = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("SegmentName"));
                    field.SegmentUniqueGuid = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("SegmentUniqueGuid"));
                    field.UseAsInputGrid = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("UseAsInputGrid"));
                    field.TableRowNo = templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("TableRowNo"));
                    field.Refreshable = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("Refreshable"));
                    field.StartPointID = templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("StartPointID"));
                    field.StartPointColumn = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("StartPointColumn"));
                    field.DatabaseTokenID = templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("DatabaseTokenID"));
                    field.Token = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("Token"));
                    field.AnswerType = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AnswerType"));
                    field.AnswerText = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AnswerText"));
                    field.AnswerFile = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AnswerFile"));
                    field.AnswerDisplay = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AnswerDisplay"));
                    field.AnswerNumeric = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("AnswerNumeric"));
                    field.ToggleDisplayAnswerID = templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("ToggleDisplayAnswerID"));
                    field.ToggleDisplayFieldID = templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("ToggleDisplayFieldID"));
                    field.Enabled = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("Enabled"));
                    field.Hidden = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("Hidden"));
                    field.TokenIDs = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("TokenIDs"));
                    field.Tooltip = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("Tooltip"));
                    field.EmptyWarning = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("EmptyWarning"));
                    field.ValidationMessage = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("ValidationMessage"));
                    field.MinRows = templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("MinRows"));
                    field.MaxRows = templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("MaxRows"));
                    field.size = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("compressSize"));
                    field.DisplayAsTable = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("DisplayAsTable"));
                    field.SubmittedFormField = Boolean.valueOf(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("FieldSubmitted")));
                    field.setPhoneNumber(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("PhoneNumber")));
                    field.setUrlAddress(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("UrlAddress")));
                    field.setUrlEmbedded(Boolean.valueOf(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("UrlEmbed"))));
                    field.setValidationFieldId(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("ValidationFieldId")));
                    field.setValidationFieldMessage(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("ValidationFieldMessage")));
                    field.setValidationOperator(templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("ValidationOperator")));
                    field.setPictureScale(templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("PictureScale")));
                    field.setPictureFileName(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("PictureFileName")));
                    field.setPictureStream(Base64.decode(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("PictureStream")), Base64.DEFAULT));
                    field.setSubmitBackWithForm(Boolean.valueOf(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("SubmitBackWithForm"))));
                    field.setShowAsCollapsed(Boolean.valueOf(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("ShowAsCollapsed"))));
                    field.StageID = templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("StageID")) + "";
                    field.ControlGUID = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("ControlGUID"));
                    String displayMappings = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("DisplayMapping"));
                    List<DisplayMapping> mDisplayMapping = new ArrayList<>();
                    if (displayMappings != null) {
                        String[] tokens = displayMappings.split(";");
                        if (!tokens[0].isEmpty()) {
                            for (String token : tokens) {
                                String[] subTokens = token.split("\\|");
                                DisplayMapping displayMapping = new DisplayMapping();
                                displayMapping.AnswerGUID = subTokens[0];
                                displayMapping.AnswerID = subTokens[1];
                                displayMapping.LogicalOperator = subTokens[2];
                                displayMapping.ToggleFieldGUID = subTokens[3];
                                displayMapping.ToggleFieldID = subTokens[4];
                                displayMapping.DisplayOption = subTokens[5];
                                mDisplayMapping.add(displayMapping);
                            }
                        }
                    }
                    field.displayMappings = mDisplayMapping;
                    field.DrillDownFilterColumnsEnhanced = new ArrayList<>();
                    // DatasetID
                    field.DatasetID = templateFormGridFields.getInt(templateFormGridFields.getColumnIndexOrThrow("DatasetID"));

                    String ddfcString = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("DrillDownFilterColumns"));
                    String displayColumnsString = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("DisplayColumns"));
                    String searchColumnsString = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("SearchColumns"));

                    List<String> ddfcList = new ArrayList<>();
                    field.DrillDownFilterColumns = ddfcString == null || ddfcString.isEmpty() ? ddfcList : Arrays.asList(ddfcString.split(";"));

                    field.DisplayColumns = displayColumnsString == null || displayColumnsString.isEmpty() ? ddfcList : Arrays.asList(displayColumnsString.split(";"));

                    field.SearchColumns = searchColumnsString == null || searchColumnsString.isEmpty() ? ddfcList : Arrays.asList(searchColumnsString.split(";"));

                    // Drill-down items come from a separate table, so they are loaded only when
                    // asked, as getStagesFromDB does for templates.
                    if (refreshDrillDown && field.DrillDownFilterColumns != null && field.DrillDownFilterColumns.size() > 0) {
                        List<DrillDownFilterItem> drillDownFilterItems = getDrillDownFilterColumnsEnhancedFields(field);
                        field.DrillDownFilterColumnsEnhanced.addAll(drillDownFilterItems);
                    }

                    field.KeyColumn = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("KeyColumn"));
                    field.ValueColumn = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("ValueColumn"));

                    field.CascadingWorkoutIDs = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("CascadingWorkoutIDs"));
                    field.TokenLoaded = Boolean.valueOf(templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("TokenLoaded")));

                    field.TokenType = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("TokenType"));
                    field.TokenDatasetControlGuid = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("TokenDatasetControlGuid"));
                    field.TokenDatasetColumn = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("TokenDatasetColumn"));

                    String arithmeticMappingJson = templateFormGridFields.getString(templateFormGridFields.getColumnIndexOrThrow("ArithmeticMapping"));
                    if (!TextUtils.isEmpty(arithmeticMappingJson))
                        field.arithmeticMapping = new Gson().fromJson(arithmeticMappingJson, ArithmeticMapping.class);

                    // SegmentId must parse as an integer whenever grid bookkeeping runs.
                    if (!skipGridRetrieving) {

                        int segment = Integer.valueOf(field.SegmentId);
                        // Adding fields to mapFields(Multimap)
                        if (field.TableRowNo > -1) {
                            mapFields.put(segment, field);
                        }
                        // Adding fields to segmentIds
                        if (Boolean.parseBoolean(field.UseAsInputGrid)) {
                            // The first GUID seen for a segment is kept; later rows of the same
                            // grid don't replace it.
                            if (!segmentIds.containsKey(segment)) {
                                segmentIds.put(segment, field.SegmentUniqueGuid);

                            }
                        }
                    }

                    // Rows with any other TableRowNo are grid cells and stay out of the returned
                    // list.
                    if (field.TableRowNo == -1)
                        alFormFields.add(field);

                    templateFormGridFields.moveToNext();
                }
            }

        return alFormFields;
    }

    /**
     * Loads every drill-down filter row stored for the field's form, filtered by formLiteId only.
     * A field therefore receives the rows of all fields of that form, each carrying its own
     * fieldId.
     */
    public List<DrillDownFilterItem> getDrillDownFilterColumnsEnhancedFields(FormFields field) {
        List<DrillDownFilterItem> drillDownFilterItems = new ArrayList<>();
        String where = String.format("%1$s='%2$s'", "formLiteId", Long.valueOf(field.FormId));

        Cursor cursor = context.getContentResolver().query(Base.DrillDownFilterColumnsEnhanced.CONTENT_URI,
                Base.DrillDownFilterColumnsEnhanced.columns,
                where,
                null,
                null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    String columnName = cursor.getString(cursor.getColumnIndexOrThrow("columnName"));
                    boolean isHidden = Boolean.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("isHidden")));
                    String fieldKeyId = cursor.getString(cursor.getColumnIndexOrThrow("fieldId"));
                    String answer = cursor.getString(cursor.getColumnIndexOrThrow("answer"));

                    DrillDownFilterItem item = new DrillDownFilterItem(columnName, fieldKeyId, isHidden, answer);
                    drillDownFilterItems.add(item);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return drillDownFilterItems;
    }

    /**
     * Returns the rows of form formLiteId whose FieldSubmitted column is 'true', ordered by _id
     * ascending. Grid bookkeeping is off, so grid cells are left out because only TableRowNo -1
     * rows come back. Returns null if the query gives no cursor.
     */
    public ArrayList<FormFields> getSubmittedFormFields(long formLiteId) {
        // Retrieves an ArrayList containing just the submittable fields.
        String selection = String.format("%1$s='%2$s' AND %3$s='true'", "FormId", formLiteId, "FieldSubmitted");
        String sortOrder = String.format("%s ASC", "_id");
        Cursor cursor = context.getContentResolver().query(Base.FormFields.CONTENT_URI, null, selection, null, sortOrder);
        if (cursor != null) {
            FormHelper fh = new FormHelper(context);
            // skipGridRetrieving is true, so the null maps are never touched.
            ArrayList<FormFields> fields = fh.getFormFieldsFromDB(cursor, null, null, true, 0, false);
            cursor.close();
            return fields;
        }
        return null;
    }

    /**
     * Updates an already stored form in place, unlike addFormToLibrary, which inserts a new row.
     * It writes the answers of every non-grid field, replaces all grid rows, refreshes the Forms
     * row's saved date, subject and stage, and reapplies earlier-submitted answers. Depending on
     * the flags and functionType, it then shows a saved message, removes stray files, or marks the
     * row SUBMITTED_FORM and closes the screen.
     */
    public void saveIncompleteForm(boolean doSubmit, boolean trackErrors) {
        String where;
        // One Provider serves both transactions in this method: the answer updates here and the
        // submitted-field overlay below.
        Provider provider = new Provider(context);
        provider.beginTrans();
        for (int index = 0; index < formFields.size(); index++) {
            ContentValues cvFormFields = new ContentValues();
            FormFields field = formFields.get(index);
            if (!Boolean.valueOf(field.UseAsInputGrid)) {
                // Only the answer columns and TokenLoaded change; the field's definition columns
                // stay as stored. Rows are matched by an unquoted FieldId and FormId.
                cvFormFields.put("AnswerText", field.AnswerText);
                cvFormFields.put("AnswerFile", field.AnswerFile);
                cvFormFields.put("AnswerDisplay", field.AnswerDisplay);
                cvFormFields.put("AnswerNumeric", field.AnswerNumeric);
                cvFormFields.put("TokenLoaded", String.valueOf(field.TokenLoaded));
                where = "FieldId=" + field.FieldId + " AND FormId=" + form.FormLiteID;
                provider.updateBulk(Base.FormFields.CONTENT_URI, cvFormFields, where, null);
            }
        }
        provider.endTrans();
        // Grid rows are deleted and re-inserted
        where = "TableRowNo>=0" + " AND " + "FormId" + '=' + form.FormLiteID;
        // All grid rows are deleted first and the current ones re-inserted, so rows the user
        // removed disappear. Doing it the other way round would delete the new rows too.
        context.getContentResolver().delete(Base.FormFields.CONTENT_URI, where, null);
        if (mapAddedGridFields.size() > 0) {
            Set<String> validColumns = Shared.getValidColumnNames(context, Base.FormFields.CONTENT_URI);
            for (Map.Entry<Integer, ArrayList<FormFields>> entry : mapAddedGridFields.entrySet()) {
                // Get all the fields one by one and assign that to 'gridFields'
                ArrayList<FormFields> gridFields = entry.getValue();
                if (gridFields != null && !gridFields.isEmpty()) {
                    ArrayList<ContentValues> childValues = new ArrayList<>();
                    for (FormFields field : gridFields) {
                        ContentValues cvFormFields = new ContentValues();
                        // We add all the fields one by one to the ContentValues: cvFormFields
                        Shared.constructFieldValuesForDB(context, form.FormLiteID, Long.parseLong(form.FormVersionId), field, cvFormFields, true, true);
                        // The field's own StageID overrides whatever constructFieldValuesForDB put
                        // there, keeping staged grid rows tied to their stage.
                        if (field.StageID != null) {
                            cvFormFields.put("StageID", field.StageID);
                        }
                        // Keep only the columns the table has
                        ContentValues validValues = new ContentValues();
                        for (Map.Entry<String, Object> mEntry : cvFormFields.valueSet()) {
                            String key = mEntry.getKey();
                            Object value = mEntry.getValue();
                            if (validColumns.contains(key)) {
                                // Same cleaning as in addFormToLibrary: text loses every character
                                // outside printable ASCII and is trimmed.
                                if (value instanceof String)
                                    validValues.put(key, ((String) value).replaceAll("[^\\p{Print}]", "").trim());
                                else
                                    validValues.put(key, String.valueOf(value));
                            }
                        }
                        if (!validValues.valueSet().isEmpty())
                            childValues.add(validValues);
                    }
                    if (!childValues.isEmpty()) {
                        ContentValues[] formInsertFields = childValues.toArray(new ContentValues[0]);
                        context.getContentResolver().bulkInsert(Base.FormFields.CONTENT_URI, formInsertFields);
                    }
                }
            }
        }

        // Here we update the form and save it's location
        ContentValues values = new ContentValues();
        // The saved date is refreshed to now, in the standardDateTimeSeconds pattern.
        values.put("SavedDate", Shared.standardDateTimeSeconds.print(new DateTime()));
        values.put("UnusedLocalEndpoints", String.valueOf(form.isUnusedEndpointsPresent()));
        if (people != null) {
            values.put("TenancyRef", people.TenancyReference);
            values.put("PlaceRef", people.PlaceRef);
            values.put("FullName", people.FullName);
            values.put("Address", people.Address);
            PeopleHelper helper = new PeopleHelper(context);
            helper.savePeopleData(people, false);
        } else if (property != null) {
            values.put("TenancyRef", "***_" + property.LocationType);
            values.put("PlaceRef", property.PlaceRef);
            values.put("FullName", property.Address1);
            values.put("Address", property.Address);
            PropertyHelper helper = new PropertyHelper(context);
            helper.savePropertyData(property, false);
        } else {
            // With no person or property chosen, the subject already on the form is written back
            // unchanged.
            values.put("TenancyRef", form.TenancyRef);
            values.put("PlaceRef", form.PlaceRef);
            values.put("FullName", form.FullName);
            values.put("Address", form.Address);
        }
        // stageTracker 0 stores CurrentStage -1, the same value templates use; otherwise the
        // form's CurrentStage is kept.
        values.put("CurrentStage", stageTracker == 0 ? -1 : form.CurrentStage);
        // Uri of the current form
        Uri uri = ContentUris.withAppendedId(Base.Forms.CONTENT_ID_URI_BASE, form.FormLiteID);
        // ureturn is the number of Forms rows updated; the saved message needs exactly 1.
        int ureturn = context.getContentResolver().update(uri, values, null, null);
        // Update the submitted fields of this form
        if (submittedFormFields != null && submittedFormFields.size() > 0) {
            // Same overlay as in addFormToLibrary, always flagged as submitted fields here.
            // StageID is removed so each row keeps its stored stage.
            provider.beginTrans();
            for (FormFields submittedField : submittedFormFields) {

                if (!Boolean.valueOf(submittedField.UseAsInputGrid)) {
                    ContentValues cvFormFields = new ContentValues();
                    submittedField.SubmittedFormField = true;
                    Shared.constructFieldValuesForDB(context, form.FormLiteID, Long.valueOf(form.FormVersionId), submittedField, cvFormFields, true, false);
                    cvFormFields.remove("StageID");
                    where = "FieldId=" + submittedField.FieldId + " AND FormId=" + form.FormLiteID;
                    provider.updateBulk(Base.FormFields.CONTENT_URI, cvFormFields, where, null);
                }
            }
            provider.endTrans();
        }
        //Prepares the "updated" message for the user
        String messageString = String.format(context.getResources().getString(R.string.lbl_form_saved), form.FormName + " (" + form.SavedName + ")");
        // functionType 10 names the form in the message without its saved name.
        if (FormHelper.functionType == 10)
            messageString = String.format(context.getResources().getString(R.string.lbl_form_saved), form.FormName);
        // With trackErrors false, the save is silent.
        if (ureturn == 1 && trackErrors)
            //the saved message is displayed
            Shared.MsgDialog(context, messageString, context.getResources().getString(R.string.msg_notification));

        //Tidy folder, remove dross
        if (FormHelper.functionType == 7) {
            // With functionType 7, files in the form's folder that no top-level or grid field's
            // AnswerFile names are deleted. With a.jpg and b.jpg on disk and only "a.jpg"
            // referenced, b.jpg is removed.
            File sourceDir = new File(context.getFilesDir(), "/Incomplete Forms/" + form.FormLiteID);
            ArrayList<String> folder = new ArrayList<>();
            if (sourceDir.exists()) {
                File[] copiedFiles = sourceDir.listFiles();
                String fileName;
                for (File file : copiedFiles) {
                    // The same as the file's name: the text after the last '/'.
                    fileName = (file.getAbsolutePath()).substring(file.getAbsolutePath().lastIndexOf('/') + 1);
                    boolean found = false;
                    for (FormFields field : formFields) {
                        if (!TextUtils.isEmpty(field.AnswerFile)) {
                            // AnswerFile may list several names separated by commas; any exact
                            // match keeps the file.
                            String[] parts = field.AnswerFile.split(",");
                            for (String part : parts) {
                                if (fileName.equals(part))
                                    found = true;
                            }
                        }
                    }
                    //looping grids
                    if (mapAddedGridFields.size() > 0) {
                        for (Map.Entry<Integer, ArrayList<FormFields>> entry : mapAddedGridFields.entrySet()) {
                            ArrayList<FormFields> gridFields = entry.getValue();
                            for (int index = 0; index < gridFields.size(); index++) {
                                FormFields field = gridFields.get(index);
                                if (!TextUtils.isEmpty(field.AnswerFile)) {
                                    String[] parts = field.AnswerFile.split(",");
                                    for (String part : parts) {
                                        if (fileName.equals(part))
                                            found = true;
                                    }
                                }
                            }
                        }
                    }
                    //weed out the strays
                    if (!found)
                        folder.add(file.getAbsolutePath());
                }

                // Deletion happens after the scan, so the listing is not changed while it is
                // walked.
                for (String strPath : folder) {
                    File file = new File(strPath);
                    if (file.exists())
                        file.delete();
                }
            }
        }
        // doSubmit re-marks the row as SUBMITTED_FORM. The screen finishes and the queued toast
        // shows only if that update hits a row.
        if (doSubmit) {
            ContentValues cv = new ContentValues();
            cv.put("SavedFormName", "SUBMITTED_FORM");

            Uri form_uri = ContentUris.withAppendedId(Base.Forms.CONTENT_ID_URI_BASE, form.FormLiteID);
            int update_status = context.getContentResolver().update(form_uri, cv, null, null);
            if (update_status > 0) {
                ((FormActivity) context).finish();
                showToastMessage(context, String.format(context.getResources().getString(R.string.lbl_form_submitted_to_upload_queue), form.FormName));
            }
        }
    }

    // Loads the form's stages with their fields and local endpoints
    public Stages getStagesFromDB(long formLiteId, boolean templateForm) {
        // Reads the form's stage rows in query order into a Stages, each with its field rows
        // (StageID equal to the stage's _id) and its local endpoints. For a template,
        // StageSubmitted is forced false, drill-down items are loaded, and answer text, date,
        // numeric value and type are cleared so the copy starts blank. Stages.formStages is
        // assigned only when at least one stage row exists.
        logger.debug(new LogEntry(null, null, null, null, "FormLiteID: " + formLiteId + ", TemplateForm: " + templateForm).toString());
        String where = "FormId=" + formLiteId;
        Cursor cursor = context.getContentResolver().query(Base.Stages.CONTENT_URI, null, where, null, null);
        Stages mStages = new Stages();

        if (cursor != null) {
            ArrayList<FormStages> alFormStages = new ArrayList<>();
            FormStages fs;
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    fs = new FormStages();
                    long liteId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    fs.MoveNextLogicalOperator = cursor.getString(cursor.getColumnIndexOrThrow("MoveNextLogicalOperator"));
                    fs.MoveNextWhenFieldID = cursor.getString(cursor.getColumnIndexOrThrow("MoveNextWhenFieldID"));
                    fs.MoveNextWhenAnswerID = cursor.getInt(cursor.getColumnIndexOrThrow("MoveNextWhenAnswerID"));
                    fs.MoveNextWhenAnswer = cursor.getString(cursor.getColumnIndexOrThrow("MoveNextWhenAnswer"));
                    fs.ShowPreviousFields = cursor.getString(cursor.getColumnIndexOrThrow("ShowPreviousFields"));
                    fs.StageGuid = cursor.getString(cursor.getColumnIndexOrThrow("StageGuid"));
                    fs.setTerminateWhenAnswer(cursor.getString(cursor.getColumnIndexOrThrow("TerminateWhenAnswer")));
                    // These integer columns are read as text and parsed with Integer.valueOf.
                    fs.setTerminateWhenAnswerId(Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("TerminateWhenAnswerId"))));
                    fs.setTerminateWhenFieldId(cursor.getString(cursor.getColumnIndexOrThrow("TerminateWhenFieldId")));
                    fs.setTerminateWhenLogicalOperator(Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("TerminateWhenLogicalOperator"))));
                    fs.setStatusColorHexCode(cursor.getString(cursor.getColumnIndexOrThrow("StatusColorHexCode")));
                    fs.setStatusDescription(cursor.getString(cursor.getColumnIndexOrThrow("StatusDescription")));
                    fs.setStatusIsBlocking(Boolean.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("StatusIsBlocking"))));
                    fs.setStatusCanSuspend(Boolean.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("StatusCanSuspend"))));
                    fs.setRepeatUntilAnswer(cursor.getString(cursor.getColumnIndexOrThrow("RepeatUntilAnswer")));
                    fs.setRepeatUntilAnswerId(Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("RepeatUntilAnswerId"))));
                    fs.setRepeatUntilFieldId(cursor.getString(cursor.getColumnIndexOrThrow("RepeatUntilFieldID")));
                    fs.setRepeatUntilLogicalOperator(Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("RepeatUntilLogicalOperator"))));
                    fs.setStageSubmitted(templateForm ? false : Boolean.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("StageSubmitted"))));
                    // Using the 'liteID' of the stage, we get all the fields in this particular FormStage
                    where = "StageID=" + liteId;
                    // Fields of this stage are matched by StageID alone, without FormId.
                    Cursor formFieldsCursor = context.getContentResolver().query(Base.FormFields.CONTENT_URI, null, where, null, null);
                    if (formFieldsCursor != null) {
                        if (formFieldsCursor.moveToFirst()) {
                            // fs.fields is set only when the stage has field rows.
                            fs.fields = getFormFieldsFromDB(formFieldsCursor, null, null, true, 0, templateForm);

                            if (templateForm) {
                                for (int index = 0; index < fs.fields.size(); index++) {
                                    fs.fields.get(index).AnswerText = "";
                                    fs.fields.get(index).AnswerDate = "";
                                    fs.fields.get(index).AnswerNumeric = "";
                                    fs.fields.get(index).AnswerType = "";
                                }
                            }

                        }
                        formFieldsCursor.close();
                    }

                    // Endpoints are looked up by form id and stage id.
                    if (localFormEndpointsDao != null)
                        fs.setLocalFormEndPoints(localFormEndpointsDao.queryLocalFormEndpoints(formLiteId, liteId, false));
                    alFormStages.add(fs);
                    cursor.moveToNext();
                }
                mStages.formStages = alFormStages;
            }
            logger.debug(new LogEntry(null, null, null, null, "FormLiteID: " + formLiteId + ", FormStagesCount: " + alFormStages.size()).toString());
            cursor.close();
        }
        return mStages;
    }

    /**
     * Token keys become strings, and the map is serialised with Utils.convertHashMapToString into
     * the FormTokens column of Forms row liteId. getFormFromDB reads it back with
     * convertStringToHashMap.
     */
    private void saveFormTokensToDB(Map<Integer, String> mapFormTokens, long liteId) {
        String whereClause = String.format("%1$s='%2$s'", "_id", liteId);
        HashMap<String, String> tokens = new HashMap<>();

        // Token ids are stored as strings
        for (Map.Entry<Integer, String> mToken : mapFormTokens.entrySet()) {
            tokens.put(mToken.getKey().toString(), mToken.getValue());
        }

        ContentValues values = new ContentValues();
        values.put("FormTokens", Utils.convertHashMapToString(tokens));
        context.getContentResolver().update(Base.Forms.CONTENT_URI, values, whereClause, null);
    }

    /**
     * Writes the stages under newId through saveStagesToDB, then copies the stage-0 field rows of
     * oldFormLiteId to newId, filtering columns and cleaning text like the other bulk inserts.
     * Template copies load drill-down items for those fields.
     */
    public void saveFormToDB(ArrayList<FormStages> formStages, long newId, long oldFormLiteId, boolean shouldSave, File sourceDir, boolean templateForm) {
        saveStagesToDB(formStages, newId, shouldSave, sourceDir);
        String where = "FormId = ? AND StageID = ?";
        // Bound arguments: the old form id and StageID 0.
        String[] conditions = new String[]{String.valueOf(oldFormLiteId), "0"};
        Cursor cursor = context.getContentResolver().query(Base.FormFields.CONTENT_URI, null, where, conditions, null);
        // This retrieves the stage-0 fields of the original form
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {

                    ArrayList<FormFields> alFormFields = getFormFieldsFromDB(cursor, null, null, true, 0, templateForm);
                    ArrayList<ContentValues> childValues = new ArrayList<>();
                    Set<String> validColumns = Shared.getValidColumnNames(context, Base.FormFields.CONTENT_URI);
                    for (FormFields field : alFormFields) {
                        ContentValues cvFormFields = new ContentValues();
                        // Long.parseLong requires FormVersionId to be numeric.
                        Shared.constructFieldValuesForDB(context, newId, Long.parseLong(form.FormVersionId), field, cvFormFields, shouldSave, false);
                        ContentValues validValues = new ContentValues();
                        for (Map.Entry<String, Object> entry : cvFormFields.valueSet()) {
                            String key = entry.getKey();
                            Object value = entry.getValue();
                            if (validColumns.contains(key)) {
                                if (value instanceof String)
                                    validValues.put(key, ((String) value).replaceAll("[^\\p{Print}]", "").trim());
                                else
                                    validValues.put(key, String.valueOf(value));
                            }
                        }
                        if (!validValues.valueSet().isEmpty())
                            childValues.add(validValues);
                    }


                    if (!childValues.isEmpty()) {
                        ContentValues[] formInsertFields = childValues.toArray(new ContentValues[0]);
                        context.getContentResolver().bulkInsert(Base.FormFields.CONTENT_URI, formInsertFields);
                    }
                }
            } finally {
                // The cursor is closed even if reading or inserting throws.
                cursor.close();
            }

        }
    }

    /* Inserts the stages and their fields for a form that has no stages stored yet. */
    public void saveStagesToDB(ArrayList<FormStages> formStages, long newId, boolean shouldSave, File sourceDir) {
        // Acts only when newId has no stage rows yet, so a second call for the same form adds
        // nothing. For each stage in order, it inserts the stage row and bulk-inserts its fields
        // linked to the new stage _id. It then re-inserts grid rows that belonged to the stage's
        // previous liteID, stores the stage's endpoints, and records the new id in liteID.
        // setFormStages finally stores and logs the list.
        String where = "FormId=" + newId;
        ArrayList<FormFields> alStageGridFields;
        Cursor cursor = context.getContentResolver().query(Base.Stages.CONTENT_URI, null, where, null, null);
        if (cursor != null) {
            // A null formStages, or stage rows that already exist, skip everything, setFormStages
            // included.
            if (formStages != null && cursor.getCount() == 0) {
                logger.debug(new LogEntry(form, formFields, people, property, "FormStages Count:" + formStages.size()).toString());
                for (int i = 0; i < formStages.size(); i++) {
                    ContentValues stagesValues = new ContentValues();
                    stagesValues.put("MoveNextLogicalOperator", formStages.get(i).MoveNextLogicalOperator);
                    stagesValues.put("MoveNextWhenAnswer", formStages.get(i).MoveNextWhenAnswer);
                    stagesValues.put("MoveNextWhenAnswerID", formStages.get(i).MoveNextWhenAnswerID);
                    stagesValues.put("MoveNextWhenFieldID", formStages.get(i).MoveNextWhenFieldID);
                    stagesValues.put("ShowPreviousFields", formStages.get(i).ShowPreviousFields);
                    stagesValues.put("StageGuid", formStages.get(i).StageGuid);
                    stagesValues.put("FormId", newId);
                    stagesValues.put("TerminateWhenAnswer", formStages.get(i).getTerminateWhenAnswer());
                    stagesValues.put("TerminateWhenAnswerId", formStages.get(i).getTerminateWhenAnswerId());
                    stagesValues.put("TerminateWhenFieldId", formStages.get(i).getTerminateWhenFieldId());
                    stagesValues.put("TerminateWhenLogicalOperator", formStages.get(i).getTerminateWhenLogicalOperator());
                    stagesValues.put("StatusColorHexCode", formStages.get(i).getStatusColorHexCode());
                    stagesValues.put("StatusDescription", formStages.get(i).getStatusDescription());
                    stagesValues.put("StatusIsBlocking", formStages.get(i).isStatusIsBlocking());
                    stagesValues.put("StatusCanSuspend", formStages.get(i).isStatusCanSuspend());
                    stagesValues.put("RepeatUntilAnswer", formStages.get(i).getRepeatUntilAnswer());
                    stagesValues.put("RepeatUntilAnswerId", formStages.get(i).getRepeatUntilAnswerId());
                    stagesValues.put("RepeatUntilFieldID", formStages.get(i).getRepeatUntilFieldId());
                    stagesValues.put("RepeatUntilLogicalOperator", formStages.get(i).getRepeatUntilLogicalOperator());
                    // StageSubmitted is stored as the text "true" or "false" and read back with
                    // Boolean.valueOf in getStagesFromDB.
                    stagesValues.put("StageSubmitted", String.valueOf(formStages.get(i).isStageSubmitted()));
                    // Setting the Stages intrinsic data
                    Uri uri = context.getContentResolver().insert(Base.Stages.CONTENT_URI, stagesValues);
                    // isTemplateForm is true only when SavedName is set and is none of
                    // TEMPLATE_FORM, AGILE_TASK_FORM and SUBMITTED_FORM. When it is true, the
                    // in-memory StageID and liteID values are left as they were, while the stored
                    // field rows still get the new stage id.
                    boolean isTemplateForm = (form.SavedName != null && !form.SavedName.equals("TEMPLATE_FORM") && !form.SavedName.equals("AGILE_TASK_FORM") && !form.SavedName.equals("SUBMITTED_FORM"));

                    // One slot per stage field; every slot is filled below before the bulk insert.
                    ContentValues[] child_values = new ContentValues[formStages.get(i).fields.size()];

                    logger.debug(new LogEntry(form, formFields, people, property, "FormStage index: " + i + ", Stage Fields Count: " + formStages.get(i).fields.size()).toString());
                    Set<String> validColumns = Shared.getValidColumnNames(context, Base.FormFields.CONTENT_URI);
                    for (int b = 0; b < formStages.get(i).fields.size(); b++) {
                        ContentValues cvFormFields = new ContentValues();
                        // Getting field 'b' of this stage
                        FormFields field = formStages.get(i).fields.get(b);

                        // Otherwise the in-memory field now carries the new stage id.
                        if (!isTemplateForm) {
                            // Stage ID we just saved
                            field.StageID = String.valueOf(ContentUris.parseId(uri));
                        }

                        // Adding all the data of that field to ContentValues: cvFormFields
                        Shared.constructFieldValuesForDB(context, newId, Long.parseLong(form.FormVersionId), field, cvFormFields, shouldSave, false);

                        // Links the stages field to the form stage reference
                        cvFormFields.put("StageID", ContentUris.parseId(uri));

                        // Keep only the columns the table has
                        ContentValues validValues = new ContentValues();
                        for (Map.Entry<String, Object> entry : cvFormFields.valueSet()) {
                            String key = entry.getKey();
                            Object value = entry.getValue();
                            if (validColumns.contains(key)) {
                                if (value instanceof String)
                                    validValues.put(key, ((String) value).replaceAll("[^\\p{Print}]", "").trim());
                                else
                                    validValues.put(key, String.valueOf(value));
                            }
                        }
                        // Each slot holds the filtered, cleaned values of one field.
                        child_values[b] = validValues;
                    }
                    // The bulk inserts all the arrays of these fields: childValues as a single transaction
                    if (child_values.length > 0)
                        context.getContentResolver().bulkInsert(Base.FormFields.CONTENT_URI, child_values);

                    // Re-inserts the grid rows that belong to this stage
                    if (mapAddedGridFields.size() > 0) {
                        // Every grid map entry is scanned for each stage; rows with a StageID of
                        // null or "0" are skipped here.
                        for (Map.Entry<Integer, ArrayList<FormFields>> entry : mapAddedGridFields.entrySet()) {
                            alStageGridFields = entry.getValue();
                            Provider provider = new Provider(context);
                            provider.beginTrans();
                            for (int index = 0; index < alStageGridFields.size(); index++) {
                                FormFields field = alStageGridFields.get(index);
                                if (field.StageID != null && !field.StageID.equals("0")) {

                                    ContentValues cvFormFields = new ContentValues();
                                    Shared.constructFieldValuesForDB(context, newId, Long.valueOf(form.FormVersionId), field, cvFormFields, shouldSave, true);
                                    // Rows are matched to this stage by its liteID from before
                                    // this save, which is why liteID is reassigned only at the end
                                    // of the stage's iteration.
                                    if (field.StageID.equals(String.valueOf(formStages.get(i).liteID))) {
                                        if (!isTemplateForm) {
                                            // Stage ID we just saved
                                            field.StageID = String.valueOf(ContentUris.parseId(uri));
                                            // Gives the grid's template field in formFields the
                                            // new StageID and rebuilds the activity's mapGrid.
                                            updateGridSegments(field);
                                            cvFormFields.put("StageID", ContentUris.parseId(uri));
                                        }
                                        provider.insertData(Base.FormFields.CONTENT_URI, cvFormFields);

                                    }
                                    if (shouldSave) {
                                        if (!field.AnswerFile.isEmpty()) {
                                            copyFromTempToIncomplete(field, sourceDir);
                                        }
                                    }
                                }
                            }
                            provider.endTrans();
                        }
                    }
                    // Stage endpoints are stored under the new form id and the new stage id.
                    if (formStages.get(i).getLocalFormEndPoints() != null && formStages.get(i).getLocalFormEndPoints().size() > 0)
                        localFormEndpointsDao.insertLocalEndpoints(formStages.get(i).getLocalFormEndPoints(), newId, ContentUris.parseId(uri));

                    // Assigning back the local id of the inserted stage
                    if (!isTemplateForm) {
                        // Stage ID we just saved
                        formStages.get(i).liteID = ContentUris.parseId(uri);
                    }
                }

                // Stores the updated list, which now carries the new liteIDs, and logs its size.
                this.setFormStages(formStages);
            }
            cursor.close();
        }
    }

    /**
     * Rebuilds the activity's static mapGrid from formFields, with one entry per grid SegmentId
     * listing its template fields (TableRowNo -1). The template field whose FieldId matches field
     * gets field's StageID. As in generateXML, a grid is recognised at the first field after a
     * change of SegmentId.
     */
    private void updateGridSegments(FormFields field) {
        // All entries are rebuilt from formFields, so entries for grids no longer in formFields
        // disappear.
        FormActivity.mapGrid.clear();
        int previousGridId = 0;
        for (FormFields formfield : formFields) {
            if (Boolean.parseBoolean(formfield.UseAsInputGrid) && Boolean.valueOf(formfield.UseAsInputGrid)) {
                int gridId = Integer.valueOf(formfield.SegmentId);
                if (previousGridId != gridId) {
                    ArrayList<FormFields> fields = new ArrayList<>();

                    //Adding the template fields of this grid
                    for (FormFields gridField : formFields) {
                        //only add on grid fields not on single fields
                        if (gridId == Integer.valueOf(gridField.SegmentId) && gridField.TableRowNo == -1 && (Boolean.parseBoolean(gridField.UseAsInputGrid) && Boolean.valueOf(gridField.UseAsInputGrid))) {
                            if (gridField.FieldId.equals(field.FieldId))
                                gridField.StageID = field.StageID;
                            fields.add(gridField);
                        }
                    }
                    // Adding the fields to 'mapGrid' with the grid id
                    FormActivity.mapGrid.put(gridId, fields);
                    previousGridId = gridId;
                }
            }
        }
    }

    /**
     * Applies the brand foreground colour to text-entry and date/time fields whose view is an
     * EditText; other types and views are left alone.
     */
    public void setEditTextColor(String eltype, View view, boolean enabled) {
        int color = Shared.returnBrandForegroundColor(context);
        if ((eltype.equals(ElementTypes.ELEMENT_EDIT_TEXT) || eltype.equals(ElementTypes.ELEMENT_TEL_INPUT) || eltype.equals(ElementTypes.ELEMENT_EMAIL_INPUT) || eltype.equals(ElementTypes.ELEMENT_EMAIL_INPUT)
                || eltype.equals(ElementTypes.ELEMENT_TEXTAREA) || eltype.equals(ElementTypes.ELEMENT_DATE_INPUT) || eltype.equals(ElementTypes.ELEMENT_DATE_TIME) || eltype.equals(ElementTypes.ELEMENT_TIME_INPUT) || eltype.equals(ElementTypes.ELEMENT_WEEK) || eltype.equals(ElementTypes.ELEMENT_MONTH))
                && view instanceof EditText) {
            ((EditText) view).setTextColor(color);
        }
    }

    /**
     * Reprints a date string in formatter's pattern. It tries formatter itself, then
     * Shared.formatter, standardDateTime, fmtTimezone, standardDateTimeSeconds and
     * standardTimeSeconds, in that order, and the first pattern that parses wins. Empty or
     * unparseable input gives "". The order matters when one string fits several patterns.
     */
    public String getFormattedDate(String selectedDate, DateTimeFormatter formatter) {
        if (selectedDate.isEmpty()) return "";
        DateTime dt = null;

        try {
            dt = formatter.parseDateTime(selectedDate);
        } catch (IllegalArgumentException ex) {
            try {
                dt = Shared.formatter.parseDateTime(selectedDate);
            } catch (IllegalArgumentException illegal) {
                try {
                    dt = Shared.standardDateTime.parseDateTime(selectedDate);
                } catch (IllegalArgumentException ex3) {
                    try {
                        dt = Shared.fmtTimezone.parseDateTime(selectedDate);
                    } catch (IllegalArgumentException ex4) {
                        try {
                            dt = Shared.standardDateTimeSeconds.parseDateTime(selectedDate);
                        } catch (IllegalArgumentException ex5) {
                            try {
                                dt = Shared.standardTimeSeconds.parseDateTime(selectedDate);
                            } catch (IllegalArgumentException ex6) {
                                // No format matched
                            }
                        }
                    }
                }
            }
        }

        if (dt != null)
            return formatter.print(dt);
        else
            return "";
    }

    /**
     * Filters a cascading dropdown. AllowableAnswerParentKey and AllowableAnswerKey are parallel
     * ';'-separated lists, and the keys whose parent key equals the parent field's AnswerText in
     * the same row are returned in order. Parent keys "A;A;B", keys "1;2;3" and parent answer "A"
     * give ["1","2"]. Without a parent field, the parent answer is taken as "". AllowableAnswerKey
     * needs at least as many entries as the parent list.
     */
    public String[] getDropdownKeys(FormFields field, int row) {
        List<String> options = new ArrayList<>();

        FormFields parentField = getFormFieldByID(field.CascadingParentID, row);
        String parentAnswerText = parentField != null ? parentField.AnswerText : "";

        // String.split drops trailing empty entries, so "A;;" yields a single element.
        String[] parentKeys = field.AllowableAnswerParentKey.split(";");
        String[] allowableAnswerKey = field.AllowableAnswerKey.split(";");

        for (int i = 0; i < parentKeys.length; i++) {
            String parentKeysi = parentKeys[i];
            String allowableKeys = allowableAnswerKey[i];

            if (parentKeysi.equals(parentAnswerText))
                options.add(allowableKeys);
        }
        return options.toArray(new String[options.size()]);
    }

    /**
     * Returns the first field in formFields with this FieldId and TableRowNo, or null.
     */
    private FormFields getFormFieldByID(String fieldID, int row) {
        for (FormFields field : formFields) {
            if (field.FieldId.equals(fieldID) && field.TableRowNo == row) {
                return field;
            }
        }
        return null;
    }

    /**
     * Maps each suspend event's description to its code, in config order. LinkedHashMap keeps that
     * order, and a repeated description keeps its first position with the last code. A missing
     * config shows an error toast and returns an empty map.
     */
    public LinkedHashMap<String, String> populateSpinner() {
        LinkedHashMap<String, String> statusSpinnerMap = new LinkedHashMap<>();
        Config config = CastletonApplication.getInstance().getConfig();
        if (config != null) {
            if (config.taskUpdatedEvents != null) {
                TaskUpdatedEvents taskUpdatedEvents = config.taskUpdatedEvents;
                // suspendList must be non-null whenever taskUpdatedEvents is set.
                for (TaskUpdateEventEntity entry : taskUpdatedEvents.suspendList) {
                    statusSpinnerMap.put(entry.description, entry.code);
                }
            }
        } else {
            showToastMessage(context, "Error reading config file");
        }
        return statusSpinnerMap;
    }

    /**
     * Asks the form screen to reload its grid tokens; context must be the FormActivity.
     */
    public static void refreshFormTokens(Context context) {
        ((FormActivity) context).gridTokens(true);
    }

    /**
     * Clears one grid completely: its entry in the activity's static grid map, its saved rows
     * (TableRowNo 0 or more) for this form and segment, and the row views shown in lnRows.
     */
    public static void deleteGridRows(Context context, int segmentId, long formLiteId, LinearLayout lnRows) {
        // Clear other mapped values
        FormActivity.mapAddedGridFields.remove(Integer.valueOf(segmentId));
        // Remove the saved rows of this grid
        String where = "TableRowNo>=0" + " AND " + "FormId" + '=' + formLiteId + " AND " + "SegmentId" + '=' + segmentId;
        Uri formFields = Base.FormFields.CONTENT_URI;
        context.getContentResolver().delete(formFields, where, null);

        if (lnRows != null && lnRows.getChildCount() > 0) {
            lnRows.removeAllViews();
        }
    }

    /**
     * Opens a video picker (102) or an audio picker (103) when the matching read permission is
     * held. Otherwise it sets the media-intent preference and requests permissions under the
     * request code paired with that media type. The picker result comes back to the activity under
     * requestType.
     */
    public static void selectMedia(Activity activity, RuntimePermissions runtimePermissions, int requestType) {
        RuntimePermissions.Android13ReadPermissionType android13ReadPermissionType = RuntimePermissions.Android13ReadPermissionType.NONE;
        switch (requestType) {
            case 102:
                android13ReadPermissionType = RuntimePermissions.Android13ReadPermissionType.READ_VIDEO;
                break;
            case 103:
                android13ReadPermissionType = RuntimePermissions.Android13ReadPermissionType.READ_AUDIO;
                break;
        }
        // Any other request code checks the NONE permission type.
        if (runtimePermissions.hasPermission(android13ReadPermissionType)) {
            Intent intent = new Intent();
            String type = "";
            String action = "";
            int selectionType = -1;

            switch (requestType) {
                case 102:
                    type = "video/*";
                    action = Intent.ACTION_PICK;
                    selectionType = 1242;
                    break;
                case 103:
                    type = "audio/*";
                    action = Intent.ACTION_GET_CONTENT;
                    selectionType = 1243;
                    break;
            }

            // Only the two known request codes set all three values, so any other code starts
            // nothing.
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(action) && selectionType > -1) {
                intent.setType(type);
                intent.setAction(action);
                activity.startActivityForResult(intent, requestType);
            }
        } else {
            int selectionType = 0;
            String[] mediaPermissions = null;
            switch (requestType) {
                case 102:
                    selectionType = 1242;
                    mediaPermissions = RuntimePermissions.READ_WRITE_PERMS;
                    break;
                case 103:
                    selectionType = 1243;
                    mediaPermissions = RuntimePermissions.SELECT_AUDIO_PERMS;
                    break;
            }

            // Set on the permission path only; the picker path above leaves it unchanged.
            PrefsHelper.setMediaIntent(true);
            runtimePermissions.requestPermission(mediaPermissions, selectionType);
        }
    }

    /**
     * Image picking. With the image read permission, code 101 opens the FishBun album allowing up
     * to clickedActionId selections and returns early; other codes start nothing. Without it,
     * READ_MEDIA_IMAGES (API 33 and later) or READ_EXTERNAL_STORAGE is requested, under code 1241
     * for 101 and 0 otherwise. The media-intent preference is set on every path except the album
     * one.
     */
    public static void selectMedia(Activity activity, RuntimePermissions runtimePermissions, int clickedActionId, int requestType) {
        if (runtimePermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_IMAGE)) {
            switch (requestType) {
                case 101:
                    FishBun.with(activity)
                            .setImageAdapter(new GlideAdapter())
                            .setMaxCount(clickedActionId)
                            .setRequestCode(requestType)
                            .setActionBarColor(Shared.returnBrandColor(activity))
                            .setActionBarTitleColor(Shared.returnBrandBackgroundColor(activity))
                            .setSelectCircleStrokeColor(Shared.returnBrandBackgroundColor(activity))
                            .setAllViewTitle("All Images")
                            .textOnImagesSelectionLimitReached(activity.getString(R.string.msg_img_selec_limit_reached))
                            .startAlbum();
                    return;
                default:
                    String type = "";
                    String action = "";
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(action)) {
                        Intent intent = new Intent();
                        intent.setType(type);
                        intent.setAction(action);
                        activity.startActivityForResult(intent, requestType);
                    }
                    break;
            }
        } else {

            int selectionType = requestType != 101 ? 0 : 1241;

            // REQUEST STORAGE PERMISSIONS

            String readPermission = Build.VERSION.SDK_INT >= 33 ?
                    "android.permission.READ_MEDIA_IMAGES" :
                    "android.permission.READ_EXTERNAL_STORAGE";

            // The permission request carries selectionType as its request code.
            runtimePermissions.requestPermission(new String[]{readPermission}, selectionType);
        }

        PrefsHelper.setMediaIntent(true);
    }

    /**
     * Returns the text after the last dot: "photo.jpeg" gives "jpeg" and "a.tar.gz" gives "gz". A
     * name without a dot comes back whole, because lastIndexOf returns -1.
     */
    public static String getFileExtension(String filenameWithExtension) {
        return filenameWithExtension.substring(filenameWithExtension.lastIndexOf('.') + 1);
    }

    /**
     * Opens the full-screen viewer on a picture answer. Outside functionType 8, the file is taken
     * from the temp pictures folder. With 8, it is looked for in the form's Incomplete Forms
     * folder; if missing there, the temp copy is copied in and the viewer is shown the temp path.
     * Any failure is logged and no viewer opens.
     */
    public static void previewPictureField(Context context, FormFields field, String formLiteId) {
        try {
            String fullPath;

            // Previewing a picture from the temporary pictures directory
            if (functionType != 8) {
                String tempFormPictures = "/Temp Form Pictures/" + field.FormId + "-" + field.FormVersionID;
                // Gives <files dir>/Temp Form Pictures/12-34/a.jpg for FormId 12, version 34 and
                // answer a.jpg; AnswerFile is used here as a single name.
                fullPath = String.format("%1$s/%2$s", context.getFilesDir() + tempFormPictures, field.AnswerFile);
            } else { // Restored form: the picture is looked up in its Incomplete Forms directory
                String restoreFilePath = String.format("%1$s%2$s/%3$s", context.getFilesDir(), "/Incomplete Forms", formLiteId);
                fullPath = String.format("%1$s/%2$s", restoreFilePath, field.AnswerFile);
                File incompleteFile = new File(fullPath);

                // The incomplete copy is created from the temp file only when the temp file
                // exists.
                if (!incompleteFile.exists()) {
                    String tempPath = "/Temp Form Pictures/" + field.FormId + "-" + field.FormVersionID;
                    fullPath = String.format("%1$s/%2$s", context.getFilesDir() + tempPath, field.AnswerFile);
                    File previewFile = new File(fullPath);
                    if (previewFile.exists()) {
                        Shared.copyFile(previewFile, incompleteFile);
                    }
                }
            }
            Bundle current_bundle = new Bundle();
            current_bundle.putInt("viewerType", 114);
            current_bundle.putString("Picture", fullPath);
            Intent intent = new Intent(context, FullScreenViewerActivity.class);
            intent.putExtras(current_bundle);
            context.startActivity(intent);
        } catch (Exception e) {
            logger.error(TAG + "- Exception in previewPictureField", e);
            e.printStackTrace();
        }

    }

    /**
     * On the UI thread, inside FormActivity, stamps the current date and time into a field bound
     * to the current-date-time token and updates its on-screen view. Editable fields are skipped:
     * only read-only fields, hidden fields, or disabled grid fields are stamped. The value uses
     * the date, time or date-time pattern according to the element type, and the loop stops after
     * the first matching token.
     */
    public static void updateFieldAnswers(Context context, FormFields field) {
        if (Shared.isOnUiThread() && context instanceof FormActivity) {

            FormActivity activity = (FormActivity) context;

            // Getting the List Layout
            View innerLayout = activity.findViewById(R.id.ln_form);
            MaterialDialog dialog = activity.getTableFormDialog();

            // The activity's static token map, keyed by field id; only the entry for this field is
            // acted on.
            for (Map.Entry<Integer, String> entry : FormActivity.mapFormTokens.entrySet()) {

                if (entry.getKey().toString().equals(field.FieldId)) {
                    DateTime dt;

                    if (entry.getValue().equals(FormConstants.currentDateTimeToken)) {

                        if (!Boolean.valueOf(field.ReadOnly) && !Boolean.valueOf(field.Hidden) && (Boolean.valueOf(field.Enabled) || !Boolean.valueOf(field.UseAsInputGrid)))
                            continue;

                        dt = new DateTime();

                        // Update EditText
                        if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                            field.AnswerText = Shared.standardDate.print(dt);
                        } else if (field.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                            field.AnswerText = Shared.standardTime.print(dt);
                        } else {
                            field.AnswerText = Shared.standardDateTime.print(dt);
                        }

                        // Grid cells are updated only when the grid is shown as a table; the
                        // dialog lookup sits in that branch too.
                        if (Boolean.valueOf(field.UseAsInputGrid)) {

                            if (Boolean.parseBoolean(field.DisplayAsTable)) {

                                // The row tag is SegmentId:TableRowNo:SegmentName and the cell tag
                                // appends :FieldId. Segment 12, row 0, name Rooms and field 345
                                // give "12:0:Rooms" and "12:0:Rooms:345".
                                String tagId = String.format("%s:%s:%s", field.SegmentId, field.TableRowNo, field.SegmentName);

                                TableRow tbRow = innerLayout.getRootView().findViewWithTag(tagId);
                                if (tbRow != null) {
                                    String textViewTag = String.format("%s:%s", tagId, field.FieldId);

                                    UICustomTextView txt = tbRow.findViewWithTag(textViewTag);
                                    // The table cell's text changes only for read-only fields.
                                    if (txt != null)
                                        if (Boolean.parseBoolean(field.ReadOnly))
                                            txt.setText(field.AnswerText);
                                }

                                if (dialog != null) {
                                    // Inputs are found by the numeric FieldId used as the view id,
                                    // in the table dialog here and in the form layout below.
                                    View view = dialog.findViewById(Integer.valueOf(field.FieldId));
                                    if (view != null)
                                        ((UICustomEditText) view).setText(field.AnswerText);
                                }
                            }
                        } else {
                            View view = innerLayout.getRootView().findViewById(Integer.valueOf(field.FieldId));
                            if (view != null)
                                if (view != null)
                                    ((UICustomEditText) view).setText(field.AnswerText);
                        }
                        break;
                    }
                }
            }
        }

    }

    /**
     * Posts the toast to the UI thread, so it can be called from background work; context must be
     * an Activity.
     */
    private void showToastMessage(final Context context, final String message) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Adds the event prefix and forwards only for FormVersionId "6532". Names and ids fall back to
     * "" when their object is null.
     */
    public void logFormSubmissionDetails(String eventName, Form selectedForm, People people, Property property, Task task, String details) {
        String formName = (selectedForm != null) ? selectedForm.FormName : "";
        String peopleId = (people != null) ? String.valueOf(people.ID) : "";
        String propertyId = (property != null) ? String.valueOf(property.ID) : "";
        String taskId = (task != null) ? String.valueOf(task.taskID) : "";
        eventName = "111LGSR111 " + eventName;
        if (selectedForm.FormVersionId.equals("6532")) {
            logFormSubmissionDetails(eventName, formName, taskId, peopleId, propertyId, details);
        }
    }

    /**
     * Turns null arguments into "" and forwards to the string overload.
     */
    public void logSignature(String evnt, String frmName, People people, Property property, Task task, String details) {
        frmName = (frmName != null) ? frmName : "";
        String peopleId = (people != null) ? String.valueOf(people.ID) : "";
        String propertyId = (property != null) ? String.valueOf(property.ID) : "";
        String taskId = (task != null) ? String.valueOf(task.taskID) : "";
        logFormSubmissionDetails(evnt, frmName, taskId, peopleId, propertyId, details);

    }

    /**
     * Logs only when the config enables logging: it writes the event name at info level under a
     * fixed tag and clears event.
     */
    public void logFormSubmissionDetails(String evnt, String formName, String taskId, String peopleId, String propertyId, String details) {
        if (CastletonApplication.getInstance() != null && CastletonApplication.getInstance().getConfig() != null && Boolean.valueOf(CastletonApplication.getInstance().getConfig().logEnabled)) {
            String eventString = "Event:" + evnt;
            String formNameString = "Form:" + formName;
            String peopleIdString = "People Id:" + peopleId;
            String propertyIdString = "Property Id:" + propertyId;
            String taskIdString = "Task Id:" + taskId;
            String detailsString = "Form Details:" + details;
            Log.i("Castleton-Staff", evnt);
            event = null;
        }
    }

    /**
     * True for every selection mode except 7, 8 and 10; for example, 9 gives true.
     */
    public static boolean isPendingForm(int selectionMode) {
        return selectionMode != 10 && selectionMode != 8 && selectionMode != 7;
    }
}
