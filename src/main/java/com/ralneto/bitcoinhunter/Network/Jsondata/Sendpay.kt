/*
 * Holds two non-null strings, gubun and result, and equality compares both by value.
 */
package com.ralneto.bitcoinhunter.Network.Jsondata

data class Sendpay(
         val gubun: String,
         val result: String
)
