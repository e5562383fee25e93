package app.worker;

import android.location.Location;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.rensavel.android.features.currentlocation.worker.CurrentLocationWorker;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.s_2;

import kotlin.Pair;
import zt.z_2;

/**
 * Builds the single background request that hands a location fix to CurrentLocationWorker.
 */
public final class WorkScheduler {

  public static final Companion companion = new Companion(null);

  private final WorkManager workManager;

  public WorkScheduler(WorkManager workManager) {
    s_2.j(workManager, "workManager");
    this.workManager = workManager;
  }

  public final void scheduleLocationWorker(Location location) {
    s_2.j(location, "location");
    // The work will not start until a connected network is available.
    Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
        .c(true).build();
    s_2.i(constraints, "Builder()\n              \u2026\n                .build()");
    // EXPONENTIAL with a 30 second base makes retries wait about 30s, 60s, 120s and so on,
    // doubling up to WorkManager's maximum.
    OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(CurrentLocationWorker.class).setConstraints(constraints).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS);
    // The location is handed to the worker as input data.
    Pair[] pairs = {z_2.a("key:latitude", Double.valueOf(location.getLatitude())), z_2.a("key:longitude", Double.valueOf(location.getLongitude()))};
    // Latitude and longitude go in as boxed Doubles, so Data stores them as double values.
    Data.Builder dataBuilder = new Data.Builder();
    for (Pair pair : pairs) {
      dataBuilder.put((String) pair.getFirst(), pair.getSecond());
    }
    Data inputData = dataBuilder.build();
    s_2.i(inputData, "dataBuilder.build()");
    WorkRequest workRequest = ((OneTimeWorkRequest.Builder) builder.setInputData(inputData)).build();
    s_2.i(workRequest, "OneTimeWorkRequestBuilde\u2026                 .build()");
    OneTimeWorkRequest request = (OneTimeWorkRequest) workRequest;
    // With ExistingWorkPolicy.REPLACE and a fixed name, a newer fix cancels any unfinished request
    // under that name, leaving only the latest location queued.
    this.workManager.g("CURRENT_LOCATION_WORKER", ExistingWorkPolicy.REPLACE, request);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
