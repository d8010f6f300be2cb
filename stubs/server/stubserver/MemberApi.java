// Member calls of the API stand-in (see ApiServer): the member classes the user's level opens, the user's
// invitation link, the points a registration through it earns, the friends the user invited, and the
// registration page the link opens, where a friend's phone registers with an SMS code and the inviter is
// credited the points. Points are the only thing that raises a level.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MemberApi {

    private MemberApi() {
    }

    static void register() {
        ApiServer.route("GET", "/class/bylevel", MemberApi::levelClasses);
        ApiServer.route("GET", "/share/register", MemberApi::inviteLink);
        ApiServer.route("GET", "/system/invite_integral", MemberApi::inviteIntegral);
        ApiServer.route("GET", "/user/myrecom", MemberApi::invited);
        ApiServer.route("GET", "/invite/{id}", MemberApi::invitePage);
        ApiServer.route("POST", "/invite/{id}", MemberApi::registerFriend);
    }

    private static State state() {
        return ApiServer.state();
    }


    /** The member classes (level 1 and up) that the user's level opens. */
    private static Object levelClasses(ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.loginFirst();
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (State.CourseClass c : state().classes.values()) {
            if (c.level > 0 && state().canlearn(request.user, c) == 1) {
                items.add(CourseApi.summary(c, request.user));
            }
        }
        return ApiServer.reply(0, "ok", CourseApi.page(items, request, 30));
    }

    /** Given without its scheme, as the other share links are. */
    private static Object inviteLink(ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.loginFirst();
        }
        return ApiServer.reply(0, "ok", "api.app.example/invite/" + state().inviterId(request.user));
    }

    private static Object inviteIntegral(ApiServer.Request request) {
        return ApiServer.reply(0, "ok", state().inviteIntegral);
    }

    private static Object invited(ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.loginFirst();
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (State.User friend : state().invited.getOrDefault(request.user, Collections.emptyList())) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("nickname", friend.nickname);
            items.add(item);
        }
        return ApiServer.reply(0, "ok", items);
    }

    private static Object invitePage(ApiServer.Request request) {
        return page(state().inviter(CourseApi.intParam(request, "id", 0)), "", null, true);
    }

    /** The page's form: action "code" sends an SMS code to the phone, "register" registers it with that code. */
    private static Object registerFriend(ApiServer.Request request) {
        State.User inviter = state().inviter(CourseApi.intParam(request, "id", 0));
        String mobile = request.param("mobile") == null ? "" : request.param("mobile").trim();
        if (inviter == null) {
            return page(null, mobile, null, false);
        }
        if (!mobile.matches("1\\d{10}")) {
            return page(inviter, mobile, "请输入正确的手机号", true);
        }
        if (state().user(mobile) != null) {
            return page(inviter, mobile, "该手机号已注册", true);
        }
        if ("code".equals(request.param("action"))) {
            state().newCode("invite", mobile);
            return page(inviter, mobile, "验证码已发送", true);
        }
        if (!state().codeMatches("invite", mobile, request.param("code"))) {
            return page(inviter, mobile, "验证码错误", true);
        }
        state().useCode("invite", mobile);
        state().register(inviter, mobile);
        return page(inviter, mobile, "注册成功，用这个手机号登录App即可学习", false);
    }

    /** The registration page: who invites, a message, and the form while it is still to be filled. */
    private static ApiServer.Raw page(State.User inviter, String mobile, String message, boolean form) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>好友邀请</title></head><body>");
        if (inviter == null) {
            html.append("<p>邀请链接无效</p>");
        } else {
            html.append("<h1>").append(escape(inviter.nickname)).append(" 邀请你加入商学院</h1>");
        }
        if (message != null) {
            html.append("<p>").append(message).append("</p>");
        }
        if (inviter != null && form) {
            html.append("<form method=\"post\"><input name=\"mobile\" placeholder=\"手机号\" value=\"").append(escape(mobile))
                    .append("\"><button name=\"action\" value=\"code\">获取验证码</button>")
                    .append("<input name=\"code\" placeholder=\"验证码\"><button name=\"action\" value=\"register\">注册</button></form>");
        }
        html.append("</body></html>");
        return new ApiServer.Raw("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
