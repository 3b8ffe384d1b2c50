/*
 * Holds one user's account fields as returned by the server; only the coin balance is typed as
 * BigDecimal, every other field is kept as a String.
 */
package com.ralneto.bitcoinhunter.Network.Jsondata

import java.math.BigDecimal

data class Userinfo(val coin: BigDecimal, val gubun: String, val name: String, val phone: String, val result: String, val wallet: String, val level: String, val gname: String, val regdate: String, val miningmem: String, val nodelevel: String, val nodeper: String, val recommend: String, val year: String, val month: String, val unitprice: String, val write: String, val lobbytitle: String, val recomment: String)
