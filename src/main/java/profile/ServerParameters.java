package profile;

/** The server parameters the location data providers read. */
public class ServerParameters {
}
