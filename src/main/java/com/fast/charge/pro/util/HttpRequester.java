package com.fast.charge.pro.util;

import android.os.Handler;
import android.os.Looper;

import e.aa;
import e.u;
import e.v;
import e.y;
import e.z;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide singleton; every request shares one client, and the last request and call are kept
 * in fields that each new request overwrites.
 */
public class HttpRequester {

    private final static v client = new v();
    private y request;
    private e.e_2 call;
    private Handler mainHandler = new Handler(Looper.getMainLooper());


    private static final u markdownType
            = u.a("text/x-markdown; charset=utf-8");
    private static HttpRequester instance;

    static {
        // Runs once at class load, before any request, so every call made through this client sees
        // the 60-second setting.
        client.y().a(60L, TimeUnit.SECONDS);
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
     * Posts to the main looper so the callback always runs on the UI thread; result code 0 marks
     * failure.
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

    /**
     * Result code 1 marks success; a null body posts nothing, so the callback is never invoked in
     * that case.
     */
    private void notifySuccess(final ResponseCallback callback, final String result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null && result != null) {
                    callback.onResult(1, result);
                }
            }
        });
    }

    /**
     * Blocks the calling thread until the response arrives, so it must not be called from the main
     * thread. Returns an empty string on any non-200 status or IO failure.
     */
    public String postSync(String url, String jsonString) {
        String content = "";
        z body = z.a(markdownType, jsonString);
        e.d_2 rd = new e.d_2.a_2().b().d();
        request = new y.a_2().a(rd).b("x-cipher-spec", "1").a(body).a(url).b();
        call = client.a(request);

        try {
            // Builds a second call from the same request; the one stored in the call field is
            // never executed here.
            aa response = client.a(request).a();
            if (response != null && response.b() == 200) {
                content = response.e().d();
            }
        } catch (IOException e) {
            content = "";
        }
        return content;
    }

    /**
     * The callback runs on the main thread: code 1 with the body on HTTP 200, otherwise code 0
     * with the exception text.
     */
    public void getAsync(String url, final ResponseCallback callback) {
        e.d_2 rd = new e.d_2.a_2().b().d();
        request = new y.a_2().a(rd).a().a(url).b();
        call = client.a(request);
        call.a(new e.f_2() {
            @Override
            public void a(e.e_2 call, IOException e) {
                notifyFailure(callback, e);
            }

            @Override
            public void a(e.e_2 call, aa response) {
                if (response.b() == 200) {
                    String content = response.e().d();
                    notifySuccess(callback, content);
                } else {
                    Exception exception = new Exception("code=" + response.b());
                    notifyFailure(callback, exception);
                }
            }
        });

    }
}
