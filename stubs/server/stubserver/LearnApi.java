// Learning calls of the API stand-in (see ApiServer): the user's shelf, learning log and collection, kept in
// its State. Each needs a logged-in user; a logged-out caller gets 10004.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LearnApi {

    private LearnApi() {
    }

    static void register() {
        ApiServer.route("GET", "/learn/isbookrack", LearnApi::onShelf);
        ApiServer.route("GET", "/learn/bookrack", LearnApi::shelf);
        ApiServer.route("POST", "/learn/bookrack", LearnApi::addToShelf);
        ApiServer.route("DELETE", "/learn/bookrack", LearnApi::removeFromShelf);
        ApiServer.route("GET", "/learn/log", LearnApi::history);
        ApiServer.route("POST", "/learn/log", LearnApi::learn);
        ApiServer.route("GET", "/learn/lastlog", LearnApi::lastLearned);
        ApiServer.route("GET", "/learn/collect", LearnApi::collection);
        ApiServer.route("POST", "/learn/collect", LearnApi::collect);
        ApiServer.route("DELETE", "/learn/collect", LearnApi::uncollect);
    }

    private static State state() {
        return ApiServer.state();
    }


    private static State.CourseClass classParam(ApiServer.Request request) {
        return state().courseClass(CourseApi.intParam(request, "class_id", 0));
    }

    private static State.Lesson lessonParam(ApiServer.Request request) {
        return state().lesson(CourseApi.intParam(request, "course_id", 0));
    }

    /** A logged-out user has nothing on a shelf. */
    private static Object onShelf(ApiServer.Request request) {
        State.CourseClass c = classParam(request);
        if (c == null) {
            return CourseApi.badParam();
        }
        return ApiServer.reply(0, "ok", request.user != null && request.user.shelf.containsKey(c.id) ? 1 : 0);
    }

    /** The shelf, last put there first; course_title is the lesson learned last in that class. */
    private static Object shelf(ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.loginFirst();
        }
        List<Integer> ids = new ArrayList<>(request.user.shelf.keySet());
        Collections.reverse(ids);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int id : ids) {
            State.CourseClass c = state().courseClass(id);
            State.Lesson last = state().lastLearned(request.user, c);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("class_id", c.id);
            item.put("class_title", c.title);
            item.put("course_title", last == null ? null : last.title);
            item.put("coverImg", CourseApi.cover(c));
            item.put("type", c.type);
            item.put("course_count", c.lessons.size());
            items.add(item);
        }
        return ApiServer.reply(0, "ok", CourseApi.page(items, request, 15));
    }

    /** Only a class the user's level opens goes on the shelf. */
    private static Object addToShelf(ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.loginFirst();
        }
        State.CourseClass c = classParam(request);
        if (c == null) {
            return CourseApi.badParam();
        }
        if (state().canlearn(request.user, c) == 0) {
            return ApiServer.reply(30001, "当前等级不能学习该课程", null);
        }
        if (request.user.shelf.containsKey(c.id)) {
            return ApiServer.reply(0, "已在课程架中", null);
        }
        request.user.shelf.put(c.id, System.currentTimeMillis());
        return ApiServer.reply(0, "已加入课程架", null);
    }

    private static Object removeFromShelf(ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.loginFirst();
        }
        State.CourseClass c = classParam(request);
        if (c == null || request.user.shelf.remove(c.id) == null) {
            return CourseApi.badParam();
        }
        return ApiServer.reply(0, "已移出课程架", null);
    }

    /** What the user learned, newest first. */
    private static Object history(ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.loginFirst();
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<Integer, State.Log> entry : request.user.log.entrySet()) {
            State.Lesson lesson = state().lesson(entry.getKey());
            State.CourseClass c = State.classOf(lesson);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", entry.getValue().id);
            item.put("course_id", lesson.id);
            item.put("class_id", c.id);
            item.put("type", c.type);
            item.put("title", lesson.title);
            item.put("class_title", c.title);
            item.put("coverImg", CourseApi.cover(c));
            item.put("lasttime", entry.getValue().lasttime);
            items.add(0, item);
        }
        return ApiServer.reply(0, "ok", CourseApi.page(items, request, 10));
    }

    /** course_id and lasttime (seconds): how far the user got. */
    private static Object learn(ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.loginFirst();
        }
        State.Lesson lesson = lessonParam(request);
        if (lesson == null) {
            return CourseApi.badParam();
        }
        state().learn(request.user, lesson, CourseApi.intParam(request, "lasttime", 0));
        return ApiServer.reply(0, "ok", null);
    }

    /** The lesson learned last, of the given type (1 video, 2 audio) when one is asked for. */
    private static Object lastLearned(ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.loginFirst();
        }
        int type = CourseApi.intParam(request, "type", 0);
        Map<String, Object> data = null;
        for (Map.Entry<Integer, State.Log> entry : request.user.log.entrySet()) {
            State.Lesson lesson = state().lesson(entry.getKey());
            State.CourseClass c = State.classOf(lesson);
            if (type == 0 || c.type == type) {
                data = new LinkedHashMap<>();
                data.put("course_id", lesson.id);
                data.put("class_id", c.id);
                data.put("title", lesson.title);
                data.put("class_title", c.title);
                data.put("coverImg", CourseApi.cover(c));
                data.put("lasttime", entry.getValue().lasttime);
                data.put("canlearn", state().canlearn(request.user, c));
            }
        }
        return ApiServer.reply(0, "ok", data);
    }

    /** The collection, last collected first. */
    private static Object collection(ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.loginFirst();
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (int id : request.user.collect.keySet()) {
            State.Lesson lesson = state().lesson(id);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("course_id", lesson.id);
            item.put("class_id", State.classOf(lesson).id);
            item.put("type", State.classOf(lesson).type);
            item.put("title", lesson.title);
            item.put("description", lesson.description);
            item.put("coverImg", CourseApi.cover(lesson));
            items.add(0, item);
        }
        return ApiServer.reply(0, "ok", CourseApi.page(items, request, 10));
    }

    private static Object collect(ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.loginFirst();
        }
        State.Lesson lesson = lessonParam(request);
        if (lesson == null) {
            return CourseApi.badParam();
        }
        request.user.collect.remove(lesson.id);
        request.user.collect.put(lesson.id, System.currentTimeMillis());
        return ApiServer.reply(0, "收藏成功", null);
    }

    /** course_id comes in the query or in a form body. */
    private static Object uncollect(ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.loginFirst();
        }
        State.Lesson lesson = lessonParam(request);
        if (lesson == null || request.user.collect.remove(lesson.id) == null) {
            return CourseApi.badParam();
        }
        return ApiServer.reply(0, "取消收藏成功", null);
    }
}
