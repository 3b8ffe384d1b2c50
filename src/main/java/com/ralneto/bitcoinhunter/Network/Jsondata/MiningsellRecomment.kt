/*
 * Nested item of Miningsell.comments, repeating idx, email, coin and both code fields.
 */
package com.ralneto.bitcoinhunter.Network.Jsondata

import java.math.BigDecimal

data class MiningsellRecomment(
        val idx:Int,
        val email: String,
        val coin: BigDecimal,
        val code_sale: String,
        val code_calculate: String
)
