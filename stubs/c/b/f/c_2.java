// Stand-in for Fast Android Networking's InternalRunnable (obfuscated name c.b.f.c_2): sends the
// request's body params as a form-encoded POST (URL through WebApiStub.rebase, the orho.baseUrl
// setting) and gives the JSON response, or an error, to the listener on the main thread.
package c.b.f;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import stub.server.WebApiStub;

public class c_2 implements Runnable {
    public final c.b.a.a_2 a;

    public c_2(c.b.a.a_2 request) {
        a = request;
    }

    @Override
    public void run() {
        Object result;
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : a.bodyParams.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(WebApiStub.rebase(a.url)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            connection.disconnect();
            result = code < 400 ? new JSONObject(body) : new c.b.d.a("HTTP " + code + ": " + body);
        } catch (Exception e) {
            result = new c.b.d.a(e.toString());
        }
        a_2.a().a.remove(a);
        Object response = result;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response instanceof JSONObject) {
                a.o_2.a((JSONObject) response);
            } else {
                a.o_2.b((c.b.d.a) response);
            }
        });
    }
}
