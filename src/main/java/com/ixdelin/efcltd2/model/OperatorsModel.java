package com.ixdelin.efcltd2.model;

/**
 * Plain holder built in code for one mobile operator tile. Not parsed from JSON.
 */
public class OperatorsModel {
    private int image;
    private String name;
    /**
     * Stays a String even when it holds digits, because it goes out unchanged as an extra and a
     * form field.
     */
    private String operatorId;

    public OperatorsModel(int image, String name, String operatorId) {
        this.image = image;
        this.name = name;
        this.operatorId = operatorId;
    }

    /**
     * A drawable resource id, for setImageResource.
     */
    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    /**
     * A String, passed as the operatorId extra and then as form field operator.
     */
    public String getOperatorId() {
        return operatorId;
    }
}
