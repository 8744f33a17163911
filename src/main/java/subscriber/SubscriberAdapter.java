package subscriber;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of a parsed response: the value goes to onSuccess, an error to onFailure with the HTTP
 * status (-1 where there is none).
 */
public abstract class SubscriberAdapter<T> implements Observer<T> {
    /** Settings of the subscribers, shown on the developer screen. */
    public static Map<String, Object> subscriberConfig = new HashMap<>();

    public abstract void onSuccess(T response);

    public abstract void onFailure(int statusCode, Throwable throwable);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e instanceof HttpException ? ((HttpException) e).code() : -1, e);
    }

    @Override
    public void onComplete() {
    }
}
