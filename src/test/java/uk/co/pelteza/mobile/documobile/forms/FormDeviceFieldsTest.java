package uk.co.pelteza.mobile.documobile.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.field;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.Store;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.UpdateFormFieldService;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormMapActivity;

/**
 * Fields filled from a device: a GPS field from the map picker with the location the phone's GPS gives, a signature
 * from the pad, a photo the camera writes where the app asks, a video the camera leaves in the media store, an audio
 * clip the recorder saves where the app asks.
 */
@RunWith(RobolectricTestRunner.class)
public class FormDeviceFieldsTest {

    @Test
    public void aGpsFieldTakesTheLocationChosenOnTheMap() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5072);
        here.setLongitude(-0.1276);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        FormsStandIn.putForm("97", "971", "Site Visit", field("9701", "971", "GPS", "Site location"));
        Intent intent = FormsStandIn.openFromCatalogue("Site Visit");
        FormActivity activity = FormsStandIn.open(intent, 9701);

        // the field's map button opens the map picker
        Intent mapIntent = null;
        for (ImageView image : images(activity.findViewById(9701))) {
            if (image.hasOnClickListeners() && image.getTag() == null) {
                image.performClick();
                mapIntent = shadowOf(activity).getNextStartedActivity();
                if (mapIntent != null && mapIntent.getComponent() != null
                        && mapIntent.getComponent().getClassName().equals(FormMapActivity.class.getName())) break;
            }
        }
        assertNotNull(mapIntent);
        FormMapActivity map = Robolectric.buildActivity(FormMapActivity.class, mapIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Button confirm = button((ViewGroup) map.getWindow().getDecorView(), map.getString(R.string.lbl_confirm));
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        shadowOf(activity).receiveResult(mapIntent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // saved (as WorkManager runs the save), left and reopened from the incomplete forms: the field still shows
        // the location (no address found here)
        FormOfflineQueueTest.worker(activity, UpdateFormFieldService.class).doWork();
        activity.onBackPressed();
        FormActivity reopened = Robolectric.buildActivity(FormActivity.class, FormsStandIn.tap(FormsStandIn.list(8), "Site Visit")).setup().get();
        waitFor(() -> reopened.findViewById(9701) != null);
        ArrayList<View> shown = new ArrayList<>();
        reopened.findViewById(9701).findViewsWithText(shown, "-0.1276", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());

        String xml = FormsStandIn.formXml(FormsStandIn.submit(reopened));
        assertTrue(xml, xml.contains("-0.1276;51.5072"));
    }

    private static List<ImageView> images(View view) {
        List<ImageView> out = new ArrayList<>();
        if (view instanceof ImageView) out.add((ImageView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(images(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    private static Button button(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof Button && text.equals(((Button) child).getText().toString())) return (Button) child;
            if (child instanceof ViewGroup) {
                Button found = button((ViewGroup) child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aSignatureDrawnOnThePadIsSentWithTheForm() {
        FormsStandIn.putForm("98", "981", "Handover", field("9801", "981", "Signature", "Tenant signature"));
        Intent intent = FormsStandIn.openFromCatalogue("Handover");
        FormActivity activity = FormsStandIn.open(intent, 9801);

        // the pad opens from the field's picture, is signed with a finger and saved
        ViewGroup pad = activity.findViewById(9801);
        View toSet = pad.findViewWithTag("SET_VIEW");
        toSet.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.DialogFragment dialog = (android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("dialogSignature");
        assertNotNull(dialog);
        View signature = signatureView((ViewGroup) dialog.getView());
        signature.layout(0, 0, 400, 200);
        long t = android.os.SystemClock.uptimeMillis();
        signature.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 100, 0));
        signature.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 200, 40, 0));
        signature.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 380, 160, 0));
        dialog.getView().findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Store.Upload upload = FormsStandIn.submit(activity);
        String xml = FormsStandIn.formXml(upload);
        java.util.regex.Matcher file = java.util.regex.Pattern.compile("signature_\\d+\\.png").matcher(xml);
        assertTrue(xml, file.find());
        assertTrue(FormsStandIn.entries(upload).contains(file.group()));
    }

    @Test
    public void aPhotoTakenWithTheCameraIsShownAndSentWithTheForm() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        FormsStandIn.putForm("99", "991", "Damp Check", field("9901", "991", "Image", "Photo of the wall"));
        Intent intent = FormsStandIn.openFromCatalogue("Damp Check");
        FormActivity activity = FormsStandIn.open(intent, 9901);

        // the capture box starts the camera, which writes its photo where the app asked it to
        FormsStandIn.takePhoto(activity, activity.findViewById(9901));

        // the size asked for, the photo is shown in the field
        FormsStandIn.pickSize(1);
        ViewGroup box = activity.findViewById(9901);
        waitFor(() -> box.getChildCount() == 3 && !images(box.getChildAt(2)).isEmpty());
        assertEquals(2, images(box.getChildAt(2)).size()); // the photo and its delete button

        Store.Upload upload = FormsStandIn.submit(activity);
        String xml = FormsStandIn.formXml(upload);
        java.util.regex.Matcher sent = java.util.regex.Pattern.compile("\\d+_IMG_[\\d_]+\\.jpg").matcher(xml);
        assertTrue(xml, sent.find());
        assertTrue(FormsStandIn.entries(upload).toString(), FormsStandIn.entries(upload).contains(sent.group()));
    }

    @Test
    public void aVideoRecordedWithTheCameraIsShownAndSentWithTheForm() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VIDEO);
        FormsStandIn.putForm("95", "951", "Leak Report", field("9501", "951", "Video", "Clip of the leak"));
        Intent intent = FormsStandIn.openFromCatalogue("Leak Report");
        FormActivity activity = FormsStandIn.open(intent, 9501);

        // the record box starts the camera, which saves the clip in the media store and answers with its entry
        ((ViewGroup) activity.findViewById(9501)).findViewWithTag(105).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "VID_0001.mp4");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        Uri entry = activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        ParcelFileDescriptor clip = activity.getContentResolver().openFileDescriptor(entry, "w");
        try (OutputStream out = new FileOutputStream(clip.getFileDescriptor())) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(entry));
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup box = activity.findViewById(9501);
        assertEquals(3, box.getChildCount());
        String shown = ((Button) ((ViewGroup) box.getChildAt(2)).getChildAt(0)).getText().toString();
        assertTrue(shown, shown.matches("\\d+_VID_0001.*\\.mp4"));
        Store.Upload upload = FormsStandIn.submit(activity);
        assertTrue(FormsStandIn.formXml(upload), FormsStandIn.formXml(upload).contains(shown));
        assertTrue(FormsStandIn.entries(upload).toString(), FormsStandIn.entries(upload).contains(shown));
    }

    @Test
    public void anAudioClipRecordedWithTheMicrophoneIsShownAndSentWithTheForm() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        FormsStandIn.putForm("94", "941", "Noise Complaint", field("9401", "941", "Audio", "Recording of the noise"));
        Intent intent = FormsStandIn.openFromCatalogue("Noise Complaint");
        FormActivity activity = FormsStandIn.open(intent, 9401);

        // the record box starts the recorder, which saves the clip at the path the app gave it and answers OK
        ((ViewGroup) activity.findViewById(9401)).findViewWithTag(106).performClick();
        ShadowActivity.IntentForResult recorder = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(106, recorder.requestCode);
        String path = recorder.intent.getStringExtra("filePath");
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(new byte[]{'R', 'I', 'F', 'F', 36, 0, 0, 0, 'W', 'A', 'V', 'E'});
        }
        shadowOf(activity).receiveResult(recorder.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup box = activity.findViewById(9401);
        assertEquals(3, box.getChildCount());
        String shown = ((Button) ((ViewGroup) box.getChildAt(2)).getChildAt(0)).getText().toString();
        assertTrue(shown, shown.matches("\\d+_AUD_[\\d_]+\\.wav"));
        Store.Upload upload = FormsStandIn.submit(activity);
        assertTrue(FormsStandIn.formXml(upload), FormsStandIn.formXml(upload).contains(shown));
        assertTrue(FormsStandIn.entries(upload).toString(), FormsStandIn.entries(upload).contains(shown));
    }

    private static View signatureView(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof uk.co.pelteza.mobile.documobile.view.forms.SignatureView) return child;
            if (child instanceof ViewGroup) {
                View found = signatureView((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
