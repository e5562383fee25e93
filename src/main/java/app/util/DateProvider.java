/*
 * Returns a new Date holding the current time on each call.
 */
package app.util;

import java.util.Date;

public class DateProvider {
    public Date currentDate() {
        return new Date();
    }
}
