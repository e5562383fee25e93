/*
 * Builds a FullscreenController for a player view from three parts. One is a system-UI delegate
 * bound to the dialog's decor view, and another is a device-orientation delegate. The third is a
 * view controller chosen by the kind of scrolling container that holds the view. The container
 * check picks list, recycler or default handling, and only the default controller receives the
 * player settings.
 */
package app.player.fullscreen;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewParent;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;

import com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;

import classload.ClassLoaderHelper;

import control.FullscreenController;

import viewcontrol.DefaultViewController;
import viewcontrol.ListViewController;
import viewcontrol.RecyclerViewController;
import viewcontrol.ViewController;

import settings.PlayerSettings;

public final class FullscreenDelegateFactory {
    private final FullscreenListener listener;
    private final FullscreenConfig config;
    private final ViewStateProvider viewStateProvider;
    private final PlayerSettings playerSettings;

    public FullscreenDelegateFactory(FullscreenListener listener, FullscreenConfig fullMode, ViewStateProvider viewStateProvider, PlayerSettings playerSettings) {
        this.listener = listener;
        this.config = fullMode;
        this.viewStateProvider = viewStateProvider;
        this.playerSettings = playerSettings;
    }

    // 2 when the view sits inside a RecyclerView, 1 inside a ListView, 0 otherwise
    private static int findScrollContainerType(View view) {
        ViewParent parent = view.getParent();
        // RecyclerView is looked up by class name. When it cannot be loaded, the recycler search
        // is skipped and only ListView ancestors are checked.
        Class recyclerClass = ClassLoaderHelper.loadClass("androidx.recyclerview.widget.RecyclerView", "androidx.recyclerview.widget.RecyclerView");
        if (recyclerClass != null) {
            // Walks every ancestor up to the root. Because this loop runs before the ListView one,
            // a RecyclerView anywhere above the view wins over a ListView.
            while (parent != null) {
                if (recyclerClass.isInstance(parent)) return 2;
                parent = parent.getParent();
            }
        }
        parent = view.getParent();
        while (parent != null) {
            if (parent instanceof ListView) return 1;
            parent = parent.getParent();
        }
        return 0;
    }

    public final FullscreenController createFullscreenController(Activity activity, Handler handler, Lifecycle lifecycle, View view, Dialog dialog) {
        // The dialog must already have a window, since its decor view is handed to the system UI
        // delegate.
        SystemUiDelegate systemUiDelegate = new SystemUiDelegate(activity, lifecycle, handler, dialog.getWindow().getDecorView());
        DeviceOrientationDelegate deviceOrientationDelegate = new DeviceOrientationDelegate(activity, lifecycle, handler);
        ViewController viewController;
        int type = findScrollContainerType(view);
        // For example, a view inside a ListView that is itself nested in a RecyclerView gets type
        // 2, and so a RecyclerViewController that also receives the handler.
        switch (type) {
            case 1:
                viewController = new ListViewController(view, dialog);
                break;
            case 2:
                viewController = new RecyclerViewController(view, handler, dialog);
                break;
            default:
                viewController = new DefaultViewController(view, dialog, playerSettings);
                break;
        }
        FullscreenController createdFullscreenController = new FullscreenController(viewController, deviceOrientationDelegate, systemUiDelegate);

        return createdFullscreenController;
    }
}
