package tech.velreto.tpdirect.components;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The type Tpd email edit text.
 */
public final class TPDEmailEditText extends AppCompatEditText {

	/**
	 * Instantiates a new Tpd email edit text.
	 *
	 * @param context the context
	 */
	public TPDEmailEditText(Context context) {
		super(context);
	}

	/**
	 * Instantiates a new Tpd email edit text.
	 *
	 * @param context the context
	 * @param attrs   the attrs
	 */
	public TPDEmailEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Instantiates a new Tpd email edit text.
	 *
	 * @param context  the context
	 * @param attrs    the attrs
	 * @param defStyle the def style
	 */
	public TPDEmailEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Overridden with no change in behaviour; it returns the same editable as the superclass.
	 */
	@Override
	public Editable getEditableText() {
		return super.getEditableText();
	}

	/** Register a callback to be invoked when the text of this edit text is changed.
	 *
	 * @param textWatcher to be registered
	 */
	public void addTPDTextChangedListener(TextWatcher textWatcher) {
		super.addTextChangedListener(textWatcher);
	}

	/**
	 * Same behaviour as addTPDTextChangedListener; both register the watcher on the superclass.
	 */
	@Override
	public void addTextChangedListener(TextWatcher textWatcher) {
		super.addTextChangedListener(textWatcher);
	}

	/**
	 * Gets input text.
	 *
	 * @return the input text
	 */
	public StringBuffer getInputText() {
		// Null or empty text gives an empty buffer, so callers never get null. Each call builds a
		// new copy, so editing the returned buffer leaves the field's text alone.
		if (null != getText() && getText().length() > 0) {
			return new StringBuffer(getText().toString());
		}
		else {
			return new StringBuffer();
		}
	}
}
