package com.prisanix.common.addemployee;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Written by hand in the style dagger-compiler generates: EmployeeAddViewModel is Kotlin, compiled
 * by kotlinc before javac, so dagger does not generate this factory itself.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class EmployeeAddViewModel_Factory implements Factory<EmployeeAddViewModel> {
    private final Provider<Application> applicationProvider;

    public EmployeeAddViewModel_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    // Each call asks the provider again and builds a new EmployeeAddViewModel.
    @Override
    public EmployeeAddViewModel get() {
        return newInstance(applicationProvider.get());
    }

    public static EmployeeAddViewModel_Factory create(Provider<Application> applicationProvider) {
        return new EmployeeAddViewModel_Factory(applicationProvider);
    }

    public static EmployeeAddViewModel newInstance(Application application) {
        return new EmployeeAddViewModel(application);
    }
}
