/*
 * Declares read accessors, shared by a protobuf message and its builder, for three text fields:
 * card network, acquirer BIN and acquirer merchant ID.
 */
package ru.tornetia.sdk.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Each field has a String getter and a ByteString getter that returns the same value's encoded
 * bytes.
 */
public interface CardNetworkParametersOrBuilder extends
    MessageOrBuilder {

  /**
   * @return The cardNetwork.
   */
  String getCardNetwork();
  /**
   * @return The bytes for cardNetwork.
   */
  ByteString
      getCardNetworkBytes();

  /**
   * @return The acquirerBin.
   */
  String getAcquirerBin();
  /**
   * @return The bytes for acquirerBin.
   */
  ByteString
      getAcquirerBinBytes();

  /**
   * @return The acquirerMerchantId.
   */
  String getAcquirerMerchantId();
  /**
   * @return The bytes for acquirerMerchantId.
   */
  ByteString
      getAcquirerMerchantIdBytes();
}
