/*
 * Rewrites each outgoing OkHttp request according to control headers it carries, removes those
 * headers, then sends it through a response cache and a local rate limit. intercept reads the url,
 * url_base, url_path, timeout, cache_delay, cache, cache_exclude, force, exclude and token headers
 * in that order. Unless exclude is present, it adds default headers from extraHeaders and default
 * body fields from bodyDefaults, and it can compute a joined token field from named header and
 * body values. proceedWithCache then consults ResponseCacheUtil, calls limitRequest and forwards
 * the request down the chain. The rate limit keeps an encrypted "expire,count" line in the app's
 * zyFile/limits file, guarded by the static fileLock, so the count outlives the process and is
 * shared by every interceptor instance in it.
 */
package com.by.zhangying.adhelper.https.interceptor;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.helper.LogUploader;
import com.by.zhangying.adhelper.https.AdRequestManager;
import com.by.zhangying.adhelper.https.ServerUrls;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Flushable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import app.client.ClientManager;


import util.CryptoUtil;
import util.LogUtil;

/**
 * 自定义拦截器<br>
 * url: 替换请求的url<br>
 * url_base: 替换scheme、host和port,值为news时使用ServerUrls.juheUrl<br>
 * url_path: 替换path<br>
 * timeout: 动态改变connect、read、write超时时间,单位秒,空值使用默认值<br>
 * cache_delay: 未配置时忽略cache和cache_exclude<br>
 * cache: 缓存有效时长,-1或正数时使用缓存<br>
 * cache_exclude: 缓存排除项<br>
 * force: 布尔值,为true时即使有缓存也继续请求网络,默认为false<br>
 * exclude: 不自动添加默认header和body参数<br>
 * token: 格式为key:键,link:参数1_参数2,将各参数值连接后插入指定的key中,key为空时使用token
 */
public class CustomInterceptor implements Interceptor {
    private static final String TAG = "CustomInterceptor";

    /**
     * Matched against the whole trimmed timeout header value in intercept; groups 1 to 3 are read
     * as the connect, read and write timeouts in seconds.
     */
    public static Pattern blankPattern = Pattern.compile("");
    /**
     * Parses the token header, e.g. "key:sign,link:uid_ts" gives key "sign" and link "uid_ts";
     * matches() must cover the whole value, so anything after the link part, such as another
     * comma, makes the token header be ignored.
     */
    public static Pattern keyLinkPattern = Pattern.compile("^key:([^,]*),link:([^,]*)");

    /**
     * Default headers, added only when the request lacks a header of the same name. In intercept
     * the keys o, o1, t1 and v1, where present, get computed values instead of the stored one, and
     * the computed o and o1 values are written back here so later requests reuse them for the rest
     * of the process lifetime.
     */
    public static Map<String, String> extraHeaders = new HashMap<String, String>(){{
        put(new String(new byte[]{}), AD.getAppIdDefault());
        put(new String(new byte[]{}), null);
        put(new String(new byte[]{}), null);
        put(new String(new byte[]{}), AD.getPackageNameTrimmed());
        put(new String(new byte[]{}), AD.getAppLabel());
        put(new String(new byte[]{}), AD.getSidRaw());
        put(new String(new byte[]{}), AD.getDeviceMark());
        put(new String(new byte[]{}), "");
        put(new String(new byte[]{}), AD.getBrandModelVersion());
        put(new String(new byte[]{}), null);
        put(new String(new byte[]{}), LogUtil.DeviceInfo.getDeviceBrand());
        put(new String(new byte[]{}), LogUtil.DeviceInfo.getDeviceModel());
        put("", null);
    }};
    /**
     * 相关请求体参数key
     */
    public static Map<String, String> bodyDefaults = new HashMap<String, String>(){{
        // Default body fields that intercept adds to form, multipart or JSON bodies lacking the
        // key; values are read from AD once when the class initialises, so later changes there are
        // not seen.
        put(new String(new byte[]{}), AD.getAppIdDefault());
        put(new String(new byte[]{}), AD.getChannel());
        put(new String(new byte[]{}), "1");
        put(new String(new byte[]{}), ""+AD.getAdAge());
        put(new String(new byte[]{}), AD.getAppIdDefault());
        put(new String(new byte[]{}), AD.getChannel());
        put(new String(new byte[]{}), "1");
        put(new String(new byte[]{}), ""+AD.getAdAge());
        put(new String(new byte[]{}), AD.getSidRaw());
    }};
    static {
        // Runs after both maps are filled because static initialisers run in textual order;
        // extraHeaders gets one more default header only when AD.isYcApplication() is true at
        // class load.
        if (AD.isYcApplication()) {
            extraHeaders.put(new String(new byte[]{121}), AD.getYcIdDefault());
        }
    }
    /**
     * These patterns are compiled once at class load and used here through patternsByKey.
     */
    public static final Pattern cachePattern = Pattern.compile(new String(new byte[]{}));
    public static final Pattern timePattern = Pattern.compile(new String(new byte[]{}));
    public static final Pattern keyPattern = Pattern.compile(new String(new byte[]{}));
    public static final Pattern valuePattern = Pattern.compile(new String(new byte[]{}));
    public static final Pattern headerPattern = Pattern.compile(new String(new byte[]{}));
    public static final Pattern bodyPattern = Pattern.compile(new String(new byte[]{}));
    public static final Pattern queryPattern = Pattern.compile(new String(new byte[]{}));
    /**
     * Maps a header or body key to the pattern its value must contain (Matcher.find, not a full
     * match) for matchesPatterns to pass; keys not in this map are not checked, and one pattern
     * may serve several keys.
     */
    public static Map<String, Pattern> patternsByKey = new HashMap<String, Pattern>(){
        {
            put(new String(new byte[]{}), cachePattern);
            put(new String(new byte[]{}), headerPattern);
            put(new String(new byte[]{}), bodyPattern);
            put(new String(new byte[]{}), timePattern);
            put(new String(new byte[]{}), queryPattern);
            put(new String(new byte[]{}), valuePattern);
            put(new String(new byte[]{}), cachePattern);
            put(new String(new byte[]{}), keyPattern);
            put(new String(new byte[]{}), valuePattern);
            put(new String(new byte[]{}), valuePattern);
            put(new String(new byte[]{}), cachePattern);
            put(new String(new byte[]{}), valuePattern);
            put(new String(new byte[]{}), valuePattern);
            put(new String(new byte[]{}), timePattern);
        }
    };

    /**
     * Guards the limits file: readRequestCount takes the read lock and saveLimit the write lock,
     * so a count is not read while another thread is rewriting the encrypted file. It is a JVM
     * lock and does not coordinate separate processes.
     */
    public static final ReadWriteLock fileLock = new ReentrantReadWriteLock();

    /**
     * 按本地记录的请求次数分级限流,被限流时返回空响应
     */
    public static Response limitRequest(Request request, Map<String,String> headers, Map<String,String> body){
        // Only requests to the host of ServerUrls.getProdUrl() are counted or limited; for any
        // other host null is returned, which proceedWithCache treats as permission to send.
        if(!Objects.equals(request.url().host(), HttpUrl.parse(ServerUrls.getProdUrl()).host())){
            return null;
        }
        LogUtil.debug(TAG, ""+request.url());
        // Passed on as the sent-at timestamp of a synthetic response.
        long time = System.currentTimeMillis();
        // count is this request's sequence number in the current window, 1 when the window has
        // lapsed. Tiers are checked from the highest down, so a count falls into the strictest
        // tier it exceeds: 2500 exceeds 2400 but not 36000, so the next window lasts 300 seconds
        // and this request gets an empty response. Thresholds are 120, 240, 600, 2400 and 36000,
        // with windows of 5, 10, 60, 300 and 1440 seconds.
        long count = readRequestCount();
        if(count > 10 * 3600){
            return buildLimitResponse(request, time, count, 1440);
        }
        else if(count > 40 * 60){
            return buildLimitResponse(request, time, count, 300);
        }
        else if(count > 10 * 60){
            return buildLimitResponse(request, time, count, 60);
        }
        else if(count > 4 * 60){
            return buildLimitResponse(request, time, count, 10);
        }
        else if(count > 2 * 60){
            return buildLimitResponse(request, time, count, 5);
        }
        // Below every threshold, a header or body value that fails its pattern still yields an
        // empty response, with a one-second window.
        if(!matchesPatterns(headers)) {
            return buildLimitResponse(request, time, count, 1);
        }
        if(!matchesPatterns(body)) {
            return buildLimitResponse(request, time, count, 1);
        }
        // Normal case: the count is saved with a one-second window but null is returned, so the
        // request goes out. Each save moves the expiry to now plus the window, so the count grows
        // only while requests arrive less than the window apart; a longer gap resets it to 1 on
        // the next read.
        return buildLimitResponse(null, time, count, 1);
    }

    /**
     * Returns false at the first entry whose key has a pattern in patternsByKey and whose value
     * contains no match; a null map, an empty map and keys without a pattern all pass. intercept
     * supplies either the header map or the body map here.
     */
    public static boolean matchesPatterns(Map<String,String> headers) {
        if (headers == null) {
            return true;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            Pattern pattern = patternsByKey.get(key);
            if (pattern != null) {
                Matcher matcher = pattern.matcher(value);
                if (!matcher.find()) {
                    // Logs the offending key and value before rejecting.
                    LogUtil.debug(TAG, "" + key + "" + value);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Takes Object so any stream or writer, or null, can be passed. Flushing before closing pushes
     * buffered data into the underlying stream, and IOExceptions from either step are dropped so
     * cleanup in finally blocks cannot throw.
     */
    public static void closeQuietly(Object closeable){
        if(closeable instanceof Flushable) {
            try {
                ((Flushable)closeable).flush();
            } catch (IOException ignored) {
            }
        }

        if (closeable instanceof Closeable) {
            try {
                ((Closeable) closeable).close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Persists the count with an expiry blockTime seconds from now before deciding. A null request
     * means "not limited" and yields null; otherwise a synthetic 200 response with an empty
     * JSON-typed body is returned without touching the network.
     */
    public static Response buildLimitResponse(Request request, long time, long count, long blockTime){
        // Logs whether this is the pass-through case.
        LogUtil.debug(TAG, ""+(request == null));
        saveLimit(count, blockTime);
        return request == null ? null : new Response.Builder()
                .request(request)//请求信息
                .protocol(Protocol.HTTP_1_1)//协议
                .code(200)//请求成功
                .message("")//描述信息
                .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), ""))
                .sentRequestAtMillis(time)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build();
    }

    /**
     * Rebuilds a urlencoded body that is not already a FormBody into a FormBody so the later
     * branches can read and extend its fields; FormBody, MultipartBody, null bodies and other
     * content types are returned unchanged.
     */
    public static RequestBody normalizeBody(RequestBody body) {
        if (body instanceof FormBody || body instanceof MultipartBody ||
                body == null || body.contentType() == null ||
                !body.contentType().toString().contains("application/x-www-form-urlencoded")) {
            return body;
        }
        try {
            // The body is serialised into a buffer to read its text; the original body object is
            // returned only when parsing fails.
            Buffer b = new Buffer();
            body.writeTo(b);
            String s = b.readUtf8();
            Map<String,String> map = new HashMap<>();
            if(!s.isEmpty()) {
                // Text starting with "{" is taken as a JSON object despite the urlencoded type,
                // and each value is stringified with toString, so nested objects become their JSON
                // text.
                if (s.trim().startsWith("{")) {
                    JSONObject json = new JSONObject(s);
                    Iterator<String> it = json.keys();
                    while (it.hasNext()){
                        String key = it.next();
                        map.put(key, json.get(key).toString());
                    }
                } else if (s.contains("=")) {
                    // For "a=1&b=x%20y" this yields a -> "1" and b -> "x y"; split with limit 2
                    // keeps any further "=" inside the value, and a pair without "=" is dropped.
                    for (String pair : s.split("&")) {
                        String[] pairs = pair.split("=", 2);
                        if (pairs.length == 2) {
                            map.put(URLDecoder.decode(pairs[0], "UTF-8"), URLDecoder.decode(pairs[1], "UTF-8"));
                        }
                    }
                } else {
                    // Non-empty text that is neither JSON nor key=value pairs falls to the catch
                    // below, which returns the original body.
                    throw new IOException();
                }
            }
            // The rebuilt field order follows HashMap iteration, not the original order; empty
            // text gives an empty FormBody.
            FormBody.Builder newBodyBuilder = new FormBody.Builder();
            for(Map.Entry<String, String> entry : map.entrySet()){
                newBodyBuilder.add(entry.getKey(), entry.getValue());
            }
            return newBodyBuilder.build();
        } catch (IOException | JSONException e) {
            // JSON or decoding failures are printed and the body passes through untouched.
            e.printStackTrace();
            return body;
        }
    }

    /**
     * Sends the prepared request, returning early with a cached or rate-limited response, and
     * updates the cache afterwards. A cacheExpireSeconds of -1 or above 0 enables the cache; 0 and
     * other negatives disable it. headers and body are the maps collected in intercept and are
     * used only for the pattern checks in limitRequest.
     */
    public static Response proceedWithCache(Chain chain, Request.Builder builder, Map<String,String> headers, Map<String,String> body,
                                             boolean forceCache, long cacheExpireSeconds, String cacheDelayTime, String cacheExclude,
                                             int connectTimeout, int readTimeout, int writeTimeout) throws IOException {
        Request request = builder.build();
        logStep("********obtain cache********");
        // 尝试从缓存中获取响应
        Response cacheResponse = null;
        // With caching enabled, a response found under cacheExclude is returned at once unless
        // forceCache is set; with force it is kept in cacheResponse and may still be returned
        // below.
        if(cacheExpireSeconds > 0 || cacheExpireSeconds == -1){
            cacheResponse = ResponseCacheUtil.findCachedResponse(request, cacheExclude);
            if(!forceCache && cacheResponse != null){
                return cacheResponse;
            }
        }
        // A value of 0 or less leaves the chain's own timeout; intercept passes 0 when no timeout
        // header was given.
        if(connectTimeout > 0){
            chain.withConnectTimeout(connectTimeout, TimeUnit.SECONDS);
        }
        if(readTimeout > 0){
            chain.withReadTimeout(readTimeout, TimeUnit.SECONDS);
        }
        if(writeTimeout > 0){
            chain.withWriteTimeout(writeTimeout, TimeUnit.SECONDS);
        }
        logStep("********obtain procees********");
        Response response;
        // Timing starts before the limit check, so a failure report includes that time.
        long send = System.nanoTime();
        try {
            // The limit check runs only after a cache miss or with force set, so cached responses
            // do not count against the limit; a limited response returns before any logging, cache
            // update or LogUploader call.
            Response limitResponse = limitRequest(request, headers, body);
            if(limitResponse != null){
                return limitResponse;
            }
            response = chain.proceed(request);
        } catch (Exception e) {
            long t = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - send);
            ClientManager.getInstance().sendNet(request.url().toString(), t, e.toString());
            throw e;
        }
        long t = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - send);
        // Success and failure go to different ClientManager calls; the failure message holds the
        // status code and, with force set, the cached response that may be returned instead.
        if(response.isSuccessful()) {
            ClientManager.getInstance().sendNetLog(request.url().toString(), t);
        } else{
            ClientManager.getInstance().sendNet(request.url().toString(), t, response.code()+" "+(cacheResponse == null ? "NULL" : cacheResponse.toString()));
        }
        logStep("********obtain save cache********");
        // The cache is written only for a successful response when
        // ResponseCacheUtil.hasEntry(cacheDelayTime) is true; in every other case the entry keyed
        // by cacheDelayTime is removed, including when caching is disabled.
        if(cacheExpireSeconds > 0 || cacheExpireSeconds == -1) {
            if (response.isSuccessful() && ResponseCacheUtil.hasEntry(cacheDelayTime)) {
                cacheResponse = ResponseCacheUtil.saveDelayedResponse(cacheDelayTime, request, response, cacheExpireSeconds, cacheExclude);
            } else {
                ResponseCacheUtil.removeEntry(cacheDelayTime);
            }
        } else {
            ResponseCacheUtil.removeEntry(cacheDelayTime);
        }
        logStep("********end********");
        // A non-null cacheResponse wins: either the one just saved or, with force set and a failed
        // network response, the one found before sending. For example, force=true with a cached
        // entry and a 500 from the server returns the cached entry.
        response = cacheResponse == null ? response : cacheResponse;
        // Network and cached results alike pass through LogUploader before being returned.
        LogUploader.getInstance().readCacheServer(response);
        return response;
    }

    /**
     * Decrypts the file with a cipher keyed from the trimmed package name and returns only its
     * first line; a missing, non-regular or unreadable file, or an IOException, gives null.
     */
    public static String readEncryptedLine(File f){
        String s = null;
        if(f.exists() && f.isFile() && f.canRead()) {
            FileInputStream fis = null;
            CipherInputStream cis = null;
            InputStreamReader isr = null;
            BufferedReader br = null;
            try {
                fis = new FileInputStream(f);
                Cipher cipher = CryptoUtil.createDecryptCipher(AD.getPackageNameTrimmed());
                cis = new CipherInputStream(fis, cipher);
                isr = new InputStreamReader(cis);
                br = new BufferedReader(isr);
                s = br.readLine();
            } catch (IOException ignored) {
            } finally {
                // Closed from the outermost wrapper inward; closeQuietly ignores the nulls left
                // when opening failed part-way.
                closeQuietly(br);
                closeQuietly(isr);
                closeQuietly(cis);
                closeQuietly(fis);
            }
        }
        return s;
    }

    /**
     * Returns 1 when the directory or file is missing, empty or unparsable, or when its stored
     * expiry has passed; otherwise the stored count plus one. The file holds "expire,count" with
     * expire in server milliseconds: for "5000,7" read at server time 4000 the window is open and
     * 8 is returned, while at 6000 it is 1.
     */
    public static long readRequestCount() {
        File dir = new File(AdManager.getAppContext().getFilesDir(), "zyFile");
        long count = 1;
        if(dir.exists() && dir.isDirectory()){
            File f = new File(dir, "limits");
            // The read lock is taken only when there is a non-empty file to read.
            if (f.exists() && f.length() > 0) {
                fileLock.readLock().lock();
                try {
                    // A null line or malformed text throws here and is swallowed by the empty
                    // catch, leaving count at 1.
                    String s = readEncryptedLine(f);
                    String[] parts = s.split(",");
                    long expire = Long.parseLong(parts[0]);
                    long now = LogUploader.currentServerMillis();
                    LogUtil.debug(TAG, "" + expire + "/" + now);
                    // An expiry of 0 or less is not treated as lapsed, so such a stored count
                    // keeps growing.
                    if (!(expire > 0 && expire <= now)) {
                        count = Long.parseLong(parts[1]);
                        count += 1;
                    }
                } catch (Exception e) {
                }
                fileLock.readLock().unlock();
            }
        }
        LogUtil.debug(TAG, ""+count);
        return count;
    }

    /**
     * Overwrites f with s encrypted under the package-name cipher; returns false if the file
     * cannot be created or written, or if an IOException occurs.
     */
    public static boolean writeEncrypted(File f, String s){
        FileOutputStream fos = null;
        CipherOutputStream cos = null;
        OutputStreamWriter osw = null;
        BufferedWriter bw = null;
        try {
            // An existing file is used only if writable; a missing one is created first.
            if(f.exists() ? !f.canWrite() : !f.createNewFile()){
                return false;
            }
            fos = new FileOutputStream(f);
            Cipher cipher = CryptoUtil.createEncryptCipher(AD.getPackageNameTrimmed());
            cos = new CipherOutputStream(fos, cipher);
            osw = new OutputStreamWriter(cos);
            bw = new BufferedWriter(osw);
            // No newline is written; readEncryptedLine reads this single line back.
            bw.write(s);
            return true;
        } catch (IOException ignored) {
        } finally {
            // The writers are flushed and closed before the CipherOutputStream so all text reaches
            // the cipher before it writes its final block on close.
            closeQuietly(bw);
            closeQuietly(osw);
            closeQuietly(cos);
            closeQuietly(fos);
        }
        return false;
    }

    /**
     * Records count with a window of expire seconds under the write lock; for expire 5 at server
     * time 4000 the file receives "9000," followed by the count.
     */
    public static void saveLimit(long count, long expire){
        Lock lock = fileLock.writeLock();
        lock.lock();

        File dir = new File(AdManager.getAppContext().getFilesDir(), "zyFile");
        // A missing directory is created; a plain file sitting at the directory path is deleted.
        if(!dir.exists()){
            dir.mkdirs();
        } else {
            if(dir.isFile()) {
                dir.delete();
            }
        }
        long now = LogUploader.currentServerMillis();
        // Server time is used here and in readRequestCount, so expiry and check compare against
        // the same clock.
        long nextTime = now + TimeUnit.SECONDS.toMillis(expire);
        LogUtil.debug(TAG, ""+count+""+nextTime+"/"+now);
        writeEncrypted(new File(dir, "limits"), nextTime+","+count);

        lock.unlock();
    }

    /**
     * Reads the control headers, removes each from the outgoing request so they are not sent,
     * applies the URL, timeout, cache and force options, then takes one of four paths depending on
     * whether default parameters (no exclude header) and a token are wanted.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // 原始的请求
        logStep("********start********");
        // originalRequest stays unchanged for reading; all edits go to builder.
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        //设置可变的url
        logStep("********url********");
        // Only the first value of each control header is used.
        List<String> urlNew = originalRequest.headers("url");
        HttpUrl httpUrlNew = null;
        boolean urlChange = false;
        if(urlNew != null && urlNew.size() > 0){
            // Removed before parsing, so even an unusable value is not sent on.
            builder.removeHeader("url");
            String newUrlValue = urlNew.get(0).trim();
            logStep("********url********-->"+newUrlValue);
            if(LogUtil.isNotEmpty(newUrlValue)) {
                try {
                    // urlChange is set even if parsing yields null; the null checks below then
                    // skip that part.
                    httpUrlNew = HttpUrl.parse(newUrlValue);
                    urlChange = true;
                } catch (IllegalArgumentException e) {
                    //ignore
                }
            }
        }
        logStep("********baseUrl********");
        List<String> baseUrlNew = originalRequest.headers("url_base");
        HttpUrl httpBaseUrlNew = null;
        if(baseUrlNew != null && baseUrlNew.size() > 0){
            builder.removeHeader("url_base");
            String newBaseUrlValue = baseUrlNew.get(0).trim();
            logStep("********baseUrl********-->"+newBaseUrlValue);
            if(LogUtil.isNotEmpty(newBaseUrlValue)) {
                try {
                    // The literal value news selects ServerUrls.juheUrl; anything else is parsed
                    // as a URL whose scheme, host and port replace the original's.
                    if(newBaseUrlValue.equals("news")){
                        httpBaseUrlNew = HttpUrl.parse(ServerUrls.juheUrl);
                    } else {
                        httpBaseUrlNew = HttpUrl.parse(newBaseUrlValue);
                    }
                    urlChange = true;
                } catch (IllegalArgumentException e) {
                    //ignore
                }
            }
        }
        logStep("********urlPath********");
        List<String> pathUrlNew = originalRequest.headers("url_path");
        HttpUrl httpPathUrlNew = null;
        if(pathUrlNew != null && pathUrlNew.size() > 0){
            builder.removeHeader("url_path");
            String newPathUrlValue = pathUrlNew.get(0).trim();
            logStep("********urlPath********-->"+newPathUrlValue);
            if(LogUtil.isNotEmpty(newPathUrlValue)) {
                try {
                    // A value starting with http is parsed as a full URL; otherwise the path is
                    // placed after the original scheme and host, so "v2/list" and "/v2/list" give
                    // the same result. Only the encoded path of this URL is used below.
                    if(newPathUrlValue.startsWith("http")){
                        httpPathUrlNew = HttpUrl.parse(newPathUrlValue);
                    } else {
                        httpPathUrlNew = HttpUrl.parse(""+originalRequest.url().scheme()+"://"+originalRequest.url().host()+(newPathUrlValue.startsWith("/") ? "" : "/")+newPathUrlValue+"");
                    }
                    urlChange = true;
                } catch (IllegalArgumentException e) {
                    //ignore
                }
            }
        }
        logStep("********urlChange********");
        // Overrides apply in the order url, url_base, url_path, so a later header wins for the
        // parts it sets: url_base replaces the url header's scheme, host and port, and url_path
        // replaces its path.
        if(urlChange){
            HttpUrl.Builder u = originalRequest.url().newBuilder();
            if(httpUrlNew != null){
                u.scheme(httpUrlNew.scheme())
                        .host(httpUrlNew.host())
                        .port(httpUrlNew.port());
                u.encodedPath(httpUrlNew.encodedPath());
                if(httpUrlNew.querySize() > 0){
                    // Looks for "?" in the whole URL string, so an original request with a query
                    // triggers the merge.
                    if(u.toString().contains("?")) {
                        //transfer param from origin url
                        HttpUrl builied = u.build();
                        // Original parameters go in first and new ones after, so on a duplicate
                        // name the new value wins: original a=1&b=2 with new b=3&c gives a=1, b=3
                        // and c without a value. Values stay encoded, and the rebuilt query
                        // follows HashMap order.
                        HashMap<String, String> queryMap = new HashMap<>(builied.querySize() + httpUrlNew.querySize());
                        String[] querys = u.build().encodedQuery().split("&");
                        for (String query : querys) {
                            String[] pair = query.split("=", 2);
                            queryMap.put(pair[0], pair.length > 1 ? pair[1] : null);
                        }
                        querys = httpUrlNew.encodedQuery().split("&");
                        for (String query : querys) {
                            String[] pair = query.split("=", 2);
                            queryMap.put(pair[0], pair.length > 1 ? pair[1] : null);
                        }
                        StringBuilder sb = new StringBuilder();
                        for (Map.Entry<String,String> entry : queryMap.entrySet()) {
                            sb.append(entry.getKey()).append(entry.getValue() == null ? "" : "=" + entry.getValue()).append("&");
                        }
                        if(sb.length() > 0) {
                            u.encodedQuery(sb.toString().substring(0, sb.length() - 1));
                        }
                    } else {
                        // Without an original query the new query is copied as is.
                        u.encodedQuery(httpUrlNew.encodedQuery());
                    }
               }
            }
            if(httpBaseUrlNew != null){
                u.scheme(httpBaseUrlNew.scheme())
                        .host(httpBaseUrlNew.host())
                        .port(httpBaseUrlNew.port());
            }
            if(httpPathUrlNew != null){
                u.encodedPath(httpPathUrlNew.encodedPath());
            }
            LogUtil.info(TAG, "change url oldUrl:"+originalRequest.url().toString());
            // The rebuilt URL keeps the original's user info and fragment, and its query unless
            // replaced above.
            builder.url(u.build());
            LogUtil.info(TAG, "change url newUrl:"+u.toString());
            logStep("********urlChange********-->"+u.toString());
        }
        //设置可变的超时时长
        List<String> timeouts = originalRequest.headers("timeout");
        //connect连接,read响应,write发送
        int connectTimeout = 0;
        int readTimeout = 0;
        int writeTimeout = 0;
        // With a matching header each timeout becomes the given number or, for an empty group, the
        // AdRequestManager default; with no header or no match they stay 0 and proceedWithCache
        // leaves the chain's timeouts alone.
        if(timeouts != null && timeouts.size() > 0) {
            builder.removeHeader("timeout");
            String timeoutsValue = timeouts.get(0).trim();
            Matcher matcher = blankPattern.matcher(timeoutsValue);
            if(matcher.matches()) {
                String connect = matcher.group(1);
                if(LogUtil.isEmpty(connect)){
                    connectTimeout = AdRequestManager.getConnectTimeout();
                } else {
                    connectTimeout = Integer.parseInt(connect);
                }
                LogUtil.info(TAG, "change connect timeout:"+connectTimeout);
                String read = matcher.group(2);
                if(LogUtil.isEmpty(read)){
                    readTimeout = AdRequestManager.getReadTimeout();
                } else {
                    readTimeout = Integer.parseInt(read);
                }
                LogUtil.info(TAG, "change read timeout:"+readTimeout);
                String write = matcher.group(3);
                if(LogUtil.isEmpty(write)){
                    writeTimeout = AdRequestManager.getWriteTimeout();
                } else {
                    writeTimeout = Integer.parseInt(write);
                }
                LogUtil.info(TAG, "change write timeout:"+writeTimeout);
            }
        }
        logStep("********cacheDelay********");
        List<String> cacheDelays = originalRequest.headers("cache_delay");
        String cacheDelayTime = null;
        // Any value is kept, even an empty one; the isNotEmpty check below decides whether the
        // caching headers are read.
        if(cacheDelays != null && cacheDelays.size() > 0) {
            builder.removeHeader("cache_delay");
            String cacheDelaysValue = cacheDelays.get(0).trim();
            logStep("********cachecacheDelay*******-->"+cacheDelaysValue);
            cacheDelayTime = cacheDelaysValue;
        }
        //设置可变的缓存时长
        logStep("********cache********");
        long cacheExpireSeconds;
        String cacheExclude = null;
        // cache and cache_exclude are honoured only with a non-empty cache_delay; otherwise both
        // are stripped and caching is off.
        if(LogUtil.isNotEmpty(cacheDelayTime)) {
            List<String> caches = originalRequest.headers("cache");
            if (caches != null && caches.size() > 0) {
                builder.removeHeader("cache");
                String cacheValue = caches.get(0).trim();
                logStep("********cache********-->" + cacheValue);
                if (LogUtil.isNotEmpty(cacheValue)) {
                    try {
                        // cache: 300 enables a 300-second cache and -1 also enables it; any other
                        // non-positive number, unparsable text or an empty value leaves caching
                        // off.
                        cacheExpireSeconds = Long.parseLong(cacheValue);
                    } catch (NumberFormatException e) {
                        cacheExpireSeconds = 0;
                        e.printStackTrace();
                    }
                } else {
                    cacheExpireSeconds = 0;
                }
            } else {
                cacheExpireSeconds = 0;
            }
            List<String> caches_exclude = originalRequest.headers("cache_exclude");
            if (caches_exclude != null && caches_exclude.size() > 0) {
                builder.removeHeader("cache_exclude");
                String value = caches_exclude.get(0).trim();
                logStep("********cacheExclude********-->" + value);
                // An empty exclude value becomes null.
                if (!LogUtil.isNotEmpty(value)) {
                    value = null;
                }
                cacheExclude = value;
            }
        } else {
            builder.removeHeader("cache");
            builder.removeHeader("cache_exclude");
            cacheExpireSeconds = 0;
        }
        //设置是否强制请求网络
        logStep("********cacheForce********");
        List<String> forces = originalRequest.headers("force");
        boolean forceCache;
        if(forces != null && forces.size() > 0) {
            builder.removeHeader("force");
            String forcesValue = forces.get(0).trim();
            logStep("********cacheForce********-->"+forcesValue);
            if(LogUtil.isNotEmpty(forcesValue)){
                // Boolean.parseBoolean returns true only for "true" in any letter case, so values
                // such as "1" or "yes" leave force off.
                forceCache = Boolean.parseBoolean(forcesValue);
            } else {
                forceCache = false;
            }
        } else {
            forceCache = false;
        }
        //设置是否包含在拦截范围内
        logStep("********include********");
        List<String> excludeUrls = originalRequest.headers("exclude");
        boolean include;
        // Only the presence of the header matters; its value is never read.
        if(excludeUrls != null && excludeUrls.size() > 0) {
            builder.removeHeader("exclude");
            logStep("********urlChange********-->");
            include = false;
        } else {
            include = true;
        }
        //生成可变的token并插入请求参数中
        logStep("********token********");
        List<String> tokens = originalRequest.headers("token");
        String[] tokenLink = null;
        String[] tokenLinks = null;
        String tokenKey = null;
        boolean token;
        if(tokens != null && tokens.size() > 0) {
            builder.removeHeader("token");
            // Unlike the other control headers this value is not trimmed, so leading spaces make
            // the pattern fail.
            String tokenValue = tokens.get(0);
            logStep("********token********-->" + tokenValue);
            if(LogUtil.isNotEmpty(tokenValue)) {
                Matcher matcher = keyLinkPattern.matcher(tokenValue);
                if (matcher.matches()) {
                    String key = matcher.group(1);
                    String link = matcher.group(2);
                    if(LogUtil.isNotEmpty(link)) {
                        // "key:sign,link:uid_ts" gives tokenLinks ["uid", "ts"] and tokenKey
                        // "sign"; with an empty key the field name becomes "token". tokenLink is
                        // sized to receive the resolved values in the same order.
                        tokenLinks = link.split("_");
                        tokenLink = new String[tokenLinks.length];
                        tokenKey = key;
                        if (LogUtil.isEmpty(tokenKey)) {
                            tokenKey = "token";
                        }
                        token = true;
                    } else {
                        token = false;
                    }
                } else {
                    token = false;
                }
            } else {
                token = false;
            }
        } else {
            token = false;
        }
        logStep("********include token********-->include: "+include+", hasToken: "+token);
        // These end up as the header and body values checked by matchesPatterns in limitRequest;
        // null skips that check.
        Map<String, String> headerReal;
        Map<String, String> bodys;
        // Defaults plus token: default headers and body fields are added first, then the token is
        // computed from the combined values.
        if(include && token) {
            RequestBody newBody = null;
            // Built from builder so header removals and additions above are reflected; names keep
            // their case, but a repeated header keeps only its last value.
            Headers headers = builder.build().headers();
            //copy所有的属性,并保持名称大小写
            headerReal = new HashMap<>(headers.size(),1);
            for(int i = 0; i < headers.size(); i++) {
                headerReal.put(headers.name(i), headers.value(i));
            }
            for(Map.Entry<String, String> defaultHeader : extraHeaders.entrySet()) {
                // A default is added only when no header of exactly that name exists, since
                // headerReal is a case-sensitive HashMap.
                if(!headerReal.containsKey(defaultHeader.getKey())) {
                    String value = defaultHeader.getValue();
                    switch (defaultHeader.getKey()){
                        // The o value is looked up and stored encrypted back into extraHeaders;
                        // while the lookup is empty an empty header is sent and the lookup is
                        // retried on the next request.
                        case "o": {
                            //oaid-->o
                            if(value == null) {
                                value = AD.getOaid();
                                if(LogUtil.isEmpty(value)){
                                    value = "";
                                } else {
                                    value = "" + CryptoUtil.encrypt(AD.getAppIdDefault(), value).replaceAll("\n|\r", "");
                                    // Replacing the value of an existing key is not a structural
                                    // change to the HashMap, so the loop's iterator stays valid.
                                    extraHeaders.put(defaultHeader.getKey(), value);
                                }
                            }
                            break;
                        }
                        case "o1":
                            // A stored o1 is reused only when it is 24 characters long; otherwise
                            // a new encrypted device id is generated and stored. Line breaks are
                            // stripped from encrypted text so it is a valid header value.
                            if(value == null || value.length() != 24) {
                                value = "" + CryptoUtil.encrypt(AD.getAppIdDefault(), AD.getNewDeviceId()).replaceAll("\n|\r", "");
                                extraHeaders.put(defaultHeader.getKey(), value);
                            }
                            break;
                        case "t1":
                            // t1 and v1 are computed fresh for every request and not stored.
                            value = ""+System.currentTimeMillis();
                            break;
                        case "v1":
                            value = AD.buildSecureCheckCode();
                            break;
                    }
                    // Recorded in headerReal too, so token links can refer to default headers.
                    headerReal.put(defaultHeader.getKey(), value);
                    builder.addHeader(defaultHeader.getKey(), value);
                }
            }
            //自动填补默认表单参数
            RequestBody oldBody = originalRequest.body();
            Object object;
            // Urlencoded text bodies become FormBody here, so the form branch handles them as
            // well.
            oldBody = normalizeBody(oldBody);
            if(oldBody instanceof FormBody) {
                // Builders are filled with the original fields and kept in object so uuid and
                // token fields can still be appended before building.
                FormBody.Builder bBuilder = new FormBody.Builder();
                FormBody formBody = (FormBody) oldBody;
                bodys = new HashMap<>(formBody.size(),1);
                for(int i = 0; i < formBody.size(); i++){
                    String name = formBody.name(i);
                    String value = formBody.value(i);
                    bodys.put(name, value);
                    bBuilder.add(name, value);
                }
                //自动补上body默认参数
                for(Map.Entry<String, String> bodyDefault : bodyDefaults.entrySet()) {
                    // Only keys the body lacks are added, so a caller-supplied value overrides a
                    // default.
                    if(!bodys.containsKey(bodyDefault.getKey())) {
                        String key = bodyDefault.getKey();
                        String value = bodyDefault.getValue();
                        bodys.put(key, value);
                        bBuilder.add(key, value);
                    }
                }
                object = bBuilder;
            } else if(oldBody instanceof MultipartBody) {
                MultipartBody.Builder bBuilder = new MultipartBody.Builder();
                MultipartBody multipartBody = (MultipartBody) oldBody;
                bodys = new HashMap<>(multipartBody.size(),1);
                // Field values are gathered only for token lookup; every part, files included, is
                // copied unchanged.
                List<MultipartBody.Part> parts = multipartBody.parts();
                for(int i = 0; i < multipartBody.size(); i++){
                    MultipartBody.Part part = parts.get(i);
                    Headers h = part.headers();
                    if(h != null && h.size() > 0) {
                        // The first part header is flattened, e.g. form-data; name="uid" becomes
                        // form-data;name=uid. Two segments mean a plain field whose body is read
                        // as its value when shorter than 1024 bytes; three segments record the
                        // second segment's value as the name and the third segment's value as its
                        // value.
                        String make = h.value(0).replace(" ", "").replace("\"", "");
                        String[] splits = make.split(";");
                        if (splits.length == 2) {
                            String[] maxs = splits[1].split("=");
                            if(maxs.length > 1 && part.body().contentLength() < 1024) {
                                String name = maxs[1];
                                Buffer buffer = new Buffer();
                                part.body().writeTo(buffer);
                                bodys.put(name, buffer.readUtf8());
                            }
                        } else if (splits.length == 3) {
                            String[] maxs = splits[1].split("=");
                            String[] mins = splits[2].split("=");
                            if(maxs.length > 1 && mins.length > 1) {
                                bodys.put(maxs[1], mins[1]);
                            }
                        }
                    }
                    // Parts are re-added unchanged; only default and token fields are new.
                    bBuilder.addPart(part);
                }
                //自动补上body默认参数
                for(Map.Entry<String, String> bodyDefault : bodyDefaults.entrySet()) {
                    if(!bodys.containsKey(bodyDefault.getKey())) {
                        String key = bodyDefault.getKey();
                        String value = bodyDefault.getValue();
                        bodys.put(key, value);
                        bBuilder.addFormDataPart(key, value);
                    }
                }
                object = bBuilder;
            } else {
                // JSON bodies are parsed into a JsonRequestBody; only string values are recorded,
                // so numeric or boolean fields cannot be referenced by a token link.
                if(oldBody != null && oldBody.contentType() != null && oldBody.contentType().toString().contains("application/json")){
                    JsonRequestBody requestBody = new JsonRequestBody(oldBody);
                    bodys = new HashMap<>(requestBody.json.length(), 1);
                    Iterator<String> it = requestBody.json.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        Object value = requestBody.get(key);
                        if (value instanceof String) {
                            bodys.put(key, (String) value);
                        }
                    }
                    for (Map.Entry<String, String> bodyDefault : bodyDefaults.entrySet()) {
                        if (!bodys.containsKey(bodyDefault.getKey())) {
                            String key = bodyDefault.getKey();
                            String value = bodyDefault.getValue();
                            bodys.put(key, value);
                            requestBody.put2(key, value);
                        }
                    }
                    object = requestBody;
                } else {
                    // Any other body, or none, leaves object null: no token is computed and the
                    // body is not rebuilt, although default headers were still added.
                    object = null;
                    bodys = new HashMap<>(0,1);
                }
            }
            if(object != null){
                for(int i=0;i<tokenLinks.length;i++) {
                    int type = 0;
                    String link = tokenLinks[i];
                    String value;
                    // Each link is resolved in order: body fields, request headers, body defaults,
                    // default headers, then the special name uuid, which generates a fresh value
                    // and adds it to the body; an unknown name contributes an empty string.
                    if (bodys.containsKey(link)) {
                        value = bodys.get(link);
                    } else if (headerReal.containsKey(link)) {
                        value = headerReal.get(link);
                    } else if (bodyDefaults.containsKey(link)) {
                        value = bodyDefaults.get(link);
                    } else if (extraHeaders.containsKey(link)){
                        value = extraHeaders.get(link);
                    } else if ("uuid".equals(link)){
                        //参与运算但不存在的参数
                        value = LogUtil.IdGenerator.newUuid();
                        type = 2;
                        bodys.put(link, value);
                    } else {
                        value = "";
                    }
                    tokenLink[i] = value;
                    if(type == 2) {
                        if(object instanceof FormBody.Builder) {
                            ((FormBody.Builder) object).add(link, value);
                        } else if(object instanceof MultipartBody.Builder) {
                            ((MultipartBody.Builder) object).addFormDataPart(link, value);
                        } else if(object instanceof JsonRequestBody){
                            ((JsonRequestBody) object).put2(link, value);
                        }
                    }
                    // Resolved values are written back, so a repeated link gets the same value:
                    // uuid_uuid uses one generated id twice.
                    bodys.put(link, value);
                }

                // LogUtil.IdGenerator.join combines the values in link order; the result is stored
                // in the body under tokenKey.
                String tokenValue = LogUtil.IdGenerator.join(tokenLink);
                bodys.put(tokenKey, tokenValue);
                if(object instanceof FormBody.Builder) {
                    // 将处理后的FormBody对象重新设置为原始Request的body
                    newBody = ((FormBody.Builder) object).add(tokenKey, tokenValue).build();
                } else if(object instanceof MultipartBody.Builder) {
                    // 将处理后的MultipartBody对象重新设置为原始Request的body
                    newBody = ((MultipartBody.Builder) object).addFormDataPart(tokenKey, tokenValue).build();
                } else if(object instanceof JsonRequestBody) {
                    // 将处理后的JsonObject对象重新设置为原始Request的body
                    ((JsonRequestBody) object).put2(tokenKey, tokenValue);
                    newBody = ((JsonRequestBody) object).toRequestBody();
                }
                // The method is kept and only the body is swapped.
                builder.method(originalRequest.method(), newBody);
            }
        } else if(token) {
            // Token without defaults: values found only in bodyDefaults or extraHeaders are added
            // to the request, so the token is built only from values that are actually sent.
            RequestBody newBody = null;
            Headers headers = builder.build().headers();
            //copy所有的属性,并保持名称大小写
            headerReal = new HashMap<>(headers.size(),1);
            for(int i = 0; i < headers.size(); i++) {
                headerReal.put(headers.name(i), headers.value(i));
            }

            RequestBody oldBody = originalRequest.body();
            Object object;
            oldBody = normalizeBody(oldBody);
            if(oldBody instanceof FormBody) {
                FormBody.Builder bBuilder = new FormBody.Builder();
                FormBody formBody = (FormBody) oldBody;
                bodys = new HashMap<>(formBody.size(),1);
                for(int i = 0; i < formBody.size(); i++){
                    String name = formBody.name(i);
                    String value = formBody.value(i);
                    bodys.put(name, value);
                    bBuilder.add(name, value);
                }
                object = bBuilder;
            } else if(oldBody instanceof MultipartBody) {
                MultipartBody.Builder bBuilder = new MultipartBody.Builder();
                MultipartBody multipartBody = (MultipartBody) oldBody;
                bodys = new HashMap<>(multipartBody.size(),1);
                List<MultipartBody.Part> parts = multipartBody.parts();
                for(int i = 0; i < multipartBody.size(); i++){
                    MultipartBody.Part part = parts.get(i);
                    Headers h = part.headers();
                    if(h != null && h.size() > 0) {
                        String make = h.value(0).replace(" ", "").replace("\"", "");
                        String[] splits = make.split(";");
                        if (splits.length == 2) {
                            String[] maxs = splits[1].split("=");
                            if(maxs.length > 1 && part.body().contentLength() < 1024) {
                                String name = maxs[1];
                                Buffer buffer = new Buffer();
                                part.body().writeTo(buffer);
                                bodys.put(name, buffer.readUtf8());
                            }
                        } else if (splits.length == 3) {
                            String[] maxs = splits[1].split("=");
                            String[] mins = splits[2].split("=");
                            if(maxs.length > 1 && mins.length > 1) {
                                bodys.put(maxs[1], mins[1]);
                            }
                        }
                    }
                    bBuilder.addPart(part);
                }
                object = bBuilder;
            } else {
                if(oldBody != null && oldBody.contentType() != null && oldBody.contentType().toString().contains("application/json")){
                    JsonRequestBody requestBody = new JsonRequestBody(oldBody);
                    bodys = new HashMap<>(requestBody.json.length(), 1);
                    Iterator<String> it = requestBody.json.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        Object value = requestBody.get(key);
                        if (value instanceof String) {
                            bodys.put(key, (String) value);
                        }
                    }
                    object = requestBody;
                } else {
                    object = null;
                    bodys = new HashMap<>(0,1);
                }
            }
            if(object != null){
                for(int i=0;i<tokenLinks.length;i++) {
                    int type = 0;
                    String link = tokenLinks[i];
                    String value;
                    if (bodys.containsKey(link)) {
                        value = bodys.get(link);
                    } else if (headerReal.containsKey(link)) {
                        value = headerReal.get(link);
                    } else if (bodyDefaults.containsKey(link)) {
                        value = bodyDefaults.get(link);
                        // type 2 marks a value to append to the body; type 1 below appends it as a
                        // header.
                        type = 2;
                    } else if (extraHeaders.containsKey(link)){
                        value = extraHeaders.get(link);
                        // The value is taken straight from extraHeaders, without the o, o1, t1 and
                        // v1 handling of the other branches.
                        type = 1;
                    } else if ("uuid".equals(link)){
                        //参与运算但不存在的参数
                        value = LogUtil.IdGenerator.newUuid();
                        type = 2;
                        bodys.put(link, value);
                    } else {
                        value = "";
                    }
                    tokenLink[i] = value;
                    if(type == 1){
                        // Added only to the outgoing request; its value is already recorded in
                        // bodys below.
                        builder.addHeader(link, value);
                    } else if(type == 2) {
                        if(object instanceof FormBody.Builder) {
                            ((FormBody.Builder) object).add(link, value);
                        } else if(object instanceof MultipartBody.Builder) {
                            ((MultipartBody.Builder) object).addFormDataPart(link, value);
                        } else if(object instanceof JsonRequestBody){
                            ((JsonRequestBody) object).put2(link, value);
                        }
                    }
                    bodys.put(link, value);
                }

                String tokenValue = LogUtil.IdGenerator.join(tokenLink);
                bodys.put(tokenKey, tokenValue);
                if(object instanceof FormBody.Builder) {
                    // 将处理后的FormBody对象重新设置为原始Request的body
                    newBody = ((FormBody.Builder) object).add(tokenKey, tokenValue).build();
                } else if(object instanceof MultipartBody.Builder) {
                    // 将处理后的MultipartBody对象重新设置为原始Request的body
                    newBody = ((MultipartBody.Builder) object).addFormDataPart(tokenKey, tokenValue).build();
                } else if(object instanceof JsonRequestBody) {
                    // 将处理后的JsonObject对象重新设置为原始Request的body
                    ((JsonRequestBody) object).put2(tokenKey, tokenValue);
                    newBody = ((JsonRequestBody) object).toRequestBody();
                }
                builder.method(originalRequest.method(), newBody);
            }
        } else if(include){
            // Defaults without token: the same header defaults as the first branch are added and
            // missing default fields go into the body, but no token is computed.
            Headers headers = builder.build().headers();
            //copy所有的属性,并保持名称大小写
            headerReal = new HashMap<>(headers.size(),1);
            for(int i = 0; i < headers.size(); i++) {
                headerReal.put(headers.name(i), headers.value(i));
            }
            for(Map.Entry<String, String> defaultHeader : extraHeaders.entrySet()) {
                if(!headerReal.containsKey(defaultHeader.getKey())) {
                    String value = defaultHeader.getValue();
                    switch (defaultHeader.getKey()) {
                        case "o": {
                            //oaid-->o
                            if (value == null) {
                                value = AD.getOaid();
                                if (LogUtil.isEmpty(value)) {
                                    value = "";
                                    builder.addHeader(defaultHeader.getKey(), value);
                                } else {
                                    value = "" + CryptoUtil.encrypt(AD.getAppIdDefault(), value).replaceAll("\n|\r", "");
                                    extraHeaders.put(defaultHeader.getKey(), value);
                                }
                            }
                            break;
                        }
                        case "o1":
                            if(value == null || value.length() != 24) {
                                value = "" + CryptoUtil.encrypt(AD.getAppIdDefault(), AD.getNewDeviceId()).replaceAll("\n|\r", "");
                                extraHeaders.put(defaultHeader.getKey(), value);
                            }
                            break;
                        case "t1":
                            value = ""+System.currentTimeMillis();
                            break;
                        case "v1":
                            value = AD.buildSecureCheckCode();
                            break;
                    }
                    headerReal.put(defaultHeader.getKey(), value);
                    builder.addHeader(defaultHeader.getKey(), value);
                }
            }

            RequestBody oldBody = originalRequest.body();
            oldBody = normalizeBody(oldBody);
            if(oldBody instanceof FormBody) {
                FormBody.Builder bBuilder = new FormBody.Builder();
                FormBody formBody = (FormBody) oldBody;
                bodys = new HashMap<>(formBody.size(),1);
                for(int i = 0; i < formBody.size(); i++){
                    String name = formBody.name(i);
                    String value = formBody.value(i);
                    bodys.put(name, value);
                    bBuilder.add(name, value);
                }
                //自动补上body默认参数
                for(Map.Entry<String, String> bodyDefault : bodyDefaults.entrySet()) {
                    if(!bodys.containsKey(bodyDefault.getKey())) {
                        String key = bodyDefault.getKey();
                        String value = bodyDefault.getValue();
                        bodys.put(key, value);
                        bBuilder.add(key, value);
                    }
                }
                // The rebuilt form replaces the original body under the same method.
                builder.method(originalRequest.method(), bBuilder.build());
            } else if(oldBody instanceof MultipartBody) {
                MultipartBody.Builder bBuilder = new MultipartBody.Builder();
                MultipartBody multipartBody = (MultipartBody) oldBody;
                bodys = new HashMap<>(multipartBody.size(),1);
                List<MultipartBody.Part> parts = multipartBody.parts();
                for(int i = 0; i < multipartBody.size(); i++){
                    MultipartBody.Part part = parts.get(i);
                    Headers h = part.headers();
                    if(h != null && h.size() > 0) {
                        String make = h.value(0).replace(" ", "").replace("\"", "");
                        String[] splits = make.split(";");
                        if (splits.length == 2) {
                            String[] maxs = splits[1].split("=");
                            if(maxs.length > 1 && part.body().contentLength() < 1024) {
                                String name = maxs[1];
                                Buffer buffer = new Buffer();
                                part.body().writeTo(buffer);
                                bodys.put(name, buffer.readUtf8());
                            }
                        } else if (splits.length == 3) {
                            String[] maxs = splits[1].split("=");
                            String[] mins = splits[2].split("=");
                            if(maxs.length > 1 && mins.length > 1) {
                                bodys.put(maxs[1], mins[1]);
                            }
                        }
                    }
                    bBuilder.addPart(part);
                }
                //自动补上body默认参数
                for(Map.Entry<String, String> bodyDefault : bodyDefaults.entrySet()) {
                    if(!bodys.containsKey(bodyDefault.getKey())) {
                        String key = bodyDefault.getKey();
                        String value = bodyDefault.getValue();
                        bodys.put(key, value);
                        bBuilder.addFormDataPart(key, value);
                    }
                }
                builder.method(originalRequest.method(), bBuilder.build());
            } else {
                if(oldBody != null && oldBody.contentType() != null && oldBody.contentType().toString().contains("application/json")) {
                    JsonRequestBody requestBody = new JsonRequestBody(oldBody);
                    bodys = new HashMap<>(requestBody.json.length(), 1);
                    Iterator<String> it = requestBody.json.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        Object value = requestBody.get(key);
                        if (value instanceof String) {
                            bodys.put(key, (String) value);
                        }
                    }
                    //自动补上body默认参数
                    for (Map.Entry<String, String> bodyDefault : bodyDefaults.entrySet()) {
                        if (!bodys.containsKey(bodyDefault.getKey())) {
                            String key = bodyDefault.getKey();
                            String value = bodyDefault.getValue();
                            bodys.put(key, value);
                            requestBody.put2(key, value);
                        }
                    }
                    builder.method(originalRequest.method(), requestBody.toRequestBody());
                } else {
                    // Bodies that are not form, multipart or JSON are sent as they are, after any
                    // urlencoded conversion, and bodys stays null so matchesPatterns skips the
                    // body check.
                    bodys = null;
                    builder.method(originalRequest.method(), oldBody);
                }
            }
        } else {
            // With exclude and no token nothing is added and both maps are null, so only the cache
            // and the rate limit apply.
            bodys = null;
            headerReal = null;
        }
        // Headers and body are final here; proceedWithCache builds the request from builder.
        return proceedWithCache(chain, builder, headerReal, bodys, forceCache, cacheExpireSeconds, cacheDelayTime, cacheExclude, connectTimeout, readTimeout, writeTimeout);
    }

    /**
     * Does nothing, so the step messages built in intercept are discarded.
     */
    public static void logStep(String msg){
    }

    /**
     * Wraps a JSON request body as a mutable JSONObject so fields can be added before re-encoding;
     * body is kept for its content type.
     */
    public static class JsonRequestBody {
        public RequestBody body;
        public JSONObject json;
        /**
         * Reads the whole body once at construction; unreadable or non-object JSON raises an
         * unchecked RuntimeException, which intercept does not catch.
         */
        public JsonRequestBody(RequestBody body) {
            try {
                this.body = body;
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                String s = buffer.readUtf8();
                this.json = new JSONObject(s);
            } catch (JSONException | IOException e) {
                throw new RuntimeException(e);
            }
        }

        public void put2(String key, String value) {
            try {
                // An existing key is overwritten.
                this.json.put(key, value);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        public RequestBody toRequestBody() {
            // Re-encodes the current JSON under the original content type; key order follows the
            // JSONObject.
            RequestBody r = RequestBody.create(body.contentType(), json.toString());
            return r;
        }

        public Object get(String key) {
            try {
                // intercept calls this only with keys from json.keys(), so the JSONException case
                // does not arise there.
                return json.get(key);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
