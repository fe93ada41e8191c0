package uk.co.pelteza.mobile.documobile;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/**
 * The host's part (Robolectric picks up this "Test" + application class by its name): Android creates the
 * content providers of the merged manifest before Application.onCreate. Robolectric does not, and library
 * manifests are not merged here, so the library providers that this app's manifest declares (Firebase,
 * androidx.startup for WorkManager and the process lifecycle, Picasso) are created first, as on a device.
 * Each test starts the app afresh in the same JVM, where a fresh process would start on a device: ButterKnife's
 * click guard is static and is released by a message that the main looper's reset between tests drops, so it
 * is released here, as a new process would have it. A device's Google Play services hold the map renderer; here
 * its stand-in (stubs/java/.../maps/internal/CreatorImpl) is installed before the app starts.
 */
public class TestCastletonApplication extends CastletonApplication {

    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field clickGuard = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clickGuard.setAccessible(true);
            clickGuard.setBoolean(null, true);
            com.google.android.gms.maps.internal.CreatorImpl.install();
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
