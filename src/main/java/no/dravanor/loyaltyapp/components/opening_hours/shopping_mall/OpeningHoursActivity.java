/*
 * Shows shopping-mall opening hours in a RecyclerView. onCreate first builds a Dagger
 * ActivityComponent and field-injects the navigation delegate, error factory, adapter and config,
 * then sets the layout, toolbar and list. Each onResume calls O2, which calls loadHours on G()'s
 * result. Item lists arrive in e2, which hands them to the adapter with the configured display
 * mode. onNewIntent clears cached hours through G() before the next load. Every injected field
 * stays null until injection, and each read throws UninitializedPropertyAccessException if it is
 * still null.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageFactory;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDelegate;
import no.dravanor.loyaltyapp.components.mvp.lce.BaseLceActivity;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHoursConfig;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHoursItemDecoration;
import no.dravanor.loyaltyapp.components.opening_hours.R;
import no.dravanor.loyaltyapp.components.opening_hours.di.OpeningHoursInjector;
import no.dravanor.loyaltyapp.components.opening_hours.di.component.ActivityComponent;
import no.dravanor.loyaltyapp.components.opening_hours.di.component.DaggerActivityComponent;
import no.dravanor.loyaltyapp.components.opening_hours.di.module.ActivityModule;

public final class OpeningHoursActivity
        extends BaseLceActivity<RecyclerView, List<? extends OpeningHoursItem>, OpeningHoursView, OpeningHoursPresenter>
        implements OpeningHoursView {

    /**
     * This field and the next three are assigned by injection in initComponent, so they are null
     * before onCreate.
     */
    public NavigationDelegate navigationDelegate;

    public ErrorMessageFactory errorMessageFactory;

    public OpeningHoursAdapter openingHoursAdapter;

    public OpeningHoursConfig config;

    private ActivityComponent component;

    @Override
    protected void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        // ViewPump wraps the context so view inflation in this activity passes through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(newBase));
    }

    private final void setupRecyclerView() {
        // x is read into a local and null-checked, so when it is null no layout manager, adapter
        // or decoration is set.
        RecyclerView x = this.x;
        if (x != null) {
            x.setLayoutManager(new LinearLayoutManager(this));
            OpeningHoursAdapter adapter = openingHoursAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("openingHoursAdapter");
                throw null;
            }
            x.setAdapter(adapter);
            // The decoration is added only here; onNewIntent swaps the adapter without adding
            // another, which would double the spacing.
            x.addItemDecoration(new OpeningHoursItemDecoration(this));
        }
    }

    private final void initComponent() {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        // This depends on the opening-hours component that OpeningHoursInjector obtains from the
        // Application, so it has to be available before the activity is created.
        builder.openingHoursComponent(OpeningHoursInjector.getComponent(getApplication()));
        builder.activityModule(new ActivityModule(this));
        ActivityComponent activityComponent = builder.build();
        Intrinsics.checkNotNullExpressionValue(activityComponent, "DaggerActivityComponent.…\n                .build()");
        component = activityComponent;

        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
        // Fills the public fields; until this runs, every getter-style check in this class throws.
        activityComponent.inject(this);
    }

    @Override
    public OpeningHoursPresenter P() {
        // Fails with UninitializedPropertyAccessException if initComponent has not run yet.
        ActivityComponent activityComponent = component;
        if (activityComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
        OpeningHoursPresenter presenter = activityComponent.presenter();
        Intrinsics.checkNotNullExpressionValue(presenter, "component.presenter()");
        return presenter;
    }

    @Override
    public void e2(List<? extends OpeningHoursItem> groups) {
        Intrinsics.checkNotNullParameter(groups, "groups");
        OpeningHoursAdapter adapter = openingHoursAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("openingHoursAdapter");
            throw null;
        }
        OpeningHoursConfig hoursConfig = config;
        if (hoursConfig != null) {
            // The raw List cast bridges the wildcard element type to the adapter's parameter; the
            // display mode from config goes with each update.
            adapter.setGroups((List) groups, hoursConfig.getDisplayMode());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
    }

    @Override
    public void O2(boolean pullToRefresh) {
        // pullToRefresh is not used, so every call starts the same full load.
        G().loadHours();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that component and the fields exist for anything
        // the base class does during creation; P throws if component is null.
        initComponent();
        super.onCreate(savedInstanceState);
        NavigationDelegate contentDelegate = navigationDelegate;
        if (contentDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationDelegate");
            throw null;
        }
        contentDelegate.setContentView(R.layout.activity_shopping_mall_opening_hours);
        NavigationDelegate toolbarDelegate = navigationDelegate;
        if (toolbarDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationDelegate");
            throw null;
        }
        // The toolbar can only be found after setContentView above has inflated the layout holding
        // R.id.toolbar.
        toolbarDelegate.setupToolbar(R.id.toolbar);
        setupRecyclerView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        setIntent(intent);
        // Android calls onResume after onNewIntent, so the load started there fetches fresh hours
        // instead of cached data from the previous intent.
        G().clearCache();
        RecyclerView x = this.x;
        if (x != null) {
            OpeningHoursAdapter adapter = openingHoursAdapter;
            if (adapter != null) {
                // Setting the same adapter again makes the RecyclerView drop its current item
                // views and rebind from the adapter.
                x.setAdapter(adapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("openingHoursAdapter");
                throw null;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        NavigationDelegate delegate = navigationDelegate;
        if (delegate != null) {
            // The navigation delegate sees the item first; only items it does not consume reach
            // the platform handling.
            if (delegate.onOptionsItemSelected(item)) {
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigationDelegate");
        throw null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        NavigationDelegate delegate = navigationDelegate;
        if (delegate != null) {
            delegate.onResume();
            // Hours reload on every resume, not just the first, so returning to the screen
            // refreshes them.
            O2(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navigationDelegate");
            throw null;
        }
    }

    @Override
    protected String z3(Throwable throwable, boolean pullToRefresh) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        ErrorMessageFactory factory = errorMessageFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorMessageFactory");
            throw null;
        }
        // Any throwable is turned into user-facing text by ErrorMessageFactory; a null result
        // fails the check below.
        String message = factory.getMessage(throwable);
        Intrinsics.checkNotNullExpressionValue(message, "errorMessageFactory.getMessage(throwable)");
        return message;
    }


}
