/*
 * Declares read accessors, common to a protobuf card parameters message and its builder, for
 * billing address, prepaid and credit card flags, two repeated string lists and two nested
 * messages. Each repeated list can be read whole, by count or by index. Each nested field pairs a
 * has-check with a getter.
 */
package ru.tornetia.sdk.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Index getters expect an index from zero to the matching count minus one.
 */
public interface CardParametersOrBuilder extends
    MessageOrBuilder {

  /**
   * @return The billingAddressRequired.
   */
  boolean getBillingAddressRequired();

  /**
   * @return A list containing the allowedAuthMethods.
   */
  List<String>
      getAllowedAuthMethodsList();
  /**
   * @return The count of allowedAuthMethods.
   */
  int getAllowedAuthMethodsCount();
  /**
   * @param index The index of the element to return.
   * @return The allowedAuthMethods at the given index.
   */
  String getAllowedAuthMethods(int index);
  /**
   * @param index The index of the value to return.
   * @return The bytes of the allowedAuthMethods at the given index.
   */
  ByteString
      getAllowedAuthMethodsBytes(int index);

  /**
   * @return A list containing the allowedCardNetworks.
   */
  List<String>
      getAllowedCardNetworksList();
  /**
   * @return The count of allowedCardNetworks.
   */
  int getAllowedCardNetworksCount();
  /**
   * @param index The index of the element to return.
   * @return The allowedCardNetworks at the given index.
   */
  String getAllowedCardNetworks(int index);
  /**
   * @param index The index of the value to return.
   * @return The bytes of the allowedCardNetworks at the given index.
   */
  ByteString
      getAllowedCardNetworksBytes(int index);

  /**
   * @return The allowPrepaidCards.
   */
  boolean getAllowPrepaidCards();

  /**
   * @return The allowCreditCards.
   */
  boolean getAllowCreditCards();

  /**
   * @return Whether the cardNetworkParameters field is set.
   */
  boolean hasCardNetworkParameters();
  /**
   * @return The cardNetworkParameters.
   */
  CardNetworkParameters getCardNetworkParameters();
  /**
   * Gives the nested card network parameters through the shared read interface, so callers read
   * them the same way from a message or a builder.
   */
  CardNetworkParametersOrBuilder getCardNetworkParametersOrBuilder();

  /**
   * @return Whether the billingAddressParameters field is set.
   */
  boolean hasBillingAddressParameters();
  /**
   * @return The billingAddressParameters.
   */
  BillingAddressParameters getBillingAddressParameters();
  /**
   * Call hasBillingAddressParameters first to tell an unset field apart from one holding default
   * values.
   */
  BillingAddressParametersOrBuilder getBillingAddressParametersOrBuilder();
}
