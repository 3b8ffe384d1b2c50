/*
 * Bundles two integer counts, gubun, result and a list of RecoDet entries.
 */
package com.ralneto.bitcoinhunter.Network.Jsondata

data class Recolist(
         val cnt: Int,
         val maxpg: Int,
         val gubun: String,
         val reco: List<RecoDet>,
         val result: String
)
