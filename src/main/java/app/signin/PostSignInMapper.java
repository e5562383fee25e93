/*
 * Builds the reactive chain that follows a social sign-in. transform records the GDPR status on
 * the event, chains it through the AccessTokenRequester, and gives every resulting item to a
 * SignInEventTransformer. For an event flagged notified, that transformer lets the error code pick
 * a follow-up chain built from the injected handlers. Items from the chosen chain are reset to
 * notified false and code 0. A throwable is replaced by the original event set to notified with
 * code 1. The nested Lambda classes are the function objects for these steps; the two state
 * setters mutate and return the same event instance.
 */
package app.signin;

import app.core.log.Logger2;
import app.privacy.gdpr.GdprManager;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;

public final class PostSignInMapper implements Function<SignInEvent, Flowable> {
    private final CustomObjectCreator createUgcHandler;
    private final AccessTokenRequester fetchCustomObjectHandler;
    private final SignUpFlowMapper ugcSignUpHandler;
    private final UserInfoEnricher fetchUgcUserByEmail;
    private final SyncCustomObjectMapper syncCustomObjectMapper;
    private final GdprManager gdprManager;
    /**
     * Method-reference wrappers over ugcNoSignUpFlow and ugcSignUpFlow, held as fields so
     * postSignInTransformer can pass them to s.
     */
    private final Function<SignInEvent, Publisher> noSignUpFlow =
            this::ugcNoSignUpFlow;

    private final Function<SignInEvent, Publisher> signUpFlow =
            this::ugcSignUpFlow;

    // Picks the follow-up chain from the event's error code; other codes pass the stream through.
    private final Function2<Integer, Flowable, Flowable> postSignInTransformer =
            new Function2<Integer, Flowable, Flowable>() {
        // Code 9 gets the no-sign-up flow followed by syncCustomObjectMapper, code 5 gets the
        // sign-up flow followed by createUgcHandler, and code 4 gets the sign-up flow followed by
        // syncCustomObjectMapper; a code such as 0 or 1 returns the very stream that was passed
        // in.
        public Flowable transform(int errorCode, Flowable stream) {
            switch (errorCode) {
                case 9:
                    stream = stream.s(noSignUpFlow)
                            .F(syncCustomObjectMapper);
                    break;
                case 5:
                    stream = stream.s(signUpFlow)
                            .s(createUgcHandler);
                    break;
                case 4:
                    stream = stream.s(signUpFlow)
                            .F(syncCustomObjectMapper);
                    break;
                default:
                    break;
            }
            return stream;
        }

        @Override
        public Flowable invoke(Integer errorCode, Flowable stream) {
            return transform(errorCode, stream);
        }
    };

    public PostSignInMapper(CustomObjectCreator createUgcCustomObjectHandler,
                            AccessTokenRequester fetchCustomObjectHandler,
                            SignUpFlowMapper ugcSignUpHandler,
                            UserInfoEnricher fetchUgcUserByEmail,
                            SyncCustomObjectMapper syncCustomObjectMapper,
                            GdprManager gdprManager) {
        this.createUgcHandler = createUgcCustomObjectHandler;
        this.fetchCustomObjectHandler = fetchCustomObjectHandler;
        this.ugcSignUpHandler = ugcSignUpHandler;
        this.fetchUgcUserByEmail = fetchUgcUserByEmail;
        this.syncCustomObjectMapper = syncCustomObjectMapper;
        this.gdprManager = gdprManager;
    }

    @Override
    public Flowable apply(SignInEvent event) {
        return transform(event);
    }

    /**
     * The GDPR flag is set before any downstream handler sees the event; each call builds a fresh
     * SignInEventTransformer.
     */
    public Flowable transform(SignInEvent event) {
        event.setHandled(this.gdprManager.isGdprUser());
        Flowable stream = Flowable.just(event)
                .s(this.fetchCustomObjectHandler);

        Function1 transformer = new SignInEventTransformer();

        Flowable result = stream.s((item) -> {
            return applyMapper(transformer, item);
        });

        return result;
    }

    /**
     * The Kotlin function's result is cast to Publisher, so a function returning any other type
     * fails here with ClassCastException.
     */
    private static Publisher applyMapper(Function1 transform, Object item) {
        return (Publisher) transform.invoke(item);
    }

    /**
     * Wraps the event in a new SignInStateHolder via NoSignUpEventMapper and logs its code; the
     * event itself is not modified.
     */
    private final Flowable ugcNoSignUpFlow(SignInEvent it) {
        Flowable stream = Flowable.just(it);

        Function1 mapper = NoSignUpEventMapper.INSTANCE;

        return stream.s((item) -> {
            return applyNoSignUpMapper(mapper, item);
        });
    }

    private static Publisher applyNoSignUpMapper(Function1 transform, Object item) {
        return (Publisher) transform.invoke(item);
    }

    /**
     * Items coming out of ugcSignUpHandler must be SignInStateHolder instances, because
     * SignUpEventMapper casts them; only those with state 2 go on to fetchUgcUserByEmail.
     */
    private final Flowable ugcSignUpFlow(SignInEvent it) {
        Flowable stream = Flowable.just(it)
                .s(this.ugcSignUpHandler);

        Function1 mapper = new SignUpEventMapper(this);

        return stream.s((item) -> {
            return applySignUpMapper(mapper, item);
        });
    }

    private static Publisher applySignUpMapper(Function1 transform, Object item) {
        return (Publisher) transform.invoke(item);
    }

    /**
     * Kept as an inner class so it can reach postSignInTransformer; it decides for each event
     * whether error-code routing applies.
     */
    private final class SignInEventTransformer extends Lambda implements Function1 {

        SignInEventTransformer() {
            super(1);
        }

        private SignInEvent applyClearState(Function1 transform, Object item) {
            return (SignInEvent) transform.invoke(item);
        }

        /**
         * The fallback is a new stream of the original event, not of the failed chain's items;
         * SetSignInErrorState logs the throwable and sets code 1 on that event.
         */
        private Flowable handleSignInError(Flowable downStream, Throwable throwable) {
            Function1 setErrorState = new SetSignInErrorState(throwable);

            return downStream.F((item) -> {
                return applySetErrorState(setErrorState, item);
            });
        }

        private SignInEvent applySetErrorState(Function1 transform, Object item) {
            return (SignInEvent) transform.invoke(item);
        }

        public final Publisher mapEvent(SignInEvent it) {
            Flowable downStream = Flowable.just(it);

            Flowable stream = downStream;
            // An event that is not flagged notified skips all routing and comes back as a one-item
            // stream of itself.
            if (it.isNotified()) {
                Logger2.getInstance().info("PostSignInMapper", "flatMap(fetchCustomObjectHandler).flatMap it.errorCode: " + it.getErrorCode());
                Function2<Integer, Flowable, Flowable> transformer = postSignInTransformer;
                // Worked case: a notified event with code 4 runs the sign-up flow and then
                // syncCustomObjectMapper, and each emitted item is reset by ClearSignInState. The
                // cast in applyClearState requires the chosen chain to emit SignInEvent items. The
                // lambda passed to N turns a throwable into the original event with code 1.
                stream = transformer.invoke(it.getErrorCode(), downStream)
                        .F((item) -> {
                            return applyClearState(ClearSignInState.INSTANCE, item);
                        })
                        .N((throwable) -> {
                            return handleSignInError(downStream, (Throwable) throwable);
                        });
            }

            return stream;
        }

        @Override
        public Object invoke(Object event) {
            return this.mapEvent((SignInEvent) event);
        }

    }

    /**
     * Captures the throwable at construction so it is logged only when the fallback event passes
     * through; the event's notified flag is set to true.
     */
    static final class SetSignInErrorState extends Lambda implements Function1 {
        final Throwable error;

        public final SignInEvent setErrorState(SignInEvent it) {
            Logger2.getInstance().errorWithThrowable("PostSignInMapper", "onErrorResumeNext", this.error);
            it.setNotified(true);
            it.setErrorCode(1);
            return it;
        }

        @Override
        public Object invoke(Object event) {
            return this.setErrorState((SignInEvent) event);
        }

        SetSignInErrorState(Throwable error) {
            super(1);
            this.error = error;
        }
    }

    /**
     * Stateless, so a single shared INSTANCE serves every stream; it changes the event in place
     * rather than copying it.
     */
    static final class ClearSignInState extends Lambda implements Function1 {
        public static final PostSignInMapper.ClearSignInState INSTANCE = new ClearSignInState();

        public final SignInEvent clearSignInState(SignInEvent it) {
            it.setNotified(false);
            it.setErrorCode(0);
            return it;
        }

        @Override
        public Object invoke(Object event) {
            return this.clearSignInState((SignInEvent) event);
        }

        ClearSignInState() {
            super(1);
        }
    }

    /**
     * Keeps the outer mapper only to reach fetchUgcUserByEmail; a holder with any state other than
     * 2 is re-emitted as it is.
     */
    static final class SignUpEventMapper extends Lambda implements Function1 {
        final PostSignInMapper mapper;

        public final Publisher signUpEvent(SignInStateHolder event) {
            Flowable stream = Flowable.just(event);

            return event.getState() == 2 ? stream.s(mapper.fetchUgcUserByEmail) : stream;
        }

        @Override
        public Object invoke(Object event) {
            return this.signUpEvent((SignInStateHolder) event);
        }

        SignUpEventMapper(PostSignInMapper mapper) {
            super(1);
            this.mapper = mapper;
        }
    }

    /**
     * Stateless singleton; each call logs the event's code and emits exactly one new holder.
     */
    static final class NoSignUpEventMapper extends Lambda implements Function1 {
        public static final PostSignInMapper.NoSignUpEventMapper INSTANCE = new NoSignUpEventMapper();

        public final Publisher noSignUpEvent(SignInEvent postSignInEvent) {
            Logger2.getInstance().info("PostSignInMapper", "ugcNoSignUpFlow postSignInEvent.errorCode:" + postSignInEvent.getErrorCode());
            return Flowable.just(new SignInStateHolder(postSignInEvent));
        }

        @Override
        public Object invoke(Object event) {
            return this.noSignUpEvent((SignInEvent) event);
        }

        NoSignUpEventMapper() {
            super(1);
        }
    }
}
