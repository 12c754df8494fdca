/*
 * Gson target for one page of batch records: total and page map by key, and the "data" array fills
 * batchClousures. It has no setters, so only deserialization sets these fields.
 */
package com.ixvaza.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BatchRequestResponse {


    @SerializedName("total")
    private int total;

    @SerializedName("page")
    private int page;

    @SerializedName("data")
    private ArrayList<BatchClousure> batchClousures;

    public ArrayList<BatchClousure> getBatchClousures() {
        return batchClousures;
    }

    public int getTotal() {
        return total;
    }

    public int getPage() {
        return page;
    }
}
