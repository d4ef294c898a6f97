/*
 * Connects each member and ticket screen to its presenter. Every screen has a builder and an
 * implementation class. Callers must pass the activity to seedInstance before calling build(), and
 * build() creates any module still missing. The implementation keeps the activity and the two
 * modules. On inject(activity) it builds a view from the kept activity and a repository from
 * RepositoryModule, passes both to the presenter module, and sets the result on the activity
 * through that screen's members injector. Nothing here stores a presenter, so the providers run
 * again on each inject call.
 */
package tw.com.valrovio.di;

import dagger.internal.Preconditions;
import tw.com.valrovio.di.activity.member.order.MemberOrderPresenterModule;
import tw.com.valrovio.di.activity.member.order.MemberOrderSubComponent;
import tw.com.valrovio.di.activity.member.password.modify.ModifyPasswordPresenterModule;
import tw.com.valrovio.di.activity.member.password.modify.ModifyPasswordSubComponent;
import tw.com.valrovio.di.activity.member.pax.MemberPaxPresenterModule;
import tw.com.valrovio.di.activity.member.pax.MemberPaxSubComponent;
import tw.com.valrovio.di.activity.member.pax.insert.MemberPaxInsertPresenterModule;
import tw.com.valrovio.di.activity.member.pax.insert.MemberPaxInsertSubComponent;
import tw.com.valrovio.di.activity.member.pax.modify.MemberPaxModifyPresenterModule;
import tw.com.valrovio.di.activity.member.pax.modify.MemberPaxModifySubComponent;
import tw.com.valrovio.di.activity.member.trace.ProductTracePresenterModule;
import tw.com.valrovio.di.activity.member.trace.ProductTraceSubComponent;
import tw.com.valrovio.di.activity.ticket.order.orderTerms.TicketOrderTermsPresenterModule;
import tw.com.valrovio.di.activity.ticket.order.orderTerms.TicketOrderTermsSubComponent;
import tw.com.valrovio.di.activity.ticket.order.promo.TicketOrderPromoPresenterModule;
import tw.com.valrovio.di.activity.ticket.order.promo.TicketOrderPromoSubComponent;
import tw.com.valrovio.di.repository.RepositoryModule;
import tw.com.valrovio.ui.member.order.MemberOrderActivity;
import tw.com.valrovio.ui.member.password.modify.ModifyPasswordActivity;
import tw.com.valrovio.ui.member.password.modify.ModifyPasswordActivity_MembersInjector;
import tw.com.valrovio.ui.member.password.modify.ModifyPasswordContract;
import tw.com.valrovio.ui.member.pax.MemberPaxActivity;
import tw.com.valrovio.ui.member.pax.MemberPaxActivity_MembersInjector;
import tw.com.valrovio.ui.member.pax.MemberPaxContract;
import tw.com.valrovio.ui.member.pax.insert.MemberPaxInsertActivity;
import tw.com.valrovio.ui.member.pax.insert.MemberPaxInsertActivity_MembersInjector;
import tw.com.valrovio.ui.member.pax.insert.MemberPaxInsertContract;
import tw.com.valrovio.ui.member.pax.modify.MemberPaxModifyActivity;
import tw.com.valrovio.ui.member.pax.modify.MemberPaxModifyActivity_MembersInjector;
import tw.com.valrovio.ui.member.pax.modify.MemberPaxModifyContract;
import tw.com.valrovio.ui.member.promo.order.OrderPromoActivity;
import tw.com.valrovio.ui.member.promo.order.OrderPromoActivity_MembersInjector;
import tw.com.valrovio.ui.member.promo.order.OrderPromoContract;
import tw.com.valrovio.ui.member.trace.ProductTraceActivity;
import tw.com.valrovio.ui.member.trace.ProductTraceActivity_MembersInjector;
import tw.com.valrovio.ui.member.trace.ProductTraceContract;
import tw.com.valrovio.ui.ticket.order.orderTerms.TicketOrderTermsActivity;
import tw.com.valrovio.ui.ticket.order.orderTerms.TicketOrderTermsActivity_MembersInjector;
import tw.com.valrovio.ui.ticket.order.orderTerms.TicketOrderTermsContract;

/**
 * Pairs each screen's builder with its implementation class. The pairs differ only in the activity
 * type, the presenter module and the repository provider: the password screen uses
 * memberPasswordRepositoryProvider, the three pax screens share memberPaxRepositoryProvider, the
 * terms and promo screens use ticketOrderRepositoryProvider, and the trace screen uses
 * productTraceRepositoryProvider.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Holds the password-modify activity and the two modules until build() hands them to
   * ModifyPasswordSubComponentImpl.
   */
  private final class ModifyPasswordSubComponentBuilder
      extends ModifyPasswordSubComponent.Builder {
    /**
     * Stays null until seedInstance is called, and build() refuses to go on while it is null.
     */
    private ModifyPasswordActivity seedInstance;

    /**
     * Nothing in this class assigns these module fields before build(), so build() always fills
     * them with new default instances.
     */
    private ModifyPasswordPresenterModule modifyPasswordPresenterModule;

    private RepositoryModule repositoryModule;

    @Override
    public ModifyPasswordSubComponent build() {
      // Filling in the defaults comes before the seed check, so the modules are created even on a
      // build() call that then throws.
      if (modifyPasswordPresenterModule == null) {
        this.modifyPasswordPresenterModule = new ModifyPasswordPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Calling build() without seedInstance fails here with an IllegalStateException whose
      // message is the activity's canonical class name followed by " must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(
            ModifyPasswordActivity.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself, so the implementation reads the builder's fields once in
      // initialize and keeps no link to the builder after that.
      return new ModifyPasswordSubComponentImpl(this);
    }

    @Override
    public void seedInstance(ModifyPasswordActivity instance) {
      // Preconditions.checkNotNull throws NullPointerException on a null argument, so a null
      // activity is rejected here rather than later in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds the seeded activity and the two modules. It makes a presenter on demand for each inject
   * call.
   */
  private final class ModifyPasswordSubComponentImpl
      implements ModifyPasswordSubComponent {
    private ModifyPasswordPresenterModule modifyPasswordPresenterModule;

    private RepositoryModule repositoryModule;

    private ModifyPasswordActivity seedInstance;

    /**
     * The constructor is private and only called from the builder's build(), which has already
     * checked that the seed is present.
     */
    private ModifyPasswordSubComponentImpl(ModifyPasswordSubComponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Asks the presenter module to turn the seeded activity into the contract's View. A null
     * result throws NullPointerException with the given message instead of reaching the presenter.
     */
    private ModifyPasswordContract.View getView() {
      return Preconditions.checkNotNull(
          modifyPasswordPresenterModule.modifyPasswordActivityProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Arguments are evaluated left to right: first the view from getView, then the password
     * repository, each checked for null, then the presenter provider, whose result is checked too.
     * A null at any step throws NullPointerException before anything is set on the activity.
     */
    private ModifyPasswordContract.Presenter getPresenter() {
      return Preconditions.checkNotNull(
          modifyPasswordPresenterModule.modifyPasswordPresenterProvider(
              getView(),
              Preconditions.checkNotNull(
                  repositoryModule.memberPasswordRepositoryProvider(),
                  "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Copies references, not objects, so this implementation uses the very module instances the
     * builder created.
     */
    private void initialize(ModifyPasswordSubComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.modifyPasswordPresenterModule = builder.modifyPasswordPresenterModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(ModifyPasswordActivity activity) {
      // The view inside the presenter comes from the seeded activity, while the presenter is set
      // on this parameter. Passing an activity other than the seed would give it a presenter bound
      // to the seed's view.
      injectModifyPasswordActivity(activity);
    }

    /**
     * Returns the same instance it received. inject ignores the return value.
     */
    private ModifyPasswordActivity injectModifyPasswordActivity(ModifyPasswordActivity instance) {
      ModifyPasswordActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for the pax-modify screen. Same sequence as the password builder: defaults are filled,
   * then a missing seed throws.
   */
  private final class MemberPaxModifySubComponentBuilder
      extends MemberPaxModifySubComponent.Builder {
    private MemberPaxModifyActivity seedInstance;

    private MemberPaxModifyPresenterModule memberPaxModifyPresenterModule;

    private RepositoryModule repositoryModule;

    @Override
    public MemberPaxModifySubComponent build() {
      if (memberPaxModifyPresenterModule == null) {
        this.memberPaxModifyPresenterModule = new MemberPaxModifyPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Checked last, after both modules exist, so the exception is the only failure build() can
      // raise.
      if (seedInstance == null) {
        throw new IllegalStateException(
            MemberPaxModifyActivity.class.getCanonicalName() + " must be set");
      }
      return new MemberPaxModifySubComponentImpl(this);
    }

    @Override
    public void seedInstance(MemberPaxModifyActivity instance) {
      // The only writer of seedInstance. A second call replaces the activity that a later build()
      // will use.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Its presenter is built from memberPaxRepositoryProvider, the same provider the pax-insert and
   * pax list screens use.
   */
  private final class MemberPaxModifySubComponentImpl
      implements MemberPaxModifySubComponent {
    private MemberPaxModifyPresenterModule memberPaxModifyPresenterModule;

    private RepositoryModule repositoryModule;

    private MemberPaxModifyActivity seedInstance;

    private MemberPaxModifySubComponentImpl(MemberPaxModifySubComponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Any null result from the module's activity provider stops injection here with a
     * NullPointerException.
     */
    private MemberPaxModifyContract.View getView() {
      return Preconditions.checkNotNull(
          memberPaxModifyPresenterModule.memberPaxModifyActivityProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * getView runs before the repository provider, so a null view fails first even when the
     * repository would also be null.
     */
    private MemberPaxModifyContract.Presenter getPresenter() {
      return Preconditions.checkNotNull(
          memberPaxModifyPresenterModule.memberPaxModifyPresenterProvider(
              getView(),
              Preconditions.checkNotNull(
                  repositoryModule.memberPaxRepositoryProvider(),
                  "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * References the builder's modules, so building twice from one builder gives two
     * implementations that share module instances.
     */
    private void initialize(MemberPaxModifySubComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.memberPaxModifyPresenterModule = builder.memberPaxModifyPresenterModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(MemberPaxModifyActivity activity) {
      injectMemberPaxModifyActivity(activity);
    }

    private MemberPaxModifyActivity injectMemberPaxModifyActivity(
        MemberPaxModifyActivity instance) {
      // The members injector writes the presenter into the activity. A failure in getPresenter
      // leaves the activity's presenter untouched.
      MemberPaxModifyActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for the pax-insert screen. It enforces the seed and default-module rules the same way
   * as the other builders.
   */
  private final class MemberPaxInsertSubComponentBuilder
      extends MemberPaxInsertSubComponent.Builder {
    private MemberPaxInsertActivity seedInstance;

    private MemberPaxInsertPresenterModule memberPaxInsertPresenterModule;

    private RepositoryModule repositoryModule;

    @Override
    public MemberPaxInsertSubComponent build() {
      if (memberPaxInsertPresenterModule == null) {
        this.memberPaxInsertPresenterModule = new MemberPaxInsertPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // For example, seedInstance(null) already throws NullPointerException, and skipping
      // seedInstance makes this check throw IllegalStateException.
      if (seedInstance == null) {
        throw new IllegalStateException(
            MemberPaxInsertActivity.class.getCanonicalName() + " must be set");
      }
      return new MemberPaxInsertSubComponentImpl(this);
    }

    @Override
    public void seedInstance(MemberPaxInsertActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builds pax-insert presenters from the pax repository, with the view taken from the seeded
   * insert activity.
   */
  private final class MemberPaxInsertSubComponentImpl
      implements MemberPaxInsertSubComponent {
    private MemberPaxInsertPresenterModule memberPaxInsertPresenterModule;

    private RepositoryModule repositoryModule;

    private MemberPaxInsertActivity seedInstance;

    private MemberPaxInsertSubComponentImpl(MemberPaxInsertSubComponentBuilder builder) {

      initialize(builder);
    }

    private MemberPaxInsertContract.View getView() {
      return Preconditions.checkNotNull(
          memberPaxInsertPresenterModule.memberPaxInsertActivityProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Three non-null checks wrap this call: the view, the repository and the final presenter.
     */
    private MemberPaxInsertContract.Presenter getPresenter() {
      return Preconditions.checkNotNull(
          memberPaxInsertPresenterModule.memberPaxInsertPresenterProvider(
              getView(),
              Preconditions.checkNotNull(
                  repositoryModule.memberPaxRepositoryProvider(),
                  "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Must run before any getView or getPresenter call. The constructor ensures this by calling it
     * first.
     */
    private void initialize(MemberPaxInsertSubComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.memberPaxInsertPresenterModule = builder.memberPaxInsertPresenterModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(MemberPaxInsertActivity activity) {
      injectMemberPaxInsertActivity(activity);
    }

    private MemberPaxInsertActivity injectMemberPaxInsertActivity(
        MemberPaxInsertActivity instance) {
      // Each inject call runs getPresenter again, so injecting twice asks the module providers
      // twice.
      MemberPaxInsertActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for the pax list screen, with the same build order as the others.
   */
  private final class MemberPaxSubComponentBuilder extends MemberPaxSubComponent.Builder {
    private MemberPaxActivity seedInstance;

    private MemberPaxPresenterModule memberPaxPresenterModule;

    private RepositoryModule repositoryModule;

    @Override
    public MemberPaxSubComponent build() {
      // A default MemberPaxPresenterModule is created when none is set, which here is always.
      if (memberPaxPresenterModule == null) {
        this.memberPaxPresenterModule = new MemberPaxPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            MemberPaxActivity.class.getCanonicalName() + " must be set");
      }
      return new MemberPaxSubComponentImpl(this);
    }

    @Override
    public void seedInstance(MemberPaxActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Pairs MemberPaxPresenterModule with the pax repository to make the list screen's presenter.
   */
  private final class MemberPaxSubComponentImpl implements MemberPaxSubComponent {
    private MemberPaxPresenterModule memberPaxPresenterModule;

    private RepositoryModule repositoryModule;

    private MemberPaxActivity seedInstance;

    private MemberPaxSubComponentImpl(MemberPaxSubComponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The module receives the seed activity and must return a non-null MemberPaxContract.View.
     */
    private MemberPaxContract.View getView() {
      return Preconditions.checkNotNull(
          memberPaxPresenterModule.memberPaxActivityProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The repository comes from the same RepositoryModule instance the builder created, passed
     * through initialize.
     */
    private MemberPaxContract.Presenter getPresenter() {
      return Preconditions.checkNotNull(
          memberPaxPresenterModule.memberPaxPresenterProvider(
              getView(),
              Preconditions.checkNotNull(
                  repositoryModule.memberPaxRepositoryProvider(),
                  "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(MemberPaxSubComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.memberPaxPresenterModule = builder.memberPaxPresenterModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(MemberPaxActivity activity) {
      injectMemberPaxActivity(activity);
    }

    /**
     * Sets the presenter on the given instance and returns that same instance.
     */
    private MemberPaxActivity injectMemberPaxActivity(MemberPaxActivity instance) {
      MemberPaxActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for the member-order screen. It requires a seed and fills default modules like the
   * others, then passes itself to MemberOrderSubComponentImpl.
   */
  private final class MemberOrderSubComponentBuilder
      extends MemberOrderSubComponent.Builder {
    private MemberOrderActivity seedInstance;

    private MemberOrderPresenterModule memberOrderPresenterModule;

    private RepositoryModule repositoryModule;

    @Override
    public MemberOrderSubComponent build() {
      if (memberOrderPresenterModule == null) {
        this.memberOrderPresenterModule = new MemberOrderPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // A missing MemberOrderActivity seed stops build() here with an IllegalStateException naming
      // that class.
      if (seedInstance == null) {
        throw new IllegalStateException(
            MemberOrderActivity.class.getCanonicalName() + " must be set");
      }
      return new MemberOrderSubComponentImpl(this);
    }

    @Override
    public void seedInstance(MemberOrderActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the ticket order terms screen, whose repository comes from
   * ticketOrderRepositoryProvider.
   */
  private final class TicketOrderTermsSubComponentBuilder
      extends TicketOrderTermsSubComponent.Builder {
    private TicketOrderTermsActivity seedInstance;

    private TicketOrderTermsPresenterModule ticketOrderTermsPresenterModule;

    private RepositoryModule repositoryModule;

    @Override
    public TicketOrderTermsSubComponent build() {
      if (ticketOrderTermsPresenterModule == null) {
        this.ticketOrderTermsPresenterModule = new TicketOrderTermsPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Reached only after both default modules exist, and throws if seedInstance was never
      // called.
      if (seedInstance == null) {
        throw new IllegalStateException(
            TicketOrderTermsActivity.class.getCanonicalName() + " must be set");
      }
      return new TicketOrderTermsSubComponentImpl(this);
    }

    @Override
    public void seedInstance(TicketOrderTermsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Shares ticketOrderRepositoryProvider with the promo screen, but each call goes through its own
   * RepositoryModule instance.
   */
  private final class TicketOrderTermsSubComponentImpl
      implements TicketOrderTermsSubComponent {
    private TicketOrderTermsPresenterModule ticketOrderTermsPresenterModule;

    private RepositoryModule repositoryModule;

    private TicketOrderTermsActivity seedInstance;

    private TicketOrderTermsSubComponentImpl(TicketOrderTermsSubComponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The null check turns a null view into an immediate NullPointerException with the fixed
     * message.
     */
    private TicketOrderTermsContract.View getView() {
      return Preconditions.checkNotNull(
          ticketOrderTermsPresenterModule.ticketOrderTermsActivityProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Order of work: the view from the seed, then the ticket order repository, then the presenter.
     * Each result is checked for null.
     */
    private TicketOrderTermsContract.Presenter getPresenter() {
      return Preconditions.checkNotNull(
          ticketOrderTermsPresenterModule.ticketOrderTermsPresenterProvider(
              getView(),
              Preconditions.checkNotNull(
                  repositoryModule.ticketOrderRepositoryProvider(),
                  "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(TicketOrderTermsSubComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.ticketOrderTermsPresenterModule = builder.ticketOrderTermsPresenterModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(TicketOrderTermsActivity activity) {
      injectTicketOrderTermsActivity(activity);
    }

    private TicketOrderTermsActivity injectTicketOrderTermsActivity(
        TicketOrderTermsActivity instance) {
      // The activity gets the presenter only after the whole chain has succeeded.
      TicketOrderTermsActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Its seed type is OrderPromoActivity even though the module and the subcomponent use the
   * TicketOrderPromo names.
   */
  private final class TicketOrderPromoSubComponentBuilder
      extends TicketOrderPromoSubComponent.Builder {
    private OrderPromoActivity seedInstance;

    private TicketOrderPromoPresenterModule ticketOrderPromoPresenterModule;

    private RepositoryModule repositoryModule;

    @Override
    public TicketOrderPromoSubComponent build() {
      if (ticketOrderPromoPresenterModule == null) {
        this.ticketOrderPromoPresenterModule = new TicketOrderPromoPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // An unset OrderPromoActivity seed makes build() throw, and no implementation is created.
      if (seedInstance == null) {
        throw new IllegalStateException(
            OrderPromoActivity.class.getCanonicalName() + " must be set");
      }
      return new TicketOrderPromoSubComponentImpl(this);
    }

    @Override
    public void seedInstance(OrderPromoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Gives OrderPromoActivity a presenter backed by the ticket order repository.
   */
  private final class TicketOrderPromoSubComponentImpl
      implements TicketOrderPromoSubComponent {
    private TicketOrderPromoPresenterModule ticketOrderPromoPresenterModule;

    private RepositoryModule repositoryModule;

    private OrderPromoActivity seedInstance;

    private TicketOrderPromoSubComponentImpl(TicketOrderPromoSubComponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The promo module gets the seeded OrderPromoActivity and returns OrderPromoContract.View.
     */
    private OrderPromoContract.View getView() {
      return Preconditions.checkNotNull(
          ticketOrderPromoPresenterModule.ticketOrderPromoActivityProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Uses the same ticket order repository provider as the terms screen. Whether the two share
     * one repository object depends on that provider.
     */
    private OrderPromoContract.Presenter getPresenter() {
      return Preconditions.checkNotNull(
          ticketOrderPromoPresenterModule.ticketOrderPromoPresenterProvider(
              getView(),
              Preconditions.checkNotNull(
                  repositoryModule.ticketOrderRepositoryProvider(),
                  "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(TicketOrderPromoSubComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.ticketOrderPromoPresenterModule = builder.ticketOrderPromoPresenterModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(OrderPromoActivity activity) {
      injectOrderPromoActivity(activity);
    }

    private OrderPromoActivity injectOrderPromoActivity(OrderPromoActivity instance) {
      // The presenter is set through OrderPromoActivity_MembersInjector. The seed activity is only
      // used for the view.
      OrderPromoActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for the product trace screen, the last pair. It has the same defaulting and seed
   * check.
   */
  private final class ProductTraceSubComponentBuilder
      extends ProductTraceSubComponent.Builder {
    private ProductTraceActivity seedInstance;

    private ProductTracePresenterModule productTracePresenterModule;

    private RepositoryModule repositoryModule;

    @Override
    public ProductTraceSubComponent build() {
      if (productTracePresenterModule == null) {
        this.productTracePresenterModule = new ProductTracePresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Without a ProductTraceActivity seed, build() throws IllegalStateException.
      if (seedInstance == null) {
        throw new IllegalStateException(
            ProductTraceActivity.class.getCanonicalName() + " must be set");
      }
      return new ProductTraceSubComponentImpl(this);
    }

    @Override
    public void seedInstance(ProductTraceActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Makes trace presenters from productTraceRepositoryProvider and the seeded trace activity.
   */
  private final class ProductTraceSubComponentImpl implements ProductTraceSubComponent {
    private ProductTracePresenterModule productTracePresenterModule;

    private RepositoryModule repositoryModule;

    private ProductTraceActivity seedInstance;

    private ProductTraceSubComponentImpl(ProductTraceSubComponentBuilder builder) {

      initialize(builder);
    }

    private ProductTraceContract.View getView() {
      return Preconditions.checkNotNull(
          productTracePresenterModule.productTraceActivityProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The view comes first, then the trace repository, and both feed the presenter provider. A
     * null anywhere throws NullPointerException.
     */
    private ProductTraceContract.Presenter getPresenter() {
      return Preconditions.checkNotNull(
          productTracePresenterModule.productTracePresenterProvider(
              getView(),
              Preconditions.checkNotNull(
                  repositoryModule.productTraceRepositoryProvider(),
                  "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Copies the seed and both modules so that getView and getPresenter can reach them.
     */
    private void initialize(ProductTraceSubComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.productTracePresenterModule = builder.productTracePresenterModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(ProductTraceActivity activity) {
      injectProductTraceActivity(activity);
    }

    private ProductTraceActivity injectProductTraceActivity(ProductTraceActivity instance) {
      // Runs the whole provider chain on each call and writes the new presenter into the activity.
      ProductTraceActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }
}
