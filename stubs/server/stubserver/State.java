// State of the API stand-in (see ApiServer): users, codes and tokens, seeded from stubs/server/data.json.
package stubserver;

import com.google.gson.Gson;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class State {

    public static final class User {
        public String mobile;
        public String password;
        public String nickname;
    }

    /** What data.json holds. */
    private static final class Seed {
        List<User> users = new ArrayList<>();
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();

    static State load() throws IOException {
        State state = new State();
        try (Reader in = new FileReader("stubs/server/data.json")) {
            for (User user : new Gson().fromJson(in, Seed.class).users) {
                state.users.put(user.mobile, user);
            }
        }
        return state;
    }

    public synchronized User user(String mobile) {
        return users.get(mobile);
    }

    synchronized User addUser(String mobile) {
        User user = new User();
        user.mobile = mobile;
        user.nickname = mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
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

    synchronized String newToken(User user) {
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
}
