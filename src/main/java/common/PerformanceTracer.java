package common;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.util.HashMap;
import java.util.Map;

/** Named performance traces (Firebase Performance): a trace runs from startTrace to stopTrace of the same name. */
public class PerformanceTracer {
    private final Map<String, Trace> traces = new HashMap<>();

    public synchronized void startTrace(String name) {
        Trace trace = FirebasePerformance.startTrace(name);
        traces.put(name, trace);
    }

    /** Stopping a trace that is not running does nothing. */
    public synchronized void stopTrace(String name) {
        Trace trace = traces.remove(name);
        if (trace != null) {
            trace.stop();
        }
    }
}
