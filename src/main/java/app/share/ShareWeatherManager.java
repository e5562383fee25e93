/*
 * Prepares content for sharing the weather: a country flag emoji, hashtag text, and a shortened
 * Firebase Dynamic Link for the place. prepareShareContent looks the emoji up in a bundled JSON
 * list, posts it to emojiLiveData and fills hashtags. buildShareUrl builds the full place URL from
 * a string resource, requests a short link, and on success hands hashtags plus the short link to
 * shareUrlLiveData, or an empty string on failure. The success text reads hashtags when the
 * callback runs, so without an earlier prepareShareContent it starts with an empty string and a
 * space.
 */
package app.share;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.system.SingleLiveEvent;
import app.core.prefs.SharedPrefsStore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt;
import com.google.firebase.Firebase;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.home.card.currentweather.viewmodel.ShareWeatherViewModel;
import com.rensavel.weathereyeandroid.core.model.LocationType;
import com.rensavel.android.features.weather.share.model.CountryFlag;
import com.rensavel.android.features.weather.share.model.IosInfo;

import java.io.InputStream;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JvmStreamsKt;

/**
 * Share Manager
 */
public final class ShareWeatherManager {

    /**
     * Read-only view of emojiLiveData handed to observers.
     */
    private final LiveData<String> emojiData;

    /**
     * Receives the final share text, or an empty string after a failed link request.
     */
    private final SingleLiveEvent<String> shareUrlLiveData = new SingleLiveEvent<>();

    private final MutableLiveData<String> emojiLiveData = new MutableLiveData<>();
    private final Json json;
    private final Context context;
    private final SharedPrefsStore sharedPreferences;
    /**
     * Empty until prepareShareContent runs.
     */
    private String hashtags = "";

    public ShareWeatherManager(final SharedPrefsStore appSharedPreferences, final Context context, final Json json) {
        Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(json, "json");


        this.sharedPreferences = appSharedPreferences;
        this.context = context;
        this.json = json;

        emojiData = emojiLiveData;
    }

    public LiveData<String> getEmojiLiveData() {
        return emojiData;
    }

    public LiveData<String> getShareUrlLiveData() {
        return shareUrlLiveData;
    }

    public String getHashtags() {
        return hashtags;
    }

    public void prepareShareContent(Context context, ShareWeatherViewModel shareWeatherViewModel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(shareWeatherViewModel, "shareWeatherViewModel");

        // Raw resource holding a JSON array of country flags, read and decoded in full on every
        // call.
        InputStream inputStream = context.getResources().openRawResource(R.raw.flag_emojis);

        // Decodes with a serializer for List<CountryFlag> found through the Json instance's
        // serializers module.
        List<CountryFlag> countryFlagList = (List<CountryFlag>) JvmStreamsKt.decodeFromStream(
                json,
                SerializersKt.serializer(
                        json.getSerializersModule(),
                        Reflection.typeOf(
                                List.class,
                                KTypeProjection.Companion.invariant(Reflection.typeOf(CountryFlag.class))
                        )
                ),
                inputStream
        );

        String countryCode = shareWeatherViewModel.getCountryCode();

        CountryFlag countryFlagModel = null;
        // The first entry whose code equals the view model's country code wins; with no match the
        // emoji stays null.
        for (CountryFlag country : countryFlagList) {
            if (Intrinsics.areEqual(country.getCode(), countryCode)) {
                countryFlagModel = country;
                break;
            }
        }
        String emoji = null;
        if (countryFlagModel != null) {
            emoji = countryFlagModel.getEmoji();
        }

        // postValue allows calls from any thread; observers receive null when no flag matched.
        emojiLiveData.postValue(emoji);
        // The two hashtag strings are joined by a single space.
        hashtags = context.getString(R.string.share_your_weather_hashtag) + " " + context.getString(R.string.weather_network_hashtag);
    }

    public void buildShareUrl(final String placeCode, final LocationType locationType) {

        Intrinsics.checkNotNullParameter(placeCode, "placeCode");
        Intrinsics.checkNotNullParameter(locationType, "locationType");


        // A new link is requested only when f() returns null or an empty string; otherwise f()'s
        // result is passed straight back to n().
        if (shareUrlLiveData.f() == null || shareUrlLiveData.f().isEmpty()) {
            int stringId;
            // Airport and Park each have their own URL template; every other location type falls
            // to the city template.
            switch (locationType) {
                case Airport:
                    stringId = R.string.share_full_airport_url;
                    break;
                case Park:
                    stringId = R.string.share_full_park_url;
                    break;
                default:
                    stringId = R.string.share_full_city_url;
                    break;

            }
            String baseUrl = context.getString(stringId);
            // The template takes the place code in its format slot, e.g. a template ending in
            // "/%s" with code "abc" ends in "/abc".
            baseUrl = String.format(baseUrl, placeCode);

            final String url = baseUrl;

            final String domain = context.getString(R.string.share_url_domain);


            IosInfo iosInfo = new IosInfo(null, null, 3, null);
            // The link is built asynchronously; the result arrives only through the listeners
            // attached below.
            Task<ShortDynamicLink> dynamicLinkTask = FirebaseDynamicLinksKt.shortLinkAsync(
                    FirebaseDynamicLinksKt.getDynamicLinks(Firebase.INSTANCE),
                    new ShareLinkBuilder(url, domain, iosInfo));

            final Function1 successHandler = new ShortLinkSuccessHandler();
            dynamicLinkTask
                    .addOnSuccessListener(result -> invokeListener(successHandler, result))
                    .addOnFailureListener(exception -> onShareLinkFailed(this, exception));
        } else {
            shareUrlLiveData.n(shareUrlLiveData.f());
        }

    }

    private static final void invokeListener(final Function1 listener, final Object obj) {
        Intrinsics.checkNotNullParameter(listener, "$tmp0");

        listener.invoke(obj);
    }

    private static final void onShareLinkFailed(final ShareWeatherManager this$0, final Exception it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");


        Intrinsics.checkNotNullParameter(it, "it");
        it.getMessage();
        it.getStackTrace();
        // An empty string is passed on failure so observers still get a result.
        this$0.shareUrlLiveData.n("");
    }

    /**
     * Inner class so it can reach the owning manager's shareUrlLiveData and getHashtags.
     */
    private final class ShortLinkSuccessHandler extends Lambda implements Function1 {
        ShortLinkSuccessHandler() {
            super(1);

        }

        public final void onLinkCreated(ShortDynamicLink shortDynamicLink) {
            Intrinsics.checkNotNullExpressionValue(shortDynamicLink, "(shortLink, _)");

            // component1 yields the short link's Uri.
            Uri shortUrl = FirebaseDynamicLinksKt.component1(shortDynamicLink);
            // Share text is the hashtags, a space, then the short link, e.g. "#tag1 #tag2" and
            // link L give "#tag1 #tag2 L".
            shareUrlLiveData.n(getHashtags() + " " + shortUrl);

        }

        @Override
        public Object invoke(Object obj) {
            onLinkCreated((ShortDynamicLink) obj);
            return Unit.INSTANCE;
        }
    }

}
