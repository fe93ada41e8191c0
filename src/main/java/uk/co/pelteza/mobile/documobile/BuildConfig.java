package uk.co.pelteza.mobile.documobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "uk.co.pelteza.mobile.documobile.castleton";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mriagile";
  public static final int VERSION_CODE = 5000805;
  public static final String VERSION_NAME = "5.0.8";
  public static final Long BUILDTIME = 1773831922156L;
  public static final String AUTHORITY = "uk.co.pelteza.mobile.documobile.castleton.data.Provider";
  public static final String ENC_IV = "YOUR_ENC_IV";
  public static final String ENC_KEY = "YOUR_ENC_KEY";
}
