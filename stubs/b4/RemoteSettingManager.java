package b4;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.dynamic.IObjectWrapper;

// Stand-in for the Google Mobile Ads service's settings manager that b2_2 talks to (c). There is no ads service
// in this build: it keeps what it is handed, initializes nothing and reports a version that makes b2_2 treat
// initialization as unavailable for the session, so the splash's own path tells the listeners.
public final class RemoteSettingManager {
    public a2_2 listener;
    public i5_2 adapterCreator;

    public void d0(a2_2 listener) throws RemoteException {
        this.listener = listener;
    }

    public void L(i5_2 adapterCreator) throws RemoteException {
        this.adapterCreator = adapterCreator;
    }

    public void b() throws RemoteException {
        Log.i("Ads", "Mobile Ads stand-in: no ads service in this build, nothing to initialize; no ad will load.");
    }

    public void s0(String appId, IObjectWrapper context) throws RemoteException {
    }

    public String version() {
        return "stand-in";
    }
}
