/*
 * Lets listeners register once and then be called back only after a change has been flagged.
 * markDirty sets a flag, and notifyListeners delivers to listeners only while that flag is set,
 * clearing it as it sends. So several markDirty calls before one notify produce a single round of
 * callbacks. The listener set, the flag and all reads and writes of them share the lock on the
 * listeners collection.
 */
package app.di4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ChangeNotifier {
	private final Collection listeners = new ArrayList();
	private boolean dirty = false;

	/**
	 * A listener already present is ignored, so it is never called twice in one round.
	 */
	public void addListener(ChangeListener listener) {
		synchronized (listeners) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}

	public void notifyListeners(Object data) {
		List list;
		synchronized (listeners) {
			// Without a prior markDirty this returns with no callbacks, and a second notify in a
			// row also does nothing.
			if (!dirty) return;
			// Copies the listeners under the lock and then calls them outside it. A callback can
			// therefore add or remove listeners without a concurrent-modification error, and those
			// changes take effect in the next round.
			list = new ArrayList(listeners);
			dirty = false;
		}
		Iterator localIterator = list.iterator();
		while (true) {
			if (!localIterator.hasNext()) return;
			ChangeListener listener = (ChangeListener) localIterator.next();
			if (listener != null) {
				listener.onChanged(this, data);
			}
		}
    }

    public void removeListener(ChangeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void markDirty() {
        synchronized (listeners) {
            dirty = true;
        }
    }

    public interface ChangeListener {
        void onChanged(ChangeNotifier notifier, Object data);
    }
}
