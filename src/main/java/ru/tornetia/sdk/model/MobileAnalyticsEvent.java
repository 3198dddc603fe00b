/*
 * Holds one analytics event as an immutable protobuf message with an enum event type, a value
 * string, five utm_* strings and an optional Timestamp emitted_at, together with a mutable Builder
 * that assembles it. Instances come either from the Builder, whose buildPartial copies its fields
 * into a new message, or from the static PARSER, which drives the private stream constructor that
 * reads tagged fields until the input ends. writeTo and getSerializedSize emit only fields that
 * differ from their defaults, in ascending field-number order, followed by any unknown fields kept
 * from parsing. String fields are held as either a String or a UTF-8 ByteString, and their getters
 * convert and cache between the two. In the Builder the Timestamp lives either as a plain message
 * or inside a nested field builder, never both at once. Serialized size, hash and initialization
 * state are memoized, which works because field values do not change after construction.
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
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Protobuf type {@code ru.tornetia.sdk.model.MobileAnalyticsEvent}
 */
public final class MobileAnalyticsEvent extends GeneratedMessageV3 implements MobileAnalyticsEventOrBuilder {
  private static final long serialVersionUID = 0L;

  // Use MobileAnalyticsEvent.newBuilder() to construct.
  private MobileAnalyticsEvent(GeneratedMessageV3.Builder<?> builder) {
    // This constructor only passes the builder to the base class; buildPartial then assigns every
    // field directly, so the fields hold Java defaults until that copy runs.
    super(builder);
  }
  /**
   * Sets every field to its proto3 default: event type number 0 and empty strings. emittedAt_
   * stays null, which means unset. DEFAULT_INSTANCE and the parsing constructor both start from
   * this state.
   */
  private MobileAnalyticsEvent() {
    eventType_ = 0;
    value_ = "";
    utmMedium_ = "";
    utmSource_ = "";
    utmCampaign_ = "";
    utmTerm_ = "";
    utmContent_ = "";
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Returns a fresh empty message with the same defaults as DEFAULT_INSTANCE; the unused
    // parameter only selects this overload.
    return new MobileAnalyticsEvent();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Returns the set captured by the parsing constructor or taken over from the Builder. writeTo,
    // getSerializedSize, equals and hashCode all include it, so unknown data survives a parse and
    // re-serialize round trip.
    return this.unknownFields;
  }
  /**
   * Reads one message from the stream tag by tag. Each tag is the field number shifted left three
   * bits, ORed with the wire type, so 8 is field 1 as a varint and 18 is field 2 as a
   * length-delimited value. A scalar field that repeats simply overwrites its earlier value, so
   * the last one on the wire wins.
   */
  private MobileAnalyticsEvent(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starts from the defaults so that fields absent from the input read as 0, an empty string or
    // unset.
    this();
    // A null registry is rejected before any bytes are read, so callers must always pass one.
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
          // readTag returns 0 at the end of input, which ends the loop normally.
          case 0:
            done = true;
            break;
          // Field 1, wire type 0. The raw number is stored without checking it against known
          // constants, so getEventTypeValue reports it as is and getEventType maps an unknown one
          // to UNRECOGNIZED.
          case 8: {
            int rawValue = input.readEnum();

            eventType_ = rawValue;
            break;
          }
          // Fields 2 to 7 use wire type 2. readStringRequireUtf8 rejects malformed UTF-8 with
          // InvalidProtocolBufferException, and the decoded String is stored, so the getters need
          // no later conversion.
          case 18: {
            java.lang.String s = input.readStringRequireUtf8();

            value_ = s;
            break;
          }
          // Tag 26 is field 3 (3 << 3 = 24, plus wire type 2); the same arithmetic gives 34, 42,
          // 50 and 58 for fields 4 to 7.
          case 26: {
            java.lang.String s = input.readStringRequireUtf8();

            utmMedium_ = s;
            break;
          }
          case 34: {
            java.lang.String s = input.readStringRequireUtf8();

            utmSource_ = s;
            break;
          }
          case 42: {
            java.lang.String s = input.readStringRequireUtf8();

            utmCampaign_ = s;
            break;
          }
          case 50: {
            java.lang.String s = input.readStringRequireUtf8();

            utmTerm_ = s;
            break;
          }
          case 58: {
            java.lang.String s = input.readStringRequireUtf8();

            utmContent_ = s;
            break;
          }
          // Tag 66 is field 8 (8 << 3 = 64, plus 2). If emitted_at appears more than once, the new
          // Timestamp is merged into the earlier one instead of replacing it, as protobuf does for
          // embedded messages.
          case 66: {
            Timestamp.Builder subBuilder = null;
            if (emittedAt_ != null) {
              subBuilder = emittedAt_.toBuilder();
            }
            emittedAt_ = input.readMessage(Timestamp.parser(), extensionRegistry);
            if (subBuilder != null) {
              // mergeFrom overlays the newly read Timestamp on a builder copy of the earlier one,
              // and buildPartial yields the merged result without an initialization check.
              subBuilder.mergeFrom(emittedAt_);
              emittedAt_ = subBuilder.buildPartial();
            }

            break;
          }
          // Any other tag goes to parseUnknownField, including a known field number with an
          // unexpected wire type. For example, field 1 sent length-delimited has tag 10, which no
          // case matches. parseUnknownField stores the data in unknownFields and returns false on
          // an end-group tag, which also stops the loop.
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
      // Every failure path attaches this partly filled message, so callers such as
      // Builder.mergeFrom can still recover the fields read before the error. Plain IOExceptions
      // are wrapped to fit the declared exception type.
      throw e.setUnfinishedMessage(this);
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so even an unfinished message carries the unknown
      // fields collected so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor is held by the Mobile class; hashCode, reflection and the Builder all resolve
    // field metadata through it.
    return Mobile.internal_static_pbv1_MobileAnalyticsEvent_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its Builder
    // on first use, so generic descriptor-based access works without per-field code here.
    return Mobile.internal_static_pbv1_MobileAnalyticsEvent_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            MobileAnalyticsEvent.class, MobileAnalyticsEvent.Builder.class);
  }

  /**
   * Field numbers match the tags used in the parsing constructor and writeTo, and hashCode also
   * mixes them in.
   */
  public static final int EVENT_TYPE_FIELD_NUMBER = 1;
  /**
   * Holds the raw wire number rather than an enum constant, so numbers without a matching constant
   * are kept and re-serialized unchanged.
   */
  private int eventType_;
  /**
   * <code>.pbv1.MobileAnalyticsEventType event_type = 1;</code>
   * @return The enum numeric value on the wire for eventType.
   */
  @Override public int getEventTypeValue() {
    return eventType_;
  }
  /**
   * <code>.pbv1.MobileAnalyticsEventType event_type = 1;</code>
   * @return The eventType.
   */
  @Override public MobileAnalyticsEventType getEventType() {
    // valueOf returns null for an unknown number, which is mapped to UNRECOGNIZED;
    // getEventTypeValue shows the actual number.
    @SuppressWarnings("deprecation")
    MobileAnalyticsEventType result = MobileAnalyticsEventType.valueOf(eventType_);
    return result == null ? MobileAnalyticsEventType.UNRECOGNIZED : result;
  }

  public static final int VALUE_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a UTF-8 ByteString. It is volatile so a form cached by one thread is
   * seen whole by others. Both forms stand for the same text, so a race only repeats a conversion.
   */
  private volatile Object value_;
  /**
   * <code>string value = 2;</code>
   * @return The value.
   */
  @Override
  public String getValue() {
    // Decodes a ByteString once and stores the String back. Parsed messages already hold Strings,
    // so this branch runs only after getValueBytes or after a Builder bytes setter has left a
    // ByteString here.
    Object ref = value_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      value_ = s;
      return s;
    }
  }
  /**
   * <code>string value = 2;</code>
   * @return The bytes for value.
   */
  @Override
  public ByteString
      getValueBytes() {
    // The reverse conversion: it encodes the String to UTF-8 once and caches the ByteString.
    // Alternating calls to getValue and getValueBytes may flip the cached form back and forth
    // without changing the content.
    Object ref = value_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      value_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int UTM_MEDIUM_FIELD_NUMBER = 3;
  private volatile Object utmMedium_;
  /**
   * <code>string utm_medium = 3;</code>
   * @return The utmMedium.
   */
  @Override
  public String getUtmMedium() {
    // utm_medium and the other utm_* fields use the same String-or-ByteString caching as value_,
    // with the same conversion rules in both directions.
    Object ref = utmMedium_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      utmMedium_ = s;
      return s;
    }
  }
  /**
   * <code>string utm_medium = 3;</code>
   * @return The bytes for utmMedium.
   */
  @Override
  public ByteString
      getUtmMediumBytes() {
    Object ref = utmMedium_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      utmMedium_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int UTM_SOURCE_FIELD_NUMBER = 4;
  private volatile Object utmSource_;
  /**
   * <code>string utm_source = 4;</code>
   * @return The utmSource.
   */
  @Override
  public String getUtmSource() {
    Object ref = utmSource_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      utmSource_ = s;
      return s;
    }
  }
  /**
   * <code>string utm_source = 4;</code>
   * @return The bytes for utmSource.
   */
  @Override
  public ByteString
      getUtmSourceBytes() {
    Object ref = utmSource_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      utmSource_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int UTM_CAMPAIGN_FIELD_NUMBER = 5;
  private volatile Object utmCampaign_;
  /**
   * <code>string utm_campaign = 5;</code>
   * @return The utmCampaign.
   */
  @Override
  public String getUtmCampaign() {
    Object ref = utmCampaign_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      utmCampaign_ = s;
      return s;
    }
  }
  /**
   * <code>string utm_campaign = 5;</code>
   * @return The bytes for utmCampaign.
   */
  @Override
  public ByteString
      getUtmCampaignBytes() {
    Object ref = utmCampaign_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      utmCampaign_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int UTM_TERM_FIELD_NUMBER = 6;
  private volatile Object utmTerm_;
  /**
   * <code>string utm_term = 6;</code>
   * @return The utmTerm.
   */
  @Override
  public String getUtmTerm() {
    Object ref = utmTerm_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      utmTerm_ = s;
      return s;
    }
  }
  /**
   * <code>string utm_term = 6;</code>
   * @return The bytes for utmTerm.
   */
  @Override
  public ByteString
      getUtmTermBytes() {
    Object ref = utmTerm_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      utmTerm_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int UTM_CONTENT_FIELD_NUMBER = 7;
  private volatile Object utmContent_;
  /**
   * <code>string utm_content = 7;</code>
   * @return The utmContent.
   */
  @Override
  public String getUtmContent() {
    Object ref = utmContent_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      utmContent_ = s;
      return s;
    }
  }
  /**
   * <code>string utm_content = 7;</code>
   * @return The bytes for utmContent.
   */
  @Override
  public ByteString
      getUtmContentBytes() {
    Object ref = utmContent_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      utmContent_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int EMITTED_AT_FIELD_NUMBER = 8;
  /**
   * Null means emitted_at was never set. The getters substitute the default Timestamp, so
   * hasEmittedAt is the only way to tell an unset field from one set to the default value.
   */
  private Timestamp emittedAt_;
  /**
   * <code>.google.protobuf.Timestamp emitted_at = 8;</code>
   * @return Whether the emittedAt field is set.
   */
  @Override
  public boolean hasEmittedAt() {
    return emittedAt_ != null;
  }
  /**
   * <code>.google.protobuf.Timestamp emitted_at = 8;</code>
   * @return The emittedAt.
   */
  @Override
  public Timestamp getEmittedAt() {
    return emittedAt_ == null ? Timestamp.getDefaultInstance() : emittedAt_;
  }
  /**
   * <code>.google.protobuf.Timestamp emitted_at = 8;</code>
   */
  @Override
  public TimestampOrBuilder getEmittedAtOrBuilder() {
    // The message has no nested builder, so the read-only view is just the stored or default
    // Timestamp.
    return getEmittedAt();
  }

  /**
   * -1 means not yet computed, 1 means true and 0 false. With no required fields the check always
   * settles on 1, and 0 is never stored.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Under proto3 implicit presence, the enum is written only when it differs from the
    // UNSPECIFIED number, and each string only when it is non-empty. A message left at its
    // defaults therefore writes nothing but its unknown fields.
    if (eventType_ != MobileAnalyticsEventType.MOBILE_ANALYTICS_EVENT_TYPE_UNSPECIFIED.getNumber()) {
      output.writeEnum(1, eventType_);
    }
    if (!GeneratedMessageV3.isStringEmpty(value_)) {
      GeneratedMessageV3.writeString(output, 2, value_);
    }
    if (!GeneratedMessageV3.isStringEmpty(utmMedium_)) {
      GeneratedMessageV3.writeString(output, 3, utmMedium_);
    }
    if (!GeneratedMessageV3.isStringEmpty(utmSource_)) {
      GeneratedMessageV3.writeString(output, 4, utmSource_);
    }
    if (!GeneratedMessageV3.isStringEmpty(utmCampaign_)) {
      GeneratedMessageV3.writeString(output, 5, utmCampaign_);
    }
    if (!GeneratedMessageV3.isStringEmpty(utmTerm_)) {
      GeneratedMessageV3.writeString(output, 6, utmTerm_);
    }
    if (!GeneratedMessageV3.isStringEmpty(utmContent_)) {
      GeneratedMessageV3.writeString(output, 7, utmContent_);
    }
    // emitted_at is written whenever it is set, even if it equals the default Timestamp, because
    // presence is tracked by the null check rather than by value.
    if (emittedAt_ != null) {
      output.writeMessage(8, getEmittedAt());
    }
    // Unknown fields go last, after the known fields in ascending number order.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize holds -1 until the first computation. Example: event type number 3 costs 2
    // bytes (one tag byte and one varint byte), and value "abc" costs 5 (tag, length 3 and three
    // bytes), so such a message totals 7.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (eventType_ != MobileAnalyticsEventType.MOBILE_ANALYTICS_EVENT_TYPE_UNSPECIFIED.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(1, eventType_);
    }
    if (!GeneratedMessageV3.isStringEmpty(value_)) {
      size += GeneratedMessageV3.computeStringSize(2, value_);
    }
    if (!GeneratedMessageV3.isStringEmpty(utmMedium_)) {
      size += GeneratedMessageV3.computeStringSize(3, utmMedium_);
    }
    if (!GeneratedMessageV3.isStringEmpty(utmSource_)) {
      size += GeneratedMessageV3.computeStringSize(4, utmSource_);
    }
    if (!GeneratedMessageV3.isStringEmpty(utmCampaign_)) {
      size += GeneratedMessageV3.computeStringSize(5, utmCampaign_);
    }
    if (!GeneratedMessageV3.isStringEmpty(utmTerm_)) {
      size += GeneratedMessageV3.computeStringSize(6, utmTerm_);
    }
    if (!GeneratedMessageV3.isStringEmpty(utmContent_)) {
      size += GeneratedMessageV3.computeStringSize(7, utmContent_);
    }
    if (emittedAt_ != null) {
      // computeMessageSize counts the tag, the length prefix and the Timestamp's own size,
      // matching what writeMessage emits in writeTo.
      size += CodedOutputStream
        .computeMessageSize(8, getEmittedAt());
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // An object of any other type is handed to the inherited equals.
    if (!(obj instanceof MobileAnalyticsEvent)) {
      return super.equals(obj);
    }
    MobileAnalyticsEvent other = (MobileAnalyticsEvent) obj;

    // Raw enum numbers are compared, so two different unrecognized numbers are unequal even though
    // getEventType reports both as UNRECOGNIZED. Strings are compared through their getters, so a
    // String and a ByteString holding the same text are equal.
    if (eventType_ != other.eventType_) return false;
    if (!getValue()
        .equals(other.getValue())) return false;
    if (!getUtmMedium()
        .equals(other.getUtmMedium())) return false;
    if (!getUtmSource()
        .equals(other.getUtmSource())) return false;
    if (!getUtmCampaign()
        .equals(other.getUtmCampaign())) return false;
    if (!getUtmTerm()
        .equals(other.getUtmTerm())) return false;
    if (!getUtmContent()
        .equals(other.getUtmContent())) return false;
    // Presence is compared first, so an unset emitted_at is not equal to one set to the default
    // Timestamp.
    if (hasEmittedAt() != other.hasEmittedAt()) return false;
    if (hasEmittedAt()) {
      if (!getEmittedAt()
          .equals(other.getEmittedAt())) return false;
    }
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks the hash as not yet computed; a hash that happens to be 0 is simply recomputed on
    // every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Seeded with 41 and the descriptor, each field adds its number times 37 and then its value
    // times 53. Equal messages therefore hash equally, and emitted_at contributes only when
    // present, matching the presence rule in equals.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + EVENT_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + eventType_;
    hash = (37 * hash) + VALUE_FIELD_NUMBER;
    hash = (53 * hash) + getValue().hashCode();
    hash = (37 * hash) + UTM_MEDIUM_FIELD_NUMBER;
    hash = (53 * hash) + getUtmMedium().hashCode();
    hash = (37 * hash) + UTM_SOURCE_FIELD_NUMBER;
    hash = (53 * hash) + getUtmSource().hashCode();
    hash = (37 * hash) + UTM_CAMPAIGN_FIELD_NUMBER;
    hash = (53 * hash) + getUtmCampaign().hashCode();
    hash = (37 * hash) + UTM_TERM_FIELD_NUMBER;
    hash = (53 * hash) + getUtmTerm().hashCode();
    hash = (37 * hash) + UTM_CONTENT_FIELD_NUMBER;
    hash = (53 * hash) + getUtmContent().hashCode();
    if (hasEmittedAt()) {
      hash = (37 * hash) + EMITTED_AT_FIELD_NUMBER;
      hash = (53 * hash) + getEmittedAt().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * All the byte-based parseFrom overloads delegate to PARSER and report malformed input as
   * InvalidProtocolBufferException.
   */
  public static MobileAnalyticsEvent parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static MobileAnalyticsEvent parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static MobileAnalyticsEvent parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static MobileAnalyticsEvent parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static MobileAnalyticsEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static MobileAnalyticsEvent parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream variants use parseWithIOException, so I/O failures surface as IOException rather
   * than wrapped in InvalidProtocolBufferException.
   */
  public static MobileAnalyticsEvent parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static MobileAnalyticsEvent parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * The delimited variant first reads a varint length prefix and parses only that many bytes, so
   * several messages can be read one after another from the same stream.
   */
  public static MobileAnalyticsEvent parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static MobileAnalyticsEvent parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static MobileAnalyticsEvent parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static MobileAnalyticsEvent parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from DEFAULT_INSTANCE, for which toBuilder returns a plain empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(MobileAnalyticsEvent prototype) {
    // Copies the prototype's non-default fields into a fresh Builder through mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The identity check skips a merge that would copy nothing.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // Creates a Builder attached to a parent builder, for use when this message is edited as a
    // nested field; its onChanged calls then notify that parent.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code ru.tornetia.sdk.model.MobileAnalyticsEvent}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      MobileAnalyticsEventOrBuilder {
    /**
     * The Builder keeps a mutable copy of each field and validates input in its setters. For
     * emitted_at it can switch from a plain Timestamp to a nested field builder. build and
     * buildPartial hand a snapshot of its state to a new message.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Mobile.internal_static_pbv1_MobileAnalyticsEvent_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Mobile.internal_static_pbv1_MobileAnalyticsEvent_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MobileAnalyticsEvent.class, MobileAnalyticsEvent.Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * The branch body is empty, so nothing is created eagerly; emittedAtBuilder_ appears only
     * through getEmittedAtBuilder, via getEmittedAtFieldBuilder.
     */
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // super.clear also resets the unknown fields. Each known field then returns to the default
      // used by the message's no-arg constructor, and dropping emittedAtBuilder_ takes emitted_at
      // out of builder mode.
      super.clear();
      eventType_ = 0;
      value_ = "";
      utmMedium_ = "";
      utmSource_ = "";
      utmCampaign_ = "";
      utmTerm_ = "";
      utmContent_ = "";
      if (emittedAtBuilder_ == null) {
        emittedAt_ = null;
      } else {
        emittedAt_ = null;
        emittedAtBuilder_ = null;
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Mobile.internal_static_pbv1_MobileAnalyticsEvent_descriptor;
    }

    @Override
    public MobileAnalyticsEvent getDefaultInstanceForType() {
      return MobileAnalyticsEvent.getDefaultInstance();
    }

    @Override
    public MobileAnalyticsEvent build() {
      // isInitialized on the result always returns true because the message has no required
      // fields, so build never throws here and acts like buildPartial.
      MobileAnalyticsEvent result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public MobileAnalyticsEvent buildPartial() {
      // String fields are copied as references in whatever form they currently hold; both String
      // and ByteString are immutable, so later builder changes do not reach the result.
      MobileAnalyticsEvent result = new MobileAnalyticsEvent(this);
      result.eventType_ = eventType_;
      result.value_ = value_;
      result.utmMedium_ = utmMedium_;
      result.utmSource_ = utmSource_;
      result.utmCampaign_ = utmCampaign_;
      result.utmTerm_ = utmTerm_;
      result.utmContent_ = utmContent_;
      // In builder mode the nested builder is built now, so later edits through
      // getEmittedAtBuilder do not reach this result.
      if (emittedAtBuilder_ == null) {
        result.emittedAt_ = emittedAt_;
      } else {
        result.emittedAt_ = emittedAtBuilder_.build();
      }
      onBuilt();
      return result;
    }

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
    @Override
    public Builder mergeFrom(Message other) {
      // A MobileAnalyticsEvent takes the typed path below; any other Message is merged field by
      // field by the reflective base implementation.
      if (other instanceof MobileAnalyticsEvent) {
        return mergeFrom((MobileAnalyticsEvent)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(MobileAnalyticsEvent other) {
      // Merging the default instance would change nothing, so the method returns at once.
      if (other == MobileAnalyticsEvent.getDefaultInstance()) return this;
      // Only non-default values overwrite this builder. A zero event type or an empty string in
      // other leaves the current value in place, so a merge can never clear a field. Unknown enum
      // numbers are non-zero and are copied as they are.
      if (other.eventType_ != 0) {
        setEventTypeValue(other.getEventTypeValue());
      }
      if (!other.getValue().isEmpty()) {
        // The emptiness test goes through the decoding getter, but the raw reference is copied,
        // keeping whichever String or ByteString form other holds.
        value_ = other.value_;
        onChanged();
      }
      if (!other.getUtmMedium().isEmpty()) {
        utmMedium_ = other.utmMedium_;
        onChanged();
      }
      if (!other.getUtmSource().isEmpty()) {
        utmSource_ = other.utmSource_;
        onChanged();
      }
      if (!other.getUtmCampaign().isEmpty()) {
        utmCampaign_ = other.utmCampaign_;
        onChanged();
      }
      if (!other.getUtmTerm().isEmpty()) {
        utmTerm_ = other.utmTerm_;
        onChanged();
      }
      if (!other.getUtmContent().isEmpty()) {
        utmContent_ = other.utmContent_;
        onChanged();
      }
      // emitted_at is merged field by field rather than replaced, so a Timestamp in other
      // overwrites only its non-zero parts.
      if (other.hasEmittedAt()) {
        mergeEmittedAt(other.getEmittedAt());
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // If parsing fails partway, the finally block still merges the unfinished message into this
      // builder before the exception propagates, so the builder keeps every field read before the
      // error.
      MobileAnalyticsEvent parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (MobileAnalyticsEvent) e.getUnfinishedMessage();
        // unwrapIOException rethrows the underlying IOException when the failure came from the
        // stream rather than from malformed data.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * The Builder's copies of the fields start at the same defaults as the message's no-arg
     * constructor.
     */
    private int eventType_ = 0;
    /**
     * <code>.pbv1.MobileAnalyticsEventType event_type = 1;</code>
     * @return The enum numeric value on the wire for eventType.
     */
    @Override public int getEventTypeValue() {
      return eventType_;
    }
    /**
     * <code>.pbv1.MobileAnalyticsEventType event_type = 1;</code>
     * @param value The enum numeric value on the wire for eventType to set.
     * @return This builder for chaining.
     */
    public Builder setEventTypeValue(int value) {
      // Any int is accepted, including numbers with no matching constant; they are stored and
      // serialized like known ones.
      eventType_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.pbv1.MobileAnalyticsEventType event_type = 1;</code>
     * @return The eventType.
     */
    @Override
    public MobileAnalyticsEventType getEventType() {
      @SuppressWarnings("deprecation")
      MobileAnalyticsEventType result = MobileAnalyticsEventType.valueOf(eventType_);
      return result == null ? MobileAnalyticsEventType.UNRECOGNIZED : result;
    }
    /**
     * <code>.pbv1.MobileAnalyticsEventType event_type = 1;</code>
     * @param value The eventType to set.
     * @return This builder for chaining.
     */
    public Builder setEventType(MobileAnalyticsEventType value) {
      // A null constant is rejected; otherwise the constant's wire number is stored, so the
      // builder always keeps the raw int form.
      if (value == null) {
        throw new NullPointerException();
      }
      
      eventType_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.pbv1.MobileAnalyticsEventType event_type = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearEventType() {
      
      // Zero is the number that the no-arg constructor and clear use, so this restores the
      // default.
      eventType_ = 0;
      onChanged();
      return this;
    }

    private Object value_ = "";
    /**
     * <code>string value = 2;</code>
     * @return The value.
     */
    public String getValue() {
      // Same decode-and-cache as the message getter, except that this field is not volatile and
      // the Builder uses no locking.
      Object ref = value_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        value_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string value = 2;</code>
     * @return The bytes for value.
     */
    public ByteString
        getValueBytes() {
      Object ref = value_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        value_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string value = 2;</code>
     * @param value The value to set.
     * @return This builder for chaining.
     */
    public Builder setValue(
        String value) {
      // null is rejected. An empty string is accepted and counts as the default, so writeTo then
      // omits field 2.
      if (value == null) {
    throw new NullPointerException();
  }
  
      value_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string value = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearValue() {
      
      // Takes the empty default from the default instance.
      value_ = getDefaultInstance().getValue();
      onChanged();
      return this;
    }
    /**
     * <code>string value = 2;</code>
     * @param value The bytes for value to set.
     * @return This builder for chaining.
     */
    public Builder setValueBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 rejects bytes that are not valid UTF-8, so anything later written as
  // field 2 reads back through readStringRequireUtf8.
  checkByteStringIsUtf8(value);
      
      // The ByteString is kept as given; getValue decodes and caches it on first use.
      value_ = value;
      onChanged();
      return this;
    }

    /**
     * utm_medium (field 3, tag 26) follows the same pattern as value_: null is rejected in both
     * setters, and UTF-8 is checked in the bytes setter.
     */
    private Object utmMedium_ = "";
    /**
     * <code>string utm_medium = 3;</code>
     * @return The utmMedium.
     */
    public String getUtmMedium() {
      Object ref = utmMedium_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        utmMedium_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string utm_medium = 3;</code>
     * @return The bytes for utmMedium.
     */
    public ByteString
        getUtmMediumBytes() {
      Object ref = utmMedium_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        utmMedium_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string utm_medium = 3;</code>
     * @param value The utmMedium to set.
     * @return This builder for chaining.
     */
    public Builder setUtmMedium(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      utmMedium_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string utm_medium = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearUtmMedium() {
      
      utmMedium_ = getDefaultInstance().getUtmMedium();
      onChanged();
      return this;
    }
    /**
     * <code>string utm_medium = 3;</code>
     * @param value The bytes for utmMedium to set.
     * @return This builder for chaining.
     */
    public Builder setUtmMediumBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // The same UTF-8 check as for value_, so the parsing constructor can read the bytes back.
  checkByteStringIsUtf8(value);
      
      utmMedium_ = value;
      onChanged();
      return this;
    }

    /**
     * utm_source (field 4, tag 34) uses the same String-or-ByteString storage and setter checks.
     */
    private Object utmSource_ = "";
    /**
     * <code>string utm_source = 4;</code>
     * @return The utmSource.
     */
    public String getUtmSource() {
      Object ref = utmSource_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        utmSource_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string utm_source = 4;</code>
     * @return The bytes for utmSource.
     */
    public ByteString
        getUtmSourceBytes() {
      Object ref = utmSource_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        utmSource_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string utm_source = 4;</code>
     * @param value The utmSource to set.
     * @return This builder for chaining.
     */
    public Builder setUtmSource(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      utmSource_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string utm_source = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearUtmSource() {
      
      utmSource_ = getDefaultInstance().getUtmSource();
      onChanged();
      return this;
    }
    /**
     * <code>string utm_source = 4;</code>
     * @param value The bytes for utmSource to set.
     * @return This builder for chaining.
     */
    public Builder setUtmSourceBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      utmSource_ = value;
      onChanged();
      return this;
    }

    /**
     * utm_campaign (field 5, tag 42) uses the same String-or-ByteString storage and setter checks.
     */
    private Object utmCampaign_ = "";
    /**
     * <code>string utm_campaign = 5;</code>
     * @return The utmCampaign.
     */
    public String getUtmCampaign() {
      Object ref = utmCampaign_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        utmCampaign_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string utm_campaign = 5;</code>
     * @return The bytes for utmCampaign.
     */
    public ByteString
        getUtmCampaignBytes() {
      Object ref = utmCampaign_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        utmCampaign_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string utm_campaign = 5;</code>
     * @param value The utmCampaign to set.
     * @return This builder for chaining.
     */
    public Builder setUtmCampaign(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      utmCampaign_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string utm_campaign = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearUtmCampaign() {
      
      utmCampaign_ = getDefaultInstance().getUtmCampaign();
      onChanged();
      return this;
    }
    /**
     * <code>string utm_campaign = 5;</code>
     * @param value The bytes for utmCampaign to set.
     * @return This builder for chaining.
     */
    public Builder setUtmCampaignBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      utmCampaign_ = value;
      onChanged();
      return this;
    }

    /**
     * utm_term (field 6, tag 50) uses the same String-or-ByteString storage and setter checks.
     */
    private Object utmTerm_ = "";
    /**
     * <code>string utm_term = 6;</code>
     * @return The utmTerm.
     */
    public String getUtmTerm() {
      Object ref = utmTerm_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        utmTerm_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string utm_term = 6;</code>
     * @return The bytes for utmTerm.
     */
    public ByteString
        getUtmTermBytes() {
      Object ref = utmTerm_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        utmTerm_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string utm_term = 6;</code>
     * @param value The utmTerm to set.
     * @return This builder for chaining.
     */
    public Builder setUtmTerm(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      utmTerm_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string utm_term = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearUtmTerm() {
      
      utmTerm_ = getDefaultInstance().getUtmTerm();
      onChanged();
      return this;
    }
    /**
     * <code>string utm_term = 6;</code>
     * @param value The bytes for utmTerm to set.
     * @return This builder for chaining.
     */
    public Builder setUtmTermBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      utmTerm_ = value;
      onChanged();
      return this;
    }

    /**
     * utm_content (field 7, tag 58) uses the same String-or-ByteString storage and setter checks.
     */
    private Object utmContent_ = "";
    /**
     * <code>string utm_content = 7;</code>
     * @return The utmContent.
     */
    public String getUtmContent() {
      Object ref = utmContent_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        utmContent_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string utm_content = 7;</code>
     * @return The bytes for utmContent.
     */
    public ByteString
        getUtmContentBytes() {
      Object ref = utmContent_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        utmContent_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string utm_content = 7;</code>
     * @param value The utmContent to set.
     * @return This builder for chaining.
     */
    public Builder setUtmContent(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      utmContent_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string utm_content = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearUtmContent() {
      
      utmContent_ = getDefaultInstance().getUtmContent();
      onChanged();
      return this;
    }
    /**
     * <code>string utm_content = 7;</code>
     * @param value The bytes for utmContent to set.
     * @return This builder for chaining.
     */
    public Builder setUtmContentBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      utmContent_ = value;
      onChanged();
      return this;
    }

    /**
     * emitted_at lives either in emittedAt_ or, once a nested builder exists, in
     * emittedAtBuilder_. getEmittedAtFieldBuilder nulls emittedAt_ when it creates the builder, so
     * at most one of the two carries the value.
     */
    private Timestamp emittedAt_;
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> emittedAtBuilder_;
    /**
     * <code>.google.protobuf.Timestamp emitted_at = 8;</code>
     * @return Whether the emittedAt field is set.
     */
    public boolean hasEmittedAt() {
      // Either holder counts as set. In builder mode the field reads as set even while the nested
      // builder still holds only the default Timestamp.
      return emittedAtBuilder_ != null || emittedAt_ != null;
    }
    /**
     * <code>.google.protobuf.Timestamp emitted_at = 8;</code>
     * @return The emittedAt.
     */
    public Timestamp getEmittedAt() {
      if (emittedAtBuilder_ == null) {
        return emittedAt_ == null ? Timestamp.getDefaultInstance() : emittedAt_;
      } else {
        // getMessage returns the nested builder's current state as a message.
        return emittedAtBuilder_.getMessage();
      }
    }
    /**
     * <code>.google.protobuf.Timestamp emitted_at = 8;</code>
     */
    public Builder setEmittedAt(Timestamp value) {
      // In plain mode null is rejected and the value replaces any earlier one; in builder mode the
      // value is handed to the nested builder instead.
      if (emittedAtBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        emittedAt_ = value;
        onChanged();
      } else {
        emittedAtBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp emitted_at = 8;</code>
     */
    public Builder setEmittedAt(
        Timestamp.Builder builderForValue) {
      if (emittedAtBuilder_ == null) {
        // The passed builder is built right away, so later edits to it are not seen by this field.
        emittedAt_ = builderForValue.build();
        onChanged();
      } else {
        emittedAtBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp emitted_at = 8;</code>
     */
    public Builder mergeEmittedAt(Timestamp value) {
      if (emittedAtBuilder_ == null) {
        // An existing value is merged field by field: existing seconds 10 and nanos 5, merged with
        // seconds 20 and nanos 0, give seconds 20 and nanos 5, because proto3 merging skips zero
        // scalars. Without an existing value, the given one is adopted as is.
        if (emittedAt_ != null) {
          emittedAt_ =
            Timestamp.newBuilder(emittedAt_).mergeFrom(value).buildPartial();
        } else {
          emittedAt_ = value;
        }
        onChanged();
      } else {
        emittedAtBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp emitted_at = 8;</code>
     */
    public Builder clearEmittedAt() {
      // Both branches leave the field unset; the second also drops the nested builder, so
      // hasEmittedAt returns false again.
      if (emittedAtBuilder_ == null) {
        emittedAt_ = null;
        onChanged();
      } else {
        emittedAt_ = null;
        emittedAtBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp emitted_at = 8;</code>
     */
    public Timestamp.Builder getEmittedAtBuilder() {
      
      // Switches emitted_at to builder mode and so marks it as set, because hasEmittedAt treats an
      // existing nested builder as presence. Edits made through the returned builder appear in the
      // next build.
      onChanged();
      return getEmittedAtFieldBuilder().getBuilder();
    }
    /**
     * <code>.google.protobuf.Timestamp emitted_at = 8;</code>
     */
    public TimestampOrBuilder getEmittedAtOrBuilder() {
      // Returns a live view without building anything: the nested builder's state if it exists,
      // else the stored or default Timestamp.
      if (emittedAtBuilder_ != null) {
        return emittedAtBuilder_.getMessageOrBuilder();
      } else {
        return emittedAt_ == null ?
            Timestamp.getDefaultInstance() : emittedAt_;
      }
    }
    /**
     * <code>.google.protobuf.Timestamp emitted_at = 8;</code>
     */
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> 
        getEmittedAtFieldBuilder() {
      if (emittedAtBuilder_ == null) {
        // The nested builder is seeded with the current value, or with the default Timestamp if
        // unset. It is linked through getParentForChildren so its edits reach this builder, and it
        // receives the current isClean state.
        emittedAtBuilder_ = new SingleFieldBuilderV3<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                getEmittedAt(),
                getParentForChildren(),
                isClean());
        // Clearing emittedAt_ keeps the single-holder rule; from here on every read goes through
        // emittedAtBuilder_.
        emittedAt_ = null;
      }
      return emittedAtBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Overridden only to narrow the return type to this Builder for chaining.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  private static final MobileAnalyticsEvent DEFAULT_INSTANCE;
  static {
    // The one shared all-defaults message. getDefaultInstance and newBuilder use it, and the
    // identity checks in toBuilder and mergeFrom rely on it being a single instance.
    DEFAULT_INSTANCE = new MobileAnalyticsEvent();
  }

  public static MobileAnalyticsEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<MobileAnalyticsEvent>
      PARSER = new AbstractParser<MobileAnalyticsEvent>() {
    // Builds each message through the private stream constructor. parsePartialFrom skips the
    // initialization check, which the public parseFrom methods of AbstractParser add on top.
    @Override
    public MobileAnalyticsEvent parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new MobileAnalyticsEvent(input, extensionRegistry);
    }
  };

  public static Parser<MobileAnalyticsEvent> parser() {
    return PARSER;
  }

  @Override
  public Parser<MobileAnalyticsEvent> getParserForType() {
    // Returns the same PARSER, so generic code that parses via getParserForType uses the stream
    // constructor above.
    return PARSER;
  }

  @Override
  public MobileAnalyticsEvent getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
