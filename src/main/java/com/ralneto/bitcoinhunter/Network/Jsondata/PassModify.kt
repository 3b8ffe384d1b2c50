/*
 * Pairs two non-null strings, gubun and result, as one immutable value.
 */
package com.ralneto.bitcoinhunter.Network.Jsondata

data class PassModify(
         val gubun: String,
         val result: String
)
