package app.network;

public class RetryPolicy {

    private int connectTimeout = 10000;
    private int readTimeout = 10000;
    private int maxRetries = 3; // Default maximum number of retries

    /**
     * Milliseconds: RequestExecutor passes it to Thread.sleep between attempts.
     */
    private int retryDelay = 100; // Default delay before retrying

    public int getMaxRetries() {
        return maxRetries;
    }

    public int getRetryDelay() {
        return retryDelay;
    }

}
