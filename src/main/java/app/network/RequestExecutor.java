/*
 * Turns request into an AsyncTask on the shared thread pool. That task checks connectivity,
 * rejects an empty URL, then calls a Connection from the factory, retrying until a response maps
 * to ConnectionResultOk or the attempts run out. Each AsyncRequest gets a copy of the
 * constructor's manager and factory. All decision logic sits in the static
 * performRequestWithRetry, which reads none of the executor's instance state. request returns a
 * SessionIdentity at once, while the ConnectionResult arrives later in onPostExecute on the main
 * thread and is handed to onResult.
 */
package app.network;

import android.net.ConnectivityManager;
import android.os.AsyncTask;

import app.core.log.Logger2;
import app.time.SessionIdentity;
import app.time.StringUtils2;

public abstract class RequestExecutor implements Requester {

    private static final String logTag = "a";

    private ConnectivityManager connectivityManager;
    private ConnectionFactory connectionFactory;

    public RequestExecutor(ConnectivityManager connectivityManager, ConnectionFactory connectionFactory) {
        this.connectivityManager = connectivityManager;
        this.connectionFactory = connectionFactory;
    }

    /**
     * Package-level entry point; AsyncRequest calls it from a pool thread, so it blocks for the
     * full request and retry time.
     */
    static ConnectionResult performRequest(ConnectivityManager connectivityManager, ConnectionFactory connectionFactory, String url, RetryPolicy retryPolicy) {
        return performRequestWithRetry(connectivityManager, connectionFactory, url, retryPolicy);
    }

    private static ConnectionResult performRequestWithRetry(ConnectivityManager connectivityManager, ConnectionFactory connectionFactory, String url, RetryPolicy retryPolicy) {
        ConnectionResult result = new ConnectionResult();

        // The order of checks matters: no connectivity yields Disabled before the URL is looked
        // at, and both early returns leave body null.
        if (!ConnectivityChecker.isConnected(connectivityManager)) {
            result.resultCode = ConnectionResult.ResultCode2.ConnectionResultDisabled;

            return result;
        }

        if (StringUtils2.isNullOrEmpty(url)) {
            result.resultCode = ConnectionResult.ResultCode2.ConnectionResultError;

            return result;
        }

        try {
            // Default retry policy if not provided
            int maxRetries = (retryPolicy == null) ? 3 : retryPolicy.getMaxRetries();
            // With no policy, which is always the case through request, this allows 3 retries 100
            // ms apart. Attempts 0 to 3 make at most 4 calls and add up to 300 ms of sleeping.
            long retryDelayMillis = (retryPolicy == null) ? 100 : retryPolicy.getRetryDelay();

            // One Connection is obtained up front and reused for every attempt.
            Connection connection = connectionFactory.getConnection();

            for (int attempt = 0; attempt <= maxRetries; attempt++) {
                if (attempt > 0) {
                    sleepBeforeRetry(retryDelayMillis);
                }

                HttpResponse response = connection.execute(url, retryPolicy);
                // Each attempt overwrites both fields, so after the loop the result holds the last
                // attempt's code and body. Only Ok stops the loop early, so NotFound and
                // NotModified are retried like any other failure.
                result.resultCode = ConnectionResult.ResultCode2.fromHttpStatus(response.getStatusCode());
                result.body = response.getBody();

                if (result.resultCode == ConnectionResult.ResultCode2.ConnectionResultOk) {
                    break;
                }
            }
        } catch (Exception e) {
            // Catches anything thrown by the factory, the connection or the retry wait, and clears
            // any body left by an earlier attempt.
            Logger2.getInstance().errorWithThrowable(logTag, "Error while performing connection!", e);

            result.resultCode = ConnectionResult.ResultCode2.ConnectionResultError;
            result.body = null;
        }

        return result;
    }

    /**
     * The SessionIdentity is returned before the task has run; the caller never waits for the
     * network.
     */
    private SessionIdentity startAsync(String url, RequestParams requestParams, RetryPolicy retryPolicy) {
        final SessionIdentity result = new SessionIdentity();

        new AsyncRequest(
                connectivityManager,
                connectionFactory,
                url,
                requestParams,
                result,
                retryPolicy
        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return result;
    }

    /**
     * On interrupt the flag is set again so code further up can see it. A thread whose flag is
     * already set throws straight out of Thread.sleep, so the remaining retries then run back to
     * back without delay.
     */
    private static void sleepBeforeRetry(long retryDelayMillis) {
        try {
            Thread.sleep(retryDelayMillis);
        } catch (InterruptedException e) {
            Logger2.getInstance().debugWithThrowable(logTag, "Error while waiting for retry!", e);

            Thread.currentThread().interrupt();
        }
    }

    @Override
    public SessionIdentity request(String url, RequestParams requestParams) {
        // Passes a null policy, so the defaults inside performRequestWithRetry apply.
        return startAsync(url, requestParams, null);
    }

    /**
     * doInBackground runs performRequest on a pool thread, and onPostExecute hands the result to
     * onResult on the main thread. onResult does nothing here, so the ConnectionResult is dropped
     * unless a subclass overrides it.
     */
    private static class AsyncRequest extends AsyncTask<Void, Void, ConnectionResult> {

        private final ConnectivityManager connectivityManager;
        private final ConnectionFactory connectionFactory;

        private final String url;
        private final SessionIdentity result;

        private final RetryPolicy retryPolicy;

        AsyncRequest(ConnectivityManager connectivityManager, ConnectionFactory connectionFactory, String url, RequestParams requestParams,
                     SessionIdentity result, RetryPolicy retryPolicy) {
            this.connectivityManager = connectivityManager;
            this.connectionFactory = connectionFactory;

            this.url = url;
            this.result = result;

            this.retryPolicy = retryPolicy;
        }

        @Override
        protected ConnectionResult doInBackground(Void... none) {
            return performInBackground(none);
        }

        @Override
        protected void onPostExecute(ConnectionResult result) {
            onResult(result);
        }


        protected ConnectionResult performInBackground(Void... none) {
            return performRequest(connectivityManager, connectionFactory, this.url, retryPolicy);
        }

        protected void onResult(ConnectionResult result) {
        }
    }

}
