/*
 * Caches OkHttp responses on disk under zyCache in the app cache directory, with one folder per
 * request key. buildCacheKey hashes a request's method, host, port, kept parameters and kept
 * headers into that key. findCachedResponse checks the key's expiry file, then decrypts and
 * deserializes the stored response. saveDelayedResponse works with tokens reserved by newUniqueKey
 * and serializes the response into an in-memory Entry in cacheEntries. Fair per-key locks from
 * keyLock order the readers, savers and the two cleanup passes, and clearLock keeps clearAll and
 * clearExpired from overlapping.
 */
package com.by.zhangying.adhelper.https.interceptor;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.config.AD;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.Flushable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import util.CryptoUtil;
import util.LogUtil;
import util.PrefsStore;

public class ResponseCacheUtil {
    /**
     * Set to the request being read only while readLock is held in findCachedResponse, and reset
     * to null afterward.
     */
    public static Request currentRequest;
    /**
     * Fair lock that serializes cache reads, so only one read sets currentRequest at a time.
     */
    public static ReentrantLock readLock = new ReentrantLock(true);
    /**
     * Taken by clearAll with a blocking lock and by clearExpired with tryLock, so two cleanup
     * passes never overlap.
     */
    public static ReentrantLock clearLock = new ReentrantLock(true);
    /**
     * Guards the creation of entries in keyLocks inside keyLock.
     */
    public static ReentrantLock keyLocksGuard = new ReentrantLock(true);
    /**
     * One fair lock per cache key, created on first use and kept for the life of the process.
     */
    public static Map<String, ReentrantLock> keyLocks = new HashMap<String, ReentrantLock>(2, 1);
    /**
     * Maps tokens from newUniqueKey to their Entry. A token maps to null until saveDelayedResponse
     * stores an entry, and the map is only mutated inside synchronized (ResponseCacheUtil.class).
     */
    public static Map<String, Entry> cacheEntries = new HashMap<String, Entry>(2);


    /**
     * In-memory saved response: key is the hashed cache key, data holds the ObjectOutputStream
     * bytes of a ResponseCache, and expireAt is the expiry in epoch millis as a string, or "-1"
     * for no expiry.
     */
    public static class Entry {
        public String key;
        public byte [] data;
        public String expireAt;

        public Entry(String key, byte[] data, String expireAt) {
            this.key = key;
            this.data = data;
            this.expireAt = expireAt;
        }
    }

    /**
     * Replaces any existing entry for the token, under the same class monitor used by newUniqueKey
     * and removeEntry.
     */
    public static void putEntry(String token, Entry e) {
        synchronized (ResponseCacheUtil.class) {
            cacheEntries.put(token, e);
        }
    }

    /**
     * Compares the stored last-clear date with today's yyyy-MM-dd. On a first run the default ""
     * never matches, so a sweep is scheduled. The date itself is written by clearExpired.
     */
    public static void clearIfNewDay() {
        String today = PrefsStore.getInstance().getStringOrDefault("SP_CACHE_CLEAR_CHECK", "");
        if (!today.equals(LogUtil.DateUtil.format("yyyy-MM-dd"))) {
            clearExpiredAsync();
        }
    }

    /**
     * Flushes before closing so buffered output gets written. IOExceptions from either step are
     * ignored, and null is a no-op.
     */
    public static void closeQuietly(Object o) {
        if (o != null) {
            if (o instanceof Flushable) {
                try {
                    ((Flushable)o).flush();
                }
                catch (IOException e) {
                }
            }
            if (o instanceof Closeable) {
                try {
                    ((Closeable)o).close();
                }
                catch (IOException e) {
                }
            }
        }
    }

    public static Response findCachedResponse(Request request, String excludeKeys) {
        Response localResp = null;
        String key = null;
        try {
            // If building the key throws, key stays null, and the emptiness check below turns that
            // into a miss.
            key = buildCacheKey(request, excludeKeys);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.log("ResponseCacheUtil", "findCacheResponse single: " + key);
        if (LogUtil.isNotEmpty(key)) {
            // The layout is zyCache/<key>/<key> for the encrypted response and
            // zyCache/<key>/<key>e for the expiry. cacheDirFor creates the folder if it is absent.
            File rootDir = cacheDirFor(key);
            // "<key>e" holds the expiry time in millis, -1 meaning it never expires
            File f = createCacheFile(rootDir, key + "e");
            long ntime = System.currentTimeMillis();
            // createCacheFile makes an empty expiry file if none existed. A file stamped at or
            // after the current time is also treated as a miss.
            if (!f.exists() || !f.isFile() || f.lastModified() >= ntime) {
                return null;
            }
            long exefTime;
            try {
                // An empty expiry file makes readFirstLine return null, and Long.parseLong(null)
                // throws NumberFormatException, so a freshly created file ends as a miss here.
                exefTime = Long.parseLong(readFirstLine(f));
            }
            catch (NumberFormatException e) {
                LogUtil.log("ResponseCacheUtil", "findCacheResponse error " + e.getLocalizedMessage());
                return null;
            }
            LogUtil.log("ResponseCacheUtil", "findCacheResponse end: " + exefTime + " " + ntime);
            // Example: an expiry of 1060000 read at time 1000000 is still valid, but read at
            // 1070000 it is a miss. Stale folders are left for clearExpired to remove.
            if (exefTime > ntime || exefTime == -1) {
                f = createCacheFile(rootDir, key);
                if (f.exists() && f.isFile() && f.canRead()) {
                    // readLock is taken before currentRequest is set, so concurrent reads cannot
                    // overwrite each other's value.
                    readLock.lock();
                    currentRequest = request;

                    FileInputStream fis = null;
                    CipherInputStream cis = null;
                    ObjectInputStream ois = null;
                    try {
                        fis = new FileInputStream(f);
                        // The cipher is derived from the trimmed package name, so the file must
                        // have been written with the matching encryption or deserialization fails.
                        Cipher cipher = CryptoUtil.createDecryptCipher(AD.getPackageNameTrimmed());
                        cis = new CipherInputStream(fis, cipher);
                        ois = new ObjectInputStream(cis);
                        ResponseCache cache = (ResponseCache)ois.readObject();
                        localResp = cache.build();
                    }
                    catch (IOException | ClassNotFoundException e) {
                        LogUtil.log("ResponseCacheUtil", "findCacheResponse error " + e.getLocalizedMessage());
                        e.printStackTrace();
                        // A corrupt or undecryptable entry removes its whole key folder, expiry
                        // file included, so the next lookup misses cleanly.
                        LogUtil.FileUtils.deleteFile(rootDir.getAbsolutePath());
                    }
                    finally {
                        // Closed outermost first. closeQuietly ignores the nulls left when opening
                        // fails partway through.
                        closeQuietly(ois);
                        closeQuietly(cis);
                        closeQuietly(fis);
                    }
                    currentRequest = null;
                    readLock.unlock();
                }
            }
        }
        // Runs on every lookup, hit or miss, and may schedule the daily expiry sweep on a
        // background executor.
        clearIfNewDay();

        return localResp;
    }

    /**
     * Double-checked creation: the unguarded get serves locks that already exist, and the second
     * get under keyLocksGuard stops two threads from each putting a different lock for one key.
     * Later calls for the same key return the same lock.
     */
    public static ReentrantLock keyLock(String key) {
        ReentrantLock l = keyLocks.get(key);
        if (l == null) {
            keyLocksGuard.lock();
            l = keyLocks.get(key);
            if (l == null) {
                l = new ReentrantLock(true);
                keyLocks.put(key, l);
            }
            keyLocksGuard.unlock();
        }
        return l;
    }

    /**
     * Draws IDs until one is not already in cacheEntries, then reserves it with a null value so
     * that hasEntry reports it before anything is saved.
     */
    public static String newUniqueKey() {
        String key = LogUtil.IdGenerator.next();
        synchronized (ResponseCacheUtil.class) {
            while (cacheEntries.containsKey(key)) {
                key = LogUtil.IdGenerator.next();
            }
            cacheEntries.put(key, null);
        }
        return key;
    }

    /**
     * Always attempts creation, so the returned file exists unless creation failed. A directory at
     * that path is deleted first, and creation errors are only printed.
     */
    public static File createCacheFile(File folder, String name) {
        File f = new File(folder, name);
        if (f.exists() && f.isDirectory()) {
            LogUtil.FileUtils.deleteFile(f.getAbsolutePath());
        }
        try {
            f.createNewFile();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * Replaces a plain file named zyCache with a directory and makes sure that directory exists.
     */
    public static File cacheRootDir() {
        File dir = new File(AdManager.getAppContext().getCacheDir(), "zyCache");
        if (dir.exists() && dir.isFile()) {
            dir.delete();
        }
        dir.mkdirs();
        return dir;
    }

    public static File cacheDirFor(String key) {
        File dir = new File(AdManager.getAppContext().getCacheDir(), "zyCache" + File.separator + key);
        if (dir.exists() && dir.isFile()) {
            dir.delete();
        }
        dir.mkdirs();
        return dir;
    }

    public static String buildCacheKey(Request request, String excludeKeys) throws IOException {
        if (LogUtil.isEmpty(excludeKeys)) {
            excludeKeys = "uuid_token_t1_o1_o";
        }
        List<String> excluded = Arrays.asList(excludeKeys.split("_"));
        StringBuilder builder = new StringBuilder();
        builder.append(request.method());
        builder.append(request.url().scheme());
        builder.append("://");
        builder.append(request.url().host());
        builder.append(":");
        builder.append(request.url().port());
        Map<String, String> queryParams = null;
        if ("GET".equalsIgnoreCase(request.method())) {
            if (request.url().querySize() > 0) {
                queryParams = new HashMap<String, String>(request.url().querySize(), 1);
                // The encoded query is used, so values stay percent-encoded in the key.
                String [] params = request.url().encodedQuery().split("&");
                for (String s : params) {
                    String [] pms = s.split("=");
                    // Exclusion matches whole names from excludeKeys split on "_", so with the
                    // default "uuid_token_t1_o1_o" a name such as "id" is kept. A query item
                    // without "=" makes pms[1] throw, which callers catch and treat as not
                    // cacheable.
                    if (!excluded.contains(pms[0])) {
                        queryParams.put(pms[0], pms[1]);
                    }
                }
            }
        }
        else if ("POST".equalsIgnoreCase(request.method())) {

            RequestBody body = request.body();
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody)body;
                int numPms = formBody.size();
                if (numPms > 0) {
                    queryParams = new HashMap<String, String>(numPms, 1);
                    for (int i = 0; i < numPms; ++i) {
                        String name = formBody.name(i);
                        if (!excluded.contains(name)) {
                            queryParams.put(name, formBody.value(i));
                        }
                    }
                }
            }
            else if (body instanceof MultipartBody) {
                MultipartBody multipartBody = (MultipartBody)body;
                int numPms = multipartBody.size();
                if (numPms > 0) {
                    queryParams = new HashMap<String, String>(numPms, 1);
                    List<MultipartBody.Part> parts = multipartBody.parts();
                    for (int i = 0; i < numPms; ++i) {
                        MultipartBody.Part p = parts.get(i);
                        Headers headers = p.headers();
                        if (headers != null && headers.size() > 0) {
                            // The first header of each part is read as its Content-Disposition.
                            // Example: form-data; name="a" loses its spaces and quotes to become
                            // form-data;name=a, which splits into two items with the name a.
                            String cd = headers.value(0);
                            cd = cd.replace(" ", "");
                            cd = cd.replace("\"", "");
                            String [] info = cd.split(";");
                            if (info.length == 2) {
                                String [] kv = info[1].split("=");
                                // For a plain field the value stored is the part's body read as
                                // UTF-8, and only when the whole multipart body is under 1024 bytes.
                                if (kv.length > 1 && body.contentLength() < 1024
                                        && !excluded.contains(kv[1])) {
                                    Buffer buffer = new Buffer();
                                    p.body().writeTo(buffer);
                                    queryParams.put(kv[1], buffer.readUtf8());
                                }
                            }
                            else if (info.length == 3) {
                                String [] kv1 = info[1].split("=");
                                String [] kv2 = info[2].split("=");
                                if (kv1.length > 1 && kv2.length > 1 && !excluded.contains(kv1[1])) {
                                    queryParams.put(kv1[1], kv2[1]);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (queryParams != null) {
            Set<Map.Entry<String, String> > entries = queryParams.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                builder.append(entry.getKey());
                builder.append(entry.getValue());
            }
            // Cleared so that, when the request has no headers, the header loop below appends
            // nothing more.
            queryParams.clear();
        }
        Headers headers = request.headers();
        if (headers != null && headers.size() > 0) {
            // Each header value is appended as the list's toString, such as [text/plain], so
            // repeated headers all count toward the key.
            queryParams = new HashMap<String, String>(headers.size(), 1);
            Map<String, List<String>> rHeaders = headers.toMultimap();
            Set<Map.Entry<String, List<String>>> entries = rHeaders.entrySet();
            for (Map.Entry<String, List<String>> entry : entries) {
                if (!excluded.contains(entry.getKey())) {
                    queryParams.put(entry.getKey(), entry.getValue().toString());
                }
            }
        }
        if (queryParams != null) {
            Set<Map.Entry<String, String> > entries = queryParams.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                builder.append(entry.getKey());
                builder.append(entry.getValue());
            }
        }
        return LogUtil.IdGenerator.hash(builder.toString());
    }

    /**
     * Returns true for a reserved token even while its value is still null.
     */
    public static boolean hasEntry(String token) {
        return LogUtil.isNotEmpty(token) && cacheEntries.containsKey(token);
    }

    /**
     * Deletes every cached entry while holding the clear lock.
     */
    public static void clearAll() {
        // Blocks until any running clearExpired finishes.
        clearLock.lock();
        File root = cacheRootDir();
        if (root.exists() && root.isDirectory()) {
            File [] dir = root.listFiles();
            if (dir != null) {
                for (File f : dir) {
                    if (f.exists() && f.isDirectory()) {
                        // Each folder is deleted under its key lock, so a concurrent save of that
                        // key waits. keyLock returns the same lock again for the unlock.
                        ReentrantLock l = keyLock(f.getName());
                        l.lock();
                        LogUtil.FileUtils.deleteFile(f.getAbsolutePath());
                        ReentrantLock l1 = keyLock(f.getName());
                        l1.unlock();
                    }
                }
            }
        }
        clearLock.unlock();
    }

    public static void clearExpired() {
        // With tryLock, this call returns at once, without recording the date, when another sweep
        // or clearAll is already running.
        if (clearLock.tryLock()) {
            File root = cacheRootDir();
            if (root.exists() && root.isDirectory()) {
                File[] dir = root.listFiles();
                if (dir != null) {
                    for (File f : dir) {
                        if (f.exists() && f.isDirectory()) {
                            String key = f.getName();
                            File n = createCacheFile(f, key + "e");
                            // Starts at 0 so that an unreadable or empty expiry file counts as
                            // expired, since 0 is not -1 and is below the current time.
                            long exefTime = 0;
                            try {
                                ReentrantLock l = keyLock(key);
                                l.lock();
                                exefTime = Long.parseLong(readFirstLine(n));
                            } catch (NumberFormatException e) {
                                LogUtil.log("ResponseCacheUtil", "clear error " + e.getLocalizedMessage());
                            } finally {
                                // The folder is deleted when its expiry has passed, when its
                                // expiry file is unusable, or when that file is stamped in the
                                // future. An expiry of -1 keeps it.
                                if ((exefTime != -1 && exefTime < System.currentTimeMillis()) || !n.exists() || !n.isFile() || n.lastModified() >= System.currentTimeMillis()) {
                                    LogUtil.FileUtils.deleteFile(f.getAbsolutePath());
                                }
                                ReentrantLock l = keyLock(key);
                                l.unlock();
                            }
                        }
                    }
                }
            }
            // Recording today's date stops clearIfNewDay from scheduling another sweep until the
            // date changes.
            PrefsStore.getInstance().putString("SP_CACHE_CLEAR_CHECK", LogUtil.DateUtil.format("yyyy-MM-dd"));
            clearLock.unlock();
        }
    }

    /**
     * Runs under the same monitor as newUniqueKey, so a removal cannot race a reservation.
     */
    public static void removeEntry(String key) {
        synchronized (ResponseCacheUtil.class) {
            if (hasEntry(key)) {
                cacheEntries.remove(key);
            }
        }
    }

    public static void clearAllAsync() {
        LogUtil.Executor.execute(() -> {
            clearAll();
        });
    }

    public static void clearExpiredAsync() {
        LogUtil.Executor.execute(() -> {
            clearExpired();
        });
    }

    /**
     * Returns null when the file is missing, unreadable or empty, or when reading fails. Bytes are
     * decoded with the platform default charset.
     */
    public static String readFirstLine(File f) {
        String line = null;
        if (f.exists() && f.isFile() && f.canRead()) {
            FileInputStream fis = null;
            InputStreamReader isr = null;
            BufferedReader br = null;
            try {
                fis = new FileInputStream(f);
                isr = new InputStreamReader(fis);
                br = new BufferedReader(isr);
                line = br.readLine();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            finally {
                closeQuietly(br);
                closeQuietly(isr);
                closeQuietly(fis);
            }
        }
        return line;
    }

    /**
     * Only acts for a token reserved by newUniqueKey; otherwise the response is returned
     * untouched. tokenExef is in seconds, and -1 means the entry never expires.
     */
    public static Response saveDelayedResponse(String key, Request origRequest, Response response, long tokenExef, String excludeKeys) {
        if (hasEntry(key)) {
            String cacheKey = null;
            try {
                cacheKey = buildCacheKey(origRequest, excludeKeys);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            LogUtil.log("ResponseCacheUtil", "saveCacheDelayResponse single: " + cacheKey);
            ResponseBody body = null;
            if (LogUtil.isNotEmpty(cacheKey)) {
                ResponseCache cache = new ResponseCache(response);
                // The returned response gets a fresh body built from cache.parseBodyStr(), keeping
                // the original content type.
                body = ResponseBody.create(response.body().contentType(), cache.parseBodyStr());
                ByteArrayOutputStream baos = null;
                ObjectOutputStream oos = null;
                try {
                    ReentrantLock l = keyLock(cacheKey);
                    l.lock();
                    baos = new ByteArrayOutputStream();
                    oos = new ObjectOutputStream(baos);
                    oos.writeObject(cache);
                    byte [] bytes = baos.toByteArray();
                    // Example: tokenExef 60 at time 1000000 gives "1060000". For -1, the computed
                    // 999000 is replaced by the literal "-1".
                    String exepTime = "" + (System.currentTimeMillis() + tokenExef * 1000);
                    if (tokenExef == -1) {
                        exepTime = "-1";
                    }
                    // The serialized bytes are kept in memory under the token, not under the cache
                    // key.
                    putEntry(key, new Entry(cacheKey, bytes, exepTime));

                }
                catch (IOException e) {
                    LogUtil.log("ResponseCacheUtil", "saveCacheDelayResponse error " + e.getLocalizedMessage());
                    e.printStackTrace();
                }
                finally {
                    closeQuietly(oos);
                    ReentrantLock l = keyLock(cacheKey);
                    l.unlock();
                }

            }
            // body stays null when the cache key could not be built, so the original response is
            // returned unchanged.
            if (body == null) {
                return response;
            }
            Response newResponse = response.newBuilder().body(body).build();
            return newResponse;
        }
        else {
            return response;
        }
    }
}
