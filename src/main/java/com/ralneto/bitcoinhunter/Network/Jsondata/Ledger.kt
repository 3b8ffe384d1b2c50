/*
 * Immutable four-field record; data class gives value equality, copy and toString.
 */
package com.ralneto.bitcoinhunter.Network.Jsondata

import java.math.BigDecimal

data class Ledger(val wdate: String,
                  val gubun: String,
                  val oppwallet: String,
                  val tamount: BigDecimal)
