/*
 * AsyncTask base that reports completion to a single optional callback. onPostExecute passes the
 * background result to notifyResult, which subclasses extend so they act on the result first and
 * then call up to notify the callback; executeOn runs the task on an executor the caller chooses.
 */
package json.task;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class CallbackTask extends AsyncTask {
    protected final CallbackTask.JsonSource jsonSource;
    private CallbackTask.Callback2 callback;

    public CallbackTask(CallbackTask.JsonSource jsonSource) {
        this.jsonSource = jsonSource;
    }

    public void setCallback(CallbackTask.Callback2 callback2) {
        this.callback = callback2;
    }

    /**
     * onTaskFinished is called only when a callback has been set; TaskQueue depends on this call
     * to start its next task, so overriding subclasses must call super.
     */
    protected void notifyResult(String result) {
        CallbackTask.Callback2 callback2 = this.callback;
        if (callback2 != null) {
            callback2.onTaskFinished(this);
        }

    }

    public void executeOn(ThreadPoolExecutor threadPoolExecutor) {
        this.executeOnExecutor(threadPoolExecutor);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.notifyResult((String) result);
    }

    public interface JsonSource {
        JSONObject getJson();

        void setJson(JSONObject json);
    }

    public interface Callback2 {
        void onTaskFinished(CallbackTask task);
    }
}
