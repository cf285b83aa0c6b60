/*
 * Implements several callback interfaces in one class, and each callback casts target and payload
 * to the types it needs. It loads event batches with their metadata from SQLite, deletes sent
 * events, records dropped ones, builds component instances with tracing or version details,
 * finishes intents, cancels animators, fans out events, handles barcode scan results and clears
 * pending request keys. Only create and execute read kind. Every other callback assumes the runner
 * was built with the target and payload types it casts to.
 */
package app.dispatch

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Trace
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.CancellationSignal
import androidx.fragment.app.X_2
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.firebase.transport.`LogEventDropped$Reason`
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.journeyapps.barcodescanner.ScanIntentResult
import components.ComponentSpec
import components.InstanceFactory
import containers.Container
import events.Event
import events.EventHandler
import extractors.ValueExtractor
import guard.GuardedBlock
import kr.co.velterio.moms.ui.WebBridge
import kr.co.velterio.moms.ui.MainActivity
import maps.CompactMap
import storage.EventStore
import storage.MetadataEntry
import storage.StoreFunction
import storage.StoredEvent
import transport.TransportTarget
import upload.EventUploader
import versions.VersionInfo
import java.util.HashMap
import java.util.HashSet

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class TaskRunner(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    InstanceFactory,
    GuardedBlock,
    StoreFunction,
    CancellationSignal.OnCancelListener,
    EventHandler,
    ActivityResultCallback<Any?> {

    /**
     * Runs when the intent's task completes, whether it succeeded or failed, and tells the
     * processor the intent is done.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as IntentProcessor).finishIntent(payload as Intent)
    }

    /**
     * Returns up to batchSize stored events for the target. Each event's record is rebuilt to
     * include its rows from event_metadata.
     */
    override fun apply(input: Any?): Any? {
        val db = input as SQLiteDatabase
        val iStore = target as EventStore
        val mCriteria = iStore.config
        val list = iStore.listEventsToSend(db, payload as TransportTarget, mCriteria.batchSize)
        // Fill the rest of the batch with events of the other priorities
        for (pri in Priority.values()) {
            // Events of the target's own priority come first, and the remaining room is filled
            // from the other priorities in enum order. For example, with batchSize 200 and 150
            // events found, the next priority is asked for 50. The loop stops once the batch is
            // full.
            if (pri != (payload as TransportTarget).priority) {
                val toFill = mCriteria.batchSize - list.size
                if (toFill <= 0) break
                list.addAll(iStore.listEventsToSend(db, (payload as TransportTarget).withPriority(pri), toFill))
            }
        }
        val metadataByEvent = HashMap<Long?, MutableSet<MetadataEntry>>()
        // Builds an IN clause from the batch's ids, such as event_id IN (4,7,9), with a comma
        // after every id except the last.
        val sb = java.lang.StringBuilder("event_id IN (")
        var i = 0
        while (i < list.size) {
            sb.append((list[i] as StoredEvent).id)
            if (i < list.size - 1){
                sb.append(',')
            }
            i++
        }
        sb.append(')')
        val metadataCursor = db.query("event_metadata", arrayOf("event_id", "name", "value"), sb.toString(), null, null, null, null)
        try {
            while (metadataCursor.moveToNext()) {
                val num = metadataCursor.getLong(0)
                // Metadata rows are grouped into one set per event id, and the set is created on
                // the first row seen for that id.
                var metadata = metadataByEvent[num] ?: HashSet()
                metadata.add(MetadataEntry(metadataCursor.getString(1), metadataCursor.getString(2)))
                metadataByEvent[num] = metadata
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            metadataCursor.close()
        }
        val listIterator = list.listIterator()
        while (listIterator.hasNext()) {
            val stored = listIterator.next() as StoredEvent
            // Events with no metadata rows keep their original record.
            if (!metadataByEvent.containsKey(stored.id)) continue
            val builder = stored.record.toBuilder()
            val num = stored.id
            for (metadataEntry in metadataByEvent[num]!!) {
                builder.addMetadata(metadataEntry.name, metadataEntry.value)
            }
            // listIterator.set replaces the event in place, so the batch keeps its order while the
            // record gains its metadata.
            listIterator.set(StoredEvent(num, stored.target, builder.build()))

        }
        return list
    }


    /**
     * Ends the animator when the cancellation signal fires. The operation is logged only when
     * verbose FragmentManager logging is enabled.
     */
    override fun onCancel() {
        val operation = payload as X_2
        (target as Animator).end()
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) Log.v("FragmentManager", "Animator from operation $operation has been canceled.")
    }

    /**
     * Passes each event to target first and then to payload, so the second handler runs only if
     * the first returns normally.
     */
    override fun handle(event: Event?) {
        (target as EventHandler).handle(event)
        (payload as EventHandler).handle(event)
    }

    /**
     * A scan with null contents shows a not-recognized toast. Otherwise the contents are shown in
     * a toast and passed to the web bridge as a gift code.
     */
    override fun onActivityResult(result: Any?) {
        val scanresult = result as ScanIntentResult
        val view = target as MainActivity
        val callback = payload as WebBridge
        when(scanresult.contents){
            null -> Toast.makeText(view, "바코드 인식 안됨", Toast.LENGTH_SHORT).show()
            else -> {
                Toast.makeText(view, "바코드 인식 ${scanresult.contents}", Toast.LENGTH_SHORT).show()
                callback.setGiftCode(scanresult.contents!!)
            }
        }
    }

    override fun create(container: Container): Any? {
        when (kind) {
            2 -> {
                val android = container.get(Context::class.java) as Context
                // Kind 2 turns the extractor's mode into a value string. Mode 21 gives
                // targetSdkVersion, 22 gives minSdkVersion, 23 gives a device type, and any other
                // mode gives the installer package name. A missing value becomes an empty string.
                val version = (payload as ValueExtractor).mode
                val str = when (version) {
                    21 -> {
                        android.applicationInfo?.targetSdkVersion?.toString() ?: ""
                    }
                    22 -> {
                        android.applicationInfo?.minSdkVersion?.toString() ?: ""
                    }
                    23 -> {
                        val sdkVersion = Build.VERSION.SDK_INT
                        // The checks run in order, so a device that reports both television and
                        // watch features is reported as tv. The embedded feature is checked only
                        // on API 26 and later.
                        when {
                            android.packageManager.hasSystemFeature("android.hardware.type.television") -> {
                                "tv"
                            }
                            android.packageManager.hasSystemFeature("android.hardware.type.watch") -> {
                                "watch"
                            }
                            android.packageManager.hasSystemFeature("android.hardware.type.automotive") -> {
                                "auto"
                            }
                            sdkVersion >= 26 && android.packageManager.hasSystemFeature("android.hardware.type.embedded") -> {
                                "embedded"
                            }
                            else -> {
                                ""
                            }
                        }
                    }
                    else -> {
                        val installer = android.packageManager.getInstallerPackageName(android.packageName)
                        // The installer name passes through FirebaseCommonRegistrar.safeValue
                        // before use. If no installer is recorded, the value is empty.
                        if (installer != null) FirebaseCommonRegistrar.safeValue(installer) else ""
                    }
                }
                // The result pairs the target string with the computed value.
                return VersionInfo(target as String, str)
            }
            else -> {
                val str = target as String
                val factory = payload as ComponentSpec
                try {
                    // Other kinds delegate to the spec's factory inside a trace section named by
                    // target. endSection runs in finally, so the section is closed even when
                    // creation throws.
                    Trace.beginSection(str)
                    return factory.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            4 -> {
                val studioStore = (target as EventUploader).eventStore as EventStore
                val ids = payload as Iterable<Long?>
                // An empty id collection skips the statement entirely, so no DELETE with an empty
                // IN list is ever built.
                ids.iterator().let {
                    if(it.hasNext()){
                        val executeSql = "DELETE FROM events WHERE _id in ${EventStore.idList(ids)}"
                        // The DELETE is compiled and executed as a single statement on the store's
                        // database.
                        studioStore.getDatabase().compileStatement(executeSql).apply { execute() }
                    }
                }
                return null
            }
            else -> {
                val uploader = target as EventUploader
                // Each map entry holds a key and a count. The count is recorded as dropped events
                // for that key, with the INVALID_PAYLOD reason.
                for (entry in payload as HashMap<String, Int>) {
                    (uploader.metricsCounter as EventStore).recordDroppedEvent(
                        entry.value.toLong(),
                        `LogEventDropped$Reason`.INVALID_PAYLOD,
                        entry.key
                    )
                }
                return null
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return (target as RequestTracker).let {
            val key = payload as String
            // The key is removed while holding the tracker's monitor.
            synchronized(it) {
                (it.pending as CompactMap).remove(key)
            }
            // The same task is returned unchanged, so this continuation only clears the pending
            // key and passes the result or failure on to the next step.
            task
        }
    }
}
