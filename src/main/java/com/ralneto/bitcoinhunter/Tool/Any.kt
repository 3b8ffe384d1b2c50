/*
 * Extension helpers for Android views and logging. TAG builds a log tag from the receiver's class
 * name. addDecimalLimiter attaches a watcher that passes the field's text through decimalLimiter
 * after every edit and writes back a corrected value, so input keeps at most one dot and maxLimit
 * fraction digits.
 */
package com.ralneto.bitcoinhunter.Tool

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Below Android N, log tags longer than 23 characters are cut: named classes keep the first 23
 * characters and anonymous classes keep the last 23, where the distinguishing suffix sits.
 */
val Any.TAG: String get() {
        return if (!javaClass.isAnonymousClass) {
            val name = javaClass.simpleName
            // first 23 chars
            if (name.length <= 23 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) name else name.substring(0, 23)
        } else {
            val name = javaClass.name
            // last 23 chars
            if (name.length <= 23 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) name else name.substring(name.length - 23, name.length)
        }
    }

fun EditText.addDecimalLimiter(maxLimit: Int = 2) {
        this.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Reads the field's own text rather than the callback argument; an empty field is
                // left alone, since decimalLimiter reads the first character.
                val string = this@addDecimalLimiter.text!!.toString()
                if(string.isEmpty()) return
                val res = decimalLimiter(string,maxLimit)
                if (res != string) {
                    // setText fires this watcher again, but the cleaned text passes unchanged on
                    // that second pass, so the loop stops after one rewrite.
                    this@addDecimalLimiter.setText(res)
                    // Moves the cursor to the end, since setText would otherwise reset it.
                    this@addDecimalLimiter.setSelection(this@addDecimalLimiter.text!!.length)
                }
            }

        })
    }

fun EditText.decimalLimiter(string: String, maxLimit:Int): String {
        var dotCount = 0
        var res = ""
        var pointer = 0
        var fractionCount = 0
        var string = string
        // A leading dot gets a zero in front, so ".5" becomes "0.5".
        if(string.get(0).equals('.')) {
            string = "0$string"
        }

        string.forEach {
            if(".".contains(it))
                dotCount++
        }

        // With two dots the last character is dropped, taken as the dot just typed: "1.2." becomes
        // "1.2".
        if(dotCount > 1)
            return string.dropLast(1)

        string.forEach {
            // pointer turns 1 at the dot, and each later character counts as a fraction digit;
            // with maxLimit 2, "1.234" stops at the third digit and returns "1.23".
            if (it == '.' || pointer != 0) {
                if(it == '.') {
                    pointer = 1
                }else {
                    fractionCount++
                    if (fractionCount > maxLimit)
                        return res
                }
            }
            res = res +it
        }
        return res
    }
