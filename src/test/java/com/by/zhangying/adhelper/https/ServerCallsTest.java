/*
 * Runs the app's real server calls against one in-process backend, which the first test's @Before
 * starts and aims at through static ServerUrls fields. Each network test issues an asynchronous
 * call whose callback fills an AtomicReference, and await polls it while idling the main looper.
 * The tests cover config loading, a feedback round trip answered by a direct HTTP post, put then
 * append on the object store, a question page and an unreachable host, and an agreement reload.
 * Three further checks of CustomInterceptor and IDisposableObserver need no server.
 */
package com.by.zhangying.adhelper.https;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.https.impl.IDisposableObserver;
import com.by.zhangying.adhelper.https.interceptor.CustomInterceptor;
import com.by.zhangying.adhelper.https.cb.AppendObjectCallback;
import com.by.zhangying.adhelper.https.cb.FeedbackCallback;
import com.by.zhangying.adhelper.https.cb.FeedbackCheckCallback;
import com.by.zhangying.adhelper.https.cb.PutObjectCallback;
import com.by.zhangying.adhelper.https.entity.FeedbackBean;
import com.by.zhangying.adhelper.https.entity.ZYOFF;
import com.zy.app.devappcollection.HostApp;
import com.zy.app.devappcollection.StartFlow;
import com.zy.app.driving2.bean.DrivingBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import callback.DataCallback;
import listener.AdConfigCallback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import server.BackendServer;
import util.PrefsStore;

/**
 * The app's server calls through AdRequestManager / RetrofitFactory against the backend
 * replacement, started in-process on a free port.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ServerCallsTest {
    /**
     * Static, so one server outlives the per-test instances and is shared by every test in the
     * class.
     */
    private static BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Only the first test starts the server; later tests reuse it, so whatever a test stores
        // on it stays for the next.
        if (server == null) {
            server = BackendServer.start(0, Files.createTempDirectory("server").toFile(), new File("stubs/server/data"));
            // envIndex 2 with overrideUrl is the same pairing that LogUploadTest.useServer uses to
            // aim the app at a given base URL.
            ServerUrls.envIndex = 2;
            ServerUrls.overrideUrl = server.baseUrl();
            // juheUrl points here too, so the question fetches reach the same server.
            ServerUrls.juheUrl = server.baseUrl();
            ServerUrls.storageUrl = server.baseUrl() + "oss/%s/%s";
        }
    }

    /** Runs the main looper until the request has answered; the config check's exit may fire meanwhile. */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        // On timeout the assertion fails with the message no answer instead of returning null.
        assertTrue("no answer", StartFlow.waitFor(() -> ref.get() != null, 10000));
        return ref.get();
    }

    @Test
    public void configLoad() throws Exception {
        AtomicReference<Object> got = new AtomicReference<>();
        AdRequestManager.getInstance().loadAdConfigDefault(new AdConfigCallback() {
            @Override
            public void onLoaded(ZYOFF config) {
                got.set(config);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure stores a String, so the cast to ZYOFF below throws ClassCastException
                // instead of the test passing.
                got.set(code + " " + msg);
            }
        }, null, null, null, null);
        ZYOFF config = (ZYOFF) await(got);
        assertEquals(1, config.getCode());
        assertTrue(config.getData().containsKey("splash"));
    }

    @Test
    public void feedbackRoundTrip() throws Exception {
        AtomicReference<String> id = new AtomicReference<>();
        // The id passed to onSuccess is the key that the answer post and both checks below use.
        RetrofitFactory.getInstance().submitFeedback("The quiz freezes", "13800000009", null, new FeedbackCallback() {
            @Override
            public void onSuccess(String result) {
                id.set(result);
            }
        }, null);
        await(id);
        // Before any answer exists, the check completes without data, so onComplete2 sets
        // unanswered.
        assertEquals("unanswered", check(id.get()));
        // the support side answers it
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "zy/v1/app/feedback/" + id.get() + "/answer").openConnection();
        c.setDoOutput(true);
        // setDoOutput and writing a body turn the request into a POST. Its single form field a
        // carries the answer text.
        c.getOutputStream().write("a=Fixed in 2.1".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        // After the answer, the check delivers a FeedbackBean holding both the original question
        // and the answer.
        FeedbackBean answer = (FeedbackBean) check(id.get());
        assertEquals("The quiz freezes", answer.getQ());
        assertEquals("Fixed in 2.1", answer.getA());
    }

    /**
     * A fresh reference per call keeps a value from an earlier check from ending this wait.
     */
    private static Object check(String id) throws InterruptedException {
        AtomicReference<Object> check = new AtomicReference<>();
        RetrofitFactory.getInstance().checkFeedback(id, new FeedbackCheckCallback() {
            @Override
            public void onSuccess(FeedbackBean data) {
                check.set(data);
            }

            @Override
            public void onComplete2() {
                check.set("unanswered");
            }
        });
        return await(check);
    }

    @Test
    public void putThenAppend() throws Exception {
        AtomicReference<Object> put = new AtomicReference<>();
        // The put writes the 6 bytes of first followed by a space to key app/run.log in bucket
        // logs.
        RetrofitFactory.getInstance().putPrivateObject("logs", "app/run.log", "first ".getBytes(), new PutObjectCallback() {
            @Override
            public void onSuccess(Void data) {
                put.set("ok");
            }

            @Override
            public void onError2(int code, Throwable t) {
                put.set(code);
            }
        });
        assertEquals("ok", await(put));
        AtomicReference<Object> append = new AtomicReference<>();
        // The append adds the 6 bytes of second to the same object, so the stored object reads
        // first second, 12 bytes in all.
        RetrofitFactory.getInstance().appendObject("logs", "app/run.log", "private", "second".getBytes(), 0, null,
                new AppendObjectCallback() {
                    @Override
                    public void onSuccess(Void data) {
                        append.set("ok");
                    }

                    @Override
                    public void onError2(int code, Throwable t) {
                        append.set(code);
                    }
                });
        assertEquals("ok", await(append));
        URL stored = new URL(server.baseUrl() + "oss/logs/app/run.log");
        // Reads the object straight from the server's oss path, without going through the app's
        // code.
        assertEquals("first second", new String(stored.openStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void questionPageAndUnreachableServer() throws Exception {
        AtomicReference<Object> got = new AtomicReference<>();
        DataCallback callback = new DataCallback() {
            @Override
            public void onSuccess(DrivingBean data) {
                got.set(data);
            }

            @Override
            public void onError(String error) {
                got.set(error);
            }
        };
        // The backend answers with a total of 9 and a page of 4 entries whose type contains C1.
        RetrofitFactory.getInstance().fetchQuestions("C1", "1", "2", "4", "normal", callback);
        DrivingBean page = (DrivingBean) await(got);
        assertEquals(9, page.getData().getTotal());
        assertEquals(4, page.getData().getList().size());
        assertTrue(page.getData().getList().get(0).getType().contains("C1"));

        // Binding port 0 and then closing the socket leaves a port with nothing listening, so the
        // next fetch fails to connect.
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        ServerUrls.juheUrl = "http://127.0.0.1:" + closed + "/";
        // Clearing the reference first keeps the earlier page from ending the next wait.
        got.set(null);
        RetrofitFactory.getInstance().fetchQuestions("C1", "1", "1", "4", "normal", callback);
        // onError delivers a String, so instanceof String tells the failure apart from a
        // DrivingBean page.
        assertTrue(await(got) instanceof String);
        // The server and ServerUrls are shared with later tests, so juheUrl is pointed back at the
        // backend.
        ServerUrls.juheUrl = server.baseUrl();
    }

    /** A newer agreement on the server replaces one that is still pending, and is downloaded. */
    @Test
    public void newerAgreementReplacesAPendingOne() {
        // Stored state before the reload: current version 0, and a pending version 1 at step 3
        // with its own user text.
        PrefsStore.getInstance().putInt("SP_AGRT_CURRENT_VERSION_CODE", 0);
        PrefsStore.getInstance().putInt("SP_AGRT_NEW_VERSION_CODE", 1);
        PrefsStore.getInstance().putInt("SP_AGRT_NEW_STEP", 3);
        PrefsStore.getInstance().putString("SP_AGRT_NEW_USER", "Version 1 terms");
        AD.getAgrtReloadGate().set(true);
        AD.reloadNetworkAgrts(true);
        // The pending text, Version 1 terms, lacks ZYAPPNAME, so the wait ends only once the
        // downloaded text has replaced it.
        assertTrue(StartFlow.waitFor(() -> PrefsStore.getInstance().read("SP_AGRT_NEW_USER").contains("ZYAPPNAME"), 10000));
        // The pending version 1 has been replaced by the server's version 2.
        assertEquals(2, PrefsStore.getInstance().getInt("SP_AGRT_NEW_VERSION_CODE", 0));
    }

    /** A raw form body's values are decoded once before the interceptor builds its form again. */
    @Test
    public void rawFormBodyKeepsItsValues() {
        // The body is raw text made by RequestBody.create, not a FormBody, so normalizeBody must
        // parse it: a=x%20y and b=1%2B1 decode to x y and 1+1.
        FormBody form = (FormBody) CustomInterceptor.normalizeBody(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded"), "a=x%20y&b=1%2B1"));
        assertEquals(2, form.size());
        for (int i = 0; i < form.size(); i++) {
            // Matching on the name keeps the check independent of the order of the pairs.
            assertEquals(form.name(i).equals("a") ? "x y" : "1+1", form.value(i));
        }
        // A body with one pair and no & must parse as well.
        FormBody single = (FormBody) CustomInterceptor.normalizeBody(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded"), "a=x%20y"));
        assertEquals("x y", single.value(0));
    }

    /** A replacement url's query joins the original's, with a parameter without a value and a value holding '='. */
    @Test
    public void replacementUrlJoinsTheOriginalQuery() throws Exception {
        AtomicReference<HttpUrl> sent = new AtomicReference<>();
        // The second interceptor runs after CustomInterceptor, records the URL it receives and
        // returns an empty 200, so no request reaches the network.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new CustomInterceptor()).addInterceptor(chain -> {
            sent.set(chain.request().url());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, "")).build();
        }).build();
        client.newCall(new Request.Builder().url("http://localhost/a?flag&b=x=y")
                .header("url", "http://localhost/p?c=1").header("exclude", "args").build()).execute().close();
        // The path comes from the url header's replacement, while the query joins both: c=1 from
        // the replacement, b=x=y with its second '=' kept, and flag present with a null value.
        assertEquals("/p", sent.get().encodedPath());
        assertEquals("x=y", sent.get().queryParameter("b"));
        assertEquals("1", sent.get().queryParameter("c"));
        assertTrue(sent.get().queryParameterNames().contains("flag"));
        assertEquals(null, sent.get().queryParameter("flag"));
    }

    /**
     * An abstract generic class placed between IDisposableObserver and the callback, so the type
     * argument Integer appears only on the anonymous subclass below.
     */
    abstract static class GenericMiddle<R> extends IDisposableObserver<R> {
        @Override
        public void onNetworkError(Throwable throwable) {
        }

        @Override
        public void onBusinessError(int errorCode, Throwable throwable) {
        }
    }

    /** A callback declared through a generic middle class parses into the type that its subclass gives. */
    @Test
    public void callbackBehindAGenericMiddleClassParsesItsOwnType() throws Exception {
        GenericMiddle<Integer> callback = new GenericMiddle<Integer>() {
            @Override
            public void onResponse(Integer integer) {
            }
        };
        // parseResponse has to resolve R through GenericMiddle to Integer to turn the text 7 into
        // the Integer 7.
        assertEquals(Integer.valueOf(7), callback.parseResponse("7"));
    }
}
