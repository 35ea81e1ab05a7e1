/*
 * Calls aaa.main with an empty argument array and passes if it returns without throwing.
 */
package com.telvatra.kyxl.core;

import org.junit.Test;

public class AaaTest {

    @Test
    public void emptyEntryPointReturns() {
        aaa.main(new String[0]);
    }
}
