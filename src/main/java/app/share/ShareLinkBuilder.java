/*
 * Function object that fills in a short dynamic link builder: target link, domain prefix, and the
 * Android and iOS parameter blocks. The Android block is the shared no-op initializer, while the
 * iOS block takes the bundle id from the IosInfo and a new IosParamsInitializer that adds the App
 * Store id.
 */
package app.share;

import android.net.Uri;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt;
import com.rensavel.android.features.weather.share.model.IosInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ShareLinkBuilder extends Lambda implements Function1 {
    final String url;

    final String domainPrefix;

    final IosInfo iosInfo;

    ShareLinkBuilder(String url, String domainPrefix, IosInfo iosInfo) {
        super(1);
        this.url = url;
        this.domainPrefix = domainPrefix;
        this.iosInfo = iosInfo;

    }

    @Override
    public Object invoke(Object obj) {
        applyShortLink((DynamicLink.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void applyShortLink(DynamicLink.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$shortLinkAsync");
        // The query is appended as text, so a url "base" becomes "base?source=share" before
        // parsing.
        builder.setLink(Uri.parse(url + "?source=share"));
        // The prefix is used as given, taken from a string resource by the caller.
        builder.setDomainUriPrefix(domainPrefix);
        FirebaseDynamicLinksKt.androidParameters(builder, AndroidParamsInitializer.INSTANCE);
        FirebaseDynamicLinksKt.iosParameters(builder, iosInfo.getIosBundleId(), new IosParamsInitializer(iosInfo));
    }
}
