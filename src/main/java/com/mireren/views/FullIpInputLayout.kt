/*
 * Composite IP editor that inflates four octet EditTexts and two dot labels, exposes the address
 * as a dotted string through ip and as a twelve-digit number through value, and reports every text
 * change through changeCallBack. Both smallType and enable end in updateSmallTypeColors, which in
 * small mode disables the first two fields and greys them together with both dots. The enable
 * setter first resets every EditText recursively, so the small-mode lock has to be applied again
 * after it.
 */
package com.mireren.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.mireren.androidxcommon.R
import java.util.Locale

/**
 * 十二位IP地址输入
 * 小类型：前两个输入框不可编辑，前两个输入框和两个点置灰
 */
class FullIpInputLayout @JvmOverloads constructor
(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    // When false, the ip setter does nothing, so the fields keep whatever they already hold.
    var modified: Boolean = true
    val TAG = FullIpInputLayout::class.java.simpleName
    // Inflated without attaching so that init can add it; the findViewById lookups below still
    // work because inflate has already built the view tree.
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.full_ip_layout, this, false)
    private var firstInput: EditText = rootView.findViewById(R.id.first)
    private var secondInput: EditText = rootView.findViewById(R.id.second)
    private var thirdInput: EditText = rootView.findViewById(R.id.third)
    private var fourthInput: EditText = rootView.findViewById(R.id.fourth)
    private var dot1: TextView = rootView.findViewById(R.id.dot1)
    private var dot2: TextView = rootView.findViewById(R.id.dot2)

    // Joins the raw field texts without checking them, so empty fields give strings such as
    // "192..0.1".
    var ip: String
        get() = firstInput.text.toString() + "." + secondInput.text.toString() + "." + thirdInput.text.toString() + "." + fourthInput.text.toString()
        set(value) {
            if (modified) {
                try {
                    // Parts after the fourth are ignored, so "10.0.0.1.5" fills 10, 0, 0, 1; fewer
                    // than four parts throw at the first missing index.
                    val ips = value.split(".")
                    firstInput.setText(ips[0])
                    secondInput.setText(ips[1])
                    thirdInput.setText(ips[2])
                    fourthInput.setText(ips[3])
                }catch (e:IndexOutOfBoundsException){
                    // Fields filled before the failure are overwritten with 192.168.0.1. Each
                    // setText here and above fires the TextWatchers, so changeCallBack runs once
                    // for every field that is set.
                    Log.e(TAG, "IndexOutOfBoundsException")
                    firstInput.setText("192")
                    secondInput.setText("168")
                    thirdInput.setText("0")
                    fourthInput.setText("1")
                }
            }
        }


    //  类型（大小）
    var smallType = false
        set(value){
            // The initial false goes straight to the backing field, so this setter and the
            // recolouring first run when init reads the XML attribute.
            field = value
            updateSmallTypeColors()
        }

    //  颜色ID
    var disableColor = R.color.colorAnHuiSe
    //  是否可用
    var enable: Boolean = true
        set(value) {
            // setViewEnabled re-enables all four fields, so updateSmallTypeColors must run after
            // it to lock the first two again in small mode.
            field = value
            setViewEnabled(rootView, value)
            updateSmallTypeColors()
        }

    //  内容改变回调
    var changeCallBack:()->Unit = {}
    var clickCallBack:()->Unit = {}
    val value:Double
        get() {
            return ip.split(".").joinToString("") { "%03d".format(Locale.ROOT, it.toIntOrNull() ?: 0) }.toDouble()
        }


    // Property initialisers run before this block, so enable is already true when the smallType
    // setter calls updateSmallTypeColors.
    init {
        addView(rootView)
        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.FullIpInputLayout, 0, 0
        )
        smallType = array.getBoolean(R.styleable.FullIpInputLayout_smallType, false)
        array.recycle()
        bindListeners(rootView)
    }

    /**
     * 监听输入完成事件
     * */
    fun bindListeners(v: View) {
        // Depth-first walk over the view tree. Each call adds another TextWatcher, so calling it
        // again on the same views makes changeCallBack fire more than once per edit.
        if (v is ViewGroup) {
            (0 until v.childCount).forEach { i ->
                val c = v.getChildAt(i)
                bindListeners(c)
            }
        }
        if (v is EditText) {
            v.onFocusChangeListener = OnFocusChangeListener { _, hasFocus: Boolean ->
                if (hasFocus) {
                    // 移动光标到输入框末尾
                    v.setSelection(v.text.toString().length)
                }
            }
            v.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // 什么也不做
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 什么也不做
                }

                override fun afterTextChanged(s: Editable?) {
                    // changeCallBack is read at the time of each edit, so a callback assigned
                    // after construction takes effect.
                    changeCallBack()
                }

            })
        }
    }

    /**
     * 第一位是否可以删除
     * */
    fun setFirstDel(value: Boolean) {
    }

    /**
     * 更新UI
     * */
    private fun updateSmallTypeColors(){
        // With smallType and enable both false nothing changes here: the fields keep the disabled
        // colour from setViewEnabled and the dots keep their current colour.
        if (smallType || enable){
            firstInput.isClickable = !smallType
            firstInput.isEnabled = !smallType
            firstInput.setTextColor(
                ContextCompat.getColor(
                    context,
                    if(smallType) R.color.colorAnHuiSe else R.color.colorWhite
                )
            )
            secondInput.isClickable = !smallType
            secondInput.isEnabled = !smallType
            secondInput.setTextColor(
                ContextCompat.getColor(
                    context,
                    if(smallType) R.color.colorAnHuiSe else R.color.colorWhite
                )
            )
            dot1.setTextColor(
                ContextCompat.getColor(
                    context,
                    if(smallType) R.color.colorAnHuiSe else R.color.colorWhite
                )
            )
            dot2.setTextColor(
                ContextCompat.getColor(
                    context,
                    if(smallType) R.color.colorAnHuiSe else R.color.colorWhite
                )
            )
        }
    }

    /**
     * 设置视图与其子视图是否可点击
     * */
    private fun setViewEnabled(v: View, clickable: Boolean) {
        // disableColor is resolved as a colour resource id through ContextCompat, so it must hold
        // an R.color id and not a raw ARGB value.
        if (v is ViewGroup) {
            (0 until v.childCount).forEach { i ->
                val c = v.getChildAt(i)
                setViewEnabled(c, clickable)
            }
        }
        if (v is EditText) {
            v.isClickable = clickable
            v.isEnabled = clickable
            v.setTextColor(
                ContextCompat.getColor(
                    context,
                    if(clickable) R.color.colorWhite else disableColor
                )
            )
        }
    }
}
