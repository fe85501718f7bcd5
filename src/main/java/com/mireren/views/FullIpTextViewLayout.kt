/*
 * Read-only counterpart of the IP editor: four TextViews show the octets of ip, and value packs
 * them into a twelve-digit number. Every leaf view of the inflated layout, dots included, forwards
 * taps to clickCallBack.
 */
package com.mireren.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mireren.androidxcommon.R
import java.util.Locale

/**
 * 十二位IP地址显示
 */
class FullIpTextViewLayout @JvmOverloads constructor
(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    val TAG = FullIpTextViewLayout::class.java.simpleName
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.full_ip_only_text_layout, this, false)
    private var firstText: TextView = rootView.findViewById(R.id.first)
    private var secondText: TextView = rootView.findViewById(R.id.second)
    private var thirdText: TextView = rootView.findViewById(R.id.third)
    private var fourthText: TextView = rootView.findViewById(R.id.fourth)
    private var dot1: TextView = rootView.findViewById(R.id.dot1)
    private var dot2: TextView = rootView.findViewById(R.id.dot2)
    var modified:Boolean = true

    var ip: String
        get() = firstText.text.toString() + "." + secondText.text.toString() + "." + thirdText.text.toString() + "." + fourthText.text.toString()
        set(value) {
            // Same splitting as the editor: parts after the fourth are ignored, and fewer than
            // four parts make all four texts fall back to 192.168.0.1.
            if (modified) {
                try {
                    val ips = value.split(".")
                    firstText.text = ips[0]
                    secondText.text = ips[1]
                    thirdText.text = ips[2]
                    fourthText.text = ips[3]
                }catch (e:IndexOutOfBoundsException){
                    Log.e(TAG, "IndexOutOfBoundsException")
                    firstText.text = "192"
                    secondText.text = "168"
                    thirdText.text = "0"
                    fourthText.text = "1"
                }
            }
        }

    //  点击回调
    var clickCallBack:()->Unit = {}
    val value:Double
        get() {
            // Uses toInt, so an empty or non-numeric octet throws NumberFormatException here,
            // unlike the editor's value, which counts it as zero.
            return ip.split(".").joinToString("") { "%03d".format(Locale.ROOT, it.toInt()) }.toDouble()
        }


    init {
        addView(rootView)
        setEnable(rootView)
    }

    /**
     * 为所有控件设置点击监听
     */
    private fun setEnable(v: View) {
        // Only views that are not ViewGroups get a listener. The lambda reads clickCallBack on
        // each tap, so a callback assigned later still applies, and setting the listener also
        // makes each view clickable.
        if (v is ViewGroup) {
            (0 until v.childCount).forEach { i ->
                val c = v.getChildAt(i)
                setEnable(c)
            }
        }else{
            v.setOnClickListener {
                clickCallBack()
            }
        }
    }

    /**
     * 第一位是否可以删除
     * */
    fun setFirstDel(value: Boolean) {
    }
}
