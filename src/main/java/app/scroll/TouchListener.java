/*
 * Callback for a touch on an item, passing its view, position and rawX/rawY coordinates.
 */
package app.scroll;

import android.view.View;

public interface TouchListener {

    void onItemTouch(View view, int position, float rawX, float rawY);

}
