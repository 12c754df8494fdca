package com.ixvaza.dialogs.genericAlert;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixvaza.view.dialogs.R;

import java.io.Serializable;
import java.util.ArrayList;

import o.SerializablePair;

/**
 * An alert shown as a dialog fragment: an icon chosen by its type, a title, a text and buttons. A
 * tapped button closes the alert and is reported to the {@link Callback} that showed it (the
 * parent fragment, else the activity) with the button's text resource (0 for a plain text), its
 * position and the fragment's tag.
 */
public class GenericAlert extends DialogFragment {

    public enum DialogType {
        DEFAULT,
        WARNING,
        SUCCESS
    }

    public enum ButtonStyle {
        NORMAL,
        DISMISS
    }

    public interface Callback {
        void onButtonClick(int buttonTextId, int buttonIndex, String tag);
    }

    private static final String KEY_TYPE = "generic_alert_type";
    private static final String KEY_TITLE = "generic_alert_title";
    private static final String KEY_CONTENT = "generic_alert_content";
    private static final String KEY_BUTTONS = "generic_alert_buttons";
    private static final String KEY_BUTTON_TEXTS = "generic_alert_button_texts";
    private static final String KEY_BUTTON_STYLES = "generic_alert_button_styles";
    private static final String KEY_CANCELLABLE = "generic_alert_cancellable";
    private static final String KEY_CANCELED_ON_TOUCH_OUTSIDE = "generic_alert_canceled_on_touch_outside";

    private ArrayList<SerializablePair<Serializable, ButtonStyle>> buttons = new ArrayList<>();
    private ArrayList<Serializable> buttonTexts = new ArrayList<>();
    private ArrayList<ButtonStyle> buttonStyles = new ArrayList<>();
    private boolean cancellable;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        buttons = (ArrayList<SerializablePair<Serializable, ButtonStyle>>) arguments.getSerializable(KEY_BUTTONS);
        buttonTexts = (ArrayList<Serializable>) arguments.getSerializable(KEY_BUTTON_TEXTS);
        buttonStyles = (ArrayList<ButtonStyle>) arguments.getSerializable(KEY_BUTTON_STYLES);
        cancellable = arguments.getBoolean(KEY_CANCELLABLE);
        setCancelable(cancellable);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new GenericAlert$$ExternalSyntheticLambda1(this));
        dialog.setCanceledOnTouchOutside(requireArguments().getBoolean(KEY_CANCELED_ON_TOUCH_OUTSIDE, true));
        return dialog;
    }

    public void canceledOnTouchOutside(boolean cancel) {
        requireArguments().putBoolean(KEY_CANCELED_ON_TOUCH_OUTSIDE, cancel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.generic_alert_dialog, container, false);
        Bundle arguments = requireArguments();

        ImageView icon = view.findViewById(R.id.generic_alert_icon);
        DialogType type = (DialogType) arguments.getSerializable(KEY_TYPE);
        if (type == DialogType.WARNING) {
            icon.setImageResource(R.drawable.ic_alert);
            icon.setVisibility(View.VISIBLE);
        } else if (type == DialogType.SUCCESS) {
            icon.setImageResource(R.drawable.check_circle_primary);
            icon.setVisibility(View.VISIBLE);
        }
        showText(view.findViewById(R.id.generic_alert_title), arguments.getSerializable(KEY_TITLE));
        showText(view.findViewById(R.id.generic_alert_content), arguments.getSerializable(KEY_CONTENT));

        LinearLayout buttonsLayout = view.findViewById(R.id.generic_alert_buttons);
        for (int index = 0; index < buttons.size(); index++) {
            int layout = buttonStyles.get(index) == ButtonStyle.NORMAL
                    ? R.layout.generic_alert_button_normal
                    : R.layout.generic_alert_button_dismiss;
            Button button = (Button) inflater.inflate(layout, buttonsLayout, false);
            button.setText(textOf(buttonTexts.get(index)));
            button.setOnClickListener(new GenericAlert$$ExternalSyntheticLambda0(this, buttons.get(index)));
            buttonsLayout.addView(button);
        }
        return view;
    }

    private void showText(TextView view, Serializable value) {
        CharSequence text = textOf(value);
        if (text != null && text.length() > 0) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    private CharSequence textOf(Serializable value) {
        if (value instanceof Integer) {
            return getString((Integer) value);
        }
        return (CharSequence) value;
    }

    /** Closes the alert and reports the tapped button. */
    void onButtonClicked(SerializablePair button) {
        int index = buttons.indexOf(button);
        dismissAllowingStateLoss();
        Serializable text = buttonTexts.get(index);
        int textId = text instanceof Integer ? (Integer) text : 0;
        Callback callback = findCallback();
        if (callback != null) {
            callback.onButtonClick(textId, index, getTag());
        }
    }

    /** Keeps the back key from closing an alert that is not cancellable. */
    boolean onDialogKey(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && !cancellable;
    }

    @Nullable
    private Callback findCallback() {
        Fragment parent = getParentFragment();
        if (parent instanceof Callback) {
            return (Callback) parent;
        }
        if (getActivity() instanceof Callback) {
            return (Callback) getActivity();
        }
        return null;
    }

    public static class Builder {
        private final DialogType type;
        private Serializable title;
        private Serializable content;
        private boolean cancellable;
        private final ArrayList<SerializablePair<Serializable, ButtonStyle>> buttons = new ArrayList<>();
        private final ArrayList<Serializable> buttonTexts = new ArrayList<>();
        private final ArrayList<ButtonStyle> buttonStyles = new ArrayList<>();

        public Builder(DialogType type) {
            this.type = type;
        }

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(int content) {
            this.content = content;
            return this;
        }

        public Builder setContentText(String content) {
            this.content = content;
            return this;
        }

        public Builder setCancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        public Builder addButton(int text, ButtonStyle style) {
            return addButton((Serializable) text, style);
        }

        public Builder addButton(String text, ButtonStyle style) {
            return addButton((Serializable) text, style);
        }

        private Builder addButton(Serializable text, ButtonStyle style) {
            buttons.add(new SerializablePair<>(text, style));
            buttonTexts.add(text);
            buttonStyles.add(style);
            return this;
        }

        public GenericAlert build() {
            Bundle arguments = new Bundle();
            arguments.putSerializable(KEY_TYPE, type);
            arguments.putSerializable(KEY_TITLE, title);
            arguments.putSerializable(KEY_CONTENT, content);
            arguments.putSerializable(KEY_BUTTONS, buttons);
            arguments.putSerializable(KEY_BUTTON_TEXTS, buttonTexts);
            arguments.putSerializable(KEY_BUTTON_STYLES, buttonStyles);
            arguments.putBoolean(KEY_CANCELLABLE, cancellable);
            GenericAlert alert = new GenericAlert();
            alert.setArguments(arguments);
            return alert;
        }
    }
}
