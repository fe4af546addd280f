package dynamic;

import android.os.IBinder;

import common.RemoteProxy;

public final class ObjectWrapperProxy extends RemoteProxy implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        // The descriptor must match ObjectWrapper.Stub so both ends agree on the interface.
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper", 1);
    }
}
