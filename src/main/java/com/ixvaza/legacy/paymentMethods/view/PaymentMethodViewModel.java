/*
 * Drives a two-level payment picker: first a list of PaymentMethod entries, then, once one is
 * chosen, that method's Store options. Two observable values each carry a ListWrapper whose flag
 * says whether that list is visible. Every state change posts both values, so exactly one list is
 * shown. init must be called first to post the starting state. backPressed either returns from the
 * options to the method list or posts the finish event so the screen closes.
 */
package com.ixvaza.legacy.paymentMethods.view;

import androidx.lifecycle.LiveData;

import com.utils.ixvaza.viewModel.LiveEvent;
import com.utils.ixvaza.viewModel.MutableLiveEvent;

import java.util.ArrayList;

import support.BaseViewModel;
import kotlin.Unit;
import o.MutableLiveValue;
import support.PaymentMethod;
import o.Store;

public class PaymentMethodViewModel extends BaseViewModel {
    private boolean isShowingList;
    private MutableLiveValue<ListWrapper<ArrayList<PaymentMethod>>> showPaymentMethods = new MutableLiveValue<>()
        ;
    private MutableLiveValue<ListWrapper<ArrayList<Store>>> showPaymentOptions = new MutableLiveValue<>();
    private MutableLiveEvent<Unit> finishEvent = new MutableLiveEvent<>();
    private ArrayList<PaymentMethod> paymentMethods;
    private PaymentMethod selectedPaymentMethod;

    public PaymentMethodViewModel(ArrayList<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void init() {
        // With a single method the list step is skipped and its options show at once; an empty
        // list takes the list branch.
        if (paymentMethods.size() == 1) {
            paymentMethodSelected(paymentMethods.get(0));
        } else {
            showPaymentMethodList();
        }
    }

    public void backPressed() {
        // Backing out of the options closes the screen when there is only one method, because init
        // never showed a list to return to.
        if (isShowingList || paymentMethods.size() == 1) {
            finishEvent.postValue(Unit.INSTANCE);
        } else {
            showPaymentMethodList();
        }
    }

    private void showPaymentMethodList() {
        isShowingList = true;
        showPaymentMethods.postValue(new ListWrapper<>(paymentMethods, true));
        // An empty options list is posted with the hidden flag, which drops the previous method's
        // stores.
        showPaymentOptions.postValue(new ListWrapper<>(new ArrayList<Store>(), false));
        // getSelectedPaymentMethod therefore returns null while the method list is showing.
        selectedPaymentMethod = null;
    }

    public void paymentMethodSelected(PaymentMethod paymentMethod) {
        isShowingList = false;
        selectedPaymentMethod = paymentMethod;
        showPaymentOptions.postValue(new ListWrapper<>(paymentMethod.paymentOptions, true));
        showPaymentMethods.postValue(new ListWrapper<>(paymentMethods, false));
    }

    public PaymentMethod getSelectedPaymentMethod() {
        return selectedPaymentMethod;
    }

    public LiveData<ListWrapper<ArrayList<PaymentMethod>>> getShowPaymentMethods() {
        return showPaymentMethods;
    }

    public LiveData<ListWrapper<ArrayList<Store>>> getShowPaymentOptions() {
        return showPaymentOptions;
    }

    public LiveEvent<Unit> getFinishEvent() {
        return finishEvent;
    }
}
