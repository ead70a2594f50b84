/* Stand-in for the platform's random utility (outside code): random text of a given length from java.security.SecureRandom. */
package com.yqbsoft.laser.service.tool.util;

import java.security.SecureRandom;

public class RandomUtils {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String DIGITS = "0123456789";
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /** type 0: digits, 1: letters, else letters and digits */
    public static String generateRandom(int length, int type) {
        String chars = 0 == type ? DIGITS : 1 == type ? LETTERS : LETTERS + DIGITS;
        StringBuilder random = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            random.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return random.toString();
    }
}
