/*
 * Routes callbacks from several unrelated interfaces through one small adapter whose behaviour is
 * chosen by an integer kind paired with a target object. Task completions become replies on a
 * pending channel, background jobs prune or read an event database inside transactions, a
 * key-event reply is unpacked from JSON, an event batch is posted as gzipped JSON over HTTP, and
 * platform method calls are turned into file operations on the activity. Both fields are set once
 * in the constructor and never change, so every call on an instance takes the same branch. The
 * creator must pair each kind with a target of the matching type, or the cast inside the chosen
 * branch throws ClassCastException.
 */
package app.files.channel;

import helpers.IntentHelper;
import helpers.EventChannelHolder;
import helpers.ResultHolder;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.example.document_direct.MainActivity;

import io.sentry.ILogger;
import io.sentry.IScope;
import io.sentry.PropagationContext;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.android.replay.capture.BufferCaptureStrategy;
import io.sentry.android.replay.capture.SessionCaptureStrategy;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import io.sentry.util.HintUtils;
import io.sentry.util.TracingUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import methods.Result;

/**
 * Implements every interface at once so a single class can be constructed for any of them; only
 * the method belonging to the interface the instance is registered with is expected to be called.
 */
public final class DispatchAdapter implements
        tasks.ResponseListener, guard.Listener, ScopeCallback, HintUtils.SentryHintFallback,
        Scope.IWithPropagationContext, methods.Provider, methods.Consumer, components.Callback {
    /**
     * Branch selector read by the multi-purpose methods: onResponse uses 0, 1, 7 and 8;
     * executeTask uses 2, 3 and 4; run uses 10 to 13; the two-argument accept uses 14; any other
     * value falls to each method's default branch.
     */
    public final int kind;
    /**
     * Object the selected branch casts and acts on; its required type depends on kind and on which
     * interface method is invoked.
     */
    public final Object target;

    public DispatchAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns the stored target unchanged and ignores the context argument, so the same object is
     * provided on every call.
     */
    @Override
    public Object provide(container.Container contextProviderContext) {
        return this.target;
    }

    /**
     * Hands the target, cast to IScope, together with the incoming context to TracingUtils.b.
     */
    @Override
    public void accept(PropagationContext propagationContext) {
        TracingUtils.b((IScope) this.target, propagationContext);
    }

    /**
     * Completion handler; kinds 0 and 1 reply on a channel, 7 and 8 ignore whether the task
     * succeeded, and anything else cancels a scheduled future.
     */
    @Override
    public void onResponse(tasks.TaskResult response) {
        switch (this.kind) {
            case 0:
                // Index 0 of the values list is the result slot of the reply; every subtype here
                // fills it with null, so only the values already collected are sent back. For
                // example, values [a, b] become [null, a, b]. The list is changed in place, so
                // replying twice would add a second leading element.
                PendingReply pendingReply = (PendingReply) this.target;
                if (response.isSuccessful()) {
                    switch (pendingReply.type) {
                        case 0:
                            ArrayList arrayList = pendingReply.values;
                            arrayList.add(0, null);
                            pendingReply.channel.reply(arrayList);
                            break;
                        case 1:
                            ArrayList arrayList2 = pendingReply.values;
                            arrayList2.add(0, null);
                            pendingReply.channel.reply(arrayList2);
                            break;
                        default:
                            ArrayList arrayList3 = pendingReply.values;
                            arrayList3.add(0, null);
                            pendingReply.channel.reply(arrayList3);
                            break;
                    }
                } else {
                    // On failure no reply list is built; the task's exception goes to the pending
                    // reply's own failure path instead.
                    pendingReply.fail(response.getException());
                    break;
                }
                break;
            case 1:
                // Same reply shape as kind 0, but slot 0 carries the task result cast by the reply
                // type: 3 expects a ResultMessage, 4 a List, and any other type an OptionsMessage.
                // A result of the wrong class throws ClassCastException before anything is sent.
                PendingReply pendingReply2 = (PendingReply) this.target;
                if (response.isSuccessful()) {
                    Object taskResult = response.getResult();
                    switch (pendingReply2.type) {
                        case 3:
                            ResultMessage resultMessage = (ResultMessage) taskResult;
                            ArrayList arrayList4 = pendingReply2.values;
                            arrayList4.add(0, resultMessage);
                            pendingReply2.channel.reply(arrayList4);
                            break;
                        case 4:
                            List list = (List) taskResult;
                            ArrayList arrayList5 = pendingReply2.values;
                            arrayList5.add(0, list);
                            pendingReply2.channel.reply(arrayList5);
                            break;
                        default:
                            OptionsMessage optionsMessage = (OptionsMessage) taskResult;
                            ArrayList arrayList6 = pendingReply2.values;
                            arrayList6.add(0, optionsMessage);
                            pendingReply2.channel.reply(arrayList6);
                            break;
                    }
                } else {
                    pendingReply2.fail(response.getException());
                    break;
                }
                break;
            case 7:
                // Runs for both successful and failed responses, since the response is never
                // inspected.
                IntentHelper.complete((Intent) this.target);
                break;
            case 8:
                ((EventChannelHolder) this.target).completion.setResult(null);
                break;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                break;
        }
    }

    /**
     * Runs a storage job chosen by kind and returns its result; each database branch wraps its
     * work in a transaction that commits only if setTransactionSuccessful is reached, while
     * endTransaction in finally always ends it and rolls back on an exception.
     */
    @Override
    public Object executeTask() {
        SQLiteDatabase sQLiteDatabaseA;
        Cursor cursorRawQuery;
        store.SqlStorage sqlStorage;
        switch (this.kind) {
            // Builds an empty result holder and a fresh map, then lets useCursor drive a callback
            // that receives the storage, the map and the holder over every dropped-event row; the
            // value the callback produces is returned as the metrics.
            case 2:
                sqlStorage = (store.SqlStorage) this.target;
                ResultHolder resultHolder = new ResultHolder();
                resultHolder.window = null;
                resultHolder.sourceMetrics = new ArrayList();
                resultHolder.globalMetrics = null;
                resultHolder.namespace = "";
                HashMap map = new HashMap();
                sQLiteDatabaseA = sqlStorage.getDatabase();
                sQLiteDatabaseA.beginTransaction();
                try {
                    cursorRawQuery = sQLiteDatabaseA.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]);
                    metrics.Metrics droppedMetrics = (metrics.Metrics) store.SqlStorage.useCursor(cursorRawQuery, new queries.CursorCallback(sqlStorage, map, resultHolder, 3));
                    sQLiteDatabaseA.setTransactionSuccessful();
                    return droppedMetrics;
                } finally {
                    sQLiteDatabaseA.endTransaction();
                }
            // Cutoff is the current clock time minus the configured maximum age. With a clock at
            // 1,000,000 ms and a max age of 600,000 ms, rows older than 400,000 ms are selected.
            case 3:
                sqlStorage = (store.SqlStorage) this.target;
                long time = sqlStorage.clock.getTime() - sqlStorage.config.maxAgeMs;
                sQLiteDatabaseA = sqlStorage.getDatabase();
                sQLiteDatabaseA.beginTransaction();
                try {
                    String[] strArr = {String.valueOf(time)};
                    // Counting per transport before deleting lets each group be recorded as a
                    // MESSAGE_TOO_OLD drop; both steps run in one transaction so the recorded
                    // counts match the rows removed.
                    cursorRawQuery = sQLiteDatabaseA.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        while (cursorRawQuery.moveToNext()) {
                            int i2 = cursorRawQuery.getInt(0);
                            String string = cursorRawQuery.getString(1);
                            sqlStorage.recordDropped(i2, metrics.DropReason.MESSAGE_TOO_OLD, string);
                        }
                    } finally {
                        // The cursor is closed in its own finally so it is released even if
                        // recording a drop throws, and before the delete runs.
                        cursorRawQuery.close();
                    }
                    int iDelete = sQLiteDatabaseA.delete("events", "timestamp_ms < ?", strArr);
                    sQLiteDatabaseA.setTransactionSuccessful();
                    // Returns how many rows the delete removed, boxed to Integer to fit the Object
                    // return type.
                    return iDelete;
                } finally {
                    sQLiteDatabaseA.endTransaction();
                }
            case 4:
                // Here the target is a holder whose store field is the storage, not the storage
                // itself.
                store.SqlStorage sqlStorage2 = (store.SqlStorage) ((scheduling.StorageRef) this.target).store;
                SQLiteDatabase databaseA = sqlStorage2.getDatabase();
                databaseA.beginTransaction();
                try {
                    // Clearing the dropped-event counters and stamping the upload time share one
                    // transaction, so either both take effect or neither does.
                    databaseA.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The timestamp is a long from the clock, so concatenating it into the
                    // statement yields a plain numeric literal.
                    databaseA.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + sqlStorage2.clock.getTime()).execute();
                    databaseA.setTransactionSuccessful();
                    return null;
                } finally {
                    databaseA.endTransaction();
                }
            default:
                // Fallback branch: every event record returned by the storage query is rescheduled
                // through the uploader's scheduler with the arguments 1 and false; nothing is
                // returned.
                scheduling.MetricsUploader metricsUploader = (scheduling.MetricsUploader) this.target;
                for (transport.EventRecord eventRecord : (Iterable<transport.EventRecord>) ((store.SqlStorage) metricsUploader.store).runQuery(new functions.QueryFunction(2))) {
                    metricsUploader.scheduler.schedule(eventRecord, 1, false);
                }
                return null;
        }
    }

    /**
     * Defaults to false when the reply is null or its "handled" entry is missing or not a boolean,
     * since org.json's getBoolean throws JSONException in those cases and the error is only
     * logged.
     */
    @Override
    public void handleReply(Object obj) {
        boolean handled = false;
        if (obj != null) {
            try {
                handled = ((JSONObject) obj).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((keyboard.KeyEventChannel) ((DispatchAdapter) this.target).target).onHandled(handled);
    }

    /**
     * Posts one encoded event as gzipped JSON and maps the outcome to a response of status code,
     * optional redirect URL and wait time; only errors raised while opening and writing the body
     * are converted to status codes, while failures reading the response propagate as IOException.
     */
    public backend.BackendResponse sendRequest(requests.TransportRequest transportRequest) throws IOException {
        backend.TransportConfig transportConfig = (backend.TransportConfig) this.target;
        URL url = transportRequest.url;
        String requestTag = logging.Logging.tag("CctTransportBackend");
        if (Log.isLoggable(requestTag, Log.INFO)) {
            Log.i(requestTag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // Connect timeout is fixed at 30 seconds, while the read timeout comes from the transport
        // configuration.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(transportConfig.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically; a 301, 302 or 307 is handed back to the caller
        // with its Location instead.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = transportRequest.apiKey;
        // The key header is sent only when the request carries one.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                // The JSON writer sits on a buffered writer over the gzip stream, which wraps the
                // connection's output stream; the nested try blocks close the gzip stream first
                // and then the output stream, attaching any failure during close as suppressed to
                // the original error.
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    encoders.EncoderHolder encoderHolder = transportConfig.encoderHolder;
                    model.EncodedEvent encodedEvent = transportRequest.body;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                    json.WriterSettings writerSettings = encoderHolder.settings;
                    json.JsonValueWriter jsonWriter = new json.JsonValueWriter(bufferedWriter, writerSettings.objectEncoders, writerSettings.valueEncoders, writerSettings.fallbackEncoder, writerSettings.ignoreNullValues);
                    jsonWriter.write(encodedEvent);
                    // finish and flush push buffered characters into the gzip stream before it is
                    // closed, and closing it writes the gzip trailer; skipping them would send a
                    // truncated body.
                    jsonWriter.finish();
                    jsonWriter.writer.flush();
                } catch (Throwable th) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th5) {
                        th.addSuppressed(th5);
                    }
                    throw th;
                }
                gZIPOutputStream.close();
            } catch (Throwable th) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th6) {
                        th.addSuppressed(th6);
                    }
                }
                throw th;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            logging.Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new backend.BackendResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
        } catch (encoding.EncodingException | IOException e2) {
            logging.Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new backend.BackendResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
        }
        // Reading the status code is outside the try above, so a failure here is thrown to the
        // caller rather than mapped to a code.
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = logging.Logging.tag("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        logging.Logging.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        logging.Logging.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Redirect statuses return the Location header as the new URL and a zero wait time.
        if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == 307) {
            return new backend.BackendResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        // Every other non-200 status returns just the code, with no redirect and a zero wait time.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            return new backend.BackendResponse(responseCode, null, 0L);
        }
        InputStream inputStream = httpURLConnection.getInputStream();
        backend.BackendResponse response;
        try {
            InputStream gZIPInputStream2;
            // The body is decompressed only when the server labels it gzip; otherwise the raw
            // stream is parsed.
            if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                gZIPInputStream2 = new GZIPInputStream(inputStream);
            } else {
                gZIPInputStream2 = inputStream;
            }
            try {
                // Only the wait time is kept from the parsed body; for a 200 the returned response
                // carries that value and no redirect.
                long waitMillis = model.ResponseParser.parse(new BufferedReader(new InputStreamReader(gZIPInputStream2))).waitMillis;
                response = new backend.BackendResponse(responseCode, null, waitMillis);
            } catch (Throwable th2) {
                if (gZIPInputStream2 != null) {
                    try {
                        gZIPInputStream2.close();
                    } catch (Throwable th3) {
                        th2.addSuppressed(th3);
                    }
                }
                throw th2;
            }
            // Closes the possibly wrapping stream first, then the raw connection stream below,
            // mirroring the nested cleanup used for the request body.
            if (gZIPInputStream2 != null) {
                gZIPInputStream2.close();
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th4) {
                    th.addSuppressed(th4);
                }
            }
            throw th;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        return response;
    }

    /**
     * Dispatches a platform method call to an activity file operation by name; each branch reports
     * exactly one success or one error, and names that match no branch fall through to
     * notImplemented.
     */
    @Override
    public void onMethodCall(methods.MethodCall methodCall, Result result) {
        MainActivity mainActivity = (MainActivity) this.target;
        String str = methodCall.method;
        if (str != null) {
            // Case labels are the String.hashCode values of the method names; the equals check
            // inside each case guards against a different string that happens to share a hash.
            switch (str.hashCode()) {
                case -2073025383:
                    if (str.equals("saveFile")) {
                        // All four arguments are required; checkNotNull sits outside the try, so
                        // anything it throws propagates out of this method rather than being
                        // reported through result.error.
                        Object objA = methodCall.argument("tempPath");
                        internal.KotlinUtils.checkNotNull(objA);
                        String str2 = (String) objA;
                        Object objA2 = methodCall.argument("fileName");
                        internal.KotlinUtils.checkNotNull(objA2);
                        String str3 = (String) objA2;
                        Object objA3 = methodCall.argument("mimeType");
                        internal.KotlinUtils.checkNotNull(objA3);
                        String str4 = (String) objA3;
                        Object objA4 = methodCall.argument("relativePath");
                        internal.KotlinUtils.checkNotNull(objA4);
                        String str5 = (String) objA4;
                        try {
                            // The map produced by the export is passed back unchanged as the
                            // success value.
                            Map mapExportFile = mainActivity.exportFile(str2, str3, str4, str5);
                            result.success(mapExportFile);
                            return;
                        } catch (Exception e) {
                            // Each operation catches any Exception and reports its own error code
                            // with the exception message and no details, so callers can tell which
                            // operation failed.
                            result.error("SAVE_FAILED", e.getMessage(), null);
                            return;
                        }
                    }
                    break;
                case -1405226498:
                    if (str.equals("writeFileContent")) {
                        Object objA5 = methodCall.argument("fileName");
                        internal.KotlinUtils.checkNotNull(objA5);
                        String str6 = (String) objA5;
                        Object objA6 = methodCall.argument("content");
                        internal.KotlinUtils.checkNotNull(objA6);
                        String str7 = (String) objA6;
                        Object objA7 = methodCall.argument("relativePath");
                        internal.KotlinUtils.checkNotNull(objA7);
                        String str8 = (String) objA7;
                        try {
                            String strWriteText = mainActivity.writeText(str6, str7, str8);
                            result.success(strWriteText);
                            return;
                        } catch (Exception e2) {
                            result.error("WRITE_CONTENT_FAILED", e2.getMessage(), null);
                            return;
                        }
                    }
                    break;
                case -1247490951:
                    if (str.equals("listFiles")) {
                        Object objA8 = methodCall.argument("relativePath");
                        internal.KotlinUtils.checkNotNull(objA8);
                        String str9 = (String) objA8;
                        try {
                            // The list returned for the relative path is sent as-is; an empty list
                            // is still a success.
                            ArrayList arrayListListDocuments = mainActivity.listDocuments(str9);
                            result.success(arrayListListDocuments);
                            return;
                        } catch (Exception e3) {
                            result.error("LIST_FAILED", e3.getMessage(), null);
                            return;
                        }
                    }
                    break;
                case -1166168941:
                    if (str.equals("getStorageInfo")) {
                        try {
                            // Unlike the other branches this calls a static method, so it does not
                            // depend on the activity instance.
                            HashMap externalStorageStats = MainActivity.getExternalStorageStats();
                            result.success(externalStorageStats);
                            return;
                        } catch (Exception e4) {
                            result.error("STORAGE_ERROR", e4.getMessage(), null);
                            return;
                        }
                    }
                    break;
                case -867956686:
                    if (str.equals("readFile")) {
                        Object objA9 = methodCall.argument("uriString");
                        internal.KotlinUtils.checkNotNull(objA9);
                        String str10 = (String) objA9;
                        Object objA10 = methodCall.argument("tempPath");
                        internal.KotlinUtils.checkNotNull(objA10);
                        String str11 = (String) objA10;
                        try {
                            // Succeeds with whatever Boolean the copy returns, so a false result
                            // is still reported as success rather than as an error.
                            Boolean boolCopyUriToFile = mainActivity.copyUriToFile(str10, str11);
                            result.success(boolCopyUriToFile);
                            return;
                        } catch (Exception e5) {
                            result.error("READ_FAILED", e5.getMessage(), null);
                            return;
                        }
                    }
                    break;
                case 418186549:
                    if (str.equals("readFileAsString")) {
                        Object objA11 = methodCall.argument("uriString");
                        internal.KotlinUtils.checkNotNull(objA11);
                        String str12 = (String) objA11;
                        try {
                            String strReadTextFromUri = mainActivity.readTextFromUri(str12);
                            result.success(strReadTextFromUri);
                            return;
                        } catch (Exception e6) {
                            result.error("READ_STRING_FAILED", e6.getMessage(), null);
                            return;
                        }
                    }
                    break;
                case 884593907:
                    if (str.equals("getStorageStatsManager")) {
                        try {
                            // Shares the STORAGE_ERROR code with getStorageInfo, so the error code
                            // alone does not show which of the two failed.
                            HashMap storageStats = mainActivity.getStorageStats();
                            result.success(storageStats);
                            return;
                        } catch (Exception e7) {
                            result.error("STORAGE_ERROR", e7.getMessage(), null);
                            return;
                        }
                    }
                    break;
                case 934033379:
                    if (str.equals("appendFileContent")) {
                        Object objA12 = methodCall.argument("fileName");
                        internal.KotlinUtils.checkNotNull(objA12);
                        String str13 = (String) objA12;
                        Object objA13 = methodCall.argument("content");
                        internal.KotlinUtils.checkNotNull(objA13);
                        String str14 = (String) objA13;
                        Object objA14 = methodCall.argument("relativePath");
                        internal.KotlinUtils.checkNotNull(objA14);
                        String str15 = (String) objA14;
                        try {
                            String strAppendText = mainActivity.appendText(str13, str14, str15);
                            result.success(strAppendText);
                            return;
                        } catch (Exception e8) {
                            result.error("APPEND_CONTENT_FAILED", e8.getMessage(), null);
                            return;
                        }
                    }
                    break;
                case 1764172231:
                    if (str.equals("deleteFile")) {
                        Object objA15 = methodCall.argument("uriString");
                        internal.KotlinUtils.checkNotNull(objA15);
                        String str16 = (String) objA15;
                        try {
                            // Deletion reports true only when something was actually removed; a
                            // missing target yields success with false, not an error.
                            Uri uriParse = Uri.parse(str16);
                            boolean deleted = false;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                if (mainActivity.getContentResolver().delete(uriParse, null, null) > 0) {
                                    deleted = true;
                                }
                            } else {
                                String path = uriParse.getPath();
                                if (path != null) {
                                    deleted = new File(path).delete();
                                }
                            }
                            result.success(deleted);
                            return;
                        } catch (Exception e9) {
                            result.error("DELETE_FAILED", e9.getMessage(), null);
                            return;
                        }
                    }
                    break;
            }
        }
        // Reached for a null method name, for an unknown name, and for a name whose hash matches a
        // case but whose text does not.
        result.notImplemented();
    }

    /**
     * Passes the scope to a static helper chosen by kind, each taking the target cast to its own
     * type; the default branch instead treats the target as a PropagationContext and passes it
     * after the scope.
     */
    @Override
    public void run(IScope iScope) {
        switch (this.kind) {
            case 10:
                SentryGestureListener.c((SentryGestureListener) this.target, iScope);
                break;
            case 11:
                BufferCaptureStrategy.c((BufferCaptureStrategy) this.target, iScope);
                break;
            case 12:
                SessionCaptureStrategy.d((SessionCaptureStrategy) this.target, iScope);
                break;
            case 13:
                SentryFlutterReplayRecorder.a((internal.ReplayRecorder) this.target, iScope);
                break;
            default:
                TracingUtils.c(iScope, (PropagationContext) this.target);
                break;
        }
    }

    /**
     * Kind 14 passes the target as an ILogger and any other kind passes it as a
     * SentryNullableConsumer, each together with the object and class received.
     */
    @Override // io.sentry.util.HintUtils.SentryHintFallback
    public void accept(Object obj, Class cls) {
        switch (this.kind) {
            case 14:
                HintUtils.a((ILogger) this.target, obj, cls);
                break;
            default:
                HintUtils.b((HintUtils.SentryNullableConsumer) this.target, obj, cls);
                break;
        }
    }
}
