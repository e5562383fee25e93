/*
 * Updates the signed-in user's first name as an RxJava Single. apply and updateProfile wrap the
 * model in Single.just and flatMap it through a local action. That action rejects an empty first
 * name, then finds the remote user id, either from the account's client-id field or from an e-mail
 * lookup whose errors become an empty result, and finally sends the new name with updateUserInfo.
 * The account may be null; the api key, remote-config manager and service are required. The static
 * get methods give the local class access to the private fields.
 */
package app.profile;

import app.analytics3.RemoteConfigManager;
import app.signin.AccountExtensions;
import app.signin.CustomObjectUtilsKt;
import app.time.StringUtils2;

import kotlin.collections.MapsKt;

import io.reactivex.functions.Function;

import com.rensavel.android.common.configuration.model.UgcConfig;
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;
import com.rensavel.weathereyeandroid.unified.authentication.model.LrCustomObject;
import com.rensavel.weathereyeandroid.unified.newzulu.NewZuluUserService;
import com.rensavel.weathereyeandroid.unified.newzulu.model.UserInfoResult;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.Pair;

public final class ProfileUpdateRepository implements Function {

    private final String apiKey;
    private final RemoteConfigManager remoteConfigInteractor;
    /**
     * May be null; each read below checks for null and then falls back to the e-mail lookup, which
     * is given a null e-mail.
     */
    private final LoginRadiusAccount account;
    private final NewZuluUserService service;

    public ProfileUpdateRepository(
            String apiKey,
            RemoteConfigManager remoteConfigInteractor,
            LoginRadiusAccount account,
            NewZuluUserService service) {
        Intrinsics.checkNotNullParameter(apiKey,"apiKey");
        Intrinsics.checkNotNullParameter(remoteConfigInteractor,"remoteConfigInteractor");
        Intrinsics.checkNotNullParameter(service,"service");

        this.apiKey = apiKey;
        this.remoteConfigInteractor = remoteConfigInteractor;
        this.account = account;
        this.service = service;
    }

    /**
     * Static accessors let the local ProfileUpdateAction class read private state; each returns
     * the field as stored.
     */
    public static final LoginRadiusAccount getAccount(
            ProfileUpdateRepository $this) {

        return $this.account;
    }

    public static final String getApiKey(ProfileUpdateRepository $this) {
        return $this.apiKey;
    }

    public static final NewZuluUserService getService(
            ProfileUpdateRepository $this) {

        return $this.service;
    }

    public static final UgcConfig getUgcConfig(ProfileUpdateRepository $this) {
        return $this.getUgcConfigFromRemote();
    }

    /**
     * Asks the remote config manager for the entry registered under UgcConfig's Kotlin class and
     * casts it; only the e-mail lookup path reads it, to get the vhost.
     */
    private final UgcConfig getUgcConfigFromRemote() {
        Object remoteConfig = remoteConfigInteractor.getConfigByKClass(
                Reflection.getOrCreateKotlinClass(UgcConfig.class));

        return (UgcConfig)remoteConfig;
    }

    /**
     * RxJava Function entry point, so the repository can be passed directly to flatMap on a stream
     * of UpdateProfileModel; it only casts and delegates.
     */
    @Override
    public Object apply(Object object) {
        return updateProfile((UpdateProfileModel)object);
    }

    public Single updateProfile(UpdateProfileModel updateProfile) {

        Intrinsics.checkNotNullParameter(updateProfile, "updateProfile");
        // Starting from Single.just postpones validation and lookup until subscription, and RxJava
        // turns an IllegalArgumentException thrown in the mapper into an onError signal for the
        // subscriber.
        Single actionR = Single.just(updateProfile);

        // Local function class that holds the flow for one model; a new one is built on each
        // updateProfile call, and it reads repository state through the static accessors.
        final class ProfileUpdateAction extends Lambda implements Function1 {

            ProfileUpdateAction() {
                super(1);
            }

            /**
             * Adapters that let a Kotlin Function1 serve as the RxJava Function that onErrorReturn
             * and flatMap expect, casting the result to the required type.
             */
            private static final UserInfoResult invokeUserInfo(
                    Function1 $tmp0, Object p0) {

                Intrinsics.checkNotNullParameter($tmp0,"$tmp0");
                return (UserInfoResult)$tmp0.invoke(p0);
            }

            private static final SingleSource invokeUpdate(
                    Function1 $tmp0, Object p0) {

                Intrinsics.checkNotNullParameter($tmp0,"$tmp0");
                return (SingleSource)$tmp0.invoke(p0);
            }

            public final SingleSource update(
                    UpdateProfileModel updateProfileModel) {

                Intrinsics.checkNotNullParameter(
                        updateProfileModel,
                        "updateProfileModel");

                // Checked before any network call, so a null or empty first name fails the Single
                // at once and the later checkNotNull on the name cannot fail.
                if (StringUtils2.isNullOrEmpty(updateProfileModel.getFirstName())) {
                    IllegalArgumentException illegalArgumentException;

                    illegalArgumentException = new IllegalArgumentException(
                            "first name cannot be null or empty");
                    throw illegalArgumentException;
                }
                Single userInfoSource;
                LoginRadiusAccount account = ProfileUpdateRepository.getAccount(
                        ProfileUpdateRepository.this);

                LrCustomObject customObject = account == null ? null
                        : account.getCustomObject();

                // Reads the client-id field from the account's custom object; a null account or
                // custom object gives a null id.
                String clientId = customObject == null ? null
                        : (String)CustomObjectUtilsKt.getField(
                                customObject, 
                                LrCustomObject.Type.Companion.getCLIENT_ID());

                // A known client id skips the lookup by e-mail.
                if (StringUtils2.isNotEmpty(clientId)) {
                    // Wraps the known id in a new result that holds only that id, so both branches
                    // pass the same result type to the update step.
                    UserInfoResult cachedClientId = new UserInfoResult();
                    cachedClientId.setId(clientId);
                    userInfoSource = Single.just(cachedClientId);

                } else {
                    NewZuluUserService service = ProfileUpdateRepository.getService(
                            ProfileUpdateRepository.this);

                    String vhost = ProfileUpdateRepository.getUgcConfig(
                            ProfileUpdateRepository.this).getVhost();

                    String apiKey = ProfileUpdateRepository.getApiKey(
                            ProfileUpdateRepository.this);

                    LoginRadiusAccount account1 = ProfileUpdateRepository.getAccount(
                            ProfileUpdateRepository.this);

                    String email = account1 == null ? null
                            : AccountExtensions.getEmail(account1);

                    Single userByEmail = service.getUserInfoByEmail(
                            vhost, 
                            apiKey, 
                            email);

                    Function1 function = 
                            EmptyUserInfoFallback.instance;

                    // Any lookup error is replaced by a new, empty UserInfoResult through
                    // EmptyUserInfoFallback, so the chain goes on to the update step instead of
                    // failing.
                    userInfoSource = userByEmail.onErrorReturn(
                            p0 -> invokeUserInfo(function, p0));
                }

                Function1 action = (Object p1) -> {
                        UserInfoResult userInfo = (UserInfoResult)p1;
                        Intrinsics.checkNotNullParameter(
                                userInfo,
                                "userInfo");

                        Single just;
                        // With no id to update, the step emits 200 and makes no service call, for
                        // example after the fallback result above.
                        if (StringUtils2.isNullOrEmpty(userInfo.getId())) {
                            just = Single.just(200);

                        } else {
                            NewZuluUserService service = 
                                    ProfileUpdateRepository.getService(
                                            ProfileUpdateRepository.this);

                            String apiKey = ProfileUpdateRepository.getApiKey(
                                    ProfileUpdateRepository.this);

                            String userId = userInfo.getId();
                            // The new name is sent as a one-entry map under this key, with the
                            // first name from the model as its value.
                            String firstNameKey = "newProperties[firstname]";
                            String newFirstName = 
                                    updateProfileModel.getFirstName();

                            // Cannot fail here, because the name was checked non-empty at the
                            // start of update.
                            Intrinsics.checkNotNull(newFirstName);
                            Map parameters = MapsKt.mapOf(
                                    new Pair(firstNameKey, newFirstName));

                            just = service.updateUserInfo(
                                    apiKey, 
                                    userId, 
                                    parameters);
                        }
                        return just;
                    };

                // The update runs only after the id source emits, so lookup and update happen in
                // sequence within one subscription.
                Single chainedFlow = userInfoSource.flatMap(
                        p0 -> invokeUpdate(action, p0));

                return chainedFlow;
            }

            @Override
            public Object invoke(Object p1) {
                return update((UpdateProfileModel)p1);
            }
        }

        Function1 action = new ProfileUpdateAction();

        // Every model emitted by actionR passes through the same ProfileUpdateAction instance.
        Single flatMap = actionR.flatMap(
                (Object p0) -> ProfileUpdateRepository.invokeMapper(action, p0));

        Intrinsics.checkNotNullExpressionValue(
                flatMap,
                "override fun apply(updat…}\n                }\n    }");

        return flatMap;
    }

    /**
     * The same cast adapter as the ones inside ProfileUpdateAction, here used for the outer
     * flatMap.
     */
    private static final SingleSource invokeMapper(
            Function1 $tmp0, Object p0) {

        Intrinsics.checkNotNullParameter($tmp0,"$tmp0");
        return (SingleSource)$tmp0.invoke(p0);
    }
}
