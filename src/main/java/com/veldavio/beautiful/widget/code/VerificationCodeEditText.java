/*
 * Replaces a numeric EditText's own drawing with a row of FIGURES boxes and reports edits to a
 * listener. The constructor copies the text size and colour into its own paint before hiding the
 * real text, onSelectionChanged keeps the cursor at the end, onDraw paints each box with at most
 * one character, and onTextChanged forwards every edit and flags completion.
 */
package com.veldavio.beautiful.widget.code;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A code input drawn as a row of boxes, one character in each. The box for the next character is
 * highlighted.
 */
public class VerificationCodeEditText extends AppCompatEditText implements VerificationAction {

    /**
     * Number of boxes. The backend sends four-digit codes.
     */
    private static final int FIGURES = 4;
    private static final int BOX_COLOR = Color.parseColor("#D1D0C7");
    private static final int SELECTED_BOX_COLOR = Color.parseColor("#505F5A");

    /**
     * Its stroke width is one dp, set in the constructor; onDraw derives both the gap between
     * boxes and the outline inset from it.
     */
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnVerificationCodeChangedListener mListener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(density);
        mTextPaint.setTextSize(getTextSize());
        // Read before setTextColor below makes the view's own text transparent; with the two
        // swapped, the drawn digits would be invisible too.
        mTextPaint.setColor(getCurrentTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The boxes replace the usual text, cursor and underline.
        setBackground(null);
        setCursorVisible(false);
        setTextColor(Color.TRANSPARENT);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(FIGURES)});
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Characters are only added or removed at the end, so the cursor stays there.
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            setSelection(getText().length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Worked example: at density 2 the stroke is 2 px, so the gap is 20 px; a 400 px wide view
        // gives boxWidth (400 - 3 × 20) / 4 = 85, and box 2 starts at 2 × 105 = 210.
        float gap = mBoxPaint.getStrokeWidth() * 10;
        float boxWidth = (getWidth() - gap * (FIGURES - 1)) / FIGURES;
        float half = mBoxPaint.getStrokeWidth() / 2;
        CharSequence text = getText() == null ? "" : getText();
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Ascent is negative, so subtracting the midpoint of ascent and descent centres the glyphs
        // vertically in the view.
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < FIGURES; i++) {
            float left = i * (boxWidth + gap);
            // Only the box at index text.length() is highlighted, and only while focused; once all
            // four are filled no index matches, so none is.
            mBoxPaint.setColor(i == text.length() && isFocused() ? SELECTED_BOX_COLOR : BOX_COLOR);
            canvas.drawRect(left + half, half, left + boxWidth - half, getHeight() - half, mBoxPaint);
            if (i < text.length()) {
                canvas.drawText(String.valueOf(text.charAt(i)), left + boxWidth / 2, baseline, mTextPaint);
            }
        }
    }

    /**
     * TextView calls this on every change of the text, typing and setText alike.
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (mListener != null) {
            mListener.onVerCodeChanged(text, start, lengthBefore, lengthAfter);
            // Fires on every change that leaves the text at FIGURES characters, not just the first
            // such change, and only when a listener is set.
            if (text.length() == FIGURES) {
                mListener.onInputCompleted(text);
            }
        }
    }
}
