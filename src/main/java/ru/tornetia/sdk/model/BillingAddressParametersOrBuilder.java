/*
 * Declares the read accessors shared by the message and its Builder, so callers can read format,
 * its UTF-8 bytes and phoneNumberRequired from either without building.
 */
package ru.tornetia.sdk.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * getFormat and getFormatBytes return the same value, once as text and once as UTF-8 bytes.
 */
public interface BillingAddressParametersOrBuilder extends MessageOrBuilder {

    /**
     * <pre>
     * Формат адреса пользователя
     * </pre>
     *
     * <code>string format = 1;</code>
     *
     * @return The format.
     */
    String getFormat();

    /**
     * <pre>
     * Формат адреса пользователя
     * </pre>
     *
     * <code>string format = 1;</code>
     *
     * @return The bytes for format.
     */
    ByteString
    getFormatBytes();

    /**
     * <pre>
     * Телефон пользователя является обязательным
     * </pre>
     *
     * <code>bool phone_number_required = 2;</code>
     *
     * @return The phoneNumberRequired.
     */
    boolean getPhoneNumberRequired();
}
