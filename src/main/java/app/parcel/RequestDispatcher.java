/*
 * Passes connection results from a request to the RequestComponent's handler, either the given
 * result in dispatch or RESULT_SUCCESS from handleServiceSuccess.
 */
package app.parcel;

import java.util.Objects;

import com.google.android.gms.common.ConnectionResult;

public final class RequestDispatcher extends RequestBase {
    public final RequestComponent component;

    @Override
    public final void dispatch(ConnectionResult result) {
        Objects.requireNonNull(this.component);
        ((RequestComponent.ComponentHandlerImpl) this.component.handler).onReportServiceBinding(result);
        Objects.requireNonNull(this.component);
        System.currentTimeMillis();
    }

    public RequestDispatcher(RequestComponent component, int statusCode) {
        super(component, statusCode, null);
        this.component = component;
    }

    /**
     * Reports RESULT_SUCCESS to the handler and always returns true.
     */
    @Override
    public final boolean handleServiceSuccess() {
        ((RequestComponent.ComponentHandlerImpl) this.component.handler).onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
