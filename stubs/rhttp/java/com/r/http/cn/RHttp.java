/*
 * Stand-in for the RHttp fork's RHttp (com.r.http.cn, not served by Maven Central): only what this app
 * calls. Real HTTP over OkHttp; the callback's hooks run on the main thread.
 *   RHttp.init(app, baseUrl)          base URL of the requests that set none with Builder.baseUrl
 *   new RHttp.Builder()               POST with a form body by default;
 *     .get()                          GET, parameters in the query string;
 *     .post()                         POST, parameters as an application/x-www-form-urlencoded body;
 *     .post_query()                   POST, parameters in the query string, empty body;
 *     .setBodyString(body, isJson)    POST with this body (application/json when isJson), parameters unused;
 *     .baseUrl(url) .apiUrl(path)     the URL is baseUrl resolved with apiUrl;
 *     .addParameter(map)              values sent as text; null values are left out;
 *     .build().request(callback)
 *   RHttp.cancel(tag)                 cancels the running requests whose callback's context is tag.
 * The system property cnpoetry.server (e.g. http://127.0.0.1:8080/), when set, replaces the scheme, host
 * and port of every request URL (see redirect).
 */
package com.r.http.cn;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.r.http.cn.callback.HttpCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class RHttp {

    /** The system property that points every request at another server. */
    private static final String SERVER_PROPERTY = "cnpoetry.server";

    private static final int GET = 0;
    private static final int POST = 1;
    private static final int POST_QUERY = 2;

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private static final List<RHttp> RUNNING = new ArrayList<>();

    private static String defaultBaseUrl;

    private final Builder builder;
    private HttpCallback<?> callback;
    private Call call;
    private volatile boolean canceled;
    /** Set on the main thread once the callback got its final answer. */
    private boolean finished;

    public static void init(Application app, String baseUrl) {
        defaultBaseUrl = baseUrl;
    }

    /**
     * Returns url with the scheme, host and port of the server named by the system property
     * cnpoetry.server, or url unchanged when the property is unset or either URL does not parse.
     */
    public static String redirect(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty() || url == null) {
            return url;
        }
        HttpUrl to = HttpUrl.parse(server.trim());
        HttpUrl from = HttpUrl.parse(url.trim());
        if (to == null || from == null) {
            return url;
        }
        return from.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    /**
     * Cancels every running request whose callback was made with this context (tag); each gets onCancel().
     */
    public static void cancel(Object tag) {
        List<RHttp> matching = new ArrayList<>();
        synchronized (RUNNING) {
            for (RHttp r : RUNNING) {
                if (r.callback.getContext() == tag) {
                    matching.add(r);
                }
            }
        }
        for (RHttp r : matching) {
            r.cancelRequest();
        }
    }

    private RHttp(Builder builder) {
        this.builder = builder;
    }

    public void request(HttpCallback<?> callback) {
        this.callback = callback;
        synchronized (RUNNING) {
            RUNNING.add(this);
        }
        onMain(callback::dispatchStart);
        Request request;
        try {
            request = builder.toRequest();
        } catch (RuntimeException e) {
            finish(() -> callback.dispatchError(e));
            return;
        }
        call = CLIENT.newCall(request);
        if (canceled) {
            call.cancel();
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(() -> callback.dispatchError(e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    int status = response.code();
                    if (!response.isSuccessful()) {
                        String reason = response.message().isEmpty() ? "HTTP " + status : response.message();
                        finish(() -> callback.dispatchHttpError(status, reason));
                        return;
                    }
                    String body = response.body() == null ? "" : response.body().string();
                    finish(() -> callback.dispatchBody(body));
                } catch (IOException e) {
                    finish(() -> callback.dispatchError(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void cancelRequest() {
        canceled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
        finish(callback::dispatchCancel);
    }

    /**
     * Runs the callback's final answer on the main thread, once; after a cancel only onCancel is given.
     */
    private void finish(Runnable answer) {
        onMain(() -> {
            if (finished) {
                return;
            }
            finished = true;
            synchronized (RUNNING) {
                RUNNING.remove(this);
            }
            if (canceled) {
                callback.dispatchCancel();
            } else {
                answer.run();
            }
        });
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    public static final class Builder {
        private int method = POST;
        private String baseUrl;
        private String apiUrl;
        private final Map<String, Object> parameters = new LinkedHashMap<>();
        private String bodyString;
        private boolean bodyIsJson;

        public Builder() {
        }

        public Builder get() {
            method = GET;
            return this;
        }

        public Builder post() {
            method = POST;
            return this;
        }

        public Builder post_query() {
            method = POST_QUERY;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder apiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
            return this;
        }

        public Builder addParameter(Map<String, Object> parameters) {
            if (parameters != null) {
                this.parameters.putAll(parameters);
            }
            return this;
        }

        public Builder setBodyString(String body, boolean isJson) {
            this.bodyString = body;
            this.bodyIsJson = isJson;
            return this;
        }

        public RHttp build() {
            return new RHttp(this);
        }

        private Request toRequest() {
            String base = baseUrl != null ? baseUrl : defaultBaseUrl;
            HttpUrl baseHttpUrl = base == null ? null : HttpUrl.parse(base.trim());
            if (baseHttpUrl == null) {
                throw new IllegalArgumentException("Illegal base URL: " + base);
            }
            HttpUrl url = apiUrl == null || apiUrl.isEmpty() ? baseHttpUrl : baseHttpUrl.resolve(apiUrl.trim());
            if (url == null) {
                throw new IllegalArgumentException("Illegal URL: " + base + " + " + apiUrl);
            }
            url = HttpUrl.get(redirect(url.toString()));
            Request.Builder request = new Request.Builder();
            if (bodyString != null) {
                MediaType type = MediaType.get(bodyIsJson ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
                return request.url(url).post(RequestBody.create(type, bodyString)).build();
            }
            if (method == POST) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> e : parameters.entrySet()) {
                    if (e.getValue() != null) {
                        form.add(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
                return request.url(url).post(form.build()).build();
            }
            HttpUrl.Builder withQuery = url.newBuilder();
            for (Map.Entry<String, Object> e : parameters.entrySet()) {
                if (e.getValue() != null) {
                    withQuery.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            request.url(withQuery.build());
            if (method == GET) {
                return request.get().build();
            }
            return request.post(RequestBody.create(null, new byte[0])).build();
        }
    }
}
