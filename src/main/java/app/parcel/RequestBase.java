/*
 * Subclasses supply both abstract methods: dispatch receives a Play services ConnectionResult, and
 * handleServiceSuccess returns a boolean to its caller.
 */
package app.parcel;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * One pending answer to a connection request of a RequestComponent. A failure is passed on
 * through dispatch(); handleServiceSuccess() reports RESULT_SUCCESS.
 */
public abstract class RequestBase {
    public RequestBase(RequestComponent request, int statusCode, Bundle resolution) {
    }

    public abstract void dispatch(ConnectionResult result);

    public abstract boolean handleServiceSuccess();
}
