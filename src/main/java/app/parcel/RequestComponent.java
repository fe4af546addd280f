/*
 * Keeps one public, replaceable handler for connection reports, and that handler starts null.
 * ComponentHandlerImpl is an abstract form of the callback interface for subclasses to finish.
 */
package app.parcel;

import com.google.android.gms.common.ConnectionResult;

/**
 * A client whose connection progress is reported to its handler.
 */
public class RequestComponent {
    public ConnectionProgressReportCallbacks handler;

    public interface ConnectionProgressReportCallbacks {
        void onReportServiceBinding(ConnectionResult result);
    }

    /**
     * The handler kind RequestDispatcher reports to.
     */
    public abstract static class ComponentHandlerImpl implements ConnectionProgressReportCallbacks {
    }
}
