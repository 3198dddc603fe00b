/*
 * Holds an immutable payment data request: merchant info, two uint32 version numbers, three
 * boolean flags, shipping address and shipping option parameters, a repeated list of payment
 * method specifications, and transaction info. It converts this message to and from the protobuf
 * wire format. Bytes enter through the static parseFrom methods, which hand them to PARSER; the
 * parser runs the stream constructor, which reads tags until the input ends. writeTo and
 * getSerializedSize walk the same fields in field-number order and skip every field at its
 * default, so a default value is never written. Changes go through the nested Builder, and its
 * buildPartial copies the builder state into a fresh instance. DEFAULT_INSTANCE is the shared
 * empty message that the getters of unset message fields fall back to.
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Protobuf type {@code ru.tornetia.sdk.model.PaymentDataRequest}
 */
public final class PaymentDataRequest extends GeneratedMessageV3 implements PaymentDataRequestOrBuilder {

    private static final long serialVersionUID = 0L;

    // Use PaymentDataRequest.newBuilder() to construct.
    private PaymentDataRequest(GeneratedMessageV3.Builder<?> builder) {
        // The superclass constructor takes only the builder's unknown fields. Every declared field
        // stays unset until buildPartial assigns it right after this call, so this constructor
        // must not be used alone.
        super(builder);
    }

    private PaymentDataRequest() {
        // Starts the repeated field as a shared empty list so that size checks and write loops
        // never meet null. Message fields stay null, which means unset, and the primitive fields
        // start at 0 or false.
        allowedPaymentMethods_ = java.util.Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(UnusedPrivateParameter unused) {
        // Returns a fresh empty instance with the same defaults as DEFAULT_INSTANCE; the parameter
        // has no role beyond the signature the base class requires.
        return new PaymentDataRequest();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // These are the fields the parser did not recognise, plus any unknown fields merged in by
        // a builder. writeTo appends them after the known fields, so unrecognised data survives a
        // parse and reserialise round trip.
        return this.unknownFields;
    }

    private PaymentDataRequest(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the no-argument constructor first so the repeated field already holds the shared
        // empty list when the input contains no field 7.
        this();
        // A null registry is rejected before any byte is read, because nested messages pass the
        // registry down to their own parsers.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0 records whether allowedPaymentMethods_ has been swapped for a private ArrayList
        // during this parse; the finally block reads it to decide whether the list needs an
        // unmodifiable wrapper.
        int mutable_bitField0_ = 0;
        // Unrecognised fields are collected in a separate builder and attached only in the finally
        // block, whether parsing ends normally or with an error.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left by three bits, ORed with the wire type.
                // For example 58 is 7 << 3 | 2, meaning field 7 length-delimited. A tag of 0
                // signals the end of input.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 ends the loop, so a message with no fields at all yields an instance
                    // equal to the default one.
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2, a length-delimited nested message.
                    case 10: {
                        MerchantInfo.Builder subBuilder = null;
                        // If merchant info already appeared earlier in the same input, its current
                        // value is kept in a builder so the new occurrence can be combined with
                        // it.
                        if (merchantInfo_ != null) {
                            subBuilder = merchantInfo_.toBuilder();
                        }
                        // Reads the nested message bytes with the merchant info parser, passing
                        // the same extension registry down.
                        merchantInfo_ = input.readMessage(MerchantInfo.parser(), extensionRegistry);
                        // For a second occurrence, the new message is merged onto the earlier one
                        // field by field. Values set in both take the later one, and fields set
                        // only in the first are kept, instead of the last occurrence replacing the
                        // whole message.
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(merchantInfo_);
                            // buildPartial skips the initialization check, so a partly filled
                            // nested message is still accepted here.
                            merchantInfo_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 16 is field 2 as a varint. A later occurrence simply overwrites an
                    // earlier one, so the last value on the wire wins.
                    case 16: {

                        // readUInt32 returns a signed int, so a wire value above 2147483647 shows
                        // up negative; for example 4294967295 reads back as -1.
                        apiVersion_ = input.readUInt32();
                        break;
                    }
                    // Tag 24 is field 3 as a varint. It follows the same last-value-wins and
                    // signed-int rules as field 2.
                    case 24: {

                        apiVersionMinor_ = input.readUInt32();
                        break;
                    }
                    // Tag 32 is field 4 as a varint.
                    case 32: {

                        // readBool treats any nonzero varint as true, so a wire value of 2 also
                        // reads as true.
                        emailRequired_ = input.readBool();
                        break;
                    }
                    // Tag 40 is field 5 as a varint, read as a boolean with last value winning.
                    case 40: {

                        shippingAddressRequired_ = input.readBool();
                        break;
                    }
                    // Tag 50 is field 6, a length-delimited nested message. It uses the same
                    // merge-on-repeat scheme as merchant info.
                    case 50: {
                        ShippingAddressParameters.Builder subBuilder = null;
                        if (shippingAddressParameters_ != null) {
                            subBuilder = shippingAddressParameters_.toBuilder();
                        }
                        shippingAddressParameters_ = input.readMessage(ShippingAddressParameters.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(shippingAddressParameters_);
                            shippingAddressParameters_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 58 is field 7. Each occurrence adds exactly one element, and the order
                    // on the wire becomes the list order.
                    case 58: {
                        // The first element replaces the shared empty list with a new ArrayList
                        // and sets bit 0. Later elements append to that same list instead of
                        // allocating again.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            allowedPaymentMethods_ = new java.util.ArrayList<PaymentMethodSpecification>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        allowedPaymentMethods_.add(
                                input.readMessage(PaymentMethodSpecification.parser(), extensionRegistry));
                        break;
                    }
                    // Tag 66 is field 8, a nested message merged onto any earlier occurrence, like
                    // fields 1 and 6.
                    case 66: {
                        TransactionInfo.Builder subBuilder = null;
                        if (transactionInfo_ != null) {
                            subBuilder = transactionInfo_.toBuilder();
                        }
                        transactionInfo_ = input.readMessage(TransactionInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(transactionInfo_);
                            transactionInfo_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 72 is field 9 as a varint, read as a boolean.
                    case 72: {

                        shippingOptionRequired_ = input.readBool();
                        break;
                    }
                    // Tag 82 is field 10, a nested message merged onto any earlier occurrence,
                    // like the other singular message fields.
                    case 82: {
                        ShippingOptionParameters.Builder subBuilder = null;
                        if (shippingOptionParameters_ != null) {
                            subBuilder = shippingOptionParameters_.toBuilder();
                        }
                        shippingOptionParameters_ = input.readMessage(ShippingOptionParameters.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(shippingOptionParameters_);
                            shippingOptionParameters_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Every other tag lands here. That includes a known field number sent with a
                    // different wire type: field 2 sent length-delimited as tag 18 matches no case
                    // above.
                    default: {
                        // parseUnknownField stores the field in unknownFields. It returns false on
                        // an end-group tag, which stops the loop just like tag 0.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly parsed object so callers can recover the fields read before the
            // error. Builder.mergeFrom relies on this to keep partial data.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            // Turns a missing-required-field failure into the same exception type the other parse
            // errors use, carrying the partial message.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure from the stream is wrapped in the same exception type, so
            // callers handle a single kind of parse error.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // The finally block also runs after the catch blocks have thrown. The unfinished
            // message attached there is this same object, so it still gets its list frozen and its
            // unknown fields set.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                // Freezing the list means callers of getAllowedPaymentMethodsList cannot add to or
                // remove from a parsed message.
                allowedPaymentMethods_ = java.util.Collections.unmodifiableList(allowedPaymentMethods_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor comes from Mobile. Reflection-based field access uses it, and hashCode
        // mixes it in so that messages of different types hash apart.
        return Mobile.internal_static_pbv1_PaymentDataRequest_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the accessor table to this class and its Builder
        // on first use. The reflective setField and clearField calls in Builder depend on that
        // table.
        return Mobile.internal_static_pbv1_PaymentDataRequest_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        PaymentDataRequest.class, Builder.class);
    }

    /**
     * Each field number constant must match both the number packed into the parser's tag cases and
     * the number passed to writeTo and the size calls. Changing one without the others breaks
     * reading of data already written.
     */
    public static final int MERCHANT_INFO_FIELD_NUMBER = 1;
    /**
     * Null means unset. The getters hide the null by returning the default instance instead.
     */
    private MerchantInfo merchantInfo_;

    /**
     * <code>.pbv1.MerchantInfo merchant_info = 1;</code>
     *
     * @return Whether the merchantInfo field is set.
     */
    @Override
    public boolean hasMerchantInfo() {
        // Presence is tracked by null only for message fields. Scalar fields have no has-method,
        // so a zero apiVersion cannot be told apart from one that was never set.
        return merchantInfo_ != null;
    }

    /**
     * <code>.pbv1.MerchantInfo merchant_info = 1;</code>
     *
     * @return The merchantInfo.
     */
    @Override
    public MerchantInfo getMerchantInfo() {
        // Never returns null. An unset field yields the shared default instance, whose own fields
        // are all at their defaults.
        return merchantInfo_ == null ? MerchantInfo.getDefaultInstance() : merchantInfo_;
    }

    /**
     * <code>.pbv1.MerchantInfo merchant_info = 1;</code>
     */
    @Override
    public MerchantInfoOrBuilder getMerchantInfoOrBuilder() {
        // An immutable message serves as its own read-only view, so this just returns the message
        // getter's result.
        return getMerchantInfo();
    }

    public static final int API_VERSION_FIELD_NUMBER = 2;
    /**
     * Stores a uint32 in a signed int. Values above 2147483647 appear negative in Java while
     * keeping the same bits on the wire.
     */
    private int apiVersion_;

    /**
     * <code>uint32 api_version = 2;</code>
     *
     * @return The apiVersion.
     */
    @Override
    public int getApiVersion() {
        return apiVersion_;
    }

    public static final int API_VERSION_MINOR_FIELD_NUMBER = 3;
    /**
     * Same storage rule as apiVersion_. Zero doubles as unset, because writeTo omits it.
     */
    private int apiVersionMinor_;

    /**
     * <code>uint32 api_version_minor = 3;</code>
     *
     * @return The apiVersionMinor.
     */
    @Override
    public int getApiVersionMinor() {
        return apiVersionMinor_;
    }

    public static final int EMAIL_REQUIRED_FIELD_NUMBER = 4;
    /**
     * False doubles as unset. writeTo only emits the field when it is true.
     */
    private boolean emailRequired_;

    /**
     * <code>bool email_required = 4;</code>
     *
     * @return The emailRequired.
     */
    @Override
    public boolean getEmailRequired() {
        return emailRequired_;
    }

    public static final int SHIPPING_ADDRESS_REQUIRED_FIELD_NUMBER = 5;
    /**
     * False doubles as unset, like emailRequired_.
     */
    private boolean shippingAddressRequired_;

    /**
     * <code>bool shipping_address_required = 5;</code>
     *
     * @return The shippingAddressRequired.
     */
    @Override
    public boolean getShippingAddressRequired() {
        return shippingAddressRequired_;
    }

    public static final int SHIPPING_ADDRESS_PARAMETERS_FIELD_NUMBER = 6;
    /**
     * Null means unset. It is read, written, compared and hashed the same way as merchantInfo_.
     */
    private ShippingAddressParameters shippingAddressParameters_;

    /**
     * <code>.pbv1.ShippingAddressParameters shipping_address_parameters = 6;</code>
     *
     * @return Whether the shippingAddressParameters field is set.
     */
    @Override
    public boolean hasShippingAddressParameters() {
        return shippingAddressParameters_ != null;
    }

    /**
     * <code>.pbv1.ShippingAddressParameters shipping_address_parameters = 6;</code>
     *
     * @return The shippingAddressParameters.
     */
    @Override
    public ShippingAddressParameters getShippingAddressParameters() {
        return shippingAddressParameters_ == null ? ShippingAddressParameters.getDefaultInstance() : shippingAddressParameters_;
    }

    /**
     * <code>.pbv1.ShippingAddressParameters shipping_address_parameters = 6;</code>
     */
    @Override
    public ShippingAddressParametersOrBuilder getShippingAddressParametersOrBuilder() {
        return getShippingAddressParameters();
    }

    public static final int ALLOWED_PAYMENT_METHODS_FIELD_NUMBER = 7;
    /**
     * Holds the shared empty list, a list that the parser or Builder.buildPartial made
     * unmodifiable, or a list taken from another message. It is never null on any instance this
     * class creates.
     */
    private java.util.List<PaymentMethodSpecification> allowedPaymentMethods_;

    /**
     * <pre>
     * possible allowed payment methods
     * </pre>
     * <p>
     * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
     */
    @Override
    public java.util.List<PaymentMethodSpecification> getAllowedPaymentMethodsList() {
        // Returns the stored list itself rather than a copy, so callers see the message's own
        // read-only list.
        return allowedPaymentMethods_;
    }

    /**
     * <pre>
     * possible allowed payment methods
     * </pre>
     * <p>
     * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
     */
    @Override
    public java.util.List<? extends PaymentMethodSpecificationOrBuilder>
    getAllowedPaymentMethodsOrBuilderList() {
        // The same list object as getAllowedPaymentMethodsList, typed as its read-only interface.
        return allowedPaymentMethods_;
    }

    /**
     * <pre>
     * possible allowed payment methods
     * </pre>
     * <p>
     * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
     */
    @Override
    public int getAllowedPaymentMethodsCount() {
        // Returns 0 for a message parsed without any field 7 or built without adding elements.
        return allowedPaymentMethods_.size();
    }

    /**
     * <pre>
     * possible allowed payment methods
     * </pre>
     * <p>
     * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
     */
    @Override
    public PaymentMethodSpecification getAllowedPaymentMethods(int index) {
        // The index must lie in 0 to count minus one; any other value makes the list throw
        // IndexOutOfBoundsException.
        return allowedPaymentMethods_.get(index);
    }

    /**
     * <pre>
     * possible allowed payment methods
     * </pre>
     * <p>
     * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
     */
    @Override
    public PaymentMethodSpecificationOrBuilder getAllowedPaymentMethodsOrBuilder(
            int index) {
        return allowedPaymentMethods_.get(index);
    }

    public static final int TRANSACTION_INFO_FIELD_NUMBER = 8;
    /**
     * Null means unset, with the same presence rules as the other singular message fields.
     */
    private TransactionInfo transactionInfo_;

    /**
     * <pre>
     * transaction info
     * </pre>
     * <p>
     * <code>.pbv1.TransactionInfo transaction_info = 8;</code>
     *
     * @return Whether the transactionInfo field is set.
     */
    @Override
    public boolean hasTransactionInfo() {
        return transactionInfo_ != null;
    }

    /**
     * <pre>
     * transaction info
     * </pre>
     * <p>
     * <code>.pbv1.TransactionInfo transaction_info = 8;</code>
     *
     * @return The transactionInfo.
     */
    @Override
    public TransactionInfo getTransactionInfo() {
        return transactionInfo_ == null ? TransactionInfo.getDefaultInstance() : transactionInfo_;
    }

    /**
     * <pre>
     * transaction info
     * </pre>
     * <p>
     * <code>.pbv1.TransactionInfo transaction_info = 8;</code>
     */
    @Override
    public TransactionInfoOrBuilder getTransactionInfoOrBuilder() {
        return getTransactionInfo();
    }

    public static final int SHIPPING_OPTION_REQUIRED_FIELD_NUMBER = 9;
    /**
     * False doubles as unset and is not written.
     */
    private boolean shippingOptionRequired_;

    /**
     * <code>bool shipping_option_required = 9;</code>
     *
     * @return The shippingOptionRequired.
     */
    @Override
    public boolean getShippingOptionRequired() {
        return shippingOptionRequired_;
    }

    public static final int SHIPPING_OPTION_PARAMETERS_FIELD_NUMBER = 10;
    /**
     * Null means unset, with the same presence rules as the other singular message fields.
     */
    private ShippingOptionParameters shippingOptionParameters_;

    /**
     * <code>.pbv1.ShippingOptionParameters shipping_option_parameters = 10;</code>
     *
     * @return Whether the shippingOptionParameters field is set.
     */
    @Override
    public boolean hasShippingOptionParameters() {
        return shippingOptionParameters_ != null;
    }

    /**
     * <code>.pbv1.ShippingOptionParameters shipping_option_parameters = 10;</code>
     *
     * @return The shippingOptionParameters.
     */
    @Override
    public ShippingOptionParameters getShippingOptionParameters() {
        return shippingOptionParameters_ == null ? ShippingOptionParameters.getDefaultInstance() : shippingOptionParameters_;
    }

    /**
     * <code>.pbv1.ShippingOptionParameters shipping_option_parameters = 10;</code>
     */
    @Override
    public ShippingOptionParametersOrBuilder getShippingOptionParametersOrBuilder() {
        return getShippingOptionParameters();
    }

    /**
     * Caches the initialization check: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // Reads the cache once so a concurrent writer cannot change the value between the two
        // comparisons.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No required fields are checked here, so the first call stores 1 and every call returns
        // true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in ascending field-number order. Message fields are written only when
        // non-null and scalars only when non-default, so an instance equal to the default one
        // serialises to no bytes apart from any unknown fields.
        if (merchantInfo_ != null) {
            // The field is non-null at this point, so the getter returns the stored message, not
            // the default instance.
            output.writeMessage(1, getMerchantInfo());
        }
        // Skipping zero keeps the round trip exact: an absent field parses back as 0.
        if (apiVersion_ != 0) {
            output.writeUInt32(2, apiVersion_);
        }
        if (apiVersionMinor_ != 0) {
            output.writeUInt32(3, apiVersionMinor_);
        }
        if (emailRequired_ != false) {
            output.writeBool(4, emailRequired_);
        }
        if (shippingAddressRequired_ != false) {
            output.writeBool(5, shippingAddressRequired_);
        }
        if (shippingAddressParameters_ != null) {
            output.writeMessage(6, getShippingAddressParameters());
        }
        // Each element is written as its own tag-58 record in list order. The parser's case 58
        // reads them back one by one into the same order.
        for (int i = 0; i < allowedPaymentMethods_.size(); i++) {
            output.writeMessage(7, allowedPaymentMethods_.get(i));
        }
        if (transactionInfo_ != null) {
            output.writeMessage(8, getTransactionInfo());
        }
        if (shippingOptionRequired_ != false) {
            output.writeBool(9, shippingOptionRequired_);
        }
        if (shippingOptionParameters_ != null) {
            output.writeMessage(10, getShippingOptionParameters());
        }
        // Unknown fields follow the known ones in the order they were collected.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. The message never changes after construction, so the size is
        // computed once and reused.
        int size = memoizedSize;
        if (size != -1) return size;

        // Must apply exactly the same skip conditions as writeTo. An enclosing message writes this
        // number as a length prefix, and a mismatch would misalign everything read after it.
        size = 0;
        if (merchantInfo_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, getMerchantInfo());
        }
        if (apiVersion_ != 0) {
            // computeUInt32Size counts the tag byte plus the varint. For apiVersion 300 that is 1
            // + 2 = 3 bytes, and for 5 it is 1 + 1 = 2.
            size += CodedOutputStream
                    .computeUInt32Size(2, apiVersion_);
        }
        if (apiVersionMinor_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(3, apiVersionMinor_);
        }
        if (emailRequired_ != false) {
            // A true boolean costs 2 bytes: one for tag 32 and one for the value 1.
            size += CodedOutputStream
                    .computeBoolSize(4, emailRequired_);
        }
        if (shippingAddressRequired_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(5, shippingAddressRequired_);
        }
        if (shippingAddressParameters_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(6, getShippingAddressParameters());
        }
        // Each element adds its tag, its length varint and its body, matching the repeated
        // writeMessage calls in writeTo.
        for (int i = 0; i < allowedPaymentMethods_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(7, allowedPaymentMethods_.get(i));
        }
        if (transactionInfo_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(8, getTransactionInfo());
        }
        if (shippingOptionRequired_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(9, shippingOptionRequired_);
        }
        if (shippingOptionParameters_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(10, getShippingOptionParameters());
        }
        // Adds the unknown field bytes, which writeTo appends last.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity check that avoids walking the fields.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PaymentDataRequest)) {
            // Objects of another type are handed to the superclass comparison instead of returning
            // false directly.
            return super.equals(obj);
        }
        PaymentDataRequest other = (PaymentDataRequest) obj;

        // Presence is compared before value. A message holding an empty MerchantInfo differs from
        // one with none, even though getMerchantInfo returns equal values for both.
        if (hasMerchantInfo() != other.hasMerchantInfo()) return false;
        if (hasMerchantInfo()) {
            if (!getMerchantInfo()
                    .equals(other.getMerchantInfo())) return false;
        }
        // Scalars are compared by value alone, since zero and unset are the same state.
        if (getApiVersion()
                != other.getApiVersion()) return false;
        if (getApiVersionMinor()
                != other.getApiVersionMinor()) return false;
        if (getEmailRequired()
                != other.getEmailRequired()) return false;
        if (getShippingAddressRequired()
                != other.getShippingAddressRequired()) return false;
        if (hasShippingAddressParameters() != other.hasShippingAddressParameters())
            return false;
        if (hasShippingAddressParameters()) {
            if (!getShippingAddressParameters()
                    .equals(other.getShippingAddressParameters())) return false;
        }
        // List equality is element-wise and order-sensitive: [A, B] does not equal [B, A].
        if (!getAllowedPaymentMethodsList()
                .equals(other.getAllowedPaymentMethodsList())) return false;
        if (hasTransactionInfo() != other.hasTransactionInfo()) return false;
        if (hasTransactionInfo()) {
            if (!getTransactionInfo()
                    .equals(other.getTransactionInfo())) return false;
        }
        if (getShippingOptionRequired()
                != other.getShippingOptionRequired()) return false;
        if (hasShippingOptionParameters() != other.hasShippingOptionParameters())
            return false;
        if (hasShippingOptionParameters()) {
            if (!getShippingOptionParameters()
                    .equals(other.getShippingOptionParameters())) return false;
        }
        // Unknown fields count too, so two messages with identical known fields but different
        // unrecognised data are not equal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed. If the computed hash happens to be 0 itself, it is
        // recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Starts from 41 and mixes in the descriptor's hash, so equal field values in different
        // message types still hash differently.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasMerchantInfo()) {
            // Message fields contribute only when present, matching the presence check in equals.
            // Each contributes its field number times 37, then its value times 53.
            hash = (37 * hash) + MERCHANT_INFO_FIELD_NUMBER;
            hash = (53 * hash) + getMerchantInfo().hashCode();
        }
        // Scalars are always mixed in, even at zero. For apiVersion 2, hash becomes 37 * hash + 2
        // and then 53 * hash + 2, with int overflow wrapping silently.
        hash = (37 * hash) + API_VERSION_FIELD_NUMBER;
        hash = (53 * hash) + getApiVersion();
        hash = (37 * hash) + API_VERSION_MINOR_FIELD_NUMBER;
        hash = (53 * hash) + getApiVersionMinor();
        hash = (37 * hash) + EMAIL_REQUIRED_FIELD_NUMBER;
        // Internal.hashBoolean turns the flag into a fixed int for true and another for false
        // before it is mixed in.
        hash = (53 * hash) + Internal.hashBoolean(
                getEmailRequired());
        hash = (37 * hash) + SHIPPING_ADDRESS_REQUIRED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getShippingAddressRequired());
        if (hasShippingAddressParameters()) {
            hash = (37 * hash) + SHIPPING_ADDRESS_PARAMETERS_FIELD_NUMBER;
            hash = (53 * hash) + getShippingAddressParameters().hashCode();
        }
        // An empty list adds nothing, consistent with equals treating any two empty lists as
        // equal.
        if (getAllowedPaymentMethodsCount() > 0) {
            hash = (37 * hash) + ALLOWED_PAYMENT_METHODS_FIELD_NUMBER;
            hash = (53 * hash) + getAllowedPaymentMethodsList().hashCode();
        }
        if (hasTransactionInfo()) {
            hash = (37 * hash) + TRANSACTION_INFO_FIELD_NUMBER;
            hash = (53 * hash) + getTransactionInfo().hashCode();
        }
        hash = (37 * hash) + SHIPPING_OPTION_REQUIRED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getShippingOptionRequired());
        if (hasShippingOptionParameters()) {
            hash = (37 * hash) + SHIPPING_OPTION_PARAMETERS_FIELD_NUMBER;
            hash = (53 * hash) + getShippingOptionParameters().hashCode();
        }
        // Unknown fields are mixed in last, matching their role in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All byte-based overloads delegate to PARSER and report malformed data as
     * InvalidProtocolBufferException. The returned message has any repeated field frozen.
     */
    public static PaymentDataRequest parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PaymentDataRequest parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The registry overloads pass the registry through to nested message parsers.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PaymentDataRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PaymentDataRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PaymentDataRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PaymentDataRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PaymentDataRequest parseFrom(java.io.InputStream input)
            throws IOException {
        // The stream overloads report failures as IOException. parseWithIOException unwraps an I/O
        // cause instead of leaving it inside a parse exception.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static PaymentDataRequest parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static PaymentDataRequest parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes. This lets several
        // messages sit back to back in one stream, each read with its own call.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static PaymentDataRequest parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PaymentDataRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        // Reads from a caller-owned coded stream, which the caller must have positioned at the
        // start of the message bytes.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static PaymentDataRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Returns an empty builder that is not tied to this instance's values.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Goes through the default instance's toBuilder, which takes the short path and returns an
        // empty builder without merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PaymentDataRequest prototype) {
        // Merging copies only non-default scalars and present messages from the prototype. Since
        // the builder starts at defaults, the result still holds the same values as the prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped for it.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent builder is notified through onChanged when this builder is edited as a nested
        // field of another message's builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code ru.tornetia.sdk.model.PaymentDataRequest}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            PaymentDataRequestOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            // The builder reports the same descriptor as the message it builds, which reflective
            // access needs.
            return Mobile.internal_static_pbv1_PaymentDataRequest_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Shares the message's accessor table, so reflective get and set calls on the builder
            // reach the same fields.
            return Mobile.internal_static_pbv1_PaymentDataRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PaymentDataRequest.class, Builder.class);
        }

        // Construct using ru.tornetia.sdk.model.PaymentDataRequest.newBuilder()
        private Builder() {
            // Builders start with every field at its default and the repeated list as the shared
            // empty list.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When this library flag is set, the repeated field builder is created at once;
            // otherwise each field builder is created only on first request.
            if (PaymentDataRequest.alwaysUseFieldBuilders) {
                getAllowedPaymentMethodsFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // The superclass resets the unknown fields before the declared fields are reset below.
            super.clear();
            // Both branches null the plain value. The second also drops the nested builder,
            // because hasMerchantInfo reports true whenever a nested builder exists.
            if (merchantInfoBuilder_ == null) {
                merchantInfo_ = null;
            } else {
                merchantInfo_ = null;
                merchantInfoBuilder_ = null;
            }
            apiVersion_ = 0;

            apiVersionMinor_ = 0;

            emailRequired_ = false;

            shippingAddressRequired_ = false;

            if (shippingAddressParametersBuilder_ == null) {
                shippingAddressParameters_ = null;
            } else {
                shippingAddressParameters_ = null;
                shippingAddressParametersBuilder_ = null;
            }
            // The repeated field builder, when present, is kept but emptied, whereas the singular
            // field builders are discarded.
            if (allowedPaymentMethodsBuilder_ == null) {
                allowedPaymentMethods_ = java.util.Collections.emptyList();
                // Clearing bit 0 marks the list as not owned. The next edit then copies into a new
                // ArrayList instead of writing into the shared empty list.
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                allowedPaymentMethodsBuilder_.clear();
            }
            if (transactionInfoBuilder_ == null) {
                transactionInfo_ = null;
            } else {
                transactionInfo_ = null;
                transactionInfoBuilder_ = null;
            }
            shippingOptionRequired_ = false;

            if (shippingOptionParametersBuilder_ == null) {
                shippingOptionParameters_ = null;
            } else {
                shippingOptionParameters_ = null;
                shippingOptionParametersBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Mobile.internal_static_pbv1_PaymentDataRequest_descriptor;
        }

        @Override
        public PaymentDataRequest getDefaultInstanceForType() {
            return PaymentDataRequest.getDefaultInstance();
        }

        @Override
        public PaymentDataRequest build() {
            // isInitialized returns true for this type, so build never throws here and gives the
            // same result as buildPartial.
            PaymentDataRequest result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public PaymentDataRequest buildPartial() {
            // The constructor carries over only the unknown fields; the declared fields are copied
            // one by one below.
            PaymentDataRequest result = new PaymentDataRequest(this);
            if (merchantInfoBuilder_ == null) {
                // The built message and the builder reference the same nested message object.
                // Nested messages have no setters, so neither side can change it.
                result.merchantInfo_ = merchantInfo_;
            } else {
                // build takes a snapshot. Later edits through the nested builder do not reach a
                // message already built.
                result.merchantInfo_ = merchantInfoBuilder_.build();
            }
            result.apiVersion_ = apiVersion_;
            result.apiVersionMinor_ = apiVersionMinor_;
            result.emailRequired_ = emailRequired_;
            result.shippingAddressRequired_ = shippingAddressRequired_;
            if (shippingAddressParametersBuilder_ == null) {
                result.shippingAddressParameters_ = shippingAddressParameters_;
            } else {
                result.shippingAddressParameters_ = shippingAddressParametersBuilder_.build();
            }
            if (allowedPaymentMethodsBuilder_ == null) {
                // Freezes the owned list and clears bit 0, so the builder and the new message
                // share one unmodifiable list. A later add on this builder copies first, leaving
                // the built message's list untouched.
                if (((bitField0_ & 0x00000001) != 0)) {
                    allowedPaymentMethods_ = java.util.Collections.unmodifiableList(allowedPaymentMethods_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.allowedPaymentMethods_ = allowedPaymentMethods_;
            } else {
                result.allowedPaymentMethods_ = allowedPaymentMethodsBuilder_.build();
            }
            if (transactionInfoBuilder_ == null) {
                result.transactionInfo_ = transactionInfo_;
            } else {
                result.transactionInfo_ = transactionInfoBuilder_.build();
            }
            result.shippingOptionRequired_ = shippingOptionRequired_;
            if (shippingOptionParametersBuilder_ == null) {
                result.shippingOptionParameters_ = shippingOptionParameters_;
            } else {
                result.shippingOptionParameters_ = shippingOptionParametersBuilder_.build();
            }
            // Lets the base builder reset its change tracking now that a message has been
            // produced.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // This and the reflective overrides below only call the superclass, narrowing the
            // return type to Builder so chained calls keep the concrete type.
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

        @Override
        public Builder mergeFrom(Message other) {
            // Messages of this exact type take the typed merge below; any other message type is
            // merged reflectively by the superclass.
            if (other instanceof PaymentDataRequest) {
                return mergeFrom((PaymentDataRequest) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(PaymentDataRequest other) {
            // Merging the shared default instance changes nothing, so the method returns early.
            if (other == PaymentDataRequest.getDefaultInstance()) return this;
            // Nested messages merge recursively, while scalars are copied only when non-zero or
            // true. For example, with apiVersion 5 here, merging other with 0 keeps 5, and merging
            // other with 7 sets 7; a merge can never clear a scalar.
            if (other.hasMerchantInfo()) {
                mergeMerchantInfo(other.getMerchantInfo());
            }
            if (other.getApiVersion() != 0) {
                setApiVersion(other.getApiVersion());
            }
            if (other.getApiVersionMinor() != 0) {
                setApiVersionMinor(other.getApiVersionMinor());
            }
            if (other.getEmailRequired() != false) {
                setEmailRequired(other.getEmailRequired());
            }
            if (other.getShippingAddressRequired() != false) {
                setShippingAddressRequired(other.getShippingAddressRequired());
            }
            if (other.hasShippingAddressParameters()) {
                mergeShippingAddressParameters(other.getShippingAddressParameters());
            }
            // Plain list mode. Merging [B, C] into [A] gives [A, B, C], while merging into an
            // empty list takes other's list object directly without copying.
            if (allowedPaymentMethodsBuilder_ == null) {
                if (!other.allowedPaymentMethods_.isEmpty()) {
                    if (allowedPaymentMethods_.isEmpty()) {
                        allowedPaymentMethods_ = other.allowedPaymentMethods_;
                        // The borrowed list belongs to the other message, so bit 0 is cleared; the
                        // next edit copies it instead of changing that message.
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureAllowedPaymentMethodsIsMutable();
                        allowedPaymentMethods_.addAll(other.allowedPaymentMethods_);
                    }
                    onChanged();
                }
            } else {
                if (!other.allowedPaymentMethods_.isEmpty()) {
                    // An empty field builder is dropped in favour of the borrowed list. It is
                    // recreated straight away only when field builders are forced, otherwise
                    // lazily on first request.
                    if (allowedPaymentMethodsBuilder_.isEmpty()) {
                        allowedPaymentMethodsBuilder_.dispose();
                        allowedPaymentMethodsBuilder_ = null;
                        allowedPaymentMethods_ = other.allowedPaymentMethods_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        allowedPaymentMethodsBuilder_ =
                                PaymentDataRequest.alwaysUseFieldBuilders ?
                                        getAllowedPaymentMethodsFieldBuilder() : null;
                    } else {
                        // Appends each element of the other list as a new entry in the field
                        // builder.
                        allowedPaymentMethodsBuilder_.addAllMessages(other.allowedPaymentMethods_);
                    }
                }
            }
            if (other.hasTransactionInfo()) {
                mergeTransactionInfo(other.getTransactionInfo());
            }
            if (other.getShippingOptionRequired() != false) {
                setShippingOptionRequired(other.getShippingOptionRequired());
            }
            if (other.hasShippingOptionParameters()) {
                mergeShippingOptionParameters(other.getShippingOptionParameters());
            }
            // Unknown fields are merged as well, so unrecognised data from both sources is kept.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so the builder is always considered complete.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PaymentDataRequest parsedMessage = null;
            try {
                // Parses a complete message first and merges it afterwards, so the builder changes
                // only through the typed merge above.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the fields read before the failure are taken from the
                // exception. The finally block still merges them in before the error is rethrown.
                parsedMessage = (PaymentDataRequest) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying I/O error when there is one, otherwise
                // the parse error itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0 set means allowedPaymentMethods_ is a private ArrayList this builder may change in
         * place. Clear means the list may be shared with a built message, another message or the
         * empty-list constant, and must be copied before any write.
         */
        private int bitField0_;

        /**
         * Each singular message field has two forms: a plain value here, or a nested field
         * builder. Once the field builder exists the plain value is nulled, and the field builder
         * holds the authoritative value.
         */
        private MerchantInfo merchantInfo_;
        private SingleFieldBuilderV3<
                MerchantInfo, MerchantInfo.Builder, MerchantInfoOrBuilder> merchantInfoBuilder_;

        /**
         * <code>.pbv1.MerchantInfo merchant_info = 1;</code>
         *
         * @return Whether the merchantInfo field is set.
         */
        public boolean hasMerchantInfo() {
            // Creating the nested builder, for example through getMerchantInfoBuilder, makes the
            // field present even if nothing is set on it.
            return merchantInfoBuilder_ != null || merchantInfo_ != null;
        }

        /**
         * <code>.pbv1.MerchantInfo merchant_info = 1;</code>
         *
         * @return The merchantInfo.
         */
        public MerchantInfo getMerchantInfo() {
            if (merchantInfoBuilder_ == null) {
                return merchantInfo_ == null ? MerchantInfo.getDefaultInstance() : merchantInfo_;
            } else {
                // In builder mode this returns the message the nested builder currently describes.
                return merchantInfoBuilder_.getMessage();
            }
        }

        /**
         * <code>.pbv1.MerchantInfo merchant_info = 1;</code>
         */
        public Builder setMerchantInfo(MerchantInfo value) {
            if (merchantInfoBuilder_ == null) {
                // Null is rejected here. In builder mode the value goes straight to the field
                // builder's setMessage.
                if (value == null) {
                    throw new NullPointerException();
                }
                merchantInfo_ = value;
                // onChanged tells any parent builder that this nested builder's state changed.
                onChanged();
            } else {
                merchantInfoBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <code>.pbv1.MerchantInfo merchant_info = 1;</code>
         */
        public Builder setMerchantInfo(
                MerchantInfo.Builder builderForValue) {
            if (merchantInfoBuilder_ == null) {
                // The given builder is built once, now. Later edits to that builder do not reach
                // this field.
                merchantInfo_ = builderForValue.build();
                onChanged();
            } else {
                merchantInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <code>.pbv1.MerchantInfo merchant_info = 1;</code>
         */
        public Builder mergeMerchantInfo(MerchantInfo value) {
            if (merchantInfoBuilder_ == null) {
                if (merchantInfo_ != null) {
                    // With a value already present, the two are combined field by field into a new
                    // message; partial contents are allowed because buildPartial is used.
                    merchantInfo_ =
                            MerchantInfo.newBuilder(merchantInfo_).mergeFrom(value).buildPartial();
                } else {
                    // With nothing present, the argument is stored as is, without combining.
                    merchantInfo_ = value;
                }
                onChanged();
            } else {
                merchantInfoBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <code>.pbv1.MerchantInfo merchant_info = 1;</code>
         */
        public Builder clearMerchantInfo() {
            if (merchantInfoBuilder_ == null) {
                merchantInfo_ = null;
                onChanged();
            } else {
                // Drops the nested builder too, so hasMerchantInfo turns false and the next
                // getMerchantInfoBuilder starts from the default instance.
                merchantInfo_ = null;
                merchantInfoBuilder_ = null;
            }

            return this;
        }

        /**
         * <code>.pbv1.MerchantInfo merchant_info = 1;</code>
         */
        public MerchantInfo.Builder getMerchantInfoBuilder() {

            // The returned builder is live. Edits made through it show in this builder's
            // getMerchantInfo and in every later buildPartial.
            onChanged();
            return getMerchantInfoFieldBuilder().getBuilder();
        }

        /**
         * <code>.pbv1.MerchantInfo merchant_info = 1;</code>
         */
        public MerchantInfoOrBuilder getMerchantInfoOrBuilder() {
            if (merchantInfoBuilder_ != null) {
                // Returns the nested builder itself or its message, without building a snapshot.
                return merchantInfoBuilder_.getMessageOrBuilder();
            } else {
                return merchantInfo_ == null ?
                        MerchantInfo.getDefaultInstance() : merchantInfo_;
            }
        }

        /**
         * <code>.pbv1.MerchantInfo merchant_info = 1;</code>
         */
        private SingleFieldBuilderV3<
                MerchantInfo, MerchantInfo.Builder, MerchantInfoOrBuilder>
        getMerchantInfoFieldBuilder() {
            if (merchantInfoBuilder_ == null) {
                // The field builder is seeded with the current value, or the default instance when
                // unset, and linked to this builder as its parent.
                merchantInfoBuilder_ = new SingleFieldBuilderV3<>(
                        getMerchantInfo(),
                        getParentForChildren(),
                        isClean());
                // Nulls the plain value so that only the field builder holds the field from now
                // on.
                merchantInfo_ = null;
            }
            return merchantInfoBuilder_;
        }

        private int apiVersion_;

        /**
         * <code>uint32 api_version = 2;</code>
         *
         * @return The apiVersion.
         */
        @Override
        public int getApiVersion() {
            return apiVersion_;
        }

        /**
         * <code>uint32 api_version = 2;</code>
         *
         * @param value The apiVersion to set.
         * @return This builder for chaining.
         */
        public Builder setApiVersion(int value) {

            // Any int is accepted without a range check; a negative value stands for a uint32
            // above 2147483647 on the wire.
            apiVersion_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 api_version = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearApiVersion() {

            // Setting 0 is the same as unset, since writeTo omits zero.
            apiVersion_ = 0;
            onChanged();
            return this;
        }

        private int apiVersionMinor_;

        /**
         * <code>uint32 api_version_minor = 3;</code>
         *
         * @return The apiVersionMinor.
         */
        @Override
        public int getApiVersionMinor() {
            return apiVersionMinor_;
        }

        /**
         * <code>uint32 api_version_minor = 3;</code>
         *
         * @param value The apiVersionMinor to set.
         * @return This builder for chaining.
         */
        public Builder setApiVersionMinor(int value) {

            // Same rules as setApiVersion: no range check, and negatives map to large uint32
            // values.
            apiVersionMinor_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 api_version_minor = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearApiVersionMinor() {

            // Zero is the unset state for this field.
            apiVersionMinor_ = 0;
            onChanged();
            return this;
        }

        private boolean emailRequired_;

        /**
         * <code>bool email_required = 4;</code>
         *
         * @return The emailRequired.
         */
        @Override
        public boolean getEmailRequired() {
            return emailRequired_;
        }

        /**
         * <code>bool email_required = 4;</code>
         *
         * @param value The emailRequired to set.
         * @return This builder for chaining.
         */
        public Builder setEmailRequired(boolean value) {

            // Setting false leaves the field out of the serialised bytes.
            emailRequired_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>bool email_required = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEmailRequired() {

            // Resets to false, the value a message without field 4 parses to.
            emailRequired_ = false;
            onChanged();
            return this;
        }

        private boolean shippingAddressRequired_;

        /**
         * <code>bool shipping_address_required = 5;</code>
         *
         * @return The shippingAddressRequired.
         */
        @Override
        public boolean getShippingAddressRequired() {
            return shippingAddressRequired_;
        }

        /**
         * <code>bool shipping_address_required = 5;</code>
         *
         * @param value The shippingAddressRequired to set.
         * @return This builder for chaining.
         */
        public Builder setShippingAddressRequired(boolean value) {

            // True makes writeTo emit field 5 as a 2-byte record.
            shippingAddressRequired_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>bool shipping_address_required = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearShippingAddressRequired() {

            // Resets to false, which is never written.
            shippingAddressRequired_ = false;
            onChanged();
            return this;
        }

        /**
         * Follows the same two-form scheme as merchant info: either the plain value or the nested
         * field builder holds it, never both.
         */
        private ShippingAddressParameters shippingAddressParameters_;
        private SingleFieldBuilderV3<
                ShippingAddressParameters, ShippingAddressParameters.Builder, ShippingAddressParametersOrBuilder> shippingAddressParametersBuilder_;

        /**
         * <code>.pbv1.ShippingAddressParameters shipping_address_parameters = 6;</code>
         *
         * @return Whether the shippingAddressParameters field is set.
         */
        public boolean hasShippingAddressParameters() {
            // Present once a nested builder exists, even if that builder is still empty.
            return shippingAddressParametersBuilder_ != null || shippingAddressParameters_ != null;
        }

        /**
         * <code>.pbv1.ShippingAddressParameters shipping_address_parameters = 6;</code>
         *
         * @return The shippingAddressParameters.
         */
        public ShippingAddressParameters getShippingAddressParameters() {
            if (shippingAddressParametersBuilder_ == null) {
                return shippingAddressParameters_ == null ? ShippingAddressParameters.getDefaultInstance() : shippingAddressParameters_;
            } else {
                return shippingAddressParametersBuilder_.getMessage();
            }
        }

        /**
         * <code>.pbv1.ShippingAddressParameters shipping_address_parameters = 6;</code>
         */
        public Builder setShippingAddressParameters(ShippingAddressParameters value) {
            if (shippingAddressParametersBuilder_ == null) {
                // Null is rejected on the plain-value path only; in builder mode the value is
                // passed through.
                if (value == null) {
                    throw new NullPointerException();
                }
                shippingAddressParameters_ = value;
                onChanged();
            } else {
                shippingAddressParametersBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <code>.pbv1.ShippingAddressParameters shipping_address_parameters = 6;</code>
         */
        public Builder setShippingAddressParameters(
                ShippingAddressParameters.Builder builderForValue) {
            if (shippingAddressParametersBuilder_ == null) {
                // The given builder is built now, so its later edits are not seen.
                shippingAddressParameters_ = builderForValue.build();
                onChanged();
            } else {
                shippingAddressParametersBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <code>.pbv1.ShippingAddressParameters shipping_address_parameters = 6;</code>
         */
        public Builder mergeShippingAddressParameters(ShippingAddressParameters value) {
            if (shippingAddressParametersBuilder_ == null) {
                if (shippingAddressParameters_ != null) {
                    // Combines with the existing value field by field; when unset, the argument is
                    // stored as is.
                    shippingAddressParameters_ =
                            ShippingAddressParameters.newBuilder(shippingAddressParameters_).mergeFrom(value).buildPartial();
                } else {
                    shippingAddressParameters_ = value;
                }
                onChanged();
            } else {
                shippingAddressParametersBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <code>.pbv1.ShippingAddressParameters shipping_address_parameters = 6;</code>
         */
        public Builder clearShippingAddressParameters() {
            if (shippingAddressParametersBuilder_ == null) {
                shippingAddressParameters_ = null;
                onChanged();
            } else {
                shippingAddressParameters_ = null;
                // Discards the nested builder so the field reads as absent again.
                shippingAddressParametersBuilder_ = null;
            }

            return this;
        }

        /**
         * <code>.pbv1.ShippingAddressParameters shipping_address_parameters = 6;</code>
         */
        public ShippingAddressParameters.Builder getShippingAddressParametersBuilder() {

            // Switches this field to builder mode for the rest of this builder's life; the
            // returned builder edits this field directly.
            onChanged();
            return getShippingAddressParametersFieldBuilder().getBuilder();
        }

        /**
         * <code>.pbv1.ShippingAddressParameters shipping_address_parameters = 6;</code>
         */
        public ShippingAddressParametersOrBuilder getShippingAddressParametersOrBuilder() {
            if (shippingAddressParametersBuilder_ != null) {
                return shippingAddressParametersBuilder_.getMessageOrBuilder();
            } else {
                return shippingAddressParameters_ == null ?
                        ShippingAddressParameters.getDefaultInstance() : shippingAddressParameters_;
            }
        }

        /**
         * <code>.pbv1.ShippingAddressParameters shipping_address_parameters = 6;</code>
         */
        private SingleFieldBuilderV3<
                ShippingAddressParameters, ShippingAddressParameters.Builder, ShippingAddressParametersOrBuilder>
        getShippingAddressParametersFieldBuilder() {
            if (shippingAddressParametersBuilder_ == null) {
                // Seeds the field builder with the current or default value, then drops the plain
                // value.
                shippingAddressParametersBuilder_ = new SingleFieldBuilderV3<>(
                        getShippingAddressParameters(),
                        getParentForChildren(),
                        isClean());
                shippingAddressParameters_ = null;
            }
            return shippingAddressParametersBuilder_;
        }

        /**
         * Starts as the shared empty list with bit 0 clear, so the first add allocates a private
         * list.
         */
        private java.util.List<PaymentMethodSpecification> allowedPaymentMethods_ =
                java.util.Collections.emptyList();

        /**
         * Copy-on-write. Suppose buildPartial froze [A] and then B is added: the contents are
         * copied into a new ArrayList [A], B is appended there, and the built message keeps [A].
         */
        private void ensureAllowedPaymentMethodsIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                allowedPaymentMethods_ = new java.util.ArrayList<PaymentMethodSpecification>(allowedPaymentMethods_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Once created, it holds the elements and allowedPaymentMethods_ stays null.
         */
        private RepeatedFieldBuilderV3<
                PaymentMethodSpecification, PaymentMethodSpecification.Builder, PaymentMethodSpecificationOrBuilder> allowedPaymentMethodsBuilder_;

        /**
         * <pre>
         * possible allowed payment methods
         * </pre>
         * <p>
         * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
         */
        public java.util.List<PaymentMethodSpecification> getAllowedPaymentMethodsList() {
            if (allowedPaymentMethodsBuilder_ == null) {
                // A read-only view, so callers cannot write into the list without going through
                // the bit 0 copy rule.
                return java.util.Collections.unmodifiableList(allowedPaymentMethods_);
            } else {
                return allowedPaymentMethodsBuilder_.getMessageList();
            }
        }

        /**
         * <pre>
         * possible allowed payment methods
         * </pre>
         * <p>
         * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
         */
        public int getAllowedPaymentMethodsCount() {
            if (allowedPaymentMethodsBuilder_ == null) {
                return allowedPaymentMethods_.size();
            } else {
                // In builder mode the count comes from the field builder, because the plain list
                // is null.
                return allowedPaymentMethodsBuilder_.getCount();
            }
        }

        /**
         * <pre>
         * possible allowed payment methods
         * </pre>
         * <p>
         * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
         */
        public PaymentMethodSpecification getAllowedPaymentMethods(int index) {
            if (allowedPaymentMethodsBuilder_ == null) {
                // An index outside 0 to count minus one throws from the list.
                return allowedPaymentMethods_.get(index);
            } else {
                return allowedPaymentMethodsBuilder_.getMessage(index);
            }
        }

        /**
         * <pre>
         * possible allowed payment methods
         * </pre>
         * <p>
         * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
         */
        public Builder setAllowedPaymentMethods(
                int index, PaymentMethodSpecification value) {
            if (allowedPaymentMethodsBuilder_ == null) {
                // Null elements are rejected before the copy-on-write step, so a rejected call
                // leaves the list untouched.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAllowedPaymentMethodsIsMutable();
                // Replaces the element at the index, which must already exist.
                allowedPaymentMethods_.set(index, value);
                onChanged();
            } else {
                allowedPaymentMethodsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * possible allowed payment methods
         * </pre>
         * <p>
         * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
         */
        public Builder setAllowedPaymentMethods(
                int index, PaymentMethodSpecification.Builder builderForValue) {
            if (allowedPaymentMethodsBuilder_ == null) {
                ensureAllowedPaymentMethodsIsMutable();
                // The given builder is built before the element is stored, so later edits to it
                // are not seen.
                allowedPaymentMethods_.set(index, builderForValue.build());
                onChanged();
            } else {
                allowedPaymentMethodsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * possible allowed payment methods
         * </pre>
         * <p>
         * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
         */
        public Builder addAllowedPaymentMethods(PaymentMethodSpecification value) {
            if (allowedPaymentMethodsBuilder_ == null) {
                if (value == null) {
                    // Rejects null before copying the list.
                    throw new NullPointerException();
                }
                ensureAllowedPaymentMethodsIsMutable();
                // Appends at the end, which is also where writeTo will emit the element relative
                // to the others.
                allowedPaymentMethods_.add(value);
                onChanged();
            } else {
                allowedPaymentMethodsBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <pre>
         * possible allowed payment methods
         * </pre>
         * <p>
         * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
         */
        public Builder addAllowedPaymentMethods(
                int index, PaymentMethodSpecification value) {
            if (allowedPaymentMethodsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAllowedPaymentMethodsIsMutable();
                // Inserts at the index and shifts later elements right; an index equal to the
                // count appends.
                allowedPaymentMethods_.add(index, value);
                onChanged();
            } else {
                allowedPaymentMethodsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * possible allowed payment methods
         * </pre>
         * <p>
         * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
         */
        public Builder addAllowedPaymentMethods(
                PaymentMethodSpecification.Builder builderForValue) {
            if (allowedPaymentMethodsBuilder_ == null) {
                ensureAllowedPaymentMethodsIsMutable();
                // Builds the element once, now, then appends it.
                allowedPaymentMethods_.add(builderForValue.build());
                onChanged();
            } else {
                allowedPaymentMethodsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * possible allowed payment methods
         * </pre>
         * <p>
         * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
         */
        public Builder addAllowedPaymentMethods(
                int index, PaymentMethodSpecification.Builder builderForValue) {
            if (allowedPaymentMethodsBuilder_ == null) {
                ensureAllowedPaymentMethodsIsMutable();
                // Builds the element now, then inserts it at the index with later elements
                // shifting right.
                allowedPaymentMethods_.add(index, builderForValue.build());
                onChanged();
            } else {
                allowedPaymentMethodsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * possible allowed payment methods
         * </pre>
         * <p>
         * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
         */
        public Builder addAllAllowedPaymentMethods(
                Iterable<? extends PaymentMethodSpecification> values) {
            if (allowedPaymentMethodsBuilder_ == null) {
                ensureAllowedPaymentMethodsIsMutable();
                // Makes the list owned first, then copies every value from the iterable into it in
                // iteration order.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, allowedPaymentMethods_);
                onChanged();
            } else {
                allowedPaymentMethodsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <pre>
         * possible allowed payment methods
         * </pre>
         * <p>
         * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
         */
        public Builder clearAllowedPaymentMethods() {
            if (allowedPaymentMethodsBuilder_ == null) {
                // Resets to the shared empty list and clears bit 0, so nothing is allocated until
                // the next add.
                allowedPaymentMethods_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                // The field builder stays in place but loses all its elements.
                allowedPaymentMethodsBuilder_.clear();
            }
            return this;
        }

        /**
         * <pre>
         * possible allowed payment methods
         * </pre>
         * <p>
         * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
         */
        public Builder removeAllowedPaymentMethods(int index) {
            if (allowedPaymentMethodsBuilder_ == null) {
                ensureAllowedPaymentMethodsIsMutable();
                // Removes the element at the index, and the following elements shift left by one.
                allowedPaymentMethods_.remove(index);
                onChanged();
            } else {
                allowedPaymentMethodsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <pre>
         * possible allowed payment methods
         * </pre>
         * <p>
         * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
         */
        public PaymentMethodSpecification.Builder getAllowedPaymentMethodsBuilder(
                int index) {
            // Forces builder mode for the repeated field; the returned element builder edits that
            // element in place.
            return getAllowedPaymentMethodsFieldBuilder().getBuilder(index);
        }

        /**
         * <pre>
         * possible allowed payment methods
         * </pre>
         * <p>
         * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
         */
        public PaymentMethodSpecificationOrBuilder getAllowedPaymentMethodsOrBuilder(
                int index) {
            if (allowedPaymentMethodsBuilder_ == null) {
                return allowedPaymentMethods_.get(index);
            } else {
                // In builder mode this returns the element's builder or message without building a
                // snapshot.
                return allowedPaymentMethodsBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <pre>
         * possible allowed payment methods
         * </pre>
         * <p>
         * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
         */
        public java.util.List<? extends PaymentMethodSpecificationOrBuilder>
        getAllowedPaymentMethodsOrBuilderList() {
            if (allowedPaymentMethodsBuilder_ != null) {
                // In builder mode the list may contain live element builders, not just built
                // messages.
                return allowedPaymentMethodsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(allowedPaymentMethods_);
            }
        }

        /**
         * <pre>
         * possible allowed payment methods
         * </pre>
         * <p>
         * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
         */
        public PaymentMethodSpecification.Builder addAllowedPaymentMethodsBuilder() {
            // Appends a default element at once and returns its builder, so the element exists
            // even if it is never edited.
            return getAllowedPaymentMethodsFieldBuilder().addBuilder(
                    PaymentMethodSpecification.getDefaultInstance());
        }

        /**
         * <pre>
         * possible allowed payment methods
         * </pre>
         * <p>
         * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
         */
        public PaymentMethodSpecification.Builder addAllowedPaymentMethodsBuilder(
                int index) {
            // Inserts a default element at the index, shifting later ones right, and returns its
            // builder.
            return getAllowedPaymentMethodsFieldBuilder().addBuilder(
                    index, PaymentMethodSpecification.getDefaultInstance());
        }

        /**
         * <pre>
         * possible allowed payment methods
         * </pre>
         * <p>
         * <code>repeated .pbv1.PaymentMethodSpecification allowed_payment_methods = 7;</code>
         */
        public java.util.List<PaymentMethodSpecification.Builder>
        getAllowedPaymentMethodsBuilderList() {
            // Forces builder mode and returns one live builder per element, in list order.
            return getAllowedPaymentMethodsFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                PaymentMethodSpecification, PaymentMethodSpecification.Builder, PaymentMethodSpecificationOrBuilder>
        getAllowedPaymentMethodsFieldBuilder() {
            if (allowedPaymentMethodsBuilder_ == null) {
                // Passes the current list together with bit 0, so the field builder knows whether
                // it owns the list or must copy before changing it.
                allowedPaymentMethodsBuilder_ = new RepeatedFieldBuilderV3<>(
                        allowedPaymentMethods_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // The plain list is nulled; from here on every list operation goes through the
                // field builder.
                allowedPaymentMethods_ = null;
            }
            return allowedPaymentMethodsBuilder_;
        }

        /**
         * Uses the same two-form value-or-field-builder scheme as the other singular message
         * fields.
         */
        private TransactionInfo transactionInfo_;
        private SingleFieldBuilderV3<
                TransactionInfo, TransactionInfo.Builder, TransactionInfoOrBuilder> transactionInfoBuilder_;

        /**
         * <pre>
         * transaction info
         * </pre>
         * <p>
         * <code>.pbv1.TransactionInfo transaction_info = 8;</code>
         *
         * @return Whether the transactionInfo field is set.
         */
        public boolean hasTransactionInfo() {
            // Counts as present as soon as a nested builder exists, even an empty one.
            return transactionInfoBuilder_ != null || transactionInfo_ != null;
        }

        /**
         * <pre>
         * transaction info
         * </pre>
         * <p>
         * <code>.pbv1.TransactionInfo transaction_info = 8;</code>
         *
         * @return The transactionInfo.
         */
        public TransactionInfo getTransactionInfo() {
            if (transactionInfoBuilder_ == null) {
                return transactionInfo_ == null ? TransactionInfo.getDefaultInstance() : transactionInfo_;
            } else {
                return transactionInfoBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * transaction info
         * </pre>
         * <p>
         * <code>.pbv1.TransactionInfo transaction_info = 8;</code>
         */
        public Builder setTransactionInfo(TransactionInfo value) {
            if (transactionInfoBuilder_ == null) {
                // Null is rejected on the plain path; in builder mode the value goes to the field
                // builder.
                if (value == null) {
                    throw new NullPointerException();
                }
                transactionInfo_ = value;
                onChanged();
            } else {
                transactionInfoBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <pre>
         * transaction info
         * </pre>
         * <p>
         * <code>.pbv1.TransactionInfo transaction_info = 8;</code>
         */
        public Builder setTransactionInfo(
                TransactionInfo.Builder builderForValue) {
            if (transactionInfoBuilder_ == null) {
                // Builds the passed builder immediately, so its later edits are not reflected
                // here.
                transactionInfo_ = builderForValue.build();
                onChanged();
            } else {
                transactionInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         * transaction info
         * </pre>
         * <p>
         * <code>.pbv1.TransactionInfo transaction_info = 8;</code>
         */
        public Builder mergeTransactionInfo(TransactionInfo value) {
            if (transactionInfoBuilder_ == null) {
                if (transactionInfo_ != null) {
                    // Combines with the existing transaction info field by field; when unset, the
                    // argument is stored as is.
                    transactionInfo_ =
                            TransactionInfo.newBuilder(transactionInfo_).mergeFrom(value).buildPartial();
                } else {
                    transactionInfo_ = value;
                }
                onChanged();
            } else {
                transactionInfoBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <pre>
         * transaction info
         * </pre>
         * <p>
         * <code>.pbv1.TransactionInfo transaction_info = 8;</code>
         */
        public Builder clearTransactionInfo() {
            if (transactionInfoBuilder_ == null) {
                transactionInfo_ = null;
                onChanged();
            } else {
                transactionInfo_ = null;
                // Drops the nested builder so hasTransactionInfo becomes false again.
                transactionInfoBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         * transaction info
         * </pre>
         * <p>
         * <code>.pbv1.TransactionInfo transaction_info = 8;</code>
         */
        public TransactionInfo.Builder getTransactionInfoBuilder() {

            // The returned builder stays linked: later edits through it change what this builder's
            // buildPartial produces.
            onChanged();
            return getTransactionInfoFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * transaction info
         * </pre>
         * <p>
         * <code>.pbv1.TransactionInfo transaction_info = 8;</code>
         */
        public TransactionInfoOrBuilder getTransactionInfoOrBuilder() {
            if (transactionInfoBuilder_ != null) {
                return transactionInfoBuilder_.getMessageOrBuilder();
            } else {
                return transactionInfo_ == null ?
                        TransactionInfo.getDefaultInstance() : transactionInfo_;
            }
        }

        /**
         * <pre>
         * transaction info
         * </pre>
         * <p>
         * <code>.pbv1.TransactionInfo transaction_info = 8;</code>
         */
        private SingleFieldBuilderV3<
                TransactionInfo, TransactionInfo.Builder, TransactionInfoOrBuilder>
        getTransactionInfoFieldBuilder() {
            if (transactionInfoBuilder_ == null) {
                // Seeds the field builder with the current or default value and links it to this
                // builder as its parent.
                transactionInfoBuilder_ = new SingleFieldBuilderV3<>(
                        getTransactionInfo(),
                        getParentForChildren(),
                        isClean());
                transactionInfo_ = null;
            }
            return transactionInfoBuilder_;
        }

        private boolean shippingOptionRequired_;

        /**
         * <code>bool shipping_option_required = 9;</code>
         *
         * @return The shippingOptionRequired.
         */
        @Override
        public boolean getShippingOptionRequired() {
            return shippingOptionRequired_;
        }

        /**
         * <code>bool shipping_option_required = 9;</code>
         *
         * @param value The shippingOptionRequired to set.
         * @return This builder for chaining.
         */
        public Builder setShippingOptionRequired(boolean value) {

            // True makes writeTo emit field 9; false leaves it out.
            shippingOptionRequired_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>bool shipping_option_required = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearShippingOptionRequired() {

            // Resets to false, which is the same as never set.
            shippingOptionRequired_ = false;
            onChanged();
            return this;
        }

        /**
         * Same two-form storage as the other singular message fields.
         */
        private ShippingOptionParameters shippingOptionParameters_;
        private SingleFieldBuilderV3<
                ShippingOptionParameters, ShippingOptionParameters.Builder, ShippingOptionParametersOrBuilder> shippingOptionParametersBuilder_;

        /**
         * <code>.pbv1.ShippingOptionParameters shipping_option_parameters = 10;</code>
         *
         * @return Whether the shippingOptionParameters field is set.
         */
        public boolean hasShippingOptionParameters() {
            // Counts as present as soon as a nested builder exists.
            return shippingOptionParametersBuilder_ != null || shippingOptionParameters_ != null;
        }

        /**
         * <code>.pbv1.ShippingOptionParameters shipping_option_parameters = 10;</code>
         *
         * @return The shippingOptionParameters.
         */
        public ShippingOptionParameters getShippingOptionParameters() {
            if (shippingOptionParametersBuilder_ == null) {
                return shippingOptionParameters_ == null ? ShippingOptionParameters.getDefaultInstance() : shippingOptionParameters_;
            } else {
                return shippingOptionParametersBuilder_.getMessage();
            }
        }

        /**
         * <code>.pbv1.ShippingOptionParameters shipping_option_parameters = 10;</code>
         */
        public Builder setShippingOptionParameters(ShippingOptionParameters value) {
            if (shippingOptionParametersBuilder_ == null) {
                // Null is rejected only on the plain-value path.
                if (value == null) {
                    throw new NullPointerException();
                }
                shippingOptionParameters_ = value;
                onChanged();
            } else {
                shippingOptionParametersBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <code>.pbv1.ShippingOptionParameters shipping_option_parameters = 10;</code>
         */
        public Builder setShippingOptionParameters(
                ShippingOptionParameters.Builder builderForValue) {
            if (shippingOptionParametersBuilder_ == null) {
                // Builds the passed builder now, so later edits to it are not seen.
                shippingOptionParameters_ = builderForValue.build();
                onChanged();
            } else {
                shippingOptionParametersBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <code>.pbv1.ShippingOptionParameters shipping_option_parameters = 10;</code>
         */
        public Builder mergeShippingOptionParameters(ShippingOptionParameters value) {
            if (shippingOptionParametersBuilder_ == null) {
                if (shippingOptionParameters_ != null) {
                    // Combines with the existing value field by field, or stores the argument when
                    // the field is unset.
                    shippingOptionParameters_ =
                            ShippingOptionParameters.newBuilder(shippingOptionParameters_).mergeFrom(value).buildPartial();
                } else {
                    shippingOptionParameters_ = value;
                }
                onChanged();
            } else {
                shippingOptionParametersBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <code>.pbv1.ShippingOptionParameters shipping_option_parameters = 10;</code>
         */
        public Builder clearShippingOptionParameters() {
            if (shippingOptionParametersBuilder_ == null) {
                shippingOptionParameters_ = null;
                onChanged();
            } else {
                shippingOptionParameters_ = null;
                // Drops the nested builder so the field reads as absent.
                shippingOptionParametersBuilder_ = null;
            }

            return this;
        }

        /**
         * <code>.pbv1.ShippingOptionParameters shipping_option_parameters = 10;</code>
         */
        public ShippingOptionParameters.Builder getShippingOptionParametersBuilder() {

            // Switches the field to builder mode and returns a live builder for it.
            onChanged();
            return getShippingOptionParametersFieldBuilder().getBuilder();
        }

        /**
         * <code>.pbv1.ShippingOptionParameters shipping_option_parameters = 10;</code>
         */
        public ShippingOptionParametersOrBuilder getShippingOptionParametersOrBuilder() {
            if (shippingOptionParametersBuilder_ != null) {
                return shippingOptionParametersBuilder_.getMessageOrBuilder();
            } else {
                return shippingOptionParameters_ == null ?
                        ShippingOptionParameters.getDefaultInstance() : shippingOptionParameters_;
            }
        }

        /**
         * <code>.pbv1.ShippingOptionParameters shipping_option_parameters = 10;</code>
         */
        private SingleFieldBuilderV3<
                ShippingOptionParameters, ShippingOptionParameters.Builder, ShippingOptionParametersOrBuilder>
        getShippingOptionParametersFieldBuilder() {
            if (shippingOptionParametersBuilder_ == null) {
                // Seeds the field builder with the current value or the default instance, then
                // nulls the plain value.
                shippingOptionParametersBuilder_ = new SingleFieldBuilderV3<>(
                        getShippingOptionParameters(),
                        getParentForChildren(),
                        isClean());
                shippingOptionParameters_ = null;
            }
            return shippingOptionParametersBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces all unknown fields. It is final, so subclasses cannot change this
            // behaviour.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Merges the given unknown fields into the existing ones; the typed mergeFrom calls
            // this for the other message's unknown fields.
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:ru.tornetia.sdk.model.PaymentDataRequest)
    }

    // @@protoc_insertion_point(class_scope:ru.tornetia.sdk.model.PaymentDataRequest)
    private static final PaymentDataRequest DEFAULT_INSTANCE;

    static {
        // Created once at class load by the no-argument constructor: every message field null,
        // scalars at 0 or false, and the empty list.
        DEFAULT_INSTANCE = new PaymentDataRequest();
    }

    public static PaymentDataRequest getDefaultInstance() {
        // Returns the same shared object on every call, so comparing against it by identity is a
        // valid emptiness shortcut, as Builder.mergeFrom and toBuilder do.
        return DEFAULT_INSTANCE;
    }

    private static final Parser<PaymentDataRequest>
            PARSER = new AbstractParser<PaymentDataRequest>() {
        @Override
        public PaymentDataRequest parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Runs the stream constructor. No initialization check happens at this stage, so the
            // result may be partial.
            return new PaymentDataRequest(input, extensionRegistry);
        }
    };

    public static Parser<PaymentDataRequest> parser() {
        // The shared parser that the nested-field cases of other messages' parsers can use.
        return PARSER;
    }

    @Override
    public Parser<PaymentDataRequest> getParserForType() {
        // Returns the same parser instance as parser(), for callers that hold only a message
        // instance.
        return PARSER;
    }

    @Override
    public PaymentDataRequest getDefaultInstanceForType() {
        // Returns the shared empty instance, the same object as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

}
