package com.ixvaza.model;

import java.io.Serializable;

/** One of the merchant's branches. */
public class Subsidiary implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Subsidiaries are the same branch when their ids match (pick lists compare copies from intents). */
    @Override
    public boolean equals(Object other) {
        return other instanceof Subsidiary && ((Subsidiary) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
