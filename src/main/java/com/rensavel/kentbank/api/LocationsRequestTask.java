/*
 * Runs one HTTP or HTTPS request on its own thread against the session's selected base URL plus an
 * endpoint, then reports the outcome on the shared event bus. Callers chain setMethod and
 * setEndpoint before starting the thread, since run reads url and method. After the request, a
 * MessageEvent is posted first. It is followed by either a LocationsResponseEvent or an
 * ErrorEvent, depending on the body and response code.
 */
package com.rensavel.kentbank.api;

import android.content.Context;
import android.util.Log;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.events.ErrorEvent;
import com.rensavel.kentbank.events.LocationsResponseEvent;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.SessionManager;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class LocationsRequestTask extends Thread {

    private static final String TAG = LocationsRequestTask.class.getSimpleName();
    private final static boolean DEBUG = KentBank.debug;
    private HttpsURLConnection httpsConnection;
    private HttpURLConnection httpConnection;
    private BufferedOutputStream outputStream;
    private String responseBody;
    /**
     * Stays 0 unless the plain-HTTP branch reads a status; below, 0 is treated like 200.
     */
    private int responseCode = 0;
    private String method = "GET";
    private String url = null;
    private byte[] body;

    public LocationsRequestTask setMethod(String method) {
        this.method = method;
        return this;
    }

    public LocationsRequestTask setEndpoint(Context context, String endpoint) {
        String baseUrl = SessionManager.getInstance().getSelectedUrl(context.getApplicationContext());
        // The endpoint is concatenated directly onto the base URL, so any separating slash must
        // come from one of the two strings.
        this.url = baseUrl + endpoint;
        return this;
    }

    @Override
    public void run() {
        super.run();

        if (DEBUG) Log.d(TAG, "run(): URL -> " + url);

        try {
            URL url = new URL(this.url);
            if (this.url.contains("https://")) {
                httpsConnection = (HttpsURLConnection) url.openConnection();
                httpsConnection.setRequestMethod(method);
                httpsConnection.setDoOutput(true);
                httpsConnection.setConnectTimeout(12000);
                httpsConnection.setReadTimeout(12000);
                // A body is written only for POST and only when one has been set.
                if ((body != null && method.equals("POST"))) {
                    outputStream = new BufferedOutputStream(httpsConnection.getOutputStream());
                    outputStream.write(body);
                    outputStream.flush();
                }
                // getInputStream throws IOException for error statuses. responseBody then stays
                // null and the request ends on the no-body error path below.
                responseBody = DateStringUtils.streamToString(httpsConnection.getInputStream());

            } else {
                httpConnection = (HttpURLConnection) url.openConnection();
                httpConnection.setRequestMethod(method);
                httpConnection.setDoOutput(true);
                httpConnection.setConnectTimeout(12000);
                httpConnection.setReadTimeout(12000);
                if ((body != null && method.equals("POST"))) {
                    outputStream = new BufferedOutputStream(httpConnection.getOutputStream());
                    outputStream.write(body);
                    outputStream.flush();
                }
                // The status is read before the stream, so a successful non-200 code such as 204
                // reaches the ErrorEvent branch with its body. A 4xx or 5xx still throws from
                // getInputStream.
                responseCode = httpConnection.getResponseCode();
                this.responseBody = DateStringUtils.streamToString(httpConnection.getInputStream());

            }


        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (httpConnection != null) httpConnection.disconnect();
        }

        EventBus.getInstance().post(new MessageEvent());
        if (responseBody != null) {
            if (DEBUG)
                Log.d(TAG, "Response code -> " + String.valueOf(responseCode) + "\nResponse body -> " + responseBody);

            // Success means a non-null body with code 200 or 0. For example, an HTTPS reply yields
            // a LocationsResponseEvent with code 0.
            if (responseCode == 200 || responseCode == 0) {
                EventBus.getInstance().post(new LocationsResponseEvent(responseBody, responseCode));
            } else {
                EventBus.getInstance().post(new ErrorEvent(responseBody, responseCode));
            }
        } else {
            // With no body, the ErrorEvent carries only the code, which is 0 when the HTTPS branch
            // failed or no connection was made.
            if (DEBUG) Log.d(TAG, "Response code -> " + String.valueOf(responseCode));
            EventBus.getInstance().post(new ErrorEvent(null, responseCode));
        }


    }
}
