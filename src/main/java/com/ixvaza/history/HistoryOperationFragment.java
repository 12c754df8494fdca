package com.ixvaza.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.databinding.HistoryOperationLayoutBinding;
import com.ixvaza.utils.TransitionHelper;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;

import model.DefaultCurrencyProvider;
import model.MaterialMoneyHelper;
import o.BackPressListener;

/**
 * HistoryOperationActivity's screen: the operation's amount, in the operation's own currency. The layout's operationType
 * label and its container stay empty: nothing tells what they hold. Back closes the screen with the login data, as the
 * CVV screens do.
 */
public class HistoryOperationFragment extends Fragment implements BackPressListener {

    public static HistoryOperationFragment newInstance(HistoryOperation operation, MaterialLoginData loginData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.KEY_HISTORY_OPERATION, operation);
        bundle.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        HistoryOperationFragment fragment = new HistoryOperationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HistoryOperationLayoutBinding binding = HistoryOperationLayoutBinding.inflate(inflater, container, false);
        HistoryOperation operation = (HistoryOperation) requireArguments().getSerializable(Constants.KEY_HISTORY_OPERATION);
        binding.operationAmount.setText(MaterialMoneyHelper.asString(new MaterialMoney(operation.getTotal(),
                DefaultCurrencyProvider.getInstance().getCurrencyFor(operation.getCurrencyCode()))));
        return binding.getRoot();
    }

    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        result.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, requireArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA));
        requireActivity().setResult(Activity.RESULT_CANCELED, result);
        requireActivity().finish();
        TransitionHelper.backwardTransition(requireActivity());
    }
}
