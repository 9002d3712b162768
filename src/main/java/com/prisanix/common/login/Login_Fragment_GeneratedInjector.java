/*
 * Declares a single method that injects dependencies into a Login_Fragment instance.
 */
package com.prisanix.common.login;

public interface Login_Fragment_GeneratedInjector {
    void injectLogin_Fragment(Login_Fragment Login_Fragment);
}
