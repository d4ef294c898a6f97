/*
 * Carries the outcome of an SDK-side check as an immutable status and message; valueOf copies both
 * from a TPDResponseStatus constant, and isSuccess compares against SUCCESS's code, so any other
 * number, gateway codes included, reads as failure.
 */
package tech.velreto.tpdirect.dto;

import tech.velreto.tpdirect.constant.TPDResponseStatus;

/**
 * A status and message pair; status 0 is success.
 */
public class TPDResultDto {
    private final int status;
    private final String msg;

    public TPDResultDto(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public static TPDResultDto valueOf(TPDResponseStatus responseStatus) {
        return new TPDResultDto(responseStatus.getStatus(), responseStatus.getMsg());
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return status == TPDResponseStatus.SUCCESS.getStatus();
    }

    @Override
    public String toString() {
        return "TPDResultDto{status=" + status + ", msg='" + msg + "'}";
    }
}
