/*
 * Dialog shown while waiting for a contactless card. It reads ReaderData from its arguments to
 * choose the reader image and wraps its container in a progress pop-up. From onStart it loops a
 * card slide-and-fade animation. The close button and dialog cancellation both report through
 * findListener. Build it with newInstance so the reader data argument exists before onCreateView
 * reads it.
 */
package checkout.Readers.QPOS.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.view.PaymentProgresssBarPopUp;
import com.ixvaza.view.loading.LoadingViewInterface;

import o.ImageUtils;
import support.ReaderData;
import androidx.core.content.res.ResourcesCompat;

public class ContactLessWaitDialogFragment extends DialogFragment {
    /**
     * Progress pop-up placed over the container view. It is null until onCreateView runs.
     */
    public LoadingViewInterface loadingView;
    /**
     * The set that is currently looping. A later onStart uses it to tear down the old animation
     * before building a new one.
     */
    private AnimatorSet cardAnimator;

    /**
     * Implemented by whichever host should be told about cancellation.
     */
    public interface ContactlessListener {
        void onContactlessCancelled();
    }

    /**
     * The reader data is stored as a Serializable argument under KEY_READER_DATA. Arguments are
     * kept when the fragment is re-created, so onCreateView can read them again.
     */
    public static ContactLessWaitDialogFragment newInstance(ReaderData readerData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.KEY_READER_DATA, readerData);
        ContactLessWaitDialogFragment contactLessWaitDialogFragment = new ContactLessWaitDialogFragment();
        contactLessWaitDialogFragment.setArguments(bundle);
        return contactLessWaitDialogFragment;
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme is changed here.
        setStyle(0, R.style.ixvazaMaterialTheme_floating2);
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        // Changes the window's enter and exit animations by editing its attributes in place,
        // before the dialog is shown.
        onCreateDialog.getWindow().getAttributes().windowAnimations = R.style.detailDialogAnimation;
        return onCreateDialog;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.contactless_wait_dialog_fragment, container);
        this.loadingView = new PaymentProgresssBarPopUp((FrameLayout) inflate.findViewById(R.id.container), getActivity().getLayoutInflater(), getContext());
        // Every model except GardazoMagicPos shows the default qpos image.
        int i = R.drawable.qpos_full;
        // This needs the arguments set by newInstance. For example, a GardazoQposMini reader keeps
        // qpos_full, while GardazoMagicPos switches the image to magicpos.
        switch (((ReaderData) getArguments().getSerializable(Constants.KEY_READER_DATA)).readerModel) {
            case GardazoMagicPos:
                i = R.drawable.magicpos;
                break;
        }
        ((AppCompatImageView) inflate.findViewById(R.id.reader_back)).setImageResource(i);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // The cancel icon is tinted black and becomes the toolbar's navigation icon. Tapping it
        // runs the close handler.
        Drawable drawableCompat = ResourcesCompat.getDrawable(getResources(), R.drawable.z_content_cancelar, null);
        ImageUtils.tintDrawable(drawableCompat, ResourcesCompat.getColor(getResources(), R.color.z_black, null));
        toolbar.setNavigationIcon(drawableCompat);
        toolbar.setNavigationOnClickListener(new ContactLessWaitDialogFragment$$ExternalSyntheticLambda0(this));
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        final AppCompatImageView imageView = (AppCompatImageView) getView().findViewById(R.id.nfc_card);
        // The display width is the starting x offset, so the card enters from the right edge. On a
        // 1080-pixel-wide screen it moves from translationX 1080 to 0 and from translationY 400 to
        // 0, both over 2000 ms.
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // onStart can run more than once. Cancelling an AnimatorSet fires onAnimationEnd, so
        // listeners are removed first. Otherwise the old set would chain a fade and restart
        // itself.
        if (cardAnimator != null) {
            cardAnimator.removeAllListeners();
            cardAnimator.cancel();
            // Also drops the fade listener and stops any pending fade on the view's property
            // animator.
            imageView.animate().setListener(null).cancel();
        }
        AnimatorSet set = new AnimatorSet();
        cardAnimator = set;
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageView, "translationX", (float) point.x, 0.0f);
        ofFloat.setDuration(2000L);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(imageView, "translationY", 400.0f, 0.0f);
        ofFloat2.setDuration(2000L);
        set.playTogether(ofFloat, ofFloat2);
        // This listener restarts the set after each fade while the dialog stays visible, so the
        // animation loops.
        set.addListener(new ContactLessWaitDialogFragment$5(this, imageView, set));
        set.start();
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialog) {
        // Runs when the dialog is cancelled, for example by back or an outside touch. The close
        // button dismisses without cancelling, so each path tells the listener once.
        Log.e("ContactlessDialog", "onCancel");
        if (findListener() != null) {
            findListener().onContactlessCancelled();
        }
    }

    /**
     * Returns the first host that implements ContactlessListener, checking the target fragment,
     * then the parent fragment, then the activity. Returns null if none does. It is
     * package-private, which lets the close-button handler call it.
     */
    final ContactlessListener findListener() {
        if (getTargetFragment() instanceof ContactlessListener) {
            return (ContactlessListener) getTargetFragment();
        }
        if (getParentFragment() instanceof ContactlessListener) {
            return (ContactlessListener) getParentFragment();
        }
        if (getActivity() instanceof ContactlessListener) {
            return (ContactlessListener) getActivity();
        }
        return null;
    }
}
