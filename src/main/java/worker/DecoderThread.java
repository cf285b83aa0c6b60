/*
 * Drains the analytics queue file on its own thread named push-analytics, looping until the file
 * is empty or a send fails.
 */
package worker;

import android.content.Context;

import app.core.NhnLogger;
import app.push.DispatchWrapper;
import app.queue.ObjectQueue;
import app.queue.QueueFile;
import com.cynovio.android.push.analytics.AnalyticsEvent;
import util.StringUtils;

/**
 * Sends the analytics events queued on disk, oldest first; an event leaves the queue once it is
 * sent (or the server has refused it for good), and sending stops at the first HTTP failure.
 */
public final class DecoderThread extends Thread {
    public final Context context;
    public final QueueFile file;

    public DecoderThread(Context context, QueueFile file) {
        super("push-analytics");
        this.context = context;
        this.file = file;
    }

    @Override
    public void run() {
        // The process's one queue on this file, the one new events are put into.
        ObjectQueue queue = StringUtils.queue(file.file);
        try {
            // Checks the file each pass, so events added during the drain go out in the same run.
            while (!queue.file.isEmpty()) {
                AnalyticsEvent event = queue.peek();
                if (event != null && !new DispatchWrapper(context, event).sendAnalyticsEvent()) {
                    // Returning leaves the failed event at the head, so the next run sends it
                    // first.
                    return;
                }
                queue.clear();
            }
        } catch (InterruptedException e) {
            // An interrupt ends the run after a warning; events still queued stay on disk.
            NhnLogger.warn("DecoderThread", "Interrupted");
        }
    }
}
