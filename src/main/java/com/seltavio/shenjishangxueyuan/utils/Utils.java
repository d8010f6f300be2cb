package com.seltavio.shenjishangxueyuan.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.NetworkInterface;
import java.net.SocketException;

public class Utils {

    /**
     * The Wi-Fi MAC as "aa:bb:cc:dd:ee:ff", or "02:00:00:00:00:00", the value Android gives when
     * the address is hidden.
     */
    public static String getMacAddress() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac != null) {
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * The code of an API reply, its "error" field: 0 on success, 10004 when the login has expired
     * and so on; -1 when the reply is not JSON or carries no code.
     */
    public static int replyCode(String reply) {
        try {
            JsonObject body = new Gson().fromJson(reply, JsonObject.class);
            return body != null && body.has("error") ? body.get("error").getAsInt() : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
