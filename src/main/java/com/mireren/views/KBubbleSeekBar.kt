package com.mireren.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * The seek bar that app.seekbar.BubbleSeekBarHolder takes.
 */
class KBubbleSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs)
