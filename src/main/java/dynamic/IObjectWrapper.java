/*
 * Gives the binder interface its conversion helper. A Stub subclass implements the interface on
 * the serving side, and asInterface turns any IBinder a caller receives into something typed as
 * IObjectWrapper.
 */
package dynamic;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.common.zzb;

/**
 * Binder interface keyed by one descriptor string. Stub and ObjectWrapperProxy must use the exact
 * same string, or lookups across the binder fail.
 */
public interface IObjectWrapper extends IInterface {

    public static abstract class Stub extends zzb implements IObjectWrapper {

        @NonNull
        public static IObjectWrapper asInterface(@NonNull IBinder binder) {
            // A null binder yields null.
            if (binder == null) {
                return null;
            }
            // A same-process caller gets its local implementation back directly. Any other binder
            // is wrapped in an ObjectWrapperProxy.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            // A local interface registered under the same descriptor but not implementing
            // IObjectWrapper fails this check and goes to the proxy.
            if (queryLocalInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(binder);
        }

        public Stub() {
            // This descriptor must equal the one queried in asInterface, or local lookups fall
            // through to the proxy.
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }
    }
}
