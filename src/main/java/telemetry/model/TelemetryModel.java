/*
 * Holds a telemetry event together with its timestamp and app strings, and supplies the
 * kotlinx.serialization serializer for that three-field shape. Encoding goes through writeValue
 * into writeSelf, which writes elements 0, 1 and 2 in order. Decoding reads them either in
 * sequence or by index and builds the object through the mask constructor, which fails unless all
 * three were seen. Companion.serializer returns the one serializer instance, which
 * ElasticDocumentMapper wraps.
 */
package telemetry.model;

import com.rensavel.telemetry.schema.TelemetryEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

public final class TelemetryModel {
    public static final class TelemetryModelSerializer implements GeneratedSerializer {
        public static final TelemetryModelSerializer instance =
                new TelemetryModelSerializer();

        /**
         * Built once in the static block below; its element order fixes the indices 0, 1 and 2
         * that encoding and decoding use.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        private TelemetryModelSerializer() {}

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[] {
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    TelemetryEvent.Companion.serializer()
                };
        }

        @Override
        public TelemetryModel deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // A format that promises elements in order lets every field be read by fixed index,
            // without asking the decoder for the next index.
            boolean decodeSequentially = composite.decodeSequentially();
            String timestamp = null;
            boolean done = true;

            Object body = null;
            String app = null;
            int bitMaskProperties = 0;
            // i collects one bit for each field read: 1 for timestamp, 2 for app and 4 for body.
            int i = 0;
            Object body2;

            if (decodeSequentially) {
                String timestamp2 = composite.decodeStringElement(descriptor, 0);
                String app2 = composite.decodeStringElement(descriptor, 1);
                timestamp = timestamp2;
                int index = 2;
                body2 = composite.decodeSerializableElement(
                        descriptor,
                        index,
                        TelemetryEvent.Companion.serializer(),
                        null);
                // All three elements were read, so all three bits are set at once as 7.
                bitMaskProperties = 7;
                app = app2;
                i = bitMaskProperties;
                body=body2;
            } else {
                // Reads elements in whatever order the input gives until decodeElementIndex
                // returns -1, the library's end-of-structure value.
                while (true) {
                    int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        // done is cleared only here, so the check at the end of the loop leaves
                        // once the input is used up.
                        done = false;

                    } else if (index == 0) {
                        timestamp = composite.decodeStringElement(
                                descriptor,
                                index);

                        i |= 1;
                    } else if (index == 1) {
                        app = composite.decodeStringElement(descriptor, 1);
                        i |= 2;
                    } else if (index == 2) {
                        int elementIndex = index;
                        KSerializer serializer =
                                TelemetryEvent.Companion.serializer();
                        // The earlier body is passed in so the format can merge a repeated body
                        // element with it or replace it.
                        body2 = composite.decodeSerializableElement(
                                descriptor,
                                elementIndex,
                                serializer,
                                body);

                        body = body2;
                        i |= 4;
                    } else {
                        // Any index outside 0 to 2 is rejected instead of skipped.
                        throw new UnknownFieldException(index);
                    }

                    if (!done) break;
                }
            }

            // Closes the structure before the constructor checks the mask, so a missing field is
            // reported only after the input has been read.
            composite.endStructure(descriptor);
            // A missing field leaves its bit clear; for example, input with only timestamp and app
            // gives mask 3, and the constructor throws a missing-field exception.
            return new TelemetryModel(
                    i,
                    timestamp,
                    app,
                    (TelemetryEvent)body,
                    (SerializationConstructorMarker)null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            writeValue(encoder, (TelemetryModel)value);
        }

        /**
         * beginStructure and endStructure enclose writeSelf so that the three elements are written
         * as one object.
         */
        public void writeValue(Encoder encoder, TelemetryModel value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            TelemetryModel.writeSelf(value, composite, descriptor);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            // Sets the descriptor name, the serializer instance and an element count of 3; the
            // false flag marks each element as not optional.
            PluginGeneratedSerialDescriptor pluginSerialDescriptor =
                    new PluginGeneratedSerialDescriptor(
                            "com.rensavel.telemetry.legacymodel.TelemetryModel",
                            instance,
                            3);

            pluginSerialDescriptor.addElement("timestamp", false);
            pluginSerialDescriptor.addElement("app", false);
            pluginSerialDescriptor.addElement("body", false);

            descriptor = pluginSerialDescriptor;
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return TelemetryModelSerializer.instance;
        }
    }

    public static final Companion Companion = new Companion(null);

    private final String timestamp;
    private final String app;
    private final TelemetryEvent body;

    /**
     * Constructor used by the decoder: it takes the mask of fields seen and checks it instead of
     * null-checking each argument.
     */
    public TelemetryModel(
            int bitMaskParameters,
            String timestamp,
            String app,
            TelemetryEvent body,
            SerializationConstructorMarker markerParameter) {

        // All three properties are required.
        if (7 != (bitMaskParameters & 7)) {
            // Given the mask, the required mask 7 and the descriptor, the library throws an
            // exception that names the absent fields.
            PluginExceptionsKt.throwMissingFieldException(
                    bitMaskParameters,
                    7,
                    TelemetryModelSerializer.instance.getDescriptor());
        }

        this.timestamp = timestamp;
        this.app = app;
        this.body = body;
    }

    /**
     * Regular constructor: every argument must be non-null.
     */
    public TelemetryModel(
            String timestamp,
            String app,
            TelemetryEvent body) {

        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(body, "body");

        this.timestamp = timestamp;
        this.app = app;
        this.body = body;
    }

    /**
     * Writes elements by fixed index in descriptor order, so any change to the descriptor order
     * must be matched here and in deserialize.
     */
    public static final void writeSelf(
            TelemetryModel self,
            CompositeEncoder output,
            SerialDescriptor serialDesc) {

        output.encodeStringElement(serialDesc, 0, self.timestamp);
        output.encodeStringElement(serialDesc, 1, self.app);
        KSerializer serializer =
                TelemetryEvent.Companion.serializer();
        output.encodeSerializableElement(
                serialDesc,
                2,
                serializer,
                self.body);
    }

    @Override
    public boolean equals(Object other) {
        // Two models are equal when all three fields are equal by areEqual.
        if (this==other) return true;
        if (other instanceof TelemetryModel) {
            TelemetryModel that = (TelemetryModel)other;
            if (Intrinsics.areEqual(this.timestamp,that.timestamp)) {
                if (Intrinsics.areEqual(this.app, that.app)) {
                    if (Intrinsics.areEqual(this.body, that.body)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier hash that combines timestamp, app and body in declaration order.
        int result = this.timestamp.hashCode();
        result = result * 31 + this.app.hashCode();
        return result * 31 + this.body.hashCode();
    }

    @Override
    public String toString() {
        String timestamp = this.timestamp;
        String app = this.app;
        TelemetryEvent body = this.body;

        return "TelemetryModel(timestamp="+timestamp+", app="+app+", body="+body+")";
    }
}
