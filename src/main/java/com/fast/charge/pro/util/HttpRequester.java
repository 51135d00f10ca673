/*
 * Wraps one shared OkHttpClient with a 60-second connect timeout to provide a blocking POST that
 * returns the body text and an asynchronous GET whose outcome arrives on the main thread. Callers
 * use the single instance from getInstance, and each request overwrites the request and call
 * fields with its own. Async outcomes reach ResponseCallback.onResult through a Handler bound to
 * the main Looper, with code 1 for success and 0 for failure.
 */
package com.fast.charge.pro.util;

import android.os.Handler;
import android.os.Looper;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class HttpRequester {

    private final static OkHttpClient client;
    private Request request;
    private Call call;
    /**
     * Posting through this handler makes callbacks run on the main thread, whichever OkHttp thread
     * finished the call.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());


    private static final MediaType markdownType
            = MediaType.parse("text/x-markdown; charset=utf-8");
    private static HttpRequester instance;

    static {
        client = new OkHttpClient().newBuilder().connectTimeout(60L, TimeUnit.SECONDS).build();
        instance = new HttpRequester();
    }

    public interface ResponseCallback {
        void onResult(int code, String result);
    }


    private HttpRequester() {
    }

    public static HttpRequester getInstance() {
        if (instance == null) {
            instance = new HttpRequester();
        }
        return instance;
    }

    /**
     * The callback gets "request failure " followed by the exception's toString, for example
     * "request failure java.lang.Exception: code=404" for a GET answered with 404.
     */
    private void notifyFailure(final ResponseCallback callback, final Exception exception) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(0, "request failure " + exception.toString());
                }
            }
        });
    }

    private void notifySuccess(final ResponseCallback callback, final String result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null result drops the notification, so the callback then hears neither success
                // nor failure.
                if (callback != null && result != null) {
                    callback.onResult(1, result);
                }
            }
        });
    }

    /**
     * Blocks the calling thread until the server answers, so it has to run off the main thread.
     * Only status 200 returns the body, and any other status or an IOException returns the empty
     * string, which callers cannot tell apart from an empty body.
     */
    public String postSync(String url, String jsonString) {
        String content = "";
        // The body is sent with the markdown media type and the header x-cipher-spec set to 1, and
        // noCache asks for a fresh response rather than a cached one.
        RequestBody body = RequestBody.create(markdownType, jsonString);
        CacheControl rd = new CacheControl.Builder().noCache().build();
        request = new Request.Builder().cacheControl(rd).header("x-cipher-spec", "1").post(body).url(url).build();
        call = client.newCall(request);

        try {
            Response response = client.newCall(request).execute();
            if (response != null && response.code() == 200) {
                content = response.body().string();
            } else if (response != null) {
                // Closing bodies that are not read releases the connection for reuse.
                response.body().close();
            }
        } catch (IOException e) {
            content = "";
        }
        return content;
    }

    /**
     * Returns at once while OkHttp runs the call on its own threads, and the outcome is routed
     * through notifySuccess or notifyFailure.
     */
    public void getAsync(String url, final ResponseCallback callback) {
        CacheControl rd = new CacheControl.Builder().noCache().build();
        Request getRequest = new Request.Builder().cacheControl(rd).get().url(url).build();
        request = getRequest;
        Call getCall = client.newCall(getRequest);
        call = getCall;
        getCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only 200 counts as success, so a 304 or 500 is closed and reported as an
                // exception with the message "code=500" or "code=304".
                if (response.code() == 200) {
                    String content = response.body().string();
                    notifySuccess(callback, content);
                } else {
                    Exception exception = new Exception("code=" + response.code());
                    response.body().close();
                    notifyFailure(callback, exception);
                }
            }
        });

    }
}
