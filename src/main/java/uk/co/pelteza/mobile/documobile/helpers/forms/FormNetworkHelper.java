/*
 * Builds authenticated requests for form previews, PDF template lists and grid data. Each method
 * stamps its request with a device ID from Utils and a timestamp formatted two ways from one Date.
 * It also adds a hash over the device ID, the hash-format timestamp, request-specific IDs and the
 * stored access token. The preview goes out as a REST call with file attachments, and the other
 * two go out as SOAP calls. getGridData hands its call back unstarted, while the other two methods
 * start theirs.
 */
package uk.co.pelteza.mobile.documobile.helpers.forms;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class FormNetworkHelper {

    Context context = null;

    public FormNetworkHelper(Context context) {
        this.context = context;
    }

    public void GetFormPreview(Context _context, Form _form, ArrayList<String> _filePaths, String _pdfTemplateID) {
        String imei = Utils.getUniquePsuedoID(_context);
        // One Date feeds both formats, so the timestamp that is sent and the one that is hashed
        // describe the same instant. Format 0 is sent and format 2 goes into the hash.
        Date nowGlobal = new Date();

        // Coordinates default to "0" and are replaced only by a non-null, non-empty value from the
        // form.
        String latitude = "0";
        String longitude = "0";

        String accessTokenHash = "";
        String dateTime = Utils.getDateTime(nowGlobal, 0);
        String dateTimeHash = Utils.getDateTime(nowGlobal, 2);

        if ((_form.Latitude != null) && (!_form.Latitude.isEmpty())) {
            latitude = _form.Latitude;
        }

        if ((_form.Longitude != null) && (!_form.Longitude.isEmpty())) {
            longitude = _form.Longitude;
        }

        // If hashing throws, the stack trace is printed and the request is still built with an
        // empty hash.
        try {
            accessTokenHash = Utils.getHash(imei, dateTimeHash, _form.FormVersionId, PrefsHelper.getAccessToken());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Bundle keys are case-sensitive, and AccessTokenHash and datetime here are spelled
        // differently from the SOAP property names used below.
        Bundle args = new Bundle();
        args.putString("imei", imei);
        args.putString("datetime", dateTime);
        args.putString("formVersionID", _form.FormVersionId);
        args.putString("latitude", latitude);
        args.putString("longitude", longitude);
        args.putString("formPdfTemplateId", _pdfTemplateID);
        args.putString("AccessTokenHash", accessTokenHash);

        RestWithAttachments getRestCallPreview = new RestWithAttachments(_context, "GetFormPreview", _filePaths, args, true, _form.FormLiteID, "", _form.SubmittedFormGUID);
        // The call is started by invoking onPreExecute directly; nothing here calls execute on
        // this object.
        getRestCallPreview.onPreExecute();
    }

    public void pdfPreview(Context _context,int formVersionID){

        String imei = Utils.getUniquePsuedoID(_context);
        Date nowGlobal = new Date();
        String dateTime = Utils.getDateTime(nowGlobal, 0);
        String dateTimeHash = Utils.getDateTime(nowGlobal, 2);
        String accessTokenHash = "";
        SoapObject getFormPdfList = new SoapObject("", "GetFormPDFTemplates");

        try {

            // The int ID is hashed in its decimal string form, the same form sent as
            // formVersionId, so 42 becomes "42".
            accessTokenHash = Utils.getHash(imei, dateTimeHash, String.valueOf(formVersionID), uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper.getAccessToken());

        } catch (Exception e) {
            e.printStackTrace();
        }

        getFormPdfList.addProperty("imei", Utils.getUniquePsuedoID(_context));
        getFormPdfList.addProperty("dateTime", dateTime);
        getFormPdfList.addProperty("accessTokenHash", accessTokenHash);
        getFormPdfList.addProperty("formVersionId", String.valueOf(formVersionID));

        // No Bundle of extra options is given for this call, unlike getGridData.
        Soap getListCall = new Soap(_context, getFormPdfList, "GetFormPDFTemplates", null);
        getListCall.execute();
    }

    public Soap getGridData(Context context, String startPointID, String key, int segmentID,String  segmentUniqueGuid) {

        Date nowGlobal = new Date();

        String accessTokenHash = "";

        try {
            // Both startPointID and key go into the hash, between the timestamp and the access
            // token.
            accessTokenHash = Utils.getHash(Utils.getUniquePsuedoID(context), Utils.getDateTime(nowGlobal, 2), startPointID, key, uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper.getAccessToken());
        } catch (Exception e) {
            e.printStackTrace();
        }

        SoapObject request = new SoapObject("", "GetGridData");

        request.addProperty("imei", Utils.getUniquePsuedoID(context));
        request.addProperty("dateTime", Utils.getDateTime(nowGlobal, 0));
        request.addProperty("accessTokenHash", accessTokenHash);
        request.addProperty("startpointID", startPointID);
        request.addProperty("key", key);

        Bundle args = new Bundle();
        // These options go to the Soap wrapper, not into the request: showDialog is false here,
        // plus the two segment identifiers.
        args.putBoolean("showDialog", false);
        args.putInt("segmentID", segmentID);
        args.putString("segmentUniqueGuid", segmentUniqueGuid);

        Soap gridDataCall = new uk.co.pelteza.mobile.documobile.network.soap.Soap(context, request, "GetGridData", args);
        // Returned without execute, so the caller must start it.
        return gridDataCall;
    }

}
