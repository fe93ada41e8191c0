/*
 * Lets the user print a receipt for each of a form's endpoints through the StarIO command builder,
 * records whether each print succeeded or failed, and hands the updated list back to the calling
 * activity. Each endpoint carries an XML template whose HeaderTemplate, BodyTemplate and
 * FooterTemplate Text lines hold {ControlGUID} placeholders. constructReceipt parses that
 * template, and the formatReceiptTemplate overloads fill the placeholders from the submitted form
 * fields and grid rows, emitting text lines and bitmaps as printer command bytes. Printing runs
 * either for one tapped endpoint or as a print-all batch driven by mPrintAllEndpoints and
 * mPrintAllIndex, where each printResponse callback moves on to the next endpoint through
 * printAll. The chosen printer name is cached after the first selection, and leaving the screen
 * saves the statuses through the DAO, after a warning if any endpoint has not succeeded.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import static uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint.PrintStatus.FAILED;
import static uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint.PrintStatus.SUCCESS;
import static uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint.PrintStatus.UNUSED;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.DAO.LocalFormEndpointsDaoImpl;
import uk.co.pelteza.mobile.documobile.data.Interfaces.LocalFormEndpointDao;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.network.ReceiptHandler;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.forms.DeviceEndpointsAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRecyclerView;

/**
 * Serves as the adapter's item click listener and as the ReceiptHandler.PrinterResponse, so a row
 * tap and a finished print job both come back into this activity.
 */
public class DeviceEndpointsActivity extends BaseActivity implements DeviceEndpointsAdapter.OnItemClickListener, ReceiptHandler.PrinterResponse {

    private static final String TAG = "DeviceEndpointsActivity";

    /**
     * Chooses what the positive button of warningMessage does: PRINT confirms printing an endpoint
     * that already succeeded, and BACK confirms leaving while some endpoints have not succeeded.
     */
    private enum WarningType {
        PRINT, BACK
    }

    @BindView(R.id.recycle_view_devices) UICustomRecyclerView mRecyclerView;
    @BindView(R.id.btn_device_endpoint_start) UICustomButton btn_device_endpoint_start;

    private DeviceEndpointsAdapter mAdapter;
    /**
     * Positions in this list are the positions the adapter reports, and printResponse uses them to
     * find the endpoint whose status it updates, so the list must not be reordered while a print
     * is pending.
     */
    private ArrayList<LocalFormEndpoint> mLocalFormEndpoints;
    /**
     * Grid rows keyed by an integer; holding them in a TreeMap makes every iteration visit the
     * rows in ascending key order, which fixes the order of repeated bodies and comma-joined
     * values.
     */
    private Map<Integer, ArrayList<FormFields>> mGridFields;
    /**
     * Taken from a static field on FormActivity, so this screen depends on that activity having
     * filled it before launching this one.
     */
    private ArrayList<FormFields> mFormFields;
    private LocalFormEndpointDao localFormEndpointsDao;

    private final String TEXT_ELEMENT = "Text";
    private final String HEADER_TEMPLATE_ELEMENT = "HeaderTemplate";
    private final String BODY_TEMPLATE_ELEMENT = "BodyTemplate";
    private final String FOOTER_TEMPLATE_ELEMENT = "FooterTemplate";

    /**
     * Keyed by template element name (HeaderTemplate, BodyTemplate, FooterTemplate); each value
     * holds that template's lines, still containing their {…} placeholders.
     */
    private HashMap<String, ArrayList<String>> receiptLines = new HashMap<>();

    /**
     * Null until the user picks a printer in printDialog; after that every print goes straight to
     * this printer without asking again.
     */
    private String mPrinterName;
    private byte[] mSelectedEndpointReceipt;
    /**
     * Row of the last single endpoint print; printResponse uses it only when no print-all batch is
     * running.
     */
    private int mSelectedEndpointPosition = 0;
    /**
     * True while a print-all batch runs; it also makes printReceipt skip the reprint warning, so
     * endpoints that already succeeded are printed again without asking.
     */
    private boolean mPrintAllEndpoints = false;
    /**
     * Index of the endpoint currently printing in a print-all batch; printResponse increments it
     * after each result.
     */
    private int mPrintAllIndex = 0;
    /**
     * Names the Incomplete Forms subfolder searched for signature images; it is 0 when the intent
     * did not supply it.
     */
    private long formLiteId;

    /**
     * Returns false as soon as any endpoint has a null, FAILED or UNUSED status, so for an empty
     * list it returns true.
     */
    private static boolean allEndPointsExecuted(ArrayList<LocalFormEndpoint> localFormEndpoints) {
        for (LocalFormEndpoint localFormEndpoint : localFormEndpoints) {
            if (localFormEndpoint.isExecutedSuccessfully() == null ||
                    localFormEndpoint.isExecutedSuccessfully() == FAILED ||
                    localFormEndpoint.isExecutedSuccessfully() == UNUSED) {
                return false;
            }
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_endpoints);
        // The endpoint list and the grid map arrive as serializable intent extras under these
        // keys.
        mLocalFormEndpoints = (ArrayList<LocalFormEndpoint>) getIntent().getSerializableExtra("localFormEndpointArrayList");

        mFormFields = FormActivity.submittedFormFieldsForEndpoints;

        // Copies the serialized HashMap into a TreeMap so the grid rows are visited in sorted key
        // order.
        mGridFields = new TreeMap<>((HashMap<Integer, ArrayList<FormFields>>) getIntent().getSerializableExtra("localEndpointGridFields"));

        formLiteId = getIntent().getLongExtra("formLiteID", 0);

        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The activity is passed as the click listener, so a row tap arrives in onItemClick.
        mAdapter = new DeviceEndpointsAdapter(this, mLocalFormEndpoints, this);
        mRecyclerView.setAdapter(mAdapter);

        localFormEndpointsDao = new LocalFormEndpointsDaoImpl(this);

        btn_device_endpoint_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a print-all batch at the first endpoint; the batch state must be set
                // before printReceipt runs because printReceipt and printResponse read it.
                mPrintAllIndex = 0;
                mPrintAllEndpoints = true;
                // When every endpoint has already succeeded, the user must confirm before the
                // whole batch is printed again; printAll=true lets Cancel reset the batch state.
                if(allEndPointsExecuted(mLocalFormEndpoints)) {
                warningMessage(getString(R.string.lbl_start_endpoint),
                        getString(R.string.msg_start_endpoint),
                        WarningType.PRINT,
                        mLocalFormEndpoints.get(mPrintAllIndex), true);
                } else {
                    // Prints the first endpoint at once; the rest follow one at a time as each
                    // printResponse arrives.
                    printReceipt(mLocalFormEndpoints.get(mPrintAllIndex));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(LocalFormEndpoint localFormEndpoint, int position) {
        // Records the tapped row so printResponse can update its status, and turns off batch mode
        // so the result is shown for this endpoint alone.
        mSelectedEndpointPosition = position;
        mPrintAllEndpoints = false;
        mPrintAllIndex = 0;
        printReceipt(localFormEndpoint);
    }

    /**
     * Runs after each batch result, with printIndex already moved on to the next endpoint. With no
     * error and endpoints remaining, it shows a dialog whose single-choice callback prints the
     * endpoint at printIndex. Once the index passes the last endpoint, or on any error, it ends
     * the batch and shows the final message. For example, with three endpoints a call with
     * printIndex 3 ends the batch.
     */
    private void printAll(final ArrayList<LocalFormEndpoint> localFormEndpoints, final int printIndex, String printError) {
        String message = printError != null ? printError:getString(R.string.msg_receipt_printed);
        String title = printError != null ? getString(R.string.lbl_print_receipt_error):getString(R.string.msg_notification);
        // An error ends the whole batch, so endpoints after a failed one are not printed in the
        // same run.
        if(printError == null) {
            if (printIndex <= localFormEndpoints.size() - 1) {
                MaterialDialog.Builder builder = Shared.getDialog(this, message, title);
                builder.positiveText(android.R.string.ok)
                        .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence name) {
                                printReceipt(localFormEndpoints.get(printIndex));
                                return false;
                            }
                        });

                MaterialDialog dialog = builder.show();
                Shared.setDialogButtonPadding(dialog);
            } else {
                // Resets the batch state before the closing message so a later row tap or
                // printResponse is not treated as part of this batch.
                mPrintAllEndpoints = false;
                mPrintAllIndex = 0;
                MsgDialog(title, message);
            }
        } else {
            mPrintAllEndpoints = false;
            mPrintAllIndex = 0;
            MsgDialog(title, message);
        }
    }

    /**
     * Sends one endpoint's receipt to the printer. A single endpoint that already succeeded first
     * needs the user's confirmation, which warningMessage asks for and then builds and sends the
     * receipt itself.
     */
    private void printReceipt(LocalFormEndpoint localFormEndpoint) {
        if(localFormEndpoint.isExecutedSuccessfully() == SUCCESS && !mPrintAllEndpoints) {
            warningMessage(getString(R.string.lbl_start_endpoint),
                    getString(R.string.msg_start_endpoint),
                    WarningType.PRINT,
                    localFormEndpoint, false);
        } else {
            // The built commands are kept in a field so the same bytes can be handed on to
            // printDialog once a printer is chosen.
            mSelectedEndpointReceipt = constructReceipt(localFormEndpoint);
            if (mSelectedEndpointReceipt.length > 0) {
                // Once a printer has been chosen, the job goes straight to ReceiptHandler;
                // otherwise the user picks a printer first, and printDialog caches that choice.
                if (mPrinterName != null) {
                    ReceiptHandler response = new ReceiptHandler(DeviceEndpointsActivity.this, mSelectedEndpointReceipt, mPrinterName);
                    response.execute();
                } else {
                    printDialog(DeviceEndpointsActivity.this, mSelectedEndpointReceipt);
                }
            } else {
                // An empty command array is reported as a print with no error and hasData false,
                // so the endpoint is marked SUCCESS and, outside a batch, no message is shown.
                printResponse(null, false);
            }
        }
    }

    /**
     * Parses the endpoint's XML template into receiptLines and then emits header, body and footer
     * in that order between beginDocument and endDocument; the result is the builder's command
     * bytes.
     */
    private byte[] constructReceipt(LocalFormEndpoint localFormEndpoint) {

        try {
            DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            InputSource is = new InputSource();
            // The endpoint text is the XML template itself, read from a string rather than from a
            // file.
            is.setCharacterStream(new StringReader(localFormEndpoint.getEndPoint()));
            Document doc = db.parse(is);

            Element rootElement = doc.getDocumentElement();
            receiptLines = extractElementValues(rootElement);
        } catch (IOException | ParserConfigurationException | SAXException e) {
            e.printStackTrace();
            // After a parse failure no template lines exist, so every formatReceiptTemplate call
            // adds nothing and the receipt holds only the begin and end document commands.
            receiptLines = new HashMap<>();
        }

        // Emulation.None is passed to the StarIO builder; text is later appended as raw bytes with
        // newline line endings.
        ICommandBuilder builder = StarIoExt.createCommandBuilder(StarIoExt.Emulation.None);
        builder.beginDocument();
        // The grid-aware layout is used only when the endpoint has an execute condition with a
        // non-null segment GUID and at least one grid row exists; otherwise only the non-grid
        // fields are available to the templates.
        if (localFormEndpoint.getExecuteWhen() != null && localFormEndpoint.getExecuteWhen().getSegmentGuid() != null && mGridFields.size() > 0) {
            builder = formatReceiptTemplate(builder, mFormFields, new ArrayList<FormFields>(), receiptLines, HEADER_TEMPLATE_ELEMENT);
            // An empty segment GUID together with a variable GUID selects the map overload, which
            // prints the body once and joins each placeholder's values from all grid rows with
            // commas; any other case repeats the whole body once per grid row.
            if(localFormEndpoint.getExecuteWhen().getSegmentGuid().isEmpty() && !TextUtils.isEmpty(localFormEndpoint.getExecuteWhen().getVariableGuid())){
                //Repeat each body for each grid value
                builder = formatReceiptTemplate(builder, mFormFields, mGridFields, receiptLines, BODY_TEMPLATE_ELEMENT);
            } else {
                //Repeat the body for each grid entry
                for (Map.Entry<Integer, ArrayList<FormFields>> entry : mGridFields.entrySet()) {
                    // Each grid row is rendered with its own fields, in ascending key order; for
                    // example, keys 2 and 1 print row 1's body first.
                    builder = formatReceiptTemplate(builder, mFormFields, entry.getValue(), receiptLines, BODY_TEMPLATE_ELEMENT);
                }
            }
            // The header and footer get an empty grid list, so only placeholders for non-grid
            // fields are filled in them.
            builder = formatReceiptTemplate(builder, mFormFields, new ArrayList<FormFields>(), receiptLines, FOOTER_TEMPLATE_ELEMENT);
        } else {
            builder = formatReceiptTemplate(builder, mFormFields, new ArrayList<FormFields>(), receiptLines, HEADER_TEMPLATE_ELEMENT);
            builder = formatReceiptTemplate(builder, mFormFields, new ArrayList<FormFields>(), receiptLines, BODY_TEMPLATE_ELEMENT);
            builder = formatReceiptTemplate(builder, mFormFields, new ArrayList<FormFields>(), receiptLines, FOOTER_TEMPLATE_ELEMENT);
        }
        builder.endDocument();

        // The caller treats a zero-length result as nothing to print.
        return builder.getCommands();
    }

    /**
     * Reads only the direct element children of the root whose names match the three template
     * names. For each one, the Text elements anywhere beneath it give one entry per child node, so
     * <BodyTemplate><Text>Qty: {id}</Text></BodyTemplate> yields BodyTemplate → ["Qty: {id}"]. A
     * repeated template name replaces the earlier entry.
     */
    private HashMap<String, ArrayList<String>> extractElementValues(Element rootElement) {
        HashMap<String, ArrayList<String>> receiptLines = new HashMap<>();
        NodeList childrenNodes = rootElement.getChildNodes();
        for (int i = 0; i < childrenNodes.getLength(); i++) {

            // Whitespace text and comments between elements are skipped, so only elements are
            // compared by name.
            if (childrenNodes.item(i).getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Element node = (Element) childrenNodes.item(i);
            if (node.getNodeName().equals(HEADER_TEMPLATE_ELEMENT) ||
                    node.getNodeName().equals(BODY_TEMPLATE_ELEMENT) ||
                    node.getNodeName().equals(FOOTER_TEMPLATE_ELEMENT)) {

                // getElementsByTagName searches all descendants, so Text elements nested deeper
                // inside a template are collected too, in document order.
                NodeList elements = node.getElementsByTagName(TEXT_ELEMENT);

                ArrayList<String> nodeValues = new ArrayList<>();
                if (elements != null && elements.getLength() > 0) {
                    for (int j = 0; j < elements.getLength(); j++) {

                        Node item = elements.item(j);
                        NodeList childElementNodes = item.getChildNodes();

                        for (int k = 0; k < childElementNodes.getLength(); k++) {
                            nodeValues.add(childElementNodes.item(k).getNodeValue());
                        }
                    }
                }

                // A template with no Text elements still gets an empty list, which makes
                // formatReceiptTemplate append just its trailing blank line.
                receiptLines.put(node.getNodeName(), nodeValues);
            }
        }

        return receiptLines;
    }

    /**
     * Fills one template using the non-grid form fields plus a single grid row. A template missing
     * from receiptLines appends nothing at all, not even its trailing blank line.
     */
    private ICommandBuilder formatReceiptTemplate(ICommandBuilder builder,
                                                  ArrayList<FormFields> formFields,
                                                  ArrayList<FormFields> currentFormFields,
                                                  HashMap<String, ArrayList<String>> receiptLines,
                                                  String element) {

        // Null when the endpoint XML lacked this template element or failed to parse.
        ArrayList<String> lines = receiptLines.get(element);

        ArrayList<FormFields> allFormFields = new ArrayList<>();
        for (FormFields formField : formFields) {

            // Boolean.valueOf is true only for the text "true" in any case, so fields with a null
            // or other UseAsInputGrid value count as non-grid fields and are kept.
            if (!Boolean.valueOf(formField.UseAsInputGrid)) {
                allFormFields.add(formField);
            }
        }

        // The grid row's fields come after the non-grid ones, so if a GUID appears in both, the
        // non-grid field wins at the break below.
        allFormFields.addAll(currentFormFields);

        if (lines != null) {

            for (int i = 0; i < lines.size(); i++) {

                // Splitting on either brace alternates literal text and placeholder names: "Total:
                // {abc}!" gives ["Total: ", "abc", "!"]. A line that starts with "{" gives an
                // empty first segment, which appends nothing.
                String[] segments = lines.get(i).split("\\{|\\}");

                StringBuilder stringBuilder = new StringBuilder();
                for (String segment : segments) {
                    boolean hasFound = false;
                    // Each segment is compared with every candidate field's ControlGUID, so
                    // literal text that happens to equal a GUID is also replaced.
                    for (FormFields allFormField : allFormFields) {

                        if (segment.equals(allFormField.ControlGUID)) {
                            hasFound = true;

                            // Images cannot share a text line, so pending text is printed as its
                            // own line first and the bitmap follows on its own.
                            if(allFormField.ElementType.equals(ElementTypes.ELEMENT_SIGNATURE)) {
                                if (stringBuilder.length() > 0) {
                                    builder.append(String.format(Locale.UK,"%s\n", stringBuilder).getBytes());

                                    stringBuilder.setLength(0);
                                }

                                // The signature image is looked up under Incomplete
                                // Forms/<formLiteId>/ first, then under Temp Forms/; if neither
                                // file exists the placeholder prints nothing.
                                String imagePath = getFilesDir() + "/Incomplete Forms/" + formLiteId + "/" + allFormField.AnswerFile;
                                File imageFile = new File(imagePath);
                                if(!imageFile.exists()) {
                                    imagePath = getFilesDir() + "/Temp Forms/" +allFormField.AnswerFile;
                                    imageFile = new File(imagePath);
                                }
                                if(imageFile.exists()) {
                                    // decodeFile returns null for a file that cannot be decoded,
                                    // so the image is skipped rather than appended.
                                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                                    if(bitmap != null)
                                        builder.appendBitmap(bitmap, true, 350, true);
                                }
                            } else if(allFormField.ElementType.equals("Picture")) {

                                if (stringBuilder.length() > 0) {
                                    builder.append(String.format(Locale.UK,"%s\n", stringBuilder).getBytes());
                                    stringBuilder.setLength(0);
                                }

                                // Pictures live under Temp Form Pictures/<FormId>-<FormVersionID>/
                                // and pass through decodeFile, which downsamples them before
                                // printing, unlike signatures, which are decoded at full size.
                                String imagePath = String.format("%1$s%2$s/%3$s", getFilesDir(),"/Temp Form Pictures/" + allFormField.FormId + "-" + allFormField.FormVersionID, allFormField.AnswerFile);
                                File file = new File(imagePath);
                                if(file.exists()) {
                                    // Both image kinds are appended with a width of 350 and the
                                    // same flags.
                                    builder.appendBitmap(decodeFile(imagePath), true, 350, true);
                                }
                            } else {
                                // The first non-empty answer in the order display, text, numeric,
                                // date is used; a field with none of them leaves the placeholder
                                // blank.
                                if (allFormField.AnswerDisplay != null && !allFormField.AnswerDisplay.isEmpty()) {
                                    stringBuilder.append(allFormField.AnswerDisplay);
                                } else if (allFormField.AnswerText != null && !allFormField.AnswerText.isEmpty()) {
                                    stringBuilder.append(allFormField.AnswerText);
                                } else if (allFormField.AnswerNumeric != null && !allFormField.AnswerNumeric.isEmpty()) {
                                    stringBuilder.append(allFormField.AnswerNumeric);
                                } else if (allFormField.AnswerDate != null && !allFormField.AnswerDate.isEmpty()) {
                                    stringBuilder.append(allFormField.AnswerDate);
                                }
                            }
                            // Only the first field with a matching GUID is used for a segment.
                            break;
                        }
                    }

                    // Segments with no matching field are printed literally, so a placeholder
                    // whose field is absent shows its bare GUID without braces.
                    if (!hasFound) {
                        stringBuilder.append(segment);
                    }
                }

                // A line whose text is empty, such as one holding only an image placeholder, adds
                // no newline of its own.
                if (stringBuilder.length() > 0) {
                    builder.append(String.format(Locale.UK,"%s\n", stringBuilder).getBytes());

                    stringBuilder.setLength(0);
                }
            }

            // Templates are separated by one blank line, and the footer gets two to leave space
            // after the receipt.
            if (element.equals("FooterTemplate")) {
                builder.append("\n\n".getBytes());
            } else {
                builder.append("\n".getBytes());
            }
        }

        return builder;
    }

    /**
     * Fills one template so that each GUID placeholder repeats once for every grid row holding
     * that field, joined by commas. The non-grid fields come first and then every grid row's
     * fields in key order, so a placeholder can mix both sources.
     */
    private ICommandBuilder formatReceiptTemplate(ICommandBuilder builder,
                                                  ArrayList<FormFields> formFields,
                                                  Map<Integer,ArrayList<FormFields>> currentFormFields,
                                                  HashMap<String, ArrayList<String>> receiptLines,
                                                  String element) {

        ArrayList<String> lines = receiptLines.get(element);

        ArrayList<FormFields> allFormFields = new ArrayList<>();
        for (FormFields formField : formFields) {
            // Same non-grid filter as in the other overload: only fields whose UseAsInputGrid
            // reads as true are left out here.
            if (!Boolean.valueOf(formField.UseAsInputGrid)) {
                allFormFields.add(formField);
            }
        }

        if (lines != null) {

            for (int i = 0; i < lines.size(); i++) {

                List<String> segments = Arrays.asList(lines.get(i).split("\\{|\\}"));

                ArrayList<String> segmentsWithCommas = new ArrayList<>();
                // The number of grid rows caps how many times a placeholder can repeat on a line.
                int numResponses = mGridFields.entrySet().size();
                HashMap<String, ArrayList<FormFields>> groupedFormFields = new HashMap<>();

                // The grid fields are appended inside the line loop, so they are added once for
                // each template line.
                for (Map.Entry<Integer, ArrayList<FormFields>> entry : mGridFields.entrySet()) {
                    allFormFields.addAll(entry.getValue());
                }
                for (int segIndex = 0; segIndex <= segments.size()-1; segIndex++) {

                    String s = segments.get(segIndex);
                    segmentsWithCommas.add(s);
                    // Only segments shaped as 8-4-4-4-12 letters and digits are grouped; any other
                    // placeholder text is printed literally by the loop below.
                    if (Pattern.matches("[a-zA-Z0-9]{8}-[a-zA-Z0-9]{4}-[a-zA-Z0-9]{4}-[a-zA-Z0-9]{4}-[a-zA-Z0-9]{12}", s)) {
                        //Collect the grouped elements with the same gid
                        ArrayList<FormFields> groupedEl = new ArrayList<>();
                        // Collects every field with this GUID, in the order non-grid fields first
                        // and then grid rows by ascending key; that order fixes which value lands
                        // in which comma slot.
                        for (FormFields allFormField : allFormFields) {

                            if (allFormField.ControlGUID.equals(s)) {
                                groupedEl.add(allFormField);
                            }
                        }
                        groupedFormFields.put(s, groupedEl);

                        // Adds a "," and another copy of the GUID for every match after the first,
                        // up to the row count. Example: "Item: {G}" with three rows each holding G
                        // expands to ["Item: ", "G", ",", "G", ",", "G"]. When no field matches,
                        // min(...)-1 is -1 and nothing is added.
                        for (int i1 = 1; i1 <= Math.min(numResponses, groupedEl.size())-1; i1++) {
                            segmentsWithCommas.add(",");
                            segmentsWithCommas.add(s);
                        }
                    }
                }

                StringBuilder stringBuilder = new StringBuilder();
                String previous = "";
                int commaCount = 0;

                for (String segment : segmentsWithCommas) {
                    // commaCount picks which grouped field a GUID copy uses: a repeat of the
                    // previous non-comma segment increments it, another non-comma segment resets
                    // it to 0, and a comma leaves it alone. For the example above, the three G
                    // copies read fields 0, 1 and 2, printing "Item: a,b,c".
                    if (previous.equals(segment)) {
                        commaCount++;
                    } else if (!segment.equals(",")) {
                        commaCount = 0;
                    }

                    // Commas are never stored as previous, so the GUID after a comma still matches
                    // the GUID before it.
                    if (!segment.equals(",")) {
                        previous = segment;
                    }

                    ArrayList<FormFields> foundFields = groupedFormFields.get(segment);
                    FormFields allFormField = null;
                    if(foundFields != null && foundFields.size() > 0) {
                        // The comma expansion never makes commaCount reach the group size, because
                        // copies stop at min(rows, matches).
                        allFormField = foundFields.get(commaCount);
                    }

                    // A GUID with no matching fields, and every literal or comma segment, falls
                    // through to the else branch and is printed as is.
                    if (allFormField != null && segment.equals(allFormField.ControlGUID)) {

                        if(allFormField.ElementType.equals(ElementTypes.ELEMENT_SIGNATURE)) {
                            if (stringBuilder.length() > 0) {
                                builder.append(String.format(Locale.UK,"%s\n", stringBuilder).getBytes());
                                stringBuilder.setLength(0);
                            }
                            String imagePath = getFilesDir() + "/Incomplete Forms/" + formLiteId + "/" + allFormField.AnswerFile;
                            File imageFile = new File(imagePath);
                            if(!imageFile.exists()) {
                                imagePath = getFilesDir() + "/Temp Forms/" +allFormField.AnswerFile;
                                imageFile = new File(imagePath);
                            }
                            if(imageFile.exists()) {
                                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                                if(bitmap != null)
                                    builder.appendBitmap(bitmap, true, 350, true);
                            }
                        } else if(allFormField.ElementType.equals("Picture")) {
                            if (stringBuilder.length() > 0) {
                                builder.append(String.format(Locale.UK,"%s\n", stringBuilder).getBytes());
                                stringBuilder.setLength(0);
                            }
                            String imagePath = String.format("%1$s%2$s/%3$s", getFilesDir(),"/Temp Form Pictures/" + allFormField.FormId + "-" + allFormField.FormVersionID, allFormField.AnswerFile);
                            File file = new File(imagePath);
                            if(file.exists()) {
                                builder.appendBitmap(decodeFile(imagePath), true, 350, true);
                            }
                        } else {
                            if (allFormField.AnswerDisplay != null && !allFormField.AnswerDisplay.isEmpty()) {
                                stringBuilder.append(allFormField.AnswerDisplay);
                            } else if (allFormField.AnswerText != null && !allFormField.AnswerText.isEmpty()) {
                                stringBuilder.append(allFormField.AnswerText);
                            } else if (allFormField.AnswerNumeric != null && !allFormField.AnswerNumeric.isEmpty()) {
                                stringBuilder.append(allFormField.AnswerNumeric);
                            } else if (allFormField.AnswerDate != null && !allFormField.AnswerDate.isEmpty()) {
                                stringBuilder.append(allFormField.AnswerDate);
                            }
                        }
                    } else {
                        // The commas added above are printed here, with no space after them.
                        stringBuilder.append(segment);
                    }
                }
                if (stringBuilder.length() > 0) {
                    builder.append(String.format(Locale.UK,"%s\n", stringBuilder).getBytes());
                    stringBuilder.setLength(0);
                }
            }

            // Same spacing as the other overload: one blank line after a template and two after
            // the footer.
            if (element.equals("FooterTemplate")) {
                builder.append("\n\n".getBytes());
            } else {
                builder.append("\n".getBytes());
            }
        }

        return builder;
    }
    /**
     * Decodes the image reduced by a power-of-two sample size so that its longer side is at most
     * 300 pixels; it returns null when the file is missing, unreadable or too large for memory.
     */
    private Bitmap decodeFile(String path) {
        Bitmap bitmap = null;
        File file = new File(path);
        try {
            // Decode image size
            final int IMAGE_MAX_SIZE = 300;
            BitmapFactory.Options o = new BitmapFactory.Options();
            // The first pass reads only the dimensions into o, without allocating the bitmap.
            o.inJustDecodeBounds = true;
            FileInputStream stream1 = new FileInputStream(file);
            BitmapFactory.decodeStream(stream1, null, o);
            stream1.close();

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE) {
                // The exponent is the smallest n with 300/max ≥ 0.5^n. For a 1200×900 image,
                // 300/1200 = 0.25, log(0.25)/log(0.5) = 2, so the scale is 4 and the decoded size
                // is 300×225; for a 1000-pixel side the exponent 1.74 rounds up to 2, giving 250.
                scale = (int) Math.pow(2, (int) Math.ceil(Math.log(IMAGE_MAX_SIZE /
                        (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
            }

            // Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // BitmapFactory samples every scale-th pixel in each direction, so a scale of 4 cuts
            // the pixel count by 16.
            o2.inSampleSize = scale;
            FileInputStream stream2 = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(stream2, null, o2);
            stream2.close();

            return bitmap;

        } catch (OutOfMemoryError e) {
        } catch (FileNotFoundException e) {
            // For missing files and read errors, as for OutOfMemoryError above, bitmap stays null
            // and null is returned.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Shows the printers reported by ReceiptHandler in a single-choice list; choosing one caches
     * its name and sends the receipt at once. With no printers found, only an error message is
     * shown and nothing is printed.
     */
    private void printDialog(final Context context, final byte[] completedReceipt) {
        final CharSequence[] printers = ReceiptHandler.getAvailablePrinters();

        if (printers.length > 0) {
            final MaterialDialog.Builder dialog = new MaterialDialog.Builder(context)
                                                                            .items(printers)
                                                                            .title("Available Printers")
                                                                                .content("Please select a printer")
                                                                            .icon(Shared.setTintToForegroundColour(context, ContextCompat.getDrawable(context, R.drawable.ic_info_outline_black_24dp)))
                                                                            .backgroundColor(Shared.returnBrandBackgroundColor(DeviceEndpointsActivity.this))
                                                                                .titleColor(Shared.returnBrandColor(DeviceEndpointsActivity.this))
                                                                            .contentColor(Shared.returnBrandForegroundColor(DeviceEndpointsActivity.this))
                                                                            .widgetColor(Shared.returnBrandForegroundColor(DeviceEndpointsActivity.this))
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // An empty choice leaves the dialog open with a toast, so the user can
                            // pick again.
                            if (text == null || text.toString().isEmpty()) {
                                Toast.makeText(context, context.getResources().getString(R.string.error_select_printer), Toast.LENGTH_SHORT).show();
                            } else {
                                // Both callers pass this activity as context, so the cast stores
                                // the printer name for later prints before the job is sent.
                                dialog.dismiss();
                                ((DeviceEndpointsActivity) context).mPrinterName = text.toString();
                                ReceiptHandler response = new ReceiptHandler(context, completedReceipt, text);
                                response.execute();
                            }

                            return true;
                        }
                    });

            dialog.show();
        } else {
            // No print is started here, so printResponse is not called and the endpoint status is
            // left unchanged.
            MsgDialog(getResources().getString(R.string.error_no_printer_found), getResources().getString(R.string.msg_no_printer_found));
        }
    }

    /**
     * Receives each print result. It marks the current endpoint SUCCESS when printerError is null
     * and FAILED otherwise, refreshes the adapter, and then either advances the batch or, for a
     * single print with data, reports the result.
     */
    @Override
    public void printResponse(String printerError, boolean hasData) {
        // The batch index is used in print-all mode, otherwise the tapped row; for example, the
        // third endpoint of a batch updates position 2.
        int position = mPrintAllEndpoints ? mPrintAllIndex : mSelectedEndpointPosition;
        LocalFormEndpoint localFormEndpoint = mLocalFormEndpoints.get(position);
        if(printerError == null) {
            localFormEndpoint.setExecutedSuccessfully(SUCCESS);
        } else {
            localFormEndpoint.setExecutedSuccessfully(FAILED);
        }
        mLocalFormEndpoints.set(position, localFormEndpoint);
        // The adapter gets the same list instance back, so the status change shows on the row.
        mAdapter.updateList(mLocalFormEndpoints);
        String message = printerError != null ? printerError:getString(R.string.msg_receipt_printed);
        String title = printerError != null ? getString(R.string.lbl_print_receipt_error):getString(R.string.msg_notification);
        // In batch mode the index moves on before printAll, which then treats it as the next
        // endpoint to print or as the end of the list.
        if(mPrintAllEndpoints) {
            mPrintAllIndex++;
            printAll(mLocalFormEndpoints, mPrintAllIndex, printerError);
        } else if(hasData) {
            // hasData is false for the empty-receipt path in printReceipt, so that path updates
            // the status silently.
            MsgDialog(title, message);
        }

    }

    /**
     * The toolbar's up arrow follows the same leave-screen path as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                handleBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    /**
     * Saves the endpoint statuses through the DAO and returns the list in the result intent under
     * "localFormEndpoints", but only when every endpoint succeeded; otherwise the user must
     * confirm leaving first.
     */
    private void handleBackPressed() {
        if(allEndPointsExecuted(mLocalFormEndpoints)) {
            localFormEndpointsDao.updateLocalEndpoints(mLocalFormEndpoints);
            Intent localFormEndpointsIntent = new Intent();
            localFormEndpointsIntent.putExtra("localFormEndpoints", mLocalFormEndpoints);
            setResult(RESULT_OK, localFormEndpointsIntent);
            finish();
        } else {
            warningMessage(getString(R.string.lbl_incomplete_endpoints),
                    getString(R.string.msg_incomplete_endpoints),
                    WarningType.BACK,
                    null, false);
        }
    }

    /**
     * Shows a one-button message dialog in the brand colours; dismissing it does nothing else.
     */
    private void MsgDialog(String title, String msg) {
        MaterialDialog.Builder builder = Shared.getDialog(this, msg, title);
        builder.positiveText(getResources().getString(android.R.string.ok))
               .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .positiveColor(Shared.returnBrandColor(DeviceEndpointsActivity.this))
                .backgroundColor(Shared.returnBrandBackgroundColor(DeviceEndpointsActivity.this))
                .titleColor(Shared.returnBrandColor(DeviceEndpointsActivity.this))
                .contentColor(Shared.returnBrandForegroundColor(DeviceEndpointsActivity.this));

        MaterialDialog messageDialog = builder.show();
        Shared.setDialogButtonPadding(messageDialog);
    }

    /**
     * Shows a Yes/Cancel dialog whose Yes action depends on warningType; localFormEndpoint is used
     * only for a single PRINT, and printAll only decides whether Cancel ends the batch.
     */
    private void warningMessage(String title, String msg, final WarningType warningType, final LocalFormEndpoint localFormEndpoint, final boolean printAll) {
        MaterialDialog.Builder builder = Shared.getDialog(this, msg, title);
        builder.positiveText(getResources().getString(R.string.yes))
                .negativeText(getResources().getString(R.string.cancel))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The receipt is built and sent here directly, not through printReceipt,
                        // because printReceipt would show this warning again for an endpoint that
                        // already succeeded.
                        if(warningType == WarningType.PRINT) {
                            // In a batch the endpoint comes from mPrintAllIndex, which the start
                            // button set to 0 before showing this warning.
                            if(mPrintAllEndpoints) {
                                mSelectedEndpointReceipt = constructReceipt(mLocalFormEndpoints.get(mPrintAllIndex));
                            } else {
                                mSelectedEndpointReceipt = constructReceipt(localFormEndpoint);
                            }
                            // Same printer routing as printReceipt; its result arrives in
                            // printResponse, which advances the batch as usual.
                            if (mPrinterName != null) {
                                ReceiptHandler response = new ReceiptHandler(DeviceEndpointsActivity.this, mSelectedEndpointReceipt, mPrinterName);
                                response.execute();
                            } else {
                                printDialog(DeviceEndpointsActivity.this, mSelectedEndpointReceipt);
                            }
                        } else {
                            // Endpoints never attempted become UNUSED while FAILED ones keep their
                            // status, so the saved list shows which endpoints were skipped.
                            for (LocalFormEndpoint localFormEndpoint : mLocalFormEndpoints) {
                                if(localFormEndpoint.isExecutedSuccessfully() == null) {
                                    localFormEndpoint.setExecutedSuccessfully(UNUSED);
                                }
                            }
                            // Saves and returns the list exactly as handleBackPressed does when
                            // all endpoints succeeded, so the caller receives the same result
                            // shape either way.
                            localFormEndpointsDao.updateLocalEndpoints(mLocalFormEndpoints);
                            Intent localFormEndpointsIntent = new Intent();
                            localFormEndpointsIntent.putExtra("localFormEndpoints", mLocalFormEndpoints);
                            setResult(RESULT_OK, localFormEndpointsIntent);
                            finish();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cancelling a batch reprint clears the batch state so a later single
                        // print is not read as part of a batch; cancelling a single reprint needs
                        // no reset.
                        if(printAll) {
                            mPrintAllIndex = 0;
                            mPrintAllEndpoints = false;
                        }
                    }
                });
        MaterialDialog messageDialog = builder.show();
        Shared.setDialogButtonPadding(messageDialog);
    }

    /**
     * Shows the up arrow only when the base class has set actionBar; taps on it arrive in
     * onOptionsItemSelected as android.R.id.home.
     */
    @Override
    public void setupToolbar() {
        super.setupToolbar();
        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
