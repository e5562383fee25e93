/*
 * Turns a request group into an Observable that reloads the user's data for a stored token and
 * then re-emits the same group. The profile is always loaded; the custom object is loaded as well
 * when the group holds a request named "updateProfileExtrasRequest". Both loads are mapped to Unit
 * and zipped, so the group is emitted only after every load has emitted, and a load error is
 * forwarded instead.
 */
package app.profile;

import app.serialization.ValueConverter;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ProfileUpdateFlow implements Function {
    /**
     * Converts the stored UserProfile token into the Observable that loads the profile.
     */
    private final ValueConverter profileObservableBuilder;

    /**
     * Converts the same token into the Observable that loads the custom object.
     */
    private final ValueConverter customObjectObservableBuilder;

    private final UserProfile profileToken;

    public ProfileUpdateFlow(final ValueConverter profileObservableBuilder, final ValueConverter customObjectObservableBuilder, final UserProfile profileToken) {
        this.profileObservableBuilder = profileObservableBuilder;
        this.customObjectObservableBuilder = customObjectObservableBuilder;
        this.profileToken = profileToken;
    }

    @Override
    public Object apply(Object o) {
        return this.createUpdateObservable((ProfileRequestGroup) o);
    }

    public io.reactivex.Observable createUpdateObservable(final ProfileRequestGroup req) {
        // Starting from just(req) and flatMapping defers building the loads until the result is
        // subscribed.
        io.reactivex.Observable source = io.reactivex.Observable.just(req);
        final class ProfileUpdateSource extends kotlin.jvm.internal.Lambda implements Function1 {
            ProfileUpdateSource() {
                super(1);
            }

            // Loads the profile (and the custom object when an extras request is present),
            // then emits the original request once every load has finished.
            public final io.reactivex.ObservableSource createFlow(final ProfileRequestGroup it) {
                return io.reactivex.Observable.create(emitter -> {
                    ArrayList list = new ArrayList<>();
                    // Added first and unconditionally, so the list handed to zip below is never
                    // empty.
                    io.reactivex.Observable profileObservable = (io.reactivex.Observable) profileObservableBuilder.convert(profileToken);
                    Function1 profileConsumer = ProfileUserConsumer.INSTANCE;
                    list.add(profileObservable.map(value -> profileConsumer.invoke(value)));
                    boolean hasExtrasRequest = false;
                    // Stops at the first extras request, so several extras requests still add only
                    // one custom-object load.
                    for (Object request : (Iterable) it.getRequests()) {
                        if ("updateProfileExtrasRequest".equals(((ProfileRequest) request).getName())) {
                            hasExtrasRequest = true;
                            break;
                        }
                    }
                    if (hasExtrasRequest) {
                        io.reactivex.Observable customObjectObservable = (io.reactivex.Observable) customObjectObservableBuilder.convert(profileToken);
                        Function1 customObjectConsumer = CustomObjectConsumer.INSTANCE;
                        list.add(customObjectObservable.map(value -> customObjectConsumer.invoke(value)));
                    }
                    Function1 zipConsumer = ZipResultConsumer.INSTANCE;
                    io.reactivex.Observable zipped = io.reactivex.Observable.zip(list, values -> zipConsumer.invoke(values)).observeOn(vt.a_2.b());
                    // The outer req is emitted, which is the same group that just(req) passed in
                    // as it.
                    zipped.subscribe(unit -> {
                        emitter.onNext(req);
                        emitter.onComplete();
                    }, error -> {
                        // Calling onError on a disposed emitter would route the error to the
                        // global RxJava error handler instead of dropping it.
                        if (!emitter.isDisposed()) {
                            emitter.onError((Throwable) error);
                        }
                    });
                });
            }

            @Override
            public Object invoke(Object o) {
                return this.createFlow((ProfileRequestGroup) o);
            }
        }

        Function1 updateFunction = new ProfileUpdateSource();
        io.reactivex.Observable result = source.flatMap(o -> updateFunction.invoke(o));
        return result;
    }
}
