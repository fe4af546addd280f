/*
 * Performs an HTTPS GET and returns its status code and body. The constructor stores the base URL
 * and query parameters and starts with an empty header map. fetch builds the final URL with
 * buildUrl, logs it at verbose level under the FirebaseCrashlytics tag and sends the headers as
 * request properties with 10-second timeouts. It reads the whole body as UTF-8 and wraps code and
 * body in an HttpResponse. Because the network I/O is synchronous, Android forbids calling fetch
 * on the main thread.
 */
package http;

import android.util.Log;

import common.HttpResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {
    public final Map<String, String> headers;
    public final Map<String, String> params;
    public final String url;

    // Appends the parameters to the URL as a query string
    public final String buildUrl(String url, Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            query.append(entry.getKey());
            query.append("=");
            query.append(entry.getValue() != null ? entry.getValue() : "");
            while (iterator.hasNext()) {
                entry = iterator.next();
                query.append("&");
                query.append(entry.getKey());
                query.append("=");
                query.append(entry.getValue() != null ? entry.getValue() : "");
            }
        }
        String queryString = query.toString();
        if (queryString.isEmpty()) {
            return url;
        }
        if (url.contains("?")) {
            return url + (!url.endsWith("&") ? "&" + queryString : queryString);
        }
        return url + "?" + queryString;
    }

    public HttpResponse fetch() throws IOException {
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        try {
            String requestUrl = buildUrl(this.url, this.params);
            String message = "GET Request URL: " + requestUrl;
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            // The cast means only https URLs work; an http URL yields a plain HttpURLConnection
            // and a ClassCastException.
            httpsURLConnection = (HttpsURLConnection) new URL(requestUrl).openConnection();
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                httpsURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            httpsURLConnection.connect();
            int responseCode = httpsURLConnection.getResponseCode();
            // For status codes of 400 and above, HttpURLConnection.getInputStream() throws an
            // IOException, so those responses surface as exceptions instead of an HttpResponse.
            inputStream = httpsURLConnection.getInputStream();
            String body = null;
            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder sb = new StringBuilder();
                while (true) {
                    int read = bufferedReader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    sb.append(buffer, 0, read);
                }
                body = sb.toString();
            }
            return new HttpResponse(responseCode, body);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }
}
