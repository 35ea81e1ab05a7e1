/*
 * Renders an exception's full printed stack trace, including any causes, as a String.
 */
package com.telvatra.kyxl.core.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常信息处理类
 */
public class ExceptionUtil {

    /**
     * 取得异常的堆栈信息
     * @param e
     * @return 堆栈信息字符串
     */
    public static String ErrMsg(Exception e) {
        StringWriter sw = new StringWriter();
        // A null e throws NullPointerException here.
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
