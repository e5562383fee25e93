/*
 * Extends the base event mapping by chaining each stream the base class builds through
 * PostSignInMapper. As a result, a sign-in event yields the mapper's output. apply is the untyped
 * entry point and casts its input to AuthProvider, so any other type throws.
 */
package app.signin;

import app.serialization.ValueConverter;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Flowable;

public final class MappedEventHandler extends EventStreamMapper {
    private final PostSignInMapper mapper;

    public MappedEventHandler(PostSignInMapper mapper, ValueConverter builder) {
        super(builder);
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.mapper = mapper;
    }

    @Override
    public Flowable mapEvent(AuthProvider authProvider) {
        Intrinsics.checkNotNullParameter(authProvider, "event");
        Flowable mapped = super.mapEvent(authProvider).s(this.mapper);
        Intrinsics.checkNotNullExpressionValue(mapped, "super.apply(event).flatMap(mapper)");
        return mapped;
    }

    @Override
    public Object apply(Object obj) {
        return this.mapEvent((AuthProvider) obj);
    }
}
