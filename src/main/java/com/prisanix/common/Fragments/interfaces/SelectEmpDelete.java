/*
 * Declares a callback that passes a string id for deletion.
 */
package com.prisanix.common.Fragments.interfaces;

public interface SelectEmpDelete {
    void selectEmpDelete(String id);
}
