/*
 * Callback contract for passing an Android Configuration to implementers when it changes.
 */
package app.config5;

import android.content.res.Configuration;

public interface ConfigurationChangeListener {

    public abstract void onConfigurationChanged(Configuration config);
}
