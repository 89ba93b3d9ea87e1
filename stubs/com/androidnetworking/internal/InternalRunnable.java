// Stand-in for Fast Android Networking's InternalRunnable: sends the request's body params as a
// form-encoded POST (URL through WebApiStub.rebase, the orho.baseUrl setting) and gives the JSON
// response, or an error, to the listener on the main thread.
package com.androidnetworking.internal;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import stub.server.WebApiStub;

public class InternalRunnable implements Runnable {
    public final ANRequest request;

    public InternalRunnable(ANRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        Object result;
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : request.mBodyParameterMap.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(WebApiStub.rebase(request.mUrl)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            connection.disconnect();
            // An HTTP status of 400 or more gives an ANError with only a message, where the
            // library's ANError also carries the error code and body.
            result = code < 400 ? new JSONObject(body) : new ANError("HTTP " + code + ": " + body);
        } catch (Exception e) {
            result = new ANError(e.toString());
        }
        ANRequestQueue.getInstance().mCurrentRequests.remove(request);
        Object response = result;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response instanceof JSONObject) {
                request.mJSONObjectRequestListener.onResponse((JSONObject) response);
            } else {
                request.mJSONObjectRequestListener.onError((ANError) response);
            }
        });
    }
}
