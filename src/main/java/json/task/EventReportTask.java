/*
 * Always publishes its JSON as a state update, with no change check, to each registered session
 * whose id is in the key set. doInBackground only serialises the JSON; dispatch happens in
 * notifyResult when the task completes, before the callback is told the task has finished.
 */
package json.task;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

import registry.SessionRegistry;
import session.Session;

public class EventReportTask extends BaseJsonTask {
    public EventReportTask(CallbackTask.JsonSource jsonSource, HashSet keys, JSONObject json, long startTime) {
        super(jsonSource, keys, json, startTime);
    }

    private void dispatchEvent(String script) {
        SessionRegistry registry = SessionRegistry.getInstance();
        // When there is no registry instance, nothing is published, but notifyResult still fires
        // the callback.
        if(registry != null) {
            Iterator iterator = registry.getSessions().iterator();
            while(iterator.hasNext()) {
                Session session = (Session)iterator.next();
                if(this.keys.contains(session.getId())) {
                    session.getPublisher().publishState(script, this.startTime);
                }
            }
        }
    }

    @Override
    protected void notifyResult(String result) {
        this.dispatchEvent(result);
        super.notifyResult(result);
    }

    @Override
    protected String doInBackground(Object[] params) {
        return this.json.toString();
    }

    @Override
    protected void onPostExecute(Object result) {
        this.notifyResult((String) result);
    }
}
