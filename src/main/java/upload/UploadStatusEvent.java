package upload;

/** The state of the user's upload, posted sticky on the event bus with its two messages. */
public class UploadStatusEvent {
    public static final int SUCCESS = 0;
    public static final int ERROR = 1;
    public static final int ERROR_DISMISSED = 2;

    private final int status;
    private final String buttonMessage;
    private final String message;

    public UploadStatusEvent(int status, String buttonMessage, String message) {
        this.status = status;
        this.buttonMessage = buttonMessage;
        this.message = message;
    }
}
