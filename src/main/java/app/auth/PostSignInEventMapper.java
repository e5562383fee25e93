/*
 * Maps each sign-in event to a Flowable that emits the AuthProvider it carries, as an RxJava
 * Function whose result is a Publisher. apply casts its input and calls mapPostSignInEvent, which
 * builds the stream in getPostSignInEventPublisher and then maps every element through
 * AuthEventMapper.INSTANCE. An event already marked notified passes straight through. Any other
 * event goes through the injected persistence transformer, and each item that comes out starts a
 * consent acceptance before being passed on.
 */
package app.auth;

import app.signin.AuthProvider;
import app.signin.SignInEvent;

import app.privacy.gdpr.ConsentActions;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.reactivestreams.Publisher;

public final class PostSignInEventMapper implements Function {
    private final ConsentActions consentInteractor;
    private final FlowableTransformer persistenceTransformer;

    public PostSignInEventMapper(ConsentActions consentInteractor, FlowableTransformer persistenceTransformer) {
        Intrinsics.checkNotNullParameter(consentInteractor, "consentInteractor");
        Intrinsics.checkNotNullParameter(persistenceTransformer, "persistenceTransformer");
        this.consentInteractor = consentInteractor;
        this.persistenceTransformer = persistenceTransformer;
    }

    /**
     * Adapts a Kotlin function to the map lambda in mapPostSignInEvent; the result is cast to
     * AuthProvider, so a function returning another type throws ClassCastException when the stream
     * emits.
     */
    private static final AuthProvider applyAuthEventMapper(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (AuthProvider) function.invoke(value);
    }

    private final Flowable getPostSignInEventPublisher(SignInEvent postSignInEvent) {
        Flowable postSignInEventStream;
        // Notified events skip both persistence and consent acceptance.
        if (postSignInEvent.isNotified()) {
            postSignInEventStream = Flowable.just(postSignInEvent);
            Intrinsics.checkNotNullExpressionValue(postSignInEventStream, "just(postSignInEvent)");
        } else {
            // What reaches the consent handler is whatever the persistence transformer emits for
            // this one event, which may be zero or more items; each must be a SignInEvent or the
            // cast in applyConsentHandler throws.
            Flowable streamEvent = Flowable.just(postSignInEvent).compose(this.persistenceTransformer);
            // A new handler is made per call and reaches this mapper's consentInteractor through
            // its enclosing-instance reference.
            Function1 consentHandler = new AcceptConsentHandler();
            postSignInEventStream = streamEvent.map(value -> applyConsentHandler(consentHandler, value));
            Intrinsics.checkNotNullExpressionValue(postSignInEventStream, "private fun getPostSignI\u2026().subscribe();it }\n    }");
        }
        return postSignInEventStream;
    }

    private static final SignInEvent applyConsentHandler(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (SignInEvent) function.invoke(value);
    }

    @Override
    public Object apply(Object from) {
        return mapPostSignInEvent((SignInEvent) from);
    }

    public Publisher mapPostSignInEvent(SignInEvent postSignInEvent) {
        Intrinsics.checkNotNullParameter(postSignInEvent, "postSignInEvent");
        Flowable authEventStream = getPostSignInEventPublisher(postSignInEvent);
        Function1 authEventMapper = AuthEventMapper.INSTANCE;
        Flowable postSignInEventPublisher = authEventStream.map(value -> applyAuthEventMapper(authEventMapper, value));
        Intrinsics.checkNotNullExpressionValue(postSignInEventPublisher, "getPostSignInEventPublis\u2026      authEvent\n        }");
        return postSignInEventPublisher;
    }

    // Accepts the consent in the background and passes the event through unchanged.
    final class AcceptConsentHandler extends Lambda implements Function1 {
        AcceptConsentHandler() {
            super(1);
        }

        public final SignInEvent acceptAndPass(SignInEvent it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The event is returned as soon as subscribe returns, without waiting on any outcome
            // of the acceptance.
            PostSignInEventMapper.this.consentInteractor.acceptConsent().subscribe();
            return it;
        }

        @Override
        public Object invoke(Object value) {
            return acceptAndPass((SignInEvent) value);
        }
    }
}
