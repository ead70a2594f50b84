/* Stand-in for the platform's MD5 utility (outside code): hex MD5 through commons-codec; the salted form hashes the text with a fixed salt appended. */
package com.yqbsoft.laser.service.tool.util;

import org.apache.commons.codec.digest.DigestUtils;

public class MD5Util {
    private static final String SALT = "{laser}";

    public static String MD5(String text) {
        return null == text ? null : DigestUtils.md5Hex(text);
    }

    public static String saltMD5(String text) {
        return null == text ? null : DigestUtils.md5Hex(text + SALT);
    }
}
