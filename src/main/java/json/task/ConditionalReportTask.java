/*
 * Publishes its JSON as an update only when it differs from the JSON last stored in the shared
 * source. doInBackground stores the new JSON and returns its text when it has changed, or returns
 * null when it has not; notifyResult then sends non-empty text to every registered session whose
 * id is in the key set.
 */
package json.task;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

import registry.SessionRegistry;
import session.Session;
import util.JsonUtils;

public class ConditionalReportTask extends BaseJsonTask {
    public ConditionalReportTask(CallbackTask.JsonSource jsonSource, HashSet keys, JSONObject json, long startTime) {
        super(jsonSource, keys, json, startTime);
    }

    private void dispatchEvent(String script) {
        SessionRegistry registry = SessionRegistry.getInstance();
        if(registry != null) {
            Iterator iterator = registry.getSessions().iterator();
            while(iterator.hasNext()) {
                Session session = (Session)iterator.next();
                if(this.keys.contains(session.getId())) {
                    session.getPublisher().publishUpdate(script, this.startTime);
                }
            }
        }
    }

    @Override
    protected void notifyResult(String result) {
        // A null result from unchanged JSON counts as empty, so nothing is published, but the
        // callback below still fires.
        if(!TextUtils.isEmpty(result)) {
            this.dispatchEvent(result);
        }

        super.notifyResult(result);
    }

    @Override
    protected String doInBackground(Object[] params) {
        // Nothing to report when the JSON has not changed since the last run
        if (JsonUtils.jsonEquals(this.json, this.jsonSource.getJson())) {
            return null;
        }
        // Storing the new JSON before returning makes the next task with an identical payload
        // return null.
        this.jsonSource.setJson(this.json);
        return this.json.toString();
    }

    @Override
    protected void onPostExecute(Object result) {
        this.notifyResult((String) result);
    }
}
