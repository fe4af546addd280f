package app.parcel;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * One pending answer to a connection request of a RequestComponent: the status code and
 * resolution it was created with. A failure is passed on through dispatch(); cancel() reports
 * that the request was dropped.
 */
public abstract class RequestBase {
    public final RequestComponent request;
    public final int statusCode;
    public final Bundle resolution;

    public RequestBase(RequestComponent request, int statusCode, Bundle resolution) {
        this.request = request;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public abstract void dispatch(ConnectionResult result);

    public abstract boolean cancel();
}
