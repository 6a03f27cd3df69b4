/*
 * A screen opened with a data URI: it reads the msisdn, email and token query parameters and asks
 * for that channel to be verified. Its Dagger component is built once and injects the launcher
 * navigator, and P() takes the presenter from that component. finishWithSuccess opens the
 * launcher, sets RESULT_OK and closes the screen.
 */
package no.dravanor.loyaltyapp.components.identity.verifychannel;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.LauncherNavigator;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.p1.ComponentInjectableView;
import no.dravanor.loyaltyapp.components.identity.p1.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.p1.c.DaggerVerifyChannelComponent;
import no.dravanor.loyaltyapp.components.identity.p1.c.VerifyChannelComponent;
import no.dravanor.loyaltyapp.components.identity.p1.d.VerifyChannelModule;

public final class VerifyChannelActivity extends d.d.a.a.a<VerifyChannelView, VerifyChannelPresenter>
        implements ComponentInjectableView<VerifyChannelComponent>, VerifyChannelView {

    private String msisdn;
    private String email;
    private String token;

    public LauncherNavigator launcherNavigator;

    private VerifyChannelComponent component = null;

    @Override
    public VerifyChannelComponent getComponent() {
        return component;
    }

    private void initComponent() {
        // The component is built only once per activity instance, but inject runs on every call.
        if (component == null) {
            component = DaggerVerifyChannelComponent.builder()
                    .appComponent(ComponentProvider.getAppComponent(getApplication()))
                    .module(new VerifyChannelModule(this))
                    .build();
        }
        component.inject(this);
    }

    @Override
    public VerifyChannelPresenter P() {
        VerifyChannelComponent component = this.component;
        // Throws when initComponent has not run, so any call to P() must come after it.
        Intrinsics.checkNotNull(component);
        VerifyChannelPresenter p = component.verifyChannelPresenter();
        Intrinsics.checkNotNullExpressionValue(p, "component!!.verifyChannelPresenter()");
        return p;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the component exists from the start, since P() throws
        // while it is null.
        initComponent();
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_verify_channel);

        Uri msisdnData = getIntent().getData();
        // Each value is the first value of its query parameter, or null when the intent has no
        // data URI or the parameter is absent; for "?email=x&token=y", msisdn is null, email is
        // "x" and token is "y".
        List<String> msisdnParams = msisdnData == null ? null : msisdnData.getQueryParameters("msisdn");
        msisdn = msisdnParams == null ? null : CollectionsKt.getOrNull(msisdnParams, 0);
        Uri emailData = getIntent().getData();
        List<String> emailParams = emailData == null ? null : emailData.getQueryParameters("email");
        email = emailParams == null ? null : CollectionsKt.getOrNull(emailParams, 0);
        Uri tokenData = getIntent().getData();
        List<String> tokenParams = tokenData == null ? null : tokenData.getQueryParameters("token");
        token = tokenParams == null ? null : CollectionsKt.getOrNull(tokenParams, 0);

        // register is called before verifyChannel, and onDestroy calls unregister to pair with it.
        u.register();
        u.verifyChannel(msisdn, email, token);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        u.unregister();
    }

    @Override
    public void showMessageRes(int messageResId) {
        j.a.a.a.b.a.b_2.a(this, messageResId, Toast.LENGTH_LONG);
    }

    @Override
    public void showMessage(String message) {
        j.a.a.a.b.a.b_2.b(this, message, Toast.LENGTH_LONG);
    }

    @Override
    public void finishWithSuccess() {
        launcherNavigator.openLauncher();
        setResult(Activity.RESULT_OK);
        finish();
    }
}
