/*
 * The widget's messages through their parsers: an event written to bytes and read back with
 * MobileEvent's parser is the same event, the descriptor held in Mobile reads the same bytes as
 * the same fields (nothing left over as unknown), and what the other side sends under a message
 * the app declares no fields for comes back unchanged.
 */
package ru.tornetia.sdk.model

import com.google.protobuf.DynamicMessage
import com.google.protobuf.Message
import com.google.protobuf.Timestamp
import com.google.protobuf.UnknownFieldSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MobileEventRoundTripTest {

    /**
     * The event is written to bytes, parsed with the generated parser, and then parsed again from
     * the same bytes as a DynamicMessage built from Mobile's descriptor. Each comparison below
     * checks one direction of agreement, and the parsed event is returned for field checks.
     */
    private fun roundTrip(event: MobileEvent): MobileEvent {
        val bytes = event.toByteArray()
        val parsed = MobileEvent.parser().parseFrom(bytes)
        // Generated-message equality also compares unknown fields, so a field dropped or misread
        // during parsing fails here.
        assertEquals(event, parsed)
        // Re-serialising must give identical bytes. Fields, including unknown ones, are written
        // back in the same order and encoding.
        assertTrue(parsed.toByteArray().contentEquals(bytes))
        val byDescriptor = DynamicMessage.parseFrom(Mobile.getDescriptor().findMessageTypeByName("MobileEvent"), bytes)
        // Text format prints known fields by name and unknown ones by number. Equal text therefore
        // means the descriptor and the generated class assign the same fields.
        assertEquals(byDescriptor.toString(), parsed.toString())
        // The generated event is copied field by field into a builder of the descriptor's type.
        // The result must equal the message parsed straight from the bytes.
        assertEquals(byDescriptor, DynamicMessage.newBuilder(byDescriptor.descriptorForType).mergeFrom(parsed as Message).build())
        return parsed
    }

    @Test
    fun paymentDataRequestComesBackWhole() {
        // Several nesting levels are filled. TokenizationSpecification and the DisplayItem are
        // default instances, yet singular message fields have presence, so each is still written
        // as a zero-length field and must survive.
        val request = PaymentDataRequest.newBuilder()
            .setApiVersion(2)
            .setApiVersionMinor(1)
            .setEmailRequired(true)
            .addAllowedPaymentMethods(
                PaymentMethodSpecification.newBuilder()
                    .setType("CARD")
                    .setParameters(
                        CardParameters.newBuilder()
                            .addAllowedAuthMethods("CRYPTOGRAM_3DS")
                            .addAllowedCardNetworks("MIR")
                            .setAllowCreditCards(true)
                            .setBillingAddressParameters(
                                BillingAddressParameters.newBuilder().setFormat("FULL").setPhoneNumberRequired(true)
                            )
                            .setCardNetworkParameters(
                                CardNetworkParameters.newBuilder()
                                    .setCardNetwork("MIR")
                                    .setAcquirerBin("220000")
                                    .setAcquirerMerchantId("merchant-7")
                            )
                    )
                    .setTokenizationSpecification(TokenizationSpecification.getDefaultInstance())
            )
            .setTransactionInfo(
                TransactionInfo.newBuilder()
                    .setCurrencyCode("RUB")
                    .setCountryCode("RU")
                    .setTotalPrice("450.00")
                    .setTotalPriceStatus("FINAL")
                    .addDisplayItems(DisplayItem.getDefaultInstance())
            )
            .build()
        val event = MobileEvent.newBuilder()
            .setType(MobileEventType.MOBILE_EVENT_GOOGLEPAY_IS_READY_TO_PAY_REQUEST)
            .setPaymentDataRequest(request)
            .build()

        val parsed = roundTrip(event)

        // The deepest nested string and a transaction field are read back through the returned
        // event.
        val card = parsed.paymentDataRequest.getAllowedPaymentMethods(0).parameters
        assertEquals("220000", card.cardNetworkParameters.acquirerBin)
        assertEquals("450.00", parsed.paymentDataRequest.transactionInfo.totalPrice)
    }

    @Test
    fun paymentDataAndAnalyticsComeBackWithTheFieldsTheAppDoesNotRead() {
        // field 1 of CardInfo, which the app leaves undeclared, as the widget would send it
        val cardInfo = CardInfo.newBuilder()
            .setUnknownFields(
                UnknownFieldSet.newBuilder()
                    .addField(1, UnknownFieldSet.Field.newBuilder().addLengthDelimited(com.google.protobuf.ByteString.copyFromUtf8("1234")).build())
                    .build()
            )
            .build()
        // No type is set here, so only the payment data is on the wire.
        val paymentData = MobileEvent.newBuilder()
            .setPaymentData(
                PaymentData.newBuilder()
                    .setApiVersion(2)
                    .setEmail("rider@example.org")
                    .setPaymentMethodData(
                        PaymentMethodData.newBuilder().setType("CARD").setDescription("Мир •••• 1234").setInfo(cardInfo)
                    )
                    .setShippingAddress(Address.newBuilder().setLocality("Тверь").setPostalCode("170100"))
            )
            .build()

        // Field 1 of CardInfo is not declared, so it is parsed into unknown fields.
        val parsed = roundTrip(paymentData)
        // The unknown field with the bytes "1234" comes back unchanged at its nested depth.
        assertEquals(cardInfo.unknownFields, parsed.paymentData.paymentMethodData.info.unknownFields)

        // The Timestamp exercises a well-known type nested inside an app message. Its returned
        // event is not inspected further.
        roundTrip(
            MobileEvent.newBuilder()
                .setAnalyticsEvent(
                    MobileAnalyticsEvent.newBuilder()
                        .setValue("pay_clicked")
                        .setUtmSource("app")
                        .setEmittedAt(Timestamp.newBuilder().setSeconds(1_700_000_000))
                )
                .build()
        )
    }
}
