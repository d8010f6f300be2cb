// Account calls of the API stand-in (see ApiServer): login codes, code and password login, reset codes, passwords,
// the user's profile.
package stubserver;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;

final class AccountApi {

    private AccountApi() {
    }

    static void register() {
        ApiServer.route("PUT", "/login", AccountApi::sendLoginCode);
        ApiServer.route("POST", "/login", AccountApi::login);
        ApiServer.route("PUT", "/verify", AccountApi::sendResetCode);
        ApiServer.route("POST", "/verify", AccountApi::checkResetCode);
        ApiServer.route("POST", "/repass", AccountApi::setPassword);
        ApiServer.route("GET", "/user/info", AccountApi::info);
    }

    private static State state() {
        return ApiServer.state();
    }

    private static Object sendLoginCode(ApiServer.Request request) {
        String mobile = request.param("mobile");
        if (mobile == null || mobile.isEmpty()) {
            return ApiServer.reply(10002, "无效的参数", null);
        }
        state().newCode("login", mobile);
        return ApiServer.reply(0, "验证码已发送", null);
    }

    private static Object login(ApiServer.Request request) {
        String mobile = request.param("mobile");
        State.User user = state().user(mobile);
        if ("pass".equals(request.param("type"))) {
            if (user == null) {
                return ApiServer.reply(20002, "该账号未注册", null);
            }
            if (user.password == null || !user.password.equals(request.param("password"))) {
                return ApiServer.reply(20003, "密码错误", null);
            }
        } else {
            if (!state().codeMatches("login", mobile, request.param("code"))) {
                return ApiServer.reply(20003, "验证码错误", null);
            }
            state().useCode("login", mobile);
            if (user == null) {
                user = state().addUser(mobile);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", state().newToken(user));
        data.put("isset_pass", user.password == null ? 0 : 1);
        return ApiServer.reply(0, "登录成功", data);
    }

    private static Object sendResetCode(ApiServer.Request request) {
        String mobile = request.param("mobile");
        if (state().user(mobile) == null) {
            return ApiServer.reply(20002, "该账号未注册", null);
        }
        state().newCode("reset", mobile);
        return ApiServer.reply(0, "验证码已发送", null);
    }

    private static Object checkResetCode(ApiServer.Request request) {
        if (!state().codeMatches("reset", request.param("mobile"), request.param("code"))) {
            return ApiServer.reply(20003, "验证码错误", null);
        }
        return ApiServer.reply(0, "验证成功", null);
    }

    /** With a reset code: a forgotten password. Without one: the logged-in user sets a password. */
    private static Object setPassword(ApiServer.Request request) {
        String mobile = request.param("mobile");
        State.User user;
        if (request.param("code") != null) {
            if (!state().codeMatches("reset", mobile, request.param("code"))) {
                return ApiServer.reply(20003, "验证码错误", null);
            }
            state().useCode("reset", mobile);
            user = state().user(mobile);
        } else if (request.user == null) {
            return ApiServer.reply(10004, "登录已失效,请重新登录", null);
        } else if (!request.user.mobile.equals(mobile)) {
            return ApiServer.reply(10002, "无效的参数", null);
        } else {
            user = request.user;
        }
        user.password = request.param("password");
        return ApiServer.reply(0, "密码设置成功", null);
    }

    /** create_days counts the day the account was made as the first. */
    private static Object info(ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.loginFirst();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nickname", request.user.nickname);
        data.put("mobile", request.user.mobile);
        data.put("headpic", request.user.headpic);
        data.put("create_days", ChronoUnit.DAYS.between(LocalDate.parse(request.user.created), LocalDate.now()) + 1);
        return ApiServer.reply(0, "ok", data);
    }
}
