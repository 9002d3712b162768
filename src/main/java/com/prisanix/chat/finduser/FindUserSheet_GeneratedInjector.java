package com.prisanix.chat.finduser;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import javax.annotation.processing.Generated;

@OriginatingElement(
    topLevelClass = FindUserSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.InjectorEntryPointGenerator")
public interface FindUserSheet_GeneratedInjector {
  void injectFindUserSheet(FindUserSheet findUserSheet);
}
