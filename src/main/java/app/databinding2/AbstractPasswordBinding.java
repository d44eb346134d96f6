/*
 * Declares the common shape of a password-entry binding: three view references set once in the
 * constructor, three public state fields, and three abstract setters that a concrete binding
 * implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.widget.MNPasswordEditText;

/**
 * Base for the password binding. It stores textPasswordError, passwordInput and passwordTitle and leaves
 * variable handling to subclasses.
 */
public abstract class AbstractPasswordBinding extends ViewDataBinding {

        @NonNull
        public final TextView textPasswordError;
        @NonNull
        public final MNPasswordEditText passwordInput;
        @NonNull
        public final TextView passwordTitle;
        /**
         * These three public fields start as false, false and null, and nothing in this class
         * assigns them.
         */
        public boolean passwordVisible;
        public boolean inputEnabled;
        public String mHintText;

    /**
     * Parameter names differ from the field names: errorView becomes textPasswordError and
     * titleView becomes passwordTitle, so subclasses must match arguments by position, not by
     * name.
     */
    public AbstractPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView errorView
        , TextView tv1
        , TextView titleView
        , MNPasswordEditText passwordInput
        , TextView tv2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textPasswordError = errorView;
        this.passwordInput = passwordInput;
        this.passwordTitle = titleView;
    }

        public abstract void setHintText(@Nullable java.lang.String HintText);

        public abstract void setPasswordVisible(boolean PasswordVisible);

        public abstract void setErrorVisible(boolean ErrorVisible);

}
