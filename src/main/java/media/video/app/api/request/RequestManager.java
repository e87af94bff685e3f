/*
 * Builds an Observable that, on each subscription, runs post on an RxJava io thread and parses the
 * text it returns with one shared Gson into the given Type. post URL-encodes the map as a form
 * body, sends it with 10-second connect and read timeouts, and reads the whole answer as UTF-8.
 * Any exception from post or from parsing, including a non-200 status, goes to the subscriber's
 * onError, and the connection is disconnected whether post returns or throws. The Observable is
 * raw, so callers cast the value it emits.
 */
package media.video.app.api.request;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Posts the parameters as a form to a URL off the main thread and emits the body parsed as the
 * given type. A failed connection or an HTTP error status reaches onError.
 */
public class RequestManager {

    public static RequestManager instance = new RequestManager();
    public Gson gson = new Gson();

    public static RequestManager getInstance() {
        return instance;
    }

    public Observable request(final String url, final Type type, final Map<String, String> params) {
        return Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // Gson turns an empty body into null, and that null is emitted as the value.
                return gson.fromJson(post(url, params), type);
            }
        }).subscribeOn(Schedulers.io());
    }

    public String post(String url, Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A separator goes before every pair but the first, so a=1 and b=2 give "a=1&b=2", in
            // the map's iteration order.
            if (form.length() > 0) {
                form.append('&');
            }
            // A null value is sent as an empty one, "k=", and URLEncoder writes a space as "+".
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Only 200 counts as success: 201, 204 or 404 each throw, giving a message such as
            // "HTTP 404".
            if (status != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
