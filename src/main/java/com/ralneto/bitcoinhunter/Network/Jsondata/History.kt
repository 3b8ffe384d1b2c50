package com.ralneto.bitcoinhunter.Network.Jsondata

import java.math.BigDecimal

/**
 * Amount and fee are strings while tran_balance is BigDecimal, so arithmetic needs conversion
 * first.
 */
data class History(
    val category: String,
    val idx: Int,
    val tran_amount: String, //거래량
    val tran_date: String, //거래날짜
    val tran_fee: String, //수수료
    val tran_from_address: String, //송신인 지갑주소
    val tran_result_code: String, //거래유형
    val tran_to_address: String, //수신인 지갑주소(나의지갑주소)
    val tran_txid: String, //송금트랜젝션해시
    val tran_balance: BigDecimal //잔액
)
