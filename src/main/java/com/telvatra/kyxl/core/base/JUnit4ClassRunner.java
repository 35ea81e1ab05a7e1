/*
 * A JUnit 4 runner that only hands the test class to Spring's SpringJUnit4ClassRunner and adds no
 * behavior of its own.
 */
package com.telvatra.kyxl.core.base;

import org.junit.runners.model.InitializationError;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * 运行单元测试用例
 *
 */
public class JUnit4ClassRunner extends SpringJUnit4ClassRunner {
    public JUnit4ClassRunner(final Class<?> clazz) throws InitializationError {
        super(clazz);
    }
}
