/*
 * Runs one HTTP request over HttpURLConnection and passes its outcome on to an analytics report.
 * execute completes the URL, configures the connection from the task's timeouts, method and
 * requestHeaders, and records the status in responseCode and the headers in responseHeaders. It
 * optionally writes a request body and parses the response through the DownloadTask that taskRef
 * holds. deliverReport reads that DownloadTask's status and parsed body and posts success or error
 * actions to the report's manager. The cancelled flag is checked between stages so a cancelled
 * task skips the rest of its work.
 */
package net.zallario;

import android.net.TrafficStats;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.play_billing.o1_2;
import app.concurrent.TaskHolder;
import db.RuntimeUtils;
import app.network.AnalyticsReport;
import util.ModeUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * urlText, method and taskRef are public and are read by execute as they stand, so they need to be
 * set before it runs.
 */
public abstract class HttpRequestTask extends BaseTask {
    public int attempt;
    public String urlText;
    public int method;
    public TaskHolder taskRef;
    public HttpURLConnection connection;
    /**
     * Set by the first disconnect call so that later calls do nothing.
     */
    public boolean disconnected;
    /**
     * deliverReport and the body stages read this under lock; the other checks in execute read it
     * directly.
     */
    public boolean cancelled;
    public final HeaderMap requestHeaders = new HeaderMap();
    public final HeaderMap responseHeaders = new HeaderMap();
    public final Object lock = new Object();
    /**
     * Timeouts are in milliseconds: 10000 to connect and 15000 per read.
     */
    public final int connectTimeout = 10 * 1000;
    public final int readTimeout = 15 * 1000;
    public final boolean followRedirects = true;
    public long contentLength = -1;
    /**
     * Stays -1 if execute fails before getResponseCode returns.
     */
    public int responseCode = -1;
    public boolean sslEnabled = false;
    /**
     * Notified right after the status code arrives, before headers are copied or the body is read.
     */
    public final RectangleItemBinding callbackHelper = new RectangleItemBinding(this);

    public HttpRequestTask() {
        sslEnabled = false;
    }

    /**
     * Returns early without a taskRef or once cancelled, and does nothing when the DownloadTask
     * carries no report.
     */
    public final void deliverReport() {
        if (taskRef == null) {
            return;
        }

        synchronized (lock) {
            if (cancelled) {
                return;
            }
        }

        // The payload must be a DownloadTask, or this cast throws ClassCastException.
        DownloadTask task = (DownloadTask) taskRef.payload;
        AnalyticsReport report = task.report;

        if (report != null) {
            synchronized (task.lock) {
                if (task.cancelled) {
                    return;
                }
            }

            String response = (String) task.responseBody;
            int code = task.responseCode;

            // This check is separate from the branch below, so a 204 posts a ReportAction and also
            // takes the success path.
            if (code != 200) {
                TaskRunner runner = (AnalyticsManager) report.manager;
                runner.post(new ReportAction(report, code, response, 1));
            }

            // 2xx and 400 count as delivered; anything else is reported as an error
            if (code >= 200 && code < 300 || code == 400) {
                RuntimeUtils.log(5, "Analytics report sent to " + (String) report.url);
                AnalyticsManager.checkResponse(response);

                AnalyticsManager manager = (AnalyticsManager) report.manager;
                manager.post(new ReportSentAction(manager, code, (String) report.reportName, (String) report.reportData));

                TaskRunner runner = (AnalyticsManager) report.manager;
                runner.post(new ManagerAction(runner, 4));
            } else {
                RuntimeUtils.log(5, "Analytics report sent with error " + (String) report.url);

                TaskRunner runner = (AnalyticsManager) report.manager;
                runner.post(new ReportErrorAction(runner, 0, (String) report.reportName));
            }
        }
    }

    /**
     * A URL that cannot be built throws out of this method before the try, so disconnect is not
     * called in that case.
     */
    public final void execute() throws MalformedURLException {
        if (cancelled) {
            return;
        }

        if (!TextUtils.isEmpty(urlText) && Uri.parse(urlText).getScheme() == null) {
            urlText = "http://" + urlText;
        }

        URL url = new URL(urlText);

        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);

            // The numeric method code is mapped to the request-method string here.
            connection.setRequestMethod(o1_2.a(method));
            connection.setInstanceFollowRedirects(followRedirects);
            connection.setDoOutput(ModeUtils.matches(3, method));
            connection.setDoInput(true);
            TrafficStats.setThreadStatsTag(1234);

            // addRequestProperty keeps duplicate header names rather than replacing earlier
            // values.
            for (Object item : requestHeaders.entries()) {
                Map.Entry entry = (Map.Entry) item;
                connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }

            // Methods other than modes 2 and 3 send an empty Accept-Encoding header.
            if (!ModeUtils.matches(2, method) && !ModeUtils.matches(3, method)) {
                connection.setRequestProperty("Accept-Encoding", "");
            }

            // openConnection has not contacted the server yet, so cancelling here avoids all
            // traffic.
            if (cancelled) {
                return;
            }

            // Connecting early makes the server certificates available for checking before any
            // body is sent.
            if (sslEnabled && connection instanceof HttpsURLConnection) {
                connection.connect();
                ClickListener.checkCertificates((HttpsURLConnection) connection);
            }

            if (ModeUtils.matches(3, method)) {
                OutputStream outputStream = null;
                BufferedOutputStream output = null;

                try {
                    outputStream = connection.getOutputStream();
                    output = new BufferedOutputStream(outputStream);

                    // A body is written only when taskRef is set, the task is not cancelled, and
                    // both requestBody and bodyWriter exist; otherwise the stream is opened and
                    // closed empty.
                    if (taskRef != null) {
                        boolean isCancelled;
                        synchronized (lock) {
                            isCancelled = cancelled;
                        }

                        if (!isCancelled) {
                            DownloadTask task = (DownloadTask) taskRef.payload;

                            if (task.requestBody != null && task.bodyWriter != null) {
                                task.bodyWriter.write(output, task.requestBody);
                            }
                        }
                    }
                } finally {
                    d_2.c(output);
                    d_2.c(outputStream);
                }
            }

            // getResponseCode sends the request if it has not been sent yet, then waits for the
            // status.
            responseCode = connection.getResponseCode();
            callbackHelper.onResponseReceived();

            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                String key = entry.getKey();

                for (String value : entry.getValue()) {
                    // the status line comes with a null key and is not stored
                    if (key == null) {
                        continue;
                    }

                    // Values accumulate per name, so a header sent twice yields a two-element
                    // list.
                    HashMap headers = responseHeaders.headers;
                    List values = (List) headers.get(key);
                    if (values == null) {
                        values = new ArrayList<>();
                        headers.put(key, values);
                    }
                    values.add(value);
                }
            }

            // Only modes 2 and 3 read a response body.
            if (ModeUtils.matches(2, method) || ModeUtils.matches(3, method)) {
                if (!cancelled) {
                    InputStream inputStream = null;
                    BufferedInputStream input = null;

                    try {
                        // Only status 200 reads the normal stream; any other code, including 201,
                        // reads the error stream.
                        inputStream =
                                responseCode == HttpURLConnection.HTTP_OK
                                        ? connection.getInputStream() : connection.getErrorStream();

                        input = new BufferedInputStream(inputStream);

                        if (taskRef != null) {
                            boolean isCancelled;
                            synchronized (lock) {
                                isCancelled = cancelled;
                            }

                            if (!isCancelled) {
                                DownloadTask task = (DownloadTask) taskRef.payload;
                                if (task.responseParser != null) {
                                    // The parsed result is stored on the DownloadTask, where
                                    // deliverReport later reads it.
                                    task.responseBody = task.responseParser.parse(input);
                                }
                            }
                        }
                    } finally {
                        d_2.c(input);
                        d_2.c(inputStream);
                    }
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        } finally {
            disconnect();
        }
    }

    /**
     * connection is null when openConnection never succeeded, so only the flag is set then.
     */
    public final void disconnect() {
        if (disconnected) {
            return;
        }

        disconnected = true;

        HttpURLConnection connection = this.connection;
        if (connection != null) {
            connection.disconnect();
        }
    }
}
