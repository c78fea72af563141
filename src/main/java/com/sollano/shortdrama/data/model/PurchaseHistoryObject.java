/*
 * Holds the five strings of one purchase record exactly as passed, with no checks; every field is
 * public and can be reassigned after construction.
 */
package com.sollano.shortdrama.data.model;

public class PurchaseHistoryObject extends BaseModel {
    public String originalJson;
    public String signature;
    public String purchaseToken;
    public String packageName;
    public String productId;

    public PurchaseHistoryObject(String originalJson, String signature, String purchaseToken, String packageName, String productId) {
        this.originalJson = originalJson;
        this.signature = signature;
        this.purchaseToken = purchaseToken;
        this.packageName = packageName;
        this.productId = productId;
    }
}
