package com.seltavio.shenjishangxueyuan.utils;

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
}
