/*
 * Plain data holder with only gubun and result strings and no further fields.
 */
package com.ralneto.bitcoinhunter.Network.Jsondata

data class Findpass(
    val gubun: String,
    val result: String
)
