/*
 * Declares the hook that injects dependencies into RegisterStep2_Fragment instances.
 */
package com.prisanix.common.register;

public interface RegisterStep2_Fragment_GeneratedInjector {
    void injectRegisterStep2_Fragment(RegisterStep2_Fragment registerStep2_Fragment);
}
