/*
 * Plain data holder pairing a list of Countrycode_sub entries with gubun and result strings.
 */
package com.ralneto.bitcoinhunter.Network.Jsondata

data class Countrycode(

    val code: List<Countrycode_sub>, //코드리스트
    val gubun: String,
    val result: String
)
