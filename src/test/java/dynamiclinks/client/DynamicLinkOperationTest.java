package dynamiclinks.client;

import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import clients.ClientConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.CompletionSource;

@RunWith(RobolectricTestRunner.class)
public class DynamicLinkOperationTest {

    @Test
    public void deadServiceFailsTheTask() {
        DynamicLinksServiceClient client = new DynamicLinksServiceClient(RuntimeEnvironment.getApplication(),
                Looper.getMainLooper(), 0, new ClientConfig(), hint -> { }, result -> { });
        client.onServiceConnected(null, new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new DeadObjectException();
            }
        });
        CompletionSource completion = new CompletionSource();
        new DynamicLinkOperation(() -> null, "https://shop.example/l?link=x").execute(client, completion);

        assertTrue(completion.getTask().getException() instanceof DeadObjectException);
    }
}
