/*
 * Runs CallbackTasks one at a time, in enqueue order, on a single-thread executor. enqueue makes
 * the queue the task's callback and starts the task when nothing is running; when a task reports
 * completion, onTaskFinished clears running and polls the next task.
 */
package json.task;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskQueue implements CallbackTask.Callback2 {
    private final ThreadPoolExecutor executor;
    private final ArrayDeque pending;
    private CallbackTask running;
    private final BlockingQueue workQueue;

    public TaskQueue() {
        ArrayDeque deque = new ArrayDeque();
        this.pending = deque;
        this.running = null;
        LinkedBlockingQueue queue = new LinkedBlockingQueue();
        this.workQueue = queue;
        this.executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue);
    }

    private void startNext() {
        // poll returns null on an empty deque, which also resets running, so the next enqueue
        // starts its task straight away.
        CallbackTask next = this.running = (CallbackTask) this.pending.poll();
        if(next != null) {
            next.executeOn(this.executor);
        }
    }

    @Override
    public void onTaskFinished(CallbackTask task) {
        this.running = null;
        this.startNext();
    }

    public void enqueue(CallbackTask task) {
        task.setCallback(this);
        this.pending.add(task);
        if(this.running == null) {
            this.startNext();
        }
    }
}
