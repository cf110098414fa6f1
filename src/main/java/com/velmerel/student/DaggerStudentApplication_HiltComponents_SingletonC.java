/*
 * Builds the app's dependency graph as a tree of nested components. Builder creates one
 * application-wide component, and each child component (retained activity, activity, view model,
 * fragment, view, view inside a fragment, service) is made by its own builder and keeps references
 * to all of its ancestors. The application-wide component holds lazily built single instances of
 * network clients, Retrofit services, data sources, a local database with its DAOs, and search
 * indexes. In each component, one SwitchingProvider class maps an integer id to the factory call
 * for each binding. View models are built fresh on every request and receive those shared
 * instances plus new repositories, while the member-injection methods are all empty.
 */
package com.velmerel.student;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.algolia.search.client.ClientSearch;
import com.algolia.search.client.Index;
import com.apollographql.apollo3.ApolloClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.velmerel.student.ace.AboutAceBottomSheetDialog;
import com.velmerel.student.ace.AceCameraFragment;
import com.velmerel.student.ace.AceCropFragment;
import com.velmerel.student.ace.AceFeedbackDialog;
import com.velmerel.student.ace.AceFragment;
import com.velmerel.student.ace.AcePdfFragment;
import com.velmerel.student.ace.AceViewModel;
import com.velmerel.student.ace.AceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmerel.student.api.AceAPIDataSource;
import com.velmerel.student.api.AceAPIInterceptor;
import com.velmerel.student.api.AceAPIService;
import com.velmerel.student.api.ApiModule_ProvideAceAPIInterceptorFactory;
import com.velmerel.student.api.ApiModule_ProvideAceAPIRetrofitFactory;
import com.velmerel.student.api.ApiModule_ProvideAceAPIServiceFactory;
import com.velmerel.student.api.ApiModule_ProvideAlgoliaClientSearchFactory;
import com.velmerel.student.api.ApiModule_ProvideApiServiceFactory;
import com.velmerel.student.api.ApiModule_ProvideApolloClientFactory;
import com.velmerel.student.api.ApiModule_ProvideAuthenticationInterceptorFactory;
import com.velmerel.student.api.ApiModule_ProvideBookClientSearchFactory;
import com.velmerel.student.api.ApiModule_ProvideBookMinifiedDaoFactory;
import com.velmerel.student.api.ApiModule_ProvideMathPixAPIServiceFactory;
import com.velmerel.student.api.ApiModule_ProvideMathPixInterceptorFactory;
import com.velmerel.student.api.ApiModule_ProvideMathPixRetrofitFactory;
import com.velmerel.student.api.ApiModule_ProvideVelmerelAPIInterceptorFactory;
import com.velmerel.student.api.ApiModule_ProvideVelmerelAPIRetrofitFactory;
import com.velmerel.student.api.ApiModule_ProvideVelmerelAPIServiceFactory;
import com.velmerel.student.api.ApiModule_ProvideVelmerelRetrofitFactory;
import com.velmerel.student.api.ApiModule_ProvideSchoolClientSearchFactory;
import com.velmerel.student.api.ApiModule_ProvideSearchQueryDaoFactory;
import com.velmerel.student.api.ApiModule_ProvideTextbookSystemDatabaseFactory;
import com.velmerel.student.api.ApiModule_ProvidesAceAPIDataSourceFactory;
import com.velmerel.student.api.ApiModule_ProvidesAceAPIOkHttpClientFactory;
import com.velmerel.student.api.ApiModule_ProvidesApolloOkHttpClientFactory;
import com.velmerel.student.api.ApiModule_ProvidesAuthDataSourceFactory;
import com.velmerel.student.api.ApiModule_ProvidesDefaultOkHttpClientFactory;
import com.velmerel.student.api.ApiModule_ProvidesHttpLoggingInterceptorFactory;
import com.velmerel.student.api.ApiModule_ProvidesMathPixDataSourceFactory;
import com.velmerel.student.api.ApiModule_ProvidesMathPixOkHttpClientFactory;
import com.velmerel.student.api.ApiModule_ProvidesVelmerelAPIDataSourceFactory;
import com.velmerel.student.api.ApiModule_ProvidesVelmerelAPIOkHttpClientFactory;
import com.velmerel.student.api.MathPixDataSource;
import com.velmerel.student.api.MathPixInterceptor;
import com.velmerel.student.api.MathPixService;
import com.velmerel.student.api.VelmerelAPIDataSource;
import com.velmerel.student.api.VelmerelAPIInterceptor;
import com.velmerel.student.api.VelmerelAPIService;
import com.velmerel.student.ask.AskFragment;
import com.velmerel.student.ask.AskQuestionFragmentV1;
import com.velmerel.student.ask.AskQuestionTipsBottomSheetDialog;
import com.velmerel.student.ask.AskViewModel;
import com.velmerel.student.ask.AskViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmerel.student.ask.NewQuestionCameraDialog;
import com.velmerel.student.ask.NewQuestionCropDialog;
import com.velmerel.student.ask.NewQuestionViewModel;
import com.velmerel.student.ask.NewQuestionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmerel.student.ask.QuestionFragmentV1;
import com.velmerel.student.authentication.AuthDataSource;
import com.velmerel.student.authentication.AuthService;
import com.velmerel.student.authentication.AuthenticationInterceptor;
import com.velmerel.student.bootcamp.BootcampOverviewFragment;
import com.velmerel.student.bootcamp.BootcampPlaylistFragment;
import com.velmerel.student.bootcamp.BootcampVideoFragment;
import com.velmerel.student.bootcamp.BootcampViewModel;
import com.velmerel.student.bootcamp.BootcampViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmerel.student.bootcamp.BootcampsFragment;
import com.velmerel.student.general.CropperCameraDialog;
import com.velmerel.student.general.CropperCameraFragment;
import com.velmerel.student.general.CropperCropDialog;
import com.velmerel.student.general.CropperCropFragment;
import com.velmerel.student.general.FeedbackPromptBottomSheetDialog;
import com.velmerel.student.general.PdfViewerFragment;
import com.velmerel.student.general.VideoPlayerFragment;
import com.velmerel.student.general.data.BookMinifiedDao;
import com.velmerel.student.general.data.BookMinifiedRepository;
import com.velmerel.student.general.data.VelmerelStudentDatabase;
import com.velmerel.student.general.data.SearchQueryDao;
import com.velmerel.student.general.data.SearchQueryRepository;
import com.velmerel.student.hub.HubFragment;
import com.velmerel.student.hub.HubViewModel;
import com.velmerel.student.hub.HubViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmerel.student.library.HomeFragment;
import com.velmerel.student.library.LibraryViewModel;
import com.velmerel.student.library.LibraryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmerel.student.login.ForgotFragmentV1;
import com.velmerel.student.login.LogInFragmentV1;
import com.velmerel.student.login.LoginModalDialog;
import com.velmerel.student.login.LoginViewModel;
import com.velmerel.student.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmerel.student.login.SignUpFragmentV1;
import com.velmerel.student.onboard.OnboardingFragment;
import com.velmerel.student.profile.CancelReasonFragment;
import com.velmerel.student.profile.CancelSubscriptionFragment;
import com.velmerel.student.profile.DeleteAccountFragment;
import com.velmerel.student.profile.EditProfileFragment;
import com.velmerel.student.profile.EditTelephoneFragment;
import com.velmerel.student.profile.ManageSubFragment;
import com.velmerel.student.profile.ProfileFragment;
import com.velmerel.student.profile.ProfileViewModel;
import com.velmerel.student.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmerel.student.profile.PublicProfileFragment;
import com.velmerel.student.profile.PublicProfileViewModel;
import com.velmerel.student.profile.PublicProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmerel.student.profile.SelectSubjectsOfInterestFragment;
import com.velmerel.student.snapsolve.NoResultsFragment;
import com.velmerel.student.snapsolve.ResultsFragment;
import com.velmerel.student.snapsolve.SnapAskQuestionFragmentV1;
import com.velmerel.student.snapsolve.SnapCropFragment;
import com.velmerel.student.snapsolve.SnapPdfFragment;
import com.velmerel.student.snapsolve.SnapQuestionFragmentV1;
import com.velmerel.student.snapsolve.SnapsolveFragment;
import com.velmerel.student.snapsolve.SnapsolveViewModel;
import com.velmerel.student.snapsolve.SnapsolveViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmerel.student.textbooks.BookFragment;
import com.velmerel.student.textbooks.ChapterFragment;
import com.velmerel.student.textbooks.SearchAskQuestionFragmentV1;
import com.velmerel.student.textbooks.SearchCameraDialog;
import com.velmerel.student.textbooks.SearchCropDialog;
import com.velmerel.student.textbooks.SearchFragment;
import com.velmerel.student.textbooks.TextbookQuestionFragmentV1;
import com.velmerel.student.textbooks.TextbooksFragment;
import com.velmerel.student.textbooks.TextbooksViewModel;
import com.velmerel.student.textbooks.TextbooksViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmerel.student.tutorial.UpgradeTutorialDialog;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Holds the component classes; callers reach the graph only through builder() and the nested
 * Builder, because the constructor is private and every component class is private.
 */
public final class DaggerStudentApplication_HiltComponents_SingletonC {
    private DaggerStudentApplication_HiltComponents_SingletonC() {
    }

    /**
     * Returns a new Builder on each call, and each Builder creates its own SingletonCImpl, so
     * calling build() twice gives two separate graphs whose singletons are not shared.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Application-wide component. The constructor fills every provider field once, and each field
     * wraps a SwitchingProvider in DoubleCheck. The object behind a field is therefore created on
     * the first get() and the same instance is returned afterwards, from any thread. Child
     * components keep a reference to this object and read its fields directly, which is how they
     * share those instances.
     */
    private static final class SingletonCImpl extends StudentApplication_HiltComponents.SingletonC {
        /**
         * Kept so that bindings needing the application Context or Application (ids 3, 8 and 10,
         * and PublicProfileViewModel) can ask the module for it when get() runs.
         */
        private final ApplicationContextModule applicationContextModule;

        /**
         * Self-reference handed to every SwitchingProvider and to each child builder; the
         * constructor sets it before initialize runs.
         */
        private final SingletonCImpl singletonCImpl;

        /**
         * One logging interceptor (id 2) goes into every OkHttpClient built here: ids 1, 7, 14, 19
         * and 26 all read this field, so they share one instance.
         */
        private Provider<HttpLoggingInterceptor> providesHttpLoggingInterceptorProvider;

        /**
         * Shared by the Apollo client (id 1) and the default client (id 14). It is built from the
         * application Context.
         */
        private Provider<AuthenticationInterceptor> provideAuthenticationInterceptorProvider;

        private Provider<OkHttpClient> providesApolloOkHttpClientProvider;

        private Provider<ApolloClient> provideApolloClientProvider;

        private Provider<AceAPIInterceptor> provideAceAPIInterceptorProvider;

        private Provider<OkHttpClient> providesAceAPIOkHttpClientProvider;

        private Provider<Retrofit> provideAceAPIRetrofitProvider;

        private Provider<AceAPIService> provideAceAPIServiceProvider;

        private Provider<AceAPIDataSource> providesAceAPIDataSourceProvider;

        /**
         * One database instance backs both DAOs (ids 9 and 15), so book data and search-query data
         * come from the same database object, whichever DAO is requested first.
         */
        private Provider<VelmerelStudentDatabase> provideTextbookSystemDatabaseProvider;

        private Provider<BookMinifiedDao> provideBookMinifiedDaoProvider;

        private Provider<OkHttpClient> providesDefaultOkHttpClientProvider;

        private Provider<Retrofit> provideVelmerelRetrofitProvider;

        private Provider<AuthService> provideApiServiceProvider;

        private Provider<AuthDataSource> providesAuthDataSourceProvider;

        private Provider<SearchQueryDao> provideSearchQueryDaoProvider;

        private Provider<MathPixInterceptor> provideMathPixInterceptorProvider;

        private Provider<OkHttpClient> providesMathPixOkHttpClientProvider;

        private Provider<Retrofit> provideMathPixRetrofitProvider;

        private Provider<MathPixService> provideMathPixAPIServiceProvider;

        private Provider<MathPixDataSource> providesMathPixDataSourceProvider;

        /**
         * One ClientSearch is shared by both Index providers: the school index (id 21) and the
         * book index (id 28).
         */
        private Provider<ClientSearch> provideAlgoliaClientSearchProvider;

        private Provider<Index> provideSchoolClientSearchProvider;

        private Provider<VelmerelAPIInterceptor> provideVelmerelAPIInterceptorProvider;

        private Provider<OkHttpClient> providesVelmerelAPIOkHttpClientProvider;

        private Provider<Retrofit> provideVelmerelAPIRetrofitProvider;

        private Provider<VelmerelAPIService> provideVelmerelAPIServiceProvider;

        private Provider<VelmerelAPIDataSource> providesVelmerelAPIDataSourceProvider;

        /**
         * Second Index binding. It is told apart from provideSchoolClientSearchProvider only by
         * field and id (28 against 21). TextbooksViewModel reads this one, and ProfileViewModel
         * reads the school one.
         */
        private Provider<Index> provideBookClientSearchProvider;

        private SingletonCImpl(ApplicationContextModule applicationContextModuleParam
        ) {
            // Must come before initialize, because each SwitchingProvider copies this field when
            // it is constructed. If the two lines were swapped, the providers would hold null and
            // their get() would fail with NullPointerException.
            this.singletonCImpl = this;
            this.applicationContextModule = applicationContextModuleParam;
            initialize(applicationContextModuleParam);

        }

        /**
         * Assigns every provider field but builds no objects. The order of the assignments does
         * not affect correctness, because a SwitchingProvider reads its dependencies' fields only
         * inside get(), and by then all fields are set. For example, ApolloClient (id 0) is
         * assigned after its OkHttpClient (id 1) here, and it would still resolve if the two lines
         * were reversed.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ApplicationContextModule applicationContextModuleParam) {
            this.providesHttpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 2));

            this.provideAuthenticationInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticationInterceptor>(singletonCImpl, 3));

            // Three OkHttpClient providers are kept apart by field, not by type: Apollo (1), Ace
            // (7) and default (14). A fourth and fifth follow for MathPix (19) and the Velmerel
            // API (26). Each provider is a separate singleton, so each has its own interceptor
            // chain.
            this.providesApolloOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 1));

            // Every view model below receives this ApolloClient. Its first get() builds the Apollo
            // OkHttpClient (id 1), which in turn builds the logging interceptor (id 2) and the
            // authentication interceptor (id 3).
            this.provideApolloClientProvider = DoubleCheck.provider(new SwitchingProvider<ApolloClient>(singletonCImpl, 0));

            this.provideAceAPIInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AceAPIInterceptor>(singletonCImpl, 8));

            this.providesAceAPIOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 7));

            this.provideAceAPIRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 6));

            this.provideAceAPIServiceProvider = DoubleCheck.provider(new SwitchingProvider<AceAPIService>(singletonCImpl, 5));

            // Top of the Ace chain. The first get() resolves ids 4, 5, 6 and 7 and then 2 and 8,
            // building the data source, service, Retrofit, OkHttpClient and its interceptors in
            // one pass; later calls reuse all of them.
            this.providesAceAPIDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AceAPIDataSource>(singletonCImpl, 4));

            this.provideTextbookSystemDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<VelmerelStudentDatabase>(singletonCImpl, 10));

            this.provideBookMinifiedDaoProvider = DoubleCheck.provider(new SwitchingProvider<BookMinifiedDao>(singletonCImpl, 9));

            this.providesDefaultOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 14));

            this.provideVelmerelRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 13));

            this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthService>(singletonCImpl, 12));

            // Auth chain: data source (11) over AuthService (12), over the Velmerel Retrofit (13),
            // over the default OkHttpClient (14). It shares the authentication interceptor with
            // the Apollo chain.
            this.providesAuthDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AuthDataSource>(singletonCImpl, 11));

            this.provideSearchQueryDaoProvider = DoubleCheck.provider(new SwitchingProvider<SearchQueryDao>(singletonCImpl, 15));

            this.provideMathPixInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<MathPixInterceptor>(singletonCImpl, 20));

            this.providesMathPixOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 19));

            this.provideMathPixRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 18));

            this.provideMathPixAPIServiceProvider = DoubleCheck.provider(new SwitchingProvider<MathPixService>(singletonCImpl, 17));

            // MathPix chain: data source (16) over service (17), over Retrofit (18), over its own
            // OkHttpClient (19), which combines the shared logging interceptor with the MathPix
            // interceptor (20).
            this.providesMathPixDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<MathPixDataSource>(singletonCImpl, 16));

            this.provideAlgoliaClientSearchProvider = DoubleCheck.provider(new SwitchingProvider<ClientSearch>(singletonCImpl, 22));

            this.provideSchoolClientSearchProvider = DoubleCheck.provider(new SwitchingProvider<Index>(singletonCImpl, 21));

            this.provideVelmerelAPIInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<VelmerelAPIInterceptor>(singletonCImpl, 27));

            this.providesVelmerelAPIOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 26));

            this.provideVelmerelAPIRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 25));

            this.provideVelmerelAPIServiceProvider = DoubleCheck.provider(new SwitchingProvider<VelmerelAPIService>(singletonCImpl, 24));

            // Velmerel API chain: data source (23), service (24), Retrofit (25) and OkHttpClient
            // (26) with its interceptor (27). The Retrofit here is a separate instance from the
            // one at id 13.
            this.providesVelmerelAPIDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<VelmerelAPIDataSource>(singletonCImpl, 23));

            this.provideBookClientSearchProvider = DoubleCheck.provider(new SwitchingProvider<Index>(singletonCImpl, 28));

        }

        /**
         * Empty body, so the application object receives nothing from the graph through this
         * method.
         */
        @Override
        public void injectStudentApplication(StudentApplication studentApplication) {
        }

        /**
         * Returns an empty set, so this component contributes no value for that option.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.<Boolean>of();
        }

        /**
         * Each call returns a new builder tied to this singleton, so every retained component
         * built from it shares all of the instances held above.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        /**
         * Services hang directly off this component, with no activity-level parents, so they can
         * reach only application-wide bindings.
         */
        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder(singletonCImpl);
        }

        /**
         * One Provider class serves every application-level binding, and the id chooses which
         * factory call get() makes. It caches nothing itself: caching comes only from the
         * DoubleCheck wrapper in initialize. An unwrapped instance would build a new object on
         * every get().
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            /**
             * Set at construction to a value from 0 to 28, matching the cases in get().
             */
            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            /**
             * Builds the binding for this id and reads dependencies through the component's
             * DoubleCheck fields, so shared objects are reused rather than rebuilt. The (T) cast
             * is unchecked: it is correct only while each field's type argument in initialize
             * matches the case its id selects. A mismatch would appear as a ClassCastException at
             * the caller, not here.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // com.apollographql.apollo3.ApolloClient
                        return (T) ApiModule_ProvideApolloClientFactory.provideApolloClient(singletonCImpl.providesApolloOkHttpClientProvider.get());

                    case 1: // okhttp3.OkHttpClient
                        // Logging plus authentication interceptors. Case 14 builds a second,
                        // separate client from these same two instances.
                        return (T) ApiModule_ProvidesApolloOkHttpClientFactory.providesApolloOkHttpClient(singletonCImpl.providesHttpLoggingInterceptorProvider.get(), singletonCImpl.provideAuthenticationInterceptorProvider.get());

                    case 2: // okhttp3.logging.HttpLoggingInterceptor
                        return (T) ApiModule_ProvidesHttpLoggingInterceptorFactory.providesHttpLoggingInterceptor();

                    case 3: // com.velmerel.student.authentication.AuthenticationInterceptor
                        // The Context is taken from the module on each call, but the DoubleCheck
                        // wrapper around id 3 means this runs only once.
                        return (T) ApiModule_ProvideAuthenticationInterceptorFactory.provideAuthenticationInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 4: // com.velmerel.student.api.AceAPIDataSource
                        return (T) ApiModule_ProvidesAceAPIDataSourceFactory.providesAceAPIDataSource(singletonCImpl.provideAceAPIServiceProvider.get());

                    case 5: // com.velmerel.student.api.AceAPIService
                        return (T) ApiModule_ProvideAceAPIServiceFactory.provideAceAPIService(singletonCImpl.provideAceAPIRetrofitProvider.get());

                    case 6: // retrofit2.Retrofit
                        return (T) ApiModule_ProvideAceAPIRetrofitFactory.provideAceAPIRetrofit(singletonCImpl.providesAceAPIOkHttpClientProvider.get());

                    case 7: // okhttp3.OkHttpClient
                        return (T) ApiModule_ProvidesAceAPIOkHttpClientFactory.providesAceAPIOkHttpClient(singletonCImpl.providesHttpLoggingInterceptorProvider.get(), singletonCImpl.provideAceAPIInterceptorProvider.get());

                    case 8: // com.velmerel.student.api.AceAPIInterceptor
                        // The Ace interceptor takes the application Context. The MathPix (20) and
                        // Velmerel API (27) interceptors take no inputs from the graph.
                        return (T) ApiModule_ProvideAceAPIInterceptorFactory.provideAceAPIInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 9: // com.velmerel.student.general.data.BookMinifiedDao
                        return (T) ApiModule_ProvideBookMinifiedDaoFactory.provideBookMinifiedDao(singletonCImpl.provideTextbookSystemDatabaseProvider.get());

                    case 10: // com.velmerel.student.general.data.VelmerelStudentDatabase
                        // Built from the application Context. Reached only through the DAO cases 9
                        // and 15, which read it through its cached field.
                        return (T) ApiModule_ProvideTextbookSystemDatabaseFactory.provideTextbookSystemDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 11: // com.velmerel.student.authentication.AuthDataSource
                        return (T) ApiModule_ProvidesAuthDataSourceFactory.providesAuthDataSource(singletonCImpl.provideApiServiceProvider.get());

                    case 12: // com.velmerel.student.authentication.AuthService
                        return (T) ApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideVelmerelRetrofitProvider.get());

                    case 13: // retrofit2.Retrofit
                        return (T) ApiModule_ProvideVelmerelRetrofitFactory.provideVelmerelRetrofit(singletonCImpl.providesDefaultOkHttpClientProvider.get());

                    case 14: // okhttp3.OkHttpClient
                        // Same inputs as id 1, but this is a separate OkHttpClient instance that
                        // the Velmerel Retrofit (id 13) and AuthService use.
                        return (T) ApiModule_ProvidesDefaultOkHttpClientFactory.providesDefaultOkHttpClient(singletonCImpl.providesHttpLoggingInterceptorProvider.get(), singletonCImpl.provideAuthenticationInterceptorProvider.get());

                    case 15: // com.velmerel.student.general.data.SearchQueryDao
                        // Shares the database from id 10 with BookMinifiedDao (id 9). Whichever
                        // DAO is requested first triggers creation of the database.
                        return (T) ApiModule_ProvideSearchQueryDaoFactory.provideSearchQueryDao(singletonCImpl.provideTextbookSystemDatabaseProvider.get());

                    case 16: // com.velmerel.student.api.MathPixDataSource
                        return (T) ApiModule_ProvidesMathPixDataSourceFactory.providesMathPixDataSource(singletonCImpl.provideMathPixAPIServiceProvider.get());

                    case 17: // com.velmerel.student.api.MathPixService
                        return (T) ApiModule_ProvideMathPixAPIServiceFactory.provideMathPixAPIService(singletonCImpl.provideMathPixRetrofitProvider.get());

                    case 18: // retrofit2.Retrofit
                        return (T) ApiModule_ProvideMathPixRetrofitFactory.provideMathPixRetrofit(singletonCImpl.providesMathPixOkHttpClientProvider.get());

                    case 19: // okhttp3.OkHttpClient
                        return (T) ApiModule_ProvidesMathPixOkHttpClientFactory.providesMathPixOkHttpClient(singletonCImpl.providesHttpLoggingInterceptorProvider.get(), singletonCImpl.provideMathPixInterceptorProvider.get());

                    case 20: // com.velmerel.student.api.MathPixInterceptor
                        return (T) ApiModule_ProvideMathPixInterceptorFactory.provideMathPixInterceptor();

                    case 21: // com.algolia.search.client.Index
                        // School index taken from the shared ClientSearch (id 22); case 28 derives
                        // the book index from the same client.
                        return (T) ApiModule_ProvideSchoolClientSearchFactory.provideSchoolClientSearch(singletonCImpl.provideAlgoliaClientSearchProvider.get());

                    case 22: // com.algolia.search.client.ClientSearch
                        // Takes no inputs from the graph. It is built once and then feeds both
                        // index bindings.
                        return (T) ApiModule_ProvideAlgoliaClientSearchFactory.provideAlgoliaClientSearch();

                    case 23: // com.velmerel.student.api.VelmerelAPIDataSource
                        return (T) ApiModule_ProvidesVelmerelAPIDataSourceFactory.providesVelmerelAPIDataSource(singletonCImpl.provideVelmerelAPIServiceProvider.get());

                    case 24: // com.velmerel.student.api.VelmerelAPIService
                        return (T) ApiModule_ProvideVelmerelAPIServiceFactory.provideVelmerelAPIService(singletonCImpl.provideVelmerelAPIRetrofitProvider.get());

                    case 25: // retrofit2.Retrofit
                        return (T) ApiModule_ProvideVelmerelAPIRetrofitFactory.provideVelmerelAPIRetrofit(singletonCImpl.providesVelmerelAPIOkHttpClientProvider.get());

                    case 26: // okhttp3.OkHttpClient
                        return (T) ApiModule_ProvidesVelmerelAPIOkHttpClientFactory.providesVelmerelAPIOkHttpClient(singletonCImpl.providesHttpLoggingInterceptorProvider.get(), singletonCImpl.provideVelmerelAPIInterceptorProvider.get());

                    case 27: // com.velmerel.student.api.VelmerelAPIInterceptor
                        return (T) ApiModule_ProvideVelmerelAPIInterceptorFactory.provideVelmerelAPIInterceptor();

                    case 28: // com.algolia.search.client.Index
                        return (T) ApiModule_ProvideBookClientSearchFactory.provideBookClientSearch(singletonCImpl.provideAlgoliaClientSearchProvider.get());

                    // Reached only for an id outside 0 to 28. initialize never creates such an id,
                    // so this signals that initialize and this switch no longer agree.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Builder for the component that survives activity recreation. savedStateHandleHolder must be
     * called before build(): null is rejected at once by checkNotNull, and if the call never
     * happened, build() throws IllegalStateException.
     */
    private static final class ActivityRetainedCBuilder implements StudentApplication_HiltComponents.ActivityRetainedC.Builder {
        private final SingletonCImpl singletonCImpl;

        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(
                SavedStateHandleHolder savedStateHandleHolderParam) {
            // A second call replaces the holder stored by the first.
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolderParam);
            return this;
        }

        @Override
        public StudentApplication_HiltComponents.ActivityRetainedC build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
        }
    }

    /**
     * Component that lives across activity recreation. It owns one ActivityRetainedLifecycle and
     * is the shared parent of every ActivityCImpl and ViewModelCImpl built from it.
     */
    private static final class ActivityRetainedCImpl extends StudentApplication_HiltComponents.ActivityRetainedC {
        private final SingletonCImpl singletonCImpl;

        /**
         * Set in the field declaration, which Java runs before the constructor body, so it is
         * already non-null when initialize passes it to the SwitchingProvider.
         */
        private final ActivityRetainedCImpl activityRetainedCImpl = this;

        /**
         * Wrapped in DoubleCheck, so getActivityRetainedLifecycle returns the same lifecycle
         * object for the whole life of this component.
         */
        private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

        private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
                SavedStateHandleHolder savedStateHandleHolderParam) {
            this.singletonCImpl = singletonCImpl;

            initialize(savedStateHandleHolderParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
            this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));

        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return provideActivityRetainedLifecycleProvider.get();
        }

        /**
         * Uses the same id-switch pattern as the singleton's SwitchingProvider, with only id 0
         * defined at this level.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                    int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // dagger.hilt.android.ActivityRetainedLifecycle
                        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    // Thrown for any id other than 0; initialize creates only id 0.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Builder for the per-activity component. An activity must be supplied before build(),
     * otherwise build() throws IllegalStateException; null is rejected immediately.
     */
    private static final class ActivityCBuilder implements StudentApplication_HiltComponents.ActivityC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private Activity activity;

        private ActivityCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activityParam) {
            this.activity = Preconditions.checkNotNull(activityParam);
            return this;
        }

        @Override
        public StudentApplication_HiltComponents.ActivityC build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Per-activity component. It performs no member injection and keeps only its ancestors. Its
     * role is to hand out the view-model factory and the builders for fragment and view
     * components.
     */
    private static final class ActivityCImpl extends StudentApplication_HiltComponents.ActivityC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Passed to the fragment and view builders so those children can reach this component.
         */
        private final ActivityCImpl activityCImpl = this;

        private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                Activity activityParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;


        }

        /**
         * Empty body, so MainActivity receives nothing through this method.
         */
        @Override
        public void injectMainActivity(MainActivity mainActivity) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Builds a new factory on each call from the current key set and a fresh
            // ViewModelCBuilder. That builder is bound to the retained component rather than to
            // this activity, so the view models it creates reach the retained scope.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        @Override
        public Set<String> getViewModelKeys() {
            // Twelve keys, one for each view model that getHiltViewModelMap also lists. The
            // factory built in getHiltInternalFactoryFactory receives exactly this set.
            // ImmutableSet keeps insertion order and would collapse duplicate keys.
            return ImmutableSet.<String>of(AceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AskViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BootcampViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HubViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LibraryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NewQuestionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PublicProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SnapsolveViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TextbooksViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // A new builder on each call; every ViewModelCImpl it produces shares the same
            // singleton and retained parents.
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // The fragment builder receives this activity component along with its ancestors, so
            // fragments resolve bindings through the same chain as their activity.
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // Views attached directly to the activity get a view component with the same three
            // ancestors.
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }
    }

    /**
     * Builder for the view-model component. Both savedStateHandle and viewModelLifecycle must be
     * supplied. build() checks them in that order and throws IllegalStateException for the first
     * one that is missing, and null is rejected when each setter is called.
     */
    private static final class ViewModelCBuilder implements StudentApplication_HiltComponents.ViewModelC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycleParam) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycleParam);
            return this;
        }

        @Override
        public StudentApplication_HiltComponents.ViewModelC build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Component used to construct view models. Its twelve providers are plain SwitchingProviders
     * with no DoubleCheck, so every get() constructs a new view model. Application-wide
     * dependencies are still shared, because they come from SingletonCImpl's cached fields.
     */
    private static final class ViewModelCImpl extends StudentApplication_HiltComponents.ViewModelC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl = this;

        private Provider<AceViewModel> aceViewModelProvider;

        private Provider<AskViewModel> askViewModelProvider;

        private Provider<BootcampViewModel> bootcampViewModelProvider;

        private Provider<HubViewModel> hubViewModelProvider;

        private Provider<LibraryViewModel> libraryViewModelProvider;

        private Provider<LoginViewModel> loginViewModelProvider;

        private Provider<MainViewModel> mainViewModelProvider;

        private Provider<NewQuestionViewModel> newQuestionViewModelProvider;

        private Provider<ProfileViewModel> profileViewModelProvider;

        private Provider<PublicProfileViewModel> publicProfileViewModelProvider;

        private Provider<SnapsolveViewModel> snapsolveViewModelProvider;

        private Provider<TextbooksViewModel> textbooksViewModelProvider;

        private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;

            initialize(savedStateHandleParam, viewModelLifecycleParam);

        }

        /**
         * Returns a new repository on every call, each one wrapping the single BookMinifiedDao (id
         * 9). For example, SnapsolveViewModel and LibraryViewModel each get their own repository
         * object, both over the same DAO.
         */
        private BookMinifiedRepository bookMinifiedRepository() {
            return new BookMinifiedRepository(singletonCImpl.provideBookMinifiedDaoProvider.get());
        }

        /**
         * Like bookMinifiedRepository, this returns a new repository per call over the single
         * SearchQueryDao (id 15). Only MainViewModel and TextbooksViewModel ask for one.
         */
        private SearchQueryRepository searchQueryRepository() {
            return new SearchQueryRepository(singletonCImpl.provideSearchQueryDaoProvider.get());
        }

        /**
         * Creates the providers but no view models. The ids 0 to 11 here follow the alphabetical
         * order of the view model names and belong only to this class; they have no relation to
         * the singleton's ids.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandleParam,
                final ViewModelLifecycle viewModelLifecycleParam) {
            this.aceViewModelProvider = new SwitchingProvider<AceViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);

            this.askViewModelProvider = new SwitchingProvider<AskViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);

            this.bootcampViewModelProvider = new SwitchingProvider<BootcampViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);

            this.hubViewModelProvider = new SwitchingProvider<HubViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);

            this.libraryViewModelProvider = new SwitchingProvider<LibraryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);

            this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);

            this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);

            this.newQuestionViewModelProvider = new SwitchingProvider<NewQuestionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);

            this.profileViewModelProvider = new SwitchingProvider<ProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);

            this.publicProfileViewModelProvider = new SwitchingProvider<PublicProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);

            this.snapsolveViewModelProvider = new SwitchingProvider<SnapsolveViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);

            this.textbooksViewModelProvider = new SwitchingProvider<TextbooksViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);

        }

        /**
         * Maps each view model's fully qualified class name to its provider, and a lookup under
         * any other string finds nothing. The raw Provider cast lets each typed provider sit under
         * the Provider<ViewModel> value type; because of erasure, nothing is checked at runtime.
         * ImmutableMap's build() throws IllegalArgumentException on a duplicate key. Adding a view
         * model therefore takes a distinct name here, a provider field, a SwitchingProvider case
         * and a key in getViewModelKeys.
         */
        @Override
        public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(12).put("com.velmerel.student.ace.AceViewModel", ((Provider) aceViewModelProvider)).put("com.velmerel.student.ask.AskViewModel", ((Provider) askViewModelProvider)).put("com.velmerel.student.bootcamp.BootcampViewModel", ((Provider) bootcampViewModelProvider)).put("com.velmerel.student.hub.HubViewModel", ((Provider) hubViewModelProvider)).put("com.velmerel.student.library.LibraryViewModel", ((Provider) libraryViewModelProvider)).put("com.velmerel.student.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.velmerel.student.MainViewModel", ((Provider) mainViewModelProvider)).put("com.velmerel.student.ask.NewQuestionViewModel", ((Provider) newQuestionViewModelProvider)).put("com.velmerel.student.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.velmerel.student.profile.PublicProfileViewModel", ((Provider) publicProfileViewModelProvider)).put("com.velmerel.student.snapsolve.SnapsolveViewModel", ((Provider) snapsolveViewModelProvider)).put("com.velmerel.student.textbooks.TextbooksViewModel", ((Provider) textbooksViewModelProvider)).build();
        }

        /**
         * No assisted factories are registered, so this map is always empty.
         */
        @Override
        public Map<String, Object> getHiltViewModelAssistedMap() {
            return ImmutableMap.<String, Object>of();
        }

        /**
         * Like the singleton version, this provider keeps no instance. Because initialize does not
         * wrap it in DoubleCheck, every get() calls a constructor. It keeps viewModelCImpl so that
         * cases can call the repository helpers of the owning component.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ViewModelCImpl viewModelCImpl;

            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                    ViewModelCImpl viewModelCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // com.velmerel.student.ace.AceViewModel
                        // Combines the shared ApolloClient with the Ace data source. The first
                        // view model built here creates the whole Ace chain (ids 4 to 8).
                        return (T) new AceViewModel(singletonCImpl.provideApolloClientProvider.get(), singletonCImpl.providesAceAPIDataSourceProvider.get());

                    case 1: // com.velmerel.student.ask.AskViewModel
                        // Receives a new book repository from the helper, with the shared
                        // ApolloClient.
                        return (T) new AskViewModel(singletonCImpl.provideApolloClientProvider.get(), viewModelCImpl.bookMinifiedRepository());

                    case 2: // com.velmerel.student.bootcamp.BootcampViewModel
                        return (T) new BootcampViewModel(singletonCImpl.provideApolloClientProvider.get());

                    case 3: // com.velmerel.student.hub.HubViewModel
                        return (T) new HubViewModel(singletonCImpl.provideApolloClientProvider.get());

                    case 4: // com.velmerel.student.library.LibraryViewModel
                        return (T) new LibraryViewModel(singletonCImpl.provideApolloClientProvider.get(), viewModelCImpl.bookMinifiedRepository());

                    case 5: // com.velmerel.student.login.LoginViewModel
                        // The auth data source is built once and shared with MainViewModel and
                        // ProfileViewModel.
                        return (T) new LoginViewModel(singletonCImpl.provideApolloClientProvider.get(), singletonCImpl.providesAuthDataSourceProvider.get());

                    case 6: // com.velmerel.student.MainViewModel
                        // Receives two new repositories from the helpers (book and search query),
                        // whose DAOs share one database instance, plus the shared auth data
                        // source.
                        return (T) new MainViewModel(singletonCImpl.provideApolloClientProvider.get(), viewModelCImpl.bookMinifiedRepository(), viewModelCImpl.searchQueryRepository(), singletonCImpl.providesAuthDataSourceProvider.get());

                    case 7: // com.velmerel.student.ask.NewQuestionViewModel
                        // The MathPix data source passed here is the same instance that
                        // SnapsolveViewModel and TextbooksViewModel receive.
                        return (T) new NewQuestionViewModel(singletonCImpl.provideApolloClientProvider.get(), singletonCImpl.providesMathPixDataSourceProvider.get());

                    case 8: // com.velmerel.student.profile.ProfileViewModel
                        // The argument order differs from the other cases: auth data source first,
                        // then ApolloClient, then the school Index (id 21).
                        return (T) new ProfileViewModel(singletonCImpl.providesAuthDataSourceProvider.get(), singletonCImpl.provideApolloClientProvider.get(), singletonCImpl.provideSchoolClientSearchProvider.get());

                    case 9: // com.velmerel.student.profile.PublicProfileViewModel
                        // Receives the Application from the module directly; that value is not
                        // held in any provider field.
                        return (T) new PublicProfileViewModel(singletonCImpl.provideApolloClientProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

                    case 10: // com.velmerel.student.snapsolve.SnapsolveViewModel
                        // Combines the shared MathPix data source with a new book repository.
                        return (T) new SnapsolveViewModel(singletonCImpl.provideApolloClientProvider.get(), singletonCImpl.providesMathPixDataSourceProvider.get(), viewModelCImpl.bookMinifiedRepository());

                    case 11: // com.velmerel.student.textbooks.TextbooksViewModel
                        // The widest set of inputs. If this is the first view model built, this
                        // one call creates the MathPix chain (16 to 20), the Velmerel API chain
                        // (23 to 27), the database with both DAOs (10, 9, 15) and the book Index
                        // with its ClientSearch (28, 22), as well as the Apollo chain.
                        return (T) new TextbooksViewModel(singletonCImpl.provideApolloClientProvider.get(), singletonCImpl.providesMathPixDataSourceProvider.get(), singletonCImpl.providesVelmerelAPIDataSourceProvider.get(), viewModelCImpl.bookMinifiedRepository(), viewModelCImpl.searchQueryRepository(), singletonCImpl.provideBookClientSearchProvider.get());

                    // Reached only for an id outside 0 to 11, which initialize never creates.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Builder for views attached to an activity. A view must be supplied before build(), otherwise
     * build() throws IllegalStateException; null is rejected immediately.
     */
    private static final class ViewCBuilder implements StudentApplication_HiltComponents.ViewC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private View view;

        private ViewCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewCBuilder view(View viewParam) {
            this.view = Preconditions.checkNotNull(viewParam);
            return this;
        }

        @Override
        public StudentApplication_HiltComponents.ViewC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * Per-view component that holds only its three ancestors and declares no methods of its own.
     */
    private static final class ViewCImpl extends StudentApplication_HiltComponents.ViewC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final ViewCImpl viewCImpl = this;

        private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


        }
    }

    /**
     * Builder for the per-fragment component. The fragment is required: null is rejected
     * immediately, and if fragment() was never called, build() throws IllegalStateException.
     */
    private static final class FragmentCBuilder implements StudentApplication_HiltComponents.FragmentC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private Fragment fragment;

        private FragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragmentParam) {
            this.fragment = Preconditions.checkNotNull(fragmentParam);
            return this;
        }

        @Override
        public StudentApplication_HiltComponents.FragmentC build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Per-fragment component. Every inject method below has an empty body, so no fragment, dialog
     * or bottom sheet receives anything through member injection. This component adds the
     * view-model factory and the builder for views inside fragments.
     */
    private static final class FragmentCImpl extends StudentApplication_HiltComponents.FragmentC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        /**
         * Passed to ViewWithFragmentCBuilder so that views inside a fragment can reach this
         * component.
         */
        private final FragmentCImpl fragmentCImpl = this;

        private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, Fragment fragmentParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


        }

        /**
         * Like every inject method in this class, this one is empty: a field added to the fragment
         * is not set through this method as written.
         */
        @Override
        public void injectBaseFragment(BaseFragment baseFragment) {
        }

        @Override
        public void injectSignUpFragmentV1(SignUpFragmentV1 signUpFragmentV1) {
        }

        @Override
        public void injectLauncherFragment(LauncherFragment launcherFragment) {
        }

        @Override
        public void injectMainStartingFragment(MainStartingFragment mainStartingFragment) {
        }

        @Override
        public void injectHomeFragment(HomeFragment homeFragment) {
        }

        @Override
        public void injectNavStartingFragment(NavStartingFragment navStartingFragment) {
        }

        @Override
        public void injectLoginFragment(LoginFragment loginFragment) {
        }

        @Override
        public void injectLoginModalDialog(LoginModalDialog loginModalDialog) {
        }

        @Override
        public void injectLogInFragmentV1(LogInFragmentV1 logInFragmentV1) {
        }

        @Override
        public void injectForgotFragmentV1(ForgotFragmentV1 forgotFragmentV1) {
        }

        @Override
        public void injectSelectSubjectsOfInterestFragment(
                SelectSubjectsOfInterestFragment selectSubjectsOfInterestFragment) {
        }

        @Override
        public void injectProfileFragment(ProfileFragment profileFragment) {
        }

        @Override
        public void injectCancelReasonFragment(CancelReasonFragment cancelReasonFragment) {
        }

        @Override
        public void injectCancelSubscriptionFragment(
                CancelSubscriptionFragment cancelSubscriptionFragment) {
        }

        @Override
        public void injectManageSubFragment(ManageSubFragment manageSubFragment) {
        }

        @Override
        public void injectPublicProfileFragment(PublicProfileFragment publicProfileFragment) {
        }

        @Override
        public void injectDeleteAccountFragment(DeleteAccountFragment deleteAccountFragment) {
        }

        @Override
        public void injectEditProfileFragment(EditProfileFragment editProfileFragment) {
        }

        @Override
        public void injectEditTelephoneFragment(EditTelephoneFragment editTelephoneFragment) {
        }

        @Override
        public void injectOnboardingFragment(OnboardingFragment onboardingFragment) {
        }

        @Override
        public void injectBootcampsFragment(BootcampsFragment bootcampsFragment) {
        }

        @Override
        public void injectBootcampOverviewFragment(BootcampOverviewFragment bootcampOverviewFragment) {
        }

        @Override
        public void injectBootcampVideoFragment(BootcampVideoFragment bootcampVideoFragment) {
        }

        @Override
        public void injectBootcampPlaylistFragment(
                BootcampPlaylistFragment bootcampPlaylistFragment) {
        }

        @Override
        public void injectHubFragment(HubFragment hubFragment) {
        }

        @Override
        public void injectPdfViewerFragment(PdfViewerFragment pdfViewerFragment) {
        }

        @Override
        public void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment) {
        }

        @Override
        public void injectAskFragment(AskFragment askFragment) {
        }

        @Override
        public void injectAskQuestionFragmentV1(AskQuestionFragmentV1 askQuestionFragmentV1) {
        }

        @Override
        public void injectAskQuestionTipsBottomSheetDialog(
                AskQuestionTipsBottomSheetDialog askQuestionTipsBottomSheetDialog) {
        }

        @Override
        public void injectQuestionFragmentV1(QuestionFragmentV1 questionFragmentV1) {
        }

        @Override
        public void injectNewQuestionCropDialog(NewQuestionCropDialog newQuestionCropDialog) {
        }

        @Override
        public void injectNewQuestionCameraDialog(NewQuestionCameraDialog newQuestionCameraDialog) {
        }

        @Override
        public void injectAceCameraFragment(AceCameraFragment aceCameraFragment) {
        }

        @Override
        public void injectAceCropFragment(AceCropFragment aceCropFragment) {
        }

        @Override
        public void injectAceFragment(AceFragment aceFragment) {
        }

        @Override
        public void injectAceFeedbackDialog(AceFeedbackDialog aceFeedbackDialog) {
        }

        @Override
        public void injectAcePdfFragment(AcePdfFragment acePdfFragment) {
        }

        @Override
        public void injectAboutAceBottomSheetDialog(AboutAceBottomSheetDialog aboutAceBottomSheetDialog) {
        }

        @Override
        public void injectRootFragment(RootFragment rootFragment) {
        }

        @Override
        public void injectSnapQuestionFragmentV1(SnapQuestionFragmentV1 snapQuestionFragmentV1) {
        }

        @Override
        public void injectSearchCropDialog(SearchCropDialog searchCropDialog) {
        }

        @Override
        public void injectSearchCameraDialog(SearchCameraDialog searchCameraDialog) {
        }

        @Override
        public void injectSearchAskQuestionFragmentV1(
                SearchAskQuestionFragmentV1 searchAskQuestionFragmentV1) {
        }

        @Override
        public void injectTextbookQuestionFragmentV1(
                TextbookQuestionFragmentV1 textbookQuestionFragmentV1) {
        }

        @Override
        public void injectSnapAskQuestionFragmentV1(
                SnapAskQuestionFragmentV1 snapAskQuestionFragmentV1) {
        }

        @Override
        public void injectSnapCropFragment(SnapCropFragment snapCropFragment) {
        }

        @Override
        public void injectNoResultsFragment(NoResultsFragment noResultsFragment) {
        }

        @Override
        public void injectResultsFragment(ResultsFragment resultsFragment) {
        }

        @Override
        public void injectSnapPdfFragment(SnapPdfFragment snapPdfFragment) {
        }

        @Override
        public void injectSnapsolveFragment(SnapsolveFragment snapsolveFragment) {
        }

        @Override
        public void injectTextbooksFragment(TextbooksFragment textbooksFragment) {
        }

        @Override
        public void injectSearchFragment(SearchFragment searchFragment) {
        }

        @Override
        public void injectBookFragment(BookFragment bookFragment) {
        }

        @Override
        public void injectChapterFragment(ChapterFragment chapterFragment) {
        }

        @Override
        public void injectCropperCropDialog(CropperCropDialog cropperCropDialog) {
        }

        @Override
        public void injectCropperCameraDialog(CropperCameraDialog cropperCameraDialog) {
        }

        @Override
        public void injectFeedbackPromptBottomSheetDialog(
                FeedbackPromptBottomSheetDialog feedbackPromptBottomSheetDialog) {
        }

        @Override
        public void injectCropperCameraFragment(CropperCameraFragment cropperCameraFragment) {
        }

        @Override
        public void injectCropperCropFragment(CropperCropFragment cropperCropFragment) {
        }

        @Override
        public void injectUpgradeTutorialDialog(UpgradeTutorialDialog upgradeTutorialDialog) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity component, so a fragment's view models use the same key
            // set and the same retained component as its activity's. A new factory is still built
            // on each call.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // The new builder carries the full chain: singleton, retained, activity and this
            // fragment.
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }
    }

    /**
     * Builder for views created inside a fragment. A view must be supplied before build(),
     * otherwise build() throws IllegalStateException; null is rejected immediately.
     */
    private static final class ViewWithFragmentCBuilder implements StudentApplication_HiltComponents.ViewWithFragmentC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private View view;

        private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public ViewWithFragmentCBuilder view(View viewParam) {
            this.view = Preconditions.checkNotNull(viewParam);
            return this;
        }

        @Override
        public StudentApplication_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
    }

    /**
     * Component for a view inside a fragment. It holds its four ancestors and declares no methods
     * of its own.
     */
    private static final class ViewWithFragmentCImpl extends StudentApplication_HiltComponents.ViewWithFragmentC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;


        }
    }

    /**
     * Builder for service components. It needs only the singleton parent and a non-null Service,
     * and build() throws IllegalStateException if no service was set.
     */
    private static final class ServiceCBuilder implements StudentApplication_HiltComponents.ServiceC.Builder {
        private final SingletonCImpl singletonCImpl;

        private Service service;

        private ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceCBuilder service(Service serviceParam) {
            this.service = Preconditions.checkNotNull(serviceParam);
            return this;
        }

        @Override
        public StudentApplication_HiltComponents.ServiceC build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }
    }

    /**
     * Per-service component that keeps only the singleton parent; it has no activity or retained
     * ancestors.
     */
    private static final class ServiceCImpl extends StudentApplication_HiltComponents.ServiceC {
        private final SingletonCImpl singletonCImpl;

        private final ServiceCImpl serviceCImpl = this;

        private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
            this.singletonCImpl = singletonCImpl;


        }
    }

    /**
     * Public entry point for creating the graph; the application context module is its only input.
     */
    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        /**
         * Required: null is rejected at once with NullPointerException, and a second call replaces
         * the module set by the first.
         */
        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * Throws IllegalStateException if applicationContextModule was never set. Otherwise it
         * creates a new SingletonCImpl, whose constructor sets up all providers without building
         * any of their objects.
         */
        public StudentApplication_HiltComponents.SingletonC build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new SingletonCImpl(applicationContextModule);
        }
    }
}
