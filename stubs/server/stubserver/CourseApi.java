// Course calls of the API stand-in (see ApiServer): banners, class lists and pages, lessons, member level,
// share links and the images those name, all from its State and the caller's level.
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class CourseApi {

    static final String BASE = "https://api.app.example";

    private CourseApi() {
    }

    static void register() {
        ApiServer.route("GET", "/banner", CourseApi::banners);
        ApiServer.route("GET", "/class", CourseApi::classes);
        ApiServer.route("GET", "/class/central", CourseApi::central);
        ApiServer.route("GET", "/class/{id}/detail", CourseApi::detail);
        ApiServer.route("GET", "/class/{id}/course", CourseApi::lessons);
        ApiServer.route("GET", "/class/{id}/last", CourseApi::last);
        ApiServer.route("GET", "/course/recom", CourseApi::recommended);
        ApiServer.route("GET", "/course/{id}", CourseApi::lesson);
        ApiServer.route("GET", "/user/level", CourseApi::level);
        ApiServer.route("POST", "/user/level/up", CourseApi::signUp);
        ApiServer.route("GET", "/share/class", CourseApi::shareClass);
        ApiServer.route("GET", "/share/course", CourseApi::shareLesson);
        ApiServer.route("GET", "/img/{name}", CourseApi::image);
    }

    private static State state() {
        return ApiServer.state();
    }

    static Object badParam() {
        return ApiServer.reply(10002, "无效的参数", null);
    }

    static int intParam(ApiServer.Request request, String name, int otherwise) {
        try {
            return Integer.parseInt(request.param(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static String cover(State.CourseClass c) {
        return BASE + "/img/class-" + c.id + ".png";
    }

    static String back(State.CourseClass c) {
        return BASE + "/img/back-" + c.id + ".png";
    }

    static String cover(State.Lesson lesson) {
        return BASE + "/img/course-" + lesson.id + ".png";
    }

    static String resource(State.Lesson lesson) {
        return BASE + "/media/course-" + lesson.id + (State.classOf(lesson).type == 1 ? ".mp4" : ".mp3");
    }

    static String minutes(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /** One page of a list: {current_page, last_page, total, data}. */
    static <T> Map<String, Object> page(List<T> all, ApiServer.Request request, int pagesize) {
        int size = Math.max(1, intParam(request, "pagesize", pagesize));
        int page = Math.max(1, intParam(request, "page", 1));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_page", page);
        data.put("last_page", Math.max(1, (all.size() + size - 1) / size));
        data.put("total", all.size());
        data.put("data", new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))));
        return data;
    }

    static List<Map<String, String>> blocks(List<String> paragraphs) {
        List<Map<String, String>> blocks = new ArrayList<>();
        for (String paragraph : paragraphs) {
            Map<String, String> block = new LinkedHashMap<>();
            block.put("type", "text");
            block.put("value", paragraph);
            blocks.add(block);
        }
        return blocks;
    }

    /** A class as the lists show it. */
    static Map<String, Object> summary(State.CourseClass c, State.User user) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", c.id);
        item.put("type", c.type);
        item.put("title", c.title);
        item.put("description", c.description);
        item.put("coverImg", cover(c));
        item.put("backImg", back(c));
        item.put("views", c.views);
        item.put("course_count", c.lessons.size());
        item.put("canlearn", state().canlearn(user, c));
        return item;
    }

    /** A lesson as an outline row shows it, with the user's progress in it. */
    static Map<String, Object> row(State.Lesson lesson, State.User user) {
        State.Log log = user == null ? null : user.log.get(lesson.id);
        int lasttime = log == null ? 0 : log.lasttime;
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", lesson.id);
        item.put("class_id", State.classOf(lesson).id);
        item.put("type", State.classOf(lesson).type);
        item.put("title", lesson.title);
        item.put("description", lesson.description);
        item.put("resource", resource(lesson));
        item.put("coverImg", cover(lesson));
        item.put("timelong", lesson.timelong);
        item.put("timelong_formart", minutes(lesson.timelong));
        item.put("views", lesson.views);
        item.put("audition", lesson.audition);
        item.put("lasttime", lasttime);
        item.put("learnover", lesson.timelong > 0 && lasttime >= lesson.timelong ? 1 : 0);
        // Percent learned as the lesson rows read it: "0", "52.6", "100.0" when learned to the end.
        item.put("progress", lasttime == 0 ? "0" : String.valueOf(Math.round(lasttime * 1000.0 / lesson.timelong) / 10.0));
        return item;
    }

    private static Object banners(ApiServer.Request request) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (State.Banner banner : state().banners) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("image", BASE + "/img/" + banner.image + ".png");
            item.put("type", banner.type);
            item.put("href", banner.href);
            data.add(item);
        }
        return ApiServer.reply(0, "ok", data);
    }

    /** order 0: as listed, 1: most learned first, 2: newest first. */
    private static Object classes(ApiServer.Request request) {
        List<State.CourseClass> all = new ArrayList<>(state().classes.values());
        int order = intParam(request, "order", 0);
        if (order == 1) {
            all.sort(Comparator.comparingInt((State.CourseClass c) -> c.views).reversed());
        } else if (order == 2) {
            all.sort(Comparator.comparing((State.CourseClass c) -> c.created).reversed());
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (State.CourseClass c : all) {
            items.add(summary(c, request.user));
        }
        return ApiServer.reply(0, "ok", page(items, request, 15));
    }

    private static Object central(ApiServer.Request request) {
        for (State.CourseClass c : state().classes.values()) {
            if (c.central) {
                return ApiServer.reply(0, "ok", summary(c, request.user));
            }
        }
        return ApiServer.reply(0, "ok", null);
    }

    private static Object detail(ApiServer.Request request) {
        State.CourseClass c = state().courseClass(intParam(request, "id", 0));
        if (c == null) {
            return badParam();
        }
        Map<String, Object> data = summary(c, request.user);
        data.put("lecturer", c.lecturer);
        data.put("lecturer_title", c.lecturer_title);
        data.put("lecturer_intro", c.lecturer_intro);
        int over = 0;
        for (State.Lesson lesson : c.lessons) {
            State.Log log = request.user == null ? null : request.user.log.get(lesson.id);
            over += log != null && log.lasttime >= lesson.timelong ? 1 : 0;
        }
        data.put("over_num", over);
        data.put("jsonStr", blocks(c.text));
        return ApiServer.reply(0, "ok", data);
    }

    /** The outline: order 1 first lesson first, -1 last lesson first. */
    private static Object lessons(ApiServer.Request request) {
        State.CourseClass c = state().courseClass(intParam(request, "id", 0));
        if (c == null) {
            return badParam();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.Lesson lesson : c.lessons) {
            rows.add(row(lesson, request.user));
        }
        if (intParam(request, "order", 1) == -1) {
            java.util.Collections.reverse(rows);
        }
        Map<String, Object> data = page(rows, request, 50);
        data.put("canlearn", state().canlearn(request.user, c));
        return ApiServer.reply(0, "ok", data);
    }

    /** Where the user resumes a class: the lesson learned last, else the first; none for an empty class. */
    private static Object last(ApiServer.Request request) {
        State.CourseClass c = state().courseClass(intParam(request, "id", 0));
        if (c == null) {
            return badParam();
        }
        State.Lesson found = request.user == null ? null : state().lastLearned(request.user, c);
        if (found == null && !c.lessons.isEmpty()) {
            found = c.lessons.get(0);
        }
        if (found == null) {
            return ApiServer.reply(0, "ok", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", found.id);
        data.put("resource", resource(found));
        return ApiServer.reply(0, "ok", data);
    }

    /** The editors' picks: the most learned lessons. */
    private static Object recommended(ApiServer.Request request) {
        List<State.Lesson> all = new ArrayList<>();
        for (State.CourseClass c : state().classes.values()) {
            all.addAll(c.lessons);
        }
        all.sort(Comparator.comparingInt((State.Lesson l) -> l.views).reversed());
        List<Map<String, Object>> data = new ArrayList<>();
        for (State.Lesson lesson : all.subList(0, Math.min(all.size(), Math.max(0, intParam(request, "number", 4))))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", lesson.id);
            item.put("title", lesson.title);
            item.put("description", lesson.description);
            item.put("coverImg", cover(lesson));
            data.add(item);
        }
        return ApiServer.reply(0, "ok", data);
    }

    /** A lesson with the user's progress, canlearn and collection, and its transcript: the paragraphs, its picture after the first. */
    private static Object lesson(ApiServer.Request request) {
        State.Lesson lesson = state().lesson(intParam(request, "id", 0));
        if (lesson == null) {
            return badParam();
        }
        State.CourseClass c = State.classOf(lesson);
        Map<String, Object> data = row(lesson, request.user);
        data.put("class_title", c.title);
        data.put("class_coverImg", cover(c));
        data.put("lecturer", c.lecturer);
        data.put("canlearn", state().canlearn(request.user, c));
        data.put("is_collect", request.user != null && request.user.collect.containsKey(lesson.id) ? 1 : 0);
        List<Map<String, String>> transcript = blocks(lesson.text);
        Map<String, String> picture = new LinkedHashMap<>();
        picture.put("type", "image");
        picture.put("value", cover(lesson));
        transcript.add(Math.min(1, transcript.size()), picture);
        data.put("jsonStr", transcript);
        return ApiServer.reply(0, "ok", data);
    }

    /** The user's level and the next one (at the top, the top again), with the points each needs. */
    private static Object level(ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.loginFirst();
        }
        State.Level mine = state().level(request.user);
        State.Level next = state().nextLevel(request.user);
        if (next == null) {
            next = mine;
        }
        Map<String, Object> nextData = new LinkedHashMap<>();
        nextData.put("next_level", next.level);
        nextData.put("next_name", next.name);
        nextData.put("up_integral", next.integral);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("level", mine.level);
        data.put("level_name", mine.name);
        data.put("integral", request.user.integral);
        data.put("next", nextData);
        return ApiServer.reply(0, "ok", data);
    }

    /** The offline sign-up for a level: recorded for a person to follow up; the user's level stays. */
    private static Object signUp(ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.loginFirst();
        }
        State.SignUp signUp = new State.SignUp();
        signUp.mobile = request.user.mobile;
        signUp.nickname = request.user.nickname;
        signUp.level = intParam(request, "level", -1);
        signUp.time = System.currentTimeMillis();
        boolean known = false;
        for (State.Level level : state().levels) {
            known |= level.level == signUp.level;
        }
        if (!known) {
            return badParam();
        }
        state().signups.add(signUp);
        return ApiServer.reply(0, "报名已收到，工作人员会尽快与您联系", null);
    }

    /** Share links are given without their scheme; the app puts "http://" before them where it needs one. */
    private static Object shareClass(ApiServer.Request request) {
        State.CourseClass c = state().courseClass(intParam(request, "id", 0));
        return c == null ? badParam() : ApiServer.reply(0, "ok", "api.app.example/share/class/" + c.id);
    }

    private static Object shareLesson(ApiServer.Request request) {
        State.Lesson lesson = state().lesson(intParam(request, "id", 0));
        return lesson == null ? badParam() : ApiServer.reply(0, "ok", "api.app.example/share/course/" + lesson.id);
    }

    /** A plain picture for any image name: one solid colour that the name picks. */
    private static Object image(ApiServer.Request request) {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((request.param("name").hashCode() & 0xffff) / 65536f, 0.45f, 0.75f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new ApiServer.Raw("image/png", out.toByteArray());
    }
}
