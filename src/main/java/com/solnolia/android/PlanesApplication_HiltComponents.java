/*
 * Defines the Dagger component tree for the app. SingletonC is the root, and nested subcomponents
 * cover services, activity-retained state, activities, view models, views, fragments and views
 * inside fragments. Each builder module attaches one subcomponent to the component that lists it.
 * It also binds that subcomponent's Builder to the matching Hilt builder interface, so Hilt's
 * managers can create children without naming these classes. The tree runs from SingletonC to
 * ServiceC and ActivityRetainedC. From ActivityRetainedC it runs to ActivityC and ViewModelC, from
 * ActivityC to FragmentC and ViewC, and from FragmentC to ViewWithFragmentC.
 */
package com.solnolia.android;

import com.solnolia.android.di.DataStoreModule;
import com.solnolia.android.di.MultiplayerRoundModule;
import com.solnolia.android.di.PlaneRoundModule;
import com.solnolia.android.di.RetrofitModule;
import com.solnolia.android.di.RoomModule;
import com.solnolia.android.di.VideoRepositoryModule;
import com.solnolia.android.screens.chat.ChatUserListViewModel_HiltModules;
import com.solnolia.android.screens.conversation.ConversationViewModel_HiltModules;
import com.solnolia.android.screens.createmultiplayergame.CreateViewModel_HiltModules;
import com.solnolia.android.screens.login.LoginViewModel_HiltModules;
import com.solnolia.android.screens.multiplayergame.ComputerGridViewModelMultiPlayer_HiltModules;
import com.solnolia.android.screens.multiplayergame.GameStatsViewModelMultiPlayer_HiltModules;
import com.solnolia.android.screens.multiplayergame.PlayerGridViewModelMultiPlayer_HiltModules;
import com.solnolia.android.screens.norobot.NoRobotViewModel_HiltModules;
import com.solnolia.android.screens.preferences.PreferencesViewModel_HiltModules;
import com.solnolia.android.screens.register.RegisterViewModel_HiltModules;
import com.solnolia.android.screens.singleplayergame.ComputerGridViewModelSinglePlayer_HiltModules;
import com.solnolia.android.screens.singleplayergame.GameStatsViewModelSinglePlayer_HiltModules;
import com.solnolia.android.screens.singleplayergame.PlayerGridViewModelSinglePlayer_HiltModules;
import com.solnolia.android.screens.splash.SplashScreenViewModel_HiltModules;
import com.solnolia.android.screens.video.VideoViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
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
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class PlanesApplication_HiltComponents {
  /**
   * Only the nested types are used; the private constructor keeps this holder class from being
   * instantiated.
   */
  private PlanesApplication_HiltComponents() {
  }

  /**
   * Listing ServiceC under subcomponents makes it a child of whichever component includes this
   * module, here SingletonC.
   */
  @dagger.Module(
      subcomponents = PlanesApplication_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(PlanesApplication_HiltComponents.ServiceC.Builder builder);
  }

  @dagger.Module(
      subcomponents = PlanesApplication_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Lets the activity-retained manager obtain a builder through the generic Hilt type, since
     * SingletonC exposes that builder through an entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        PlanesApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  @dagger.Module(
      subcomponents = PlanesApplication_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC includes this module, so each activity component is built from inside an
     * activity-retained component and sees its bindings.
     */
    @Binds
    ActivityComponentBuilder bind(PlanesApplication_HiltComponents.ActivityC.Builder builder);
  }

  @dagger.Module(
      subcomponents = PlanesApplication_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * View model components hang off ActivityRetainedC too, so view models can reach
     * activity-retained and singleton bindings but not activity ones.
     */
    @Binds
    ViewModelComponentBuilder bind(PlanesApplication_HiltComponents.ViewModelC.Builder builder);
  }

  @dagger.Module(
      subcomponents = PlanesApplication_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(PlanesApplication_HiltComponents.ViewC.Builder builder);
  }

  @dagger.Module(
      subcomponents = PlanesApplication_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(PlanesApplication_HiltComponents.FragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = PlanesApplication_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(PlanesApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * With no modules of its own, ServiceC resolves everything from SingletonC's modules.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Dagger implements this builder from the methods inherited from the Hilt builder interface;
     * the same holds for every Builder below.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * The 15 view model key modules listed here pair one-to-one with the 15 binds modules in
   * ViewModelC. Keys are registered at this level and instances are supplied in ViewModelC, so
   * both lists must name the same view models. The lifecycle and SavedStateHandle modules make
   * those types available to the view model components below.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ChatUserListViewModel_HiltModules.KeyModule.class,
          ComputerGridViewModelMultiPlayer_HiltModules.KeyModule.class,
          ComputerGridViewModelSinglePlayer_HiltModules.KeyModule.class,
          ConversationViewModel_HiltModules.KeyModule.class,
          CreateViewModel_HiltModules.KeyModule.class,
          GameStatsViewModelMultiPlayer_HiltModules.KeyModule.class,
          GameStatsViewModelSinglePlayer_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          NoRobotViewModel_HiltModules.KeyModule.class,
          PlayerGridViewModelMultiPlayer_HiltModules.KeyModule.class,
          PlayerGridViewModelSinglePlayer_HiltModules.KeyModule.class,
          PreferencesViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          SplashScreenViewModel_HiltModules.KeyModule.class,
          VideoViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Built through the ActivityRetainedComponentBuilder binding above; ActivityRetainedC also
    // exposes the activity builder and retained lifecycle through the entry-point interfaces it
    // implements.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Implementing MainActivity_GeneratedInjector means injectMainActivity runs here. The round
   * interfaces that MainActivity_MembersInjector needs must be bound in this component or one of
   * its ancestors; none of ActivityC's own modules are round modules.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // The entry points on ActivityC give Hilt access to view model factories and to the fragment
    // and view builders that FragmentCBuilderModule and ViewCBuilderModule bind.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * HiltViewModelFactory reaches the binds modules through the ViewModelFactoriesEntryPoint that
   * ViewModelC implements; a view model missing here cannot be created even if its key is
   * registered.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ChatUserListViewModel_HiltModules.BindsModule.class,
          ComputerGridViewModelMultiPlayer_HiltModules.BindsModule.class,
          ComputerGridViewModelSinglePlayer_HiltModules.BindsModule.class,
          ConversationViewModel_HiltModules.BindsModule.class,
          CreateViewModel_HiltModules.BindsModule.class,
          GameStatsViewModelMultiPlayer_HiltModules.BindsModule.class,
          GameStatsViewModelSinglePlayer_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          NoRobotViewModel_HiltModules.BindsModule.class,
          PlayerGridViewModelMultiPlayer_HiltModules.BindsModule.class,
          PlayerGridViewModelSinglePlayer_HiltModules.BindsModule.class,
          PreferencesViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          SplashScreenViewModel_HiltModules.BindsModule.class,
          VideoViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelC carries no scope annotation in this file, so only bindings of its unscoped
    // modules are resolved here and no instance is cached at this level.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with no modules, so views see activity, activity-retained and singleton
   * bindings only.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * FragmentC adds only the builder module for views inside fragments; its
   * DefaultViewModelFactories.FragmentEntryPoint gives fragments the same view model factory route
   * activities get.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Deepest level of the tree; it sees FragmentC's bindings and everything above, but adds none.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DataStoreModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MultiplayerRoundModule.class,
          PlaneRoundModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          RetrofitModule.class,
          RoomModule.class,
          VideoRepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements PlanesApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
