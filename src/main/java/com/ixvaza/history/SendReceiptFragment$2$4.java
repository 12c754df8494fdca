/*
 * Handles the result of the queued send-receipt request and always clears the fragment's sending
 * flag at the end. While the fragment is still attached, an HTTP error logs a skipped receipt and
 * shows a message built from the status code and error body. A success logs a sent receipt and
 * shows a success text. Either outcome then closes the host activity. A transport failure shows a
 * generic message, logs a skip and also closes the activity.
 */
package com.ixvaza.history;

import android.widget.Toast;

import com.ixvaza.api.ApiError;
import com.ixvaza.mpossdk.R;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class SendReceiptFragment$2$4 implements Callback<JsonObject>
{
    /**
     * The click listener that queued the call; the fragment is reached through its package-visible
     * field.
     */
    private SendReceiptFragment$2 parent;

    SendReceiptFragment$2$4(SendReceiptFragment$2 listener)
    {
        this.parent = listener;
    }

    @Override
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response)
    {
        // A detached fragment may have no context or activity, so toasts and finish run only while
        // it is added.
        if (this.parent.fragment.isAdded())
        {
            if(!response.isSuccessful())
            {
                SendReceiptFragment.access$13100(this.parent.fragment);
                Toast.makeText(this.parent.fragment.getContext(),
                        ApiError.getErrorMessage(response.code(), response.errorBody(), this.parent.fragment.getContext()),
                        Toast.LENGTH_LONG).show();
            }
            else
            {
                SendReceiptFragment.access$13900(this.parent.fragment);
                Toast.makeText(this.parent.fragment.getContext(), this.parent.fragment.getString(R.string.dialog_title_password_restore_ok),
                        Toast.LENGTH_LONG).show();
            }

            // Reached by both HTTP outcomes, so the screen closes whether or not the receipt was
            // accepted.
            this.parent.fragment.getActivity().finish();
        }
        // Kept outside the attached check so the flag never stays true after a completed call.
        SendReceiptFragment.setSending(this.parent.fragment, false);
    }

    @Override
    public final void onFailure(Call<JsonObject> call, Throwable e)
    {
        if (this.parent.fragment.isAdded())
        {
            // No HTTP status exists here, so the message is built from resources alone.
            Toast.makeText(this.parent.fragment.getContext(), ApiError.getErrorMessage( this.parent.fragment.getContext().getResources()),
                    Toast.LENGTH_LONG).show();
            SendReceiptFragment.access$13100(this.parent.fragment);
            this.parent.fragment.getActivity().finish();
        }
        SendReceiptFragment.setSending(this.parent.fragment, false);
    }
}
