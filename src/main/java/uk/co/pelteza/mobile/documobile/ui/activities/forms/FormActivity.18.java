/*
 * Builds the on-screen form for one page of fields, turning each field record into a label row
 * plus a widget chosen by its element type, and grouping input-grid fields by segment into tables
 * or media boxes. FormActivity holds the form, its field list and a DAO, and TestFragment reads
 * them through getActivity() while it builds its views, so they must be set before the fragment's
 * view is created. Grid segments share two static maps keyed by segment id: one holds the column
 * definitions, the other the rows the user has added. The add, refresh and edit/delete controls on
 * a table update those maps and call back into the activity to redraw the table. The fields are
 * expected in ascending page order, because building stops at the first field on a later page.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.base.Strings;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.joda.time.format.DateTimeFormatter;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.DAO.FormFieldsDaoImpl;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormCheckerHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormRendererHelper;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomCheckbox;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomImageView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRadioButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSeekBar;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomToggleButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomView;

/**
 * Hosts a form and the state its page fragments read while rendering. The fragment copies
 * formFields, form, formFieldsDao, formVersionID, boxSize, previewImage and functionType from this
 * instance, and calls refreshTableViewData, showTableViewFormDialog, gridTokensById and
 * updateFieldsDB on it when table rows change.
 */
public class FormActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LocationListener, Soap.FormActivityInterface, Soap.PdfPreview, RestWithAttachments.FormPreview, ImageClickListener {

    /**
     * Column definitions for each input-grid segment, keyed by segment id. onCreateView passes a
     * segment's list to renderTableView and FormCheckerHelper.isTableReadOnly. Being static, the
     * map is shared by every instance and outlives any single activity.
     */
    public static Map<Integer, ArrayList<FormFields>> mapGrid = new HashMap<>();
    /**
     * Rows the user has added to each table segment, keyed by segment id, with every FormFields
     * carrying its TableRowNo. The row count is read as the last element's TableRowNo plus one, so
     * each list must stay ordered by row number. Refresh removes a segment's entry, and delete
     * replaces it with a renumbered list.
     */
    public static Map<Integer, ArrayList<FormFields>> mapAddedGridFields = new HashMap<>();
    /**
     * Key passed to formFieldsDao.getFormFields when the activity has no formFields list of its
     * own.
     */
    public static String pendingFormUniqueId;
    /**
     * When this is non-null the fragment renders these very objects and writes FormId,
     * FormVersionID, AnswerText and the other answer fields straight into them.
     */
    public ArrayList<FormFields> formFields;
    /**
     * Read for FormId, FormVersionId and FormLiteID while rendering and deleting rows, so it must
     * be set before any page fragment builds its views.
     */
    public Form form;
    public FormFieldsDaoImpl formFieldsDao;
    /**
     * Handed to FormRendererHelper.renderPictureField as the click handler for picture fields.
     */
    private View.OnClickListener previewImage;
    private Context context;
    /**
     * Copied into each page fragment when its view is created.
     */
    private String formVersionID;
    /**
     * Copied into each page fragment when its view is created.
     */
    private int boxSize;
    /**
     * Divisor for the font_tiny dimension when sizing the "no rows" message of a table segment.
     */
    private static float density;
    /**
     * Passed to renderPictureField. During row deletion a value of 8 selects the path that clears
     * the segment's stored rows and rewrites the remaining ones through updateFieldsDB.
     */
    public int functionType;

    /**
     * One page of the form: onCreateView renders only the fields whose FormPage equals page.
     * Spinner, slider and radio widgets report changes to this fragment through the listener
     * interfaces it implements; checkbox and toggle changes go to checkboxListener.
     */
    public static class TestFragment extends Fragment implements AdapterView.OnItemSelectedListener, SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {
        /**
         * Root of this page. The table click listeners capture it and search it with
         * findViewWithTag for the tables and messages they toggle.
         */
        private View view;
        /**
         * Compared with each field's FormPage, so only fields on this page are rendered.
         */
        private int page;
        /**
         * ln_form receives every rendered view in field order; ln_container and ln_progress are
         * reassigned for each field that needs a wrapper row.
         */
        private LinearLayout ln_form, ln_container, ln_progress;
        /**
         * Recreated for every field on the page, so margins set for one field do not carry over to
         * the next. Within one field, paramsFill is shared by the label container and the widget,
         * so a margin set on it applies to both.
         */
        private LinearLayout.LayoutParams params;
        private LinearLayout.LayoutParams paramsTextArea;
        private LinearLayout.LayoutParams paramsFill;
        boolean isFirstTime = true;
        private ArrayList<FormFields> formFields;
        private String formVersionID;
        /**
         * These widget fields are reassigned for every field, so after the loop each one holds the
         * last widget of its kind created on the page.
         */
        private RadioGroup radio;
        private UICustomCheckbox checkBox;
        private UICustomTextView textView, textSeperator, textLabel;
        private UICustomToggleButton toggleButton;
        private UICustomEditText editText;
        private UICustomSeekBar seekBar;
        private UICustomSpinner spinner;
        private ArrayAdapter<String> adapter;
        private int boxSize;
        private TableLayout tbl_checkbox;

        /**
         * Checkboxes placed in each table row. The row count is the number of options divided by
         * this value, so only full rows are built: with 1 every option gets its own row, while 5
         * options at 2 per row would give 2 rows holding 4 boxes.
         */
        private static int CHECKBOXES_PER_ROW = 1;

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
            int tempID = 0;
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
                            if (tempID == Integer.valueOf(field.SegmentId)) {
                                continue;
                            }

                            // Trimmed segment name, captured by the refresh, add and delete
                            // listeners and passed on as the title when the table is redrawn or a
                            // row dialog opens.
                            final String segmentName = field.SegmentName.trim();
                            segmentId = Integer.valueOf(field.SegmentId);
                            tempID = segmentId;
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
                                editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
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
    }
}
