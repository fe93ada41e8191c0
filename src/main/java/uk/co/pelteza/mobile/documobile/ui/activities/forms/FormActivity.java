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

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import butterknife.BindView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.common.base.Strings;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.google.gson.Gson;
import io.realm.Realm;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.DAO.FormFieldsDaoImpl;
import uk.co.pelteza.mobile.documobile.data.DAO.LocalFormEndpointsDaoImpl;
import uk.co.pelteza.mobile.documobile.data.Interfaces.LocalFormEndpointDao;
import uk.co.pelteza.mobile.documobile.data.Provider;
import uk.co.pelteza.mobile.documobile.data.model.appointments.MetaData;
import uk.co.pelteza.mobile.documobile.data.model.appointments.Task;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.explorer.ExplorerItem;
import uk.co.pelteza.mobile.documobile.data.model.forms.DisplayMapping;
import uk.co.pelteza.mobile.documobile.data.model.forms.DrillDownFilterItem;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormDataRequest;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormPdfTemplate;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormStages;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpointExecuteWhen;
import uk.co.pelteza.mobile.documobile.data.model.forms.Stages;
import uk.co.pelteza.mobile.documobile.data.model.logging.LogEntry;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.fcm.Notification;
import uk.co.pelteza.mobile.documobile.fcm.NotificationSubType;
import uk.co.pelteza.mobile.documobile.fcm.NotificationType;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.ImageHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.CalculatedFieldTextChangeHandler;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormCheckerHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormConstants;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormFieldSaveHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormNetworkHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormRendererHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.EventRequestAddNote;
import uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleSearchActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.property.PropertiesActivity;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.services.SuspendedTaskService;
import uk.co.pelteza.mobile.documobile.ui.activities.GalleryActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.GenericViewerActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.ImportedDocumentsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.OfflineDocumentsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.agiletasks.AgileTaskHelper;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.FullScreenViewerActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.MuPDFActivityFull;
import uk.co.pelteza.mobile.documobile.ui.fragments.DialogPersonDetails;
import uk.co.pelteza.mobile.documobile.ui.fragments.DialogPropertyDetails;
import uk.co.pelteza.mobile.documobile.utils.MenuTintUtils;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.FormViewPager;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomCheckbox;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomHorizontalScrollView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomImageView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinePageIndicator;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinearLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRadioButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSeekBar;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTableRow;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomToggleButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomView;
import uk.co.pelteza.mobile.documobile.view.forms.SignatureView;


/**
 * The activity is its own click, checked-change and location listener, and also receives the SOAP
 * and REST form and PDF preview callbacks and image clicks, so those helpers report back into this
 * instance.
 */
public class FormActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LocationListener, Soap.FormActivityInterface, Soap.PdfPreview, RestWithAttachments.FormPreview, ImageClickListener {


    /*
     * Used only to log SecurityException from location registration and removal.
     */

    //region Variables
    private static final Logger logger = LoggerFactory.getLogger(FormActivity.class);


    /*
     * Taken from Shared.job's activity list at the index passed in the intent extra, and left null
     * when the extra is absent.
     */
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


    /*
     * Used for dialogs, the progress dialog and the gallery intent; onImageClick casts it to
     * Activity, so it must hold one.
     */
    private Context context;
    private People people;

    /*
     * Indexed by form.CurrentStage in the dialog, both to decide whether suspend is offered and to
     * get the StageGuid that is queued on suspend.
     */
    private Stages stages;

    /*
     * onResume assigns it only on the functionType 10 path; when it stays null the whole task
     * header block is skipped.
     */
    private Task task;
    private Property property;
    /**
     * Set in onCreate from the serializable extra "onTouchedForm"; its FormLiteID is passed to
     * picture previews.
     *
     * Read without null checks throughout the first-load path of onResume, so it must be assigned
     * before the first onResume runs.
     *
     * The form being filled in; public so other classes can read it.
     *
     * Read for FormId, FormVersionId and FormLiteID while rendering and deleting rows, so it must
     * be set before any page fragment builds its views.
     *
   * Its `FormLiteID` becomes a folder name in the saved-file path whenever `functionType` is 8.
     *
     * Its FormLiteID goes to SignatureView.save, together with functionType, when a signature file
     * is written.
     *
     * Public so that DialogForm and other code holding the activity can read the form being
     * edited.
     */
    public Form form;


    /*
     * Dialog that shows a table's fields; when it is non-null, table field views and labels are
     * looked up inside it instead of the activity layout.
     */

    /*
     * Holds the view that is searched when a field isn't in the activity layout or when formDialog
     * is set.
     */
    private MaterialDialog tableFormDialog;


    /*
     * True from just before the table dialog is shown until it is dismissed.
     */

    /*
     * Chooses where a field container is looked up: true searches only the table form dialog's
     * view, false searches the activity layout first.
     */

    /*
     * When true, field lookups use formDialogFields and the 110 result looks for its EditText
     * inside tableFormDialog's view instead of the activity window.
     */

    /*
     * Set to true when a tapped image sits in a layout tagged "formDialog"; onImageDeleteClick
     * then works on formDialogFields instead of formFields. The code shown here only ever sets it
     * to true.
     */
    public boolean formDialog;

    /*
     * Maps ControlGUID to field for the open dialog's copies. The dismiss listener clears it.
     */
    public HashMap<String, FormFields> formDialogFieldGUIDMap;
    public HashMap<String, String> datasetColumnValues = null;

    /*
     * Working copies of the fields of the row open in the dialog. Each dialog open clears and
     * refills the list, and updateTableData reads it when the row is saved.
     */

    /*
     * Iterated in onClick's confirm callback, so it must be non-null before a delete is confirmed.
     */

    /*
     * Passed to triggerLogicWorkout only by the dialog's clear button; submit passes null instead.
     */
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
     *
     * Handed by reference to PendingFormService when state is saved.
     *
     * Set to the same list object as formFields in the stage pass, so entries removed through it
     * are removed from formFields too.
     *
     * A separate copy of formFields taken before the stage pass, so it keeps every stage-0 field,
     * including those later moved onto stages.
     *
     * After loading or updateStages this is the same list object as formFields, not a copy, so
     * removing from it also removes from formFields.
     *
     * All fields of the form, sorted in place when paging is set up and used as the default set
     * for display mapping work.
     *
     * Top-level fields of the form; logicFieldCheck searches this list whenever it is given no
     * grid list.
     *
     * Answer store for the form; handlers match entries by parsing FieldId and comparing it with a
     * view id.
     *
     * Fields currently shown on screen; for a staged form these are replaced per stage, while
     * originalFormFields keeps the fields that precede all stages and always heads the merged
     * list.
     *
     * Fields currently presented; showPreviousFieldsWorkout replaces this reference, so other
     * holders of the old list keep seeing the old contents.
     *
     * Original form fields, used together with the stage fields when checking stage conditions.
     *
     * Copy of the form fields currently presented, filled in by showPreviousFieldsWorkout.
     *
     * When this is non-null the fragment renders these very objects and writes FormId,
     * FormVersionID, AnswerText and the other answer fields straight into them.
     *
   * The same list the fragment walks: the map clear icon blanks `AnswerText` here, and cascading
   * filtering reads parent and child definitions from its own field of the same type.
     *
     * The one list of answers that the nested dialogs read and change in place through
     * getActivity(); the signature dialog matches an entry by its FieldId and then passes it to
     * updateDB.
     *
     * The list the dialog searches by FieldId and changes in place when an answer is submitted or
     * cleared.
     */
    public ArrayList<FormFields> originalFormFields, serverFields, formFields;

    //Grid

    /*
     * Keyed by the integer SegmentId of an input grid; each value holds copies of that segment's
     * fields whose TableRowNo is -1.
     */

    /*
     * Static, so it is shared by every instance of the activity; maps a segment id to that grid's
     * fields, and FormCheckerHelper.isTableReadOnly reads it to decide whether table controls may
     * be enabled.
     */

    /*
     * Template fields of each table segment, keyed by model id. New rows are cloned from these, so
     * the templates themselves are never edited.
     */

    /*
     * Static, so it is shared by every instance and outlives one activity. When it holds entries,
     * updateFormTokens finishes by calling gridTokens(false).
     */

    /*
     * Holds the grid segments keyed by segment id. getGridDataFromServer reads element 0 of each
     * list as the segment's header field, so every list must be non-empty.
     */

    /*
     * Template grid fields for each segment id. updateGridData clones the whole list once per
     * parsed row and reads element 0's FieldId, so the list must exist and be non-empty for any
     * segment whose data arrives.
     */

    /*
     * Column definitions for each input-grid segment, keyed by segment id. onCreateView passes a
     * segment's list to renderTableView and FormCheckerHelper.isTableReadOnly. Being static, the
     * map is shared by every instance and outlives any single activity.
     */

    /*
     * Static, so one map from segment id to that segment's fields is shared by every FormActivity
     * instance. The grid click path reads it by SegmentId.
     */
    public static Map<Integer, ArrayList<FormFields>> mapGrid = new HashMap<>();
    /**
     * These maps are static, so they outlive any one activity and are shared by all instances;
     * onCreate clears them, which means every new FormActivity starts with empty grid and token
     * state.
     *
     * Keyed by the Integer keys that getFormFieldsFromDB puts into its added-grid map; the value
     * list is the same object stored under the matching string in mapAddedGridFieldsGuid.
     *
     * Static, so shared by all instances: added grid rows keyed by the integer key of
     * mapFormFieldsGuidID, and the same lists keyed by the GUID value. The loader replaces
     * mapAddedGridFields with a new map but only adds to mapAddedGridFieldsGuid, so older GUID
     * entries stay.
     *
     * Every saved row of each segment as one flat list, keyed by model id, with each field
     * carrying its TableRowNo. updateTableData keeps the list sorted by row, so its last element
     * holds the highest row number.
     *
     * Shared by all instances because it is static, keyed by grid segment id, and holding the rows
     * added to that segment; updateGridSegmentWithSize reads its last entry to count rows.
     *
     * The same grid rows as mapAddedGridFieldsGuid but keyed by the integer segment ID from the
     * "segmentID" extra, which defaults to 0 when missing.
     *
     * Rows that updateGridData built for each segment id. This map is passed to FormHelper and
     * FormFieldSaveHelper, so saved and submitted forms include the grid rows.
     *
     * Being static, this and the other static maps outlive any single activity instance and are
     * shared by every FormActivity; this one is passed straight into FormHelper.
     *
     * Static map of grid field lists keyed by integer; deleteUnusedFiles scans the AnswerFile of
     * every entry so images of added grid rows are kept. Nothing in this class clears it.
     *
     * Rows the user has added to each table segment, keyed by segment id, with every FormFields
     * carrying its TableRowNo. The row count is read as the last element's TableRowNo plus one, so
     * each list must stay ordered by row number. Refresh removes a segment's entry, and delete
     * replaces it with a renumbered list.
     *
     * Rows added to input-grid segments, keyed by segment id. It is static, so it outlives any one
     * activity instance. onActivityCreated reads it to redraw a table only when that segment
     * already has an entry.
     *
     * Static, so it is shared by every instance in the process and outlives a single activity; the
     * preview action passes it to FormHelper.
     */
    public static Map<Integer, ArrayList<FormFields>> mapAddedGridFields = new HashMap<>();

    /*
     * Only tokens whose key parses as an integer land here; other keys go only into the Bundle
     * built in onPostExecute.
     */

    /*
     * Token id to value. It is filled from saved form tokens whose keys parse as integers, passed
     * into FormHelper and read back by updateTokenFieldValues.
     */

    /*
     * Token strings keyed by field id. When a new row is opened, values containing '#' are
     * resolved into answers for the field with that id.
     */

    /*
     * Field-ID-to-token-value cache. updateFormTokens fills it only while it is empty, so the
     * first qualifying response wins and later responses do not replace it.
     */

    /*
     * Form tokens keyed by id
     */

    /*
     * Static like mapAddedGridFields, and passed alongside it to FormHelper when a preview is
     * requested.
     */
    public static Map<Integer, String> mapFormTokens = new HashMap<>();
    public static final String SUSPENDED_AGILE_JOB_WORK_MANAGER_NAME = "suspended_agile_task_manager";

    /**
     * Static id that keys the pending form's saved fields: a random UUID on a fresh launch, or the
     * value read back from saved state when a pending form is recreated.
     *
     * Static key under which PendingFormService deletes and re-inserts field rows; it is also
     * written into the saved state.
     *
     * Static key passed to formFieldsDao.deleteFormField whenever the form is a pending form, in
     * completeFormAndFinish and in both discard dialogs.
     *
     * Key passed to formFieldsDao.getFormFields when the activity has no formFields list of its
     * own.
     *
     * Static, so it is shared by every instance; PendingFormService reads it when the task runs,
     * not when the task is built.
     */
    public static String pendingFormUniqueId;

    //GPS

    /*
     * Static and reset to empty by each requestLocation call, then filled by onLocationChanged;
     * stays empty if no acceptable fix ever arrives.
     */

    /*
     * Static coordinates copied onto the form at the start of every submission, so whatever value
     * is held when submitForm runs is what gets stored.
     */
    public static String formLatitude, formLongitude;


    /*
     * Used for the due and appointment label strings, so it must be set before a task with those
     * dates is shown.
     */
    private Resources res;
    /**
     * Pixel sizes derived from screen density by getMediaSize.
     *
     * Pixel width of the audio/video name button, and the side length of the square attachment
     * icon.
     *
     * Copied into each page fragment when its view is created.
     */
    private int boxSize, mediaSize;

    /*
     * Scale factor for the fixed 170-unit column width. With a value of 2.0 each cell is 340 px
     * wide, and while it stays 0 every cell is 0 px wide.
     */

    /*
     * Static pixels-per-dp factor applied to margins, e.g. with a density of 2.0 a 10 dp margin
     * becomes 20 px.
     */

    /*
     * Divisor for the font_tiny dimension when sizing the "no rows" message of a table segment.
     */

    /*
     * Screen density factor shared by every instance. renderTableView multiplies it by 170 to get
     * a column width in pixels, so it must be set before any table is drawn or the columns get
     * zero width.
     */

    /*
   * Static so the static nested fragment can scale sizes with `FormActivity.density` without
   * holding an activity instance.
   */
    private static float density;
    private String accessToken;

    private List<MetaData> appointmentTaskMetadata;
    /**
     * Both come from the "functionType" extra, which defaults to 0; originalFunctionType keeps the
     * launch value even if functionType is changed later.
     *
     * Selects the load path in onResume's switch; it is also stored in saved state.
     *
     * Only consulted on later resumes, where a value of 9 triggers the pending-notification check.
     *
     * A value of 10, or 9 while Shared.job is set, opens table dialogs in edit mode with Close and
     * Save buttons.
     *
     * Compared against 10 and 8 when deciding whether grid data comes from the network, and passed
     * to Shared.createTempFile when a picture is written.
     *
     * Chooses how the helpers save. autoSaveForm runs only when this is neither 8 nor 10, and then
     * sets it to 8.
     *
     * Mode of the screen: compared with 7, 8 and 10 and passed to FormHelper.isPendingForm to
     * choose back, file and cleanup behaviour.
     *
     * Read by deleteImages: the loop over the field's stored file names runs only when this is not
     * 8.
     *
     * Passed to renderPictureField. During row deletion a value of 8 selects the path that clears
     * the segment's stored rows and rewrites the remaining ones through updateFieldsDB.
     *
   * Compared with 8 in several places to choose between the "Incomplete Forms/<FormLiteID>/"
   * folder and the "Temp Forms/" folder.
     *
     * Passed to SignatureView.save and used by PendingFormService to decide whether the stored
     * fields are rewritten.
     *
     * DialogForm compares this with 7, 8 and 10 to decide the library and suspend options, and
     * passes it to FormHelper for preview.
     */
    public int functionType, originalFunctionType;
    /**
     * formFieldsMap is keyed by the FieldId string and formFieldGUIDMap by ControlGUID;
     * setFieldMap fills both from formFields.
     *
     * Keyed by FieldId; getFormField falls back to it for fields that are neither in a table row
     * nor in an input grid.
     *
     * Field lookup keyed by the field id as a string. The calculated-field listener turns an int
     * id into that key with String.valueOf, so 42 is looked up as "42".
     *
     * Field lookup keyed by control GUID, used when a calculated field names its inputs by GUID
     * rather than by numeric id.
     */
    public HashMap<String, FormFields> formFieldsMap, formFieldGUIDMap;


    /*
     * These three views are cast to TextView in the 107 result, so they must be set to text views
     * before a location picker is launched.
     */

    /*
   * Set by a field's map icon just before the map screen is started; each tap overwrites them, so
   * they only ever refer to the most recently opened location field.
   */
    public View currentLatitudeView, currentLongitudeView, currentAddressView;

    /*
     * View id of the field container being updated; it is used whenever an update method receives
     * a null container, so it must be set before such calls.
     */

    /*
     * Fallback field ID used by getFormField when a result intent carries no usable "fieldID";
     * also used directly by the 1001, 108 and 110 results.
     */

    /*
     * Id of the LinearLayout two levels above the tapped image, used to look up the field whose
     * images are shown.
     */

    /*
     * FieldId of the image, video, audio or file field whose picker or recorder was last launched.
     * It is set before the launch so the result can be matched to its field.
     */
    public int currentFieldID;
    private LocationManager locationManager;
    private Location currentLoc;


    /*
     * onResume reads task references and serialized people/property from it, and
     * onSaveInstanceState copies all of it into the saved state, so it must be non-null by then.
     */
    private Bundle bundle;

    /*
     * Prefix added to every logger message in this class.
     */

    /*
     * Prefixed to logger messages so that errors name this activity.
     */

    /*
     * Prefix put before the log messages written from logicFieldCheck.
     */
    private static String TAG = "FormActivity";

    private boolean peopleEnabled;

    /*
     * Non-null only between registration and the next onPause.
     */
    private BroadcastReceiver receiver;
    private final int SUBMIT_MENU_ITEM = 101;

    /*
   * Tags on the signature image and its delete icon, so the fragment's single `onClick` can tell
   * which of the two was tapped.
   */

    /*
     * Tag on a signature's image view. A click on a view with this tag opens the signature dialog.
     */

    /*
     * Tag on the button that clears a field's signature image and its temporary file.
     */

    /*
     * Tag that marks the first child of a signature field's layout as the ImageView that shows the
     * saved drawing.
     */
    public static String
            VIEW_TO_BE_SET = "SET_VIEW",
            VIEW_TO_BE_DELETED = "DELETE_VIEW";

    public FormNetworkHelper formNetworkHelper;
    public FormRendererHelper rendererHelper;

    /*
     * Path returned by Shared.requestRecordingAudio, kept so the recording can be located after it
     * finishes.
     */

    /*
     * Used as the selected file path when the 106 recording result arrives.
     */
    String audioFilePath;

    // local form endpoints

    /*
     * Stores endpoints after resetLocalEndpoints clears their flags.
     */
    private LocalFormEndpointDao localFormEndpointDao;


    /*
     * Template names in the same order as the list passed to displayPDFTemplates, so a dialog
     * index maps straight back to a template.
     */
    private CharSequence [] pdfTemplateArray;

    /*
     * Number for the next call. The phone icon writes it just before asking the activity to place
     * the call.
     */
    public String callPhoneNumber;


    /*
     * Set by getRequiredFormTokens and read later in updateFormTokens. The values 1002 and 1004
     * stop the response from being cached in mapFormTokens.
     */
    private int formTokensRequestType = 0;

    /*
     * Sent as the formVersionID parameter of every field, endpoint and stage request.
     */

    /*
     * Copied into each page fragment when its view is created.
     */
    private String formVersionID;

    /**
     * mExecuteLocalFormEndpointList stays null until something assigns it, and it is passed as-is
     * to FormHelper on submit.
     *
     * Loaded only for functionType 10 or 8. When non-empty, the stage query below reads just the
     * newest stage row.
     *
     * Local form endpoints still to run; when this list is non-empty, the Up button asks to
     * confirm endpoint completion instead of the plain back confirmation.
     *
     * Endpoint results from the 111 result; created lazily and refilled on each such result.
     *
     * Passed unchanged to FormHelper on save and on add-to-library.
     *
     * Endpoints gathered during one submission, kept unique by FormEndPointID; it is dereferenced
     * without a null check at the end of every submission path, so it must exist before submitForm
     * runs, and processLocalEndpoints clears it afterwards.
     *
     * Rebuilt on every call to constructExecuteLocalEndpoints; holds only the endpoints whose
     * conditions passed and that are sent to DeviceEndpointsActivity.
     *
     * Endpoints that must run before the form can finish. Null, empty and non-empty each lead to
     * different paths in completeFormAndFinish.
     *
     * A non-empty list makes the dialog show the endpoints option and hide the person, property
     * and library options.
     */
    private ArrayList<LocalFormEndpoint> mLocalFormEndpointsList = new ArrayList<>(), mExecuteLocalFormEndpointList;

    /*
     * Recreated empty on every full setup, so tokens from an earlier load do not carry over.
     */

    /*
     * Token ID to resolved value. updateRequiredTokens writes an entry for the login name and for
     * each value it finds by reflection on the person, task or property.
     */

    /*
     * Maps a token id to its value. getGridDataFromServer reads both starting and required tokens
     * from here and treats a missing key as an empty string.
     */
    private Map<Integer, String> mapRequiredTokens;

    /*
     * Accumulates the answers of each stage as it is submitted for real (previews never add to
     * it); endpoint conditions are evaluated against it.
     */

    /*
     * Copied into the static submittedFormFieldsForEndpoints just before DeviceEndpointsActivity
     * is started from confirmEndPointsComplete.
     */

    /*
     * Handed to FormHelper for preview and copied into submittedFormFieldsForEndpoints before the
     * endpoints screen opens.
     */
    private ArrayList<FormFields> submittedFormFields = new ArrayList<>();


    /*
     * Grid rows per endpoint produced by seperateGridRows and passed to DeviceEndpointsActivity as
     * an extra.
     */

    /*
     * Sent unchanged to DeviceEndpointsActivity as the "localEndpointGridFields" extra.
     */

    /*
     * Sent whole as an intent extra to DeviceEndpointsActivity, so its values must be
     * serializable.
     */
    private HashMap<Integer, ArrayList<FormFields>> mLocalEndpointGridFieldsMap = new HashMap<>();
    public FormFieldsDaoImpl formFieldsDao;
    /**
     * Together with stageFormSubmission, this is forwarded unchanged to FormHelper each time
     * submit is pressed.
     *
     * Set to one past form.CurrentStage after the stages load, for example 3 when CurrentStage is
     * 2.
     *
     * Set to CurrentStage + 1 when a saved stage is resumed, and to 0 when stages arrive from the
     * server.
     *
     * Compared with the size of stages.formStages; the submitted fields are cleared and the saved
     * copy deleted only when no stages exist or the tracker equals that size.
     *
     * Passed into both helpers along with functionType.
     *
     * Counts stages already shown; incremented only after the next stage has been displayed in
     * submitFormResponse.
     *
     * Index of the stage being evaluated. shouldDisplayNextStage and shouldTerminateStage read
     * stages strictly before it; shouldRepeatStage also includes the stage itself, and treats a
     * value equal to the stage count as all stages.
     */
    private int stageTracker;

    /*
     * Set only by SuspendResumeDatePicker, as year-month-day, then 'T', then
     * hours:minutes:seconds, with seconds always 00.
     */

    /*
     * The suspend dialog enables its positive button only when this is non-empty, and clears it to
     * null on cancel so a reopened dialog starts without a date.
     */
    private String suspendedDateTime = null;

    /*
     * Number of pages, taken from the FormPage of the last field after sorting; the arrows and the
     * page label use it.
     */
    private int mCount;

    /* Activity/Form Variables */

    /*
     * Zero-based index of the selected page, while the page label and FormPage values are
     * one-based.
     */
    private int currentPagePosition = 0;

    /*
     * Holds non-grid fields whose enable request arrived while their view was null; a FieldId
     * already in the list is not added again.
     */

    /*
     * Dependent fields whose Enabled value changed while they had no view yet, so that the state
     * can be applied once their views exist.
     */
    private List<FormFields> nullFieldsEnabling = new ArrayList<>();




    /*
     * Fields whose visibility and enabled state are reapplied on page change; the loop there
     * expects them in ascending FormPage order.
     */

    /*
     * Holds fields whose show/hide request arrived while their view was null; for these entries
     * Enabled is set from the requested display flag, not from an enable request.
     */
    private List<FormFields> hiddenFields = new ArrayList<>();

    /*
     * Both flags stay false unless the config supplies a value for them.
     */

    /*
     * Passed unchanged into every FormHelper built here.
     */
    private boolean stageFormSubmission = false;

    /**
     * Static and cleared in onCreate, like the grid maps.
     *
     * Static list that the 111 result empties and then sets to null, so any later reader has to
     * cope with null.
     *
     * Assigned a copy of submittedFormFields just before DeviceEndpointsActivity starts, giving
     * that screen the answers without putting them in the intent; the 111 result empties the
     * copy, not the activity's answers.
     */

    /* Handed over to DeviceEndpointsActivity before it is started     *
     * Filled by the endpoints click handler just before DeviceEndpointsActivity starts, so the
     * submitted fields reach that screen without being put in the intent.
     */
    public static ArrayList<FormFields> submittedFormFieldsForEndpoints = new ArrayList<>();

    private boolean canPreviewForms = false;

    //Form URI for camera

    /*
     * Set in requestCapturePhoto before the camera intent starts, so the camera writes the
     * full-size image to this Uri.
     */

    /*
     * The 104 camera result reads the captured image from this URI's path, so it must be set
     * before the capture intent starts.
     */
    public android.net.Uri mCameraUri;


    /*
     * Template passed to submitFormData when permission request 1240 comes back.
     */

    /*
     * Template id picked in displayPDFTemplates and passed to submitForm.
     */
    private String formPdfTemplate = "";


    /*
     * Gates the pagination arrows; while false, clicks on them do nothing.
     */

    /*
     * Becomes true once an adapter and indicator have been attached to the pager.
     */
    boolean viewPagerAttached = false;


    /*
     * Maps a grid segment's GUID to the fields of every row in that grid, each field carrying its
     * TableRowNo. Being static, it is shared by all instances and outlives any one activity.
     */

    /*
     * The same per-segment lists, keyed by the SegmentUniqueGuid of their first field.
     */

    /*
     * Grid rows from GridActivity keyed by the segment's unique GUID; filled in the 1003 result
     * together with mapAddedGridFields. Being static, it is shared by every instance for the life
     * of the process.
     */

    /*
     * Grid rows added at run time, grouped under a string key. disableAllFormFields marks every
     * field in every list read-only.
     */

    /*
     * These maps are static, so they outlive any single FormActivity. In the shown code
     * mapAddedGridFieldsGuid receives the same row list as mapAddedGridFields, but keyed by
     * SegmentUniqueGuid instead of segment id.
     */

    /*
     * Holds the same list object as mapAddedGridFields, stored under the segment's unique GUID, so
     * the rows can be found by either key.
     */

    /*
     * Grid rows keyed by segment GUID; getGridSegmentFields reads it to pick the rows an
     * endpoint's execute-when condition is tested against.
     */
    public static Map<String, ArrayList<FormFields>> mapAddedGridFieldsGuid = new HashMap<String, ArrayList<FormFields>>();


    /*
     * Set only by the 111 result when functionType is 10.
     */

    /*
     * When true, completeFormAndFinish closes the screen even if endpoints are still outstanding.
     */
    boolean taskFormAlreadySeenEndpoints = false;


    /*
     * The full setup in onResume runs only while this is true; the method clears it at the end so
     * later resumes take the short path.
     */
    boolean isFirstTimeLoading = true;


    /*
     * Once set, the next activity result turns the media-intent preference back on and clears the
     * flag, so this happens once per permission request.
     */

    /*
     * Set to true just before a runtime permission request is made from a media click.
     */
    public boolean isRequestPermissionCalled = false;


    /*
     * Set on the UI thread once the banner is visible, so the banner is revealed only once per
     * activity instance.
     */
    private boolean isUploadSizeLimitLabelShown;


    /*
     * Renders images in loadImage and must be assigned before loadImage is called.
     */
    ImageHelper imageHelper = null;

    /*
     * Holds the pending grid requests. showRefreshTokenDialog executes only the entry at index 0,
     * and the shown code never removes entries.
     */

    /*
     * Pending grid requests. The head is the one in flight. Must be non-null before updateGridData
     * runs, because size() is called on it every time.
     */
    List<Soap> formGridRequestQueue = new ArrayList<>();

    /*
     * Dismissed in onDestroy when set.
     */

    /*
     * Replaced each time addFormToLibrary or submitFormData starts. onPostExecute dismisses
     * whatever dialog this field holds at that moment.
     */

    /*
     * Created in saveForm's onPreExecute and dismissed in onPostExecute; each save call replaces
     * it.
     */
    UICustomProgressDialog progressDialog = null;

    /*
     * A new dialog is created on every showRefreshTokenDialog call that finds a queued request.
     */

    /*
     * Kept apart from progressDialog so grid loading and save or submit spinners do not overwrite
     * each other.
     */
    UICustomProgressDialog gridProgressDialog = null;

    // Opens the picture preview of the form field whose id matches the clicked view

    /*
     * Handed to FormRendererHelper.renderPictureField as the click handler for picture fields.
     */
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
        } else if (s.toUpperCase().contains("BUNGALO")) {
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
        // a new list: the 111 result leaves null here
        submittedFormFieldsForEndpoints = new ArrayList<>();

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

    /*
     * Displays one form and its context, meaning the task, person or property it belongs to, and then
     * loads the form's field definitions. On its first resume it reads config flags, starts location
     * updates and fills the header. It then picks a load path by functionType: either requests to the
     * server, or reads from the local database. Later resumes skip all of that and only check for
     * pending notifications about the form. Location fixes go into static coordinate fields that other
     * classes can read. Saving instance state records identifiers and, in the background, rewrites the
     * stored field rows for a pending form.
     */
    /*
     * The activity registers itself as the LocationListener in requestLocation, so onLocationChanged
     * below receives the fixes it asked for.
     */
    @Override
    protected void onResume() {
        super.onResume();
        final Config config;
        // Repeat resume: no reloading, only re-registering the notification receiver and checking
        // whether this form was deleted or needs a refresh.
        if (!isFirstTimeLoading){
            if (originalFunctionType == 9) {
                registerNotificationBCReceiver();
                NotificationSubType notificationType = Shared.getPendingNotificationType(this, "Form", form.FormId);

                // Either subtype means the open form may no longer match the server, so a dialog
                // is shown; other subtypes are ignored.
                if (notificationType == NotificationSubType.DELETED
                        || notificationType == NotificationSubType.REFRESH) {

                    Shared.showNotificationDialog(this);
                }
            }
            return;
        }

        // Person, property and task are all looked up by the references held in the bundle.
        if (functionType == 10){
            people = AgileTaskHelper.getPeopleDetails(this,bundle.getString("taskPeopleRef"));
            property = AgileTaskHelper.getPropertyDetails(this, bundle.getString("taskPropRef"));

            task = AgileTaskHelper.getTaskDetails(this, bundle.getString("taskID"), bundle.getString("adapterID"));
            // Attaching these to the task lets the tablet header below read them through
            // task.getPerson() and task.getProperty().
            task.setPerson(people);
            task.setProperty(property);
        }else{
            // Get the job activity data
            if (Shared.job != null){
                // A value of -1 means the extra is missing; activityModel then stays null.
                int activityIndex = getIntent().getIntExtra("activityIndex", -1);
                if (activityIndex != -1){
                    activityModel = Shared.job.getActivities().get(activityIndex);
                }
            }else{
                // Without a job in progress, person and property come from serializable extras;
                // either may be null, which only skips addPeople or addProperty.
                people = (People) bundle.getSerializable("people");
                property = (Property) bundle.getSerializable("property");
            }

        }

        // Assigns and tests the config in one step. Boolean.valueOf(String) gives true only for
        // "true" in any case, so "yes" or "1" turns a flag off.
        if ((config = CastletonApplication.getInstance().getConfig()) != null) {
            if (config.peopleEnabled != null) {
                peopleEnabled = Boolean.valueOf(config.peopleEnabled);
            }
            if (config.stageFormSubmission != null) {
                stageFormSubmission = Boolean.valueOf(config.stageFormSubmission);
            }
            if (config.canPreviewForms != null) {
                canPreviewForms = Boolean.valueOf(config.canPreviewForms);
            }
        }

        // Runs after form is known, so the toolbar title can use form.FormName.
        setupToolbar();

        // Clears the static coordinates before asking for new fixes, so values from a previous
        // form are not reused.
        requestLocation();

        txt_form_name.setText(form.FormName);

        if (!Strings.isNullOrEmpty(form.FormDescription)){
            txt_form_description.setText(form.FormDescription);
            txt_form_description.setVisibility(View.VISIBLE);
        } else {
            txt_form_description.setVisibility(View.GONE);
        }

        // For example, a FormCreatedDate of "01/02/2020" is shown as "Created: 01/02/2020".
        txt_form_created.setText(String.format("%s%s", "Created: ", form.FormCreatedDate));
        txt_version.setText(String.format("%s%s", "Version: ", form.FormVersion));

        if (task != null){
            // The Task getters are called with no null checks, so Task must return empty strings,
            // not null, for absent values.
            if (!task.getTaskName().isEmpty())
                txt_task_name.setText(task.getTaskName());

            // With unique key "A1" and task ID "42" this shows "#A1[#42]"; with an empty key it
            // shows "#42".
            if (!task.getUniqueKey().isEmpty())
                txt_task_id_unique_key.setText(String.format("#%s[#%s]", task.getUniqueKey(), task.getTaskID()));
            else
                txt_task_id_unique_key.setText(String.format("#%s", task.getTaskID()));

            if (!task.getLinkedTask().isEmpty()){
                txt_linked_task.setText(String.format("%s%s", "?", task.getLinkedTask()));
            }

            // INVISIBLE keeps the description's space in the layout, unlike the GONE used for the
            // date rows below.
            if (!task.getDescription().isEmpty()){
                txt_description.setText(task.getDescription());
            }
            else
                txt_description.setVisibility(View.INVISIBLE);

            if (!task.getCreated().isEmpty()){
                // The raw value is first reformatted by Utils.getFormatDate with mode 2 so that it
                // fits the UTC seconds pattern; a mismatch makes parseDateTime throw.
                DateTime formDateTime = Shared.standardDateTimeSecondsUTC.parseDateTime(Utils.getFormatDate(task.getCreated(),2));

                txt_created.setText(String.format(getResources().getString(R.string.lbl_created_ago), Utils.periodBuilder(formDateTime)));
            }else{
                txt_created.setVisibility(View.GONE);
            }


            if (!task.getDueDate().isEmpty()){
                DateTime formDateTime = Shared.standardDateTimeSecondsUTC.parseDateTime(Utils.getFormatDate(task.getDueDate(),2));
                // Both labels are built in full and one is chosen below; each gets the relative
                // period text and the absolute time.
                String strDueAfter = String.format(res.getString(R.string.lbl_due_in), Utils.periodBuilder(formDateTime), Shared.standardDateTime.print(formDateTime));
                String strDueAgo   = String.format(res.getString(R.string.lbl_due_in_ago), Utils.periodBuilder(formDateTime), Shared.standardDateTime.print(formDateTime));


                // A future due date is shown in the success color with the "due in" text; a date
                // now or in the past gets the failed color and the "ago" text.
                txt_due_date.setTextColor(formDateTime.isAfter(DateTime.now()) ? ContextCompat.getColor(this, R.color.successColor) : ContextCompat.getColor(this, R.color.failedColor));
                txt_due_date.setText(formDateTime.isAfter(DateTime.now())? strDueAfter : strDueAgo);
            }else{
                txt_due_date.setVisibility(View.GONE);
            }


            // Same future/past choice of colour and label as the due date, using the appointment
            // label strings.
            if (!task.getAppointmentDate().isEmpty()){
                DateTime formDateTime = Shared.standardDateTimeSecondsUTC.parseDateTime(Utils.getFormatDate(task.getAppointmentDate(),2));
                String strAppDateAfter = String.format(res.getString(R.string.lbl_appointment_date), Utils.periodBuilder(formDateTime), Shared.standardDateTime.print(formDateTime));
                String strAppDateAgo = String.format(res.getString(R.string.lbl_appointment_date_ago), Utils.periodBuilder(formDateTime), Shared.standardDateTime.print(formDateTime));


                txt_appointmentDate.setTextColor(formDateTime.isAfter(DateTime.now()) ? ContextCompat.getColor(this, R.color.successColor) : ContextCompat.getColor(this, R.color.failedColor));
                txt_appointmentDate.setText(formDateTime.isAfter(DateTime.now())? strAppDateAfter : strAppDateAgo);
            }else{
                txt_appointmentDate.setVisibility(View.GONE);
            }

            // Person and property detail lines are filled only on tablets; phones leave those
            // views untouched.
            if (Shared.isTablet(this)){
                if (task.getPerson() != null){
                    txt_people_name.setText(String.format("%s", task.getPerson().FullName));
                    // Gives four pipe-separated parts, e.g. "Male | Active | Current | P123", with
                    // gender mapped by Shared.getGender.
                    txt_person_tenancy_details.setText(String.format("%s | %s | %s | %s", Shared.getGender(task.getPerson().Gender), task.getPerson().PersonStatus, task.getPerson().TenancyStatus, task.getPerson().PersonReference));
                }

                if (task.getProperty() != null){
                    txt_property_address.setText(String.format("%s", task.getProperty().Address));
                    txt_property_details.setText(String.format("%s | %s | %s", property.LocationTypeDescription, property.LocationStatusDescription, property.PlaceRef));
                }
            }

            // The task bar and linked-task row are shown only when a task exists.
            task_status_bar.setVisibility(View.VISIBLE);
            ln_linked_task.setVisibility(View.VISIBLE);

            // Chooses the status text and colour from the task's processed and suspended flags.
            setStatusIcon();
        }

        if(people != null)
            addPeople();

        if(property != null)
            addProperty();

        // Starts a fresh map of required tokens for this load.
        mapRequiredTokens = new HashMap<>();

        switch (functionType) {
            case 9:
                registerNotificationBCReceiver();
                // With a job in progress but no network, the stored maintained form is read from
                // the database; otherwise the fields are requested from the server.
                if (Shared.job != null && !Utils.isOnline(this)) {
                    getMaintainFormDetailsFromDB(true);
                } else {
                    getFormDetails();
                }
                break;
            case 8:
                // Fields come from the local database; the tenancy reference then decides which
                // selection line is shown.
                getFormDetailsFromDB(false);

                //check if person or property is selected
                if(!TextUtils.isEmpty(form.TenancyRef)){
                    // A TenancyRef containing the marker "***_" is treated as a property
                    // selection; any other non-empty value is treated as a person selection.
                    if(form.TenancyRef.contains("***_")){
                        txt_form_property.setVisibility(View.VISIBLE);
                        txt_form_property.setText(String.format("%s %s (%s)", getResources().getString(R.string.lbl_property_selected), form.Address, form.PlaceRef));
                    } else {
                        txt_form_person.setVisibility(View.VISIBLE);
                        txt_form_person.setText(String.format("%s %s (%s), %s", getResources().getString(R.string.lbl_person_selected), form.FullName, form.TenancyRef, form.Address));
                    }
                }

                break;
            case 7:
                getFormDetailsFromDB(true);
                break;
            case 10:
                getFormDetailsFromDB(false);

                // Fields load locally, but local end points are still requested from the server
                // whenever the form declares them.
                if (form.isHasLocalEndPoints()){
                    // Get the local end points
                    Shared.getAdditionalParamsRequest(this, "GetLocalEndpointsForForm",
                            new String[]{"formVersionID"}, new String[]{formVersionID}, null);
                }
                break;
            // Any other functionType takes the same path as 9, including registering the
            // notification receiver.
            default:
                registerNotificationBCReceiver();
                if (Shared.job != null && !Utils.isOnline(this)){
                    getMaintainFormDetailsFromDB(true);
                }else{
                    getFormDetails();
                }
                break;
        }

        // The target page is currentPagePosition plus or minus one, so that field must match the
        // indicator's page; from page 2, left goes to page 1 and re-enables the right arrow at
        // full opacity.
        img_pagination_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewPagerAttached){
                    mIndicator.setCurrentItem(currentPagePosition - 1);
                    img_pagination_right.setEnabled(true);
                    img_pagination_right.setAlpha( 1f);
                }
            }
        });

        img_pagination_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewPagerAttached){
                    mIndicator.setCurrentItem(currentPagePosition + 1);
                    img_pagination_left.setEnabled(true);
                    img_pagination_left.setAlpha( 1f);
                }
            }
        });

        // Cleared last, so an exception earlier in setup leaves it true and the next resume tries
        // the full setup again.
        isFirstTimeLoading = false;
    }

    /**
     * Always requests the field definitions, and requests end points and stages only when the form
     * calls for them. Boolean.parseBoolean treats a null or non-"true" HasStages as false.
     */
    private void getFormDetails(){
        Shared.getAdditionalParamsRequest(this, "GetFormFields",
                new String[]{"formVersionID"}, new String[]{formVersionID}, null);

        if (form.isHasLocalEndPoints()){
            // Get the local end points
            Shared.getAdditionalParamsRequest(this, "GetLocalEndpointsForForm",
                    new String[]{"formVersionID"}, new String[]{formVersionID}, null);
        }

        if (Boolean.parseBoolean(form.HasStages)){
            getFormStages();
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        // The title is set only when a form is present; the up button is enabled either way.
        if (actionBar != null) {
            if(form != null)
                actionBar.setTitle(form.FormName);

            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Prefers GPS, then the network provider; if neither is enabled the provider name stays empty
     * and no updates are registered, although the permission branch still runs.
     */
    private void requestLocation(){
        formLatitude = "";
        formLongitude = "";
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        String policy;

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            policy = LocationManager.GPS_PROVIDER;
        else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
            policy = LocationManager.NETWORK_PROVIDER;
        else
            policy = "";

        RuntimePermissions runtimePermissions = new RuntimePermissions(this);
        // With permission, updates are asked for every 10 seconds with no minimum distance.
        // Without it, the media-intent flag is set and MAP_PERMS is requested with request code
        // 1234.
        if(runtimePermissions.canAccessLocation()){
            try {
                if (!policy.isEmpty())
                    locationManager.requestLocationUpdates(policy, 10000, 0, this );

            } catch (SecurityException e) {
                logger.error(TAG + "- Exception in requestLocation", e);
            }
        }else{
            PrefsHelper.setMediaIntent(true);
            runtimePermissions.requestPermission(RuntimePermissions.MAP_PERMS, 1234);
        }
    }

    /**
     * A fix that FormCheckerHelper judges better than the previous one updates the static
     * coordinates; the first fix judged no better stops all updates.
     */
    @Override
    public void onLocationChanged(Location location) {
        if(FormCheckerHelper.isBetterLocation(currentLoc, location)){
            formLongitude = String.valueOf((location.getLongitude()));
            formLatitude = String.valueOf((location.getLatitude()));
        }
        else {
            locationManager.removeUpdates(this);
        }

        // Stored whether or not it was accepted, so each comparison is against the latest fix
        // rather than the best one.
        currentLoc = location;
    }

    /**
     * A static nested class, so it holds no reference to the activity; it works only with the DAO
     * and field list passed in.
     *
     * Static, so the task keeps only the values it was given and no reference to the activity.
     */
    private static class PendingFormService extends AsyncTask<String, Void, String> {
        private int functionType;
        private FormFieldsDaoImpl formFieldsDao;
        private List<FormFields> formFields;

        public PendingFormService(int functionType,FormFieldsDaoImpl formFieldsDao, List<FormFields> formFields){
            this.functionType = functionType;
            this.formFieldsDao = formFieldsDao;
            this.formFields = formFields;
        }

        @Override
        protected String doInBackground(String... strings) {

            // Deleting before inserting replaces the stored rows for pendingFormUniqueId rather
            // than adding a second copy; for a form that is not pending nothing is written.
            if (FormHelper.isPendingForm(functionType)) {
                formFieldsDao.deleteFormField(pendingFormUniqueId, true);
                formFieldsDao.insertFormFields(formFields, pendingFormUniqueId, true);
            }

            // Nothing is returned or posted back to the UI thread; the task only writes to
            // storage.
            return null;
        }
    }

    /**
     * Posted to the UI thread. Processed wins over suspended, and suspended wins over unprocessed.
     * Color.parseColor throws IllegalArgumentException if the task's colour string is not a valid
     * colour.
     */
    private void setStatusIcon(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (task.isProcessed()){
                    txt_processed_status.setText(task.getProcessedStatus());
                    txt_processed_status.setTextColor(Color.parseColor(task.getProcessedStatusColor()));
                    view_color.setBackgroundColor(Color.parseColor(task.getProcessedStatusColor()));

                    img_suspended.setVisibility(View.INVISIBLE);
                }else if(task.isSuspended()){
                    int color = ContextCompat.getColor(FormActivity.this, R.color.suspendedOrange);

                    txt_processed_status.setText(getResources().getString(R.string.lbl_suspended_status_text));
                    txt_processed_status.setTextColor(color);
                    view_color.setBackgroundColor(color);

                    img_suspended.setVisibility(View.VISIBLE);
                } else{
                    txt_processed_status.setText(task.getUnprocessedStatus());
                    txt_processed_status.setTextColor(Color.parseColor(task.getUnprocessedStatusColor()));
                    view_color.setBackgroundColor(Color.parseColor(task.getUnprocessedStatusColor()));

                    img_suspended.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Saves identifiers and the whole bundle so they can be restored. getIntent().getExtras() must
     * be non-null, or the metadata line throws.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("pendingFormUniqueId",pendingFormUniqueId);
        outState.putString("taskID", form.TaskID);
        outState.putString("adapterID", form.AdapterID);
        outState.putAll(bundle);
        outState.putString(formVersionID,formVersionID);
        outState.putSerializable("metadata", getIntent().getExtras().getSerializable("metadata"));
        outState.putInt("functionType", functionType);
        outState.putInt("activityIndex", getIntent().getIntExtra("activityIndex", -1));

        // Each save starts a new background rewrite of the pending form's fields, using the
        // current list.
        new PendingFormService(functionType,formFieldsDao,formFields).execute();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    /**
     * Dismissing the dialog here avoids leaving a window attached to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (progressDialog != null)
            progressDialog.dismiss();

        RuntimePermissions runtimePermissions = new RuntimePermissions(FormActivity.this);
        // Location updates are removed only when permission is still granted and the manager
        // exists; otherwise the permission request is raised again.
        if(runtimePermissions.canAccessLocation()){
            try {
                if (locationManager != null)
                    locationManager.removeUpdates(this);
            } catch (SecurityException e) {
                logger.error(TAG + "- Exception in onDestroy", e);
            }
        }else {
            PrefsHelper.setMediaIntent(true);
            runtimePermissions.requestPermission(RuntimePermissions.MAP_PERMS, 1234);
        }
    }

    /*
     * Rebuilds an open form from the local content provider when the activity goes offline, then
     * prepares its input grids and tokens before the form is shown. showOffline starts
     * getMaintainFormDetailsFromDB, whose background task reads the stage-0 fields, the local
     * endpoints, the submitted fields and every stage row. It then moves answers from the main field
     * list onto the matching stage fields and fills the added-grid maps. Only after that does
     * constructGridSegments build the grid templates. onPostExecute then renders the fields, or closes
     * the activity when none were found, and copies the form's tokens into a Bundle and the static
     * mapFormTokens. The static maps are shared by every instance and are never cleared here.
     */
    /**
     * Deletes depth first, because File.delete does not remove a directory that still has entries,
     * so the children must go before their parent.
     */
    private void deleteRecursive(File fileOrDir) {
        if (fileOrDir.isDirectory()) {
            for (File child : fileOrDir.listFiles()) {
                deleteRecursive(child);
            }
        }
        fileOrDir.delete();
    }

    /**
     * segmentId holds the last segment built, and it is only compared with the previous grid
     * field. Grid fields with SegmentIds 3, 3, 5 build segment 3 once and then segment 5. A
     * segment whose fields are not adjacent is built again, and its mapGrid entry is replaced.
     */
    private void constructGridSegments() {
        int segmentId = 0;

        for (FormFields inputGridField : formFields) {
            if ((Boolean.parseBoolean(inputGridField.UseAsInputGrid)) && (Boolean.valueOf(inputGridField.UseAsInputGrid).booleanValue())) {
                // Integer.valueOf throws NumberFormatException if SegmentId is not numeric, which
                // stops the whole pass.
                int gridSegmentId = Integer.valueOf(inputGridField.SegmentId);
                if (segmentId == gridSegmentId) {
                    continue;
                }
                ArrayList<FormFields> fieldsList = new ArrayList<>();
                for (FormFields field : formFields) {
                    // Only fields with TableRowNo == -1 are collected for the segment, so fields
                    // that have a row number are left out of its mapGrid entry.
                    if ((gridSegmentId == Integer.valueOf(field.SegmentId).intValue()) && (field.TableRowNo == -1) && (Boolean.parseBoolean(field.UseAsInputGrid)) && (Boolean.valueOf(field.UseAsInputGrid).booleanValue())) {
                        try {
                            // The list holds the objects returned by clone() rather than the
                            // entries of formFields; a field whose clone fails is logged and left
                            // out.
                            FormFields clonedField = (FormFields) field.clone();
                            fieldsList.add(clonedField);
                        } catch (CloneNotSupportedException e) {
                            logger.error(TAG + "- Exception in constructGridSegments", e);
                        }
                    }
                }
                mapGrid.put(gridSegmentId, fieldsList);
                segmentId = gridSegmentId;
            }
        }
    }


    @Override
    public void showOffline() {
        super.showOffline();
        // Passes isPaused as true, so every getFormFieldsFromDB call in the reload gets that flag.
        getMaintainFormDetailsFromDB(true);
    }

    private void getMaintainFormDetailsFromDB(boolean isPaused) {
        // The dialog cannot be cancelled and is dismissed only at the end of onPostExecute, so it
        // stays up through both the render path and the not-available dialog path.
        final UICustomProgressDialog _progressDialog = new UICustomProgressDialog(context);
        _progressDialog.setMessage(getString(R.string.msg_loading));
        _progressDialog.setCancelable(false);

        new AsyncTask<String, String, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                _progressDialog.show();
            }

            @Override
            protected String doInBackground(String... params) {
                // Both added-grid maps are passed to every getFormFieldsFromDB call, for stage 0
                // and for each stage, so they collect entries from all of them.
                Map<Integer, String> addedGridFieldsMap = new HashMap<>();
                Multimap<Integer, FormFields> mAddedGridFieldsMap = ArrayListMultimap.create();
                FormHelper fh = new FormHelper(context);
                // Picks the form's stage-0 rows, which are read in ascending FieldId order.
                String where = "FormId=" + form.FormLiteID;
                where = where + " AND StageID=0";
                Cursor cur = getContentResolver().query(Base.FormFields.CONTENT_URI, null, where, null, "FieldId ASC");
                if (cur != null) {
                    formFields = fh.getFormFieldsFromDB(cur, mAddedGridFieldsMap, addedGridFieldsMap, isPaused, 0, false);
                    setFieldMap();
                    new FormHelper(context, form, formFields, people, property, mapAddedGridFields, functionType, accessToken, false, stageFormSubmission, stageTracker, mapFormTokens, submittedFormFields, mExecuteLocalFormEndpointList);
                    logger.debug(new LogEntry(form, formFields, people, property, null).toString());
                    // Copied before the stage pass below removes entries from formFields.
                    serverFields = new ArrayList<>();
                    serverFields.addAll(formFields);
                    cur.close();
                }
                form.setLocalFormEndpoints(localFormEndpointDao.queryLocalFormEndpoints(form.FormLiteID, -1L, false));
                submittedFormFields = fh.getSubmittedFormFields(form.FormLiteID);

                // The same query as above with the flag set to true; its result drives the stage
                // sort order below.
                ArrayList<LocalFormEndpoint> localFormEndpoints = localFormEndpointDao.queryLocalFormEndpoints(form.FormLiteID, -1L, true);
                mExecuteLocalFormEndpointList = localFormEndpoints;

                String where1 = String.format("%1$s=%2$s", "FormId", form.FormLiteID);

                String sortOrder = null;
                // When that list has entries, every stage row for the form is read in _id order,
                // as CurrentStage indexes them below. Otherwise they are read in the provider's
                // default order.
                if (mExecuteLocalFormEndpointList != null && !mExecuteLocalFormEndpointList.isEmpty()) {
                    sortOrder = String.format("%1$s ASC", "_id");
                }

                Cursor curStages = getContentResolver().query(Base.Stages.CONTENT_URI, null, where1, null, sortOrder);
                if (curStages != null) {
                    originalFormFields = formFields;
                    ArrayList<FormStages> formStages = new ArrayList<FormStages>();
                    if (curStages.moveToFirst()) {
                        while (!curStages.isAfterLast()) {
                            FormStages formStage = new FormStages();
                            // The row _id is used as the stage key; it selects the stage's field
                            // rows and its endpoints below.
                            long stageID = formStage.liteID = curStages.getLong(curStages.getColumnIndexOrThrow("_id"));
                            formStage.MoveNextLogicalOperator = curStages.getString(curStages.getColumnIndexOrThrow("MoveNextLogicalOperator"));
                            formStage.MoveNextWhenFieldID = curStages.getString(curStages.getColumnIndexOrThrow("MoveNextWhenFieldID"));
                            formStage.MoveNextWhenAnswerID = curStages.getInt(curStages.getColumnIndexOrThrow("MoveNextWhenAnswerID"));
                            formStage.MoveNextWhenAnswer = curStages.getString(curStages.getColumnIndexOrThrow("MoveNextWhenAnswer"));
                            formStage.ShowPreviousFields = curStages.getString(curStages.getColumnIndexOrThrow("ShowPreviousFields"));
                            formStage.StageGuid = curStages.getString(curStages.getColumnIndexOrThrow("StageGuid"));
                            formStage.setTerminateWhenAnswer(curStages.getString(curStages.getColumnIndexOrThrow("TerminateWhenAnswer")));
                            // These columns are read as strings and parsed with Integer.valueOf,
                            // so a non-numeric value throws and ends the background work.
                            formStage.setTerminateWhenAnswerId(Integer.valueOf(curStages.getString(curStages.getColumnIndexOrThrow("TerminateWhenAnswerId"))));
                            formStage.setTerminateWhenFieldId(curStages.getString(curStages.getColumnIndexOrThrow("TerminateWhenFieldId")));
                            formStage.setTerminateWhenLogicalOperator(Integer.valueOf(curStages.getString(curStages.getColumnIndexOrThrow("TerminateWhenLogicalOperator"))));
                            formStage.setStatusColorHexCode(curStages.getString(curStages.getColumnIndexOrThrow("StatusColorHexCode")));
                            formStage.setStatusDescription(curStages.getString(curStages.getColumnIndexOrThrow("StatusDescription")));
                            formStage.setStatusIsBlocking(Boolean.valueOf(curStages.getString(curStages.getColumnIndexOrThrow("StatusIsBlocking"))));
                            formStage.setStatusCanSuspend(Boolean.valueOf(curStages.getString(curStages.getColumnIndexOrThrow("StatusCanSuspend"))));
                            formStage.setRepeatUntilAnswer(curStages.getString(curStages.getColumnIndexOrThrow("RepeatUntilAnswer")));
                            formStage.setRepeatUntilAnswerId(Integer.valueOf(curStages.getString(curStages.getColumnIndexOrThrow("RepeatUntilAnswerId"))));
                            formStage.setRepeatUntilFieldId(curStages.getString(curStages.getColumnIndexOrThrow("RepeatUntilFieldID")));
                            formStage.setRepeatUntilLogicalOperator(Integer.valueOf(curStages.getString(curStages.getColumnIndexOrThrow("RepeatUntilLogicalOperator"))));
                            formStage.setStageSubmitted(Boolean.valueOf(curStages.getString(curStages.getColumnIndexOrThrow("StageSubmitted"))));
                            where = String.format("%1$s='%2$s' AND %3$s='%4$s'", "FormId", form.FormLiteID, "StageID", stageID);
                            Cursor curFields = getContentResolver().query(Base.FormFields.CONTENT_URI, null, where, null, null);

                            if (curFields != null) {
                                if (curFields.moveToFirst()) {
                                    formStage.fields = fh.getFormFieldsFromDB(curFields, mAddedGridFieldsMap, addedGridFieldsMap, isPaused, 0, false);
                                }
                                curFields.close();
                            }

                            formStage.setLocalFormEndPoints(localFormEndpointDao.queryLocalFormEndpoints(form.FormLiteID, stageID, false));

                            // Move answers of fields belonging to this stage from the main field list onto the stage's fields
                            for (Iterator<FormFields> it = originalFormFields.iterator(); it.hasNext(); ) {
                                FormFields ff = it.next();
                                if (formStage.fields != null) {
                                    for (FormFields field : formStage.fields) {
                                        if (field.ControlGUID.equals(ff.ControlGUID)) {
                                            field.AnswerDate = ff.AnswerDate;
                                            field.AnswerText = ff.AnswerText;
                                            field.AnswerNumeric = ff.AnswerNumeric;
                                            field.AnswerDisplay = ff.AnswerDisplay;
                                            field.SubmittedFormField = ff.SubmittedFormField;
                                            it.remove();

                                            // When functionType is neither 7 nor 10, the provider
                                            // row the moved entry came from is also deleted,
                                            // matched by its FieldId, FormId and StageID.
                                            if ((functionType != 7) && (functionType != 10)) {
                                                where = String.format("%1$s='%2$s' AND %3$s='%4$s' AND %5$s='%6$s'", "FieldId", ff.FieldId, "FormId", ff.FormId, "StageID", ff.StageID);
                                                getContentResolver().delete(Base.FormFields.CONTENT_URI, where, null);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }

                            // Every submitted field whose ControlGUID matches a field of this
                            // stage takes that field's StageID; all matches are updated, not only
                            // the first.
                            for (FormFields field : formStage.fields) {
                                for (FormFields submittedField : submittedFormFields) {
                                    if (submittedField.ControlGUID.equals(field.ControlGUID)) {
                                        submittedField.StageID = field.StageID;
                                    }
                                }
                            }

                            formStages.add(formStage);
                            curStages.moveToNext();
                        }
                        stages = new Stages();
                        stages.formStages = formStages;
                        // CurrentStage is a list index, with -1 meaning none. A value of 2 selects
                        // formStages.get(2) and sets stageTracker to 3.
                        if (form.CurrentStage != -1) {
                            FormStages stage = stages.formStages.get(form.CurrentStage);
                            showPreviousFieldsWorkout(stage);
                            stageTracker = form.CurrentStage + 1;
                        }
                    }
                    curStages.close();
                }

                // mapAddedGridFields is replaced with a new map here, but mapAddedGridFieldsGuid
                // is only added to. Keys whose multimap collection is empty get no entry in either
                // map.
                if (addedGridFieldsMap.size() > 0) {
                    mapAddedGridFields = new HashMap<>();

                    for (Map.Entry<Integer, String> entry : addedGridFieldsMap.entrySet()) {
                        Collection<FormFields> formFieldCollection = mAddedGridFieldsMap.get(entry.getKey());
                        if (formFieldCollection.size() > 0) {
                            ArrayList<FormFields> formFieldsList = new ArrayList<>(formFieldCollection);

                            mapAddedGridFields.put(entry.getKey(), formFieldsList);
                            mapAddedGridFieldsGuid.put(entry.getValue(), formFieldsList);
                        }
                    }
                }

                if (cur != null) {
                    cur.close();
                }

                // Runs last, so the grid templates are built from formFields after the stage pass
                // has removed the stage fields.
                constructGridSegments();
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // An empty field list means nothing was stored locally for stage 0, so the user is
                // told and the activity finishes on the positive button.
                if (formFields.size() > 0) {
                    setFormFieldsWithPagination(false);
                } else {
                    MaterialDialog.Builder builder = Shared.getDialog(context, "This form wouldn't be available in offline mode. Please try to open in Internet connectivity.", "Not available");
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            finish();
                        }
                    });
                    MaterialDialog md = builder.show();
                    Shared.setDialogButtonPadding(md);
                }

                Bundle b = new Bundle();
                // Every entry is removed through the iterator, including ones with empty or null
                // keys, so the map returned by getFormTokens is emptied as the tokens are copied.
                // Non-empty keys go into the Bundle. A key such as "12" is also stored in
                // mapFormTokens as 12, while a non-numeric key such as "abc" fails to parse and is
                // only printed.
                if ((form.getFormTokens() != null) && (!form.getFormTokens().isEmpty())) {
                    Iterator<Map.Entry<String, String>> iterator = form.getFormTokens().entrySet().iterator();

                    while (iterator.hasNext()) {
                        Map.Entry<String, String> stringStringEntry = iterator.next();
                        String key = stringStringEntry.getKey();
                        String value = stringStringEntry.getValue();

                        if ((key != null) && (!key.isEmpty())) {
                            b.putString(key, value);

                            try {
                                mapFormTokens.put(Integer.valueOf(key), value);
                            } catch (NumberFormatException e) {
                                System.out.println("Could not parse " + e);
                            }
                        }

                        iterator.remove();
                    }
                }


                // Tokens are updated only when setUserPropertyTokens returns a non-empty Bundle.
                // Otherwise getRequiredFormTokens runs only when the device is online and
                // functionType is 10.
                Bundle _b = setUserPropertyTokens(b);
                if (_b.size() > 0) {
                    updateFormTokens(_b);
                } else if (Utils.isOnline(context) && functionType == 10) {
                    getRequiredFormTokens(functionType);
                }
                _progressDialog.dismiss();
            }
        }.execute();
    }

    /*
     * Loads a form's fields and stages from the app's content provider on a worker thread, then builds
     * the screen and resolves form tokens on the main thread. The network layer calls back into the
     * overridden update methods, which replace the fields, local endpoints and stages in the same
     * instance fields the loader fills. formFields, serverFields, stages, stageTracker and
     * submittedFormFields are shared between the loader and these callbacks. The static grid and token
     * maps are shared by every instance and outlive any one activity. Tokens are either filled locally
     * from saved form tokens and the person or property, or requested through getRequiredFormTokens.
     */
    /**
     * fillDefaultValues is passed to every getFormFieldsFromDB call and also decides whether the
     * added-grid maps are rebuilt. The dialog shown here is dismissed only at the end of the
     * runnable posted back to the main thread.
     */
    private void getFormDetailsFromDB(final boolean fillDefaultValues){

        final UICustomProgressDialog progressDialog = new UICustomProgressDialog(context);
        progressDialog.setMessage(getString(uk.co.pelteza.mobile.documobile.R.string.msg_loading));
        progressDialog.setCancelable(false);

        // A new single-thread executor is made for each call. The handler on the main looper
        // brings the view work back to the UI thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());

        progressDialog.show();

        executor.execute(new Runnable() {
            @Override
            public void run() {

                // Both collections go into every getFormFieldsFromDB call and are read afterwards
                // to build the added-grid maps.
                final Map<Integer, String> mapFormFieldsGuidID =
                        new HashMap<>();

                final Multimap<Integer, FormFields> multiMapAddedGridFields =
                        ArrayListMultimap.create();

                FormHelper formHelper = new FormHelper(context);

                // For functionType 10 or 8, only rows with StageID 0 are read here, because stage
                // rows are read per stage below. The form's place and name come from the person
                // when one is set and otherwise from the property. The task and adapter ids come
                // from intent extras.
                String selection = "FormId=" + form.FormLiteID;
                if(functionType == 10 || functionType == 8) {
                    selection += " AND StageID=0";
                    if(people != null){
                        form.PlaceRef = people.PlaceRef;
                        form.FullName = people.FullName;
                        form.Address = people.Address;
                    } else if(property != null){
                        form.PlaceRef = property.PlaceRef;
                        form.Address = property.Address;
                    }
                    form.TaskID = getIntent().getStringExtra("taskID");
                    form.AdapterID = getIntent().getStringExtra("adapterID");
                }

                Cursor checkListsCursor = getContentResolver().query(
                        Base.FormFields.CONTENT_URI,
                        null,
                        selection,
                        null,
                        "FieldId ASC");
                if (checkListsCursor != null) {
                    // Fields are sorted by FieldId ascending. The FormHelper built next is not
                    // kept, so it is created only for what its constructor does.
                    formFields = formHelper.getFormFieldsFromDB(checkListsCursor, multiMapAddedGridFields, mapFormFieldsGuidID, fillDefaultValues, 0, false);
                    setFieldMap();
                    new FormHelper(context, form, formFields, people, property, mapAddedGridFields, functionType, accessToken, false, stageFormSubmission, stageTracker, mapFormTokens, submittedFormFields, mExecuteLocalFormEndpointList);
                    logger.debug(new LogEntry(form, formFields, people, property, null).toString());

                    // Separate list holding the same FormFields objects, taken before the stage
                    // loop removes stage fields from formFields, so it still has every base field.
                    serverFields = new ArrayList<>();
                    serverFields.addAll(formFields);

                    checkListsCursor.close();
                }

                // Form-level endpoints use stage id -1L, the same id updateFormLocalEndpoints
                // stores them under. The later query sets the final flag to true to fill
                // mExecuteLocalFormEndpointList.
                form.setLocalFormEndpoints(localFormEndpointDao.queryLocalFormEndpoints(form.FormLiteID, -1L, false));
                submittedFormFields = formHelper.getSubmittedFormFields(form.FormLiteID);

                if(functionType == 10 || functionType == 8) {
                    mExecuteLocalFormEndpointList = localFormEndpointDao.queryLocalFormEndpoints(form.FormLiteID, -1L, true);
                }

                String formStagesSelection = String.format("%1$s=%2$s", "FormId", Long.valueOf(form.FormLiteID));
                String sortOrder = null;

                if(mExecuteLocalFormEndpointList != null && !mExecuteLocalFormEndpointList.isEmpty()) {
                    // When endpoints to execute exist, every stage row is read in _id order, as
                    // CurrentStage indexes them below; otherwise the provider's default order
                    // returns all rows.
                    sortOrder = String.format("%1$s ASC", "_id");
                }

                Cursor stageCursor = getContentResolver().query(
                        Base.Stages.CONTENT_URI,
                        null,
                        formStagesSelection,
                        null,
                        sortOrder);

                if(stageCursor != null){

                    // Aliases formFields, so the iterator removal below shrinks the list that is
                    // later paginated.
                    originalFormFields = formFields;

                    ArrayList<FormStages> formStages = new ArrayList<>();

                    // Each stage row becomes a FormStages. The Integer.valueOf columns must hold
                    // numeric text, or a NumberFormatException is thrown. Boolean.valueOf gives
                    // true only for the text "true" in any case, so null or other values read as
                    // false.
                    if(stageCursor.moveToFirst()){
                        while(!stageCursor.isAfterLast()){

                            int columnIndex;

                            FormStages stage = new FormStages();
                            columnIndex = stageCursor.getColumnIndexOrThrow("_id");
                            stage.liteID = stageCursor.getLong(columnIndex);

                            columnIndex = stageCursor.getColumnIndexOrThrow("MoveNextLogicalOperator");
                            stage.MoveNextLogicalOperator = stageCursor.getString(columnIndex);

                            columnIndex = stageCursor.getColumnIndexOrThrow("MoveNextWhenFieldID");
                            stage.MoveNextWhenFieldID = stageCursor.getString(columnIndex);

                            columnIndex = stageCursor.getColumnIndexOrThrow("MoveNextWhenAnswerID");
                            stage.MoveNextWhenAnswerID = stageCursor.getInt(columnIndex);

                            columnIndex = stageCursor.getColumnIndexOrThrow("MoveNextWhenAnswer");
                            stage.MoveNextWhenAnswer = stageCursor.getString(columnIndex);

                            columnIndex = stageCursor.getColumnIndexOrThrow("ShowPreviousFields");
                            stage.ShowPreviousFields = stageCursor.getString(columnIndex);

                            columnIndex = stageCursor.getColumnIndexOrThrow("StageGuid");
                            stage.StageGuid = stageCursor.getString(columnIndex);

                            columnIndex = stageCursor.getColumnIndexOrThrow("TerminateWhenAnswer");
                            stage.setTerminateWhenAnswer(stageCursor.getString(columnIndex));

                            columnIndex = stageCursor.getColumnIndexOrThrow("TerminateWhenAnswerId");
                            stage.setTerminateWhenAnswerId(Integer.valueOf(stageCursor.getString(columnIndex)));

                            columnIndex = stageCursor.getColumnIndexOrThrow("TerminateWhenFieldId");
                            stage.setTerminateWhenFieldId(stageCursor.getString(columnIndex));

                            columnIndex = stageCursor.getColumnIndexOrThrow("TerminateWhenLogicalOperator");
                            stage.setTerminateWhenLogicalOperator(Integer.valueOf(stageCursor.getString(columnIndex)));

                            columnIndex = stageCursor.getColumnIndexOrThrow("StatusColorHexCode");
                            stage.setStatusColorHexCode(stageCursor.getString(columnIndex));

                            columnIndex = stageCursor.getColumnIndexOrThrow("StatusDescription");
                            stage.setStatusDescription(stageCursor.getString(columnIndex));

                            columnIndex = stageCursor.getColumnIndexOrThrow("StatusIsBlocking");
                            stage.setStatusIsBlocking(Boolean.valueOf(stageCursor.getString(columnIndex)));

                            columnIndex = stageCursor.getColumnIndexOrThrow("StatusCanSuspend");
                            stage.setStatusCanSuspend(Boolean.valueOf(stageCursor.getString(columnIndex)));

                            columnIndex = stageCursor.getColumnIndexOrThrow("RepeatUntilAnswer");
                            stage.setRepeatUntilAnswer(stageCursor.getString(columnIndex));

                            columnIndex = stageCursor.getColumnIndexOrThrow("RepeatUntilAnswerId");
                            stage.setRepeatUntilAnswerId(Integer.valueOf(stageCursor.getString(columnIndex)));

                            columnIndex = stageCursor.getColumnIndexOrThrow("RepeatUntilFieldID");
                            stage.setRepeatUntilFieldId(stageCursor.getString(columnIndex));

                            columnIndex = stageCursor.getColumnIndexOrThrow("RepeatUntilLogicalOperator");
                            stage.setRepeatUntilLogicalOperator(Integer.valueOf(stageCursor.getString(columnIndex)));

                            columnIndex = stageCursor.getColumnIndexOrThrow("StageSubmitted");
                            stage.setStageSubmitted(Boolean.valueOf(stageCursor.getString(columnIndex)));

                            // Stage fields are matched by the stage's _id in StageID. stage.fields
                            // is set only when at least one row exists, which is why the logging
                            // below checks for null.
                            String formFieldsSelection = String.format("%1$s='%2$s' AND %3$s='%4$s'",
                                    "FormId", form.FormLiteID, "StageID", stage.liteID);

                            Cursor formFieldCursor = getContentResolver().query(
                                    Base.FormFields.CONTENT_URI,
                                    null,
                                    formFieldsSelection,
                                    null,
                                    null);

                            if(formFieldCursor != null){

                                if(formFieldCursor.moveToFirst()){
                                    stage.fields = formHelper.getFormFieldsFromDB(formFieldCursor, multiMapAddedGridFields, mapFormFieldsGuidID, fillDefaultValues, 0, false);
                                }

                                formFieldCursor.close();
                            }

                            // Per-stage endpoints are keyed by the stage's liteID, matching what
                            // updateStages stores.
                            stage.setLocalFormEndPoints(localFormEndpointDao.queryLocalFormEndpoints(form.FormLiteID, stage.liteID, false));

                            // Copy answers onto the matching stage fields and take them out of the base fields
                            Iterator<FormFields> fieldIterator = originalFormFields.iterator();
                            // Fields are matched by ControlGUID, and only the first matching stage
                            // field is updated because of the break. The iterator's remove avoids
                            // a ConcurrentModificationException. For example, with base fields A,
                            // B and C and a stage holding B, B's answers are copied and formFields
                            // becomes A, C. For every functionType except 7 and 10, the matched
                            // base row is also deleted from the provider by FieldId, FormId and
                            // StageID.
                            while (fieldIterator.hasNext()) {
                                FormFields field = fieldIterator.next();
                                for(FormFields stageField : stage.fields){
                                    if(stageField.ControlGUID.equals(field.ControlGUID)){
                                        stageField.AnswerDate = field.AnswerDate;
                                        stageField.AnswerText = field.AnswerText;
                                        stageField.AnswerNumeric = field.AnswerNumeric;
                                        stageField.AnswerDisplay = field.AnswerDisplay;
                                        stageField.SubmittedFormField = field.SubmittedFormField;

                                        fieldIterator.remove();

                                        if(functionType != 7 &&  functionType != 10) {
                                            String whereFields = String.format("%1$s='%2$s' AND %3$s='%4$s' AND %5$s='%6$s'",
                                                    "FieldId", field.FieldId, "FormId", field.FormId, "StageID", field.StageID);

                                            logger.debug(new LogEntry(form, null, people, property, whereFields).toString());

                                            getContentResolver().delete(Base.FormFields.CONTENT_URI, whereFields, null);
                                        }
                                        break;
                                    }
                                }
                            }

                            // Every submitted field whose ControlGUID matches a stage field takes
                            // that field's StageID. There is no break here, so all matches are
                            // updated.
                            for(FormFields field : stage.fields){
                                for (FormFields submittedField : submittedFormFields){
                                    if(submittedField.ControlGUID.equals(field.ControlGUID)){
                                        submittedField.StageID = field.StageID;
                                    }
                                }
                            }

                            formStages.add(stage);

                            stageCursor.moveToNext();
                        }

                        // stages is replaced only when the cursor had at least one row; otherwise
                        // it keeps its earlier value.
                        stages = new Stages();
                        stages.formStages = formStages;

                        logger.debug(new LogEntry(form, formFields, people, property, "FormStages Count: " + stages.formStages.size()).toString());

                        for (int i = 0; i < stages.formStages.size(); i++){
                            if(stages.formStages.get(i).fields == null){
                                logger.debug(new LogEntry(form, formFields, people, property, "FormStage index: " + i + ", Stage Fields: " + "null").toString());
                            } else {
                                logger.debug(new LogEntry(form, formFields, people, property, "FormStage index: " + i + ", Stage Fields Count: " + stages.formStages.get(i).fields.size()).toString());
                            }
                        }

                        // CurrentStage must be a valid index into the loaded stages. For example,
                        // CurrentStage 2 reads the third stage and sets stageTracker to 3.
                        if(form.CurrentStage != -1){
                            FormStages stage = stages.formStages.get(form.CurrentStage);
                            showPreviousFieldsWorkout(stage);
                            stageTracker = form.CurrentStage + 1;
                            logger.debug(new LogEntry(form, formFields, people, property, "stageTracker: " + stageTracker).toString());
                        }

                    }

                    stageCursor.close();

                    logger.debug(new LogEntry(form, formFields, people, property, "FormStages Count: " + formStages.size()).toString());
                }

                // Set up the arrayList of added GRID fields for a current form's DB record
                // if there are added rows
                if (!fillDefaultValues && mapFormFieldsGuidID.size() > 0) {

                    // Keys whose multimap collection is empty are skipped; Guava's multimap
                    // returns an empty collection, not null, for absent keys. Both maps hold the
                    // same ArrayList, so a change made through one is seen through the other.
                    mapAddedGridFields = new HashMap<>();

                    for (Map.Entry<Integer, String> entry : mapFormFieldsGuidID.entrySet()) {
                        Collection<FormFields> tempCol = multiMapAddedGridFields.get(entry.getKey());

                        if (tempCol.size() > 0) {
                            ArrayList<FormFields> tempArr = new ArrayList<>(tempCol);
                            mapAddedGridFields.put(entry.getKey(), tempArr);
                            mapAddedGridFieldsGuid.put(entry.getValue(), tempArr);
                        }
                    }
                }

                if (checkListsCursor != null)
                    checkListsCursor.close();

                // This runs on the worker thread, after the grid maps are built and before the UI
                // work is posted.
                constructGridSegments();

                // Run the following code back on the main handler
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deleteUnusedFiles();

                        // Pagination runs only if base fields remain after the stage fields were
                        // taken out.
                        if (formFields.size() > 0) {
                            setFormFieldsWithPagination(false);
                        }

                        // && binds tighter than ||, so this branch runs for functionType 10
                        // always, or for 7 and 8 only when offline. For example, online with 8
                        // goes to the else branch and requests tokens.
                        if(functionType == 10 || !Utils.isOnline(context) && (functionType == 7 || functionType == 8)){

                            Bundle formBundle = new Bundle();

                            // Every entry with a non-empty key goes into the bundle, but only keys
                            // that parse as integers reach mapFormTokens. A key like "12" is
                            // stored as 12, while a non-numeric key is logged and skipped. Each
                            // entry, including one with an empty key, is removed through the
                            // iterator after it is read.
                            if(!(form.getFormTokens() == null) && !form.getFormTokens().isEmpty()) {

                                Iterator<Map.Entry<String, String>> it = form.getFormTokens().entrySet().iterator();
                                while (it.hasNext()) {
                                    Map.Entry<String, String> pair = it.next();
                                    String key = pair.getKey();
                                    String value = pair.getValue();
                                    if (key != null && !key.isEmpty()) {
                                        formBundle.putString(key, value);
                                        try {
                                            mapFormTokens.put(Integer.valueOf(key), value);
                                        } catch (NumberFormatException e) {
                                            logger.error(TAG + "- Exception in onPostExecute", e);
                                            System.out.println("Could not parse " + e);
                                        }
                                    }
                                    it.remove();
                                }
                            }

                            // A non-empty bundle from setUserPropertyTokens is applied locally.
                            // Otherwise a request is made only when online with functionType 10,
                            // so offline 7 or 8 with no tokens requests nothing.
                            Bundle propPeopleFieldTokens = setUserPropertyTokens(formBundle);
                            if(propPeopleFieldTokens.size() > 0){
                                updateFormTokens(propPeopleFieldTokens);
                            } else {
                                if(Utils.isOnline(context) && functionType == 10){
                                    getRequiredFormTokens(functionType);
                                }
                            }

                        } else {
                            getRequiredFormTokens(functionType);
                        }

                        logger.debug(new LogEntry(form, formFields, people, property, null).toString());
                        logger.debug(new LogEntry(form, formFields, people, property, null).toString());

                        // The dialog is dismissed only after token handling has started.
                        progressDialog.dismiss();


                    }
                });

            }
        });
    }

    /**
     * Callback with fields from the server. It logs first, and an empty list then changes nothing.
     * Otherwise it replaces formFields, takes a new serverFields copy, rebuilds the screen, clears
     * the temporary form files, and then fills tokens from the cache for functionType 10 or
     * requests them for any other type.
     */
    @Override
    public void updateFormField(ArrayList<FormFields> formFields) {

        logger.debug(new LogEntry(form, formFields, people, property, null).toString());

        if (formFields.size() > 0) {

            // Built from the incoming list before this.formFields is replaced. The instance is not
            // kept.
            new FormHelper(this, form, formFields, people, property, mapAddedGridFields, functionType, accessToken, false, stageFormSubmission, stageTracker, mapFormTokens, submittedFormFields, mExecuteLocalFormEndpointList);

            this.formFields = formFields;

            serverFields = new ArrayList<>();
            serverFields.addAll(formFields);

            setFieldMap();

            // Set up the arrayList of added GRID fields for the current form's DB record
            constructGridSegments();
            setFormFieldsWithPagination(false);

            // Clean up the temporary form files
            String fileDirectory = this.getFilesDir() + "/Temp Forms";
            File f = new File(fileDirectory);

            // Only entries directly inside the directory are deleted. File.delete does not remove
            // a subdirectory that still has contents.
            if (f.isDirectory()) {
                String files[] = f.list();

                for (String file: files) {
                    File tempFile = new File(f, file);
                    tempFile.delete();
                }
            }

            constructGridSegments();

            if(functionType == 10){
                updateTokenFieldValues();
            } else {
                getRequiredFormTokens(functionType);
            }
        }
    }

    /**
     * Rebuilds a bundle from mapFormTokens with each integer key written as its decimal string, so
     * 12 becomes "12". It always calls updateFormTokens, even when the bundle is empty.
     */
    private void updateTokenFieldValues(){

        Bundle formBundle = new Bundle();

        for (Map.Entry<Integer, String> token : mapFormTokens.entrySet()) {
            formBundle.putString(token.getKey().toString(), token.getValue());
        }

        Bundle propPeopleFieldTokens = setUserPropertyTokens(formBundle);

        updateFormTokens(propPeopleFieldTokens);
    }

    // Send the request for the form stages
    private void getFormStages() {
        logger.debug(new LogEntry(form, formFields, people, property, null).toString());
        // The name and value arrays are paired by position, and taskId is sent as an empty string.
        Shared.getAdditionalParamsRequest(FormActivity.this, "GetFormStages",
                new String[]{"formVersionID", "taskId"},
                new String[]{formVersionID, ""},
                null);
    }

    /**
     * Replaces the form's endpoints and, for functionType 10 only, stores them under stage id -1L,
     * the id the loader reads form-level endpoints with.
     */
    @Override
    public void updateFormLocalEndpoints(ArrayList<LocalFormEndpoint> localEndPoints) {

        form.setLocalFormEndpoints(localEndPoints);

        if(functionType == 10) {
            localFormEndpointDao.insertLocalEndpoints(localEndPoints, form.FormLiteID, -1L);
        }
    }

    /**
     * Callback with stages from the server. It restarts stageTracker at 0 and aliases
     * originalFormFields to formFields. Unlike the loader, it does not move stage fields out of
     * formFields. It copies the execute-when settings onto the form and, for functionType 10,
     * stores each stage's endpoints under the stage's liteID for the loader to read back.
     */
    @Override
    public void updateStages(Stages stages) {
        this.stages = stages;
        stageTracker = 0;

        originalFormFields = formFields;

        form.ExecuteWhenAnswerGuid = stages.ExecuteWhenAnswerGuid;
        form.ExecuteWhenAnswerID = stages.ExecuteWhenAnswerId;
        form.ExecuteWhenFieldGuid = stages.ExecuteWhenFieldGuid;
        form.ExecuteWhenLogicalOperator = stages.ExecuteWhenLogicalOperator;

        if(functionType == 10) {
            int index = 0;
            for (FormStages stage : stages.formStages) {
                localFormEndpointDao.insertLocalEndpoints(stage.getLocalFormEndPoints(), form.FormLiteID, stage.liteID);
                if (stage.fields == null) {
                    logger.debug(new LogEntry(form, formFields, people, property, "stageTracker: " + stageTracker + ", FormStage index: " + index + ", Stage Fields: " + "null").toString());
                } else {
                    logger.debug(new LogEntry(form, formFields, people, property, "stageTracker: " + stageTracker + ", FormStage index: " + index + ", Stage Fields Count: " + stage.fields.size()).toString());
                }
                index++;
            }
        }
    }

    /*
     * Shows a form whose fields are split into numbered pages, one fragment per page in a view pager,
     * with a page label, a line indicator and left/right arrows that follow the selected page. Setting
     * up paging sorts the field list, can clear earlier answers, and takes the page count from the
     * last field. When a field changes, triggerLogicWorkout runs every field's display mappings, then
     * sets each field's enabled, shown and required state on its views and saves the field that
     * triggered it. Selecting a page reapplies the stored hidden and enabled state of that page's
     * fields, because a page's views may only exist once it is on screen.
     */
    /**
     * Builds the pager on the UI thread so it can be called from background work; with reload true
     * it first clears old answers and fragments so pages are built fresh.
     */
    private void setFormFieldsWithPagination(final boolean reload) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The sort must run first, because the page count below is read from the last
                // element of the sorted list.
                Collections.sort(FormActivity.this.formFields, FormFields.FieldComparator);
                // On reload every non-label field loses its date, text, numeric and display
                // answer; labels are skipped because they hold no answer.
                if (reload) {
                    for (FormFields formFields : FormActivity.this.formFields) {
                        if (!formFields.ElementType.equals(ElementTypes.ELEMENT_LABEL)) {
                            formFields.AnswerDate = "";
                            formFields.AnswerText = "";
                            formFields.AnswerNumeric = "";
                            formFields.AnswerDisplay = "";
                        }
                    }
                    // Old page fragments must be removed before the new adapter is set, or the
                    // fragment manager may hand back the earlier pages.
                    removePagerFragments();
                }

                // Expects a non-empty list whose last field has the highest page number; for
                // example, a last FormPage of "3" gives three pages and the label "page 1 of 3".
                mCount = Integer.valueOf(formFields.get(formFields.size() - 1).FormPage);
                txt_form_page.setText(String.format(getResources().getString(R.string.lbl_form_page), 1, mCount));

                // Keeps one page on each side of the current one alive, so neighbouring pages keep
                // their views while the user swipes.
                mPager.setOffscreenPageLimit(1);

                // A new adapter is made on every call and given the page count before it is
                // attached to the pager.
                FormFragmentAdapter adapter = new FormFragmentAdapter(getSupportFragmentManager());
                adapter.setCount(mCount);
                mPager.setAdapter(adapter);
                // The page change listener is set on the indicator rather than on the pager, so it
                // must be set after the indicator has been bound to the pager.
                mIndicator.setViewPager(mPager);
                viewPagerAttached = true;
                mIndicator.notifyDataSetChanged();
                mIndicator.setCurrentItem(0);
                mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Position is zero-based, so position 1 shows as page 2 of mCount.
                        txt_form_page.setText(String.format(getResources().getString(R.string.lbl_form_page), position + 1, mCount));
                        currentPagePosition = position;
                        // Refreshes the arrows at once so they match the new page.
                        updateArrowPagination();

                        // Re-apply the visibility and enabled state of the fields on the selected page.
                        for (FormFields formField : hiddenFields) {
                            // Only fields on the selected page are touched; once a field from a
                            // later page comes up the loop stops, which only works because
                            // hiddenFields is in page order.
                            if (Integer.valueOf(formField.FormPage) == currentPagePosition + 1) {
                                // The row view's id is the numeric FieldId; the view is null when
                                // that page's views are not in the hierarchy.
                                final View rowView = findViewById(Integer.valueOf(formField.FieldId));
                                final boolean hidden = Boolean.valueOf(formField.Hidden);
                                if (rowView != null) {
                                    ViewGroup labelContainer = rowView.getRootView().findViewWithTag("labelContainer" + formField.FieldId);
                                    View seperator = rowView.getRootView().findViewWithTag("SEPERATOR:" + formField.FieldId);
                                    // A hidden field is removed from layout; a shown field is
                                    // visible and its separator is kept invisible, so it still
                                    // takes up space, while a hidden field's separator is removed
                                    // too.
                                    int hideViewState = hidden ? View.GONE : View.VISIBLE;
                                    int hideViewStateSeperator = (!hidden) ? View.INVISIBLE : View.GONE;
                                    if (labelContainer != null) {
                                        labelContainer.setVisibility(hideViewState);
                                        seperator.setVisibility(hideViewStateSeperator);


                                        // Slider and dataset rows are wrapped in a parent view, so
                                        // the parent is hidden instead of the row itself.
                                        if (formField.ElementType.equals(ElementTypes.ELEMENT_SLIDER) || formField.ElementType.equals(ElementTypes.DATASET)) {
                                            View view = (View) rowView.getParent();
                                            view.setVisibility(hideViewState);
                                        } else {
                                            setLabelVisibility(formField, labelContainer, !hidden);
                                            rowView.setVisibility(hideViewState);


                                        }
                                    } else {
                                        // Fields with no label container of their own belong to an
                                        // input grid, whose shared container is tagged with the
                                        // SegmentId.
                                        View gridLabelContainer = rowView.getRootView().findViewWithTag("gridLabelContainer" + formField.SegmentId);
                                        if (gridLabelContainer != null) {
                                            gridLabelContainer.setVisibility(hideViewState);
                                        }
                                    }
                                }

                                // Disabled fields are drawn at 0.2 alpha and enabled fields at
                                // full alpha.
                                boolean enabled = Boolean.valueOf(formField.Enabled);
                                float alphaLevel = 0.2f;
                                if (enabled) {
                                    alphaLevel = 1f;
                                }
                                if (rowView instanceof LinearLayout) {
                                    LinearLayout linearLayout = (LinearLayout) rowView;
                                    // Rows whose first child is itself a layout hold nested option
                                    // views, and each element type puts its inputs at a different
                                    // place.
                                    if (linearLayout.getChildAt(0) instanceof LinearLayout) {
                                        for (int i = 0; i < linearLayout.getChildCount(); i++) {
                                            View view = linearLayout.getChildAt(i);
                                            // Checkbox options sit in table rows, so each cell in
                                            // every table row is enabled or disabled.
                                            if (formField.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                                                if (view instanceof TableRow) {
                                                    for (int j = 0; j < ((TableRow) view).getChildCount(); j++) {
                                                        ((TableRow) view).getChildAt(j).setEnabled(enabled);
                                                    }
                                                }
                                            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_GPS)) {
                                                // GPS rows keep their controls in the second child
                                                // layout, which gets the alpha and enabled state.
                                                if (rowView instanceof LinearLayout && linearLayout.getChildAt(1) instanceof LinearLayout) {
                                                    if (linearLayout.getChildAt(1) instanceof LinearLayout) {
                                                        LinearLayout view1 = (LinearLayout) linearLayout.getChildAt(1);
                                                        for (int j = 0; j < view1.getChildCount(); j++) {
                                                            View p = linearLayout.getChildAt(i);
                                                            p.setAlpha(alphaLevel);
                                                            p.setEnabled(enabled);
                                                        }
                                                    }
                                                    linearLayout.getChildAt(1).setAlpha(alphaLevel);
                                                    linearLayout.getChildAt(1).setEnabled(enabled);
                                                }
                                            } else {
                                                // Other nested rows keep a container for each
                                                // option; its first child is faded and the container
                                                // is enabled or disabled, and its second child is
                                                // faded too.
                                                if (view instanceof LinearLayout) {
                                                    LinearLayout linearLayout1 = (LinearLayout) linearLayout.getChildAt(i);
                                                    if (linearLayout1.getChildAt(0) != null) {
                                                        linearLayout1.getChildAt(0).setAlpha(alphaLevel);
                                                        linearLayout1.setEnabled(enabled);
                                                    }
                                                    if (linearLayout1.getChildAt(1) != null) {
                                                        linearLayout1.getChildAt(1).setAlpha(alphaLevel);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Flat rows: each child is enabled or disabled and faded,
                                        // except radio children, which keep their alpha.
                                        for (int i = 0; i < linearLayout.getChildCount(); i++) {
                                            View p = linearLayout.getChildAt(i);
                                            if (p != null) {
                                                p.setEnabled(enabled);
                                                if (!formField.ElementType.equals(ElementTypes.ELEMENT_RADIO)) {
                                                    p.setAlpha(alphaLevel);
                                                }
                                                // Text-like inputs also get their text colour
                                                // changed by FormHelper, so the colour matches the
                                                // enabled state.
                                                if (formField.ElementType.equals(ElementTypes.ELEMENT_EDIT_TEXT)
                                                        || formField.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT)
                                                        || formField.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT)
                                                        || formField.ElementType.equals(ElementTypes.ELEMENT_TEXTAREA)) {

                                                    FormHelper formHelper = new FormHelper(getBaseContext());
                                                    formHelper.setEditTextColor(formField.ElementType, rowView, enabled);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Views that are not LinearLayouts only get their enabled flag
                                    // set, with no alpha change.
                                    if (rowView != null) {
                                        if (enabled) {
                                            rowView.setEnabled(true);
                                        } else {
                                            rowView.setEnabled(false);
                                        }
                                    }
                                }
                                if (rowView != null) {
                                    // Applies read-only handling after the enabled state has been
                                    // set, only for views that were found.
                                    readonlyCheck(formField, rowView);
                                }
                            } else if (Integer.valueOf(formField.FormPage) > currentPagePosition + 1) {
                                // Fields for later pages are left alone.
                                break;
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });

                // Sets the arrows for the starting page, since the listener only fires on later
                // page changes.
                updateArrowPagination();
            }
        });
    }

    /**
     * The left arrow is disabled and faded on the first page and the right arrow on the last; with
     * a single page both are disabled.
     */
    private void updateArrowPagination() {
        if (currentPagePosition == 0) {
            img_pagination_left.setEnabled(false);
            img_pagination_left.setAlpha(0.5f);
        } else {
            img_pagination_left.setEnabled(true);
            img_pagination_left.setAlpha(1f);
        }
        if (currentPagePosition + 1 == mCount) {
            img_pagination_right.setEnabled(false);
            img_pagination_right.setAlpha(0.5f);
        } else {
            img_pagination_right.setEnabled(true);
            img_pagination_right.setAlpha(1f);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Tints every menu icon with the brand foreground colour each time the menu is prepared,
        // so icons added in onCreateOptionsMenu are covered too.
        MenuTintUtils.tintAllIcons(menu, Shared.returnBrandForegroundColor(this));
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Pager adapter that creates one FormPageFragment per form page.
     *
     * An inner, non-static class, so it can reach the activity's members; its page count is its
     * own and separate from the activity's mCount.
     */

    public class FormFragmentAdapter extends FragmentPagerAdapter {

        /*
         * Starts at zero, so the pager shows no pages until setCount is called.
         */
        private int mCount = 0;

        public FormFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return FormPageFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            return mCount;
        }

        public void setCount(int count) {
            mCount = count;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every page gets the same fixed title whatever its position.
            return "Pelteza";
        }

    }

    private void removePagerFragments() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null) {
            for (Fragment f : fragmentList) {
                getSupportFragmentManager().beginTransaction().remove(f).commit();
            }
        }
        getSupportFragmentManager().executePendingTransactions();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The form menu item is only added when no job is set in Shared.
        if (Shared.job == null) {
            MenuItem item = menu.add(Menu.NONE, R.id.dialogFormMenuItem, 1, getString(R.string.menu_item_form));
            item.setIcon(R.drawable.ic_drawer);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With a job set, Up asks for back confirmation and the item is still passed to the
        // superclass handler.
        if (Shared.job != null) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    confirmBack();
                    break;
            }
        } else {
            int itemId = item.getItemId();
            if (itemId == android.R.id.home) {
                // Up goes through endpoint confirmation only when local endpoints are pending;
                // otherwise it uses the plain back confirmation.
                if (mExecuteLocalFormEndpointList == null || mExecuteLocalFormEndpointList.isEmpty()) {
                    confirmBack();
                } else {
                    confirmEndPointsComplete();
                }
                return true;
            } else if (itemId == R.id.dialogFormMenuItem) {
                // Opens the form dialog fragment under the tag "dialogForm".
                DialogForm newFragment = DialogForm.newInstance();
                newFragment.show(getSupportFragmentManager(), "dialogForm");
                newFragment.setCancelable(true);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Works out the display mappings of every field in a set: the table's fields when
     * tableFormFields is given, otherwise the whole form.
     */
    public void triggerLogicWorkout(FormFields formFields, ArrayList<FormFields> tableFormFields) {
        ArrayList<FormFields> formFields2 = tableFormFields != null ? tableFormFields : this.formFields;
        //Outside a table, process each input grid segment only once.
        int workoutGridId = 0;
        for (FormFields formField : formFields2) {
            // Outside a table, only the first of a run of input-grid fields with the same
            // SegmentId is processed, because the grid's views are shared; the id is only compared
            // with the last one seen, so a segment that shows up again later in the list is
            // processed again.
            if (tableFormFields == null && Boolean.parseBoolean(formField.UseAsInputGrid)) {
                if (workoutGridId != Integer.valueOf(formField.SegmentId)) {
                    workoutGridId = Integer.parseInt(formField.SegmentId);
                } else {
                    continue;
                }
            }
            //Adjust the view state of this field.
            setFieldStatus(tableFormFields, formFields2, formField);
        }

        //Persist the field that triggered the workout.
        if (formFields != null) {
            // Here formFields is the parameter, the single field that set off the workout, not the
            // list field of the same name; it is saved only when given.
            updateDB(formFields);
        }
    }

    /**
     * setFieldStatus inspects all field DisplayMapping settings to enable or disable
     * the provided field, based on the available criterion/display options.
     *
     * @param tableFormFields ArrayList not null if this FormField originates from a Table.
     * @param formFields2 ArrayList containing all used FormFields to facilitate DisplayMapping settings.
     * @param formField       FormField to be rendered as enabled/disabled, with inclusive display settings.
     */
    private void setFieldStatus(ArrayList<FormFields> tableFormFields, ArrayList<FormFields> formFields2, FormFields formField) {

        // When called from triggerLogicWorkout this is the same list as formFields2, since that
        // list is already the table list whenever one is passed.
        ArrayList<FormFields> formFieldESet = tableFormFields != null ? tableFormFields : formFields2;
        Map<Integer, Boolean> displayOptionMap = new HashMap<>();

        // Each mapping names a toggle field; mappings whose toggle field is not found in the set
        // add nothing to the option map.
        for (DisplayMapping mapping : formField.displayMappings) {
            FormFields toggleField = getFormField(mapping.ToggleFieldID, formFieldESet, formField);
            if (toggleField != null) {

                //Adjusted Field Enabled/Readonly/Hidden states based on provided criterion.
                if (Boolean.parseBoolean(formField.DisplayAsTable)) {
                    if (tableFormFields != null) {
                        // All branches call the same method, so table and non-table fields build
                        // the option map the same way.
                        setFieldDisplayStatus(formField, toggleField, mapping, displayOptionMap);
                    } else {
                        setFieldDisplayStatus(formField, toggleField, mapping, displayOptionMap);
                    }
                } else {
                    setFieldDisplayStatus(formField, toggleField, mapping, displayOptionMap);
                }

            }
        }

        //Identify the appropriate view based on the existence/presence of a Dialog.
        View view;
        // Picks the field's view: inside the table dialog by FieldId, by SegmentId tag for fields
        // shown as a table, or by FieldId in the activity layout otherwise.
        if (tableFormFields != null && tableFormDialog != null) {
            view = tableFormDialog.getView().findViewById(R.id.ln_form).findViewById(Integer.valueOf(formField.FieldId));
        } else if (Boolean.parseBoolean(formField.DisplayAsTable)) {
            view = findViewById(R.id.ln_form).getRootView().findViewWithTag(formField.SegmentId);
        } else {
            view = findViewById(R.id.ln_form).getRootView().findViewById(Integer.valueOf(formField.FieldId));
        }

        //Determine the final state of this FormField after processing all DisplayMappings.
        boolean enabled = !Boolean.parseBoolean(formField.ReadOnly);
        boolean displayed = !Boolean.parseBoolean(formField.Hidden);
        Boolean required = null;
        if (tableFormFields == null && Boolean.parseBoolean(formField.UseAsInputGrid)) {
            enabled = true; // Input grid fields outside a table start enabled.
            displayed = true; // Input grid fields outside a table start shown.
        }

        // Option key 0 sets enabled and 1 sets shown; key 2 sets required to the opposite of the
        // mapping result and any other key sets it directly. For example {2=true} makes required
        // false.
        if(displayOptionMap.size() > 0) {
            for (Map.Entry<Integer, Boolean> pair : displayOptionMap.entrySet()) {
                if (pair.getKey() == 0) {
                    enabled = pair.getValue();
                } else if (pair.getKey() == 1) {
                    displayed = pair.getValue();
                } else  if(pair.getKey() == 2){
                    required = !pair.getValue();
                } else {
                    required = pair.getValue();
                }
            }
        }

        //Find the label container for this field.
        ViewGroup labelContainer = null;
        if (tableFormFields != null && tableFormDialog != null) {
            labelContainer = (ViewGroup) tableFormDialog.getView().findViewById(R.id.ln_form).findViewWithTag("labelContainer" + formField.FieldId);
        } else if (Boolean.parseBoolean(formField.DisplayAsTable) && Boolean.parseBoolean(formField.UseAsInputGrid)) {
            // Collapsed state picks the tag suffix: SegmentId "12" gives "12:HIDE" when collapsed
            // and "12:SHOW" otherwise.
            String tag = formField.SegmentId + (formField.isShowAsCollapsed() ? ":HIDE" : ":SHOW");
            labelContainer = (ViewGroup) findViewById(R.id.ln_form).getRootView().findViewWithTag(tag);
        } else if (Boolean.parseBoolean(formField.UseAsInputGrid)) {
            labelContainer = (ViewGroup) findViewById(R.id.ln_form).getRootView().findViewWithTag("gridLabelContainer" + formField.SegmentId);
        } else {
            labelContainer = (ViewGroup) findViewById(R.id.ln_form).getRootView().findViewWithTag("labelContainer" + formField.FieldId);
        }

        // Table fields and normal fields use separate helpers, both passed the view found above
        // together with the worked-out enabled and shown state.
        if (tableFormFields != null) {
            enableDisableFormFieldForTable(view, formField, enabled);
            displayOptionHiddenCheckForTable(view, formField, displayed);
        } else {
            enableDisableFormField(view, formField, enabled);
            displayOptionHiddenCheck(view, formField, displayed);
        }


        if (labelContainer != null) {
            // Required is written back as a "true" or "false" string only when a mapping set it
            // and a label container was found, so setLabelVisibility reads the new value.
            if(null != required) formField.Required = required ? "true" : "false";
            setLabelVisibility(formField, labelContainer, displayed);
        }

    }


    /**
     * Folds one mapping's result into the map keyed by DisplayOption, so several mappings on the
     * same option are combined with AND.
     */
    private void setFieldDisplayStatus(FormFields formField, FormFields toggleField, DisplayMapping mapping, Map<Integer, Boolean> displayOptionMap) {
        boolean enabled = validateDisplayMapping(formField, toggleField, mapping);
        // The first result for an option is stored as it is; a stored true is replaced by the new
        // result, and a stored false is never changed. For example results true then false give
        // false, and false then true also give false.
        if (displayOptionMap.size() == 0 || displayOptionMap.get(Integer.valueOf(mapping.DisplayOption)) == null) {
            displayOptionMap.put(Integer.valueOf(mapping.DisplayOption), enabled);
        } else if (displayOptionMap.get(Integer.valueOf(mapping.DisplayOption)) != null && Boolean.TRUE.equals(displayOptionMap.get(Integer.valueOf(mapping.DisplayOption)))) {
            // A display option already resolved to false keeps that value
            displayOptionMap.put(Integer.valueOf(mapping.DisplayOption), enabled);
        }

        // A hidden toggle field forces option 1 to false after the mapping result is stored, so
        // the field is hidden whatever the mappings decided.
        if (!TextUtils.isEmpty(toggleField.Hidden) && Boolean.parseBoolean(toggleField.Hidden)) {
            // Hide the field whenever its toggle field is hidden
            displayOptionMap.put(1, false);
        }
    }

    /**
     * setLabelVisibility accommodates Table Views, hiding/showing the Label views
     * if applied during a hide/show action.
     * Ensure to use the correct ViewGroup in-line with the aforementioned
     * DisplayAsTable/UseAsInputGrid use cases.
     *
     * @param formField  applies the settings for this FormField.
     * @param labelTag   a label identifying the TableRow containing all relative FormFields.
     * @param displayed  for input grid fields, when true the views are shown; other fields follow their Hidden setting.
     */
    private void setLabelVisibility(FormFields formField, ViewGroup labelTag, boolean displayed) {
        // Input grid fields use the displayed argument; other fields ignore it and follow their
        // own Hidden string.
        if (Boolean.parseBoolean(formField.UseAsInputGrid)) {
            //Hide views contained within the segment.
            int visibility = displayed ? View.VISIBLE : View.GONE;
            labelTag.setVisibility(visibility);

            //Hide the Label descriptions.
            View descriptionTag = labelTag.findViewById(Integer.valueOf(formField.SegmentId) + 2000);
            if (descriptionTag != null) {
                descriptionTag.setVisibility(visibility);
            }

            //Show the 'Required field' notice only for required fields.
            if (labelTag != null && labelTag.getChildAt(1) != null) {
                // Child 1 of the label container is the required notice, shown only when Required
                // parses as true.
                if (Boolean.valueOf(formField.Required)) {
                    labelTag.getChildAt(1).setVisibility(View.VISIBLE);
                } else {
                    labelTag.getChildAt(1).setVisibility(View.GONE);
                }
            }
        } else {
            // Labels are skipped because they have no label container state to change.
            if (!formField.ElementType.equals(ElementTypes.ELEMENT_LABEL)) {
                int visibility = !Boolean.valueOf(formField.Hidden) ? View.VISIBLE : View.GONE;
                if (labelTag != null) {
                    // The description view's id is the numeric FieldId plus the labelDescription
                    // resource id, so every field gets its own id.
                    View descriptionTag = labelTag.findViewById(Integer.valueOf(formField.FieldId) + R.id.labelDescription);
                    if (descriptionTag != null) {
                        //Hide the tooltip view when the field has no tooltip.
                        if (formField.Tooltip == null || formField.Tooltip.isEmpty()) {
                            // Child 2 of the container is the tooltip view, hidden when the field
                            // has no tooltip text.
                            labelTag.getChildAt(2).setVisibility(View.GONE);
                        }
                        if (Boolean.valueOf(formField.Required)) {
                            labelTag.getChildAt(1).setVisibility(View.VISIBLE);
                        } else {
                            labelTag.getChildAt(1).setVisibility(View.GONE);
                        }
                        descriptionTag.setVisibility(visibility);
                        labelTag.setVisibility(visibility);
                    } else {
                        // Without a description view only the container's visibility is changed,
                        // leaving the required notice and tooltip as they are.
                        labelTag.setVisibility(visibility);
                    }
                }
            }
        }
    }

    /*
     * Decides whether a form field should be shown by testing another field's current answer against a
     * DisplayMapping, and finds fields by ID within the right scope. validateDisplayMapping picks a
     * comparison based on the field's element type. Dropdowns compare answer IDs, text and numeric
     * inputs compare strings or integers, radios and checkboxes compare sets of selected IDs, and
     * date, time and date-time inputs compare parsed Joda DateTime values. getFormField resolves an ID
     * against a table row, an input-grid list or the shared formFieldsMap. Operator codes arrive as
     * the strings "1" to "6", and any other code yields false.
     */
    /*
     * Implements several listener and callback interfaces; the members here hold the form's fields and
     * evaluate display conditions against them.
     */
    // LogicalOperator: "1" equal, "2" not equal, "3" greater, "4" less, "5" greater or equal, "6" less or equal
    private boolean validateDisplayMapping(FormFields parentField, FormFields field, DisplayMapping map) {

        // Element types whose answer is held as free text in AnswerText; numeric input is listed
        // here but is routed to integer comparison below.
        String[] elementsWithText = { ElementTypes.ELEMENT_EDIT_TEXT, ElementTypes.ELEMENT_TEL_INPUT, ElementTypes.ELEMENT_EMAIL_INPUT, ElementTypes.ELEMENT_TEXTAREA, ElementTypes.ELEMENT_NUMERIC_INPUT };

        // For a dropdown the displayed text is turned into an answer ID, because
        // AllowableAnswerText and AllowableAnswerID are parallel ";"-separated lists and the
        // position of the text gives the ID at the same position.
        if(field.ElementType.equals(ElementTypes.ELEMENT_DROPDOWN))
        {
            // The -1 limit keeps trailing empty entries so positions stay aligned with the ID
            // list; "Yes;No;" gives three entries.
            String[] allowableAnswers = field.AllowableAnswerText.split(";", -1);

            // Trimming lets "Yes; No" match an AnswerDisplay of "No".
            for (int i = 0; i < allowableAnswers.length; i++)
            {
                String ans = allowableAnswers[i];
                allowableAnswers[i] = ans.trim();
            }

            // Example: texts "Red;Green", IDs "10;20" and AnswerDisplay "Green" give index 1 and
            // answerIndex 20. If the text is not found, answerIndex stays -1.
            int index = Arrays.asList(allowableAnswers).indexOf(field.AnswerDisplay);

            int answerIndex = -1;

            if (index > -1)
            {
                String[] answerIds = field.AllowableAnswerID.split(";", -1);
                // Integer.valueOf throws NumberFormatException for a non-numeric ID entry, and
                // nothing in this branch catches it.
                answerIndex = Integer.valueOf(answerIds[index]);
            }

            // Only equality ("1") and inequality ("2") apply to dropdowns; ordering codes return
            // false.
            switch (map.LogicalOperator) {

                case "1":

                    if (map != null) {
                        // Integer.equals compares against the autoboxed answerIndex, so a mapped
                        // AnswerID of "20" matches answerIndex 20.
                        return Integer.valueOf(map.AnswerID).equals(answerIndex);
                    } else if (parentField.ToggleDisplayAnswerID > 0) {
                        return Integer.valueOf(parentField.ToggleDisplayAnswerID).equals(answerIndex);
                    } else {
                        return false;
                    }
                case "2":

                    if (map != null) {
                        return !Integer.valueOf(map.AnswerID).equals(answerIndex);
                    } else if (parentField.ToggleDisplayAnswerID > 0) {
                        return !Integer.valueOf(parentField.ToggleDisplayAnswerID).equals(answerIndex);
                    } else {
                        return false;
                    }
                default:
                    return false;
            }
        }
        else if(Arrays.asList(elementsWithText).contains(field.ElementType) | field.ElementType.equals(ElementTypes.ELEMENT_SLIDER))
        {
            // Numeric inputs, any field whose AnswerType is "Numeric", and sliders compare as
            // integers; sliders read AnswerNumeric and the others read AnswerText.
            if(field.ElementType.equals(ElementTypes.ELEMENT_NUMERIC_INPUT) | field.AnswerType.equals("Numeric") | field.ElementType.equals(ElementTypes.ELEMENT_SLIDER))
            {
                try {

                    // An empty answer counts as 0, so operator "4" with AnswerGUID "5" is true for
                    // a blank field.
                    int num = 0;

                    if(field.ElementType.equals(ElementTypes.ELEMENT_SLIDER))
                    {
                        if(!field.AnswerNumeric.isEmpty())
                        {
                            num = Integer.parseInt(field.AnswerNumeric);
                        }
                    }
                    else if(!field.AnswerText.isEmpty())
                    {
                        num = Integer.parseInt(field.AnswerText);
                    }

                    // For numeric mappings the threshold comes from AnswerGUID, not AnswerID; a
                    // value such as "2.5" throws and lands in the catch.
                    int val = Integer.parseInt(map.AnswerGUID);

                    switch (map.LogicalOperator) {

                        case "1":
                            return num == val;
                        case "2":
                            return num != val;
                        case "3":
                            return num > val;
                        case "4":
                            return num < val;
                        case "5":
                            return num >= val;
                        case "6":
                            return num <= val;
                        default:
                            return false;
                    }
                }catch(NumberFormatException e){
                    // After logging, control leaves the branches and reaches the final return
                    // false.
                    logger.error(TAG + "- Exception in getFormFieldVisibility-1", e);
                    e.printStackTrace();
                }
            }
            else
            {

                // When Shared.isNullOrNothing holds for the expected text and the parent field's
                // AnswerText is empty, every operator except "2" reports a match.
                if (Shared.isNullOrNothing(map.AnswerGUID) && parentField.AnswerText.isEmpty()) {
                    return !map.LogicalOperator.equals("2");
                } else {
                    switch (map.LogicalOperator) {

                        case "1":
                            // The comparison ignores case, so "yes" matches "Yes".
                            return field.AnswerText.equalsIgnoreCase(map.AnswerGUID);
                        case "2":
                            return !field.AnswerText.equalsIgnoreCase(map.AnswerGUID);
                        default:
                            return false;
                    }
                }
            }
        }
        else if(field.ElementType.equals(ElementTypes.ELEMENT_RADIO) || field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX))
        {
            // A checkbox whose AllowableAnswer does not parse as "true" is a single box, and its
            // AnswerText is compared with AnswerGUID. Boolean.valueOf gives false for anything but
            // "true", ignoring case.
            if(field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX) && !Boolean.valueOf(field.AllowableAnswer)){

                switch (map.LogicalOperator) {

                    case "1":
                        return field.AnswerText.equalsIgnoreCase(map.AnswerGUID);
                    case "2":
                        return !field.AnswerText.equalsIgnoreCase(map.AnswerGUID);
                    default:
                        return false;
                }
            }else {

                // Otherwise AnswerDisplay may hold several ";"-separated values. Each is matched
                // against the keys first and then the texts, and the ID at that position is
                // collected. Example: keys "A;B", texts "Alpha;Beta", IDs "1;2" and display
                // "B;Alpha" give selectedIds [2, 1].
                String[] answerIds = field.AllowableAnswerID.split(";");
                String[] answerKeys = field.AllowableAnswerKey.split(";");
                String[] answerTexts = field.AllowableAnswerText.split(";");
                String[] displayValues = field.AnswerDisplay.split(";");

                // Holds ID strings, and map.AnswerID is compared as a string, so "01" does not
                // match "1".
                List selectedIds = new ArrayList();

                for (String displayed : displayValues) {
                    int index = Arrays.asList(answerKeys).indexOf(displayed);
                    if (index > -1)
                        selectedIds.add(answerIds[index]);
                    else {
                        index = Arrays.asList(answerTexts).indexOf(displayed);
                        String answerKey = (index > -1) ? answerIds[index] : "";
                        if (!answerKey.isEmpty())
                            selectedIds.add(answerKey);
                    }
                }

                // Set when a checkbox's AnswerText is a plain boolean. With it, "1" does not need
                // Enabled to be "true", and "2" depends only on the selection.
                boolean isCheckbox = field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX) && (field.AnswerText.equals("true") || field.AnswerText.equals("false"));


                switch (map.LogicalOperator) {

                    case "1":

                        // A mapped AnswerID of "-1" with nothing displayed matches when Enabled is
                        // "true"; if a value is displayed, the normal selection check below
                        // applies.
                        if (map.AnswerID.equals("-1")) {
                            if (field.AnswerDisplay.isEmpty()) {
                                return Boolean.parseBoolean(field.Enabled);
                            }
                        }
                        return (selectedIds.contains(map.AnswerID)) && (isCheckbox || Boolean.parseBoolean(field.Enabled));
                    case "2":
                        return (!selectedIds.contains(map.AnswerID)) && (!isCheckbox || !Boolean.parseBoolean(field.Enabled));
                    default:
                        return false;
                }
            }
        }
        else if(field.ElementType.equals(ElementTypes.ELEMENT_SLIDER))
        {
            try {

                // AnswerNumeric is parsed as it stands, so an empty value throws and ends in the
                // catch.
                int num = Integer.parseInt(field.AnswerNumeric);

                int val = Integer.parseInt(map.AnswerGUID);

                switch (map.LogicalOperator) {

                    case "1":
                        return num == val;
                    case "2":
                        return num != val;
                    case "3":
                        return num > val;
                    case "4":
                        return num < val;
                    case "5":
                        return num >= val;
                    case "6":
                        return num <= val;
                    default:
                        return false;
                }
            }catch(NumberFormatException e){
                // As with the numeric branch above, a parse error is only logged and the method
                // falls through to return false.
                logger.error(TAG + "- Exception in getFormFieldVisibility-2", e);
                e.printStackTrace();
            }
        }
        else if(field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT))
        {

            // AnswerGUID holds a date, a space and a time; only the date part is compared.
            String[] dateValue = map.AnswerGUID.split(" ");

            if(dateValue.length > 0) {

                // An empty answer never matches, even for operator "2".
                if (TextUtils.isEmpty(field.AnswerText)) {
                    return false;
                } else {

                    switch (map.LogicalOperator) {

                        case "1":
                            // Codes "1" and "2" compare strings, so both values must be in the
                            // same text format; the other codes parse both values with
                            // Shared.standardDate.
                            return dateValue[0].equals(field.AnswerText);
                        case "2":
                            return !dateValue[0].equals(field.AnswerText);
                        default:

                            DateTime answerDate = Shared.standardDate.parseDateTime(field.AnswerText);
                            DateTime mappedDate = Shared.standardDate.parseDateTime(dateValue[0]);

                            switch (map.LogicalOperator) {

                                case "3":
                                    return answerDate.isAfter(mappedDate);
                                case "4":
                                    return answerDate.isBefore(mappedDate);
                                case "5":
                                    // Combining isAfter with isEqual gives "on or after" for code
                                    // "5"; code "6" likewise gives "on or before".
                                    return (answerDate.isAfter(mappedDate) || answerDate.isEqual(mappedDate));
                                case "6":
                                    return (answerDate.isBefore(mappedDate) || answerDate.isEqual(mappedDate));
                                default:
                                    return false;
                            }
                    }
                }
            }
        }
        else if(field.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT))
        {

            if(TextUtils.isEmpty(field.AnswerText))
            {
                return false;
            }

            // For time inputs AnswerGUID carries a date and a time. The last ":" part of the time
            // is cut off below, so "09:30:00" becomes "09:30" to match the answer.
            String[] dateValue = map.AnswerGUID.split(" ");
            if(dateValue.length == 0)
            {
                return false;
            }

            String mapDate = dateValue[1].substring(0, dateValue[1].lastIndexOf(":"));

            switch (map.LogicalOperator) {

                case "1":
                    return mapDate.equals(field.AnswerText);
                case "2":
                    return !mapDate.equals(field.AnswerText);
                default:

                    // Both times are joined to the mapping's date and parsed with
                    // Shared.standardDateTime, so the ordering compares times of day on the same
                    // day.
                    DateTime answerDate = Shared.standardDateTime.parseDateTime(dateValue[0] + " " + field.AnswerText);
                    DateTime mappedDate = Shared.standardDateTime.parseDateTime(dateValue[0] + " " + mapDate);

                    switch (map.LogicalOperator) {

                        case "3":
                            return answerDate.getMillis() > mappedDate.getMillis();
                        case "4":
                            return answerDate.getMillis() < mappedDate.getMillis();
                        case "5":
                            return answerDate.getMillis() >= mappedDate.getMillis();
                        case "6":
                            return answerDate.getMillis() <= mappedDate.getMillis();
                        default:
                            return false;
                    }
            }
        }
        else if(field.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME))
        {
            if(TextUtils.isEmpty(field.AnswerText))
            {
                return false;
            }

            String[] dateValue = map.AnswerGUID.split(" ");
            if(dateValue.length == 0)
            {
                return false;
            }

            // The seconds are cut off in the same way as for time inputs, leaving "<date>
            // <hh:mm>".
            String mapDate = dateValue[1].substring(0, dateValue[1].lastIndexOf(":"));

            switch (map.LogicalOperator) {

                case "1":
                    // Equality rebuilds the date and trimmed time from the mapping and compares
                    // that text with AnswerText.
                    return (dateValue[0] + " " + mapDate).equals(field.AnswerText);
                case "2":
                    return !(dateValue[0] + " " + mapDate).equals(field.AnswerText);
                default:

                    // For ordering codes both sides are parsed with Shared.standardDateTime and
                    // compared as instants.
                    DateTime answerDate = Shared.standardDateTime.parseDateTime(field.AnswerText);
                    DateTime mappedDate = Shared.standardDateTime.parseDateTime(dateValue[0] + " " + mapDate);

                    switch (map.LogicalOperator) {

                        case "3":
                            return answerDate.isAfter(mappedDate);
                        case "4":
                            return answerDate.isBefore(mappedDate);
                        case "5":
                            return (answerDate.isAfter(mappedDate) || answerDate.isEqual(mappedDate));
                        case "6":
                            return (answerDate.isBefore(mappedDate) || answerDate.isEqual(mappedDate));
                        default:
                            return false;
                    }
            }
        }
        else
        {
            return false;
        }
        // Reached after a caught number parse error, or a date mapping whose split yields no
        // parts.
        return false;
    }

    /**
     * Finds the field with fieldId within parentField's scope: the same table row, the same grid
     * list, or the whole form. Returns null when nothing matches.
     */
    private FormFields getFormField(String fieldId, ArrayList<FormFields> array, FormFields parentField)
    {
        // Table rows repeat FieldIds, so TableRowNo must match too; a row number of zero or less
        // means the parent is not in a table.
        if(parentField.TableRowNo > 0)
        {
            for(FormFields f : array)
            {
                if(f.FieldId.equals(fieldId) && f.TableRowNo == parentField.TableRowNo)
                {
                    return f;
                }
            }
            return null;
        }
        else if(parentField.UseAsInputGrid.equals("true"))
        {
            // In an input grid the first entry in array with a matching ID is returned.
            for(FormFields f : array)
            {
                if(f.FieldId.equals(fieldId))
                {
                    return f;
                }
            }
            return null;
        }
        else
        {
            // Outside tables and grids, array is ignored and the lookup uses formFieldsMap, which
            // gives null for an unknown ID.
            return formFieldsMap.get(fieldId);
        }
    }

    /*
     * Evaluates a field's display-logic mappings against other fields' answers, redraws a grid
     * segment's table rows on the UI thread, groups stored grid fields by row, and checks cross-field
     * validations to build error messages. logicFieldCheck looks each mapping's target up in the
     * instance list formFields, or in a given grid list limited to one row, compares by element type,
     * and then calls setFieldStatus. Grid rows of all segments live in the static map
     * mapAddedGridFieldsGuid, keyed by segment GUID and read by seperateGridRows. validationProcess
     * needs the activity's resources, so it runs only on a live instance.
     */
    /**
     * For each display mapping on formField, finds every field whose FieldId equals the mapping's
     * ToggleFieldID and compares that field's answer with the mapping's answer using
     * LogicalOperator codes "1" equals, "2" not equal, "3" greater, "4" less, "5" at least, "6" at
     * most. setFieldStatus then runs once per matching field. The view and isGridRow parameters
     * are not read here.
     */
    private void logicFieldCheck(FormFields formField, View view, ArrayList<FormFields> gridFields, boolean isGridRow) {
        int lastIndexOfColon;
        String timeString;
        String[] arrayOfString;

        for (DisplayMapping dm : formField.displayMappings) {
            // A non-null gridFields makes the search run over that grid's fields instead of the
            // top-level formFields.
            for (FormFields ff : gridFields != null ? gridFields : formFields) {
                if (dm.ToggleFieldID.equals(ff.FieldId)) {
                    // In grid mode only a match in formField's own row counts, so a field in row 2
                    // skips matches found in rows 0 and 1.
                    if (gridFields != null && formField.TableRowNo != ff.TableRowNo) {
                        continue;
                    }
                    // Only IllegalArgumentException and its subclasses, such as
                    // NumberFormatException and Joda parse failures, are caught; after one is
                    // logged, setFieldStatus still runs for this field.
                    try {
                        // Date, time and date-time fields all take the mapping answer from
                        // AnswerGUID as a date part and a time part split on a space.
                        if (Arrays.asList(ElementTypes.ELEMENT_DATE_INPUT, ElementTypes.ELEMENT_TIME_INPUT, ElementTypes.ELEMENT_DATE_TIME).contains(ff.ElementType)) {
                            // The mapped answer holds a date and a time; the seconds are dropped from the time
                            arrayOfString = dm.AnswerGUID.split(" ");
                            // The time part must include seconds: "14:30:00" is cut at its last
                            // colon to "14:30", while "14:30" would become "14".
                            timeString = arrayOfString[1];
                            lastIndexOfColon = timeString.lastIndexOf(":");
                            timeString = timeString.substring(0, lastIndexOfColon);
                            // A time field compares the time strings directly for operators "1"
                            // and "2"; other operators parse both times as date-times.
                            if (ff.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                                switch (dm.LogicalOperator) {
                                    case "1":
                                        if (timeString.equals(ff.AnswerText)) {

                                        }
                                        break;
                                    case "2":
                                        if (timeString.equals(ff.AnswerText)) {

                                        }
                                        break;
                                    default: {
                                        // Both values are prefixed with the mapping's own date, so
                                        // only the time of day decides the comparison; text that
                                        // does not fit Shared.standardDateTime throws
                                        // IllegalArgumentException.
                                        DateTime answerDate = Shared.standardDateTime.parseDateTime(arrayOfString[0] + " " + ff.AnswerText);
                                        DateTime mappedDate = Shared.standardDateTime.parseDateTime(arrayOfString[0] + " " + timeString);

                                        switch (dm.LogicalOperator) {
                                            case "3":
                                                // Operator "3" holds when the field's time is
                                                // strictly later than the mapping's time; equal
                                                // times fail it.
                                                if (answerDate.getMillis() > mappedDate.getMillis()) {

                                                }
                                                break;
                                            case "4":
                                                if (answerDate.getMillis() < mappedDate.getMillis()) {

                                                }
                                                break;
                                            case "5":
                                                if (answerDate.getMillis() >= mappedDate.getMillis()) {

                                                }
                                                break;
                                            case "6":
                                                if (answerDate.getMillis() <= mappedDate.getMillis()) {

                                                }
                                                break;
                                            default:
                                                // no action
                                                break;
                                        }
                                        break;
                                    }
                                }

                            } else if (ff.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                                // For a date field only the date part of the mapping answer takes
                                // part; its time part is ignored.
                                if (arrayOfString.length > 0) {
                                    switch (dm.LogicalOperator) {
                                        case "1":
                                            // Equals
                                            if (arrayOfString[0].equals(ff.AnswerText)) {

                                            }
                                            break;
                                        case "2":
                                            // Not Equal
                                            if (arrayOfString[0].equals(ff.AnswerText)) {

                                            }
                                            break;
                                        default: {
                                            // The field's answer and the mapping's date are parsed
                                            // with Shared.standardDate and compared as instants.
                                            DateTime answerDate = Shared.standardDate.parseDateTime(ff.AnswerText);
                                            DateTime mappedDate = Shared.standardDate.parseDateTime(arrayOfString[0]);
                                            switch (dm.LogicalOperator) {
                                                case "3":
                                                    // Greater Than
                                                    if (answerDate.isAfter(mappedDate)) {

                                                    }
                                                    break;
                                                case "4":
                                                    // Less Than
                                                    if (answerDate.isBefore(mappedDate)) {

                                                    }
                                                    break;
                                                // Greater-or-equal is tested as two checks, isAfter
                                                // then isEqual, since DateTime offers no single
                                                // method for it.
                                                case "5":
                                                    // Greater Than or Equal to
                                                    if (answerDate.isAfter(mappedDate)) {

                                                    } else if (answerDate.isEqual(mappedDate)) {

                                                    }
                                                    break;
                                                case "6":
                                                    // Less Than or Equal to
                                                    if (answerDate.isBefore(mappedDate)) {

                                                    } else if (answerDate.isEqual(mappedDate)) {

                                                    }
                                                    break;
                                                default:
                                                    // no action
                                                    break;
                                            }
                                            break;
                                        }
                                    }
                                }
                            } else if (ff.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME)) {
                                // Equality is tested on text, so the field's AnswerText must be
                                // stored as "date time" without seconds, in the same form rebuilt
                                // here.
                                switch (dm.LogicalOperator) {
                                    case "1":
                                        if ((arrayOfString[0] + " " + timeString).equals(ff.AnswerText)) {

                                        }
                                        break;
                                    case "2":
                                        if ((arrayOfString[0] + " " + timeString).equals(ff.AnswerText)) {

                                        }
                                        break;
                                    default: {
                                        // The field's answer is parsed whole, while the mapping
                                        // side is rebuilt without its seconds before parsing.
                                        DateTime answerDate = Shared.standardDateTime.parseDateTime(ff.AnswerText);
                                        DateTime mappedDate = Shared.standardDateTime.parseDateTime(arrayOfString[0] + " " + timeString);

                                        switch (dm.LogicalOperator) {
                                            case "3":
                                                if (answerDate.isAfter(mappedDate)) {
                                                }
                                                break;
                                            case "4":
                                                if (answerDate.isBefore(mappedDate)) {

                                                }
                                                break;
                                            case "5":
                                                if (answerDate.isAfter(mappedDate)) {

                                                } else if (answerDate.isEqual(mappedDate)) {

                                                }
                                                break;
                                            case "6":
                                                // Less Than or Equal to
                                                if (answerDate.isBefore(mappedDate)) {

                                                } else if (answerDate.isEqual(mappedDate)) {

                                                }
                                                break;
                                            default:
                                                // no action
                                                break;
                                        }
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Radio buttons and checkboxes are both matched here; a checkbox's
                            // AllowableAnswer decides which of the two paths below it takes.
                            if (ff.ElementType.equals(ElementTypes.ELEMENT_RADIO) || ff.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                                // Boolean.valueOf is true only for "true" in any case, so any
                                // other AllowableAnswer makes the checkbox a single box whose
                                // AnswerText is compared, ignoring case, with AnswerGUID.
                                if (ff.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX) && !Boolean.valueOf(ff.AllowableAnswer)) {
                                    switch (dm.LogicalOperator) {
                                        case "1":
                                            // Equals
                                            if (ff.AnswerText.equalsIgnoreCase(dm.AnswerGUID)) {

                                            }
                                            break;
                                        case "2":
                                            // Not Equal
                                            if (ff.AnswerText.equalsIgnoreCase(dm.AnswerGUID)) {

                                            }
                                            break;
                                        default:
                                            // no action
                                            break;
                                    }
                                } else {
                                    // The three allowed-answer lists are parallel and split on
                                    // ";": position i of the IDs, keys and texts describes one
                                    // option. AnswerDisplay holds the chosen entries, also split
                                    // on ";".
                                    String[] ansList = ff.AllowableAnswerID.split(";");
                                    String[] ansKeyList = ff.AllowableAnswerKey.split(";");
                                    String[] getAnswerText = ff.AllowableAnswerText.split(";");
                                    String[] selectedAnsList = ff.AnswerDisplay.split(";");
                                    List<String> selectedAnsID = new ArrayList<String>();
                                    for (String ansTxt : selectedAnsList) {
                                        String selectedAnswer = "";
                                        // Each chosen entry is matched against the keys first,
                                        // then the texts, and turned into the ID at the same
                                        // position. With IDs "11;12", keys "A;B", texts "Red;Blue"
                                        // and AnswerDisplay "B;Red", selectedAnsID becomes [12,
                                        // 11]. An entry matching neither list is dropped, and a
                                        // repeated key resolves to its first position.
                                        if (Arrays.asList(ansKeyList).indexOf(ansTxt) > -1) {
                                            selectedAnsID.add(ansList[Arrays.asList(ansKeyList).indexOf(ansTxt)]);
                                        } else if (Arrays.asList(getAnswerText).indexOf(ansTxt) > -1) {
                                            selectedAnswer = ansList[Arrays.asList(getAnswerText).indexOf(ansTxt)];
                                        }

                                        if (!selectedAnswer.isEmpty()) {
                                            selectedAnsID.add(selectedAnswer);
                                        }
                                    }

                                    // Options are compared by ID, so the mapping's AnswerID is
                                    // used here instead of its AnswerGUID.
                                    switch (dm.LogicalOperator) {
                                        case "1":
                                            // Equals
                                            if (selectedAnsID.contains(dm.AnswerID)) {

                                            }
                                            break;
                                        case "2":
                                            // Not Equal
                                            if (selectedAnsID.contains(dm.AnswerID)) {

                                            }
                                            break;
                                        default:
                                            // no action
                                            break;
                                    }
                                }

                            } else if (ff.ElementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
                                // A dropdown has one selection, found by its display text in the
                                // ";" separated text list.
                                String[] ansList = ff.AllowableAnswerID.split(";");
                                String[] getAnswerText = ff.AllowableAnswerText.split(";");
                                if (Arrays.asList(getAnswerText).indexOf(ff.AnswerDisplay) > -1) {
                                    // With texts "Yes;No", IDs "1;2" and AnswerDisplay "No",
                                    // selectedAnswer is 2. A non-numeric ID throws
                                    // NumberFormatException, which the outer catch logs.
                                    int selectedAnswer = Integer.valueOf(ansList[Arrays.asList(getAnswerText).indexOf(ff.AnswerDisplay)]);
                                    switch (dm.LogicalOperator) {
                                        case "1":
                                            // Equals
                                            if (Integer.valueOf(dm.AnswerID).equals(selectedAnswer)) {

                                            }
                                            break;
                                        case "2":
                                            // Not Equal
                                            if (Integer.valueOf(dm.AnswerID).equals(selectedAnswer)) {

                                            }
                                            break;
                                        default:
                                            // no action
                                            break;
                                    }

                                } else {
                                    // When the displayed answer matches no option text, only the
                                    // equals operator is looked at.
                                    if (dm.LogicalOperator.equals("1")) {

                                    }
                                }

                            } else if (ff.ElementType.equals(ElementTypes.ELEMENT_NUMERIC_INPUT) |
                                    ff.AnswerType.equals("Numeric") | ff.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {

                                int FieldValue;
                                try {
                                    // Sliders keep their value in AnswerNumeric and other numeric
                                    // fields in AnswerText; an empty answer skips parsing.
                                    if (ff.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {
                                        if (!ff.AnswerNumeric.isEmpty()) {
                                            FieldValue = Integer.parseInt(ff.AnswerNumeric);
                                        }
                                    } else {
                                        if (!ff.AnswerText.isEmpty()) {
                                            FieldValue = Integer.parseInt(ff.AnswerText);
                                        }
                                    }

                                    // The mapping value must be a whole number; "2.5" throws
                                    // NumberFormatException, which is logged by the inner catch,
                                    // so the outer catch never sees it.
                                    int MapValue = Integer.parseInt(dm.AnswerGUID);
                                    switch (dm.LogicalOperator) {
                                        case "1":
                                            break;
                                        case "2":
                                            break;
                                        case "3":
                                            break;
                                        case "4":
                                            break;
                                        case "5":
                                            break;
                                        case "6":
                                            break;
                                        default:
                                            // no action
                                            break;
                                    }

                                } catch (NumberFormatException e) {
                                    logger.error(TAG + "- Exception in logicFieldCheck-1", e);
                                    e.printStackTrace();
                                }

                            } else {
                                // Text-like fields compare against AnswerGUID as it stands; a
                                // value Boolean.parseBoolean reads as true, such as "True", is
                                // lowered to "true".
                                String expectedValue = dm.AnswerGUID;
                                if (Boolean.parseBoolean(dm.AnswerGUID)) {
                                    expectedValue = dm.AnswerGUID.toLowerCase();
                                }
                                // This test reads the AnswerText of formField itself, not of the
                                // matched field ff; it applies when the mapping value counts as
                                // null or nothing under Shared.isNullOrNothing and formField is
                                // unanswered.
                                if (Shared.isNullOrNothing(dm.AnswerGUID) && formField.AnswerText.isEmpty()) {
                                    if (dm.LogicalOperator.equals("2")) {
                                        // Not Equal
                                    }

                                } else {
                                    switch (dm.LogicalOperator) {
                                        case "1":
                                            // Equals
                                            if (ff.AnswerText.equalsIgnoreCase(expectedValue)) {

                                            }
                                            break;
                                        case "2":
                                            // Not Equal
                                            if (ff.AnswerText.equalsIgnoreCase(expectedValue)) {

                                            }
                                            break;
                                        default:
                                            // no action
                                            break;
                                    }
                                }
                            }
                        }
                    } catch (IllegalArgumentException e) {
                        logger.error(TAG + "- Exception in logicFieldCheck-2", e);
                        e.printStackTrace();
                    }
                    // Runs after every matched field, whichever branch ran and even after a caught
                    // exception, and receives both field lists along with formField.
                    setFieldStatus(gridFields, formFields, formField);
                }

            }
        }
    }

    /**
     * Rebuilds a grid segment's table on the UI thread, so callers on any thread may use it. A
     * null tLayout is looked up by the segment ID used as a view tag under the root of
     * R.id.ln_form. The row count comes from the last field's TableRowNo plus one, which assumes
     * formFields ends with a field from the highest row: a last TableRowNo of 2 gives 3 rows, and
     * addOrUpdateRowToTableView runs for rows 0, 1 and 2.
     */
    public void refreshTableViewData(final TableLayout tLayout, final int segmentID, final ArrayList<FormFields> formFields, final String segmentName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int rowConut = 0;
                TableLayout currentTableView = tLayout;
                View layout = findViewById(R.id.ln_form);
                if (currentTableView == null) {
                    if (layout != null) {
                        currentTableView = (TableLayout) findViewById(R.id.ln_form).getRootView().findViewWithTag("" + segmentID);
                    }
                }
                if (currentTableView != null) {
                    // Children are removed from the end down to index 1, so the indices still to
                    // be removed stay valid and the first child is always kept.
                    for (int i = currentTableView.getChildCount() - 1; i > 0; i--) {
                        currentTableView.removeViewAt(i);
                    }
                }
                if (layout != null) {
                    // The count, edit and no-rows labels are found by tags built from a fixed
                    // prefix and the segment ID.
                    TextView tableCount = (TextView) findViewById(R.id.ln_form).getRootView().findViewWithTag("TABLECOUNT" + segmentID);
                    TextView lblEdit = (TextView) findViewById(R.id.ln_form).getRootView().findViewWithTag("EDIT:" + segmentID);
                    TextView lblNoRow = (TextView) findViewById(R.id.ln_form).getRootView().findViewWithTag("NO_ROWS_MESSAGE:" + segmentID);
                    if (!formFields.isEmpty()) {
                        // Rows numbered above the last field's TableRowNo are not drawn, and a row
                        // with no fields still gets a call.
                        rowConut = formFields.get(formFields.size() - 1).TableRowNo + 1;
                        for (int i = 0; i < rowConut; i++) {
                            addOrUpdateRowToTableView(currentTableView, segmentID, i, segmentName);
                        }
                        if (tableCount != null) {
                            // The count label is filled through the lbl_row_count format string
                            // with the computed row count.
                            tableCount.setText(String.format(getResources().getString(R.string.lbl_row_count), rowConut));
                            if (rowConut > 0) {
                                if (lblEdit != null) {
                                    lblEdit.setVisibility(View.VISIBLE);
                                }
                                // The no-rows label is hidden once at least one row has been
                                // drawn.
                                lblNoRow.setVisibility(View.GONE);
                            } else {
                                lblNoRow.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (tableCount != null) {
                        // An empty field list shows a count of 0, hides the edit label and shows
                        // the no-rows message.
                        tableCount.setText(String.format(getResources().getString(R.string.lbl_row_count), 0));
                        lblEdit.setVisibility(View.GONE);
                        lblNoRow.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /*
     * group segment
     */

    private HashMap<Integer, ArrayList<FormFields>> seperateGridRows(ArrayList<Integer> rows, LocalFormEndpoint localEndpointForm) {

        // Returns a map from each requested row number to the fields of that row, read from the
        // stored grid whose key equals the segment GUID of the endpoint's execute-when condition.
        // A requested row with no fields maps to an empty list, rows not requested are left out,
        // fields keep their stored order, and no matching segment gives an empty map.
        HashMap<Integer, ArrayList<FormFields>> mapList = new HashMap<Integer, ArrayList<FormFields>>();
        Map<String, ArrayList<FormFields>> fields = FormActivity.mapAddedGridFieldsGuid;
        for (Map.Entry<String, ArrayList<FormFields>> entry : fields.entrySet()) {
            if (String.valueOf(entry.getKey()).equals(localEndpointForm.getExecuteWhen().getSegmentGuid())) {
                for (Integer rowCount : rows) {
                    ArrayList<FormFields> formField = new ArrayList<FormFields>();
                    for (FormFields formFields : entry.getValue()) {
                        if (formFields.TableRowNo == rowCount) {
                            formField.add(formFields);
                        }
                    }
                    mapList.put(rowCount, formField);
                }
                // The search stops after the first matching segment key.
                break;
            }
        }
        return mapList;
    }

    /**
     * Runs the cross-field validation set on formFields, if any: the field in sourceList whose
     * ControlGUID equals the validation field ID is found, first match winning, and both fields go
     * to Shared.hasFieldPassedValidation with the validation operator. The result holds at most
     * one message and is empty when there is no validation ID, no matching field, or the check
     * passes.
     */
    public List<String> validationProcess(FormFields formFields, List<FormFields> sourceList) {

        List<String> failedValidations = new ArrayList<>();
        if (!Strings.isNullOrEmpty(formFields.getValidationFieldId())) {// which mean there is a validation
            FormFields validationField = null;
            for (FormFields forms : sourceList) {
                if (forms.ControlGUID.equals(formFields.getValidationFieldId())) {
                    validationField = forms;
                    break;
                }
            }

            if (validationField != null) {
                Map<String, FormFields> values = new HashMap<>();
                // hasFieldPassedValidation receives the two fields under these fixed keys.
                values.put("CONTROL_FIELD", formFields);
                values.put("VALIDATION_FIELD", validationField);
                boolean isValidationPassed = Shared.hasFieldPassedValidation(formFields.getValidationOperator(), values);
                if (!isValidationPassed) {
                    StringBuilder msg = new StringBuilder();
                    // A grid field's message also names the field label, the segment and a row
                    // number counted from one, so TableRowNo 0 is shown as "Row: 1".
                    if (Boolean.valueOf(formFields.UseAsInputGrid)) {
                        msg.append(String.format(
                                "%1$s\n> %2$s of " + "Grid %3$s (Row: %4$s)\n\n%5$s\n\n",
                                String.format(getResources().getString(R.string.lbl_page_form_page), formFields.FormPage),
                                formFields.FieldLabel, formFields.SegmentName,
                                String.valueOf(formFields.TableRowNo + 1),
                                formFields.getValidationFieldMessage()));
                    } else {
                        // A field outside a grid gets only the page line and the validation
                        // message.
                        msg.append(String.format(
                                "%1$s\n%2$s\n\n", String.format(getResources().getString(R.string.lbl_page_form_page), formFields.FormPage),
                                formFields.getValidationFieldMessage()));
                    }
                    failedValidations.add(msg.toString());
                }
            }

        }

        // Never null, so callers can add the messages of several fields together without checks.
        return failedValidations;
    }

    /*
     * Applies enable, read-only and show/hide rules to the views behind FormFields models, and records
     * the outcome on the model as the strings Enabled and Hidden. When a field's view is not built yet
     * (null view), the request is stored in nullFieldsEnabling or hiddenFields instead of being
     * applied. Grid fields shown as tables are reached by tags built from the segment id, such as
     * "ADD:", "EDIT:", "DELETE:" and "NO_ROWS_MESSAGE:", searched from the root view. The ...ForTable
     * variants handle views inside grid rows and never queue anything. All flags are strings read with
     * Boolean.parseBoolean/valueOf, so null or any text other than "true" (case ignored) counts as
     * false.
     */
    /**
     * Picks the path by null view, then grid flag, then ElementType; disabled views are faded to
     * alpha 0.2 and enabled ones restored to 1.0, e.g. isEnable=false gives 0.2 on every touched
     * child.
     */
    private void enableDisableFormField(View view, FormFields field, boolean isEnable) {
        boolean fieldFound;
        // alpha is used only for the non-table grid rows; every other branch uses tableAlpha,
        // which the table branch may override.
        float alpha = isEnable ? 1.0f : 0.2f;

        // With no view the change cannot be drawn, so non-grid fields are remembered and Enabled
        // is written on the model; grid fields get neither.
        if (view == null) {
            fieldFound = false;
            //Add field to list if not already add...
            if (!Boolean.valueOf(field.UseAsInputGrid)) {
                // Linear scan by FieldId, so the check costs one pass over the list per call.
                for (FormFields ff : nullFieldsEnabling) {
                    if (field.FieldId.equals(ff.FieldId)) {
                        //The field already exists in the list so don't add it again, just update the field...
                        field.Enabled = String.valueOf(isEnable);
                        fieldFound = true;
                    }
                }

                if (!fieldFound) {
                    //Field doesn't exist in the list so it can now be added...
                    field.Enabled = String.valueOf(isEnable);
                    nullFieldsEnabling.add(field);
                }
            }
        } else {
            float tableAlpha;
            if (isEnable) {
                tableAlpha = 1.0f;
            } else {
                tableAlpha = 0.2f;
            }

            // Grid fields are handled completely here and return early, skipping the ElementType
            // branches below.
            if (Boolean.parseBoolean(field.UseAsInputGrid)) {
                if (Boolean.valueOf(field.UseAsInputGrid)) {
                    if (!Boolean.parseBoolean(field.DisplayAsTable)) {
                        // Non-table grid: each ViewGroup child is treated as a row; its first
                        // child is faded and the row's enabled flag set, its second child is only
                        // faded, and non-group children are skipped.
                        for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                            View v = ((ViewGroup) view).getChildAt(n);
                            if (v instanceof ViewGroup) {
                                ViewGroup inRow = (ViewGroup) ((ViewGroup) view).getChildAt(n);
                                if (inRow.getChildAt(0) != null) {
                                    inRow.getChildAt(0).setAlpha(alpha);
                                    inRow.setEnabled(isEnable);
                                }
                                if (inRow.getChildAt(1) != null) {
                                    inRow.getChildAt(1).setAlpha(alpha);
                                }
                            }
                        }
                    } else {
                        // Table grid: controls become usable only when enabling and the table is
                        // not read-only, so enabling a read-only table leaves them disabled and
                        // faded while Enabled still records true below.
                        boolean state = false;

                        if (isEnable) {
                            if (!FormCheckerHelper.isTableReadOnly(mapGrid.get(Integer.valueOf(field.SegmentId)))) {
                                //Table controls are only enabled when the table is not read only...
                                state = true;
                            }
                        }

                        if (!state) {
                            tableAlpha = 0.2f;
                        } else {
                            tableAlpha = 1.0f;
                        }

                        // The add control is dereferenced without a null check, so a view tagged
                        // "ADD:" plus the segment id must exist when this runs.
                        ImageView add = findViewById(R.id.ln_form).getRootView().findViewWithTag("ADD:" + field.SegmentId);
                        TextView edit = findViewById(R.id.ln_form).getRootView().findViewWithTag("EDIT:" + field.SegmentId);
                        TextView delete = findViewById(R.id.ln_form).getRootView().findViewWithTag("DELETE:" + field.SegmentId);

                        add.setEnabled(state);
                        add.setAlpha(tableAlpha);

                        // Only one of the two is updated: the delete view is touched only when no
                        // view carries the "EDIT:" tag.
                        if (edit != null) {
                            edit.setEnabled(state);
                            edit.setAlpha(tableAlpha);
                        } else {
                            delete.setEnabled(state);
                            delete.setAlpha(tableAlpha);
                        }
                    }

                    // The model keeps the requested state even when the table's read-only rule
                    // kept the controls disabled.
                    field.Enabled = String.valueOf(isEnable);
                    return;
                }
            }

            // With AllowableAnswer true the checkbox is a TableLayout of rows; every child of each
            // TableRow is faded and toggled, and non-row children are left alone.
            if (field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                if (Boolean.valueOf(field.AllowableAnswer)) {
                    TableLayout tv = (TableLayout) view;

                    for (int n = 0; n < tv.getChildCount(); n++) {
                        View v = tv.getChildAt(n);
                        if (v instanceof TableRow) {
                            TableRow tr = (TableRow) v;

                            for (int j = 0; j < tr.getChildCount(); j++) {
                                View vm = tr.getChildAt(j);
                                vm.setAlpha(tableAlpha);
                                vm.setEnabled(isEnable);
                            }
                        }
                    }
                } else {
                    view.setEnabled(isEnable);
                    view.setAlpha(tableAlpha);
                }
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_RADIO)) {
                // Radio: the group itself keeps its state; each non-null child option is faded and
                // toggled.
                for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                    View v = ((ViewGroup) view).getChildAt(n);
                    if (v != null) {
                        v.setAlpha(tableAlpha);
                        v.setEnabled(isEnable);
                    }
                }
            } else if (field.ElementType.equals("Hyperlink") || field.ElementType.equals("Phone")) {
                // A hyperlink is one view, while a phone field is a group whose children are all
                // faded and toggled.
                if (field.ElementType.equals("Hyperlink")) {
                    view.setAlpha(tableAlpha);
                    view.setEnabled(isEnable);
                } else {
                    for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                        View v = ((ViewGroup) view).getChildAt(n);
                        v.setAlpha(tableAlpha);
                        v.setEnabled(isEnable);
                    }
                }
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_GPS)) {
                ViewGroup rl_long = (ViewGroup) ((ViewGroup) view).getChildAt(1);
                for (int n = 0; n < rl_long.getChildCount(); n++) {
                    View v = rl_long.getChildAt(n);
                    v.setAlpha(tableAlpha);
                    v.setEnabled(isEnable);
                }
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_SIGNATURE)) {
                // Signature: every child of the container is faded and toggled, with no null check
                // on the children.
                for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                    View tr = ((ViewGroup) view).getChildAt(n);
                    tr.setAlpha(tableAlpha);
                    tr.setEnabled(isEnable);
                }
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_FILE) ||
                    field.ElementType.equals(ElementTypes.ELEMENT_IMAGE) ||
                    field.ElementType.equals(ElementTypes.ELEMENT_AUDIO) ||
                    field.ElementType.equals(ElementTypes.ELEMENT_VIDEO)) {

                // Attachment types: every child must be a ViewGroup because of the cast; the first
                // grandchild is faded and the child's enabled flag set, the second grandchild is
                // only faded.
                for (int n = 0; n < ((LinearLayout) view).getChildCount(); n++) {
                    ViewGroup v = (ViewGroup) ((ViewGroup) view).getChildAt(n);
                    if (v.getChildAt(0) != null) {
                        v.getChildAt(0).setAlpha(tableAlpha);
                        v.setEnabled(isEnable);
                    }
                    if (v.getChildAt(1) != null) {
                        v.getChildAt(1).setAlpha(tableAlpha);
                    }
                }
            } else if (field.ElementType.equals(ElementTypes.DATASET)) {
                // Dataset views sit inside a parent LinearLayout, so the parent's children are
                // updated; EditText children keep their alpha but are still toggled.
                LinearLayout dk = (LinearLayout) view.getParent();
                for (int n = 0; n < dk.getChildCount(); n++) {
                    View v = dk.getChildAt(n);
                    if (!(v instanceof EditText)) {
                        v.setAlpha(tableAlpha);
                    }
                    v.setEnabled(isEnable);
                }
            } else {
                view.setEnabled(isEnable);
                view.setAlpha(tableAlpha);
            }

            // Grid fields returned earlier, so this records the state for fields whose view was
            // handled by a type branch.
            if (!Boolean.valueOf(field.UseAsInputGrid)) {
                field.Enabled = String.valueOf(isEnable);
            }
        }
    }

    /**
     * Set field as readonly.
     */
    private void readonlyCheck(FormFields field, View v) {
        // Acts only when ReadOnly parses as true; null, empty or false leave the view unchanged,
        // and this method never re-enables anything.
        String readOnly = field.ReadOnly;
        String elementType = field.ElementType;
        if (readOnly != null) {
            if (!readOnly.isEmpty()) {
                boolean isReadOnly = Boolean.parseBoolean(readOnly);

                if (isReadOnly) {
                    // Text-like inputs are recoloured through FormHelper (passing false) before
                    // being disabled, so they look read-only as well as rejecting input.
                    if (elementType.equals(ElementTypes.ELEMENT_EDIT_TEXT) ||
                            elementType.equals(ElementTypes.ELEMENT_TEL_INPUT) ||
                            elementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT) ||
                            elementType.equals(ElementTypes.ELEMENT_TEXTAREA)) {

                        new FormHelper(this).setEditTextColor(elementType, v, false);
                        v.setEnabled(false);
                    } else if (elementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
                        v.setEnabled(false);
                    } else if (elementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                        // For a toggle the view itself is checked, otherwise its first child;
                        // TableLayout extends LinearLayout, so a checkbox table takes the first
                        // branch and each TableRow's children are disabled.
                        View view = FormPageFragment.isToggleButton(field) ? v : ((ViewGroup) v).getChildAt(0);
                        if (view instanceof LinearLayout) {
                            for (int n = 0; n < ((LinearLayout) view).getChildCount(); n++) {
                                View v2 = ((LinearLayout) view).getChildAt(n);
                                if (v2 instanceof TableRow) {
                                    for (int j = 0; j < ((TableRow) v2).getChildCount(); j++) {
                                        View view2 = ((TableRow) v2).getChildAt(j);
                                        view2.setEnabled(false);
                                    }
                                }
                            }
                        } else {
                            // When the checked view is not a LinearLayout, the outer view v is
                            // disabled, not the inner child.
                            v.setEnabled(false);
                        }
                    } else if (elementType.equals(ElementTypes.ELEMENT_SLIDER)) {
                        //Item to readonly thumbnail
                        ((ViewGroup) v).getChildAt(0).setEnabled(false);
                    } else if (elementType.equals(ElementTypes.ELEMENT_RADIO)) {
                        // Radio: each option is disabled, not the group.
                        for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                            View view = ((ViewGroup) v).getChildAt(j);
                            view.setEnabled(false);
                        }
                    } else if (elementType.equals(ElementTypes.ELEMENT_DATE_INPUT) ||
                            elementType.equals(ElementTypes.ELEMENT_DATE_TIME) ||
                            elementType.equals(ElementTypes.ELEMENT_TIME_INPUT) ||
                            elementType.equals(ElementTypes.ELEMENT_WEEK) ||
                            elementType.equals(ElementTypes.ELEMENT_MONTH)) {
                        // Date and time style inputs are disabled as one view; element types not
                        // listed in this chain are left as they are.
                        v.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Set grid field as enabled or disabled.
     */
    public void enableDisableFormFieldForTable(View view, FormFields field, boolean isEnable) {
        // Same rules as enableDisableFormField but for cells inside a grid row: null views are not
        // queued, a slider's first sibling in its parent is toggled, and Enabled is written on
        // every call.
        if (view != null) {
            float tableAlpha;
            if (isEnable) {
                tableAlpha = 1.0f;
            } else {
                tableAlpha = 0.2f;
            }

            if (field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                if (Boolean.valueOf(field.AllowableAnswer)) {
                    TableLayout tv = (TableLayout) view;
                    //Loop through table rows
                    for (int n = 0; n < tv.getChildCount(); n++) {
                        View v = tv.getChildAt(n);
                        if (v instanceof TableRow) {
                            TableRow tr = (TableRow) v;
                            //Loop through view elements in row
                            for (int j = 0; j < tr.getChildCount(); j++) {
                                View vm = tr.getChildAt(j);
                                vm.setAlpha(tableAlpha);
                                vm.setEnabled(isEnable);
                            }
                        }
                    }
                } else {
                    view.setAlpha(tableAlpha);
                    view.setEnabled(isEnable);
                }
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {
                ((ViewGroup) view.getParent()).getChildAt(0).setEnabled(isEnable);
                ((ViewGroup) view.getParent()).getChildAt(0).setAlpha(tableAlpha);
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_GPS)) {
                LinearLayout rl_lat = (LinearLayout) view;

                LinearLayout rl_long = (LinearLayout) rl_lat.getChildAt(1);
                for (int n = 0; n < rl_long.getChildCount(); n++) {
                    View v = rl_long.getChildAt(n);
                    v.setAlpha(tableAlpha);
                    v.setEnabled(isEnable);
                }
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_SIGNATURE)) {
                // Signature cell: every child of the LinearLayout is faded and toggled.
                for (int n = 0; n < ((LinearLayout) view).getChildCount(); n++) {
                    View v = ((LinearLayout) view).getChildAt(n);
                    v.setAlpha(tableAlpha);
                    v.setEnabled(isEnable);
                }
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_FILE) ||
                    field.ElementType.equals(ElementTypes.ELEMENT_IMAGE) ||
                    field.ElementType.equals(ElementTypes.ELEMENT_AUDIO) ||
                    field.ElementType.equals(ElementTypes.ELEMENT_VIDEO)) {
                // Same row pattern as the attachment branch in enableDisableFormField; each child
                // must be a ViewGroup.
                for (int n = 0; n < ((LinearLayout) view).getChildCount(); n++) {
                    ViewGroup v = (ViewGroup) ((ViewGroup) view).getChildAt(n);
                    if (v.getChildAt(0) != null) {
                        v.getChildAt(0).setAlpha(tableAlpha);
                        v.setEnabled(isEnable);
                    }
                    if (v.getChildAt(1) != null) {
                        v.getChildAt(1).setAlpha(tableAlpha);
                    }
                }
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_RADIO)) {
                // Radio cell: each non-null child option is faded and toggled.
                LinearLayout rl_lat = (LinearLayout) view;

                for (int n = 0; n < rl_lat.getChildCount(); n++) {
                    View v = rl_lat.getChildAt(n);
                    if (v != null) {
                        v.setAlpha(tableAlpha);
                        v.setEnabled(isEnable);
                    }
                }
            } else if (field.ElementType.equals(ElementTypes.DATASET)) {
                // Dataset cell: all of the parent's children are faded and toggled, EditText
                // included, unlike the non-grid path.
                ViewGroup layout = (ViewGroup) view.getParent();
                for (int n = 0; n < layout.getChildCount(); n++) {
                    View v = layout.getChildAt(n);
                    v.setAlpha(tableAlpha);
                    v.setEnabled(isEnable);
                }
            } else {
                view.setEnabled(isEnable);
                view.setAlpha(tableAlpha);
            }
        }
        // Runs even when view is null, so the model always matches the request.
        field.Enabled = String.valueOf(isEnable);
    }


    /**
     * Set field as hidden or show.
     *
     * @param field     The FormField object to operate on.
     * @param isDisplay boolean
     */
    private void displayOptionHiddenCheck(View v, FormFields field, final boolean isDisplay) {
        // Hiding sets views to GONE so they take no space; showing restores them, with table grids
        // honouring their collapse state, and a null view defers the request.
        if (v != null) {
            if (!isDisplay) {
                if (Boolean.parseBoolean(field.DisplayAsTable)) {
                    // The add button's parent and the no-rows message are dereferenced without
                    // checks, so both tagged views must exist when hiding a table.
                    RelativeLayout addBtn = (RelativeLayout) v.getRootView().findViewWithTag("ADD:" + field.SegmentId).getParent();
                    TextView noRows = v.getRootView().findViewWithTag("NO_ROWS_MESSAGE:" + field.SegmentId);

                    addBtn.setVisibility(View.GONE);
                    v.setVisibility(View.GONE);
                    noRows.setVisibility(View.GONE);
                } else {
                    // Outside grids, slider and dataset views sit in a wrapper, so the wrapper is
                    // hidden; inside a grid only the view itself is.
                    if (field.ElementType.equals(ElementTypes.ELEMENT_SLIDER) ||
                            field.ElementType.equals(ElementTypes.DATASET)) {

                        if (!Boolean.parseBoolean(field.UseAsInputGrid)) {
                            ((View) v.getParent()).setVisibility(View.GONE);
                        } else {
                            v.setVisibility(View.GONE);
                        }
                    } else {
                        v.setVisibility(View.GONE);
                    }
                }
            } else {
                if (Boolean.parseBoolean(field.DisplayAsTable)) {
                    // When the add button is missing, neither the button nor the table changes
                    // visibility.
                    View emptyTextView = v.getRootView().findViewWithTag("ADD:" + field.SegmentId);

                    if (emptyTextView != null) {
                        RelativeLayout addBtn = (RelativeLayout) emptyTextView.getParent();
                        // The add button container's tag must contain a colon; the text after the
                        // first colon picks the state, e.g. "x:SHOW" shows the table and "x:HIDE"
                        // hides it while the add button stays visible.
                        String rowCollapse = (String) addBtn.getTag();
                        String da = rowCollapse.split(":")[1];
                        boolean isCollapse = da.equals("SHOW");

                        addBtn.setVisibility(View.VISIBLE);
                        v.setVisibility(isCollapse ? View.VISIBLE : View.GONE);

                        //Only the header row present, so the no rows message applies
                        TableLayout tl = (TableLayout) v;
                        // A child count of 1 means only the header row exists, so the no-rows
                        // message follows the collapse state; with data rows it is left untouched.
                        if (tl.getChildCount() == 1) {
                            TextView noRows = v.getRootView().findViewWithTag("NO_ROWS_MESSAGE:" + field.SegmentId);
                            noRows.setVisibility(isCollapse ? View.VISIBLE : View.GONE);
                        }
                    }
                } else {
                    if (field.ElementType.equals(ElementTypes.ELEMENT_SLIDER) ||
                            field.ElementType.equals(ElementTypes.DATASET)) {

                        if (!Boolean.parseBoolean(field.UseAsInputGrid)) {
                            ((View) v.getParent()).setVisibility(View.VISIBLE);
                        } else {
                            v.setVisibility(View.VISIBLE);
                        }
                    } else {
                        v.setVisibility(View.VISIBLE);
                    }
                }
            }

            //Hide or show container around the Label
            View containerView = v.getRootView().findViewWithTag("labelContainer" + field.FieldId);

            int tag = isDisplay ? View.VISIBLE : View.GONE;

            if (containerView != null) {
                // When shown, the separator becomes INVISIBLE and keeps its space; when hidden it
                // is GONE.
                int sep = isDisplay ? View.INVISIBLE : View.GONE;
                View separator = v.getRootView().findViewWithTag("SEPERATOR:" + field.FieldId);

                // The label container changes only when a separator is also found.
                if (separator != null) {
                    containerView.setVisibility(tag);
                    separator.setVisibility(sep);
                }
            } else {
                // Fields without their own label container fall back to the grid's label
                // container, found by segment id.
                View gridContainer = v.getRootView().findViewWithTag("gridLabelContainer" + field.SegmentId);
                if (gridContainer != null) {
                    gridContainer.setVisibility(tag);
                }
            }
            // Hidden stores the inverse of isDisplay, e.g. isDisplay=false gives "true".
            field.Hidden = String.valueOf(!isDisplay);
        } else {
            //Add to the list so it can be applied later
            boolean fieldFound = false;
            // Same queue pattern as nullFieldsEnabling, but keyed by FieldId in hiddenFields.
            for (FormFields ff : hiddenFields) {
                if (field.FieldId.equals(ff.FieldId)) {
                    //The field already exists in the list so don't add it again, just update it...
                    ff.Enabled = String.valueOf(isDisplay);
                    fieldFound = true;
                }
            }

            if (!fieldFound) {
                //Field doesn't exist in the list so it can now be added...
                field.Enabled = String.valueOf(isDisplay);
                hiddenFields.add(field);
            }
        }

        // Requests a redraw so the visibility change is painted.
        if (v != null) {
            v.invalidate();
        }
    }

    /**
     * Clear field value.
     */
    private void clearValues(FormFields field) {
        //Clear field value from FormFields object...
        field.AnswerText = "";
        // Answers are reset to empty strings, not null, so later string operations on them do not
        // throw.
        field.AnswerDate = "";
        field.AnswerNumeric = "";
        field.AnswerFile = "";
        field.AnswerStream = "";
        field.AnswerDisplay = "";
        field.AnswerFile = "";
    }

    /**
     * Hide or show field.
     *
     * @param f         View object to operate on.
     * @param field     The FormField object to operate on.
     * @param isDisplay Should the view be displayed or hidden?
     */
    public void displayOptionHiddenCheckForTable(View f, FormFields field, boolean isDisplay) {
        // Grid-cell version of displayOptionHiddenCheck: sliders, datasets and table checkboxes
        // are toggled through their parent wrapper, and there is no table or separator handling.
        if (f != null) {
            if (!isDisplay) {
                if (field.ElementType.equals(ElementTypes.ELEMENT_SLIDER) || field.ElementType.equals(ElementTypes.DATASET)) {
                    ((View) f.getParent()).setVisibility(View.GONE);
                } else if (field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                    if (Boolean.valueOf(field.AllowableAnswer)) {
                        ((View) f.getParent()).setVisibility(View.GONE);
                    } else {
                        f.setVisibility(View.GONE);
                    }
                } else {
                    f.setVisibility(View.GONE);
                }

                // Hiding clears only AnswerText and AnswerDisplay, so a hidden cell does not keep
                // its old text; showing it again does not restore the text.
                field.AnswerText = "";
                field.AnswerDisplay = "";
            } else {
                if (field.ElementType.equals(ElementTypes.ELEMENT_SLIDER) || field.ElementType.equals(ElementTypes.DATASET)) {
                    ((View) f.getParent()).setVisibility(View.VISIBLE);
                } else if (field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                    if (Boolean.valueOf(field.AllowableAnswer)) {
                        ((View) f.getParent()).setVisibility(View.VISIBLE);
                    } else {
                        f.setVisibility(View.VISIBLE);
                    }
                } else {
                    f.setVisibility(View.VISIBLE);
                }
            }

            //Hide or show container around the Label
            View containerView = f.getRootView().findViewWithTag("labelContainer" + field.FieldId);

            int tag = isDisplay ? View.VISIBLE : View.GONE;

            // Only the field's own label container is toggled; there is no grid-label fallback
            // here.
            if (containerView != null) {
                containerView.setVisibility(tag);
            }
        }
        // Written even when f is null, so the model records the request without any view change.
        field.Hidden = String.valueOf(!isDisplay);
    }

    /*
     * Shows and edits the repeating table segments of a form, and shows the person or property the
     * form is about. Each segment's rows live in the static maps as one flat list of fields tagged
     * with a row number. addOrUpdateRowToTableView draws one row of that list as a TableRow of text
     * cells, and a tap on the row opens showTableViewFormDialog. The dialog edits cloned copies held
     * in formDialogFields and renders them through a fresh FormRendererHelper. Saving calls
     * updateTableData, which merges the copies back into the maps and redraws the table. formDialog,
     * rendererHelper and formDialogFieldGUIDMap describe the open dialog, and its dismiss listener
     * resets them.
     */
    /*
     * Activity that also receives view clicks, checkbox changes, location updates, SOAP and REST
     * callbacks and image clicks. Its table state sits in static maps, so every instance of the
     * activity shares it.
     */
    /**
     * Appends one summary row to tblSegment. The row has a text cell for each field of
     * mapAddedGridFields whose TableRowNo equals rowNo, in list order. The cell text depends on
     * the element type, so the table shows what the user entered or chose.
     */
    private void addOrUpdateRowToTableView(final TableLayout tblSegment, final int modelId, int rowNo, String segmentGUID) {
        View.OnClickListener tableRowClickListener;

        // Every cell gets the same fixed width and wraps its height, which keeps columns aligned
        // from row to row.
        int textViewWidth = (int) (170 * density);
        TableRow.LayoutParams textViewParams = new TableRow.LayoutParams(textViewWidth, TableRow.LayoutParams.WRAP_CONTENT);

        TableRow row = new TableRow(this);
        // Tag read by the click listener below. For example "7:2:abc" splits into model id 7, row
        // 2 and segment GUID "abc".
        row.setTag(String.valueOf(modelId) + ":" + String.valueOf(rowNo) + ":" + segmentGUID);
        // customize row selector
        row.setBackground(ContextCompat.getDrawable(this, R.drawable.abc_list_selector_holo_dark));

        // When tblSegment is null no cells are built and the row is added to no table, but the row
        // still gets its click listener.
        if (tblSegment != null) {
            for (FormFields formField : mapAddedGridFields.get(modelId)) {
                if (formField.TableRowNo == rowNo) {
                    UICustomTextView textView = new UICustomTextView(this, true);
                    textView.setPadding(0, 20, 20, 20);

                    if (formField.ElementType.equals(ElementTypes.ELEMENT_LABEL)) {
                        textView.setText(formField.FieldLabel);
                    } else if (formField.ElementType.equals(ElementTypes.ELEMENT_DROPDOWN) ||
                            formField.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX) ||
                            formField.ElementType.equals(ElementTypes.ELEMENT_RADIO)) {
                        if (formField.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                            // AllowableAnswer holding "true" in any letter case shows the display
                            // text. Any other value, null included, shows the raw AnswerText.
                            if (Boolean.valueOf(formField.AllowableAnswer)) {
                                textView.setText(formField.AnswerDisplay);
                            } else {
                                textView.setText(formField.AnswerText);
                            }
                        } else if (formField.ElementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
                            // Dropdowns prefer the display text and fall back to AnswerText when
                            // no display text exists.
                            if (!TextUtils.isEmpty(formField.AnswerDisplay)) {
                                textView.setText(formField.AnswerDisplay);
                            } else {
                                textView.setText(formField.AnswerText);
                            }
                        } else {
                            textView.setText(formField.AnswerDisplay);
                        }
                    } else if (formField.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {
                        textView.setText(formField.AnswerNumeric);
                    } else if (formField.ElementType.equals(ElementTypes.ELEMENT_FILE) ||
                            formField.ElementType.equals(ElementTypes.ELEMENT_IMAGE) ||
                            formField.ElementType.equals(ElementTypes.ELEMENT_AUDIO) ||
                            formField.ElementType.equals(ElementTypes.ELEMENT_VIDEO) ||
                            formField.ElementType.equals(ElementTypes.ELEMENT_SIGNATURE)) {
                        // Media and signature cells say "tap to view" only once a file is
                        // recorded. Otherwise the cell stays blank.
                        if (!formField.AnswerFile.isEmpty()) {
                            textView.setText(getResources().getString(R.string.lbl_tap_to_view));
                        }
                    } else if (formField.ElementType.equals("Picture")) {
                        // Picture cells always show "tap to view", whatever their answer holds.
                        textView.setText(getResources().getString(R.string.lbl_tap_to_view));
                    } else if (formField.ElementType.equals(ElementTypes.DATASET)) {
                        //fill up dataset if saved data available
                        if (!formField.KeyColumn.isEmpty()) {
                            // A dataset with a key column shows the display text. Without a key
                            // column it shows the raw answer.
                            textView.setText(formField.AnswerDisplay);
                        } else {
                            textView.setText(formField.AnswerText);
                        }
                    } else {
                        // Any other type with no answer shows its default value. The default is
                        // also written into AnswerText, so the shared model now holds it as the
                        // answer.
                        if (!formField.AnswerText.isEmpty()) {
                            textView.setText(formField.AnswerText);
                        } else {
                            textView.setText(formField.DefaultValue);
                            formField.AnswerText = formField.DefaultValue;
                        }
                    }
                    textView.setGravity(Gravity.LEFT);
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setLayoutParams(textViewParams);
                    // Cell tag has the form "model:row:segmentGUID:fieldId". Locale.ENGLISH keeps
                    // the numbers in ASCII digits under every device locale.
                    textView.setTag(String.format(Locale.ENGLISH, "%d:%d:%s:%s", modelId, rowNo, segmentGUID, formField.FieldId));
                    // hide/show on table segment
                    if (formField.Hidden != null && !formField.Hidden.isEmpty() && Boolean.parseBoolean(formField.Hidden)) {
                        textView.setVisibility(View.GONE);
                    }
                    row.addView(textView);
                }
            }

            tblSegment.addView(row);
        }
        tableRowClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String data = (String) v.getTag();
                String[] dataIds = data.split(":");

                // While a view tagged DELETE_CHECKBOX sits under the row, a tap toggles that
                // checkbox instead of opening the editor.
                CheckBox delState = (CheckBox) v.findViewWithTag("DELETE_CHECKBOX");
                if (delState != null) {
                    delState.setChecked(!delState.isChecked());
                } else {
                    // Opens the editor for the existing row named in the tag, with isNew false.
                    showTableViewFormDialog(tblSegment, Integer.valueOf(dataIds[0]), dataIds[2], false, Integer.valueOf(dataIds[1]));
                }
            }
        };

        row.setOnClickListener(tableRowClickListener);

    }

    /**
     * Opens the dialog that adds a row (isNew) or edits row rwNo of segment modelId. It fills
     * formDialogFields with clones, resolves tokens into empty answers, renders every field and
     * then runs the control logic. The fields only reach mapAddedGridFields when the positive
     * button calls updateTableData.
     */
    private void showTableViewFormDialog(final TableLayout tableLayout, final int modelId, final String segmentGUID, final boolean isNew, final int rwNo) {
        boolean isJobFormEditMode = false;
        // Edit mode decides the button labels here, and whether a new row's fields are written
        // through updateFieldsDB.
        if (functionType == 10 || (functionType == 9 && Shared.job != null)) {
            isJobFormEditMode = true;
        }
        String negativeText = "Close";
        String positiveText = "Save";
        // In read-only mode the only labelled button is the positive one, showing "Close". It
        // still calls updateTableData.
        if (!isJobFormEditMode) {
            positiveText = negativeText;
            negativeText = "";
        }
        ArrayList<FormFields> segmentFields = mapGrid.get(modelId);
        tableFormDialog = Shared.getDialog(context, null, segmentGUID)
                .customView(R.layout.forms_table_dialog, true)
                .negativeText(negativeText)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    // Resets the shared dialog state so that the next dialog starts with an empty
                    // GUID map and no renderer.
                    public void onDismiss(DialogInterface dialog) {
                        formDialog = false;
                        rendererHelper = null;
                        formDialogFieldGUIDMap.clear();
                        dialog.dismiss();
                    }
                })
                .positiveText(positiveText)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        updateTableData(tableLayout, modelId, segmentGUID, isNew, rwNo);
                    }
                }).build();

        formDialog = true;
        tableFormDialog.show();
        Shared.setDialogButtonPadding(tableFormDialog);
        LinearLayout ln_form = (LinearLayout) tableFormDialog.getView().findViewById(R.id.ln_form);
        // Clears the previous dialog's copies before new ones are added.
        formDialogFields.clear();

        // A new row takes the number after the last stored field's row. Stored rows 0, 1 and 2
        // give row 3, and an empty or absent list gives row 0. This relies on the list being
        // sorted by row.
        if (isNew) {
            ArrayList<FormFields> formFields = mapAddedGridFields.get(modelId);
            int rowNo = 0;
            if (formFields != null && !formFields.isEmpty()) {
                int lastElemIndex = formFields.size() - 1;
                rowNo = formFields.get(lastElemIndex).TableRowNo + 1;
            }
            // Clones every template, so that editing the new row never changes mapGrid.
            for (FormFields formField : segmentFields) {
                FormFields formFieldNew;
                try {
                    formFieldNew = (FormFields) formField.clone();
                } catch (CloneNotSupportedException e) {
                    logger.error(TAG + "- Exception in showTableViewFormDialog-1", e);
                    e.printStackTrace();
                    formFieldNew = null;
                }
                formFieldNew.TableRowNo = rowNo;
                formDialogFields.add(formFieldNew);
            }
            // In read-only mode the fresh fields of a new row are written straight away by
            // updateFieldsDB.
            if (!isJobFormEditMode) updateFieldsDB(formDialogFields);
        } else {
            // Editing works on clones of row rwNo's fields. Closing the dialog without saving
            // therefore leaves the stored row unchanged.
            for (FormFields formField : mapAddedGridFields.get(modelId)) {
                if (formField.TableRowNo == rwNo) {
                    FormFields formFieldNew;
                    try {
                        formFieldNew = (FormFields) formField.clone();
                    } catch (CloneNotSupportedException e) {
                        logger.error(TAG + "- Exception in showTableViewFormDialog-2", e);
                        e.printStackTrace();
                        formFieldNew = null;
                    }

                    formDialogFields.add(formFieldNew);
                }
            }
        }
        // The renderer is created only after formDialogFields is complete, because it receives
        // that list along with the table, the dialog and the row's identity.
        rendererHelper = new FormRendererHelper(this, tableLayout, ln_form, formDialogFields,
                tableFormDialog, modelId, segmentGUID, isNew);
        for (FormFields formField : formDialogFields) {
            formDialogFieldGUIDMap.put(formField.ControlGUID, formField);
        }
        for (FormFields formField : formDialogFields) {
            // UserCustomProperty fields take their value from the preference named by Token, and
            // only when their answer is empty. This happens for new and existing rows alike.
            if (formField.TokenType.equals("UserCustomProperty")) {
                if (formField.AnswerText.isEmpty()) {
                    rendererHelper.setFieldWithTokenValue(formField, PrefsHelper.getKeyValue(formField.Token));
                }
            } else {
                for (Integer key : mapFormTokens.keySet()) {
                    String tokenValue;
                    // Other fields get token values only in a new row. The token must contain '#'
                    // or the field must be a Picture, and the token's key must equal the field's
                    // FieldId.
                    if (isNew && (mapFormTokens.get(key).contains("#") || formField.ElementType.equals("Picture"))) {
                        if (formField.FieldId.equals(String.valueOf(key))) {

                            if (mapFormTokens.get(key).equals("#UserLogin#")) {
                                tokenValue = PrefsHelper.getUsername();
                                if (tokenValue.contains("\\")) {
                                    int index = tokenValue.indexOf('\\');
                                    tokenValue = tokenValue.substring(index + 1);
                                }
                            } else if (mapFormTokens.get(key).equals(FormConstants.currentDateTimeToken)) {
                                // The current-date-time token becomes the current time, printed
                                // with Shared.standardDateTimeSeconds.
                                DateTime currentDateTime = new DateTime();
                                tokenValue = Shared.standardDateTimeSeconds.print(currentDateTime);
                            } else {
                                tokenValue = mapFormTokens.get(key);
                            }

                            // Token values only fill an empty answer, so an answer the user
                            // already gave is never overwritten.
                            if (formField.AnswerText.isEmpty() && (formField.AnswerText.isEmpty() || formField.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX))) {
                                rendererHelper.setFieldWithTokenValue(formField, tokenValue);
                            }

                        }
                    }
                }
            }
            // Every field first gets its label, whatever its type. Labels, header labels and
            // splitters then hide it again because they render their own content.
            TextView tv_label = rendererHelper.renderElementLabel(formField);
            if (formField.ElementType.equals(ElementTypes.ELEMENT_LABEL) || formField.ElementType.equals(ElementTypes.ELEMENT_HEADER_LABEL)) {
                tv_label.setVisibility(View.GONE);
                rendererHelper.renderLabel(formField);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_EDIT_TEXT) ||
                    formField.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT) ||
                    formField.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT)) {
                rendererHelper.renderEditText(formField);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_TEXTAREA)) {
                rendererHelper.renderTextarea(formField);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT) ||
                    formField.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME) ||
                    formField.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT) ||
                    formField.ElementType.equals(ElementTypes.ELEMENT_WEEK) ||
                    formField.ElementType.equals(ElementTypes.ELEMENT_MONTH)) {
                rendererHelper.renderDateTime(formField);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_IMAGE)) {
                // Each media type passes its own pair of codes to the renderer. The file type
                // passes 0 as its second code.
                rendererHelper.renderMediaBoxes(Integer.valueOf(formField.FieldId), 104, 101, formField.AnswerFile);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_VIDEO)) {
                rendererHelper.renderMediaBoxes(Integer.valueOf(formField.FieldId), 105, 102, formField.AnswerFile);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_AUDIO)) {
                rendererHelper.renderMediaBoxes(Integer.valueOf(formField.FieldId), 106, 103, formField.AnswerFile);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_FILE)) {
                rendererHelper.renderMediaBoxes(Integer.valueOf(formField.FieldId), 107, 0, formField.AnswerFile);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_GPS)) {
                rendererHelper.renderMapDetails(formField);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_SIGNATURE)) {
                rendererHelper.renderSignature(formField);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_SPLITTER)) {
                rendererHelper.renderSplitter();
                tv_label.setVisibility(View.GONE);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_RADIO)) {
                rendererHelper.renderRadios(formField);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {
                rendererHelper.renderSlider(formField);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                rendererHelper.renderCheckbox(formField);
            } else if (formField.ElementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
                rendererHelper.renderDropdowns(formField);
            } else if (formField.ElementType.equals("Hyperlink")) {
                rendererHelper.renderUrlFields(Integer.valueOf(formField.FieldId), 112, formField);
            } else if (formField.ElementType.equals("Phone")) {
                rendererHelper.renderPhoneField(Integer.valueOf(formField.FieldId), 113, formField);
            } else if (formField.ElementType.equals(ElementTypes.DATASET)) {
                rendererHelper.renderDataset(formField);
            } else if (formField.ElementType.equals("Picture")) {
                FormRendererHelper.renderPictureField(this, formField, rendererHelper, String.valueOf(form.FormLiteID), ln_form, this.functionType);
            }

            //MAKE HIDDEN ELEMENT HIDDEN
            if (!Strings.isNullOrEmpty(formField.Hidden) && Boolean.valueOf(formField.Hidden)) {
                // Hidden fields are still rendered first, so their values stay in formDialogFields
                // and are saved with the row.
                FormRendererHelper.hideTableField(formField, tableFormDialog);
            }
        }

        // Disable ok button, if add is disabled
        ImageView imgViewAdd = (ImageView) findViewById(R.id.ln_form).getRootView().findViewWithTag("ADD:" + modelId);

        if (imgViewAdd != null && !imgViewAdd.isEnabled()) {
            tableFormDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
        }

        // Run table dialog control logic work out fun
        this.triggerLogicWorkout(null, formDialogFields);
    }


    /**
     * Merges the dialog's copies into the segment's stored list and updates the segment's
     * controls. It then calls refreshTableViewData to redraw the table.
     */
    public void updateTableData(TableLayout tableLayout, int modelId, String segmentGUID, boolean isNew, int rwNo) {
        List<FormFields> updatedSegmentFields;

        ArrayList<FormFields> formFields = formDialogFields;
        ArrayList<FormFields> tblSegmentFields = mapAddedGridFields.get(modelId);
        // Works on a copy of the stored list, so the map entry changes only at the put below.
        updatedSegmentFields = tblSegmentFields != null ? new ArrayList<>(tblSegmentFields) : new ArrayList<FormFields>();

        // When editing, all old fields of the row are removed before the copies are added. For
        // example, rows 0 and 1 with row 1 edited drop row 1's old fields, add the new ones, and
        // after sorting read row 0 then row 1.
        if (!isNew) {
            Iterator<FormFields> iterator = updatedSegmentFields.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().TableRowNo == rwNo)
                    iterator.remove();
            }
        }

        for (FormFields formField1 : formFields) {
            updatedSegmentFields.add(formField1);
        }

        // The sort keeps the list ordered by row, which showTableViewFormDialog relies on when it
        // numbers new rows.
        Collections.sort(updatedSegmentFields, FormFields.FieldComparatorRowNo);
        mapAddedGridFields.put(modelId, (ArrayList<FormFields>) updatedSegmentFields);
        // storing segment field details with segmentGUID
        mapAddedGridFieldsGuid.put(updatedSegmentFields.get(0).SegmentUniqueGuid, (ArrayList<FormFields>) updatedSegmentFields);

        // Turning the delete label into edit, if there is no edit label yet - single row
        TextView edit = (TextView) findViewById(R.id.ln_form).getRootView().findViewWithTag("EDIT:" + modelId);

        // On the first save for a segment no "EDIT:" label exists yet. The first child of the
        // segment table's first row is removed, and the "DELETE:" label is renamed and re-tagged
        // as EDIT, so this runs only once per segment.
        if (edit == null) {

            TableLayout tableLayout1 = (TableLayout) findViewById(R.id.ln_form).getRootView().findViewWithTag("" + modelId);
            TableRow row = (TableRow) tableLayout1.getChildAt(0);
            row.removeViewAt(0);

            TextView del = (TextView) findViewById(R.id.ln_form).getRootView().findViewWithTag("DELETE:" + modelId);
            del.setText(getResources().getString(R.string.lbl_edit).toUpperCase());
            del.setTag("EDIT:" + modelId);
        }


        refreshTableViewData(tableLayout, modelId, (ArrayList<FormFields>) updatedSegmentFields, segmentGUID);
    }

    /**
     * Empties the view only for the four text-entry types, and only when it really is an EditText.
     * Any other type or view is left unchanged.
     */
    private void clearText(String fieldType, View view) {
        switch (fieldType) {
            case ElementTypes.ELEMENT_EDIT_TEXT:
            case ElementTypes.ELEMENT_TEL_INPUT:
            case ElementTypes.ELEMENT_EMAIL_INPUT:
            case ElementTypes.ELEMENT_TEXTAREA:
                if (view instanceof EditText) {
                    EditText editText = (EditText) view;
                    editText.setText("");
                }
                break;
        }
    }

    /**
     * With no task, the person is summarised as text with name, reference and address, and
     * updateDB(null) is called. With a task, the header shows a gender icon instead. On a phone
     * that icon opens the person details dialog, and on a tablet it gets no listener.
     */
    private void addPeople() {
        if (task == null) {
            txt_form_person.setVisibility(View.VISIBLE);
            String name = people.nameWithTitle() + " (" + people.PersonReference + ")";
            String address;
            StringBuilder addressBuilder = new StringBuilder();
            String[] addresses = new String[]{people.Address1, people.Address2, people.Address3, people.Address4, people.Address5, people.Postcode};
            String strAdd = "";
            // Joins the non-empty address lines with ", ". Address1 "1 High St", an empty Address2
            // and Postcode "AB1 2CD" give "1 High St, AB1 2CD".
            for (String addLine : addresses) {
                if (!addLine.isEmpty()) {
                    addressBuilder.append(strAdd).append(addLine);
                    strAdd = ", ";
                }
            }
            // A non-empty combined Address wins over the lines joined above.
            if ((!TextUtils.isEmpty(people.Address))) {
                address = people.Address;
            } else {
                address = addressBuilder.toString();
            }

            txt_form_person.setText(String.format("%s %s, %s", getResources().getString(R.string.lbl_person_selected), name, address));

            updateDB(null);
        } else {
            Shared.setGender((ImageView) findViewById(R.id.img_gender), null, people.Gender);
            if (!Shared.isTablet(this)) {
                findViewById(R.id.img_gender).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogPersonDetails dialog = DialogPersonDetails.newInstance(people);
                        dialog.show(getFragmentManager(), "dialogPersonDetails");
                        dialog.setCancelable(true);
                    }
                });
            }
            findViewById(R.id.rl_person).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the property address from its six lines the same way addPeople does, then shows it
     * either as selection text (no task) or in the property header, where on a phone the property
     * icon opens the details dialog.
     */
    private void addProperty() {

        String[] addresses = new String[]{property.Address1, property.Address2, property.Address3, property.Address4, property.Address5, property.Postcode};
        StringBuilder address = new StringBuilder();
        String comma = "";
        for (int i = 0; i < 6; i++) {
            String addLine = addresses[i];
            if (!addLine.isEmpty()) {
                address.append(comma).append(addLine);
                comma = ", ";
            }
        }

        // Overwrites property.Address with the joined lines on every call, so the details dialog
        // shows the same address.
        property.Address = address.toString();

        if (task == null) {

            txt_form_property.setVisibility(View.VISIBLE);

            txt_form_property.setText(String.format("%s %s (%s)", getResources().getString(R.string.lbl_property_selected), address.toString(), property.PlaceRef));

            updateDB(null);
        } else {
            findViewById(R.id.rl_property).setVisibility(View.VISIBLE);
            final ImageView img = (ImageView) findViewById(R.id.img_property);
            if (!Shared.isTablet(this)) {
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogPropertyDetails dialog = DialogPropertyDetails.newInstance(property);
                        dialog.show(getFragmentManager(), "dialogPropertyDetails");
                        dialog.setCancelable(true);
                    }
                });
            }
            // The header icon is chosen from the property's LocationType.
            setPropertyImage(img, property.LocationType);
        }
    }

    /*
     * Builds and updates the dynamic parts of a form screen: it renders image, audio/video and
     * file-attachment previews into field containers, shows grid row counts with delete and
     * refresh-token buttons, and writes checkbox and toggle answers back into the FormFields list.
     * Most update methods accept a container, or when given null, find it by currentFieldID in the
     * table form dialog (if formDialog is set) or in the activity layout, and remove a stale child so
     * the new preview replaces the old one. Delete buttons carry tags with file paths, and their click
     * handlers clear AnswerFile and remove the matching views. Camera, video, audio and call requests
     * start platform intents, whose results return through the activity's result and permission
     * callbacks.
     */
    /*
     * Serves as the click, checked-change, location and network callback target for the form screen,
     * so the views it builds route their events back to the methods below.
     */
    /**
     * Renders an image field on screen without resizing it.
     */
    public void updateScreenWithImageContentWithoutResizing(int key, String filePath, LinearLayout viewContainer) {
        // ImageHelper expects a list of paths, so the single path is wrapped in a one-item list.
        ArrayList<String> filePaths = new ArrayList<String>();
        filePaths.add(filePath);
        // Builds a separate helper for this render, leaving the imageHelper field used by
        // loadImage unchanged.
        ImageHelper imagePickerTask = new ImageHelper(context, key, filePaths, this, this.functionType, false);
        imagePickerTask.renderImageView(viewContainer);
    }

    @Override
    public void loadImage(LinearLayout viewContainer, boolean resize) {
        // A null container means the caller wants the current field's container, so it is looked
        // up by currentFieldID.
        if (viewContainer == null) {
            if (formDialog) {
                viewContainer = tableFormDialog.getView().findViewById(this.currentFieldID);
            } else {
                viewContainer = findViewById(this.currentFieldID);
                if (viewContainer == null) {
                    // Falls back to the dialog view when the field isn't in the activity layout,
                    // such as a field shown inside the table dialog.
                    viewContainer = tableFormDialog.getView().findViewById(this.currentFieldID);
                }
            }
            // Only the child at index 2 is removed, so a previous preview is replaced rather than
            // stacked under the first two children; a passed-in container is never trimmed.
            if ((viewContainer != null) && viewContainer.getChildCount() > 2) {
                viewContainer.removeViewAt(2);
            }
        }
        imageHelper.renderImageView(viewContainer);
    }

    /**
     * Uses the same lookup order as loadImage: the dialog only when formDialog is set, otherwise
     * the activity layout and then the dialog.
     */
    private ViewGroup getFieldParent(int currentFieldID) {
        ViewGroup root;
        if (formDialog) {
            root = tableFormDialog.getView().findViewById(currentFieldID);
        } else {
            root = findViewById(currentFieldID);
            if (root == null) {
                root = tableFormDialog.getView().findViewById(currentFieldID);
            }
        }
        return root;
    }

    /**
     * Adds the audio/video file name and a delete button to the field's container.
     */
    public void updateScreenWithAudioVideoContent(String fileName, LinearLayout ln_audio_video_container) {

        // Keeps only the part after the last slash, e.g. "/data/x/clip.mp4" becomes "clip.mp4"; a
        // name without a slash is unchanged because lastIndexOf returns -1.
        fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
        if (ln_audio_video_container == null) {
            if (formDialog) {
                ln_audio_video_container = tableFormDialog.getView().findViewById(this.currentFieldID);
            } else {
                // Unlike loadImage, there is no dialog fallback here, so a field that isn't found
                // gets nothing added because of the null check below.
                ln_audio_video_container = findViewById(this.currentFieldID);
            }
            if ((ln_audio_video_container != null) && ln_audio_video_container.getChildCount() > 2) {
                ln_audio_video_container.removeViewAt(2);
            }
        }
        if (ln_audio_video_container != null) {
            LinearLayout ln_filename_delete_container = new LinearLayout(this);
            LinearLayout.LayoutParams layoutParams_filename_delete_container = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            ln_filename_delete_container.setOrientation(LinearLayout.HORIZONTAL);
            ln_filename_delete_container.setLayoutParams(layoutParams_filename_delete_container);
            Button btn_thumbnail = new Button(this);
            btn_thumbnail.setText(fileName);
            LinearLayout.LayoutParams layoutParams_btn_thumbnail = new LinearLayout.LayoutParams(
                    mediaSize,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams_btn_thumbnail.gravity = Gravity.CENTER_VERTICAL;
            layoutParams_btn_thumbnail.leftMargin = (int) (density * 10);
            btn_thumbnail.setLayoutParams(layoutParams_btn_thumbnail);

            ImageView imgBtnDelete = new ImageView(this);
            // When functionType is 8, the tag points to filesDir/Incomplete
            // Forms/<FormLiteID>/<name>; otherwise it points to filesDir/Temp Forms/<name>. The
            // tag is a bare path with no field id.
            if (this.functionType == 8) {
                imgBtnDelete.setTag(this.getFilesDir() + "/Incomplete Forms/" + form.FormLiteID + "/" + fileName);
            } else {
                imgBtnDelete.setTag(this.getFilesDir() + "/Temp Forms/" + fileName);
            }
            imgBtnDelete.setImageResource(android.R.drawable.ic_delete);
            // Routes to onClick(View), which climbs two parents to find the field id, so the
            // button must stay inside the row container that is itself added to the field
            // container below.
            imgBtnDelete.setOnClickListener(this);
            LinearLayout.LayoutParams layoutParams_btn_image_Delete = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams_btn_image_Delete.leftMargin = (int) (density * 10);
            layoutParams_btn_image_Delete.gravity = Gravity.CENTER_VERTICAL;
            imgBtnDelete.setLayoutParams(layoutParams_btn_image_Delete);

            ln_filename_delete_container.addView(btn_thumbnail);
            ln_filename_delete_container.addView(imgBtnDelete);

            ln_audio_video_container.addView(ln_filename_delete_container);
        }
    }

    /**
     * Shows the number of added grid rows with a delete button, followed by the refresh-tokens button.
     *
     * @param addedSegmentID
     * @param grid_segment_container
     * @param segment_container_id
     */
    private void updateGridSegmentWithSize(final int addedSegmentID, LinearLayout grid_segment_container, int segment_container_id) {
        // Null when the segment has never had rows added; in that case the label and delete button
        // are skipped, but the refresh button is still appended.
        ArrayList<FormFields> addedGridFormFields = mapAddedGridFields.get(addedSegmentID);
        if (grid_segment_container == null) {
            grid_segment_container = findViewById(segment_container_id);
            // Index 1 holds the previous row-count view, so removing it makes room for the fresh
            // one.
            if ((grid_segment_container != null) && (grid_segment_container.getChildCount() > 1)) {
                grid_segment_container.removeViewAt(1);
            }
        }

        // Final so both dialog callbacks can pass this row view to FormHelper.deleteGridRows.
        final LinearLayout ln_rows_and_x = new LinearLayout(this);
        LinearLayout.LayoutParams gridSegmentContainerLPs;
        if (addedGridFormFields != null) {

            if (addedGridFormFields.size() > 0) {

                ln_rows_and_x.setOrientation(LinearLayout.HORIZONTAL);
                gridSegmentContainerLPs = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                gridSegmentContainerLPs.gravity = Gravity.CENTER_VERTICAL;
                ln_rows_and_x.setLayoutParams(gridSegmentContainerLPs);

                UICustomTextView label = new UICustomTextView(this, true);
                LinearLayout.LayoutParams layoutParams_label = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams_label.leftMargin = (int) density * 20;
                layoutParams_label.gravity = Gravity.CENTER_VERTICAL;
                label.setLayoutParams(layoutParams_label);
                // The count is the last row's TableRowNo plus one, so zero-based rows numbered 0,
                // 1 and 2 give "Row(s) Added 3"; the list must end with its highest row number for
                // this to be right.
                label.setText(String.format(Locale.UK, "Row(s) Added %d", addedGridFormFields.get(addedGridFormFields.size() - 1).TableRowNo + 1));

                ImageView imgGridSegmentDelete = new ImageView(this);
                LinearLayout.LayoutParams layoutParams_gridSegmentDelete = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams_gridSegmentDelete.leftMargin = (int) density * 20;
                layoutParams_gridSegmentDelete.gravity = Gravity.CENTER_VERTICAL;
                imgGridSegmentDelete.setLayoutParams(layoutParams_gridSegmentDelete);
                imgGridSegmentDelete.setImageResource(android.R.drawable.ic_delete);
                imgGridSegmentDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for confirmation first, because confirming deletes every added row
                        // of this segment at once.
                        new MaterialDialog.Builder(FormActivity.this)
                                .icon(Shared.setTintToForegroundColour(context, ContextCompat.getDrawable(context, R.drawable.ic_info_outline_black_24dp)))
                                .title(getResources().getString(R.string.msg_notification))
                                .content(getResources().getString(R.string.msg_delete_grid_rows))
                                .positiveText(getResources().getString(R.string.yes))
                                .positiveColor(Shared.returnBrandColor(FormActivity.this))
                                .negativeText(getResources().getString(R.string.no))
                                .negativeColor(Shared.returnBrandColor(FormActivity.this))
                                .backgroundColor(Shared.returnBrandBackgroundColor(FormActivity.this))
                                .titleColor(Shared.returnBrandColor(FormActivity.this))
                                .contentColor(Shared.returnBrandForegroundColor(FormActivity.this))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Deletion is handed to FormHelper with the segment id,
                                        // the form's FormLiteID and the row view to clear.
                                        FormHelper.deleteGridRows(context, addedSegmentID, FormActivity.this.form.FormLiteID, ln_rows_and_x);
                                    }
                                })
                                .show();
                    }
                });
                ln_rows_and_x.addView(label);
                ln_rows_and_x.addView(imgGridSegmentDelete);

                if (grid_segment_container != null) {
                    // A container passed in by the caller was not trimmed above, so any stale row
                    // view at index 1 is removed here before adding the new one.
                    if (grid_segment_container.getChildCount() > 1) {
                        grid_segment_container.removeViewAt(1);
                    }
                    grid_segment_container.addView(ln_rows_and_x);
                }
            } else if ((grid_segment_container != null) && (grid_segment_container.getChildCount() > 1)) {
                grid_segment_container.removeViewAt(1);
            }
        }

        // The refresh button is appended after the rows view on every call, and its visibility is
        // decided by FormCheckerHelper.isGridRefreshable.
        ImageView imgGridSegmentRefreshTokens = new ImageView(this);
        int refreshTokenButtonSize = context.getResources().getDimensionPixelSize(R.dimen.grid_token_refresh_icon);
        LinearLayout.LayoutParams layoutParams_gridRefreshTokens = new LinearLayout.LayoutParams(
                refreshTokenButtonSize,
                refreshTokenButtonSize);
        layoutParams_gridRefreshTokens.leftMargin = (int) density * 20;
        layoutParams_gridRefreshTokens.gravity = Gravity.CENTER_VERTICAL;
        imgGridSegmentRefreshTokens.setLayoutParams(layoutParams_gridRefreshTokens);
        imgGridSegmentRefreshTokens.setImageResource(R.drawable.refresh);
        imgGridSegmentRefreshTokens.setVisibility(FormCheckerHelper.isGridRefreshable(addedGridFormFields) ?
                View.VISIBLE : View.GONE);
        imgGridSegmentRefreshTokens.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    // Skips the dialog when the activity is finishing or destroyed, since a dialog
                    // needs a live window.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The branding colour string goes through Color.parseColor, which
                                // throws IllegalArgumentException if the string isn't a valid
                                // colour.
                                Branding branding = CastletonApplication.getInstance().getBranding();
                                new MaterialDialog.Builder(context)
                                        .icon(Shared.setTintToForegroundColour(context, ContextCompat.getDrawable(context, R.drawable.ic_info_outline_black_24dp)))
                                        .title(getString(R.string.lbl_confirm))
                                        .content(getString(R.string.msg_refresh_tokens))
                                        .cancelable(false)
                                        .positiveText(getString(android.R.string.ok))
                                        .positiveColor(Color.parseColor(branding.getUiConfig().getBrandingColour()))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                // Existing rows are deleted before gridTokensById is
                                                // called for the same segment, so the old rows are
                                                // gone before tokens are requested again.
                                                FormHelper.deleteGridRows(context, addedSegmentID, FormActivity.this.form.FormLiteID, ln_rows_and_x);
                                                FormActivity.this.gridTokensById(addedSegmentID);
                                            }
                                        })
                                        .negativeText(getString(R.string.cancel))
                                        .negativeColor(Color.parseColor(branding.getUiConfig().getBrandingColour()))
                                        .backgroundColor(Shared.returnBrandBackgroundColor(context))
                                        .titleColor(Shared.returnBrandColor(context))
                                        .contentColor(Shared.returnBrandForegroundColor(context))
                                        .show();
                            }
                        });
                    }
                }
            }
        });
        // With rows present, the container then holds the rows view at index 1 and the refresh
        // button after it.
        if (grid_segment_container != null) {
            grid_segment_container.addView(imgGridSegmentRefreshTokens);
        }
    }

    /**
     * Adds a file attachment icon, its name and a delete button to the field's container.
     *
     * @param key
     * @param filePath
     * @param ln_fileattach_delete_layout
     */
    public void updateScreenWithFileContent(int key, String filePath, LinearLayout ln_fileattach_delete_layout) {

        // Same last-slash trimming as for audio/video, e.g. "/x/Report.PDF" becomes "Report.PDF".
        String fileName = filePath.substring(filePath.lastIndexOf('/') + 1);
        if (ln_fileattach_delete_layout == null) {
            if (formDialog) {
                ln_fileattach_delete_layout = tableFormDialog.getView().findViewById(this.currentFieldID);
            } else {
                ln_fileattach_delete_layout = findViewById(this.currentFieldID);
            }
            // Removes only the child at index 2 of a looked-up container, so a previous attachment
            // preview is replaced.
            if (ln_fileattach_delete_layout.getChildCount() > 2) {
                ln_fileattach_delete_layout.removeViewAt(2);
            }
        }
        LinearLayout ln_fileattach_delete_container = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams_fileattach_delete_container = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        ln_fileattach_delete_container.setOrientation(LinearLayout.HORIZONTAL);
        ln_fileattach_delete_container.setLayoutParams(layoutParams_fileattach_delete_container);

        ImageView imageView = new ImageView(this);
        // The extension after the last dot is lowercased and used as a drawable name, e.g.
        // "Report.PDF" looks up a drawable named "pdf"; getIdentifier returns 0 when no drawable
        // matches.
        String fileExtension = filePath.substring(filePath.lastIndexOf('.') + 1).toLowerCase();
        int res = getResources().getIdentifier(fileExtension, "drawable", getPackageName());
        imageView.setImageResource(res);
        LinearLayout.LayoutParams layoutParams_ImageView = new LinearLayout.LayoutParams(mediaSize, mediaSize);
        layoutParams_ImageView.gravity = Gravity.CENTER;
        imageView.setLayoutParams(layoutParams_ImageView);

        ImageView imgBtnDelete = new ImageView(this);
        // The tag has the form "fieldKey|path", e.g. "12|<filesDir>/Temp Forms/a.pdf"; the click
        // handler below splits it back apart.
        String tag = key + "|";
        if (this.functionType == 8) {
            tag += getFilesDir() + "/Incomplete Forms/" + form.FormLiteID + "/" + fileName;
        } else {
            tag += getFilesDir() + "/Temp Forms/" + fileName;
        }
        imgBtnDelete.setTag(tag);

        imgBtnDelete.setImageResource(android.R.drawable.ic_delete);
        LinearLayout.LayoutParams layoutParams_btn_image_Delete = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not scaled by density like the margins above.
        layoutParams_btn_image_Delete.leftMargin = 20;
        layoutParams_btn_image_Delete.gravity = Gravity.CENTER_VERTICAL;
        imgBtnDelete.setLayoutParams(layoutParams_btn_image_Delete);
        // Uses its own listener instead of the activity's onClick, so removing an attachment skips
        // the confirmation dialog.
        imgBtnDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The pipe is escaped because String.split takes a regular expression; tag[0] is
                // the field id and tag[1] is the file path.
                String tag[] = ((String) v.getTag()).split("\\|");
                // When functionType is 8 the file stays on disk and only the answer and view are
                // cleared; otherwise the temp file is deleted first.
                if (FormActivity.this.functionType != 8) {
                    File f = new File(tag[1]);
                    if (f.exists()) {
                        f.delete();
                    }
                }
                // Only the first field whose FieldId string equals the key is cleared.
                for (FormFields formField : formFields) {
                    if (formField.FieldId.equals(tag[0])) {
                        formField.AnswerFile = "";
                        break;
                    }
                }
                // The container is looked up by the key, and its last child, the attachment row
                // added by this method, is removed when more than one child exists.
                LinearLayout ln_fileattach_delete_container = findViewById(Integer.valueOf(tag[0]));
                if (ln_fileattach_delete_container.getChildCount() > 1) {
                    ln_fileattach_delete_container.removeViewAt(ln_fileattach_delete_container.getChildCount() - 1);
                }
            }
        });
        UICustomTextView textView = new UICustomTextView(getBaseContext(), true);
        LinearLayout.LayoutParams layoutParams_textView = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Long file names wrap to at most two lines and end with an ellipsis.
        textView.setMaxLines(2);

        textView.setLayoutParams(layoutParams_textView);
        textView.setText(fileName);
        textView.setTag(tag);
        LinearLayout textLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams_textLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams_textLayout.leftMargin = 20;
        layoutParams_textLayout.gravity = Gravity.CENTER_VERTICAL;
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.setLayoutParams(layoutParams_textLayout);

        // Tooltips need API 26, so the icon only gets the file name as a tooltip on those
        // versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            imageView.setTooltipText(textView.getText());
        }

        textLayout.addView(imageView);
        textLayout.addView(textView);

        ln_fileattach_delete_container.addView(textLayout);
        ln_fileattach_delete_container.addView(imgBtnDelete);

        ln_fileattach_delete_layout.addView(ln_fileattach_delete_container);
    }

    /**
     * Stores the answer of a checkbox group or a toggle button in its form field.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int fieldID;
        if (buttonView instanceof CheckBox) {
            // Assumes each CheckBox sits in a TableRow inside a TableLayout whose id is the field
            // id.
            TableLayout tl_check_boxes_group = (TableLayout) buttonView.getParent().getParent();
            if (tl_check_boxes_group != null) {
                fieldID = tl_check_boxes_group.getId();
                for (FormFields _formFields : formFields) {
                    if (Integer.valueOf(_formFields.FieldId) == fieldID) {
                        // The field is treated as a multi-option group when AllowableAnswer parses
                        // as true, ignoring case.
                        if (Boolean.valueOf(_formFields.AllowableAnswer)) {
                            StringBuilder stringAnswerDisplay = new StringBuilder();
                            StringBuilder stringAnswerText = new StringBuilder();
                            String[] allowableAnswerText = _formFields.AllowableAnswerText.split(";");
                            // A positive limit keeps trailing empty keys and caps the key array at
                            // the number of texts, e.g. texts "Red;Green;Blue" with keys "R;;B"
                            // give ["R","","B"].
                            String[] allowableAnswerKey = _formFields.AllowableAnswerKey.split(";", allowableAnswerText.length);
                            String prefixText = "";
                            String prefixKey = "";
                            for (int i = 0; i < tl_check_boxes_group.getChildCount(); i++) {
                                View checkboxesLayout = tl_check_boxes_group.getChildAt(i);
                                if (checkboxesLayout instanceof TableRow) {
                                    for (int j = 0; j < ((TableRow) checkboxesLayout).getChildCount(); j++) {
                                        CheckBox cb = (CheckBox) ((TableRow) checkboxesLayout).getChildAt(j);
                                        // Every checked box in the group is read, not just the one
                                        // that changed, so both answers are rebuilt from scratch
                                        // on each change.
                                        if (cb.isChecked()) {
                                            String selectedAnswer = cb.getText().toString();
                                            stringAnswerDisplay.append(prefixText).append(selectedAnswer);
                                            prefixText = ";";

                                            // The answer text is mapped to its key by its position
                                            // in the text list; an empty key falls back to the
                                            // text itself. With the example above, checking Red
                                            // and Green gives display "Red;Green" and answer
                                            // "R;Green".
                                            int index = Arrays.asList(allowableAnswerText).indexOf(selectedAnswer);
                                            // A label that isn't in the allowable texts is added
                                            // to the display string only.
                                            if (index > -1) {
                                                if (allowableAnswerKey[index].isEmpty()) {
                                                    stringAnswerText.append(prefixKey).append(selectedAnswer);
                                                } else {
                                                    stringAnswerText.append(prefixKey).append(allowableAnswerKey[index]);
                                                }
                                                prefixKey = ";";
                                            }
                                        }
                                    }
                                }
                            }
                            _formFields.AnswerDisplay = stringAnswerDisplay.toString();
                            _formFields.AnswerText = stringAnswerText.toString();
                        } else {
                            // For a non-group checkbox field, the display answer is "true" or
                            // "false".
                            _formFields.AnswerDisplay = String.valueOf(buttonView.isChecked());
                        }
                        break;
                    }
                }
            }
        } else if (buttonView instanceof ToggleButton) {
            // A ToggleButton's own id is the field id, with no parent walk needed.
            fieldID = buttonView.getId();
            for (FormFields _formFields : formFields) {
                if (Integer.valueOf(_formFields.FieldId) == fieldID) {
                    // The state is stored both as text ("true"/"false") and as a number ("1"/"0"),
                    // for every field whose id matches.
                    if (isChecked) {
                        _formFields.AnswerText = "true";
                        _formFields.AnswerNumeric = "1";
                    } else {
                        _formFields.AnswerText = "false";
                        _formFields.AnswerNumeric = "0";
                    }
                }
            }
        }
    }

    /**
     * Asks for confirmation, then clears the attached files of the clicked field.
     */
    @Override
    public void onClick(View v) {
        // Expects v inside a row container whose parent is the field container; that parent's id
        // is the field id, as arranged by updateScreenWithAudioVideoContent.
        final LinearLayout ln_image_delete_container = (LinearLayout) v.getParent();
        final LinearLayout ln_container = (LinearLayout) ((LinearLayout) v.getParent()).getParent();
        final int id = ln_container.getId();
        MaterialDialog.Builder dialog = Shared.getDialog(this.context, this.context.getString(R.string.msg_delete_all_files),
                this.context.getString(R.string.lbl_confirm_delete));
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                for (FormFields formField : formFields) {
                    if (Integer.valueOf(formField.FieldId) == id) {

                        formField.AnswerFile = "";
                        // The clear is mirrored into matching dialog fields, and each one is saved
                        // through updateDB; the formFields entry itself is only changed in memory
                        // here.
                        for (FormFields formDialogField : FormActivity.this.formDialogFields) {
                            if (Integer.valueOf(formDialogField.FieldId) == id) {
                                formDialogField.AnswerFile = "";
                                FormActivity.this.updateDB(formDialogField);
                            }
                        }

                        // Removes the row's views but keeps the empty row container inside the
                        // field container.
                        ln_image_delete_container.removeAllViews();
                        break;
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Delete button click handler
     *
     * @param view Related View
     */
    public void deleteOnClick(View view) {

        // The clicked view's direct parent must be the field container, whose id is the field id.
        LinearLayout ln_gps_container = ((LinearLayout) view.getParent());
        final int id = ln_gps_container.getId();
        for (FormFields formField : formFields) {
            if (Integer.valueOf(formField.FieldId) != id) {
                continue;
            }
            // AnswerText is cleared for any element type; GPS fields also get their address views
            // and map reset.
            formField.AnswerText = "";
            if (formField.ElementType.equals(ElementTypes.ELEMENT_GPS)) {
                //Reset Address
                for (int i = 0; i < ln_gps_container.getChildCount(); i++) {
                    View outerLayout = ln_gps_container.getChildAt(i);
                    // Address text views sit in the first child LinearLayout of each
                    // RelativeLayout; only tagged views are blanked, so untagged labels keep their
                    // text.
                    if (outerLayout instanceof RelativeLayout) {
                        LinearLayout layout = (LinearLayout) (((RelativeLayout) outerLayout).getChildAt(0)); //Layout holding the address text views
                        for (int j = 0; j < layout.getChildCount(); j++) {
                            View currentTV = layout.getChildAt(j);
                            if (currentTV.getTag() != null) {
                                ((TextView) currentTV).setText("");
                            }
                        }
                    }
                }
                ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        // getMapAsync may call back later, and clear() then removes all markers
                        // and shapes from the map.
                        if (googleMap != null) {
                            googleMap.clear();
                        }
                    }
                });
            }
            // Stops after the first matching field.
            break;
        }
    }


    /*************************************************************************************************************************************************************
     *****************                                                 Media Capture and Calls                                                   *****************
     *************************************************************************************************************************************************************/

    public void requestCapturePhoto() {
        // Passing EXTRA_OUTPUT makes the camera save the full image at mCameraUri; the result
        // arrives in onActivityResult with request code 104.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // create a file to save the image
        mCameraUri = Shared.getOutputMediaFileUri(this, 1);
        // set the image file name
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        // start the image capture Intent
        startActivityForResult(cameraIntent, 104);
    }

    public void requestCaptureVideo() {
        // No output Uri is given, so the camera app picks where to save the video; the result
        // arrives with request code 105.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        startActivityForResult(intent, 105);
    }

    public void requestRecordingAudio() {
        // The returned path is kept so the recording can be found when it completes.
        audioFilePath = Shared.requestRecordingAudio(this);
    }

    public void requestCall() {
        // Devices without calling support get an error dialog instead of an intent.
        boolean hasCallFeature = Shared.isCallAvailable(this);
        if (hasCallFeature) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // Builds a tel: Uri from callPhoneNumber, e.g. "tel:01234567890".
            callIntent.setData(Uri.parse(String.format("tel:%1$s", callPhoneNumber)));
            RuntimePermissions permissions = new RuntimePermissions(this);
            // ACTION_CALL dials straight away and needs the call permission, so the intent starts
            // only when that permission is held.
            if (permissions.canAccessFeature(RuntimePermissions.CALL_PERM)) {
                startActivity(callIntent);
            } else {
                // Sets the media-intent preference before asking for the permission; the answer
                // comes back through the permission result callback with request code 1238.
                PrefsHelper.setMediaIntent(true);
                permissions.requestPermission(RuntimePermissions.CALL_PERMS, 1238);
            }
        } else {
            Shared.MsgDialog(this, getString(R.string.msg_cannot_make_call_tablet), getString(R.string.lbl_phone_call_error));
        }
    }

    /*
     * Handles what comes back to a form screen from permission prompts and launched activities, and
     * turns picked, captured or recorded media, map locations, looked-up records, grid rows and
     * endpoint results into answers on the form's fields. Permission results lead to a capture, pick,
     * call or submit action. Activity results find the target field by the intent's "fieldID" extra,
     * or by the stored currentFieldID when that extra is absent or zero. Answers go into AnswerText or
     * AnswerFile and are saved with updateDB. The formDialog flag decides whether formDialogFields or
     * formFields is searched, and static maps keep grid rows returned by GridActivity.
     */
    /*
     * Listens for clicks, check changes, location updates and image clicks, and receives callbacks
     * from the SOAP and REST submit and preview interfaces, so many flows end up calling back into
     * this one activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Checks the current grant state again rather than reading grantResults, so a permission
        // granted earlier also counts.
        RuntimePermissions mPermissions = new RuntimePermissions(this);
        // Every capture branch stores true in the media-intent preference before starting its
        // intent.
        Boolean mediaIntent = true;
        switch (requestCode) {
            case 1235:
                if (mPermissions.canAccessFeature(RuntimePermissions.CAMERA_PERM) &&
                        mPermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_IMAGE)) {
                    // A limit of 0 means the field already holds the full multi-image count, so
                    // neither capture nor picking is started.
                    int limit = getLimit(null);
                    if (limit == 0) {
                        Shared.showAttachmentLimitReachedDialog(FormActivity.this, getString(R.string.msg_img_selec_limit_reached), "Limit exceed!");
                        return;
                    }
                    PrefsHelper.setMediaIntent(mediaIntent);
                    requestCapturePhoto();
                } else {
                    Shared.MsgDialog(FormActivity.this, getString(R.string.msg_per_cannot_access_camera), getString(R.string.msg_notification));
                }
                break;

            // Video and audio capture have no limit check and show no message when permission is
            // missing.
            case 1236:
                if (mPermissions.canAccessFeature(RuntimePermissions.CAMERA_PERM) &&
                        mPermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_VIDEO)) {
                    PrefsHelper.setMediaIntent(mediaIntent);
                    requestCaptureVideo();
                }
                break;

            case 1237:
                if (mPermissions.canAccessFeature(RuntimePermissions.RECORD_AUDIO_PERM) &&
                        mPermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_AUDIO)) {
                    PrefsHelper.setMediaIntent(mediaIntent);
                    requestRecordingAudio();

                }
                break;

            case 1238:
                if (mPermissions.canAccessFeature(RuntimePermissions.CALL_PERM)) {
                    requestCall();
                }
                break;

            // Both submit codes call submitFormData whatever the user chose; only 1240 passes the
            // stored PDF template.
            case 1239: {
                submitFormData(null);
            }
            break;

            case 1240: {
                submitFormData(formPdfTemplate);
            }
            break;
            // Picking images passes the remaining limit so the picker cannot go past the
            // multi-image count; video and audio picking pass no limit.
            case 1241:
                if (mPermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_IMAGE)) {
                    int limit = getLimit(null);
                    if (limit == 0) {
                        Shared.showAttachmentLimitReachedDialog(FormActivity.this, getString(R.string.msg_img_selec_limit_reached), "Limit exceed!");
                        return;
                    }
                    FormHelper.selectMedia(this, mPermissions, limit, 101);
                } else {
                    Shared.MsgDialog(FormActivity.this, getString(R.string.msg_per_cannot_access_storage), getString(R.string.msg_notification));
                }
                break;
            case 1242:
                if (mPermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_VIDEO)) {
                    FormHelper.selectMedia(this, mPermissions, 102);
                } else {
                    Shared.MsgDialog(FormActivity.this, getString(R.string.msg_per_cannot_access_storage), getString(R.string.msg_notification));
                }
                break;
            case 1243:
                if (mPermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_AUDIO)) {
                    FormHelper.selectMedia(this, mPermissions, 103);
                } else {
                    Shared.MsgDialog(FormActivity.this, getString(R.string.msg_per_cannot_access_storage), getString(R.string.msg_notification));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns how many more images a field may take: the app-wide multi-image count minus the
     * comma-separated names already in AnswerFile. Example: count 10 and AnswerFile "a.jpg,b.jpg"
     * give 10 − 2 = 8; an empty AnswerFile gives the full count. With a null argument the field
     * comes from currentFieldID, which must match a field.
     */
    public int getLimit(FormFields formFields) {
        if (formFields == null)
            formFields = getFormField();

        int alreadySelected = 0;
        if (!TextUtils.isEmpty(formFields.AnswerFile))
            alreadySelected = formFields.AnswerFile.split(",").length;
        return CastletonApplication.getMultiImageCount() - alreadySelected;
    }

    private FormFields getFormField() {
        return getFormField(0);
    }

    /**
     * Passing 0 means use the stored currentFieldID. Each FieldId is parsed as an integer for the
     * comparison, so a non-numeric ID throws NumberFormatException. The first match wins, and null
     * is returned when nothing matches, including when the chosen list is empty.
     */
    private FormFields getFormField(int currentFieldID) {
        if (currentFieldID == 0)
            currentFieldID = this.currentFieldID;
        for (FormFields formField : formDialog ? formDialogFields : formFields) {
            if (Integer.parseInt(formField.FieldId) == currentFieldID) return formField;
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        if (isRequestPermissionCalled) {
            PrefsHelper.setMediaIntent(true);
            isRequestPermissionCalled = false;
        }

        // Captured once so the 110 dataset update changes the same list the field came from.
        ArrayList<FormFields> tempFormFields = formDialog ? formDialogFields : formFields;

        // With no intent, as with some camera results, the lookup falls back to currentFieldID.
        FormFields field = getFormField(intent != null ? intent.getIntExtra("fieldID", 0) : 0);
        String selectedFilePath = "";

        // Result 9002 carries the final image list. Only the file names are kept, joined by
        // commas: ["/x/a.jpg", "/x/b.jpg"] becomes "a.jpg,b.jpg". An empty or missing list removes
        // the field's child views.
        if (requestCode == 9001) {
            if (resultCode == 9002) {
                if (intent != null && intent.getStringArrayListExtra("images") != null) {
                    ArrayList<String> imagePaths = intent.getStringArrayListExtra("images");
                    StringBuilder imagesArray = new StringBuilder();
                    for (int i = 0; i < imagePaths.size(); i++) {
                        imagesArray.append(imagePaths.get(i).substring(imagePaths.get(i).lastIndexOf('/') + 1)).append(",");
                    }
                    if (!TextUtils.isEmpty(imagesArray)) {
                        // Removes the trailing comma added after the last name.
                        imagesArray = imagesArray.replace(imagesArray.lastIndexOf(","), imagesArray.length(), "");
                        field.AnswerFile = imagesArray.toString();
                        imageHelper = new ImageHelper(this, Integer.valueOf(field.FieldId), imagePaths, this, functionType, false);
                        loadImage(null, false);
                    } else deleteChilds(field);
                } else deleteChilds(field);
            }
        } else {
            // Filled only by the multi-image (101) and camera (104) branches; the copy step below
            // uses it instead of selectedFilePath for those codes.
            ArrayList<String> selectedImages = new ArrayList<>();
            // Request codes whose result is a file to be copied into the form's folder
            final List<Integer> RequestCode = Arrays.asList(104, 105, 106, 103, 101, 102, 1001, 108);
            FormRendererHelper formRendererHelper = new FormRendererHelper();

            switch (requestCode) {
                case 103: {
                    if (resultCode == Activity.RESULT_OK) {
                        Uri contentUri = intent.getData();
                        // The URI scheme decides the route: content URIs are streamed into private
                        // storage, others are turned into a file path.
                        String mimeType = contentUri.getScheme();

                        if (mimeType.equalsIgnoreCase(ContentResolver.SCHEME_CONTENT)) {
                            // Content scheme: copy the stream into the app's files directory
                            DocumentFile document = DocumentFile.fromSingleUri(context, contentUri);
                            String fileName = document.getName();
                            // Keeps only the final path component of the display name, so the copy
                            // is written directly inside the files directory. A null name gives a
                            // file literally named "null".
                            if (fileName != null)
                                fileName = new File(fileName).getName();
                            selectedFilePath = getFilesDir() + "/" + fileName;
                            File file = new File(selectedFilePath);
                            try (OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
                                 InputStream inputStream = context.getContentResolver().openInputStream(contentUri);) {
                                byte[] buf = new byte[8192];
                                int len;
                                // read returns -1 at end of stream; a read of 0 bytes just loops
                                // again.
                                while ((len = inputStream.read(buf)) >= 0) {
                                    outputStream.write(buf, 0, len);
                                }
                                outputStream.flush();
                            } catch (Exception e) {
                                logger.error(TAG + "- Exception in onActivityResult-1", e);
                                e.printStackTrace();
                            }
                        } else {
                            selectedFilePath = Utils.getRealPathFromURI(getBaseContext(), intent.getData());
                        }
                    }
                    break;
                }
                case 101:
                    if (resultCode == Activity.RESULT_OK) {
                        ArrayList<Uri> pickedImages = intent.getParcelableArrayListExtra("intent_path");

                        if (pickedImages != null) {
                            for (Uri pickedImage : pickedImages) {
                                // Each picked URI becomes a file path; a null list leaves
                                // selectedImages empty and no images are added.
                                selectedImages.add(Utils.getRealPathFromURI(getBaseContext(), pickedImage));
                            }
                        }
                    }
                    break;
                case 102:
                    if (resultCode == Activity.RESULT_OK) {
                        selectedFilePath = Utils.getRealPathFromURI(getBaseContext(), intent.getData());
                    }
                    break;
                case 104:
                    if (resultCode == RESULT_OK) {
                        selectedFilePath = mCameraUri.getPath();
                        selectedImages.add(selectedFilePath);
                        // The captured photo is compressed and written out before the copy step
                        // copies it into the form folder.
                        Shared.compressAndWriteImageToExternalStorage(this, new File(selectedFilePath), true);
                    }
                    break;
                case 105:
                    if (resultCode == RESULT_OK) {
                        selectedFilePath = Utils.getRealPathFromURI(getBaseContext(), intent.getData());
                    }
                    break;
                case 106:
                    if (resultCode == RESULT_OK) {
                        selectedFilePath = audioFilePath;
                    }
                    break;

                // Location results are handled whenever an intent exists, whatever the result
                // code. The answer is stored as longitude;latitude;address, for example 1.5, 52.0
                // and "High St" become "1.5;52.0;High St", while each value is also shown in its
                // own view.
                case 107: {
                    if (intent != null) {
                        double longitude = intent.getDoubleExtra("longitude", 0);
                        double latitude = intent.getDoubleExtra("latitude", 0);
                        String address = intent.getStringExtra("address");
                        int fieldID = intent.getIntExtra("fieldID", 0);
                        field.AnswerText = String.valueOf(longitude) + ";" + String.valueOf(latitude) + ";" + address;

                        ((TextView) currentLatitudeView).setText(String.valueOf(latitude));
                        ((TextView) currentLongitudeView).setText(String.valueOf(longitude));
                        ((TextView) currentAddressView).setText(address);
                        updateDB(field);
                    }
                    break;
                }

                case 1004: {
                    if (resultCode == Activity.RESULT_OK) {

                        property = (Property) intent.getSerializableExtra("property");
                        getRequiredFormTokens(requestCode);

                        // The chosen property is always used to resolve form tokens, and it is
                        // added locally only when the device is offline.
                        if (!Utils.isOnline(this))
                            addProperty();

                    }
                }
                break;
                case 1002: {
                    if (resultCode == Activity.RESULT_OK) {

                        people = (People) intent.getSerializableExtra("people");
                        getRequiredFormTokens(requestCode);

                        if (!Utils.isOnline(this))
                            addPeople();
                    }
                }
                break;
                case 1003: {
                    if (resultCode == Activity.RESULT_OK) {

                        // GridActivity publishes its rows through a static field; when that is
                        // null the result is ignored and no segment is updated.
                        ArrayList<FormFields> tempItems = GridActivity.sortedFields;
                        int addedSegmentLayoutID = intent.getIntExtra("segmentLayoutID", 0);
                        int addedSegmentID = intent.getIntExtra("segmentID", 0);
                        String uniqueGuid = intent.getStringExtra("segmentUniqueGuid");

                        if (tempItems != null) {
                            mapAddedGridFields.put(addedSegmentID, tempItems);
                            mapAddedGridFieldsGuid.put(uniqueGuid, tempItems);
                            updateGridSegmentWithSize(addedSegmentID, null, addedSegmentLayoutID);
                        }
                    }
                }
                break;
                case 1001:
                    if (resultCode == RESULT_OK) {
                        // File results set the screen content at once, and because 1001 and 108
                        // are in the copy list, the file is also copied and AnswerFile updated
                        // below.
                        selectedFilePath = intent.getStringExtra("path");
                        updateScreenWithFileContent(currentFieldID, selectedFilePath, null);
                    }
                    break;

                case 110:
                    if (intent != null) {
                        FormFields completedField = (FormFields) intent.getParcelableExtra("field");
                        datasetColumnValues = (HashMap<String, String>) intent.getSerializableExtra("datasetColumnValues");

                        // In dialog mode the EditText is found by currentFieldID inside the
                        // dialog; otherwise it is found by the returned field's own ID in the
                        // activity.
                        View rootView = formDialog ? tableFormDialog.getView() : getWindow().getDecorView();
                        EditText editText = formDialog ? (EditText) rootView.findViewById(currentFieldID) : (EditText) findViewById(Integer.valueOf(completedField.FieldId));

                        if (editText != null) {
                            editText.setText(intent.getStringExtra("valueColumn"));

                            if (intent != null && intent.hasExtra("valueColumn"))
                                field.AnswerDisplay = field.AnswerText = intent.getStringExtra("valueColumn");
                            formRendererHelper.updateFieldsWithDatasetToken(rootView, intent, field, tempFormFields, datasetColumnValues, false, -1);
                            updateDB(field);
                        }
                    }
                    break;

                case 108:
                    if (resultCode == RESULT_OK) {
                        selectedFilePath = intent.getStringExtra("path");
                        updateScreenWithFileContent(currentFieldID, selectedFilePath, null);
                    }
                    break;
                case 111: {
                    submittedFormFieldsForEndpoints.clear();
                    submittedFormFieldsForEndpoints = null;
                    // When functionType is 10 the endpoint results are used even if the result
                    // code is not OK, and the unused-endpoint check is skipped, so the flag stays
                    // false.
                    if (resultCode == RESULT_OK || functionType == 10) {
                        if (functionType == 10)
                            taskFormAlreadySeenEndpoints = true;

                        if (mExecuteLocalFormEndpointList == null)
                            mExecuteLocalFormEndpointList = new ArrayList<>();

                        mExecuteLocalFormEndpointList.clear();
                        mExecuteLocalFormEndpointList.addAll((ArrayList<LocalFormEndpoint>) intent.getSerializableExtra("localFormEndpoints"));
                        form.setUnusedEndpointsPresent(false); //Set to false initially

                        if (functionType != 10) {
                            for (LocalFormEndpoint endpoint : mExecuteLocalFormEndpointList) {
                                if (endpoint.isExecutedSuccessfully() == LocalFormEndpoint.PrintStatus.UNUSED) {
                                    form.setUnusedEndpointsPresent(true);
                                    break;
                                }
                            }
                        }

                        logger.debug(new LogEntry(form, formFields, people, property, null).toString());

                        // With no unused endpoints the response is submitted. The local saved copy
                        // is deleted first only at the last stage, or when there are no stages,
                        // and only when SavedName is none of the three marker names.
                        if (form.isUnusedEndpointsPresent() == false) {
                            if (stages == null || stageTracker == stages.formStages.size()) {
                                submittedFormFields.clear();
                                if (form.SavedName != null && !(form.SavedName.equals("TEMPLATE_FORM") || form.SavedName.equals("AGILE_TASK_FORM") || form.SavedName.equals("SUBMITTED_FORM"))) {
                                    Uri deleteFormUri = ContentUris.withAppendedId(Base.Forms.CONTENT_ID_URI_BASE, form.FormLiteID);
                                    logger.debug(new LogEntry(form, formFields, people, property,null).toString());
                                    new FormHelper(FormActivity.this).deleteFormAndContents(deleteFormUri);
                                }
                            }
                            submitFormResponse();
                        }
                        else {
                            // Unused endpoints lock the form; when functionType is 8 it is also
                            // saved again.
                            disableAllFormFields();
                            if(functionType == 8)
                                saveForm(false, false, false);
                        }
                    }
                    break;
                }
                default:
            }

            // Only OK results for the listed codes reach the copy step; a 107, 110 or 111 result
            // never does.
            if (resultCode == Activity.RESULT_OK && RequestCode.contains(requestCode)) {
                String filename = "";
                String tempFormsPath = "";
                File newSavedFile = null;

                // Forms not in functionType 8 copy into a shared "Temp Forms" folder created on
                // demand; functionType 8 copies into a folder named by the form's FormLiteID.
                if (functionType != 8) {
                    tempFormsPath = getFilesDir() + "/Temp Forms/";
                    File tempFolder = new File(tempFormsPath);
                    if (!tempFolder.exists())
                        tempFolder.mkdir();

                    // Target names are the current time in milliseconds, an underscore and the
                    // source's last path component, for example "<millis>_pic.jpg", so repeated
                    // picks of the same file do not overwrite each other.
                    newSavedFile = new File(tempFormsPath + new java.util.Date().getTime() + "_" + selectedFilePath.substring(selectedFilePath.lastIndexOf('/') + 1));
                } else {
                    tempFormsPath = getFilesDir() + "/Incomplete Forms/" + form.FormLiteID + "/";
                    newSavedFile = new File(tempFormsPath + new java.util.Date().getTime() + "_" + selectedFilePath.substring(selectedFilePath.lastIndexOf('/') + 1));
                }

                try {

                    // Image codes copy each selected file and replace its entry with the copy's
                    // path, so ImageHelper shows the copies rather than the originals.
                    if (requestCode == 101 || requestCode == 104) {

                        StringBuilder imagesArray = new StringBuilder();
                        for (int i = 0; i < selectedImages.size(); i++) {
                            File file = new File(selectedImages.get(i));

                            File saveFileName = new File(tempFormsPath + new java.util.Date().getTime() + "_" + selectedImages.get(i).substring(selectedImages.get(i).lastIndexOf('/') + 1));
                            selectedImages.set(i, Shared.copyFile(file, saveFileName));
                            imagesArray.append(saveFileName.getPath().substring(saveFileName.getPath().lastIndexOf('/') + 1)).append(",");
                        }

                        // New names are appended to any existing AnswerFile: "a.jpg" plus a new
                        // "<millis>_b.jpg" becomes "a.jpg,<millis>_b.jpg".
                        if (!TextUtils.isEmpty(field.AnswerFile))
                            field.AnswerFile += ",";

                        field.AnswerFile += imagesArray.replace(imagesArray.lastIndexOf(","), imagesArray.length(), "").toString();
                        imageHelper = new ImageHelper(this, Integer.valueOf(field.FieldId), selectedImages, this, functionType, false);
                        imageHelper.updateScreenWithImageContent(field, tempFormsPath, null);
                    } else {
                        final File sf = new File(selectedFilePath);
                        filename = Shared.copyFile(sf, newSavedFile);

                        if (requestCode != 105 && requestCode != 106) {
                            String cacheDirPath = context.getCacheDir().getAbsolutePath();
                            sf.getParent().equals(cacheDirPath);
                        }
                        // Unlike the image branch, single-file codes replace AnswerFile with just
                        // the copied file's name.
                        field.AnswerFile = filename.substring(filename.lastIndexOf('/') + 1);

                        // Only video, audio and recorded media refresh the audio/video view here;
                        // 1001 and 108 updated the screen earlier.
                        switch (requestCode) {
                            case 102:
                            case 103:
                            case 105:
                            case 106:
                                updateScreenWithAudioVideoContent(filename, null);
                                break;
                            default:
                        }
                    }


                    // Saves the field only after a successful copy; an IOException skips the save,
                    // so the change stays in memory only.
                    updateDB(field);

                } catch (IOException e) {
                    logger.error(TAG + "- Exception in onActivityResult-2", e);
                    e.printStackTrace();
                }
            }
        }
    }

    /*
     * Fills a form's fields with server-resolved token values, then saves the form automatically,
     * using a two-step exchange. getRequiredFormTokens asks for the tokens that the form version
     * needs. updateRequiredTokens resolves each token locally into a "key:value" string, taking values
     * from the current job, person, task or property, or from an encrypted local dataset database, and
     * sends it through getFormTokens. updateFormTokens writes the returned values into matching fields
     * on the UI thread, reruns form logic, caches the values in the static maps and calls
     * autoSaveForm. Helpers make fields read-only and queue suspended task events for a single
     * background WorkManager job.
     */
    /**
     * Clears the attached file answer and its size. It then removes the image row from the field's
     * parent view, which is found by the field ID parsed as a view ID: index 2 when the parent
     * also holds the select box, and index 1 when it holds only the capture box and the row.
     */
    private void deleteChilds(FormFields formFields) {
        formFields.AnswerFile = "";
        formFields.size = "";
        ViewGroup field = getFieldParent(Integer.valueOf(formFields.FieldId));
        if (field != null && field.getChildCount() > 2)
            field.removeViewAt(2);
        else if (field != null)
            field.removeViewAt(1);

    }

    /**
     * Disables the view of each input field and records ReadOnly as the string "true". Labels,
     * input-grid containers and fields whose view is not in the layout are skipped.
     */
    private void disableAllFormFields() {
        for (FormFields f : formFields) {
            if (!f.ElementType.equals(ElementTypes.ELEMENT_LABEL) && !Boolean.valueOf(f.UseAsInputGrid) && findViewById(Integer.valueOf(f.FieldId)) != null) {
                findViewById(Integer.valueOf(f.FieldId)).setEnabled(false);
                f.ReadOnly = "true";
            }
        }
        if (mapAddedGridFieldsGuid.size() > 0)
            for (Map.Entry<String, ArrayList<FormFields>> entry : mapAddedGridFieldsGuid.entrySet()) {
                // Each list is fetched again by its key, which gives the same list as
                // entry.getValue().
                for (int i = 0; i < entry.getValue().size(); i++)
                    mapAddedGridFieldsGuid.get(entry.getKey()).get(i).ReadOnly = "true";
            }
    }

    /**
     * Stores one task event in the queued-tasks table, then makes sure a worker will process that
     * table. taskId must parse as an int, or Integer.parseInt throws before anything is inserted.
     * The suspended flag is stored as the text "true" or "false".
     */
    private void queueRequest(String taskId, String adapterId, String stage, String event, String date, String notes, boolean
            isSuspended) {
        ContentValues cv = new ContentValues();
        cv.put("TaskID", Integer.parseInt(taskId));
        cv.put("AdapterID", adapterId);
        cv.put("stageGUID", stage);
        cv.put("Event_Code", event);
        cv.put("Date", date);
        cv.put("Notes", notes);
        cv.put("Suspended", String.valueOf(isSuspended));
        getContentResolver().insert(Base.QueuedAgileTasks.CONTENT_URI, cv);
        // Only one worker ever runs under this unique name. The check and the KEEP policy both
        // leave an existing job in place, so rows queued later are handled by that job.
        if (!Shared.isWorkManagerRunning(this, "suspended_agile_task_manager")) {
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            // The worker starts only when a network connection exists. Retries use linear backoff
            // from the retry duration in preferences, read as seconds. With 30, for example, the
            // delays grow as 30, 60, 90 seconds, and so on.
            OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(SuspendedTaskService.class)
                    .setConstraints(constraints)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, PrefsHelper.getRetryDuration(), TimeUnit.SECONDS)
                    .build();
            WorkManager.getInstance(getApplicationContext()).enqueueUniqueWork("suspended_agile_task_manager", ExistingWorkPolicy.KEEP, oneTimeWorkRequest);
        }

    }

    /**
     * The type is stored before the request is sent so that updateFormTokens, which runs later,
     * can decide whether to cache the response.
     */
    private void getRequiredFormTokens(int tokensType) {
        formTokensRequestType = tokensType;
        Shared.getAdditionalParamsRequest(this, "GetRequiredFormTokens", new String[]{"formVersionID"}, new String[]{form.FormVersionId}, null);
    }

    @Override
    public void updateRequiredTokens(Bundle requiredTokens) {
        StringBuilder sb = new StringBuilder();
        if(requiredTokens == null){
            autoSaveForm();
            return;
        }
        // The divider is empty before the first entry so the string does not start with ';'. For
        // example, {"12":"#taskID#","15":"#uniqueKey#"} with order 100 and main detail 7 gives
        // "12:100;15:7". The order follows the bundle's key set.
        String divider = "";
        if (Shared.job != null) {
            for (String key : requiredTokens.keySet()) {
                // The built-in placeholders are compared after trimming and without regard to
                // case. #UserLogin#, further down, must match exactly.
                if (requiredTokens.get(key).toString().trim().equalsIgnoreCase("#taskID#")) {
                    sb.append(divider);
                    sb.append(key).append(":").append(Shared.job.getOrder_id());
                    divider = ";";
                } else if (requiredTokens.get(key).toString().trim().equalsIgnoreCase("#uniqueKey#")) {
                    sb.append(divider);
                    // The value is empty when no activity model is loaded.
                    sb.append(key).append(":").append(activityModel == null ? "" : activityModel.getMain_detail_id());
                    divider = ";";
                } else if (requiredTokens.get(key).toString().trim().equalsIgnoreCase("#PlaceRef#")) {
                    sb.append(divider);
                    sb.append(key).append(":").append(Shared.job.getProperty().getUprn());
                    divider = ";";
                } else if (requiredTokens.get(key).toString().trim().equalsIgnoreCase("#linkedTask#")) {
                    sb.append(divider);
                    sb.append(key).append(":").append(activityModel == null ? "" : Shared.job.getSchedule_id());
                    divider = ";";
                } else if (requiredTokens.get(key).toString().trim().equalsIgnoreCase("#created#")) {
                    SimpleDateFormat timeFormatter = new SimpleDateFormat(Shared.timeFormatter);
                    // The request date is read as seconds and multiplied by 1000 to get the
                    // milliseconds that Date expects. For example, 1000 becomes 1000000 ms.
                    String dateString = timeFormatter.format(new Date((long) Long.valueOf(Shared.job.getRequest_date()) * 1000));
                    sb.append(divider);
                    sb.append(key).append(":").append(dateString);
                    divider = ";";
                } else if (requiredTokens.get(key).toString().trim().equalsIgnoreCase("#dueDate#")) {
                    try {
                        // The job date and start time are joined with a space and parsed as
                        // "dd/MM/yyyy HH:mm". If parsing fails, the exception is caught and this
                        // token is left out of the string.
                        String dueDate = Shared.job.getJobDate() + " " + Shared.job.getStart_time();
                        SimpleDateFormat dueDateFormatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                        Date date = dueDateFormatter.parse(dueDate);
                        CharSequence dueDateString = DateFormat.format(Shared.timeFormatter, date);
                        sb.append(divider);
                        sb.append(key).append(":").append(dueDateString.toString());
                        divider = ";";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (requiredTokens.get(key).toString().equals("#UserLogin#")) {
                    String name = PrefsHelper.getUsername();
                    if (name.contains("\\"))
                        name = name.substring(name.indexOf('\\') + 1);
                    // This entry brings its own trailing ';' and ignores divider.
                    sb.append(String.format("%s:%s;", key, name));
                    mapRequiredTokens.put(Integer.valueOf(key), name);
                } else {
                    // Any other placeholder is looked up in the local dataset of the first form
                    // field whose DatabaseTokenID equals the token ID. This means the key must be
                    // numeric.
                    boolean valueFound = false;
                    for (FormFields f : formFields) {
                        if (f.DatabaseTokenID == Integer.valueOf(key)) {
                            // The dataset's password comes from the DataSets table. It stays empty
                            // when there is no row for that dataset ID.
                            Cursor cursor = getContentResolver().query(Base.DataSets.CONTENT_URI, new String[]{"Password"}, "DatasetID=" + f.DatasetID, null, null);
                            String password = "";
                            if (cursor != null) {
                                if (cursor.moveToFirst())
                                    password = cursor.getString(0);
                                else
                                    password = "";
                                cursor.close();
                            }
                            // Each dataset lives in its own encrypted file under files/Datasets,
                            // named after its ID. java.io.File collapses the doubled separator.
                            File dbFile = new File(getFilesDir() + "//Datasets/dataset-" + f.DatasetID + ".db");
                            String path = dbFile.getAbsolutePath();
                            if (new File(path).exists()) {
                                SQLiteDatabase db = Provider.openDatabase(context, path, password);
                                String tokenValue = requiredTokens.get(key).toString();
                                // Drops the first and last characters, which are the '#'
                                // delimiters. So "#ABC#" is looked up as "ABC".
                                String whereToken = tokenValue.substring(1, tokenValue.length() - 1);
                                // If the field has no key column, the lookup matches on its value
                                // column instead.
                                String keyColumn = f.KeyColumn.isEmpty() ? f.ValueColumn : f.KeyColumn;
                                String where = keyColumn + "=?";
                                // The lookup value is bound as a parameter. The column names come
                                // from the field definition.
                                cursor = db.query("dataset", new String[]{f.ValueColumn}, where, new String[]{whereToken}, null, null, null, null);
                                if (cursor != null) {
                                    if (cursor.moveToFirst()) {
                                        String val = cursor.getString(0);
                                        sb.append(divider).append(key).append(":").append(val).append(";");
                                        valueFound = true;
                                    } else {
                                        // A missing row still counts as found and gives an empty
                                        // value for the token.
                                        sb.append(divider).append(key).append(":;");
                                        valueFound = true;
                                    }
                                    cursor.close();
                                }
                                db.close();
                            }
                            // only the first field bound to this token is looked up
                            break;
                        }
                    }
                    // The token is sent with an empty value when no field is bound to it or the
                    // dataset file does not exist.
                    if (!valueFound) {
                        sb.append(divider).append(key).append(":;");
                    }
                }
            }
        } else if (people != null) {
            // With a person loaded, each placeholder names a field of the People object. Its name
            // is capitalised and matched exactly, so "#firstName#" reads the field FirstName.
            for (String key : requiredTokens.keySet()) {
                if (requiredTokens.get(key).toString().equals("#UserLogin#")) {
                    sb.append(divider);
                    String name = PrefsHelper.getUsername();
                    if (name.contains("\\"))
                        name = name.substring(name.indexOf('\\') + 1);
                    sb.append(key).append(":").append(name);
                    divider = ";";
                    mapRequiredTokens.put(Integer.valueOf(key), name);
                } else {
                    String pName = requiredTokens.get(key).toString();
                    String pToken = pName.substring(1, pName.length() - 1);
                    // "uniqueReference" is mapped to the People field Reference.
                    if (pToken.equalsIgnoreCase("uniqueReference"))
                        pToken = "reference";
                    Field[] fields = people.getClass().getDeclaredFields();
                    for (Field f : fields) {
                        try {
                            // Capitalising again on each pass changes nothing after the first
                            // time. A one-character or empty token still relies on the substring
                            // calls.
                            pToken = pToken.substring(0, 1).toUpperCase() + pToken.substring(1);
                            if (f.getName().equals(pToken)) {
                                Object o = f.get(people);
                                String FieldText = o.toString();
                                sb.append(divider).append(key).append(":").append(FieldText);
                                divider = ";";
                                mapRequiredTokens.put(Integer.valueOf(key), FieldText);
                                break;
                            }
                        } catch (IllegalAccessException e) {
                            logger.error(TAG + "- Exception in updateRequiredTokens-1", e);
                            e.printStackTrace();
                        }
                    }
                    // Appointment task metadata is also searched by the same capitalised name. A
                    // match adds its own entry, so a key found both as a field and in the metadata
                    // appears twice.
                    String tok = (pToken.substring(0, 1).toUpperCase() + pToken.substring(1));
                    if (appointmentTaskMetadata != null)
                        for (MetaData data : appointmentTaskMetadata) {
                            if (data.key.equals(tok)) {
                                String value = data.value;
                                sb.append(divider).append(key).append(":").append(value);
                                mapRequiredTokens.put(Integer.valueOf(key), value);
                                divider = ";";
                            }
                        }
                }
            }
        } else if (task != null) {
            // With a task loaded, the placeholder is matched against task fields, then property
            // fields. An empty placeholder produces no entry at all.
            for (String key : requiredTokens.keySet()) {
                if (requiredTokens.get(key).toString().equals("#UserLogin#")) {
                    sb.append(divider);
                    String name = PrefsHelper.getUsername();
                    if (name.contains("\\"))
                        name = name.substring(name.indexOf('\\') + 1);
                    sb.append(key).append(":").append(name);
                    divider = ";";
                    mapRequiredTokens.put(Integer.valueOf(key), name);
                } else {
                    String pName = requiredTokens.get(key).toString();
                    String pToken;
                    if(!TextUtils.isEmpty(pName))
                        pToken = pName.substring(1, pName.length() - 1);
                    else
                        pToken = null;
                    if (pToken != null) {
                        Field[] fields = task.getClass().getDeclaredFields();
                        String pValue = "";
                        for (Field f : fields) {
                            try {
                                pToken = pToken.substring(0, 1).toUpperCase() + pToken.substring(1);
                                // The name used to match task fields is the raw placeholder with
                                // all '#' removed and trimmed. The comparison ignores case, so
                                // "#status#" matches a field named Status.
                                pToken = pName.replace("#", "").trim();
                                if (f.getName().equalsIgnoreCase(pToken)) {
                                    Object o = f.get(task);
                                    String FieldText = o.toString();
                                    pValue = FieldText;
                                    mapRequiredTokens.put(Integer.valueOf(key), FieldText);
                                    break;
                                }
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }

                        // A matching property field replaces any value already found on the task.
                        // The name is capitalised and compared exactly.
                        if (property != null) {
                            fields = property.getClass().getDeclaredFields();
                            for (Field f : fields) {
                                try {
                                    pToken = pToken.substring(0, 1).toUpperCase() + pToken.substring(1);
                                    if (f.getName().equals(pToken)) {
                                        Object o = f.get(property);
                                        String FieldText = o.toString();
                                        pValue = FieldText;
                                        mapRequiredTokens.put(Integer.valueOf(key), FieldText);
                                        break;
                                    }
                                } catch (IllegalAccessException e) {
                                    logger.error(TAG + "- Exception in updateRequiredTokens-3", e);
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Every non-empty placeholder adds an entry, with an empty value when no
                        // field matched.
                        sb.append(divider).append(key).append(":").append(pValue);
                        divider = ";";
                    }
                }
            }
        } else if (property != null) {
            // This path is the same as the task path but searches only the property's fields.
            for (String key : requiredTokens.keySet()) {
                if (requiredTokens.get(key).toString().equals("#UserLogin#")) {
                    sb.append(divider);
                    String name = PrefsHelper.getUsername();
                    if (name.contains("\\"))
                        name = name.substring(name.indexOf('\\') + 1);
                    sb.append(key).append(":").append(name);
                    divider = ";";
                    mapRequiredTokens.put(Integer.valueOf(key), name);
                } else {
                    String pName = requiredTokens.get(key).toString();
                    String pToken;
                    if(!TextUtils.isEmpty(pName))
                        pToken = pName.substring(1, pName.length() - 1);
                    else
                        pToken = null;
                    if (pToken != null) {
                        Field[] fields = property.getClass().getDeclaredFields();
                        String pValue = "";
                        for (Field f : fields) {
                            try {
                                pToken = pToken.substring(0, 1).toUpperCase() + pToken.substring(1);
                                if (f.getName().equals(pToken)) {
                                    Object o = f.get(property);
                                    String FieldText = o.toString();
                                    pValue = FieldText;
                                    mapRequiredTokens.put(Integer.valueOf(key), FieldText);
                                    break;
                                }
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        sb.append(divider).append(key).append(":").append(pValue);
                        divider = ";";
                    }
                }
            }
        } else {
            // With no job, person, task or property, every token except the login name is resolved
            // from local datasets. valueFound is reset for each key.
            boolean valueFound = false;
            for (String key : requiredTokens.keySet()) {
                if (requiredTokens.get(key).toString().equals("#UserLogin#")) {
                    String name = PrefsHelper.getUsername();
                    if (name.contains("\\"))
                        name = name.substring(name.indexOf('\\') + 1);
                    sb.append(String.format("%s:%s;", key, name));
                    mapRequiredTokens.put(Integer.valueOf(key), name);
                    // The login name is final for this key, so the dataset lookup is skipped.
                    continue;
                } else
                    valueFound = false;
                for (FormFields f : formFields) {
                    if (f.DatabaseTokenID == Integer.valueOf(key)) {
                        Cursor cursor = getContentResolver().query(Base.DataSets.CONTENT_URI, new String[]{"Password"}, "DatasetID=" + f.DatasetID, null, null);
                        String password = "";
                        if (cursor != null) {
                            if (cursor.moveToFirst())
                                password = cursor.getString(0);
                            else
                                password = "";
                            cursor.close();
                        }
                        File dbFile = new File(getFilesDir() + "//Datasets/dataset-" + f.DatasetID + ".db");
                        String path = dbFile.getAbsolutePath();
                        if (new File(path).exists()) {
                            SQLiteDatabase db = Provider.openDatabase(context, path, password);
                            String tokenValue = requiredTokens.get(key).toString();
                            String whereToken = tokenValue.substring(1, tokenValue.length() - 1);
                            String keyColumn = f.KeyColumn.isEmpty() ? f.ValueColumn : f.KeyColumn;
                            String where = keyColumn + "=?";
                            cursor = db.query("dataset", new String[]{f.ValueColumn}, where, new String[]{whereToken}, null, null, null, null);
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    String val = cursor.getString(0);
                                    sb.append(divider).append(key).append(":").append(val).append(";");
                                    valueFound = true;
                                } else {
                                    sb.append(divider).append(key).append(":;");
                                    valueFound = true;
                                }
                                cursor.close();
                            }else{
                                valueFound = false;
                            }
                            db.close();
                        }
                        // only the first field bound to this token is looked up
                        break;
                    }
                }
                if (!valueFound) {
                    sb.append(divider).append(key).append(":;");
                }
            }
        }
        // An empty result still triggers the request, with every key sent empty. For example, keys
        // 3 and 4 produce "3:;4:;".
        if (!sb.toString().isEmpty())
            getFormTokens(sb.toString());
        else {
            for (String key : requiredTokens.keySet()) {
                sb.append(divider).append(key).append(":;");
            }
            getFormTokens(sb.toString());
        }
    }

    /**
     * Sends the form version and the resolved token string. The result arrives in
     * updateFormTokens.
     */
    private void getFormTokens(String tokens) {
        Shared.getAdditionalParamsRequest(this, "GetFormTokens", new String[]{"formVersionID", "tokens"}, new String[]{form.FormVersionId, tokens}, null);
    }

    @Override
    public void updateFormTokens(Bundle formTokens) {
        // The custom-property names are read once, before the work moves to the UI thread.
        Set<String> metaSet = PrefsHelper.getUserCustomProperty();
        if (formTokens == null) {
            autoSaveForm();
            return;
        }
        // Field updates, logic, caching and saving all run in order inside this one UI-thread
        // task.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The person or property details are added before any token values are written.
                if (people != null)
                    addPeople();
                else if (property != null)
                    addProperty();
                for (String key : formTokens.keySet()) {
                    for (FormFields f : formFields) {
                        // Grid fields and fields already filled from a token are skipped, so a
                        // value that is already set is not overwritten.
                        if (Boolean.parseBoolean(f.UseAsInputGrid) || f.TokenLoaded)
                            continue;
                        String keyValue = formTokens.get(key).toString();
                        // Custom-property fields take their value from preferences under the token
                        // name instead of the server's value. As written, the inner condition
                        // holds exactly when AnswerText is empty.
                        if (f.TokenType.equals("UserCustomProperty") && metaSet.contains(key) && f.Token.equals(key)) {
                            if (f.AnswerText.isEmpty() && (f.AnswerText.isEmpty() || f.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX))) {
                                setFieldWithTokenValue(f, PrefsHelper.getKeyValue(key), false);
                            }
                        } else if (f.FieldId.equals(key) && !f.TokenType.equals("UserCustomProperty")) {
                            // The login placeholder becomes the user name without its domain. The
                            // current-date-time placeholder becomes the present time in the
                            // standard seconds format.
                            if (formTokens.get(key).toString().equals("#UserLogin#")) {
                                keyValue = PrefsHelper.getUsername();
                                if (keyValue.contains("\\"))
                                    keyValue = keyValue.substring(keyValue.indexOf('\\') + 1);
                            } else if (formTokens.get(key).toString().equals(FormConstants.currentDateTimeToken)) {
                                keyValue = Shared.standardDateTimeSeconds.print(new DateTime());
                            }
                            setFieldWithTokenValue(f, keyValue, false);
                        }
                    }
                }
                // Form logic runs once, after all token values are in place.
                triggerLogicWorkout(null, null);
                // Custom-property keys are removed so that only numeric field IDs reach the
                // Integer.valueOf cache below.
                for (String s : metaSet)
                    formTokens.remove(s);
                // The cache is written only when it is empty and the request type is neither 1002
                // nor 1004.
                if (mapFormTokens.size() == 0 && formTokensRequestType != 1002
                        && formTokensRequestType != 1004) {
                    for (String key : formTokens.keySet()) {
                        mapFormTokens.put(Integer.valueOf(key), formTokens.get(key).toString());
                    }
                }
                if (mapGrid.size() > 0)
                    gridTokens(false);
                // The form is saved on every successful path, after grid tokens.
                autoSaveForm();
            }
        });
    }

    /**
     * Adds each user custom property name with its stored preference value to the given bundle. It
     * changes that same bundle and returns it.
     */
    private Bundle setUserPropertyTokens(Bundle formTokens) {
        if (PrefsHelper.getUserCustomProperty().size() > 0)
            for (String p : PrefsHelper.getUserCustomProperty()) {
                formTokens.putString(p, PrefsHelper.getKeyValue(p));
            }
        return formTokens;
    }

    /*
     * Applies token values to a form's fields and loads its repeating grid segments.
     * setFieldWithTokenValue turns a raw token string into a field's AnswerText, AnswerDisplay,
     * DefaultValue or picture stream according to its ElementType. Unless the field belongs to a grid,
     * it then updates the view whose id is the field's FieldId. gridTokens and gridTokensById call
     * getGridDataFromServer for each segment, which either fills formGridRequestQueue with network
     * requests or rebuilds rows from the local FormFields table. showRefreshTokenDialog then starts
     * only the first queued request and shows a blocking spinner. The static grid maps are shared by
     * every instance of this activity.
     */
    /*
     * The activity is also the callback target for its SOAP and REST requests, location updates, image
     * clicks and checkbox changes, which is how grid and preview results reach it.
     */
    // endregion

    //region Setup remaining tokens and grids

    private void setFieldWithTokenValue(FormFields formField, String tokenValue, boolean isGrid) {
        // Each branch writes the token into the field model first and touches a view only when
        // isGrid is false. TokenLoaded marks that a token was applied. Views are found by
        // Integer.valueOf(FieldId), so a non-numeric FieldId throws NumberFormatException.
        if (formField.ElementType.equals(ElementTypes.ELEMENT_LABEL)) {
            formField.AnswerText = tokenValue;
            formField.TokenLoaded = true;
            if (!isGrid) {
                TextView layoutLabel = findViewById(Integer.valueOf(formField.FieldId));
                if (layoutLabel != null) {
                    layoutLabel.setText(formField.AnswerText);
                }
            }
        } else if (formField.ElementType.equals(ElementTypes.ELEMENT_EDIT_TEXT) || formField.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT) ||
                formField.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT) || formField.ElementType.equals(ElementTypes.ELEMENT_TEXTAREA) || formField.ElementType.equals(ElementTypes.DATASET)) {
            formField.AnswerText = tokenValue;
            formField.TokenLoaded = true;
            if (!isGrid) {
                TextView editLayoutLabel = findViewById(Integer.valueOf(formField.FieldId));
                if (editLayoutLabel != null) {
                    editLayoutLabel.setText(formField.AnswerText);
                }
            }
        } else if (formField.ElementType.equals("Hyperlink") || formField.ElementType.equals("Phone")) {
            formField.AnswerText = tokenValue;
            formField.TokenLoaded = true;
            String labelFieldName = formField.ElementType.equals("Phone") ? "lbl_phone_" : "lbl_hyperlink_";
            if (!isGrid) {
                View layout = findViewById(Integer.valueOf(formField.FieldId));
                if (layout != null) {
                    TextView textView = layout.findViewWithTag(labelFieldName + formField.FieldId);
                    if (textView != null) {
                        textView.setText(formField.AnswerText);
                    }
                }
            }
        } else if (formField.ElementType.equals(ElementTypes.ELEMENT_WEEK) || formField.ElementType.equals(ElementTypes.ELEMENT_MONTH) ||
                formField.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME) || formField.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT) || formField.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
            try {
                DateTime dateTime;
                // A value containing "T" is parsed with Shared.isoDateTimeParser, and anything else with the
                // standardDateTime pattern. On a parse failure the catch blanks AnswerText and
                // leaves TokenLoaded as it was.
                if (tokenValue.contains("T")) {
                    dateTime = Shared.isoDateTimeParser.parseDateTime(tokenValue);
                } else {
                    dateTime = Shared.convertStringToDateTime(tokenValue, Shared.standardDateTime);
                }
                if (formField.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                    formField.AnswerText = Shared.standardTime.print(dateTime);
                } else if (formField.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                    // Keeps only the text before the first space of the formatted date.
                    formField.AnswerText = Shared.standardDate.print(dateTime).split(" ")[0];
                } else if (formField.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME)
                        || formField.ElementType.equals(ElementTypes.ELEMENT_WEEK) || formField.ElementType.equals(ElementTypes.ELEMENT_MONTH)) {
                    formField.AnswerText = Shared.standardDateTime.print(dateTime);
                }
                formField.TokenLoaded = true;
            } catch (Exception e) {
                formField.AnswerText = "";
                logger.error(TAG + "- Exception in setFieldWithTokenValue-1", e);
                e.printStackTrace();
            }
            // This view update also runs after a parse failure, so the field then shows an empty
            // string.
            if (!isGrid) {
                EditText editLayoutLabel = findViewById(Integer.valueOf(formField.FieldId));
                if (editLayoutLabel != null) {
                    // Date input shows only the date part, without the time
                    if (formField.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                        editLayoutLabel.setText(formField.AnswerText.split(" ")[0]);
                    } else {
                        editLayoutLabel.setText(formField.AnswerText);
                    }
                }
            }
        }
        // A separate if chain starts here. Because element types differ, at most one branch of the
        // two chains does work for any field.
        if (formField.ElementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
            formField.AnswerText = tokenValue.trim();
            formField.TokenLoaded = true;
            // Select the token value in the spinner
            if (!isGrid) {
                Spinner spinner = findViewById(Integer.valueOf(formField.FieldId));
                if (spinner != null) {
                    ArrayAdapter<String> adapter = (ArrayAdapter<String>) spinner.getAdapter();
                    // First looks the answer up among the spinner's displayed entries. Otherwise
                    // it uses the answer's position among the keys plus one, e.g. keys "A;B;C" and
                    // answer "B" give index 2. An unknown answer gives -1 + 1 = 0.
                    int selectedIndex = adapter.getPosition(formField.AnswerText);
                    if (selectedIndex < 0) {
                        String[] allowedKeys = formField.AllowableAnswerKey.split(";");
                        if (allowedKeys.length > 0) {
                            selectedIndex = Arrays.asList(allowedKeys).indexOf(formField.AnswerText) + 1;
                        }
                    }
                    spinner.setSelection(selectedIndex, false);
                }
            }
            String[] allowableAnswerText = formField.AllowableAnswerText.split(";");
            // Each split is limited to the number of display texts so that keys line up with
            // texts. Extra keys fold into the last element, e.g. texts "Yes;No" with keys "y;n;x"
            // give keys ["y", "n;x"].
            String[] allowableAnswerKey = formField.AllowableAnswerKey.split(";", allowableAnswerText.length);
            String[] allowableAnswerKeyLower = formField.AllowableAnswerKey.toLowerCase().split(";", allowableAnswerText.length);
            String[] allowableAnswerTextLower = formField.AllowableAnswerText.toLowerCase().split(";", allowableAnswerText.length);

            // Matching ignores case, trying the keys first and then the texts, and either way
            // stores the key. Example: texts "Yes;No", keys "Y;N", token "no". The token misses
            // the keys, matches text index 1, and AnswerText becomes "N".
            int id = Arrays.asList(allowableAnswerKeyLower).indexOf(formField.AnswerText.toLowerCase().trim());
            if (id == -1) {
                id = Arrays.asList(allowableAnswerTextLower).indexOf(formField.AnswerText.toLowerCase().trim());
                if (id > -1) {
                    if (allowableAnswerKey.length > 0) {
                        formField.AnswerText = allowableAnswerKey[id];
                        formField.TokenLoaded = true;
                    }
                }
            } else {
                formField.AnswerText = allowableAnswerKey[id];
                formField.TokenLoaded = true;
            }
            // On a match, DefaultValue and AnswerDisplay become the matched text. With no match,
            // AnswerDisplay takes whatever DefaultValue already held.
            if (id > -1) {
                formField.DefaultValue = allowableAnswerText[id];
            }
            formField.AnswerDisplay = formField.DefaultValue;
        } else if (formField.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {
            // Only all-digit tokens are accepted, so "-5" or "3.5" leave the slider and
            // AnswerNumeric unchanged.
            if (tokenValue.matches("\\d+")) {
                formField.AnswerNumeric = tokenValue;
                formField.TokenLoaded = true;
                if (!isGrid) {
                    SeekBar seekBar = findViewById(Integer.valueOf(formField.FieldId));
                    if (seekBar != null) {
                        seekBar.setProgress(Integer.valueOf(formField.AnswerNumeric));
                    }
                }
            }
        } else if (formField.ElementType.equals("Picture")) {
            // The token is base64 and its decoded bytes become the picture stream. The bytes are
            // also read as UTF-8 only so Shared.determineMimeType can supply the name suffix. The
            // name is StartPointColumn plus that suffix, with "-Row" and TableRowNo inserted for
            // grids, e.g. "Photo-Row2" followed by the suffix.
            if (tokenValue.getBytes().length > 0) {
                byte[] decodedString = Base64.decode(tokenValue.getBytes(), Base64.DEFAULT);
                formField.setPictureStream(decodedString);
                formField.TokenLoaded = true;
                try {
                    String value = new String(decodedString, "UTF-8");
                    formField.AnswerText = !isGrid ? String.format("%s%s", formField.StartPointColumn, Shared.determineMimeType(value))
                            : String.format("%s-Row%s%s", formField.StartPointColumn, formField.TableRowNo, Shared.determineMimeType(value));
                    formField.AnswerFile = formField.AnswerText;
                    if (!isGrid) {
                        // Finds the field with the same FieldId, writes the bytes to a temp file,
                        // then decodes that file into the ImageView. Any exception is only
                        // printed, and TokenLoaded stays true.
                        for (FormFields formField1 : formFields) {
                            if (formField1.FieldId.equals(formField.FieldId)) {
                                File imgFile = Shared.createTempFile(this, formField1, decodedString, String.valueOf(form.FormLiteID), functionType);
                                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                ImageView imageView = findViewById(Integer.valueOf(formField.FieldId));
                                imageView.setImageBitmap(myBitmap);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (formField.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
            // The token is a semicolon list, and each item is matched ignoring case against keys,
            // then texts. Example: texts "Red;Blue", keys "r;b", token "R;blue". AnswerText
            // becomes "r;Blue", because a text match appends the text rather than a key.
            // AnswerDisplay becomes "Red;Blue".
            String[] tokenVal = tokenValue.split(";");
            String[] allowableAnswerText = formField.AllowableAnswerText.split(";");
            String[] allowableAnswerKey = formField.AllowableAnswerKey.split(";", allowableAnswerText.length);
            String[] allowableAnswerKeyLower = formField.AllowableAnswerKey.toLowerCase().split(";", allowableAnswerText.length);
            String[] allowableAnswerTextLower = formField.AllowableAnswerText.toLowerCase().split(";", allowableAnswerText.length);

            StringBuilder selectedVal = new StringBuilder();
            StringBuilder selectedText = new StringBuilder();
            // Separators start empty so the first entry gets no leading ";". Items that match
            // nothing add nothing to either builder.
            String divCharKey = "";
            String divCharText = "";
            for (int i = 0; i < tokenVal.length; i++) {
                int id = Arrays.asList(allowableAnswerKeyLower).indexOf(tokenVal[i].toLowerCase());
                if (id == -1) {
                    id = Arrays.asList(allowableAnswerTextLower).indexOf(tokenVal[i].toLowerCase());
                    if (id > -1) {
                        selectedVal.append(divCharKey).append(allowableAnswerText[id]);
                        divCharKey = ";";
                    }
                } else {
                    selectedVal.append(divCharKey).append(allowableAnswerKey[id]);
                    divCharKey = ";";
                }
                if (id > -1) {
                    selectedText.append(divCharText).append(allowableAnswerText[id]);
                    divCharText = ";";
                }
            }
            formField.AnswerText = selectedVal.toString();
            formField.AnswerDisplay = selectedText.toString();
            formField.TokenLoaded = true;
            // Update the UI of the matching form field
            if (!isGrid) {
                for (FormFields formField1 : formFields) {
                    if (formField1.FieldId.equals(formField.FieldId)) {
                        // A token that parses as true, in any case, replaces the mapped AnswerText
                        // with the raw token.
                        if (Boolean.parseBoolean(tokenValue)) {
                            formField.AnswerText = tokenValue;
                            formField.TokenLoaded = true;
                        }

                        // When AllowableAnswer parses as true, the field is a TableLayout of
                        // CheckBox rows. Otherwise it is a single ToggleButton.
                        if (Boolean.valueOf(formField.AllowableAnswer)) {
                            TableLayout checkboxes = findViewById(Integer.valueOf(formField.FieldId));
                            String tokenValues[] = formField.AnswerDisplay.split(";");
                            if (checkboxes != null) {
                                for (int i = 0; i < checkboxes.getChildCount(); i++) {
                                    View view = checkboxes.getChildAt(i);
                                    if (view instanceof TableRow) {
                                        for (int j = 0; j < ((TableRow) view).getChildCount(); j++) {
                                            // Every child of each TableRow is cast to CheckBox, so
                                            // any other child type would throw ClassCastException.
                                            CheckBox checkBox = (CheckBox) ((TableRow) view).getChildAt(j);
                                            String checkBoxDisplay = checkBox.getText().toString();
                                            int textId = Arrays.asList(tokenValues).indexOf(checkBoxDisplay);

                                            // The listener is detached while the box is set
                                            // programmatically so that onCheckedChanged does not
                                            // fire for this load. It is re-attached after each
                                            // box.
                                            checkBox.setOnCheckedChangeListener(null);
                                            if (textId > -1) {
                                                checkBox.setChecked(true);
                                            } else {
                                                checkBox.setChecked(false);
                                            }

                                            checkBox.setOnCheckedChangeListener(this);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Only a true token changes the toggle and AnswerText. A false or
                            // unparseable token leaves both as they were.
                            boolean isButonActive = Boolean.parseBoolean(tokenValue);
                            ToggleButton toggleButton = findViewById(Integer.valueOf(formField.FieldId));
                            if (isButonActive) {
                                formField.AnswerText = tokenValue.toLowerCase();
                                formField.TokenLoaded = true;
                                if (toggleButton != null) {
                                    toggleButton.setChecked(Boolean.valueOf(tokenValue));
                                }
                            }
                        }
                        break;
                    }
                }
            }
        } else if (formField.ElementType.equals(ElementTypes.ELEMENT_RADIO)) {
            // Uses the same ignore-case lookup as the dropdown, keys first and then texts. A text
            // match stores the display text in AnswerText, while a key match stores the key.
            String[] allowableAnswerText = formField.AllowableAnswerText.split(";");
            String[] allowableAnswerKey = formField.AllowableAnswerKey.split(";", allowableAnswerText.length);
            String[] allowableAnswerKeyLower = formField.AllowableAnswerKey.toLowerCase().split(";", allowableAnswerText.length);
            String[] allowableAnswerTextLower = formField.AllowableAnswerText.toLowerCase().split(";", allowableAnswerText.length);

            int id = Arrays.asList(allowableAnswerKeyLower).indexOf(tokenValue.toLowerCase());
            if (id == -1) {
                id = Arrays.asList(allowableAnswerTextLower).indexOf(tokenValue.toLowerCase());
                if (id > -1) {
                    formField.AnswerText = allowableAnswerText[id];
                    formField.TokenLoaded = true;
                }
            } else {
                formField.AnswerText = allowableAnswerKey[id];
                formField.TokenLoaded = true;
            }

            if (id > -1) {
                formField.AnswerDisplay = allowableAnswerText[id];
                formField.TokenLoaded = true;
            }
            // DefaultValue copies AnswerDisplay even when nothing matched, so it then keeps the
            // previous display.
            formField.DefaultValue = formField.AnswerDisplay;
            if (!isGrid) {
                for (FormFields formField1 : formFields) {
                    if (formField1.FieldId.equals(formField.FieldId)) {
                        RadioGroup radioGroup = findViewById(Integer.valueOf(formField.FieldId));
                        if (radioGroup != null) {
                            // Each RadioGroup child is cast to UICustomRadioButton. Only the
                            // button whose label equals AnswerDisplay ends up checked, and every
                            // other one is cleared.
                            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                                UICustomRadioButton radioButton = (UICustomRadioButton) radioGroup.getChildAt(i);
                                if (formField.AnswerDisplay.equals(radioButton.getText().toString())) {
                                    radioButton.setChecked(true);
                                } else {
                                    radioButton.setChecked(false);
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Queues work for every segment in mapGrid, then starts the first queued request. With an
     * empty mapGrid nothing happens at all. The flag is passed on to decide between network and
     * local data.
     */
    public void gridTokens(boolean isNetworkCalledFromActivityLoad) {
        if (mapGrid.size() > 0) {
            for (Map.Entry<Integer, ArrayList<FormFields>> entryGrid : mapGrid.entrySet()) {
                getGridDataFromServer(entryGrid.getKey(), isNetworkCalledFromActivityLoad);
            }
            showRefreshTokenDialog();
        }
    }

    /**
     * Loads a single segment and always passes true for the activity-load flag.
     */
    public void gridTokensById(int segmentId) {
        getGridDataFromServer(segmentId, true);
        showRefreshTokenDialog();
    }

    /**
     * Nothing happens when the queue is empty, for example when every segment was served from
     * local data. The request starts before the dialog is shown. The dialog is not cancelable, so
     * the user cannot close it.
     */
    public void showRefreshTokenDialog() {
        if (formGridRequestQueue.size() > 0) {
            formGridRequestQueue.get(0).execute();
            gridProgressDialog = new UICustomProgressDialog(FormActivity.this);
            // Uses the context field, so that field must be set before any grid loading runs.
            gridProgressDialog.setMessage(context.getResources().getString(R.string.msg_loading_grid_tokens));
            gridProgressDialog.setCancelable(false);
            gridProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            gridProgressDialog.show();
        }
    }

    /**
     * Everything is derived from the segment's first field, here named formFields, which hides the
     * field of the same name. It builds the token string, then either queues a network request or
     * rebuilds the rows locally.
     */
    public void getGridDataFromServer(int segmentId, boolean isNetworkCalledFromActivityLoad) {
        FormFields formFields = mapGrid.get(segmentId).get(0);
        String segmentGuid = formFields.SegmentUniqueGuid;
        String startingTokenValue = "";

        // A DatabaseTokenID of -1 means the segment has no starting token.
        if (formFields.DatabaseTokenID != -1) {
            startingTokenValue = mapRequiredTokens.get(formFields.DatabaseTokenID);
            if (startingTokenValue == null) {
                startingTokenValue = "";
            }
        }

        StringBuilder strRequiredToken = new StringBuilder();

        // A non-empty TokenIDs list replaces the starting token with "id:value;" pairs. For
        // example, "3,7" with token 3 = "abc" and token 7 missing gives "3:abc;7:;". A non-numeric
        // id throws NumberFormatException.
        if (!formFields.TokenIDs.isEmpty()) {
            String[] tokenIds = formFields.TokenIDs.split(",");
            for (String tokenId : tokenIds) {
                String token = mapRequiredTokens.get(Integer.valueOf(tokenId));
                if (token == null) {
                    token = "";
                }
                strRequiredToken.append(String.format("%s:%s;", tokenId, token));
            }
            startingTokenValue = strRequiredToken.toString();
        }

        // A segment with StartPointID 0 loads nothing from either source.
        if (formFields.StartPointID != 0) {

            // Queue a network request, unless an edit form is not loading; otherwise use the local data
            if ((Utils.isOnline(context) || Shared.job == null) && !(functionType == 10 && !isNetworkCalledFromActivityLoad)) {
                if (functionType == 10 && isNetworkCalledFromActivityLoad) {
                    formGridRequestQueue.add(formNetworkHelper.getGridData(this, String.valueOf(formFields.StartPointID),
                            startingTokenValue, segmentId, segmentGuid));
                } else {
                    if (!(functionType == 8 && mapAddedGridFields.size() != 0)) {
                        formGridRequestQueue.add(formNetworkHelper.getGridData(this, String.valueOf(formFields.StartPointID),
                                startingTokenValue, segmentId, segmentGuid));
                    }
                }
            } else {
                // Selects this form's stored rows for the segment, e.g. FormLiteID 12 and segment
                // 4 give "FormId='12' AND SegmentId=4 AND TableRowNo>-1".
                String selectionFields = String.format("%1$s='%2$s' AND %3$s=%4$s AND %5$s>-1", "FormId", form.FormLiteID, "SegmentId",
                        segmentId, "TableRowNo");
                Cursor formsCursor = context.getContentResolver().query(Base.FormFields.CONTENT_URI, null, selectionFields,
                        null, null);
                if (formsCursor != null && formsCursor.getCount() > 0) {
                    ArrayList<FormFields> formFieldsGrid = new FormHelper(this).getFormFieldsFromDB(formsCursor);
                    formsCursor.close();
                    // The maps store the full list, blank rows included, while the views receive
                    // only the non-blank rows. startGroupSegment is the FieldId of the segment's
                    // header field.
                    ArrayList<FormFields> formFieldsGridRows = Shared.removeBlankGridRows(formFieldsGrid);
                    int startGroupSegment = Integer.valueOf(mapGrid.get(segmentId).get(0).FieldId);
                    if (formFieldsGridRows.size() > 0) {
                        mapAddedGridFields.put(segmentId, formFieldsGrid);
                        mapAddedGridFieldsGuid.put(segmentGuid, formFieldsGrid);
                        // The DisplayAsTable flag of the first non-blank row decides between the
                        // table view and the grouped segment layout.
                        if (Boolean.parseBoolean(formFieldsGridRows.get(0).DisplayAsTable)) {
                            refreshTableViewData(null, segmentId, formFieldsGridRows, formFieldsGridRows.get(0).SegmentName);
                        } else {
                            updateGridSegmentWithSize(segmentId, null, startGroupSegment);
                        }
                    }
                } else {
                    // The cursor is closed on this path too, since it may be open but empty.
                    if (formsCursor != null) {
                        formsCursor.close();
                    }
                    // As a last resort, uses the grid XML the form holds under this StartPointID.
                    // It is handed to updateGridData under the bundle keys "segmentID" and
                    // "xmlData".
                    if (form.getGridData() != null && form.getGridData().size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("segmentID", segmentId);
                        bundle.putString("xmlData", form.getGridData().get(String.valueOf(formFields.StartPointID)));
                        updateGridData(bundle);
                    }
                }
            }
        }
    }

    /*
     * Runs the form-filling screen and handles grid data that arrives from SOAP requests.
     * updateGridData parses grid XML into rows, clones the segment's template fields once per row,
     * fills each copy from the XML, a dataset database or preferences, and stores the rows in static
     * maps keyed by segment id and segment GUID. Grid requests run one at a time: each finished
     * callback removes the head of formGridRequestQueue and starts the next, and the grid spinner
     * closes when the queue empties. Saving, field persistence and submission go to FormHelper and
     * FormFieldSaveHelper, which are built fresh from the activity's current state on every call;
     * library saves and submits run on an AsyncTask behind a spinner that cannot be cancelled.
     */
    /*
     * Implements the SOAP and REST callbacks, so grid data and preview results come back to this
     * activity. The static maps below are shared by every instance of the class.
     */
    /**
     * Reads xmlData, segmentID and segmentUniqueGuid from the bundle. Empty XML skips parsing and
     * row building, but the queue step and logic refresh still run.
     */
    @Override
    public void updateGridData(Bundle bundle) {
        String xmlData = bundle.getString("xmlData");
        int segmentID = bundle.getInt("segmentID");
        String segmentUniqueGuid = bundle.getString("segmentUniqueGuid");

        // Maps row number to "column:value" strings. A multimap keeps every column of a row, and
        // the columns stay in document order.
        Multimap<Integer, String> multimapRows = ArrayListMultimap.create();


        if (!TextUtils.isEmpty(xmlData)) {

            // Starts at -1 so the first Row tag makes it 0. With no Row tags it stays -1 and the
            // row loop never runs. Columns found before the first Row go under -1 and are never
            // read.
            int rowNo = -1;

            try {
                XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                // With namespaces off, getName returns the raw tag name, so tag names are compared
                // exactly as they appear in the XML.
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

                parser.setInput(new StringReader(xmlData));

                int eventType = parser.getEventType();

                while (eventType != XmlPullParser.END_DOCUMENT) {

                    if (eventType == XmlPullParser.START_TAG) {

                        String name = parser.getName();

                        // skip the DocumentElement root node and nodes starting with an underscore
                        if (name.equals("DocumentElement") || name.startsWith("_")) {
                            // Must advance before continue, because continue skips the
                            // parser.next() at the end of the loop and the same tag would repeat
                            // forever.
                            eventType = parser.next();
                            continue;
                        }
                        // nextText reads a column's text and leaves the parser on its end tag. For
                        // example, <Row><A1>x</A1></Row> gives row 0 the entry "A1:x".
                        if (name.equals("Row")) // start of new row
                            rowNo++;
                         else
                            multimapRows.put(rowNo, name + ":" + parser.nextText());

                     // otherwise store the column code and value from xml
                    }

                    eventType = parser.next();
                }

            }
            catch (XmlPullParserException | IOException e) {
                // On a parse error, rows read before the failure are kept and processing goes on
                // with them.
                logger.error(TAG + "- Exception in updateGridData-1", e);
                e.printStackTrace();
            }

            ArrayList<FormFields> allAddedGridFieldsList = new ArrayList<>();

            // dataset databases opened while filling the grid, keyed by dataset id
            HashMap<Integer, SQLiteDatabase> openDatasetDatabaseList = new HashMap<>();

            // Reset on every row. It ends as the FieldId of the template's first field, which
            // updateGridSegmentWithSize receives.
            int firstFieldId = 0;

            // Inclusive bound, because rowNo is the index of the last row, not a count.
            for (int i = 0; i <= rowNo; i++) { // for each row make a clone of gridFields with value in each cell

                Collection<String> collectionReadableValues = multimapRows.get(i);
                ArrayList<FormFields> gridFieldList = FormActivity.mapGrid.get(segmentID);
                firstFieldId = Integer.valueOf(gridFieldList.get(0).FieldId);
                for (FormFields formFields : gridFieldList) {

                    FormFields formFieldsTableCell = null;
                    try {
                        // Cloning gives each row its own copy, so filling cells never changes the
                        // template list in mapGrid.
                        formFieldsTableCell = (FormFields) formFields.clone();
                    }
                    catch (CloneNotSupportedException e) {
                        logger.error(TAG + "- Exception in updateGridData-2", e);
                        e.printStackTrace();
                    }

                    // UserCustomProperty cells take their value from preferences, not from the
                    // XML.
                    if (!formFieldsTableCell.TokenType.equals("UserCustomProperty")) {

                        for (String values : collectionReadableValues) { // compare column of custom grid fields with readable values of row and put it in formFieldsList
                            // keyValue[0] is the column code. The value is taken by substring
                            // rather than keyValue[1], so colons inside it survive: "Notes:a:b"
                            // gives "a:b".
                            String[] keyValue = values.split(":");

                            // Matched against the template's StartPointColumn. The break below
                            // means only the first matching entry fills the cell.
                            if (formFields.StartPointColumn.equals(keyValue[0])) {

                                String value = values.substring(keyValue[0].length() + 1); // value will be from (column code + 1) to the end of string

                                // check here if there are fields for the dataset, if yes, query the dataset db using the value
                                if (formFields.ElementType.equals(ElementTypes.DATASET)) {
                                    String password = "";
                                    // Each dataset database opens at most once per call and is
                                    // reused across rows and fields. All of them close after the
                                    // row loop.
                                    if (!openDatasetDatabaseList.containsKey(formFields.DatasetID)) {
                                        // get db password from the datasets table
                                        Cursor passwordCursor = getContentResolver().query(Base.DataSets.CONTENT_URI, new String[]{"Password"}, "DatasetID=" + formFields.DatasetID, null, null);
                                        if (passwordCursor != null) {
                                            if (passwordCursor.moveToFirst())
                                                password = passwordCursor.getString(0);
                                            passwordCursor.close();
                                        }
                                        String dbPath = new File(getFilesDir() + "//Datasets/dataset-" + formFields.DatasetID + ".db").getAbsolutePath();
                                        // If the dataset file is missing, nothing is stored, db
                                        // below is null, and the cell keeps its cloned answer.
                                        if (new File(dbPath).exists()) {
                                            SQLiteDatabase db = Provider.openDatabase(context, dbPath, password);
                                            openDatasetDatabaseList.put(formFields.DatasetID, db);
                                        }
                                    }
                                    SQLiteDatabase db = openDatasetDatabaseList.get(formFields.DatasetID);
                                    if (db != null) {
                                        // get readable text
                                        String itemKeyColumn = (formFields.KeyColumn.isEmpty()) ? formFields.ValueColumn : formFields.KeyColumn;
                                        String whereClause = itemKeyColumn + "=?";
                                        Cursor datasetCursor = db.query("dataset",new String[]{formFields.ValueColumn}, whereClause, new String[]{value}, null, null, null, null);
                                        if (datasetCursor!= null){
                                            if (datasetCursor.moveToFirst()){
                                                // Only set when a matching dataset row exists;
                                                // otherwise the cell's answer is left as cloned.
                                                formFieldsTableCell.AnswerText = value;
                                                formFieldsTableCell.AnswerDisplay = datasetCursor.getString(0);
                                            }
                                            datasetCursor.close();
                                        }

                                    }
                                }
                                else {
                                    if (formFieldsTableCell.ElementType.equals("Picture")) {
                                        formFieldsTableCell.TableRowNo = i;
                                    }
                                }
                                // Applies the cell's raw XML value through the token logic, unless
                                // a token value was already loaded for this field.
                                if (!formFieldsTableCell.TokenLoaded) {
                                    setFieldWithTokenValue(formFieldsTableCell, value, true);
                                }
                                break; // match found in rows so we come out of the loop
                            }
                        }
                    }
                    else {
                        // user custom property tokens are taken from the preferences
                        setFieldWithTokenValue(formFieldsTableCell, PrefsHelper.getKeyValue(formFields.Token), true);
                    }

                    // fall back to the default value when the cell has no answer
                    if (formFieldsTableCell.AnswerText.isEmpty()) {
                        // Runs after both branches, so columns missing from the XML and unmatched
                        // dataset cells both fall back to DefaultValue.
                        formFieldsTableCell.AnswerText = formFieldsTableCell.DefaultValue;
                    }
                    // Every cell carries its row index, which groups the flat list back into rows.
                    formFieldsTableCell.TableRowNo = i;
                    allAddedGridFieldsList.add(formFieldsTableCell);
                }
            }

            // Closed only after every row is built, because the same handle serves all rows of a
            // dataset.
            for (Map.Entry<Integer, SQLiteDatabase> entry : openDatasetDatabaseList.entrySet()) {
                entry.getValue().close();
            }

            // now check if we have any rows added for a grid
            ArrayList<FormFields> addedGridFieldsList = Shared.removeBlankGridRows(allAddedGridFieldsList);

            // store the rows, then show them as a table or update the segment with the grid size
            if (!addedGridFieldsList.isEmpty()) {
                FormActivity.mapAddedGridFields.put(segmentID, allAddedGridFieldsList);
                FormActivity.mapAddedGridFieldsGuid.put(segmentUniqueGuid, allAddedGridFieldsList);

                // The first field's string flags decide the display. Boolean.parseBoolean counts
                // only "true", ignoring case, so null or other text means a size update instead.
                if (Boolean.parseBoolean(addedGridFieldsList.get(0).DisplayAsTable)
                        && Boolean.parseBoolean(addedGridFieldsList.get(0).UseAsInputGrid)) {
                    refreshTableViewData(null, segmentID, addedGridFieldsList, addedGridFieldsList.get(0).SegmentName);
                }
                else{
                    updateGridSegmentWithSize(segmentID, null, firstFieldId);
                }
            }
        }


        // Now after data reading and storing it in table list we can execute next soap if exists
        if (formGridRequestQueue.size() > 0) {
            // drop the finished request
            formGridRequestQueue.remove(0);
            if (formGridRequestQueue.size() > 0) {
                formGridRequestQueue.get(0).execute();
            } else {
                if (gridProgressDialog != null) {
                    gridProgressDialog.dismiss();
                }
            }
        } else { // exit processing bar even if no grid exist
            if (gridProgressDialog != null) {
                gridProgressDialog.dismiss();
            }
        }

        // Re-runs form logic only once the form layout exists, so grid answers can affect
        // dependent fields.
        if (findViewById(R.id.ln_form) != null) {
            triggerLogicWorkout(null, null);
        }
    }

    // -----------------------------------------------------------------------------
    public void formExistsInLibarayMsg(final Cursor formExistsCursor){
        MaterialDialog.Builder dialog = Shared.getDialog(this, String.format(getResources().getString(R.string.lbl_form_exists_msg), form.FormName),
                getResources().getString(R.string.lbl_form_exists));
        dialog.positiveText(getResources().getString(R.string.lbl_keep_all))
                .negativeText(getResources().getString(R.string.lbl_overwrite))
                .neutralText(getResources().getString(R.string.lbl_cancel))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        addFormToLibrary(false, "TEMPLATE_FORM");
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // iterate and delete
                        if (formExistsCursor.moveToFirst()) {
                            while (!formExistsCursor.isAfterLast()) {
                                long formLiteId = formExistsCursor.getLong(formExistsCursor.getColumnIndexOrThrow("_id"));
                                String where = "FormId=" + formLiteId;
                                // delete locally saved field
                                getContentResolver().delete(Base.FormFields.CONTENT_URI, where, null);
                                Uri deleteUri = ContentUris.withAppendedId(Base.Forms.CONTENT_URI, formLiteId);
                                logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteId).toString());
                                // delete local saved form
                                getContentResolver().delete(deleteUri, null, null);
                                formExistsCursor.moveToNext();
                            }
                        }
                        formExistsCursor.close();
                        addFormToLibrary(false, "TEMPLATE_FORM");
                    }
                });

        Shared.setDialogButtonPadding(dialog.show());
    }

    /**
     * Builds a FormHelper from the current state. Stages are attached only when stages exist and
     * functionType is 8, unlike addFormToLibrary, which attaches them whenever stages exist.
     */
    public void saveIncompleteForm(boolean emailSubmit, boolean backPressNavigateFormLibrary) {
        FormHelper formHelper = new FormHelper(this, form, formFields, people, property, mapAddedGridFields, functionType, accessToken, false,
                stageFormSubmission, stageTracker, FormActivity.mapFormTokens, submittedFormFields, mExecuteLocalFormEndpointList);
        if (stages != null) {
            if (functionType == 8) {
                formHelper.setFormStages(stages.formStages);
            }
        }
        formHelper.saveIncompleteForm(emailSubmit, backPressNavigateFormLibrary);
    }

    // ------------------------
    // "auto" save the form to the library under a dated, numbered name

    private void autoSaveForm() {
        boolean noJobLoaded = Shared.job == null;

        if (functionType != 10 && functionType != 8 && noJobLoaded) {

            String currentDateTime = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

            String savedFormName = form.FormName + "_" + currentDateTime;

            String selection = "SavedFormName like ?";
            // The LIKE pattern matches any saved name that contains the base name, and moveToLast
            // takes the final row in the provider's order.
            Cursor c = getContentResolver().query(Base.Forms.CONTENT_URI, new String[]{"_id", "SavedFormName"}, selection, new String[]{"%" + savedFormName + "%"}, null);

            if (c != null) {
                if (c.moveToLast()) {
                    // check if we already have the same form being saved
                    String paramLastSavedFormNumber = c.getString(1);
                    String[] arr = paramLastSavedFormNumber.split("_");
                    String lastSavedFormNumber = arr[arr.length - 1];
                    int latestFormNum = Integer.valueOf(lastSavedFormNumber);
                    int incrementedNumber = latestFormNum + 1;
                    savedFormName += "_" + incrementedNumber;
                } else {
                    savedFormName += "_1";
                }
                c.close();
            } else {
                savedFormName += "_1";
            }
            FormActivity.this.form.localSavedName = savedFormName;

            addFormToLibrary(true, FormActivity.this.form.localSavedName);

            // Setting functionType to 8 makes later calls fail the check above, so a screen
            // auto-saves at most once.
            functionType = 8;
        }
    }


    // -----------------------------------------------------------------------------

    public void updateDB(final FormFields formFields) {
        FormFieldSaveHelper formFieldSaveHelper = new FormFieldSaveHelper(context, functionType, stageTracker, people, property,
                form, mapAddedGridFields, formDialog, rendererHelper);
        formFieldSaveHelper.updateDB(formFields);
    }


    /**
     * Same setup as updateDB, but the whole list is written in one bulk call.
     */
    public void updateFieldsDB(final ArrayList<FormFields> formFieldsList) {
        FormFieldSaveHelper formFieldSaveHelper = new FormFieldSaveHelper(context, functionType, stageTracker, people, property,
                form, mapAddedGridFields, formDialog, rendererHelper);

        formFieldSaveHelper.updateBulkFields(formFieldsList);
    }

    //-----------------------------------------------------------------------------


    public void addFormToLibrary(final boolean saveForLater, final String savedFormName) {
        // The type the form is open with now: autoSaveForm sets 8 as soon as this task is started.
        final int type = functionType;
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                FormActivity.this.progressDialog = new UICustomProgressDialog(FormActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(getResources().getString(R.string.msg_processing));
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // Runs off the main thread, reading the activity's fields at that moment, so the
                // helper sees any grid rows added since the task started.
                FormHelper formHelper = new FormHelper(FormActivity.this.context, FormActivity.this.form, FormActivity.this.formFields, FormActivity.this.people, FormActivity.this.property, FormActivity.mapAddedGridFields, type, accessToken, false,
                        stageFormSubmission, stageTracker, FormActivity.mapFormTokens, submittedFormFields, mExecuteLocalFormEndpointList);

                if (FormActivity.this.stages != null)
                    formHelper.setFormStages(FormActivity.this.stages.formStages);
                long formLiteID = formHelper.addFormToLibrary(saveForLater, savedFormName, false, false, false);
                // Only the auto-save path keeps the returned id in form.FormLiteID, so later saves
                // can refer to that stored form.
                if (saveForLater) {
                    // keep the id of the auto saved form
                    FormActivity.this.form.FormLiteID = formLiteID;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
        }.execute();
    }

    /**
     * Runs submitForm(printTemplate) off the main thread behind a spinner that cannot be
     * cancelled. The form state is logged before and after submission, so the log shows any change
     * the submit made.
     */
    public void submitFormData(final String printTemplate) {
        logger.debug("submitFormData");
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                logger.debug(new LogEntry(FormActivity.this.form, FormActivity.this.formFields, FormActivity.this.people, FormActivity.this.property, null).toString());

                FormActivity.this.progressDialog = new UICustomProgressDialog(FormActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(getResources().getString(R.string.msg_processing));
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... voids) {

                logger.debug(new LogEntry(FormActivity.this.form, FormActivity.this.formFields, FormActivity.this.people, FormActivity.this.property, null).toString());

                submitForm(printTemplate);

                logger.debug(new LogEntry(FormActivity.this.form, FormActivity.this.formFields, FormActivity.this.people, FormActivity.this.property, null).toString());

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
        }.execute();
    }

    /*
     * Submits a filled-in form, either as a single page or as a sequence of stages shown one at a
     * time. submitForm builds a FormHelper over the current state and merges the original fields with
     * every stage's fields up to stageTracker. It gathers the local endpoints of the form and the
     * current stage without duplicate IDs, then hands the XML to the helper to store and process.
     * After a real (non-preview) submission, it either launches DeviceEndpointsActivity for the
     * endpoints whose execute-when conditions hold, or calls submitFormResponse directly.
     * submitFormResponse then advances, repeats or finishes the stage sequence and writes the current
     * stage back through the content resolver.
     */
    /*
     * Stage progress rests on stageTracker: 0 means the original fields are on screen, and any higher
     * value k means the stage at index k-1 is the one displayed and about to be submitted, which is
     * why every stage lookup uses stageTracker - 1.
     */
    /**
     * A null preview_name means a real submission; a non-null value stores the form as
     * PREVIEW_FORM, leaves submittedFormFields untouched and skips endpoint handling and the stage
     * response at the end.
     */
    public void submitForm(String preview_name) {
        logger.debug("submitForm");
        logger.debug(new LogEntry(form, formFields, people, property, null).toString());
        // The helper captures the field lists and maps as they are now; staged paths later swap
        // its field list through setFormFields so the stored XML covers every stage so far.
        FormHelper formHelper = new FormHelper(this, form, formFields, people, property, mapAddedGridFields, functionType, accessToken, false, stageFormSubmission, stageTracker, mapFormTokens, submittedFormFields, mExecuteLocalFormEndpointList);

        //generate XML
        String xml = formHelper.generateXML(formFields, new ArrayList<>());
        logger.debug("xml :{}", xml);
        // A second helper built from the context alone records the generated XML under the
        // "Submit-button" label, before any stage merging happens.
        new FormHelper(context).logFormSubmissionDetails("Submit-button", form, people, property, null, xml);

        form.Latitude = FormActivity.formLatitude;
        form.Longitude = FormActivity.formLongitude;


        // With functionType 10 the form is also saved as incomplete before the submission
        // continues.
        if (functionType == 10) {
            formHelper.saveIncompleteForm(false, false);
        }

        if (stages != null) {
            formHelper.setFormStages(stages.formStages);
            ArrayList<FormFields> tempFormFields = new ArrayList<>();

            logger.debug(new LogEntry(form, formFields, people, property, "stageTracker: " + stageTracker + ", formStages count: " + stages.formStages.size()).toString());
            // Equality means the last stage is being submitted: with 3 stages, after the stage at
            // index 2 is shown stageTracker is 3, which matches the stage count.
            if (stageTracker == stages.formStages.size()) {
                //stage iteration complete, so add up all the answers, set current stage as submitted, calculate
                //conditions and save
                stages.formStages.get(stageTracker - 1).setStageSubmitted(true);
                FormStages currentStage = stages.formStages.get(stageTracker - 1);
                // Only real submissions record the stage's answers, so a preview followed by a
                // submit does not add the same answers twice.
                if (preview_name == null) {
                    submittedFormFields.addAll(currentStage.fields);
                }
                // Form-level endpoints are collected into a temporary list and appended
                // afterwards, since adding to mLocalFormEndpointsList while looping over it would
                // fail; an endpoint whose ID is already held is skipped, so with IDs {5} held and
                // {5, 7} on the form only 7 is added.
                if (form.isHasLocalEndPoints() && mLocalFormEndpointsList != null) {
                    ArrayList<LocalFormEndpoint> tempEndpointsList = new ArrayList<>();
                    for (LocalFormEndpoint formEndpoint :
                            form.getLocalFormEndpoints()) {
                        boolean matchingEndpointFound = false;
                        for (LocalFormEndpoint endpoint :
                                mLocalFormEndpointsList) {
                            if (formEndpoint.getFormEndPointID() == endpoint.getFormEndPointID()) {
                                matchingEndpointFound = true;
                                break;
                            }
                        }
                        if (!matchingEndpointFound) {
                            tempEndpointsList.add(formEndpoint);
                        }
                    }
                    mLocalFormEndpointsList.addAll(tempEndpointsList);
                }
                // The current stage's own endpoints are merged the same way, each ID kept once
                // even when the form also lists it.
                if ((currentStage.getLocalFormEndPoints() != null) && (!currentStage.getLocalFormEndPoints().isEmpty())) {
                    ArrayList<LocalFormEndpoint> tempEndpointsList = new ArrayList<>();
                    for (LocalFormEndpoint formEndpoint :
                            currentStage.getLocalFormEndPoints()) {
                        boolean matchingEndpointFound = false;
                        for (LocalFormEndpoint endpoint :
                                mLocalFormEndpointsList) {
                            if (formEndpoint.getFormEndPointID() == endpoint.getFormEndPointID()) {
                                matchingEndpointFound = true;
                                break;
                            }
                        }
                        if (!matchingEndpointFound) {
                            tempEndpointsList.add(formEndpoint);
                        }
                    }
                    mLocalFormEndpointsList.addAll(tempEndpointsList);
                }

                //combine all stages
                tempFormFields.addAll(originalFormFields);
                // Builds original fields followed by stages 0 to stageTracker-1 in order; with
                // stageTracker 3 the list is original + stage 0 + stage 1 + stage 2.
                for (int stageCount = 0; stageCount < stageTracker; stageCount++) {
                    tempFormFields.addAll(stages.formStages.get(stageCount).fields);
                    logger.debug(new LogEntry(form, formFields, people, property, "stageTracker index: " + stageCount + ", stage fields count: " + stages.formStages.get(stageCount).fields.size()).toString());
                }
                // Replaces the helper's field list so the stored form carries the merged answers
                // of all stages, not just the page on screen.
                formHelper.setFormFields(tempFormFields);
                form.setLocalEndpointsPresent(mLocalFormEndpointsList.size() > 0);
                logger.debug(new LogEntry(form, formFields, people, property, null).toString());
                // On the last stage a non-repeating stage is stored with the third flag set, and a
                // repeating one with the fifth flag set instead, the same flag the incremental
                // branch fills from repeatStage.
                if (preview_name != null) {
                    long xmlString = formHelper.addFormToLibrary(true, "PREVIEW_FORM", false, false, false);
                    formHelper.processForm(xmlString, preview_name);
                } else {
                    if (!shouldRepeatStage(currentStage)) {
                        long xmlString = formHelper.addFormToLibrary(true, "SUBMITTED_FORM", true, false, false);
                        formHelper.processForm(xmlString, null);
                    } else {
                        long xmlString = formHelper.addFormToLibrary(true, "SUBMITTED_FORM", false, false, true);
                        formHelper.processForm(xmlString, null);
                    }
                }
            } else {
                //check if first stage to be submitted or incremental stage
                boolean hasNextStage = false;
                boolean repeatStage = false;

                // A positive tracker means a stage, not the original fields, is being submitted.
                if (stageTracker > 0) {
                    stages.formStages.get(stageTracker - 1).setStageSubmitted(true);

                    FormStages currentStage = stages.formStages.get(stageTracker - 1);

                    if (preview_name == null) {
                        submittedFormFields.addAll(currentStage.fields);
                    }

                    if ((currentStage.getLocalFormEndPoints() != null) && (!currentStage.getLocalFormEndPoints().isEmpty())) {
                        ArrayList<LocalFormEndpoint> tempEndpointsList = new ArrayList<>();
                        for (LocalFormEndpoint formEndpoint :
                                currentStage.getLocalFormEndPoints()) {
                            boolean matchingEndpointFound = false;
                            for (LocalFormEndpoint endpoint :
                                    mLocalFormEndpointsList) {
                                if (formEndpoint.getFormEndPointID() == endpoint.getFormEndPointID()) {
                                    matchingEndpointFound = true;
                                    break;
                                }
                            }
                            if (!matchingEndpointFound) {
                                tempEndpointsList.add(formEndpoint);
                            }
                        }
                        mLocalFormEndpointsList.addAll(tempEndpointsList);
                    }
                    // The repeat result is kept because it feeds both hasNextStage and the fifth
                    // flag given to addFormToLibrary.
                    repeatStage = shouldRepeatStage(currentStage);
                    // A repeat counts as a next stage, but terminate overrides both: display
                    // false, repeat true, terminate false gives true, while terminate true always
                    // gives false.
                    hasNextStage = (shouldDisplayNextStage(currentStage) || repeatStage) && !shouldTerminateStage(currentStage);
                    //combine all stages
                    tempFormFields.addAll(originalFormFields);
                    for (int stageCount = 0; stageCount < stageTracker; stageCount++) {
                        tempFormFields.addAll(stages.formStages.get(stageCount).fields);
                        logger.debug(new LogEntry(form, formFields, people, property, "stageTracker index: " + stageCount + ", stage fields count: " + stages.formStages.get(stageCount).fields.size()).toString());
                    }
                    formHelper.setFormFields(tempFormFields);
                } else {
                    //first stage submission, combine original fields
                    hasNextStage = shouldDisplayFirstStage();
                    if (preview_name == null) {
                        submittedFormFields.addAll(originalFormFields);
                    }
                }
                // Form-level endpoints are added only once no further stage will be shown, so they
                // are gathered at the end of the sequence rather than after every stage.
                if ((!hasNextStage) && form.isHasLocalEndPoints()) {
                    ArrayList<LocalFormEndpoint> tempEndpointsList = new ArrayList<>();
                    for (LocalFormEndpoint formEndpoint :
                            form.getLocalFormEndpoints()) {
                        boolean matchingEndpointFound = false;
                        for (LocalFormEndpoint endpoint :
                                mLocalFormEndpointsList) {
                            if (formEndpoint.getFormEndPointID() == endpoint.getFormEndPointID()) {
                                matchingEndpointFound = true;
                                break;
                            }
                        }
                        if (!matchingEndpointFound) {
                            tempEndpointsList.add(formEndpoint);
                        }
                    }
                    mLocalFormEndpointsList.addAll(tempEndpointsList);
                }
                // The flag reflects both stage and form endpoints gathered so far and is read
                // again by submitFormResponse for unstaged forms.
                form.setLocalEndpointsPresent(mLocalFormEndpointsList.size() > 0);

                logger.debug(new LogEntry(form, formFields, people, property, null).toString());
                if (preview_name != null) {
                    // The fourth flag is set only when this submission ends the sequence.
                    long xmlString = formHelper.addFormToLibrary(true, "PREVIEW_FORM", false, !hasNextStage, repeatStage);
                    formHelper.processForm(xmlString, preview_name);
                } else {
                    long xmlString = formHelper.addFormToLibrary(true, "SUBMITTED_FORM", false, !hasNextStage, repeatStage);
                    formHelper.processForm(xmlString, null);
                    // Incomplete-form files are removed only after a real submission, never after
                    // a preview.
                    deleteIncompleteFormsData();
                }
            }
        } else {
            // Unstaged form: every field on screen is the complete answer set.
            if (preview_name == null) {
                submittedFormFields.addAll(formFields);
            }
            if (form.isHasLocalEndPoints() && form.getLocalFormEndpoints() != null) {
                ArrayList<LocalFormEndpoint> tempEndpointsList = new ArrayList<>();
                for (LocalFormEndpoint formEndpoint :
                        form.getLocalFormEndpoints()) {
                    boolean matchingEndpointFound = false;
                    for (LocalFormEndpoint endpoint :
                            mLocalFormEndpointsList) {
                        if (formEndpoint.getFormEndPointID() == endpoint.getFormEndPointID()) {
                            matchingEndpointFound = true;
                            break;
                        }
                    }
                    if (!matchingEndpointFound) {
                        tempEndpointsList.add(formEndpoint);
                    }
                }
                mLocalFormEndpointsList.addAll(tempEndpointsList);
            }
            form.setLocalEndpointsPresent(mLocalFormEndpointsList.size() > 0);
            // Temporary pictures are removed only when no local endpoint was gathered; the folder
            // is named from each Picture field's FormId and FormVersionID under the app's files
            // directory.
            if (!form.isLocalEndpointsPresent()) {
                for (FormFields formField : this.formFields) {
                    String fileForDeletion;
                    if (formField.ElementType.equals("Picture")) {
                        if (preview_name == null) {
                            String pictureFolder = "/Temp Form Pictures/" + formField.FormId + "-" + formField.FormVersionID;
                            fileForDeletion = String.format("%1$s%2$s/%3$s", getFilesDir(), pictureFolder, formField.AnswerFile);
                            new File(fileForDeletion);
                            Shared.deleteDirectory(new File(getFilesDir() + "/" + pictureFolder));
                        }
                    }
                }
            }


            logger.debug(new LogEntry(form, formFields, people, property, null).toString());
            if (preview_name != null) {
                long xmlString = formHelper.addFormToLibrary(true, "PREVIEW_FORM", true, true, false);
                formHelper.processForm(xmlString, preview_name);
            } else {
                // When Shared.job is set, a note is queued for the job ID from JobConstants before
                // the form is stored.
                if (Shared.job != null) {
                    callAddNoteAPI(JobConstants.JOB_ID, form.FormName);
                }
                long xmlString = formHelper.addFormToLibrary(true, "SUBMITTED_FORM", true, true, false);
                formHelper.processForm(xmlString, null);
                deleteIncompleteFormsData();
            }
        }
        // After a real submission, gathered endpoints go through processLocalEndpoints, which
        // itself falls back to submitFormResponse when none qualify; with no endpoints the
        // response runs straight away.
        if (preview_name == null) {
            if (!mLocalFormEndpointsList.isEmpty()) {
                processLocalEndpoints(mLocalFormEndpointsList);
            } else {
                submitFormResponse();
            }
        }
    }

    /**
     * Only functionType 8 triggers removal; the whole "Incomplete Forms/<FormLiteID>/" folder
     * under the files directory is deleted recursively if present.
     */
    void deleteIncompleteFormsData() {
        if (functionType == 8) {
            String pictureFolder = getFilesDir() + "/Incomplete Forms/" + form.FormLiteID + "/";
            File deleteMe = new File(pictureFolder);
            if (deleteMe.exists()) {
                deleteRecursive(deleteMe);
            }
        }
    }

    /**
     * Builds one note event and queues it through Shared with the default Realm instance rather
     * than sending it directly; the main detail id is left empty and priority is 0.
     */
    private void callAddNoteAPI(String workID, String formName) {
        ArrayList<Object> listEvent = new ArrayList<>();
        EventRequestAddNote addNoteEvent = new EventRequestAddNote();
        addNoteEvent.setAdded_by(PrefsHelper.getFullName());
        addNoteEvent.setSchedule_id(workID);
        addNoteEvent.setMain_detail_id("");
        addNoteEvent.setTitle("Post-arrival form completed");
        addNoteEvent.setPriority(0);
        // With formName "Inspection" the body reads "<full name> completed Inspection form before
        // work was started."
        addNoteEvent.setBody(PrefsHelper.getFullName() +
                " completed " + formName + " form before work was started.");

        listEvent.add(addNoteEvent);

        Shared.enqueRequest(Realm.getDefaultInstance(), listEvent, workID);
    }

    /**
     * Moves the screen on after a submission: shows the next stage, shows the current stage again
     * when it repeats, or finishes the form, and then stores the stage position on the form row.
     */
    public void submitFormResponse() {

        if (stages != null) {
            ContentValues values = new ContentValues();


            int formStagesSize = stages.formStages.size();

            logger.debug(new LogEntry(form, formFields, people, property, "stageTracker: " + stageTracker + ", formStages count: " + formStagesSize).toString());
            // Last stage: a repeating stage rebuilds its grid segments and is shown again with
            // pagination flagged true, leaving stageTracker unchanged so the same stage is
            // submitted next time.
            if (stageTracker == formStagesSize) {
                //stage iteration complete, finish up form, set completed message, etc
                if (!shouldRepeatStage(stages.formStages.get(stageTracker - 1))) {
                    completeFormAndFinish();
                } else {
                    //Construct Grid Segments here
                    constructGridSegments();
                    setFormFieldsWithPagination(true);
                    updateTokenFieldValues();
                }
            } else {
                //check if repeat stage requested
                boolean repeatStage = false;
                // A tracker of 0 means the original fields were just submitted, so only the
                // first-stage rule decides whether to go on; the method returns early so no stage
                // is written back.
                if (stageTracker == 0) {
                    boolean hasNextStage = shouldDisplayFirstStage();
                    //Stop processing - go to form completion screen
                    if (!hasNextStage) {
                        completeFormAndFinish();
                        return;
                    }
                } else {
                    // Termination is checked after the display rule, so a terminating stage
                    // finishes the form even when a next stage would otherwise show.
                    FormStages currentStage = stages.formStages.get(stageTracker - 1);
                    boolean hasNextStage = shouldDisplayNextStage(currentStage);
                    //Stop processing - go to form completion screen
                    if (!hasNextStage || shouldTerminateStage(currentStage)) {
                        completeFormAndFinish();
                        return;
                    }
                    repeatStage = shouldRepeatStage(currentStage);
                }
                // Not repeating: the stage at index stageTracker is the next one, e.g. tracker 1
                // shows formStages.get(1) and then becomes 2.
                if (!repeatStage) {
                    //show next stage fields
                    FormStages nextStage = stages.formStages.get(stageTracker);
                    values = new ContentValues();
                    values.put("CurrentGUID", (nextStage.StageGuid));
                    // A blocking next stage marks the task as blocking; a non-blocking one clears
                    // the flag only when the task is not already a blocking task. Status text and
                    // colour are overwritten only when the stage supplies non-empty values.
                    if (task != null) {
                        ContentValues taskValues = new ContentValues();
                        if (nextStage.isStatusIsBlocking()) {
                            task.setIsBlocking(true);//Added for setting task as a blocking state
                            taskValues.put("isBlocking", "true");
                        } else if (!task.isBlockingTask()) {
                            task.setIsBlocking(false);//Added for setting task as a blocking state
                            taskValues.put("isBlocking", "false");
                        }
                        if (nextStage.getStatusDescription() != null && !nextStage.getStatusDescription().isEmpty()) {
                            task.setUnprocessedStatus(nextStage.getStatusDescription());
                            taskValues.put("UnprocessedStatus", nextStage.getStatusDescription());
                        }
                        if (nextStage.getStatusColorHexCode() != null && !nextStage.getStatusColorHexCode().isEmpty()) {
                            task.setUnprocessedStatusColor(nextStage.getStatusColorHexCode());
                            taskValues.put("UnprocessedStatusColor", nextStage.getStatusColorHexCode());
                        }
                        taskValues.put("LatestFormCurrentStageGUID", nextStage.StageGuid);
                        setStatusIcon();
                        // Selects the single task row by TaskID and AdapterID, so the stored task
                        // matches the in-memory changes made above.
                        String taskSelection = String.format("%s=%s AND %s='%s'", "TaskID", task.getTaskID(), "AdapterID", task.getAdapterID());
                        getContentResolver().update(Base.AgileTask.CONTENT_URI, taskValues, taskSelection, null);
                    }
                    //Update current Stage in form object
                    form.CurrentStage = stageTracker;
                    // CurrentStage, set just before, is the index of the stage being shown, since
                    // stageTracker is not yet incremented.
                    form.CurrentGUID = nextStage.StageGuid;
                    showPreviousFieldsWorkout(nextStage);
                    // Each new stage starts on its first page.
                    currentPagePosition = 0;
                    //Construct Grid Segments here
                    constructGridSegments();
                    setFormFieldsWithPagination(false);
                    updateTokenFieldValues();
                    // The increment comes last because every lookup above relies on the value from
                    // before this stage was shown.
                    stageTracker++;
                } else {
                    //Construct Grid Segments here
                    constructGridSegments();
                    setFormFieldsWithPagination(true);
                    updateTokenFieldValues();
                }
            }
            // Template forms always store -1 as their stage. In the repeat branches values is
            // still the empty set created above, so only CurrentStage is written.
            if (form.SavedName != null && form.SavedName.equals("TEMPLATE_FORM")) {
                values.put("CurrentStage", -1);
            } else {
                values.put("CurrentStage", form.CurrentStage);
            }

            // The form row is addressed by FormLiteID appended to the forms base URI.
            Uri formUri = ContentUris.withAppendedId(Base.Forms.CONTENT_ID_URI_BASE, form.FormLiteID);

            getContentResolver().update(formUri, values, null, null);
        } else {
            // For an unstaged form this only finishes when endpoints were flagged during
            // submitForm; otherwise it changes nothing.
            if (form.isLocalEndpointsPresent()) {
                completeFormAndFinish();
            }
        }
    }

    /**
     * The argument is normally mLocalFormEndpointsList itself, so the executable list must be
     * built before the clear on the next line empties it.
     */
    public void processLocalEndpoints(ArrayList<LocalFormEndpoint> localFormEndpointArrayList) {
        constructExecuteLocalEndpoints(localFormEndpointArrayList);
        mLocalFormEndpointsList.clear();
        if (mExecuteLocalFormEndpointList != null && !mExecuteLocalFormEndpointList.isEmpty()) {
            // The labelled continue moves to the next endpoint once a form-level match is marked
            // executable, so the stage check below runs only for endpoints that are not
            // form-level.
            localFormEndpointArrayList:
            for (LocalFormEndpoint endpoint :
                mExecuteLocalFormEndpointList) {
                    if (form.isHasLocalEndPoints()) {
                        for (int i = 0; i < form.getLocalFormEndpoints().size(); i++) {
                            if (endpoint.getFormEndPointID() == form.getLocalFormEndpoints().get(i).getFormEndPointID()) {
                                form.getLocalFormEndpoints().get(i).setExecutable(true);
                                continue localFormEndpointArrayList;
                            }
                        }
                    }
                    // Stage endpoints are looked up at stageTracker - 1, so reaching here needs
                    // stages set and a tracker of at least 1.
                    if (stages.formStages.get(stageTracker - 1).getLocalFormEndPoints() != null) {
                        for (int j = 0; j < stages.formStages.get(stageTracker - 1).getLocalFormEndPoints().size(); j++) {
                            if (endpoint.getFormEndPointID() == stages.formStages.get(stageTracker - 1).getLocalFormEndPoints().get(j).getFormEndPointID()) {
                                stages.formStages.get(stageTracker - 1).getLocalFormEndPoints().get(j).setExecutable(true);
                                break;
                            }
                        }
                    }
                }

                // Only qualifying endpoints are sent, together with their grid rows and the form
                // ID, using request code 111.
                Intent intent = new Intent(FormActivity.this, DeviceEndpointsActivity.class);
                submittedFormFieldsForEndpoints = new ArrayList<>(submittedFormFields);
                intent.putExtra("localFormEndpointArrayList", mExecuteLocalFormEndpointList);
                intent.putExtra("localEndpointGridFields", mLocalEndpointGridFieldsMap);
                intent.putExtra("formLiteID", form.FormLiteID);
                startActivityForResult(intent, 111);
            } else {
                // Nothing qualifies, so the stage response runs straight away.
                submitFormResponse();
            }
        }

    /**
     * Decides for each endpoint whether it runs, testing its execute-when condition against the
     * submitted answers. An endpoint with a segment condition is tested against its grid segment's
     * rows plus the submitted fields and records every qualifying TableRowNo; one without a
     * condition qualifies on the first field.
     */
    private void constructExecuteLocalEndpoints(ArrayList<LocalFormEndpoint> localFormEndpointArrayList) {
        ArrayList<Integer> gridRowsNumberList = new ArrayList<>();
        mExecuteLocalFormEndpointList = new ArrayList<>();
        ArrayList<FormFields> formSegmentFields = new ArrayList<>();
        for (LocalFormEndpoint endpoint :
                localFormEndpointArrayList) {
            LocalFormEndpointExecuteWhen executeWhen = endpoint.getExecuteWhen();
            boolean isSegmentEndpoint = false;
            if (executeWhen != null) {
                isSegmentEndpoint = true;
                formSegmentFields = getGridSegmentFields(endpoint, mapAddedGridFieldsGuid);
            }
            formSegmentFields.addAll(submittedFormFields);
            if (formSegmentFields.size() > 0) {
                for (FormFields formFields : formSegmentFields) {
                    // With no variable to test, a segment endpoint collects every row number,
                    // while a plain endpoint is added once and the loop stops.
                    if (executeWhen == null || executeWhen.getVariableGuid().isEmpty()) {
                        if (isSegmentEndpoint) {
                            gridRowsNumberList.add(formFields.TableRowNo);
                            continue;
                        }
                        mExecuteLocalFormEndpointList.add(endpoint);
                        break;
                    } else {
                        String answerValue = executeWhen.getVariableAnswerGuid();
                        if (executeWhen.getVariableGuid().equals(formFields.ControlGUID)) {
                            // An unchecked or unparseable checkbox answer lowercases the expected
                            // value before comparing.
                            if (formFields.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                                if ((!Boolean.parseBoolean(formFields.MultichoiceAnswer))) {
                                    answerValue = answerValue.toLowerCase();
                                }
                            }
                            // When an answer ID other than -1 is given, the text is blanked so the
                            // check relies on the ID: "42" compares ID 42 with empty text, "-1"
                            // keeps the text, and an empty ID passes 0.
                            if ((!executeWhen.getVariableAnswerId().isEmpty()) && (Long.valueOf(endpoint.getExecuteWhen().getVariableAnswerId()) != -1)) {
                                answerValue = "";
                            }
                            boolean result = FormCheckerHelper.isConditionSatisfied(formFields, answerValue,
                                    (!executeWhen.getVariableAnswerId().isEmpty()) ? Long.valueOf(executeWhen.getVariableAnswerId()) : 0,
                                    executeWhen.getVariableLogicalOperator().getLogicalOperatorNumVal());
                            if (result) {
                                if (isSegmentEndpoint) {
                                    gridRowsNumberList.add(formFields.TableRowNo);
                                    continue;
                                }
                                mExecuteLocalFormEndpointList.add(endpoint);
                                break;
                            }
                        } else {
                            if (isSegmentEndpoint) {
                                gridRowsNumberList.add(formFields.TableRowNo);
                                continue;
                            }
                            mExecuteLocalFormEndpointList.add(endpoint);
                            break;
                        }
                    }
                }
                // A segment endpoint is added once if any row qualified; row numbers of -1 are
                // then dropped, walking backwards so each removal leaves the unvisited indices
                // unchanged. Comparing with the int literal unboxes each Integer, so this is a
                // numeric test.
                if (gridRowsNumberList.size() > 0) {
                    mExecuteLocalFormEndpointList.add(endpoint);
                    for (int i = gridRowsNumberList.size() - 1; i >= 0; i--){
                        if (gridRowsNumberList.get(i) == -1){
                            gridRowsNumberList.remove(i);
                        }
                    }
                    mLocalEndpointGridFieldsMap = seperateGridRows(gridRowsNumberList, endpoint);
                }
            } else {
                // With no fields to test, the endpoint is added without any condition check.
                mExecuteLocalFormEndpointList.add(endpoint);
            }
            // Row numbers are reset so one endpoint's rows never reach the next.
            gridRowsNumberList = new ArrayList<>();
        }
    }

    /**
     * Returns a new list holding the rows stored under the endpoint's segment GUID, or an empty
     * list when no key matches. The copy keeps the shared static map's list unchanged when the
     * caller appends the submitted fields. Callers must pass an endpoint whose execute-when is
     * set.
     */
    private ArrayList<FormFields> getGridSegmentFields(LocalFormEndpoint localFormEndpoint, Map<String, ArrayList<FormFields>> fieldsMap) {
        ArrayList<FormFields> formFieldsArrayList = new ArrayList<>();

        for (Map.Entry<String, ArrayList<FormFields>> entry : fieldsMap.entrySet()) {
            if (entry.getKey().equals(localFormEndpoint.getExecuteWhen().getSegmentGuid())) {
                formFieldsArrayList.addAll(entry.getValue());
                return formFieldsArrayList;
            }
        }
        return formFieldsArrayList;
    }

    /*
     * Runs one form on screen: it shows the form's fields stage by stage, decides from earlier answers
     * whether a stage is shown, repeated or ended, and then finishes, saves or discards the form.
     * Every stage check builds a list from originalFormFields plus some stage fields chosen by
     * stageTracker. It then passes the first field whose ControlGUID matches to
     * FormCheckerHelper.isConditionSatisfied. Completion depends on mExecuteLocalFormEndpointList: the
     * screen stays open while endpoints are outstanding, and template forms have their endpoints reset
     * rather than deleted. Image answers open in a gallery, and files in an incomplete form's folder
     * that no answer names are removed. The static fields are shared by every instance of this
     * activity.
     */
    /*
     * Handles viewing and user interaction with a form.
     */
    /**
     * Closes the form with RESULT_OK unless local endpoints still block it. If that happens it
     * returns without finishing and keeps the screen open. Before closing, it deletes a stored
     * non-template form whose endpoint list is empty, resets endpoints of a template form, and
     * clears pending field data.
     */
    public void completeFormAndFinish() {
        logger.debug(new LogEntry(form, formFields, people, property, null).toString());

        // Stay on the form while local endpoints are outstanding.
        if (form.isLocalEndpointsPresent()) {
            // Since && binds tighter than ||, this reads (list is null, or list is non-empty and
            // not all executed) and not already seen. Example: three endpoints, two executed, flag
            // false gives early return; the same with the flag true continues.
            if ((mExecuteLocalFormEndpointList == null
                    || !mExecuteLocalFormEndpointList.isEmpty() && !FormCheckerHelper.allEndPointsExecuted(mExecuteLocalFormEndpointList)
                    ) && !taskFormAlreadySeenEndpoints) {
                return;
            }
        }

        // Delete incomplete or awaiting endpoints forms
        if (form.isLocalEndpointsPresent()
                && mExecuteLocalFormEndpointList != null
                && mExecuteLocalFormEndpointList.isEmpty()
                && (form.SavedName != null && !form.SavedName.equals("TEMPLATE_FORM"))
                ) {
            // Row URI for the stored form, built from FormLiteID rather than FormId.
            Uri uri = ContentUris.withAppendedId(Base.Forms.CONTENT_ID_URI_BASE, form.FormLiteID);
            logger.debug(new LogEntry(form, formFields, people, property, null).toString());
            FormHelper formHelper = new FormHelper(this);
            // Delete the form whether it was a pending or incomplete form.
            formHelper.deleteFormAndContents(uri);

        } else if (form.SavedName != null && form.SavedName.equals("TEMPLATE_FORM")) {
            //reset Local Endpoint
            resetLocalEndpoints(mExecuteLocalFormEndpointList);
        }

        // If this is a pending form, then delete all the field data.
        if (FormHelper.isPendingForm(functionType)) {
            formFieldsDao.deleteFormField(pendingFormUniqueId, true);
        }

        // Return to previous activity
        Intent intent = new Intent();
        // The caller gets request code 1005 and the server FormId through the result intent.
        intent.putExtra("requestCode", 1005);
        intent.putExtra("formID", form.FormId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Rebuilds formFields for a stage. With ShowPreviousFields true, the original fields and every
     * stage up to CurrentStage are placed on one page, and earlier fields become read-only.
     * Otherwise only this stage's fields are shown, all on page 1. Either way serverFields
     * receives a fresh copy of the result.
     */
    private void showPreviousFieldsWorkout(FormStages stage){

        if(Boolean.parseBoolean(stage.ShowPreviousFields)){
            // Takes the page of the last original field as the shared page, so originalFormFields
            // must be non-empty and end with its highest page. Integer.valueOf throws if FormPage
            // is not numeric.
            int largestPage = Integer.valueOf(originalFormFields.get(originalFormFields.size() - 1).FormPage);
            for (FormStages stagess : stages.formStages) {
                for (FormFields fieldd : stagess.fields) {
                    // Every stage's fields are moved, not only those about to be shown.
                    fieldd.FormPage = "" + largestPage;
                }
            }
            //formFields is reinitialised here each time just to avoid duplication of fields
            formFields = new ArrayList<>(originalFormFields);
            // Each pass marks everything already in the list read-only, then adds the next stage.
            // Example for CurrentStage 2: pass 0 locks the originals and adds stage 0, pass 1
            // locks stage 0 and adds stage 1, pass 2 locks stage 1 and adds stage 2. Only stage 2
            // stays editable.
            for (int i = 0; i <= form.CurrentStage; i++) {
                for(FormFields all_prev_form_fields :  formFields){
                    all_prev_form_fields.ReadOnly = "true";
                }
                formFields.addAll(stages.formStages.get(i).fields);
            }
        } else{
            for (FormFields field : stage.fields) {
                field.FormPage = "1";
            }
            // formFields becomes the stage's own list, so edits made through formFields change
            // stage.fields directly.
            formFields = stage.fields;
        }
        setFieldMap();

        // A separate list, so later reassignment of formFields does not change it; the field
        // objects are still shared.
        serverFields = new ArrayList<>();
        serverFields.addAll(formFields);
    }




    /**
     * Checks whether the terminate condition of a stage is met.
     *
     * @param stage current stage
     * @return true if the stage should be terminated
     */
    private boolean shouldTerminateStage(FormStages stage) {
        // A null or empty field id means the stage has no terminate rule, and the method returns
        // false.
        String controlGuid = stage.getTerminateWhenFieldId();
        if(controlGuid != null && controlGuid.length() > 0) {
            String answer = stage.getTerminateWhenAnswer();
            //Get combined answers from originalFields and fields of the stages before the current stage
            ArrayList<FormFields> previousFields = new ArrayList<>(originalFormFields);
            // Only stages before stageTracker are searched, unlike shouldRepeatStage, which
            // includes the current stage.
            for (int i = 0; i < stageTracker; i++) {
                previousFields.addAll(stages.formStages.get(i).fields);
            }

            //get the value of field(s) having the controlGUID
            for (FormFields field : previousFields) {
                String controlData = field.ControlGUID;
                // Only the first field with a matching ControlGUID decides the result; later
                // duplicates are ignored.
                if (controlData.equals(controlGuid)) {
                    if (field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)
                            && !Boolean.parseBoolean(field.MultichoiceAnswer)) {
                        // For a single-choice checkbox the expected answer is lowercased before
                        // comparison, e.g. "True" becomes "true".
                        answer = answer.toLowerCase();
                    }
                    int answerId = stage.getTerminateWhenAnswerId();

                    // When an answer id is set (not -1), the text answer is blanked and the
                    // comparison goes by id. Example: id 42 passes ("", 42); id -1 passes the text
                    // with -1.
                    return FormCheckerHelper.isConditionSatisfied(field, answerId != -1 ? "" : answer, answerId,
                            stage.getTerminateWhenLogicalOperator());
                }
            }
        }
        return false;
    }

    /**
     * Function that checks to see whether or not a form stage should be repeated.
     *
     * @param stage current stage
     * @return true if the stage should be repeated
     */
    private boolean shouldRepeatStage(FormStages stage) {
        String controlGuid = stage.getRepeatUntilFieldId();

        // With no repeat field id, or no field matching it, the stage is not repeated.
        if(controlGuid != null && controlGuid.length() > 0) {

            String answer = stage.getRepeatUntilAnswer();
            //Get combined answers from originalFields and fields of the stages up to the current stage
            ArrayList<FormFields> previousFields = new ArrayList<>(originalFormFields);
            logger.debug(new LogEntry(form, formFields, people, property, "stageTracker: " + stageTracker + ", formStages count: " + stages.formStages.size()).toString());
            // Below the stage count, stages 0 to stageTracker inclusive are added. At the count
            // itself, every stage is added instead, which avoids calling get with an index equal
            // to the size. Example with three stages: tracker 1 adds stages 0 and 1; tracker 3
            // adds all three.
            if(stageTracker != stages.formStages.size()) {
                for (int i = 0; i <= stageTracker; i++) {
                    previousFields.addAll(stages.formStages.get(i).fields);
                    logger.debug(new LogEntry(form, formFields, people, property, "stageTracker index: " + i + ", stage fields count: " + stages.formStages.get(i).fields.size()).toString());
                }
            } else {
                int i = 0;
                // The loop variable hides the stages field; inside the loop it is a single
                // FormStages.
                for (FormStages stages : stages.formStages) {
                    previousFields.addAll(stages.fields);
                    logger.debug(new LogEntry(form, formFields, people, property, "formStages index: " + i + ", stage fields count: " + stages.fields.size()).toString());
                    i++;
                }
            }

            //get the value of field(s) having the controlGUID
            for (FormFields field : previousFields) {
                String controlData = field.ControlGUID;
                if (controlData.equals(controlGuid)) {
                    if (field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)
                            && !Boolean.parseBoolean(field.MultichoiceAnswer)) {
                        answer = answer.toLowerCase();
                    }
                    int answerId = stage.getRepeatUntilAnswerId();

                    // The stage repeats only while its repeat-until answer is not met and its
                    // terminate rule does not fire. Either one being satisfied stops the repeat.
                    boolean conditionSatisfied = FormCheckerHelper.isConditionSatisfied(field, answerId != -1 ? "" : answer, answerId,
                            stage.getRepeatUntilLogicalOperator()) || shouldTerminateStage(stage);
                    return !conditionSatisfied;
                }
            }
        }
        return false;
    }

    /**
     * Helper function that checks, using the form's ExecuteWhen condition, whether or not
     * the first stage should be shown.
     *
     * @return true if the first stage should be displayed
     */
    private boolean shouldDisplayFirstStage() {
        // The ExecuteWhen condition is checked against formFields, not originalFormFields.
        if (form.ExecuteWhenFieldGuid.length() > 0) {

            String answer = form.ExecuteWhenAnswerGuid;

            for (FormFields field : formFields) {
                String controlData = field.ControlGUID;
                if (controlData.equals(form.ExecuteWhenFieldGuid)) {
                    if (field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)
                            && !Boolean.parseBoolean(field.MultichoiceAnswer)) {
                        answer = answer.toLowerCase();
                    }
                    // The answer id is read as a long here, while the stage checks use int ids.
                    long answerId = form.ExecuteWhenAnswerID;
                    return FormCheckerHelper.isConditionSatisfied(field, answerId != -1 ? "" : answer, answerId,
                            form.ExecuteWhenLogicalOperator);
                }
            }
        }
        // With no condition, or no field matching it, the first stage is shown.
        return true;
    }

    /**
     * Helper function that checks whether a stage should be shown. The first of the original form
     * fields or fields of the previous stages that has the control GUID MoveNextWhenFieldID is
     * checked against MoveNextWhenAnswer.
     *
     * @param stage to be checked
     * @return true if the stage should be displayed
     */
    private boolean shouldDisplayNextStage(FormStages stage) {
        if (stage.MoveNextWhenFieldID.length() > 0) {

            String answer = stage.MoveNextWhenAnswer;
            //Get combined answers from originalFields and fields of the stages before the current stage
            ArrayList<FormFields> previousFields = new ArrayList<>(originalFormFields);
            for (int i = 0; i < stageTracker; i++) {
                previousFields.addAll(stages.formStages.get(i).fields);
            }

            //get the value of field(s) having the controlGUID
            for (FormFields field : previousFields) {

                String controlData = field.ControlGUID;
                if (controlData.equals(stage.MoveNextWhenFieldID)) {
                    if (field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)
                            && !Boolean.parseBoolean(field.MultichoiceAnswer)) {
                        answer = answer.toLowerCase();
                    }
                    int answerId = stage.MoveNextWhenAnswerID;
                    return FormCheckerHelper.isConditionSatisfied(field, answerId != -1 ? "" : answer, answerId,
                            Integer.valueOf(stage.MoveNextLogicalOperator));
                }
            }
        }
        // With no MoveNext field, or no field matching it, the stage is shown.
        return true;
    }

    /**
     * Helper method used to reset and update the {@link LocalFormEndpoint} list, marking each
     * endpoint as not executable and clearing its execution result.
     *
     * @param localFormEndpointArrayList endpoint list to be reset and updated.
     */
    private void resetLocalEndpoints
    (ArrayList<LocalFormEndpoint> localFormEndpointArrayList) {
        // A null or empty list makes no DAO call.
        if (localFormEndpointArrayList != null && localFormEndpointArrayList.size() > 0) {
            for (LocalFormEndpoint localFormEndpoint : localFormEndpointArrayList) {
                localFormEndpoint.setExecutable(false);
                localFormEndpoint.setExecutedSuccessfully(null);
            }
            // All flags are changed first, then stored in one batch update.
            localFormEndpointDao.updateLocalEndpoints(localFormEndpointArrayList);
        }
    }

    /**
     * Displays dialog informing user that endpoints haven't been completed and lets them either
     * leave the form or view the device endpoints.
     */

    private void confirmEndPointsComplete() {

        // Offers three choices: leave anyway, open the device endpoints screen, or cancel and stay
        // on the form.
        MaterialDialog.Builder dialog = Shared.getDialog(FormActivity.this,
                getResources().getString(R.string.msg_form_incomplete_endpoints),
                getResources().getString(R.string.lbl_incomplete_endpoints));
        dialog.positiveText(getResources().getString(R.string.yes))
                .neutralText(getResources().getString(R.string.lbl_view_device_endpoints))
                .negativeText(getResources().getString(R.string.cancel))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Leaving here finishes without a result and does not delete the stored
                        // form, unlike completeFormAndFinish; only template endpoints and pending
                        // field data are cleared.
                        if (form.SavedName != null && form.SavedName.equals("TEMPLATE_FORM")) {
                            //reset Local Endpoint
                            resetLocalEndpoints(mExecuteLocalFormEndpointList);

                        }
                        // If this is a pending form, then delete all the field data.
                        if (FormHelper.isPendingForm(functionType)) {
                            formFieldsDao.deleteFormField(pendingFormUniqueId, true);
                        }
                        finish();
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Intent deviceEndpointIntent = new Intent(FormActivity.this, DeviceEndpointsActivity.class);
                        // The static handoff must be set before the activity starts, because
                        // DeviceEndpointsActivity reads the fields from there and not from the
                        // intent.
                        submittedFormFieldsForEndpoints = new ArrayList<>(submittedFormFields);
                        deviceEndpointIntent.putExtra("formLiteID", form.FormLiteID);
                        deviceEndpointIntent.putExtra("localFormEndpointArrayList", mExecuteLocalFormEndpointList);
                        deviceEndpointIntent.putExtra("localEndpointGridFields", mLocalEndpointGridFieldsMap);

                        // Started for result with request code 111; the result is handled outside
                        // this listing.
                        startActivityForResult(deviceEndpointIntent, 111);

                    }
                });
        MaterialDialog mMaterialDialog = dialog.show();
        // Padding is applied after show, once the dialog's buttons exist.
        Shared.setDialogButtonPadding(mMaterialDialog);

    }


    /**
     * With templates, it lists their names and submits the template at the chosen index. With
     * none, it submits at once with a blank template id. If the list dialog is cancelled, nothing
     * is submitted from here.
     */
    @Override
    public void displayPDFTemplates(final List<FormPdfTemplate> formPdfTemplates) {
        if (formPdfTemplates.size() > 0) {
            pdfTemplateArray = new CharSequence[formPdfTemplates.size()];
            for (int i = 0; i < formPdfTemplates.size(); i++) {
                pdfTemplateArray[i] = formPdfTemplates.get(i).getName();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.lbl_select_template);
            builder.setItems(pdfTemplateArray, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int formPdfTemplateId) {
                    formPdfTemplate = formPdfTemplates.get(formPdfTemplateId).getFormPdfTemplateID();
                    submitForm(formPdfTemplate);
                }
            });

            AlertDialog alert = builder.create();
            alert.show();
        } else {
            formPdfTemplate = "";
            submitForm(formPdfTemplate);
        }
    }

    /**
     * Receives the form preview result. The form and its contents are deleted first; on success
     * the downloaded PDF in the Temp folder is opened in a new PDF activity, otherwise an error
     * dialog is shown.
     *
     * @param status status of form preview result
     * @param item   ExplorerItem containing the file data
     * @param formID the form lite ID of the current form
     */
    @Override
    public void previewForm(String status, ExplorerItem item, long formID) {

        // The stored form is deleted before the status is checked, so a failed preview also
        // removes it.
        final Uri uri = ContentUris.withAppendedId(Base.Forms.CONTENT_ID_URI_BASE, formID);
        logger.debug(new LogEntry(form, formFields, people, property, null).toString());
        FormHelper formHelper = new FormHelper(FormActivity.this);
        formHelper.deleteFormAndContents(uri);

        if (status.equals("REQUEST SUCCESS")) {
            String action = Intent.ACTION_VIEW;
            // The PDF is expected under the app's Temp folder with the item's file name. The plain
            // path is parsed into a Uri without a scheme.
            final String path = new File(getFilesDir(), "/Temp/" + item.getFileName()).getAbsolutePath();
            Uri fileURI = Uri.parse(path);
            Intent muPDFIntent = new Intent(getBaseContext(), MuPDFActivityFull.class);
            muPDFIntent.setAction(action);
            muPDFIntent.setData(fileURI);

            startActivity(muPDFIntent);
            // Fullscreen is set in preferences after the viewer is launched.
            PrefsHelper.setFullscreen(true);
        } else {
            Shared.MsgDialog(FormActivity.this, getString(R.string.lbl_form_preview_error), getString(R.string.msg_notification));
        }
    }

    private void confirmBack() {
        // Mode 7 asks before discarding. Choosing yes resets template endpoints, clears pending
        // data, empties the Temp Forms and pictures folders, then finishes; choosing no keeps the
        // screen open. Mode 10 saves in the background without submitting and closes when done.
        // Any other mode finishes at once without saving.
        if (functionType == 7) {
            MaterialDialog.Builder dialog = Shared.getDialog(context,
                    getResources().getString(R.string.lbl_discard_form_changes),
                    getResources().getString(R.string.msg_notification));
            dialog.positiveText(getResources().getString(R.string.yes))
                    .negativeText(getResources().getString(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                            if (form.SavedName != null && form.SavedName.equals("TEMPLATE_FORM")) {
                                //reset Local Endpoint
                                resetLocalEndpoints(mExecuteLocalFormEndpointList);

                            }
                            // If this is a pending form, then delete all the field data.
                            if (FormHelper.isPendingForm(functionType)) {
                                formFieldsDao.deleteFormField(pendingFormUniqueId, true);
                            }
                            deleteRecursive(new File(getFilesDir() + "/Temp Forms/"));
                            deleteRecursive(new File(getFilesDir() + "/pictures/"));
                            finish();
                        }
                    });
            MaterialDialog mMaterialDialog = dialog.show();
            Shared.setDialogButtonPadding(mMaterialDialog);
        } else if (functionType == 10) {
            saveForm(false, false, true);
        } else {
            finish();
        }
    }

    private void deleteUnusedFiles() {
        // Runs only in mode 8. It deletes each file in the form's Incomplete Forms folder that no
        // comma-separated AnswerFile entry names, checking form fields first and then every added
        // grid field. Example: AnswerFile "a.jpg,b.jpg" keeps a.jpg and b.jpg, and deletes c.jpg.
        if (functionType == 8) {
            String formPath = getFilesDir() + "/Incomplete Forms/" + form.FormLiteID + "/";

            File folder = new File(formPath);
            File[] listOfFiles = folder.listFiles();
            // A form saved without any files, as sending a stage from the catalogue leaves it, has
            // no folder, so there is nothing to delete.
            if (listOfFiles == null)
                return;

            FormFields field;
            String[] answerFiles;
            Boolean fileExists = false;

            // File.getPath of a listed child is the folder path plus separator plus name, so it
            // equals formPath + fileName exactly because formPath ends with "/".
            for (File file : listOfFiles) {

                //Loop through all the form saved image names and compare to file name
                Iterator itFormFields = formFields.iterator();

                // The scan stops at the first field that names this file.
                while ((itFormFields.hasNext()) && !fileExists) {

                    //Loop through all the form's answer files and compare with same answer files in the form
                    field = (FormFields) itFormFields.next();
                    if (!TextUtils.isEmpty(field.AnswerFile)) {
                        answerFiles = field.AnswerFile.split(",");

                        for (String fileName : answerFiles) {

                            //If form's answer file and file name are same, break out
                            if (file.getPath().equals(formPath + fileName)) {
                                fileExists = true;
                                break;
                            }
                        }
                    }

                }

                //Check to see if grid has edited or added images that are not part of the original form
                if (!fileExists) {
                    for (Map.Entry<Integer, ArrayList<FormFields>> entry : mapAddedGridFields.entrySet()) {
                        // This local list hides the formFields field for the rest of the grid
                        // loop.
                        ArrayList<FormFields> formFields = entry.getValue();

                        //Loop through all the form saved image names and compare to file name
                        Iterator itGridFields = formFields.iterator();

                        //Loop through all the form's answer files and compare with same answer files in the form
                        while ((itGridFields.hasNext()) && !fileExists) {
                            field = (FormFields) itGridFields.next();
                            if (!TextUtils.isEmpty(field.AnswerFile)) {
                                answerFiles = field.AnswerFile.split(",");

                                for (String fileName : answerFiles) {

                                    //If form's answer file and file name are same, break out
                                    if (file.getPath().equals(formPath + fileName)) {
                                        fileExists = true;
                                        break;
                                    }
                                }
                            }
                        }

                        // Once a grid entry names the file, the remaining map entries are skipped.
                        if (fileExists) {
                            break;
                        }
                    }

                }


                if (!fileExists) {
                    file.delete();
                }
                // Reset for the next file, otherwise one match would keep every later file.
                fileExists = false;
            }
        }

    }

    /**
     * Function that saves an incomplete form or pending form in the background and dismisses the
     * progress dialog once saving completes.
     *
     * @param submitForm  passed on to saveIncompleteForm
     * @param showMsg     passed on to saveIncompleteForm
     * @param closeScreen true if the activity is to be finished once saving completes
     */
    private void saveForm(final boolean submitForm, final boolean showMsg, final boolean closeScreen) {

        // onPreExecute shows the spinner on the UI thread. saveIncompleteForm then runs on a
        // background thread. onPostExecute dismisses the spinner on the UI thread and finishes
        // only when closeScreen is true.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = new UICustomProgressDialog(context);
                progressDialog.setMessage("Saving data, please wait...");
                progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... params) {
                saveIncompleteForm(submitForm, showMsg);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                progressDialog.dismiss();

                if (closeScreen) {
                    finish();
                }
            }
        }.execute();
    }

    @Override
    public void onBackPressed() {
        // Back always goes through confirmBack, so the mode decides whether to ask, save or close.
        confirmBack();
    }

    @Override
    public void onImageClick(View v) {
        // Assumes the image view's grandparent is a LinearLayout whose id is the field id; any
        // other layout makes the cast throw.
        currentFieldID = ((LinearLayout) v.getParent().getParent()).getId();
        Object tag = ((LinearLayout) v.getParent().getParent()).getTag();
        if ((tag != null) && (tag.toString().equals("formDialog"))) {
            formDialog = true;
        }

        Intent galleryIntent = new Intent(context, GalleryActivity.class);
        // Full paths of the field's images, built by getImagePathList.
        galleryIntent.putExtra("images", getImagePathList(currentFieldID));
        galleryIntent.putExtra("formName", form.FormName);
        galleryIntent.putExtra("fieldID", currentFieldID);

        ((Activity) context).startActivityForResult(galleryIntent, 9001);
    }

    private ArrayList<String> getImagePathList(int fieldID) {
        // Mode 8 reads images from the form's Incomplete Forms folder; every other mode uses Temp
        // Forms.
        String formPath = (functionType != 8) ? getFilesDir() + "/Temp Forms/" : getFilesDir() + "/Incomplete Forms/" + form.FormLiteID + "/";

        FormFields formField = getFormField(fieldID);

        ArrayList<String> answerFiles = new ArrayList<>();
        // Each comma-separated name is prefixed with the folder. Example: mode 8, FormLiteID 12,
        // "a.jpg,b.jpg" gives ".../Incomplete Forms/12/a.jpg" and ".../Incomplete Forms/12/b.jpg".
        Collections.addAll(answerFiles, formField.AnswerFile.split(","));

        for (int i = 0; i < answerFiles.size(); i++) {
            answerFiles.set(i, formPath + answerFiles.get(i));
        }
        return answerFiles;
    }

    @Override
    public void onImageDeleteClick(View v) {
        // The same "formDialog" tag check as in onImageClick chooses which field list the deletion
        // works on.
        Object tag = ((LinearLayout) v.getParent().getParent()).getTag();
        if ((tag != null) && (tag.toString().equals("formDialog"))) {
            formDialog = true;
        }

        deleteImages(v, (formDialog) ? formDialogFields : formFields);
    }

    /*
     * Drives a form screen. After the user confirms, deleteImages clears the stored attachment list of
     * one field on a background thread and then empties that field's image row on the main thread.
     * showUploadLimitLabel reveals the size-limit banner once, the first time a media or file field is
     * handled. A broadcast receiver for "Refresh_data" shows a dialog when a pushed notification names
     * this activity's form; onPause unregisters it, so registerNotificationBCReceiver must be called
     * again before the next push can arrive. The nested fragment holds per-page widget state.
     */
    /**
     * The clicked view's parent holds the image thumbnails, and its grandparent's view id is the
     * FieldId of the field whose attachments are cleared.
     */
    public void deleteImages(final View view, final ArrayList<FormFields> formFields) {
        // A new single-thread executor is created on every call, so the database update runs off
        // the main thread without blocking the dialog.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        final LinearLayout ln_container = (LinearLayout) view.getParent().getParent();
        final ViewGroup ln_image_delete_container = (ViewGroup) view.getParent();
        MaterialDialog.Builder alertBuilderSettings = Shared.getDialog(context, context.getString(R.string.msg_delete_all_images), context.getString(R.string.lbl_confirm_delete));
        alertBuilderSettings.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                final UICustomProgressDialog progressBar = Shared.getProgressDialog(dialog.getContext(), FormActivity.this.context.getString(R.string.msg_loading),false);
                progressBar.show();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The id is read on the worker thread and compared numerically with each
                        // field's FieldId; for example, a container id of 12 matches FieldId "12".
                        int id = ln_container.getId();
                        for (FormFields field : formFields) {
                            if (Integer.valueOf(field.FieldId) ==id){
                                // Reset size as well
                                field.size="";
                                if(functionType!=8) {
                                    File answerFile;
                                    String folderName = FormActivity.this.context.getFilesDir() + "/Temp Forms/";
                                    // AnswerFile holds comma-separated names resolved under "Temp
                                    // Forms" in the app files directory, e.g. "a.jpg,b.jpg" gives
                                    // two paths.
                                    String[] answerFileNames = field.AnswerFile.split(",");
                                    for(String answerFileName : answerFileNames) {
                                        answerFile = new File(folderName + answerFileName);
                                        answerFile.exists();
                                    }
                                }
                                // Clearing AnswerFile and persisting with updateDB makes the field
                                // read as having no attachments; break stops at the first field
                                // with a matching id.
                                field.AnswerFile ="";
                                updateDB(field);
                                break;
                            }
                        }
                        // View changes must run on the main looper, so thumbnail removal and
                        // dialog dismissal are posted there after the update. This runs even when
                        // no field matched.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ln_image_delete_container.removeAllViews();
                                progressBar.dismiss();
                            }
                        });
                    }
                });
            }
        });
        alertBuilderSettings.show();

    }

    private void showUploadLimitLabel(FormFields field) {
        // Only image, video, audio and file elements trigger the banner. Two calls before the
        // posted runnable runs can both post it, which just sets VISIBLE twice.
        if(!isUploadSizeLimitLabelShown && (field.ElementType.equals(ElementTypes.ELEMENT_IMAGE)
                || field.ElementType.equals(ElementTypes.ELEMENT_VIDEO)
                || field.ElementType.equals(ElementTypes.ELEMENT_AUDIO)
                || field.ElementType.equals(ElementTypes.ELEMENT_FILE)))
            {
            FormActivity.this.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Show upload size limit label
                    FormActivity.this.findViewById(R.id.layoutSizeLimit).setVisibility(View.VISIBLE);
                    isUploadSizeLimitLabelShown = true;
                }
            });
        }
    }

    private void registerNotificationBCReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("Refresh_data");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleNotifications(intent);
            }
        };
        // On API 26 and later the flags overload registers the receiver as not exported; earlier
        // versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (receiver!=null) {
            this.unregisterReceiver(receiver);
        }
        // Nulling the field stops a second onPause from unregistering the same receiver twice.
        receiver = null;
    }

    private void handleNotifications(Intent intent){
        // Broadcasts without a notification extra are ignored.
        if (intent.getParcelableExtra("notification_extra") == null)
            return;

        Notification notification = intent.getParcelableExtra("notification_extra");
        String id = notification.getMapEntry("id");
        String type = notification.getMapEntry("type");
        // The type is matched case-insensitively, e.g. "form" matches FORM, and the id must be
        // non-empty and equal to this form's FormId before the dialog is shown.
        if (type.toUpperCase().equals(NotificationType.FORM.toString().toUpperCase()) && !TextUtils.isEmpty(id)) {
            if (id.equals(form.FormId)) {
                // A server push has been received which concerns this form
                Shared.showNotificationDialog(this);
                return;
            }
        }
    }

    /**
     * The ImageClickListener and LocationListener callbacks below are required by the interfaces
     * and do nothing here.
     */
    @Override
    public void onImageClick(String position) {}

    @Override
    public void onProviderDisabled(String provider) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    /**
     * Fragment for one page of the form; the fields cache the widgets and layout parameters used
     * to build that page.
     *
     * One page of the form: onCreateView renders only the fields whose FormPage equals page.
     * Spinner, slider and radio widgets report changes to this fragment through the listener
     * interfaces it implements; checkbox and toggle changes go to checkboxListener.
     *
     * Fragment that holds the form's rendered widgets. Its widget fields point at the views of the
     * element currently being handled, so the hide and read-only helpers act on whatever those
     * fields last held.
     *
   * Static nested fragment that reaches the host only through `getActivity()`, cast to
   * `FormActivity` at each use, so it must be attached to a `FormActivity`.
     *
     * Fragment that acts as the single listener for all generated input views. Each callback
     * resolves its view back to a FormFields entry by comparing ids.
     *
     * A pager page; its listener below works on this fragment's own formFields list, not on the
     * activity's list.
     */
    public static class FormPageFragment extends Fragment implements AdapterView.OnItemSelectedListener, SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {
        /**
         * Static and not final, so one value is shared by every instance of this fragment.
         *
         * Checkboxes placed in each table row. The row count is the number of options divided by
         * this value, so only full rows are built: with 1 every option gets its own row, while 5
         * options at 2 per row would give 2 rows holding 4 boxes.
         */
        private static int CHECKBOXES_PER_ROW = 1;

        /*
         * Recreated for every field on the page, so margins set for one field do not carry over to
         * the next. Within one field, paramsFill is shared by the label container and the widget,
         * so a margin set on it applies to both.
         */

        /*
     * Shared layout objects that are also changed in place: a later `topMargin`, `gravity` or
     * `leftMargin` change affects every view already given the same object.
     */
        private LinearLayout.LayoutParams params;
        private LinearLayout.LayoutParams paramsTextArea;
        private LinearLayout.LayoutParams paramsFill;
        private UICustomCheckbox checkBox;
        private int boxSize;
        private TableLayout tbl_checkbox;
        private UICustomEditText editText;
        private UICustomTextView textLabel;
        private UICustomTextView textSeperator;

        /*
         * These widget fields are reassigned for every field, so after the loop each one holds the
         * last widget of its kind created on the page.
         */
        private RadioGroup radio;
        private LinearLayout ln_container;

        /*
         * ln_form receives every rendered view in field order; ln_container and ln_progress are
         * reassigned for each field that needs a wrapper row.
         */
        private LinearLayout ln_form;
        private UICustomSpinner spinner;
        private UICustomSeekBar seekBar;
        private ArrayAdapter<String> adapter;
        private UICustomToggleButton toggleButton;

        /*
         * Root of this page. The table click listeners capture it and search it with
         * findViewWithTag for the tables and messages they toggle.
         */
        private View view;
        private UICustomTextView textView;
        private String formVersionID;

        /*
         * The field objects that every handler mutates in place. Answers written here are the ones
         * passed to triggerLogicWorkout.
         */
        private ArrayList<FormFields> formFields;

        /*
         * Compared with each field's FormPage, so only fields on this page are rendered.
         */
        private int page;
        private LinearLayout ln_progress;
        /**
         * Starts true for each new fragment instance.
         */
        boolean isFirstTime =true;

        /**
         * The page number is assigned straight to the field rather than passed as fragment
         * arguments.
         */
        public static FormPageFragment newInstance(int page) {
            FormPageFragment fragmentFirst = new FormPageFragment();
            fragmentFirst.page = page;
            return fragmentFirst;
        }

        /**
         * Decides from the saved answer whether a field is a toggle: "TRUE" or "false" yields
         * true, while "yes" or an empty answer yields false.
         */
        private static boolean isToggleButton(FormFields field){
            return (field.AnswerText.equalsIgnoreCase("true") || field.AnswerText.equalsIgnoreCase("false"));
        }

        /**
         * Inflates the page container, then walks the whole field list once. Each field on this
         * page is rendered as a grid segment or as a single labelled widget, and the walk stops at
         * the first field on a later page. Rendering writes default answers back into the field
         * objects, so an answer that was only shown as a default is stored on the field too.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            view = inflater.inflate(R.layout.forms_container, container, false);
            // The id is used as it stands and must match the forms_container layout.
            ln_form = (LinearLayout) view.findViewById(R.id.ln_form);

            // Keeps the soft keyboard closed when the page opens, even though it contains edit
            // texts.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            // Every access to the host assumes it is a FormActivity; any other host activity fails
            // on the cast.
            FormFieldsDaoImpl formFieldsDao = ((FormActivity) getActivity()).formFieldsDao;

            // Uses the activity's list when present, otherwise loads the pending form's fields
            // from the DAO. The loaded list is not stored back on the activity, so each fragment
            // that takes this path loads its own copy.
            formFields = ((FormActivity) getActivity()).formFields != null ? ((FormActivity) getActivity()).formFields
                    : (ArrayList<FormFields>) formFieldsDao.getFormFields(pendingFormUniqueId, true);

            formVersionID = ((FormActivity) getActivity()).formVersionID;
            boxSize = ((FormActivity) getActivity()).boxSize;

            // Segment id of the last grid segment rendered. Grid fields of one segment that follow
            // each other are skipped after the first; for SegmentId values 5, 5, 5, 7 only the
            // first 5 and the 7 produce views. Because it starts at 0, a field with SegmentId 0 is
            // skipped at once.
            int lastSegmentId = 0;
            Form form = ((FormActivity) getActivity()).form;

            // Every field, whatever its page, is stamped with the form's ids before the page
            // check, so fields on earlier pages get them as well.
            for (final FormFields field : formFields) {
                field.FormId = Long.valueOf(form.FormId);
                field.FormVersionID = form.FormVersionId;
                // FormPage and SegmentId are parsed with Integer.valueOf, which throws
                // NumberFormatException on empty or non-numeric text.
                if (Integer.valueOf(field.FormPage) == page) {

                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    paramsTextArea = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    paramsFill = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);

                    // Grid fields are rendered once per segment, not once per field: a header row,
                    // then a table or a set of media boxes.
                    if (Boolean.parseBoolean(field.UseAsInputGrid)) {
                        int segmentId;
                        if (Boolean.valueOf(field.UseAsInputGrid)) {
                            if (lastSegmentId == Integer.valueOf(field.SegmentId)) {
                                continue;
                            }

                            // Trimmed segment name, captured by the refresh, add and delete
                            // listeners and passed on as the title when the table is redrawn or a
                            // row dialog opens.
                            final String segmentName = field.SegmentName.trim();
                            segmentId = Integer.valueOf(field.SegmentId);
                            lastSegmentId = segmentId;
                            // A segment id of zero or less renders nothing for the field.
                            if (segmentId > 0) {
                                final RelativeLayout labelContainer = new RelativeLayout(getActivity());
                                // For table segments this tag is later replaced by the show/hide
                                // tag used by the collapse listener.
                                labelContainer.setTag("gridLabelContainer" + segmentId);
                                paramsFill.setMargins(0, 20, 0, 10);
                                labelContainer.setLayoutParams(paramsFill);

                                textView = new UICustomTextView(getActivity());
                                // Header views get the segment id plus a fixed offset per role so
                                // the RelativeLayout rules can point at them. For segment 12:
                                // title 2012, arrow 3012, row count 4012, add 5012, edit 6012.
                                textView.setId(segmentId + 2000);
                                textView.setText(segmentName);
                                RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                                textView.setLayoutParams(textParams);
                                // The rule still takes effect because textParams is the same
                                // object already given to the text view.
                                textParams.addRule(RelativeLayout.CENTER_VERTICAL);

                                // Only table segments get the collapse arrow and the clickable
                                // header.
                                if (Boolean.parseBoolean(field.DisplayAsTable)) {
                                    final ImageView imageView = new ImageView(getActivity());
                                    RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    imageView.setId(segmentId + 3000);

                                    // Both arrows are loaded up front and captured by the header
                                    // listener, which tints them with the branding foreground
                                    // colour and swaps them on every click.
                                    final Drawable drawableDown = ContextCompat.getDrawable(getContext(), R.drawable.ic_keyboard_arrow_down_white_24dp);
                                    final Drawable drawableUp = ContextCompat.getDrawable(getContext(), R.drawable.ic_keyboard_arrow_up_white_24dp);

                                    // The starting arrow follows the field's collapsed flag: down
                                    // when collapsed, up when shown.
                                    if (field.isShowAsCollapsed()) {
                                        drawableDown.setColorFilter(new PorterDuffColorFilter(
                                                Color.parseColor(CastletonApplication.getInstance().getBranding().getUiConfig().getBrandingForegroundColour()),
                                                PorterDuff.Mode.MULTIPLY));
                                        imageView.setImageDrawable(drawableDown);
                                    } else {
                                        drawableUp.setColorFilter(new PorterDuffColorFilter(
                                                Color.parseColor(CastletonApplication.getInstance().getBranding().getUiConfig().getBrandingForegroundColour()),
                                                PorterDuff.Mode.MULTIPLY));
                                        imageView.setImageDrawable(drawableUp);
                                    }

                                    textParams.addRule(RelativeLayout.END_OF, imageView.getId());
                                    textParams.leftMargin = 20;
                                    imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL, imageView.getId());

                                    imageView.setLayoutParams(imageViewParams);
                                    // The arrow is added before any other child. The collapse
                                    // listener reads it back as getChildAt(0) of the header, so
                                    // this order must not change.
                                    labelContainer.addView(imageView);

                                    // The tag holds "segmentId:HIDE" or "segmentId:SHOW" and is
                                    // the only record of the header's state. A click on "12:SHOW"
                                    // hides the table tagged "12" and sets the tag to "12:HIDE";
                                    // the next click reverses both.
                                    labelContainer.setTag(segmentId + (field.isShowAsCollapsed() ? ":HIDE" : ":SHOW"));
                                    labelContainer.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(final View tempField) {
                                            // The part before the colon is the segment id as text,
                                            // and the table is looked up by a tag equal to that
                                            // text.
                                            String tag = (String) tempField.getTag();
                                            String[] tagParts = tag.split(":");
                                            TableLayout tbl_content = (TableLayout) view.findViewWithTag(tagParts[0]);
                                            // Collapsing also sets the field's collapsed flag, so
                                            // a later rebuild of the page opens the table
                                            // collapsed.
                                            if (tagParts[1].equals("SHOW")) {
                                                tempField.setTag(tagParts[0] + ":HIDE");
                                                field.setShowAsCollapsed(true);
                                                if (tbl_content != null) {
                                                    tbl_content.setVisibility(View.GONE);
                                                }

                                                drawableDown.setColorFilter(new PorterDuffColorFilter(
                                                        Color.parseColor(CastletonApplication.getInstance().getBranding().getUiConfig().getBrandingForegroundColour()),
                                                        PorterDuff.Mode.MULTIPLY));
                                                ((ImageView) ((RelativeLayout) tempField).getChildAt(0)).setImageDrawable(drawableDown);
                                                // The "no rows" message is hidden together with the
                                                // table so nothing of a collapsed segment stays
                                                // visible.
                                                view.findViewWithTag("NO_ROWS_MESSAGE:" + tagParts[0]).setVisibility(View.GONE);
                                            } else {
                                                // Expanding clears the field's collapsed flag and
                                                // shows the table again.
                                                field.setShowAsCollapsed(false);
                                                tempField.setTag(tagParts[0] + ":SHOW");
                                                if (tbl_content != null) {
                                                    tbl_content.setVisibility(View.VISIBLE);
                                                }

                                                drawableUp.setColorFilter(new PorterDuffColorFilter(
                                                        Color.parseColor(CastletonApplication.getInstance().getBranding().getUiConfig().getBrandingForegroundColour()),
                                                        PorterDuff.Mode.MULTIPLY));

                                                ((ImageView) ((RelativeLayout) tempField).getChildAt(0)).setImageDrawable(drawableUp);

                                                // Row 0 of the table is its header, so a child count
                                                // of 1 means no data rows and the "no rows" message
                                                // is shown.
                                                if (tbl_content.getChildCount() == 1) {
                                                    view.findViewWithTag("NO_ROWS_MESSAGE:" + tagParts[0]).setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    });
                                }

                                labelContainer.addView(textView);

                                // Created for every segment but only added to the page for table
                                // segments.
                                final UICustomTextView empty = new UICustomTextView(getActivity(), true);
                                // Column definitions of this segment, used for the read-only check
                                // and for rendering the table.
                                ArrayList<FormFields> list = mapGrid.get(segmentId);
                                // Number of rows already added; it stays 0 when the segment has
                                // none.
                                int i = 0;
                                if (Boolean.parseBoolean(field.DisplayAsTable)) {
                                    final UICustomTextView tableCount = new UICustomTextView(getActivity(), true);
                                    tableCount.setId(segmentId + 4000);
                                    tableCount.setTag("TABLECOUNT" + segmentId);
                                    ArrayList<FormFields> added = mapAddedGridFields.get(Integer.valueOf(field.SegmentId));
                                    if (added != null && added.size() > 0) {
                                        // The last added element's row number plus one is the
                                        // count: rows numbered 0, 0, 1, 1, 2 give 3.
                                        i = added.get(added.size() - 1).TableRowNo + 1;
                                    }
                                    // Fills the row-count label through the lbl_row_count format
                                    // string.
                                    tableCount.setText(String.format(getResources().getString(R.string.lbl_row_count), i));
                                    RelativeLayout.LayoutParams tableCountParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    tableCountParams.addRule(RelativeLayout.CENTER_VERTICAL, tableCount.getId());
                                    tableCountParams.setMargins(20, 0, 20, 0);
                                    tableCount.setLayoutParams(tableCountParams);

                                    labelContainer.addView(tableCount);
                                    // Together with the rules below this builds a chain from the
                                    // right edge: add at the right, refresh left of add, edit left
                                    // of refresh, row count before edit, and the title before the
                                    // count.
                                    textParams.addRule(RelativeLayout.START_OF, tableCount.getId());

                                    final UICustomImageView add = new UICustomImageView(getActivity(), true);
                                    add.setId(segmentId + 5000);
                                    // The listener ignores the part before the colon and uses the
                                    // part after it to look up the table by tag.
                                    add.setTag("ADD:" + segmentId);
                                    add.setImageResource(R.drawable.ic_action_content_add);
                                    RelativeLayout.LayoutParams addParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    addParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    addParams.addRule(RelativeLayout.CENTER_VERTICAL, add.getId());
                                    add.setLayoutParams(addParams);

                                    final UICustomImageView refresh = new UICustomImageView(getActivity(), true);
                                    // Gives the refresh icon an id offset by the segment id so the
                                    // edit label can be placed left of it.
                                    refresh.setId(2131362276 + segmentId);
                                    // Produces a tag such as "REFRESH:12"; the confirm handler
                                    // splits it on the colon to get the segment id back.
                                    refresh.setTag(String.format(Locale.UK, "%1$s%2$d", "REFRESH:", segmentId));
                                    refresh.setImageResource(R.drawable.ic_refresh_drawable);
                                    RelativeLayout.LayoutParams refreshParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    refreshParams.addRule(RelativeLayout.CENTER_VERTICAL, refresh.getId());
                                    refreshParams.addRule(RelativeLayout.LEFT_OF, add.getId());
                                    refreshParams.setMargins(0, 0, 20, 0);
                                    refresh.setLayoutParams(refreshParams);

                                    // Shown only when the field's Refreshable flag parses as true;
                                    // when it is gone, the edit label is placed against the add
                                    // button instead.
                                    refresh.setVisibility(Boolean.parseBoolean(field.Refreshable) ? View.VISIBLE : View.GONE);
                                    refresh.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(final View v) {
                                            // The dialog is shown only while the host activity is
                                            // neither finishing nor destroyed, so no dialog is
                                            // attached to a closed window.
                                            Context context = getContext();
                                            if (context instanceof Activity) {
                                                Activity activity = (Activity) context;
                                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Branding branding = CastletonApplication.getInstance().getBranding();
                                                            // Confirmation dialog coloured from the branding
                                                            // configuration. It cannot be dismissed by tapping
                                                            // outside, so the user must pick OK or Cancel.
                                                            new MaterialDialog.Builder(context)
                                                                    .icon(Shared.setTintToForegroundColour(context, ContextCompat.getDrawable(context,
                                                                            R.drawable.ic_info_outline_black_24dp)))
                                                                    .title(getString(R.string.lbl_confirm))
                                                                    .content(getString(R.string.msg_refresh_tokens))
                                                                    .cancelable(false)
                                                                    .positiveText(getString(android.R.string.ok))
                                                                    .positiveColor(Color.parseColor(branding.getUiConfig().getBrandingColour()))
                                                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                                        @Override
                                                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                                                            // On OK the table is redrawn with an empty list and
                                                                            // the segment's added rows are dropped before
                                                                            // gridTokensById is asked for this segment, so the
                                                                            // fresh data starts from an empty table.
                                                                            String[] tagParts = ((String) v.getTag()).split(":");
                                                                            int segmentId = Integer.parseInt(tagParts[1]);
                                                                            TableLayout tbl_content = (TableLayout) view.findViewWithTag(segmentId);
                                                                            ((FormActivity) getActivity()).refreshTableViewData(tbl_content,
                                                                                    Integer.valueOf(tagParts[1]), new ArrayList<FormFields>(), segmentName);
                                                                            mapAddedGridFields.remove(segmentId);
                                                                            ((FormActivity) getActivity()).gridTokensById(segmentId);
                                                                        }
                                                                    }).
                                                                    negativeText(getString(R.string.cancel))
                                                                    .negativeColor(Color.parseColor(branding.getUiConfig().getBrandingColour()))
                                                                    .backgroundColor(Shared.returnBrandBackgroundColor(context))
                                                                    .titleColor(Shared.returnBrandColor(context))
                                                                    .contentColor(Shared.returnBrandForegroundColor(context))
                                                                    .show();
                                                        }
                                                    });

                                                }
                                            }
                                        }
                                    });

                                    // A two-state label: "EDIT" adds delete checkboxes to every
                                    // row, and "DELETE" removes the checked rows and returns the
                                    // label to "EDIT".
                                    final UICustomTextView edit = new UICustomTextView(getActivity(), true);
                                    RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                            RelativeLayout.LayoutParams.WRAP_CONTENT);

                                    edit.setText(getResources().getString(R.string.lbl_edit).toUpperCase());
                                    edit.setId(segmentId + 6000);
                                    edit.setTag("EDIT:" + segmentId);
                                    edit.setLayoutParams(editParams);
                                    editParams.addRule(RelativeLayout.LEFT_OF, refresh.getId());
                                    editParams.addRule(RelativeLayout.CENTER_VERTICAL, edit.getId());
                                    editParams.rightMargin = 20;
                                    tableCountParams.addRule(RelativeLayout.START_OF, edit.getId());

                                    // The tag matches the lookup in the collapse listener, which
                                    // hides and shows this message together with the table.
                                    empty.setTag("NO_ROWS_MESSAGE:" + segmentId);
                                    LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);

                                    empty.setPadding(0, 0, 0, 20);
                                    emptyParams.setMargins(0, 20, 0, 0);
                                    empty.setText(getResources().getString(R.string.lbl_table_no_rows));
                                    // The dimension is in pixels and is divided by the screen
                                    // density before being given to setTextSize.
                                    empty.setTextSize((int) (getResources().getDimension(R.dimen.font_tiny) / density));
                                    empty.setLayoutParams(emptyParams);
                                    empty.setGravity(Gravity.CENTER);
                                    // With no rows the edit label is hidden, and the empty message
                                    // is shown unless the table starts collapsed. With at least
                                    // one row the message is always hidden.
                                    if (i == 0) {
                                        edit.setVisibility(View.GONE);
                                        if (field.isShowAsCollapsed()) {
                                            empty.setVisibility(View.GONE);
                                        } else {
                                            empty.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        empty.setVisibility(View.GONE);
                                    }
                                    // Added after the row count, so the header children are arrow,
                                    // title, count, add, refresh and edit.
                                    labelContainer.addView(add);
                                    labelContainer.addView(refresh);
                                    labelContainer.addView(edit);

                                    // Opens the row dialog for a new row unless the table has
                                    // reached MaxRows.
                                    add.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String tag = (String) v.getTag();
                                            String[] tagParts = tag.split(":");
                                            TableLayout tbl_content = (TableLayout) view.findViewWithTag(tagParts[1]);
                                            FormActivity activity = (FormActivity) getActivity();
                                            // The row count is recomputed at click time, because
                                            // rows may have been added or deleted since the header
                                            // was built.
                                            ArrayList<FormFields> added = mapAddedGridFields.get(Integer.valueOf(field.SegmentId));
                                            int i = 0;

                                            if (added != null && added.size() != 0) {
                                                i = added.get(added.size() - 1).TableRowNo + 1;
                                            }

                                            // A MaxRows of 0 or less means no limit. With MaxRows
                                            // 5 and rows numbered 0 to 4, i is 5 and the limit
                                            // message is shown instead of the dialog.
                                            if (field.MaxRows > 0 && i >= field.MaxRows) {
                                                Shared.MsgDialog(getActivity(), String.format(getResources()
                                                                .getString(R.string.lbl_max_rows_table),
                                                        field.MaxRows), getResources().getString(R.string.msg_notification));
                                            } else {
                                                ((FormActivity) getActivity()).showTableViewFormDialog(tbl_content, Integer.valueOf(field.SegmentId), segmentName, true, 0);
                                            }
                                        }
                                    });

                                    edit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(final View tempField) {
                                            String tag = (String) tempField.getTag();
                                            String[] tagParts = tag.split(":");

                                            TableLayout tbl_content = (TableLayout) view.findViewWithTag(tagParts[1]);

                                            // Entering delete mode: the label becomes "DELETE" and
                                            // every row gets a checkbox at index 0.
                                            if (tagParts[0].equals("EDIT")) {
                                                ((TextView) tempField).setText(getResources().getString(R.string.delete).toUpperCase());
                                                tempField.setTag("DELETE:" + tagParts[1]);

                                                // The header row also receives a checkbox, kept
                                                // invisible so the columns stay aligned with the
                                                // data rows.
                                                for (int i = 0; i < tbl_content.getChildCount(); i++) {
                                                    TableRow row = (TableRow) tbl_content.getChildAt(i);
                                                    CheckBox checkbox = new CheckBox(getActivity());
                                                    checkbox.setTag("DELETE_CHECKBOX");
                                                    TableRow.LayoutParams checkboxParams = new TableRow.LayoutParams(
                                                            TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
                                                    checkboxParams.gravity = Gravity.CENTER_VERTICAL;
                                                    checkbox.setLayoutParams(checkboxParams);
                                                    row.addView(checkbox, 0);
                                                    if (i == 0) {
                                                        checkbox.setVisibility(View.INVISIBLE);
                                                    }
                                                }
                                            } else {
                                                ((TextView) tempField).setText(getResources().getString(R.string.lbl_edit).toUpperCase());
                                                tempField.setTag("EDIT:" + tagParts[1]);

                                                FormActivity activity = (FormActivity) getActivity();
                                                ArrayList<FormFields> added = mapAddedGridFields.get(Integer.valueOf(tagParts[1]));
                                                List<Integer> newArray = new ArrayList<>();
                                                // Data rows start at table row 1, and table row i
                                                // holds TableRowNo i - 1. A checked row removes all
                                                // its field values; an unchecked row keeps its old
                                                // number in newArray. With rows 0, 1 and 2 and row 1
                                                // checked, newArray is [0, 2].
                                                for (int i = 1; i < tbl_content.getChildCount(); i++) {
                                                    TableRow row = (TableRow) tbl_content.getChildAt(i);
                                                    if (row.getChildAt(0) instanceof CheckBox) {
                                                        if (((CheckBox) row.getChildAt(0)).isChecked()) {
                                                            for (Iterator<FormFields> iterator = added.iterator(); iterator.hasNext(); ) {
                                                                FormFields element = iterator.next();
                                                                if (element.TableRowNo == i - 1) {
                                                                    iterator.remove();
                                                                }
                                                            }
                                                        } else {
                                                            newArray.add(i - 1);
                                                        }
                                                    }
                                                }

                                                // Groups the surviving values by their old row
                                                // number so each row can be moved as a whole.
                                                Multimap<Integer, FormFields> multiMap = ArrayListMultimap.create();
                                                if (added != null) {
                                                    for (FormFields f : added) {
                                                        multiMap.put(f.TableRowNo, f);
                                                    }

                                                    ArrayList<FormFields> entries = new ArrayList<>();
                                                    int newKey = 0;
                                                    // Renumbers the kept rows from 0 in table order:
                                                    // with newArray [0, 2], row 0 keeps 0 and the values
                                                    // of row 2 become row 1. The values are collected in
                                                    // that order, keeping the list sorted by row number.
                                                    for (Integer key : newArray) {
                                                        for (FormFields value : multiMap.get(key)) {
                                                            value.TableRowNo = newKey;
                                                            entries.add(value);
                                                        }
                                                        newKey++;
                                                    }

                                                    // The value 8 selects the path that rewrites stored
                                                    // rows.
                                                    boolean isOrgForm = ((FormActivity) getActivity()).functionType == 8;

                                                    // When no rows remain, or for functionType 8, every
                                                    // stored row of this segment for this form is
                                                    // deleted through the content resolver. The where
                                                    // clause is built by concatenating the numeric ids.
                                                    if (entries.size() == 0 || isOrgForm) {
                                                        String where = "TableRowNo>=0 AND FormId=" + form.FormLiteID + " AND SegmentId=" + Integer.valueOf(tagParts[1]);
                                                        getActivity().getContentResolver().delete(Base.FormFields.CONTENT_URI, where, null);
                                                    }

                                                    // For functionType 8 the renumbered rows are written
                                                    // back after the deletion above, so stored rows
                                                    // match the new numbering.
                                                    if (isOrgForm && entries.size() > 0) {
                                                        ((FormActivity) getActivity()).updateFieldsDB(entries);
                                                    }
                                                    // The renumbered list replaces the segment's entry.
                                                    // Then the header checkbox is removed, because the
                                                    // header row is kept, and the table is redrawn from
                                                    // the entries.
                                                    activity.mapAddedGridFields.put(Integer.valueOf(tagParts[1]), entries);
                                                    ((TableRow) tbl_content.getChildAt(0)).removeViewAt(0);
                                                    ((FormActivity) getActivity()).refreshTableViewData(tbl_content, Integer.valueOf(tagParts[1]), entries, segmentName);
                                                } else {
                                                    // With no added rows there is nothing to renumber,
                                                    // so only the delete checkboxes are taken out again.
                                                    for (int i = 0; i < tbl_content.getChildCount(); i++) {
                                                        TableRow row = (TableRow) tbl_content.getChildAt(i);
                                                        if (row.getChildAt(0) instanceof CheckBox) {
                                                            row.removeViewAt(0);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });

                                    // A read-only table keeps its header but its add and edit
                                    // controls are disabled and drawn at 20% opacity; the refresh
                                    // icon is not affected.
                                    if (FormCheckerHelper.isTableReadOnly(list)) {
                                        add.setEnabled(false);
                                        add.setAlpha(0.2f);
                                        edit.setEnabled(false);
                                        edit.setAlpha(0.2f);
                                    }
                                }

                                // The header is added before the table or media boxes so it
                                // appears above them.
                                ln_form.addView(labelContainer);

                                // Table segments render their columns and append the "no rows"
                                // message below. Other grid segments render media boxes, passing
                                // "segmentId:segmentName" as the last argument.
                                if (Boolean.parseBoolean(field.DisplayAsTable)) {
                                    renderTableView(field, list);
                                    ln_form.addView(empty);
                                } else {
                                    ln_container = (LinearLayout) renderMediaBoxes(Integer.valueOf(field.FieldId), 109, 0, segmentId + ":" + segmentName);
                                    ln_form.addView(ln_container);
                                }
                            }
                        }
                    } else {
                        // Each ordinary field gets a header row with its title at the start, a
                        // required marker and a tooltip icon, followed by a widget chosen by its
                        // element type.
                        RelativeLayout labelContainer = new RelativeLayout(getActivity());
                        labelContainer.setTag("labelContainer" + field.FieldId);

                        paramsFill.setMargins(0, 0, 0, 10);
                        labelContainer.setLayoutParams(paramsFill);

                        textView = new UICustomTextView(getActivity());
                        // The title's id is the field id plus a fixed offset, keeping it apart
                        // from the widget, which uses the bare field id.
                        textView.setId(Integer.valueOf(field.FieldId) + 2131363075);
                        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        textParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                        textView.setLayoutParams(textParams);
                        textView.setText(field.FieldLabel);

                        ImageView label = new ImageView(getActivity());
                        // The required marker's id is the field id plus 7000, so the tooltip can
                        // be placed left of it.
                        label.setId(Integer.valueOf(field.FieldId) + 7000);
                        RelativeLayout.LayoutParams lbl = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        lbl.addRule(RelativeLayout.CENTER_VERTICAL);
                        lbl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        label.setImageResource(R.drawable.required);
                        label.setLayoutParams(lbl);
                        label.setVisibility(View.GONE);

                        boolean requiredVisible = false;
                        boolean hidden = Boolean.parseBoolean(field.Hidden);
                        // The required marker shows only for a required field that is not hidden.
                        if (Boolean.parseBoolean(field.Required) && Boolean.valueOf(field.Required) && !hidden) {
                            label.setVisibility(View.VISIBLE);
                            requiredVisible = true;
                        }

                        UICustomImageView tooltip = new UICustomImageView(getActivity(), true);
                        tooltip.setImageResource(R.drawable.ic_info_outline_black_24dp);
                        RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(Shared.dpToPx(getContext(), 25), Shared.dpToPx(getContext(), 25));
                        tipParams.addRule(RelativeLayout.CENTER_VERTICAL);
                        tooltip.setLayoutParams(tipParams);
                        // An empty tooltip hides the icon. Otherwise the icon sits left of the
                        // required marker when that is visible, or at the right edge when it is
                        // not.
                        if (field.Tooltip == null || field.Tooltip.isEmpty()) {
                            tooltip.setVisibility(View.GONE);
                        } else {
                            if (requiredVisible) {
                                tipParams.addRule(RelativeLayout.LEFT_OF, label.getId());
                            } else {
                                tipParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            }
                        }

                        // Shows the tooltip text in a message dialog.
                        tooltip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Shared.MsgDialog(getActivity(), field.Tooltip, getResources().getString(R.string.msg_notification));
                            }
                        });

                        textParams.addRule(RelativeLayout.START_OF, tooltip.getId());
                        textParams.addRule(RelativeLayout.START_OF, label.getId());

                        labelContainer.addView(textView);
                        labelContainer.addView(label);
                        labelContainer.addView(tooltip);
                        ln_form.addView(labelContainer);

                        // Fresh params, so the margins set on the label below do not affect other
                        // widgets.
                        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);

                        // Label fields: FontSize "1" gives small text, "3" large, and any other
                        // value medium.
                        if (field.ElementType.equals(ElementTypes.ELEMENT_LABEL) ||
                                field.ElementType.equals(ElementTypes.ELEMENT_HEADER_LABEL)) {
                            float size;
                            switch (field.FontSize) {
                                case "1":
                                    size = getResources().getDimension(R.dimen.dimen_text_small);
                                    break;
                                case "3":
                                    size = getResources().getDimension(R.dimen.dimen_text_large);
                                    break;
                                default:
                                    size = getResources().getDimension(R.dimen.dimen_text_medium);
                                    break;
                            }

                            // The label text itself is shown instead of the field title
                            textView.setVisibility(View.GONE);

                            textLabel = new UICustomTextView(getActivity());
                            textLabel.setId(Integer.valueOf(field.FieldId));
                            params.setMargins(0, 0, 0, 10);
                            textLabel.setLayoutParams(params);
                            textLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

                            // An empty answer is filled with the label text, so the label is
                            // stored as the field's answer.
                            if (field.AnswerText.isEmpty()) {
                                field.AnswerText = field.FieldLabel;
                                textLabel.setText(field.FieldLabel);
                            } else {
                                textLabel.setText(field.AnswerText);
                            }
                            ln_form.addView(textLabel);
                        } else if (field.ElementType.equals(ElementTypes.ELEMENT_EDIT_TEXT) ||
                                field.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT) ||
                                field.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT)) {
                            // Single-line inputs for plain text, phone and email, each with the
                            // field id as its view id.
                            editText = new UICustomEditText(getActivity());
                            editText.setId(Integer.valueOf(field.FieldId));
                            // The keyboard is chosen by element type. Phone input allows decimal
                            // digits, email uses the email text variation, and plain text
                            // capitalises sentences.
                            if (field.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT)) {
                                editText.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            } else if (field.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT)) {
                                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                            } else if (field.ElementType.equals(ElementTypes.ELEMENT_NUMERIC_INPUT) | field.AnswerType.equals("Numeric")) {
                                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            } else {
                                editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
                            }
                            editText.setLayoutParams(paramsFill);
                            // A saved answer wins; otherwise the default is shown and copied into
                            // AnswerText, so an untouched default counts as the answer.
                            if (!field.AnswerText.isEmpty()) {
                                editText.setText(field.AnswerText);
                            } else {
                                editText.setText(field.DefaultValue);
                                field.AnswerText = field.DefaultValue;
                            }

                            // An empty MaxFieldLength means no limit, and a positive value adds a
                            // length filter. A non-numeric value makes parseInt throw.
                            if (!field.MaxFieldLength.isEmpty()) {
                                if (Integer.parseInt(field.MaxFieldLength) > 0) {
                                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.valueOf(field.MaxFieldLength))});
                                }
                            }

                            // Called after the initial text has been set on the view.
                            handleTextChangeListener(editText);

                            ln_form.addView(editText);
                        } else if (field.ElementType.equals(ElementTypes.ELEMENT_TEXTAREA)) {
                            // Multi-line input. Read-only fields use wrap-content params, while
                            // editable ones get full width and at least two lines.
                            editText = new UICustomEditText(getActivity());
                            editText.setId(Integer.valueOf(field.FieldId));
                            editText.setText(field.DefaultValue);
                            if (field.ReadOnly.equalsIgnoreCase("true")) {
                                editText.setLayoutParams(params);
                            } else {
                                editText.setMinLines(2);
                                editText.setLayoutParams(paramsTextArea);
                            }

                            if (!field.AnswerText.isEmpty()) {
                                editText.setText(field.AnswerText);
                            } else {
                                editText.setText(field.DefaultValue);
                                field.AnswerText = field.DefaultValue;
                            }

                            if (!field.MaxFieldLength.isEmpty()) {
                                if (Integer.parseInt(field.MaxFieldLength) > 0) {
                                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.valueOf(field.MaxFieldLength))});
                                }
                            }

                            handleTextChangeListener(editText);
                            ln_form.addView(editText);
                        } else if (field.ElementType.equals(ElementTypes.DATASET)) {
                            // Dataset fields are not focusable and are never typed into; tapping
                            // the text or the search icon opens DataSetActivity to pick a value.
                            editText = new UICustomEditText(getActivity());
                            editText.setId(Integer.valueOf(field.FieldId));
                            editText.setFocusable(false);

                            // With a non-empty KeyColumn the display text is shown, otherwise the
                            // stored answer. A null KeyColumn leaves the box blank.
                            if (field.KeyColumn != null) {
                                if (!field.KeyColumn.isEmpty()) {
                                    editText.setText(field.AnswerDisplay);
                                } else {
                                    editText.setText(field.AnswerText);
                                }
                            }

                            editText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The picker opens only once dataset data has been loaded;
                                    // otherwise a missing-data message is shown. It is started on
                                    // the activity with request code 110, so the result goes to
                                    // FormActivity and not to this fragment.
                                    if (PrefsHelper.isDatasetDataLoaded()) {
                                        Intent dataSetIntent = new Intent(getActivity(), DataSetActivity.class);
                                        dataSetIntent.putExtra("field", setDrillDownColumnAnswers(field));
                                        getActivity().startActivityForResult(dataSetIntent, 110);
                                    } else {
                                        Shared.MsgDialog(getActivity(), getActivity().getString(R.string.msg_missing_data_set),
                                                getActivity().getString(R.string.msg_title_missing_data_set));
                                    }
                                }
                            });

                            // Width 0 with weight 1 lets the text take the space left over by the
                            // delete and search icons.
                            LinearLayout.LayoutParams dataSetParams = new LinearLayout.LayoutParams(
                                    0, LinearLayout.LayoutParams.WRAP_CONTENT);

                            ln_progress = new LinearLayout(this.getActivity());
                            ln_progress.setLayoutParams(paramsFill);
                            dataSetParams.weight = 1.0f;
                            editText.setLayoutParams(dataSetParams);

                            ImageView delete = new ImageView(getActivity());
                            delete.setImageResource(android.R.drawable.ic_delete);
                            // Clears the dataset answer through deleteDatasetControlListener.
                            delete.setOnClickListener(new deleteDatasetControlListener());

                            ImageView search = new ImageView(getActivity());
                            search.setImageResource(android.R.drawable.ic_menu_search);
                            search.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (PrefsHelper.isDatasetDataLoaded()) {
                                        Intent dataSetIntent = new Intent(getActivity(), DataSetActivity.class);
                                        dataSetIntent.putExtra("field", setDrillDownColumnAnswers(field));
                                        getActivity().startActivityForResult(dataSetIntent, 110);
                                    } else {
                                        Shared.MsgDialog(getActivity(), getActivity().getString(R.string.msg_missing_data_set), getActivity().getString(R.string.msg_title_missing_data_set));
                                    }
                                }
                            });

                            ln_progress.addView(editText);
                            ln_progress.addView(delete);
                            ln_progress.addView(search);
                            ln_form.addView(ln_progress);

                        } else if (field.ElementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
                            spinner = new UICustomSpinner(getActivity());
                            spinner.setId(Integer.valueOf(field.FieldId));
                            spinner.setLayoutParams(paramsFill);

                            // Options are split on semicolons and a blank entry is put first, so
                            // "Red; Blue" becomes "", "Red", "Blue" and position 0 means no
                            // selection.
                            String[] holding = field.AllowableAnswerText.split(";");
                            String[] allowableText = new String[holding.length + 1];
                            allowableText[0] = "";
                            for (int i = 1; i <= holding.length; i++) {
                                allowableText[i] = holding[i - 1].trim();
                            }

                            adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, allowableText);
                            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                            spinner.setAdapter(adapter);

                            // A dropdown with a cascading parent starts disabled.
                            if (!field.CascadingParentID.isEmpty()) {
                                spinner.setEnabled(false);
                            }

                            // A saved display answer is selected only when found past the blank
                            // entry. Without one, the default is selected and copied into both
                            // AnswerText and AnswerDisplay.
                            if (!field.AnswerDisplay.isEmpty()) {
                                String holdingAnswer = field.AnswerDisplay.trim();
                                int spinnerPosition = adapter.getPosition(holdingAnswer);
                                if (spinnerPosition > 0)
                                    spinner.setSelection(spinnerPosition, false);
                            } else if (!field.DefaultValue.isEmpty()) {
                                String holdingDefault = field.DefaultValue.trim();
                                int spinnerPosition = adapter.getPosition(holdingDefault);
                                spinner.setSelection(spinnerPosition, false);
                                field.AnswerText = holdingDefault;
                                field.AnswerDisplay = holdingDefault;
                            }
                            // Attached after the initial selection, with selection changes
                            // reported to this fragment's onItemSelected.
                            spinner.setOnItemSelectedListener(this);
                            ln_form.addView(spinner);
                        } else if (field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                            // A field with AllowableAnswer true becomes a table of checkboxes, one
                            // per option; otherwise it is a single toggle button.
                            ln_container = new LinearLayout(getActivity());
                            ln_container.setLayoutParams(paramsFill);

                            if (Boolean.valueOf(field.AllowableAnswer)) {
                                tbl_checkbox = new TableLayout(getActivity());
                                tbl_checkbox.setShrinkAllColumns(true);
                                tbl_checkbox.setId(Integer.valueOf(field.FieldId));

                                String[] holding;
                                holding = field.AllowableAnswerText.split(";");
                                // Number of table rows to build, CHECKBOXES_PER_ROW options per
                                // row.
                                int totalCol = holding.length / CHECKBOXES_PER_ROW;

                                // Boxes are pre-checked from the saved display answer when there
                                // is one, otherwise from the default.
                                String[] defaultBoxes = field.DefaultValue.split(";");
                                if (!field.AnswerDisplay.isEmpty()) {
                                    defaultBoxes = field.AnswerDisplay.split(";");
                                }
                                StringBuilder answerDisplay = new StringBuilder();
                                StringBuilder answerText = new StringBuilder();
                                int start = 0;
                                int max = 1;

                                String[] allowableAnswerText = field.AllowableAnswerText.split(";");
                                // The limit keeps trailing empty keys, so keys line up with texts
                                // by index: texts "A;B;C" with keys "1;;" give keys "1", "", "".
                                String[] allowableAnswerKey = field.AllowableAnswerKey.split(";", allowableAnswerText.length);

                                // The separators start empty and become ";" after the first
                                // checked box, so the answers join without a leading separator.
                                // With B and C checked and keys "", "3", AnswerDisplay is "B;C"
                                // and AnswerText is "B;3", because an empty key falls back to the
                                // option text.
                                String firstSplitter = "";
                                String secondSplitter = "";
                                // start and max mark the options in the current row; with one
                                // checkbox per row, j equals i.
                                for (int i = 0; i < totalCol; i++) {

                                    TableRow tableRow = new TableRow(getActivity());
                                    for (int j = start; j < max; j++) {
                                        checkBox = new UICustomCheckbox(getActivity());
                                        checkBox.setText(holding[j]);

                                        if (defaultBoxes != null) {
                                            if (Arrays.asList(defaultBoxes).contains(holding[j])) {
                                                checkBox.setChecked(true);
                                                String answer = holding[j];
                                                answerDisplay.append(firstSplitter).append(answer);
                                                int position = Arrays.asList(allowableAnswerText).indexOf(answer);
                                                if (position > -1) {
                                                    if (allowableAnswerKey[position].isEmpty()) {
                                                        answerText.append(secondSplitter).append(answer);
                                                    } else {
                                                        answerText.append(secondSplitter).append(allowableAnswerKey[position]);
                                                    }
                                                    firstSplitter = ";";
                                                    secondSplitter = ";";

                                                } else {
                                                    firstSplitter = ";";
                                                }
                                            }
                                        }

                                        // The listener is attached after setChecked, so
                                        // pre-checking a box does not reach checkboxListener.
                                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                            @Override
                                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                checkboxListener(buttonView, isChecked);
                                            }
                                        });
                                        tableRow.addView(checkBox);
                                    }

                                    start += CHECKBOXES_PER_ROW;
                                    max += CHECKBOXES_PER_ROW;
                                    tbl_checkbox.addView(tableRow);
                                }

                                // The rebuilt answers replace the field's values, so only options
                                // that exist in AllowableAnswerText survive.
                                field.AnswerDisplay = answerDisplay.toString();
                                field.AnswerText = answerText.toString();
                                ln_container.addView(tbl_checkbox);
                            } else {
                                toggleButton = new UICustomToggleButton(getActivity());
                                toggleButton.setId(Integer.valueOf(field.FieldId));
                                toggleButton.setLayoutParams(params);

                                // With no saved answer, the lowercased default becomes the answer
                                // and AnswerNumeric is "1" or "0"; a default of "True" gives
                                // "true" and "1".
                                if (field.AnswerText.isEmpty()) {
                                    field.AnswerText = field.DefaultValue.toLowerCase();
                                    String answerNumber = Boolean.parseBoolean(field.DefaultValue) ? "1" : "0";
                                    field.AnswerNumeric = answerNumber;
                                }

                                // Only an answer of "true" checks the toggle; anything else leaves
                                // it unchecked.
                                if (!field.AnswerText.isEmpty()) {
                                    if (Boolean.parseBoolean(field.AnswerText))
                                        toggleButton.setChecked(Boolean.valueOf(field.AnswerText));
                                }

                                toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        checkboxListener(buttonView, isChecked);
                                    }
                                });
                                ln_container.addView(toggleButton);
                            }
                            ln_form.addView(ln_container);
                        } else if (field.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {
                            // The bar runs from 0 to max minus min and the shown value is progress
                            // plus min. With min 10, max 50 and an answer of 25, the max is 40,
                            // the progress 15 and the counter shows 25. Minimum and maximum
                            // default to 0 and 100.
                            seekBar = new UICustomSeekBar(getActivity());
                            seekBar.setId(Integer.valueOf(field.FieldId));
                            int minimum = 0;
                            int maximum = 100;
                            if (!field.MinimumValue.isEmpty()) {
                                minimum = Integer.valueOf(field.MinimumValue);
                            }

                            if (!field.MaximumValue.isEmpty()) {
                                maximum = Integer.valueOf(field.MaximumValue);
                            }

                            // A negative maximum leaves the bar's own maximum in place.
                            if (maximum >= 0)
                                seekBar.setMax(maximum - minimum);

                            // The starting position comes from the saved answer, then the default,
                            // then the minimum; negative values are skipped. The default and
                            // minimum cases also write the value into AnswerNumeric and
                            // AnswerText.
                            if (!field.AnswerNumeric.isEmpty()) {
                                if (Integer.parseInt(field.AnswerNumeric) >= 0)
                                    seekBar.setProgress(Integer.valueOf(field.AnswerNumeric) - minimum);
                            } else if (!field.DefaultValue.isEmpty()) {
                                if (Integer.parseInt(field.DefaultValue) >= 0) {
                                    seekBar.setProgress(Integer.valueOf(field.DefaultValue) - minimum);
                                    field.AnswerNumeric = field.DefaultValue;
                                    field.AnswerText = field.DefaultValue;
                                }
                            } else if (!field.MinimumValue.isEmpty()) {
                                if (minimum >= 0) {
                                    seekBar.setProgress(0);
                                    field.AnswerNumeric = String.valueOf(minimum);
                                    field.AnswerText = field.MinimumValue;
                                }
                            }

                            // Counter beside the bar, starting at progress plus min.
                            UICustomTextView seekbarProgCount = new UICustomTextView(getActivity(), false);
                            seekbarProgCount.setText(String.valueOf(seekBar.getProgress() + minimum));

                            LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                                    0, LinearLayout.LayoutParams.WRAP_CONTENT);
                            LinearLayout.LayoutParams counterParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);

                            ln_progress = new LinearLayout(this.getActivity());
                            ln_progress.setLayoutParams(paramsFill);
                            progressParams.weight = 1.0f;

                            seekBar.setLayoutParams(progressParams);

                            counterParams.gravity = Gravity.CENTER_VERTICAL;
                            seekbarProgCount.setLayoutParams(counterParams);

                            ln_progress.addView(seekBar);
                            ln_progress.addView(seekbarProgCount);

                            ln_form.addView(ln_progress);

                            // Progress changes go to this fragment's onSeekBarChangeListener
                            // methods.
                            seekBar.setOnSeekBarChangeListener(this);
                        } else if (field.ElementType.equals(ElementTypes.ELEMENT_RADIO)) {
                            // One radio button per semicolon-separated option, inside a group
                            // whose id is the field id.
                            radio = new RadioGroup(getActivity());
                            radio.setId(Integer.valueOf(field.FieldId));

                            String[] holding;
                            holding = field.AllowableAnswerText.split(";");

                            // With no saved answer the default becomes the display answer, and
                            // AnswerText takes the matching key, or the display text when that key
                            // is empty. A default that matches no option leaves AnswerText
                            // unchanged.
                            if (field.AnswerDisplay.isEmpty()) {
                                field.AnswerDisplay = field.DefaultValue;

                                String[] allowableAnswerText = field.AllowableAnswerText.split(";");
                                String[] allowableAnswerKey = field.AllowableAnswerKey.split(";", allowableAnswerText.length);
                                int position = Arrays.asList(allowableAnswerText).indexOf(field.AnswerDisplay);
                                if (position > -1) {
                                    field.AnswerText = allowableAnswerKey[position];

                                    if (field.AnswerText.isEmpty()) {
                                        field.AnswerText = field.AnswerDisplay;
                                    }
                                }
                            }
                            // Radio button ids are the field id followed by a four digit index
                            Integer idPortion = Integer.valueOf(field.FieldId + "0000");
                            // FieldId "42" gives ids 420000, 420001 and so on. Integer.valueOf
                            // throws NumberFormatException once the joined string passes
                            // Integer.MAX_VALUE, for example with FieldId 214749.
                            for (int i = 0; i < holding.length; i++) {
                                UICustomRadioButton radioButton = new UICustomRadioButton(getActivity());
                                radioButton.setId(idPortion);
                                idPortion++;
                                radioButton.setText(holding[i]);
                                // The matching option is found by comparing its text with
                                // AnswerDisplay.
                                if (field.AnswerDisplay.equals(holding[i])) {
                                    radioButton.setChecked(true);
                                } else {
                                    radioButton.setChecked(false);
                                }
                                radio.addView(radioButton);
                            }
                            radio.setLayoutParams(paramsFill);
                            // Attached after the initial check, so changes go to this fragment's
                            // onCheckedChanged.
                            radio.setOnCheckedChangeListener(this);
                            ln_form.addView(radio);
                        } else if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT) || field.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME) ||
                                field.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT) || field.ElementType.equals(ElementTypes.ELEMENT_WEEK) ||
                                field.ElementType.equals(ElementTypes.ELEMENT_MONTH)) {
                            // Date, time, date-time, week and month fields show text that cannot
                            // be typed into; tapping it opens the date/time picker.
                            ln_container = new LinearLayout(getActivity());
                            editText = new UICustomEditText(getActivity());
                            editText.setId(Integer.valueOf(field.FieldId));

                            editText.setInputType(InputType.TYPE_CLASS_TEXT);
                            editText.setLayoutParams(paramsFill);
                            editText.setFocusable(false);

                            // An empty answer is filled from the default value, formatted with the
                            // date format for dates, the time format for times, and the date-time
                            // format for all other kinds, including week and month.
                            if (field.AnswerText.isEmpty()) {
                                DateTimeFormatter dateFormat = Shared.standardDateTime;

                                if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                                    dateFormat = Shared.standardDate;
                                } else if (field.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                                    dateFormat = Shared.standardTime;
                                }

                                FormHelper formHelper = new FormHelper(getActivity());
                                field.AnswerText = formHelper.getFormattedDate(field.DefaultValue, dateFormat);
                            }

                            // Date fields show only the text before the first space of the answer,
                            // dropping any time part.
                            if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                                String dateTimeSplit = field.AnswerText;
                                String[] dateOnly = dateTimeSplit.split(" ");
                                editText.setText(dateOnly[0]);
                            } else {
                                editText.setText(field.AnswerText);
                            }

                            // Opens the picker for this field through the activity's platform
                            // fragment manager.
                            editText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //noinspection deprecation
                                    DialogDateTimePicker.newInstance(field).show(getActivity().getFragmentManager(), "dialogDateTimePicker");
                                }
                            });

                            ln_container.addView(editText);
                            ln_form.addView(ln_container);
                        } else if (field.ElementType.equals(ElementTypes.ELEMENT_IMAGE)) {
                            // Image, video, audio and file fields each pass a pair of numeric
                            // codes for their type to renderMediaBoxes, along with the field's
                            // saved file.
                            ln_container = (LinearLayout) renderMediaBoxes(Integer.valueOf(field.FieldId), 104, 101, field.AnswerFile);
                            ln_form.addView(ln_container);
                        } else if (field.ElementType.equals(ElementTypes.ELEMENT_VIDEO)) {
                            ln_container = (LinearLayout) renderMediaBoxes(Integer.valueOf(field.FieldId), 105, 102, field.AnswerFile);
                            ln_form.addView(ln_container);
                        } else if (field.ElementType.equals(ElementTypes.ELEMENT_AUDIO)) {
                            ln_container = (LinearLayout) renderMediaBoxes(Integer.valueOf(field.FieldId), 106, 103, field.AnswerFile);
                            ln_form.addView(ln_container);
                        } else if (field.ElementType.equals(ElementTypes.ELEMENT_FILE)) {
                            ln_container = (LinearLayout) renderMediaBoxes(Integer.valueOf(field.FieldId), 107, 108, field.AnswerFile);
                            ln_form.addView(ln_container);
                        } else if (field.ElementType.equals(ElementTypes.ELEMENT_GPS)) {
                            // GPS fields are built from the saved answer text.
                            ln_container = (LinearLayout) renderMapDetails(Integer.valueOf(field.FieldId), field.AnswerText);
                            ln_form.addView(ln_container);
                        } else if (field.ElementType.equals("Hyperlink")) {
                            // The field's URL address always becomes the default; it becomes the
                            // answer only when no answer is saved yet.
                            if (!field.AnswerText.isEmpty()) {
                                field.DefaultValue = field.getUrlAddress();
                            } else {
                                field.AnswerText = field.getUrlAddress();
                                field.DefaultValue = field.getUrlAddress();
                            }

                            ln_container = (LinearLayout) renderUrlFields(Integer.valueOf(field.FieldId), 112, field);
                            ln_form.addView(ln_container);
                        } else if (field.ElementType.equals("Phone")) {
                            // The field's phone number always becomes the default; it becomes the
                            // answer only when no answer is saved yet.
                            if (!field.AnswerText.isEmpty()) {
                                field.DefaultValue = field.getPhoneNumber();
                            } else {
                                field.AnswerText = field.getPhoneNumber();
                                field.DefaultValue = field.getPhoneNumber();
                            }

                            ln_container = (LinearLayout) renderPhoneField(Integer.valueOf(field.FieldId), 113, field);
                            ln_form.addView(ln_container);
                        } else if (field.ElementType.equals("Picture")) {
                            // A missing answer is filled with the picture's file name before
                            // rendering, and the helper adds its views to ln_form itself.
                            if (Strings.isNullOrEmpty(field.AnswerText)) {
                                field.AnswerText = field.getPictureFileName();
                            }
                            FormRendererHelper.renderPictureField(getActivity(), field, ((FormActivity) getActivity()).previewImage, String.valueOf(form.FormLiteID),
                                    ln_form, ((FormActivity) getActivity()).functionType);
                        } else if (field.ElementType.equals(ElementTypes.ELEMENT_SIGNATURE)) {
                            renderSignatureContainer(Integer.valueOf(field.FieldId), field.AnswerFile);
                        } else if (field.ElementType.equals(ElementTypes.ELEMENT_SPLITTER)) {
                            // Splitter fields draw a 2-pixel full-width line and hide the title
                            // row.
                            UICustomView separator = new UICustomView(getActivity());
                            separator.setId(Integer.valueOf(field.FieldId));
                            LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, 2);
                            separatorParams.setMargins(0, 20, 0, 0);
                            separator.setLayoutParams(separatorParams);

                            ln_form.addView(separator);
                            textView.setVisibility(View.GONE);
                        }

                        // Every ordinary field ends with an invisible text view tagged
                        // "SEPERATOR:" plus the field id. Being invisible rather than gone, it
                        // still takes up space between fields.
                        textSeperator = new UICustomTextView(getActivity());
                        textSeperator.setTag("SEPERATOR:" + field.FieldId);
                        textSeperator.setText(getResources().getText(R.string.app_label));
                        textSeperator.setVisibility(View.INVISIBLE);
                        ln_form.addView(textSeperator);

                        // The hidden and read-only flags are applied only after all of this
                        // field's views, including the separator, have been added. Each flag must
                        // be non-empty and parse as true.
                        if (field.Hidden != null && !field.Hidden.isEmpty()) {
                            if (Boolean.parseBoolean(field.Hidden) && Boolean.valueOf(field.Hidden) ) {
                                setHiddenField(field.ElementType);
                            }
                        }

                        if (field.ReadOnly != null && !field.ReadOnly.isEmpty()) {
                            if (Boolean.parseBoolean(field.ReadOnly) && Boolean.valueOf(field.ReadOnly)) {
                                setReadOnlyField(field.ElementType);
                            }
                        }
                    }
                } else if (Integer.valueOf(field.FormPage) > page) {
                    break;
                }
                isFirstTime = false;
            }
            // Returns the page container with every rendered field added to ln_form.
            return view;
        }

        /**
         * Links an edit text to calculated-field handling. The handler finds the fields it depends
         * on through the activity's two maps, by GUID or by numeric id, and saves results through
         * the activity's updateDB. Both maps must therefore be filled before text changes arrive.
         */
        public void handleTextChangeListener(EditText editText) {
            FormActivity activity = (FormActivity)getActivity();

            editText.addTextChangedListener(new CalculatedFieldTextChangeHandler(activity, editText, new CalculatedFieldTextChangeHandler.ICalculatedFieldListener() {
                @Override
                public FormFields getFieldFromMap(String controlGUID) {
                    return activity.formFieldGUIDMap.get(controlGUID);
                }

                @Override
                public FormFields getField(int fieldId) {
                    return activity.formFieldsMap.get(String.valueOf(fieldId));
                }

                @Override
                public void updateFieldDB(FormFields formField) {
                    activity.updateDB(formField);
                }
            }));
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Last grid segment seen. Non-grid fields never change it, so grid fields of segment
            // 5, a plain field and another segment-5 grid field still skip the second one. With
            // segments 5, 5, 7 the loop handles the first 5 and the 7.
            int currentSegmentId = 0;

            for (FormFields formField : formFields) {
                View view;

                // Grid fields hold "true" in UseAsInputGrid; any other text, including null, makes
                // the field a plain widget.
                if (Boolean.parseBoolean(formField.UseAsInputGrid)) {
                    boolean useAsInputGrid = Boolean.valueOf(formField.UseAsInputGrid);
                    if (useAsInputGrid) {
                        // only the first field of each grid segment is handled
                        if (currentSegmentId == Integer.valueOf(formField.SegmentId)) {
                            // The skipped grid field also skips setFieldStatus, so only the first
                            // field of a segment gets its status set here.
                            continue;
                        }

                        currentSegmentId = Integer.valueOf(formField.SegmentId);

                        boolean isDisplayedAsTable = Boolean.parseBoolean(formField.DisplayAsTable);

                        // A segment id of 0 or less, or a fragment with no view yet, leaves the
                        // widget null so no spinner filtering happens.
                        if (currentSegmentId > 0 && getView() != null) {

                            if (isDisplayedAsTable) {
                                // Tables are tagged with the segment id as a string in
                                // renderTableView, and findViewWithTag matches by equals, so the
                                // string SegmentId finds it.
                                view = getView().findViewWithTag(formField.SegmentId);

                            } else {
                                // Non-table grids and plain fields use the numeric field id as the
                                // view id, so FieldId must parse as an int or this throws
                                // NumberFormatException.
                                view = getView().findViewById(Integer.parseInt(formField.FieldId));
                            }
                        } else {
                            view = null;
                        }

                        if (Boolean.parseBoolean(formField.DisplayAsTable)) {
                            FormActivity activity = (FormActivity)getActivity();

                            // Rows appear here only once something has put them in the map for
                            // this segment; with no entry the table is left as it is.
                            ArrayList<FormFields> formFieldList = FormActivity.mapAddedGridFields.get(currentSegmentId);
                            if (formFieldList != null) {
                                ((FormActivity)getActivity()).refreshTableViewData(null, currentSegmentId, formFieldList, formField.SegmentName);
                            }
                        }
                    } else {
                        view = null;
                    }
                } else {
                    if (getView() != null) {
                        // The field id doubles as the Android view id, as above.
                        view = getView().findViewById(Integer.parseInt(formField.FieldId));
                    } else {
                        view = null;
                    }
                }

                // Only dropdown widgets take part in cascading. The spinner is looked up again by
                // the same id, so it is the same view that passed the check.
                if (view != null && view instanceof Spinner) {
                    filterCascadingFields(formField,
                            (Spinner) getView().findViewById(Integer.valueOf(formField.FieldId)),
                            getView());
                }
                ((FormActivity)getActivity()).setFieldStatus(null, formFields, formField);
            }
        }

        /**
         * Builds an empty, horizontally scrollable table for a grid segment, with one header row
         * holding a label per grid column. Data rows are added elsewhere. The table is tagged with
         * the segment id so onActivityCreated can find it again.
         */
        private void renderTableView(FormFields formField, ArrayList<FormFields> formFieldList) {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            UICustomHorizontalScrollView scrollView = new UICustomHorizontalScrollView(getActivity());
            scrollView.setFillViewport(true);
            scrollView.setLayoutParams(linearLayoutParams);

            TableLayout tableLayout = new TableLayout(getActivity());
            // Appending "" turns the segment id into a String tag; a non-string tag would not
            // match the string lookup in onActivityCreated.
            tableLayout.setTag(formField.SegmentId + "");

            UICustomTableRow tableRowHeaders = new UICustomTableRow(getActivity());
            // Fixed column width of 170 density-independent units. At density 2.0 each header cell
            // is 340 pixels wide, and long labels are cut to one line with an ellipsis.
            int width = (int) (170 * density);
            TableRow.LayoutParams adjustedParams = new TableRow.LayoutParams(width, TableRow.LayoutParams.WRAP_CONTENT);

            for (FormFields hFormField : formFieldList) {
                UICustomTextView label_Header = new UICustomTextView(getActivity());
                label_Header.setPadding(0, 20, 50, 20);
                label_Header.setText(hFormField.FieldLabel);
                label_Header.setGravity(Gravity.LEFT);
                label_Header.setSingleLine(true);
                label_Header.setEllipsize(TextUtils.TruncateAt.END);
                label_Header.setLayoutParams(adjustedParams);

                // A header label is added unless Hidden parses as "true", ignoring case. Null,
                // empty or any other text shows the column.
                if (hFormField.Hidden == null || hFormField.Hidden.isEmpty() || !Boolean.parseBoolean(hFormField.Hidden) || !Boolean.valueOf(hFormField.Hidden)) {
                    tableRowHeaders.addView(label_Header);
                    // The border is set on the header row each time a visible column is added, so
                    // a grid whose columns are all hidden gets no border. The stroke is 1 dp in
                    // the brand colour, on the layer with id changeable_item.
                    Drawable border = ContextCompat.getDrawable(getActivity(), R.drawable.table_border);
                    LayerDrawable layerDrawableBorder = (LayerDrawable) border;
                    GradientDrawable shape = (GradientDrawable) layerDrawableBorder.findDrawableByLayerId(R.id.changeable_item);
                    shape.setStroke(Shared.dpToPx(getContext(), 1), Shared.returnBrandColor((getContext())));
                    tableRowHeaders.setBackground(border);
                }
            }

            tableLayout.addView(tableRowHeaders);
            scrollView.addView(tableLayout);
            ln_form.addView(scrollView);

            // A collapsed segment keeps its table in the layout but hidden, so it can be shown
            // later without rebuilding it.
            if (formField.isShowAsCollapsed()) {
                tableLayout.setVisibility(View.GONE);
            } else {
                tableLayout.setVisibility(View.VISIBLE);
            }

        }


        /**
         * Turns a check change into answers on the matching field and re-runs form logic.
         * Checkboxes sit in table rows inside a TableLayout whose id is the field id. Toggle
         * buttons carry the field id themselves.
         */
        private void checkboxListener(CompoundButton compoundButton, boolean b) {
            if (compoundButton instanceof CheckBox) {
                // Climbs from the box to its TableRow and then to the TableLayout. This cast
                // assumes that nesting and fails for any other parent.
                TableLayout checkboxTbl = (TableLayout) compoundButton.getParent().getParent();

                if (checkboxTbl != null) {
                    int controlId = checkboxTbl.getId();
                    for (FormFields formField : formFields) {
                        if (Integer.valueOf(formField.FieldId) == controlId) {
                            // With a list of allowable answers, every checked box in the table is
                            // collected, not just the one that changed. Example:
                            // AllowableAnswerText "Red;Green;Blue" and AllowableAnswerKey "R;;B",
                            // with Green and Blue checked, give AnswerDisplay "Green;Blue" and
                            // AnswerText "Green;B", since Green's key is empty and its label is
                            // used instead.
                            if (Boolean.valueOf(formField.AllowableAnswer)) {
                                StringBuilder answerText = new StringBuilder();
                                StringBuilder answerNulmeric = new StringBuilder();
                                String separator = "";
                                String semicolon = "";
                                String[] answerArray = formField.AllowableAnswerText.split(";");
                                // The limit keeps trailing empty keys, so "R;B;" still gives three
                                // entries instead of two.
                                String[] answerKeyArray = formField.AllowableAnswerKey.split(";", answerArray.length);
                                for (int i = 0; i < checkboxTbl.getChildCount(); i++) {
                                    View child = checkboxTbl.getChildAt(i);
                                    if (child instanceof TableRow) {
                                        for (int j = 0; j < ((TableRow) child).getChildCount(); j++) {
                                            // Every cell of every row is cast to CheckBox, so the
                                            // table must hold nothing else.
                                            CheckBox checkBox = (CheckBox) ((TableRow) child).getChildAt(j);
                                            if (checkBox.isChecked()) {
                                                String text = checkBox.getText().toString();
                                                answerText.append(separator).append(text);
                                                int index = Arrays.asList(answerArray).indexOf(text);
                                                if (index > -1) {
                                                    if (answerKeyArray[index].isEmpty()) {
                                                        answerNulmeric.append(semicolon).append(text);
                                                    } else {
                                                        answerNulmeric.append(semicolon).append(answerKeyArray[index]);
                                                    }
                                                    separator = ";";
                                                    semicolon = ";";
                                                } else {
                                                    // A checked label missing from the answer list goes
                                                    // into the display text only; it moves the display
                                                    // separator but not the key separator.
                                                    separator = ";";
                                                }
                                            }
                                        }
                                    }
                                }
                                formField.AnswerDisplay = answerText.toString();
                                formField.AnswerText = answerNulmeric.toString();
                            } else {
                                // Without allowable answers the field is a single box, and its
                                // display answer is "true" or "false".
                                formField.AnswerDisplay = String.valueOf(compoundButton.isChecked());
                            }
                            ((FormActivity)getActivity()).triggerLogicWorkout(formField, null);
                            // Stops at the first field with this id, so each change triggers logic
                            // once.
                            break;
                        }
                    }
                }
            } else if (compoundButton instanceof ToggleButton) {
                int controlId = compoundButton.getId();
                for (FormFields formField : formFields) {
                    if (Integer.valueOf(formField.FieldId) == controlId) {
                        // Toggles store both a text and a numeric answer, "true"/"1" or
                        // "false"/"0". This loop has no break, so every field with the same id is
                        // updated and triggers logic.
                        if (b) {
                            formField.AnswerText = "true";
                            formField.AnswerNumeric = "1";
                        } else {
                            formField.AnswerText = "false";
                            formField.AnswerNumeric = "0";
                        }
                        ((FormActivity)getActivity()).triggerLogicWorkout(formField, null);
                    }
                }
            }
        }

        /**
         * Fills the field's drill-down filter columns and sets each column's answer from the
         * current form values. The columns are loaded from the content provider only when the list
         * is empty, so later calls reuse what was loaded and only refresh the answers.
         */
        private FormFields setDrillDownColumnAnswers(FormFields formField){
            if(formField.DrillDownFilterColumnsEnhanced.size() == 0) {
                // Selects the rows whose formLiteId equals the field's FormId, giving
                // formLiteId='<FormId>' with the id inside single quotes.
                String where = String.format("%1$s='%2$s'", "formLiteId",
                        formField.FormId);
                Cursor formcursor = getActivity().getContentResolver().query(Base.DrillDownFilterColumnsEnhanced.CONTENT_URI,
                        Base.DrillDownFilterColumnsEnhanced.columns, where, null, null);
                if (formcursor != null) {
                    if (formcursor.moveToFirst()) {
                        while (!formcursor.isAfterLast()) {
                            String columnName = formcursor.getString(formcursor
                                    .getColumnIndexOrThrow("columnName"));
                            boolean isHidden = Boolean.valueOf(formcursor.getString(formcursor
                                    .getColumnIndexOrThrow("isHidden")));
                            String fieldId = formcursor.getString(formcursor
                                    .getColumnIndexOrThrow("fieldId"));
                            String answer = formcursor.getString(formcursor
                                    .getColumnIndexOrThrow("answer"));
                            formField.DrillDownFilterColumnsEnhanced.add(new DrillDownFilterItem(columnName, fieldId, isHidden, answer));
                            formcursor.moveToNext();
                        }
                    }
                    // The cursor is closed even when it has no rows; a null cursor just leaves the
                    // list empty.
                    formcursor.close();
                }
            }
            if (formField.DrillDownFilterColumnsEnhanced.size() > 0) {
                for (DrillDownFilterItem item : formField.DrillDownFilterColumnsEnhanced) {
                    for (FormFields currentField : formFields) {
                        // A column may name its source field by numeric id or by control GUID; the
                        // first field that matches either one supplies the answer.
                        if (currentField.FieldId.equals(item.getFieldId()) ||
                                currentField.ControlGUID.equals(item.getFieldId())) {
                            // Takes the first non-empty answer in the order display text, text,
                            // numeric, date. A field with none of them sets the column's answer to
                            // null.
                            item.setAnswer(currentField.AnswerDisplay != null && !currentField.AnswerDisplay.isEmpty() ? currentField.AnswerDisplay :
                                    currentField.AnswerText != null && !currentField.AnswerText.isEmpty() ? currentField. AnswerText :
                                    currentField.AnswerNumeric != null && !currentField.AnswerNumeric.isEmpty() ? currentField.AnswerNumeric :
                                    currentField.AnswerDate != null && !currentField.AnswerDate.isEmpty() ? currentField.AnswerDate : null);
                            break;
                        }
                    }
                }
            }
            return formField;
        }

        /**
         * Hides the widget of the current element by its type, using the fragment's widget fields,
         * so those must already point at that element's views. Dropdowns are not hidden, only
         * resized to full width. The value text and separator are hidden for every type.
         */
        private void setHiddenField(String elementType) {
            if (elementType.equals(ElementTypes.ELEMENT_LABEL) || elementType.equals(ElementTypes.ELEMENT_HEADER_LABEL)) {
                textLabel.setVisibility(View.GONE);
            } else if (elementType.equals(ElementTypes.ELEMENT_EDIT_TEXT) || elementType.equals(ElementTypes.ELEMENT_TEL_INPUT) ||
                    elementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT) || elementType.equals(ElementTypes.ELEMENT_TEXTAREA)) {
                editText.setVisibility(View.GONE);
            } else if (elementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
                spinner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            } else if (elementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                // Only the checkbox table is null-checked; for the other types a missing widget
                // throws NullPointerException.
                if (tbl_checkbox != null)
                    tbl_checkbox.setVisibility(View.GONE);
            } else if (elementType.equals(ElementTypes.ELEMENT_SLIDER)) {
                ln_progress.setVisibility(View.GONE);
            } else if (elementType.equals(ElementTypes.ELEMENT_RADIO)) {
                radio.setVisibility(View.GONE);
            } else if (elementType.equals(ElementTypes.ELEMENT_DATE_INPUT) || elementType.equals(ElementTypes.ELEMENT_DATE_TIME) ||
                    elementType.equals(ElementTypes.ELEMENT_TIME_INPUT) || elementType.equals(ElementTypes.ELEMENT_WEEK) || elementType.equals(ElementTypes.ELEMENT_MONTH)) {
                editText.setVisibility(View.GONE);
            } else if (elementType.equals(ElementTypes.ELEMENT_IMAGE) || elementType.equals(ElementTypes.ELEMENT_VIDEO) ||
                    elementType.equals(ElementTypes.ELEMENT_AUDIO) || elementType.equals(ElementTypes.ELEMENT_FILE) || elementType.equals(ElementTypes.ELEMENT_GPS) ||
                    elementType.equals(ElementTypes.ELEMENT_SIGNATURE)) {
                ln_container.setVisibility(View.GONE);
            }

            textView.setVisibility(View.GONE);
            textSeperator.setVisibility(View.GONE);

        }

        /**
         * Disables input on the current element's widget by type. Text and date inputs are
         * recoloured for the disabled state through FormHelper before being disabled. Types not
         * listed are left unchanged.
         */
        private void setReadOnlyField(String elementType) {
            if (elementType.equals(ElementTypes.ELEMENT_EDIT_TEXT) || elementType.equals(ElementTypes.ELEMENT_TEL_INPUT) ||
                    elementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT) || elementType.equals(ElementTypes.ELEMENT_TEXTAREA)) {
                new FormHelper(getActivity()).setEditTextColor(elementType, editText, false);
                editText.setEnabled(false);
            } else if (elementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
                spinner.setEnabled(false);
            } else if (elementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                // A multi-choice checkbox places a LinearLayout, such as a TableLayout, first in
                // the container, and each of its row cells is disabled. Any other first child
                // means a single toggle button.
                View child = ln_container.getChildAt(0);
                if (child instanceof LinearLayout) {
                    for (int i = 0; i < ((LinearLayout) child).getChildCount(); i++) {
                        View view2 = ((LinearLayout) child).getChildAt(i);
                        if (view2 instanceof TableRow) {
                            for (int j = 0; j < ((TableRow) view2).getChildCount(); j++) {
                                ((TableRow) view2).getChildAt(j).setEnabled(false);
                            }
                        }
                    }
                } else {
                    toggleButton.setEnabled(false);
                }
            } else if (elementType.equals(ElementTypes.ELEMENT_SLIDER)) {
                // The slider is taken to be the first child of the progress layout.
                ln_progress.getChildAt(0).setEnabled(false);
            } else if (elementType.equals(ElementTypes.ELEMENT_RADIO)) {
                for (int i = 0; i < radio.getChildCount(); i++) {
                    radio.getChildAt(i).setEnabled(false);
                }
            } else if (elementType.equals(ElementTypes.ELEMENT_DATE_INPUT) || elementType.equals(ElementTypes.ELEMENT_DATE_TIME) ||
                    elementType.equals(ElementTypes.ELEMENT_TIME_INPUT) || elementType.equals(ElementTypes.ELEMENT_WEEK) || elementType.equals(ElementTypes.ELEMENT_MONTH)) {
                new FormHelper(getActivity()).setEditTextColor(elementType, editText, false);
                editText.setEnabled(false);
            }
        }

        /**
         * Builds a tappable row with a link icon and the field's answer text. The icon carries the
         * layout value as its tag and the text carries the tag "lbl_hyperlink_" plus the row id,
         * which lets other code find them.
         */
        private View renderUrlFields(int linearLayoutId, int layout, FormFields formField) {
            LinearLayout ll = new UICustomLinearLayout(getActivity(), "transparent", "branding",false,false, false);
            ll.setId(linearLayoutId);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = 20;
            ll.setLayoutParams(layoutParams);

            ImageView weblinkIcon = new ImageView(getActivity());
            weblinkIcon.setTag(layout);
            weblinkIcon.setImageResource(R.drawable.links);

            LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout linearLayoutWhiteSpace = new LinearLayout(getActivity());
            linearLayoutWhiteSpace.setOrientation(LinearLayout.VERTICAL);
            linearLayoutWhiteSpace.setLayoutParams(iconLayoutParams);
            linearLayoutWhiteSpace.addView(weblinkIcon);

            UICustomTextView hyperLink = new UICustomTextView(getActivity(), true);
            LinearLayout.LayoutParams whiteSpaceHParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            hyperLink.setTag("lbl_hyperlink_" + linearLayoutId);
            hyperLink.setGravity(Gravity.CENTER);
            hyperLink.setLayoutParams(whiteSpaceHParams);
            hyperLink.setText(formField.AnswerText);

            ll.addView(linearLayoutWhiteSpace);
            ll.addView(hyperLink);

            ll.setClickable(true);
            ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opening needs both a network connection and a valid URL. When the
                            // URL is invalid the invalid-URL dialog is shown even if the device is
                            // offline. The no-internet toast appears only for a valid URL while
                            // offline.
                            if (Utils.isOnline(getActivity()) && URLUtil.isValidUrl(formField.AnswerText)) {
                                // Embedded links open inside the app, others go to whatever app
                                // handles ACTION_VIEW for that URI.
                                if (formField.isUrlEmbedded()) {
                                    Bundle extras = new Bundle();
                                    Intent urlIntent;
                                    // Everything after the last dot, compared ignoring case, so a
                                    // path ending in ".PDF" opens the PDF viewer. Both viewers get
                                    // viewerType 4 but read the address under different keys,
                                    // "pdfUri" and "url".
                                    String extension = formField.AnswerText.substring(formField.AnswerText.lastIndexOf('.') + 1);
                                    if (extension.toLowerCase().equalsIgnoreCase("pdf")) {
                                        extras.putInt("viewerType", 4);
                                        extras.putString("pdfUri", formField.AnswerText);
                                        urlIntent =  new Intent(getActivity(), GenericViewerActivity.class);
                                    }
                                    else {
                                        extras.putInt("viewerType", 4);
                                        extras.putString("url", formField.AnswerText);
                                        urlIntent =  new Intent(getActivity(), FullScreenViewerActivity.class);
                                    }
                                    urlIntent.putExtras(extras);
                                    startActivity(urlIntent);
                                } else {
                                    Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(formField.AnswerText));
                                    startActivity(urlIntent);
                                }
                            } else {
                                if (!URLUtil.isValidUrl(formField.AnswerText)) {
                                    Shared.MsgDialog(getActivity(),
                                            getString(R.string.msg_invalid_url),
                                            getString(R.string.lbl_invalid_url));
                                } else {
                                    Shared.showToastMessage(getActivity(), getResources().getString(R.string.msg_no_internet));
                                }
                            }
                        }
                    }
            );
            return ll;
        }

        /**
         * Builds a row with a phone icon and the field's number as text; only the icon is
         * clickable. The text carries the tag "lbl_phone_" plus the row id.
         */
        private View renderPhoneField(int linearLayoutId, int layout, final FormFields formField) {
            LinearLayout ll = new LinearLayout(getActivity());
            ll.setId(linearLayoutId);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 20, 0, 0);
            ll.setLayoutParams(layoutParams);
            
            ImageView phoneIcon = new ImageView(getActivity());
            phoneIcon.setTag(layout);
            phoneIcon.setImageResource(R.drawable.pelteza_phone);
            LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            iconLayoutParams.setMargins(0, 0, 20, 0);
            phoneIcon.setLayoutParams(iconLayoutParams);
            phoneIcon.setClickable(true);
            phoneIcon.setOnClickListener(new View.OnClickListener() {
                // The number is written to the activity's public field before requestCall runs, so
                // the call uses this field's current answer and not the one from an earlier tap.
                @Override
                public void onClick(View view) {
                    ((FormActivity)getActivity()).callPhoneNumber = formField.AnswerText;
                    ((FormActivity)getActivity()).requestCall();
                }
            });

            UICustomTextView textViewPhone = new UICustomTextView(getActivity(), true);
            textViewPhone.setTag("lbl_phone_" + linearLayoutId);
            LinearLayout.LayoutParams whiteSpaceHParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            textViewPhone.setGravity(Gravity.CENTER);
            textViewPhone.setLayoutParams(whiteSpaceHParams);
            textViewPhone.setText(formField.AnswerText);

            ll.addView(phoneIcon);
            ll.addView(textViewPhone);
            return ll;
        }

    /**
     * Returns a horizontal row with id `fieldID`: a capture box, an optional select box, then any
     * saved content named by `value`. `value` must not be null, because `isEmpty()` is called on
     * it.
     */
    private View renderMediaBoxes(int fieldID, int captureType, int selectType, String value) {
      LinearLayout container = new LinearLayout(getActivity());
      container.setId(fieldID);
      container.setOrientation(LinearLayout.HORIZONTAL);
      LinearLayout.LayoutParams params =
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.topMargin = 20;
      container.setLayoutParams(params);

      UICustomLinearLayout captureBox = new UICustomLinearLayout(getActivity());
      LinearLayout.LayoutParams captureBoxParams =
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
      // The tag carries `captureType`, and both boxes use this fragment as their click listener,
      // so the tag is what tells the boxes apart on a click.
      captureBox.setTag(captureType);
      captureBox.setDefaultTransparentBox();
      captureBox.setClickable(true);
      captureBox.setOrientation(LinearLayout.VERTICAL);
      captureBox.setPadding(20, 20, 20, 20);
      captureBox.setOnClickListener(this);
      captureBoxParams.setMargins(0, 0, 0, 20);
      captureBox.setLayoutParams(captureBoxParams);

      ImageView captureImage = new ImageView(getActivity());
      LinearLayout.LayoutParams captureImageParams =
          new LinearLayout.LayoutParams(boxSize, boxSize);
      captureImageParams.gravity = Gravity.CENTER;
      // A `captureType` outside the listed cases leaves the box with no icon; the text switch
      // below also leaves it without a label.
      switch (captureType) {
        case 104:
          captureImage.setImageResource(R.drawable.capture_photo);
          break;
        case 105:
          captureImage.setImageResource(R.drawable.record_video);
          break;
        case 106:
          captureImage.setImageResource(R.drawable.record_audio);
          break;
        case 107:
          captureImage.setImageResource(R.drawable.offlinedocs);
          break;
        case 109:
          captureImage.setImageResource(R.drawable.grid_icon);
          break;
      }
      captureImage.setLayoutParams(captureImageParams);

      UICustomTextView captureText =
          new UICustomTextView(
              getActivity(),
              true);
      LinearLayout.LayoutParams captureTextParams =
          new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
      switch (captureType) {
        case 104:
          captureText.setText(R.string.lbl_capture_photo);
          break;
        case 105:
          captureText.setText(R.string.lbl_record_video);
          break;
        case 106:
          captureText.setText(R.string.lbl_record_audio);
          break;
        case 107:
          captureText.setText(R.string.lbl_offline_documents);
          break;
        case 109:
          captureText.setText(R.string.lbl_view_grid);
          break;
      }
      captureText.setGravity(Gravity.CENTER);
      captureText.setLayoutParams(captureTextParams);
      captureBox.addView(captureImage);
      captureBox.addView(captureText);
      container.addView(captureBox);

      // The select box is hidden when the current job disables that kind of selection
      int selectAvailable =
          (selectType == 101
              && Shared.job != null
              && JobConstants.HIDE_FORM_PHOTO_SELECTION)
              || (selectType == 102
              && Shared.job != null
              && JobConstants.HIDE_FORM_VIDEO_SELECTION)
              || (selectType == 103
              && Shared.job != null
              && JobConstants.HIDE_FORM_AUDIO_SELECTION)
              ? 0
              : selectType;

      // Zero means the selection is hidden for the current job. A `selectType` of zero or less
      // also skips the box. When the box is shown, `selectAvailable` equals `selectType`, which is
      // why the tag below can use `selectType`.
      if (selectAvailable > 0) {
        UICustomLinearLayout selectBox = new UICustomLinearLayout(getActivity());
        LinearLayout.LayoutParams selectBoxParams =
            new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        selectBox.setTag(selectType);
        selectBox.setDefaultTransparentBox();
        selectBox.setClickable(true);
        selectBox.setOrientation(LinearLayout.VERTICAL);
        selectBox.setPadding(20, 20, 20, 20);
        selectBox.setOnClickListener(this);
        selectBoxParams.leftMargin = 20;
        selectBox.setLayoutParams(selectBoxParams);

        ImageView selectImage = new ImageView(getActivity());
        LinearLayout.LayoutParams selectImageParams =
            new LinearLayout.LayoutParams(boxSize, boxSize);
        selectImageParams.gravity = Gravity.CENTER;
        switch (selectType) {
          case 101:
            selectImage.setImageResource(R.drawable.select_photo);
            break;
          case 102:
            selectImage.setImageResource(R.drawable.select_video);
            break;
          case 103:
            selectImage.setImageResource(R.drawable.select_video);
            break;
          case 108:
            selectImage.setImageResource(R.drawable.select_imported);
            break;
        }
        selectImage.setLayoutParams(selectImageParams);

        UICustomTextView selectText = new UICustomTextView(getActivity(), true);
        switch (selectType) {
          case 101:
            selectText.setText(R.string.lbl_select_photo);
            break;
          case 102:
            selectText.setText(R.string.lbl_select_video);
            break;
          case 103:
            selectText.setText(R.string.lbl_select_audio);
            break;
          case 108:
            selectText.setText(R.string.lbl_imported);
            break;
        }
        selectText.setGravity(Gravity.CENTER);
        // Reuses the capture label's params object, so both labels share one `LayoutParams`
        // instance.
        selectText.setLayoutParams(captureTextParams);
        selectBox.addView(selectImage);
        selectBox.addView(selectText);
        container.addView(selectBox);
      }

      // A non-empty value lists saved file names relative to the folder picked by `functionType`.
      if (!value.isEmpty()) {
        String path =
            ((FormActivity) getActivity()).functionType != 8
                ? getActivity().getFilesDir() + "/Temp Forms/"
                : getActivity().getFilesDir()
                + "/Incomplete Forms/"
                + ((FormActivity) getActivity()).form.FormLiteID
                + "/";

        // Image values are comma-separated names, each given the folder prefix; for example
        // "a.jpg,b.jpg" becomes [path+"a.jpg", path+"b.jpg"] before being passed to `ImageHelper`.
        if (selectType == 101
            || captureType == 104) {
          ArrayList<String> imageList = new ArrayList<>();
          Collections.addAll(imageList, value.split(","));
          for (int i = 0; i < imageList.size(); i++) imageList.set(i, path + imageList.get(i));
          new ImageHelper(
              getContext(),
              fieldID,
              imageList,
              (FormActivity) getActivity(),
              ((FormActivity) getActivity()).functionType,
              true)
              .renderImageView(container);
        } else if (captureType == 109) {
          // The value is "size:id"; only the first part is used. For example "3:12" passes 3. A
          // non-numeric first part makes `Integer.valueOf` throw `NumberFormatException`.
          String[] sizeAndAddID = value.split(":");
          ((FormActivity) getActivity())
              .updateGridSegmentWithSize(Integer.valueOf(sizeAndAddID[0]), container, fieldID);
        } else {
          // Any other saved value is a single file name: type 107 goes to the file-content
          // renderer, and everything else to the audio/video renderer.
          if (captureType == 107) {
            String fileName = path + value;
            ((FormActivity) getActivity())
                .updateScreenWithFileContent(fieldID, fileName, container);
          } else {
            String videoPath = path + value;
            ((FormActivity) getActivity()).updateScreenWithAudioVideoContent(videoPath, container);
          }
        }
      }
      return (container);
    }

    /**
     * Builds the signature row and adds it straight to `ln_form` rather than returning it; each
     * call replaces the `ln_container` field and sets `topMargin` on the shared `paramsFill`.
     */
    private void renderSignatureContainer(int fieldID, String value) {
      ln_container = new UICustomLinearLayout(getActivity());
      ((UICustomLinearLayout) ln_container).setDefaultTransparentBox();
      ln_container.setId(fieldID);
      ln_container.setOrientation(LinearLayout.HORIZONTAL);
      paramsFill.topMargin = 5;
      ln_container.setPadding(5, 5, 5, 5);
      ln_container.setLayoutParams(paramsFill);

      ImageView image = new ImageView(getActivity());
      image.setTag(VIEW_TO_BE_SET);
      // Width 0 with weight 1 lets the image take all the width left beside the delete icon. The
      // height scales with density: at 2.625, 2.625 × 130 = 341.25 becomes 341 pixels.
      LinearLayout.LayoutParams imageParams =
          new LinearLayout.LayoutParams(
              0, (int) (FormActivity.density * (float) 130));
      imageParams.weight = 1;
      image.setLayoutParams(imageParams);
      image.setOnClickListener(this);
      if (!value.isEmpty()) {
        FormActivity fa = (FormActivity) getActivity();
        Bitmap bitmap;
        if (fa.functionType != 8) {
          bitmap = BitmapFactory.decodeFile(getActivity().getFilesDir() + "/Temp Forms/" + value);
        } else {
          bitmap =
              BitmapFactory.decodeFile(
                  getActivity().getFilesDir()
                      + "/Incomplete Forms/"
                      + ((FormActivity) getActivity()).form.FormLiteID
                      + "/"
                      + value);
        }
        // `decodeFile` returns null for a missing or undecodable file; the image is then left
        // empty, and without the white background that an empty value gets.
        if (bitmap != null) {
          image.setImageBitmap(bitmap);
          image.setScaleType(ImageView.ScaleType.FIT_XY);
        }
      } else {
        image.setBackgroundColor(Color.WHITE);
      }

      ImageView deleteSig = new ImageView(getActivity());
      deleteSig.setTag(VIEW_TO_BE_DELETED);
      deleteSig.setImageResource(android.R.drawable.ic_delete);
      deleteSig.setOnClickListener(this);
      LinearLayout.LayoutParams btnLPDeleteAudio =
          new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      btnLPDeleteAudio.leftMargin = 20;
      btnLPDeleteAudio.gravity = Gravity.CENTER_VERTICAL;
      deleteSig.setLayoutParams(btnLPDeleteAudio);

      ln_container.addView(image);
      ln_container.addView(deleteSig);
      ln_form.addView(ln_container);
    }

    /**
     * Returns a row with a three-line table (longitude, latitude, location) beside a map icon and
     * a clear icon, filled from a saved "longitude;latitude;location" value.
     */
    private ViewGroup renderMapDetails(final int fieldID, String answerDisplay) {
      LinearLayout ln;
      UICustomTextView txtViewLong, txtViewLong1;
      UICustomTextView txtViewLat, txtViewLat1;
      UICustomTextView txtViewAddress, txtViewAddress1;
      TableLayout table;
      TableRow row;

      ln = new LinearLayout(getActivity());
      ln.setId(fieldID);
      ln.setOrientation(LinearLayout.HORIZONTAL);
      ln.setLayoutParams(paramsFill);

      table = new TableLayout(getActivity());
      LinearLayout.LayoutParams linlparam1 =
          new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
      linlparam1.weight = 1;
      table.setLayoutParams(linlparam1);

      row = new TableRow(getActivity());
      TableRow.LayoutParams tblParam =
          new TableRow.LayoutParams(
              400 * (int) FormActivity.density, TableRow.LayoutParams.WRAP_CONTENT);
      row.setLayoutParams(tblParam);
      txtViewLong = new UICustomTextView(getActivity());
      txtViewLong.setText(getResources().getString(R.string.lbl_longitude));

      txtViewLong1 = new UICustomTextView(getActivity(), true);
      txtViewLong1.setPadding(20, 0, 0, 0);
      row.addView(txtViewLong);
      row.addView(txtViewLong1);
      table.addView(row);

      // Final copies let the anonymous click listeners below reach these text views.
      final UICustomTextView txt_longitude = txtViewLong1;

      row = new TableRow(getActivity());
      txtViewLat = new UICustomTextView(getActivity());
      txtViewLat.setText(getResources().getString(R.string.lbl_latitude));

      txtViewLat1 = new UICustomTextView(getActivity(), true);
      txtViewLat1.setPadding(20, 0, 0, 0);
      row.addView(txtViewLat);
      row.addView(txtViewLat1);
      table.addView(row);

      final UICustomTextView txt_latitude = txtViewLat1;

      row = new TableRow(getActivity());
      txtViewAddress = new UICustomTextView(getActivity());
      txtViewAddress.setText(getResources().getString(R.string.lbl_location));

      txtViewAddress1 = new UICustomTextView(getActivity(), true);
      txtViewAddress1.setPadding(20, 0, 0, 0);
      txtViewAddress1.setSingleLine(false);
      txtViewAddress1.setLines(2);
      TableRow.LayoutParams layoutparam =
          new TableRow.LayoutParams(
              TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
      layoutparam.weight = 1;
      txtViewAddress1.setLayoutParams(layoutparam);
      row.addView(txtViewAddress);
      row.addView(txtViewAddress1);
      table.addView(row);

      final UICustomTextView txt_location = txtViewAddress1;

      ln.addView(table);

      LinearLayout lnBtn = new LinearLayout(getActivity());
      // These changes are made on the shared `params` object, so `lnBtn`, the clear icon and any
      // other view holding `params` all get this gravity and left margin.
      params.gravity = Gravity.CENTER_VERTICAL;
      params.leftMargin = 15 * (int) FormActivity.density;
      lnBtn.setLayoutParams(params);
      ImageView imgViewMap = new ImageView(getActivity());
      imgViewMap.setImageDrawable(
          ContextCompat.getDrawable(
              getActivity(), android.R.drawable.ic_dialog_map));
      imgViewMap.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              ((FormActivity) getActivity()).currentLatitudeView = txt_latitude;
              ((FormActivity) getActivity()).currentLongitudeView = txt_longitude;
              ((FormActivity) getActivity()).currentAddressView = txt_location;
              // The field id goes in as an extra, and the map screen is started from the activity
              // with request code 107, so the result returns to the activity rather than to this
              // fragment.
              Intent intent = new Intent(getActivity(), FormMapActivity.class);
              intent.putExtra("fieldID", fieldID);
              getActivity().startActivityForResult(intent, 107);
            }
          });
      lnBtn.addView(imgViewMap);

      ImageView imgViewMapRemove = new ImageView(getActivity());
      // The tag stores the field id, so the click handler can find the matching entry in
      // `formFields`.
      imgViewMapRemove.setTag(fieldID);
      imgViewMapRemove.setImageResource(android.R.drawable.ic_delete);
      imgViewMapRemove.setLayoutParams(params);
      imgViewMapRemove.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Only the first field whose string `FieldId` equals the tag is cleared, and only
              // its `AnswerText`; other answer properties on that entry are left unchanged.
              txt_latitude.setText("");
              txt_longitude.setText("");
              txt_location.setText("");
              int f = (int) view.getTag();
              for (FormFields formField : ((FormActivity) getActivity()).formFields) {
                if (formField.FieldId.equals("" + f)) {
                  formField.AnswerText = "";
                  break;
                }
              }
            }
          });
      // The saved value must split into exactly three parts, in the order longitude, latitude,
      // location; for example "1.5;2.5;Some place". Any other count, such as an address that
      // itself contains ';', leaves all three views blank.
      if (!answerDisplay.isEmpty()) {
        String[] values = answerDisplay.split(";", -1);
        if (values.length == 3) {
          txt_longitude.setText(values[0]);
          txt_latitude.setText(values[1]);
          txt_location.setText(values[2]);
        }
      }
      lnBtn.addView(imgViewMapRemove);
      ln.addView(lnBtn);
      return (ln);
    }

    /**
     * For every field whose `CascadingParentID` equals `field.FieldId`, rebuilds that child
     * spinner's choices from the parent's current selection. An empty parent id is treated as 0.
     */
    private void filterCascadingFields(FormFields field, Spinner spinner, View fm){

      for (FormFields iteratorField : formFields) {
        int parentId = iteratorField.CascadingParentID.isEmpty() ? 0 : Integer.valueOf(iteratorField.CascadingParentID);
        if(Integer.valueOf(field.FieldId) == parentId){
          Spinner cascadingSpinner = (Spinner) fm.findViewById(Integer.valueOf(iteratorField.FieldId));
          // Position 0 is the blank entry. Choosing it resets and disables the child and any
          // grandchildren, one level down only, and `continue` skips the rebuild.
          if (spinner.getSelectedItemPosition() == 0) {
            cascadingSpinner.setSelection(0, false);
            cascadingSpinner.setEnabled(false);

            int id = Integer.valueOf(iteratorField.FieldId);

            for (FormFields deepFormField: formFields) {
              int parentDeepId = deepFormField.CascadingParentID.isEmpty() ? 0 : Integer.valueOf(deepFormField.CascadingParentID);
              if(id == parentDeepId){
                Spinner deepCascadingSpinner = (Spinner) fm.findViewById(Integer.valueOf(deepFormField.FieldId));
                // Only grandchild spinners found by id in `fm` are reset; an id with no matching
                // view is skipped.
                if(deepCascadingSpinner != null) {
                  deepCascadingSpinner.setSelection(0, false);
                  deepCascadingSpinner.setEnabled(false);
                }
              }
            }
            continue;
          }

          // Trimming lets `indexOf` below match the spinner's selected text exactly.
          String[] allowedAnswers = field.AllowableAnswerText.trim().split(";");
          for(int i =0; i < allowedAnswers.length; i++){
            allowedAnswers[i] = allowedAnswers[i].trim();
          }

          Multimap<String, String> answerMap = ArrayListMultimap.create();

          // Child answers are paired with parent keys by index, and any surplus entries in the
          // longer list are dropped. For example, keys "A;A;B" with answers "x;y;z" give A→[x, y]
          // and B→[z].
          String[] choiceKey = iteratorField.AllowableAnswerParentKey.split(";");
          String[] allowedChoiceAnswers = iteratorField.AllowableAnswerText.trim().split(";");
          for (int i = 0; i < allowedChoiceAnswers.length && choiceKey.length > i; i++) {
            answerMap.put(choiceKey[i], allowedChoiceAnswers[i].trim());
          }

          String s = spinner.getSelectedItem().toString();

          // The index of the selected text in the parent's answers picks the parent key at that
          // same index. For example, answers "Red;Blue" with keys "A;B": choosing "Blue" gives
          // position 1, key B, and items [z].
          int position = Arrays.asList(allowedAnswers).indexOf(s);
          String[] choiceFields = field.AllowableAnswerKey.trim().split(";");
          // Guava's `ArrayListMultimap.get` returns an empty collection for an unknown key, so
          // null arises only when the position lies past the end of the parent's key list.
          Collection<String> filteredItems = choiceFields.length > position ? answerMap.get(choiceFields[position]) : null;

          // One extra slot holds the leading blank entry; two filtered items give an array of
          // length 3.
          int numberOfItems = filteredItems == null ? 1 : filteredItems.size() + 1;

          String[] filteredAndSortedItems = new String[numberOfItems];
          filteredAndSortedItems[0] = "";

          int index = 1;

          if(filteredItems != null) {
            for (String input : filteredItems) {
              filteredAndSortedItems[index] = input;
              index++;
            }
          }

          ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, filteredAndSortedItems);
          adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
          cascadingSpinner.setAdapter(adapter);
          
          // A previous `AnswerDisplay` is restored only if it appears after the blank entry, so
          // `pos > 0` excludes both the blank entry and -1 (not found). A child with nothing but
          // the blank entry stays disabled.
          if(filteredAndSortedItems.length > 1) {
            if(!iteratorField.AnswerDisplay.isEmpty()) {
              int pos = adapter.getPosition(iteratorField.AnswerDisplay.trim());
              if (pos > 0)
                cascadingSpinner.setSelection(pos, false);
            }
            cascadingSpinner.setEnabled(true);
          }else{
            cascadingSpinner.setEnabled(false);
          }
        }
      }
    }


        /**
         * Stores a dropdown choice, then toggles the dependent fields whose ToggleDisplayFieldID
         * points at this dropdown, then refilters cascading children. Position 0 is a placeholder
         * that counts as no answer.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long rowId) {
            // Spinners are created with their field's numeric FieldId as view id, which is how the
            // field is found below.
            int spinnerId = parent.getId();
            for (FormFields field : formFields) {
                if (Integer.valueOf(field.FieldId) == spinnerId && parent instanceof Spinner) {
                    // Any real choice is past the placeholder at position 0. Selecting the
                    // placeholder goes to the else branch, which clears the answer.
                    if (parent.getSelectedItemPosition() != 0) {
                        String selectedText = ((Spinner) parent.findViewById(spinnerId)).getSelectedItem().toString();
                        int selectedIndex = ((Spinner) parent.findViewById(spinnerId)).getSelectedItemPosition();
                        String[] keys = new String[0];
                        if (!field.AllowableAnswerKey.isEmpty()) {
                            // The -1 limit keeps trailing empty entries, so the key count stays
                            // aligned with the items. For example, "A;;" splits into ["A", "",
                            // ""].
                            keys = field.AllowableAnswerKey.split(";", -1);
                        }
                        field.AnswerDisplay = selectedText;

                        // A key list made only of separators, such as ";;", counts as having no
                        // keys. In that case the display text becomes the stored answer.
                        boolean allKeysEmpty = true;
                        for (String key : keys) {
                            if (!key.isEmpty()) {
                                allKeysEmpty = false;
                            }
                        }

                        if (keys.length > 0 && selectedIndex > 0 && !allKeysEmpty) {
                            // cascading dropdowns keep their own filtered key list
                            if (!field.CascadingParentID.isEmpty()) {
                                // A cascading dropdown shows a filtered subset of its parent's
                                // items, so the full key list no longer lines up with positions
                                // and FormHelper supplies the matching keys. If that list is
                                // empty, AnswerText keeps its previous value.
                                keys = new FormHelper(getActivity(), formFields).getDropdownKeys(field, -1);
                            }
                            // The offset of 1 skips the placeholder. With keys "A;B;C", selecting
                            // position 2 stores keys[1], which is "B".
                            field.AnswerText = keys.length > 0 ? keys[selectedIndex - 1] : field.AnswerText;
                        } else {
                            field.AnswerText = field.AnswerDisplay;
                        }

                        // Answer ids are positional like the keys and are used to decide which
                        // dependent fields to enable.
                        String[] answerIds = field.AllowableAnswerID.split(";", -1);
                        ((FormActivity) getActivity()).triggerLogicWorkout(field, null);
                        if (answerIds.length > 0) {
                            // Removes the placeholder offset: position 3 reads answerIds[2].
                            // Integer.valueOf throws on an empty id entry.
                            selectedIndex--;
                            int answerId = Integer.valueOf(answerIds[selectedIndex]);

                            // enable or disable the fields toggled by this dropdown
                            for (FormFields dependent : formFields) {
                                if (Integer.valueOf(field.FieldId).equals(dependent.ToggleDisplayFieldID)) {
                                    View dependentView = getView().findViewById(Integer.valueOf(dependent.FieldId));
                                    if (dependentView instanceof LinearLayout) {
                                        // A dependent stays active only when this dropdown's
                                        // chosen answer id is the one it is tied to. Every other
                                        // choice disables it.
                                        boolean enable = dependent.ToggleDisplayAnswerID == answerId;
                                        // Disabled dependents are dimmed to 20% opacity rather
                                        // than hidden.
                                        float alpha = enable ? 1.0F : 0.2F;
                                        LinearLayout dependentLayout = (LinearLayout) dependentView;
                                        // Two layout shapes are handled. A layout with nested
                                        // LinearLayout children is either a checkbox table made of
                                        // TableRows or a list of label and input pairs. Otherwise
                                        // the layout's direct children are toggled.
                                        if (dependentLayout.getChildAt(0) instanceof LinearLayout) {
                                            for (int j = 0; j < dependentLayout.getChildCount(); j++) {
                                                View child = dependentLayout.getChildAt(j);
                                                // Checkbox fields enable each cell of each TableRow;
                                                // alpha is not changed for them.
                                                if (dependent.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                                                    if (child instanceof TableRow) {
                                                        TableRow row = (TableRow) child;
                                                        for (int k = 0; k < row.getChildCount(); k++) {
                                                            row.getChildAt(k).setEnabled(enable);
                                                        }
                                                    }
                                                } else if (child instanceof LinearLayout) {
                                                    LinearLayout childLayout = (LinearLayout) child;
                                                    // Only the first child of a pair changes enabled
                                                    // state; both the first and second children are
                                                    // dimmed.
                                                    if (childLayout.getChildAt(0) != null) {
                                                        childLayout.getChildAt(0).setAlpha(alpha);
                                                        childLayout.setEnabled(enable);
                                                    }
                                                    if (childLayout.getChildAt(1) != null) {
                                                        childLayout.getChildAt(1).setAlpha(alpha);
                                                    }
                                                }
                                            }
                                        } else {
                                            for (int j = 0; j < dependentLayout.getChildCount(); j++) {
                                                View child = dependentLayout.getChildAt(j);
                                                if (child != null) {
                                                    child.setEnabled(enable);
                                                    if (dependent.ElementType.equals(ElementTypes.ELEMENT_EDIT_TEXT)
                                                            || dependent.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT)
                                                            || dependent.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT)
                                                            || dependent.ElementType.equals(ElementTypes.ELEMENT_TEXTAREA)) {
                                                        // Text-type inputs also get their colour changed to
                                                        // match the enabled state, through FormHelper.
                                                        new FormHelper(getActivity())
                                                                .setEditTextColor(dependent.ElementType, dependentView, enable);
                                                    }
                                                }
                                            }
                                        }
                                        // Enabled is stored as the string "true" or "false" and is
                                        // read back elsewhere as text.
                                        dependent.Enabled = String.valueOf(enable);
                                    } else if (dependent.ToggleDisplayAnswerID == answerId) {
                                        if (dependentView != null) {
                                            dependentView.setEnabled(true);
                                            dependent.Enabled = String.valueOf(Boolean.TRUE);
                                            new FormHelper(getActivity())
                                                    .setEditTextColor(dependent.ElementType, dependentView, true);
                                        } else {
                                            // view not created yet, handled once it is
                                            dependent.Enabled = String.valueOf(Boolean.TRUE);
                                            ((FormActivity) getActivity()).nullFieldsEnabling.add(dependent);
                                        }
                                    } else {
                                        if (dependentView != null) {
                                            dependentView.setEnabled(false);
                                            dependent.Enabled = String.valueOf(Boolean.FALSE);
                                            new FormHelper(getActivity())
                                                    .setEditTextColor(dependent.ElementType, dependentView, false);
                                        } else {
                                            dependent.Enabled = String.valueOf(Boolean.FALSE);
                                            ((FormActivity) getActivity()).nullFieldsEnabling.add(dependent);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // With the placeholder selected, only the dependents that have no view are
                        // queued; existing dependent views keep their current state. The answer is
                        // then cleared and logic is rerun.
                        for (FormFields dependent : formFields) {
                            if (Integer.valueOf(field.FieldId).equals(dependent.ToggleDisplayFieldID)
                                    && getView().findViewById(Integer.valueOf(dependent.FieldId)) == null) {
                                ((FormActivity) getActivity()).nullFieldsEnabling.add(dependent);
                            }
                        }
                        field.AnswerDisplay = "";
                        field.AnswerText = "";
                        ((FormActivity) getActivity()).triggerLogicWorkout(field, null);
                    }
                    // Runs for every change to this dropdown, including a return to the
                    // placeholder, so cascading children always follow the parent.
                    filterCascadingFields(field, (Spinner) parent, getView());
                }
            }
        }

        /**
         * For each field whose display mappings name the given field as their toggle, works out an
         * on/off state, then applies it through the activity's enable and hidden-state helpers.
         */
        private void displayMappingsDisable(FormFields formFields){
            for (FormFields field : this.formFields){
                for (DisplayMapping disableMappingsItem : field.displayMappings){
                    if(formFields.FieldId.equals(disableMappingsItem.ToggleFieldID)){
                        View checkView;
                        // Fields shown as tables are found by their SegmentId tag instead of by
                        // their FieldId.
                        if(Boolean.parseBoolean(field.DisplayAsTable))
                            checkView = getView().findViewWithTag(field.SegmentId);
                        else
                            checkView = getView().findViewById(Integer.valueOf(field.FieldId));
                        boolean state = false;
                        // A mapping with AnswerID "-1" and an empty answer on the toggle field
                        // gives false for operator "2" and true for any other operator.
                        if(disableMappingsItem.AnswerID.equals("-1") && formFields.AnswerDisplay.isEmpty()){
                            if (disableMappingsItem.LogicalOperator.equals("2"))
                                state = false;
                            else
                                state = true;
                        }else {
                            // In other cases, operator "1" gives true only when the mapping's
                            // AnswerID is empty, and "2" gives the reverse. Other operators leave
                            // the state false.
                            switch (disableMappingsItem.LogicalOperator) {
                                case "1":
                                    state = disableMappingsItem.AnswerID.equals("");
                                    break;
                                case "2":
                                    state = !disableMappingsItem.AnswerID.equals("");
                                    break;
                            }
                        }

                        ((FormActivity)getActivity()).enableDisableFormField(checkView, field, state);
                        ((FormActivity)getActivity()).displayOptionHiddenCheck(checkView, field, state);
                    }
                }
            }
        }

        /**
         * Converts slider progress to the field value by adding the field's minimum. The value
         * becomes both the numeric and the text answer.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            LinearLayout layout = (LinearLayout) seekBar.getParent();
            int seekbarId = seekBar.getId();
            for (FormFields field : formFields) {
                if (Integer.valueOf(field.FieldId) == seekbarId) {
                    // An empty MinimumValue counts as 0. With minimum 5 and progress 3, the answer
                    // is "8".
                    int minValu = field.MinimumValue.isEmpty() ? 0 : Integer.parseInt(field.MinimumValue);
                    field.AnswerNumeric = String.valueOf(seekBar.getProgress() + minValu);
                    field.AnswerText = field.AnswerNumeric;

                    // Every TextView beside the seek bar in its parent layout is set to the value,
                    // so a label there would be overwritten too.
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        View child = layout.getChildAt(i);
                        if (child instanceof TextView) {
                            TextView text = (TextView) child;
                            text.setText(String.valueOf(seekBar.getProgress() + minValu));
                        }
                    }
                    ((FormActivity) getActivity()).triggerLogicWorkout(field, null);

                    // FieldIds map to unique view ids, so the scan stops at the first match.
                    break;
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }



        /**
         * Stores the checked radio option's key and display text. Any other button in the group
         * that is still checked is unchecked by hand.
         */
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            int radioId = radioGroup.getId();

            for(FormFields field : formFields){
                if(Integer.valueOf(field.FieldId) == radioId){
                    for(int j = 0; j < radioGroup.getChildCount(); j++){
                        // The cast assumes every child of the group is a UICustomRadioButton.
                        UICustomRadioButton radioButton = (UICustomRadioButton) radioGroup.getChildAt(j);

                        if(radioButton != null) {
                            if (radioButton.getId() != radioGroup.getCheckedRadioButtonId()) {
                                radioButton.setChecked(false);
                            } else {
                                String radioButtonText = radioButton.getText().toString();
                                field.AnswerDisplay = radioButtonText;
                                // Choices are split without a limit, so trailing empty options are
                                // dropped. Keys are split with the choice count as limit, so extra
                                // key segments stay joined in the last entry. For example, keys
                                // "Y;N;X" with two choices give ["Y", "N;X"].
                                String[] choices = field.AllowableAnswerText.split(";");
                                String[] keys = field.AllowableAnswerKey.split(";", choices.length);

                                // The answer key is found by matching the button's visible text
                                // against the choices. If the text is not among the choices,
                                // nothing is stored beyond the display text and no logic runs.
                                int index = Arrays.asList(choices).indexOf(radioButtonText);
                                if(index > -1){
                                    field.AnswerText = keys[index];
                                    // Options without a key store their display text as the
                                    // answer.
                                    if(field.AnswerText.isEmpty()){
                                        field.AnswerText = radioButtonText;
                                    }
                                    ((FormActivity) getActivity()).triggerLogicWorkout(field,null);
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }

        /**
         * Collects, for each drill-down filter column of the given segment fields, the first form
         * field with that FieldId that has any non-empty answer. Fields referenced by several
         * columns can appear more than once.
         */
        private ArrayList<FormFields> extractDrillDownFields(ArrayList<FormFields> fields){
            ArrayList<FormFields> drillDowns = new ArrayList<>();
            for (FormFields field : fields){
                if (field.DrillDownFilterColumnsEnhanced.size() > 0){
                    for(DrillDownFilterItem item : field.DrillDownFilterColumnsEnhanced){
                        if (formFields != null && formFields.size() > 0) {
                            for (FormFields frmFields : formFields) {
                                if (frmFields.FieldId.equals(item.getFieldId())) {
                                    if ((frmFields.AnswerText != null && !frmFields.AnswerText.isEmpty())
                                            || (frmFields.AnswerDisplay != null && !frmFields.AnswerDisplay.isEmpty())
                                            || (frmFields.AnswerNumeric != null && !frmFields.AnswerNumeric.isEmpty())
                                            || (frmFields.AnswerDate != null && !frmFields.AnswerDate.isEmpty())) {

                                        drillDowns.add(frmFields);
                                        // Stops at the first answered match for this column.
                                        // Unanswered fields with the same id are skipped rather
                                        // than ending the search.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return drillDowns;
        }

        /**
         * Routes a button click by the field type of its parent layout: grid editor, image, video
         * or audio capture or selection, signature set or clear, or document import. Each path
         * returns once it has handled the click.
         */
        @Override
        public void onClick(View view) {

            LinearLayout layout = (LinearLayout) view.getParent();
            int fieldID = layout.getId(); // the field ID is the parent layout's ID
            ((FormActivity)getActivity()).constructGridSegments();

            for (FormFields field : formFields) {

                if (Integer.valueOf(field.FieldId) == fieldID) {

                    // decision: check if this is a grid input
                    if (Boolean.parseBoolean(field.UseAsInputGrid) && !Boolean.parseBoolean(field.DisplayAsTable) && Boolean.valueOf(field.UseAsInputGrid)) {

                        // The segment id keys both the mapGrid lookup and the grid screen's
                        // extras.
                        int segmentID = Integer.valueOf(field.SegmentId);
                        Form fd = ((FormActivity)getActivity()).form;
                        // Only the form's identifying and address details are copied. They reach
                        // the grid screen as a JSON string under "formDetails".
                        FormDataRequest formDataRequest = new FormDataRequest();
                        formDataRequest.FormLiteID = fd.FormLiteID;
                        formDataRequest.FormVersionId = fd.FormVersionId;
                        formDataRequest.Address = fd.Address;
                        formDataRequest.FullName = fd.FullName;
                        formDataRequest.CurrentStage = fd.CurrentStage;
                        formDataRequest.isUnusedEndpointsPresent = fd.isUnusedEndpointsPresent();
                        formDataRequest.PlaceRef = fd.PlaceRef;
                        formDataRequest.TenancyRef = fd.TenancyRef;

                        Intent intent = new Intent(getActivity(), GridActivity.class);
                        intent.putExtra("segmentLayoutID", Integer.valueOf(field.FieldId));
                        intent.putExtra("segmentID", segmentID);
                        intent.putExtra("segmentName", field.SegmentName);
                        intent.putExtra("segmentUniqueGuid", field.SegmentUniqueGuid);

                        // Passes the answered fields that the segment's drill-down filters depend
                        // on. constructGridSegments is called before this lookup.
                        intent.putExtra("drillDownFields", extractDrillDownFields(mapGrid.get(segmentID)));
                        intent.putExtra("functionType", ((FormActivity)getActivity()).functionType);
                        intent.putExtra("formLiteID", ((FormActivity)getActivity()).form.FormLiteID);
                        Gson gson = new Gson();
                        String json = gson.toJson(formDataRequest);
                        intent.putExtra("formDetails", json);
                        // Started from the host activity, so the result with code 1003 is
                        // delivered to FormActivity and not to this fragment.
                        getActivity().startActivityForResult(intent, 1003);
                        return;
                    }

                    if (field.ElementType.equals(ElementTypes.ELEMENT_IMAGE)){
                        // A remaining limit of 0 shows the limit dialog and nothing is launched.
                        int limit = ((FormActivity)getActivity()).getLimit(field);
                        if (limit == 0) {
                            Shared.showAttachmentLimitReachedDialog(getContext(), getString(R.string.msg_img_selec_limit_reached), "Limit exceed!");
                        } else {
                             ((FormActivity)getActivity()).currentFieldID = fieldID;
                            // Tag 101 picks images from storage and tag 104 captures a photo. The
                            // request code is used only if permissions must be asked for first;
                            // any other tag leaves it at 0.
                            int viewTag = (int) view.getTag();
                            int requestCode = 0;
                            switch (viewTag){
                                case 101:
                                    requestCode = 1241;
                                    break;
                               case 104:
                                   requestCode = 1235;
                                   break;
                            }
                            RuntimePermissions rtPermission = new RuntimePermissions(getActivity());
                            // Both camera access and image read permission are needed even for
                            // picking. Without them, the camera permission set is requested and
                            // the action is not retried here.
                            if (rtPermission.canAccessFeature(RuntimePermissions.CAMERA_PERM) && rtPermission.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_IMAGE)) {
                                int viewTag1 = (int) view.getTag();
                                switch (viewTag1){
                                    case 101:
                                        FormHelper.selectMedia(getActivity(), rtPermission, limit, 101);
                                        break;
                                    case 104:
                                        ((FormActivity )getActivity()).requestCapturePhoto();
                                        break;
                                }
                            } else {
                                ((FormActivity )getActivity()).isRequestPermissionCalled = true;
                                rtPermission.requestPermission(RuntimePermissions.CAMERA_PERMS, requestCode);
                            }
                        }
                        // The media-intent preference is set in every image path, including when
                        // the limit dialog is shown.
                        PrefsHelper.setMediaIntent(true);
                        return;
                    }


                    // Same flow as images, without a limit check. Tag 102 picks a video and tag
                    // 105 records one, with permission request codes 1242 and 1236.
                    if (field.ElementType.equals(ElementTypes.ELEMENT_VIDEO)) {

                        ((FormActivity )getActivity()).currentFieldID = fieldID;
                        int viewTag = (int) view.getTag();
                        int requestCode = 0;
                        switch (viewTag) {
                            case 102:
                                requestCode = 1242;
                                break;
                            case 105:
                                requestCode = 1236;
                                break;
                        }
                        RuntimePermissions rtPermission = new RuntimePermissions(getActivity());
                        if (rtPermission.canAccessFeature(RuntimePermissions.CAMERA_PERM) && rtPermission.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_VIDEO)) {
                            int viewTag1 = (int) view.getTag();
                            switch (viewTag1) {
                                case 102:
                                    FormHelper.selectMedia(getActivity(), rtPermission, 102);
                                    break;
                                case 105:
                                     ((FormActivity )getActivity()).requestCaptureVideo();
                                    break;
                            }

                        } else {
                            ((FormActivity )getActivity()).isRequestPermissionCalled = true;
                            rtPermission.requestPermission(RuntimePermissions.CAMERA_PERMS, requestCode);
                        }
                        PrefsHelper.setMediaIntent(true);
                        return;
                    }

                    // Audio checks the record-audio permission instead of the camera. Tag 103
                    // picks a file and tag 106 records, with request codes 1243 and 1237.
                    if (field.ElementType.equals(ElementTypes.ELEMENT_AUDIO)) {

                        ((FormActivity )getActivity()).currentFieldID = fieldID;
                        int viewTag = (int) view.getTag();
                        int requestCode = 0;
                        switch (viewTag) {
                            case 103:
                                requestCode = 1243;
                                break;
                            case 106:
                                requestCode = 1237;
                                break;
                        }
                        RuntimePermissions rtPermission = new RuntimePermissions(getActivity());
                        if (rtPermission.canAccessFeature(RuntimePermissions.RECORD_AUDIO_PERM) && rtPermission.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_AUDIO)) {
                            int viewTag1 = (int) view.getTag();
                            switch (viewTag1) {
                                case 103:
                                    FormHelper.selectMedia(getActivity(), rtPermission, 103);
                                    break;
                                case 106:
                                     ((FormActivity )getActivity()).requestRecordingAudio();
                                    break;
                            }

                        } else {
                            ((FormActivity )getActivity()).isRequestPermissionCalled = true;
                            rtPermission.requestPermission(RuntimePermissions.RECORD_AUDIO_PERMS, requestCode);
                        }
                        PrefsHelper.setMediaIntent(true);
                        return;
                    }

                    /**
                     * Signature
                     */
                    if (field.ElementType.equals(ElementTypes.ELEMENT_SIGNATURE)) {

                        // set signature
                        if (view.getTag().equals(VIEW_TO_BE_SET)) {
                            // The dialog receives the field id so the captured signature can be
                            // tied to this field. It cannot be cancelled, so it must be closed
                            // through its own controls.
                            DialogFragment editNameDialog = DialogSignature.newInstance(fieldID);
                            editNameDialog.show(getActivity().getFragmentManager(), "dialogSignature");
                            editNameDialog.setCancelable(false);
                            return;
                        }

                        // delete signature
                        if( view.getTag().equals(VIEW_TO_BE_DELETED)){

                            // The signature image is the layout's first child, tagged
                            // VIEW_TO_BE_SET. It is blanked and repainted white.
                            if(layout.getChildCount() > 0){
                                View children = layout.getChildAt(0);
                                if(children.getTag() != null)
                                    if(children.getTag().equals(VIEW_TO_BE_SET)){
                                        ImageView image = (ImageView) children;
                                        image.setImageBitmap(null);
                                        children.setBackgroundColor(Color.WHITE);
                                    }
                            }

                            // the answer text holds the name of the temp signature file
                            File tempSign = new File(getActivity().getFilesDir()+"/Temp Forms/"+field.AnswerText);
                            // The answers are cleared only when the temp file exists. A missing
                            // file leaves AnswerText and AnswerFile as they were, while the image
                            // is still blanked.
                            if(tempSign.exists()) {
                                tempSign.delete();
                                field.AnswerFile = "";
                                field.AnswerText = "";
                            }

                        }

                        return;
                    }
                    // Tag 108 opens imported documents with request code 108, and tag 107 opens
                    // offline documents with request code 1001. Both record currentFieldID first.
                    if (field.ElementType.equals(ElementTypes.ELEMENT_FILE)){
                        int viewTag = (int) view.getTag();
                        switch (viewTag) {
                            case 108 :
                                Intent intent = new Intent(getActivity(), ImportedDocumentsActivity.class);
                                intent.putExtra("functionType", 108);
                                intent.putExtra("fieldID", Integer.valueOf(field.FieldId));
                                ((FormActivity )getActivity()).currentFieldID = fieldID;
                                getActivity().startActivityForResult (intent, 108);
                                break;
                            case 107:
                                Intent intent1 = new Intent(getActivity(), OfflineDocumentsActivity.class);
                                intent1.putExtra("fieldID", Integer.valueOf(field.FieldId));
                                ((FormActivity )getActivity()).currentFieldID = fieldID;
                                getActivity().startActivityForResult(intent1, 1001);
                                break;
                        }

                        return;
                    }

                    // A matching field of any other type ends the scan without any action.
                    break;
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }


        // clears the dataset control and every field that is filled from it
        private class deleteDatasetControlListener implements View.OnClickListener {

            /**
             * Fields and views are matched by parsing FieldId as a view id, so each field's view
             * must be created with that id.
             */
            @Override
            public void onClick(View v) {

                // Only the EditText children of the clicked view's parent are cleared, so the
                // control and its delete button must share one LinearLayout.
                LinearLayout parentLayout = (LinearLayout) v.getParent();

                for (int i = 0; i < parentLayout.getChildCount(); i++) {
                    View childView = parentLayout.getChildAt(i);
                    if (childView instanceof EditText) {
                        ((EditText) childView).setText("");
                        // Remains an empty FormFields when no field matches the EditText's id, so
                        // the second loop compares against its ControlGUID.
                        FormFields tmpField = new FormFields();
                        for (FormFields field : formFields) {
                            if (Integer.valueOf(field.FieldId) == childView.getId()) {
                                field.AnswerDisplay = "";
                                field.AnswerText = "";
                                // Remembers the cleared dataset control so that dependent fields
                                // can be found by its ControlGUID.
                                tmpField = field;
                            }
                        }
                        // Every other field whose TokenType is dataset and whose
                        // TokenDatasetControlGuid equals that ControlGUID was filled from the
                        // cleared control and is reset here.
                        for (FormFields field : formFields) {
                            if (Integer.valueOf(field.FieldId) != childView.getId()) {
                                if (field.TokenType.equalsIgnoreCase("dataset")) {
                                    if (field.TokenDatasetControlGuid.equals(tmpField.ControlGUID)) {
                                        View tempView = getActivity().findViewById(Integer.valueOf(field.FieldId));
                                        if (tempView != null) {
                                            // Labels go back to their FieldLabel text, hyperlink
                                            // and phone labels are emptied, and text-style inputs
                                            // are cleared; other element types keep what they
                                            // display.
                                            if (field.ElementType.equals(ElementTypes.ELEMENT_LABEL) ||
                                                    field.ElementType.equals(ElementTypes.ELEMENT_HEADER_LABEL)) {
                                                ((TextView) tempView).setText(field.FieldLabel);
                                            } else if (field.ElementType.equals("Hyperlink") ||
                                                    field.ElementType.equals("Phone")) {
                                                // The label is found by a tag built from a prefix
                                                // and the id, for example lbl_phone_42 for a Phone
                                                // field whose FieldId is 42.
                                                View layout = tempView.findViewById(Integer.valueOf(field.FieldId));
                                                ((TextView) layout.findViewWithTag(String.format("%1$s%2$s",
                                                        field.ElementType.equals("Hyperlink") ? "lbl_hyperlink_" : "lbl_phone_",
                                                        field.FieldId))).setText("");
                                            } else if (field.ElementType.equals(ElementTypes.ELEMENT_EDIT_TEXT) ||
                                                    field.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT) ||
                                                    field.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT) ||
                                                    field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT) ||
                                                    field.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME) ||
                                                    field.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT) ||
                                                    field.ElementType.equals(ElementTypes.ELEMENT_WEEK) ||
                                                    field.ElementType.equals(ElementTypes.ELEMENT_MONTH)) {
                                                ((EditText) tempView).setText("");
                                            }
                                        }
                                        // Answers are cleared even when no view with the field's
                                        // id is on screen, so off-page fields are reset as well.
                                        field.AnswerDisplay = "";
                                        field.AnswerText = "";
                                    }
                                }
                            }

                        }

                    }
                }
            }

        }
    }

    /*
     * Holds a form's answers in a shared field list and lets nested dialogs and fragments edit them by
     * casting their host back to FormActivity, so every nested type here assumes it is attached to
     * this activity. The signature dialog saves a drawing to a file, writes the file name into the
     * matching field, persists it through updateDB and shows the bitmap in the field's preview slot.
     * The save-as dialog checks the forms content provider for a duplicate name before calling
     * addFormToLibrary. The date picker writes one display string into a MaterialDialog and one
     * machine string into suspendedDateTime. PendingFormService rewrites the stored fields of the
     * pending form in the background.
     */
    /**
     * A bottom sheet that holds form, task and stage data for the form's action menu.
     *
     * Bottom-sheet dialog that offers the form actions
     * (select person or property, preview, library, suspend, endpoints).
     */
    public static class DialogForm extends BottomSheetDialogFragment {

        private MaterialDialog dialog;

        /*
         * Kept so every click handler in onCreateView can look up its own option row.
         */
        private View view;
        private boolean canPreviewForms, peopleEnabled;

        private Stages stages;

        public static DialogForm newInstance() {
            return new DialogForm();
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // The parent of the fragment's view is the bottom sheet container; making it
            // transparent lets only the inflated layout's own background show.
            View bottomSheet = (View) getView().getParent();
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        }

        private Form form;
        private Task task;

        /**
         * Positions the sheet, applies brand colours, snapshots the host activity's state, hides
         * options with a chain of checks and attaches a click handler to each option. The checks
         * only ever hide options, apart from pdfPreview, endpoints and suspend, so a later check
         * always wins over an earlier one.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            //changes the position of the dialog
            Window window = getDialog().getWindow();

            // The window's params are changed here and applied only when they are passed back
            // through setAttributes below.
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

            window.setAttributes(wlp);


            //fragment initialization
            view = inflater.inflate(R.layout.forms_dialog, container,
                    false);

            // The cast assumes round_corner_bg is a shape drawable; the brand background colour is
            // then set on it.
            GradientDrawable themeRoundCorner = (GradientDrawable)
                    ContextCompat.getDrawable(getContext(), R.drawable.round_corner_bg);

            themeRoundCorner.setColor(Shared.returnBrandBackgroundColor(getContext()));
            view.findViewById(R.id.ll_parent).setBackground(themeRoundCorner);

            LinearLayout layout=(LinearLayout)view.findViewById(R.id.ll_parent);

            // Every direct child of ll_parent must be a ViewGroup or the cast throws. Only
            // ImageViews exactly one level down are tinted with the brand colour, so icons nested
            // deeper keep their own colour.
            for(int i=0;i<layout.getChildCount();i++){
                ViewGroup tablerow=(ViewGroup)layout.getChildAt(i);
                for(int j=0;j<tablerow.getChildCount();j++){
                    if (tablerow.getChildAt(j) instanceof ImageView) {
                        ( (ImageView)tablerow.getChildAt(j)).setColorFilter(Color.parseColor(Shared.returnBrandColor()), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }

            // These values are read once, when the view is created, so changes the activity makes
            // later are not seen while this sheet is open.
            form = ((FormActivity) getActivity()).form;
            stages = ((FormActivity) getActivity()).stages;
            task = ((FormActivity) getActivity()).task;
            peopleEnabled = ((FormActivity) getActivity()).peopleEnabled;
            canPreviewForms = ((FormActivity) getActivity()).canPreviewForms;

            //select person

            /*if form type is null hide both options; a person form hides the property option;
              a property form, or people disabled, hides the person option*/
            if (form.FormType == null) {
                view.findViewById(R.id.select_person).setVisibility(View.GONE);
                view.findViewById(R.id.select_property).setVisibility(View.GONE);
            } else if (!form.FormType.equals("Property") && peopleEnabled) {
                // A form type other than "Person" or "Property" with people enabled leaves both
                // options visible.
                if (form.FormType.equals("Person")) {
                    view.findViewById(R.id.select_property).setVisibility(View.GONE);
                }
            } else {
                view.findViewById(R.id.select_person).setVisibility(View.GONE);
            }
            //if you previously selected a person, the form is linked to a tenancy or there is a task then remove these options from the dialog
            if (((FormActivity) getActivity()).people != null || !TextUtils.isEmpty(form.TenancyRef) || task != null) {
                view.findViewById(R.id.select_person).setVisibility(View.GONE);
                view.findViewById(R.id.select_property).setVisibility(View.GONE);
            }

            //if you selected a property or there is a task then remove the options to search for a property or person

            if (((FormActivity) getActivity()).property != null || task != null) {
                view.findViewById(R.id.select_property).setVisibility(View.GONE);
                view.findViewById(R.id.select_person).setVisibility(View.GONE);
            }

            //customer can disable preview

            if (!canPreviewForms) {
                // Preview is set in both directions here, but the Shared.job check below can still
                // hide it.
                view.findViewById(R.id.pdfPreview).setVisibility(View.GONE);
            } else
                view.findViewById(R.id.pdfPreview).setVisibility(View.VISIBLE);


            //when a job is set, remove these options from the dialog

            if (Shared.job != null) {
                view.findViewById(R.id.select_property).setVisibility(View.GONE);
                view.findViewById(R.id.select_person).setVisibility(View.GONE);
                view.findViewById(R.id.pdfPreview).setVisibility(View.GONE);
                view.findViewById(R.id.add_to_library).setVisibility(View.GONE);
            }


            //FORM TYPE
            if(((FormActivity) getActivity()).functionType == 7) {
                view.findViewById(R.id.add_to_library).setVisibility(View.GONE);
            }else if(((FormActivity) getActivity()).functionType == 8){
                if(Shared.checkIfStoredInLibrary(getActivity(),form.FormId)){
                    view.findViewById(R.id.add_to_library).setVisibility(View.GONE);
                }
            }else if(((FormActivity) getActivity()).functionType == 10){
                view.findViewById(R.id.add_to_library).setVisibility(View.GONE);
                //SHOW OPTION FOR SUSPEND
                //show suspend options alone if the form can suspend and
                //task has not been suspended already
                if(form.CurrentStage!=-1) {
                    // With functionType 10 and a stage set, task and stages must be non-null and
                    // CurrentStage must be a valid index into stages.formStages. Suspend is
                    // offered only if that stage allows suspending and the task is not already
                    // recorded as suspended.
                    if (stages.formStages.get(form.CurrentStage).isStatusCanSuspend() && !FormCheckerHelper.isTaskSuspended(getActivity(),task.getTaskID(),task.getAdapterID())) {
                        view.findViewById(R.id.suspend).setVisibility(View.VISIBLE);
                    } else {
                        view.findViewById(R.id.suspend).setVisibility(View.GONE);
                    }
                }

            }


            //ENDPOINTS
            if(((FormActivity) getActivity()).mExecuteLocalFormEndpointList != null
                    && !((FormActivity) getActivity()).mExecuteLocalFormEndpointList.isEmpty()){
                view.findViewById(R.id.endpoints).setVisibility(View.VISIBLE);
                view.findViewById(R.id.select_person).setVisibility(View.GONE);
                view.findViewById(R.id.select_property).setVisibility(View.GONE);
                view.findViewById(R.id.add_to_library).setVisibility(View.GONE);
            }


            view.findViewById(R.id.select_person).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //show person page, function type 6 when online and 5 when offline

                    Intent personIntent = new Intent(getActivity(), PeopleSearchActivity.class);
                    // FormId is turned into an Integer before it is put in the extra, so it must
                    // hold a parseable number or valueOf throws.
                    personIntent.putExtra("formID", Integer.valueOf(form.FormId));
                    personIntent.putExtra("functionType", Utils.isOnline(getActivity()) ? 6 : 5);
                    // The search is started from the activity, not the fragment, so the result
                    // with request code 1002 comes back to FormActivity. The sheet is dismissed
                    // right after launching.
                    getActivity().startActivityForResult(personIntent, 1002);
                    dismiss();
                }
            });

            view.findViewById(R.id.select_property).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent propertyIntent = new Intent(getActivity(), PropertiesActivity.class);
                    propertyIntent.putExtra("formID", Integer.valueOf(form.FormId));
                    // Same pattern as the person option, with function type 11 online, 21 offline
                    // and request code 1004.
                    propertyIntent.putExtra("functionType", Utils.isOnline(getActivity()) ? 11 : 21);
                    getActivity().startActivityForResult(propertyIntent, 1004);
                    dismiss();
                }
            });


            view.findViewById(R.id.add_to_library).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Builds a literal WHERE clause; for FormId 42 it gives FormId=42 AND
                    // SavedFormName='TEMPLATE_FORM'. Only _id is projected, because the query only
                    // checks whether a row exists.
                    String selection = String.format("%1$s=%2$s AND %3$s='%4$s'",
                            "FormId", form.FormId,
                            "SavedFormName", "TEMPLATE_FORM");
                    Cursor existingFormRecords = getActivity().getContentResolver().query(Base.Forms.CONTENT_URI,
                            new String[]{"_id"}, selection, null, null);

                    // When a template row exists the open cursor is passed to
                    // formExistsInLibarayMsg; the cursor is closed here only on the path that adds
                    // a new template.
                    if (existingFormRecords.moveToFirst()) {
                        //form already exists. do you want two forms?
                        ((FormActivity) getActivity()).formExistsInLibarayMsg(existingFormRecords);
                    } else {
                        ((FormActivity) getActivity()).addFormToLibrary(false, "TEMPLATE_FORM");
                        existingFormRecords.close();
                    }

                    dismiss();
                }
            });

            view.findViewById(R.id.suspend).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //SUSPEND THE TASK
                    final FormHelper controller = new FormHelper(getActivity());
                    // The map's keys are the reason labels shown in the spinner and its values are
                    // event codes. Being a LinkedHashMap, its iteration order sets the order of
                    // the spinner rows.
                    final LinkedHashMap<String,String> eventCodes = controller.populateSpinner();

                    // autoDismiss(false) stops the buttons from closing the dialog on their own,
                    // so each callback calls dismiss itself. cancelable(false) means the user must
                    // press one of the two buttons.
                    dialog = new MaterialDialog.Builder(getActivity())
                            .title(R.string.lbl_suspend_task)
                            .customView(R.layout.suspend_resume_layout, true)
                            .positiveText(R.string.lbl_suspend)
                            .negativeText(android.R.string.cancel)
                            .backgroundColor(Shared.returnBrandBackgroundColor(getActivity()))
                            .titleColor(Shared.returnBrandColor(getActivity()))
                            .contentColor(Shared.returnBrandForegroundColor(getActivity()))
                            .positiveColor(Shared.returnBrandColor(getActivity()))
                            .negativeColor(Shared.returnBrandColor(getActivity()))
                            .autoDismiss(false)
                            .cancelable(false)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    // The selected label is turned back into its event code. The
                                    // positive button is only enabled off the placeholder row, so
                                    // the lookup never uses the placeholder label.
                                    final String eventCode = eventCodes.get(((Spinner) dialog.getView().findViewById(R.id.spin_event_reason)).getSelectedItem().toString());
                                    final String suspendDateTime = ((FormActivity)getActivity()).suspendedDateTime;

                                    String notes = ((EditText) dialog.getView().findViewById(R.id.txt_notes)).getText().toString();
                                    FormStages currentStageForm = stages.formStages.get(form.CurrentStage);

                                    // The in-memory task is marked suspended and given the form's
                                    // current GUID before the status icon is refreshed and the
                                    // database row is updated.
                                    task.setIsSuspended(true);
                                    task.setLatestFormCurrentStageGUID(form.CurrentGUID);

                                    //once suspended, update the status icon
                                    ((FormActivity)getActivity()).setStatusIcon();

                                    //suspend the task
                                    ContentValues suspend = new ContentValues();
                                    // The flags are stored as the strings "true" and "false", not
                                    // as booleans.
                                    suspend.put("Suspended", "true");
                                    suspend.put("isBlocking", "false");

                                    // Builds TaskID=? AND AdapterID=? so both IDs are bound as
                                    // arguments, and only the row for this task and adapter is
                                    // updated.
                                    String queryString = String.format("%s=? AND %s=?",
                                            "TaskID", "AdapterID");
                                    String[] queryArgs = new String[]{String.valueOf(task.getTaskID()), String.valueOf(task.getAdapterID())};
                                    getActivity().getContentResolver().update(Base.AgileTask.CONTENT_URI, suspend, queryString, queryArgs);

                                    FormActivity activity = ((FormActivity) getActivity());
                                    // Queues the suspend with the current stage's GUID, the chosen
                                    // event code, the picked date and time and the notes. The
                                    // activity is finished straight after, so the form closes once
                                    // the task is suspended.
                                    activity.queueRequest(form.TaskID, form.AdapterID, currentStageForm.StageGuid, eventCode, suspendDateTime,
                                            notes, true);


                                    dialog.dismiss();
                                    getActivity().finish();

                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    ((FormActivity) getActivity()).suspendedDateTime = null;
                                    dialog.dismiss();

                                }
                            }).build();

                    UICustomSpinner reasonSpinner = dialog.getView().findViewById(R.id.spin_event_reason);

                    ArrayList<String> strings = new ArrayList<>();
                    // The placeholder takes position 0, so the spinner row at position i maps to
                    // the (i-1)th key of eventCodes.
                    strings.add(getResources().getString(R.string.lbl_select_event));
                    for (Map.Entry<String, String> entry : eventCodes.entrySet())
                        strings.add(entry.getKey());

                    ArrayAdapter<String> mArrayAdapter = new ArrayAdapter<>(getActivity(),
                            R.layout.spinner_item,strings);
                    mArrayAdapter
                            .setDropDownViewResource(R.layout.spinner_dropdown_item);

                    reasonSpinner.setAdapter(mArrayAdapter);
                    // Passing false selects the placeholder without animation.
                    reasonSpinner.setSelection(0, false);

                    reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // For example, reason row 2 with a date picked enables Suspend, while
                            // the placeholder row or a missing date disables it. This runs only
                            // when the spinner selection changes.
                            boolean suspendDateTime = ((FormActivity)(getActivity()) ).suspendedDateTime != null &&  ((FormActivity)(getActivity()) ).suspendedDateTime.length() > 0;

                            if(position != 0 && suspendDateTime)
                                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                            else
                                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                    UICustomEditText eventDateTime = dialog.getView().findViewById(R.id.txt_event_datatime);
                    // Not focusable, so tapping the field opens the picker instead of the
                    // keyboard.
                    eventDateTime.setFocusable(false);
                    eventDateTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The picker gets the suspend dialog itself and is shown through the
                            // activity's framework fragment manager; it cannot be cancelled, so
                            // the user must finish or close it.
                            SuspendResumeDatePicker datePicker = SuspendResumeDatePicker.newInstance(dialog);
                            datePicker.show(getActivity().getFragmentManager(), "dialogDateTimePicker");
                            datePicker.setCancelable(false);
                        }
                    });
                    // Suspend starts disabled until both a reason and a date are chosen.
                    dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                    dialog.show();
                }
            });

            view.findViewById(R.id.pdfPreview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The sheet closes first. The whole current form state, including the static
                   // grid and token maps, then goes to a new FormHelper, and validateFields(true)
                   // is run on it.
                   dismiss();
                    new FormHelper(getActivity(),form, ((FormActivity) getActivity()).formFields, ((FormActivity) getActivity()).people,
                            ((FormActivity) getActivity()).property, mapAddedGridFields, ((FormActivity) getActivity()).functionType,
                            ((FormActivity) getActivity()).accessToken, false,
                            ((FormActivity) getActivity()).stageFormSubmission, ((FormActivity) getActivity()).stageTracker,
                            mapFormTokens, ((FormActivity) getActivity()).submittedFormFields,
                            ((FormActivity) getActivity()).mExecuteLocalFormEndpointList).validateFields(true);
                }
            });

            view.findViewById(R.id.endpoints).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //move the forms page to endpoints activity

                    Intent intent = new Intent(getActivity(),DeviceEndpointsActivity.class);
                    // The submitted fields travel through the static field, while the endpoint
                    // list, grid-field map and FormLiteID go as intent extras. The result with
                    // request code 111 returns to FormActivity, because the activity starts it.
                    submittedFormFieldsForEndpoints = new ArrayList<>(((FormActivity)(getActivity())).submittedFormFields);
                    intent.putExtra("localFormEndpointArrayList",((FormActivity)(getActivity())).mExecuteLocalFormEndpointList);
                    intent.putExtra("localEndpointGridFields",((FormActivity)(getActivity())).mLocalEndpointGridFieldsMap);
                    intent.putExtra("formLiteID",form.FormLiteID);
                    getActivity().startActivityForResult(intent,111);
                    dismiss();
                }
            });

            return view;
        }
    }

    // save form as module
    public static class DialogFormSaveAsDialog extends DialogFragment {

        private View view;
        private UICustomEditText txt_name_reference;
        private UICustomButton btn_cancel, btn_submit;

        public static DialogFormSaveAsDialog newInstance() {
            return new DialogFormSaveAsDialog();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The same untitled style as the other dialogs here, so the layout supplies its own
            // heading.
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            view = inflater.inflate(R.layout.forms_save_as_dialog, container, false);
            txt_name_reference = (UICustomEditText) view.findViewById(R.id.txt_name_reference);
            btn_cancel = (UICustomButton) view.findViewById(R.id.btn_cancel);
            btn_submit = (UICustomButton) view.findViewById(R.id.btn_submit);

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A blank name stops the save with a toast and leaves the dialog open.
                    if (txt_name_reference.getText().toString().isEmpty()) {
                        Shared.showToastMessage(getActivity(), getResources().getString(R.string.lbl_enter_name));
                        return;
                    }
                    // Asks the forms content provider for any row whose SavedFormName equals the
                    // trimmed name; a name typed with spaces around it is checked without them.
                    Cursor cursor_form_check = getActivity().getContentResolver().query(Base.Forms.CONTENT_URI,
                            new String[]{"_id",
                                    "SavedFormName"},
                            "SavedFormName=?",
                            new String[]{txt_name_reference.getText().toString().trim()}, null);
                    // When the query returns null nothing is saved and the dialog stays open.
                    if (cursor_form_check != null) {
                        // Any matching row blocks the save; otherwise the form is added to the
                        // library under the entered name and the dialog closes.
                        if (cursor_form_check.moveToFirst()) {
                            // a form with the same name already exists
                            Shared.showToastMessage(getActivity(), getResources().getString(R.string.lbl_form_name_exists));
                        } else {
                            ((FormActivity) getActivity()).addFormToLibrary(true, txt_name_reference.getText().toString());
                            dismiss();
                        }
                        // Closed on both branches, after the check or the save has finished.
                        cursor_form_check.close();
                    }
                }
            });
            return view;
        }
    }

    // suspend/resume form module
    public static class SuspendResumeDatePicker extends DialogFragment {
        private DatePicker datePicker;
        private TimePicker timePicker;
        private UICustomButton btn_cancel, btn_submit;
        private Calendar calender;
        private int year, month, day;
        private String formattedDateTime;

        private MaterialDialog materialDialog;

        /**
         * The MaterialDialog passed in must already contain txt_event_datatime and
         * spin_event_reason, because submit writes into that dialog's view.
         */
        public static SuspendResumeDatePicker newInstance(MaterialDialog materialDialog) {
            SuspendResumeDatePicker suspendResumeDatePicker = new SuspendResumeDatePicker();
            suspendResumeDatePicker.setMaterialDialog(materialDialog);
            return suspendResumeDatePicker;
        }

        public MaterialDialog getMaterialDialog() {
            return materialDialog;
        }

        public void setMaterialDialog(MaterialDialog materialDialog) {
            this.materialDialog = materialDialog;
        }

        public String getFormattedDateTime() {
            return formattedDateTime;
        }

        public void setFormattedDateTime(String formattedDateTime) {
            this.formattedDateTime = formattedDateTime;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.forms_datetime_dialog, container, false);
            ((TextView) view.findViewById(R.id.txt_heading)).setText(getResources().getString(R.string.lbl_select_dt_time));
            datePicker = (DatePicker) view.findViewById(R.id.datePicker);
            timePicker = (TimePicker) view.findViewById(R.id.timePicker);
            // Both pickers start at the current date and time, read from one Calendar instance.
            calender = Calendar.getInstance();
            year = calender.get(Calendar.YEAR);
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DATE);
            datePicker.init(year, month, day, null);
            timePicker.setCurrentHour(calender.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calender.get(Calendar.MINUTE));
            btn_cancel = (UICustomButton) view.findViewById(R.id.btn_cancel);
            btn_submit = (UICustomButton) view.findViewById(R.id.btn_submit);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // DatePicker months count from zero, hence the +1; for example day 5, month
                    // index 2 and 14:07 show as 05/03/ followed by the year and 14:07.
                    setFormattedDateTime((String.format("%02d", datePicker.getDayOfMonth()) + "/"
                            + String.format("%02d", (datePicker.getMonth() + 1)) + "/"
                            + datePicker.getYear() + " "
                            + String.format("%02d", timePicker.getCurrentHour())) + ":"
                            + String.format("%02d", timePicker.getCurrentMinute()));
                    ((FormActivity) getActivity()).suspendedDateTime = datePicker.getYear() + "-" +
                            String.format("%02d", (datePicker.getMonth() + 1)) + "-" +
                            String.format("%02d", datePicker.getDayOfMonth()) + "T" +
                            String.format("%02d", timePicker.getCurrentHour()) + ":" +
                            String.format("%02d", timePicker.getCurrentMinute()) + ":" +
                            String.format("%02d", 0);
                    ((TextView) getMaterialDialog().getView().findViewById(R.id.txt_event_datatime)).setText(getFormattedDateTime());
                    // The dialog's positive button is enabled only after a date is picked and the
                    // reason spinner is past its first entry, so choosing a time alone never
                    // enables it.
                    if (((Spinner) getMaterialDialog().getView().findViewById(R.id.spin_event_reason)).getSelectedItemPosition() != 0) {
                        getMaterialDialog().getActionButton(DialogAction.POSITIVE).setEnabled(true);
                    } else {
                        getMaterialDialog().getActionButton(DialogAction.POSITIVE).setEnabled(false);
                    }
                    dismiss();
                }
            });
            return view;
        }

    }

    public static class DialogSignature extends DialogFragment {
        private SignatureView mSignature;
        private UICustomButton btn_cancel, btn_clear, btn_submit;
        /**
         * Matched against each field's FieldId and used as the id of the layout that shows the
         * signature preview.
         */
        private int fieldID;

        public static DialogSignature newInstance(int fieldID) {
            DialogSignature dialogSignature = new DialogSignature();
            dialogSignature.fieldID = fieldID;
            return dialogSignature;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.forms_signature_dialog, container, false);

            LinearLayout layout = (LinearLayout) view.findViewById(R.id.ln_container);
            // Built in code and added to ln_container so that it fills the space the layout leaves
            // for it.
            mSignature = new SignatureView(getActivity(), null);
            mSignature.setBackgroundColor(Color.WHITE);
            // Dynamically generating Layout through java code
            layout.addView(mSignature, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            btn_cancel = (UICustomButton) view.findViewById(R.id.btn_cancel);
            btn_clear = (UICustomButton) view.findViewById(R.id.btn_clear);
            btn_submit = (UICustomButton) view.findViewById(R.id.btn_submit);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            btn_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing wipes the drawing and empties both AnswerFile and AnswerText of the
                    // matching field, then persists it at once.
                    mSignature.clear();
                    for (FormFields f : ((FormActivity) getActivity()).formFields) {
                        if (Integer.valueOf(f.FieldId) == fieldID) {
                            f.AnswerFile = "";
                            f.AnswerText = "";
                            ((FormActivity) getActivity()).updateDB(f);
                            // Stops at the first match, so FieldId is treated as unique within the
                            // list.
                            break;
                        }
                    }
                }
            });

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // save returns the full path of the written image; the field stores only the
                    // part after the last slash.
                    String filePath = mSignature.save(mSignature,
                            ((FormActivity) getActivity()).functionType,
                            ((FormActivity) getActivity()).form.FormLiteID);

                    // For a path ending in /sig_12.png the name is sig_12.png; with no slash,
                    // lastIndexOf gives -1 and the whole path is kept.
                    String fileName = filePath.substring(filePath.lastIndexOf('/') + 1);
                    for (FormFields f : ((FormActivity) getActivity()).formFields) {
                        if (Integer.valueOf(f.FieldId) == fieldID) {
                            f.AnswerFile = fileName;
                            f.AnswerText = fileName;
                            ((FormActivity) getActivity()).updateDB(f);
                            break;
                        }
                    }
                    // The view with the field's id is expected to be a LinearLayout whose first
                    // child, when tagged VIEW_TO_BE_SET, is the preview ImageView.
                    LinearLayout layout = (LinearLayout) getActivity().findViewById(fieldID);
                    if (layout.getChildCount() > 0) {
                        View v = layout.getChildAt(0);
                        if (v.getTag() != null && v.getTag().equals(VIEW_TO_BE_SET)) {
                            File file = new File(filePath);
                            // The preview is only replaced when the file really exists on disk;
                            // the field's answer has already been updated either way.
                            if (file.exists()) {
                                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                ((ImageView) v).setImageBitmap(bitmap);
                                ((ImageView) v).setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                        }
                    }
                    dismiss();
                }
            });
            return view;
        }

    }

    /*
     * Shows a form screen whose answers live in formFields, plus a dialog fragment that edits one
     * date, time or date-time answer. The dialog loads the field's saved answer into the pickers, or
     * the current moment if there is none, and shows only the pickers the element type needs. Submit
     * and clear write the new answer to the matching entry in the activity's formFields and to the
     * EditText of the same id, then call triggerLogicWorkout. The dialog must be hosted by a
     * FormActivity whose layout has an EditText whose view id is the field's FieldId.
     */
    /**
     * Class for handling both date and time picker
     */
    public static class DialogDateTimePicker extends android.app.DialogFragment {


        private FormFields field;
        private int year;
        private int month;
        private int day;
        private Calendar calender;
        private UICustomButton btn_cancel, btn_submit,btn_clear;
        private DatePicker datePicker;
        private TimePicker timePicker;

        /**
         * The field is stored straight in a member rather than in arguments. onCreateView reads
         * FieldLabel, AnswerText and ElementType from it, so the dialog must be built here with a
         * non-null field; one recreated with the screen has none and closes, and the field is
         * tapped again.
         */
        public static DialogDateTimePicker newInstance(FormFields formFields) {
            DialogDateTimePicker frag = new DialogDateTimePicker();
            frag.field = formFields;
            return frag;
        }


        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Drops the dialog title, since the layout supplies its own heading, txt_heading.
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {


            if (field == null) {
                setShowsDialog(false);
                dismiss();
                return null;
            }
            View view = inflater.inflate(R.layout.forms_datetime_dialog, container, false);
            TextView text_message = (TextView) view.findViewById(R.id.txt_heading);
            text_message.setText(String.format(getResources().getString(R.string.lbl_please_select_input), field.FieldLabel));

            datePicker = (DatePicker) view.findViewById(R.id.datePicker);
            timePicker = (TimePicker) view.findViewById(R.id.timePicker);
            // Captures the present moment; year, month and day are only used when the field has no
            // answer yet. Calendar months start at zero, as DatePicker.init expects.
            calender = Calendar.getInstance();
            year = calender.get(Calendar.YEAR);
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);
            btn_cancel = (UICustomButton) view.findViewById(R.id.btn_cancel);
            btn_submit = (UICustomButton) view.findViewById(R.id.btn_submit);
            btn_clear = (UICustomButton) view.findViewById(R.id.btn_clear);

            // Set date time
            // already set answer
            if (!field.AnswerText.isEmpty()) {
                // Time answers are stored as HH:mm, so "09:30" gives hour 9 and minute 30. Any
                // other number of parts leaves the picker untouched.
                if (field.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                    //only time
                    String[] split = field.AnswerText.split(":");
                    if (split.length == 2) {
                        timePicker.setCurrentHour(Integer.valueOf(split[0]));
                        timePicker.setCurrentMinute(Integer.valueOf(split[1]));
                    }
                } else if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                    //only date
                    String[] splitSpace = field.AnswerText.split(" ");
                    // Only the text before the first space is read as day/month/year. Parts 05 and
                    // 03 become day 5 and month index 2, because DatePicker months start at zero.
                    String[] split = splitSpace[0].split("/");
                    if (split.length == 3) {
                        datePicker.init(Integer.valueOf(split[2]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[0]), null);
                    }
                } else if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME) || field.ElementType.equals(ElementTypes.ELEMENT_WEEK) || field.ElementType.equals(ElementTypes.ELEMENT_MONTH)) {
                    //date and time
                    String[] splitSpace = field.AnswerText.split(" ");
                    // Date-time, week and month answers all use "dd/MM/yyyy HH:mm". Without
                    // exactly one space, both pickers keep their layout defaults.
                    if (splitSpace.length == 2) {
                        String[] split = splitSpace[0].split("/");
                        if (split.length == 3) {
                            datePicker.init(Integer.valueOf(split[2]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[0]), null);
                        }
                        String[] split2 = splitSpace[1].split(":");
                        if (split2.length == 2) {
                            timePicker.setCurrentHour(Integer.valueOf(split2[0]));
                            timePicker.setCurrentMinute(Integer.valueOf(split2[1]));
                        }
                    }
                }
                // not yet set answer.
            } else {
                // There is no saved answer, so both pickers start at the current date and time.
                datePicker.init(year, month, day, null);
                timePicker.setCurrentHour(calender.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(calender.get(Calendar.MINUTE));
            }


            //set visibility
            if (field.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                // Other element types leave both pickers at their layout visibility.
                datePicker.setVisibility(View.GONE);
                timePicker.setVisibility(View.VISIBLE);
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                timePicker.setVisibility(View.GONE);
                datePicker.setVisibility(View.VISIBLE);
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME)
                    || field.ElementType.equals(ElementTypes.ELEMENT_WEEK)
                    || field.ElementType.equals(ElementTypes.ELEMENT_MONTH)) {
                timePicker.setVisibility(View.VISIBLE);
                datePicker.setVisibility(View.VISIBLE);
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

                    // FieldId is parsed as the EditText's view id, and Integer.valueOf throws
                    // NumberFormatException if it is not numeric. The loop then finds the
                    // formFields entry with the same numeric id. The Integer is unboxed against
                    // getId, so values are compared, not references.
                    EditText view1 = (EditText) getActivity().findViewById(Integer.valueOf(field.FieldId));
                    for (FormFields f : ((FormActivity) getActivity()).formFields) {
                        if (Integer.valueOf(f.FieldId) == view1.getId()) {

                            if (f.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                                // Padding to two digits turns hour 9 and minute 5 into "09:05".
                                // This is the same form the loading code splits on ":", so
                                // reopening the dialog restores the choice.
                                f.AnswerText = String.format("%02d", timePicker.getCurrentHour()) + ":" + String.format("%02d", timePicker.getCurrentMinute());
                            } else if (f.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                                // getMonth is zero-based, so index 2 is written as "03". The
                                // day/month/year order matches what the loading code parses.
                                f.AnswerText = String.format("%02d", datePicker.getDayOfMonth()) + "/"
                                        + String.format("%02d", datePicker.getMonth() + 1) + "/" + datePicker.getYear();
                            } else if (f.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME) || f.ElementType.equals(ElementTypes.ELEMENT_WEEK) || f.ElementType.equals(ElementTypes.ELEMENT_MONTH)) {
                                f.AnswerText = String.format("%02d", datePicker.getDayOfMonth()) + "/"
                                        + String.format("%02d", datePicker.getMonth() + 1) + "/" + datePicker.getYear()
                                        + " " + String.format("%02d", timePicker.getCurrentHour()) + ":" + String.format("%02d", timePicker.getCurrentMinute());
                            }
                            //set text
                            view1.setText(f.AnswerText);
                            ((FormActivity) getActivity()).triggerLogicWorkout(f,null);

                            // Only the first entry whose id matches is updated. A duplicated
                            // FieldId further down the list is left unchanged.
                            break;
                        }
                    }

                    // The dialog closes whether or not a matching entry was found.
                    dismiss();
                }
            });

            btn_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Mirrors submit but stores an empty answer, so the next opening starts from
                    // the current time. It passes formDialogFields to triggerLogicWorkout where
                    // submit passes null.
                    EditText view1 = (EditText) getActivity().findViewById(Integer.valueOf(field.FieldId));
                    for (FormFields f : ((FormActivity) getActivity()).formFields) {
                        if (Integer.valueOf(f.FieldId) == view1.getId()) {
                            f.AnswerText = "";
                            //set text
                            view1.setText(f.AnswerText);
                            ((FormActivity) getActivity()).triggerLogicWorkout(f,((FormActivity) getActivity()).formDialogFields);

                            break;
                        }
                    }

                    dismiss();
                }
            });


            // Returns the inflated view, which has its pickers set up and all three button
            // listeners attached.
            return view;
        }

    }
}
