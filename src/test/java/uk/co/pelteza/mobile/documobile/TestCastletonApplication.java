package uk.co.pelteza.mobile.documobile;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/**
 * The host's part (Robolectric picks up this "Test" + application class by its name): Android creates the
 * content providers of the merged manifest before Application.onCreate. Robolectric does not, and library
 * manifests are not merged here, so the library providers that this app's manifest declares (Firebase,
 * androidx.startup for WorkManager and the process lifecycle, Picasso) are created first, as on a device.
 */
public class TestCastletonApplication extends CastletonApplication {

    @Override
    public void onCreate() {
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers) {
                if (info.name.startsWith(getPackageName() + ".")) continue;   // the app's own, created on first use
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(this, info);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
