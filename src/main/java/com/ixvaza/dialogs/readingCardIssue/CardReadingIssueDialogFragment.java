/*
 * Shows a dialog about a card-reading problem for one reader model. newInstance stores the
 * ReaderModel in the arguments, and onCreateView reads it back to build the view model through
 * CardReadingIssueViewModelFactory. It then binds the layout to that view model and closes the
 * dialog when the view model's continue event fires. onCreateDialog sets the window animation and
 * a transparent background.
 */
package com.ixvaza.dialogs.readingCardIssue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.databinding.CardReadingIssueDialogFragmentBinding;
import com.ixvaza.view.dialogs.utils.DialogFragmentAllowingStateloss;
import com.model.ixvaza.model.reader.ReaderModel;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import o.Event2;

public class CardReadingIssueDialogFragment extends DialogFragmentAllowingStateloss {
    private CardReadingIssueDialogFragmentBinding binding;
    private CardReadingIssueViewModel viewModel;

    public static CardReadingIssueDialogFragment newInstance(ReaderModel readerData) {
        Bundle args = new Bundle();
        CardReadingIssueDialogFragment fragment = new CardReadingIssueDialogFragment();
        // onCreateView reads the reader back under this same key and casts it to ReaderModel.
        args.putSerializable(Constants.KEY_READER_DATA, readerData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().getAttributes().windowAnimations = R.style.detailDialogAnimation;
        // Color value 0 is fully transparent, so only the layout's own background is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.card_reading_issue_dialog_fragment, container);
        // ViewModelProvider reuses a view model already stored for this fragment and calls the
        // factory only when none exists.
        this.viewModel = new ViewModelProvider(this, new CardReadingIssueViewModelFactory((ReaderModel) getArguments().getSerializable(Constants.KEY_READER_DATA), getContext().getResources())).get(CardReadingIssueViewModel.class);
        if (this.binding == null) {
            this.binding = CardReadingIssueDialogFragmentBinding.bind(view);
        }
        this.binding.setLifecycleOwner(this);
        this.binding.setViewmodel(this.viewModel);
        // Dismissing while allowing state loss avoids an exception if the event arrives after the
        // fragment's state has been saved.
        this.viewModel.getContinueEvent().observe(this, (Event2.NotHandledListener<Unit>) signal -> dismissAllowingStateLoss());
        return view;
    }
}
