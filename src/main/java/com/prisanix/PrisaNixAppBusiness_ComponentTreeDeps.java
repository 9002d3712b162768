/*
 * Empty final class with no members or behaviour of its own.
 */
package com.prisanix;

public final class PrisaNixAppBusiness_ComponentTreeDeps {
}
