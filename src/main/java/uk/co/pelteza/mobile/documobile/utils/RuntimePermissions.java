/*
 * Checks and requests Android runtime permissions for the Context it is built with, and offers
 * permission arrays and request codes for callers to pass to requestPermission. Several arrays
 * pick their entries once, when the class loads, from the device's SDK level, using the Android 13
 * media permissions in place of storage permissions. The enum selects which media read permission
 * hasPermission checks.
 */
package uk.co.pelteza.mobile.documobile.utils;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class RuntimePermissions {
  /**
   * Request codes are offsets from 1234 (1235, 1236, 1241, 1242, 1243); the permission result
   * carries the code back so callers can tell requests apart.
   */
  public static final int INITIAL_REQUEST = 1234;
  public static final int LOCATION_REQUEST = INITIAL_REQUEST + 1;
  public static final int BACKGROUND_LOCATION_REQUEST = INITIAL_REQUEST + 2;
  public static final int SELECT_PHOTO_REQUEST = INITIAL_REQUEST + 7;
  public static final int SELECT_VIDEO_REQUEST = INITIAL_REQUEST + 8;
  public static final int SELECT_AUDIO_REQUEST = INITIAL_REQUEST + 9;
  public static final String[] MAP_PERMS = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
  public static final String[] FOREGROUND_LOCATION_PERMS = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
  public static final String[] BACKGROUND_LOCATION_PERMS = {ACCESS_BACKGROUND_LOCATION};
  public static final String[] LOCATION_PERMS = {ACCESS_FINE_LOCATION};
  /**
   * On Android 13 and later this asks for the camera plus READ_MEDIA_IMAGES and READ_MEDIA_VIDEO;
   * on older releases the storage slot holds READ_EXTERNAL_STORAGE.
   */
  public static final String[] CAMERA_PERMS = {CAMERA,
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : READ_EXTERNAL_STORAGE,
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_VIDEO : ""};
  public static final String[] CALL_PERMS = {CALL_PHONE};
  public static final String[] RECORD_AUDIO_PERMS = {RECORD_AUDIO, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO : READ_EXTERNAL_STORAGE};
  public static final String[] SELECT_AUDIO_PERMS = {Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO : READ_EXTERNAL_STORAGE};
  /**
   * Below Android 13 the first entry is WRITE_EXTERNAL_STORAGE, not the read permission the other
   * arrays use.
   */
  public static final String[] READ_WRITE_PERMS = {Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : WRITE_EXTERNAL_STORAGE,
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_VIDEO : ""};
  public static final String[] APP_PERMS = {CAMERA,
          RECORD_AUDIO,
          READ_EXTERNAL_STORAGE,
          CALL_PHONE};
  /**
   * Counterpart of APP_PERMS for Android 13 and later: the three media permissions replace
   * READ_EXTERNAL_STORAGE and POST_NOTIFICATIONS is added; callers choose between the two arrays.
   */
  public static final String[] APP_PERMS_13_ABOVE = {CAMERA, RECORD_AUDIO, CALL_PHONE, POST_NOTIFICATIONS,
          Manifest.permission.READ_MEDIA_AUDIO,
          Manifest.permission.READ_MEDIA_IMAGES,
          Manifest.permission.READ_MEDIA_VIDEO};

  public static String RECORD_AUDIO_PERM = RECORD_AUDIO;
  public static String CAMERA_PERM = CAMERA;
  public static String READ_EXTERNAL_PERM = READ_EXTERNAL_STORAGE;
  public static String CALL_PERM = CALL_PHONE;

  private final Context context;

  public RuntimePermissions(Context context) {
    this.context = context;
  }

  /**
   * True when either the precise or the approximate location permission is granted.
   */
  public boolean canAccessLocation() {
    return(hasPermission(ACCESS_FINE_LOCATION) || hasPermission(ACCESS_COARSE_LOCATION));
  }

  public boolean canAccessLocationBackground() {
    return(hasPermission(ACCESS_BACKGROUND_LOCATION));
  }

  public boolean canAccessFeature(String feature) {
    return hasPermission(feature);
  }

  /**
   * Both branches compare the check with PERMISSION_GRANTED; when Shared.isMarshmallow() is true
   * the Context is asked directly, otherwise through ContextCompat.
   */
  public boolean hasPermission(String perm) {
    if (Shared.isMarshmallow()) {
      return(context.checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED);
    } else {
      return(ContextCompat.checkSelfPermission(context,perm) == PackageManager.PERMISSION_GRANTED);
    }
  }

  public boolean hasPermission(Android13ReadPermissionType perm) {
    // Starts as READ_EXTERNAL_STORAGE, which stays in force below Android 13 and for NONE; for
    // example READ_VIDEO on Android 12 checks READ_EXTERNAL_STORAGE.
    String permString= READ_EXTERNAL_PERM;
    switch (perm) {
      case READ_IMAGE:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          permString=Manifest.permission.READ_MEDIA_IMAGES;
        }
        break;
      case READ_VIDEO:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          permString=Manifest.permission.READ_MEDIA_VIDEO;
        }
        break;
      case READ_AUDIO:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          permString=Manifest.permission.READ_MEDIA_AUDIO;
        }
        break;
    }
    return(ContextCompat.checkSelfPermission(context,permString) == PackageManager.PERMISSION_GRANTED);
  }

  /**
   * Sets the PrefsHelper media-intent flag before asking; the context must be an Activity or the
   * cast throws ClassCastException, and the answer reaches that Activity with requestCode.
   */
  public void requestPermission(String[] perms, int requestCode) {
    PrefsHelper.setMediaIntent(true);
    ((Activity) context).requestPermissions(perms, requestCode);
  }

  /**
   * Each constant carries a string code that toString returns in place of the constant's name, so
   * READ_VIDEO prints "2".
   */
  public enum Android13ReadPermissionType {
    READ_IMAGE("1"),
    READ_VIDEO("2"),
    READ_AUDIO("3"),
    NONE("-1");

    String mValue;
    private Android13ReadPermissionType(String value) {
      mValue = value;
    }

    @Override
    public String toString() {
      return mValue;
    }

  }
}
