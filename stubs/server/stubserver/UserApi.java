// Profile calls of the API stand-in (see ApiServer): nickname and picture changes, uploaded pictures (kept in
// its State and served back at the URL the upload gives), a new phone number confirmed by a code sent to it,
// and feedback.
package stubserver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.regex.Pattern;

final class UserApi {

    private UserApi() {
    }

    static void register() {
        ApiServer.route("POST", "/user/info", UserApi::changeInfo);
        ApiServer.route("POST", "/upload", UserApi::upload);
        ApiServer.route("GET", "/upload/{name}", UserApi::uploaded);
        ApiServer.route("PUT", "/mobile/reset", UserApi::sendMobileCode);
        ApiServer.route("POST", "/mobile/reset", UserApi::changeMobile);
        ApiServer.route("POST", "/feeback", UserApi::feedback);
    }

    private static State state() {
        return ApiServer.state();
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** One field at a time: field "nickname" or "headpic", with a value that is not empty. */
    private static Object changeInfo(ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.loginFirst();
        }
        String value = request.param("value");
        if (empty(value)) {
            return CourseApi.badParam();
        }
        if ("nickname".equals(request.param("field"))) {
            request.user.nickname = value;
        } else if ("headpic".equals(request.param("field"))) {
            request.user.headpic = value;
        } else {
            return CourseApi.badParam();
        }
        return ApiServer.reply(0, "修改成功", null);
    }

    /** A multipart form with a part "file"; the reply's data lists the URL it is served at. No login needed. */
    private static Object upload(ApiServer.Request request) {
        String type = request.type == null ? "" : request.type;
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || at < 0) {
            return CourseApi.badParam();
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "");
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start < 0 || !part.substring(0, start).contains("name=\"file\"") || !part.endsWith("\r\n")) {
                continue;
            }
            byte[] file = part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = String.valueOf(state().uploads.size() + 1);
            state().uploads.put(name, new ApiServer.Raw(contentType(file), file));
            String url = CourseApi.BASE + "/upload/" + name;
            return ApiServer.reply(0, "上传成功", Collections.singletonList(url));
        }
        return CourseApi.badParam();
    }

    private static String contentType(byte[] file) {
        try {
            String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file));
            return type == null ? "application/octet-stream" : type;
        } catch (IOException e) {
            return "application/octet-stream";
        }
    }

    private static Object uploaded(ApiServer.Request request) {
        ApiServer.Raw file = state().uploads.get(request.param("name"));
        return file == null ? ApiServer.reply(404, "no such file", null) : file;
    }

    /** A code to the new number, which no account may hold yet. */
    private static Object sendMobileCode(ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.loginFirst();
        }
        String mobile = request.param("mobile");
        if (empty(mobile)) {
            return CourseApi.badParam();
        }
        if (state().user(mobile) != null) {
            return ApiServer.reply(20001, "该手机号已注册", null);
        }
        state().newCode("mobile", mobile);
        return ApiServer.reply(0, "验证码已发送", null);
    }

    private static Object changeMobile(ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.loginFirst();
        }
        String mobile = request.param("mobile");
        if (!state().codeMatches("mobile", mobile, request.param("code"))) {
            return ApiServer.reply(20003, "验证码错误", null);
        }
        if (state().user(mobile) != null) {
            return ApiServer.reply(20001, "该手机号已注册", null);
        }
        state().useCode("mobile", mobile);
        state().changeMobile(request.user, mobile);
        return ApiServer.reply(0, "手机号更换成功", null);
    }

    private static Object feedback(ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.loginFirst();
        }
        if (empty(request.param("content"))) {
            return CourseApi.badParam();
        }
        State.Feedback feedback = new State.Feedback();
        feedback.mobile = request.user.mobile;
        feedback.content = request.param("content");
        feedback.time = System.currentTimeMillis();
        state().feedback.add(feedback);
        return ApiServer.reply(0, "感谢您的反馈", null);
    }
}
