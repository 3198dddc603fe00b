/*
 * Defines an immutable protobuf message that holds ten text fields of an address record (a name,
 * three address lines, locality, administrative area, country code, postal code, sorting code and
 * phone number) together with a mutable Builder that produces it. Bytes come in through PARSER,
 * whose stream constructor decodes tags into the fields and keeps unrecognised ones in an
 * unknown-field set; writeTo and getSerializedSize walk the same fields in field-number order to
 * encode them again. Each field is stored as either a String or a UTF-8 ByteString, and the
 * accessors convert lazily between the two and cache the result in place. Builders start from
 * DEFAULT_INSTANCE, where every field is the empty string, and build() copies the builder's field
 * references into a new message. Descriptor and reflection tables are taken from static members of
 * Mobile, so that class must be initialised before reflective access works.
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
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Every field is proto3 string-typed with an empty-string default, so "unset" and "empty" cannot
 * be told apart: an empty value is never written and never overwrites anything on merge.
 */
public final class Address extends
        GeneratedMessageV3 implements
        AddressOrBuilder {
    /**
     * Wire field numbers, one per field; hashCode mixes these same constants, and the case labels
     * in the parsing constructor are each of them shifted left three bits with wire type 2 added.
     */
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int ADDRESS1_FIELD_NUMBER = 2;
    public static final int ADDRESS2_FIELD_NUMBER = 3;
    public static final int ADDRESS3_FIELD_NUMBER = 4;
    public static final int LOCALITY_FIELD_NUMBER = 5;
    public static final int ADMINISTRATIVE_AREA_FIELD_NUMBER = 6;
    public static final int COUNTRY_CODE_FIELD_NUMBER = 7;
    public static final int POSTAL_CODE_FIELD_NUMBER = 8;
    public static final int SORTING_CODE_FIELD_NUMBER = 9;
    public static final int PHONE_NUMBER_FIELD_NUMBER = 10;
    /**
     * Fixed at zero, so Java serialization compatibility depends on the superclass rather than on
     * this class's shape.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message built with the no-argument constructor; newBuilder and toBuilder
     * compare against it by identity to skip merging.
     */
    private static final Address DEFAULT_INSTANCE = new Address();
    /**
     * parsePartialFrom does no initialization check itself; the parseFrom helpers that the
     * library's AbstractParser supplies call it and then check isInitialized, which for this
     * message always passes.
     */
    private static final Parser<Address> PARSER = new AbstractParser<Address>() {
        @Override
        public Address parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Address(input, extensionRegistry);
        }
    };

    /**
     * Tri-state cache: -1 means not yet computed, 1 means initialized; only 1 is ever assigned
     * here.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Each of these ten fields holds either a String or a ByteString; volatile makes the cached
     * conversion written by one getter visible to other threads reading the same message.
     */
    private volatile Object name_;
    private volatile Object address1_;
    private volatile Object address2_;
    private volatile Object address3_;
    private volatile Object locality_;
    private volatile Object administrativeArea_;
    private volatile Object countryCode_;
    private volatile Object postalCode_;
    private volatile Object sortingCode_;
    private volatile Object phoneNumber_;

    /**
     * Sets all fields to the empty string so that a message with nothing set on the wire reads
     * back as empty strings, never null.
     */
    private Address() {
        name_ = "";
        address1_ = "";
        address2_ = "";
        address3_ = "";
        locality_ = "";
        administrativeArea_ = "";
        countryCode_ = "";
        postalCode_ = "";
        sortingCode_ = "";
        phoneNumber_ = "";
    }

    /**
     * Used only by Builder.buildPartial, which assigns the ten fields right after this call; the
     * superclass constructor receives the builder itself.
     */
    private Address(
            GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Lets the reflection machinery in the superclass create a fresh empty instance without
     * calling the private constructor directly.
     */
    @Override
    protected Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Address();
    }

    /**
     * Returns the set fixed at the end of parsing or handed over from the builder; it is never
     * null once construction has finished.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until end of input and fills the fields; when a tag appears more than once, the
     * later value replaces the earlier one. A null registry is rejected up front even when no
     * extensions would be consulted.
     */
    private Address(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects every field whose tag is not one of the ten known ones, so writeTo can emit
        // them again unchanged.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input, which is what ends the loop in the normal
                // case.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2 (length-delimited): 1 shifted left by 3
                    // gives 8, plus 2 gives 10; field 2 gives 18, field 3 gives 26, and so on in
                    // steps of 8.
                    case 10: {
                        // Throws InvalidProtocolBufferException if the bytes are not valid UTF-8,
                        // so a parsed message only ever holds well-formed strings.
                        name_ = input.readStringRequireUtf8();

                        break;
                    }
                    case 18: {
                        address1_ = input.readStringRequireUtf8();

                        break;
                    }
                    case 26: {
                        address2_ = input.readStringRequireUtf8();

                        break;
                    }
                    case 34: {
                        address3_ = input.readStringRequireUtf8();

                        break;
                    }
                    case 42: {
                        locality_ = input.readStringRequireUtf8();

                        break;
                    }
                    case 50: {
                        administrativeArea_ = input.readStringRequireUtf8();

                        break;
                    }
                    case 58: {
                        countryCode_ = input.readStringRequireUtf8();

                        break;
                    }
                    case 66: {
                        postalCode_ = input.readStringRequireUtf8();

                        break;
                    }
                    case 74: {
                        sortingCode_ = input.readStringRequireUtf8();

                        break;
                    }
                    // Field 10: 10 shifted left by 3 is 80, plus 2 is 82.
                    case 82: {
                        phoneNumber_ = input.readStringRequireUtf8();

                        break;
                    }
                    // Covers unknown field numbers and known numbers carrying an unexpected wire
                    // type; parseUnknownField returns false on an end-group tag, which stops
                    // parsing.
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
            // Attaches the partly filled message so a caller such as Builder.mergeFrom can still
            // recover the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            // Converts to the same checked exception type so callers only have to handle one kind
            // of parse failure.
            throw e.asInvalidProtocolBufferException()
                    .setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain stream errors are wrapped too, again carrying the partial message.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure so that even an unfinished message has a non-null
            // unknown-field set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Comes from Mobile's static state; reflection-based calls such as getField depend on it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return Mobile.internal_static_pbv1_Address_descriptor;
    }

    public static Address getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Address> parser() {
        return PARSER;
    }

    /**
     * The accessor table is initialised lazily on first use and binds the reflective field names
     * to this class and its Builder.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Mobile.internal_static_pbv1_Address_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Address.class, Address.Builder.class);
    }

    /**
     * If the field still holds the raw ByteString from parsing, it is decoded once and the String
     * is stored back, so later calls return the same String without decoding again.
     */
    @Override
    public String getName() {
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // The cast cannot fail: every path that sets the field stores either a String or a
            // ByteString.
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            name_ = s;
            return s;
        }
    }

    /**
     * Mirror of getName: a String is encoded to UTF-8 once and the ByteString is cached in its
     * place, so getName will decode it again if called afterwards.
     */
    @Override
    public ByteString getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Same lazy String caching as getName; the remaining getters down to getPhoneNumber follow
     * this pattern field by field.
     */
    @Override
    public String getAddress1() {
        Object ref = address1_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            address1_ = s;
            return s;
        }
    }

    @Override
    public ByteString getAddress1Bytes() {
        Object ref = address1_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            address1_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getAddress2() {
        Object ref = address2_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            address2_ = s;
            return s;
        }
    }

    @Override
    public ByteString getAddress2Bytes() {
        Object ref = address2_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            address2_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getAddress3() {
        Object ref = address3_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            address3_ = s;
            return s;
        }
    }

    @Override
    public ByteString getAddress3Bytes() {
        Object ref = address3_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            address3_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Locality is read and cached in exactly the same way; an unset value comes back as the empty
     * string, never null.
     */
    @Override
    public String getLocality() {
        Object ref = locality_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            locality_ = s;
            return s;
        }
    }

    @Override
    public ByteString getLocalityBytes() {
        Object ref = locality_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            locality_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getAdministrativeArea() {
        Object ref = administrativeArea_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            administrativeArea_ = s;
            return s;
        }
    }

    @Override
    public ByteString getAdministrativeAreaBytes() {
        Object ref = administrativeArea_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            administrativeArea_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getCountryCode() {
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

    @Override
    public ByteString getCountryCodeBytes() {
        Object ref = countryCode_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            countryCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getPostalCode() {
        Object ref = postalCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            postalCode_ = s;
            return s;
        }
    }

    @Override
    public ByteString getPostalCodeBytes() {
        Object ref = postalCode_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            postalCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getSortingCode() {
        Object ref = sortingCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            sortingCode_ = s;
            return s;
        }
    }

    @Override
    public ByteString getSortingCodeBytes() {
        Object ref = sortingCode_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            sortingCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getPhoneNumber() {
        Object ref = phoneNumber_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            phoneNumber_ = s;
            return s;
        }
    }

    /**
     * Last of the byte accessors; writeTo and getSerializedSize pass whichever form is currently
     * cached straight to the library helpers.
     */
    @Override
    public ByteString getPhoneNumberBytes() {
        Object ref = phoneNumber_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            phoneNumber_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * No field is required, so after the first call this always returns true; build() and the
     * parser's checks therefore never reject an Address.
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
     * Writes the fields in ascending field-number order and skips any that are empty, then appends
     * the preserved unknown fields so a round trip keeps data this class does not understand.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // isStringEmpty accepts either a String or a ByteString, which is why the raw field object
        // is passed rather than the getter result.
        if (!GeneratedMessageV3.isStringEmpty(name_)) {
            GeneratedMessageV3.writeString(output, 1, name_);
        }
        if (!GeneratedMessageV3.isStringEmpty(address1_)) {
            GeneratedMessageV3.writeString(output, 2, address1_);
        }
        if (!GeneratedMessageV3.isStringEmpty(address2_)) {
            GeneratedMessageV3.writeString(output, 3, address2_);
        }
        if (!GeneratedMessageV3.isStringEmpty(address3_)) {
            GeneratedMessageV3.writeString(output, 4, address3_);
        }
        if (!GeneratedMessageV3.isStringEmpty(locality_)) {
            GeneratedMessageV3.writeString(output, 5, locality_);
        }
        if (!GeneratedMessageV3.isStringEmpty(administrativeArea_)) {
            GeneratedMessageV3.writeString(output, 6, administrativeArea_);
        }
        if (!GeneratedMessageV3.isStringEmpty(countryCode_)) {
            GeneratedMessageV3.writeString(output, 7, countryCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(postalCode_)) {
            GeneratedMessageV3.writeString(output, 8, postalCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(sortingCode_)) {
            GeneratedMessageV3.writeString(output, 9, sortingCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(phoneNumber_)) {
            GeneratedMessageV3.writeString(output, 10, phoneNumber_);
        }
        // Unknown fields always come last, after all known fields, whatever their number.
        getUnknownFields().writeTo(output);
    }

    /**
     * The result is cached in memoizedSize; this is only valid because the message's content
     * cannot change after construction.
     */
    @Override
    public int getSerializedSize() {
        // -1 is the superclass's "not yet computed" marker.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!GeneratedMessageV3.isStringEmpty(name_)) {
            // Size per field is one tag byte, a varint length and the UTF-8 bytes; for example a
            // name of "Ann" costs 1 + 1 + 3 = 5 bytes, and a 200-byte string needs 2 length bytes,
            // giving 203.
            size += GeneratedMessageV3.computeStringSize(1, name_);
        }
        if (!GeneratedMessageV3.isStringEmpty(address1_)) {
            size += GeneratedMessageV3.computeStringSize(2, address1_);
        }
        if (!GeneratedMessageV3.isStringEmpty(address2_)) {
            size += GeneratedMessageV3.computeStringSize(3, address2_);
        }
        if (!GeneratedMessageV3.isStringEmpty(address3_)) {
            size += GeneratedMessageV3.computeStringSize(4, address3_);
        }
        if (!GeneratedMessageV3.isStringEmpty(locality_)) {
            size += GeneratedMessageV3.computeStringSize(5, locality_);
        }
        if (!GeneratedMessageV3.isStringEmpty(administrativeArea_)) {
            size += GeneratedMessageV3.computeStringSize(6, administrativeArea_);
        }
        if (!GeneratedMessageV3.isStringEmpty(countryCode_)) {
            size += GeneratedMessageV3.computeStringSize(7, countryCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(postalCode_)) {
            size += GeneratedMessageV3.computeStringSize(8, postalCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(sortingCode_)) {
            size += GeneratedMessageV3.computeStringSize(9, sortingCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(phoneNumber_)) {
            size += GeneratedMessageV3.computeStringSize(10, phoneNumber_);
        }
        // Included so the computed size matches what writeTo actually emits.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares decoded String values, so two messages are equal even if one still holds a
     * ByteString and the other a String for the same text.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Any other type is handed to the superclass comparison, which works through descriptors
        // rather than these fields.
        if (!(obj instanceof Address)) {
            return super.equals(obj);
        }
        Address other = (Address) obj;

        // Each getter call may also cache the decoded String on either message as a side effect.
        if (!getName()
                .equals(other.getName())) return false;
        if (!getAddress1()
                .equals(other.getAddress1())) return false;
        if (!getAddress2()
                .equals(other.getAddress2())) return false;
        if (!getAddress3()
                .equals(other.getAddress3())) return false;
        if (!getLocality()
                .equals(other.getLocality())) return false;
        if (!getAdministrativeArea()
                .equals(other.getAdministrativeArea())) return false;
        if (!getCountryCode()
                .equals(other.getCountryCode())) return false;
        if (!getPostalCode()
                .equals(other.getPostalCode())) return false;
        if (!getSortingCode()
                .equals(other.getSortingCode())) return false;
        if (!getPhoneNumber()
                .equals(other.getPhoneNumber())) return false;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different extra data from the wire are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields()))
            return false;
        return true;
    }

    /**
     * Cached in memoizedHashCode; 0 doubles as the "not computed" value, so a hash that happens to
     * come out as 0 is recomputed on every call.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor, then each field number with its value's hash, so an equal string
        // in different fields yields a different hash; this stays consistent with equals, which
        // uses the same getters.
        int hash = 779;
        hash = (37 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + NAME_FIELD_NUMBER;
        // getName() is used instead of the raw field so a ByteString and a String with the same
        // text hash identically.
        hash = (53 * hash) + getName().hashCode();
        hash = (37 * hash) + ADDRESS1_FIELD_NUMBER;
        hash = (53 * hash) + getAddress1().hashCode();
        hash = (37 * hash) + ADDRESS2_FIELD_NUMBER;
        hash = (53 * hash) + getAddress2().hashCode();
        hash = (37 * hash) + ADDRESS3_FIELD_NUMBER;
        hash = (53 * hash) + getAddress3().hashCode();
        hash = (37 * hash) + LOCALITY_FIELD_NUMBER;
        hash = (53 * hash) + getLocality().hashCode();
        hash = (37 * hash) + ADMINISTRATIVE_AREA_FIELD_NUMBER;
        hash = (53 * hash) + getAdministrativeArea().hashCode();
        hash = (37 * hash) + COUNTRY_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getCountryCode().hashCode();
        hash = (37 * hash) + POSTAL_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getPostalCode().hashCode();
        hash = (37 * hash) + SORTING_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getSortingCode().hashCode();
        hash = (37 * hash) + PHONE_NUMBER_FIELD_NUMBER;
        hash = (53 * hash) + getPhoneNumber().hashCode();
        // Unknown fields are mixed in last, matching their part in equals.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The parseFrom overloads all delegate to PARSER; the in-memory sources throw
     * InvalidProtocolBufferException on malformed data, including invalid UTF-8 in any string
     * field.
     */
    public static Address parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Address parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Address parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Address parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Address parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Address parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream variants let the library unwrap and rethrow the underlying IOException rather
     * than hiding it inside a parse exception.
     */
    public static Address parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Address parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on a single stream; at clean end of stream it returns null rather than
     * throwing.
     */
    public static Address parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static Address parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Takes an already-open CodedInputStream, so the caller controls its position and limits.
     */
    public static Address parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Address parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Needed by the reflection API; every new builder starts empty, as from the default instance.
     */
    @Override
    public Address.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Goes through toBuilder on the default instance, which takes the short path and skips any
     * merge.
     */
    public static Address.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The prototype's non-empty fields and unknown fields are copied in; its empty fields leave
     * the new builder's empty defaults in place.
     */
    public static Address.Builder newBuilder(Address prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The identity check against DEFAULT_INSTANCE avoids a merge that would copy nothing.
     */
    @Override
    public Address.Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Address.Builder() : new Address.Builder().mergeFrom(this);
    }

    /**
     * Used when this message is nested inside another builder; the parent is told of changes
     * through onChanged.
     */
    @Override
    protected Address.Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        Address.Builder builder = new Address.Builder(parent);
        return builder;
    }

    @Override
    public Parser<Address> getParserForType() {
        return PARSER;
    }

    @Override
    public Address getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of Address; its fields use the same String-or-ByteString scheme, and
     * every setter calls onChanged so a parent builder, if there is one, sees the change.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Address.Builder> implements
            AddressOrBuilder {
        /**
         * Builder fields start as empty strings, matching the message defaults, and are plain
         * rather than volatile: a builder is not meant to be shared between threads.
         */
        private Object name_ = "";
        private Object address1_ = "";
        private Object address2_ = "";
        private Object address3_ = "";
        private Object locality_ = "";
        private Object administrativeArea_ = "";
        private Object countryCode_ = "";
        private Object postalCode_ = "";
        private Object sortingCode_ = "";
        private Object phoneNumber_ = "";

        /**
         * The initialization hook below has no effect here because the message has no nested
         * message fields.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * The body is empty whichever way the flag is set, so it changes nothing for this type.
         */
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Mobile.internal_static_pbv1_Address_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Mobile.internal_static_pbv1_Address_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Address.class, Address.Builder.class);
        }

        /**
         * Resets every field to the empty string; super.clear() also drops unknown fields
         * collected from earlier merges.
         */
        @Override
        public Address.Builder clear() {
            super.clear();
            name_ = "";
            address1_ = "";
            address2_ = "";
            address3_ = "";
            locality_ = "";
            administrativeArea_ = "";
            countryCode_ = "";
            postalCode_ = "";
            sortingCode_ = "";
            phoneNumber_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Mobile.internal_static_pbv1_Address_descriptor;
        }

        @Override
        public Address getDefaultInstanceForType() {
            return Address.getDefaultInstance();
        }

        /**
         * Never throws in practice, since isInitialized on Address always returns true.
         */
        @Override
        public Address build() {
            Address result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies field references without converting them, so the message may receive a ByteString
         * that it decodes lazily later. Later setter calls only reassign builder fields, so an
         * already-built message is unaffected.
         */
        @Override
        public Address buildPartial() {
            // The builder is passed up so the superclass can take over its unknown fields.
            Address result = new Address(this);
            result.name_ = name_;
            result.address1_ = address1_;
            result.address2_ = address2_;
            result.address3_ = address3_;
            result.locality_ = locality_;
            result.administrativeArea_ = administrativeArea_;
            result.countryCode_ = countryCode_;
            result.postalCode_ = postalCode_;
            result.sortingCode_ = sortingCode_;
            result.phoneNumber_ = phoneNumber_;
            // Notifies the superclass that a message was built from this builder, before it is
            // handed to the caller.
            onBuilt();
            return result;
        }

        /**
         * The override narrows the return type to Address.Builder; copying is left entirely to the
         * superclass.
         */
        @Override
        public Address.Builder clone() {
            return super.clone();
        }

        /**
         * These reflective overrides only narrow the return type to Address.Builder so chained
         * calls keep the concrete type; behaviour is the superclass's.
         */
        @Override
        public Address.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Address.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Address.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Address.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Address.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Routes Address instances to the typed merge below; any other Message goes through the
         * superclass's descriptor-based merge.
         */
        @Override
        public Address.Builder mergeFrom(Message other) {
            if (other instanceof Address) {
                return mergeFrom((Address) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Overwrites only with non-empty values from other: if this builder holds locality
         * "Moscow" and other's locality is "", the builder keeps "Moscow"; if other's is "Tver",
         * it becomes "Tver".
         */
        public Address.Builder mergeFrom(Address other) {
            // Merging the shared default instance would change nothing, so it returns immediately.
            if (other == Address.getDefaultInstance()) return this;
            // The check goes through getName(), which may decode and cache a String on other, but
            // the raw field object is copied so its current form is kept.
            if (!other.getName().isEmpty()) {
                name_ = other.name_;
                onChanged();
            }
            if (!other.getAddress1().isEmpty()) {
                address1_ = other.address1_;
                onChanged();
            }
            if (!other.getAddress2().isEmpty()) {
                address2_ = other.address2_;
                onChanged();
            }
            if (!other.getAddress3().isEmpty()) {
                address3_ = other.address3_;
                onChanged();
            }
            if (!other.getLocality().isEmpty()) {
                locality_ = other.locality_;
                onChanged();
            }
            if (!other.getAdministrativeArea().isEmpty()) {
                administrativeArea_ = other.administrativeArea_;
                onChanged();
            }
            if (!other.getCountryCode().isEmpty()) {
                countryCode_ = other.countryCode_;
                onChanged();
            }
            if (!other.getPostalCode().isEmpty()) {
                postalCode_ = other.postalCode_;
                onChanged();
            }
            if (!other.getSortingCode().isEmpty()) {
                sortingCode_ = other.sortingCode_;
                onChanged();
            }
            if (!other.getPhoneNumber().isEmpty()) {
                phoneNumber_ = other.phoneNumber_;
                onChanged();
            }
            // Unknown fields are combined with any the builder already holds rather than replacing
            // them.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * Always true, matching Address.isInitialized, as there are no required fields.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a full message from the stream and then merges it, so only non-empty fields from
         * the input overwrite this builder; a value that was already set survives if the input
         * leaves it empty.
         */
        @Override
        public Address.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Address parsedMessage = null;
            try {
                // On success this fills parsedMessage and the finally block merges it.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // keep whatever was read before the failure
                parsedMessage = (Address) e.getUnfinishedMessage();
                // Rethrows the underlying IOException if the parse failure was caused by one; the
                // finally block still merges the partial message first.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Same lazy decode-and-cache as the message getter, with the branches in the opposite
         * order.
         */
        @Override
        public String getName() {
            Object ref = name_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                name_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is refused with NullPointerException; an empty string is accepted and means the
         * field will not be written.
         */
        public Address.Builder setName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            name_ = value;
            onChanged();
            return this;
        }

        /**
         * Resets to the default instance's value, the empty string.
         */
        public Address.Builder clearName() {
            name_ = getDefaultInstance().getName();
            onChanged();
            return this;
        }

        /**
         * Accepts raw bytes but first checks they are valid UTF-8, throwing
         * IllegalArgumentException otherwise, so the builder never holds text that writeTo would
         * encode but parsing would reject.
         */
        public Address.Builder setNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Must run before the assignment so a failed check leaves the previous value in place.
            checkByteStringIsUtf8(value);
            name_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getAddress1() {
            Object ref = address1_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                address1_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getAddress1Bytes() {
            Object ref = address1_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                address1_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same null rejection as setName; each of the following setter, clear and byte-setter
         * groups repeats this pattern for its own field.
         */
        public Address.Builder setAddress1(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            address1_ = value;
            onChanged();
            return this;
        }

        public Address.Builder clearAddress1() {
            address1_ = getDefaultInstance().getAddress1();
            onChanged();
            return this;
        }

        public Address.Builder setAddress1Bytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            address1_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getAddress2() {
            Object ref = address2_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                address2_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getAddress2Bytes() {
            Object ref = address2_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                address2_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Address.Builder setAddress2(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            address2_ = value;
            onChanged();
            return this;
        }

        public Address.Builder clearAddress2() {
            address2_ = getDefaultInstance().getAddress2();
            onChanged();
            return this;
        }

        public Address.Builder setAddress2Bytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            address2_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getAddress3() {
            Object ref = address3_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                address3_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getAddress3Bytes() {
            Object ref = address3_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                address3_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Address.Builder setAddress3(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            address3_ = value;
            onChanged();
            return this;
        }

        /**
         * Like the other clear methods, this goes back to the empty default and still calls
         * onChanged even when the field was already empty.
         */
        public Address.Builder clearAddress3() {
            address3_ = getDefaultInstance().getAddress3();
            onChanged();
            return this;
        }

        public Address.Builder setAddress3Bytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            address3_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getLocality() {
            Object ref = locality_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                locality_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getLocalityBytes() {
            Object ref = locality_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                locality_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Address.Builder setLocality(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            locality_ = value;
            onChanged();
            return this;
        }

        public Address.Builder clearLocality() {
            locality_ = getDefaultInstance().getLocality();
            onChanged();
            return this;
        }

        public Address.Builder setLocalityBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            locality_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getAdministrativeArea() {
            Object ref = administrativeArea_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                administrativeArea_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getAdministrativeAreaBytes() {
            Object ref = administrativeArea_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                administrativeArea_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Address.Builder setAdministrativeArea(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            administrativeArea_ = value;
            onChanged();
            return this;
        }

        public Address.Builder clearAdministrativeArea() {
            administrativeArea_ = getDefaultInstance().getAdministrativeArea();
            onChanged();
            return this;
        }

        public Address.Builder setAdministrativeAreaBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            administrativeArea_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getCountryCode() {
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

        @Override
        public ByteString getCountryCodeBytes() {
            Object ref = countryCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                countryCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Stores the string exactly as given; no length or format check is made on the country
         * code here.
         */
        public Address.Builder setCountryCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            countryCode_ = value;
            onChanged();
            return this;
        }

        public Address.Builder clearCountryCode() {
            countryCode_ = getDefaultInstance().getCountryCode();
            onChanged();
            return this;
        }

        public Address.Builder setCountryCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            countryCode_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getPostalCode() {
            Object ref = postalCode_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                postalCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getPostalCodeBytes() {
            Object ref = postalCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                postalCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * As with the other text setters, no format check is made here; any non-null string is
         * stored as it is.
         */
        public Address.Builder setPostalCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            postalCode_ = value;
            onChanged();
            return this;
        }

        public Address.Builder clearPostalCode() {
            postalCode_ = getDefaultInstance().getPostalCode();
            onChanged();
            return this;
        }

        public Address.Builder setPostalCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            postalCode_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getSortingCode() {
            Object ref = sortingCode_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                sortingCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getSortingCodeBytes() {
            Object ref = sortingCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                sortingCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Address.Builder setSortingCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            sortingCode_ = value;
            onChanged();
            return this;
        }

        public Address.Builder clearSortingCode() {
            sortingCode_ = getDefaultInstance().getSortingCode();
            onChanged();
            return this;
        }

        public Address.Builder setSortingCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            sortingCode_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getPhoneNumber() {
            Object ref = phoneNumber_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                phoneNumber_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getPhoneNumberBytes() {
            Object ref = phoneNumber_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                phoneNumber_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Address.Builder setPhoneNumber(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            phoneNumber_ = value;
            onChanged();
            return this;
        }

        public Address.Builder clearPhoneNumber() {
            phoneNumber_ = getDefaultInstance().getPhoneNumber();
            onChanged();
            return this;
        }

        /**
         * UTF-8 check and null rejection as in setNameBytes; a rejected value leaves the field as
         * it was.
         */
        public Address.Builder setPhoneNumberBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            phoneNumber_ = value;
            onChanged();
            return this;
        }

        /**
         * Replaces, rather than merges, the unknown fields that buildPartial passes on to the
         * message.
         */
        @Override
        public final Address.Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Combines with the existing unknown fields; mergeFrom(Address) calls this so data from
         * several merges accumulates.
         */
        @Override
        public final Address.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }
}
