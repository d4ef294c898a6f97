/*
 * Connects the app's activities and fragments to their presenters and repositories using Dagger's
 * subcomponent pattern. For each activity there is a builder that takes the activity as its seed
 * instance and fills any module left null with a new default. It then creates a subcomponent
 * implementation whose inject method builds the presenter graph afresh and stores it in the
 * activity through that activity's members injector. The city subcomponent works differently: it
 * gives its activity a dispatching injector that maps fragment classes to the six builder provider
 * fields of the enclosing class. Those fields, and the outer getContext, are read only when inject
 * runs, not when a builder builds.
 */
package tw.com.valrovio.di;
import android.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;
import tw.com.valrovio.di.activity.city.CitySubComponent;
import tw.com.valrovio.di.activity.member.promo.MemberPromoFragmentSubComponent;
import tw.com.valrovio.di.activity.search.SearchPresenterModule;
import tw.com.valrovio.di.activity.search.SearchSubComponent;
import tw.com.valrovio.di.activity.ticket.cart.TicketCartPresenterModule;
import tw.com.valrovio.di.activity.ticket.cart.TicketCartSubComponent;
import tw.com.valrovio.di.activity.ticket.order.TicketOrderPresenterModule;
import tw.com.valrovio.di.activity.ticket.order.TicketOrderSubComponent;
import tw.com.valrovio.di.activity.ticket.ticketDetail.TicketDetailPresenterModule;
import tw.com.valrovio.di.activity.ticket.ticketDetail.TicketDetailSubComponent;
import tw.com.valrovio.di.activity.ticket.ticketList.TicketListPresenterModule;
import tw.com.valrovio.di.activity.ticket.ticketList.TicketListSubComponent;
import tw.com.valrovio.di.activity.ticket.ticketSelectNumber.TicketSelectNumberPresenterModule;
import tw.com.valrovio.di.activity.ticket.ticketSelectNumber.TicketSelectNumberSubComponent;
import tw.com.valrovio.di.fragment.allPlace.AllPlaceSubComponent;
import tw.com.valrovio.di.fragment.member.MemberSubComponent;
import tw.com.valrovio.di.fragment.notification.NotificationSubComponent;
import tw.com.valrovio.di.fragment.popularCity.PopularCitySubComponent;
import tw.com.valrovio.di.fragment.schedule.ScheduleSubComponent;
import tw.com.valrovio.di.repository.RepositoryModule;
import tw.com.valrovio.repository.interfac1.ITicketCartRepository;
import tw.com.valrovio.ui.member.MemberFragment;
import tw.com.valrovio.ui.member.promo.MemberPromoFragment;
import tw.com.valrovio.ui.notification.NotificationFragment;
import tw.com.valrovio.ui.schedule.ScheduleFragment;
import tw.com.valrovio.ui.ticket.cart.TicketCartActivity;
import tw.com.valrovio.ui.ticket.cart.TicketCartActivity_MembersInjector;
import tw.com.valrovio.ui.ticket.cart.TicketCartContract;
import tw.com.valrovio.ui.ticket.city.TicketCityActivity;
import tw.com.valrovio.ui.ticket.city.TicketCityActivity_MembersInjector;
import tw.com.valrovio.ui.ticket.city.all.TicketAllPlaceFragment;
import tw.com.valrovio.ui.ticket.city.popular.TicketPopularCityFragment;
import tw.com.valrovio.ui.ticket.detail.TicketDetailActivity;
import tw.com.valrovio.ui.ticket.detail.TicketDetailActivity_MembersInjector;
import tw.com.valrovio.ui.ticket.detail.TicketDetailContract;
import tw.com.valrovio.ui.ticket.list.TicketListActivity;
import tw.com.valrovio.ui.ticket.list.TicketListActivity_MembersInjector;
import tw.com.valrovio.ui.ticket.list.TicketListContract;
import tw.com.valrovio.ui.ticket.order.TicketOrderActivity;
import tw.com.valrovio.ui.ticket.order.TicketOrderActivity_MembersInjector;
import tw.com.valrovio.ui.ticket.order.TicketOrderContract;
import tw.com.valrovio.ui.ticket.search.TicketSearchActivity;
import tw.com.valrovio.ui.ticket.search.TicketSearchActivity_MembersInjector;
import tw.com.valrovio.ui.ticket.search.TicketSearchContract;
import tw.com.valrovio.ui.ticket.selectNumber.TicketSelectNumberActivity;
import tw.com.valrovio.ui.ticket.selectNumber.TicketSelectNumberActivity_MembersInjector;
import tw.com.valrovio.ui.ticket.selectNumber.TicketSelectNumberContract;

/**
 * The raw Provider casts in the city fragment map bypass generic checks, and this suppression
 * hides the unchecked warnings they cause.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
    /**
     * The six fields below are fragment subcomponent builder providers. Each one is stored in the
     * city fragment map under a single fragment class, and all of them are read through
     * DaggerAppComponent.this every time that map is built.
     */
    private Provider<ScheduleSubComponent.Builder> scheduleSubComponentBuilderProvider;
    private Provider<MemberSubComponent.Builder> memberSubComponentBuilderProvider;
    private Provider<NotificationSubComponent.Builder> notificationSubComponentBuilderProvider;
    private Provider<MemberPromoFragmentSubComponent.Builder> memberPromoFragmentSubComponentBuilderProvider;
    private Provider<PopularCitySubComponent.Builder> popularCitySubComponentBuilderProvider;
    private Provider<AllPlaceSubComponent.Builder> allPlaceSubComponentBuilderProvider;

    /**
     * Keeps no state of its own. The constructor ignores the builder, so the seed activity is
     * checked during build but is never stored here.
     */
    private final class CitySubComponentImpl implements CitySubComponent {
        private CitySubComponentImpl(CitySubComponentBuilder builder) {
        }

        @Override
        public void inject(TicketCityActivity activity) {
            injectTicketCityActivity(activity);
        }

        /**
         * Builds a new six-entry map on every call, with keys from androidx Fragment subclasses.
         * The names are fully qualified because the plain name Fragment in this file refers to the
         * imported android.app.Fragment. The raw casts let builder-typed providers sit under the
         * factory-typed value, so the compiler does not check that match.
         */
        private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            // MapBuilder is sized for exactly six entries, one for each put below. If a key were
            // added twice, the later put would replace the earlier one instead of raising an
            // error.
            return MapBuilder.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>newMapBuilder(6)
                    .put(TicketPopularCityFragment.class, (Provider) DaggerAppComponent.this.popularCitySubComponentBuilderProvider)
                    .put(TicketAllPlaceFragment.class, (Provider) DaggerAppComponent.this.allPlaceSubComponentBuilderProvider)
                    .put(MemberFragment.class, (Provider) DaggerAppComponent.this.memberSubComponentBuilderProvider)
                    .put(ScheduleFragment.class, (Provider) DaggerAppComponent.this.scheduleSubComponentBuilderProvider)
                    .put(NotificationFragment.class, (Provider) DaggerAppComponent.this.notificationSubComponentBuilderProvider)
                    .put(MemberPromoFragment.class, (Provider) DaggerAppComponent.this.memberPromoFragmentSubComponentBuilderProvider)
                    .build();
        }

        /**
         * Creates a new dispatching injector from the map on each call. Each injected city
         * activity therefore gets its own injector, which reads the provider fields as they are at
         * that moment.
         */
        private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * Sets the activity's fragment injector field. The returned instance only allows chaining,
         * and inject discards it.
         */
        private TicketCityActivity injectTicketCityActivity(TicketCityActivity instance) {
            TicketCityActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }
    }

    /**
     * The only thing it requires is the seed activity, and it uses no modules.
     */
    private final class CitySubComponentBuilder extends CitySubComponent.Builder {
        private TicketCityActivity seedInstance;

        @Override
        public void seedInstance(TicketCityActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public CitySubComponent build() {
            // If build is called before seedInstance, it fails here with a message such as the
            // activity's canonical name followed by "must be set".
            if (this.seedInstance == null) {
                throw new IllegalStateException(TicketCityActivity.class.getCanonicalName() + " must be set");
            }
            return new CitySubComponentImpl(this);
        }
    }

    /**
     * Holds the modules and seed activity copied from the builder. Its getters keep no results, so
     * each call to inject asks the modules for a new view, repositories and presenter.
     */
    private final class TicketCartSubComponentImpl implements TicketCartSubComponent {
        private RepositoryModule repositoryModule;
        private TicketCartActivity seedInstance;
        private TicketCartPresenterModule ticketCartPresenterModule;

        private TicketCartSubComponentImpl(TicketCartSubComponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The cart repository needs the Android context from the outer component, so it is fetched
         * each time it is needed. If the module returns null, checkNotNull throws a
         * NullPointerException with the message shown.
         */
        private ITicketCartRepository getITicketCartRepository() {
            return Preconditions.checkNotNull(this.repositoryModule.ticketCartRepositoryProvider(DaggerAppComponent.this.getContext()), "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * The seed activity itself is passed to the presenter module, which turns it into the
         * contract's view.
         */
        private TicketCartContract.View getView() {
            return Preconditions.checkNotNull(this.ticketCartPresenterModule.ticketCartActivityProvider(this.seedInstance), "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * Java evaluates the arguments left to right: first the view, then the order repository,
         * then the cart repository. The first null among them throws before the presenter provider
         * is called. With no nulls, each call returns a new presenter built from those three.
         */
        private TicketCartContract.Presenter getPresenter() {
            return Preconditions.checkNotNull(this.ticketCartPresenterModule.ticketCartPresenterProvider(getView(), Preconditions.checkNotNull(this.repositoryModule.ticketOrderRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method"), getITicketCartRepository()), "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * By the time build calls this, it has already replaced null modules with defaults, so
         * both module fields here are non-null.
         */
        private void initialize(TicketCartSubComponentBuilder builder) {
            this.seedInstance = builder.seedInstance;
            this.ticketCartPresenterModule = builder.ticketCartPresenterModule;
            this.repositoryModule = builder.repositoryModule;
        }

        @Override
        public void inject(TicketCartActivity activity) {
            injectTicketCartActivity(activity);
        }

        /**
         * The presenter is created at injection time, not when the subcomponent is built.
         * Injecting the same activity twice therefore replaces its presenter with a new one.
         */
        private TicketCartActivity injectTicketCartActivity(TicketCartActivity instance) {
            TicketCartActivity_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * The module fields start null. In the code shown they only get values inside build, where
     * defaults are created.
     */
    private final class TicketCartSubComponentBuilder extends TicketCartSubComponent.Builder {
        private RepositoryModule repositoryModule;
        private TicketCartActivity seedInstance;
        private TicketCartPresenterModule ticketCartPresenterModule;

        @Override
        public void seedInstance(TicketCartActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        /**
         * Defaults are assigned before the seed check. So a build that fails for lack of a seed
         * still leaves new default modules on this builder, and a later build reuses them.
         */
        @Override
        public TicketCartSubComponent build() {
            if (this.ticketCartPresenterModule == null) {
                this.ticketCartPresenterModule = new TicketCartPresenterModule();
            }
            if (this.repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            // Only a non-null seed reaches the implementation constructor. Because seedInstance
            // rejects null, the only way to reach the throw below is for seedInstance never to
            // have been called.
            if (this.seedInstance != null) {
                return new TicketCartSubComponentImpl(this);
            }
            throw new IllegalStateException(TicketCartActivity.class.getCanonicalName() + " must be set");
        }
    }

    /**
     * Has the same layout as the cart subcomponent. However, its presenter depends on the product
     * trace and ticket repositories, neither of which needs the context.
     */
    private final class TicketDetailSubComponentImpl implements TicketDetailSubComponent {
        private RepositoryModule repositoryModule;
        private TicketDetailActivity seedInstance;
        private TicketDetailPresenterModule ticketDetailPresenterModule;

        private TicketDetailSubComponentImpl(TicketDetailSubComponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The detail activity becomes the contract's view through the module, which gives the
         * presenter a way to call back into the screen.
         */
        private TicketDetailContract.View getView() {
            return Preconditions.checkNotNull(this.ticketDetailPresenterModule.ticketDetailActivityProvider(this.seedInstance), "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * Arguments are evaluated in this order: the view first, then the product trace
         * repository, then the ticket repository. A null from any of these calls throws a
         * NullPointerException before the presenter is constructed.
         */
        private TicketDetailContract.Presenter getPresenter() {
            return Preconditions.checkNotNull(this.ticketDetailPresenterModule.ticketDetailPresenterProvider(getView(), Preconditions.checkNotNull(this.repositoryModule.productTraceRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(this.repositoryModule.ticketRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * The three fields are copied from the builder once. After that, the builder is no longer
         * referenced.
         */
        private void initialize(TicketDetailSubComponentBuilder builder) {
            this.seedInstance = builder.seedInstance;
            this.ticketDetailPresenterModule = builder.ticketDetailPresenterModule;
            this.repositoryModule = builder.repositoryModule;
        }

        @Override
        public void inject(TicketDetailActivity activity) {
            injectTicketDetailActivity(activity);
        }

        /**
         * Returns the same instance it was given. The inject override ignores this value.
         */
        private TicketDetailActivity injectTicketDetailActivity(TicketDetailActivity instance) {
            TicketDetailActivity_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * As in the other builders, build provides default modules and then requires the seed detail
     * activity.
     */
    private final class TicketDetailSubComponentBuilder extends TicketDetailSubComponent.Builder {
        private RepositoryModule repositoryModule;
        private TicketDetailActivity seedInstance;
        private TicketDetailPresenterModule ticketDetailPresenterModule;

        @Override
        public void seedInstance(TicketDetailActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public TicketDetailSubComponent build() {
            // A new TicketDetailPresenterModule is created only when none is present, so an
            // existing one is kept across repeated builds.
            if (this.ticketDetailPresenterModule == null) {
                this.ticketDetailPresenterModule = new TicketDetailPresenterModule();
            }
            if (this.repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            if (this.seedInstance != null) {
                return new TicketDetailSubComponentImpl(this);
            }
            throw new IllegalStateException(TicketDetailActivity.class.getCanonicalName() + " must be set");
        }
    }

    /**
     * Only the view and the ticket repository feed the list presenter, so this subcomponent never
     * uses the outer context.
     */
    private final class TicketListSubComponentImpl implements TicketListSubComponent {
        private RepositoryModule repositoryModule;
        private TicketListActivity seedInstance;
        private TicketListPresenterModule ticketListPresenterModule;

        private TicketListSubComponentImpl(TicketListSubComponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The seed list activity goes through the module to become the list contract's view.
         */
        private TicketListContract.View getView() {
            return Preconditions.checkNotNull(this.ticketListPresenterModule.ticketListActivityProvider(this.seedInstance), "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * The view is fetched first and the ticket repository second. A null from either one stops
         * the call with the standard null message before the presenter is made.
         */
        private TicketListContract.Presenter getPresenter() {
            return Preconditions.checkNotNull(this.ticketListPresenterModule.ticketListPresenterProvider(getView(), Preconditions.checkNotNull(this.repositoryModule.ticketRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * Runs once from the constructor. The modules are already non-null because build filled
         * them.
         */
        private void initialize(TicketListSubComponentBuilder builder) {
            this.seedInstance = builder.seedInstance;
            this.ticketListPresenterModule = builder.ticketListPresenterModule;
            this.repositoryModule = builder.repositoryModule;
        }

        @Override
        public void inject(TicketListActivity activity) {
            injectTicketListActivity(activity);
        }

        /**
         * The presenter field of the list activity receives a new presenter each time inject runs.
         */
        private TicketListActivity injectTicketListActivity(TicketListActivity instance) {
            TicketListActivity_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * Build requires a seed list activity and creates any module that is missing.
     */
    private final class TicketListSubComponentBuilder extends TicketListSubComponent.Builder {
        private RepositoryModule repositoryModule;
        private TicketListActivity seedInstance;
        private TicketListPresenterModule ticketListPresenterModule;

        @Override
        public void seedInstance(TicketListActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public TicketListSubComponent build() {
            // Presenter module defaults are created first and repository module defaults second.
            // Both are set before the seed check, so they remain on the builder even if that check
            // fails.
            if (this.ticketListPresenterModule == null) {
                this.ticketListPresenterModule = new TicketListPresenterModule();
            }
            if (this.repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            if (this.seedInstance != null) {
                return new TicketListSubComponentImpl(this);
            }
            throw new IllegalStateException(TicketListActivity.class.getCanonicalName() + " must be set");
        }
    }

    /**
     * The search presenter is built from the view and the search repository only. Nothing is
     * cached between injections.
     */
    private final class SearchSubComponentImpl implements SearchSubComponent {
        private RepositoryModule repositoryModule;
        private TicketSearchActivity seedInstance;
        private SearchPresenterModule searchPresenterModule;

        private SearchSubComponentImpl(SearchSubComponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The search activity is turned into the search contract's view by the module method.
         */
        private TicketSearchContract.View getView() {
            return Preconditions.checkNotNull(this.searchPresenterModule.searchActivityProvider(this.seedInstance), "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * The view is evaluated before the search repository. A null from either module method
         * throws a NullPointerException with the standard message.
         */
        private TicketSearchContract.Presenter getPresenter() {
            return Preconditions.checkNotNull(this.searchPresenterModule.searchPresenterProvider(getView(), Preconditions.checkNotNull(this.repositoryModule.searchRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * Copies the builder's state. Since build already substituted defaults, no module field
         * here is null.
         */
        private void initialize(SearchSubComponentBuilder builder) {
            this.seedInstance = builder.seedInstance;
            this.searchPresenterModule = builder.searchPresenterModule;
            this.repositoryModule = builder.repositoryModule;
        }

        @Override
        public void inject(TicketSearchActivity activity) {
            injectTicketSearchActivity(activity);
        }

        /**
         * The presenter is created and passed to the search activity's members injector each time
         * this runs.
         */
        private TicketSearchActivity injectTicketSearchActivity(TicketSearchActivity instance) {
            TicketSearchActivity_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * Build fills the two modules with defaults when they are null, then requires the search
     * activity.
     */
    private final class SearchSubComponentBuilder extends SearchSubComponent.Builder {
        private RepositoryModule repositoryModule;
        private TicketSearchActivity seedInstance;
        private SearchPresenterModule searchPresenterModule;

        @Override
        public void seedInstance(TicketSearchActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SearchSubComponent build() {
            if (this.searchPresenterModule == null) {
                this.searchPresenterModule = new SearchPresenterModule();
            }
            if (this.repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            // A missing seed makes this fail with an IllegalStateException that names
            // TicketSearchActivity.
            if (this.seedInstance != null) {
                return new SearchSubComponentImpl(this);
            }
            throw new IllegalStateException(TicketSearchActivity.class.getCanonicalName() + " must be set");
        }
    }

    /**
     * Combines the ticket repository with the context-dependent cart repository, so injection
     * reads the outer getContext each time it runs.
     */
    private final class TicketSelectNumberSubComponentImpl implements TicketSelectNumberSubComponent {
        private RepositoryModule repositoryModule;
        private TicketSelectNumberActivity seedInstance;
        private TicketSelectNumberPresenterModule ticketSelectNumberPresenterModule;

        private TicketSelectNumberSubComponentImpl(TicketSelectNumberSubComponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Works the same way as the cart subcomponent's getter, and gets a new repository from the
         * module on each call using the outer context.
         */
        private ITicketCartRepository getITicketCartRepository() {
            return Preconditions.checkNotNull(this.repositoryModule.ticketCartRepositoryProvider(DaggerAppComponent.this.getContext()), "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * The select-number activity becomes its contract's view through the module.
         */
        private TicketSelectNumberContract.View getView() {
            return Preconditions.checkNotNull(this.ticketSelectNumberPresenterModule.ticketSelectNumberActivityProvider(this.seedInstance), "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * Arguments are evaluated left to right: the view, then the ticket repository, then the
         * cart repository. A null from any of these throws before the presenter provider runs.
         */
        private TicketSelectNumberContract.Presenter getPresenter() {
            return Preconditions.checkNotNull(this.ticketSelectNumberPresenterModule.ticketSelectNumberPresenterProvider(getView(), Preconditions.checkNotNull(this.repositoryModule.ticketRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method"), getITicketCartRepository()), "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * Copies the builder's seed and modules once. The builder has already ensured that both
         * modules are non-null.
         */
        private void initialize(TicketSelectNumberSubComponentBuilder builder) {
            this.seedInstance = builder.seedInstance;
            this.ticketSelectNumberPresenterModule = builder.ticketSelectNumberPresenterModule;
            this.repositoryModule = builder.repositoryModule;
        }

        @Override
        public void inject(TicketSelectNumberActivity activity) {
            injectTicketSelectNumberActivity(activity);
        }

        /**
         * The select-number activity's presenter field gets a new presenter on each inject call.
         */
        private TicketSelectNumberActivity injectTicketSelectNumberActivity(TicketSelectNumberActivity instance) {
            TicketSelectNumberActivity_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * Like every activity builder here, it needs a seed activity and supplies default modules.
     */
    private final class TicketSelectNumberSubComponentBuilder extends TicketSelectNumberSubComponent.Builder {
        private RepositoryModule repositoryModule;
        private TicketSelectNumberActivity seedInstance;
        private TicketSelectNumberPresenterModule ticketSelectNumberPresenterModule;

        @Override
        public void seedInstance(TicketSelectNumberActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public TicketSelectNumberSubComponent build() {
            // A default is created only when the module is still null, and it is created before
            // the seed is checked.
            if (this.ticketSelectNumberPresenterModule == null) {
                this.ticketSelectNumberPresenterModule = new TicketSelectNumberPresenterModule();
            }
            if (this.repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            if (this.seedInstance != null) {
                return new TicketSelectNumberSubComponentImpl(this);
            }
            throw new IllegalStateException(TicketSelectNumberActivity.class.getCanonicalName() + " must be set");
        }
    }

    /**
     * The order presenter uses the order and member repositories. Neither one takes the context.
     */
    private final class TicketOrderSubComponentImpl implements TicketOrderSubComponent {
        private RepositoryModule repositoryModule;
        private TicketOrderActivity seedInstance;
        private TicketOrderPresenterModule ticketOrderPresenterModule;

        private TicketOrderSubComponentImpl(TicketOrderSubComponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The order activity is passed to the module and comes back as the order contract's view.
         */
        private TicketOrderContract.View getView() {
            return Preconditions.checkNotNull(this.ticketOrderPresenterModule.ticketOrderActivityProvider(this.seedInstance), "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * The view is fetched first, then the order repository, then the member repository. The
         * first null among them throws a NullPointerException with the standard message.
         */
        private TicketOrderContract.Presenter getPresenter() {
            return Preconditions.checkNotNull(this.ticketOrderPresenterModule.ticketOrderPresenterProvider(getView(), Preconditions.checkNotNull(this.repositoryModule.ticketOrderRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(this.repositoryModule.memberRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * Runs once from the constructor. At this point every module field has been set by build.
         */
        private void initialize(TicketOrderSubComponentBuilder builder) {
            this.seedInstance = builder.seedInstance;
            this.ticketOrderPresenterModule = builder.ticketOrderPresenterModule;
            this.repositoryModule = builder.repositoryModule;
        }

        @Override
        public void inject(TicketOrderActivity activity) {
            injectTicketOrderActivity(activity);
        }

        /**
         * Builds the order presenter and stores it in the activity through the members injector.
         */
        private TicketOrderActivity injectTicketOrderActivity(TicketOrderActivity instance) {
            TicketOrderActivity_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * Holds the optional modules and the required order activity until build copies them into a
     * new implementation.
     */
    private final class TicketOrderSubComponentBuilder extends TicketOrderSubComponent.Builder {
        private RepositoryModule repositoryModule;
        private TicketOrderActivity seedInstance;
        private TicketOrderPresenterModule ticketOrderPresenterModule;

        @Override
        public void seedInstance(TicketOrderActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public TicketOrderSubComponent build() {
            // Each module that is still null gets a new default here. Repeated builds on the same
            // builder share the modules created the first time.
            if (this.ticketOrderPresenterModule == null) {
                this.ticketOrderPresenterModule = new TicketOrderPresenterModule();
            }
            if (this.repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            // Without a seed order activity, build throws an IllegalStateException that names
            // TicketOrderActivity.
            if (this.seedInstance != null) {
                return new TicketOrderSubComponentImpl(this);
            }
            throw new IllegalStateException(TicketOrderActivity.class.getCanonicalName() + " must be set");
        }
    }
}
