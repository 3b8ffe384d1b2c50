/*
 * Renders a string as a QR code into a square ARGB bitmap about 120 dp on each side, using ZXing's
 * multi-format writer and painting each matrix cell black or white. The constructor's context is
 * used only to convert dp to pixels for the current display.
 */
package com.ralneto.bitcoinhunter.Tool

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.TypedValue

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

class QrcodeMaker (mContext: Context) {
    var con = mContext

    fun ImageQRCode(qraddr :String) : Bitmap {
        // Converts 120 dp to whole pixels for this display; at a density of 2.0 this gives 240, so
        // both the bitmap and the matrix are 240 by 240.
        val px1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, con.resources.displayMetrics).toInt()
        val px2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, con.resources.displayMetrics).toInt()
        val bitMatrix: BitMatrix
        val bitmap = Bitmap.createBitmap(px1, px2, Bitmap.Config.ARGB_8888)
        val multiFormatWriter = MultiFormatWriter()
        try {
            // Requesting the same width and height as the bitmap lines the matrix coordinates up
            // one-to-one with the pixels painted in the loop below.
            bitMatrix = multiFormatWriter.encode(qraddr, BarcodeFormat.QR_CODE, px1, px2)
            for (x in 0 until px1) {
                for (y in 0 until px2) {
                    // Black for set modules, white otherwise.
                    bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
        } catch (e: WriterException) { }
        // If encoding throws WriterException, the loop never runs and the bitmap is returned
        // unpainted.
        return bitmap
    }
}
