package callback;

import com.zy.app.driving2.bean.DrivingBean;

/**
 * Answer of a question request: a page of questions, or the reason it failed.
 */
public interface DataCallback {
    void onSuccess(DrivingBean data);

    void onError(String error);
}
