// Part of the backend stand-in (see BackendServer), for runs and tests only.
package com.belvoria.whchat.backend;

import com.belvoria.whchat.backend.BackendServer.ApiException;
import com.belvoria.whchat.backend.BackendServer.Call;
import com.belvoria.whchat.backend.BackendServer.User;
import com.netease.nimlib.impl.LocalImServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The endpoints of the gifts and wallet: balances, gifts, recharge, transactions, points.
 *
 * <p>Each user has a wallet (diamonds, gold beans, points), recharge and spending records, the gifts
 * received and the accounts bound for withdrawal. pay/payment only opens an order: the balance grows
 * when {@link #markPaid(String)} reports the order paid, which only a test's own call does (the
 * payment services are stand-ins that never pay).
 */
public final class WalletEndpoints {
    public static final int NOT_ENOUGH = 100801;
    public static final int NO_GIFT = 100802;
    public static final int NO_OPTION = 100803;
    public static final int NO_ACCOUNT = 100804;
    public static final int BAD_AMOUNT = 100805;

    /** Points per yuan when withdrawing (login/getconfig's integralToRmb). */
    public static final int POINTS_PER_RMB = 100;
    /** Account type of Alipay (member/bindali binds this one). */
    public static final int ALIPAY = 2;

    /** One user's wallet. */
    public static final class Wallet {
        public int diamonds;
        public int jindou;
        public int integral;
        final List<Map<String, Object>> recharges = new ArrayList<>();
        final List<Map<String, Object>> spendings = new ArrayList<>();
        final List<Map<String, Object>> received = new ArrayList<>();
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
        /** Account type (1 WeChat, 2 Alipay, 3 bank card, as BindAccountDialog names them) to account. */
        final Map<Integer, String> accounts = new LinkedHashMap<>();
    }

    /** An order opened by pay/payment. */
    static final class Order {
        final String sn;
        final int uid;
        final int optionId;
        final int type;
        boolean paid;

        Order(String sn, int uid, int optionId, int type) {
            this.sn = sn;
            this.uid = uid;
            this.optionId = optionId;
            this.type = type;
        }
    }

    private static final Map<Integer, Wallet> wallets = new ConcurrentHashMap<>();
    private static final Map<String, Order> orders = new ConcurrentHashMap<>();
    private static final int[][] OPTIONS = {{1, 6, 60}, {2, 30, 300}, {3, 68, 680}, {4, 128, 1280}, {5, 328, 3280}, {6, 648, 6480}};
    /** Gift tiers: id, name, price, quota type (1 gold beans, 2 diamonds). */
    private static final Object[][] GIFTS = {
            {1, "玫瑰", 1, 2}, {2, "棒棒糖", 10, 2}, {3, "跑车", 520, 2}, {4, "城堡", 1314, 2}, {5, "金豆花", 5, 1}};
    /** Count options of every tier: id, name, count. */
    private static final Object[][] SCHEMES = {{1, "一心一意", 1}, {2, "十全十美", 10}, {3, "一生一世", 66}};
    private static int nextOrder = 1;
    /** How many user/giveroomgift calls have been answered (given or refused). */
    private static final java.util.concurrent.atomic.AtomicInteger giftAnswers = new java.util.concurrent.atomic.AtomicInteger();

    private WalletEndpoints() {
    }

    /** The user's wallet (made empty on first use). */
    public static Wallet wallet(int uid) {
        return wallets.computeIfAbsent(uid, k -> new Wallet());
    }

    /** Reports the order paid: the user's diamonds grow by the option's amount and a recharge record is kept. */
    public static synchronized boolean markPaid(String sn) {
        Order order = orders.get(sn);
        if (order == null || order.paid) {
            return false;
        }
        order.paid = true;
        int[] option = option(order.optionId);
        Wallet wallet = wallet(order.uid);
        wallet.diamonds += option[2];
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("add_time", now());
        record.put("sn", sn);
        record.put("money", option[1]);
        record.put("name", order.type == 2 ? "支付宝充值" : "微信充值");
        record.put("quota", option[2]);
        wallet.recharges.add(0, record);
        return true;
    }

    /** The order numbers opened for the user, newest last. */
    public static synchronized List<String> orders(int uid) {
        List<String> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.uid == uid) {
                list.add(order.sn);
            }
        }
        list.sort(null);
        return list;
    }

    /** Binds a withdrawal account of the type (1 WeChat, 2 Alipay, 3 bank card) for the user. */
    public static void bindAccount(int uid, int type, String account) {
        wallet(uid).accounts.put(type, account);
    }

    /** How many user/giveroomgift calls have been answered so far. */
    public static int giftAnswers() {
        return giftAnswers.get();
    }

    /** The gifts the user received, one row per gift with how many in all (bean GiftWall), latest first. */
    static synchronized List<Map<String, Object>> giftWall(int uid) {
        Map<Object, Map<String, Object>> wall = new LinkedHashMap<>();
        for (Map<String, Object> got : wallet(uid).received) {
            Map<String, Object> row = wall.computeIfAbsent(got.get("gift_name"), name -> new LinkedHashMap<>(
                    Map.of("gift_icon", got.get("gift_icon"), "gift_name", name, "all", 0)));
            row.put("all", (int) row.get("all") + (int) got.get("number"));
        }
        return new ArrayList<>(wall.values());
    }

    private static int[] option(int id) {
        for (int[] option : OPTIONS) {
            if (option[0] == id) {
                return option;
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static Map<String, Object> giftList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] gift : GIFTS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("animation_time", "3");
            item.put("animation_type", "svga");
            item.put("icon", "");
            item.put("id", gift[0]);
            item.put("name", gift[1]);
            item.put("quota", String.valueOf(gift[2]));
            item.put("quota_type", gift[3]);
            item.put("scheme", "1");
            List<Map<String, Object>> details = new ArrayList<>();
            for (Object[] scheme : SCHEMES) {
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("gift_scheme_id", "1");
                detail.put("id", scheme[0]);
                detail.put("name", scheme[1]);
                detail.put("num", scheme[2]);
                details.add(detail);
            }
            item.put("scheme_detail", details);
            item.put("type", "1");
            item.put("isSelected", false);
            list.add(item);
        }
        Map<String, Object> tier = new LinkedHashMap<>();
        tier.put("list", list);
        tier.put("name", "礼物");
        tier.put("type", 1);
        return tier;
    }

    private static Object[] gift(int id) {
        for (Object[] gift : GIFTS) {
            if ((int) gift[0] == id) {
                return gift;
            }
        }
        return null;
    }

    private static int schemeCount(int id) {
        for (Object[] scheme : SCHEMES) {
            if ((int) scheme[0] == id) {
                return (int) scheme[2];
            }
        }
        return 1;
    }

    static void register(BackendServer server) {
        server.route("common/getgift", call -> {
            Wallet wallet = wallet(call.requireUser().uid);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gift_1", giftList());
            data.put("jindou", wallet.jindou);
            data.put("diamonds", wallet.diamonds);
            data.put("integral", wallet.integral);
            return data;
        });
        server.route("user/giveroomgift", call -> {
            try {
                return giveGift(server, call);
            } finally {
                giftAnswers.incrementAndGet();
            }
        });
        server.route("pay/getpay", call -> {
            Wallet wallet = wallet(call.requireUser().uid);
            List<Map<String, Object>> recharge = new ArrayList<>();
            for (int[] option : OPTIONS) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("isSelected", false);
                item.put("diamonds", option[2]);
                item.put("id", option[0]);
                item.put("rmb", option[1]);
                recharge.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("account", wallet.diamonds);
            data.put("integral", wallet.integral);
            data.put("recharge", recharge);
            return data;
        });
        server.route("pay/payment", call -> {
            User user = call.requireUser();
            int type = call.intParam("type", 1);
            int id = call.intParam("id", 0);
            if (option(id) == null) {
                throw new ApiException(NO_OPTION, "充值项不存在");
            }
            String sn;
            synchronized (WalletEndpoints.class) {
                sn = String.format("WH%08d", nextOrder++);
                orders.put(sn, new Order(sn, user.uid, id, type));
            }
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("appid", "wx_stand_in");
            wx.put("noncestr", sn);
            wx.put("package", "Sign=WXPay");
            wx.put("partnerid", "stand_in");
            wx.put("prepayid", sn);
            wx.put("sign", "");
            wx.put("timestamp", (int) (System.currentTimeMillis() / 1000));
            Map<String, Object> ali = new LinkedHashMap<>();
            ali.put("prepayid", sn);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("WxPay", wx);
            data.put("AliPay", ali);
            return data;
        });
        server.route("member/transaction", call -> {
            Wallet wallet = wallet(call.requireUser().uid);
            return BackendServer.page(call.intParam("type", 1) == 2 ? wallet.spendings : wallet.recharges, call.intParam("page", 1), 10);
        });
        server.route("member/integral", call -> {
            Wallet wallet = wallet(call.requireUser().uid);
            Map<String, Object> data = BackendServer.page(wallet.withdrawals, call.intParam("page", 1), 10);
            data.put("integral", wallet.integral);
            return data;
        });
        server.route("common/accountbind", call -> {
            Wallet wallet = wallet(call.requireUser().uid);
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("jindou", String.valueOf(wallet.jindou));
            account.put("diamonds", String.valueOf(wallet.diamonds));
            account.put("integral", String.valueOf(wallet.integral));
            List<Map<String, Object>> banks = new ArrayList<>();
            String[][] kinds = {{"1", "微信"}, {"2", "支付宝"}, {"3", "银行卡"}};
            for (String[] kind : kinds) {
                int type = Integer.parseInt(kind[0]);
                String bound = wallet.accounts.get(type);
                Map<String, Object> bank = new LinkedHashMap<>();
                bank.put("account_type", type);
                bank.put("status", bound == null ? 0 : 1);
                bank.put("account_field", kind[1] + "账号");
                bank.put("account", bound == null ? "" : bound);
                bank.put("account_name", kind[1]);
                bank.put("integral", String.valueOf(wallet.integral));
                banks.add(bank);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("account", account);
            data.put("bank", banks);
            return data;
        });
        server.route("member/bindali", call -> {
            Wallet wallet = wallet(call.requireUser().uid);
            String account = call.require("account");
            wallet.accounts.put(ALIPAY, account);
            call.message("绑定成功");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("account", account);
            return data;
        });
        server.route("pay/integralwithdrawal", call -> {
            Wallet wallet = wallet(call.requireUser().uid);
            int type = call.intParam("withdraw_type", ALIPAY);
            int points;
            try {
                points = Integer.parseInt(call.require("integral").trim());
            } catch (NumberFormatException e) {
                throw new ApiException(BAD_AMOUNT, "请输入正确的积分");
            }
            String account = wallet.accounts.get(type);
            synchronized (wallet) {
                if (account == null) {
                    throw new ApiException(NO_ACCOUNT, "请先绑定提现账号");
                }
                if (points <= 0) {
                    throw new ApiException(BAD_AMOUNT, "请输入正确的积分");
                }
                if (points > wallet.integral) {
                    throw new ApiException(NOT_ENOUGH, "积分不足");
                }
                wallet.integral -= points;
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("account", account);
                record.put("add_time", now());
                record.put("fee", "0");
                record.put("id", wallet.withdrawals.size() + 1);
                record.put("money", String.valueOf(points / (float) POINTS_PER_RMB));
                record.put("quota", points);
                record.put("status", 0);
                record.put("uid", call.requireUser().uid);
                record.put("withdraw_name", type == 1 ? "微信" : type == 2 ? "支付宝" : "银行卡");
                record.put("withdraw_type", type);
                wallet.withdrawals.add(0, record);
            }
            call.message("提现申请已提交");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("account", account);
            return data;
        });
        server.route("member/mygift", call -> {
            Wallet wallet = wallet(call.requireUser().uid);
            Map<String, Object> data = BackendServer.page(wallet.received, call.intParam("page", 1), 10);
            data.put("nowPage", String.valueOf(data.get("nowPage")));
            return data;
        });
    }

    /** Gives the gift (id) count times to each receiver as user/giveroomgift does; the sender's wallet after. */
    public static Wallet give(User sender, List<User> receivers, int giftId, int count) throws ApiException {
        Object[] gift = gift(giftId);
        if (gift == null) {
            throw new ApiException(NO_GIFT, "礼物不存在");
        }
        return give(sender, receivers, gift, count);
    }

    private static Wallet give(User sender, List<User> receivers, Object[] gift, int count) throws ApiException {
        int price = (int) gift[2];
        int quotaType = (int) gift[3];
        int cost = price * count * receivers.size();
        Wallet wallet = wallet(sender.uid);
        synchronized (WalletEndpoints.class) {
            int balance = quotaType == 1 ? wallet.jindou : wallet.diamonds;
            if (cost > balance) {
                throw new ApiException(NOT_ENOUGH, quotaType == 1 ? "金豆不足" : "钻石不足，请充值");
            }
            if (quotaType == 1) {
                wallet.jindou -= cost;
            } else {
                wallet.diamonds -= cost;
            }
            for (User receiver : receivers) {
                Wallet theirs = wallet(receiver.uid);
                theirs.integral += price * count;
                Map<String, Object> got = new LinkedHashMap<>();
                got.put("add_time_text", now());
                got.put("age", 0);
                got.put("charm", price * count);
                got.put("constellation", "");
                got.put("create_time", now());
                got.put("gift_icon", "");
                got.put("gift_name", gift[1]);
                got.put("gift_quota", price);
                got.put("gift_type", quotaType);
                got.put("head", sender.head);
                got.put("integral", price * count);
                got.put("nick_name", sender.nick_name);
                got.put("number", count);
                got.put("sex", sender.sex);
                got.put("uid", sender.uid);
                theirs.received.add(0, got);
                Map<String, Object> spent = new LinkedHashMap<>();
                spent.put("add_time", now());
                spent.put("gift_icon", "");
                spent.put("gift_name", gift[1]);
                spent.put("gift_quota", price);
                spent.put("gift_type", quotaType);
                spent.put("number", count);
                spent.put("quota", price * count);
                wallet.spendings.add(0, spent);
            }
        }
        return wallet;
    }

    /** The animation (SVGA) of a gift, as the gift line of a room's chat names it. */
    public static String animation(int giftId) {
        BackendServer server = BackendServer.instance();
        return (server == null ? "" : server.getBaseUrl()) + "static/gift/" + giftId + ".svga";
    }

    /**
     * The gift line the server sends to the room's IM chat room (its yx room, "yx" + id as RoomEndpoints
     * names it), extension code 1001: who gave what to whom and the gift's animation. Everyone in the
     * room gets it, the sender too.
     */
    private static void announce(BackendServer server, String roomId, User sender, List<User> receivers, Object[] gift, int count) {
        List<Map<String, Object>> to = new ArrayList<>();
        for (User receiver : receivers) {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("uid", String.valueOf(receiver.uid));
            user.put("nick_name", receiver.nick_name);
            to.add(user);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("fromName", sender.nick_name);
        data.put("toNameList", to);
        data.put("gift_name", gift[1]);
        data.put("gift_id", String.valueOf(gift[0]));
        data.put("gift_number", String.valueOf(count));
        data.put("animation", animation((int) gift[0]));
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("code", 1001);
        ext.put("data", data);
        LocalImServer.broadcastRoom(BackendServer.Users.YX_USER_PREFIX + sender.uid, "yx" + roomId, "", ext);
    }

    /** user/giveroomgift: each receiver gets the gift; the sender pays price x count x receivers. */
    private static Object giveGift(BackendServer server, Call call) throws ApiException {
        User sender = call.requireUser();
        Object[] gift = gift(call.intParam("gift_id", 0));
        if (gift == null) {
            throw new ApiException(NO_GIFT, "礼物不存在");
        }
        List<User> receivers = new ArrayList<>();
        for (String uid : call.require("uid_arr").split(",")) {
            try {
                User user = server.users.byUid(Integer.parseInt(uid.trim()));
                if (user != null) {
                    receivers.add(user);
                }
            } catch (NumberFormatException ignored) {
                // skipped
            }
        }
        if (receivers.isEmpty()) {
            throw new ApiException(BackendServer.MISSING_FIELD, "至少选择一个赠送对象");
        }
        int count = schemeCount(call.intParam("scheme", 0));
        Wallet wallet = give(sender, receivers, gift, count);
        RoomEndpoints.gave(call.param("room_id"), sender.uid, (int) gift[2] * count * receivers.size());
        if (call.param("room_id") != null) {
            announce(server, call.param("room_id"), sender, receivers, gift, count);
        }
        call.message("赠送成功");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("jindou", wallet.jindou);
        data.put("diamonsd", wallet.diamonds);
        data.put("yx_room_id", call.param("room_id") == null ? "" : call.param("room_id"));
        return data;
    }
}
