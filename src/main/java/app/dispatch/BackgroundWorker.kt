/*
 * Runs one of several unrelated background jobs, chosen by kind, after casting target, payload and
 * context to the types that job expects. The jobs are: finishing an intent and completing a task,
 * showing a web error page, loading emoji metadata, finishing fragment operations, scanning the
 * network for devices, chaining a task onto a completion source, and one pass-through call. The
 * three object fields have no fixed meaning of their own, because each branch decides how to read
 * them. A worker built with a kind that does not match its arguments fails with a
 * ClassCastException when it runs.
 */
package app.dispatch

import android.content.Intent
import android.view.View
import android.webkit.WebResourceRequest
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import androidx.fragment.app.X_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import continuations.CompletionForwarder
import discovery.DeviceScanner
import discovery.DiscoveredDevice
import failures.Failures
import io.selvedex.sdk.domain.function.Completion
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import org.json.JSONObject
import parsing.Patterns
import startup.DefaultLoader
import web.PageClient
import work.TaskCallable

@Suppress("UNCHECKED_CAST")
class BackgroundWorker(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val context: Any?,
    @JvmField val kind: Int
) : Runnable{
    override fun run() {
        when(kind) {
            0 -> {
                val intent = payload as Intent
                val completionSource = context as TaskCompletionSource<Any?>

                (target as IntentProcessor).run {
                    // The completion source is set in finally, so anything waiting on its task is
                    // released even when handleIntent throws. That exception still propagates out
                    // of run.
                    try {
                        handleIntent(intent)
                    } finally {
                        completionSource.setResult(null)
                    }
                }
            }
            1 -> {
                val request = target as WebResourceRequest
                val errorResponse = payload as JSONObject
                val view = context as PageClient
                // Both values go through JSONObject.quote, so quotes or backslashes in the URL or
                // the error JSON become a valid JavaScript string literal and do not break the
                // call.
                val js = "javascript:moveErrorPage(${JSONObject.quote("${request.url}")}, ${JSONObject.quote("$errorResponse")})"
                // The result callback is null, so whatever the page function returns is ignored.
                view.webView.evaluateJavascript(js, null)
            }
            2 -> {
                val defaultLoader = target as DefaultLoader
                val loader = payload as EmojiCompat.MetadataRepoLoaderCallback
                val executor = context as ThreadPoolExecutor
                try {
                    // create returns null when no font provider is found. That case is turned into
                    // an exception so it reaches the same onFailed path as every other error.
                    val provider = DefaultEmojiCompatConfig.create(defaultLoader.context) ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    // The config's loader is reached through its protected getter; it loads on executor.
                    val getter = EmojiCompat.Config::class.java.getDeclaredMethod("getMetadataRepoLoader")
                    provider.setLoadingExecutor(executor)
                    (getter.apply { isAccessible = true }.invoke(provider) as EmojiCompat.MetadataRepoLoader).load(object : EmojiCompat.MetadataRepoLoaderCallback() {
                        // These wrappers notify the caller's callback first and shut the executor
                        // down afterwards, whether loading succeeded or failed.
                        override fun onLoaded(metadataRepo: MetadataRepo) = try { loader.onLoaded(metadataRepo) } finally { executor.shutdown() }
                        override fun onFailed(throwable: Throwable?) = try { loader.onFailed(throwable) } finally { executor.shutdown() }
                    })
                } catch (t: Throwable) {
                    // Any failure before loading starts, including reflection errors, is reported
                    // to the caller, and the executor is still shut down.
                    loader.onFailed(t)
                    executor.shutdown()
                }
            }
            3 -> {
                val pendingOperations = target as MutableList<X_2>
                val operation = payload as X_2
                val result = context as androidx.fragment.app.i
                // The contains check makes a second run for an already removed operation do
                // nothing.
                if (pendingOperations.contains(operation)) {
                    pendingOperations.remove(operation)
                    operation.a.a(operation.c.view)
                }
            }
            4 -> {
                val result = target as androidx.fragment.app.i
                val operation = context as androidx.fragment.app.d_2
                val view = payload as View
                result.a.endViewTransition(view)
                operation.d()
            }
            5 -> {
                val seenAt = context as Calendar
                val scanner = target as DeviceScanner

                var i = 0
                val timeOutList = DeviceScanner.devices

                // Drop devices last seen before the cutoff
                while(i < timeOutList.size){
                    // Entries last seen before the cutoff, which is passed as payload, are
                    // removed. i is stepped back after removeAt so the element that shifts into
                    // slot i is still checked. For example, removing index 2 of five entries
                    // leaves i at 2 for the next pass.
                    if((timeOutList[i] as DiscoveredDevice).seenAt.compareTo(payload as Calendar) < 0){
                        timeOutList.removeAt(i)
                        i--
                    }
                    i++
                }

                // Each host in the first host list is probed on the first configured port for its
                // description document.
                for (host: String in DeviceScanner.hosts[0]) {
                    val address = "http://$host:${DeviceScanner.ports[0]}/description.xml"

                    var attempt = 0
                    // Each host gets up to two attempts. A 200 response sets attempt to 2, so the
                    // increment at the end of the loop stops further retries.
                    while (attempt < 2) {
                        var connection: HttpURLConnection? = null
                        try {
                            val pattern = Patterns.tagPattern
                            connection = URL(address).openConnection() as HttpURLConnection
                            connection.requestMethod = "GET"
                            // Two-second connect and read timeouts limit how long one unreachable
                            // host can stall the scan.
                            connection.connectTimeout = 2000
                            connection.readTimeout = 2000
                            connection.connect()
                            if (connection.responseCode == 200) {
                                attempt = 2
                                scanner.description = scanner.parseDescription(connection.inputStream)
                                val name = (scanner.description.name as String).trim()
                                val code = (scanner.description.code as String).trim()
                                // A device is added only when its name is non-empty, its code is
                                // non-empty and shorter than 20 characters, and the list does not
                                // already contain an equal DiscoveredDevice. New entries are
                                // stamped with the scan's seenAt time.
                                if (code != "" && name.length > 0 && code != "" && code.length < 20 && !timeOutList.contains(DiscoveredDevice(name, code, seenAt))) {
                                    timeOutList.add(DiscoveredDevice(name, code, seenAt))
                                    Failures.fail()
                                    throw NullPointerException()
                                }
                            }
                        } catch (e: Exception) {
                            // a failed attempt falls through to the next one
                        } finally {
                            // The connection is closed after every attempt, whether it succeeded
                            // or not.
                            connection?.disconnect()
                        }
                        attempt++
                    }
                }

            }
            6 ->{
                val callable = target as TaskCallable
                val executor = payload as Executor
                val completionSource = context as TaskCompletionSource<Any?>
                try {
                    // The callable's Task is not awaited here. Its completion is handed to a
                    // CompletionForwarder built around the completion source, and that listener
                    // runs on the given executor.
                    val result = callable.call() as Task<*>
                    result.addOnCompleteListener(executor, CompletionForwarder(completionSource, 2))
                } catch (exception: Exception) {
                    // If call itself throws, no task exists to forward, so the exception fails the
                    // completion source directly.
                    completionSource.setException(exception)
                }
            }
            else -> {
                val events = context as List<Nothing>
                io.selvedex.sdk.k.c_2.f(target as io.selvedex.sdk.k.c_2, payload as Completion<*>, events)
            }
        }
    }

    /**
     * Builds a kind 5 scan worker. scanner becomes the target, cutoff becomes the payload used to
     * expire old devices, and seenAt becomes the context stamped on new ones. s1 and s2 are not
     * stored.
     */
    constructor(scanner: DeviceScanner?, cutoff: Calendar?, seenAt: Calendar?, s1: String?, s2: String?)
            : this(scanner, cutoff, seenAt, 5)
}
