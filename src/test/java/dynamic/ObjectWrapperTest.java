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
        ObjectWrapper.Stub local = new ObjectWrapper.Stub() {};
        assertSame(local, ObjectWrapper.Stub.asInterface(local));
        Binder remote = new Binder();
        assertSame(remote, ((ObjectWrapperProxy) ObjectWrapper.Stub.asInterface(remote)).asBinder());
    }
}
