/*
 * Checks that a dynamic-link request sent to a bound service whose binder has died fails the
 * caller's task with that DeadObjectException, rather than leaving the task pending.
 */
package dynamiclinks.client;

import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import clients.ClientConfig;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class DynamicLinkOperationTest {

    @Test
    public void deadServiceFailsTheTask() {
        DynamicLinksServiceClient client = new DynamicLinksServiceClient(RuntimeEnvironment.getApplication(),
                Looper.getMainLooper(), 0, new ClientConfig(), hint -> { }, result -> { });
        // Every transaction on this binder throws DeadObjectException, as a call into a process
        // that has died does. Passing it to onServiceConnected makes it the client's connected
        // service.
        client.onServiceConnected(null, new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new DeadObjectException();
            }
        });
        TaskCompletionSource<Object> completion = new TaskCompletionSource<>();
        new DynamicLinkOperation(() -> null, "https://shop.example/l?link=x").execute(client, completion);

        // The exception is read right after execute returns, with no looper idle, so the failure
        // must be set on the task during the call.
        assertTrue(completion.getTask().getException() instanceof DeadObjectException);
    }
}
