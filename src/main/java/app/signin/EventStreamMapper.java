/*
 * Turns an AuthEvent into a Flowable by asking the converter for a FlowableOnSubscribe and
 * wrapping it with DROP backpressure. With DROP, items emitted while downstream has no outstanding
 * demand are discarded. Each new subscription runs the on-subscribe logic again.
 */
package app.signin;

import app.serialization.ValueConverter;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;

public  abstract  class EventStreamMapper implements Function {
    private  final ValueConverter profileBuilder;
    public EventStreamMapper(  ValueConverter profileBuilder) {
        Intrinsics.checkNotNullParameter(profileBuilder, "profileBuilder");
        this.profileBuilder = profileBuilder;
    }
    public Flowable mapEvent(  AuthEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The converter's result must be a FlowableOnSubscribe; anything else throws
        // ClassCastException.
        Flowable primaryStream = Flowable.create((FlowableOnSubscribe) this.profileBuilder.convert(event), BackpressureStrategy.DROP);
        Intrinsics.checkNotNullExpressionValue(primaryStream, "create(profileBuilder.bu\u2026ackpressureStrategy.DROP)");
        return primaryStream;
    }
}
