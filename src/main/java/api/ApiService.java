/*
 * Declares the server calls as a Retrofit interface. Each method maps its parameters to form
 * fields, query parameters, headers or a body, and most return an RxJava Observable of the raw
 * response text, so the request runs on subscribe and the caller parses the answer. The two config
 * calls decode into ZYOFF and the question bank into DrivingBean through the converter. putObject
 * and headObject take a full address in @Url and carry no marker header; every other call carries
 * exclude: args, and the question bank also carries url_base: news. Signature fields such as sign
 * and nonce come from the caller.
 */
package api;

import com.by.zhangying.adhelper.https.entity.ZYOFF;
import com.zy.app.driving2.bean.DrivingBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app server's calls, as AdRequestManager makes them.
 */
public interface ApiService {

    /** The current agreements (AgrtsBean) for the app version type. */
    @Headers("exclude: args")
    @FormUrlEncoded
    @POST("zy/v1/app/agrts")
    Observable<String> reportStatus(@HeaderMap Map<String, Object> headers, @Field("appid") String appId,
                                    @Field("channel") String channel, @Field("p") int p, @Field("sign") String sign,
                                    @Field("nonce") String nonce, @Field("age") Integer age, @Field("type") Integer type);

    /** Submits a feedback (content, contact, remarks); answers its id. */
    @Headers("exclude: args")
    @FormUrlEncoded
    @POST("zy/v1/app/feedback")
    Observable<String> reportDevice(@HeaderMap Map<String, Object> headers, @Field("appkey") String appKey,
                                    @Field("contact") String contact, @Field("content") String content,
                                    @Field("remarks") String remarks, @Field("p") int p, @Field("sid") String sid,
                                    @Field("sign") String sign, @Field("nonce") String nonce,
                                    @Field("platform") int platform, @Field("device") String device,
                                    @Field("channel") String channel);

    /** The answer to one feedback (url zy/v1/app/feedback/{id}). */
    @Headers("exclude: args")
    @GET
    Observable<String> sendFeedback(@HeaderMap Map<String, Object> headers, @Url String url,
                                    @Query("appkey") String appKey, @Query("id") String id, @Query("p") int p,
                                    @Query("sid") String sid, @Query("sign") String sign, @Query("nonce") String nonce,
                                    @Query("platform") int platform, @Query("channel") String channel);

    /** Changes the password of the signed-in user (dtoken); answers the user. */
    @Headers("exclude: args")
    @FormUrlEncoded
    @POST("zy/v1/app/user/modify")
    Observable<String> updateFeedback(@HeaderMap Map<String, Object> headers, @Field("appkey") String appKey,
                                      @Field("dtoken") String dtoken, @Field("uname") String uname,
                                      @Field("pwd") String pwd, @Field("p") int p, @Field("sid") String sid,
                                      @Field("sign") String sign, @Field("nonce") String nonce,
                                      @Field("platform") int platform, @Field("channel") String channel);

    /** Issues the storage keys of one kind. */
    @Headers("exclude: args")
    @FormUrlEncoded
    @POST("zy/v1/app/k")
    Observable<String> fetchToken(@HeaderMap Map<String, Object> headers, @Field("t") String type);

    /** Reports an event; with a "url" header it fetches that address instead. */
    @Headers("exclude: args")
    @FormUrlEncoded
    @POST("zy/v1/app/event")
    Observable<String> postEvent(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> body);

    /** Signs a user in; answers the user with a new dtoken. */
    @Headers("exclude: args")
    @FormUrlEncoded
    @POST("zy/v1/app/user/login")
    Observable<String> queryData(@HeaderMap Map<String, Object> headers, @Field("appkey") String appKey,
                                 @Field("uname") String uname, @Field("pwd") String pwd, @Field("p") int p,
                                 @Field("sid") String sid, @Field("sign") String sign, @Field("nonce") String nonce,
                                 @Field("platform") int platform, @Field("channel") String channel);

    /** Checks the user's password and signs the user out. */
    @Headers("exclude: args")
    @FormUrlEncoded
    @POST("zy/v1/app/user/logout")
    Observable<String> queryMeta(@HeaderMap Map<String, Object> headers, @Field("appkey") String appKey,
                                 @Field("dtoken") String dtoken, @Field("uname") String uname,
                                 @Field("pwd") String pwd, @Field("p") int p, @Field("sid") String sid,
                                 @Field("sign") String sign, @Field("uid") String uid, @Field("nonce") String nonce,
                                 @Field("platform") int platform, @Field("channel") String channel);

    /**
     * Sends the given parts as one multipart/form-data POST to zy/v1/app/upload, in list order,
     * each with the name, headers and body it was built with. The caller's header map is added to
     * the request, and the answer comes back as text.
     */
    @Headers("exclude: args")
    @Multipart
    @POST("zy/v1/app/upload")
    Observable<String> uploadMultipart(@HeaderMap Map<String, Object> headers, @Part List<MultipartBody.Part> parts);

    /**
     * Posts each map entry as a url-encoded form field to zy/v1/app/form, each value turned to
     * text by its string form. Retrofit refuses a null key or value in either map with an
     * exception rather than dropping it, so callers leave such entries out. The answer comes back
     * as text.
     */
    @Headers("exclude: args")
    @FormUrlEncoded
    @POST("zy/v1/app/form")
    Observable<String> postForm(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> data);

    /** Object storage: stores the body, or appends it (x-amz-meta-s2-append-position). */
    @PUT
    Observable<String> putObject(@Url String url, @HeaderMap Map<String, Object> headers, @Body RequestBody body);

    /** Object storage: the object's length, or 404. */
    @HEAD
    Call<Void> headObject(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Asks zy/v1/app/config for the ad config with the same app id, channel, p, sign and nonce
     * fields as the agreements call, minus type. Retrofit leaves a null age out of the form rather
     * than sending it empty, so an age of 18 is sent as age=18 and null sends no age field. The
     * answer is decoded into ZYOFF.
     */
    @Headers("exclude: args")
    @FormUrlEncoded
    @POST("zy/v1/app/config")
    Observable<ZYOFF> loadAdConfig(@HeaderMap Map<String, Object> headers, @Field("appid") String appId,
                                   @Field("channel") String channel, @Field("p") int p, @Field("sign") String sign,
                                   @Field("nonce") String nonce, @Field("age") Integer age);

    /**
     * Same form fields, null-age rule and ZYOFF answer as loadAdConfig; only the path differs,
     * zy/v1/app/config/yc.
     */
    @Headers("exclude: args")
    @FormUrlEncoded
    @POST("zy/v1/app/config/yc")
    Observable<ZYOFF> loadYcAdConfig(@HeaderMap Map<String, Object> headers, @Field("appid") String appId,
                                     @Field("channel") String channel, @Field("p") int p, @Field("sign") String sign,
                                     @Field("nonce") String nonce, @Field("age") Integer age);

    /** A page of the question bank (base ServerUrls.juheUrl). */
    @Headers({"url_base: news", "exclude: args"})
    @GET("jztk/query")
    Observable<DrivingBean> fetchQuestions(@Query("type") String type, @Query("subject") String subject,
                                           @Query("page") String page, @Query("count") String count,
                                           @Query("sort") String sort);
}
