package com.ralneto.bitcoinhunter.Network.Jsondata

/**
 * One response carries history, ledger and sell lists together, tagged by year and month.
 */
data class Hislist(
    val cnt: Int,
    val maxpg: Int, //전체 페이지 수
    val gubun: String,
    val history: List<History>, //거래내역
    val ledger: List<Ledger>, //해당 기간 입/출금액
    val sell: List<Miningsell>, //마이닝 매도 리스트
    val year: Int,
    val month: Int,
    val result: String
)
