package com.prisanix.repository.aws

import com.amplifyframework.datastore.generated.model.User

/**
 * Both null and empty employeeId count as missing.
 */
internal val userWithoutEmployeeId: (user: User) -> Boolean = {
    // true for users that do not have an employee id yet
    it.employeeId.isNullOrEmpty()
}
