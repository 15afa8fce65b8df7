/*
 * Collects a title, a message, button texts with their DialogInterface listeners and an optional
 * custom view. create() then inflates custom_dialog into a new AppDialog styled DialogStyle. Every
 * setter returns the builder for chaining and overwrites the previous value, so the last call
 * wins. The int overloads resolve string resources through the context at call time, while the
 * String overloads store the text as given. Button clicks go through DialogPositiveListener and
 * DialogNegativeListener, which read this builder's listener fields.
 */
package com.evberix.mobile.user.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberix.mobile.user.R;

public class DialogBuilder {
	private View contentView;
	private Context context;
	private String title;
	private String message;
	private String positiveText;
	private String negativeText;
	/**
	 * These are package-private so the click adapters can read them when a button is pressed,
	 * rather than when create() runs.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;

	public DialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * A button stays visible only when its text was set, and it gets a click handler only when its
	 * listener is also non-null. That handler does not dismiss the dialog itself, so the listener
	 * must do it.
	 */
	@SuppressWarnings("deprecation")
	public AppDialog create() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// instantiate the dialog with the custom Theme
		final AppDialog dialog = new AppDialog(context, R.style.DialogStyle);
		View layout = inflater.inflate(R.layout.custom_dialog, null);
		dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// set the title
		((TextView) layout.findViewById(R.id.title)).setText(title);
		((TextView) layout.findViewById(R.id.title)).getPaint().setFakeBoldText(true);
		// set the confirm button
		if (positiveText != null) {
			((Button) layout.findViewById(R.id.confirm_btn)).setText(positiveText);
			if (positiveListener != null) {
				((Button) layout.findViewById(R.id.confirm_btn)).setOnClickListener(new DialogPositiveListener(this,
						dialog));
			}
		} else {
			// GONE, not INVISIBLE, so the absent button takes no space.
			layout.findViewById(R.id.confirm_btn).setVisibility(View.GONE);
		}
		// set the cancel button
		if (negativeText != null) {
			((Button) layout.findViewById(R.id.cancel_btn)).setText(negativeText);
			if (negativeListener != null) {
				((Button) layout.findViewById(R.id.cancel_btn)).setOnClickListener(new DialogNegativeListener(this,
						dialog));
			}
		} else {
			layout.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
		}
		// set the content message
		if (message != null) {
			((TextView) layout.findViewById(R.id.message)).setText(message);
		}
		// A custom view goes below the message, above the buttons.
		if (contentView != null) {
			((LinearLayout) layout).addView(contentView, 2);
		}

		dialog.setContentView(layout);

		return dialog;
	}

	/**
	 * The resource text is cast to String, so the resource must be plain, unstyled text.
	 */
	public DialogBuilder setMessage(int message) {
		this.message = (String) context.getText(message);
		return this;
	}

	public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
		this.positiveText = (String) context.getText(textId);
		this.positiveListener = listener;
		return this;
	}

	public DialogBuilder setCustomView(View view) {
		this.contentView = view;
		return this;
	}

	public DialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		this.positiveText = text;
		this.positiveListener = listener;
		return this;
	}

	public DialogBuilder setTitle(int title) {
		this.title = (String) context.getText(title);
		return this;
	}

	public DialogBuilder setNegativeButton(int textId, android.content.DialogInterface.OnClickListener listener) {
		this.negativeText = (String) context.getText(textId);
		this.negativeListener = listener;

		return this;
	}

	public DialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public DialogBuilder setNegativeButton(String text, android.content.DialogInterface.OnClickListener listener) {
		this.negativeText = text;
		this.negativeListener = listener;

		return this;
	}

}
