/* Stand-in for the platform's Base64 codec (outside code), on java.util.Base64. */
package com.yqbsoft.laser.service.tool.codec;

public class Base64 {
    public static byte[] encodeBase64(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }

    public static String encodeBase64String(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
