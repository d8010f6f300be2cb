/*
 * Extends Robolectric's runner so that the stubserver package is loaded by the ordinary class
 * loader, not by each test's instrumented sandbox loader. All tests in one JVM therefore share the
 * same server and State objects.
 */
package com.seltavio.shenjishangxueyuan;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** Robolectric, with the API stand-in (package stubserver) loaded once per JVM, outside the sandboxes. */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver").build();
    }
}
