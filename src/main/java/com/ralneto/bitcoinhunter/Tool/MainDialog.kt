/*
 * Builds and shows one reusable Android Dialog whose layout is chosen by a type string. Every
 * DiaSet overload funnels into DiaOpen, which fills in a default click or type where the caller
 * gave none. Each branch of DiaOpen inflates a fresh binding and swaps it in as the dialog's
 * content. It then stores the views it needs in the lateinit fields, wires the caller's listener
 * to the confirm button and shows the dialog. Those fields are only assigned by the branches that
 * use them, so reading edit_amount or edit_pass before such a branch has run throws
 * UninitializedPropertyAccessException.
 */
package com.ralneto.bitcoinhunter.Tool

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import com.ralneto.bitcoinhunter.R
import com.ralneto.bitcoinhunter.databinding.DialogAlertBinding
import com.ralneto.bitcoinhunter.databinding.DialogMiningsellBinding

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

class MainDialog(mContext: Context) {

    /**
     * One Dialog instance serves every call, so a later DiaOpen replaces the content of an earlier
     * one instead of stacking a second window.
     */
    val dialog = Dialog(mContext)
    val con = mContext
    lateinit var tv: TextView
    lateinit var btn: TextView
    lateinit var edit_pass: TextView
    lateinit var edit_amount: EditText
    lateinit var exit: FrameLayout
    /**
     * The "#,###" pattern groups thousands and prints no fraction digits. The totals passed to it
     * are already floored to scale 0, so 1501 is shown as "1,501".
     */
    val com : DecimalFormat = DecimalFormat("#,###")
    fun DiaSet(text: String) {
        // The default click only dismisses. "x" matches no branch of the when, so this overload
        // and the next show the plain message layout.
        DiaOpen(text, { dialog.dismiss()}, "x")
    }

    fun DiaSet(text: String, click: View.OnClickListener) {
        DiaOpen(text, click, "x")
    }
    fun DiaSet(text: String, click: View.OnClickListener, type : String) {
        DiaOpen(text, click, type)
    }
    fun DiaSet(text: String, click: View.OnClickListener, type : String, price : BigDecimal) {
        DiaOpen(text, click, type, price)
    }

    // price is only used by the "mssell" / "msbuy" dialogs to compute the KRW total
    private fun DiaOpen(text: String, click: View.OnClickListener, type: String, price: BigDecimal = BigDecimal.ZERO){
        // "msbuychk" and "mssellchk" build the same layout as "cancel". "mssell" and "msbuy"
        // differ only in their message and button strings. Any type that is not listed falls to
        // the final branch.
        when (type) {
            "msbuychk","mssellchk" -> {
                val binding = DialogAlertBinding.inflate(LayoutInflater.from(con))
                dialog.setContentView(binding.root)
                tv = binding.diaAlertTvMsg
                btn = binding.diaAlertBtnConfirm

                // In the two-button layouts the dialog stays open after confirm unless the
                // caller's listener closes it, for example through DiaDismiss. Only cancel
                // dismisses here.
                binding.diaAlertBtnCancel.visibility = View.VISIBLE
                binding.diaAlertBtnCancel.setOnClickListener {
                    dialog.dismiss()
                }

                tv.text = text
                btn.setOnClickListener(click)
                dialog.show();
            }
            "cancel" -> {
                val binding = DialogAlertBinding.inflate(LayoutInflater.from(con))
                dialog.setContentView(binding.root)
                tv = binding.diaAlertTvMsg
                btn = binding.diaAlertBtnConfirm

                tv.text = text
                btn.setOnClickListener(click)
                binding.diaAlertBtnCancel.visibility = View.VISIBLE
                binding.diaAlertBtnCancel.setOnClickListener { dialog.dismiss() }
                dialog.show();
            }
            "mssell" -> {
                val binding = DialogMiningsellBinding.inflate(LayoutInflater.from(con))
                dialog.setContentView(binding.root)
                edit_amount = binding.editAmount
                edit_amount.addDecimalLimiter(5)
                edit_amount.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                    override fun afterTextChanged(s: Editable?) {
                        if (s.toString().length > 0) {
                            // The total is the typed amount times price, floored to a whole
                            // number. For example, amount "1.5" and price 1000.7 give 1501.05,
                            // which floors to 1501 and is shown as "1,501 KRW". A cleared field
                            // shows "0 KRW" rather than being parsed.
                            binding.tvCal.text = "${com.format(BigDecimal(s.toString()).multiply(price).setScale(0, RoundingMode.FLOOR))} KRW"

                        } else {
                            binding.tvCal.text = "0 KRW"
                        }
                    }
                })
                edit_amount.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                    override fun afterTextChanged(s: Editable?) {
                        if (s.toString().length > 0) {
                            binding.tvCal.text = "${com.format(BigDecimal(s.toString()).multiply(price).setScale(0, RoundingMode.FLOOR))} KRW"
                        } else {
                            binding.tvCal.text = "0 KRW"
                        }
                    }
                })
                binding.tvMsg.text = con.getString(R.string.ms_text_msgsell)
                binding.btnConfirm.text = con.getString(R.string.ms_text_mssell)
                binding.btnConfirm.setOnClickListener(click)
                binding.btnCancel.setOnClickListener { dialog.dismiss() }
                // Setting "0" comes after the watchers are attached, so it also fires them, and
                // the total starts as "0 KRW".
                edit_amount.setText("0")
                binding.btnMinus.setOnClickListener {
                    // Minus only acts when the amount is above 1, so it never takes the amount
                    // below zero. For example, 3 becomes 2 and 1.5 becomes 0.5, while 1 and 0.5
                    // stay unchanged. A cleared field counts as 0 here and for plus.
                    if (BigDecimal(edit_amount.text.toString().ifEmpty { "0" }) > BigDecimal.ONE) {
                        val tmp = BigDecimal(edit_amount.text.toString()).subtract(BigDecimal.ONE)
                        edit_amount.setText("$tmp")
                    }
                }
                binding.btnPlus.setOnClickListener {
                    // Plus keeps the scale of the typed value, so "2.5" becomes "3.5" and "0"
                    // becomes "1".
                    val tmp = BigDecimal(edit_amount.text.toString().ifEmpty { "0" }).add(BigDecimal.ONE)
                    edit_amount.setText("$tmp")
                }
                dialog.show();
            }
            "msbuy" -> {
                val binding = DialogMiningsellBinding.inflate(LayoutInflater.from(con))
                dialog.setContentView(binding.root)
                edit_amount = binding.editAmount
                edit_amount.addDecimalLimiter(5)
                edit_amount.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                    override fun afterTextChanged(s: Editable?) {
                        if (s.toString().length > 0) {
                            binding.tvCal.text = "${com.format(BigDecimal(s.toString()).multiply(price).setScale(0, RoundingMode.FLOOR))} KRW"

                        } else {
                            binding.tvCal.text = "0 KRW"
                        }
                    }
                })
                // From here the buy branch matches the sell branch, apart from the message and
                // button strings it loads.
                binding.tvMsg.text = con.getString(R.string.ms_text_msgbuy)
                binding.btnConfirm.text = con.getString(R.string.ms_text_msbuy)
                binding.btnConfirm.setOnClickListener(click)
                binding.btnCancel.setOnClickListener { dialog.dismiss() }
                edit_amount.setText("0")
                binding.btnMinus.setOnClickListener {
                    if (BigDecimal(edit_amount.text.toString().ifEmpty { "0" }) > BigDecimal.ONE) {
                        val tmp = BigDecimal(edit_amount.text.toString()).subtract(BigDecimal.ONE)
                        edit_amount.setText("$tmp")
                    }
                }
                binding.btnPlus.setOnClickListener {
                    val tmp = BigDecimal(edit_amount.text.toString().ifEmpty { "0" }).add(BigDecimal.ONE)
                    edit_amount.setText("$tmp")
                }
                dialog.show();
            }
            "sendpass" -> {
                val binding = DialogAlertBinding.inflate(LayoutInflater.from(con))
                dialog.setContentView(binding.root)
                tv = binding.diaAlertTvMsg
                // edit_pass is kept in a field, where code that holds this MainDialog can read the
                // entered text from inside the confirm listener. This branch adds no listener to a
                // cancel button.
                edit_pass = binding.diaAlertEditPass
                btn = binding.diaAlertBtnConfirm
                edit_pass.visibility = View.VISIBLE
                tv.text = text
                btn.setOnClickListener(click)
                dialog.show();
            }
            else -> {
                // The fallback shows only the message and the confirm button. The caller's click
                // replaces any dismiss behaviour, unless it is the default from the one-argument
                // DiaSet.
                val binding = DialogAlertBinding.inflate(LayoutInflater.from(con))
                dialog.setContentView(binding.root)
                tv = binding.diaAlertTvMsg
                btn = binding.diaAlertBtnConfirm
                tv.text = text
                btn.setOnClickListener(click)
                dialog.show();
            }
        }
    }
    /**
     * Closes whichever layout is currently showing. Because the dialog object is shared, a later
     * DiaSet can reuse it.
     */
    fun DiaDismiss(){
        dialog.dismiss()
    }

}
