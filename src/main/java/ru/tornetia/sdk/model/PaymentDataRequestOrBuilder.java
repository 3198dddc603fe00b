/*
 * Reads a payment request message: two version numbers, three required flags, and four nested
 * messages for merchant, transaction, shipping address and shipping option details, plus a
 * repeated list of allowed payment methods. Because it extends MessageOrBuilder, the same read
 * calls work on a finished message or on a builder still being filled in, so code that only
 * inspects a request can take either. Scalar fields carry no presence information and read as 0 or
 * false when unset. Each nested message field instead pairs a has method with its getter. Under
 * protobuf's rules an unset nested getter returns the default instance rather than null, so has is
 * the only presence test.
 */
package ru.tornetia.sdk.model;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * The allowedPaymentMethods field is read three ways: as a whole list, as a count, or by position.
 * getAllowedPaymentMethods(index) expects 0 <= index < getAllowedPaymentMethodsCount(). For
 * example, with two methods the valid indexes are 0 and 1, and an empty list gives a count of 0
 * that no index satisfies. The OrBuilder getters return the nested value typed as its OrBuilder
 * interface, so a caller holding a builder can read nested state without building the nested
 * message first. The plain getters always return the message type.
 */
public interface PaymentDataRequestOrBuilder extends
        // @@protoc_insertion_point(interface_extends:PaymentDataRequest)
        MessageOrBuilder {

    /**
     * <code>int32 apiVersion;</code>
     *
     * @return The apiVersion.
     */
    int getApiVersion();

    /**
     * <code>int32 apiVersionMinor;</code>
     *
     * @return The apiVersionMinor.
     */
    int getApiVersionMinor();

    /**
     * <code>
     * .MerchantInfo merchantInfo;
     * </code>
     *
     * @return Whether the merchantInfo field is set.
     */
    boolean hasMerchantInfo();

    /**
     * <code>
     * .MerchantInfo merchantInfo;
     * </code>
     *
     * @return The merchantInfo.
     */
    MerchantInfo getMerchantInfo();

    /**
     * <code>
     * .MerchantInfo merchantInfo;
     * </code>
     */
    MerchantInfoOrBuilder getMerchantInfoOrBuilder();

    /**
     * <code>
     * repeated .PaymentMethodSpecification allowedPaymentMethods;
     * </code>
     */
    List<PaymentMethodSpecification>
    getAllowedPaymentMethodsList();

    /**
     * <code>
     * repeated .PaymentMethodSpecification allowedPaymentMethods;
     * </code>
     */
    PaymentMethodSpecification getAllowedPaymentMethods(int index);

    /**
     * <code>
     * repeated .PaymentMethodSpecification allowedPaymentMethods;
     * </code>
     */
    int getAllowedPaymentMethodsCount();

    /**
     * <code>
     * repeated .PaymentMethodSpecification allowedPaymentMethods;
     * </code>
     */
    List<? extends PaymentMethodSpecificationOrBuilder>
    getAllowedPaymentMethodsOrBuilderList();

    /**
     * <code>
     * repeated .PaymentMethodSpecification allowedPaymentMethods;
     * </code>
     */
    PaymentMethodSpecificationOrBuilder getAllowedPaymentMethodsOrBuilder(
            int index);

    /**
     * <code>
     * .TransactionInfo transactionInfo;
     * </code>
     *
     * @return Whether the transactionInfo field is set.
     */
    boolean hasTransactionInfo();

    /**
     * <code>
     * .TransactionInfo transactionInfo;
     * </code>
     *
     * @return The transactionInfo.
     */
    TransactionInfo getTransactionInfo();

    /**
     * <code>
     * .TransactionInfo transactionInfo;
     * </code>
     */
    TransactionInfoOrBuilder getTransactionInfoOrBuilder();

    /**
     * <code>bool emailRequired;</code>
     *
     * @return The emailRequired.
     */
    boolean getEmailRequired();

    /**
     * <code>bool shippingAddressRequired;</code>
     *
     * @return The shippingAddressRequired.
     */
    boolean getShippingAddressRequired();

    /**
     * <code>
     * .ShippingAddressParameters shippingAddressParameters;
     * </code>
     *
     * @return Whether the shippingAddressParameters field is set.
     */
    boolean hasShippingAddressParameters();

    /**
     * <code>
     * .ShippingAddressParameters shippingAddressParameters;
     * </code>
     *
     * @return The shippingAddressParameters.
     */
    ShippingAddressParameters getShippingAddressParameters();

    /**
     * <code>
     * .ShippingAddressParameters shippingAddressParameters;
     * </code>
     */
    ShippingAddressParametersOrBuilder getShippingAddressParametersOrBuilder();

    /**
     * <code>bool shippingOptionRequired;</code>
     *
     * @return The shippingOptionRequired.
     */
    boolean getShippingOptionRequired();

    /**
     * <code>
     * .ShippingOptionParameters shippingOptionParameters;
     * </code>
     *
     * @return Whether the shippingOptionParameters field is set.
     */
    boolean hasShippingOptionParameters();

    /**
     * <code>
     * .ShippingOptionParameters shippingOptionParameters;
     * </code>
     *
     * @return The shippingOptionParameters.
     */
    ShippingOptionParameters getShippingOptionParameters();

    /**
     * <code>
     * .ShippingOptionParameters shippingOptionParameters;
     * </code>
     */
    ShippingOptionParametersOrBuilder getShippingOptionParametersOrBuilder();
}
