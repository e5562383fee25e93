package app.profile;

import app.serialization.ValueConverter;

import bt.o_2;

import java.util.ArrayList;

import ku.l_2;

/**
 * Turns a request group into an observable that loads the profile (and the custom object when
 * needed), then re-emits that same group.
 */
public final class ProfileUpdateFlow implements o_2 {
    private final ValueConverter profileObservableBuilder;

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

    public us.s_2 createUpdateObservable(final ProfileRequestGroup req) {
        // The source emits only req, so the it seen in createFlow and the req emitted at the end
        // are the same group.
        us.s_2 source = us.s_2.just(req);
        final class ProfileUpdateSource extends lu.u_2 implements l_2 {
            ProfileUpdateSource() {
                super(1);
            }

            // Loads the profile (and the custom object when an extras request is present),
            // then emits the original request once every load has finished.
            public final us.x_2 createFlow(final ProfileRequestGroup it) {
                return us.s_2.create(emitter -> {
                    ArrayList list = new ArrayList<>();
                    us.s_2 profileObservable = (us.s_2) profileObservableBuilder.convert(profileToken);
                    l_2 profileConsumer = ProfileUserConsumer.INSTANCE;
                    list.add(profileObservable.map(value -> profileConsumer.invoke(value)));
                    boolean hasExtrasRequest = false;
                    // Only a request named exactly "updateProfileExtrasRequest" adds the custom
                    // object load; the first match is enough.
                    for (Object request : (Iterable) it.getRequests()) {
                        if ("updateProfileExtrasRequest".equals(((ProfileRequest) request).getName())) {
                            hasExtrasRequest = true;
                            break;
                        }
                    }
                    if (hasExtrasRequest) {
                        us.s_2 customObjectObservable = (us.s_2) customObjectObservableBuilder.convert(profileToken);
                        l_2 customObjectConsumer = CustomObjectConsumer.INSTANCE;
                        list.add(customObjectObservable.map(value -> customObjectConsumer.invoke(value)));
                    }
                    l_2 zipConsumer = ZipResultConsumer.INSTANCE;
                    // Emits only after every listed load has produced an item. An error from
                    // either load fails the whole flow.
                    us.s_2 zipped = us.s_2.zip(list, values -> zipConsumer.invoke(values)).observeOn(vt.a_2.b());
                    zipped.subscribe(unit -> {
                        // The zipped values are dropped; downstream receives the request group,
                        // not the loaded data.
                        emitter.onNext(req);
                        emitter.onComplete();
                    }, error -> {
                        // Once the subscriber has disposed, the error is dropped instead of being
                        // signalled.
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

        l_2 updateFunction = new ProfileUpdateSource();
        us.s_2 result = source.flatMap(o -> updateFunction.invoke(o));
        return result;
    }
}
