/*
 * Immutable record holding exact decimal amounts plus a nested list of MiningsellRecomment.
 */
package com.ralneto.bitcoinhunter.Network.Jsondata

import java.math.BigDecimal

data class Miningsell(
        val idx: Int,
        val email: String,
        val unitprice: BigDecimal,
        val coin: BigDecimal,
        val coin_remaining: BigDecimal,
        val date: String,
        val code_sale: String,
        val code_calculate: String,
        val result: String,
        val comments : List<MiningsellRecomment>,
        val cnt:Int
)
