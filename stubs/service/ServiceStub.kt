// A stand-in for the app's remote service (shared SERVER.md), for tests and the start only; the
// app never includes it. A plain HTTP server on 127.0.0.1 answering the four form-posted paths
// from state held in memory, loaded from the seed file /service-seed.json on the class path.
package stubs.service

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.UUID

data class Account(
    val email: String, var pass: String, val name: String, val country: String, val country_num: String,
    val phone: String, val wallet: String, var balance: BigDecimal, var token: String?, var recommend: String?,
    val flags: MutableSet<String>, val level: String, val gname: String, val regdate: String,
    val miningmem: String, val nodelevel: String, val nodeper: String
)

/** One side of a wallet transfer (node = false) or a node reward (node = true); gubun "2" is a send. */
data class LedgerRow(val email: String, val node: Boolean, val wdate: LocalDateTime, val gubun: String,
                     val oppwallet: String, val amount: BigDecimal)

data class Sale(val idx: Int, val email: String, val unitprice: BigDecimal, val coin: BigDecimal,
                var coin_remaining: BigDecimal, var date: String, var code_sale: String,
                var code_calculate: String, val comments: MutableList<Comment>)

data class Comment(val idx: Int, val email: String, val coin: BigDecimal, val code_sale: String, val code_calculate: String)

class ServiceStub private constructor() {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var st = load()
    private var failing: String? = null
    val baseUrl: String

    init {
        server.createContext("/", ::answer)
        server.start()
        baseUrl = "http://127.0.0.1:${server.address.port}/"
    }

    @Synchronized fun reset() { st = load(); failing = null }
    /** Makes [path] answer 404 with an empty body until the next reset, as a server in trouble does. */
    @Synchronized fun fail(path: String) { failing = path }
    /** Signs the account in as the login gubun does and returns its new token. */
    @Synchronized fun login(email: String): String = newToken(st.accounts.getValue(email))
    @Synchronized fun account(email: String): Account? = st.accounts[email]
    @Synchronized fun sales(): List<Sale> = st.sales.toList()
    @Synchronized fun ledger(email: String): List<LedgerRow> = st.ledger.filter { it.email == email }
    /** Sets the lowest app version that may run, as ver.php answers it. */
    @Synchronized fun minVersion(ver: String) { st.version.ver = ver }

    private fun answer(ex: HttpExchange) {
        val (code, text) = try {
            val form = String(ex.requestBody.readBytes(), Charsets.UTF_8).split('&').filter { it.isNotEmpty() }
                .associate { it.substringBefore('=').dec() to it.substringAfter('=', "").dec() }
            val reply = synchronized(this) { route(ex.requestURI.path.removePrefix("/"), form) }
            if (reply == null) 404 to "" else 200 to gson.toJson(mapOf("gubun" to form["gubun"].orEmpty()) + reply)
        } catch (e: Exception) {
            e.printStackTrace()
            500 to ""
        }
        val bytes = text.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(path: String, f: Map<String, String>): Map<String, Any?>? {
        val gubun = f["gubun"]
        if (path == failing) return null
        return when (path) {
            "ver.php" -> if (gubun == "ver") res("ok", "ver" to st.version.ver, "newver" to st.version.newver,
                "session" to if (session(f) != null) "y" else "n") else res("error")
            "register.php" -> register(gubun, f)
            "userinfo.php", "coin.php" -> {
                val me = session(f) ?: return res("error_session")
                if (path == "userinfo.php") userinfo(gubun, f, me) else coin(gubun, f, me)
            }
            else -> null
        }
    }

    private fun register(gubun: String?, f: Map<String, String>): Map<String, Any?> = when (gubun) {
        "countrycode" -> res("ok", "code" to st.countries.sortedBy { it.seq })
        "lobbytitle" -> res(title(f["lng"]))
        "register" -> {
            val email = f["email"].orEmpty()
            val rec = f["recommend"].orEmpty()
            res(when {
                email in st.accounts -> "error_email"
                st.accounts.values.any { it.country_num == f["country_num"] && it.phone == f["phone"] } -> "error_phone"
                rec.isNotEmpty() && rec !in st.accounts -> "recommend"
                else -> {
                    st.accounts[email] = Account(email, f["pass"].orEmpty(), f["name"].orEmpty(), f["country"].orEmpty(),
                        f["country_num"].orEmpty(), f["phone"].orEmpty(), newWallet(), BigDecimal.ZERO, null,
                        rec.ifEmpty { null }, mutableSetOf(), "1", "member", now(), "N", "0", "0%")
                    "ok"
                }
            })
        }
        "login" -> {
            val a = st.accounts[f["email"]]
            when {
                a == null -> res("NO_ACCOUNT", "logintoken" to "", "name" to "")
                "disabled" in a.flags -> res("ACCOUNT_DISABLED", "logintoken" to "", "name" to "")
                a.pass != f["pass"] -> res("PASSWORD_INCORRECT", "logintoken" to "", "name" to "")
                else -> res("SUCCESS", "logintoken" to newToken(a), "name" to a.name)
            }
        }
        "notice" -> {
            val num = f["num"]?.toIntOrNull() ?: 0
            val n = if (f["next"] == "prev") st.notices.filter { it.idx < num }.maxByOrNull { it.idx }
                    else st.notices.filter { it.idx > num }.minByOrNull { it.idx }
            mapOf("count" to (if (n == null) 0 else 1), "result" to (n ?: Notice("", "", 0, 0, "", "")))
        }
        "find_id" -> st.accounts.values.find { it.country_num == f["country"] && it.phone == f["phone"] }
            .let { res(if (it == null) "nondata" else "ok", "email" to it?.email.orEmpty()) }
        "findpw_changepw" -> {
            val a = st.accounts[f["email"]]?.takeIf { it.country_num == f["country"] && it.phone == f["phone"] }
            if (a == null) res("nondata") else {
                a.pass = UUID.randomUUID().toString().take(8)
                System.err.println("service stub: mail to ${a.email}: temporary password ${a.pass}")
                res("ok")
            }
        }
        "change_mypass" -> res(st.accounts[f["email"]]?.let { it.pass = f["pass"].orEmpty(); "ok" } ?: "nondata")
        else -> res("error")
    }

    private fun userinfo(gubun: String?, f: Map<String, String>, me: Account): Map<String, Any?> = when (gubun) {
        "userinfo" -> {
            val today = LocalDate.now()
            res("ok", "coin" to me.balance, "name" to me.name, "phone" to me.phone, "wallet" to me.wallet,
                "level" to me.level, "gname" to me.gname, "regdate" to me.regdate, "miningmem" to me.miningmem,
                "nodelevel" to me.nodelevel, "nodeper" to me.nodeper, "recommend" to me.recommend,
                "year" to "%02d".format(today.year % 100), "month" to today.monthValue.toString(),
                "unitprice" to st.unitprice.toPlainString(), "write" to allowed(me, "write"),
                "recomment" to allowed(me, "recomment"), "lobbytitle" to title(f["lng"]))
        }
        "recommend" -> {
            val rec = f["recommend"].orEmpty()
            res(when {
                me.recommend != null -> "ALREADY"
                rec == me.email || rec !in st.accounts -> "RECOMMEND"
                else -> { me.recommend = rec; "OK" }
            })
        }
        "recommendlist" -> res("ok") + paged(st.accounts.values.filter { it.recommend == me.email }.reversed(), f, "reco") {
            mapOf("mem_email" to it.email, "mem_name" to it.name, "mem_phone" to it.phone, "date" to it.regdate)
        }
        "logout" -> { me.token = null; res("ok") }
        else -> res("error")
    }

    private fun coin(gubun: String?, f: Map<String, String>, me: Account): Map<String, Any?> {
        val amount = f["amount"]?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val sale = st.sales.find { it.idx == f["idx"]?.toIntOrNull() }
        val lim = st.limits
        return when (gubun) {
            "sendcoin" -> {
                val to = st.accounts.values.find { it.wallet == f["toAddress"] }
                val today = LocalDate.now()
                res(when {
                    f["pass"] != me.pass -> "PASSWORD_INCORRECT"
                    "send_disabled" in me.flags -> "SEND_DISABLED"
                    to == null -> "WALLET"
                    amount < lim.send_min -> "TINY"
                    amount > lim.send_max -> "LIMIT_COIN"
                    st.ledger.count { it.email == me.email && !it.node && it.gubun == "2" && it.wdate.toLocalDate() == today }
                        >= lim.send_per_day -> "LIMIT_CNT"
                    amount > me.balance -> "SEND_ERROR"
                    else -> {
                        val now = LocalDateTime.now().withNano(0)
                        me.balance -= amount
                        to.balance += amount
                        st.ledger += LedgerRow(me.email, false, now, "2", to.wallet, amount)
                        st.ledger += LedgerRow(to.email, false, now, "1", me.wallet, amount)
                        "SUCCESS"
                    }
                })
            }
            "ledger_list" -> {
                val type = f["type"]
                val node = type == "m" || type == "bm" || type == "am"
                val shift = when (type) { "b", "bm" -> -1L; "a", "am" -> 1L; else -> 0L }
                val y = f["year"]?.toIntOrNull() ?: 0
                val m = f["month"]?.toIntOrNull() ?: 0
                val ym = (if (y > 0 && m in 1..12) YearMonth.of(if (y < 100) 2000 + y else y, m) else YearMonth.now()).plusMonths(shift)
                val mine = st.ledger.filter { it.email == me.email && it.node == node }
                if (mine.isEmpty()) hislist("nondata", ym)
                else hislist("ok", ym, paged(mine.asReversed().filter { YearMonth.from(it.wdate) == ym }.sortedByDescending { it.wdate }, f, "ledger") {
                    mapOf("wdate" to it.wdate.format(FMT), "gubun" to it.gubun, "oppwallet" to it.oppwallet, "tamount" to it.amount)
                })
            }
            "miningsell_list" -> hislist("ok", YearMonth.now(), paged(st.sales.sortedByDescending { it.idx }, f, "sell", ::saleJson))
            "miningsell_view" -> if (sale == null) res("nondata") else saleJson(sale) + ("result" to "ok")
            "miningsell_upload" -> res(when {
                "write" !in me.flags -> "write"
                amount.signum() <= 0 || amount > me.balance -> "pay"
                amount > lim.trade_max -> "LIMIT_COIN"
                st.sales.count { it.email == me.email && it.code_sale == SELLING } >= lim.open_max -> "LIMIT_CNT"
                else -> {
                    me.balance -= amount
                    st.sales += Sale((st.sales.maxOfOrNull { it.idx } ?: 0) + 1, me.email, st.unitprice, amount, amount,
                        now(), SELLING, "", mutableListOf())
                    "ok"
                }
            })
            "miningsell_upload_recomment" -> res(when {
                "recomment" !in me.flags -> "write"
                sale == null || sale.code_sale != SELLING -> "sell"
                sale.email == me.email -> "self"
                amount.signum() <= 0 || amount > sale.coin_remaining -> "pay"
                amount > lim.trade_max -> "LIMIT_COIN"
                st.sales.sumOf { s -> s.comments.count { it.email == me.email && it.code_calculate == AWAITING } } >= lim.open_max -> "LIMIT_CNT"
                else -> {
                    val idx = (st.sales.flatMap { it.comments }.maxOfOrNull { it.idx } ?: 0) + 1
                    sale.comments += Comment(idx, me.email, amount, "구매신청", AWAITING)
                    sale.coin_remaining -= amount
                    if (sale.coin_remaining.signum() == 0) sale.code_sale = "판매완료"
                    "ok"
                }
            })
            "miningsell_delete" -> res(when {
                sale == null || sale.email != me.email -> "email"
                sale.code_sale != SELLING -> "already"
                sale.comments.isNotEmpty() -> "going"
                else -> {
                    me.balance += sale.coin_remaining
                    sale.coin_remaining = BigDecimal.ZERO
                    sale.code_sale = "판매취소"
                    "ok"
                }
            })
            else -> res("error")
        }
    }

    private fun session(f: Map<String, String>) = st.accounts[f["email"]]?.takeIf { it.token != null && it.token == f["logintoken"] }
    private fun newToken(a: Account) = UUID.randomUUID().toString().replace("-", "").also { a.token = it }
    private fun title(lng: String?) = st.lobbytitles[lng] ?: st.lobbytitles.getValue("kr")
    private fun allowed(a: Account, flag: String) = if (flag in a.flags) "ok" else "no"
    private fun newWallet() = generateSequence { "BTH" + UUID.randomUUID().toString().replace("-", "") }
        .first { w -> st.accounts.values.none { it.wallet == w } }

    private fun res(result: Any, vararg more: Pair<String, Any?>) = mapOf("result" to result) + more

    /** count rows a page from page 0: cnt = rows on this page, maxpg = index of the last page. */
    private fun <T> paged(rows: List<T>, f: Map<String, String>, key: String, row: (T) -> Any): Map<String, Any?> {
        val count = (f["count"]?.toIntOrNull() ?: 10).coerceAtLeast(1)
        val page = (f["page"]?.toIntOrNull() ?: 0).coerceAtLeast(0)
        val rowsHere = rows.drop(page * count).take(count)
        return mapOf("cnt" to rowsHere.size, "maxpg" to if (rows.isEmpty()) 0 else (rows.size - 1) / count, key to rowsHere.map(row))
    }

    private fun hislist(result: String, ym: YearMonth, paging: Map<String, Any?> = mapOf("cnt" to 0, "maxpg" to 0)) =
        mapOf("result" to result, "year" to ym.year % 100, "month" to ym.monthValue, "history" to emptyList<Any>(),
            "ledger" to emptyList<Any>(), "sell" to emptyList<Any>()) + paging

    private fun saleJson(s: Sale): Map<String, Any?> = mapOf("idx" to s.idx, "email" to s.email, "unitprice" to s.unitprice,
        "coin" to s.coin, "coin_remaining" to s.coin_remaining, "date" to s.date, "code_sale" to s.code_sale,
        "code_calculate" to s.code_calculate, "comments" to s.comments, "cnt" to s.comments.size)

    companion object {
        private const val SELLING = "판매진행중"
        private const val AWAITING = "입금대기"
        private val FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        private val gson = GsonBuilder().serializeNulls().create()
        private var shared: ServiceStub? = null

        /** Starts this class loader's one server on first call and points the app at it. */
        @JvmStatic @Synchronized
        fun shared(): ServiceStub = shared ?: ServiceStub().also {
            shared = it
            System.setProperty("bitcoinhunter.baseUrl", it.baseUrl)
        }

        private fun now() = LocalDateTime.now().format(FMT)
        private fun String.dec() = URLDecoder.decode(this, "UTF-8")

        private fun load(): State {
            val seed = ServiceStub::class.java.getResourceAsStream("/service-seed.json")!!.reader(Charsets.UTF_8)
                .use { gson.fromJson(it, Seed::class.java) }
            val today = LocalDate.now()
            val accounts = seed.accounts.associateByTo(LinkedHashMap()) { it.email }
            val ledger = mutableListOf<LedgerRow>()
            for (t in seed.transfers) {
                val at = t.at.on(today)
                val from = accounts.getValue(t.from)
                val to = accounts.getValue(t.to)
                ledger += LedgerRow(from.email, false, at, "2", to.wallet, t.amount)
                ledger += LedgerRow(to.email, false, at, "1", from.wallet, t.amount)
            }
            seed.rewards.forEach { ledger += LedgerRow(it.email, true, it.at.on(today), "1", it.node, it.amount) }
            val sales = seed.sales.map { it.sale.apply { date = it.at.on(today).format(FMT) } }.toMutableList()
            return State(seed.version, seed.unitprice, seed.limits, seed.lobbytitles, seed.countries, seed.notices, accounts, ledger, sales)
        }
    }
}

private class State(val version: Version, val unitprice: BigDecimal, val limits: Limits, val lobbytitles: Map<String, String>,
                    val countries: List<Country>, val notices: List<Notice>, val accounts: MutableMap<String, Account>,
                    val ledger: MutableList<LedgerRow>, val sales: MutableList<Sale>)

private class Seed(val version: Version, val unitprice: BigDecimal, val limits: Limits, val lobbytitles: Map<String, String>,
                   val countries: List<Country>, val notices: List<Notice>, val accounts: List<Account>,
                   val transfers: List<Transfer>, val rewards: List<Reward>, val sales: List<SeedSale>)

private class Version(var ver: String, val newver: String)
private class Limits(val send_min: BigDecimal, val send_max: BigDecimal, val send_per_day: Int,
                     val trade_max: BigDecimal, val open_max: Int)
private class Country(val code_id: String, val code_name: String, val seq: Int)
private class Notice(val contents: String, val email: String, val flag: Int, val idx: Int, val regdate: String, val title: String)
private class Transfer(val from: String, val to: String, val amount: BigDecimal, val at: At)
private class Reward(val email: String, val node: String, val amount: BigDecimal, val at: At)
private class SeedSale(val at: At, val sale: Sale)

/** A seed date relative to today: months back, day of that month (not past today) and time. */
private class At(val months_ago: Long, val day: Int, val time: String) {
    fun on(today: LocalDate): LocalDateTime {
        val ym = YearMonth.from(today).minusMonths(months_ago)
        val last = if (months_ago == 0L) today.dayOfMonth else ym.lengthOfMonth()
        return LocalDateTime.of(ym.atDay(day.coerceIn(1, last)), LocalTime.parse(time))
    }
}
