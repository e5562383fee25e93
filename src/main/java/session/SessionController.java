package session;

/** Controls the user session; the ongoing notification reads it. */
public class SessionController {
}
