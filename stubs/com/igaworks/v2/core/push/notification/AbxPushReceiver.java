// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the SDK's push receiver; it keeps the pushes it is handed and shows none.
package com.igaworks.v2.core.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AbxPushReceiver extends BroadcastReceiver {
    public static final List<Intent> received = new CopyOnWriteArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) { received.add(intent); }
}
