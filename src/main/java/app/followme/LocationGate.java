package app.followme;

/**
 * The user's privacy choice for tracking private data (PrivacyTracker holds it): isAvailable is
 * true while privacy mode is on; onRequest turns tracking back on and accepts consent.
 */
public interface LocationGate {
    void onRequest();

    boolean isAvailable();
}
