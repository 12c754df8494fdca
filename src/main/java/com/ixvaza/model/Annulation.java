package com.ixvaza.model;

import java.io.Serializable;

/**
 * The void of a history operation: who voided it, when and for how much.
 */
public class Annulation implements Serializable {
    private int id;
    private double total;
    private String dateTime;
    private String userName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
