package provider;

import androidx.work.CoroutineWorker;
import androidx.work.Worker;

/** The Application's providers of workers and other objects. */
public interface WorkerProvider {
    Provider<Worker> getWorkerProvider();

    Provider<Object> getObjectProvider();

    Provider<CoroutineWorker> getCoroutineWorkerProvider();
}
