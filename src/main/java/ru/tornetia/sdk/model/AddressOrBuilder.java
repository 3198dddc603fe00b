/*
 * Read-only view of a postal address message from the protocol buffers library, shared by the
 * built message and its builder so callers can read fields from either. Every field is a string
 * exposed twice: once as a Java String and once as the raw ByteString behind it. The fields cover
 * country and postal codes, a sorting code, three address lines, the administrative area, the
 * locality, and the contact name and phone number.
 */
package ru.tornetia.sdk.model;

/**
 * Only getters are declared, so holding this type gives no way to change a field; editing needs
 * the builder itself. In the protocol buffers library, string getters on an unset field return the
 * default value, not null, and no has-methods are declared here, so an absent value cannot be told
 * apart from one set to the default. The Bytes variants return the UTF-8 encoded form, letting
 * code pass a field on without building a String.
 */
public interface AddressOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * Code of the country
   * </pre>
   *
   * @return The countryCode.
   */
  String getCountryCode();
  /**
   * <pre>
   * Code of the country
   * </pre>
   *
   * @return The bytes for countryCode.
   */
  com.google.protobuf.ByteString
      getCountryCodeBytes();

  /**
   * <pre>
   * Postal code
   * </pre>
   *
   * @return The postalCode.
   */
  String getPostalCode();
  /**
   * <pre>
   * Postal code
   * </pre>
   *
   * @return The bytes for postalCode.
   */
  com.google.protobuf.ByteString
      getPostalCodeBytes();

  /**
   * <pre>
   * Postal code sorting code
   * </pre>
   *
   * @return The sortingCode.
   */
  String getSortingCode();
  /**
   * <pre>
   * Postal code sorting code
   * </pre>
   *
   * @return The bytes for sortingCode.
   */
  com.google.protobuf.ByteString
      getSortingCodeBytes();

  /**
   * <pre>
   * The first line of the address
   * </pre>
   *
   * @return The address1.
   */
  String getAddress1();
  /**
   * <pre>
   * The first line of the address
   * </pre>
   *
   * @return The bytes for address1.
   */
  com.google.protobuf.ByteString
      getAddress1Bytes();

  /**
   * <pre>
   * The second line of the address
   * </pre>
   *
   * @return The address2.
   */
  String getAddress2();
  /**
   * <pre>
   * The second line of the address
   * </pre>
   *
   * @return The bytes for address2.
   */
  com.google.protobuf.ByteString
      getAddress2Bytes();

  /**
   * <pre>
   * The third line of the address
   * </pre>
   *
   * @return The address3.
   */
  String getAddress3();
  /**
   * <pre>
   * The third line of the address
   * </pre>
   *
   * @return The bytes for address3.
   */
  com.google.protobuf.ByteString
      getAddress3Bytes();

  /**
   * <pre>
   * The state, province, prefecture, or region
   * </pre>
   *
   * @return The administrativeArea.
   */
  String getAdministrativeArea();
  /**
   * <pre>
   * The state, province, prefecture, or region
   * </pre>
   *
   * @return The bytes for administrativeArea.
   */
  com.google.protobuf.ByteString
      getAdministrativeAreaBytes();

  /**
   * <pre>
   * The city or town name
   * </pre>
   *
   * @return The locality.
   */
  String getLocality();
  /**
   * <pre>
   * The city or town name
   * </pre>
   *
   * @return The bytes for locality.
   */
  com.google.protobuf.ByteString
      getLocalityBytes();

  /**
   * <pre>
   * The name of the contact for the address
   * </pre>
   *
   * @return The name.
   */
  String getName();
  /**
   * <pre>
   * The name of the contact for the address
   * </pre>
   *
   * @return The bytes for name.
   */
  com.google.protobuf.ByteString
      getNameBytes();

  /**
   * <pre>
   * The phone number for the address
   * </pre>
   *
   * @return The phoneNumber.
   */
  String getPhoneNumber();
  /**
   * <pre>
   * The phone number for the address
   * </pre>
   *
   * @return The bytes for phoneNumber.
   */
  com.google.protobuf.ByteString
      getPhoneNumberBytes();
}
