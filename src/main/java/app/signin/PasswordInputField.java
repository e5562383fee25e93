/*
 * Describes a form field on top of BaseItem's title and hint. It adds a second hint, an Android
 * input type, a validator, a required flag and a TransformationMethod. All of these are plain
 * mutable properties with no checks. The input type starts at 0, and the others start at null or
 * false until set.
 */
package app.signin;

import android.text.method.TransformationMethod;

import app.privacy.BaseItem;

import app.validation.InputErrorHandler;

public class PasswordInputField extends BaseItem {
    private String hint2;
    private int inputType = 0;
    private InputErrorHandler validator;
    private boolean required;
    /**
     * A TransformationMethod changes how the text is displayed, such as masking it, without
     * changing the stored value.
     */
    private TransformationMethod transformationMethod;

    public PasswordInputField(String title, String hint) {
        super(title, hint);
    }

    public String getHint2() {
        return hint2;
    }

    public int getInputType() {
        return inputType;
    }

    public InputErrorHandler getValidator() {
        return validator;
    }

    public boolean isRequired() {
        return required;
    }

    public TransformationMethod getTransformationMethod() {
        return transformationMethod;
    }

    public void setHint2(String hint2) {
        this.hint2 = hint2;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setValidator(InputErrorHandler validator) {
        this.validator = validator;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setTransformationMethod(TransformationMethod transformationMethod) {
        this.transformationMethod = transformationMethod;
    }
}
