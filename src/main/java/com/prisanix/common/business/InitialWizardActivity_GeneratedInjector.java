/*
 * Injection entry point that receives an InitialWizardActivity to fill in its dependencies.
 */
package com.prisanix.common.business;

public interface InitialWizardActivity_GeneratedInjector {
  void injectInitialWizardActivity(InitialWizardActivity initialWizardActivity);
}
