/*
 * Displays one form inside an activity and hands it off for submission. onCreate reads the form,
 * its version id, task metadata and a function type from the launching intent's extras. It also
 * empties the static grid and token maps that every instance shares, and sizes image boxes
 * according to the screen class. On a fresh launch it starts a new pending-form id; when a pending
 * form is recreated, it restores that id and reloads the form's fields from the local DAO. Fields
 * are indexed by FieldId and ControlGUID so that click handlers can find the field behind a view,
 * and submission is delegated to FormHelper with the activity's current state.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.afollestad.materialdialogs.MaterialDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.DAO.FormFieldsDaoImpl;
import uk.co.pelteza.mobile.documobile.data.DAO.LocalFormEndpointsDaoImpl;
import uk.co.pelteza.mobile.documobile.data.Interfaces.LocalFormEndpointDao;
import uk.co.pelteza.mobile.documobile.data.model.appointments.MetaData;
import uk.co.pelteza.mobile.documobile.data.model.appointments.Task;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.data.model.forms.Stages;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.ImageHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormNetworkHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormRendererHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.FormViewPager;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinePageIndicator;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * The activity is its own click, checked-change and location listener, and also receives the SOAP
 * and REST form and PDF preview callbacks and image clicks, so those helpers report back into this
 * instance.
 */
public class FormActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LocationListener, Soap.FormActivityInterface, Soap.PdfPreview, RestWithAttachments.FormPreview, ImageClickListener {

    private static final Logger logger = LoggerFactory.getLogger(FormActivity.class);

    private JobActivityModel activityModel;
    @BindView(R.id.img_pagination_right) ImageView img_pagination_right;
    @BindView(R.id.img_pagination_left) ImageView img_pagination_left;
    @BindView(R.id.pager) FormViewPager mPager;
    @BindView(R.id.txt_form_page) UICustomTextView txt_form_page;
    @BindView(R.id.indicator)
    UICustomLinePageIndicator mIndicator;
    @BindView(R.id.txt_form_name) UICustomTextView txt_form_name;
    @BindView(R.id.txt_created) TextView txt_created;
    @BindView(R.id.txt_due_date) TextView txt_due_date;
    @BindView(R.id.txt_version) TextView txt_version;
    @BindView(R.id.task_status_bar) LinearLayout task_status_bar;
    @BindView(R.id.processedStatus) TextView txt_processed_status;
    @BindView(R.id.txt_task_id_unique_key) UICustomTextView txt_task_id_unique_key;
    @BindView(R.id.txt_form_description) TextView txt_form_description;

    @BindView(R.id.rl_person) RelativeLayout rl_person;
    @BindView(R.id.img_gender) ImageView img_gender;
    @BindView(R.id.txt_person_tenancy_details) TextView txt_person_tenancy_details;
    @BindView(R.id.txt_people_name) UICustomTextView txt_people_name;

    @BindView(R.id.rl_property) RelativeLayout rl_property;
    @BindView(R.id.txt_property_address) UICustomTextView txt_property_address;
    @BindView(R.id.img_property) ImageView img_property;
    @BindView(R.id.txt_property_details) TextView txt_property_details;

    @BindView(R.id.ln_linked_task) LinearLayout ln_linked_task;
    @BindView(R.id.txt_linked_task) UICustomTextView txt_linked_task;

    @BindView(R.id.txt_task_name) UICustomTextView txt_task_name;
    @BindView(R.id.taskDescription) TextView txt_description;
    @BindView(R.id.appointmentDateTime) TextView txt_appointmentDate;
    @BindView(R.id.view_color) View view_color;

    @BindView(R.id.txt_form_property) TextView txt_form_property;
    @BindView(R.id.txt_form_person) TextView txt_form_person;

    @BindView(R.id.txt_form_created) TextView txt_form_created;
    @BindView(R.id.img_suspended) ImageView img_suspended;

    private Context context;
    private People people;
    private Stages stages;
    private Task task;
    private Property property;
    /**
     * Set in onCreate from the serializable extra "onTouchedForm"; its FormLiteID is passed to
     * picture previews.
     */
    public Form form;

    private MaterialDialog tableFormDialog;

    public boolean formDialog;
    public HashMap<String, FormFields> formDialogFieldGUIDMap;
    public HashMap<String, String> datasetColumnValues = null;
    public ArrayList<FormFields> formDialogFields = new ArrayList<>();

    /**
     * MAINTAIN_FORM holds "FORM" rather than its own name, so code must compare against the
     * constant and not the identifier text.
     */
    public static final String
            GENERAL_FORM = "GENERAL_FORM",
            MAINTAIN_FORM = "FORM",
            MAINTAIN_ARRIVAL_FORM = "MAINTAIN_ARRIVAL_FORM",
            MAINTAIN_LIBRARY_FORM = "MAINTAIN_LIBRARY_FORM",
            PREVIEW_FORM = "PREVIEW_FORM",
            TEMPLATE_FORM = "TEMPLATE_FORM",
            SUBMITTED_FORM = "SUBMITTED_FORM",
            CONTROL_FIELD = "CONTROL_FIELD",
            FORM_PREVIEW_PDF = "form_preview.pdf",
            VALIDATION_FIELD = "VALIDATION_FIELD";
    /**
     * formFields is the list that the preview listener, setFieldMap and the submit button all
     * iterate.
     */
    public ArrayList<FormFields> originalFormFields, serverFields, formFields;

    //Grid
    public static Map<Integer, ArrayList<FormFields>> mapGrid = new HashMap<>();
    /**
     * These maps are static, so they outlive any one activity and are shared by all instances;
     * onCreate clears them, which means every new FormActivity starts with empty grid and token
     * state.
     */
    public static Map<Integer, ArrayList<FormFields>> mapAddedGridFields = new HashMap<>();
    public static Map<Integer, String> mapFormTokens = new HashMap<>();
    public static final String SUSPENDED_AGILE_JOB_WORK_MANAGER_NAME = "suspended_agile_task_manager";

    /**
     * Static id that keys the pending form's saved fields: a random UUID on a fresh launch, or the
     * value read back from saved state when a pending form is recreated.
     */
    public static String pendingFormUniqueId;

    //GPS
    public static String formLatitude, formLongitude;

    private Resources res;
    /**
     * Pixel sizes derived from screen density by getMediaSize.
     */
    private int boxSize, mediaSize;
    private static float density;
    private String accessToken;

    private List<MetaData> appointmentTaskMetadata;
    /**
     * Both come from the "functionType" extra, which defaults to 0; originalFunctionType keeps the
     * launch value even if functionType is changed later.
     */
    public int functionType, originalFunctionType;
    /**
     * formFieldsMap is keyed by the FieldId string and formFieldGUIDMap by ControlGUID;
     * setFieldMap fills both from formFields.
     */
    public HashMap<String, FormFields> formFieldsMap, formFieldGUIDMap;

    public View currentLatitudeView, currentLongitudeView, currentAddressView;
    public int currentFieldID;
    private LocationManager locationManager;
    private Location currentLoc;

    private Bundle bundle;
    private static String TAG = "FormActivity";

    private boolean peopleEnabled;
    private BroadcastReceiver receiver;
    private final int SUBMIT_MENU_ITEM = 101;
    public static String
            VIEW_TO_BE_SET = "SET_VIEW",
            VIEW_TO_BE_DELETED = "DELETE_VIEW";

    public FormNetworkHelper formNetworkHelper;
    public FormRendererHelper rendererHelper;
    String audioFilePath;

    // local form endpoints
    private LocalFormEndpointDao localFormEndpointDao;

    private CharSequence [] pdfTemplateArray;
    public String callPhoneNumber;

    private int formTokensRequestType = 0;
    private String formVersionID;

    /**
     * mExecuteLocalFormEndpointList stays null until something assigns it, and it is passed as-is
     * to FormHelper on submit.
     */
    private ArrayList<LocalFormEndpoint> mLocalFormEndpointsList = new ArrayList<>(), mExecuteLocalFormEndpointList;
    private Map<Integer, String> mapRequiredTokens;
    private ArrayList<FormFields> submittedFormFields = new ArrayList<>();

    private HashMap<Integer, ArrayList<FormFields>> mLocalEndpointGridFieldsMap = new HashMap<>();
    public FormFieldsDaoImpl formFieldsDao;
    /**
     * Together with stageFormSubmission, this is forwarded unchanged to FormHelper each time
     * submit is pressed.
     */
    private int stageTracker;
    private String suspendedDateTime = null;
    private int mCount;
    private int currentPagePosition = 0;
    private List<FormFields> nullFieldsEnabling = new ArrayList<>();



    private List<FormFields> hiddenFields = new ArrayList<>();
    private boolean stageFormSubmission = false;

    /**
     * Static and cleared in onCreate, like the grid maps.
     */
    public static ArrayList<FormFields> submittedFormFieldsForEndpoints = new ArrayList<>();

    private boolean canPreviewForms = false;

    //Form URI for camera
    public android.net.Uri mCameraUri;

    private String formPdfTemplate = "";

    boolean viewPagerAttached = false;

    public static Map<String, ArrayList<FormFields>> mapAddedGridFieldsGuid = new HashMap<String, ArrayList<FormFields>>();

    boolean taskFormAlreadySeenEndpoints = false;

    boolean isFirstTimeLoading = true;

    public boolean isRequestPermissionCalled = false;

    private boolean isUploadSizeLimitLabelShown;

    ImageHelper imageHelper = null;
    List<Soap> formGridRequestQueue = new ArrayList<>();
    UICustomProgressDialog progressDialog = null;
    UICustomProgressDialog gridProgressDialog = null;

    // Opens the picture preview of the form field whose id matches the clicked view
    private View.OnClickListener previewImage = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Linear scan that compares each field's numeric FieldId with the clicked view's id;
            // if nothing matches, no preview opens.
            for (FormFields formField : formFields) {
                // Integer.parseInt throws NumberFormatException for a FieldId that is not an
                // integer string, so every field in formFields must carry a numeric id.
                if (Integer.parseInt(formField.FieldId) == id) {
                    FormHelper.previewPictureField(context, formField, String.valueOf(form.FormLiteID));
                    // Only the first field with a matching id is previewed.
                    break;
                }
            }
        }
    };

    public MaterialDialog getTableFormDialog() {
        return tableFormDialog;
    }

    // Picks the property icon matching the property type text, defaulting to a house
    public static void setPropertyImage(ImageView view, String s) {
        // Checks run in a fixed order and the first match wins: "Block of flats" upper-cases to
        // "BLOCK OF FLATS", which contains FLAT, so it gets the flat icon before BLOCK is ever
        // tested. s must be non-null because toUpperCase is called on it directly.
        if (s.toUpperCase().contains("HOUSE")) {
            view.setImageResource(R.drawable.property_house);
        } else if (s.toUpperCase().contains("FLAT")) {
            view.setImageResource(R.drawable.property_flat);
        } else if (s.toUpperCase().contains("SBUNGALO")) {
            view.setImageResource(R.drawable.property_bungalow);
        } else if (s.toUpperCase().contains("GARAGE")) {
            view.setImageResource(R.drawable.property_garage);
        } else if (s.toUpperCase().contains("BLOCK")) {
            view.setImageResource(R.drawable.property_block);
        } else {
            view.setImageResource(R.drawable.property_house);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is captured here because the anonymous listeners below use it to build dialogs
        // and helpers.
        context = this;
        accessToken = PrefsHelper.getAccessToken();
        res = getResources();

        bundle = getIntent().getExtras();
        // The layout must be set before the findViewById calls for the separator and the submit
        // button, or those lookups return null.
        setContentView(R.layout.forms_detail);

        formNetworkHelper = new FormNetworkHelper(this);
        formFieldsDao = new FormFieldsDaoImpl(this);

        // Clearing the shared statics stops grid rows, tokens and endpoint fields left over from
        // an earlier form from leaking into this one.
        mapGrid.clear();
        mapAddedGridFields.clear();
        mapAddedGridFieldsGuid.clear();
        mapFormTokens.clear();
        submittedFormFieldsForEndpoints.clear();

        findViewById(R.id.tv_sep).setBackgroundColor(Shared.returnBrandColor(this));

        // ADJUST_PAN makes the window pan to keep the focused input visible instead of resizing
        // the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getMediaSize();

        // The maps are created before the restore branch calls setFieldMap, which writes into
        // them.
        this.formFieldsMap = new HashMap<>();
        formFieldGUIDMap = new HashMap<>();
        formDialogFieldGUIDMap = new HashMap<>();

        form = (Form) bundle.getSerializable("onTouchedForm");
        // The extras are cast without checks, so a wrong type under these keys raises
        // ClassCastException.
        formVersionID = getIntent().getExtras().getString("formVersionID");
        appointmentTaskMetadata = (List<MetaData>) getIntent().getExtras().getSerializable("metadata");
        functionType = getIntent().getIntExtra("functionType", 0);
        originalFunctionType = functionType;
        localFormEndpointDao = new LocalFormEndpointsDaoImpl(this);

        // When a non-pending form is recreated, neither branch runs: the static id keeps its
        // previous value and formFields is not reloaded here.
        if (savedInstanceState == null) {
            pendingFormUniqueId = UUID.randomUUID().toString();
        } else if (FormHelper.isPendingForm(functionType)) {
            pendingFormUniqueId = savedInstanceState.getString("pendingFormUniqueId");
            // Reload the saved fields of the pending form being restored
            formFields = (ArrayList<FormFields>) formFieldsDao.getFormFields(pendingFormUniqueId, true);
            setFieldMap();
        }

        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logger.debug("Submit button pressed");

                // When the list is empty, a dialog is shown instead of validating, and its
                // positive button closes the activity.
                if (formFields.isEmpty()){
                    MaterialDialog.Builder dialog = Shared.getDialog(context, "No forms are available to proceed.", "Not available");
                    dialog.onPositive((dialog1, which) -> finish());
                    Shared.setDialogButtonPadding(dialog.show());
                } else {
                    // A new FormHelper is built on every press, so it captures the field lists,
                    // maps and flags exactly as they are at that moment; validation and whatever
                    // follows it happen inside FormHelper.
                    FormHelper formHelper = new FormHelper(context, form, formFields, people, property, mapAddedGridFields, functionType, accessToken, false, stageFormSubmission, stageTracker, mapFormTokens, submittedFormFields, mExecuteLocalFormEndpointList);
                    formHelper.validateFields(false);
                }
            }
        });
    }

    /**
     * Large and xlarge screen layouts count as tablets and get bigger boxes. For example, density
     * 2.0 gives a 140 px box and 200 px media on a phone, while density 1.5 on a tablet gives 150
     * and 225. The int cast truncates, so density 1.33 turns 70 × 1.33 = 93.1 into 93.
     */
    private void getMediaSize() {
        density = getResources().getDisplayMetrics().density;
        int layoutSize = this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        boolean isTablet = layoutSize == Configuration.SCREENLAYOUT_SIZE_LARGE
                || layoutSize == Configuration.SCREENLAYOUT_SIZE_XLARGE;

        if (isTablet) {
            boxSize = (int) (100 * density);
            mediaSize = (int) (150 * density);
        } else {
            boxSize = (int) (70 * density);
            mediaSize = (int) (100 * density);
        }
    }

    /**
     * Only formFieldsMap is cleared, so GUID entries from earlier calls remain unless a field with
     * the same ControlGUID overwrites them. Within one pass, a later field that shares a FieldId
     * or ControlGUID replaces the earlier entry.
     */
    private void setFieldMap() {
        formFieldsMap.clear();
        for (FormFields formField : formFields) {
            formFieldGUIDMap.put(formField.ControlGUID, formField);
            formFieldsMap.put(formField.FieldId, formField);

            showUploadLimitLabel(formField);
        }
    }
}
