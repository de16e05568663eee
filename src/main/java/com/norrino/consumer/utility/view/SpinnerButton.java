package com.norrino.consumer.utility.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A button that can show a loading spinner in place of its text while work runs. Subclasses inflate the layout
 * that holds the button and the spinner; text, clicks, the enabled state and the background go to the button.
 */
public abstract class SpinnerButton extends FrameLayout implements DefaultLifecycleObserver {

    private CharSequence textWhileSpinning;

    public SpinnerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract FrameLayout getButtonLayout();

    public abstract AppCompatButton getButtonView();

    public abstract LottieAnimationView getSpinnerView();

    /**
     * Takes the button text from android:text and starts with the spinner hidden.
     */
    protected void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence text = array.getText(0);
            if (text != null) {
                setText(text);
            }
            array.recycle();
        }
        getSpinnerView().setVisibility(View.GONE);
    }

    /**
     * Shows the spinner in place of the text; the button takes no clicks until stopSpinner.
     */
    public void startSpinner() {
        if (getSpinnerView().getVisibility() == View.VISIBLE) {
            return;
        }
        textWhileSpinning = getButtonView().getText();
        getButtonView().setText("");
        getButtonView().setClickable(false);
        getSpinnerView().setVisibility(View.VISIBLE);
    }

    public void stopSpinner() {
        if (getSpinnerView().getVisibility() != View.VISIBLE) {
            return;
        }
        getSpinnerView().setVisibility(View.GONE);
        getButtonView().setText(textWhileSpinning);
        getButtonView().setClickable(true);
    }

    public CharSequence getText() {
        return getButtonView().getText();
    }

    public void setText(CharSequence text) {
        getButtonView().setText(text);
    }

    public void setText(int resId) {
        getButtonView().setText(resId);
    }

    public void setBackground(int resId) {
        getButtonView().setBackgroundResource(resId);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        getButtonView().setEnabled(enabled);
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        getButtonView().setActivated(activated);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        getButtonView().setOnClickListener(listener);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        getSpinnerView().cancelAnimation();
    }
}
