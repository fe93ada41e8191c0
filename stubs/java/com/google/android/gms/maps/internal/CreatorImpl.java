/*
 * PLAIN STAND-IN for Google Play services' maps module, the map renderer a device supplies (its entry point,
 * which the maps client library loads from Play services by this name). There are no Play services where the
 * app is built and run, so the host installs this creator where the client library keeps the module it loaded
 * (install). From then on the library works as on a device: a map fragment's lifecycle initialises the map
 * factories (MapsInitializer), so BitmapDescriptorFactory and CameraUpdateFactory accept icons and camera
 * updates; each map fragment shows an empty view, and each getMapAsync calls back onMapReady on the main thread
 * with a map. Every object it hands out answers each call with a default value or another such object: the map
 * draws nothing and keeps nothing (markers, camera moves and the listeners the app registers are accepted).
 */
package com.google.android.gms.maps.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class CreatorImpl {

    private CreatorImpl() {
    }

    /** Makes this the maps module the client library has loaded (done by the host when the app starts). */
    public static void install() {
        try {
            Field loaded = zzca.class.getDeclaredField("zzc");
            loaded.setAccessible(true);
            loaded.set(null, remote(zzf.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T remote(Class<T> type) {
        InvocationHandler handler = (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "asBinder":
                    return null;
                case "onCreateView":   // a fragment's view: empty
                    LayoutInflater inflater = (LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    return ObjectWrapper.wrap(new FrameLayout(inflater.getContext()));
                case "getMapAsync":    // the map is ready once the main thread comes to it
                    new Handler(Looper.getMainLooper()).post(() -> {
                        try {
                            ((zzar) args[0]).zzb(remote(IGoogleMapDelegate.class));
                        } catch (RemoteException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                    return null;
                default:
                    break;
            }
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (r == long.class) return 0L;
            if (r == String.class) return "";
            if (r.isInterface()) return remote(r);
            return null;
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
