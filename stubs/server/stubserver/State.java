// State of the API stand-in (see ApiServer): users, codes and tokens, member levels, classes and their
// lessons, banners, and each user's shelf, learning log and collection, seeded from stubs/server/data.json.
package stubserver;

import com.google.gson.Gson;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class State {

    public static final class User {
        public String mobile;
        public String password;
        public String nickname;
        public String headpic;
        /** Member points: the level is the highest one whose points the user has. */
        public int integral;
        /** The day the account was made, yyyy-MM-dd. */
        public String created;
        /** Class id to the time it was put on the shelf (ms), in the order they were put there. */
        public Map<Integer, Long> shelf = new LinkedHashMap<>();
        /** Lesson id to what the user last heard or watched of it. */
        public Map<Integer, Log> log = new LinkedHashMap<>();
        /** Lesson id to the time it was collected (ms). */
        public Map<Integer, Long> collect = new LinkedHashMap<>();
    }

    /** The learning record of one lesson: how far (seconds) and when (ms). */
    public static final class Log {
        public int id;
        public int lasttime;
        public long time;
    }

    public static final class Level {
        public int level;
        public String name;
        /** The points this level needs. */
        public int integral;
    }

    /** A class (course series): "class" in the API. type 1 video, 2 audio; level is the member level it asks for. */
    public static final class CourseClass {
        public int id;
        public int type;
        public int level;
        public String title;
        public String description;
        public String lecturer;
        public String lecturer_title;
        public String lecturer_intro;
        public int views;
        /** The day it went on sale, yyyy-MM-dd (the newest order). */
        public String created;
        /** The featured class of the Find tab. */
        public boolean central;
        public List<String> text = new ArrayList<>();
        public List<Lesson> lessons = new ArrayList<>();
    }

    /** A lesson of a class: "course" in the API. audition = seconds a non-member may hear (0: none). */
    public static final class Lesson {
        public int id;
        public String title;
        public String description;
        public int timelong;
        public int audition;
        public int views;
        public List<String> text = new ArrayList<>();
        transient CourseClass owner;
    }

    /** An offline sign-up: a request that a person call the user about the given level; it grants nothing. */
    public static final class SignUp {
        public String mobile;
        public String nickname;
        public int level;
        public long time;
    }

    public static final class Banner {
        public String image;
        public int type;
        public String href;
    }

    /** What data.json holds. */
    private static final class Seed {
        List<User> users = new ArrayList<>();
        List<Level> levels = new ArrayList<>();
        List<CourseClass> classes = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        int invite_integral;
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    final List<Level> levels = new ArrayList<>();
    final Map<Integer, CourseClass> classes = new LinkedHashMap<>();
    final Map<Integer, Lesson> lessons = new HashMap<>();
    final List<Banner> banners = new ArrayList<>();
    public final List<SignUp> signups = new ArrayList<>();
    private int nextLogId = 1;

    static State load() throws IOException {
        State state = new State();
        Seed seed;
        try (Reader in = new FileReader("stubs/server/data.json")) {
            seed = new Gson().fromJson(in, Seed.class);
        }
        state.levels.addAll(seed.levels);
        state.banners.addAll(seed.banners);
        state.inviteIntegral = seed.invite_integral;
        for (CourseClass c : seed.classes) {
            state.classes.put(c.id, c);
            for (Lesson lesson : c.lessons) {
                lesson.owner = c;
                state.lessons.put(lesson.id, lesson);
            }
        }
        for (User user : seed.users) {
            state.users.put(user.mobile, user);
            for (Log log : user.log.values()) {
                log.id = state.nextLogId++;
            }
        }
        return state;
    }

    public synchronized User user(String mobile) {
        return users.get(mobile);
    }

    public synchronized User addUser(String mobile) {
        User user = new User();
        user.mobile = mobile;
        user.nickname = mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
        user.created = java.time.LocalDate.now().toString();
        users.put(mobile, user);
        return user;
    }

    /** A fresh random code for this purpose and phone; an SMS gateway would send it, the stand-in logs it. */
    synchronized String newCode(String purpose, String mobile) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        codes.put(purpose + ":" + mobile, code);
        ApiServer.log("SMS to " + mobile + " (" + purpose + "): " + code);
        return code;
    }

    /** The last code sent to this phone for this purpose ("login" or "reset"), as the phone would show it. */
    public synchronized String code(String purpose, String mobile) {
        return codes.get(purpose + ":" + mobile);
    }

    synchronized boolean codeMatches(String purpose, String mobile, String code) {
        return code != null && code.equals(codes.get(purpose + ":" + mobile));
    }

    synchronized void useCode(String purpose, String mobile) {
        codes.remove(purpose + ":" + mobile);
    }

    public synchronized String newToken(User user) {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            token.append((char) ('a' + RANDOM.nextInt(26)));
        }
        tokens.put(token.toString(), user);
        return token.toString();
    }

    public synchronized User userByToken(String token) {
        return tokens.get(token);
    }

    public synchronized CourseClass courseClass(int id) {
        return classes.get(id);
    }

    public synchronized Lesson lesson(int id) {
        return lessons.get(id);
    }

    /** The class a lesson belongs to. */
    public static CourseClass classOf(Lesson lesson) {
        return lesson.owner;
    }

    /** The user's level: the highest whose points the user has (a logged-out user has none). */
    public synchronized Level level(User user) {
        Level found = null;
        for (Level level : levels) {
            if (user != null && user.integral >= level.integral && (found == null || level.level > found.level)) {
                found = level;
            }
        }
        return found;
    }

    /** The level after the user's, or null at the top. */
    public synchronized Level nextLevel(User user) {
        Level mine = level(user);
        Level next = null;
        for (Level level : levels) {
            if ((mine == null || level.level > mine.level) && (next == null || level.level < next.level)) {
                next = level;
            }
        }
        return next;
    }

    /** 1 when the user's level opens the class; 0 for a logged-out user or a lower level. */
    public synchronized int canlearn(User user, CourseClass c) {
        Level level = level(user);
        return level != null && level.level >= c.level ? 1 : 0;
    }

    /** The lesson of the class that the user learned last, or null. */
    public synchronized Lesson lastLearned(User user, CourseClass c) {
        Lesson last = null;
        for (int id : user.log.keySet()) {
            if (lessons.get(id).owner == c) {
                last = lessons.get(id);
            }
        }
        return last;
    }

    /** Records how far the user got in a lesson, now. */
    public synchronized Log learn(User user, Lesson lesson, int lasttime) {
        Log log = user.log.remove(lesson.id);
        if (log == null) {
            log = new Log();
            log.id = nextLogId++;
            lesson.views++;
            lesson.owner.views++;
        }
        log.lasttime = Math.max(0, Math.min(lasttime, lesson.timelong));
        log.time = System.currentTimeMillis();
        user.log.put(lesson.id, log);
        return log;
    }

    /** Points a friend's registration through the invitation link earns the inviter (data.json invite_integral). */
    int inviteIntegral;
    /** Users who asked for their invitation link; the link names a user by place in this list, from 1. */
    private final List<User> inviters = new ArrayList<>();
    /** Each inviter's friends who registered through the link, in that order. */
    final Map<User, List<User>> invited = new HashMap<>();

    synchronized int inviterId(User user) {
        if (!inviters.contains(user)) {
            inviters.add(user);
        }
        return inviters.indexOf(user) + 1;
    }

    synchronized User inviter(int id) {
        return id >= 1 && id <= inviters.size() ? inviters.get(id - 1) : null;
    }

    /** A new user registered through the inviter's link: the inviter is credited the invite points. */
    synchronized User register(User inviter, String mobile) {
        User friend = addUser(mobile);
        inviter.integral += inviteIntegral;
        invited.computeIfAbsent(inviter, u -> new ArrayList<>()).add(friend);
        return friend;
    }

    /** Feedback as sent (POST /feeback). */
    public static final class Feedback {
        public String mobile;
        public String content;
        public long time;
    }

    public final List<Feedback> feedback = new ArrayList<>();
    /** Uploaded pictures by name, as GET /upload/{name} serves them. */
    final Map<String, ApiServer.Raw> uploads = new HashMap<>();

    /** The user's account moves to the new number; the old one is free again. */
    synchronized void changeMobile(User user, String mobile) {
        users.remove(user.mobile);
        user.mobile = mobile;
        users.put(mobile, user);
    }
}
