/*
 * Base class for the app's dialog fragments. A subclass's static factory sets context directly and
 * builds its views, and callers then push data with show(Object), which subclasses override. Each
 * override ends in the protected show(), which attaches the fragment to the activity's fragment
 * manager under fragmentTag. context is the shared precondition: without it, onCreate drops the
 * fragment and show() does nothing. Confirm clicks go through OnConfirmClickListener with whatever
 * getValue returns, and dismiss() skips the state-loss check.
 */
package com.raldato.motorcade.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Set only by subclass factories and never by the framework, so it is null in a fragment
     * restored from saved state.
     */
    protected Activity context;
    /**
     * Tag passed to the fragment manager in show(); subclasses overwrite it in their constructors.
     */
    protected String fragmentTag = "baseDialogFragment";
    protected OnDialogDoneListener mDialogDoneListener;
    protected Button confirmButton;

    private OnConfirmClickListener mConfirmClickListener;

    public BaseDialogFragment() {
    }


    /**
     * A copy the system recreates from saved state (after a rotation, say) comes through the empty
     * constructor, not newInstance: it has no context nor views, so it is dropped unshown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (context == null) {
            // Turning off showsDialog before dismissing keeps the framework from asking for, or
            // showing, a dialog that this orphan could not build.
            setShowsDialog(false);
            dismiss();
        }
    }

    public void closeKeyBoard() {

    }

    @Override
    public void dismiss() {
        // Allowing state loss lets dismiss run after the activity has saved its state, where a
        // plain dismiss would throw. The cost is that the dismissal may be lost if the activity is
        // later restored.
        dismissAllowingStateLoss();
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    /**
     * Value handed to confirm listeners; it is null unless a subclass overrides this.
     */
    public Object getValue() {
        return null;
    }

    public OnConfirmClickListener getmConfirmClickListener() {
        return mConfirmClickListener;
    }

    public OnDialogDoneListener getmDialogDoneListener() {
        return mDialogDoneListener;
    }

    protected void setConfirmButton(Button confirmButton) {
        this.confirmButton = confirmButton;
    }

    public void setConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        setmConfirmClickListener(confirmClickListener);
    }

    /**
     * Stores the listener and, when a button is given, wires that button so each click reports
     * getValue() at click time rather than at wiring time.
     */
    protected void setmConfirmClickListener(View confirmButton, final OnConfirmClickListener mConfirmClickListener) {
        this.mConfirmClickListener = mConfirmClickListener;
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mConfirmClickListener.onConfirmClick(v, getValue());
                }
            });
        }
    }

    /**
     * Same as the other overload, but it uses the confirmButton field, so it must be called after
     * a subclass has found that button. Otherwise only the listener is stored and no click is
     * wired.
     */
    protected void setmConfirmClickListener(final OnConfirmClickListener mConfirmClickListener) {
        this.mConfirmClickListener = mConfirmClickListener;
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mConfirmClickListener.onConfirmClick(v, getValue());
                }
            });
        }
    }

    public void setmDialogDoneListener(OnDialogDoneListener mDialogDoneListener) {
        this.mDialogDoneListener = mDialogDoneListener;
    }

    public void show(Object o) {

    }

    protected void show() {
        // Returns early when the fragment is already attached and showing as a dialog, so a
        // repeated show does not add the same fragment twice, which the fragment manager rejects.
        if (isAdded() && getShowsDialog()) {
            return;
        }
        if (context != null) {
            super.show(context.getFragmentManager(), fragmentTag);
        }
    }

    /**
     * T is the type of getValue()'s result; the base class passes that Object through unchecked.
     */
    public interface OnConfirmClickListener<T> {
        void onConfirmClick(View v, T value);
    }

    public interface OnDialogDoneListener {

        void onDialogDone();
    }
}
