/*
 * Holds a random ID and a session digit that are drawn at construction and redrawn together by
 * regenerateIds; the digit feeds the client ID string.
 */
package ads5;

public final class RequestIdGenerator {
    private String randomId;
    private String sessionDigit;

    public String getRandomId() {
        return randomId;
    }


    private String generateRandomId() {
        return String.valueOf(pu.c_2.a.g(1_000_000_000_000_000L, 9_999_999_999_999_999L));
    }

    private String generateSessionDigit() {
        return String.valueOf(pu.c_2.a.e(1, 5));
    }

    public RequestIdGenerator() {
        randomId = generateRandomId();
        sessionDigit = generateSessionDigit();
    }

    /**
     * For example, with a digit of "3", true gives "androidphoneapp_video_3" and false gives
     * "androidphoneapp_3".
     */
    public String buildClientId(boolean isVideo) {
        return "androidphoneapp_" + (isVideo ? "video_" : "") + sessionDigit ;
    }

    public void regenerateIds() {
        randomId = generateRandomId();
        sessionDigit = generateSessionDigit();
    }
}
