package upload;

/** Repository of the user's uploads, created on first use by the Application. */
public class UploadRepository {
}
