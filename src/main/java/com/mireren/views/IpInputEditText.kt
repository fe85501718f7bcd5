/*
 * EditText that caps its integer value at maxNumber. After each text change the text is parsed,
 * and a value above the limit is replaced by the limit with the cursor moved to the end.
 */
package com.mireren.views

import android.content.Context
import android.util.AttributeSet
import com.mireren.androidxcommon.R

/**
 * 只能输入范围 "0" <= "value" <= "maxNumber"（默认255）
 * */
class IpInputEditText : androidx.appcompat.widget.AppCompatEditText {
    val TAG = IpInputEditText::class.java.simpleName
    var maxNumber:Int? = 255

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.editTextStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val text = text
        val textLength = text?.length ?: 0
        // Puts the cursor after any initial text.
        setSelection(textLength)
        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.IpInputEditText, 0, 0
        )
        // The XML attribute, when present, replaces the default of 255.
        maxNumber = array.getInt(R.styleable.IpInputEditText_maxNumber, 255)
        array.recycle()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        val value = "$text".toIntOrNull() ?: 0
        // If this runs from the superclass constructor, Kotlin field initialisers have not run yet
        // and maxNumber is still null, so 255 is used. Example: typing "300" gives "255". Empty or
        // non-numeric text counts as 0 and is kept, and the nested setText does not clamp again
        // because the value then equals the limit.
        if (value > (maxNumber ?: 255)) {
            setText("$maxNumber")
            setSelection(getText()?.length ?: 0)
        }
    }

}
