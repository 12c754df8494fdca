/*
 * Lazily created shared holder for one untyped Object: getInstance builds it on the first call,
 * and getData returns whatever setData last stored.
 */
package com.ixvaza.model;

public class PassInformationHelper {
    private static PassInformationHelper instance;

    private Object data;

    private PassInformationHelper() {
    }

    public static PassInformationHelper getInstance() {
        if (instance == null) {
            instance = new PassInformationHelper();
        }

        return instance;
    }

    public void setData(Object data){
        this.data = data;
    }

    public Object getData(){
        return this.data;
    }
}
