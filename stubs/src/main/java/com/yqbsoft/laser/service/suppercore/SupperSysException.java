/* Stand-in for the platform's system exception (outside code). */
package com.yqbsoft.laser.service.suppercore;

public class SupperSysException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    private final String errCode;

    public SupperSysException(String errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public String getErrCode() {
        return errCode;
    }
}
