package common;

/** Told when the location changes; the UserSetting and Privacy data providers hold it. */
public interface LocationUpdateListener {
}
