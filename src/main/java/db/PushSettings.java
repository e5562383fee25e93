package db;

/** The push-notification settings handed to ad-country detection. */
public class PushSettings {
}
