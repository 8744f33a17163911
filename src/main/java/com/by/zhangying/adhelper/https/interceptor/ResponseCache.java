/*
 * Copies an OkHttp Response's parts into mutable fields so they can be written to an object
 * stream, read back, and turned into a Response again. The constructor takes references from a
 * live response, and writeExternal writes each field as a one-byte presence flag followed by its
 * value. readExternal reads the fields in exactly the same order, so the two methods must change
 * together. Nested network, cache and prior responses are wrapped in new instances and written
 * recursively. build(), which readExternal also calls for nested responses, needs
 * ResponseCacheUtil.currentRequest to be set first.
 */
package com.by.zhangying.adhelper.https.interceptor;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import okhttp3.CipherSuite;
import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.TlsVersion;

public class ResponseCache implements Externalizable {
    private static final long serialVersionUID = 2691710974598859956L;
    /**
     * Every field in the stream is preceded by one of these bytes. readExternal compares only
     * against STATUS_NOT_NULL, so any other byte counts as absent.
     */
    private static final byte STATUS_NOT_NULL = 1;
    private static final byte STATUS_NULL = 0;

    public Protocol protocol;
    /**
     * The no-arg constructor leaves -1 until readExternal or setCode replaces it. writeExternal
     * writes the code unconditionally, so -1 is stored as it is.
     */
    public int code = -1;
    public String message;
    public Handshake handshake;
    public Headers.Builder headers;
    public ResponseBody body;
    public Response networkResponse;
    public Response cacheResponse;
    public Response priorResponse;
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;
    /**
     * Holds the body text after the first read, so the body stream is read at most once and later
     * calls reuse the text.
     */
    public String bodyStr;
    /**
     * Set when reading the body fails. writeExternal checks it after calling parseBodyStr.
     */
    private transient IOException bodyError;

    /**
     * Externalizable deserialization needs a public no-arg constructor; readExternal then fills
     * the fields.
     */
    public ResponseCache() {

    }

    /**
     * Headers go into a new builder, so later edits through getHeaders do not touch the source
     * response. The body, however, is the same object, so reading it here consumes the original
     * response's body.
     */
    public ResponseCache(Response response) {
        this.protocol = response.protocol();
        this.code = response.code();
        this.message = response.message();
        this.handshake = response.handshake();
        this.headers = response.headers().newBuilder();
        this.body = response.body();
        this.networkResponse = response.networkResponse();
        this.cacheResponse = response.cacheResponse();
        this.priorResponse = response.priorResponse();
        this.sentRequestAtMillis = response.sentRequestAtMillis();
        this.receivedResponseAtMillis = response.receivedResponseAtMillis();
    }

    /**
     * The request comes from ResponseCacheUtil.currentRequest, which must be non-null. headers
     * must also be non-null; readExternal always ensures this.
     */
    public Response build() {
        return new Response.Builder().request(ResponseCacheUtil.currentRequest.newBuilder().build()).protocol(protocol).code(code)
                .message(message).handshake(handshake).headers(headers.build()).body(this.body)
                .networkResponse(networkResponse).cacheResponse(cacheResponse).priorResponse(priorResponse)
                .sentRequestAtMillis(sentRequestAtMillis).receivedResponseAtMillis(receivedResponseAtMillis).build();
    }

    public ResponseBody getBody() {
        return body;
    }

    public Response getCacheResponse() {
        return cacheResponse;
    }

    public int getCode() {
        return code;
    }

    public Handshake getHandshake() {
        return handshake;
    }

    public Headers.Builder getHeaders() {
        return headers;
    }

    public String getMessage() {
        return message;
    }

    public Response getNetworkResponse() {
        return networkResponse;
    }

    public Response getPriorResponse() {
        return priorResponse;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public long getReceivedResponseAtMillis() {
        return receivedResponseAtMillis;
    }

    public long getSentRequestAtMillis() {
        return sentRequestAtMillis;
    }

    /**
     * 解析缓存数据
     */
    public String parseBodyStr() {
        // The body is read only on the first call. Later calls return the stored text, or the
        // empty string after a failure, without retrying.
        if (bodyStr == null) {
            try {
                // body must be non-null here. Only IOException is caught.
                bodyStr = body.string();
            } catch (IOException e) {
                bodyError = e;
                e.printStackTrace();
            } finally {
                // Runs after both success and failure, so a failed read leaves bodyError set and
                // bodyStr empty, never null.
                if (bodyStr == null) {
                    bodyStr = "";
                }
            }
        }

        return bodyStr;
    }

    @Override
    public void readExternal(ObjectInput in) throws ClassNotFoundException, IOException {
        // Each block reads a flag and then, only if it is set, the value, in the order
        // writeExternal wrote them.
        if (STATUS_NOT_NULL == in.readByte()) {
            // Parses the text that protocol.toString() produced, for example "http/1.1".
            protocol = Protocol.get(in.readUTF());
        }

        if (STATUS_NOT_NULL == in.readByte()) {
            code = in.readInt();
        }

        if (STATUS_NOT_NULL == in.readByte()) {
            message = in.readUTF();
        }

        if (STATUS_NOT_NULL == in.readByte()) {
            // Reads the TLS version name, the cipher suite name, the peer certificates and then
            // the local certificates, matching writeExternal.
            handshake = Handshake.get(TlsVersion.forJavaName(in.readUTF()), CipherSuite.forJavaName(in.readUTF()),
                    (List<Certificate>) in.readObject(), (List<Certificate>) in.readObject());
        }

        // Created before the flag is checked, so headers is never null after reading, even when
        // the stream marked them absent.
        headers = new Headers.Builder();
        if (STATUS_NOT_NULL == in.readByte()) {
            Map<String, List<String>> multimap = (Map<String, List<String>>) in.readObject();
            if (multimap != null && multimap.size() > 0) {
                for (Map.Entry<String, List<String>> entry : multimap.entrySet()) {
                    // Each value is added separately, so a header that appeared twice, such as two
                    // Set-Cookie lines, is restored as two entries.
                    for (String value : entry.getValue()) {
                        headers.add(entry.getKey(), value);
                    }
                }
            }
        }

        if (STATUS_NOT_NULL == in.readByte()) {
            // Rebuilds the body as an in-memory body from the stored content type and text. The
            // original stream itself is not stored.
            body = ResponseBody.create(MediaType.parse(in.readUTF()), in.readUTF());
        }

        if (STATUS_NOT_NULL == in.readByte()) {
            // readObject runs the nested instance's readExternal. build() then turns it into a
            // Response using the same currentRequest.
            ResponseCache cacheResponse = (ResponseCache) in.readObject();
            networkResponse = cacheResponse.build();
        }

        if (STATUS_NOT_NULL == in.readByte()) {
            ResponseCache cacheResponse = (ResponseCache) in.readObject();
            this.cacheResponse = cacheResponse.build();
        }

        if (STATUS_NOT_NULL == in.readByte()) {
            ResponseCache cacheResponse = (ResponseCache) in.readObject();
            this.priorResponse = cacheResponse.build();
        }

        if (STATUS_NOT_NULL == in.readByte()) {
            sentRequestAtMillis = in.readLong();
        }

        if (STATUS_NOT_NULL == in.readByte()) {
            receivedResponseAtMillis = in.readLong();
        }
    }

    public void setBody(ResponseBody body) {
        this.body = body;
    }

    public void setCacheResponse(Response cacheResponse) {
        this.cacheResponse = cacheResponse;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setHandshake(Handshake handshake) {
        this.handshake = handshake;
    }

    public void setHeaders(Headers.Builder headers) {
        this.headers = headers;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNetworkResponse(Response networkResponse) {
        this.networkResponse = networkResponse;
    }

    public void setPriorResponse(Response priorResponse) {
        this.priorResponse = priorResponse;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    public void setReceivedResponseAtMillis(long receivedResponseAtMillis) {
        this.receivedResponseAtMillis = receivedResponseAtMillis;
    }

    public void setSentRequestAtMillis(long sentRequestAtMillis) {
        this.sentRequestAtMillis = sentRequestAtMillis;
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        if (protocol == null) {
            out.writeByte(STATUS_NULL);
        } else {
            out.writeByte(STATUS_NOT_NULL);
            out.writeUTF(protocol.toString());
        }

        // The code always gets the present flag, so readExternal always reads an int here.
        out.writeByte(STATUS_NOT_NULL);
        out.writeInt(code);

        if (message == null) {
            out.writeByte(STATUS_NULL);
        } else {
            out.writeByte(STATUS_NOT_NULL);
            out.writeUTF(message);
        }

        if (handshake == null) {
            out.writeByte(STATUS_NULL);
        } else {
            out.writeByte(STATUS_NOT_NULL);
            out.writeUTF(handshake.tlsVersion().javaName());
            out.writeUTF(handshake.cipherSuite().javaName());
            out.writeObject(handshake.peerCertificates());
            out.writeObject(handshake.localCertificates());
        }

        Map<String, List<String>> multimap;
        // A null header builder and an empty header set are both written as absent. On reading,
        // both come back as an empty builder.
        if (headers != null && (multimap = headers.build().toMultimap()) != null && !multimap.isEmpty()) {
            out.writeByte(STATUS_NOT_NULL);
            out.writeObject(multimap);
        } else {
            out.writeByte(STATUS_NULL);
        }

        if (body == null) {
            out.writeByte(STATUS_NULL);
        } else {
            out.writeByte(STATUS_NOT_NULL);
            out.writeUTF(body.contentType() == null ? "" : body.contentType().toString());
            // writeUTF throws UTFDataFormatException when the encoded text exceeds 65535 bytes.
            // This call also consumes the body through parseBodyStr. A failed read aborts
            // serialization, so the empty text is not cached.
            String text = parseBodyStr();
            if (bodyError != null) {
                throw bodyError;
            }
            out.writeUTF(text);
        }

        if (networkResponse == null) {
            out.writeByte(STATUS_NULL);
        } else {
            out.writeByte(STATUS_NOT_NULL);
            // The wrapper's constructor shares the nested response's body, so writing it reads and
            // consumes that body too. Serialization recurses through the nested wrapper's
            // writeExternal.
            out.writeObject(new ResponseCache(networkResponse));
        }

        if (cacheResponse == null) {
            out.writeByte(STATUS_NULL);
        } else {
            out.writeByte(STATUS_NOT_NULL);
            out.writeObject(new ResponseCache(cacheResponse));
        }

        if (priorResponse == null) {
            out.writeByte(STATUS_NULL);
        } else {
            out.writeByte(STATUS_NOT_NULL);
            out.writeObject(new ResponseCache(priorResponse));
        }

        // Both timestamps are always flagged present, matching the unconditional reads in
        // readExternal.
        out.writeByte(STATUS_NOT_NULL);
        out.writeLong(sentRequestAtMillis);

        out.writeByte(STATUS_NOT_NULL);
        out.writeLong(receivedResponseAtMillis);
    }
}
