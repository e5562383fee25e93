/*
 * Base for app event listeners; AdLoadListener uses its isEnabled flag to decide whether a loaded
 * ad becomes visible.
 */
package ads2;

import com.google.android.gms.ads.admanager.AppEventListener;

import lu.s_2;

public abstract class AppEventListenerBase implements AppEventListener {
    public abstract boolean isEnabled();

    @Override
    public void onAppEvent(String p0, String p1) {
        s_2.j(p0, "p0");
        s_2.j(p1, "p1");
    }
}
