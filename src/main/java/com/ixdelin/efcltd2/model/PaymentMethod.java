package com.ixdelin.efcltd2.model;

/**
 * Plain holder built in code for one mobile banking method in the spinner. Not parsed from JSON.
 */
public class PaymentMethod {
    private String paymentMethodName;
    /**
     * An int drawable id; 0 is never a valid resource id.
     */
    private int paymentMethodImage;
    private String operator;

    /**
     * The arguments come as name, image, operator. OperatorsModel takes the image first, so the
     * two constructors are easy to mix up.
     */
    public PaymentMethod(String paymentMethodName, int paymentMethodImage, String operator) {
        this.paymentMethodName = paymentMethodName;
        this.paymentMethodImage = paymentMethodImage;
        this.operator = operator;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    /**
     * A drawable resource id, for setImageResource.
     */
    public int getPaymentMethodImage() {
        return paymentMethodImage;
    }

    /**
     * The operator code sent to load_rate.php; "" for the "Select Method" row.
     */
    public String getOperator() {
        return operator;
    }
}
