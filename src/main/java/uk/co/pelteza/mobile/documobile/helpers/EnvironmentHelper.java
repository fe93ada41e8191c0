/*
 * Resolves the settings for the current backend environment. It reads the environment.txt asset,
 * decrypts it to JSON, and picks a top-level key from the stored MRI auth flag, auth provider and
 * environment number. It then maps that JSON section onto EnvironmentValues with Gson. When has
 * reports no such key, the EnvironmentValues built at the start is returned. In both cases the
 * stored environment number is set on the result.
 */
package uk.co.pelteza.mobile.documobile.helpers;

import android.content.Context;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.pelteza.mobile.documobile.mvp.model.Environment;
import uk.co.pelteza.mobile.documobile.mvp.model.EnvironmentValues;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.AesEncryptionUtil;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class EnvironmentHelper {

    private final Context context;
    private final Gson gson;

    public EnvironmentHelper(Context context) {
        this.context = context;
        gson = new Gson();
    }

    /**
     * Reads the preferences on every call, so a change to the auth or environment settings takes
     * effect on the next call without a new helper.
     */
    public EnvironmentValues getEnvironmentValues() {
        String json = Utils.loadJSONFromAsset(context, "environment.txt");
        json = AesEncryptionUtil.decrypt(json);

        String selectedEnvironment = null;
        boolean isMRIAuthEnable = PrefsHelper.getMRIAuthEnable();
        String equansAuthProvider = PrefsHelper.getMriAuthProvider();
        int environment = PrefsHelper.getEnvironment();
        EnvironmentValues environmentValues = new EnvironmentValues();
        environmentValues.setEnvironment(environment);

        // With MRI auth on, only DEV chooses a key ("MriDev"). TEST, TRAINING and LIVE leave
        // selectedEnvironment null.
        if (isMRIAuthEnable) {
            if (environment == Environment.DEV.getValue()) {
                selectedEnvironment = "MriDev";
            } else if (environment == Environment.TEST.getValue()) {
                selectedEnvironment = null;
            } else if (environment == Environment.TRAINING.getValue()) {
                selectedEnvironment = null;
            } else if (environment == Environment.LIVE.getValue()) {
                selectedEnvironment = null;
            } else {
                Environment.DEFAULT.getValue();
            }
        } else {
            // Without MRI auth, a key is chosen only when the provider equals "Equans", ignoring
            // case. TEST gives "EquansTest" and LIVE gives "EquansLive", while DEV, TRAINING and
            // any other provider choose none.
            if (equansAuthProvider.equalsIgnoreCase("Equans")) {
                if (environment == Environment.DEV.getValue()) {
                } else if (environment == Environment.TEST.getValue()) {
                    selectedEnvironment = "EquansTest";
                } else if (environment == Environment.TRAINING.getValue()) {
                } else if (environment == Environment.LIVE.getValue()) {
                    selectedEnvironment = "EquansLive";
                } else {
                    Environment.DEFAULT.getValue();
                }
            }
        }
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has(selectedEnvironment)) {
                JSONObject jsonEmp = obj.getJSONObject(selectedEnvironment);
                // Gson maps the section's fields by name onto a new EnvironmentValues, which
                // replaces the object whose environment was set above.
                environmentValues = gson.fromJson(jsonEmp.toString(), EnvironmentValues.class);
            }

        } catch (JSONException e) {
            // Malformed decrypted JSON is rethrown as an unchecked exception, so callers get a
            // RuntimeException and not a JSONException.
            throw new RuntimeException(e);
        }

        // Sets the environment again because the Gson object may have replaced the earlier one.
        // This also overwrites any environment value that the JSON section supplied.
        environmentValues.setEnvironment(environment);

        return environmentValues;
    }
}
