/*
 * Shows a form whose fields are split into numbered pages, one fragment per page in a view pager,
 * with a page label, a line indicator and left/right arrows that follow the selected page. Setting
 * up paging sorts the field list, can clear earlier answers, and takes the page count from the
 * last field. When a field changes, triggerLogicWorkout runs every field's display mappings, then
 * sets each field's enabled, shown and required state on its views and saves the field that
 * triggered it. Selecting a page reapplies the stored hidden and enabled state of that page's
 * fields, because a page's views may only exist once it is on screen.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;
import android.location.LocationListener;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.afollestad.materialdialogs.MaterialDialog;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.DisplayMapping;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.MenuTintUtils;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.FormViewPager;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinePageIndicator;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class FormActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LocationListener, Soap.FormActivityInterface, Soap.PdfPreview, RestWithAttachments.FormPreview, ImageClickListener {
    /**
     * The form being filled in; public so other classes can read it.
     */
    public Form form;
    /**
     * Local form endpoints still to run; when this list is non-empty, the Up button asks to
     * confirm endpoint completion instead of the plain back confirmation.
     */
    private ArrayList<LocalFormEndpoint> mExecuteLocalFormEndpointList;
    /**
     * Zero-based index of the selected page, while the page label and FormPage values are
     * one-based.
     */
    private int currentPagePosition;
    /**
     * Dialog that shows a table's fields; when it is non-null, table field views and labels are
     * looked up inside it instead of the activity layout.
     */
    private MaterialDialog tableFormDialog;
    /**
     * Fields whose visibility and enabled state are reapplied on page change; the loop there
     * expects them in ascending FormPage order.
     */
    private List<FormFields> hiddenFields;
    /**
     * All fields of the form, sorted in place when paging is set up and used as the default set
     * for display mapping work.
     */
    public ArrayList<FormFields> formFields;
    @BindView(R.id.pager)
    FormViewPager mPager;
    /**
     * Becomes true once an adapter and indicator have been attached to the pager.
     */
    boolean viewPagerAttached;
    @BindView(R.id.indicator)
    UICustomLinePageIndicator mIndicator;
    @BindView(R.id.txt_form_page)
    UICustomTextView txt_form_page;
    @BindView(R.id.img_pagination_left)
    ImageView img_pagination_left;
    @BindView(R.id.img_pagination_right)
    ImageView img_pagination_right;


    /**
     * Number of pages, taken from the FormPage of the last field after sorting; the arrows and the
     * page label use it.
     */
    private int mCount;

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
     * Pager adapter that creates one TestFragment per form page.
     */

    public class FormFragmentAdapter extends FragmentPagerAdapter {
        private int mCount = 0;

        public FormFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return TestFragment.newInstance(position + 1);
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

            return "Formsmith";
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

}
