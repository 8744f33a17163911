/*
 * Fixes SuccessCallback to a Retrofit Response without a body.
 */
package account;

import com.by.zhangying.adhelper.https.impl.SuccessCallback;

import retrofit2.Response;

public abstract class VoidResponseCallback implements SuccessCallback<Response<Void>> {

}
