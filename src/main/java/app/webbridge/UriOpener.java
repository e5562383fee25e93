/*
 * Opens a URI string by starting an activity from the stored context.
 */
package app.webbridge;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.links.UriHandler;

import java.net.URISyntaxException;

public final class UriOpener implements UriHandler
{
    private Context context;

    public UriOpener(Context context) {
        this.context = context;
    }

    @Override
    public final void openUri(String uriString)
    {
        try {
            // A URISyntaxException from parsing is only logged, and nothing is started.
            Intent intent = Intent.parseUri(uriString, 0);

            // only let browsable handlers take the link, not a component picked by the URI
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector stops the parsed URI from naming a specific
            // target, so only browsable handlers can receive it.
            intent.setComponent(null);
            intent.setSelector(null);
            context.startActivity(intent);
        } catch (URISyntaxException e) {
            Log.e("JWPlayerSDK", "Invalid URI: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
