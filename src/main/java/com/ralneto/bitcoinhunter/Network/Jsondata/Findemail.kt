/*
 * Plain data holder carrying an email string alongside gubun and result strings.
 */
package com.ralneto.bitcoinhunter.Network.Jsondata

data class Findemail(
    val email: String,
    val gubun: String,
    val result: String
)
