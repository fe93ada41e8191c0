/*
 * Builds the input views for form fields and keeps dependent dropdowns in step with their parent's
 * choice. The nested fragment creates media capture and select boxes, a signature strip, a
 * location table with map and clear icons, and filtered child spinners. It reads `functionType`,
 * `form` and `formFields` from its host `FormActivity`, and writes back the text views of the
 * field whose map was opened. When `functionType` is 8, saved files are read from an "Incomplete
 * Forms/<FormLiteID>/" folder; otherwise they come from "Temp Forms/". `formFields` is shared: the
 * fragment's handlers read and clear answers in that same list.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.ImageHelper;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinearLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * Host activity for the form screen; its public fields are the state the nested fragment reaches
 * through `getActivity()` casts.
 */
public class FormActivity extends BaseActivity
    implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        LocationListener,
        Soap.FormActivityInterface,
        Soap.PdfPreview,
        RestWithAttachments.FormPreview,
        ImageClickListener {
  /**
   * Set by a field's map icon just before the map screen is started; each tap overwrites them, so
   * they only ever refer to the most recently opened location field.
   */
  public View currentLongitudeView, currentLatitudeView, currentAddressView;
  /**
   * The same list the fragment walks: the map clear icon blanks `AnswerText` here, and cascading
   * filtering reads parent and child definitions from its own field of the same type.
   */
  public ArrayList<FormFields> formFields;
  /**
   * Its `FormLiteID` becomes a folder name in the saved-file path whenever `functionType` is 8.
   */
  public Form form;
  /**
   * Compared with 8 in several places to choose between the "Incomplete Forms/<FormLiteID>/"
   * folder and the "Temp Forms/" folder.
   */
  public int functionType;

  /**
   * Tags on the signature image and its delete icon, so the fragment's single `onClick` can tell
   * which of the two was tapped.
   */
  public static String VIEW_TO_BE_SET = "SET_VIEW";
  public static String VIEW_TO_BE_DELETED = "DELETE_VIEW";

  private int boxSize;
  /**
   * Static so the static nested fragment can scale sizes with `FormActivity.density` without
   * holding an activity instance.
   */
  private static float density;

  /**
   * Static nested fragment that reaches the host only through `getActivity()`, cast to
   * `FormActivity` at each use, so it must be attached to a `FormActivity`.
   */
  public static class TestFragment extends Fragment
      implements AdapterView.OnItemSelectedListener,
          SeekBar.OnSeekBarChangeListener,
          RadioGroup.OnCheckedChangeListener,
          View.OnClickListener {
    /**
     * Shared layout objects that are also changed in place: a later `topMargin`, `gravity` or
     * `leftMargin` change affects every view already given the same object.
     */
    private LinearLayout.LayoutParams params, paramsFill;
    private int boxSize;
    private ArrayAdapter<String> adapter;
    private ArrayList<FormFields> formFields;
    private LinearLayout ln_form, ln_container;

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
        String[] values = answerDisplay.split(";");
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
  }
}
