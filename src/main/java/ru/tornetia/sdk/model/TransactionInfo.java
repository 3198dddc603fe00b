/*
 * Represents an immutable protocol buffer message for a transaction: eight string fields (numbers
 * 1 to 8), a repeated list of DisplayItem messages (field 9), and any unrecognized fields, which
 * are kept for round-tripping. Bytes come in through PARSER, which runs the stream constructor tag
 * by tag, and go out through writeTo, while getSerializedSize caches the byte count. Each string
 * field is stored as either a String or a ByteString and converted lazily, caching whichever form
 * was asked for last. The nested Builder holds mutable copies of every field and can switch the
 * list into a RepeatedFieldBuilderV3. Its buildPartial copies those values into a fresh instance,
 * and mergeFrom combines messages field by field.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code ru.tornetia.sdk.model.TransactionInfo}
 */
public final class TransactionInfo extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:ru.tornetia.sdk.model.TransactionInfo)
        TransactionInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Field numbers fix the wire tags: field 1 as a length-delimited value gives tag (1 << 3) | 2
     * = 10, which is the case the parse constructor switches on.
     */
    public static final int TRANSACTION_ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString of valid UTF-8; getTransactionId and
     * getTransactionIdBytes replace it with whichever form they produce, and volatile makes that
     * replacement visible to other threads.
     */
    private volatile Object transactionId_;
    /**
     * Tag (2 << 3) | 2 = 18 in the parse constructor.
     */
    public static final int CURRENCY_CODE_FIELD_NUMBER = 2;
    private volatile Object currencyCode_;
    /**
     * Tag (3 << 3) | 2 = 26 in the parse constructor.
     */
    public static final int COUNTRY_CODE_FIELD_NUMBER = 3;
    private volatile Object countryCode_;
    /**
     * Tag (4 << 3) | 2 = 34 in the parse constructor.
     */
    public static final int TOTAL_PRICE_FIELD_NUMBER = 4;
    /**
     * Kept as text, not a number: writeTo, equals and hashCode treat it like any other string, so
     * "10.0" and "10.00" are different values.
     */
    private volatile Object totalPrice_;
    /**
     * Tag (5 << 3) | 2 = 42 in the parse constructor.
     */
    public static final int TOTAL_PRICE_LABEL_FIELD_NUMBER = 5;
    private volatile Object totalPriceLabel_;
    /**
     * Tag (6 << 3) | 2 = 50 in the parse constructor.
     */
    public static final int TOTAL_PRICE_STATUS_FIELD_NUMBER = 6;
    private volatile Object totalPriceStatus_;
    /**
     * Tag (7 << 3) | 2 = 58 in the parse constructor.
     */
    public static final int TRANSACTION_NOTE_FIELD_NUMBER = 7;
    private volatile Object transactionNote_;
    /**
     * Tag (8 << 3) | 2 = 66 in the parse constructor.
     */
    public static final int CHECKOUT_OPTION_FIELD_NUMBER = 8;
    private volatile Object checkoutOption_;
    /**
     * Tag (9 << 3) | 2 = 74; each list element arrives as its own length-delimited entry with this
     * tag.
     */
    public static final int DISPLAY_ITEMS_FIELD_NUMBER = 9;
    /**
     * Once construction finishes this is always an empty or unmodifiable list, because the parse
     * constructor and Builder.buildPartialRepeatedFields wrap it before the message is returned,
     * so getters can hand it out without copying.
     */
    @SuppressWarnings("serial")
    private List<DisplayItem> displayItems_;
    /**
     * Cache for isInitialized: -1 means not checked yet, 0 means known false, 1 means known true.
     */
    private byte memoizedIsInitialized = -1;

    // Use TransactionInfo.newBuilder() to construct.
    private TransactionInfo(GeneratedMessageV3.Builder<?> builder) {
        // Builder.buildPartial uses this and then assigns every field itself; the base constructor
        // takes only what it needs from the builder.
        super(builder);
    }

    /**
     * Sets every string to empty and the list to the shared empty list; DEFAULT_INSTANCE and the
     * parse constructor both start from this state.
     */
    private TransactionInfo() {
        transactionId_ = "";
        currencyCode_ = "";
        countryCode_ = "";
        totalPrice_ = "";
        totalPriceLabel_ = "";
        totalPriceStatus_ = "";
        transactionNote_ = "";
        checkoutOption_ = "";
        displayItems_ = Collections.emptyList();
    }

    @Override
    @SuppressWarnings({ "unused" })
    protected Object newInstance(UnusedPrivateParameter unused) {
        // Gives the base class a fresh instance with every field at its empty default.
        return new TransactionInfo();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Returns the set filled by the parse constructor or carried over from a builder; writeTo,
        // getSerializedSize, equals and hashCode all include it.
        return this.unknownFields;
    }

    private TransactionInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Running the no-argument constructor first means any field missing from the input keeps
        // its empty default rather than null.
        this();
        // A null registry fails at once, before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x00000001 records that displayItems_ has been replaced by a fresh ArrayList, so the
        // first field-9 entry allocates the list and later entries only append.
        int mutable_bitField0_ = 0;
        // Collects every field this class does not recognize so that writeTo can emit it again
        // unchanged.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input, which case 0 turns into the loop exit.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // A repeated occurrence of a singular field simply overwrites the earlier one,
                    // so for two field-1 entries "a" then "b" the message keeps "b".
                    case 10: {
                        // readStringRequireUtf8 rejects invalid UTF-8, so every string field read
                        // here holds valid text.
                        transactionId_ = input.readStringRequireUtf8();
                        break;
                    } // case 10
                    case 18: {
                        currencyCode_ = input.readStringRequireUtf8();
                        break;
                    } // case 18
                    case 26: {
                        countryCode_ = input.readStringRequireUtf8();
                        break;
                    } // case 26
                    case 34: {
                        totalPrice_ = input.readStringRequireUtf8();
                        break;
                    } // case 34
                    case 42: {
                        totalPriceLabel_ = input.readStringRequireUtf8();
                        break;
                    } // case 42
                    case 50: {
                        totalPriceStatus_ = input.readStringRequireUtf8();
                        break;
                    } // case 50
                    case 58: {
                        transactionNote_ = input.readStringRequireUtf8();
                        break;
                    } // case 58
                    case 66: {
                        checkoutOption_ = input.readStringRequireUtf8();
                        break;
                    } // case 66
                    case 74: {
                        // For input with two field-9 entries, the first allocates the list and
                        // sets the bit, the second only appends, giving a list of two items in
                        // stream order.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            displayItems_ = new ArrayList<DisplayItem>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        // Each item is parsed by DisplayItem's own parser with the same extension
                        // registry, so a malformed item aborts the whole message.
                        displayItems_.add(input.readMessage(
                                DisplayItem.parser(),
                                extensionRegistry));
                        break;
                    } // case 74
                    default: {
                        // Unrecognized tags are stored in unknownFields; parseUnknownField returns
                        // false on an end-group tag, which also ends the loop.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    } // default:
                } // switch (tag)
            } // while (!done)
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets Builder.mergeFrom keep the fields read
            // before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            // Converted so that callers see only InvalidProtocolBufferException from parsing,
            // still carrying the partial message.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other stream failure is wrapped the same way, again with the partial message
            // attached.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even a partial message attached to an
            // exception exposes only an unmodifiable list.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                displayItems_ = Collections.unmodifiableList(displayItems_);
            }
            // Freezes the unknown fields collected so far, including on failure.
            this.unknownFields = unknownFields.build();
            // Completes the freeze of parsed state before the message is handed out.
            makeExtensionsImmutable();
        }
    }

    /**
     * The descriptor lives in Mobile and is shared by this class and its Builder.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return Mobile.internal_static_pbv1_TransactionInfo_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and Builder
        // on first use; later calls reuse the same table.
        return Mobile.internal_static_pbv1_TransactionInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(TransactionInfo.class, TransactionInfo.Builder.class);
    }

    /**
     * <code>string transaction_id = 1;</code>
     * @return The transactionId.
     */
    @Override
    public String getTransactionId() {
        // Returns a stored String directly; a stored ByteString is decoded once and the field
        // replaced, so later calls skip the decode.
        Object ref = transactionId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // Concurrent callers may both decode and store, but each stores an equal String, so
            // the cached value stays consistent.
            transactionId_ = s;
            return s;
        }
    }

    /**
     * <code>string transaction_id = 1;</code>
     * @return The bytes for transactionId.
     */
    @Override
    public ByteString getTransactionIdBytes() {
        // The reverse of getTransactionId: encodes the String to UTF-8 once and caches the
        // ByteString for later byte-level callers.
        Object ref = transactionId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            transactionId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string currency_code = 2;</code>
     * @return The currencyCode.
     */
    @Override
    public String getCurrencyCode() {
        // Same lazy decode as getTransactionId, applied to currencyCode_.
        Object ref = currencyCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // After this store, a second call returns the String without touching the bytes again.
            currencyCode_ = s;
            return s;
        }
    }

    /**
     * <code>string currency_code = 2;</code>
     * @return The bytes for currencyCode.
     */
    @Override
    public ByteString getCurrencyCodeBytes() {
        // Encodes once and keeps the ByteString, so repeated byte requests cost nothing further.
        Object ref = currencyCode_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            currencyCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string country_code = 3;</code>
     * @return The countryCode.
     */
    @Override
    public String getCountryCode() {
        // Decodes a ByteString form only when a caller asks for text, then keeps the String.
        Object ref = countryCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            countryCode_ = s;
            return s;
        }
    }

    /**
     * <code>string country_code = 3;</code>
     * @return The bytes for countryCode.
     */
    @Override
    public ByteString getCountryCodeBytes() {
        // Returns cached bytes when the field already holds a ByteString, otherwise encodes the
        // String and keeps the result.
        Object ref = countryCode_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            countryCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string total_price = 4;</code>
     * @return The totalPrice.
     */
    @Override
    public String getTotalPrice() {
        // Returns the price exactly as stored; no numeric parsing or formatting happens here.
        Object ref = totalPrice_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            totalPrice_ = s;
            return s;
        }
    }

    /**
     * <code>string total_price = 4;</code>
     * @return The bytes for totalPrice.
     */
    @Override
    public ByteString getTotalPriceBytes() {
        // Switching the stored form to ByteString does not change equality, since equals compares
        // the decoded text.
        Object ref = totalPrice_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            totalPrice_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string total_price_label = 5;</code>
     * @return The totalPriceLabel.
     */
    @Override
    public String getTotalPriceLabel() {
        // Lazy decode for totalPriceLabel_, caching the String on first use.
        Object ref = totalPriceLabel_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            totalPriceLabel_ = s;
            return s;
        }
    }

    /**
     * <code>string total_price_label = 5;</code>
     * @return The bytes for totalPriceLabel.
     */
    @Override
    public ByteString getTotalPriceLabelBytes() {
        // Lazy encode for totalPriceLabel_, caching the ByteString on first use.
        Object ref = totalPriceLabel_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            totalPriceLabel_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string total_price_status = 6;</code>
     * @return The totalPriceStatus.
     */
    @Override
    public String getTotalPriceStatus() {
        // Lazy decode for totalPriceStatus_; the value is a free-form string, not checked against
        // any fixed set here.
        Object ref = totalPriceStatus_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            totalPriceStatus_ = s;
            return s;
        }
    }

    /**
     * <code>string total_price_status = 6;</code>
     * @return The bytes for totalPriceStatus.
     */
    @Override
    public ByteString getTotalPriceStatusBytes() {
        // Lazy encode for totalPriceStatus_, caching the ByteString on first use.
        Object ref = totalPriceStatus_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            totalPriceStatus_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string transaction_note = 7;</code>
     * @return The transactionNote.
     */
    @Override
    public String getTransactionNote() {
        // Lazy decode for transactionNote_; an absent note reads as the empty string, never null.
        Object ref = transactionNote_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            transactionNote_ = s;
            return s;
        }
    }

    /**
     * <code>string transaction_note = 7;</code>
     * @return The bytes for transactionNote.
     */
    @Override
    public ByteString getTransactionNoteBytes() {
        // Lazy encode for transactionNote_, caching the ByteString on first use.
        Object ref = transactionNote_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            transactionNote_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string checkout_option = 8;</code>
     * @return The checkoutOption.
     */
    @Override
    public String getCheckoutOption() {
        // Lazy decode for checkoutOption_; the value is kept as text and not checked against a
        // fixed set here.
        Object ref = checkoutOption_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            checkoutOption_ = s;
            return s;
        }
    }

    /**
     * <code>string checkout_option = 8;</code>
     * @return The bytes for checkoutOption.
     */
    @Override
    public ByteString getCheckoutOptionBytes() {
        // Lazy encode for checkoutOption_, caching the ByteString on first use.
        Object ref = checkoutOption_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            checkoutOption_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
     */
    @Override
    public List<DisplayItem> getDisplayItemsList() {
        // Returns the stored list itself; it is unmodifiable, so callers cannot change the message
        // through it.
        return displayItems_;
    }

    /**
     * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
     */
    @Override
    public List<? extends DisplayItemOrBuilder> getDisplayItemsOrBuilderList() {
        // Same list object as getDisplayItemsList, typed for callers that accept either messages
        // or builders.
        return displayItems_;
    }

    /**
     * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
     */
    @Override
    public int getDisplayItemsCount() {
        // Zero when the field was absent, since the list is then the shared empty list.
        return displayItems_.size();
    }

    /**
     * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
     */
    @Override
    public DisplayItem getDisplayItems(int index) {
        // An index outside 0 to count minus 1 throws IndexOutOfBoundsException from the list.
        return displayItems_.get(index);
    }

    /**
     * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
     */
    @Override
    public DisplayItemOrBuilder getDisplayItemsOrBuilder(int index) {
        // Messages are their own OrBuilder view, so this returns the same element as
        // getDisplayItems.
        return displayItems_.get(index);
    }

    @Override
    public final boolean isInitialized() {
        // The check has nothing to verify, so the first call records 1 and every call returns
        // true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields at their empty default are skipped: a message with only transactionId "abc"
        // writes tag 10, length 3 and the three bytes, 5 bytes in all.
        if (!GeneratedMessageV3.isStringEmpty(transactionId_)) {
            // writeString accepts either stored form, writing a ByteString's bytes directly or
            // encoding a String.
            GeneratedMessageV3.writeString(output, 1, transactionId_);
        }
        if (!GeneratedMessageV3.isStringEmpty(currencyCode_)) {
            GeneratedMessageV3.writeString(output, 2, currencyCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(countryCode_)) {
            GeneratedMessageV3.writeString(output, 3, countryCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(totalPrice_)) {
            GeneratedMessageV3.writeString(output, 4, totalPrice_);
        }
        if (!GeneratedMessageV3.isStringEmpty(totalPriceLabel_)) {
            GeneratedMessageV3.writeString(output, 5, totalPriceLabel_);
        }
        if (!GeneratedMessageV3.isStringEmpty(totalPriceStatus_)) {
            GeneratedMessageV3.writeString(output, 6, totalPriceStatus_);
        }
        if (!GeneratedMessageV3.isStringEmpty(transactionNote_)) {
            GeneratedMessageV3.writeString(output, 7, transactionNote_);
        }
        if (!GeneratedMessageV3.isStringEmpty(checkoutOption_)) {
            GeneratedMessageV3.writeString(output, 8, checkoutOption_);
        }
        // Each item is written as its own field-9 entry in list order, which the parse constructor
        // reads back as appended items in the same order.
        for (int i = 0; i < displayItems_.size(); i++) {
            output.writeMessage(9, displayItems_.get(i));
        }
        // Unknown fields go last, so bytes this class could not interpret survive a
        // parse-and-write round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call; the message never changes afterwards, so the
        // cached total stays valid.
        int size = memoizedSize;
        if (size != -1)
            return size;

        size = 0;
        // computeStringSize(1, "abc") counts one tag byte, one length byte and three data bytes,
        // so this adds 5; the skip rule must match writeTo exactly.
        if (!GeneratedMessageV3.isStringEmpty(transactionId_)) {
            size += GeneratedMessageV3.computeStringSize(1, transactionId_);
        }
        if (!GeneratedMessageV3.isStringEmpty(currencyCode_)) {
            size += GeneratedMessageV3.computeStringSize(2, currencyCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(countryCode_)) {
            size += GeneratedMessageV3.computeStringSize(3, countryCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(totalPrice_)) {
            size += GeneratedMessageV3.computeStringSize(4, totalPrice_);
        }
        if (!GeneratedMessageV3.isStringEmpty(totalPriceLabel_)) {
            size += GeneratedMessageV3.computeStringSize(5, totalPriceLabel_);
        }
        if (!GeneratedMessageV3.isStringEmpty(totalPriceStatus_)) {
            size += GeneratedMessageV3.computeStringSize(6, totalPriceStatus_);
        }
        if (!GeneratedMessageV3.isStringEmpty(transactionNote_)) {
            size += GeneratedMessageV3.computeStringSize(7, transactionNote_);
        }
        if (!GeneratedMessageV3.isStringEmpty(checkoutOption_)) {
            size += GeneratedMessageV3.computeStringSize(8, checkoutOption_);
        }
        for (int i = 0; i < displayItems_.size(); i++) {
            // Each item costs its tag, a length prefix and the item's own serialized size.
            size += CodedOutputStream.computeMessageSize(9, displayItems_.get(i));
        }
        // Unknown fields count too, keeping this total equal to what writeTo emits.
        size += unknownFields.getSerializedSize();
        // Stored so later calls, including those made by writeTo callers that size buffers, skip
        // the recomputation.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity short-circuits before any field is decoded.
        if (obj == this) {
            return true;
        }
        // Any other type falls back to the base class comparison.
        if (!(obj instanceof TransactionInfo)) {
            return super.equals(obj);
        }
        TransactionInfo other = (TransactionInfo) obj;

        // Strings are compared as decoded text, so a field held as a ByteString in one message and
        // a String in the other still compares equal.
        if (!getTransactionId()
                .equals(other.getTransactionId()))
            return false;
        if (!getCurrencyCode()
                .equals(other.getCurrencyCode()))
            return false;
        if (!getCountryCode()
                .equals(other.getCountryCode()))
            return false;
        if (!getTotalPrice()
                .equals(other.getTotalPrice()))
            return false;
        if (!getTotalPriceLabel()
                .equals(other.getTotalPriceLabel()))
            return false;
        if (!getTotalPriceStatus()
                .equals(other.getTotalPriceStatus()))
            return false;
        if (!getTransactionNote()
                .equals(other.getTransactionNote()))
            return false;
        if (!getCheckoutOption()
                .equals(other.getCheckoutOption()))
            return false;
        // List equality compares items pairwise in order, so the same items in a different order
        // make the messages unequal.
        if (!getDisplayItemsList()
                .equals(other.getDisplayItemsList()))
            return false;
        // Two messages that differ only in unrecognized fields are still unequal.
        if (!unknownFields.equals(other.unknownFields))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not computed yet; a hash that itself comes out as 0 is simply recomputed on each
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field mixes in its number and then its value, so messages that are equal under
        // equals always produce the same hash.
        int hash = 41;
        // Including the descriptor's hash separates this type from other message types with the
        // same field values.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TRANSACTION_ID_FIELD_NUMBER;
        hash = (53 * hash) + getTransactionId().hashCode();
        hash = (37 * hash) + CURRENCY_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getCurrencyCode().hashCode();
        hash = (37 * hash) + COUNTRY_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getCountryCode().hashCode();
        hash = (37 * hash) + TOTAL_PRICE_FIELD_NUMBER;
        hash = (53 * hash) + getTotalPrice().hashCode();
        hash = (37 * hash) + TOTAL_PRICE_LABEL_FIELD_NUMBER;
        hash = (53 * hash) + getTotalPriceLabel().hashCode();
        hash = (37 * hash) + TOTAL_PRICE_STATUS_FIELD_NUMBER;
        hash = (53 * hash) + getTotalPriceStatus().hashCode();
        hash = (37 * hash) + TRANSACTION_NOTE_FIELD_NUMBER;
        hash = (53 * hash) + getTransactionNote().hashCode();
        hash = (37 * hash) + CHECKOUT_OPTION_FIELD_NUMBER;
        hash = (53 * hash) + getCheckoutOption().hashCode();
        // The list is mixed in only when non-empty, while an empty string still contributes its
        // hash of 0.
        if (getDisplayItemsCount() > 0) {
            hash = (37 * hash) + DISPLAY_ITEMS_FIELD_NUMBER;
            hash = (53 * hash) + getDisplayItemsList().hashCode();
        }
        // Unknown fields are mixed in last, matching their part in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static TransactionInfo parseFrom(
            ByteBuffer data) throws InvalidProtocolBufferException {
        // Every parseFrom overload funnels into PARSER, which builds the message through the
        // stream constructor.
        return PARSER.parseFrom(data);
    }

    public static TransactionInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The registry is passed down to the stream constructor, which rejects null.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransactionInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Parses a complete ByteString as one message.
        return PARSER.parseFrom(data);
    }

    public static TransactionInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Same as the ByteString overload, with an explicit extension registry.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransactionInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Parses the whole array as one message; trailing bytes are read as further fields, not
        // ignored.
        return PARSER.parseFrom(data);
    }

    public static TransactionInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Same as the array overload, with an explicit extension registry.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransactionInfo parseFrom(InputStream input) throws IOException {
        // parseWithIOException reports stream failures as IOException instead of wrapping them in
        // InvalidProtocolBufferException.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TransactionInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        // Same as the InputStream overload, with an explicit extension registry.
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransactionInfo parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix and parses only that many bytes, so several messages can be
        // read in turn from one stream; at end of stream it returns null.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static TransactionInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        // Same length-prefixed read, with an explicit extension registry.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransactionInfo parseFrom(CodedInputStream input) throws IOException {
        // Reads from an existing CodedInputStream, letting callers parse several values from one
        // stream.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TransactionInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        // Same as the CodedInputStream overload, with an explicit extension registry.
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Returns a fresh, empty builder unrelated to this message's values.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starts from the empty default instance, so every field begins unset.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TransactionInfo prototype) {
        // Copies a prototype through mergeFrom, so only its non-empty strings and its items are
        // taken.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance skips the merge, since merging it would change nothing; any other
        // message is copied into a new Builder.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        // The parent link lets a nested builder notify its owner when it changes.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code ru.tornetia.sdk.model.TransactionInfo}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:ru.tornetia.sdk.model.TransactionInfo)
            TransactionInfoOrBuilder {
        /**
         * Builder keeps its own mutable copy of every field and shares the message's descriptor
         * from Mobile.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return Mobile.internal_static_pbv1_TransactionInfo_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Uses the same accessor table as the message class, so reflective access works on
            // both.
            return Mobile.internal_static_pbv1_TransactionInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(TransactionInfo.class, TransactionInfo.Builder.class);
        }

        // Construct using TransactionInfo.newBuilder()
        private Builder() {
            // A standalone builder, with no parent to notify.
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            // A nested builder reports changes to the given parent.
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When alwaysUseFieldBuilders is set, the list starts out inside a
            // RepeatedFieldBuilderV3 instead of a plain list.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getDisplayItemsFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // The base class clears unknown fields; the lines below reset every field this class
            // owns.
            super.clear();
            transactionId_ = "";
            currencyCode_ = "";
            countryCode_ = "";
            totalPrice_ = "";
            totalPriceLabel_ = "";
            totalPriceStatus_ = "";
            transactionNote_ = "";
            checkoutOption_ = "";
            // In plain-list mode the list returns to the shared empty list and the ownership bit
            // is cleared; in field-builder mode the field builder empties itself.
            if (displayItemsBuilder_ == null) {
                displayItems_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                displayItemsBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return Mobile.internal_static_pbv1_TransactionInfo_descriptor;
        }

        @Override
        public TransactionInfo getDefaultInstanceForType() {
            return TransactionInfo.getDefaultInstance();
        }

        @Override
        public TransactionInfo build() {
            // With isInitialized always true, build never throws and returns the same result as
            // buildPartial.
            TransactionInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public TransactionInfo buildPartial() {
            // The new message gets its values by assignment in the two helpers that follow.
            TransactionInfo result = new TransactionInfo(this);
            // Repeated fields go first so the list is frozen before the message can be seen.
            buildPartialRepeatedFields(result);
            buildPartial0(result);
            // Lets the base class record that a message was built from this builder's current
            // state.
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(TransactionInfo result) {
            // In plain-list mode the builder and the result may share one list object after this
            // step.
            if (displayItemsBuilder_ == null) {
                // Freezing the list and clearing the bit makes the next edit on this builder copy
                // it first, so the built message, which now shares it, never changes.
                if (((bitField0_ & 0x00000001) != 0)) {
                    displayItems_ = Collections.unmodifiableList(displayItems_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.displayItems_ = displayItems_;
            } else {
                // The field builder produces its own immutable list, building any nested
                // DisplayItem builders.
                result.displayItems_ = displayItemsBuilder_.build();
            }
        }

        private void buildPartial0(TransactionInfo result) {
            // Copies the stored objects as they are, String or ByteString, so building does no
            // encoding or decoding.
            result.transactionId_ = transactionId_;
            result.currencyCode_ = currencyCode_;
            result.countryCode_ = countryCode_;
            result.totalPrice_ = totalPrice_;
            result.totalPriceLabel_ = totalPriceLabel_;
            result.totalPriceStatus_ = totalPriceStatus_;
            result.transactionNote_ = transactionNote_;
            result.checkoutOption_ = checkoutOption_;
        }

        @Override
        public Builder clone() {
            // This and the overrides below delegate to the base class unchanged and narrow the
            // return type to Builder so calls chain.
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index,
                Object value) {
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
            // A TransactionInfo takes the typed path with its field rules; any other message goes
            // through the base class's reflective merge.
            if (other instanceof TransactionInfo) {
                return mergeFrom((TransactionInfo) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(TransactionInfo other) {
            // Merging the shared default instance changes nothing, so it returns early.
            if (other == TransactionInfo.getDefaultInstance())
                return this;
            // Only non-empty strings overwrite, so a merge never clears a field: a builder holding
            // currencyCode "EUR" merged with a message whose currencyCode is empty keeps "EUR".
            if (!other.getTransactionId().isEmpty()) {
                // Takes the raw stored object, String or ByteString, avoiding a conversion.
                transactionId_ = other.transactionId_;
                onChanged();
            }
            // Same overwrite-if-non-empty rule for currencyCode.
            if (!other.getCurrencyCode().isEmpty()) {
                currencyCode_ = other.currencyCode_;
                onChanged();
            }
            // Same rule for countryCode; the other message's empty value never replaces this
            // builder's.
            if (!other.getCountryCode().isEmpty()) {
                countryCode_ = other.countryCode_;
                onChanged();
            }
            // Same rule for totalPrice.
            if (!other.getTotalPrice().isEmpty()) {
                totalPrice_ = other.totalPrice_;
                onChanged();
            }
            // Same rule for totalPriceLabel.
            if (!other.getTotalPriceLabel().isEmpty()) {
                totalPriceLabel_ = other.totalPriceLabel_;
                onChanged();
            }
            // Same rule for totalPriceStatus.
            if (!other.getTotalPriceStatus().isEmpty()) {
                totalPriceStatus_ = other.totalPriceStatus_;
                onChanged();
            }
            // Same rule for transactionNote.
            if (!other.getTransactionNote().isEmpty()) {
                transactionNote_ = other.transactionNote_;
                onChanged();
            }
            // Same rule for checkoutOption.
            if (!other.getCheckoutOption().isEmpty()) {
                checkoutOption_ = other.checkoutOption_;
                onChanged();
            }
            // Items are appended, not replaced: a builder holding 2 items merged with a message
            // holding 3 ends with 5, its own first.
            if (displayItemsBuilder_ == null) {
                if (!other.displayItems_.isEmpty()) {
                    // With no items of its own, the builder shares the other message's
                    // unmodifiable list and clears the ownership bit, so a later edit copies it
                    // before changing anything.
                    if (displayItems_.isEmpty()) {
                        displayItems_ = other.displayItems_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // Otherwise the builder's list is made private and the other items are
                        // added after the existing ones.
                        ensureDisplayItemsIsMutable();
                        displayItems_.addAll(other.displayItems_);
                    }
                    onChanged();
                }
            } else {
                if (!other.displayItems_.isEmpty()) {
                    // An empty field builder is discarded and the other list adopted, and a field
                    // builder is recreated only when alwaysUseFieldBuilders forces one.
                    if (displayItemsBuilder_.isEmpty()) {
                        displayItemsBuilder_.dispose();
                        displayItemsBuilder_ = null;
                        displayItems_ = other.displayItems_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        displayItemsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getDisplayItemsFieldBuilder() : null;
                    } else {
                        // With items already present in the field builder, the other items are
                        // appended to it.
                        displayItemsBuilder_.addAllMessages(other.displayItems_);
                    }
                }
            }
            // Unknown fields from both sides are combined rather than replaced.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            // parsePartialFrom runs the stream constructor, then mergeFrom applies the result with
            // the usual rules: parsed strings overwrite only when non-empty and parsed items are
            // appended.
            TransactionInfo parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was parsed before the failure
                parsedMessage = (TransactionInfo) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            // On success the parsed fields have been merged by the finally block above.
            return this;
        }

        // Bit 0x00000001 marks displayItems_ as a private mutable copy
        private int bitField0_;

        /**
         * Stored String or ByteString like the message field, but not volatile, unlike it.
         */
        private Object transactionId_ = "";

        /**
         * <code>string transaction_id = 1;</code>
         * @return The transactionId.
         */
        public String getTransactionId() {
            // Decodes and caches on first text access, the same as the message getter.
            Object ref = transactionId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                transactionId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string transaction_id = 1;</code>
         * @return The bytes for transactionId.
         */
        public ByteString getTransactionIdBytes() {
            // Encodes and caches on first byte access.
            Object ref = transactionId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                transactionId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string transaction_id = 1;</code>
         * @param value The transactionId to set.
         * @return This builder for chaining.
         */
        public Builder setTransactionId(String value) {
            // Null is rejected; the empty string is how the field is unset, and writeTo then omits
            // it.
            if (value == null) {
                throw new NullPointerException();
            }
            // onChanged below tells a parent builder, if any, that this builder's state moved.
            transactionId_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string transaction_id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearTransactionId() {
            // Resets to the default instance's value, the empty string.
            transactionId_ = getDefaultInstance().getTransactionId();
            onChanged();
            return this;
        }

        /**
         * <code>string transaction_id = 1;</code>
         * @param value The bytes for transactionId to set.
         * @return This builder for chaining.
         */
        public Builder setTransactionIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected here, keeping the rule that a stored ByteString always
            // decodes to valid text.
            checkByteStringIsUtf8(value);
            transactionId_ = value;
            onChanged();
            return this;
        }

        private Object currencyCode_ = "";

        /**
         * <code>string currency_code = 2;</code>
         * @return The currencyCode.
         */
        public String getCurrencyCode() {
            // Lazy decode for the builder's currencyCode_.
            Object ref = currencyCode_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                currencyCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string currency_code = 2;</code>
         * @return The bytes for currencyCode.
         */
        public ByteString getCurrencyCodeBytes() {
            // Lazy encode for the builder's currencyCode_.
            Object ref = currencyCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                currencyCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string currency_code = 2;</code>
         * @param value The currencyCode to set.
         * @return This builder for chaining.
         */
        public Builder setCurrencyCode(String value) {
            // Any non-null value is accepted as is; no format check on currency codes is made
            // here.
            if (value == null) {
                throw new NullPointerException();
            }
            currencyCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string currency_code = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearCurrencyCode() {
            // Returns the field to the empty default, so a later merge from another message can
            // fill it again.
            currencyCode_ = getDefaultInstance().getCurrencyCode();
            onChanged();
            return this;
        }

        /**
         * <code>string currency_code = 2;</code>
         * @param value The bytes for currencyCode to set.
         * @return This builder for chaining.
         */
        public Builder setCurrencyCodeBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them.
            checkByteStringIsUtf8(value);
            currencyCode_ = value;
            onChanged();
            return this;
        }

        private Object countryCode_ = "";

        /**
         * <code>string country_code = 3;</code>
         * @return The countryCode.
         */
        public String getCountryCode() {
            // Lazy decode for the builder's countryCode_.
            Object ref = countryCode_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                countryCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string country_code = 3;</code>
         * @return The bytes for countryCode.
         */
        public ByteString getCountryCodeBytes() {
            // Lazy encode for the builder's countryCode_.
            Object ref = countryCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                countryCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string country_code = 3;</code>
         * @param value The countryCode to set.
         * @return This builder for chaining.
         */
        public Builder setCountryCode(String value) {
            // Null is rejected; the text itself is stored without validation.
            if (value == null) {
                throw new NullPointerException();
            }
            countryCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string country_code = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearCountryCode() {
            // Resets countryCode to the empty default.
            countryCode_ = getDefaultInstance().getCountryCode();
            onChanged();
            return this;
        }

        /**
         * <code>string country_code = 3;</code>
         * @param value The bytes for countryCode to set.
         * @return This builder for chaining.
         */
        public Builder setCountryCodeBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them.
            checkByteStringIsUtf8(value);
            countryCode_ = value;
            onChanged();
            return this;
        }

        private Object totalPrice_ = "";

        /**
         * <code>string total_price = 4;</code>
         * @return The totalPrice.
         */
        public String getTotalPrice() {
            // Lazy decode for the builder's totalPrice_.
            Object ref = totalPrice_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                totalPrice_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string total_price = 4;</code>
         * @return The bytes for totalPrice.
         */
        public ByteString getTotalPriceBytes() {
            // Lazy encode for the builder's totalPrice_.
            Object ref = totalPrice_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                totalPrice_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string total_price = 4;</code>
         * @param value The totalPrice to set.
         * @return This builder for chaining.
         */
        public Builder setTotalPrice(String value) {
            // The price is stored as given; "0" and "" are different values, and only "" is
            // omitted by writeTo.
            if (value == null) {
                throw new NullPointerException();
            }
            totalPrice_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string total_price = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearTotalPrice() {
            // Resets totalPrice to the empty default.
            totalPrice_ = getDefaultInstance().getTotalPrice();
            onChanged();
            return this;
        }

        /**
         * <code>string total_price = 4;</code>
         * @param value The bytes for totalPrice to set.
         * @return This builder for chaining.
         */
        public Builder setTotalPriceBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them.
            checkByteStringIsUtf8(value);
            totalPrice_ = value;
            onChanged();
            return this;
        }

        private Object totalPriceLabel_ = "";

        /**
         * <code>string total_price_label = 5;</code>
         * @return The totalPriceLabel.
         */
        public String getTotalPriceLabel() {
            // Lazy decode for the builder's totalPriceLabel_.
            Object ref = totalPriceLabel_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                totalPriceLabel_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string total_price_label = 5;</code>
         * @return The bytes for totalPriceLabel.
         */
        public ByteString getTotalPriceLabelBytes() {
            // Lazy encode for the builder's totalPriceLabel_.
            Object ref = totalPriceLabel_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                totalPriceLabel_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string total_price_label = 5;</code>
         * @param value The totalPriceLabel to set.
         * @return This builder for chaining.
         */
        public Builder setTotalPriceLabel(String value) {
            // Null is rejected; any other string is stored unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            totalPriceLabel_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string total_price_label = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearTotalPriceLabel() {
            // Resets totalPriceLabel to the empty default.
            totalPriceLabel_ = getDefaultInstance().getTotalPriceLabel();
            onChanged();
            return this;
        }

        /**
         * <code>string total_price_label = 5;</code>
         * @param value The bytes for totalPriceLabel to set.
         * @return This builder for chaining.
         */
        public Builder setTotalPriceLabelBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them.
            checkByteStringIsUtf8(value);
            totalPriceLabel_ = value;
            onChanged();
            return this;
        }

        private Object totalPriceStatus_ = "";

        /**
         * <code>string total_price_status = 6;</code>
         * @return The totalPriceStatus.
         */
        public String getTotalPriceStatus() {
            // Lazy decode for the builder's totalPriceStatus_.
            Object ref = totalPriceStatus_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                totalPriceStatus_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string total_price_status = 6;</code>
         * @return The bytes for totalPriceStatus.
         */
        public ByteString getTotalPriceStatusBytes() {
            // Lazy encode for the builder's totalPriceStatus_.
            Object ref = totalPriceStatus_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                totalPriceStatus_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string total_price_status = 6;</code>
         * @param value The totalPriceStatus to set.
         * @return This builder for chaining.
         */
        public Builder setTotalPriceStatus(String value) {
            // Null is rejected; any other string is stored unchanged, with no check against
            // allowed statuses.
            if (value == null) {
                throw new NullPointerException();
            }
            totalPriceStatus_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string total_price_status = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearTotalPriceStatus() {
            // Resets totalPriceStatus to the empty default.
            totalPriceStatus_ = getDefaultInstance().getTotalPriceStatus();
            onChanged();
            return this;
        }

        /**
         * <code>string total_price_status = 6;</code>
         * @param value The bytes for totalPriceStatus to set.
         * @return This builder for chaining.
         */
        public Builder setTotalPriceStatusBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them.
            checkByteStringIsUtf8(value);
            totalPriceStatus_ = value;
            onChanged();
            return this;
        }

        private Object transactionNote_ = "";

        /**
         * <code>string transaction_note = 7;</code>
         * @return The transactionNote.
         */
        public String getTransactionNote() {
            // Lazy decode for the builder's transactionNote_.
            Object ref = transactionNote_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                transactionNote_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string transaction_note = 7;</code>
         * @return The bytes for transactionNote.
         */
        public ByteString getTransactionNoteBytes() {
            // Lazy encode for the builder's transactionNote_.
            Object ref = transactionNote_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                transactionNote_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string transaction_note = 7;</code>
         * @param value The transactionNote to set.
         * @return This builder for chaining.
         */
        public Builder setTransactionNote(String value) {
            // Null is rejected; any other string, including a long one, is stored unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            transactionNote_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string transaction_note = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearTransactionNote() {
            // Resets transactionNote to the empty default.
            transactionNote_ = getDefaultInstance().getTransactionNote();
            onChanged();
            return this;
        }

        /**
         * <code>string transaction_note = 7;</code>
         * @param value The bytes for transactionNote to set.
         * @return This builder for chaining.
         */
        public Builder setTransactionNoteBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them.
            checkByteStringIsUtf8(value);
            transactionNote_ = value;
            onChanged();
            return this;
        }

        private Object checkoutOption_ = "";

        /**
         * <code>string checkout_option = 8;</code>
         * @return The checkoutOption.
         */
        public String getCheckoutOption() {
            // Lazy decode for the builder's checkoutOption_.
            Object ref = checkoutOption_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                checkoutOption_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string checkout_option = 8;</code>
         * @return The bytes for checkoutOption.
         */
        public ByteString getCheckoutOptionBytes() {
            // Lazy encode for the builder's checkoutOption_.
            Object ref = checkoutOption_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                checkoutOption_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string checkout_option = 8;</code>
         * @param value The checkoutOption to set.
         * @return This builder for chaining.
         */
        public Builder setCheckoutOption(String value) {
            // Null is rejected; any other string is stored unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            checkoutOption_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string checkout_option = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearCheckoutOption() {
            // Resets checkoutOption to the empty default.
            checkoutOption_ = getDefaultInstance().getCheckoutOption();
            onChanged();
            return this;
        }

        /**
         * <code>string checkout_option = 8;</code>
         * @param value The bytes for checkoutOption to set.
         * @return This builder for chaining.
         */
        public Builder setCheckoutOptionBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them.
            checkByteStringIsUtf8(value);
            checkoutOption_ = value;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared empty list; the ownership bit stays clear until
         * ensureDisplayItemsIsMutable makes a private copy.
         */
        private List<DisplayItem> displayItems_ = Collections.emptyList();

        private void ensureDisplayItemsIsMutable() {
            // Copy-on-write: the first edit copies into a new ArrayList and sets the bit, and
            // later edits reuse it; after mergeFrom adopts another message's list, the next add
            // copies rather than touching that message.
            if (!((bitField0_ & 0x00000001) != 0)) {
                displayItems_ = new ArrayList<DisplayItem>(displayItems_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Null until nested builders are requested; once set, displayItems_ is null and every list
         * operation goes through it, which is why each method below branches on it.
         */
        private RepeatedFieldBuilderV3<DisplayItem, DisplayItem.Builder, DisplayItemOrBuilder> displayItemsBuilder_;

        /**
         * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
         */
        public List<DisplayItem> getDisplayItemsList() {
            if (displayItemsBuilder_ == null) {
                // Wrapped so callers cannot edit the builder's list directly and bypass the
                // copy-on-write step.
                return Collections.unmodifiableList(displayItems_);
            } else {
                // In field-builder mode the list reflects nested builders as built messages.
                return displayItemsBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
         */
        public int getDisplayItemsCount() {
            if (displayItemsBuilder_ == null) {
                // Counts the plain list or the field builder, whichever currently holds the items.
                return displayItems_.size();
            } else {
                return displayItemsBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
         */
        public DisplayItem getDisplayItems(int index) {
            if (displayItemsBuilder_ == null) {
                // An index outside 0 to count minus 1 throws IndexOutOfBoundsException.
                return displayItems_.get(index);
            } else {
                return displayItemsBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
         */
        public Builder setDisplayItems(
                int index,
                DisplayItem value) {
            if (displayItemsBuilder_ == null) {
                // Null elements are refused, so the built list never holds null.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDisplayItemsIsMutable();
                // Replaces the item at index; the list size does not change.
                displayItems_.set(index, value);
                onChanged();
            } else {
                displayItemsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
         */
        public Builder setDisplayItems(
                int index,
                DisplayItem.Builder builderForValue) {
            if (displayItemsBuilder_ == null) {
                ensureDisplayItemsIsMutable();
                // builderForValue is built now, so later changes to that builder do not reach this
                // list.
                displayItems_.set(index, builderForValue.build());
                onChanged();
            } else {
                // Same snapshot rule in field-builder mode: the built message is stored, not the
                // builder.
                displayItemsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
         */
        public Builder addDisplayItems(DisplayItem value) {
            if (displayItemsBuilder_ == null) {
                // Null elements are refused before the list is copied or touched.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDisplayItemsIsMutable();
                // Appends at the end, after any items copied in by a merge.
                displayItems_.add(value);
                onChanged();
            } else {
                displayItemsBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
         */
        public Builder addDisplayItems(
                int index,
                DisplayItem value) {
            if (displayItemsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDisplayItemsIsMutable();
                // Valid indexes run from 0 to count inclusive; an index equal to count appends,
                // and later items shift up by one.
                displayItems_.add(index, value);
                onChanged();
            } else {
                displayItemsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
         */
        public Builder addDisplayItems(
                DisplayItem.Builder builderForValue) {
            if (displayItemsBuilder_ == null) {
                ensureDisplayItemsIsMutable();
                // Builds the given builder immediately and appends the result.
                displayItems_.add(builderForValue.build());
                onChanged();
            } else {
                displayItemsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
         */
        public Builder addDisplayItems(
                int index,
                DisplayItem.Builder builderForValue) {
            if (displayItemsBuilder_ == null) {
                ensureDisplayItemsIsMutable();
                // Builds immediately and inserts at index, shifting later items up.
                displayItems_.add(index, builderForValue.build());
                onChanged();
            } else {
                displayItemsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
         */
        public Builder addAllDisplayItems(
                Iterable<? extends DisplayItem> values) {
            if (displayItemsBuilder_ == null) {
                ensureDisplayItemsIsMutable();
                // AbstractMessageLite.Builder.addAll adds each value in iteration order and
                // rejects null elements.
                AbstractMessageLite.Builder.addAll(
                        values, displayItems_);
                onChanged();
            } else {
                displayItemsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
         */
        public Builder clearDisplayItems() {
            if (displayItemsBuilder_ == null) {
                // Returns to the shared empty list rather than clearing it in place, since that
                // list may be shared with a built message.
                displayItems_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                displayItemsBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
         */
        public Builder removeDisplayItems(int index) {
            if (displayItemsBuilder_ == null) {
                ensureDisplayItemsIsMutable();
                // Later items shift down by one; an index outside 0 to count minus 1 throws
                // IndexOutOfBoundsException.
                displayItems_.remove(index);
                onChanged();
            } else {
                displayItemsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
         */
        public DisplayItem.Builder getDisplayItemsBuilder(
                int index) {
            // Forces the switch to the field builder, so from then on all list access goes through
            // displayItemsBuilder_.
            return getDisplayItemsFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
         */
        public DisplayItemOrBuilder getDisplayItemsOrBuilder(
                int index) {
            if (displayItemsBuilder_ == null) {
                // In plain-list mode the stored message is itself the OrBuilder view.
                return displayItems_.get(index);
            } else {
                return displayItemsBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
         */
        public List<? extends DisplayItemOrBuilder> getDisplayItemsOrBuilderList() {
            if (displayItemsBuilder_ != null) {
                // In field-builder mode the view shows nested builders as they currently stand.
                return displayItemsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(displayItems_);
            }
        }

        /**
         * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
         */
        public DisplayItem.Builder addDisplayItemsBuilder() {
            // Appends a builder seeded with the empty DisplayItem; edits to it appear in the list
            // the next time this builder is built.
            return getDisplayItemsFieldBuilder().addBuilder(
                    DisplayItem.getDefaultInstance());
        }

        /**
         * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
         */
        public DisplayItem.Builder addDisplayItemsBuilder(
                int index) {
            // Inserts a new empty item builder at index, shifting later items up.
            return getDisplayItemsFieldBuilder().addBuilder(
                    index, DisplayItem.getDefaultInstance());
        }

        /**
         * <code>repeated .pbv1.DisplayItem display_items = 9;</code>
         */
        public List<DisplayItem.Builder> getDisplayItemsBuilderList() {
            // Switches to field-builder mode and returns a live view of every item as a builder.
            return getDisplayItemsFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<DisplayItem, DisplayItem.Builder, DisplayItemOrBuilder> getDisplayItemsFieldBuilder() {
            if (displayItemsBuilder_ == null) {
                // Hands over the current list and whether this builder owns it, so the field
                // builder copies only when it must; the parent link lets edits in nested builders
                // mark this builder changed.
                displayItemsBuilder_ = new RepeatedFieldBuilderV3<DisplayItem, DisplayItem.Builder, DisplayItemOrBuilder>(displayItems_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // Dropping the plain list leaves the field builder as the only holder of the
                // items, so no stale list can be read.
                displayItems_ = null;
            }
            return displayItemsBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the builder's unknown fields outright.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Combines the given unknown fields with those already held.
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:ru.tornetia.sdk.model.TransactionInfo)
    }

    // @@protoc_insertion_point(class_scope:ru.tornetia.sdk.model.TransactionInfo)
    private static final TransactionInfo DEFAULT_INSTANCE;
    static {
        // Built once at class load with empty fields; newBuilder, toBuilder and mergeFrom compare
        // against this exact instance.
        DEFAULT_INSTANCE = new TransactionInfo();
    }

    public static TransactionInfo getDefaultInstance() {
        // Every call returns the same shared instance.
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload ends here, and each call builds a new
     * message from the stream.
     */
    private static final Parser<TransactionInfo> PARSER = new AbstractParser<TransactionInfo>() {
        @Override
        public TransactionInfo parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new TransactionInfo(input, extensionRegistry);
        }
    };

    public static Parser<TransactionInfo> parser() {
        // The same parser instance serves every caller.
        return PARSER;
    }

    @Override
    public Parser<TransactionInfo> getParserForType() {
        // Lets library code parse this type without knowing the class.
        return PARSER;
    }

    @Override
    public TransactionInfo getDefaultInstanceForType() {
        // Matches getDefaultInstance, so reflective and typed callers see the same empty message.
        return DEFAULT_INSTANCE;
    }

}
