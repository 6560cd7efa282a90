package com.ixdelin.efcltd2.Networks.Model;

/**
 * One row of the local shop cart (DBHelper's tbl_eco_cartlist), not a server answer. The
 * constructor takes the columns in table order after sql_id; every value is stored as TEXT.
 */
public class EcoCartListModel {
    /**
     * Not a constructor argument; only setSqlId fills it.
     */
    private int sqlId;
    private String ecoCartProductId;
    private String ecoCartProductName;
    private String ecoCartProductImage;
    private String ecoCartProductPrice;
    /**
     * Kept as text like the column; parse it before multiplying by price.
     */
    private String quantity;
    private String point;
    private String size;
    private String color;
    private String specialPrice;

    /**
     * Nine positional Strings: swapping two, such as price and special price, still compiles, so
     * keep the table order.
     */
    public EcoCartListModel(String ecoCartProductId, String ecoCartProductName, String ecoCartProductImage,
                            String ecoCartProductPrice, String quantity, String point, String size,
                            String color, String specialPrice) {
        this.ecoCartProductId = ecoCartProductId;
        this.ecoCartProductName = ecoCartProductName;
        this.ecoCartProductImage = ecoCartProductImage;
        this.ecoCartProductPrice = ecoCartProductPrice;
        this.quantity = quantity;
        this.point = point;
        this.size = size;
        this.color = color;
        this.specialPrice = specialPrice;
    }

    /**
     * The row's sql_id; 0 until set from a row read back from the table.
     */
    public int getSqlId() {
        return sqlId;
    }

    public void setSqlId(int sqlId) {
        this.sqlId = sqlId;
    }

    public String getEcoCartProductId() {
        return ecoCartProductId;
    }

    public String getEcoCartProductName() {
        return ecoCartProductName;
    }

    public String getEcoCartProductImage() {
        return ecoCartProductImage;
    }

    public String getEcoCartProductPrice() {
        return ecoCartProductPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Only quantity and sqlId change after construction; every other column is fixed.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPoint() {
        return point;
    }

    public String getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }
}
