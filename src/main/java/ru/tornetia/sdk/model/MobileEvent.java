/*
 * Holds one event made of an enum type number (field 1) and at most one payload chosen from
 * fifteen alternatives (fields 2 to 16), and converts it to and from the protobuf wire format. The
 * immutable message keeps the active alternative as a field number in payloadCase_ and its value
 * in the single Object slot payload_, which holds a sub-message, a Boolean, or a String or
 * ByteString for the three text fields. Parsing runs through the private stream constructor behind
 * PARSER, while writing, sizing, equality and hashing each switch on payloadCase_. The nested
 * Builder keeps the same two slots plus lazily created per-field sub-builders, and buildPartial
 * copies whichever form is live into a new message.
 */
package ru.tornetia.sdk.model;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code ru.tornetia.sdk.model.MobileEvent}
 */
public final class MobileEvent extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:ru.tornetia.sdk.model.MobileEvent)
        MobileEventOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use MobileEvent.newBuilder() to construct.
    private MobileEvent(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starts with no payload (case 0) and type number 0. DEFAULT_INSTANCE, newInstance and the
     * stream constructor all begin from this state, so an event with nothing set has exactly these
     * two values.
     */
    private MobileEvent() {
        payloadCase_ = 0;
        type_ = 0;
    }

    /**
     * Gives the runtime a fresh empty instance instead of the shared DEFAULT_INSTANCE, so whatever
     * is filled into it cannot leak into the default every getter falls back on.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new MobileEvent();
    }

    /**
     * For a parsed message this is the set the stream constructor builds in its finally block. It
     * holds fields whose numbers this class does not declare, and writeTo emits them again, so
     * unknown data survives a parse-and-write round trip.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until readTag returns 0 at end of input or parseUnknownField returns false,
     * filling type_ and the oneof as it goes. Each tag packs the field number and the wire type as
     * number*8 + type: 8 is field 1 as a varint (1*8+0), 18 is field 2 length-delimited (2*8+2),
     * 40 is field 5 as a varint (5*8+0), and 130 is field 16 length-delimited (16*8+2). A later
     * payload tag of a different case replaces an earlier one, so the last alternative read wins.
     */
    private MobileEvent(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // The registry is handed to every nested readMessage call, so a null is refused here
        // before any input is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects fields with tags the switch does not handle; the finally block turns it into
        // this.unknownFields even when parsing throws halfway.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Field 1. The raw number is stored without checking it against
                    // MobileEventType, so numbers the enum does not list are kept: getTypeValue
                    // returns them, getType reports UNRECOGNIZED, and writeTo writes them back
                    // unchanged.
                    case 8: {
                        int rawValue = input.readEnum();

                        type_ = rawValue;
                        break;
                    }
                    // Field 2 as a length-delimited message. If a field-2 message was already read
                    // earlier in the same input, the new bytes are merged into it through a
                    // builder rather than replacing it, so two partial occurrences combine into
                    // one value. If any other case was active, the fresh message simply replaces
                    // it.
                    case 18: {
                        MobileError.Builder subBuilder = null;
                        if (payloadCase_ == 2) {
                            subBuilder = ((MobileError) payload_).toBuilder();
                        }
                        payload_ =
                                input.readMessage(MobileError.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((MobileError) payload_);
                            payload_ = subBuilder.buildPartial();
                        }
                        payloadCase_ = 2;
                        break;
                    }
                    // Field 3 (tag 26 = 3*8+2), with the same merge-into-existing rule as field 2
                    // when case 3 is already active.
                    case 26: {
                        IsReadyToPayRequest.Builder subBuilder = null;
                        if (payloadCase_ == 3) {
                            subBuilder = ((IsReadyToPayRequest) payload_).toBuilder();
                        }
                        payload_ =
                                input.readMessage(IsReadyToPayRequest.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((IsReadyToPayRequest) payload_);
                            payload_ = subBuilder.buildPartial();
                        }
                        payloadCase_ = 3;
                        break;
                    }
                    // Field 4 (tag 34 = 4*8+2); repeated occurrences merge, and another active
                    // case is replaced.
                    case 34: {
                        PaymentDataRequest.Builder subBuilder = null;
                        if (payloadCase_ == 4) {
                            subBuilder = ((PaymentDataRequest) payload_).toBuilder();
                        }
                        payload_ =
                                input.readMessage(PaymentDataRequest.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((PaymentDataRequest) payload_);
                            payload_ = subBuilder.buildPartial();
                        }
                        payloadCase_ = 4;
                        break;
                    }
                    // Field 5 is a varint bool stored boxed as a Boolean. Scalars have no merge,
                    // so a repeated field 5 just overwrites the earlier value.
                    case 40: {
                        payload_ = input.readBool();
                        payloadCase_ = 5;
                        break;
                    }
                    // Field 6 (tag 50 = 6*8+2), merged into an existing field-6 value when one was
                    // read before.
                    case 50: {
                        PaymentData.Builder subBuilder = null;
                        if (payloadCase_ == 6) {
                            subBuilder = ((PaymentData) payload_).toBuilder();
                        }
                        payload_ =
                                input.readMessage(PaymentData.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((PaymentData) payload_);
                            payload_ = subBuilder.buildPartial();
                        }
                        payloadCase_ = 6;
                        break;
                    }
                    // Field 7 (tag 58 = 7*8+2), same merge-or-replace handling as the other
                    // message alternatives.
                    case 58: {
                        ApplePayPaymentDataRequest.Builder subBuilder = null;
                        if (payloadCase_ == 7) {
                            subBuilder = ((ApplePayPaymentDataRequest) payload_).toBuilder();
                        }
                        payload_ =
                                input.readMessage(ApplePayPaymentDataRequest.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((ApplePayPaymentDataRequest) payload_);
                            payload_ = subBuilder.buildPartial();
                        }
                        payloadCase_ = 7;
                        break;
                    }
                    // Field 8 (tag 66 = 8*8+2), same merge-or-replace handling.
                    case 66: {
                        ApplePayPaymentData.Builder subBuilder = null;
                        if (payloadCase_ == 8) {
                            subBuilder = ((ApplePayPaymentData) payload_).toBuilder();
                        }
                        payload_ =
                                input.readMessage(ApplePayPaymentData.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((ApplePayPaymentData) payload_);
                            payload_ = subBuilder.buildPartial();
                        }
                        payloadCase_ = 8;
                        break;
                    }
                    // Field 9 (tag 74 = 9*8+2) is text. readStringRequireUtf8 fails the whole
                    // parse on malformed UTF-8, so the parser always stores a decoded String here;
                    // the accessors may later swap it for a cached ByteString.
                    case 74: {
                        String s = input.readStringRequireUtf8();
                        payloadCase_ = 9;
                        payload_ = s;
                        break;
                    }
                    // Field 10 (tag 82 = 10*8+2), read and stored exactly like field 9.
                    case 82: {
                        String s = input.readStringRequireUtf8();
                        payloadCase_ = 10;
                        payload_ = s;
                        break;
                    }
                    // Field 11 (tag 90 = 11*8+2); repeated occurrences merge into one value.
                    case 90: {
                        MobileApplicationParams.Builder subBuilder = null;
                        if (payloadCase_ == 11) {
                            subBuilder = ((MobileApplicationParams) payload_).toBuilder();
                        }
                        payload_ =
                                input.readMessage(MobileApplicationParams.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((MobileApplicationParams) payload_);
                            payload_ = subBuilder.buildPartial();
                        }
                        payloadCase_ = 11;
                        break;
                    }
                    // Field 12 (tag 98 = 12*8+2); repeated occurrences merge into one value.
                    case 98: {
                        CreateKeysRequest.Builder subBuilder = null;
                        if (payloadCase_ == 12) {
                            subBuilder = ((CreateKeysRequest) payload_).toBuilder();
                        }
                        payload_ =
                                input.readMessage(CreateKeysRequest.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((CreateKeysRequest) payload_);
                            payload_ = subBuilder.buildPartial();
                        }
                        payloadCase_ = 12;
                        break;
                    }
                    // Field 13 (tag 106 = 13*8+2); repeated occurrences merge into one value.
                    case 106: {
                        CreateKeysResponse.Builder subBuilder = null;
                        if (payloadCase_ == 13) {
                            subBuilder = ((CreateKeysResponse) payload_).toBuilder();
                        }
                        payload_ =
                                input.readMessage(CreateKeysResponse.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((CreateKeysResponse) payload_);
                            payload_ = subBuilder.buildPartial();
                        }
                        payloadCase_ = 13;
                        break;
                    }
                    // Field 14 (tag 114 = 14*8+2); repeated occurrences merge into one value.
                    case 114: {
                        MobileApplicationParamsUpdate.Builder subBuilder = null;
                        if (payloadCase_ == 14) {
                            subBuilder = ((MobileApplicationParamsUpdate) payload_).toBuilder();
                        }
                        payload_ =
                                input.readMessage(MobileApplicationParamsUpdate.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((MobileApplicationParamsUpdate) payload_);
                            payload_ = subBuilder.buildPartial();
                        }
                        payloadCase_ = 14;
                        break;
                    }
                    // Field 15 (tag 122 = 15*8+2); repeated occurrences merge into one value.
                    case 122: {
                        MobileAnalyticsEvent.Builder subBuilder = null;
                        if (payloadCase_ == 15) {
                            subBuilder = ((MobileAnalyticsEvent) payload_).toBuilder();
                        }
                        payload_ =
                                input.readMessage(MobileAnalyticsEvent.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((MobileAnalyticsEvent) payload_);
                            payload_ = subBuilder.buildPartial();
                        }
                        payloadCase_ = 15;
                        break;
                    }
                    // Field 16 has tag 130 = 16*8+2, the first tag above 127 here, so it takes two
                    // varint bytes on the wire; the value is text read exactly like field 9.
                    case 130: {
                        String s = input.readStringRequireUtf8();
                        payloadCase_ = 16;
                        payload_ = s;
                        break;
                    }
                    // Every other tag, including any for field numbers this class does not
                    // declare, goes to parseUnknownField, which records it in unknownFields; a
                    // false return ends the loop.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The half-filled message is attached so that a caller such as
            // Builder.mergeFrom(CodedInputStream, ExtensionRegistryLite) can still merge what was
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            // A nested message missing required data is reported as the same
            // InvalidProtocolBufferException type as malformed bytes, with the partial message
            // attached.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped too, so this constructor only ever throws
            // InvalidProtocolBufferException; Builder.mergeFrom later unwraps them back with
            // unwrapIOException.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so a partial message attached to an exception
            // still carries the unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * The schema descriptor is held in Mobile; Builder.getDescriptor returns the same object, and
     * hashCode mixes it into every hash.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return Mobile.internal_static_pbv1_MobileEvent_descriptor;
    }

    /**
     * Reflective access, such as the setField, clearField and clearOneof overrides on Builder,
     * goes through this table, which is bound to MobileEvent and MobileEvent.Builder before it is
     * handed out.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Mobile.internal_static_pbv1_MobileEvent_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        MobileEvent.class, MobileEvent.Builder.class);
    }

    /**
     * Names each payload alternative by its field number, with PAYLOAD_NOT_SET as 0. The number is
     * what payloadCase_ stores in both the message and the Builder, and getPayloadCase turns it
     * back into a constant.
     */
    public enum PayloadCase
            implements Internal.EnumLite,
            AbstractMessageLite.InternalOneOfEnum {
        ERROR(2),
        IS_READY_TO_PAY_REQUEST(3),
        PAYMENT_DATA_REQUEST(4),
        IS_READY_TO_PAY(5),
        PAYMENT_DATA(6),
        APPLEPAY_PAYMENT_DATA_REQUEST(7),
        APPLEPAY_PAYMENT_DATA(8),
        OPEN_URL_REQUEST(9),
        SHARE_URL_REQUEST(10),
        APPLICATION_PARAMS(11),
        CREATE_KEYS_REQUEST(12),
        CREATE_KEYS_RESPONSE(13),
        APPLICATION_PARAMS_UPDATE(14),
        ANALYTICS_EVENT(15),
        CLIPBOARD_WRITE(16),
        PAYLOAD_NOT_SET(0);
        private final int value;

        private PayloadCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static PayloadCase valueOf(int value) {
            // Plain alias of forNumber, including its null result for numbers no constant uses.
            return forNumber(value);
        }

        /**
         * Maps a stored case number back to its constant: 9 gives OPEN_URL_REQUEST and 0 gives
         * PAYLOAD_NOT_SET. Field 1 is not part of the oneof, so 1, like any number above 16 or
         * below 0, gives null.
         */
        public static PayloadCase forNumber(int value) {
            switch (value) {
                case 2:
                    return ERROR;
                case 3:
                    return IS_READY_TO_PAY_REQUEST;
                case 4:
                    return PAYMENT_DATA_REQUEST;
                case 5:
                    return IS_READY_TO_PAY;
                case 6:
                    return PAYMENT_DATA;
                case 7:
                    return APPLEPAY_PAYMENT_DATA_REQUEST;
                case 8:
                    return APPLEPAY_PAYMENT_DATA;
                case 9:
                    return OPEN_URL_REQUEST;
                case 10:
                    return SHARE_URL_REQUEST;
                case 11:
                    return APPLICATION_PARAMS;
                case 12:
                    return CREATE_KEYS_REQUEST;
                case 13:
                    return CREATE_KEYS_RESPONSE;
                case 14:
                    return APPLICATION_PARAMS_UPDATE;
                case 15:
                    return ANALYTICS_EVENT;
                case 16:
                    return CLIPBOARD_WRITE;
                case 0:
                    return PAYLOAD_NOT_SET;
                default:
                    return null;
            }
        }

        /**
         * Returns the field number, which is also the value stored in payloadCase_ while this
         * alternative is active.
         */
        public int getNumber() {
            return this.value;
        }
    }

    /**
     * Field numbers of the schema. hashCode mixes them in so that equal values under different
     * fields hash apart, and they match the numbers in the tags the parser reads and writeTo
     * writes.
     */
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int ERROR_FIELD_NUMBER = 2;
    public static final int IS_READY_TO_PAY_REQUEST_FIELD_NUMBER = 3;
    public static final int PAYMENT_DATA_REQUEST_FIELD_NUMBER = 4;
    public static final int IS_READY_TO_PAY_FIELD_NUMBER = 5;
    public static final int PAYMENT_DATA_FIELD_NUMBER = 6;
    public static final int APPLEPAY_PAYMENT_DATA_REQUEST_FIELD_NUMBER = 7;
    public static final int APPLEPAY_PAYMENT_DATA_FIELD_NUMBER = 8;
    public static final int OPEN_URL_REQUEST_FIELD_NUMBER = 9;
    public static final int SHARE_URL_REQUEST_FIELD_NUMBER = 10;
    public static final int APPLICATION_PARAMS_FIELD_NUMBER = 11;
    public static final int CREATE_KEYS_REQUEST_FIELD_NUMBER = 12;
    public static final int CREATE_KEYS_RESPONSE_FIELD_NUMBER = 13;
    public static final int APPLICATION_PARAMS_UPDATE_FIELD_NUMBER = 14;
    public static final int ANALYTICS_EVENT_FIELD_NUMBER = 15;
    public static final int CLIPBOARD_WRITE_FIELD_NUMBER = 16;
    /**
     * Shared empty event returned by getDefaultInstance. newBuilder starts from it, toBuilder
     * checks for it by reference, and Builder.mergeFrom returns at once when handed it.
     */
    private static final MobileEvent DEFAULT_INSTANCE;
    /**
     * Every parseFrom and parseDelimitedFrom overload ends here. parsePartialFrom builds through
     * the stream constructor, and the inherited AbstractParser methods around it turn bytes,
     * buffers or streams into a CodedInputStream and add the initialisation check.
     */
    private static final Parser<MobileEvent>
            PARSER = new AbstractParser<MobileEvent>() {
        @Override
        public MobileEvent parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new MobileEvent(input, extensionRegistry);
        }
    };

    static {
        // Built with the no-argument constructor, so the default has no payload and type number 0.
        DEFAULT_INSTANCE = new MobileEvent();
    }

    /**
     * Field number of the active payload alternative, or 0 when none is set. Every accessor checks
     * it before casting payload_, so the two must always be changed together; a case that
     * disagrees with the object in payload_ would make the casts throw ClassCastException.
     */
    private int payloadCase_ = 0;
    /**
     * Value of the active alternative: a sub-message for fields 2 to 4, 6 to 8 and 11 to 15, a
     * Boolean for field 5, and a String or ByteString for fields 9, 10 and 16. The text fields
     * switch between the two forms as the accessors cache conversions, without the text changing.
     */
    private Object payload_;
    /**
     * Raw wire number of the type enum, possibly one MobileEventType does not list. 0 is the
     * starting value, and writeTo leaves the field out whenever it equals the number of
     * MOBILE_EVENT_UNSPECIFIED.
     */
    private int type_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means computed as true, 0 means
     * computed as false.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * <code>.pbv1.MobileError error = 2;</code>
     */
    @Override
    public boolean hasError() {
        // Presence comes from the case number alone, so an error set to an empty MobileError still
        // reports true here.
        return payloadCase_ == 2;
    }

    /**
     * <code>.pbv1.MobileError error = 2;</code>
     */
    @Override
    public MobileError getError() {
        // Never returns null. When another alternative is active the shared default MobileError
        // comes back, which looks the same as an explicitly set empty one; only hasError tells
        // them apart.
        if (payloadCase_ == 2) {
            return (MobileError) payload_;
        }
        return MobileError.getDefaultInstance();
    }

    /**
     * <code>.pbv1.MobileError error = 2;</code>
     */
    @Override
    public MobileErrorOrBuilder getErrorOrBuilder() {
        // A built message serves as its own read-only view, so this returns the same object
        // getError would.
        if (payloadCase_ == 2) {
            return (MobileError) payload_;
        }
        return MobileError.getDefaultInstance();
    }

    /**
     * <code>.pbv1.IsReadyToPayRequest isReadyToPayRequest = 3;</code>
     */
    @Override
    public boolean hasIsReadyToPayRequest() {
        // Reads only the case number; the stored request is not looked at, so an empty request
        // still counts as present.
        return payloadCase_ == 3;
    }

    /**
     * <code>.pbv1.IsReadyToPayRequest isReadyToPayRequest = 3;</code>
     */
    @Override
    public IsReadyToPayRequest getIsReadyToPayRequest() {
        // Casts payload_ only while case 3 is active; under any other case the shared default
        // request is returned rather than null.
        if (payloadCase_ == 3) {
            return (IsReadyToPayRequest) payload_;
        }
        return IsReadyToPayRequest.getDefaultInstance();
    }

    /**
     * <code>.pbv1.IsReadyToPayRequest isReadyToPayRequest = 3;</code>
     */
    @Override
    public IsReadyToPayRequestOrBuilder getIsReadyToPayRequestOrBuilder() {
        // Same object as getIsReadyToPayRequest, typed as the read-only view shared with the
        // Builder.
        if (payloadCase_ == 3) {
            return (IsReadyToPayRequest) payload_;
        }
        return IsReadyToPayRequest.getDefaultInstance();
    }

    /**
     * <code>.pbv1.PaymentDataRequest paymentDataRequest = 4;</code>
     */
    @Override
    public boolean hasPaymentDataRequest() {
        // True only while field 4 is the active alternative; setting any other payload makes it
        // false again.
        return payloadCase_ == 4;
    }

    /**
     * <code>.pbv1.PaymentDataRequest paymentDataRequest = 4;</code>
     */
    @Override
    public PaymentDataRequest getPaymentDataRequest() {
        // Falls back to the shared default request when field 4 is not active, so callers can
        // chain getters without null checks.
        if (payloadCase_ == 4) {
            return (PaymentDataRequest) payload_;
        }
        return PaymentDataRequest.getDefaultInstance();
    }

    /**
     * <code>.pbv1.PaymentDataRequest paymentDataRequest = 4;</code>
     */
    @Override
    public PaymentDataRequestOrBuilder getPaymentDataRequestOrBuilder() {
        if (payloadCase_ == 4) {
            return (PaymentDataRequest) payload_;
        }
        return PaymentDataRequest.getDefaultInstance();
    }

    /**
     * <code>bool isReadyToPay = 5;</code>
     */
    @Override
    public boolean hasIsReadyToPay() {
        // Distinguishes an explicit false in field 5 from no field 5 at all, which getIsReadyToPay
        // alone cannot do.
        return payloadCase_ == 5;
    }

    /**
     * <code>bool isReadyToPay = 5;</code>
     */
    @Override
    public boolean getIsReadyToPay() {
        // Unboxes the Boolean stored by the parser or the Builder. Returns false both when field 5
        // holds false and when another alternative, or none, is active.
        if (payloadCase_ == 5) {
            return (Boolean) payload_;
        }
        return false;
    }

    /**
     * <code>.pbv1.PaymentData paymentData = 6;</code>
     */
    @Override
    public boolean hasPaymentData() {
        // Case check only; an empty PaymentData set as the payload still reports true.
        return payloadCase_ == 6;
    }

    /**
     * <code>.pbv1.PaymentData paymentData = 6;</code>
     */
    @Override
    public PaymentData getPaymentData() {
        // Shared default when field 6 is not active; the cast is safe only because payloadCase_
        // and payload_ are kept in step.
        if (payloadCase_ == 6) {
            return (PaymentData) payload_;
        }
        return PaymentData.getDefaultInstance();
    }

    /**
     * <code>.pbv1.PaymentData paymentData = 6;</code>
     */
    @Override
    public PaymentDataOrBuilder getPaymentDataOrBuilder() {
        if (payloadCase_ == 6) {
            return (PaymentData) payload_;
        }
        return PaymentData.getDefaultInstance();
    }

    /**
     * <code>.pbv1.ApplePayPaymentDataRequest applepayPaymentDataRequest = 7;</code>
     */
    @Override
    public boolean hasApplepayPaymentDataRequest() {
        // Case check for field 7 only.
        return payloadCase_ == 7;
    }

    /**
     * <code>.pbv1.ApplePayPaymentDataRequest applepayPaymentDataRequest = 7;</code>
     */
    @Override
    public ApplePayPaymentDataRequest getApplepayPaymentDataRequest() {
        // Returns the stored field-7 message or, under any other case, the shared default
        // instance.
        if (payloadCase_ == 7) {
            return (ApplePayPaymentDataRequest) payload_;
        }
        return ApplePayPaymentDataRequest.getDefaultInstance();
    }

    /**
     * <code>.pbv1.ApplePayPaymentDataRequest applepayPaymentDataRequest = 7;</code>
     */
    @Override
    public ApplePayPaymentDataRequestOrBuilder getApplepayPaymentDataRequestOrBuilder() {
        if (payloadCase_ == 7) {
            return (ApplePayPaymentDataRequest) payload_;
        }
        return ApplePayPaymentDataRequest.getDefaultInstance();
    }

    /**
     * <code>.pbv1.ApplePayPaymentData applepayPaymentData = 8;</code>
     */
    @Override
    public boolean hasApplepayPaymentData() {
        // Case check for field 8 only.
        return payloadCase_ == 8;
    }

    /**
     * <code>.pbv1.ApplePayPaymentData applepayPaymentData = 8;</code>
     */
    @Override
    public ApplePayPaymentData getApplepayPaymentData() {
        // Returns the stored field-8 message or, under any other case, the shared default
        // instance.
        if (payloadCase_ == 8) {
            return (ApplePayPaymentData) payload_;
        }
        return ApplePayPaymentData.getDefaultInstance();
    }

    /**
     * <code>.pbv1.ApplePayPaymentData applepayPaymentData = 8;</code>
     */
    @Override
    public ApplePayPaymentDataOrBuilder getApplepayPaymentDataOrBuilder() {
        if (payloadCase_ == 8) {
            return (ApplePayPaymentData) payload_;
        }
        return ApplePayPaymentData.getDefaultInstance();
    }

    /**
     * <code>string openUrlRequest = 9;</code>
     */
    @Override
    public boolean hasOpenUrlRequest() {
        return payloadCase_ == 9;
    }

    /**
     * <code>string openUrlRequest = 9;</code>
     */
    @Override
    public String getOpenUrlRequest() {
        // When field 9 is not active, ref stays the empty literal and is returned as is. Otherwise
        // payload_ holds a String or a ByteString; a ByteString is decoded once and the String is
        // written back into payload_, so later calls skip the decoding. The write-back stays tied
        // to case 9 so the slot of another alternative is never touched.
        Object ref = "";
        if (payloadCase_ == 9) {
            ref = payload_;
        }
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (payloadCase_ == 9) {
                payload_ = s;
            }
            return s;
        }
    }

    /**
     * <code>string openUrlRequest = 9;</code>
     */
    @Override
    public ByteString
    getOpenUrlRequestBytes() {
        // Mirror of getOpenUrlRequest: a String is encoded to UTF-8 once and the ByteString cached
        // in payload_. Example: after the parser stores a String, one call here leaves a
        // ByteString in payload_, and the next getOpenUrlRequest decodes it and stores a String
        // again; the text never changes, only its form. When field 9 is not active, the empty
        // literal is encoded and returned without being stored.
        Object ref = "";
        if (payloadCase_ == 9) {
            ref = payload_;
        }
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            if (payloadCase_ == 9) {
                payload_ = b;
            }
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string shareUrlRequest = 10;</code>
     */
    @Override
    public boolean hasShareUrlRequest() {
        // Case check only; an empty string set as field 10 still reports true.
        return payloadCase_ == 10;
    }

    /**
     * <code>string shareUrlRequest = 10;</code>
     */
    @Override
    public String getShareUrlRequest() {
        // Same lazy String caching as field 9, keyed on case 10; returns the empty literal when
        // field 10 is not active.
        Object ref = "";
        if (payloadCase_ == 10) {
            ref = payload_;
        }
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (payloadCase_ == 10) {
                payload_ = s;
            }
            return s;
        }
    }

    /**
     * <code>string shareUrlRequest = 10;</code>
     */
    @Override
    public ByteString
    getShareUrlRequestBytes() {
        // Same lazy ByteString caching as getOpenUrlRequestBytes, keyed on case 10.
        Object ref = "";
        if (payloadCase_ == 10) {
            ref = payload_;
        }
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            if (payloadCase_ == 10) {
                payload_ = b;
            }
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>.pbv1.MobileApplicationParams applicationParams = 11;</code>
     */
    @Override
    public boolean hasApplicationParams() {
        // Case check for field 11 only.
        return payloadCase_ == 11;
    }

    /**
     * <code>.pbv1.MobileApplicationParams applicationParams = 11;</code>
     */
    @Override
    public MobileApplicationParams getApplicationParams() {
        // Returns the stored field-11 message, or the shared default when another alternative or
        // none is active.
        if (payloadCase_ == 11) {
            return (MobileApplicationParams) payload_;
        }
        return MobileApplicationParams.getDefaultInstance();
    }

    /**
     * <code>.pbv1.MobileApplicationParams applicationParams = 11;</code>
     */
    @Override
    public MobileApplicationParamsOrBuilder getApplicationParamsOrBuilder() {
        if (payloadCase_ == 11) {
            return (MobileApplicationParams) payload_;
        }
        return MobileApplicationParams.getDefaultInstance();
    }

    /**
     * <code>.pbv1.CreateKeysRequest createKeysRequest = 12;</code>
     */
    @Override
    public boolean hasCreateKeysRequest() {
        // Case check for field 12 only.
        return payloadCase_ == 12;
    }

    /**
     * <code>.pbv1.CreateKeysRequest createKeysRequest = 12;</code>
     */
    @Override
    public CreateKeysRequest getCreateKeysRequest() {
        // Returns the stored field-12 message, or the shared default when field 12 is not active.
        if (payloadCase_ == 12) {
            return (CreateKeysRequest) payload_;
        }
        return CreateKeysRequest.getDefaultInstance();
    }

    /**
     * <code>.pbv1.CreateKeysRequest createKeysRequest = 12;</code>
     */
    @Override
    public CreateKeysRequestOrBuilder getCreateKeysRequestOrBuilder() {
        if (payloadCase_ == 12) {
            return (CreateKeysRequest) payload_;
        }
        return CreateKeysRequest.getDefaultInstance();
    }

    /**
     * <code>.pbv1.CreateKeysResponse createKeysResponse = 13;</code>
     */
    @Override
    public boolean hasCreateKeysResponse() {
        // Case check for field 13 only.
        return payloadCase_ == 13;
    }

    /**
     * <code>.pbv1.CreateKeysResponse createKeysResponse = 13;</code>
     */
    @Override
    public CreateKeysResponse getCreateKeysResponse() {
        // Returns the stored field-13 message, or the shared default when field 13 is not active.
        if (payloadCase_ == 13) {
            return (CreateKeysResponse) payload_;
        }
        return CreateKeysResponse.getDefaultInstance();
    }

    /**
     * <code>.pbv1.CreateKeysResponse createKeysResponse = 13;</code>
     */
    @Override
    public CreateKeysResponseOrBuilder getCreateKeysResponseOrBuilder() {
        if (payloadCase_ == 13) {
            return (CreateKeysResponse) payload_;
        }
        return CreateKeysResponse.getDefaultInstance();
    }

    /**
     * <code>.pbv1.MobileApplicationParamsUpdate applicationParamsUpdate = 14;</code>
     */
    @Override
    public boolean hasApplicationParamsUpdate() {
        // Case check for field 14 only.
        return payloadCase_ == 14;
    }

    /**
     * <code>.pbv1.MobileApplicationParamsUpdate applicationParamsUpdate = 14;</code>
     */
    @Override
    public MobileApplicationParamsUpdate getApplicationParamsUpdate() {
        // Returns the stored field-14 message, or the shared default when field 14 is not active.
        if (payloadCase_ == 14) {
            return (MobileApplicationParamsUpdate) payload_;
        }
        return MobileApplicationParamsUpdate.getDefaultInstance();
    }

    /**
     * <code>.pbv1.MobileApplicationParamsUpdate applicationParamsUpdate = 14;</code>
     */
    @Override
    public MobileApplicationParamsUpdateOrBuilder getApplicationParamsUpdateOrBuilder() {
        if (payloadCase_ == 14) {
            return (MobileApplicationParamsUpdate) payload_;
        }
        return MobileApplicationParamsUpdate.getDefaultInstance();
    }

    /**
     * <code>.pbv1.MobileAnalyticsEvent analyticsEvent = 15;</code>
     */
    @Override
    public boolean hasAnalyticsEvent() {
        // Case check for field 15 only.
        return payloadCase_ == 15;
    }

    /**
     * <code>.pbv1.MobileAnalyticsEvent analyticsEvent = 15;</code>
     */
    @Override
    public MobileAnalyticsEvent getAnalyticsEvent() {
        // Returns the stored field-15 message, or the shared default when field 15 is not active.
        if (payloadCase_ == 15) {
            return (MobileAnalyticsEvent) payload_;
        }
        return MobileAnalyticsEvent.getDefaultInstance();
    }

    /**
     * <code>.pbv1.MobileAnalyticsEvent analyticsEvent = 15;</code>
     */
    @Override
    public MobileAnalyticsEventOrBuilder getAnalyticsEventOrBuilder() {
        if (payloadCase_ == 15) {
            return (MobileAnalyticsEvent) payload_;
        }
        return MobileAnalyticsEvent.getDefaultInstance();
    }

    /**
     * <code>string clipboardWrite = 16;</code>
     */
    @Override
    public boolean hasClipboardWrite() {
        // Case check only; an empty string set as field 16 still reports true.
        return payloadCase_ == 16;
    }

    /**
     * <code>string clipboardWrite = 16;</code>
     */
    @Override
    public String getClipboardWrite() {
        // Same lazy String caching as field 9, keyed on case 16.
        Object ref = "";
        if (payloadCase_ == 16) {
            ref = payload_;
        }
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (payloadCase_ == 16) {
                payload_ = s;
            }
            return s;
        }
    }

    /**
     * <code>string clipboardWrite = 16;</code>
     */
    @Override
    public ByteString
    getClipboardWriteBytes() {
        // Same lazy ByteString caching as field 9, keyed on case 16; equals and hashCode use the
        // String getter instead, so the form cached here does not affect them.
        Object ref = "";
        if (payloadCase_ == 16) {
            ref = payload_;
        }
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            if (payloadCase_ == 16) {
                payload_ = b;
            }
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>.pbv1.MobileEventType type = 1;</code>
     *
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getTypeValue() {
        // Returns the stored number even when MobileEventType has no constant for it, which is the
        // only way to see such a value.
        return type_;
    }

    /**
     * <code>.pbv1.MobileEventType type = 1;</code>
     *
     * @return The type.
     */
    @Override
    public MobileEventType getType() {
        // valueOf gives null for numbers the enum does not list, and that null is mapped to
        // UNRECOGNIZED. Example: an input carrying a type number this enum lacks yields
        // UNRECOGNIZED here, while the number itself stays in type_ and is written back unchanged
        // by writeTo.
        @SuppressWarnings("deprecation")
        MobileEventType result = MobileEventType.valueOf(type_);
        return result == null ? MobileEventType.UNRECOGNIZED : result;
    }

    @Override
    public PayloadCase
    getPayloadCase() {
        // payloadCase_ is only ever set to 0 or to a number from 2 to 16 in this class, so
        // forNumber always finds a constant here.
        return PayloadCase.forNumber(
                payloadCase_);
    }

    /**
     * Nothing is inspected, neither fields nor nested messages, so the first call stores 1 and
     * every call answers true. build relies on this result before handing out a message.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes type, then the single active payload alternative, then unknown fields, in
     * field-number order. Each payload check is a separate if, but payloadCase_ holds one number,
     * so at most one of them fires. getSerializedSize must count exactly the same pieces.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // The default type number is skipped, so an event with the default type and no payload
        // writes only its unknown fields, possibly zero bytes.
        if (type_ != MobileEventType.MOBILE_EVENT_UNSPECIFIED.getNumber()) {
            output.writeEnum(1, type_);
        }
        if (payloadCase_ == 2) {
            output.writeMessage(2, (MobileError) payload_);
        }
        if (payloadCase_ == 3) {
            output.writeMessage(3, (IsReadyToPayRequest) payload_);
        }
        if (payloadCase_ == 4) {
            output.writeMessage(4, (PaymentDataRequest) payload_);
        }
        if (payloadCase_ == 5) {
            // Field 5 is written whenever case 5 is active, even for false, so an explicit false
            // survives a round trip as present.
            output.writeBool(
                    5, (Boolean) payload_);
        }
        if (payloadCase_ == 6) {
            output.writeMessage(6, (PaymentData) payload_);
        }
        if (payloadCase_ == 7) {
            output.writeMessage(7, (ApplePayPaymentDataRequest) payload_);
        }
        if (payloadCase_ == 8) {
            output.writeMessage(8, (ApplePayPaymentData) payload_);
        }
        if (payloadCase_ == 9) {
            // writeString accepts payload_ in either String or ByteString form, so the cached form
            // left by the accessors does not change the bytes written.
            GeneratedMessageV3.writeString(output, 9, payload_);
        }
        if (payloadCase_ == 10) {
            GeneratedMessageV3.writeString(output, 10, payload_);
        }
        if (payloadCase_ == 11) {
            output.writeMessage(11, (MobileApplicationParams) payload_);
        }
        if (payloadCase_ == 12) {
            output.writeMessage(12, (CreateKeysRequest) payload_);
        }
        if (payloadCase_ == 13) {
            output.writeMessage(13, (CreateKeysResponse) payload_);
        }
        if (payloadCase_ == 14) {
            output.writeMessage(14, (MobileApplicationParamsUpdate) payload_);
        }
        if (payloadCase_ == 15) {
            output.writeMessage(15, (MobileAnalyticsEvent) payload_);
        }
        if (payloadCase_ == 16) {
            GeneratedMessageV3.writeString(output, 16, payload_);
        }
        // Unknown fields collected during parsing go out after the known fields.
        unknownFields.writeTo(output);
    }

    /**
     * Memoised in memoizedSize, where -1 means not yet computed. Example: with type number 3 and
     * isReadyToPay true, field 1 costs one tag byte plus one varint byte = 2, field 5 costs tag
     * byte 40 plus one byte = 2, giving 4 plus the unknown-field size. The getters and writeTo
     * never change the encoded value, so the cached number stays correct.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Uses the same default-type test as writeTo, so the size matches the bytes actually
        // written.
        if (type_ != MobileEventType.MOBILE_EVENT_UNSPECIFIED.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(1, type_);
        }
        if (payloadCase_ == 2) {
            size += CodedOutputStream
                    .computeMessageSize(2, (MobileError) payload_);
        }
        if (payloadCase_ == 3) {
            size += CodedOutputStream
                    .computeMessageSize(3, (IsReadyToPayRequest) payload_);
        }
        if (payloadCase_ == 4) {
            size += CodedOutputStream
                    .computeMessageSize(4, (PaymentDataRequest) payload_);
        }
        if (payloadCase_ == 5) {
            size += CodedOutputStream
                    .computeBoolSize(5, (Boolean) payload_);
        }
        if (payloadCase_ == 6) {
            size += CodedOutputStream
                    .computeMessageSize(6, (PaymentData) payload_);
        }
        if (payloadCase_ == 7) {
            size += CodedOutputStream
                    .computeMessageSize(7, (ApplePayPaymentDataRequest) payload_);
        }
        if (payloadCase_ == 8) {
            size += CodedOutputStream
                    .computeMessageSize(8, (ApplePayPaymentData) payload_);
        }
        if (payloadCase_ == 9) {
            // computeStringSize handles both the String and the ByteString form, so the cached
            // form does not change the count.
            size += GeneratedMessageV3.computeStringSize(9, payload_);
        }
        if (payloadCase_ == 10) {
            size += GeneratedMessageV3.computeStringSize(10, payload_);
        }
        if (payloadCase_ == 11) {
            size += CodedOutputStream
                    .computeMessageSize(11, (MobileApplicationParams) payload_);
        }
        if (payloadCase_ == 12) {
            size += CodedOutputStream
                    .computeMessageSize(12, (CreateKeysRequest) payload_);
        }
        if (payloadCase_ == 13) {
            size += CodedOutputStream
                    .computeMessageSize(13, (CreateKeysResponse) payload_);
        }
        if (payloadCase_ == 14) {
            size += CodedOutputStream
                    .computeMessageSize(14, (MobileApplicationParamsUpdate) payload_);
        }
        if (payloadCase_ == 15) {
            size += CodedOutputStream
                    .computeMessageSize(15, (MobileAnalyticsEvent) payload_);
        }
        if (payloadCase_ == 16) {
            size += GeneratedMessageV3.computeStringSize(16, payload_);
        }
        size += unknownFields.getSerializedSize();
        // Stored for later calls; the next call returns it at the top without walking the fields
        // again.
        memoizedSize = size;
        return size;
    }

    /**
     * Two events are equal when their type numbers, active case, active value and unknown fields
     * all match; values of inactive cases are never compared. A non-MobileEvent argument goes to
     * the base class comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MobileEvent)) {
            return super.equals(obj);
        }
        MobileEvent other = (MobileEvent) obj;

        if (type_ != other.type_) {
            return false;
        }
        // Comparing the case first means an unset payload and a payload set to its default differ,
        // for example no payload versus isReadyToPay set to false.
        if (!getPayloadCase().equals(other.getPayloadCase())) {
            return false;
        }
        // Only the active case's value is compared; the other side is known to have the same case
        // because of the check above.
        switch (payloadCase_) {
            case 2:
                if (!getError()
                        .equals(other.getError())) {
                    return false;
                }
                break;
            case 3:
                if (!getIsReadyToPayRequest()
                        .equals(other.getIsReadyToPayRequest())) {
                    return false;
                }
                break;
            case 4:
                if (!getPaymentDataRequest()
                        .equals(other.getPaymentDataRequest())) {
                    return false;
                }
                break;
            case 5:
                // Field 5 compares the unboxed booleans directly.
                if (getIsReadyToPay()
                        != other.getIsReadyToPay()) {
                    return false;
                }
                break;
            case 6:
                if (!getPaymentData()
                        .equals(other.getPaymentData())) {
                    return false;
                }
                break;
            case 7:
                if (!getApplepayPaymentDataRequest()
                        .equals(other.getApplepayPaymentDataRequest())) {
                    return false;
                }
                break;
            case 8:
                if (!getApplepayPaymentData()
                        .equals(other.getApplepayPaymentData())) {
                    return false;
                }
                break;
            case 9:
                // Text fields compare decoded Strings, so a String on one side and the same UTF-8
                // bytes as a ByteString on the other still match. The getter may also cache the
                // decoded String in either message.
                if (!getOpenUrlRequest()
                        .equals(other.getOpenUrlRequest())) {
                    return false;
                }
                break;
            case 10:
                if (!getShareUrlRequest()
                        .equals(other.getShareUrlRequest())) {
                    return false;
                }
                break;
            case 11:
                if (!getApplicationParams()
                        .equals(other.getApplicationParams())) {
                    return false;
                }
                break;
            case 12:
                if (!getCreateKeysRequest()
                        .equals(other.getCreateKeysRequest())) {
                    return false;
                }
                break;
            case 13:
                if (!getCreateKeysResponse()
                        .equals(other.getCreateKeysResponse())) {
                    return false;
                }
                break;
            case 14:
                if (!getApplicationParamsUpdate()
                        .equals(other.getApplicationParamsUpdate())) {
                    return false;
                }
                break;
            case 15:
                if (!getAnalyticsEvent()
                        .equals(other.getAnalyticsEvent())) {
                    return false;
                }
                break;
            case 16:
                if (!getClipboardWrite()
                        .equals(other.getClipboardWrite())) {
                    return false;
                }
                break;
            case 0:
            default:
        }
        // Unknown fields count too, so two events whose known fields match but that were parsed
        // from inputs with different extra fields are not equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * Memoised in memoizedHashCode, where 0 means not computed; a hash that happens to come out as
     * 0 is simply recomputed each call. Starting from 41, each step multiplies by a fixed prime
     * and adds the next ingredient: after the type step the value is 53*(37*(19*41 + d) + 1) +
     * type_, where d is the descriptor hash. It uses the same getters equals compares, so equal
     * events hash alike.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        // type_ is mixed in even when it is 0, matching equals, which always compares type_.
        hash = (53 * hash) + type_;
        // Adding the field number before the value keeps, for example, the same string under field
        // 9 and under field 10 from hashing alike.
        switch (payloadCase_) {
            case 2:
                hash = (37 * hash) + ERROR_FIELD_NUMBER;
                hash = (53 * hash) + getError().hashCode();
                break;
            case 3:
                hash = (37 * hash) + IS_READY_TO_PAY_REQUEST_FIELD_NUMBER;
                hash = (53 * hash) + getIsReadyToPayRequest().hashCode();
                break;
            case 4:
                hash = (37 * hash) + PAYMENT_DATA_REQUEST_FIELD_NUMBER;
                hash = (53 * hash) + getPaymentDataRequest().hashCode();
                break;
            case 5:
                hash = (37 * hash) + IS_READY_TO_PAY_FIELD_NUMBER;
                // Internal.hashBoolean turns the flag into an int so field 5 mixes in like the
                // other values.
                hash = (53 * hash) + Internal.hashBoolean(
                        getIsReadyToPay());
                break;
            case 6:
                hash = (37 * hash) + PAYMENT_DATA_FIELD_NUMBER;
                hash = (53 * hash) + getPaymentData().hashCode();
                break;
            case 7:
                hash = (37 * hash) + APPLEPAY_PAYMENT_DATA_REQUEST_FIELD_NUMBER;
                hash = (53 * hash) + getApplepayPaymentDataRequest().hashCode();
                break;
            case 8:
                hash = (37 * hash) + APPLEPAY_PAYMENT_DATA_FIELD_NUMBER;
                hash = (53 * hash) + getApplepayPaymentData().hashCode();
                break;
            case 9:
                hash = (37 * hash) + OPEN_URL_REQUEST_FIELD_NUMBER;
                // Hashing the decoded String keeps the String and ByteString forms of the same
                // text consistent with equals.
                hash = (53 * hash) + getOpenUrlRequest().hashCode();
                break;
            case 10:
                hash = (37 * hash) + SHARE_URL_REQUEST_FIELD_NUMBER;
                hash = (53 * hash) + getShareUrlRequest().hashCode();
                break;
            case 11:
                hash = (37 * hash) + APPLICATION_PARAMS_FIELD_NUMBER;
                hash = (53 * hash) + getApplicationParams().hashCode();
                break;
            case 12:
                hash = (37 * hash) + CREATE_KEYS_REQUEST_FIELD_NUMBER;
                hash = (53 * hash) + getCreateKeysRequest().hashCode();
                break;
            case 13:
                hash = (37 * hash) + CREATE_KEYS_RESPONSE_FIELD_NUMBER;
                hash = (53 * hash) + getCreateKeysResponse().hashCode();
                break;
            case 14:
                hash = (37 * hash) + APPLICATION_PARAMS_UPDATE_FIELD_NUMBER;
                hash = (53 * hash) + getApplicationParamsUpdate().hashCode();
                break;
            case 15:
                hash = (37 * hash) + ANALYTICS_EVENT_FIELD_NUMBER;
                hash = (53 * hash) + getAnalyticsEvent().hashCode();
                break;
            case 16:
                hash = (37 * hash) + CLIPBOARD_WRITE_FIELD_NUMBER;
                hash = (53 * hash) + getClipboardWrite().hashCode();
                break;
            case 0:
            default:
        }
        // Unknown fields come last, matching their place in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The ByteBuffer, ByteString and byte-array overloads all go straight to PARSER and report
     * malformed input as InvalidProtocolBufferException.
     */
    public static MobileEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * Same as the plain overload but with a caller-supplied registry, which the stream constructor
     * passes to every nested readMessage.
     */
    public static MobileEvent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MobileEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MobileEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Expects the whole array to be exactly one encoded event; trailing bytes are read as more
     * fields of the same event.
     */
    public static MobileEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MobileEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException, so failures of the stream itself come out
     * as IOException.
     */
    public static MobileEvent parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static MobileEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes as one event, so several
     * events can be read in turn from one stream; at end of stream it returns null instead of an
     * event.
     */
    public static MobileEvent parseDelimitedFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static MobileEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * For callers that already hold a CodedInputStream, for example while reading a larger
     * structure that contains an event.
     */
    public static MobileEvent parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static MobileEvent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Instance form of newBuilder, used when only a message instance is at hand.
     */
    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * toBuilder on DEFAULT_INSTANCE takes the shortcut that returns an empty Builder without
     * merging anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies prototype into a fresh builder through Builder.mergeFrom(MobileEvent); passing
     * DEFAULT_INSTANCE yields an empty builder because mergeFrom returns at once for it.
     */
    public static Builder newBuilder(MobileEvent prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * A builder for any event other than the default starts empty and then merges this event in,
     * so editing it never changes this immutable message.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this event is edited as a nested field of another builder; the parent is handed to
     * the base builder, through which the change notices from onChanged travel up.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * @return the default instance
     */
    public static MobileEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Static access to the shared parser, the same way the stream constructor uses parser() on
     * each nested type it reads.
     */
    public static com.google.protobuf.Parser<MobileEvent> parser() {
        return PARSER;
    }

    @Override
    public Parser<MobileEvent> getParserForType() {
        return PARSER;
    }

    @Override
    public MobileEvent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Protobuf type {@code ru.tornetia.sdk.model.MobileEvent}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:ru.tornetia.sdk.model.MobileEvent)
            MobileEventOrBuilder {
        /**
         * Mirrors the message's case and value slots. While a message alternative's sub-builder
         * exists, that sub-builder holds the value and payload_ is null for that case; otherwise
         * payload_ holds the value directly, just as in the message.
         */
        private int payloadCase_ = 0;
        private Object payload_;
        /**
         * Sub-builders are created only on request, by the matching get...FieldBuilder method.
         * Once created, later set, merge, get and clear calls for that field go through the
         * sub-builder rather than payload_.
         */
        private SingleFieldBuilderV3<
                MobileError, MobileError.Builder, MobileErrorOrBuilder> errorBuilder_;
        private SingleFieldBuilderV3<
                IsReadyToPayRequest, IsReadyToPayRequest.Builder, IsReadyToPayRequestOrBuilder> isReadyToPayRequestBuilder_;
        private SingleFieldBuilderV3<
                PaymentDataRequest, PaymentDataRequest.Builder, PaymentDataRequestOrBuilder> paymentDataRequestBuilder_;
        private SingleFieldBuilderV3<
                PaymentData, PaymentData.Builder, PaymentDataOrBuilder> paymentDataBuilder_;
        private SingleFieldBuilderV3<
                ApplePayPaymentDataRequest, ApplePayPaymentDataRequest.Builder, ApplePayPaymentDataRequestOrBuilder> applepayPaymentDataRequestBuilder_;
        private SingleFieldBuilderV3<
                ApplePayPaymentData, ApplePayPaymentData.Builder, ApplePayPaymentDataOrBuilder> applepayPaymentDataBuilder_;
        private SingleFieldBuilderV3<
                MobileApplicationParams, MobileApplicationParams.Builder, MobileApplicationParamsOrBuilder> applicationParamsBuilder_;
        private SingleFieldBuilderV3<
                CreateKeysRequest, CreateKeysRequest.Builder, CreateKeysRequestOrBuilder> createKeysRequestBuilder_;
        private SingleFieldBuilderV3<
                CreateKeysResponse, CreateKeysResponse.Builder, CreateKeysResponseOrBuilder> createKeysResponseBuilder_;
        private SingleFieldBuilderV3<
                MobileApplicationParamsUpdate, MobileApplicationParamsUpdate.Builder, MobileApplicationParamsUpdateOrBuilder> applicationParamsUpdateBuilder_;
        private SingleFieldBuilderV3<
                MobileAnalyticsEvent, MobileAnalyticsEvent.Builder, MobileAnalyticsEventOrBuilder> analyticsEventBuilder_;
        /**
         * Raw enum number, kept as an int so that numbers MobileEventType does not list can pass
         * through unchanged.
         */
        private int type_ = 0;

        /**
         * Plain builders come from newBuilder or toBuilder; the constructor taking a parent serves
         * nested editing.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Mobile.internal_static_pbv1_MobileEvent_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Mobile.internal_static_pbv1_MobileEvent_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            MobileEvent.class, MobileEvent.Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            if (MobileEvent
                    .alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets the type number to 0 and drops the payload by setting its case to 0; the unknown
         * fields are reset by the base class call.
         */
        @Override
        public Builder clear() {
            super.clear();
            type_ = 0;

            payloadCase_ = 0;
            payload_ = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Mobile.internal_static_pbv1_MobileEvent_descriptor;
        }

        @Override
        public MobileEvent getDefaultInstanceForType() {
            return MobileEvent.getDefaultInstance();
        }

        /**
         * Adds the initialisation check on top of buildPartial; since isInitialized always answers
         * true here, build never throws from that check.
         */
        @Override
        public MobileEvent build() {
            MobileEvent result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Hands the builder to the message constructor, then copies type_ and the payload. For a
         * message alternative whose sub-builder exists the value is built from it, because
         * payload_ is null in that state; otherwise payload_ is copied by reference. Strings, byte
         * strings and the Boolean are shared with the new message. payloadCase_ is copied last,
         * and only the branch for the active case takes effect.
         */
        @Override
        public MobileEvent buildPartial() {
            MobileEvent result =
                    new MobileEvent(this);
            result.type_ = type_;
            if (payloadCase_ == 2) {
                if (errorBuilder_ == null) {
                    result.payload_ = payload_;
                } else {
                    result.payload_ = errorBuilder_.build();
                }
            }
            if (payloadCase_ == 3) {
                if (isReadyToPayRequestBuilder_ == null) {
                    result.payload_ = payload_;
                } else {
                    result.payload_ = isReadyToPayRequestBuilder_.build();
                }
            }
            if (payloadCase_ == 4) {
                if (paymentDataRequestBuilder_ == null) {
                    result.payload_ = payload_;
                } else {
                    result.payload_ = paymentDataRequestBuilder_.build();
                }
            }
            if (payloadCase_ == 5) {
                result.payload_ = payload_;
            }
            if (payloadCase_ == 6) {
                if (paymentDataBuilder_ == null) {
                    result.payload_ = payload_;
                } else {
                    result.payload_ = paymentDataBuilder_.build();
                }
            }
            if (payloadCase_ == 7) {
                if (applepayPaymentDataRequestBuilder_ == null) {
                    result.payload_ = payload_;
                } else {
                    result.payload_ = applepayPaymentDataRequestBuilder_.build();
                }
            }
            if (payloadCase_ == 8) {
                if (applepayPaymentDataBuilder_ == null) {
                    result.payload_ = payload_;
                } else {
                    result.payload_ = applepayPaymentDataBuilder_.build();
                }
            }
            if (payloadCase_ == 9) {
                result.payload_ = payload_;
            }
            if (payloadCase_ == 10) {
                result.payload_ = payload_;
            }
            if (payloadCase_ == 11) {
                if (applicationParamsBuilder_ == null) {
                    result.payload_ = payload_;
                } else {
                    result.payload_ = applicationParamsBuilder_.build();
                }
            }
            if (payloadCase_ == 12) {
                if (createKeysRequestBuilder_ == null) {
                    result.payload_ = payload_;
                } else {
                    result.payload_ = createKeysRequestBuilder_.build();
                }
            }
            if (payloadCase_ == 13) {
                if (createKeysResponseBuilder_ == null) {
                    result.payload_ = payload_;
                } else {
                    result.payload_ = createKeysResponseBuilder_.build();
                }
            }
            if (payloadCase_ == 14) {
                if (applicationParamsUpdateBuilder_ == null) {
                    result.payload_ = payload_;
                } else {
                    result.payload_ = applicationParamsUpdateBuilder_.build();
                }
            }
            if (payloadCase_ == 15) {
                if (analyticsEventBuilder_ == null) {
                    result.payload_ = payload_;
                } else {
                    result.payload_ = analyticsEventBuilder_.build();
                }
            }
            if (payloadCase_ == 16) {
                result.payload_ = payload_;
            }
            // Copied after the value, so the new message's case and value agree when it is
            // returned.
            result.payloadCase_ = payloadCase_;
            onBuilt();
            return result;
        }

        // @@protoc_insertion_point(builder_scope:ru.tornetia.sdk.model.MobileEvent)
        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * A MobileEvent takes the typed route below; any other message is merged field by field
         * through the base class's reflective path.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof MobileEvent) {
                return mergeFrom((MobileEvent) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * The type is copied only when other's number is non-zero, so merging an event with the
         * default type keeps this builder's type. Message alternatives merge into the current
         * value when the same case is already active and replace it otherwise; the bool and the
         * three text fields simply overwrite. Example: with analyticsEvent active here and
         * openUrlRequest in other, only openUrlRequest remains afterwards.
         */
        public Builder mergeFrom(MobileEvent other) {
            if (other == MobileEvent.getDefaultInstance()) {
                return this;
            }
            if (other.type_ != 0) {
                setTypeValue(other.getTypeValue());
            }
            switch (other.getPayloadCase()) {
                case ERROR: {
                    mergeError(other.getError());
                    break;
                }
                case IS_READY_TO_PAY_REQUEST: {
                    mergeIsReadyToPayRequest(other.getIsReadyToPayRequest());
                    break;
                }
                case PAYMENT_DATA_REQUEST: {
                    mergePaymentDataRequest(other.getPaymentDataRequest());
                    break;
                }
                case IS_READY_TO_PAY: {
                    setIsReadyToPay(other.getIsReadyToPay());
                    break;
                }
                case PAYMENT_DATA: {
                    mergePaymentData(other.getPaymentData());
                    break;
                }
                case APPLEPAY_PAYMENT_DATA_REQUEST: {
                    mergeApplepayPaymentDataRequest(other.getApplepayPaymentDataRequest());
                    break;
                }
                case APPLEPAY_PAYMENT_DATA: {
                    mergeApplepayPaymentData(other.getApplepayPaymentData());
                    break;
                }
                // payload_ is copied as it is, String or ByteString, without decoding; both sides
                // can share the object because neither form is ever modified in place.
                case OPEN_URL_REQUEST: {
                    payloadCase_ = 9;
                    payload_ = other.payload_;
                    onChanged();
                    break;
                }
                case SHARE_URL_REQUEST: {
                    payloadCase_ = 10;
                    payload_ = other.payload_;
                    onChanged();
                    break;
                }
                case APPLICATION_PARAMS: {
                    mergeApplicationParams(other.getApplicationParams());
                    break;
                }
                case CREATE_KEYS_REQUEST: {
                    mergeCreateKeysRequest(other.getCreateKeysRequest());
                    break;
                }
                case CREATE_KEYS_RESPONSE: {
                    mergeCreateKeysResponse(other.getCreateKeysResponse());
                    break;
                }
                case APPLICATION_PARAMS_UPDATE: {
                    mergeApplicationParamsUpdate(other.getApplicationParamsUpdate());
                    break;
                }
                case ANALYTICS_EVENT: {
                    mergeAnalyticsEvent(other.getAnalyticsEvent());
                    break;
                }
                case CLIPBOARD_WRITE: {
                    payloadCase_ = 16;
                    payload_ = other.payload_;
                    onChanged();
                    break;
                }
                // An event with no payload leaves this builder's current payload untouched.
                case PAYLOAD_NOT_SET: {
                    break;
                }
            }
            // Unknown fields of other are added to the ones already collected, not substituted for
            // them.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * No field is required, so a builder is always ready to build.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses one whole event first and then merges it in. On a parse error the partial event
         * attached by the stream constructor is still merged in the finally block before the
         * exception is rethrown, so the builder keeps every field read before the failure.
         * unwrapIOException turns a wrapped I/O failure back into the original IOException.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            MobileEvent parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (MobileEvent) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public PayloadCase
        getPayloadCase() {
            // Same mapping as the message's getPayloadCase, applied to the builder's own case
            // number.
            return PayloadCase.forNumber(
                    payloadCase_);
        }

        /**
         * Drops whichever alternative is active in one step, without going through the per-field
         * clear methods; sub-builders already created are left as they are.
         */
        public Builder clearPayload() {
            payloadCase_ = 0;
            payload_ = null;
            onChanged();
            return this;
        }

        /**
         * <code>.pbv1.MobileEventType type = 1;</code>
         *
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            return type_;
        }

        /**
         * <code>.pbv1.MobileEventType type = 1;</code>
         *
         * @param value The enum numeric value on the wire for type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeValue(int value) {
            // Accepts any int, including numbers MobileEventType does not list; getType then
            // reports UNRECOGNIZED while the number is kept and built into the message.
            type_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.pbv1.MobileEventType type = 1;</code>
         *
         * @return The type.
         */
        @Override
        public MobileEventType getType() {
            // Same mapping as the message's getType: an unlisted number comes back as UNRECOGNIZED
            // rather than null.
            @SuppressWarnings("deprecation")
            MobileEventType result = MobileEventType.valueOf(type_);
            return result == null ? MobileEventType.UNRECOGNIZED : result;
        }

        /**
         * <code>.pbv1.MobileEventType type = 1;</code>
         *
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(MobileEventType value) {
            // Null is refused; the enum constant's number is what gets stored.
            if (value == null) {
                throw new NullPointerException();
            }

            type_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.pbv1.MobileEventType type = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearType() {
            // Back to 0, the number writeTo treats as absent when it matches
            // MOBILE_EVENT_UNSPECIFIED.
            type_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>.pbv1.MobileError error = 2;</code>
         */
        @Override
        public boolean hasError() {
            // Case check only, as in the message.
            return payloadCase_ == 2;
        }

        /**
         * <code>.pbv1.MobileError error = 2;</code>
         */
        @Override
        public MobileError getError() {
            // With a sub-builder present the current value is built from it through getMessage;
            // otherwise payload_ is cast. In both states a different active case yields the shared
            // default rather than null.
            if (errorBuilder_ == null) {
                if (payloadCase_ == 2) {
                    return (MobileError) payload_;
                }
                return MobileError.getDefaultInstance();
            } else {
                if (payloadCase_ == 2) {
                    return errorBuilder_.getMessage();
                }
                return MobileError.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.MobileError error = 2;</code>
         */
        public Builder setError(MobileError value) {
            // Without a sub-builder the value goes into payload_ and null is refused here; with
            // one, setMessage replaces the sub-builder's content. Either way payloadCase_ is set
            // last, so field 2 becomes the active alternative and any other is dropped.
            if (errorBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                payload_ = value;
                onChanged();
            } else {
                errorBuilder_.setMessage(value);
            }
            payloadCase_ = 2;
            return this;
        }

        /**
         * <code>.pbv1.MobileError error = 2;</code>
         */
        public Builder setError(
                MobileError.Builder builderForValue) {
            // builderForValue is built at once, so later edits to it do not reach this builder.
            if (errorBuilder_ == null) {
                payload_ = builderForValue.build();
                onChanged();
            } else {
                errorBuilder_.setMessage(builderForValue.build());
            }
            payloadCase_ = 2;
            return this;
        }

        /**
         * <code>.pbv1.MobileError error = 2;</code>
         */
        public Builder mergeError(MobileError value) {
            // Merges value into the current error only when case 2 is already active and holds
            // something other than the shared default; otherwise value is taken as it is. Example:
            // with isReadyToPay active, mergeError(e) switches the case to 2 and stores e
            // unchanged. buildPartial is used so the merge never fails on incomplete nested data.
            if (errorBuilder_ == null) {
                if (payloadCase_ == 2 &&
                        payload_ != MobileError.getDefaultInstance()) {
                    payload_ = MobileError.newBuilder((MobileError) payload_)
                            .mergeFrom(value).buildPartial();
                } else {
                    payload_ = value;
                }
                onChanged();
            } else {
                if (payloadCase_ == 2) {
                    errorBuilder_.mergeFrom(value);
                } else {
                    errorBuilder_.setMessage(value);
                }
            }
            payloadCase_ = 2;
            return this;
        }

        /**
         * <code>.pbv1.MobileError error = 2;</code>
         */
        public Builder clearError() {
            // Acts on the case only when case 2 is active, so clearing the error while another
            // alternative is set leaves that alternative alone. When a sub-builder exists it is
            // emptied as well, whichever case is active.
            if (errorBuilder_ == null) {
                if (payloadCase_ == 2) {
                    payloadCase_ = 0;
                    payload_ = null;
                    onChanged();
                }
            } else {
                if (payloadCase_ == 2) {
                    payloadCase_ = 0;
                    payload_ = null;
                }
                errorBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.pbv1.MobileError error = 2;</code>
         */
        public MobileError.Builder getErrorBuilder() {
            // Returns a live builder; edits to it show up in getError and buildPartial. Calling it
            // makes error the active alternative at once, replacing any other payload even if
            // nothing is edited afterwards.
            return getErrorFieldBuilder().getBuilder();
        }

        /**
         * <code>.pbv1.MobileError error = 2;</code>
         */
        @Override
        public MobileErrorOrBuilder getErrorOrBuilder() {
            // Prefers the sub-builder's view, which may be the builder itself rather than a built
            // message, so the returned object can change as editing continues.
            if ((payloadCase_ == 2) && (errorBuilder_ != null)) {
                return errorBuilder_.getMessageOrBuilder();
            } else {
                if (payloadCase_ == 2) {
                    return (MobileError) payload_;
                }
                return MobileError.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.MobileError error = 2;</code>
         */
        private SingleFieldBuilderV3<
                MobileError, MobileError.Builder, MobileErrorOrBuilder>
        getErrorFieldBuilder() {
            // On first use, seeds a new sub-builder with the current error, or with the default
            // instance when another case was active, which discards that other value. payload_ is
            // then nulled because the sub-builder now owns the value; getParentForChildren links
            // its change notices back to this builder, and isClean passes on this builder's
            // current state.
            if (errorBuilder_ == null) {
                if (!(payloadCase_ == 2)) {
                    payload_ = MobileError.getDefaultInstance();
                }
                errorBuilder_ = new SingleFieldBuilderV3<>(
                        (MobileError) payload_,
                        getParentForChildren(),
                        isClean());
                payload_ = null;
            }
            // Set on every call, not only the first, so fetching the sub-builder again also
            // switches the payload back to field 2.
            payloadCase_ = 2;
            onChanged();
            ;
            return errorBuilder_;
        }

        /**
         * <code>.pbv1.IsReadyToPayRequest isReadyToPayRequest = 3;</code>
         */
        @Override
        public boolean hasIsReadyToPayRequest() {
            return payloadCase_ == 3;
        }

        /**
         * <code>.pbv1.IsReadyToPayRequest isReadyToPayRequest = 3;</code>
         */
        @Override
        public IsReadyToPayRequest getIsReadyToPayRequest() {
            // Reads from the sub-builder once it exists and from payload_ before that; any other
            // active case gives the shared default.
            if (isReadyToPayRequestBuilder_ == null) {
                if (payloadCase_ == 3) {
                    return (IsReadyToPayRequest) payload_;
                }
                return IsReadyToPayRequest.getDefaultInstance();
            } else {
                if (payloadCase_ == 3) {
                    return isReadyToPayRequestBuilder_.getMessage();
                }
                return IsReadyToPayRequest.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.IsReadyToPayRequest isReadyToPayRequest = 3;</code>
         */
        public Builder setIsReadyToPayRequest(IsReadyToPayRequest value) {
            // Null is refused when no sub-builder exists; the case is set last, which drops any
            // other alternative.
            if (isReadyToPayRequestBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                payload_ = value;
                onChanged();
            } else {
                isReadyToPayRequestBuilder_.setMessage(value);
            }
            payloadCase_ = 3;
            return this;
        }

        /**
         * <code>.pbv1.IsReadyToPayRequest isReadyToPayRequest = 3;</code>
         */
        public Builder setIsReadyToPayRequest(
                IsReadyToPayRequest.Builder builderForValue) {
            // The argument builder is built immediately, so its later changes are not seen here.
            if (isReadyToPayRequestBuilder_ == null) {
                payload_ = builderForValue.build();
                onChanged();
            } else {
                isReadyToPayRequestBuilder_.setMessage(builderForValue.build());
            }
            payloadCase_ = 3;
            return this;
        }

        /**
         * <code>.pbv1.IsReadyToPayRequest isReadyToPayRequest = 3;</code>
         */
        public Builder mergeIsReadyToPayRequest(IsReadyToPayRequest value) {
            // Merges into the current field-3 value only when case 3 is active and not the shared
            // default; otherwise the argument becomes the value outright.
            if (isReadyToPayRequestBuilder_ == null) {
                if (payloadCase_ == 3 &&
                        payload_ != IsReadyToPayRequest.getDefaultInstance()) {
                    payload_ = IsReadyToPayRequest.newBuilder((IsReadyToPayRequest) payload_)
                            .mergeFrom(value).buildPartial();
                } else {
                    payload_ = value;
                }
                onChanged();
            } else {
                if (payloadCase_ == 3) {
                    isReadyToPayRequestBuilder_.mergeFrom(value);
                } else {
                    isReadyToPayRequestBuilder_.setMessage(value);
                }
            }
            payloadCase_ = 3;
            return this;
        }

        /**
         * <code>.pbv1.IsReadyToPayRequest isReadyToPayRequest = 3;</code>
         */
        public Builder clearIsReadyToPayRequest() {
            // Clears the case only if field 3 is the active one; a sub-builder, if present, is
            // emptied regardless.
            if (isReadyToPayRequestBuilder_ == null) {
                if (payloadCase_ == 3) {
                    payloadCase_ = 0;
                    payload_ = null;
                    onChanged();
                }
            } else {
                if (payloadCase_ == 3) {
                    payloadCase_ = 0;
                    payload_ = null;
                }
                isReadyToPayRequestBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.pbv1.IsReadyToPayRequest isReadyToPayRequest = 3;</code>
         */
        public IsReadyToPayRequest.Builder getIsReadyToPayRequestBuilder() {
            // Creating or fetching the sub-builder makes field 3 the active alternative.
            return getIsReadyToPayRequestFieldBuilder().getBuilder();
        }

        /**
         * <code>.pbv1.IsReadyToPayRequest isReadyToPayRequest = 3;</code>
         */
        @Override
        public IsReadyToPayRequestOrBuilder getIsReadyToPayRequestOrBuilder() {
            if ((payloadCase_ == 3) && (isReadyToPayRequestBuilder_ != null)) {
                return isReadyToPayRequestBuilder_.getMessageOrBuilder();
            } else {
                if (payloadCase_ == 3) {
                    return (IsReadyToPayRequest) payload_;
                }
                return IsReadyToPayRequest.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.IsReadyToPayRequest isReadyToPayRequest = 3;</code>
         */
        private SingleFieldBuilderV3<
                IsReadyToPayRequest, IsReadyToPayRequest.Builder, IsReadyToPayRequestOrBuilder>
        getIsReadyToPayRequestFieldBuilder() {
            // Seeds the sub-builder from the current field-3 value, or from the default when
            // another case was active, then hands ownership of the value to it by nulling
            // payload_.
            if (isReadyToPayRequestBuilder_ == null) {
                if (!(payloadCase_ == 3)) {
                    payload_ = IsReadyToPayRequest.getDefaultInstance();
                }
                isReadyToPayRequestBuilder_ = new SingleFieldBuilderV3<>(
                        (IsReadyToPayRequest) payload_,
                        getParentForChildren(),
                        isClean());
                payload_ = null;
            }
            payloadCase_ = 3;
            onChanged();
            ;
            return isReadyToPayRequestBuilder_;
        }

        /**
         * <code>.pbv1.PaymentDataRequest paymentDataRequest = 4;</code>
         */
        @Override
        public boolean hasPaymentDataRequest() {
            return payloadCase_ == 4;
        }

        /**
         * <code>.pbv1.PaymentDataRequest paymentDataRequest = 4;</code>
         */
        @Override
        public PaymentDataRequest getPaymentDataRequest() {
            // Sub-builder first, then payload_, then the shared default, following the same rule
            // as the error field.
            if (paymentDataRequestBuilder_ == null) {
                if (payloadCase_ == 4) {
                    return (PaymentDataRequest) payload_;
                }
                return PaymentDataRequest.getDefaultInstance();
            } else {
                if (payloadCase_ == 4) {
                    return paymentDataRequestBuilder_.getMessage();
                }
                return PaymentDataRequest.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.PaymentDataRequest paymentDataRequest = 4;</code>
         */
        public Builder setPaymentDataRequest(PaymentDataRequest value) {
            // Stores field 4 and makes it the active alternative; null is refused on the direct
            // path.
            if (paymentDataRequestBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                payload_ = value;
                onChanged();
            } else {
                paymentDataRequestBuilder_.setMessage(value);
            }
            payloadCase_ = 4;
            return this;
        }

        /**
         * <code>.pbv1.PaymentDataRequest paymentDataRequest = 4;</code>
         */
        public Builder setPaymentDataRequest(
                PaymentDataRequest.Builder builderForValue) {
            if (paymentDataRequestBuilder_ == null) {
                payload_ = builderForValue.build();
                onChanged();
            } else {
                paymentDataRequestBuilder_.setMessage(builderForValue.build());
            }
            payloadCase_ = 4;
            return this;
        }

        /**
         * <code>.pbv1.PaymentDataRequest paymentDataRequest = 4;</code>
         */
        public Builder mergePaymentDataRequest(PaymentDataRequest value) {
            // Merge applies only over a non-default field-4 value already active; in every other
            // state the argument replaces the payload.
            if (paymentDataRequestBuilder_ == null) {
                if (payloadCase_ == 4 &&
                        payload_ != PaymentDataRequest.getDefaultInstance()) {
                    payload_ = PaymentDataRequest.newBuilder((PaymentDataRequest) payload_)
                            .mergeFrom(value).buildPartial();
                } else {
                    payload_ = value;
                }
                onChanged();
            } else {
                if (payloadCase_ == 4) {
                    paymentDataRequestBuilder_.mergeFrom(value);
                } else {
                    paymentDataRequestBuilder_.setMessage(value);
                }
            }
            payloadCase_ = 4;
            return this;
        }

        /**
         * <code>.pbv1.PaymentDataRequest paymentDataRequest = 4;</code>
         */
        public Builder clearPaymentDataRequest() {
            // Leaves other alternatives alone; only an active field 4 is cleared.
            if (paymentDataRequestBuilder_ == null) {
                if (payloadCase_ == 4) {
                    payloadCase_ = 0;
                    payload_ = null;
                    onChanged();
                }
            } else {
                if (payloadCase_ == 4) {
                    payloadCase_ = 0;
                    payload_ = null;
                }
                paymentDataRequestBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.pbv1.PaymentDataRequest paymentDataRequest = 4;</code>
         */
        public PaymentDataRequest.Builder getPaymentDataRequestBuilder() {
            // Fetching this builder switches the payload to field 4 even before any edit.
            return getPaymentDataRequestFieldBuilder().getBuilder();
        }

        /**
         * <code>.pbv1.PaymentDataRequest paymentDataRequest = 4;</code>
         */
        @Override
        public PaymentDataRequestOrBuilder getPaymentDataRequestOrBuilder() {
            if ((payloadCase_ == 4) && (paymentDataRequestBuilder_ != null)) {
                return paymentDataRequestBuilder_.getMessageOrBuilder();
            } else {
                if (payloadCase_ == 4) {
                    return (PaymentDataRequest) payload_;
                }
                return PaymentDataRequest.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.PaymentDataRequest paymentDataRequest = 4;</code>
         */
        private SingleFieldBuilderV3<
                PaymentDataRequest, PaymentDataRequest.Builder, PaymentDataRequestOrBuilder>
        getPaymentDataRequestFieldBuilder() {
            // After this runs, field 4's value lives in the sub-builder and payload_ stays null
            // while case 4 is active.
            if (paymentDataRequestBuilder_ == null) {
                if (!(payloadCase_ == 4)) {
                    payload_ = PaymentDataRequest.getDefaultInstance();
                }
                paymentDataRequestBuilder_ = new SingleFieldBuilderV3<>(
                        (PaymentDataRequest) payload_,
                        getParentForChildren(),
                        isClean());
                payload_ = null;
            }
            payloadCase_ = 4;
            onChanged();
            ;
            return paymentDataRequestBuilder_;
        }

        /**
         * <code>bool isReadyToPay = 5;</code>
         */
        @Override
        public boolean hasIsReadyToPay() {
            return payloadCase_ == 5;
        }

        /**
         * <code>bool isReadyToPay = 5;</code>
         */
        @Override
        public boolean getIsReadyToPay() {
            // Unboxes the Boolean in payload_ when field 5 is active; otherwise false.
            if (payloadCase_ == 5) {
                return (Boolean) payload_;
            }
            return false;
        }

        /**
         * <code>bool isReadyToPay = 5;</code>
         *
         * @param value The isReadyToPay to set.
         * @return This builder for chaining.
         */
        public Builder setIsReadyToPay(boolean value) {
            // Boxes the flag into payload_. False still counts as set: hasIsReadyToPay turns true
            // and writeTo emits field 5 even though the value is the bool default.
            payloadCase_ = 5;
            payload_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>bool isReadyToPay = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsReadyToPay() {
            // Only an active field 5 is cleared; another alternative stays in place.
            if (payloadCase_ == 5) {
                payloadCase_ = 0;
                payload_ = null;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.pbv1.PaymentData paymentData = 6;</code>
         */
        @Override
        public boolean hasPaymentData() {
            return payloadCase_ == 6;
        }

        /**
         * <code>.pbv1.PaymentData paymentData = 6;</code>
         */
        @Override
        public PaymentData getPaymentData() {
            // Sub-builder first, then payload_, then the shared default for field 6.
            if (paymentDataBuilder_ == null) {
                if (payloadCase_ == 6) {
                    return (PaymentData) payload_;
                }
                return PaymentData.getDefaultInstance();
            } else {
                if (payloadCase_ == 6) {
                    return paymentDataBuilder_.getMessage();
                }
                return PaymentData.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.PaymentData paymentData = 6;</code>
         */
        public Builder setPaymentData(PaymentData value) {
            // Stores field 6 and makes it the active alternative; null is refused on the direct
            // path.
            if (paymentDataBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                payload_ = value;
                onChanged();
            } else {
                paymentDataBuilder_.setMessage(value);
            }
            payloadCase_ = 6;
            return this;
        }

        /**
         * <code>.pbv1.PaymentData paymentData = 6;</code>
         */
        public Builder setPaymentData(
                PaymentData.Builder builderForValue) {
            if (paymentDataBuilder_ == null) {
                payload_ = builderForValue.build();
                onChanged();
            } else {
                paymentDataBuilder_.setMessage(builderForValue.build());
            }
            payloadCase_ = 6;
            return this;
        }

        /**
         * <code>.pbv1.PaymentData paymentData = 6;</code>
         */
        public Builder mergePaymentData(PaymentData value) {
            // Merges only into a non-default field-6 value that is already active; otherwise
            // replaces the payload with the argument.
            if (paymentDataBuilder_ == null) {
                if (payloadCase_ == 6 &&
                        payload_ != PaymentData.getDefaultInstance()) {
                    payload_ = PaymentData.newBuilder((PaymentData) payload_)
                            .mergeFrom(value).buildPartial();
                } else {
                    payload_ = value;
                }
                onChanged();
            } else {
                if (payloadCase_ == 6) {
                    paymentDataBuilder_.mergeFrom(value);
                } else {
                    paymentDataBuilder_.setMessage(value);
                }
            }
            payloadCase_ = 6;
            return this;
        }

        /**
         * <code>.pbv1.PaymentData paymentData = 6;</code>
         */
        public Builder clearPaymentData() {
            // Only an active field 6 is cleared; an existing sub-builder is emptied either way.
            if (paymentDataBuilder_ == null) {
                if (payloadCase_ == 6) {
                    payloadCase_ = 0;
                    payload_ = null;
                    onChanged();
                }
            } else {
                if (payloadCase_ == 6) {
                    payloadCase_ = 0;
                    payload_ = null;
                }
                paymentDataBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.pbv1.PaymentData paymentData = 6;</code>
         */
        public PaymentData.Builder getPaymentDataBuilder() {
            return getPaymentDataFieldBuilder().getBuilder();
        }

        /**
         * <code>.pbv1.PaymentData paymentData = 6;</code>
         */
        @Override
        public PaymentDataOrBuilder getPaymentDataOrBuilder() {
            if ((payloadCase_ == 6) && (paymentDataBuilder_ != null)) {
                return paymentDataBuilder_.getMessageOrBuilder();
            } else {
                if (payloadCase_ == 6) {
                    return (PaymentData) payload_;
                }
                return PaymentData.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.PaymentData paymentData = 6;</code>
         */
        private SingleFieldBuilderV3<
                PaymentData, PaymentData.Builder, PaymentDataOrBuilder>
        getPaymentDataFieldBuilder() {
            // Seeds the field-6 sub-builder and moves the value out of payload_ into it.
            if (paymentDataBuilder_ == null) {
                if (!(payloadCase_ == 6)) {
                    payload_ = PaymentData.getDefaultInstance();
                }
                paymentDataBuilder_ = new SingleFieldBuilderV3<>(
                        (PaymentData) payload_,
                        getParentForChildren(),
                        isClean());
                payload_ = null;
            }
            payloadCase_ = 6;
            onChanged();
            ;
            return paymentDataBuilder_;
        }

        /**
         * <code>.pbv1.ApplePayPaymentDataRequest applepayPaymentDataRequest = 7;</code>
         */
        @Override
        public boolean hasApplepayPaymentDataRequest() {
            return payloadCase_ == 7;
        }

        /**
         * <code>.pbv1.ApplePayPaymentDataRequest applepayPaymentDataRequest = 7;</code>
         */
        @Override
        public ApplePayPaymentDataRequest getApplepayPaymentDataRequest() {
            // Sub-builder first, then payload_, then the shared default for field 7.
            if (applepayPaymentDataRequestBuilder_ == null) {
                if (payloadCase_ == 7) {
                    return (ApplePayPaymentDataRequest) payload_;
                }
                return ApplePayPaymentDataRequest.getDefaultInstance();
            } else {
                if (payloadCase_ == 7) {
                    return applepayPaymentDataRequestBuilder_.getMessage();
                }
                return ApplePayPaymentDataRequest.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.ApplePayPaymentDataRequest applepayPaymentDataRequest = 7;</code>
         */
        public Builder setApplepayPaymentDataRequest(ApplePayPaymentDataRequest value) {
            if (applepayPaymentDataRequestBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                payload_ = value;
                onChanged();
            } else {
                applepayPaymentDataRequestBuilder_.setMessage(value);
            }
            payloadCase_ = 7;
            return this;
        }

        /**
         * <code>.pbv1.ApplePayPaymentDataRequest applepayPaymentDataRequest = 7;</code>
         */
        public Builder setApplepayPaymentDataRequest(
                ApplePayPaymentDataRequest.Builder builderForValue) {
            if (applepayPaymentDataRequestBuilder_ == null) {
                payload_ = builderForValue.build();
                onChanged();
            } else {
                applepayPaymentDataRequestBuilder_.setMessage(builderForValue.build());
            }
            payloadCase_ = 7;
            return this;
        }

        /**
         * <code>.pbv1.ApplePayPaymentDataRequest applepayPaymentDataRequest = 7;</code>
         */
        public Builder mergeApplepayPaymentDataRequest(ApplePayPaymentDataRequest value) {
            // Merges only into a non-default field-7 value that is already active; otherwise the
            // argument becomes the value.
            if (applepayPaymentDataRequestBuilder_ == null) {
                if (payloadCase_ == 7 &&
                        payload_ != ApplePayPaymentDataRequest.getDefaultInstance()) {
                    payload_ = ApplePayPaymentDataRequest.newBuilder((ApplePayPaymentDataRequest) payload_)
                            .mergeFrom(value).buildPartial();
                } else {
                    payload_ = value;
                }
                onChanged();
            } else {
                if (payloadCase_ == 7) {
                    applepayPaymentDataRequestBuilder_.mergeFrom(value);
                } else {
                    applepayPaymentDataRequestBuilder_.setMessage(value);
                }
            }
            payloadCase_ = 7;
            return this;
        }

        /**
         * <code>.pbv1.ApplePayPaymentDataRequest applepayPaymentDataRequest = 7;</code>
         */
        public Builder clearApplepayPaymentDataRequest() {
            // Only an active field 7 is cleared; an existing sub-builder is emptied either way.
            if (applepayPaymentDataRequestBuilder_ == null) {
                if (payloadCase_ == 7) {
                    payloadCase_ = 0;
                    payload_ = null;
                    onChanged();
                }
            } else {
                if (payloadCase_ == 7) {
                    payloadCase_ = 0;
                    payload_ = null;
                }
                applepayPaymentDataRequestBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.pbv1.ApplePayPaymentDataRequest applepayPaymentDataRequest = 7;</code>
         */
        public ApplePayPaymentDataRequest.Builder getApplepayPaymentDataRequestBuilder() {
            return getApplepayPaymentDataRequestFieldBuilder().getBuilder();
        }

        /**
         * <code>.pbv1.ApplePayPaymentDataRequest applepayPaymentDataRequest = 7;</code>
         */
        @Override
        public ApplePayPaymentDataRequestOrBuilder getApplepayPaymentDataRequestOrBuilder() {
            if ((payloadCase_ == 7) && (applepayPaymentDataRequestBuilder_ != null)) {
                return applepayPaymentDataRequestBuilder_.getMessageOrBuilder();
            } else {
                if (payloadCase_ == 7) {
                    return (ApplePayPaymentDataRequest) payload_;
                }
                return ApplePayPaymentDataRequest.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.ApplePayPaymentDataRequest applepayPaymentDataRequest = 7;</code>
         */
        private SingleFieldBuilderV3<
                ApplePayPaymentDataRequest, ApplePayPaymentDataRequest.Builder, ApplePayPaymentDataRequestOrBuilder>
        getApplepayPaymentDataRequestFieldBuilder() {
            // Seeds the field-7 sub-builder and moves the value out of payload_ into it.
            if (applepayPaymentDataRequestBuilder_ == null) {
                if (!(payloadCase_ == 7)) {
                    payload_ = ApplePayPaymentDataRequest.getDefaultInstance();
                }
                applepayPaymentDataRequestBuilder_ = new SingleFieldBuilderV3<>(
                        (ApplePayPaymentDataRequest) payload_,
                        getParentForChildren(),
                        isClean());
                payload_ = null;
            }
            payloadCase_ = 7;
            onChanged();
            ;
            return applepayPaymentDataRequestBuilder_;
        }

        /**
         * <code>.pbv1.ApplePayPaymentData applepayPaymentData = 8;</code>
         */
        @Override
        public boolean hasApplepayPaymentData() {
            return payloadCase_ == 8;
        }

        /**
         * <code>.pbv1.ApplePayPaymentData applepayPaymentData = 8;</code>
         */
        @Override
        public ApplePayPaymentData getApplepayPaymentData() {
            // Sub-builder first, then payload_, then the shared default for field 8.
            if (applepayPaymentDataBuilder_ == null) {
                if (payloadCase_ == 8) {
                    return (ApplePayPaymentData) payload_;
                }
                return ApplePayPaymentData.getDefaultInstance();
            } else {
                if (payloadCase_ == 8) {
                    return applepayPaymentDataBuilder_.getMessage();
                }
                return ApplePayPaymentData.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.ApplePayPaymentData applepayPaymentData = 8;</code>
         */
        public Builder setApplepayPaymentData(ApplePayPaymentData value) {
            if (applepayPaymentDataBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                payload_ = value;
                onChanged();
            } else {
                applepayPaymentDataBuilder_.setMessage(value);
            }
            payloadCase_ = 8;
            return this;
        }

        /**
         * <code>.pbv1.ApplePayPaymentData applepayPaymentData = 8;</code>
         */
        public Builder setApplepayPaymentData(
                ApplePayPaymentData.Builder builderForValue) {
            if (applepayPaymentDataBuilder_ == null) {
                payload_ = builderForValue.build();
                onChanged();
            } else {
                applepayPaymentDataBuilder_.setMessage(builderForValue.build());
            }
            payloadCase_ = 8;
            return this;
        }

        /**
         * <code>.pbv1.ApplePayPaymentData applepayPaymentData = 8;</code>
         */
        public Builder mergeApplepayPaymentData(ApplePayPaymentData value) {
            // Merges only into a non-default field-8 value that is already active; otherwise the
            // argument becomes the value.
            if (applepayPaymentDataBuilder_ == null) {
                if (payloadCase_ == 8 &&
                        payload_ != ApplePayPaymentData.getDefaultInstance()) {
                    payload_ = ApplePayPaymentData.newBuilder((ApplePayPaymentData) payload_)
                            .mergeFrom(value).buildPartial();
                } else {
                    payload_ = value;
                }
                onChanged();
            } else {
                if (payloadCase_ == 8) {
                    applepayPaymentDataBuilder_.mergeFrom(value);
                } else {
                    applepayPaymentDataBuilder_.setMessage(value);
                }
            }
            payloadCase_ = 8;
            return this;
        }

        /**
         * <code>.pbv1.ApplePayPaymentData applepayPaymentData = 8;</code>
         */
        public Builder clearApplepayPaymentData() {
            // Only an active field 8 is cleared; an existing sub-builder is emptied either way.
            if (applepayPaymentDataBuilder_ == null) {
                if (payloadCase_ == 8) {
                    payloadCase_ = 0;
                    payload_ = null;
                    onChanged();
                }
            } else {
                if (payloadCase_ == 8) {
                    payloadCase_ = 0;
                    payload_ = null;
                }
                applepayPaymentDataBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.pbv1.ApplePayPaymentData applepayPaymentData = 8;</code>
         */
        public ApplePayPaymentData.Builder getApplepayPaymentDataBuilder() {
            return getApplepayPaymentDataFieldBuilder().getBuilder();
        }

        /**
         * <code>.pbv1.ApplePayPaymentData applepayPaymentData = 8;</code>
         */
        @Override
        public ApplePayPaymentDataOrBuilder getApplepayPaymentDataOrBuilder() {
            if ((payloadCase_ == 8) && (applepayPaymentDataBuilder_ != null)) {
                return applepayPaymentDataBuilder_.getMessageOrBuilder();
            } else {
                if (payloadCase_ == 8) {
                    return (ApplePayPaymentData) payload_;
                }
                return ApplePayPaymentData.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.ApplePayPaymentData applepayPaymentData = 8;</code>
         */
        private SingleFieldBuilderV3<
                ApplePayPaymentData, ApplePayPaymentData.Builder, ApplePayPaymentDataOrBuilder>
        getApplepayPaymentDataFieldBuilder() {
            // Seeds the field-8 sub-builder and moves the value out of payload_ into it.
            if (applepayPaymentDataBuilder_ == null) {
                if (!(payloadCase_ == 8)) {
                    payload_ = ApplePayPaymentData.getDefaultInstance();
                }
                applepayPaymentDataBuilder_ = new SingleFieldBuilderV3<>(
                        (ApplePayPaymentData) payload_,
                        getParentForChildren(),
                        isClean());
                payload_ = null;
            }
            payloadCase_ = 8;
            onChanged();
            ;
            return applepayPaymentDataBuilder_;
        }

        /**
         * <code>string openUrlRequest = 9;</code>
         */
        @Override
        public boolean hasOpenUrlRequest() {
            return payloadCase_ == 9;
        }

        /**
         * <code>string openUrlRequest = 9;</code>
         */
        @Override
        public String getOpenUrlRequest() {
            // Same caching as the message getter: a ByteString in payload_ is decoded once and the
            // String written back, so the builder's slot can switch forms without the text
            // changing.
            Object ref = "";
            if (payloadCase_ == 9) {
                ref = payload_;
            }
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (payloadCase_ == 9) {
                    payload_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string openUrlRequest = 9;</code>
         */
        @Override
        public ByteString
        getOpenUrlRequestBytes() {
            // Encodes a stored String once and caches the ByteString, the reverse of
            // getOpenUrlRequest.
            Object ref = "";
            if (payloadCase_ == 9) {
                ref = payload_;
            }
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                if (payloadCase_ == 9) {
                    payload_ = b;
                }
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string openUrlRequest = 9;</code>
         *
         * @param value The openUrlRequest to set.
         * @return This builder for chaining.
         */
        public Builder setOpenUrlRequest(
                String value) {
            // Null is refused; setting the text also drops any other alternative, because the case
            // becomes 9.
            if (value == null) {
                throw new NullPointerException();
            }
            payloadCase_ = 9;
            payload_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string openUrlRequest = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOpenUrlRequest() {
            // Only an active field 9 is cleared; another alternative stays in place.
            if (payloadCase_ == 9) {
                payloadCase_ = 0;
                payload_ = null;
                onChanged();
            }
            return this;
        }

        /**
         * <code>string openUrlRequest = 9;</code>
         *
         * @param value The bytes for openUrlRequest to set.
         * @return This builder for chaining.
         */
        public Builder setOpenUrlRequestBytes(
                ByteString value) {
            // checkByteStringIsUtf8 rejects bytes that are not valid UTF-8, matching what the
            // parser's readStringRequireUtf8 accepts, and the ByteString is then stored without
            // decoding.
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            payloadCase_ = 9;
            payload_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string shareUrlRequest = 10;</code>
         */
        @Override
        public boolean hasShareUrlRequest() {
            return payloadCase_ == 10;
        }

        /**
         * <code>string shareUrlRequest = 10;</code>
         */
        @Override
        public String getShareUrlRequest() {
            // Same lazy String caching as field 9, keyed on case 10.
            Object ref = "";
            if (payloadCase_ == 10) {
                ref = payload_;
            }
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (payloadCase_ == 10) {
                    payload_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string shareUrlRequest = 10;</code>
         */
        @Override
        public ByteString
        getShareUrlRequestBytes() {
            Object ref = "";
            if (payloadCase_ == 10) {
                ref = payload_;
            }
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                if (payloadCase_ == 10) {
                    payload_ = b;
                }
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string shareUrlRequest = 10;</code>
         *
         * @param value The shareUrlRequest to set.
         * @return This builder for chaining.
         */
        public Builder setShareUrlRequest(
                String value) {
            // Null is refused; the case becomes 10, replacing any other alternative.
            if (value == null) {
                throw new NullPointerException();
            }
            payloadCase_ = 10;
            payload_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string shareUrlRequest = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearShareUrlRequest() {
            if (payloadCase_ == 10) {
                payloadCase_ = 0;
                payload_ = null;
                onChanged();
            }
            return this;
        }

        /**
         * <code>string shareUrlRequest = 10;</code>
         *
         * @param value The bytes for shareUrlRequest to set.
         * @return This builder for chaining.
         */
        public Builder setShareUrlRequestBytes(
                ByteString value) {
            // Rejects invalid UTF-8 before storing the bytes as field 10.
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            payloadCase_ = 10;
            payload_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.pbv1.MobileApplicationParams applicationParams = 11;</code>
         */
        @Override
        public boolean hasApplicationParams() {
            return payloadCase_ == 11;
        }

        /**
         * <code>.pbv1.MobileApplicationParams applicationParams = 11;</code>
         */
        @Override
        public MobileApplicationParams getApplicationParams() {
            // Sub-builder first, then payload_, then the shared default for field 11.
            if (applicationParamsBuilder_ == null) {
                if (payloadCase_ == 11) {
                    return (MobileApplicationParams) payload_;
                }
                return MobileApplicationParams.getDefaultInstance();
            } else {
                if (payloadCase_ == 11) {
                    return applicationParamsBuilder_.getMessage();
                }
                return MobileApplicationParams.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.MobileApplicationParams applicationParams = 11;</code>
         */
        public Builder setApplicationParams(MobileApplicationParams value) {
            if (applicationParamsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                payload_ = value;
                onChanged();
            } else {
                applicationParamsBuilder_.setMessage(value);
            }
            payloadCase_ = 11;
            return this;
        }

        /**
         * <code>.pbv1.MobileApplicationParams applicationParams = 11;</code>
         */
        public Builder setApplicationParams(
                MobileApplicationParams.Builder builderForValue) {
            if (applicationParamsBuilder_ == null) {
                payload_ = builderForValue.build();
                onChanged();
            } else {
                applicationParamsBuilder_.setMessage(builderForValue.build());
            }
            payloadCase_ = 11;
            return this;
        }

        /**
         * <code>.pbv1.MobileApplicationParams applicationParams = 11;</code>
         */
        public Builder mergeApplicationParams(MobileApplicationParams value) {
            // Merges only into a non-default field-11 value that is already active; otherwise the
            // argument becomes the value.
            if (applicationParamsBuilder_ == null) {
                if (payloadCase_ == 11 &&
                        payload_ != MobileApplicationParams.getDefaultInstance()) {
                    payload_ = MobileApplicationParams.newBuilder((MobileApplicationParams) payload_)
                            .mergeFrom(value).buildPartial();
                } else {
                    payload_ = value;
                }
                onChanged();
            } else {
                if (payloadCase_ == 11) {
                    applicationParamsBuilder_.mergeFrom(value);
                } else {
                    applicationParamsBuilder_.setMessage(value);
                }
            }
            payloadCase_ = 11;
            return this;
        }

        /**
         * <code>.pbv1.MobileApplicationParams applicationParams = 11;</code>
         */
        public Builder clearApplicationParams() {
            // Only an active field 11 is cleared; an existing sub-builder is emptied either way.
            if (applicationParamsBuilder_ == null) {
                if (payloadCase_ == 11) {
                    payloadCase_ = 0;
                    payload_ = null;
                    onChanged();
                }
            } else {
                if (payloadCase_ == 11) {
                    payloadCase_ = 0;
                    payload_ = null;
                }
                applicationParamsBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.pbv1.MobileApplicationParams applicationParams = 11;</code>
         */
        public MobileApplicationParams.Builder getApplicationParamsBuilder() {
            return getApplicationParamsFieldBuilder().getBuilder();
        }

        /**
         * <code>.pbv1.MobileApplicationParams applicationParams = 11;</code>
         */
        @Override
        public MobileApplicationParamsOrBuilder getApplicationParamsOrBuilder() {
            if ((payloadCase_ == 11) && (applicationParamsBuilder_ != null)) {
                return applicationParamsBuilder_.getMessageOrBuilder();
            } else {
                if (payloadCase_ == 11) {
                    return (MobileApplicationParams) payload_;
                }
                return MobileApplicationParams.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.MobileApplicationParams applicationParams = 11;</code>
         */
        private SingleFieldBuilderV3<
                MobileApplicationParams, MobileApplicationParams.Builder, MobileApplicationParamsOrBuilder>
        getApplicationParamsFieldBuilder() {
            // Seeds the field-11 sub-builder and moves the value out of payload_ into it.
            if (applicationParamsBuilder_ == null) {
                if (!(payloadCase_ == 11)) {
                    payload_ = MobileApplicationParams.getDefaultInstance();
                }
                applicationParamsBuilder_ = new SingleFieldBuilderV3<>(
                        (MobileApplicationParams) payload_,
                        getParentForChildren(),
                        isClean());
                payload_ = null;
            }
            payloadCase_ = 11;
            onChanged();
            ;
            return applicationParamsBuilder_;
        }

        /**
         * <code>.pbv1.CreateKeysRequest createKeysRequest = 12;</code>
         */
        @Override
        public boolean hasCreateKeysRequest() {
            return payloadCase_ == 12;
        }

        /**
         * <code>.pbv1.CreateKeysRequest createKeysRequest = 12;</code>
         */
        @Override
        public CreateKeysRequest getCreateKeysRequest() {
            // Sub-builder first, then payload_, then the shared default for field 12.
            if (createKeysRequestBuilder_ == null) {
                if (payloadCase_ == 12) {
                    return (CreateKeysRequest) payload_;
                }
                return CreateKeysRequest.getDefaultInstance();
            } else {
                if (payloadCase_ == 12) {
                    return createKeysRequestBuilder_.getMessage();
                }
                return CreateKeysRequest.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.CreateKeysRequest createKeysRequest = 12;</code>
         */
        public Builder setCreateKeysRequest(CreateKeysRequest value) {
            if (createKeysRequestBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                payload_ = value;
                onChanged();
            } else {
                createKeysRequestBuilder_.setMessage(value);
            }
            payloadCase_ = 12;
            return this;
        }

        /**
         * <code>.pbv1.CreateKeysRequest createKeysRequest = 12;</code>
         */
        public Builder setCreateKeysRequest(
                CreateKeysRequest.Builder builderForValue) {
            if (createKeysRequestBuilder_ == null) {
                payload_ = builderForValue.build();
                onChanged();
            } else {
                createKeysRequestBuilder_.setMessage(builderForValue.build());
            }
            payloadCase_ = 12;
            return this;
        }

        /**
         * <code>.pbv1.CreateKeysRequest createKeysRequest = 12;</code>
         */
        public Builder mergeCreateKeysRequest(CreateKeysRequest value) {
            // Merges only into a non-default field-12 value that is already active; otherwise the
            // argument becomes the value.
            if (createKeysRequestBuilder_ == null) {
                if (payloadCase_ == 12 &&
                        payload_ != CreateKeysRequest.getDefaultInstance()) {
                    payload_ = CreateKeysRequest.newBuilder((CreateKeysRequest) payload_)
                            .mergeFrom(value).buildPartial();
                } else {
                    payload_ = value;
                }
                onChanged();
            } else {
                if (payloadCase_ == 12) {
                    createKeysRequestBuilder_.mergeFrom(value);
                } else {
                    createKeysRequestBuilder_.setMessage(value);
                }
            }
            payloadCase_ = 12;
            return this;
        }

        /**
         * <code>.pbv1.CreateKeysRequest createKeysRequest = 12;</code>
         */
        public Builder clearCreateKeysRequest() {
            // Only an active field 12 is cleared; an existing sub-builder is emptied either way.
            if (createKeysRequestBuilder_ == null) {
                if (payloadCase_ == 12) {
                    payloadCase_ = 0;
                    payload_ = null;
                    onChanged();
                }
            } else {
                if (payloadCase_ == 12) {
                    payloadCase_ = 0;
                    payload_ = null;
                }
                createKeysRequestBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.pbv1.CreateKeysRequest createKeysRequest = 12;</code>
         */
        public CreateKeysRequest.Builder getCreateKeysRequestBuilder() {
            return getCreateKeysRequestFieldBuilder().getBuilder();
        }

        /**
         * <code>.pbv1.CreateKeysRequest createKeysRequest = 12;</code>
         */
        @Override
        public CreateKeysRequestOrBuilder getCreateKeysRequestOrBuilder() {
            if ((payloadCase_ == 12) && (createKeysRequestBuilder_ != null)) {
                return createKeysRequestBuilder_.getMessageOrBuilder();
            } else {
                if (payloadCase_ == 12) {
                    return (CreateKeysRequest) payload_;
                }
                return CreateKeysRequest.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.CreateKeysRequest createKeysRequest = 12;</code>
         */
        private SingleFieldBuilderV3<
                CreateKeysRequest, CreateKeysRequest.Builder, CreateKeysRequestOrBuilder>
        getCreateKeysRequestFieldBuilder() {
            // Seeds the field-12 sub-builder and moves the value out of payload_ into it.
            if (createKeysRequestBuilder_ == null) {
                if (!(payloadCase_ == 12)) {
                    payload_ = CreateKeysRequest.getDefaultInstance();
                }
                createKeysRequestBuilder_ = new SingleFieldBuilderV3<>(
                        (CreateKeysRequest) payload_,
                        getParentForChildren(),
                        isClean());
                payload_ = null;
            }
            payloadCase_ = 12;
            onChanged();
            ;
            return createKeysRequestBuilder_;
        }

        /**
         * <code>.pbv1.CreateKeysResponse createKeysResponse = 13;</code>
         */
        @Override
        public boolean hasCreateKeysResponse() {
            return payloadCase_ == 13;
        }

        /**
         * <code>.pbv1.CreateKeysResponse createKeysResponse = 13;</code>
         */
        @Override
        public CreateKeysResponse getCreateKeysResponse() {
            // Sub-builder first, then payload_, then the shared default for field 13.
            if (createKeysResponseBuilder_ == null) {
                if (payloadCase_ == 13) {
                    return (CreateKeysResponse) payload_;
                }
                return CreateKeysResponse.getDefaultInstance();
            } else {
                if (payloadCase_ == 13) {
                    return createKeysResponseBuilder_.getMessage();
                }
                return CreateKeysResponse.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.CreateKeysResponse createKeysResponse = 13;</code>
         */
        public Builder setCreateKeysResponse(CreateKeysResponse value) {
            if (createKeysResponseBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                payload_ = value;
                onChanged();
            } else {
                createKeysResponseBuilder_.setMessage(value);
            }
            payloadCase_ = 13;
            return this;
        }

        /**
         * <code>.pbv1.CreateKeysResponse createKeysResponse = 13;</code>
         */
        public Builder setCreateKeysResponse(
                CreateKeysResponse.Builder builderForValue) {
            if (createKeysResponseBuilder_ == null) {
                payload_ = builderForValue.build();
                onChanged();
            } else {
                createKeysResponseBuilder_.setMessage(builderForValue.build());
            }
            payloadCase_ = 13;
            return this;
        }

        /**
         * <code>.pbv1.CreateKeysResponse createKeysResponse = 13;</code>
         */
        public Builder mergeCreateKeysResponse(CreateKeysResponse value) {
            // Merges only into a non-default field-13 value that is already active; otherwise the
            // argument becomes the value.
            if (createKeysResponseBuilder_ == null) {
                if (payloadCase_ == 13 &&
                        payload_ != CreateKeysResponse.getDefaultInstance()) {
                    payload_ = CreateKeysResponse.newBuilder((CreateKeysResponse) payload_)
                            .mergeFrom(value).buildPartial();
                } else {
                    payload_ = value;
                }
                onChanged();
            } else {
                if (payloadCase_ == 13) {
                    createKeysResponseBuilder_.mergeFrom(value);
                } else {
                    createKeysResponseBuilder_.setMessage(value);
                }
            }
            payloadCase_ = 13;
            return this;
        }

        /**
         * <code>.pbv1.CreateKeysResponse createKeysResponse = 13;</code>
         */
        public Builder clearCreateKeysResponse() {
            // Only an active field 13 is cleared; an existing sub-builder is emptied either way.
            if (createKeysResponseBuilder_ == null) {
                if (payloadCase_ == 13) {
                    payloadCase_ = 0;
                    payload_ = null;
                    onChanged();
                }
            } else {
                if (payloadCase_ == 13) {
                    payloadCase_ = 0;
                    payload_ = null;
                }
                createKeysResponseBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.pbv1.CreateKeysResponse createKeysResponse = 13;</code>
         */
        public CreateKeysResponse.Builder getCreateKeysResponseBuilder() {
            return getCreateKeysResponseFieldBuilder().getBuilder();
        }

        /**
         * <code>.pbv1.CreateKeysResponse createKeysResponse = 13;</code>
         */
        @Override
        public CreateKeysResponseOrBuilder getCreateKeysResponseOrBuilder() {
            if ((payloadCase_ == 13) && (createKeysResponseBuilder_ != null)) {
                return createKeysResponseBuilder_.getMessageOrBuilder();
            } else {
                if (payloadCase_ == 13) {
                    return (CreateKeysResponse) payload_;
                }
                return CreateKeysResponse.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.CreateKeysResponse createKeysResponse = 13;</code>
         */
        private SingleFieldBuilderV3<
                CreateKeysResponse, CreateKeysResponse.Builder, CreateKeysResponseOrBuilder>
        getCreateKeysResponseFieldBuilder() {
            // Seeds the field-13 sub-builder and moves the value out of payload_ into it.
            if (createKeysResponseBuilder_ == null) {
                if (!(payloadCase_ == 13)) {
                    payload_ = CreateKeysResponse.getDefaultInstance();
                }
                createKeysResponseBuilder_ = new SingleFieldBuilderV3<>(
                        (CreateKeysResponse) payload_,
                        getParentForChildren(),
                        isClean());
                payload_ = null;
            }
            payloadCase_ = 13;
            onChanged();
            ;
            return createKeysResponseBuilder_;
        }

        /**
         * <code>.pbv1.MobileApplicationParamsUpdate applicationParamsUpdate = 14;</code>
         */
        @Override
        public boolean hasApplicationParamsUpdate() {
            return payloadCase_ == 14;
        }

        /**
         * <code>.pbv1.MobileApplicationParamsUpdate applicationParamsUpdate = 14;</code>
         */
        @Override
        public MobileApplicationParamsUpdate getApplicationParamsUpdate() {
            // Sub-builder first, then payload_, then the shared default for field 14.
            if (applicationParamsUpdateBuilder_ == null) {
                if (payloadCase_ == 14) {
                    return (MobileApplicationParamsUpdate) payload_;
                }
                return MobileApplicationParamsUpdate.getDefaultInstance();
            } else {
                if (payloadCase_ == 14) {
                    return applicationParamsUpdateBuilder_.getMessage();
                }
                return MobileApplicationParamsUpdate.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.MobileApplicationParamsUpdate applicationParamsUpdate = 14;</code>
         */
        public Builder setApplicationParamsUpdate(MobileApplicationParamsUpdate value) {
            if (applicationParamsUpdateBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                payload_ = value;
                onChanged();
            } else {
                applicationParamsUpdateBuilder_.setMessage(value);
            }
            payloadCase_ = 14;
            return this;
        }

        /**
         * <code>.pbv1.MobileApplicationParamsUpdate applicationParamsUpdate = 14;</code>
         */
        public Builder setApplicationParamsUpdate(
                MobileApplicationParamsUpdate.Builder builderForValue) {
            if (applicationParamsUpdateBuilder_ == null) {
                payload_ = builderForValue.build();
                onChanged();
            } else {
                applicationParamsUpdateBuilder_.setMessage(builderForValue.build());
            }
            payloadCase_ = 14;
            return this;
        }

        /**
         * <code>.pbv1.MobileApplicationParamsUpdate applicationParamsUpdate = 14;</code>
         */
        public Builder mergeApplicationParamsUpdate(MobileApplicationParamsUpdate value) {
            // Merges only into a non-default field-14 value that is already active; otherwise the
            // argument becomes the value.
            if (applicationParamsUpdateBuilder_ == null) {
                if (payloadCase_ == 14 &&
                        payload_ != MobileApplicationParamsUpdate.getDefaultInstance()) {
                    payload_ = MobileApplicationParamsUpdate.newBuilder((MobileApplicationParamsUpdate) payload_)
                            .mergeFrom(value).buildPartial();
                } else {
                    payload_ = value;
                }
                onChanged();
            } else {
                if (payloadCase_ == 14) {
                    applicationParamsUpdateBuilder_.mergeFrom(value);
                } else {
                    applicationParamsUpdateBuilder_.setMessage(value);
                }
            }
            payloadCase_ = 14;
            return this;
        }

        /**
         * <code>.pbv1.MobileApplicationParamsUpdate applicationParamsUpdate = 14;</code>
         */
        public Builder clearApplicationParamsUpdate() {
            // Only an active field 14 is cleared; an existing sub-builder is emptied either way.
            if (applicationParamsUpdateBuilder_ == null) {
                if (payloadCase_ == 14) {
                    payloadCase_ = 0;
                    payload_ = null;
                    onChanged();
                }
            } else {
                if (payloadCase_ == 14) {
                    payloadCase_ = 0;
                    payload_ = null;
                }
                applicationParamsUpdateBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.pbv1.MobileApplicationParamsUpdate applicationParamsUpdate = 14;</code>
         */
        public MobileApplicationParamsUpdate.Builder getApplicationParamsUpdateBuilder() {
            return getApplicationParamsUpdateFieldBuilder().getBuilder();
        }

        /**
         * <code>.pbv1.MobileApplicationParamsUpdate applicationParamsUpdate = 14;</code>
         */
        @Override
        public MobileApplicationParamsUpdateOrBuilder getApplicationParamsUpdateOrBuilder() {
            if ((payloadCase_ == 14) && (applicationParamsUpdateBuilder_ != null)) {
                return applicationParamsUpdateBuilder_.getMessageOrBuilder();
            } else {
                if (payloadCase_ == 14) {
                    return (MobileApplicationParamsUpdate) payload_;
                }
                return MobileApplicationParamsUpdate.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.MobileApplicationParamsUpdate applicationParamsUpdate = 14;</code>
         */
        private SingleFieldBuilderV3<
                MobileApplicationParamsUpdate, MobileApplicationParamsUpdate.Builder, MobileApplicationParamsUpdateOrBuilder>
        getApplicationParamsUpdateFieldBuilder() {
            // Seeds the field-14 sub-builder and moves the value out of payload_ into it.
            if (applicationParamsUpdateBuilder_ == null) {
                if (!(payloadCase_ == 14)) {
                    payload_ = MobileApplicationParamsUpdate.getDefaultInstance();
                }
                applicationParamsUpdateBuilder_ = new SingleFieldBuilderV3<>(
                        (MobileApplicationParamsUpdate) payload_,
                        getParentForChildren(),
                        isClean());
                payload_ = null;
            }
            payloadCase_ = 14;
            onChanged();
            ;
            return applicationParamsUpdateBuilder_;
        }

        /**
         * <code>.pbv1.MobileAnalyticsEvent analyticsEvent = 15;</code>
         */
        @Override
        public boolean hasAnalyticsEvent() {
            return payloadCase_ == 15;
        }

        /**
         * <code>.pbv1.MobileAnalyticsEvent analyticsEvent = 15;</code>
         */
        @Override
        public MobileAnalyticsEvent getAnalyticsEvent() {
            // Sub-builder first, then payload_, then the shared default for field 15.
            if (analyticsEventBuilder_ == null) {
                if (payloadCase_ == 15) {
                    return (MobileAnalyticsEvent) payload_;
                }
                return MobileAnalyticsEvent.getDefaultInstance();
            } else {
                if (payloadCase_ == 15) {
                    return analyticsEventBuilder_.getMessage();
                }
                return MobileAnalyticsEvent.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.MobileAnalyticsEvent analyticsEvent = 15;</code>
         */
        public Builder setAnalyticsEvent(MobileAnalyticsEvent value) {
            if (analyticsEventBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                payload_ = value;
                onChanged();
            } else {
                analyticsEventBuilder_.setMessage(value);
            }
            payloadCase_ = 15;
            return this;
        }

        /**
         * <code>.pbv1.MobileAnalyticsEvent analyticsEvent = 15;</code>
         */
        public Builder setAnalyticsEvent(
                MobileAnalyticsEvent.Builder builderForValue) {
            if (analyticsEventBuilder_ == null) {
                payload_ = builderForValue.build();
                onChanged();
            } else {
                analyticsEventBuilder_.setMessage(builderForValue.build());
            }
            payloadCase_ = 15;
            return this;
        }

        /**
         * <code>.pbv1.MobileAnalyticsEvent analyticsEvent = 15;</code>
         */
        public Builder mergeAnalyticsEvent(MobileAnalyticsEvent value) {
            // Merges only into a non-default field-15 value that is already active; otherwise the
            // argument becomes the value.
            if (analyticsEventBuilder_ == null) {
                if (payloadCase_ == 15 &&
                        payload_ != MobileAnalyticsEvent.getDefaultInstance()) {
                    payload_ = MobileAnalyticsEvent.newBuilder((MobileAnalyticsEvent) payload_)
                            .mergeFrom(value).buildPartial();
                } else {
                    payload_ = value;
                }
                onChanged();
            } else {
                if (payloadCase_ == 15) {
                    analyticsEventBuilder_.mergeFrom(value);
                } else {
                    analyticsEventBuilder_.setMessage(value);
                }
            }
            payloadCase_ = 15;
            return this;
        }

        /**
         * <code>.pbv1.MobileAnalyticsEvent analyticsEvent = 15;</code>
         */
        public Builder clearAnalyticsEvent() {
            // Only an active field 15 is cleared; an existing sub-builder is emptied either way.
            if (analyticsEventBuilder_ == null) {
                if (payloadCase_ == 15) {
                    payloadCase_ = 0;
                    payload_ = null;
                    onChanged();
                }
            } else {
                if (payloadCase_ == 15) {
                    payloadCase_ = 0;
                    payload_ = null;
                }
                analyticsEventBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.pbv1.MobileAnalyticsEvent analyticsEvent = 15;</code>
         */
        public MobileAnalyticsEvent.Builder getAnalyticsEventBuilder() {
            return getAnalyticsEventFieldBuilder().getBuilder();
        }

        /**
         * <code>.pbv1.MobileAnalyticsEvent analyticsEvent = 15;</code>
         */
        @Override
        public MobileAnalyticsEventOrBuilder getAnalyticsEventOrBuilder() {
            if ((payloadCase_ == 15) && (analyticsEventBuilder_ != null)) {
                return analyticsEventBuilder_.getMessageOrBuilder();
            } else {
                if (payloadCase_ == 15) {
                    return (MobileAnalyticsEvent) payload_;
                }
                return MobileAnalyticsEvent.getDefaultInstance();
            }
        }

        /**
         * <code>.pbv1.MobileAnalyticsEvent analyticsEvent = 15;</code>
         */
        private SingleFieldBuilderV3<
                MobileAnalyticsEvent, MobileAnalyticsEvent.Builder, MobileAnalyticsEventOrBuilder>
        getAnalyticsEventFieldBuilder() {
            // Seeds the field-15 sub-builder and moves the value out of payload_ into it.
            if (analyticsEventBuilder_ == null) {
                if (!(payloadCase_ == 15)) {
                    payload_ = MobileAnalyticsEvent.getDefaultInstance();
                }
                analyticsEventBuilder_ = new SingleFieldBuilderV3<>(
                        (MobileAnalyticsEvent) payload_,
                        getParentForChildren(),
                        isClean());
                payload_ = null;
            }
            payloadCase_ = 15;
            onChanged();
            ;
            return analyticsEventBuilder_;
        }

        /**
         * <code>string clipboardWrite = 16;</code>
         */
        @Override
        public boolean hasClipboardWrite() {
            return payloadCase_ == 16;
        }

        /**
         * <code>string clipboardWrite = 16;</code>
         */
        @Override
        public String getClipboardWrite() {
            // Same lazy String caching as field 9, keyed on case 16.
            Object ref = "";
            if (payloadCase_ == 16) {
                ref = payload_;
            }
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (payloadCase_ == 16) {
                    payload_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string clipboardWrite = 16;</code>
         */
        @Override
        public ByteString
        getClipboardWriteBytes() {
            // Same lazy ByteString caching as field 9, keyed on case 16.
            Object ref = "";
            if (payloadCase_ == 16) {
                ref = payload_;
            }
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                if (payloadCase_ == 16) {
                    payload_ = b;
                }
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string clipboardWrite = 16;</code>
         *
         * @param value The clipboardWrite to set.
         * @return This builder for chaining.
         */
        public Builder setClipboardWrite(
                String value) {
            // Null is refused; the case becomes 16, replacing any other alternative.
            if (value == null) {
                throw new NullPointerException();
            }
            payloadCase_ = 16;
            payload_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string clipboardWrite = 16;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearClipboardWrite() {
            // Only an active field 16 is cleared; another alternative stays in place.
            if (payloadCase_ == 16) {
                payloadCase_ = 0;
                payload_ = null;
                onChanged();
            }
            return this;
        }

        /**
         * <code>string clipboardWrite = 16;</code>
         *
         * @param value The bytes for clipboardWrite to set.
         * @return This builder for chaining.
         */
        public Builder setClipboardWriteBytes(
                ByteString value) {
            // Rejects invalid UTF-8 before storing the bytes as field 16, keeping builder input in
            // line with what the parser accepts.
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            payloadCase_ = 16;
            payload_ = value;
            onChanged();
            return this;
        }

        /**
         * Replaces the whole unknown-field set; both overrides defer to the base builder and
         * return this Builder so calls can be chained.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Adds to the unknown fields already held, the same step mergeFrom(MobileEvent) uses for
         * the other event's unknown fields.
         */
        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
