/*
 * Runs a BackgroundTask's doInBackground on the application's cached thread pool, then posts the
 * result to the main-thread handler for onPostExecute. execute ignores a null task.
 */
package util;

import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.CommonUtils;

public class AsyncTasks {

    public static <T> void execute(BackgroundTask<T> task) {
        if (task != null) {
            BackgroundTask.executeTask(task);
        }
    }

    /**
     * 异步任务：在线程池中执行 doInBackground，结果在主线程交给 onPostExecute
     */
    public static abstract class BackgroundTask<Result> implements Runnable {
        public static void executeTask(BackgroundTask backgroundTask) {
            backgroundTask.execute2();
        }

        public abstract Result doInBackground();


        /**
         * Does nothing by default; subclasses override it to use the result on the main thread.
         */
        public void onPostExecute(Result result) {
        }


        private void deliverResult(Result result) {
            onPostExecute(result);
        }

        public final void execute2() {
            RequestApplication.getCachedThreadPool().execute(this);
        }

        @Override
        public void run() {
            // Runs on a pool thread; if it throws, nothing is posted and onPostExecute is never
            // called.
            final Result result = doInBackground();
            CommonUtils.getMainHandler().post(() -> deliverResult(result));
        }
    }

}
