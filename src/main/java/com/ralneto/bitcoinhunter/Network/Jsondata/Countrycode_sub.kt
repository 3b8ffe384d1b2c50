/*
 * One entry of the Countrycode.code list, holding two strings and an integer seq.
 */
package com.ralneto.bitcoinhunter.Network.Jsondata

data class Countrycode_sub(
    val code_id: String, //국가코드(KR)
    val code_name: String, //국가영문명
    val seq: Int
)
