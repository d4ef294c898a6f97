/*
 * Builds the objects that activity screens need and hands each screen its presenter. Each nested
 * builder collects a presenter module, a RepositoryModule and the activity, and its build() passes
 * itself to a matching implementation that keeps those references. Calling inject on an
 * implementation asks the presenter module for a view made from the stored activity and asks
 * RepositoryModule for repositories. It combines them into a presenter and stores that presenter
 * on the activity through the activity's members injector. A builder must receive its activity
 * before build(); the modules are optional and are replaced by new instances when absent.
 */
package tw.com.valrovio.di;

import dagger.internal.Preconditions;
import tw.com.valrovio.di.activity.member.epaper.MemberEPaperPresenterModule;
import tw.com.valrovio.di.activity.member.epaper.MemberEPaperSubComponent;
import tw.com.valrovio.di.activity.member.modify.MemberModifyDataPresenterModule;
import tw.com.valrovio.di.activity.member.modify.MemberModifyDataSubComponent;
import tw.com.valrovio.di.activity.member.promo.AvailablePromoPresenterModule;
import tw.com.valrovio.di.activity.member.promo.AvailablePromoSubComponent;
import tw.com.valrovio.di.activity.payment.PaymentHomePresenterModule;
import tw.com.valrovio.di.activity.payment.PaymentHomeSubComponent;
import tw.com.valrovio.di.activity.payment.receipt.PaymentReceiptPresenterModule;
import tw.com.valrovio.di.activity.payment.receipt.PaymentReceiptSubComponent;
import tw.com.valrovio.di.activity.schedule.ScheduleShareSendMailModule;
import tw.com.valrovio.di.activity.schedule.ScheduleShareSendMailSubComponent;
import tw.com.valrovio.di.activity.schedule.detail.ScheduleDetailPresenterModule;
import tw.com.valrovio.di.activity.schedule.detail.ScheduleDetailSubcomponent;
import tw.com.valrovio.di.activity.ticket.dm.DmPresenterModule;
import tw.com.valrovio.di.activity.ticket.dm.DmSubComponent;
import tw.com.valrovio.di.repository.RepositoryModule;
import tw.com.valrovio.ui.dm.DmActivity;
import tw.com.valrovio.ui.dm.DmActivity_MembersInjector;
import tw.com.valrovio.ui.dm.DmContract;
import tw.com.valrovio.ui.member.epaper.MemberEPaperActivity;
import tw.com.valrovio.ui.member.epaper.MemberEPaperActivity_MembersInjector;
import tw.com.valrovio.ui.member.epaper.MemberEPaperContract;
import tw.com.valrovio.ui.member.epaper.MemberEPaperPresenter;
import tw.com.valrovio.ui.member.modify.MemberModifyDataActivity;
import tw.com.valrovio.ui.member.modify.MemberModifyDataActivity_MembersInjector;
import tw.com.valrovio.ui.member.modify.MemberModifyDataContract;
import tw.com.valrovio.ui.member.promo.AvailablePromoContract;
import tw.com.valrovio.ui.member.promo.promo.AvailablePromoActivity;
import tw.com.valrovio.ui.member.promo.promo.AvailablePromoActivity_MembersInjector;
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity;
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity_MembersInjector;
import tw.com.valrovio.ui.payment.home.PaymentHomeContract;
import tw.com.valrovio.ui.payment.receipt.PaymentReceiptActivity;
import tw.com.valrovio.ui.payment.receipt.PaymentReceiptActivity_MembersInjector;
import tw.com.valrovio.ui.payment.receipt.PaymentReceiptContract;
import tw.com.valrovio.ui.schedule.detail.ScheduleDetailActivity;
import tw.com.valrovio.ui.schedule.detail.ScheduleDetailActivity_MembersInjector;
import tw.com.valrovio.ui.schedule.detail.ScheduleDetailContract;
import tw.com.valrovio.ui.schedule.share.mail.ScheduleShareSendMailActivity;
import tw.com.valrovio.ui.schedule.share.mail.ScheduleShareSendMailActivity_MembersInjector;
import tw.com.valrovio.ui.schedule.share.mail.ScheduleShareSendMailContract;

/**
 * The builders and implementations are inner classes, so each instance belongs to one enclosing
 * DaggerAppComponent and can read the others' private fields directly, as each implementation's
 * initialize does with its builder.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Collects the inputs for one DmSubComponent: the activity is required, while dmPresenterModule
   * and repositoryModule may be left unset.
   */
  private final class DmSubComponentBuilder extends DmSubComponent.Builder {
    private DmPresenterModule dmPresenterModule;

    private RepositoryModule repositoryModule;

    private DmActivity seedInstance;

    @Override
    public DmSubComponent build() {
      if (dmPresenterModule == null) {
        this.dmPresenterModule = new DmPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The activity is checked only after both module defaults are filled in, so a builder with
      // no activity still creates its modules before this throws.
      if (seedInstance == null) {
        // The message is the canonical class name followed by " must be set", for example
        // "tw.com.valrovio.ui.dm.DmActivity must be set".
        throw new IllegalStateException(DmActivity.class.getCanonicalName() + " must be set");
      }
      // The implementation copies the builder's references while it is being constructed, so later
      // calls to seedInstance on this builder do not change an already built subcomponent.
      return new DmSubComponentImpl(this);
    }

    @Override
    public void seedInstance(DmActivity instance) {
      // A null argument makes checkNotNull throw NullPointerException, so this field is either
      // unset or non-null; a second call replaces the earlier activity.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Follows the same contract as the DmSubComponent builder: a MemberModifyDataActivity must be
   * supplied, and both modules default to new instances.
   */
  private final class MemberModifyDataSubComponentBuilder extends MemberModifyDataSubComponent.Builder {
    private MemberModifyDataPresenterModule memberModifyDataPresenterModule;

    private RepositoryModule repositoryModule;

    private MemberModifyDataActivity seedInstance;

    @Override
    public MemberModifyDataSubComponent build() {
      // Only an unset module is replaced; a module already placed in this field is kept as is.
      if (memberModifyDataPresenterModule == null) {
        this.memberModifyDataPresenterModule = new MemberModifyDataPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (seedInstance == null) {
        // build() fails with IllegalStateException here when seedInstance was never called.
        throw new IllegalStateException(MemberModifyDataActivity.class.getCanonicalName() + " must be set");
      }
      return new MemberModifyDataSubComponentImpl(this);
    }

    @Override
    public void seedInstance(MemberModifyDataActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Collects the inputs for a MemberEPaperSubComponent; its implementation later uses only the
   * activity-to-view provider of memberEPaperPresenterModule, because the presenter is constructed
   * directly.
   */
  private final class MemberEPaperSubComponentBuilder extends MemberEPaperSubComponent.Builder {
    private MemberEPaperPresenterModule memberEPaperPresenterModule;

    private RepositoryModule repositoryModule;

    private MemberEPaperActivity seedInstance;

    @Override
    public MemberEPaperSubComponent build() {
      if (memberEPaperPresenterModule == null) {
        this.memberEPaperPresenterModule = new MemberEPaperPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(MemberEPaperActivity.class.getCanonicalName() + " must be set");
      }
      // Reaching this line means all three fields are non-null, which the implementation relies on
      // because it dereferences the modules without checking them.
      return new MemberEPaperSubComponentImpl(this);
    }

    @Override
    public void seedInstance(MemberEPaperActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Collects the inputs for a PaymentHomeSubComponent; the RepositoryModule gathered here later
   * supplies two repositories to the payment-home presenter instead of one.
   */
  private final class PaymentHomeSubComponentBuilder extends PaymentHomeSubComponent.Builder {
    private PaymentHomePresenterModule paymentHomePresenterModule;

    private RepositoryModule repositoryModule;

    private PaymentHomeActivity seedInstance;

    @Override
    public PaymentHomeSubComponent build() {
      if (paymentHomePresenterModule == null) {
        this.paymentHomePresenterModule = new PaymentHomePresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(PaymentHomeActivity.class.getCanonicalName() + " must be set");
      }
      // The same builder may call build() again, and each call returns a separate implementation
      // that shares this builder's modules and activity.
      return new PaymentHomeSubComponentImpl(this);
    }

    @Override
    public void seedInstance(PaymentHomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Collects the inputs for a PaymentReceiptSubComponent, with the same required activity and
   * optional modules as the other builders.
   */
  private final class PaymentReceiptSubComponentBuilder extends PaymentReceiptSubComponent.Builder {
    private PaymentReceiptPresenterModule paymentReceiptPresenterModule;

    private RepositoryModule repositoryModule;

    private PaymentReceiptActivity seedInstance;

    @Override
    public PaymentReceiptSubComponent build() {
      if (paymentReceiptPresenterModule == null) {
        this.paymentReceiptPresenterModule = new PaymentReceiptPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(PaymentReceiptActivity.class.getCanonicalName() + " must be set");
      }
      // The returned subcomponent holds the receipt activity so that its view can be produced
      // whenever inject runs.
      return new PaymentReceiptSubComponentImpl(this);
    }

    @Override
    public void seedInstance(PaymentReceiptActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Collects the inputs for a ScheduleDetailSubcomponent; here the interface spells Subcomponent
   * with a lower-case c, and the builder and implementation names follow it.
   */
  private final class ScheduleDetailSubcomponentBuilder extends ScheduleDetailSubcomponent.Builder {
    private ScheduleDetailPresenterModule scheduleDetailPresenterModule;

    private RepositoryModule repositoryModule;

    private ScheduleDetailActivity seedInstance;

    @Override
    public ScheduleDetailSubcomponent build() {
      if (scheduleDetailPresenterModule == null) {
        this.scheduleDetailPresenterModule = new ScheduleDetailPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ScheduleDetailActivity.class.getCanonicalName() + " must be set");
      }
      // Build order is fixed: module defaults first, then the activity check, then construction of
      // the implementation.
      return new ScheduleDetailSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ScheduleDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Collects the inputs for a ScheduleShareSendMailSubComponent; its module is
   * ScheduleShareSendMailModule, which provides both the view and the presenter for the
   * mail-sharing screen.
   */
  private final class ScheduleShareSendMailSubComponentBuilder extends ScheduleShareSendMailSubComponent.Builder {
    private ScheduleShareSendMailModule scheduleShareSendMailModule;

    private RepositoryModule repositoryModule;

    private ScheduleShareSendMailActivity seedInstance;

    @Override
    public ScheduleShareSendMailSubComponent build() {
      if (scheduleShareSendMailModule == null) {
        this.scheduleShareSendMailModule = new ScheduleShareSendMailModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ScheduleShareSendMailActivity.class.getCanonicalName() + " must be set");
      }
      return new ScheduleShareSendMailSubComponentImpl(this);
    }

    @Override
    public void seedInstance(ScheduleShareSendMailActivity instance) {
      // Rejects null immediately, so a missing activity surfaces at build() as
      // IllegalStateException, whereas a null activity surfaces here as NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds the DmPresenterModule, the RepositoryModule and the activity captured at build time; the
   * fields are assigned once in initialize and only read afterwards.
   */
  private final class DmSubComponentImpl implements DmSubComponent {
    private DmPresenterModule dmPresenterModule;

    private RepositoryModule repositoryModule;

    private DmActivity seedInstance;

    private DmSubComponentImpl(DmSubComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(DmSubComponentBuilder builder) {
      // These assignments copy references, so the implementation and its builder point to the same
      // module and activity objects.
      this.seedInstance = builder.seedInstance;
      this.dmPresenterModule = builder.dmPresenterModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(DmActivity activity) {
      // The value returned by the helper is discarded; injection works only by its side effect on
      // the activity passed in.
      injectDmActivity(activity);
    }

    private DmActivity injectDmActivity(DmActivity instance) {
      // getPresenter runs on every call and asks the providers again, so injecting twice sets the
      // presenter field a second time with the result of new provider calls.
      DmActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }

    private DmContract.View getView() {
      // The view is made from seedInstance held since build(), not from the activity given to
      // inject; a null result from dmActivityProvider raises NullPointerException with this
      // message.
      return Preconditions.checkNotNull(dmPresenterModule.dmActivityProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    private DmContract.Presenter getPresenter() {
      // Java evaluates arguments left to right, so the view is obtained before
      // dmRepositoryProvider is called; a null view, repository or presenter stops injection with
      // NullPointerException before the activity is touched.
      return Preconditions.checkNotNull(dmPresenterModule.dmPresenterProvider(getView(),
          Preconditions.checkNotNull(repositoryModule.dmRepositoryProvider(),
              "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  /**
   * Same shape as the Dm implementation, wiring MemberModifyDataActivity to a presenter that
   * receives the member repository.
   */
  private final class MemberModifyDataSubComponentImpl implements MemberModifyDataSubComponent {
    private MemberModifyDataPresenterModule memberModifyDataPresenterModule;

    private RepositoryModule repositoryModule;

    private MemberModifyDataActivity seedInstance;

    private MemberModifyDataSubComponentImpl(MemberModifyDataSubComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(MemberModifyDataSubComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.memberModifyDataPresenterModule = builder.memberModifyDataPresenterModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(MemberModifyDataActivity activity) {
      injectMemberModifyDataActivity(activity);
    }

    private MemberModifyDataActivity injectMemberModifyDataActivity(MemberModifyDataActivity instance) {
      // The presenter is fully built, and any null from a provider has already thrown, before
      // injectPresenter is called.
      MemberModifyDataActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }

    private MemberModifyDataContract.View getView() {
      return Preconditions.checkNotNull(memberModifyDataPresenterModule.memberModifyDataActivityProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    private MemberModifyDataContract.Presenter getPresenter() {
      // The view is produced first, then memberRepositoryProvider is called, then the module's
      // presenter provider combines the two; the outer check rejects a null presenter.
      return Preconditions.checkNotNull(memberModifyDataPresenterModule.memberModifyDataPresenterProvider(getView(),
          Preconditions.checkNotNull(repositoryModule.memberRepositoryProvider(),
              "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  /**
   * Reads seedInstance, availablePromoPresenterModule and repositoryModule from its builder in
   * initialize, then wires AvailablePromoActivity the same way as the other screens.
   */
  private final class AvailablePromoSubComponentImpl implements AvailablePromoSubComponent {
    private AvailablePromoPresenterModule availablePromoPresenterModule;

    private RepositoryModule repositoryModule;

    private AvailablePromoActivity seedInstance;

    private AvailablePromoSubComponentImpl(AvailablePromoSubComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(AvailablePromoSubComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.availablePromoPresenterModule = builder.availablePromoPresenterModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(AvailablePromoActivity activity) {
      injectAvailablePromoActivity(activity);
    }

    private AvailablePromoActivity injectAvailablePromoActivity(AvailablePromoActivity instance) {
      AvailablePromoActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }

    private AvailablePromoContract.View getView() {
      // The view is derived from the activity stored at build time and is checked for null before
      // use.
      return Preconditions.checkNotNull(availablePromoPresenterModule.availablePromoActivityProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    private AvailablePromoContract.Presenter getPresenter() {
      // The promo presenter receives the repository from memberPromoRepositoryProvider, a
      // different provider from the one used by the member-data screen.
      return Preconditions.checkNotNull(availablePromoPresenterModule.availablePromoPresenterProvider(getView(),
          Preconditions.checkNotNull(repositoryModule.memberPromoRepositoryProvider(),
              "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  /**
   * Differs from the other implementations in that memberEPaperPresenterModule supplies only the
   * view, while the presenter comes from a helper method.
   */
  private final class MemberEPaperSubComponentImpl implements MemberEPaperSubComponent {
    private MemberEPaperPresenterModule memberEPaperPresenterModule;

    private RepositoryModule repositoryModule;

    private MemberEPaperActivity seedInstance;

    private MemberEPaperSubComponentImpl(MemberEPaperSubComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(MemberEPaperSubComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.memberEPaperPresenterModule = builder.memberEPaperPresenterModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(MemberEPaperActivity activity) {
      injectMemberEPaperActivity(activity);
    }

    private MemberEPaperActivity injectMemberEPaperActivity(MemberEPaperActivity instance) {
      // The field is set from getMemberEPaperPresenter, which returns the concrete
      // MemberEPaperPresenter type.
      MemberEPaperActivity_MembersInjector.injectPresenter(instance, getMemberEPaperPresenter());
      return instance;
    }

    // The presenter is built through its own constructor rather than a module provider.
    private MemberEPaperPresenter getMemberEPaperPresenter() {
      // A constructor result cannot be null, so there is no outer check here; only the view and
      // the repository from memberEPaperRepositoryProvider are checked.
      return new MemberEPaperPresenter(getView(),
          Preconditions.checkNotNull(repositoryModule.memberEPaperRepositoryProvider(),
              "Cannot return null from a non-@Nullable @Provides method"));
    }

    private MemberEPaperContract.View getView() {
      // This helper is declared after the presenter helper that calls it, which has no effect
      // because Java methods can be called before their declaration.
      return Preconditions.checkNotNull(memberEPaperPresenterModule.memberEPaperActivityProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  /**
   * Wires PaymentHomeActivity to a presenter that depends on a view and two repositories.
   */
  private final class PaymentHomeSubComponentImpl implements PaymentHomeSubComponent {
    private PaymentHomePresenterModule paymentHomePresenterModule;

    private RepositoryModule repositoryModule;

    private PaymentHomeActivity seedInstance;

    private PaymentHomeSubComponentImpl(PaymentHomeSubComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(PaymentHomeSubComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.paymentHomePresenterModule = builder.paymentHomePresenterModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(PaymentHomeActivity activity) {
      injectPaymentHomeActivity(activity);
    }

    private PaymentHomeActivity injectPaymentHomeActivity(PaymentHomeActivity instance) {
      // As elsewhere, every inject call builds a new argument chain: one view lookup, two
      // repository lookups and one presenter provider call.
      PaymentHomeActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }

    private PaymentHomeContract.View getView() {
      return Preconditions.checkNotNull(paymentHomePresenterModule.paymentHomeActivityProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    private PaymentHomeContract.Presenter getPresenter() {
      // Arguments are obtained in order: the view, then paymentRepositoryProvider, then
      // memberRepositoryProvider; a null at any step throws before the later providers run.
      return Preconditions.checkNotNull(paymentHomePresenterModule.paymentHomePresenterProvider(getView(),
          Preconditions.checkNotNull(repositoryModule.paymentRepositoryProvider(),
              "Cannot return null from a non-@Nullable @Provides method"),
          Preconditions.checkNotNull(repositoryModule.memberRepositoryProvider(),
              "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  /**
   * Wires PaymentReceiptActivity to its presenter using the receipt presenter module and the
   * member repository.
   */
  private final class PaymentReceiptSubComponentImpl implements PaymentReceiptSubComponent {
    private PaymentReceiptPresenterModule paymentReceiptPresenterModule;

    private RepositoryModule repositoryModule;

    private PaymentReceiptActivity seedInstance;

    private PaymentReceiptSubComponentImpl(PaymentReceiptSubComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(PaymentReceiptSubComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.paymentReceiptPresenterModule = builder.paymentReceiptPresenterModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(PaymentReceiptActivity activity) {
      injectPaymentReceiptActivity(activity);
    }

    private PaymentReceiptActivity injectPaymentReceiptActivity(PaymentReceiptActivity instance) {
      PaymentReceiptActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }

    private PaymentReceiptContract.View getView() {
      // A null view from paymentReceiptActivityProvider throws here, so the presenter provider
      // never receives a null view.
      return Preconditions.checkNotNull(paymentReceiptPresenterModule.paymentReceiptActivityProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    private PaymentReceiptContract.Presenter getPresenter() {
      // The receipt presenter uses memberRepositoryProvider, the same provider the member-data and
      // payment-home screens call.
      return Preconditions.checkNotNull(paymentReceiptPresenterModule.paymentReceiptPresenterProvider(getView(),
          Preconditions.checkNotNull(repositoryModule.memberRepositoryProvider(),
              "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  /**
   * Declares its fields in a different order than the other implementations; initialize still
   * assigns all three, and declaration order has no effect on the wiring.
   */
  private final class ScheduleDetailSubcomponentImpl implements ScheduleDetailSubcomponent {
    private RepositoryModule repositoryModule;

    private ScheduleDetailPresenterModule scheduleDetailPresenterModule;

    private ScheduleDetailActivity seedInstance;

    private ScheduleDetailSubcomponentImpl(ScheduleDetailSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(ScheduleDetailSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.scheduleDetailPresenterModule = builder.scheduleDetailPresenterModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(ScheduleDetailActivity activity) {
      injectScheduleDetailActivity(activity);
    }

    private ScheduleDetailActivity injectScheduleDetailActivity(ScheduleDetailActivity instance) {
      // The presenter field is the only member this injector sets on the activity.
      ScheduleDetailActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }

    private ScheduleDetailContract.View getView() {
      // The view is built from the seedInstance stored at build time.
      return Preconditions.checkNotNull(scheduleDetailPresenterModule.scheduleDetailActivityProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    private ScheduleDetailContract.Presenter getPresenter() {
      // The detail presenter receives the repository from scheduleRepositoryProvider, which is
      // checked for null before the presenter provider is called.
      return Preconditions.checkNotNull(scheduleDetailPresenterModule.scheduleDetailPresenterProvider(getView(),
          Preconditions.checkNotNull(repositoryModule.scheduleRepositoryProvider(),
              "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  /**
   * Wires ScheduleShareSendMailActivity through ScheduleShareSendMailModule, which provides both
   * the view and the presenter.
   */
  private final class ScheduleShareSendMailSubComponentImpl implements ScheduleShareSendMailSubComponent {
    private RepositoryModule repositoryModule;

    private ScheduleShareSendMailModule scheduleShareSendMailModule;

    private ScheduleShareSendMailActivity seedInstance;

    private ScheduleShareSendMailSubComponentImpl(ScheduleShareSendMailSubComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(ScheduleShareSendMailSubComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.scheduleShareSendMailModule = builder.scheduleShareSendMailModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(ScheduleShareSendMailActivity activity) {
      injectScheduleShareSendMailActivity(activity);
    }

    private ScheduleShareSendMailActivity injectScheduleShareSendMailActivity(
        ScheduleShareSendMailActivity instance) {
      // Injection occurs only after the view, repository and presenter have all passed their null
      // checks.
      ScheduleShareSendMailActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }

    private ScheduleShareSendMailContract.View getView() {
      // The view comes from the activity held since build(), so it can differ from the activity
      // given to inject if two activities are involved.
      return Preconditions.checkNotNull(scheduleShareSendMailModule.scheduleShareSendMailActivityProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    private ScheduleShareSendMailContract.Presenter getPresenter() {
      // scheduleShareRepositoryProvider supplies the repository and is called after the view,
      // following Java's left-to-right argument order; the outer check rejects a null presenter.
      return Preconditions.checkNotNull(scheduleShareSendMailModule.scheduleShareSendMailPresenterProvider(getView(),
          Preconditions.checkNotNull(repositoryModule.scheduleShareRepositoryProvider(),
              "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
