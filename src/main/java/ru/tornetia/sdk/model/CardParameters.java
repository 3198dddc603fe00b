/*
 * Defines an immutable protocol buffer message for card payment settings. It holds two repeated
 * string lists, three booleans and two optional nested messages, and a nested Builder assembles
 * it. Parsing starts in the static parseFrom overloads, which hand off to PARSER. PARSER runs the
 * stream constructor, which reads tagged fields until the input ends. Serialization goes through
 * writeTo, with its length worked out in advance by getSerializedSize. Builders start from
 * DEFAULT_INSTANCE through newBuilder or toBuilder, gather values through setters or mergeFrom,
 * and buildPartial moves their lists and sub-messages into a fresh instance that never changes
 * afterwards.
 */
package ru.tornetia.sdk.model;

import com.google.protobuf.AbstractParser;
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

/**
 * Protobuf type {@code ru.tornetia.sdk.model.CardParameters}
 */
public final class CardParameters extends
    GeneratedMessageV3 implements
    CardParametersOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use CardParameters.newBuilder() to construct.
  private CardParameters(GeneratedMessageV3.Builder<?> builder) {
    // Only Builder.buildPartial calls this. It creates the shell, and buildPartial then assigns
    // every field directly, so the instance is incomplete until buildPartial returns.
    super(builder);
  }
  /**
   * Both lists start as the shared LazyStringArrayList.EMPTY, so an unparsed or default message
   * allocates no lists. The booleans default to false, and the two message fields stay null, which
   * the has-methods read as "not set".
   */
  private CardParameters() {
    allowedAuthMethods_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    allowedCardNetworks_ = com.google.protobuf.LazyStringArrayList.EMPTY;
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // The runtime calls this hook whenever it needs a blank instance of this type. It returns the
    // same empty state that the no-argument constructor sets up.
    return new CardParameters();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Holds every field whose tag the parser did not recognise. writeTo writes it back, so data
    // from a newer schema survives a parse and re-serialize round trip.
    return this.unknownFields;
  }
  private CardParameters(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Runs the no-argument constructor first, so both lists start as EMPTY and are replaced only
    // when a matching tag actually appears in the input.
    this();
    // A null extension registry is rejected before any byte is read, so no partial message is
    // produced in that case.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0x1 records that allowedAuthMethods_ was replaced by a fresh mutable list during this
    // parse, and bit 0x2 records the same for allowedCardNetworks_. The finally block reads these
    // bits so that it freezes only the lists that this parse actually created.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Each tag packs the field number and the wire type as (field << 3) | type. For example,
        // 10 is (1 << 3) | 2, a length-delimited string for field 1, and 24 is (3 << 3) | 0, a
        // varint for field 3. A tag of 0 means the input is exhausted.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // Invalid UTF-8 bytes make this read throw InvalidProtocolBufferException, which is
            // caught below and rethrown with the partial message attached.
            String s = input.readStringRequireUtf8();
            // The shared EMPTY list cannot take additions, so the first string for field 1 swaps
            // in a new list and sets the bit. Later strings append in wire order and are kept as
            // duplicates: two records holding "x" give a list of size 2.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              allowedAuthMethods_ =
                  new com.google.protobuf.LazyStringArrayList();
              mutable_bitField0_ |= 0x00000001;
            }
            allowedAuthMethods_.add(s);
            break;
          }
          case 18: {
            String s = input.readStringRequireUtf8();
            // Field 2 follows the same copy-on-first-add scheme as field 1, but records its list
            // with bit 0x2.
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              allowedCardNetworks_ =
                  new com.google.protobuf.LazyStringArrayList();
              mutable_bitField0_ |= 0x00000002;
            }
            allowedCardNetworks_.add(s);
            break;
          }
          case 24: {

            // If field 3 appears several times, each read overwrites the last, so the final
            // occurrence on the wire decides the value. Fields 4 and 5 below behave the same way.
            allowPrepaidCards_ = input.readBool();
            break;
          }
          case 32: {

            allowCreditCards_ = input.readBool();
            break;
          }
          case 40: {

            billingAddressRequired_ = input.readBool();
            break;
          }
          case 50: {
            // A repeated occurrence of field 6 is merged into the earlier value, not substituted
            // for it. The existing value becomes a builder, the new record is parsed, and the new
            // record is laid on top with buildPartial. Subfields set only in the first record
            // therefore survive, and subfields set in both take the later value.
            BillingAddressParameters.Builder subBuilder = null;
            if (billingAddressParameters_ != null) {
              subBuilder = billingAddressParameters_.toBuilder();
            }
            billingAddressParameters_ = input.readMessage(BillingAddressParameters.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(billingAddressParameters_);
              billingAddressParameters_ = subBuilder.buildPartial();
            }

            break;
          }
          case 58: {
            // Field 7 follows the same merge-on-repeat rule as field 6.
            CardNetworkParameters.Builder subBuilder = null;
            if (cardNetworkParameters_ != null) {
              subBuilder = cardNetworkParameters_.toBuilder();
            }
            cardNetworkParameters_ = input.readMessage(CardNetworkParameters.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(cardNetworkParameters_);
              cardNetworkParameters_ = subBuilder.buildPartial();
            }

            break;
          }
          default: {
            // Unrecognised tags are copied into unknownFields. parseUnknownField returns false
            // only for an end-group tag, which stops the loop just as a zero tag does.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching this partially filled instance lets a caller such as Builder.mergeFrom keep
      // every field that was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (UninitializedMessageException e) {
      // An uninitialized sub-message is turned into the same parse exception type, so callers only
      // have to handle InvalidProtocolBufferException.
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other stream failure is wrapped, again with the partial message attached, so every
      // failure path gives the caller the same exception shape.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so even a partial message ends with read-only lists
      // and a built unknown-field set. Lists that were never touched are still EMPTY and need no
      // wrapping.
      if ((mutable_bitField0_ & 0x00000001) != 0) {
        allowedAuthMethods_ = allowedAuthMethods_.getUnmodifiableView();
      }
      if ((mutable_bitField0_ & 0x00000002) != 0) {
        allowedCardNetworks_ = allowedCardNetworks_.getUnmodifiableView();
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
  getDescriptor() {
    // Returns the schema descriptor held by Mobile, which reflection, hashing and equality all use
    // to identify this message type.
    return Mobile.internal_static_pbv1_CardParameters_descriptor;
  }

  @Override
  protected FieldAccessorTable
  internalGetFieldAccessorTable() {
    // Binds the reflective accessors to this class and its Builder on first use. Later calls reuse
    // the same table.
    return Mobile.internal_static_pbv1_CardParameters_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CardParameters.class, Builder.class);
  }

  public static final int ALLOWED_AUTH_METHODS_FIELD_NUMBER = 1;
  private com.google.protobuf.LazyStringList allowedAuthMethods_;
  /**
   * <code>repeated string allowed_auth_methods = 1;</code>
   * @return A list containing the allowedAuthMethods.
   */
  public com.google.protobuf.ProtocolStringList
      getAllowedAuthMethodsList() {
    // Returns the stored list itself, without copying it. In the paths shown here, that list is
    // either EMPTY or an unmodifiable view, so callers cannot change the message through it.
    return allowedAuthMethods_;
  }
  /**
   * <code>repeated string allowed_auth_methods = 1;</code>
   * @return The count of allowedAuthMethods.
   */
  public int getAllowedAuthMethodsCount() {
    return allowedAuthMethods_.size();
  }
  /**
   * <code>repeated string allowed_auth_methods = 1;</code>
   * @param index The index of the element to return.
   * @return The allowedAuthMethods at the given index.
   */
  public String getAllowedAuthMethods(int index) {
    // Follows the normal list contract, so an index outside 0 to count-1 throws
    // IndexOutOfBoundsException.
    return allowedAuthMethods_.get(index);
  }
  /**
   * <code>repeated string allowed_auth_methods = 1;</code>
   * @param index The index of the value to return.
   * @return The bytes of the allowedAuthMethods at the given index.
   */
  public com.google.protobuf.ByteString
      getAllowedAuthMethodsBytes(int index) {
    // A LazyStringList can hold each element as a String or as UTF-8 bytes and converts on
    // request. This call returns the bytes form of that element.
    return allowedAuthMethods_.getByteString(index);
  }

  public static final int ALLOWED_CARD_NETWORKS_FIELD_NUMBER = 2;
  private com.google.protobuf.LazyStringList allowedCardNetworks_;
  /**
   * <code>repeated string allowed_card_networks = 2;</code>
   * @return A list containing the allowedCardNetworks.
   */
  public com.google.protobuf.ProtocolStringList
      getAllowedCardNetworksList() {
    return allowedCardNetworks_;
  }
  /**
   * <code>repeated string allowed_card_networks = 2;</code>
   * @return The count of allowedCardNetworks.
   */
  public int getAllowedCardNetworksCount() {
    return allowedCardNetworks_.size();
  }
  /**
   * <code>repeated string allowed_card_networks = 2;</code>
   * @param index The index of the element to return.
   * @return The allowedCardNetworks at the given index.
   */
  public String getAllowedCardNetworks(int index) {
    return allowedCardNetworks_.get(index);
  }
  /**
   * <code>repeated string allowed_card_networks = 2;</code>
   * @param index The index of the value to return.
   * @return The bytes of the allowedCardNetworks at the given index.
   */
  public com.google.protobuf.ByteString
      getAllowedCardNetworksBytes(int index) {
    return allowedCardNetworks_.getByteString(index);
  }

  public static final int ALLOW_PREPAID_CARDS_FIELD_NUMBER = 3;
  /**
   * Plain proto3 boolean: false doubles as "unset", so no separate presence check is possible for
   * this field, and the same holds for the next two booleans.
   */
  private boolean allowPrepaidCards_;
  /**
   * <code>bool allow_prepaid_cards = 3;</code>
   * @return The allowPrepaidCards.
   */
  public boolean getAllowPrepaidCards() {
    return allowPrepaidCards_;
  }

  public static final int ALLOW_CREDIT_CARDS_FIELD_NUMBER = 4;
  private boolean allowCreditCards_;
  /**
   * <code>bool allow_credit_cards = 4;</code>
   * @return The allowCreditCards.
   */
  public boolean getAllowCreditCards() {
    return allowCreditCards_;
  }

  public static final int BILLING_ADDRESS_REQUIRED_FIELD_NUMBER = 5;
  private boolean billingAddressRequired_;
  /**
   * <code>bool billing_address_required = 5;</code>
   * @return The billingAddressRequired.
   */
  public boolean getBillingAddressRequired() {
    return billingAddressRequired_;
  }

  public static final int BILLING_ADDRESS_PARAMETERS_FIELD_NUMBER = 6;
  private BillingAddressParameters billingAddressParameters_;
  /**
   * <pre>
   * BillingAddressParameters
   * </pre>
   *
   * <code>.pbv1.BillingAddressParameters billing_address_parameters = 6;</code>
   * @return Whether the billingAddressParameters field is set.
   */
  public boolean hasBillingAddressParameters() {
    // For nested fields, presence means only that the reference is non-null. A field explicitly
    // set to an empty sub-message still counts as present.
    return billingAddressParameters_ != null;
  }
  /**
   * <pre>
   * BillingAddressParameters
   * </pre>
   *
   * <code>.pbv1.BillingAddressParameters billing_address_parameters = 6;</code>
   * @return The billingAddressParameters.
   */
  public BillingAddressParameters getBillingAddressParameters() {
    // Never returns null. An unset field yields the shared default instance, so callers must use
    // hasBillingAddressParameters to tell an unset field from an empty one.
    return billingAddressParameters_ == null ? BillingAddressParameters.getDefaultInstance() : billingAddressParameters_;
  }
  /**
   * <pre>
   * BillingAddressParameters
   * </pre>
   *
   * <code>.pbv1.BillingAddressParameters billing_address_parameters = 6;</code>
   */
  public BillingAddressParametersOrBuilder getBillingAddressParametersOrBuilder() {
    return getBillingAddressParameters();
  }

  public static final int CARD_NETWORK_PARAMETERS_FIELD_NUMBER = 7;
  private CardNetworkParameters cardNetworkParameters_;
  /**
   * <pre>
   * Represents parameters for different card networks
   * </pre>
   *
   * <code>.pbv1.CardNetworkParameters card_network_parameters = 7;</code>
   * @return Whether the cardNetworkParameters field is set.
   */
  public boolean hasCardNetworkParameters() {
    return cardNetworkParameters_ != null;
  }
  /**
   * <pre>
   * Represents parameters for different card networks
   * </pre>
   *
   * <code>.pbv1.CardNetworkParameters card_network_parameters = 7;</code>
   * @return The cardNetworkParameters.
   */
  public CardNetworkParameters getCardNetworkParameters() {
    // Like the billing getter, this returns CardNetworkParameters.getDefaultInstance() when the
    // field is unset, so the result is never null.
    return cardNetworkParameters_ == null ? CardNetworkParameters.getDefaultInstance() : cardNetworkParameters_;
  }
  /**
   * <pre>
   * Represents parameters for different card networks
   * </pre>
   *
   * <code>.pbv1.CardNetworkParameters card_network_parameters = 7;</code>
   */
  public CardNetworkParametersOrBuilder getCardNetworkParametersOrBuilder() {
    return getCardNetworkParameters();
  }

  /**
   * Cache for isInitialized: -1 means not yet checked, 1 means initialized and 0 means not. The
   * message has no required fields, so the check below always stores 1 and returns true.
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
    // Fields are written in ascending field-number order. getRaw hands over each stored String or
    // ByteString as it is, without converting it first.
    for (int i = 0; i < allowedAuthMethods_.size(); i++) {
      GeneratedMessageV3.writeString(output, 1, allowedAuthMethods_.getRaw(i));
    }
    for (int i = 0; i < allowedCardNetworks_.size(); i++) {
      GeneratedMessageV3.writeString(output, 2, allowedCardNetworks_.getRaw(i));
    }
    // False booleans are skipped, so false and absent produce identical bytes, and a parser cannot
    // tell them apart.
    if (allowPrepaidCards_ != false) {
      output.writeBool(3, allowPrepaidCards_);
    }
    if (allowCreditCards_ != false) {
      output.writeBool(4, allowCreditCards_);
    }
    if (billingAddressRequired_ != false) {
      output.writeBool(5, billingAddressRequired_);
    }
    // A present sub-message is always written, even when it is empty. That keeps its presence
    // through a round trip, unlike the booleans.
    if (billingAddressParameters_ != null) {
      output.writeMessage(6, getBillingAddressParameters());
    }
    if (cardNetworkParameters_ != null) {
      output.writeMessage(7, getCardNetworkParameters());
    }
    // Unknown fields go last, after every known field, so an input that carried unknown data is
    // re-emitted with that data moved to the end.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call. The message cannot change once built, so the cached
    // length stays correct for the life of the instance.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    {
      int dataSize = 0;
      for (int i = 0; i < allowedAuthMethods_.size(); i++) {
        // computeStringSizeNoTag counts a varint length prefix plus the UTF-8 bytes. The next step
        // adds one tag byte per element, because field numbers 1 and 2 fit in a single-byte tag.
        // For example, strings of 4 and 5 bytes give (1+4) + (1+5) = 11 bytes of data, plus 2 tag
        // bytes, for 13 in total.
        dataSize += computeStringSizeNoTag(allowedAuthMethods_.getRaw(i));
      }
      size += dataSize;
      size += 1 * getAllowedAuthMethodsList().size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < allowedCardNetworks_.size(); i++) {
        dataSize += computeStringSizeNoTag(allowedCardNetworks_.getRaw(i));
      }
      size += dataSize;
      size += 1 * getAllowedCardNetworksList().size();
    }
    if (allowPrepaidCards_ != false) {
      // A true boolean for field 3 costs 2 bytes: one tag byte and one varint byte.
      size += CodedOutputStream
        .computeBoolSize(3, allowPrepaidCards_);
    }
    if (allowCreditCards_ != false) {
      size += CodedOutputStream
        .computeBoolSize(4, allowCreditCards_);
    }
    if (billingAddressRequired_ != false) {
      size += CodedOutputStream
        .computeBoolSize(5, billingAddressRequired_);
    }
    if (billingAddressParameters_ != null) {
      // computeMessageSize includes the tag, the length prefix and the nested message's own
      // serialized size.
      size += CodedOutputStream
        .computeMessageSize(6, getBillingAddressParameters());
    }
    if (cardNetworkParameters_ != null) {
      size += CodedOutputStream
        .computeMessageSize(7, getCardNetworkParameters());
    }
    // The total must match what writeTo produces exactly, so any field added to one method has to
    // be added to the other as well.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Identity returns true at once. Objects that are not CardParameters go to the superclass
    // comparison, not straight to false.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof CardParameters)) {
      return super.equals(obj);
    }
    CardParameters other = (CardParameters) obj;

    // Lists are compared element by element in order, so the same strings in a different order
    // make the messages unequal.
    if (!getAllowedAuthMethodsList()
        .equals(other.getAllowedAuthMethodsList())) return false;
    if (!getAllowedCardNetworksList()
        .equals(other.getAllowedCardNetworksList())) return false;
    if (getAllowPrepaidCards()
        != other.getAllowPrepaidCards()) return false;
    if (getAllowCreditCards()
        != other.getAllowCreditCards()) return false;
    if (getBillingAddressRequired()
        != other.getBillingAddressRequired()) return false;
    // Presence is compared before content. An unset field and a field set to an empty sub-message
    // are therefore unequal, even though both getters return equal default values.
    if (hasBillingAddressParameters() != other.hasBillingAddressParameters()) return false;
    if (hasBillingAddressParameters()) {
      if (!getBillingAddressParameters()
          .equals(other.getBillingAddressParameters())) return false;
    }
    if (hasCardNetworkParameters() != other.hasCardNetworkParameters()) return false;
    if (hasCardNetworkParameters()) {
      if (!getCardNetworkParameters()
          .equals(other.getCardNetworkParameters())) return false;
    }
    // Unknown fields take part in equality, so two messages that differ only in unrecognised data
    // are not equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero means the hash has not been computed yet. A hash that genuinely works out to 0 is
    // simply recomputed on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Each field adds its number and then its value, with different multipliers. Lists count only
    // when non-empty and sub-messages only when present, which matches the rules in equals.
    if (getAllowedAuthMethodsCount() > 0) {
      hash = (37 * hash) + ALLOWED_AUTH_METHODS_FIELD_NUMBER;
      hash = (53 * hash) + getAllowedAuthMethodsList().hashCode();
    }
    if (getAllowedCardNetworksCount() > 0) {
      hash = (37 * hash) + ALLOWED_CARD_NETWORKS_FIELD_NUMBER;
      hash = (53 * hash) + getAllowedCardNetworksList().hashCode();
    }
    // The booleans are always mixed in, even when false. That is consistent with equals, because
    // false is their only unset state.
    hash = (37 * hash) + ALLOW_PREPAID_CARDS_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getAllowPrepaidCards());
    hash = (37 * hash) + ALLOW_CREDIT_CARDS_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getAllowCreditCards());
    hash = (37 * hash) + BILLING_ADDRESS_REQUIRED_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getBillingAddressRequired());
    if (hasBillingAddressParameters()) {
      hash = (37 * hash) + BILLING_ADDRESS_PARAMETERS_FIELD_NUMBER;
      hash = (53 * hash) + getBillingAddressParameters().hashCode();
    }
    if (hasCardNetworkParameters()) {
      hash = (37 * hash) + CARD_NETWORK_PARAMETERS_FIELD_NUMBER;
      hash = (53 * hash) + getCardNetworkParameters().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static CardParameters parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    // The ByteBuffer, ByteString and byte-array overloads go straight to PARSER and report
    // malformed input as InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static CardParameters parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CardParameters parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CardParameters parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CardParameters parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CardParameters parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CardParameters parseFrom(java.io.InputStream input)
      throws IOException {
    // The stream overloads use parseWithIOException, so an I/O failure reaches the caller as a
    // plain IOException rather than wrapped in a parse exception.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static CardParameters parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static CardParameters parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then exactly that many bytes. This lets several
    // messages be read one after another from a single stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static CardParameters parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static CardParameters parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static CardParameters parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder takes the short path below and returns a bare Builder, so a new
    // builder starts with every field at its default.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CardParameters prototype) {
    // Copies the prototype into a fresh builder through mergeFrom. Because the builder starts
    // empty, merging amounts to a field-by-field copy.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so a bare Builder is returned without running a
    // merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is notified when this builder changes, which is how a nested builder marks its
    // enclosing builder as modified.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code ru.tornetia.sdk.model.CardParameters}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      CardParametersOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Mobile.internal_static_pbv1_CardParameters_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Mobile.internal_static_pbv1_CardParameters_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CardParameters.class, Builder.class);
    }

    // Construct using CardParameters.newBuilder()
    private Builder() {
      // The check inside maybeForceBuilderInitialization has an empty body, so nested field
      // builders are created only on demand through the get...FieldBuilder methods.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // Clearing restores the same state a new builder has. Lists return to EMPTY with their
      // ownership bits cleared, so the next add copies first. Nested field builders are discarded,
      // and messages built earlier are left untouched.
      super.clear();
      allowedAuthMethods_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      allowedCardNetworks_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      allowPrepaidCards_ = false;

      allowCreditCards_ = false;

      billingAddressRequired_ = false;

      if (billingAddressParametersBuilder_ == null) {
        billingAddressParameters_ = null;
      } else {
        billingAddressParameters_ = null;
        billingAddressParametersBuilder_ = null;
      }
      if (cardNetworkParametersBuilder_ == null) {
        cardNetworkParameters_ = null;
      } else {
        cardNetworkParameters_ = null;
        cardNetworkParametersBuilder_ = null;
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Mobile.internal_static_pbv1_CardParameters_descriptor;
    }

    @Override
    public CardParameters getDefaultInstanceForType() {
      return CardParameters.getDefaultInstance();
    }

    @Override
    public CardParameters build() {
      // result.isInitialized always returns true for this type, so this throw is never reached
      // through the code shown here.
      CardParameters result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public CardParameters buildPartial() {
      // Each list this builder owns, shown by its bit, is handed over as an unmodifiable view, and
      // the bit is then cleared. Any later edit on the builder copies into a new list instead of
      // changing the message that was just built.
      CardParameters result = new CardParameters(this);
      if (((bitField0_ & 0x00000001) != 0)) {
        allowedAuthMethods_ = allowedAuthMethods_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.allowedAuthMethods_ = allowedAuthMethods_;
      if (((bitField0_ & 0x00000002) != 0)) {
        allowedCardNetworks_ = allowedCardNetworks_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.allowedCardNetworks_ = allowedCardNetworks_;
      result.allowPrepaidCards_ = allowPrepaidCards_;
      result.allowCreditCards_ = allowCreditCards_;
      result.billingAddressRequired_ = billingAddressRequired_;
      // When a field builder is active it holds the current sub-message, and building it yields
      // the value. Otherwise the plain field is passed on, null included.
      if (billingAddressParametersBuilder_ == null) {
        result.billingAddressParameters_ = billingAddressParameters_;
      } else {
        result.billingAddressParameters_ = billingAddressParametersBuilder_.build();
      }
      if (cardNetworkParametersBuilder_ == null) {
        result.cardNetworkParameters_ = cardNetworkParameters_;
      } else {
        result.cardNetworkParameters_ = cardNetworkParametersBuilder_.build();
      }
      // onBuilt lets the runtime treat this builder as clean again after producing a message.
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
      // A CardParameters argument takes the typed, field-by-field merge. Any other Message type
      // falls back to the reflective merge in the superclass.
      if (other instanceof CardParameters) {
        return mergeFrom((CardParameters)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(CardParameters other) {
      // Merging the default instance changes nothing, so the method returns at once and skips
      // every check.
      if (other == CardParameters.getDefaultInstance()) return this;
      if (!other.allowedAuthMethods_.isEmpty()) {
        // If this builder's list is empty, the other message's read-only list is shared instead of
        // copied, and the ownership bit is cleared so the next edit copies it first. Otherwise the
        // elements are appended: this [a] merged with other [b, c] gives [a, b, c].
        if (allowedAuthMethods_.isEmpty()) {
          allowedAuthMethods_ = other.allowedAuthMethods_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureAllowedAuthMethodsIsMutable();
          allowedAuthMethods_.addAll(other.allowedAuthMethods_);
        }
        onChanged();
      }
      if (!other.allowedCardNetworks_.isEmpty()) {
        if (allowedCardNetworks_.isEmpty()) {
          allowedCardNetworks_ = other.allowedCardNetworks_;
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          ensureAllowedCardNetworksIsMutable();
          allowedCardNetworks_.addAll(other.allowedCardNetworks_);
        }
        onChanged();
      }
      // Booleans are copied only when the other message's value is true. A merge can therefore
      // turn a flag on but never off: this true merged with other false stays true.
      if (other.getAllowPrepaidCards() != false) {
        setAllowPrepaidCards(other.getAllowPrepaidCards());
      }
      if (other.getAllowCreditCards() != false) {
        setAllowCreditCards(other.getAllowCreditCards());
      }
      if (other.getBillingAddressRequired() != false) {
        setBillingAddressRequired(other.getBillingAddressRequired());
      }
      // Present sub-messages are merged recursively rather than replaced, following the same rule
      // the parser uses for repeated occurrences.
      if (other.hasBillingAddressParameters()) {
        mergeBillingAddressParameters(other.getBillingAddressParameters());
      }
      if (other.hasCardNetworkParameters()) {
        mergeCardNetworkParameters(other.getCardNetworkParameters());
      }
      // Unknown fields from the other message are added to this builder's own set, so neither
      // side's unrecognised data is lost.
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
      CardParameters parsedMessage = null;
      try {
        // Parses a complete message and then merges it in. If parsing fails, the partial message
        // taken from the exception is still merged in the finally block before the error is
        // rethrown, so the builder keeps whatever was read.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (CardParameters) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x1 means allowedAuthMethods_ is a private mutable list owned by this builder, and bit
     * 0x2 means the same for allowedCardNetworks_. A clear bit means the list is EMPTY or shared
     * with a message, and it must be copied before any change.
     */
    private int bitField0_;

    private com.google.protobuf.LazyStringList allowedAuthMethods_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureAllowedAuthMethodsIsMutable() {
      // Copy on write: the first change after the list was shared or built copies its current
      // elements into a new list and claims ownership, so earlier messages never see later edits.
      if (!((bitField0_ & 0x00000001) != 0)) {
        allowedAuthMethods_ = new com.google.protobuf.LazyStringArrayList(allowedAuthMethods_);
        bitField0_ |= 0x00000001;
       }
    }
    /**
     * <code>repeated string allowed_auth_methods = 1;</code>
     * @return A list containing the allowedAuthMethods.
     */
    public com.google.protobuf.ProtocolStringList
        getAllowedAuthMethodsList() {
      // Returns a read-only wrapper, so callers cannot change the builder's list through the
      // returned object.
      return allowedAuthMethods_.getUnmodifiableView();
    }
    /**
     * <code>repeated string allowed_auth_methods = 1;</code>
     * @return The count of allowedAuthMethods.
     */
    public int getAllowedAuthMethodsCount() {
      return allowedAuthMethods_.size();
    }
    /**
     * <code>repeated string allowed_auth_methods = 1;</code>
     * @param index The index of the element to return.
     * @return The allowedAuthMethods at the given index.
     */
    public String getAllowedAuthMethods(int index) {
      return allowedAuthMethods_.get(index);
    }
    /**
     * <code>repeated string allowed_auth_methods = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the allowedAuthMethods at the given index.
     */
    public com.google.protobuf.ByteString
        getAllowedAuthMethodsBytes(int index) {
      return allowedAuthMethods_.getByteString(index);
    }
    /**
     * <code>repeated string allowed_auth_methods = 1;</code>
     * @param index The index to set the value at.
     * @param value The allowedAuthMethods to set.
     * @return This builder for chaining.
     */
    public Builder setAllowedAuthMethods(
        int index, String value) {
      // A null element is refused, and the index must already exist, because set does not extend
      // the list.
      if (value == null) { throw new NullPointerException(); }
      ensureAllowedAuthMethodsIsMutable();
      allowedAuthMethods_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string allowed_auth_methods = 1;</code>
     * @param value The allowedAuthMethods to add.
     * @return This builder for chaining.
     */
    public Builder addAllowedAuthMethods(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureAllowedAuthMethodsIsMutable();
      allowedAuthMethods_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string allowed_auth_methods = 1;</code>
     * @param values The allowedAuthMethods to add.
     * @return This builder for chaining.
     */
    public Builder addAllAllowedAuthMethods(
        Iterable<String> values) {
      ensureAllowedAuthMethodsIsMutable();
      // Adds every element of the iterable to the now-owned list in iteration order, appending to
      // any existing entries rather than replacing them.
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, allowedAuthMethods_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string allowed_auth_methods = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearAllowedAuthMethods() {
      // Points the field back at EMPTY instead of emptying the current list, which may still be
      // shared with a message built earlier.
      allowedAuthMethods_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string allowed_auth_methods = 1;</code>
     * @param value The bytes of the allowedAuthMethods to add.
     * @return This builder for chaining.
     */
    public Builder addAllowedAuthMethodsBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes that are not valid UTF-8 are rejected with IllegalArgumentException before being
      // stored, keeping the list consistent with what the parser accepts.
      checkByteStringIsUtf8(value);
      ensureAllowedAuthMethodsIsMutable();
      allowedAuthMethods_.add(value);
      onChanged();
      return this;
    }

    private com.google.protobuf.LazyStringList allowedCardNetworks_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureAllowedCardNetworksIsMutable() {
      // Same copy-on-write rule as the auth-methods list, tracked with bit 0x2 instead.
      if (!((bitField0_ & 0x00000002) != 0)) {
        allowedCardNetworks_ = new com.google.protobuf.LazyStringArrayList(allowedCardNetworks_);
        bitField0_ |= 0x00000002;
       }
    }
    /**
     * <code>repeated string allowed_card_networks = 2;</code>
     * @return A list containing the allowedCardNetworks.
     */
    public com.google.protobuf.ProtocolStringList
        getAllowedCardNetworksList() {
      return allowedCardNetworks_.getUnmodifiableView();
    }
    /**
     * <code>repeated string allowed_card_networks = 2;</code>
     * @return The count of allowedCardNetworks.
     */
    public int getAllowedCardNetworksCount() {
      return allowedCardNetworks_.size();
    }
    /**
     * <code>repeated string allowed_card_networks = 2;</code>
     * @param index The index of the element to return.
     * @return The allowedCardNetworks at the given index.
     */
    public String getAllowedCardNetworks(int index) {
      return allowedCardNetworks_.get(index);
    }
    /**
     * <code>repeated string allowed_card_networks = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the allowedCardNetworks at the given index.
     */
    public com.google.protobuf.ByteString
        getAllowedCardNetworksBytes(int index) {
      return allowedCardNetworks_.getByteString(index);
    }
    /**
     * <code>repeated string allowed_card_networks = 2;</code>
     * @param index The index to set the value at.
     * @param value The allowedCardNetworks to set.
     * @return This builder for chaining.
     */
    public Builder setAllowedCardNetworks(
        int index, String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureAllowedCardNetworksIsMutable();
      // Like the auth-methods setter, this requires an existing index and a non-null value, and it
      // copies the list first if it is shared.
      allowedCardNetworks_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string allowed_card_networks = 2;</code>
     * @param value The allowedCardNetworks to add.
     * @return This builder for chaining.
     */
    public Builder addAllowedCardNetworks(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureAllowedCardNetworksIsMutable();
      allowedCardNetworks_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string allowed_card_networks = 2;</code>
     * @param values The allowedCardNetworks to add.
     * @return This builder for chaining.
     */
    public Builder addAllAllowedCardNetworks(
        Iterable<String> values) {
      ensureAllowedCardNetworksIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, allowedCardNetworks_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string allowed_card_networks = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearAllowedCardNetworks() {
      allowedCardNetworks_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string allowed_card_networks = 2;</code>
     * @param value The bytes of the allowedCardNetworks to add.
     * @return This builder for chaining.
     */
    public Builder addAllowedCardNetworksBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      ensureAllowedCardNetworksIsMutable();
      allowedCardNetworks_.add(value);
      onChanged();
      return this;
    }

    private boolean allowPrepaidCards_ ;
    /**
     * <code>bool allow_prepaid_cards = 3;</code>
     * @return The allowPrepaidCards.
     */
    public boolean getAllowPrepaidCards() {
      return allowPrepaidCards_;
    }
    /**
     * <code>bool allow_prepaid_cards = 3;</code>
     * @param value The allowPrepaidCards to set.
     * @return This builder for chaining.
     */
    public Builder setAllowPrepaidCards(boolean value) {

      // Any value is accepted without checks. Setting false has the same effect as clearing, since
      // false is never serialized.
      allowPrepaidCards_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool allow_prepaid_cards = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearAllowPrepaidCards() {

      allowPrepaidCards_ = false;
      onChanged();
      return this;
    }

    private boolean allowCreditCards_ ;
    /**
     * <code>bool allow_credit_cards = 4;</code>
     * @return The allowCreditCards.
     */
    public boolean getAllowCreditCards() {
      return allowCreditCards_;
    }
    /**
     * <code>bool allow_credit_cards = 4;</code>
     * @param value The allowCreditCards to set.
     * @return This builder for chaining.
     */
    public Builder setAllowCreditCards(boolean value) {

      allowCreditCards_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool allow_credit_cards = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearAllowCreditCards() {

      allowCreditCards_ = false;
      onChanged();
      return this;
    }

    private boolean billingAddressRequired_ ;
    /**
     * <code>bool billing_address_required = 5;</code>
     * @return The billingAddressRequired.
     */
    public boolean getBillingAddressRequired() {
      return billingAddressRequired_;
    }
    /**
     * <code>bool billing_address_required = 5;</code>
     * @param value The billingAddressRequired to set.
     * @return This builder for chaining.
     */
    public Builder setBillingAddressRequired(boolean value) {

      billingAddressRequired_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool billing_address_required = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearBillingAddressRequired() {

      billingAddressRequired_ = false;
      onChanged();
      return this;
    }

    private BillingAddressParameters billingAddressParameters_;
    /**
     * Each nested field is held in one of two forms: a plain message, or a SingleFieldBuilderV3
     * once a caller asks for a nested builder. After the field builder is created, the plain field
     * is set to null and the field builder becomes the only holder of the value.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        BillingAddressParameters, BillingAddressParameters.Builder, BillingAddressParametersOrBuilder> billingAddressParametersBuilder_;
    /**
     * <pre>
     * BillingAddressParameters
     * </pre>
     *
     * <code>.pbv1.BillingAddressParameters billing_address_parameters = 6;</code>
     * @return Whether the billingAddressParameters field is set.
     */
    public boolean hasBillingAddressParameters() {
      // Reports the field as present if either form holds it. An active field builder counts as
      // present even if nothing was set through it.
      return billingAddressParametersBuilder_ != null || billingAddressParameters_ != null;
    }
    /**
     * <pre>
     * BillingAddressParameters
     * </pre>
     *
     * <code>.pbv1.BillingAddressParameters billing_address_parameters = 6;</code>
     * @return The billingAddressParameters.
     */
    public BillingAddressParameters getBillingAddressParameters() {
      if (billingAddressParametersBuilder_ == null) {
        return billingAddressParameters_ == null ? BillingAddressParameters.getDefaultInstance() : billingAddressParameters_;
      } else {
        // While a field builder is active, the current value is read from it, so edits made
        // through the nested builder are seen here.
        return billingAddressParametersBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * BillingAddressParameters
     * </pre>
     *
     * <code>.pbv1.BillingAddressParameters billing_address_parameters = 6;</code>
     */
    public Builder setBillingAddressParameters(BillingAddressParameters value) {
      if (billingAddressParametersBuilder_ == null) {
        if (value == null) {
          // Without a field builder, a null value is refused here and the previous value is kept.
          throw new NullPointerException();
        }
        billingAddressParameters_ = value;
        onChanged();
      } else {
        billingAddressParametersBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * BillingAddressParameters
     * </pre>
     *
     * <code>.pbv1.BillingAddressParameters billing_address_parameters = 6;</code>
     */
    public Builder setBillingAddressParameters(
        BillingAddressParameters.Builder builderForValue) {
      if (billingAddressParametersBuilder_ == null) {
        // The supplied builder is built immediately, so later changes to builderForValue do not
        // reach this field.
        billingAddressParameters_ = builderForValue.build();
        onChanged();
      } else {
        billingAddressParametersBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * BillingAddressParameters
     * </pre>
     *
     * <code>.pbv1.BillingAddressParameters billing_address_parameters = 6;</code>
     */
    public Builder mergeBillingAddressParameters(BillingAddressParameters value) {
      if (billingAddressParametersBuilder_ == null) {
        // If a value is already present, the argument is merged on top of a copy of it. If not,
        // the argument is stored as it is, without copying.
        if (billingAddressParameters_ != null) {
          billingAddressParameters_ =
            BillingAddressParameters.newBuilder(billingAddressParameters_).mergeFrom(value).buildPartial();
        } else {
          billingAddressParameters_ = value;
        }
        onChanged();
      } else {
        billingAddressParametersBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * BillingAddressParameters
     * </pre>
     *
     * <code>.pbv1.BillingAddressParameters billing_address_parameters = 6;</code>
     */
    public Builder clearBillingAddressParameters() {
      // Both forms are dropped, so the field reads as unset again and getBillingAddressParameters
      // returns the default instance.
      if (billingAddressParametersBuilder_ == null) {
        billingAddressParameters_ = null;
        onChanged();
      } else {
        billingAddressParameters_ = null;
        billingAddressParametersBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * BillingAddressParameters
     * </pre>
     *
     * <code>.pbv1.BillingAddressParameters billing_address_parameters = 6;</code>
     */
    public BillingAddressParameters.Builder getBillingAddressParametersBuilder() {

      // Switches the field into field-builder form and marks this builder changed, because callers
      // usually go on to edit the returned nested builder directly.
      onChanged();
      return getBillingAddressParametersFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * BillingAddressParameters
     * </pre>
     *
     * <code>.pbv1.BillingAddressParameters billing_address_parameters = 6;</code>
     */
    public BillingAddressParametersOrBuilder getBillingAddressParametersOrBuilder() {
      // Returns the live builder view when one exists, so a read reflects edits in progress
      // without building a message.
      if (billingAddressParametersBuilder_ != null) {
        return billingAddressParametersBuilder_.getMessageOrBuilder();
      } else {
        return billingAddressParameters_ == null ?
            BillingAddressParameters.getDefaultInstance() : billingAddressParameters_;
      }
    }
    /**
     * <pre>
     * BillingAddressParameters
     * </pre>
     *
     * <code>.pbv1.BillingAddressParameters billing_address_parameters = 6;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        BillingAddressParameters, BillingAddressParameters.Builder, BillingAddressParametersOrBuilder>
        getBillingAddressParametersFieldBuilder() {
      // Created lazily and seeded with the current value, or with the default instance when unset.
      // Nulling the plain field afterwards leaves the field builder as the single source of the
      // value.
      if (billingAddressParametersBuilder_ == null) {
        billingAddressParametersBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            BillingAddressParameters, BillingAddressParameters.Builder, BillingAddressParametersOrBuilder>(
                getBillingAddressParameters(),
                getParentForChildren(),
                isClean());
        billingAddressParameters_ = null;
      }
      return billingAddressParametersBuilder_;
    }

    private CardNetworkParameters cardNetworkParameters_;
    /**
     * Card-network parameters use the same plain-or-field-builder scheme as the billing field,
     * with their own independent pair of references.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        CardNetworkParameters, CardNetworkParameters.Builder, CardNetworkParametersOrBuilder> cardNetworkParametersBuilder_;
    /**
     * <pre>
     * Represents parameters for different card networks
     * </pre>
     *
     * <code>.pbv1.CardNetworkParameters card_network_parameters = 7;</code>
     * @return Whether the cardNetworkParameters field is set.
     */
    public boolean hasCardNetworkParameters() {
      return cardNetworkParametersBuilder_ != null || cardNetworkParameters_ != null;
    }
    /**
     * <pre>
     * Represents parameters for different card networks
     * </pre>
     *
     * <code>.pbv1.CardNetworkParameters card_network_parameters = 7;</code>
     * @return The cardNetworkParameters.
     */
    public CardNetworkParameters getCardNetworkParameters() {
      if (cardNetworkParametersBuilder_ == null) {
        // Without a field builder, an unset field yields
        // CardNetworkParameters.getDefaultInstance(), so this getter also never returns null.
        return cardNetworkParameters_ == null ? CardNetworkParameters.getDefaultInstance() : cardNetworkParameters_;
      } else {
        return cardNetworkParametersBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * Represents parameters for different card networks
     * </pre>
     *
     * <code>.pbv1.CardNetworkParameters card_network_parameters = 7;</code>
     */
    public Builder setCardNetworkParameters(CardNetworkParameters value) {
      if (cardNetworkParametersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        cardNetworkParameters_ = value;
        onChanged();
      } else {
        cardNetworkParametersBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * Represents parameters for different card networks
     * </pre>
     *
     * <code>.pbv1.CardNetworkParameters card_network_parameters = 7;</code>
     */
    public Builder setCardNetworkParameters(
        CardNetworkParameters.Builder builderForValue) {
      if (cardNetworkParametersBuilder_ == null) {
        // Builds the supplied builder at once, so later edits to builderForValue are not reflected
        // in this field.
        cardNetworkParameters_ = builderForValue.build();
        onChanged();
      } else {
        cardNetworkParametersBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * Represents parameters for different card networks
     * </pre>
     *
     * <code>.pbv1.CardNetworkParameters card_network_parameters = 7;</code>
     */
    public Builder mergeCardNetworkParameters(CardNetworkParameters value) {
      if (cardNetworkParametersBuilder_ == null) {
        if (cardNetworkParameters_ != null) {
          // Merges into a copy when a value already exists, and otherwise stores the argument
          // directly, exactly as the billing merge does.
          cardNetworkParameters_ =
            CardNetworkParameters.newBuilder(cardNetworkParameters_).mergeFrom(value).buildPartial();
        } else {
          cardNetworkParameters_ = value;
        }
        onChanged();
      } else {
        cardNetworkParametersBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * Represents parameters for different card networks
     * </pre>
     *
     * <code>.pbv1.CardNetworkParameters card_network_parameters = 7;</code>
     */
    public Builder clearCardNetworkParameters() {
      if (cardNetworkParametersBuilder_ == null) {
        cardNetworkParameters_ = null;
        onChanged();
      } else {
        cardNetworkParameters_ = null;
        cardNetworkParametersBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * Represents parameters for different card networks
     * </pre>
     *
     * <code>.pbv1.CardNetworkParameters card_network_parameters = 7;</code>
     */
    public CardNetworkParameters.Builder getCardNetworkParametersBuilder() {

      // Asking for the nested builder marks this builder changed and switches the field
      // permanently to field-builder form until it is cleared.
      onChanged();
      return getCardNetworkParametersFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Represents parameters for different card networks
     * </pre>
     *
     * <code>.pbv1.CardNetworkParameters card_network_parameters = 7;</code>
     */
    public CardNetworkParametersOrBuilder getCardNetworkParametersOrBuilder() {
      if (cardNetworkParametersBuilder_ != null) {
        return cardNetworkParametersBuilder_.getMessageOrBuilder();
      } else {
        return cardNetworkParameters_ == null ?
            CardNetworkParameters.getDefaultInstance() : cardNetworkParameters_;
      }
    }
    /**
     * <pre>
     * Represents parameters for different card networks
     * </pre>
     *
     * <code>.pbv1.CardNetworkParameters card_network_parameters = 7;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        CardNetworkParameters, CardNetworkParameters.Builder, CardNetworkParametersOrBuilder>
        getCardNetworkParametersFieldBuilder() {
      if (cardNetworkParametersBuilder_ == null) {
        // Seeds the new field builder with the current or default value, then nulls the plain
        // reference so only one form holds the data.
        cardNetworkParametersBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            CardNetworkParameters, CardNetworkParameters.Builder, CardNetworkParametersOrBuilder>(
                getCardNetworkParameters(),
                getParentForChildren(),
                isClean());
        cardNetworkParameters_ = null;
      }
      return cardNetworkParametersBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Delegates unchanged to the superclass. Declaring it final keeps the unknown-field handling
      // fixed for this type.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * Shared all-default instance. newBuilder starts from it, toBuilder tests for it, and mergeFrom
   * compares against it to skip no-op merges.
   */
  private static final CardParameters DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CardParameters();
  }

  public static CardParameters getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The only parser for this type. Every parseFrom overload and every Builder.mergeFrom call from
   * a stream ends in the stream constructor through parsePartialFrom.
   */
  private static final Parser<CardParameters>
      PARSER = new AbstractParser<CardParameters>() {
    @Override
    public CardParameters parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Builds a new message straight from the stream. A failure partway through surfaces as
      // InvalidProtocolBufferException carrying the partial instance.
      return new CardParameters(input, extensionRegistry);
    }
  };

  public static Parser<CardParameters> parser() {
    return PARSER;
  }

  @Override
  public Parser<CardParameters> getParserForType() {
    // Gives the reflective runtime the same PARSER that the static methods use, so generic and
    // typed parsing behave identically.
    return PARSER;
  }

  @Override
  public CardParameters getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
