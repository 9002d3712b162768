/*
 * Declares the app's Dagger component tree. SingletonC is the root, with ServiceC and
 * ActivityRetainedC beneath it. ActivityRetainedC parents ActivityC and ViewModelC, ActivityC
 * parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. A parent reaches each
 * child through a builder module in its module list; that module names the subcomponent and binds
 * the child's Builder to the matching Hilt builder type. Each component implements the injector
 * interfaces of the Android classes whose lifetime it matches, so a class is injected only from
 * that component and sees bindings from it and its ancestors.
 */
package com.prisanix;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.prisanix.chat.ChatActivity_GeneratedInjector;
import com.prisanix.chat.ChatListFragment_GeneratedInjector;
import com.prisanix.chat.ChatViewModelNew_HiltModules;
import com.prisanix.chat.finduser.FindUserSheet_GeneratedInjector;
import com.prisanix.chat.finduser.FindUserViewModel_HiltModules;
import com.prisanix.chat.messages.MessagesFragment_GeneratedInjector;
import com.prisanix.chat.messages.MessagesViewModel_HiltModules;
import com.prisanix.common.EmployeeListActivity_GeneratedInjector;
import com.prisanix.common.EmployeeListFragment_GeneratedInjector;
import com.prisanix.common.EmployeeMainActivity_GeneratedInjector;
import com.prisanix.common.LoginActivity_GeneratedInjector;
import com.prisanix.common.TimeClock_Fragment_GeneratedInjector;
import com.prisanix.common.activedetails.ActiveDetailsViewModel_HiltModules;
import com.prisanix.common.activedetails.Active_detail_Activity_GeneratedInjector;
import com.prisanix.common.addemployee.EmployeeAddActivity_GeneratedInjector;
import com.prisanix.common.addemployee.EmployeeAddViewModel_HiltModules;
import com.prisanix.common.base_activity.BaseActivityViewModel_HiltModules;
import com.prisanix.common.base_activity.BaseActivity_GeneratedInjector;
import com.prisanix.common.business.InitialWizardActivity_GeneratedInjector;
import com.prisanix.common.business.PickOptionsActivity_GeneratedInjector;
import com.prisanix.common.login.LoginViewModel_HiltModules;
import com.prisanix.common.login.Login_Fragment_GeneratedInjector;
import com.prisanix.common.register.RegisterStep2_Fragment_GeneratedInjector;
import com.prisanix.common.register.RegisterViewModel_HiltModules;
import com.prisanix.di.NetworkModule;
import com.prisanix.di.RepositoryModule;
import com.prisanix.di.SharedPreferencesModule;
import com.prisanix.exit.LogOutActivity_GeneratedInjector;
import com.prisanix.service.FetchAmplifySyncActions_HiltModule;
import com.prisanix.service.FetchEmployerAndEmployeesInfoForSync_HiltModule;
import com.prisanix.service.FetchTeamChatInfoWorker_HiltModule;
import com.prisanix.service.MessagesReceiverService_GeneratedInjector;
import com.prisanix.service.RefreshFeatures_HiltModule;
import com.prisanix.service.RefreshUnreadMessagesCount_HiltModule;
import com.prisanix.service.RunAmplifyActionsWorker_HiltModule;
import com.prisanix.service.SyncEmployerWithAmplifyWorker_HiltModule;
import com.prisanix.service.UpdateRecentlyViewedMsgWorker_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a holder for the nested component and module types.
 */
public final class PrisaNixAppBusiness_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated.
   */
  private PrisaNixAppBusiness_HiltComponents() {
  }

  /**
   * Leaf component for views inside fragments, created from FragmentC. It has no modules of its
   * own, so it offers only its ancestors' bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Extending the Hilt builder type is what lets ViewWithFragmentCBuilderModule expose this
     * builder under that type.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Injects seven fragment and sheet types. FragmentEntryPoint supplies their default view-model
   * factories, and the ViewWithFragment entry point lets views inside these fragments obtain a
   * ViewWithFragmentC builder.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements ChatListFragment_GeneratedInjector, FindUserSheet_GeneratedInjector, MessagesFragment_GeneratedInjector, EmployeeListFragment_GeneratedInjector, TimeClock_Fragment_GeneratedInjector, Login_Fragment_GeneratedInjector, RegisterStep2_Fragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component for views attached directly to an activity, created from ActivityC and carrying
   * no modules.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Supplies view-model instances. Each BindsModule here pairs with a KeyModule of the same view
   * model in ActivityRetainedC, eight on each side, so a new view model needs an entry in both
   * lists. ViewModelFactoriesEntryPoint is how HiltViewModelFactory reaches these bindings.
   */
  @Subcomponent(
      modules = {
          ActiveDetailsViewModel_HiltModules.BindsModule.class, 
          BaseActivityViewModel_HiltModules.BindsModule.class, 
          ChatViewModelNew_HiltModules.BindsModule.class, 
          EmployeeAddViewModel_HiltModules.BindsModule.class, 
          FindUserViewModel_HiltModules.BindsModule.class, 
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class, 
          LoginViewModel_HiltModules.BindsModule.class, 
          MessagesViewModel_HiltModules.BindsModule.class, 
          RegisterViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelCBuilderModule in ActivityRetainedC binds this builder, so view models are created
    // under the retained component rather than under an activity.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * MainActivity2's injector is the one of com.prisanix.common.business, the copy the code uses.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class, 
          HiltWrapper_ActivityModule.class, 
          FragmentCBuilderModule.class, 
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, StartActivity_GeneratedInjector, ChatActivity_GeneratedInjector, EmployeeListActivity_GeneratedInjector, EmployeeMainActivity_GeneratedInjector, LoginActivity_GeneratedInjector, Active_detail_Activity_GeneratedInjector, EmployeeAddActivity_GeneratedInjector, BaseActivity_GeneratedInjector, InitialWizardActivity_GeneratedInjector, com.prisanix.common.business.MainActivity2_GeneratedInjector, PickOptionsActivity_GeneratedInjector, LogOutActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // The enclosing ActivityC injects thirteen activity types and builds FragmentC and ViewC
    // through its two builder modules. It is a child of ActivityRetainedC, so each activity
    // instance gets a fresh component while it still sees retained bindings.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActiveDetailsViewModel_HiltModules.KeyModule.class, 
          BaseActivityViewModel_HiltModules.KeyModule.class, 
          ChatViewModelNew_HiltModules.KeyModule.class, 
          EmployeeAddViewModel_HiltModules.KeyModule.class, 
          FindUserViewModel_HiltModules.KeyModule.class, 
          LoginViewModel_HiltModules.KeyModule.class, 
          MessagesViewModel_HiltModules.KeyModule.class, 
          RegisterViewModel_HiltModules.KeyModule.class, 
          HiltWrapper_SavedStateHandleModule.class, 
          ActivityCBuilderModule.class, 
          ViewModelCBuilderModule.class, 
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Hilt's activity-retained manager requests this builder through the entry point that
    // SingletonC implements.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects the two services, EzFirebaseMessagingService and MessagesReceiverService. It has no
   * modules, so services see only singleton bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements EzFirebaseMessagingService_GeneratedInjector, MessagesReceiverService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentManager obtains this builder through the entry point that SingletonC
     * implements.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class, 
          ActivityRetainedCBuilderModule.class, 
          ServiceCBuilderModule.class, 
          FetchAmplifySyncActions_HiltModule.class, 
          FetchEmployerAndEmployeesInfoForSync_HiltModule.class, 
          FetchTeamChatInfoWorker_HiltModule.class, 
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, 
          RefreshFeatures_HiltModule.class, 
          RefreshUnreadMessagesCount_HiltModule.class, 
          RunAmplifyActionsWorker_HiltModule.class, 
          HiltWrapper_WorkerFactoryModule.class, 
          UpdateRecentlyViewedMsgWorker_HiltModule.class, 
          SyncEmployerWithAmplifyWorker_HiltModule.class, 
          NetworkModule.class, 
          RepositoryModule.class, 
          SharedPreferencesModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements PrisaNixAppBusiness_GeneratedInjector, 
      FragmentGetContextFix.FragmentGetContextFixEntryPoint, 
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, 
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Listed in FragmentC's modules; its subcomponents entry makes ViewWithFragmentC a child of
   * FragmentC.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the concrete builder as the Hilt builder type that the view-with-fragment entry
     * point returns.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Listed in ActivityC's modules, so fragments get their component from the activity that hosts
   * them.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Lets Hilt request a FragmentComponentBuilder without knowing about FragmentC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Listed in ActivityC's modules; this makes ViewC a sibling of FragmentC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Maps ViewC's builder to the Hilt type that views use to request their component.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed in ActivityRetainedC's modules; its subcomponents entry attaches ViewModelC there.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory builds ViewModelC through this bound builder type.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Listed in ActivityRetainedC's modules, so every ActivityC is created beneath the retained
   * component.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Without this binding, ActivityComponentBuilderEntryPoint would have no builder to return.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Listed in SingletonC's modules; its subcomponents entry makes ActivityRetainedC a direct child
   * of the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the builder returned through SingletonC's activity-retained builder entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Listed in SingletonC's modules, so services get their component straight from the root.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Exposes the builder returned by ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
