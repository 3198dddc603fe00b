/*
 * Immutable protocol buffers message holding two unsigned version numbers, a UTF-8 email string
 * and three optional nested messages (address, payment method data, selection option data), plus a
 * mutable Builder for assembling it. Data enters through the static parseFrom overloads, which all
 * lead to PARSER and the private stream constructor, or through Builder setters and merges, which
 * end in buildPartial copying the builder's fields into a new instance. Output goes through
 * writeTo and getSerializedSize, which must agree on which fields are skipped. Sub-message
 * presence is tracked by null references, while scalars and the email are left out whenever they
 * hold zero or an empty string, so those defaults cannot be told apart from unset values.
 */
package ru.tornetia.sdk.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class PaymentData extends GeneratedMessageV3 implements PaymentDataOrBuilder {

    /**
     * Wire field numbers. writeTo and getSerializedSize hard-code the same numbers and hashCode
     * mixes these constants in, so renumbering a field must change all three places.
     */
    public static final int API_VERSION_FIELD_NUMBER = 1;
    public static final int API_VERSION_MINOR_FIELD_NUMBER = 2;
    public static final int EMAIL_FIELD_NUMBER = 3;
    public static final int PAYMENT_METHOD_DATA_FIELD_NUMBER = 5;
    public static final int SHIPPING_ADDRESS_FIELD_NUMBER = 4;
    public static final int SHIPPING_OPTION_DATA_FIELD_NUMBER = 6;
    private static final long serialVersionUID = 0L;
    /**
     * Shared instance with every field at its default: zeros, empty email, no sub-messages.
     * getDefaultInstance returns it, and newBuilder, toBuilder and mergeFrom test against it as a
     * shortcut, so it must never be changed.
     */
    private static final PaymentData DEFAULT_INSTANCE = new PaymentData();
    /**
     * Single parser behind all the static parseFrom overloads. parsePartialFrom hands off to the
     * stream constructor, which keeps whatever fields it read even when parsing stops early.
     */
    private static final Parser<PaymentData> PARSER =
            new AbstractParser<PaymentData>() {
                @Override
                public PaymentData parsePartialFrom(
                        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new PaymentData(input, extensionRegistry);
                }
            };
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = (byte) -1;
    private int apiVersion_;
    private int apiVersionMinor_;
    /**
     * Holds either a String or a ByteString of UTF-8 bytes. The getters swap in whichever form was
     * last asked for, and volatile lets other threads reading the same message see that cached
     * swap.
     */
    private volatile java.lang.Object email_;

    /**
     * Null means the field is absent. The getters then return Address's default instance, so
     * hasShippingAddress is the only way to tell an absent address from an empty one.
     */
    private Address shippingAddress_;

    private PaymentMethodData paymentMethodData_;

    private SelectionOptionData shippingOptionData_;

    /**
     * Used by Builder.buildPartial, which assigns every field right after this call; the
     * superclass takes the builder's unknown fields.
     */
    private PaymentData(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starting state for the default instance and for parsing: scalars stay 0, sub-messages stay
     * null, and the email starts as an empty string so getEmail never sees null.
     */
    private PaymentData() {
        email_ = "";
    }

    /**
     * Schema descriptor kept in Mobile, used here for hashCode and for the reflection accessor
     * table.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return Mobile.internal_static_pbv1_PaymentData_descriptor;
    }

    public static PaymentData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PaymentData> parser() {
        return PARSER;
    }

    /**
     * Every parseFrom overload goes through PARSER. The buffer, ByteString and array forms throw
     * InvalidProtocolBufferException on malformed input, while the stream forms go through
     * parseWithIOException so that underlying I/O failures come out as IOException.
     */
    public static PaymentData parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PaymentData parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PaymentData parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PaymentData parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PaymentData parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PaymentData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PaymentData parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static PaymentData parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from a single stream.
     */
    public static PaymentData parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static PaymentData parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PaymentData parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static PaymentData parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Starts from the default instance, which toBuilder turns into a fresh empty Builder.
     */
    public static PaymentData.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype in with mergeFrom, so zero scalars and an empty email in the prototype
     * just leave the builder's defaults in place.
     */
    public static PaymentData.Builder newBuilder(PaymentData prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new PaymentData();
    }

    /**
     * Fields read from the wire that this class does not recognise, kept so writeTo can emit them
     * again.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until the end of input (tag 0) or until parseUnknownField reports a group end
     * tag. Each tag is the field number shifted left three bits, ORed with the wire type: 8 is
     * field 1 as a varint, 26 is field 3 as length-delimited bytes, 50 is field 6. A repeated
     * scalar tag overwrites the earlier value, while a repeated sub-message tag is merged into the
     * earlier one.
     */
    private PaymentData(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // Rejecting a null registry at the start means it cannot fail later inside a sub-message
        // read, after some fields have already been set.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    case 8: {

                        apiVersion_ = input.readUInt32();
                        break;
                    }
                    case 16: {

                        apiVersionMinor_ = input.readUInt32();
                        break;
                    }
                    case 26: {
                        // This read checks the bytes and throws InvalidProtocolBufferException if
                        // they are not valid UTF-8, so after parsing email_ only ever holds a
                        // decoded String.
                        java.lang.String s = input.readStringRequireUtf8();

                        email_ = s;
                        break;
                    }
                    case 34: {

                        // When field 4 appears twice, the second copy is merged onto the first.
                        // For example, an address sent once with one field set and again with
                        // another field set ends up with both fields set.
                        Address.Builder subBuilder = null;
                        if (shippingAddress_ != null) {
                            subBuilder = shippingAddress_.toBuilder();
                        }
                        shippingAddress_ = input.readMessage(Address.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(shippingAddress_);
                            shippingAddress_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 42: {

                        PaymentMethodData.Builder subBuilder = null;
                        if (paymentMethodData_ != null) {
                            subBuilder = paymentMethodData_.toBuilder();
                        }
                        paymentMethodData_ = input.readMessage(PaymentMethodData.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(paymentMethodData_);
                            paymentMethodData_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 50: {

                        SelectionOptionData.Builder subBuilder = null;
                        if (shippingOptionData_ != null) {
                            subBuilder = shippingOptionData_.toBuilder();
                        }
                        shippingOptionData_ = input.readMessage(SelectionOptionData.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(shippingOptionData_);
                            shippingOptionData_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    default: {
                        // Fields this class does not know, such as a field 7, go into
                        // unknownFields and are written back out by writeTo, so extra data
                        // survives a read and rewrite.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Every failure is rethrown as InvalidProtocolBufferException carrying this partly
            // filled message, so callers such as Builder.mergeFrom can still use what was read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs even on failure, so the unfinished message attached to the exception still
            // holds the unknown fields gathered so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Binds the reflection accessors in Mobile's table to this class and its Builder on first use;
     * reflective field access goes through this table.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Mobile.internal_static_pbv1_PaymentData_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        PaymentData.class, PaymentData.Builder.class);
    }

    @Override
    public int getApiVersion() {
        return apiVersion_;
    }

    @Override
    public int getApiVersionMinor() {
        return apiVersionMinor_;
    }

    /**
     * Decodes lazily. A ByteString is converted to a String once and cached back into email_, so
     * later calls return the same String without decoding it again.
     */
    @Override
    public String getEmail() {
        java.lang.Object ref = email_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            email_ = s;
            return s;
        }
    }

    /**
     * The reverse of getEmail: it encodes the String as UTF-8 once and caches the ByteString, so
     * alternating calls settle on whichever form was asked for last.
     */
    @Override
    public com.google.protobuf.ByteString
    getEmailBytes() {
        java.lang.Object ref = email_;
        if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            email_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    @Override
    public boolean hasShippingAddress() {
        return shippingAddress_ != null;
    }

    /**
     * Never returns null; an absent field gives Address's default instance.
     */
    @Override
    public Address getShippingAddress() {
        return shippingAddress_ == null ? Address.getDefaultInstance() : shippingAddress_;
    }

    /**
     * An immutable message serves as its own read view, so this returns the message itself.
     */
    @Override
    public AddressOrBuilder getShippingAddressOrBuilder() {
        return getShippingAddress();
    }

    @Override
    public boolean hasPaymentMethodData() {
        return paymentMethodData_ != null;
    }

    @Override
    public PaymentMethodData getPaymentMethodData() {
        return paymentMethodData_ == null ? PaymentMethodData.getDefaultInstance() : paymentMethodData_;
    }

    @Override
    public PaymentMethodDataOrBuilder getPaymentMethodDataOrBuilder() {
        return getPaymentMethodData();
    }

    @Override
    public boolean hasShippingOptionData() {
        return shippingOptionData_ != null;
    }

    @Override
    public SelectionOptionData getShippingOptionData() {
        return shippingOptionData_ == null ? SelectionOptionData.getDefaultInstance() : shippingOptionData_;
    }

    @Override
    public SelectionOptionDataOrBuilder getShippingOptionDataOrBuilder() {
        return getShippingOptionData();
    }

    /**
     * No field here is required, so the check always ends up true; the cached byte only saves the
     * work on later calls.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order, then any unknown fields. Zero scalars and an
     * empty email are skipped entirely, so a message whose only content is apiVersion 0 serializes
     * to zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (apiVersion_ != 0) {
            output.writeUInt32(1, apiVersion_);
        }
        if (apiVersionMinor_ != 0) {
            output.writeUInt32(2, apiVersionMinor_);
        }
        // isStringEmpty handles both the String and the ByteString form of email_ without forcing
        // a conversion.
        if (!isStringEmpty(email_)) {
            GeneratedMessageV3.writeString(output, 3, email_);
        }
        if (shippingAddress_ != null) {
            output.writeMessage(4, getShippingAddress());
        }
        if (paymentMethodData_ != null) {
            output.writeMessage(5, getPaymentMethodData());
        }
        if (shippingOptionData_ != null) {
            output.writeMessage(6, getShippingOptionData());
        }
        unknownFields.writeTo(output);
    }

    /**
     * Must count exactly the bytes writeTo emits, using the same skip conditions. For apiVersion
     * 150 and nothing else, one tag byte plus a two-byte varint gives 3. The result is cached in
     * memoizedSize, which works because a built message cannot change.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (apiVersion_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(1, apiVersion_);
        }
        if (apiVersionMinor_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(2, apiVersionMinor_);
        }
        if (!isStringEmpty(email_)) {
            size += GeneratedMessageV3.computeStringSize(3, email_);
        }
        if (shippingAddress_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(4, getShippingAddress());
        }
        if (paymentMethodData_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(5, getPaymentMethodData());
        }
        if (shippingOptionData_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(6, getShippingOptionData());
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field, compares sub-messages only when both sides have them, and compares
     * unknown fields last. An argument that is not a PaymentData goes to the superclass comparison
     * instead of returning false straight away.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PaymentData)) {
            return super.equals(obj);
        }
        PaymentData other = (PaymentData) obj;

        if (getApiVersion()
                != other.getApiVersion()) return false;
        if (getApiVersionMinor()
                != other.getApiVersionMinor()) return false;
        // Uses getEmail rather than email_, so a String on one side and an equal ByteString on the
        // other still compare equal.
        if (!getEmail()
                .equals(other.getEmail())) return false;
        if (hasShippingAddress() != other.hasShippingAddress()) return false;
        if (hasShippingAddress()) {
            if (!getShippingAddress()
                    .equals(other.getShippingAddress())) return false;
        }
        if (hasPaymentMethodData() != other.hasPaymentMethodData()) return false;
        if (hasPaymentMethodData()) {
            if (!getPaymentMethodData()
                    .equals(other.getPaymentMethodData())) return false;
        }
        if (hasShippingOptionData() != other.hasShippingOptionData()) return false;
        if (hasShippingOptionData()) {
            if (!getShippingOptionData()
                    .equals(other.getShippingOptionData())) return false;
        }
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    /**
     * Mixes the descriptor, each field number and each value with prime multipliers, adding
     * sub-messages only when they are present, so the hash stays consistent with equals. The
     * result is cached in memoizedHashCode; a computed hash of 0 looks the same as not yet
     * computed and is simply recomputed on each call.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + API_VERSION_FIELD_NUMBER;
        hash = (53 * hash) + getApiVersion();
        hash = (37 * hash) + API_VERSION_MINOR_FIELD_NUMBER;
        hash = (53 * hash) + getApiVersionMinor();
        hash = (37 * hash) + EMAIL_FIELD_NUMBER;
        hash = (53 * hash) + getEmail().hashCode();
        if (hasShippingAddress()) {
            hash = (37 * hash) + SHIPPING_ADDRESS_FIELD_NUMBER;
            hash = (53 * hash) + getShippingAddress().hashCode();
        }
        if (hasPaymentMethodData()) {
            hash = (37 * hash) + PAYMENT_METHOD_DATA_FIELD_NUMBER;
            hash = (53 * hash) + getPaymentMethodData().hashCode();
        }
        if (hasShippingOptionData()) {
            hash = (37 * hash) + SHIPPING_OPTION_DATA_FIELD_NUMBER;
            hash = (53 * hash) + getShippingOptionData().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public PaymentData.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Creates a builder linked to a parent builder so that edits here notify the parent; used when
     * this message is edited as a nested field of another builder.
     */
    @Override
    protected PaymentData.Builder newBuilderForType(
            BuilderParent parent) {
        PaymentData.Builder builder = new PaymentData.Builder(parent);
        return builder;
    }

    @Override
    public Parser<PaymentData> getParserForType() {
        return PARSER;
    }

    @Override
    public PaymentData getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The default instance has nothing to copy, so it gets a fresh builder without running
     * mergeFrom.
     */
    @Override
    public PaymentData.Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new PaymentData.Builder() : new PaymentData.Builder().mergeFrom(this);
    }

    /**
     * Mutable counterpart of PaymentData. Each sub-message is stored either as a plain message in
     * its field or, once its get...Builder method is first called, inside a SingleFieldBuilderV3,
     * and from then on the plain field is null. Every accessor checks which of the two holds the
     * value.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<PaymentData.Builder> implements
            PaymentDataOrBuilder {
        private int apiVersion_;

        private int apiVersionMinor_;

        /**
         * Same String-or-ByteString storage as the message's email_, starting empty.
         */
        private java.lang.Object email_ = "";

        private Address shippingAddress_;

        /**
         * Null until getShippingAddressBuilder is called; once set, it holds the current value
         * instead of shippingAddress_.
         */
        private SingleFieldBuilderV3<
                Address, Address.Builder, AddressOrBuilder> shippingAddressBuilder_;

        private PaymentMethodData paymentMethodData_;

        private SingleFieldBuilderV3<
                PaymentMethodData, PaymentMethodData.Builder, PaymentMethodDataOrBuilder> paymentMethodDataBuilder_;

        private SelectionOptionData shippingOptionData_;

        private SingleFieldBuilderV3<
                SelectionOptionData, SelectionOptionData.Builder, SelectionOptionDataOrBuilder> shippingOptionDataBuilder_;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * Constructor for nested editing: the parent is told about changes made through this
         * builder.
         */
        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Mobile.internal_static_pbv1_PaymentData_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Mobile.internal_static_pbv1_PaymentData_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PaymentData.class, PaymentData.Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            if (PaymentData.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets everything to the default-instance state, including unknown fields through
         * super.clear. Field builders are dropped rather than cleared, so any nested builder
         * handed out earlier is no longer connected to this builder.
         */
        @Override
        public PaymentData.Builder clear() {
            super.clear();
            apiVersion_ = 0;

            apiVersionMinor_ = 0;

            email_ = "";

            if (shippingAddressBuilder_ != null) {
                shippingAddress_ = null;
                shippingAddressBuilder_ = null;
            } else {
                shippingAddress_ = null;
            }
            if (paymentMethodDataBuilder_ != null) {
                paymentMethodData_ = null;
                paymentMethodDataBuilder_ = null;
            } else {
                paymentMethodData_ = null;
            }
            if (shippingOptionDataBuilder_ != null) {
                shippingOptionData_ = null;
                shippingOptionDataBuilder_ = null;
            } else {
                shippingOptionData_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Mobile.internal_static_pbv1_PaymentData_descriptor;
        }

        @Override
        public PaymentData getDefaultInstanceForType() {
            return PaymentData.getDefaultInstance();
        }

        /**
         * isInitialized always returns true for this type, so the exception branch is never taken
         * and this behaves like buildPartial.
         */
        @Override
        public PaymentData build() {
            PaymentData result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies each field into a new message. A sub-message held in a field builder is built
         * from it; otherwise the plain reference is shared. The email object is passed across as
         * it is, which works because String and ByteString are both immutable. onBuilt then
         * records that a build happened.
         */
        @Override
        public PaymentData buildPartial() {
            PaymentData result = new PaymentData(this);
            result.apiVersion_ = apiVersion_;
            result.apiVersionMinor_ = apiVersionMinor_;
            result.email_ = email_;
            if (shippingAddressBuilder_ == null) {
                result.shippingAddress_ = shippingAddress_;
            } else {
                result.shippingAddress_ = shippingAddressBuilder_.build();
            }
            if (paymentMethodDataBuilder_ == null) {
                result.paymentMethodData_ = paymentMethodData_;
            } else {
                result.paymentMethodData_ = paymentMethodDataBuilder_.build();
            }
            if (shippingOptionDataBuilder_ == null) {
                result.shippingOptionData_ = shippingOptionData_;
            } else {
                result.shippingOptionData_ = shippingOptionDataBuilder_.build();
            }
            onBuilt();
            return result;
        }

        @Override
        public PaymentData.Builder clone() {
            return super.clone();
        }

        @Override
        public PaymentData.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public PaymentData.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public PaymentData.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public PaymentData.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public PaymentData.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Takes the typed path when it can; any other Message type falls back to the
         * descriptor-driven merge in the superclass.
         */
        @Override
        public PaymentData.Builder mergeFrom(Message other) {
            if (other instanceof PaymentData) {
                return mergeFrom((PaymentData) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * A scalar from other overwrites only when it is non-zero, the email only when it is
         * non-empty, and present sub-messages are merged recursively rather than replaced. For
         * example, with apiVersion 2 here, other's 0 leaves 2 and other's 3 gives 3. Merging the
         * default instance returns at once.
         */
        public PaymentData.Builder mergeFrom(PaymentData other) {
            if (other == PaymentData.getDefaultInstance()) return this;
            if (other.getApiVersion() != 0) {
                setApiVersion(other.getApiVersion());
            }
            if (other.getApiVersionMinor() != 0) {
                setApiVersionMinor(other.getApiVersionMinor());
            }
            if (!other.getEmail().isEmpty()) {
                // Copies the raw email_ object rather than the decoded String, keeping whichever
                // form other already holds.
                email_ = other.email_;
                onChanged();
            }
            if (other.hasShippingAddress()) {
                mergeShippingAddress(other.getShippingAddress());
            }
            if (other.hasPaymentMethodData()) {
                mergePaymentMethodData(other.getPaymentMethodData());
            }
            if (other.hasShippingOptionData()) {
                mergeShippingOptionData(other.getShippingOptionData());
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message and merges it in. If parsing fails partway, the partly read
         * message from the exception is still merged in the finally block before the underlying
         * IOException is rethrown, so the builder can be left holding the fields read before the
         * error.
         */
        @Override
        public PaymentData.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PaymentData parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (PaymentData) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public int getApiVersion() {
            return apiVersion_;
        }

        /**
         * Any int is accepted. It is written with writeUInt32, so the wire treats the bits as
         * unsigned and readUInt32 gives back the same int.
         */
        public PaymentData.Builder setApiVersion(int value) {

            apiVersion_ = value;
            onChanged();
            return this;
        }

        public PaymentData.Builder clearApiVersion() {

            apiVersion_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getApiVersionMinor() {
            return apiVersionMinor_;
        }

        public PaymentData.Builder setApiVersionMinor(int value) {

            apiVersionMinor_ = value;
            onChanged();
            return this;
        }

        public PaymentData.Builder clearApiVersionMinor() {

            apiVersionMinor_ = 0;
            onChanged();
            return this;
        }

        @Override
        public String getEmail() {
            java.lang.Object ref = email_;
            if (!(ref instanceof java.lang.String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                email_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }

        @Override
        public com.google.protobuf.ByteString
        getEmailBytes() {
            java.lang.Object ref = email_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                email_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Null is rejected. An empty string is allowed but, like the default, is left out of the
         * serialized output.
         */
        public PaymentData.Builder setEmail(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            email_ = value;
            onChanged();
            return this;
        }

        public PaymentData.Builder clearEmail() {

            // Resets to the default instance's email, which the private constructor set to the
            // empty string.
            email_ = getDefaultInstance().getEmail();
            onChanged();
            return this;
        }

        /**
         * checkByteStringIsUtf8 throws for invalid UTF-8, so only bytes that decode cleanly are
         * stored; they are kept as given and decoded later by getEmail.
         */
        public PaymentData.Builder setEmailBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            email_ = value;
            onChanged();
            return this;
        }

        /**
         * Checks both storage places, because after getShippingAddressBuilder the value lives in
         * the field builder and shippingAddress_ is null.
         */
        @Override
        public boolean hasShippingAddress() {
            return shippingAddressBuilder_ != null || shippingAddress_ != null;
        }

        @Override
        public Address getShippingAddress() {
            if (shippingAddressBuilder_ == null) {
                return shippingAddress_ == null ? Address.getDefaultInstance() : shippingAddress_;
            } else {
                return shippingAddressBuilder_.getMessage();
            }
        }

        /**
         * Null is rejected here only when no field builder exists; otherwise the value goes into
         * the field builder through setMessage.
         */
        public PaymentData.Builder setShippingAddress(Address value) {
            if (shippingAddressBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                shippingAddress_ = value;
                onChanged();
            } else {
                shippingAddressBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * The given builder is built at this moment, so later changes to that builder do not reach
         * this field.
         */
        public PaymentData.Builder setShippingAddress(Address.Builder builderForValue) {
            if (shippingAddressBuilder_ == null) {
                shippingAddress_ = builderForValue.build();
                onChanged();
            } else {
                shippingAddressBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * If a value is already present, the incoming one is merged field by field into a copy of
         * it; if none is present, the incoming message is taken as it is.
         */
        public PaymentData.Builder mergeShippingAddress(Address value) {
            if (shippingAddressBuilder_ == null) {
                if (shippingAddress_ != null) {
                    shippingAddress_ =
                            Address.newBuilder(shippingAddress_).mergeFrom(value).buildPartial();
                } else {
                    shippingAddress_ = value;
                }
                onChanged();
            } else {
                shippingAddressBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Dropping the field builder disconnects any Address.Builder obtained earlier from this
         * builder.
         */
        public PaymentData.Builder clearShippingAddress() {
            if (shippingAddressBuilder_ == null) {
                shippingAddress_ = null;
                onChanged();
            } else {
                shippingAddress_ = null;
                shippingAddressBuilder_ = null;
            }

            return this;
        }

        /**
         * Switches the field to builder storage, seeded with the current value or the default, and
         * marks this builder changed. After this call hasShippingAddress is true even if nothing
         * is set on the returned builder.
         */
        public Address.Builder getShippingAddressBuilder() {

            onChanged();
            return getShippingAddressFieldBuilder().getBuilder();
        }

        /**
         * Returns the live builder view when one exists, so reads show edits in progress without
         * building.
         */
        @Override
        public AddressOrBuilder getShippingAddressOrBuilder() {
            if (shippingAddressBuilder_ != null) {
                return shippingAddressBuilder_.getMessageOrBuilder();
            } else {
                return shippingAddress_ == null ?
                        Address.getDefaultInstance() : shippingAddress_;
            }
        }

        /**
         * Creates the field builder on first use, seeded with the current value and given the
         * parent link for change notices; isClean passes along this builder's current clean state.
         * shippingAddress_ is then set to null so the value has a single owner.
         */
        private SingleFieldBuilderV3<
                Address, Address.Builder, AddressOrBuilder>
        getShippingAddressFieldBuilder() {
            if (shippingAddressBuilder_ == null) {
                shippingAddressBuilder_ = new SingleFieldBuilderV3<>(
                        getShippingAddress(),
                        getParentForChildren(),
                        isClean());
                shippingAddress_ = null;
            }
            return shippingAddressBuilder_;
        }

        /**
         * Same two-place check as hasShippingAddress.
         */
        @Override
        public boolean hasPaymentMethodData() {
            return paymentMethodDataBuilder_ != null || paymentMethodData_ != null;
        }

        @Override
        public PaymentMethodData getPaymentMethodData() {
            if (paymentMethodDataBuilder_ == null) {
                return paymentMethodData_ == null ? PaymentMethodData.getDefaultInstance() : paymentMethodData_;
            } else {
                return paymentMethodDataBuilder_.getMessage();
            }
        }

        /**
         * Same rule as setShippingAddress: null is rejected only while no field builder exists.
         */
        public PaymentData.Builder setPaymentMethodData(PaymentMethodData value) {
            if (paymentMethodDataBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                paymentMethodData_ = value;
                onChanged();
            } else {
                paymentMethodDataBuilder_.setMessage(value);
            }

            return this;
        }

        public PaymentData.Builder setPaymentMethodData(PaymentMethodData.Builder builderForValue) {
            if (paymentMethodDataBuilder_ == null) {
                paymentMethodData_ = builderForValue.build();
                onChanged();
            } else {
                paymentMethodDataBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Same merge rule as mergeShippingAddress: merge into a copy of an existing value,
         * otherwise take the incoming one.
         */
        public PaymentData.Builder mergePaymentMethodData(PaymentMethodData value) {
            if (paymentMethodDataBuilder_ == null) {
                if (paymentMethodData_ != null) {
                    paymentMethodData_ =
                            PaymentMethodData.newBuilder(paymentMethodData_).mergeFrom(value).buildPartial();
                } else {
                    paymentMethodData_ = value;
                }
                onChanged();
            } else {
                paymentMethodDataBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Dropping the field builder disconnects any PaymentMethodData.Builder handed out earlier.
         */
        public PaymentData.Builder clearPaymentMethodData() {
            if (paymentMethodDataBuilder_ == null) {
                paymentMethodData_ = null;
                onChanged();
            } else {
                paymentMethodData_ = null;
                paymentMethodDataBuilder_ = null;
            }

            return this;
        }

        /**
         * As with getShippingAddressBuilder, hasPaymentMethodData reports true after this call
         * even if the returned builder stays empty.
         */
        public PaymentMethodData.Builder getPaymentMethodDataBuilder() {

            onChanged();
            return getPaymentMethodDataFieldBuilder().getBuilder();
        }

        @Override
        public PaymentMethodDataOrBuilder getPaymentMethodDataOrBuilder() {
            if (paymentMethodDataBuilder_ != null) {
                return paymentMethodDataBuilder_.getMessageOrBuilder();
            } else {
                return paymentMethodData_ == null ?
                        PaymentMethodData.getDefaultInstance() : paymentMethodData_;
            }
        }

        /**
         * Created on first use like getShippingAddressFieldBuilder; paymentMethodData_ is set to
         * null once the field builder owns the value.
         */
        private SingleFieldBuilderV3<
                PaymentMethodData, PaymentMethodData.Builder, PaymentMethodDataOrBuilder>
        getPaymentMethodDataFieldBuilder() {
            if (paymentMethodDataBuilder_ == null) {
                paymentMethodDataBuilder_ = new SingleFieldBuilderV3<>(
                        getPaymentMethodData(),
                        getParentForChildren(),
                        isClean());
                paymentMethodData_ = null;
            }
            return paymentMethodDataBuilder_;
        }

        /**
         * Same two-place check as hasShippingAddress.
         */
        @Override
        public boolean hasShippingOptionData() {
            return shippingOptionDataBuilder_ != null || shippingOptionData_ != null;
        }

        @Override
        public SelectionOptionData getShippingOptionData() {
            if (shippingOptionDataBuilder_ == null) {
                return shippingOptionData_ == null ? SelectionOptionData.getDefaultInstance() : shippingOptionData_;
            } else {
                return shippingOptionDataBuilder_.getMessage();
            }
        }

        /**
         * Null is rejected only when no field builder exists; otherwise the value goes into the
         * field builder.
         */
        public PaymentData.Builder setShippingOptionData(SelectionOptionData value) {
            if (shippingOptionDataBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                shippingOptionData_ = value;
                onChanged();
            } else {
                shippingOptionDataBuilder_.setMessage(value);
            }

            return this;
        }

        public PaymentData.Builder setShippingOptionData(SelectionOptionData.Builder builderForValue) {
            if (shippingOptionDataBuilder_ == null) {
                shippingOptionData_ = builderForValue.build();
                onChanged();
            } else {
                shippingOptionDataBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Merges into a copy of an existing value, otherwise takes the incoming message as it is.
         */
        public PaymentData.Builder mergeShippingOptionData(SelectionOptionData value) {
            if (shippingOptionDataBuilder_ == null) {
                if (shippingOptionData_ != null) {
                    shippingOptionData_ =
                            SelectionOptionData.newBuilder(shippingOptionData_).mergeFrom(value).buildPartial();
                } else {
                    shippingOptionData_ = value;
                }
                onChanged();
            } else {
                shippingOptionDataBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Dropping the field builder disconnects any SelectionOptionData.Builder handed out
         * earlier.
         */
        public PaymentData.Builder clearShippingOptionData() {
            if (shippingOptionDataBuilder_ == null) {
                shippingOptionData_ = null;
                onChanged();
            } else {
                shippingOptionData_ = null;
                shippingOptionDataBuilder_ = null;
            }

            return this;
        }

        /**
         * hasShippingOptionData reports true after this call even if the returned builder is left
         * empty.
         */
        public SelectionOptionData.Builder getShippingOptionDataBuilder() {

            onChanged();
            return getShippingOptionDataFieldBuilder().getBuilder();
        }

        @Override
        public SelectionOptionDataOrBuilder getShippingOptionDataOrBuilder() {
            if (shippingOptionDataBuilder_ != null) {
                return shippingOptionDataBuilder_.getMessageOrBuilder();
            } else {
                return shippingOptionData_ == null ?
                        SelectionOptionData.getDefaultInstance() : shippingOptionData_;
            }
        }

        /**
         * Created on first use like the other field builders; shippingOptionData_ is set to null
         * so only the field builder holds the value.
         */
        private SingleFieldBuilderV3<
                SelectionOptionData, SelectionOptionData.Builder, SelectionOptionDataOrBuilder>
        getShippingOptionDataFieldBuilder() {
            if (shippingOptionDataBuilder_ == null) {
                shippingOptionDataBuilder_ = new SingleFieldBuilderV3<>(
                        getShippingOptionData(),
                        getParentForChildren(),
                        isClean());
                shippingOptionData_ = null;
            }
            return shippingOptionDataBuilder_;
        }

        /**
         * Narrows the return type so chained calls keep returning PaymentData.Builder.
         */
        @Override
        public final PaymentData.Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final PaymentData.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
