/*
 * Holds one activity result in three final fields; the constructor takes the result code before
 * the request code.
 */
package app.di4;

import android.content.Intent;

public class ActivityResultData {
    public final int resultCode;

    public final int requestCode;

    public final Intent data;

    public ActivityResultData(int resultCode, int requestCode, Intent data) {
        this.resultCode = resultCode;
        this.requestCode = requestCode;
        this.data = data;
    }
}
