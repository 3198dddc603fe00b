/*
 * Reads one chosen payment method: its type and description as strings, plus optional card info
 * and tokenization data as nested messages. Extending MessageOrBuilder lets the same calls run on
 * a finished message or a builder.
 */
package ru.tornetia.sdk.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Each string field has two readers: the String getter yields decoded text, while the Bytes getter
 * yields the raw ByteString form of the same field. Strings carry no presence test, whereas
 * hasInfo and hasTokenizationData tell whether those nested messages were supplied.
 */
public interface PaymentMethodDataOrBuilder extends
        // @@protoc_insertion_point(interface_extends:PaymentMethodData)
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
     * .CardInfo info;
     * </code>
     *
     * @return Whether the info field is set.
     */
    boolean hasInfo();

    /**
     * <code>
     * .CardInfo info;
     * </code>
     *
     * @return The info.
     */
    CardInfo getInfo();

    /**
     * <code>
     * .CardInfo info;
     * </code>
     */
    CardInfoOrBuilder getInfoOrBuilder();

    /**
     * <code>
     * .PaymentMethodTokenizationData tokenizationData;
     * </code>
     *
     * @return Whether the tokenizationData field is set.
     */
    boolean hasTokenizationData();

    /**
     * <code>
     * .PaymentMethodTokenizationData tokenizationData;
     * </code>
     *
     * @return The tokenizationData.
     */
    PaymentMethodTokenizationData getTokenizationData();

    /**
     * <code>
     * .PaymentMethodTokenizationData tokenizationData;
     * </code>
     */
    PaymentMethodTokenizationDataOrBuilder getTokenizationDataOrBuilder();

    /**
     * <code>string description;</code>
     *
     * @return The description.
     */
    String getDescription();

    /**
     * <code>string description;</code>
     *
     * @return The bytes for description.
     */
    ByteString
    getDescriptionBytes();
}
