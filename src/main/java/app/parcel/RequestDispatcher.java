package app.parcel;

import java.util.Objects;

import com.google.android.gms.common.ConnectionResult;

public final class RequestDispatcher extends RequestBase {
    public final RequestComponent component;

    @Override
    public final void dispatch(ConnectionResult request) {
        // The handler must be a ComponentHandlerImpl, or the cast in both methods throws
        // ClassCastException.
        Objects.requireNonNull(this.component);
        ((RequestComponent.ComponentHandlerImpl) this.component.handler).onReportServiceBinding(request);
        Objects.requireNonNull(this.component);
        System.currentTimeMillis();
    }

    public RequestDispatcher(RequestComponent request, int i10) {
        super(request, i10, null);
        this.component = request;
    }

    /**
     * Cancelling reports RESULT_SUCCESS to the handler, not a failure, and always returns true.
     */
    @Override
    public final boolean cancel() {
        RequestComponent.ComponentHandler componentHandler = this.component.handler;
        ConnectionResult success = ConnectionResult.RESULT_SUCCESS;
        ((RequestComponent.ComponentHandlerImpl) componentHandler).onReportServiceBinding(success);
        return true;
    }
}
