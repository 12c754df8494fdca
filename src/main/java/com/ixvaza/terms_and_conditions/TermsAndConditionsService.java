package com.ixvaza.terms_and_conditions;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import o.OperationResult;
import o.OperationResult2;

/**
 * The login terms and conditions: whether the user still has to accept them, where to read them,
 * and their acceptance.
 */
public interface TermsAndConditionsService {
    LiveData<OperationResult2<OperationResult, Boolean>> getTermsAndConditionsNeedSign();

    String getTermsAndConditions();

    LiveData<OperationResult2<OperationResult, Unit>> acceptTermsAndConditions();
}
