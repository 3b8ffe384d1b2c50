/*
 * Declares the app's server requests for Retrofit. Each method posts url-encoded form fields to
 * one PHP script under the base URL and returns a Call that the caller must enqueue or execute.
 * register.php, userinfo.php and coin.php each serve several methods. Those methods differ only in
 * the fields they send, above all gubun, and in the type Gson decodes the JSON reply into. Many
 * calls carry the same email and logintoken pair, which SplashActivity reads from stored settings.
 * ver.php serves only the version check.
 */
package com.ralneto.bitcoinhunter.Network

import com.ralneto.bitcoinhunter.Network.Jsondata.AppVersion
import com.ralneto.bitcoinhunter.Network.Jsondata.Countrycode
import com.ralneto.bitcoinhunter.Network.Jsondata.Findemail
import com.ralneto.bitcoinhunter.Network.Jsondata.Findpass
import com.ralneto.bitcoinhunter.Network.Jsondata.Hislist
import com.ralneto.bitcoinhunter.Network.Jsondata.Lobbytitle
import com.ralneto.bitcoinhunter.Network.Jsondata.Login
import com.ralneto.bitcoinhunter.Network.Jsondata.Logout
import com.ralneto.bitcoinhunter.Network.Jsondata.Miningsell
import com.ralneto.bitcoinhunter.Network.Jsondata.Notice
import com.ralneto.bitcoinhunter.Network.Jsondata.PassModify
import com.ralneto.bitcoinhunter.Network.Jsondata.Recolist
import com.ralneto.bitcoinhunter.Network.Jsondata.Register
import com.ralneto.bitcoinhunter.Network.Jsondata.Sendpay
import com.ralneto.bitcoinhunter.Network.Jsondata.Userinfo
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Kotlin fills in default arguments before Retrofit's proxy sees the call, so defaulted fields are
 * always sent. N_Userinfo's node, miningsell and lobbytitle flags go out as N unless the caller
 * passes other values, N_Ledgerlist sends fixed year and month values when they are omitted, and
 * N_MiningsellUpload sends idx 0. Retrofit leaves out only null field values, so an empty
 * recommend in N_Register still posts an empty recommend field. Int parameters are sent as decimal
 * text. N_Recommend decodes its reply as Lobbytitle and N_MiningsellUpload as Logout, so those
 * types must fit both replies.
 */
interface RetrofitService {
    //버전
    @FormUrlEncoded
    @POST("ver.php")
    fun N_AppVersion(
        @Field("gubun") gubun:String,
        @Field("os") os:String,
        @Field("email") email:String,
        @Field("logintoken") logintoken:String
    ): Call<AppVersion>

    //국가코드
    @FormUrlEncoded
    @POST("register.php")
    fun N_Countrycode(
        @Field("gubun") gubun:String = "countrycode"
    ): Call<Countrycode>

    //로비타이틀 & 공지사항 조회
    @FormUrlEncoded
    @POST("register.php")
    fun N_Lobbytitle(
        @Field("gubun") gubun:String,
        @Field("lng") lng:String
    ): Call<Lobbytitle>

    //회원가입
    @FormUrlEncoded
    @POST("register.php")
    fun N_Register(
        @Field("gubun") gubun:String,
        @Field("email") email:String,
        @Field("name") name:String,
        @Field("country") country:String,
        @Field("country_num") country_num:String,
        @Field("phone") phone:String,
        @Field("pass") pass:String,
        @Field("recommend") recommend:String = ""
    ): Call<Register>

    //로그인
    @FormUrlEncoded
    @POST("register.php")
    fun N_Login(
        @Field("gubun") gubun:String,
        @Field("email") email:String,
        @Field("pass") pass:String,
        @Field("pushaddr") pushaddr:String,
        @Field("os") os:String = "android"
    ): Call<Login>

    //공지사항
    @FormUrlEncoded
    @POST("register.php")
    fun N_Notice(
        @Field("gubun") gubun:String,
        @Field("num") num:Int,
        @Field("next") next:String
    ): Call<Notice>

    //아이디, 비밀번호찾기
    @FormUrlEncoded
    @POST("register.php")
    fun N_Findemail(
        @Field("gubun") gubun:String,
        @Field("country") country:String,
        @Field("phone") phone:String,
        @Field("lng") lng:String
    ): Call<Findemail>
    /**
     * N_Findpass sends the same country, phone and lng fields as N_Findemail above, plus the
     * account email, and decodes the reply into Findpass. Both post to register.php and depend on
     * the gubun the caller passes, since neither gives it a default.
     */
    @FormUrlEncoded
    @POST("register.php")
    fun N_Findpass(
        @Field("gubun") gubun:String,
        @Field("country") country:String,
        @Field("phone") phone:String,
        @Field("email") email:String,
        @Field("lng") lng:String
    ): Call<Findpass>

    //비밀번호 수정
    @FormUrlEncoded
    @POST("register.php")
    fun N_PassModify(
        @Field("gubun") gubun:String,
        @Field("email") email:String,
        @Field("pass") pass:String
    ): Call<PassModify>

    //유저정보
    @FormUrlEncoded
    @POST("userinfo.php")
    fun N_Userinfo(
        @Field("gubun") gubun:String,
        @Field("email") email:String,
        @Field("logintoken") logintoken:String,
        @Field("lng") lng:String,
        @Field("user") user:String,
        @Field("coin") coin:String,
        @Field("node") node:String = "N",
        @Field("miningsell") miningsell:String = "N",
        @Field("lobbytitle") lobbytitle:String = "N"
    ): Call<Userinfo>

    //추천인 등록
    @FormUrlEncoded
    @POST("userinfo.php")
    fun N_Recommend(
        @Field("gubun") gubun:String,
        @Field("email") email:String,
        @Field("logintoken") logintoken:String,
        @Field("recommend") recommend:String
    ): Call<Lobbytitle>

    //추천인 리스트
    @FormUrlEncoded
    @POST("userinfo.php")
    fun N_RecommendList(
        @Field("gubun") gubun:String,
        @Field("email") email:String,
        @Field("logintoken") logintoken:String,
        @Field("count") count:Int,
        @Field("page") page:Int
    ): Call<Recolist>

    //송금
    @FormUrlEncoded
    @POST("coin.php")
    fun N_Sendpay(
        @Field("gubun") gubun:String,
        @Field("email") email:String,
        @Field("logintoken") logintoken:String,
        @Field("pass") pass:String,
        @Field("fromAddress") fromAddress:String,
        @Field("toAddress") toAddress:String,
        @Field("amount") amount:String
    ): Call<Sendpay>

    //매도
    @FormUrlEncoded
    @POST("coin.php")
    fun N_MiningsellUpload(
        @Field("gubun") gubun:String,
        @Field("email") email:String,
        @Field("logintoken") logintoken:String,
        @Field("amount") amount:String,
        @Field("idx") idx:Int = 0
    ): Call<Logout>
    /**
     * N_MiningsellView fetches a sell entry by idx and has no default for it, unlike the upload
     * above, whose idx defaults to 0. N_History and N_Ledgerlist below both decode into Hislist
     * but send type as an Int and a String respectively, and both take count and page for paging.
     */
    @FormUrlEncoded
    @POST("coin.php")
    fun N_MiningsellView(
        @Field("gubun") gubun:String,
        @Field("email") email:String,
        @Field("logintoken") logintoken:String,
        @Field("idx") idx:Int
    ): Call<Miningsell>

    //내역조회
    @FormUrlEncoded
    @POST("coin.php")
    fun N_History(
        @Field("gubun") gubun:String,
        @Field("email") email:String,
        @Field("logintoken") logintoken:String,
        @Field("type") type:Int,
        @Field("count") count:Int,
        @Field("page") page:Int,
        @Field("date") date:String,
        @Field("sort") sort:String
    ): Call<Hislist>

    //가계부 조회
    @FormUrlEncoded
    @POST("coin.php")
    fun N_Ledgerlist(
        @Field("gubun") gubun:String,
        @Field("email") email:String,
        @Field("logintoken") logintoken:String,
        @Field("type") type:String,
        @Field("count") count:Int,
        @Field("page") page:Int,
        @Field("year") year:Int = 2022,
        @Field("month") month:Int = 1
    ): Call<Hislist>

    //로그아웃
    @POST("userinfo.php")
    @FormUrlEncoded
    fun N_Logout(
        @Field("gubun") gubun:String,
        @Field("email") email:String,
        @Field("logintoken") logintoken:String
    ): Call<Logout>

}
