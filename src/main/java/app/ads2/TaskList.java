package app.ads2;

import java.util.ArrayList;
import java.util.List;

/**
 * Queue of tasks that are run together.
 */
public final class TaskList {
	final List tasks = new ArrayList();

	/**
	 * Runs all queued tasks and then clears the queue.
	 */
	public final void runAll() {
		// Runs in insertion order. If a task throws, the queue is not cleared.
		for (Runnable runnable : (List<Runnable>) tasks) {
			runnable.run();
		}
		tasks.clear();
	}
}
