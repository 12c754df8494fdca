/*
 * Shows a bill's status as a coloured label, choosing text, background, text colour and click
 * behaviour by the BillStatus state. Every constructor starts with a null status, so a new view is
 * blank and invisible until setBillStatus is called. For pending and error states, the caller
 * decides whether tapping the label shows an explanatory toast.
 */
package com.ixvaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;

import o.BillStatus;
import support.ColorResolver;

public class BillStateTextView extends AppCompatTextView {

	/**
	 * Last status passed to setBillStatus; only that method reads it.
	 */
	private BillStatus billStatus;

	public BillStateTextView(Context context) {
		super(context);
		this.setBillStatus(null, false);
	}

	public BillStateTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setBillStatus(null, false);
	}

	public BillStateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.setBillStatus(null, false);
	}

	public void setBillStatus(BillStatus billStatus, boolean allowOnClickListener) {
		this.billStatus = billStatus;

		// INVISIBLE rather than GONE, so the hidden label still takes its space in the layout.
		if(this.billStatus == null) {
			setText("");
			setVisibility(View.INVISIBLE);
		} else if(this.billStatus.state.equals(BillStatus.State.PENDING)) {
			if(allowOnClickListener) {
				// The listener captures this view so the toast uses the view's context at the
				// moment of the tap.
				final BillStateTextView textView = this;
				this.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Toast.makeText(textView.getContext(),
								textView.getContext().getString(R.string.bill_pending_state_info), Toast.LENGTH_SHORT).show();
					}
				});
			} else {
				// Clearing the listener drops a toast handler left by an earlier call, since the
				// same view can be given another status.
				this.setOnClickListener(null);
			}
			setText(getResources().getString(R.string.pending_state));
			setBackgroundResource(R.drawable.label_pending_bill_background);
			setTextColor(ColorResolver.getColor(getResources(), R.color.z_white, null));
			setVisibility(View.VISIBLE);
		} else if(this.billStatus.state.equals(BillStatus.State.COMPLETED)) {
			// Completed bills have no info toast, so any earlier listener is always removed.
			this.setOnClickListener(null);
			setText(getResources().getString(R.string.issued_state));
			setBackgroundResource(R.drawable.label_issued_bill_background);
			setTextColor(ColorResolver.getColor(getResources(), R.color.green_text_color, null));
			setVisibility(View.VISIBLE);
		} else if(this.billStatus.state.equals(BillStatus.State.COMPLETED_WITH_ERRORS)){
			if(allowOnClickListener) {
				final BillStateTextView textView = this;
				this.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Toast.makeText(textView.getContext(),
								textView.getContext().getString(R.string.bill_error_state_info), Toast.LENGTH_SHORT).show();
					}
				});
			} else {
				this.setOnClickListener(null);
			}
			setText(getResources().getString(R.string.error_state));
			setBackgroundResource(R.drawable.label_error_bill_background);
			setTextColor(ColorResolver.getColor(getResources(), R.color.z_white, null));
			setVisibility(View.VISIBLE);
		}
	}
}
