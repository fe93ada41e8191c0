package uk.co.pelteza.mobile.documobile.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.pelteza.mobile.documobile.data.model.forms.DisplayMapping;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;

/** Models handed between screens as Parcelables come back with the values they were sent with. */
@RunWith(RobolectricTestRunner.class)
public class ModelParcelTest {

    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void galleryImageKeepsPathAndSelection() {
        Image image = new Image();
        image.id = 42L;
        image.path = "/sdcard/DCIM/a.jpg";
        image.isSelected = true;

        Image copy = roundTrip(image, Image.CREATOR);

        assertEquals(42L, copy.id);
        assertEquals("/sdcard/DCIM/a.jpg", copy.path);
        assertTrue(copy.isSelected);
    }

    @Test
    public void formFieldKeepsAnswerRowAndMappings() {
        FormFields field = new FormFields();
        field.FieldLabel = "Meter reading";
        field.FormId = 5000000000L;
        field.AnswerNumeric = "12.5";
        field.TableRowNo = 3;
        field.SubmittedFormField = true;
        field.DrillDownFilterColumns = new ArrayList<>(Arrays.asList("Area", "Street"));
        DisplayMapping mapping = new DisplayMapping();
        mapping.ToggleFieldGUID = "g-1";
        field.displayMappings = new ArrayList<>(Arrays.asList(mapping));

        FormFields copy = roundTrip(field, FormFields.CREATOR);

        assertEquals("Meter reading", copy.FieldLabel);
        assertEquals(5000000000L, copy.FormId);
        assertEquals("12.5", copy.AnswerNumeric);
        assertEquals(3, copy.TableRowNo);
        assertTrue(copy.SubmittedFormField);
        assertEquals(Arrays.asList("Area", "Street"), copy.DrillDownFilterColumns);
        assertEquals("g-1", copy.displayMappings.get(0).ToggleFieldGUID);
        assertNull(copy.getAllowableAnswerMap());
    }
}
