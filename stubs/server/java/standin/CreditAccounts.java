package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the credit server (part of the engine stand-in server, same envelope): keeps each user's coins and
 * credit history in memory. A user is the request's "user", or its "unique_id" while that is empty. Routes:
 * "credit_details" answers the total and the history, "add_credit_history" books an entry ("deduct" takes the coins
 * off if the user has them, "expire" only records, any other status adds them) and answers the new total,
 * "update_user_login" moves the old user's coins and history to the signed-in user.
 */
public class CreditAccounts {
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();

    public static class Account {
        public int total;
        public final JsonArray history = new JsonArray();
    }

    public CreditAccounts(EngineServer server) {
        server.route("credit_details", request -> {
            Account account = account(user(request));
            JsonObject answer = answer("1", "ok");
            answer.addProperty("total_coin", String.valueOf(account.total));
            answer.add("credit_history", account.history.deepCopy());
            return answer.toString();
        });
        server.route("add_credit_history", this::addHistory);
        server.route("update_user_login", request -> {
            String old = text(request, "old_user");
            Account moved = accounts.remove(old.isEmpty() || "NA".equals(old) ? text(request, "unique_id") : old);
            String user = text(request, "user");
            Account account = account(user);
            if (moved != null && moved != account) {
                synchronized (account) {
                    account.total += moved.total;
                    account.history.addAll(moved.history);
                }
            }
            JsonObject answer = answer("1", "ok");
            answer.addProperty("userid", user);
            answer.addProperty("total_coin", String.valueOf(account.total));
            return answer.toString();
        });
    }

    private String addHistory(JsonObject request) {
        String user = user(request);
        Account account = account(user);
        String status = text(request, "credit_status");
        int coin = Integer.parseInt(text(request, "coin").trim());
        JsonObject answer;
        synchronized (account) {
            if ("deduct".equals(status) && account.total < coin) {
                answer = answer("0", "not enough credits");
            } else {
                if ("deduct".equals(status)) {
                    account.total -= coin;
                } else if (!"expire".equals(status)) {
                    account.total += coin;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("claim_date", text(request, "claim_date"));
                entry.addProperty("coin", String.valueOf(coin));
                entry.addProperty("credit_status", status);
                entry.addProperty("credit_type", text(request, "credit_type"));
                entry.addProperty("feature", text(request, "credit_type"));
                entry.addProperty("user_id", user);
                account.history.add(entry);
                answer = answer("1", "ok");
            }
            answer.addProperty("user", user);
            answer.addProperty("totalCoins", String.valueOf(account.total));
        }
        return answer.toString();
    }

    private Account account(String user) {
        return accounts.computeIfAbsent(user, key -> new Account());
    }

    private static String user(JsonObject request) {
        String user = text(request, "user");
        return user.isEmpty() ? text(request, "unique_id") : user;
    }

    private static String text(JsonObject request, String name) {
        return request.has(name) && !request.get(name).isJsonNull() ? request.get(name).getAsString() : "";
    }

    private static JsonObject answer(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }
}
