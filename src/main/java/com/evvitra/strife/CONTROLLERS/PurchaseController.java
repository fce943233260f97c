/*
 * Records one purchase (order id, cost, item and token) in public fields that also have
 * getter/setter pairs.
 */
package com.evvitra.strife.CONTROLLERS;

public class PurchaseController {
    public String orderID;
    /**
     * purchaseCost is a boxed Float, so it is null until set, and code that unboxes it must check
     * for that first.
     */
    public Float purchaseCost;
    public String purchaseItem;  // The purchased resource/product
    public String purchaseToken;

    public String getOrderID() {
        return orderID;
    }

    public Float getPurchaseCost() {
        return purchaseCost;
    }

    public String getPurchaseItem() {
        return purchaseItem;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setPurchaseCost(Float purchaseCost) {
        this.purchaseCost = purchaseCost;
    }

    public void setPurchaseItem(String purchaseItem) {
        this.purchaseItem = purchaseItem;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
