package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/** Stand-in for Fast Android Networking's request (not served); e is its POST builder. */
public class ai<T> {
    public static class e<T> {
        final String url;
        final Map<String, String> fields = new LinkedHashMap<>();
        public ei a;

        public e(String url) {
            this.url = url;
        }

        public void a(String key, String value) {
            fields.put(key, value);
        }
    }

    private final e<T> builder;

    public ai(e<T> builder) {
        this.builder = builder;
    }

    /**
     * Each call starts a new thread and a new OkHttpClient, and the priority in a is never read;
     * the library runs requests on its own executor, ordered by priority.
     */
    public void g(ti listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                FormBody.Builder form = new FormBody.Builder();
                builder.fields.forEach(form::add);
                Request request = new Request.Builder().url(builder.url).post(form.build()).build();
                JSONObject json;
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    json = new JSONObject(response.body().string());
                }
                main.post(() -> listener.b(json));
            } catch (Exception failure) {
                main.post(() -> listener.a(new mi(failure)));
            }
        }).start();
    }
}
