/*
 * Pairs a value with a flag that says whether the view should show it, both fixed at construction.
 */
package com.ixvaza.legacy.paymentMethods.view;

public class ListWrapper<T> {
    private T wrapObject;
    private boolean showList;

    public ListWrapper(T wrapObject, boolean showList) {
        this.wrapObject = wrapObject;
        this.showList = showList;
    }

    public T getWrapObject() {
        return wrapObject;
    }

    public boolean isShowList() {
        return showList;
    }
}
