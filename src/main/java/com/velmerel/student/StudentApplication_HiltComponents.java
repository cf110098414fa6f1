/*
 * Declares the dependency-injection component tree for the student application as nested Dagger
 * components plus the modules that link each parent to its children. SingletonC is the only root
 * @Component. Through the builder modules it parents ActivityRetainedC and ServiceC;
 * ActivityRetainedC parents ActivityC and ViewModelC, ActivityC parents FragmentC and ViewC, and
 * FragmentC parents ViewWithFragmentC. A child can only be built from an existing parent and sees
 * every binding its ancestors hold, so root bindings such as ApiModule reach every descendant.
 * Hilt's runtime managers reach each child through an entry-point interface that the parent
 * implements, which returns the generic builder type bound below. The injector interfaces on
 * SingletonC, ActivityC and FragmentC decide which application, activity and fragment classes
 * these components can inject.
 */
package com.velmerel.student;

import com.velmerel.student.ace.AboutAceBottomSheetDialog_GeneratedInjector;
import com.velmerel.student.ace.AceCameraFragment_GeneratedInjector;
import com.velmerel.student.ace.AceCropFragment_GeneratedInjector;
import com.velmerel.student.ace.AceFeedbackDialog_GeneratedInjector;
import com.velmerel.student.ace.AceFragment_GeneratedInjector;
import com.velmerel.student.ace.AcePdfFragment_GeneratedInjector;
import com.velmerel.student.ace.AceViewModel_HiltModules;
import com.velmerel.student.api.ApiModule;
import com.velmerel.student.ask.AskFragment_GeneratedInjector;
import com.velmerel.student.ask.AskQuestionFragmentV1_GeneratedInjector;
import com.velmerel.student.ask.AskQuestionTipsBottomSheetDialog_GeneratedInjector;
import com.velmerel.student.ask.AskViewModel_HiltModules;
import com.velmerel.student.ask.NewQuestionCameraDialog_GeneratedInjector;
import com.velmerel.student.ask.NewQuestionCropDialog_GeneratedInjector;
import com.velmerel.student.ask.NewQuestionViewModel_HiltModules;
import com.velmerel.student.ask.QuestionFragmentV1_GeneratedInjector;
import com.velmerel.student.bootcamp.BootcampOverviewFragment_GeneratedInjector;
import com.velmerel.student.bootcamp.BootcampPlaylistFragment_GeneratedInjector;
import com.velmerel.student.bootcamp.BootcampVideoFragment_GeneratedInjector;
import com.velmerel.student.bootcamp.BootcampViewModel_HiltModules;
import com.velmerel.student.bootcamp.BootcampsFragment_GeneratedInjector;
import com.velmerel.student.general.CropperCameraDialog_GeneratedInjector;
import com.velmerel.student.general.CropperCameraFragment_GeneratedInjector;
import com.velmerel.student.general.CropperCropDialog_GeneratedInjector;
import com.velmerel.student.general.CropperCropFragment_GeneratedInjector;
import com.velmerel.student.general.FeedbackPromptBottomSheetDialog_GeneratedInjector;
import com.velmerel.student.general.PdfViewerFragment_GeneratedInjector;
import com.velmerel.student.general.VideoPlayerFragment_GeneratedInjector;
import com.velmerel.student.hub.HubFragment_GeneratedInjector;
import com.velmerel.student.hub.HubViewModel_HiltModules;
import com.velmerel.student.library.HomeFragment_GeneratedInjector;
import com.velmerel.student.library.LibraryViewModel_HiltModules;
import com.velmerel.student.login.ForgotFragmentV1_GeneratedInjector;
import com.velmerel.student.login.LogInFragmentV1_GeneratedInjector;
import com.velmerel.student.login.LoginModalDialog_GeneratedInjector;
import com.velmerel.student.login.LoginViewModel_HiltModules;
import com.velmerel.student.login.SignUpFragmentV1_GeneratedInjector;
import com.velmerel.student.onboard.OnboardingFragment_GeneratedInjector;
import com.velmerel.student.profile.CancelReasonFragment_GeneratedInjector;
import com.velmerel.student.profile.CancelSubscriptionFragment_GeneratedInjector;
import com.velmerel.student.profile.DeleteAccountFragment_GeneratedInjector;
import com.velmerel.student.profile.EditProfileFragment_GeneratedInjector;
import com.velmerel.student.profile.EditTelephoneFragment_GeneratedInjector;
import com.velmerel.student.profile.ManageSubFragment_GeneratedInjector;
import com.velmerel.student.profile.ProfileFragment_GeneratedInjector;
import com.velmerel.student.profile.ProfileViewModel_HiltModules;
import com.velmerel.student.profile.PublicProfileFragment_GeneratedInjector;
import com.velmerel.student.profile.PublicProfileViewModel_HiltModules;
import com.velmerel.student.profile.SelectSubjectsOfInterestFragment_GeneratedInjector;
import com.velmerel.student.snapsolve.NoResultsFragment_GeneratedInjector;
import com.velmerel.student.snapsolve.ResultsFragment_GeneratedInjector;
import com.velmerel.student.snapsolve.SnapAskQuestionFragmentV1_GeneratedInjector;
import com.velmerel.student.snapsolve.SnapCropFragment_GeneratedInjector;
import com.velmerel.student.snapsolve.SnapPdfFragment_GeneratedInjector;
import com.velmerel.student.snapsolve.SnapQuestionFragmentV1_GeneratedInjector;
import com.velmerel.student.snapsolve.SnapsolveFragment_GeneratedInjector;
import com.velmerel.student.snapsolve.SnapsolveViewModel_HiltModules;
import com.velmerel.student.textbooks.BookFragment_GeneratedInjector;
import com.velmerel.student.textbooks.ChapterFragment_GeneratedInjector;
import com.velmerel.student.textbooks.SearchAskQuestionFragmentV1_GeneratedInjector;
import com.velmerel.student.textbooks.SearchCameraDialog_GeneratedInjector;
import com.velmerel.student.textbooks.SearchCropDialog_GeneratedInjector;
import com.velmerel.student.textbooks.SearchFragment_GeneratedInjector;
import com.velmerel.student.textbooks.TextbookQuestionFragmentV1_GeneratedInjector;
import com.velmerel.student.textbooks.TextbooksFragment_GeneratedInjector;
import com.velmerel.student.textbooks.TextbooksViewModel_HiltModules;
import com.velmerel.student.tutorial.UpgradeTutorialDialog_GeneratedInjector;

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

/**
 * A collection of components that are generated by Hilt.
 */
public final class StudentApplication_HiltComponents {
  /**
   * Private and empty, so the outer class is never instantiated. It only groups the component and
   * module types as a namespace, and Dagger reads those types through their annotations rather
   * than through any instance of this class.
   */
  private StudentApplication_HiltComponents() { }
  /**
   * A component whose lifetime is the life of the application.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ApiModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements StudentApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Builder for {@link ServiceC}.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity retained object.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AceViewModel_HiltModules.KeyModule.class,
          AskViewModel_HiltModules.KeyModule.class,
          BootcampViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HubViewModel_HiltModules.KeyModule.class,
          LibraryViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          NewQuestionViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          PublicProfileViewModel_HiltModules.KeyModule.class,
          SnapsolveViewModel_HiltModules.KeyModule.class,
          TextbooksViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Builder for {@link ActivityRetainedC}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Builder for {@link ActivityC}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the ViewModel scoped object.
   */
  @Subcomponent(
      modules = {
          AceViewModel_HiltModules.BindsModule.class,
          AskViewModel_HiltModules.BindsModule.class,
          BootcampViewModel_HiltModules.BindsModule.class,
          HubViewModel_HiltModules.BindsModule.class,
          LibraryViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          NewQuestionViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          PublicProfileViewModel_HiltModules.BindsModule.class,
          SnapsolveViewModel_HiltModules.BindsModule.class,
          TextbooksViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Builder for {@link ViewModelC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements BaseFragment_GeneratedInjector,
      LauncherFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      MainStartingFragment_GeneratedInjector,
      NavStartingFragment_GeneratedInjector,
      RootFragment_GeneratedInjector,
      AboutAceBottomSheetDialog_GeneratedInjector,
      AceCameraFragment_GeneratedInjector,
      AceCropFragment_GeneratedInjector,
      AceFeedbackDialog_GeneratedInjector,
      AceFragment_GeneratedInjector,
      AcePdfFragment_GeneratedInjector,
      AskFragment_GeneratedInjector,
      AskQuestionFragmentV1_GeneratedInjector,
      AskQuestionTipsBottomSheetDialog_GeneratedInjector,
      NewQuestionCameraDialog_GeneratedInjector,
      NewQuestionCropDialog_GeneratedInjector,
      QuestionFragmentV1_GeneratedInjector,
      BootcampOverviewFragment_GeneratedInjector,
      BootcampPlaylistFragment_GeneratedInjector,
      BootcampVideoFragment_GeneratedInjector,
      BootcampsFragment_GeneratedInjector,
      CropperCameraDialog_GeneratedInjector,
      CropperCameraFragment_GeneratedInjector,
      CropperCropDialog_GeneratedInjector,
      CropperCropFragment_GeneratedInjector,
      FeedbackPromptBottomSheetDialog_GeneratedInjector,
      PdfViewerFragment_GeneratedInjector,
      VideoPlayerFragment_GeneratedInjector,
      HubFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      ForgotFragmentV1_GeneratedInjector,
      LogInFragmentV1_GeneratedInjector,
      LoginModalDialog_GeneratedInjector,
      SignUpFragmentV1_GeneratedInjector,
      OnboardingFragment_GeneratedInjector,
      CancelReasonFragment_GeneratedInjector,
      CancelSubscriptionFragment_GeneratedInjector,
      DeleteAccountFragment_GeneratedInjector,
      EditProfileFragment_GeneratedInjector,
      EditTelephoneFragment_GeneratedInjector,
      ManageSubFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      PublicProfileFragment_GeneratedInjector,
      SelectSubjectsOfInterestFragment_GeneratedInjector,
      NoResultsFragment_GeneratedInjector,
      ResultsFragment_GeneratedInjector,
      SnapAskQuestionFragmentV1_GeneratedInjector,
      SnapCropFragment_GeneratedInjector,
      SnapPdfFragment_GeneratedInjector,
      SnapQuestionFragmentV1_GeneratedInjector,
      SnapsolveFragment_GeneratedInjector,
      BookFragment_GeneratedInjector,
      ChapterFragment_GeneratedInjector,
      SearchAskQuestionFragmentV1_GeneratedInjector,
      SearchCameraDialog_GeneratedInjector,
      SearchCropDialog_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      TextbookQuestionFragmentV1_GeneratedInjector,
      TextbooksFragment_GeneratedInjector,
      UpgradeTutorialDialog_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Builder for {@link FragmentC}.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the view.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Builder for {@link ViewC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment's view.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder for {@link ViewWithFragmentC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A module to allow us to use the {@link ViewWithFragmentC.Builder}.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * A module to allow us to use the {@link FragmentC.Builder}.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * FragmentCBuilderModule appears in ActivityC's module list, so FragmentC is a child of the
     * activity component. It can therefore use the activity bindings from
     * HiltWrapper_ActivityModule and the DefaultViewModelFactories activity module. This binding
     * exposes FragmentC.Builder as FragmentComponentBuilder, the type returned by
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint on ActivityC. Each builder
     * obtained this way creates a FragmentC that shares the same ActivityC parent. FragmentC is
     * the component implementing every fragment and dialog injector interface listed on it.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * A module to allow us to use the {@link ViewC.Builder}.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Also installed by ActivityC, so ViewC is a second child of the activity component, beside
     * FragmentC rather than under it. ViewC declares no modules and no scope of its own.
     * Everything it provides therefore comes from ActivityC and that component's ancestors. This
     * binding exposes ViewC.Builder as ViewComponentBuilder, the type returned by
     * ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC. If the module were removed
     * from ActivityC, that entry point would lose its binding.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * A module to allow us to use the {@link ViewModelC.Builder}.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Installed by ActivityRetainedC, not ActivityC, so a ViewModelC hangs from the retained
     * component and not from any single activity component. It inherits the lifecycle and
     * SavedStateHandle bindings installed there. ViewModelC carries the per-ViewModel BindsModule
     * classes, while the matching KeyModule classes live in ActivityRetainedC.
     * HiltViewModelFactory.ViewModelFactoriesEntryPoint on ViewModelC is how the factory reads the
     * resulting bindings. ActivityC and FragmentC both descend from ActivityRetainedC, so they
     * inherit this ViewModelComponentBuilder binding and can reach it through the factory entry
     * points they implement.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * A module to allow us to use the {@link ActivityC.Builder}.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * A module to allow us to use the {@link ActivityRetainedC.Builder}.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Installed directly in SingletonC, which makes ActivityRetainedC a child of the root. It
     * thereby gains ApiModule, ApplicationContextModule and the FragmentGetContextFix module
     * bindings. SingletonC implements the entry point from
     * HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
     * whose builder type this method supplies. Every activity, fragment, view and ViewModel
     * component in the tree descends from a component built with this builder. Removing the module
     * would cut all of them off from the singleton graph.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * A module to allow us to use the {@link ServiceC.Builder}.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * ServiceC is the second child of SingletonC and declares no modules of its own, so a service
     * component offers only what it inherits from the singleton graph. SingletonC hands out the
     * ServiceComponentBuilder bound here through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint. ServiceC sits beside
     * ActivityRetainedC rather than under it. As a result, no binding installed in the activity,
     * fragment, view or ViewModel components is visible to a service.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
