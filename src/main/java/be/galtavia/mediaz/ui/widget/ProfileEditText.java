/*
 * A labelled text field made of a label TextView and an EditText inflated from a layout, with the
 * label and an input-type code read from XML. Codes 0 to 4 map to email, phone, person-name,
 * number and postal-address InputType flags. Without a code, the field is set up for email input.
 * Values come back as plain strings, or paired with the label as a MandatoryField.
 */
package be.galtavia.mediaz.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.MandatoryField;

public class ProfileEditText extends FrameLayout {

    /**
     * These are the codes the XML attribute uses. setInputType treats 0 to 4 as codes and passes
     * any other int to the EditText unchanged as raw InputType flags.
     */
    private static final int INPUT_TYPE_EMAIL = 0;
    private static final int INPUT_TYPE_PHONE = 1;
    private static final int INPUT_TYPE_PERSON_NAME = 2;
    private static final int INPUT_TYPE_NUMBER = 3;
    private static final int INPUT_TYPE_POSTAL_ADRESS = 4;

    private ViewHolder mViewHolder;

    public ProfileEditText(@NonNull Context context) {
        super(context);
        init(null);
    }

    public ProfileEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ProfileEditText(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attributeSet) {
        View v = inflate(getContext(), R.layout.profile_edit_text, this);

        mViewHolder = new ViewHolder();
        mViewHolder.label = (TextView) v.findViewById(R.id.label);
        mViewHolder.editText = (EditText) v.findViewById(R.id.edit_text);

        // The email default is applied before the attributes are read, so a field without an input
        // type behaves as an email field.
        mViewHolder.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        String label = "";
        // -1 means no attribute was given, so setInputType runs only for non-negative codes.
        int inputType = -1;
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.ProfileEditText);

            // getString returns null when the label attribute is absent, which leaves the label
            // empty.
            label = typedArray.getString(0);
            inputType = typedArray.getInt(1, inputType);
            typedArray.recycle();
        }

        setLabel(label);
        if (inputType > -1) {
            setInputType(inputType);
        }
    }

    public void setLabel(String label) {
        mViewHolder.label.setText(label);
    }

    public void setInputType(int inputType) {
        switch (inputType) {
            case INPUT_TYPE_EMAIL:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                break;
            case INPUT_TYPE_PHONE:
                inputType = InputType.TYPE_CLASS_PHONE;
                break;
            case INPUT_TYPE_PERSON_NAME:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME;
                break;
            case INPUT_TYPE_NUMBER:
                inputType = InputType.TYPE_CLASS_NUMBER;
                break;
            case INPUT_TYPE_POSTAL_ADRESS:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS;
                break;
        }
        mViewHolder.editText.setInputType(inputType);
    }

    public void setValue(String value) {
        // A null value, or one made only of spaces, clears the field. "   " becomes "", while " a
        // " is kept as it is, and only space characters are stripped for this check.
        mViewHolder.editText.setText(value == null || value.replace(" ", "").isEmpty() ? "" : value);
    }

    public String getValue() {
        // Returns "" instead of null when the EditText holds no text.
        return mViewHolder.editText.getText() != null ? mViewHolder.editText.getText().toString() : "";
    }

    public MandatoryField toMandatoryField() {
        // The label text becomes the field name and the raw EditText content becomes the value,
        // with no trimming.
        return new MandatoryField(mViewHolder.label.getText().toString(), mViewHolder.editText.getText().toString());
    }

    private static class ViewHolder {

        TextView label;
        EditText editText;
    }
}
