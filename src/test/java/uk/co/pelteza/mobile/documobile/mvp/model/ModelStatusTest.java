package uk.co.pelteza.mobile.documobile.mvp.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.logging.LogEntry;
import uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.CustomScreen;
import uk.co.pelteza.mobile.documobile.mvp.model.Form.FormStatus;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm;

/** Status, address, icon and log texts that the job, task, upload and custom screens show or write. */
@RunWith(RobolectricTestRunner.class)
public class ModelStatusTest {

    private static JobActivityModel activity(int completed, String adjustInReview, String orderStatus, int localCompleted) {
        JobActivityModel model = new JobActivityModel();
        model.setCompleted(completed);
        model.setAdjustInReview(adjustInReview);
        model.setOrder_status(orderStatus);
        model.setIsLocalCompleted(localCompleted);
        return model;
    }

    @Test
    public void jobActivityStatusFollowsTheRulesInOrder() {
        assertEquals("Completed", activity(1, "1", "Pending", 1).getStatus());
        assertEquals("Pending", activity(0, "1", "Approved", 1).getStatus());
        assertEquals("Pending", activity(0, "", "-", -1).getStatus());
        assertEquals("Actioned", activity(0, "0", "APPROVED", 1).getStatus());
        assertEquals("Approved", activity(0, null, "", -1).getStatus());
    }

    @Test
    public void submittedFormIsErroredOnlyForStatusError() {
        SubmittedForm form = new SubmittedForm("guid-1");
        assertFalse(form.isErrored());
        form.setStatusCode("error");
        assertFalse(form.isErrored());
        form.setStatusCode("Error");
        assertTrue(form.isErrored());
    }

    @Test
    public void formStatusIsErroredOnlyForStatusError() {
        FormStatus status = new FormStatus();
        assertFalse(status.isErrored());
        status.setStatusCode("Received");
        assertFalse(status.isErrored());
        status.setStatusCode("Error");
        assertTrue(status.isErrored());
    }

    @Test
    public void customScreenIconPrefersRawBytesOverBase64() {
        CustomScreen screen = new CustomScreen();
        assertNull(screen.getImageData());
        screen.setIcon("AQID");
        assertArrayEquals(new byte[]{1, 2, 3}, screen.getImageData());
        screen.setIconByte(new byte[]{9});
        assertArrayEquals(new byte[]{9}, screen.getImageData());
    }

    @Test
    public void logEntryWritesTenCommaSeparatedFields() {
        Form form = new Form();
        form.FormName = "Gas check";
        form.FormId = "12";
        form.FormVersionId = "3";
        form.FormLiteID = 4;
        form.TaskID = "T5";
        form.Completed = "1";
        People people = new People();
        people.ID = 6;
        ArrayList<FormFields> fields = new ArrayList<>(Arrays.asList(new FormFields(), new FormFields()));

        assertEquals("Gas check,12,3,4,T5,1,2,6,null,saved",
                new LogEntry(form, fields, people, null, "saved").toString());
        assertEquals("null, null, null, null, null, null,null,null,null,null",
                new LogEntry(null, null, null, null, null).toString());
    }

    @Test
    public void taskAddressJoinsTheFilledPartsWithCommas() {
        AgileTask task = new AgileTask();
        task.setProperty_Address1("1 High St");
        task.setProperty_Address2("");
        task.setProperty_Address3("Leeds");
        task.setProperty_PostCode("LS1 1AA");
        assertEquals("1 High St, Leeds, LS1 1AA", task.getFullAddress());
    }
}
