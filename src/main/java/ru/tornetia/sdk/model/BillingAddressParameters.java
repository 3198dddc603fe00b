/*
 * Implements an immutable protocol buffer message with two fields, a UTF-8 string format (field 1)
 * and a boolean phoneNumberRequired (field 2), together with its mutable Builder. Incoming bytes
 * pass through the static parseFrom overloads to PARSER, whose parsePartialFrom runs the
 * stream-reading constructor. Outgoing data goes through writeTo and getSerializedSize, which both
 * skip fields that hold their default value. Builders start from DEFAULT_INSTANCE through
 * newBuilder or toBuilder, merge other messages field by field, and copy their fields into a new
 * message in buildPartial. The string field is held as either a String or a ByteString and is
 * converted lazily, with the converted form cached in place.
 */
package ru.tornetia.sdk.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * After construction only the cached form of format_ and the inherited memoized size, hash and
 * initialization values change, so a built instance keeps the same observable field values.
 */
public final class BillingAddressParameters extends com.google.protobuf.GeneratedMessageV3 implements BillingAddressParametersOrBuilder {

    /**
     * These numbers match the tags in the parsing constructor: field 1 as length-delimited (wire
     * type 2) gives tag 1<<3|2 = 10, and field 2 as varint (wire type 0) gives tag 2<<3|0 = 16.
     */
    public static final int FORMAT_FIELD_NUMBER = 1;
    public static final int PHONE_NUMBER_REQUIRED_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    /**
     * Holds format "" and phoneNumberRequired false; toBuilder and Builder.mergeFrom compare
     * against it by identity to skip work.
     */
    private static final BillingAddressParameters DEFAULT_INSTANCE = new BillingAddressParameters();
    /**
     * Each parse runs the private stream constructor; on failure the partly read message travels
     * inside the thrown exception.
     */
    private static final com.google.protobuf.Parser<BillingAddressParameters> PARSER = new AbstractParser<BillingAddressParameters>() {
        public BillingAddressParameters parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new BillingAddressParameters(input, extensionRegistry);
        }
    };

    public static BillingAddressParameters getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<BillingAddressParameters> parser() {
        return PARSER;
    }

    public static BillingAddressParameters parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(buffer);
    }

    public static BillingAddressParameters parseFrom(ByteBuffer buffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(buffer, extensionRegistry);
    }

    public static BillingAddressParameters parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BillingAddressParameters parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BillingAddressParameters parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BillingAddressParameters parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream variants go through parseWithIOException so that a read failure reaches the
     * caller as an IOException rather than a protocol error.
     */
    public static BillingAddressParameters parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static BillingAddressParameters parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes as one message, so
     * several messages can share one stream.
     */
    public static BillingAddressParameters parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static BillingAddressParameters parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static BillingAddressParameters parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static BillingAddressParameters parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The default instance's toBuilder returns a fresh empty Builder, so this never runs a merge.
     */
    public static BillingAddressParameters.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static BillingAddressParameters.Builder newBuilder(BillingAddressParameters prototype) {
        // Only the prototype's non-default fields and its unknown fields are copied, because
        // mergeFrom skips empty strings and false booleans.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped for it.
        return this == DEFAULT_INSTANCE ? new BillingAddressParameters.Builder() : new BillingAddressParameters.Builder().mergeFrom(this);
    }

    protected BillingAddressParameters.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new BillingAddressParameters.Builder(parent);
    }

    public BillingAddressParameters getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
    }

    public Parser<BillingAddressParameters> getParserForType() {
        return PARSER;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * -1 means not yet checked, 1 true, 0 false; this message has no required fields, so
     * isInitialized only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;

    private BillingAddressParameters(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    private BillingAddressParameters() {
        // phoneNumberRequired_ is left at the Java default false, so a new instance matches the
        // proto3 defaults.
        this.format_ = "";
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new BillingAddressParameters();
    }

    /**
     * Reads tag/value pairs until end of input; fields not listed here are kept as unknown fields
     * so they survive a later writeTo.
     */
    private BillingAddressParameters(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // Calling getClass throws NullPointerException for a null registry before any input is
        // consumed.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 at end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // parseUnknownField stores the field in unknownFieldsBuilder and returns
                        // false on an end-group tag, which also stops reading.
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
                            done = true;
                        break;
                    case 10:
                        // Invalid UTF-8 makes readStringRequireUtf8 throw; if tag 10 appears
                        // twice, the later value replaces the earlier one.
                        this.format_ = input.readStringRequireUtf8();
                        break;
                    case 16:
                        // This is the last case of the switch, so no break is needed; a repeated
                        // tag 16 likewise keeps the last value read.
                        this.phoneNumberRequired_ = input.readBool();
                }
            }

        } catch (InvalidProtocolBufferException e) {
            // The partly filled message rides on the exception so Builder.mergeFrom can still
            // merge whatever was read.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(this);
        } finally {
            // Running in finally means unknown fields read before a failure are attached to the
            // unfinished message as well.
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return Mobile.internal_static_pbv1_BillingAddressParameters_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Mobile.internal_static_pbv1_BillingAddressParameters_fieldAccessorTable.ensureFieldAccessorsInitialized(BillingAddressParameters.class, BillingAddressParameters.Builder.class);
    }


    /**
     * Holds a String or a ByteString; volatile makes the cached swap done by the getters visible
     * to other threads, and a race only repeats an idempotent conversion.
     */
    private volatile Object format_;


    public String getFormat() {
        Object ref = this.format_;
        if ((ref instanceof String)) {
            return (String) ref;
        }
        // Any value that is not a String is treated as the ByteString stored by parsing.
        com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
        String s = bytes.toStringUtf8();
        // The decoded String replaces the bytes so later calls skip decoding.
        this.format_ = s;
        return s;
    }

    public com.google.protobuf.ByteString getFormatBytes() {
        Object ref = this.format_;
        if ((ref instanceof String)) {
            // The encoded bytes replace the String so repeated serialization does not re-encode.
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.format_ = bytes;
            return bytes;
        }
        return (com.google.protobuf.ByteString) ref;
    }


    private boolean phoneNumberRequired_;


    public boolean getPhoneNumberRequired() {
        return this.phoneNumberRequired_;
    }


    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // isStringEmpty accepts either representation; an empty format is not written, so a
        // default message serializes to no bytes beyond its unknown fields.
        if (!GeneratedMessageV3.isStringEmpty(this.format_)) {
            GeneratedMessageV3.writeString(output, 1, this.format_);
        }
        if (this.phoneNumberRequired_) {
            // false is the default and is omitted on the wire.
            output.writeBool(2, this.phoneNumberRequired_);
        }
        this.unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
        // -1 marks an uncomputed size; the value is safe to cache because fields never change
        // after construction.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!GeneratedMessageV3.isStringEmpty(this.format_)) {
            // For example format "A" costs one tag byte, one length byte and one data byte, 3 in
            // all, and true adds a tag byte and a value byte, giving 5.
            size += GeneratedMessageV3.computeStringSize(1, this.format_);
        }
        if (this.phoneNumberRequired_) {
            size += CodedOutputStream.computeBoolSize(2, this.phoneNumberRequired_);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A non-BillingAddressParameters argument is passed to the superclass comparison.
        if (!(obj instanceof BillingAddressParameters))
            return super.equals(obj);
        BillingAddressParameters other = (BillingAddressParameters) obj;
        // Comparing decoded strings makes a String-held and a ByteString-held format with the same
        // text equal.
        if (!getFormat().equals(other.getFormat())) {
            return false;
        }
        if (getPhoneNumberRequired() != other.getPhoneNumberRequired()) {
            return false;
        }
        if (!this.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // 0 marks an uncomputed hash, so a hash that works out to exactly 0 is recomputed on every
        // call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // Each field number is mixed in with 37 and its value with 53, so the same value in
        // different fields hashes differently; the inputs match those compared in equals.
        int hash = 779;
        hash = hash + getDescriptor().hashCode();
        hash = 37 * hash + 1;
        hash = 53 * hash + getFormat().hashCode();
        hash = 37 * hash + 2;
        hash = 53 * hash + Internal.hashBoolean(getPhoneNumberRequired());
        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * Mutable counterpart of the message; setters call onChanged, and build copies the current
     * values into a new immutable instance.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<BillingAddressParameters.Builder> implements BillingAddressParametersOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return Mobile.internal_static_pbv1_BillingAddressParameters_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Mobile.internal_static_pbv1_BillingAddressParameters_fieldAccessorTable.ensureFieldAccessorsInitialized(BillingAddressParameters.class, BillingAddressParameters.Builder.class);
        }

        /**
         * Like the message field, holds a String or a ByteString and is converted lazily by the
         * getters.
         */
        private Object format_ = "";

        private boolean phoneNumberRequired_;

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (BillingAddressParameters.alwaysUseFieldBuilders) ;
        }

        /**
         * super.clear also discards unknown fields collected by earlier merges.
         */
        public BillingAddressParameters.Builder clear() {
            super.clear();
            this.format_ = "";
            this.phoneNumberRequired_ = false;
            return this;
        }

        public Descriptors.Descriptor
        getDescriptorForType() {
            return Mobile.internal_static_pbv1_BillingAddressParameters_descriptor;
        }

        public BillingAddressParameters
        getDefaultInstanceForType() {
            return BillingAddressParameters.getDefaultInstance();
        }

        public BillingAddressParameters
        build() {
            // isInitialized always returns true for this message, so build never throws here.
            BillingAddressParameters result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public BillingAddressParameters
        buildPartial() {
            // Both field values are immutable or primitive, so later builder changes do not reach
            // the built message.
            BillingAddressParameters result = new BillingAddressParameters(this);
            result.format_ = this.format_;
            result.phoneNumberRequired_ = this.phoneNumberRequired_;
            onBuilt();
            return result;
        }

        public BillingAddressParameters.Builder
        clone() {
            return super.clone();
        }

        public BillingAddressParameters.Builder
        setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public BillingAddressParameters.Builder
        clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public BillingAddressParameters.Builder
        clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public BillingAddressParameters.Builder
        setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index,
                value);
        }

        public BillingAddressParameters.Builder
        addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        public BillingAddressParameters.Builder
        mergeFrom(Message other) {
            // A message of this exact type takes the field-by-field path; any other Message falls
            // back to the reflective merge in the superclass.
            if ((other instanceof BillingAddressParameters)) {
                return mergeFrom((BillingAddressParameters) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public BillingAddressParameters.Builder
        mergeFrom(BillingAddressParameters other) {
            // The default instance holds only defaults, so merging it would change nothing.
            if (other == BillingAddressParameters.getDefaultInstance()) {
                return this;
            }
            // Only a non-empty format or a true flag overwrites; merging a message with format ""
            // into a builder holding "X" leaves "X", and a false flag never clears true.
            if (!other.getFormat().isEmpty()) {
                // The raw field is copied, so whichever representation the source holds is kept.
                this.format_ = other.format_;
                onChanged();
            }
            if (other.getPhoneNumberRequired()) {
                setPhoneNumberRequired(other.getPhoneNumberRequired());
            }
            // Unknown fields from both sides are combined rather than replaced.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public BillingAddressParameters.Builder
        mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            BillingAddressParameters parsedMessage = null;
            try {
                // Parsing goes through PARSER and then the typed mergeFrom, so the same overwrite
                // rules as above apply to stream input.
                parsedMessage = (BillingAddressParameters) BillingAddressParameters.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure the fields read so far are recovered; the finally block merges them
                // before the exception propagates, so the builder keeps partial data.
                parsedMessage = (BillingAddressParameters) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the protocol
                // exception wraps one.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }


        public String getFormat() {
            Object ref = this.format_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
                String s = bytes.toStringUtf8();
                this.format_ = s;
                return s;
            }
            return (String) ref;
        }

        public com.google.protobuf.ByteString getFormatBytes() {
            Object ref = this.format_;
            if ((ref instanceof String)) {
                com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                this.format_ = bytes;
                return bytes;
            }
            return (com.google.protobuf.ByteString) ref;
        }

        public BillingAddressParameters.Builder
        setFormat(String value) {
            // null is rejected; clearFormat is the way to reset the field to "".
            if (value == null) {
                throw new NullPointerException();
            }
            this.format_ = value;
            onChanged();
            return this;
        }

        public BillingAddressParameters.Builder
        clearFormat() {
            // The default instance's format is "", so this restores the proto3 default.
            this.format_ = getDefaultInstance().getFormat();
            onChanged();
            return this;
        }

        public BillingAddressParameters.Builder
        setFormatBytes(com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
            // UTF-8, keeping the same rule that parsing enforces.
            BillingAddressParameters.checkByteStringIsUtf8(value);
            this.format_ = value;
            onChanged();
            return this;
        }


        public boolean getPhoneNumberRequired() {
            return this.phoneNumberRequired_;
        }


        /**
         * <pre>
         * Телефон пользователя является обязательным
         * </pre>
         *
         * <code>bool phone_number_required = 2;</code>
         */
        public BillingAddressParameters.Builder
        setPhoneNumberRequired(boolean value) {
            // Setting false is equivalent to clearing, since false is never written by writeTo.
            this.phoneNumberRequired_ = value;
            onChanged();
            return this;
        }


        /**
         * <pre>
         * Телефон пользователя является обязательным
         * </pre>
         *
         * <code>bool phone_number_required = 2;</code>
         */
        public BillingAddressParameters.Builder
        clearPhoneNumberRequired() {
            this.phoneNumberRequired_ = false;
            onChanged();
            return this;
        }


        public final BillingAddressParameters.Builder
        setUnknownFields(UnknownFieldSet unknownFields) {
            // Overridden only to return this Builder type for chained calls.
            return super.setUnknownFields(unknownFields);
        }

        public final BillingAddressParameters.Builder
        mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
