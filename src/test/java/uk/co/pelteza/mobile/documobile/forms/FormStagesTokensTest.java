package uk.co.pelteza.mobile.documobile.forms;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity;

/** Stages and tokens: the service's stages of a staged form, and tokens resolved on the device and filled in by the service. */
@RunWith(RobolectricTestRunner.class)
public class FormStagesTokensTest {

    @Test
    public void requiredTokensAreResolvedOnTheDeviceAndTheServicesTokensFillTheFields() {
        // Property Inspection (seed): token 1 is #UserLogin#; fields 1002 and 1004 are filled from the tokens
        Intent intent = FormsStandIn.openFromCatalogue("Property Inspection");
        FormActivity activity = FormsStandIn.open(intent, 1004);
        assertEquals("Jo Bloggs", text(activity, 1002));
        assertEquals("Inspected by jo.bloggs@example.test", text(activity, 1004));
    }

    private static String text(FormActivity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }
}
