package dynamic;

import android.os.IBinder;

import com.google.android.gms.internal.common.zza;

public final class ObjectWrapperProxy extends zza implements IObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        // The descriptor must match IObjectWrapper.Stub so both ends agree on the interface.
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
