/*
 * Reads one payment method that a request will accept, pairing a type string with optional card
 * parameters and a tokenization specification. PaymentDataRequestOrBuilder reads a repeated list
 * of these through getAllowedPaymentMethods.
 */
package ru.tornetia.sdk.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * parameters and tokenizationSpecification are nested messages whose has methods report presence.
 * Their OrBuilder getters let a caller read nested state from a builder without building it, and
 * type is offered both as a decoded String and as its raw ByteString.
 */
public interface PaymentMethodSpecificationOrBuilder extends
        // @@protoc_insertion_point(interface_extends:PaymentMethodSpecification)
        MessageOrBuilder {

    /**
     * <code>string type;</code>
     *
     * @return The type.
     */
    String getType();

    /**
     * <code>string type;</code>
     *
     * @return The bytes for type.
     */
    ByteString
    getTypeBytes();

    /**
     * <code>
     * .CardParameters parameters;
     * </code>
     *
     * @return Whether the parameters field is set.
     */
    boolean hasParameters();

    /**
     * <code>
     * .CardParameters parameters;
     * </code>
     *
     * @return The parameters.
     */
    CardParameters getParameters();

    /**
     * <code>
     * .CardParameters parameters;
     * </code>
     */
    CardParametersOrBuilder getParametersOrBuilder();

    /**
     * <code>
     * .TokenizationSpecification tokenizationSpecification;
     * </code>
     *
     * @return Whether the tokenizationSpecification field is set.
     */
    boolean hasTokenizationSpecification();

    /**
     * <code>
     * .TokenizationSpecification tokenizationSpecification;
     * </code>
     *
     * @return The tokenizationSpecification.
     */
    TokenizationSpecification getTokenizationSpecification();

    /**
     * <code>
     * .TokenizationSpecification tokenizationSpecification;
     * </code>
     */
    TokenizationSpecificationOrBuilder getTokenizationSpecificationOrBuilder();
}
