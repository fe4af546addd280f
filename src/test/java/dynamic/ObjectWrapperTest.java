/*
 * asInterface must return a local Stub as it is, and wrap a plain Binder in ObjectWrapperProxy,
 * whose asBinder gives back that same Binder.
 */
package dynamic;

import static org.junit.Assert.*;

import android.os.Binder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {

    @Test
    public void asInterfaceGivesLocalStubOrProxy() {
        IObjectWrapper.Stub local = new IObjectWrapper.Stub() {};
        assertSame(local, IObjectWrapper.Stub.asInterface(local));
        Binder remote = new Binder();
        assertSame(remote, ((ObjectWrapperProxy) IObjectWrapper.Stub.asInterface(remote)).asBinder());
    }
}
