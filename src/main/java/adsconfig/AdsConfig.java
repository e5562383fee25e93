package adsconfig;

/** The ads configuration; the Application loads it at the end of its start. */
public class AdsConfig {
    private boolean loaded;

    public void load() {
        loaded = true;
    }
}
