package common;

/** The feature flags the Application holds (injected). */
public class FeatureFlags {
}
